/*
 * Supplies Find22Holder rows for a Find2Bean list. The holder gets the view type as its id (0,
 * since no view types are defined), the shared listener and the context.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.Find2Bean;
import com.solravan.gamerepurchase.rv.holder.Find22Holder;

import java.util.List;

/**
 * Adapter for Find2Bean rows, each inflated from item_find2down and bound by Find22Holder.
 */
public class Find2downAdapter extends RvAdapter<Find2Bean> {

    public Find2downAdapter(Context mContext, List<Find2Bean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // The parent is given only for layout params; attaching is left to RecyclerView, which is
        // why the last argument is false.
        View view = mInflater.inflate(R.layout.item_find2down, parent, false);
        return new Find22Holder(view, viewType, listener, mContext);
    }
}
