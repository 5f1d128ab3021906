package com.solravan.gamerepurchase.rv;

/**
 * Callback the adapters pass into their holders; id is the holder's id (the adapter's view type)
 * and position is the adapter index.
 */
public interface RvListener  {

    public void onItemClick(int id, int position);

}
