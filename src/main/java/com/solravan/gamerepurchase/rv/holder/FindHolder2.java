/*
 * Binds a Find2Bean to a card with a background image, a name, a saved-over-target amount and a
 * ProgressBar for the saved share. The image uses the same four-label mapping as Find22Holder, and
 * the progress is computed from the two amount strings at bind time.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.Find2Bean;

public class FindHolder2 extends RvHolder<Find2Bean> {

    private ImageView ivBg;
    private ProgressBar progressBar;
    private TextView tvName, tvMoney;
    private Context context;

    public FindHolder2(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);

        ivBg = (ImageView) itemView.findViewById(R.id.ivBg);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);

        this.context = context;
    }

    @Override
    public void bindHolder(Find2Bean bean, int position) {
        if (bean.img.equals("买买买")) {
            Glide.with(context).load(R.drawable.maimaimai).into(ivBg);
        } else if (bean.img.equals("去远方")) {
            Glide.with(context).load(R.drawable.quyuanfang).into(ivBg);
        } else if (bean.img.equals("干大事")) {
            Glide.with(context).load(R.drawable.gandashi).into(ivBg);
        } else if (bean.img.equals("享未来")) {
            Glide.with(context).load(R.drawable.xiangweilai).into(ivBg);
        }
        // Both amounts are parsed as floats, so a non-numeric or null string throws
        // NumberFormatException or NullPointerException.
        float total = (Float.parseFloat(bean.amount));
        float saved = (Float.parseFloat(bean.amountcun));
        // Progress is the saved share as a whole percent, truncated by the int cast. For example,
        // amount "200" and amountcun "50" give 100 * 0.25 = 25. A target of 0 gives Infinity, or
        // NaN if saved is also 0, before the cast.
        int progress = (int) (100 * (saved / total));
        progressBar.setProgress(progress);
        tvName.setText(bean.name);
        // Shows the raw strings as saved over target, for example "￥50/200".
        tvMoney.setText("￥" + bean.amountcun + "/" + bean.amount);
    }
}
