/*
 * 记账 tab of IndexFragment: this month's income and expense totals and the month's entries
 * grouped by day (IndexBean with its IndexDetailsBean list, shown by IndexAdapter), from Urls.HOME
 * with the stored "hjjuid". "记一笔" opens IconActivity, "设置" JizhangshezhiActivity. It reloads on
 * IndexRefreshBean.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.IconActivity;
import com.solravan.gamerepurchase.activity.JizhangshezhiActivity;
import com.solravan.gamerepurchase.eventbusbean.IndexRefreshBean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.IndexAdapter;
import com.solravan.gamerepurchase.rv.bean.IndexBean;
import com.solravan.gamerepurchase.rv.bean.IndexDetailsBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the month totals and the day-grouped entries in step with the server. It loads once when
 * the view is lazily built, and again on every IndexRefreshBean posted while the view exists. Each
 * load replaces the adapter with newly parsed data.
 */
public class JizhangFragment extends LazyFragment {

    /**
     * Show the month's income and expense totals, taken from "shouru" and "zhichu" in the
     * response.
     */
    private TextView tvShouru, tvZhichu;
    private RecyclerView ry;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_jizhang);
        // Registered here and unregistered in onDestroyViewLazy, so refresh events arrive only
        // while the view exists. EventBus throws if the same subscriber is registered twice
        // without an unregister in between.
        EventBus.getDefault().register(this);
        tvShouru = (TextView) findViewById(R.id.tvShouru);
        tvZhichu = (TextView) findViewById(R.id.tvZhichu);
        ry = (RecyclerView) findViewById(R.id.ry);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.tvJiyibi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), IconActivity.class));
            }
        });
        findViewById(R.id.tvShezhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JizhangshezhiActivity.class));
            }
        });
        getData();
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the reload can be triggered
     * from any screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(IndexRefreshBean bean) {
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the user id stored under "hjjuid", or an empty string when none is stored. The map
        // is passed through encryptionParm before it becomes the post parameters.
        DXEApplication.mInstance().put(params, "hjjuid", ShareDataUtils.getString(getActivity(), "hjjuid", ""));
        // Tagged with the fragment so it can be cancelled by tag. Only success is handled, so a
        // failed request leaves the totals and rows unchanged.
        OkGo.<String>post(Urls.HOME).tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject data = new JSONObject(response.body()).getJSONObject("data");
                            // optString keeps "0" when a total is absent. The day and entry fields
                            // below use getString, so a missing key there aborts the parse.
                            tvShouru.setText(data.optString("shouru", "0"));
                            tvZhichu.setText(data.optString("zhichu", "0"));
                            List<IndexBean> list = new ArrayList<>();
                            // When "list" is absent or not an array, optJSONArray returns null.
                            // The days != null check then skips the loop, giving an adapter with
                            // no rows instead of an exception.
                            JSONArray days = data.optJSONArray("list");
                            for (int i = 0; days != null && i < days.length(); i++) {
                                JSONObject day = days.getJSONObject(i);
                                IndexBean indexBean = new IndexBean();
                                indexBean.daytext = day.getString("daytext");
                                indexBean.shouru = day.getString("shouru");
                                indexBean.zhichu = day.getString("zhichu");
                                // Each day must have its own "list" array, and each entry needs
                                // all eight keys. A missing one throws JSONException, which is
                                // only printed. The totals set above stay updated, but the adapter
                                // is not replaced, so the previous rows remain.
                                JSONArray items = day.getJSONArray("list");
                                for (int j = 0; j < items.length(); j++) {
                                    JSONObject item = items.getJSONObject(j);
                                    IndexDetailsBean details = new IndexDetailsBean();
                                    details.day = item.getString("day");
                                    details.id = item.getString("id");
                                    details.icon = item.getString("icon");
                                    details.hjjuid = item.getString("hjjuid");
                                    details.amount = item.getString("amount");
                                    details.moneytype = item.getString("moneytype");
                                    details.category = item.getString("category");
                                    details.comments = item.getString("comments");
                                    // Days and entries keep the server's order. For example, two
                                    // days with three and one entries give two IndexAdapter rows,
                                    // whose nested lists hold 3 and 1 items.
                                    indexBean.list.add(details);
                                }
                                list.add(indexBean);
                            }
                            // Taps on an entry are handled inside IndexHolder's nested list.
                            ry.setAdapter(new IndexAdapter(getContext(), list, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {
                                }
                            }));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the register in onCreateViewLazy. Without it, the bus would keep the fragment
        // and call getData after its views are destroyed.
        EventBus.getDefault().unregister(this);
    }
}
