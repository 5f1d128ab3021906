/*
 * Turns a list of IndexBean into RecyclerView rows. The base RvAdapter keeps the data and click
 * listener, while this subclass inflates item_index_1 and wraps it in an IndexGaotongguoHolder
 * that receives the listener and context.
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
import com.solravan.gamerepurchase.rv.holder.IndexGaotongguoHolder;

import java.util.List;

public class IndexGaotongguoAdapter extends RvAdapter<IndexBean>{
    private Context context;

    public IndexGaotongguoAdapter(Context mContext, List<IndexBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        this.context = mContext;
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // The row is inflated unattached (false) because the RecyclerView adds it to the parent on
        // its own.
        View view = mInflater.inflate(R.layout.item_index_1, parent, false);
        return new IndexGaotongguoHolder(view, viewType, listener, context);
    }

}
