/*
 * Shows the second tab's product grid, ordered by the server through order "odds"; every other
 * filter field is sent empty. On lazy view creation it posts a DAIKUANLIST query, parses the
 * nested data array into IndexBean items and binds them to a four-column grid. A tap opens the
 * login screen when no "hjjuid" value is stored; otherwise it records the click and opens the
 * item's link in a web page screen. Resume and pause are passed on to the analytics library.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.IndexGaotongguoAdapter;
import com.solravan.gamerepurchase.rv.bean.IndexBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page shown under "通过率高", the second page DaikuanFragment adds to its pager.
 */
public class Daikuanlist2Fragment extends LazyFragment {
    RecyclerView ry3;
    /**
     * Items in the order the server returns them; click positions index straight into this list.
     */
    private List<IndexBean> listHuore = new ArrayList<>();
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Reset on each view creation, so items from an earlier response are not carried over.
        listHuore = new ArrayList<>();
        setContentView(R.layout.fragment_gridlayout);
        ry3 = (RecyclerView) findViewById(R.id.ry3);
        // Nested scrolling is turned off for the grid, so it does not join nested-scroll dispatch
        // with a parent.
        ry3.setNestedScrollingEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // Every field except order is sent as an empty string; the map then goes through
        // encryptionParm.
        DXEApplication.mInstance().put(params, "limit", "");
        DXEApplication.mInstance().put(params, "money", "");
        // Sort by pass rate
        DXEApplication.mInstance().put(params, "order", "odds");

        DXEApplication.mInstance().put(params, "product_ids", "");
        DXEApplication.mInstance().put(params, "now_id", "");
        DXEApplication.mInstance().put(params, "amount", "");
        OkGo.<String>post(Urls.DAIKUANLIST)
                .tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            // Expects {"data": {"data": [...]}}. Each level is read with getString
                            // and parsed again, which works for nested objects and for encoded
                            // strings under Android's org.json.
                            String data = new JSONObject(json).getString("data");
                            String data1 = new JSONObject(data).getString("data");
                            JSONArray jsonArray = new JSONArray(data1);
                            // An empty array skips the loop, but the adapter is still attached
                            // with an empty list.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                    IndexBean indexBean=new IndexBean();
                                    // Fields map as they stand: img_url to shouru, title to
                                    // zhichu, redirect_url to url and id to id. A missing key
                                    // throws JSONException before any adapter is set.
                                    indexBean.shouru=jsonObject2.getString("img_url");
                                    indexBean.zhichu=jsonObject2.getString("title");
                                    indexBean.url=jsonObject2.getString("redirect_url");
                                    indexBean.id=jsonObject2.getString("id");
                                    listHuore.add(indexBean);
                                }
                            }
                            // Built only after the response arrives, so until then the grid shows
                            // nothing.
                            IndexGaotongguoAdapter normalAdapter = new IndexGaotongguoAdapter(getContext(), listHuore, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {
                                    if (ShareDataUtils.getString(getActivity(), "hjjuid", "").equals("")) {

                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    } else {

                                        // Logs an analytics event named by the item id, then
                                        // records the click through ShareDataUtils.
                                        MobclickAgent.onEvent(getActivity(), listHuore.get(position).id);
                                        ShareDataUtils.clickProduct(getActivity(),listHuore.get(position).id);
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), NewwebviewAcitivity.class);
                                        // The item's url and zhichu become the web page screen's
                                        // "url" and "title" extras.
                                        intent.putExtra("url", listHuore.get(position).url);
                                        intent.putExtra("title", listHuore.get(position).zhichu);
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Four columns per row.
                            ry3.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            ry3.setAdapter(normalAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reports the lazy resume to the analytics library; paired with the pause call below.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPause(getActivity());
    }
}
