/*
 * Binds an IndexBean to a grouped row with a date heading, a line holding the shouru and zhichu
 * totals, and a nested RecyclerView listing bean.list through IndexDetailsAdapter. Tapping a
 * nested item starts ZhangdanDetailsActivity with that item's id as the "id" extra.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.ZhangdanDetailsActivity;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.IndexDetailsAdapter;
import com.solravan.gamerepurchase.rv.bean.IndexBean;

public class IndexHolder extends RvHolder<IndexBean> {

    private TextView date, text;
    private RecyclerView ryItem;
    private Context context;

    public IndexHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);

        date = (TextView) itemView.findViewById(R.id.date);
        text = (TextView) itemView.findViewById(R.id.text);
        ryItem = (RecyclerView) itemView.findViewById(R.id.ryItem);

        this.context = context;
    }

    @Override
    public void bindHolder(IndexBean bean, int position) {

        date.setText(bean.daytext);
        // Both totals go into one TextView, with four spaces between the labelled parts, using the
        // strings as given.
        text.setText("收入：" + bean.shouru + "    支出：" + bean.zhichu);

        // A new adapter is built on every bind, so a recycled row never shows the previous bean's
        // list. The listener captures this bean for the click lookup.
        final IndexDetailsAdapter normalAdapter = new IndexDetailsAdapter(context, bean.list, new RvListener() {
            @Override
            public void onItemClick(int id, int pos) {
                Intent intent = new Intent();
                intent.setClass(context, ZhangdanDetailsActivity.class);
                // pos indexes into bean.list, the same list the adapter was given, so the
                // position and the list stay in step.
                intent.putExtra("id", bean.list.get(pos).id);
                context.startActivity(intent);
            }
        });
        // The layout manager is also replaced on every bind. RecyclerView lays out nothing without
        // one, and a vertical LinearLayoutManager stacks the entries.
        ryItem.setLayoutManager(new LinearLayoutManager(context));
        ryItem.setAdapter(normalAdapter);
    }
}
