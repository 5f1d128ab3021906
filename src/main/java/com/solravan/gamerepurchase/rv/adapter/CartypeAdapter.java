/*
 * Supplies RecyclerView rows from a list of CartypeBean. The base RvAdapter keeps the list,
 * inflater and listener, and this subclass only builds each row by inflating item_cartype and
 * handing it to a CartypeHolder.
 */
package com.solravan.gamerepurchase.rv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvAdapter;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.CartypeBean;
import com.solravan.gamerepurchase.rv.holder.CartypeHolder;

import java.util.List;

public class CartypeAdapter extends RvAdapter<CartypeBean>{
    private Context context;

    public CartypeAdapter(Context mContext, List<CartypeBean> mList, RvListener listener) {
        super(mContext, mList, listener);
        this.context = mContext;
    }

    @Override
    protected RvHolder getHolder(ViewGroup parent, final int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the RecyclerView
        // attaches rows itself.
        View view = mInflater.inflate(R.layout.item_cartype, parent, false);
        return new CartypeHolder(view, viewType, listener, context);
    }

}
