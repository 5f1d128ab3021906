/*
 * Binds only a MessageBean's text to one TextView. Unlike FqyMessageHolder, it shows neither time
 * nor title and takes no Context.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.MessageBean;

public class MessageHolder extends RvHolder<MessageBean> {

    private TextView text;

    public MessageHolder(View itemView, int id, RvListener rvListener) {
        super(itemView, id, rvListener);

        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindHolder(MessageBean bean, int position) {

        text.setText(bean.text);
    }
}
