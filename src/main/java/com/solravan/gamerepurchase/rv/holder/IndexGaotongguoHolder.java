/*
 * Binds an IndexBean to an icon and a name. The shouru field is passed to Glide as the image
 * model, and the zhichu field is shown as the name text. IndexGao2Holder binds the same fields the
 * same way.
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

public class IndexGaotongguoHolder extends RvHolder<IndexBean> {

    private Context context;
    private ImageView ivIcon;
    private TextView tvName;

    public IndexGaotongguoHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        this.context = context;

        ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
    }

    @Override
    public void bindHolder(IndexBean bean, int position) {


        // Glide.with(context) ties this load to the Context's lifecycle, and into() replaces any
        // earlier request on the same recycled ImageView.
        Glide.with(context).load(bean.shouru).into(ivIcon);
        tvName.setText(bean.zhichu);


    }
}
