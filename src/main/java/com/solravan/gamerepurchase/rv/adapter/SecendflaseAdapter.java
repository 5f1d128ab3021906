/*
 * Builds RecyclerView rows for SecendflaseBean items. The base RvAdapter owns the list, inflater
 * and listener, and this subclass inflates item_secendflase and gives it to a SecendflaseHolder
 * together with the listener and the Context.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.SecendflaseBean;
import com.solravan.gamerepurchase.rv.holder.SecendflaseHolder;

import java.util.List;

public class SecendflaseAdapter extends RvAdapter<SecendflaseBean>{
    private Context context;

    public SecendflaseAdapter(Context mContext, List<SecendflaseBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        this.context = mContext;
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row.
        View view = mInflater.inflate(R.layout.item_secendflase, parent, false);
        return new SecendflaseHolder(view, viewType, listener, context);
    }

}
