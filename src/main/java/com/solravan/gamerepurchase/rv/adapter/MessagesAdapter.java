/*
 * Connects a list of MessageBean items to the shared RvAdapter base: the constructor hands
 * context, list and listener up unchanged, and getHolder makes one row holder per call.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.MessageBean;
import com.solravan.gamerepurchase.rv.holder.FqyMessageHolder;

import java.util.List;

/**
 * Adapter for MessageBean rows, each inflated from item_message and bound by FqyMessageHolder.
 */
public class MessagesAdapter extends RvAdapter<MessageBean> {

    public MessagesAdapter(Context mContext, List<MessageBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // False for attachToRoot lets the RecyclerView add the row itself, while passing parent
        // still applies the layout's root layout params.
        View view = mInflater.inflate(R.layout.item_message, parent, false);
        return new FqyMessageHolder(view, viewType, listener, mContext);
    }
}
