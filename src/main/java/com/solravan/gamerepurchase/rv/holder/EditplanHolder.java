/*
 * Binds an EditplanBean to a row of three TextViews: a title showing createon, a comment and an
 * amount. The title's visibility follows the bean's isShow flag, so a heading appears only on rows
 * the data marks.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.EditplanBean;

public class EditplanHolder extends RvHolder<EditplanBean> {

    private TextView tvTitle;
    private TextView comments;
    private TextView amount;
    private Context context;

    public EditplanHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        comments = (TextView) itemView.findViewById(R.id.comments);
        amount = (TextView) itemView.findViewById(R.id.amount);
        this.context = context;
    }

    @Override
    public void bindHolder(EditplanBean bean, int position) {
        // "0" hides the title with GONE, which also frees its space, and any other value shows it.
        // Both branches set visibility, so a recycled view never keeps a previous row's state.
        if (bean.isShow.equals("0")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(bean.createon);
        comments.setText(bean.comments);
        // The amount string is shown as given after the currency sign, so "88.00" becomes
        // "￥88.00".
        amount.setText("￥" + bean.amount);
    }
}
