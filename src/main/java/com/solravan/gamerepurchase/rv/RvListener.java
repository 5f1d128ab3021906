package com.solravan.gamerepurchase.rv;

/**
 * Callback the adapters pass into their holders; position is the adapter index and type is the
 * view type.
 */
public interface RvListener  {

    public void onItemClick(int position, int type);

}
