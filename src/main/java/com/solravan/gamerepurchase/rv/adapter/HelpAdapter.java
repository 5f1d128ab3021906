/*
 * Creates HelpHolder rows for a HelpBean list. Unlike the other adapters here, the holder receives
 * no context, only the view type as id and the listener.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.HelpBean;
import com.solravan.gamerepurchase.rv.holder.HelpHolder;

import java.util.List;

/**
 * Adapter for HelpBean rows, each inflated from item_help and bound by HelpHolder.
 */
public class HelpAdapter extends RvAdapter<HelpBean> {

    public HelpAdapter(Context mContext, List<HelpBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // Not attached to parent because RecyclerView manages row attachment; the parent still
        // supplies layout params.
        View view = mInflater.inflate(R.layout.item_help, parent, false);
        return new HelpHolder(view, viewType, listener);
    }
}
