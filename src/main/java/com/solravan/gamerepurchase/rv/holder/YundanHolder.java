/*
 * Binds a YundanBean to a row with a number line, a region, a time line, and either a details text
 * or an image. The isFahuo flag decides which of the last two is visible. The text fields get
 * fixed labels added around the raw strings.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.YundanBean;

public class YundanHolder extends RvHolder<YundanBean> {

    private TextView tv1, tv2, tv3, details;
    private ImageView iv;
    private Context context;

    public YundanHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        this.context = context;

        tv1 = (TextView) itemView.findViewById(R.id.tv1);
        tv3 = (TextView) itemView.findViewById(R.id.tv3);
        tv2 = (TextView) itemView.findViewById(R.id.tv2);
        details = (TextView) itemView.findViewById(R.id.details);
        iv = (ImageView) itemView.findViewById(R.id.iv);

    }

    @Override
    public void bindHolder(YundanBean bean, int position) {
        // "0" shows details and hides iv, and any other value does the reverse. Each branch sets
        // both views, so recycled rows never keep a stale state.
        if (bean.isFahuo.equals("0")){
            details.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        }else {
            details.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }

        // tv1 puts a label before the danhao value, and tv3 adds a label after time, separated by
        // two spaces.
        tv1.setText("单号:"+bean.danhao);
        tv2.setText(bean.diqu);
        tv3.setText(bean.time+"  发货");
    }
}
