/*
 * Connects a list of YundanBean items to RvAdapter: the constructor passes everything up unchanged
 * and getHolder builds the holder for a new row.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.YundanBean;
import com.solravan.gamerepurchase.rv.holder.YundanHolder;

import java.util.List;

/**
 * Adapter for YundanBean rows, each inflated from item_yundan and bound by YundanHolder.
 */
public class YundanAdapter extends RvAdapter<YundanBean> {

    public YundanAdapter(Context mContext, List<YundanBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // parent is given for layout params only; attaching is left to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_yundan, parent, false);
        // mInflater and listener are inherited from RvAdapter; viewType and mContext go on to
        // YundanHolder as given.
        return new YundanHolder(view, viewType, listener, mContext);
    }
}
