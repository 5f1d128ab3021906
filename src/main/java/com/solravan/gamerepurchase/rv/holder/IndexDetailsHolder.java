/*
 * Binds one IndexDetailsBean to a row with an icon, a category label and a signed amount. The
 * layout can show the category in two ways: alone in title, or in title2 beside the comment inside
 * ll. Which one is used depends on whether the bean has a usable comment. The amount's sign and
 * color come from the moneytype flag.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.IndexDetailsBean;

public class IndexDetailsHolder extends RvHolder<IndexDetailsBean> {

    private TextView title2, title, comments, money;
    private ImageView icon;
    private LinearLayout ll;
    private Context context;

    public IndexDetailsHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        money = (TextView) itemView.findViewById(R.id.money);
        title = (TextView) itemView.findViewById(R.id.title);
        title2 = (TextView) itemView.findViewById(R.id.title2);
        comments = (TextView) itemView.findViewById(R.id.comments);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        ll = (LinearLayout) itemView.findViewById(R.id.ll);
        this.context = context;
    }

    @Override
    public void bindHolder(IndexDetailsBean bean, int position) {
        // bean.icon is passed to Glide as the load model, and the load is tied to the holder's
        // Context.
        Glide.with(context).load(bean.icon).into(icon);
        // A null, an empty string and the literal text "null" all count as no comment, so the
        // category shows alone in title.
        if (bean.comments == null || bean.comments.equals("") || bean.comments.equals("null")) {
            title.setText(bean.category);
            // Each branch shows what the other hides, since a recycled view keeps a previous row's.
            title.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            title2.setText(bean.category);
            comments.setText(bean.comments);
        }
        // Only "1" gives the positive style: amount "30" shows "+30" in the moneyzheng color. Any
        // other value shows "-30" in the dark color. The sign is prepended to the raw string.
        if (bean.moneytype.equals("1")) {
            money.setTextColor(context.getResources().getColor(R.color.moneyzheng));
            money.setText("+" + bean.amount);
        } else {
            money.setTextColor(context.getResources().getColor(R.color.color_333333));
            money.setText("-" + bean.amount);
        }
    }
}
