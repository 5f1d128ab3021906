/*
 * Holds one row's four TextViews, found once in the constructor, and fills them from a
 * SecendflaseBean on each bindHolder call.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.SecendflaseBean;

/**
 * Binds a news row: title, date, read count and summary.
 */
public class SecendflaseHolder extends RvHolder<SecendflaseBean> {

    private TextView title, date, num, content;

    public SecendflaseHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        // These ids must be in the row layout; a missing one leaves its field null, and bindHolder
        // then fails.
        title = (TextView) itemView.findViewById(R.id.title);
        date = (TextView) itemView.findViewById(R.id.date);
        num = (TextView) itemView.findViewById(R.id.num);
        content = (TextView) itemView.findViewById(R.id.content);
    }

    @Override
    public void bindHolder(SecendflaseBean bean, int position) {
        // All four are set each time, so a recycled row keeps no earlier bean's text.
        title.setText(bean.title);
        date.setText(bean.date);
        num.setText(bean.num);
        content.setText(bean.content);
    }
}
