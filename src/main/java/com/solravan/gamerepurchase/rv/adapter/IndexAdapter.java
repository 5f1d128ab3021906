/*
 * Creates the day rows of the 记账 list, one IndexHolder per IndexBean. The holder gets the context
 * along with the listener and the view type, which is 0 because getItemViewType is not overridden.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.IndexBean;
import com.solravan.gamerepurchase.rv.holder.IndexHolder;

import java.util.List;

/**
 * Adapter for IndexBean rows, each inflated from item_index and bound by IndexHolder.
 */
public class IndexAdapter extends RvAdapter<IndexBean> {

    public IndexAdapter(Context mContext, List<IndexBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the row, and the parent only
        // shapes its layout params.
        View view = mInflater.inflate(R.layout.item_index, parent, false);
        return new IndexHolder(view, viewType, listener, mContext);
    }
}
