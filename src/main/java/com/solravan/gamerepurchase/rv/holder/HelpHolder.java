/*
 * Binds a HelpBean's title and text to two TextViews, which are found once in the constructor and
 * overwritten on each bind.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.HelpBean;

public class HelpHolder extends RvHolder<HelpBean> {

    private TextView title, text;

    /**
     * Takes no Context, because binding only sets text.
     */
    public HelpHolder(View itemView, int id, RvListener rvListener) {
        super(itemView, id, rvListener);

        title = (TextView) itemView.findViewById(R.id.title);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindHolder(HelpBean helpBean, int position) {
        title.setText(helpBean.title);
        text.setText(helpBean.text);
    }
}
