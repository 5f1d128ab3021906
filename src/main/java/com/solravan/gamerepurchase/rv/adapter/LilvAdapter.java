/*
 * Shows LilvBean options as a single-choice list. The base RvAdapter binds each row through a
 * LilvHolder. This subclass then attaches a click listener to the row's ivCb, which rewrites
 * isChecked across the whole list and posts a CheckboxEvent1Bean on the default EventBus.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.CheckboxEvent1Bean;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.LilvBean;
import com.solravan.gamerepurchase.rv.holder.LilvHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LilvAdapter extends RvAdapter<LilvBean>{
    private List<LilvBean> list;

    public LilvAdapter(Context mContext, List<LilvBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        // This is the same list object the caller passed in, so click handling edits the caller's
        // beans directly.
        this.list = mList;
    }
    /**
     * Holds only the ivCb of the most recently inflated row, not one per holder; binding uses the
     * bound row's own.
     */
    private ImageView ivCb;
    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.item_lilv, parent, false);
        ivCb = (ImageView) view.findViewById(R.id.ivCb);
        return new LilvHolder(view, viewType, listener, mContext);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, final int position) {
        // Base binding runs first; the ivCb listener is then set on every bind, replacing the one
        // left from the row's previous position.
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.ivCb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single choice: only the clicked position stays checked
                for (int i=0; i<list.size(); i++){
                    if (i==position){

                        list.get(i).isChecked = "1";
                    }else {
                        list.get(i).isChecked = "0";
                    }

                }
                // The adapter requests no redraw itself; the posted event carries "1" and the
                // clicked position.
                EventBus.getDefault().post(new CheckboxEvent1Bean("1", position));
            }
        });

    }

}
