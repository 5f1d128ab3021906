/*
 * Binds a ZhangdanBean to a row with a title, three amount strings, a background layout and the
 * two views vTop and vBottom. The adapter position is checked first. The row at position 0 gets
 * its own background with vTop and vBottom hidden. Every other row shares one background and shows
 * those views only when current is "1".
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.ZhangdanBean;

public class ZhangdanHolder extends RvHolder<ZhangdanBean> {
    private TextView tvTitle, tvShouru, tvZhichu, tvCha;
    private View vTop, vBottom;
    private RelativeLayout rlBg;
    private Context context;

    public ZhangdanHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);

        // Field names do not follow the layout ids in order: tvCha is tv2, tvShouru is tv3 and
        // tvZhichu is tv4. Swapping ids here changes which value lands where.
        tvTitle = (TextView) itemView.findViewById(R.id.tv1);
        tvShouru = (TextView) itemView.findViewById(R.id.tv3);
        tvZhichu = (TextView) itemView.findViewById(R.id.tv4);
        tvCha = (TextView) itemView.findViewById(R.id.tv2);
        vTop = itemView.findViewById(R.id.vTop);
        vBottom = itemView.findViewById(R.id.vBottom);
        rlBg = (RelativeLayout) itemView.findViewById(R.id.rlBg);
        this.context = context;
    }

    @Override
    public void bindHolder(ZhangdanBean bean, int position) {
        // Position 0 ignores current entirely, so a first row with current "1" still hides vTop
        // and vBottom.
        if (position == 0) {
            rlBg.setBackgroundResource(R.drawable.shape_zhangdanbg_corner1);
            vTop.setVisibility(View.GONE);
            vBottom.setVisibility(View.GONE);
        } else {
            // Both branches set the same background, and only the visibility of vTop and vBottom
            // differs. For example, current "1" at position 2 shows both views.
            if (bean.current.equals("1")) {
                rlBg.setBackgroundResource(R.drawable.shape_zhangdan_corner3);
                vTop.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.VISIBLE);
            } else {
                rlBg.setBackgroundResource(R.drawable.shape_zhangdan_corner3);
                vTop.setVisibility(View.GONE);
                vBottom.setVisibility(View.GONE);
            }
        }

        tvTitle.setText(bean.title);
        tvShouru.setText(bean.shouru);
        // The bean field read here is zhuchu, and it is copied into tvZhichu.
        tvZhichu.setText(bean.zhuchu);
        tvCha.setText(bean.cha);
    }
}
