/*
 * Base view holder that turns a tap on the row into an RvListener call carrying the holder's id.
 * Binding of data is left to subclasses through bindHolder.
 */
package com.solravan.gamerepurchase.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder: a tap on the row calls the listener with (id, adapter position).
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    public RvHolder(View itemView, final int id, final RvListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a moved row reports its current index. NO_POSITION during a
                // pending layout change, or a null listener, makes the tap do nothing.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(id, position);
                }
            }
        });
    }

    public abstract void bindHolder(T t, int position);
}
