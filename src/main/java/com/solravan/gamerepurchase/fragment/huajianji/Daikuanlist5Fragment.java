/*
 * Fills a four-column grid with entries from Urls.DAIKUANLIST after the lazy view is created,
 * sending a parameter map whose only non-empty value is "money" = "3". The response is read as
 * "data" → nested "data" array, and each element yields an IndexBean with image, title, redirect
 * URL and id. The beans are collected in listHuore, which both the adapter and the tap handler
 * use. A tap opens LoginActivity when no "hjjuid" is stored; otherwise it logs the item id and
 * shows its redirect URL in NewwebviewAcitivity. Lazy resume and pause are forwarded to
 * MobclickAgent.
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

public class Daikuanlist5Fragment extends LazyFragment {

    RecyclerView ry3;
    /**
     * Shared by the adapter and the tap handler; a tap's position indexes straight into it, so
     * rows and list entries must stay in the same order.
     */
    private List<IndexBean> listHuore  = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A fresh list per view creation keeps a recreated view from stacking a new response on
        // top of an old one.
        listHuore = new ArrayList<>();
        setContentView(R.layout.fragment_gridlayout);
        ry3 = (RecyclerView) findViewById(R.id.ry3);
        // Leaves scrolling to whatever scrolling parent contains the grid.
        ry3.setNestedScrollingEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // Keys are put even with empty values. "money" = "3" is the only difference from the
        // request in Daikuanlist4Fragment, which sends "2".
        DXEApplication.mInstance().put(params,"limit","");
        DXEApplication.mInstance().put(params,"money","3");
        DXEApplication.mInstance().put(params,"order","");
        DXEApplication.mInstance().put(params,"product_ids","");
        DXEApplication.mInstance().put(params,"now_id","");
        DXEApplication.mInstance().put(params,"amount","");
        // Failures have no handler here, so on error the grid simply stays without an adapter.
        OkGo.<String>post(Urls.DAIKUANLIST).tag(this).params(DXEApplication.mInstance().encryptionParm(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The outer "data" may be an object or a JSON string; getString yields text in
                    // both cases, and the next line parses it.
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    String data1 = jsonObject1.getString("data");
                    JSONArray jsonArray = new JSONArray(data1);
                    // With zero elements the loop is skipped and an empty adapter is still
                    // installed.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            IndexBean indexBean = new IndexBean();
                            // Image URL goes into shouru and title into zhichu; the tap handler
                            // later sends zhichu as the page title.
                            indexBean.shouru = jsonObject2.getString("img_url");
                            indexBean.zhichu = jsonObject2.getString("title");
                            indexBean.url = jsonObject2.getString("redirect_url");
                            // Any absent key raises JSONException. The catch then skips adapter
                            // creation, so no rows appear even though earlier beans were added.
                            indexBean.id = jsonObject2.getString("id");
                            listHuore.add(indexBean);
                        }
                    }
                    // Created after the loop so the adapter sees the complete list at once.
                    IndexGaotongguoAdapter normalAdapter = new IndexGaotongguoAdapter(getContext(), listHuore, new RvListener() {
                        @Override
                        public void onItemClick(int id, int postion) {
                            // No stored "hjjuid" means the tap only opens LoginActivity; the item
                            // is neither logged nor opened.
                            if (ShareDataUtils.getString(getActivity(),"hjjuid","").equals("")){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),LoginActivity.class);
                                startActivity(intent);
                            }else {
                                // The tapped item's id goes to MobclickAgent as an event name and
                                // to clickProduct, and only then is the web page started.
                                MobclickAgent.onEvent(getActivity(),listHuore.get(postion).id);
                                ShareDataUtils.clickProduct(getActivity(),listHuore.get(postion).id);
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), NewwebviewAcitivity.class);
                                // NewwebviewAcitivity reads the target under "url" and the heading
                                // under "title".
                                intent.putExtra("url", listHuore.get(postion).url);
                                intent.putExtra("title",listHuore.get(postion).zhichu);
                                startActivity(intent);

                            }
                        }
                    });
                    // Grid of four columns, attached only once the response has been parsed.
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
        // Matches the MobclickAgent.onPause call in onPauseLazy.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPause(getActivity());
    }
}
