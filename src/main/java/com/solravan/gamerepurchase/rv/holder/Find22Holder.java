/*
 * Binds a Find2Bean to a card with a background image, a name, an amount and a date range. The
 * background is chosen by matching bean.img against four fixed labels, each mapped to a bundled
 * drawable loaded through Glide.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.Find2Bean;

public class Find22Holder extends RvHolder<Find2Bean> {

    private ImageView ivBg;
    private TextView date, name, money;
    private Context context;

    public Find22Holder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);

        ivBg = (ImageView) itemView.findViewById(R.id.ivBg);
        date = (TextView) itemView.findViewById(R.id.date);
        name = (TextView) itemView.findViewById(R.id.name);
        money = (TextView) itemView.findViewById(R.id.money);

        this.context = context;
    }

    @Override
    public void bindHolder(Find2Bean bean, int position) {
        // The comparison is exact. An img value outside the four labels issues no load, and a null
        // img throws because equals is called on it.
        if (bean.img.equals("买买买")) {
            Glide.with(context).load(R.drawable.maimaimai).into(ivBg);
        } else if (bean.img.equals("去远方")) {
            Glide.with(context).load(R.drawable.quyuanfang).into(ivBg);
        } else if (bean.img.equals("干大事")) {
            Glide.with(context).load(R.drawable.gandashi).into(ivBg);
        } else if (bean.img.equals("享未来")) {
            Glide.with(context).load(R.drawable.xiangweilai).into(ivBg);
        }
        money.setText("￥" + bean.amount);
        name.setText(bean.name);
        // The date text is the first ten characters of createon joined by "-" to tixingdate. A
        // createon shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        date.setText(bean.createon.substring(0, 10) + "-" + bean.tixingdate);
    }
}
