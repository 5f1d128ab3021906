/*
 * Binds one CartypeBean to a single TextView row and switches between two looks based on the
 * bean's isSelect flag. The constructor finds the view once and keeps the Context, which
 * bindHolder uses to resolve colors.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.CartypeBean;

public class CartypeHolder extends RvHolder<CartypeBean> {

    private TextView tv;
    private Context context;

    public CartypeHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        tv = (TextView) itemView.findViewById(R.id.tv);
        this.context = context;
    }

    @Override
    public void bindHolder(CartypeBean bean, int position) {
        // Only the exact string "0" counts as unselected. Any other value, including an empty
        // string, gets the selected color and background, and a null isSelect throws because
        // equals is called on it.
        if (bean.isSelect.equals("0")) {
            tv.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv.setBackgroundResource(R.drawable.item_cartype);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.item_cartypeselect);
        }
        tv.setText(bean.type);
    }
}
