/*
 * 账单 tab of IndexFragment: one ZhangdanBean row per month (income, expense, balance; "current"
 * is "1" for this month) from Urls.ZHANGDANLIST with the stored "hjjuid", shown by ZhangdanAdapter.
 * It reloads on ZhangdanRefreshBean.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.ZhangdanRefreshBean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.ZhangdanAdapter;
import com.solravan.gamerepurchase.rv.bean.ZhangdanBean;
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
 * Month-by-month bill list that loads when the view is lazily built and reloads on each
 * ZhangdanRefreshBean. Every load builds a new list and a new adapter.
 */
public class ZhangdanFragment extends LazyFragment {

    private RecyclerView ry;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_zhangdan);
        // Registration lasts until onDestroyViewLazy, so refresh events posted outside that span
        // are not received.
        EventBus.getDefault().register(this);
        ry = (RecyclerView) findViewById(R.id.ry);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        getData();
    }

    /**
     * Delivered on the main thread for each ZhangdanRefreshBean, so a post from another screen
     * reloads this list in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ZhangdanRefreshBean bean) {
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the stored "hjjuid", or an empty string if none is stored, after passing the map
        // through encryptionParm.
        DXEApplication.mInstance().put(params, "hjjuid", ShareDataUtils.getString(getActivity(), "hjjuid", ""));
        OkGo.<String>post(Urls.ZHANGDANLIST).tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // "data" must be an array of objects carrying title, shouru, zhuchu,
                            // cha and current. A missing key throws JSONException, which is only
                            // printed, so the previously set adapter stays on screen.
                            JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
                            List<ZhangdanBean> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                ZhangdanBean bean = new ZhangdanBean();
                                bean.title = item.getString("title");
                                bean.shouru = item.getString("shouru");
                                bean.zhuchu = item.getString("zhuchu");
                                bean.cha = item.getString("cha");
                                // Kept as the raw string; nothing in this fragment compares it.
                                bean.current = item.getString("current");
                                list.add(bean);
                            }
                            // The listener is empty, so tapping a month row does nothing.
                            ry.setAdapter(new ZhangdanAdapter(getContext(), list, new RvListener() {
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
        // Matches the register in onCreateViewLazy, so a destroyed view no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this);
    }
}
