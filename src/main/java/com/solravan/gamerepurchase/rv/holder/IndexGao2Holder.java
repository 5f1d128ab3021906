/*
 * Binds an IndexBean to an icon and a name. The shouru field is passed to Glide as the image
 * model, and the zhichu field is shown as the name text. IndexGaotongguoHolder binds the same
 * fields the same way.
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
import com.solravan.gamerepurchase.rv.bean.IndexBean;

public class IndexGao2Holder extends RvHolder<IndexBean> {

    private Context context;
    private ImageView ivIcon;
    private TextView tvName;

    public IndexGao2Holder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        this.context = context;

        ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
    }

    @Override
    public void bindHolder(IndexBean bean, int position) {
        // Glide.with(context) ties the load to that Context's lifecycle, so Glide drops the
        // request when that lifecycle ends.
        Glide.with(context).load(bean.shouru).into(ivIcon);
        tvName.setText(bean.zhichu);
    }
}
