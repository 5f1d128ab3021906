/*
 * Creates IndexDetailsHolder rows over an IndexDetailsBean list, passing the context, the shared
 * listener and the view type as id. The id is 0 for every row, since no other view types are
 * defined.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.IndexDetailsBean;
import com.solravan.gamerepurchase.rv.holder.IndexDetailsHolder;

import java.util.List;

/**
 * Adapter for IndexDetailsBean rows, each inflated from item_index_details and bound by IndexDetailsHolder.
 */
public class IndexDetailsAdapter extends RvAdapter<IndexDetailsBean> {

    public IndexDetailsAdapter(Context mContext, List<IndexDetailsBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself after
        // onCreateViewHolder returns.
        View view = mInflater.inflate(R.layout.item_index_details, parent, false);
        return new IndexDetailsHolder(view, viewType, listener, mContext);
    }
}
