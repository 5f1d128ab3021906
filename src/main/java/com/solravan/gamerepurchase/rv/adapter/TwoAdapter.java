/*
 * Builds RecyclerView rows from OneBean data using the item_one layout and OneHolder, the same
 * pairing the three One adapters use. The base RvAdapter stores the list and the click listener.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.OneBean;
import com.solravan.gamerepurchase.rv.holder.OneHolder;

import java.util.List;

public class TwoAdapter extends RvAdapter<OneBean>{
    private Context context;

    public TwoAdapter(Context mContext, List<OneBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        this.context = mContext;
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, attaches each row to
        // the parent.
        View view = mInflater.inflate(R.layout.item_one, parent, false);
        return new OneHolder(view, viewType, listener, context);
    }

}
