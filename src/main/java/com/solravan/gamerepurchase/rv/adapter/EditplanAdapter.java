/*
 * Fills the one hook RvAdapter leaves open, for EditplanBean lists. The constructor hands the list
 * and listener to the base. The view type becomes the id that RvHolder passes to the listener,
 * which is 0 since getItemViewType is not overridden.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.EditplanBean;
import com.solravan.gamerepurchase.rv.holder.EditplanHolder;

import java.util.List;

/**
 * Adapter for EditplanBean rows, each inflated from item_editplan and bound by EditplanHolder.
 */
public class EditplanAdapter extends RvAdapter<EditplanBean> {

    public EditplanAdapter(Context mContext, List<EditplanBean> mList, RvListener listener) {
        super(mContext, mList, listener);
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent lets
        // the layout's own params apply.
        View view = mInflater.inflate(R.layout.item_editplan, parent, false);
        return new EditplanHolder(view, viewType, listener, mContext);
    }
}
