/*
 * Binds a MessageBean's time, title and text to three TextViews, copying each string as is with no
 * formatting or checks.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.MessageBean;

public class FqyMessageHolder extends RvHolder<MessageBean> {

    private TextView text, time, title;
    private Context context;

    /**
     * The three views are found once here and reused on every bind, so bindHolder does no lookups
     * while the list scrolls.
     */
    public FqyMessageHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        this.context = context;
        time = (TextView) itemView.findViewById(R.id.time);
        title = (TextView) itemView.findViewById(R.id.title);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindHolder(MessageBean bean, int position) {
        time.setText(bean.time);
        text.setText(bean.text);
        title.setText(bean.title);
    }
}
