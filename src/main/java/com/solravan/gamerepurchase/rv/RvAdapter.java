/*
 * Generic RecyclerView adapter over a List<T> that leaves only holder creation to subclasses.
 * onCreateViewHolder delegates to getHolder. onBindViewHolder hands mList.get(position) and the
 * position to the holder's bindHolder. The list is held by reference, so changes to it appear only
 * after a notify call.
 */
package com.solravan.gamerepurchase.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base adapter: the subclass makes the holder in getHolder, and each row is bound with the list
 * item at its position.
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;
    protected RvListener listener;

    public RvAdapter(Context mContext, List<T> mList, RvListener listener) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.listener = listener;
    }

    protected abstract RvHolder getHolder(ViewGroup parent, int viewType);

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RvHolder holder, int position) {
        // The holder type is raw, hence the unchecked warning. A subclass must return holders
        // whose T matches the adapter's element type, or binding fails with a ClassCastException.
        holder.bindHolder(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }
}
