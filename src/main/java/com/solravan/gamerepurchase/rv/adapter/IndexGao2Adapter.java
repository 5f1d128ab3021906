/*
 * Feeds IndexBean rows into a RecyclerView by inflating item_index_1 and wrapping it in an
 * IndexGaotongguoHolder. IndexGaotongguoAdapter uses the same layout and holder, so both build
 * rows the same way, while list and listener stay in the base RvAdapter.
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

public class IndexGao2Adapter extends RvAdapter<IndexBean>{
    private Context context;

    public IndexGao2Adapter(Context mContext, List<IndexBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        this.context = mContext;
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // One layout serves every viewType; the viewType only travels on to the holder as its id.
        View view = mInflater.inflate(R.layout.item_index_1, parent, false);
        return new IndexGaotongguoHolder(view, viewType, listener, context);
    }

}
