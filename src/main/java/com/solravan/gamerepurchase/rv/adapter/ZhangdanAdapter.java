/*
 * Ties a list of ZhangdanBean items to RvAdapter; only the row layout and the holder class differ
 * from MessagesAdapter and YundanAdapter.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.ZhangdanBean;
import com.solravan.gamerepurchase.rv.holder.ZhangdanHolder;

import java.util.List;

/**
 * Adapter for ZhangdanBean rows, each inflated from item_zhangdan and bound by ZhangdanHolder.
 */
public class ZhangdanAdapter extends RvAdapter<ZhangdanBean> {

    public ZhangdanAdapter(Context mContext, List<ZhangdanBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // attachToRoot must stay false: RecyclerView throws if a new holder's view already has a
        // parent.
        View view = mInflater.inflate(R.layout.item_zhangdan, parent, false);
        return new ZhangdanHolder(view, viewType, listener, mContext);
    }
}
