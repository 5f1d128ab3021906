/*
 * Shows a four-column grid of entries fetched from Urls.DAIKUANLIST once the lazy view is created.
 * The request sends a parameter map where only "money" has a value ("2"), passed through
 * encryptionParm. The success callback parses a "data" field whose text holds another object with
 * its own "data" array, and turns each element into an IndexBean. Once parsing finishes, the
 * callback attaches the adapter and the grid layout. Tapping a cell either sends the user to login
 * or, with a stored "hjjuid", records the click and opens the entry's redirect URL in
 * NewwebviewAcitivity.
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

public class Daikuanlist4Fragment extends LazyFragment {

    RecyclerView ry3;
    /**
     * Backs the grid and is shared with the click handler, which indexes it by adapter position,
     * so its order must match the rows the adapter shows.
     */
    private List<IndexBean> listHuore  = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Replaced on every view creation so a recreated view starts from an empty list instead of
        // appending a second copy of the previous response.
        listHuore = new ArrayList<>();
        setContentView(R.layout.fragment_gridlayout);
        ry3 = (RecyclerView) findViewById(R.id.ry3);
        // Scroll gestures are left to the enclosing scrolling parent instead of being consumed by
        // this grid.
        ry3.setNestedScrollingEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // Every key is sent even when empty; only "money" carries a value, and it is the one field
        // that differs from the otherwise identical request in Daikuanlist5Fragment, which sends
        // "3".
        DXEApplication.mInstance().put(params,"limit","");
        DXEApplication.mInstance().put(params,"money","2");
        DXEApplication.mInstance().put(params,"order","");
        DXEApplication.mInstance().put(params,"product_ids","");
        DXEApplication.mInstance().put(params,"now_id","");
        DXEApplication.mInstance().put(params,"amount","");
        // Only onSuccess is overridden, so a failed request leaves the RecyclerView with no
        // adapter or layout manager.
        OkGo.<String>post(Urls.DAIKUANLIST).tag(this).params(DXEApplication.mInstance().encryptionParm(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // JSONObject.getString returns a nested object as its JSON text, so re-parsing
                    // works whether "data" arrives as an object or as an encoded string.
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    String data1 = jsonObject1.getString("data");
                    JSONArray jsonArray = new JSONArray(data1);
                    // An empty array skips the loop, but the adapter is still attached with an
                    // empty list.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            IndexBean indexBean = new IndexBean();
                            // The bean's shouru field carries the image URL and zhichu carries the
                            // title; the click handler reads the title back from zhichu.
                            indexBean.shouru = jsonObject2.getString("img_url");
                            indexBean.zhichu = jsonObject2.getString("title");
                            indexBean.url = jsonObject2.getString("redirect_url");
                            // A missing key throws JSONException here, which ends parsing before
                            // any adapter is attached. Beans added up to that point stay in
                            // listHuore but are never shown.
                            indexBean.id = jsonObject2.getString("id");
                            listHuore.add(indexBean);
                        }
                    }
                    // Built only after the whole array is parsed, so the grid appears in one step
                    // with every row.
                    IndexGaotongguoAdapter normalAdapter = new IndexGaotongguoAdapter(getContext(), listHuore, new RvListener() {
                        @Override
                        public void onItemClick(int id, int postion) {
                            // An empty stored "hjjuid" routes the tap to LoginActivity, and
                            // nothing is recorded for the item.
                            if (ShareDataUtils.getString(getActivity(),"hjjuid","").equals("")){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),LoginActivity.class);
                                startActivity(intent);
                            }else {

                                    // The item id is reported both as an analytics event and
                                    // through clickProduct before the web page opens.
                                    MobclickAgent.onEvent(getActivity(),listHuore.get(postion).id);
                                    ShareDataUtils.clickProduct(getActivity(),listHuore.get(postion).id);
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), NewwebviewAcitivity.class);
                                    // The web page receives the redirect URL under "url" and the
                                    // bean's title under "title".
                                    intent.putExtra("url", listHuore.get(postion).url);
                                    intent.putExtra("title",listHuore.get(postion).zhichu);
                                    startActivity(intent);

                            }
                        }
                    });
                    // Four columns. The layout manager is set only after the response arrives, so
                    // until then the grid draws nothing.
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
        // Paired with the MobclickAgent.onPause call in onPauseLazy, both reporting against the
        // host activity.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPause(getActivity());
    }
}
