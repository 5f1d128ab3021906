/*
 * Binds a LilvBean to a row with a title and a CheckBox whose state mirrors the bean's isChecked
 * flag.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.LilvBean;

public class LilvHolder extends RvHolder<LilvBean> {
    private TextView title;
    private CheckBox cb;
    private Context context;

    public LilvHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        cb = (CheckBox) itemView.findViewById(R.id.cb);
        title = (TextView) itemView.findViewById(R.id.title);
        this.context = context;

    }

    @Override
    public void bindHolder(LilvBean bean, int position) {
        title.setText(bean.title);
        // Only "0" unchecks the box, and any other value checks it. Both branches set the state,
        // so a recycled row never keeps the previous check. A null isChecked throws.
        if (bean.isChecked.equals("0")) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }
    }
}
