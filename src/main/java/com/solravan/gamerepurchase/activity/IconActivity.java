/*
 * Shows two four-column icon grids, one for the "shouru" array and one for the "zhichu" array of
 * the server reply, with two header labels acting as tabs that swap which grid is visible.
 * onCreate binds views, wires the back button and both tabs, then posts one request. The success
 * callback parses both arrays into listShouru and listZhichu, then builds and installs an adapter
 * for each. Tapping a cell opens ShouruorZhichuActivity with extras taken from that cell's
 * IndexBean and a flag telling which grid it came from.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.utils.Urls;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.IndexGao2Adapter;
import com.solravan.gamerepurchase.rv.adapter.IndexGaotongguoAdapter;
import com.solravan.gamerepurchase.rv.bean.IndexBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconActivity extends Activity {
    @BindView(R.id.base_header_layout)
    RelativeLayout baseHeaderLayout;
    @BindView(R.id.shouru)
    TextView shouru;
    @BindView(R.id.zhichu)
    TextView zhichu;
    @BindView(R.id.ryShouru)
    RecyclerView ryShouru;
    @BindView(R.id.ryZhichu)
    RecyclerView ryZhichu;
    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_back_btn)
    RelativeLayout headerBackBtn;

    /**
     * Both lists are filled only from the response and are read by position in the click
     * listeners, so each listener sees the same order as its adapter.
     */
    private List<IndexBean> listShouru = new ArrayList<>();
    private List<IndexBean> listZhichu = new ArrayList<>();
    private String icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridicon);

        // Binding must come before the listener setup below, since every view field stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        headerBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting shouru gives it white text and the _1 shape, dims zhichu with the
                // primary colour and its _0 shape, and shows only ryShouru. The zhichu listener
                // below is the exact mirror.
                shouru.setTextColor(getResources().getColor(R.color.white));
                shouru.setBackgroundResource(R.drawable.shape_shouru_1);
                zhichu.setTextColor(getResources().getColor(R.color.color_primy));
                zhichu.setBackgroundResource(R.drawable.shape_zhichu_0);
                ryShouru.setVisibility(View.VISIBLE);
                ryZhichu.setVisibility(View.GONE);
            }
        });
        zhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouru.setTextColor(getResources().getColor(R.color.color_primy));
                shouru.setBackgroundResource(R.drawable.shape_shouru_0);
                zhichu.setTextColor(getResources().getColor(R.color.white));
                zhichu.setBackgroundResource(R.drawable.shape_zhichu_1);
                ryShouru.setVisibility(View.GONE);
                ryZhichu.setVisibility(View.VISIBLE);
            }
        });
        initData();

        // The request sends an empty parameter map passed through DXEApplication.encryptionParm,
        // and it is tagged with this activity so OkGo can identify it by tag.
        Map<String, Object> params = new HashMap<>();
        OkGo.<String>post(Urls.ICONLIST)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is expected to be an object whose "data" value is parsed again
                        // as an object holding two arrays, "shouru" and "zhichu", with each
                        // element carrying "icon" and "name".
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String shouru = jsonObject1.getString("shouru");
                            JSONArray jsonArray = new JSONArray(shouru);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                IndexBean indexBean = new IndexBean();
                                // Each IndexBean stores the element's icon in its shouru field and
                                // the name in its zhichu field, and the click handlers read them
                                // back the same way.
                                indexBean.shouru = jsonObject2.getString("icon");
                                indexBean.zhichu = jsonObject2.getString("name");
                                listShouru.add(indexBean);
                            }
                            IndexGaotongguoAdapter normalAdapter = new IndexGaotongguoAdapter(IconActivity.this, listShouru, new RvListener() {

                                @Override
                                public void onItemClick(int id, int position) {
                                    Intent intent = new Intent();
                                    intent.setClass(IconActivity.this, ShouruorZhichuActivity.class);
                                    // A cell whose name is exactly "其他" sends isQita "1" and that
                                    // name as title, and any other name sends isQita "0" with the
                                    // title "收入". The name itself always goes as "type".
                                    if (listShouru.get(position).zhichu.equals("其他")) {
                                        intent.putExtra("isQita", "1");
                                        intent.putExtra("title", "其他");
                                    } else {
                                        intent.putExtra("isQita", "0");
                                        intent.putExtra("title", "收入");
                                    }

                                    intent.putExtra("type", listShouru.get(position).zhichu);
                                    // zhifuleixing is "1" for this grid and "2" for the zhichu
                                    // grid, which is the only extra telling the next screen which
                                    // grid launched it.
                                    intent.putExtra("zhifuleixing", "1");
                                    intent.putExtra("icon", listShouru.get(position).shouru);
                                    startActivity(intent);

                                }

                            });
                            // Four columns, so 10 icons fill rows of 4, 4 and 2.
                            ryShouru.setLayoutManager(new GridLayoutManager(IconActivity.this, 4));
                            ryShouru.setAdapter(normalAdapter);

                            // Parsing runs in order inside one try block. If "zhichu" is missing
                            // or malformed, the shouru grid is already installed and stays, while
                            // the zhichu grid gets no adapter.
                            String zhichu = jsonObject1.getString("zhichu");
                            JSONArray jsonArray1 = new JSONArray(zhichu);
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonArray1.get(i);
                                IndexBean indexBean = new IndexBean();
                                indexBean.shouru = jsonObject2.getString("icon");
                                indexBean.zhichu = jsonObject2.getString("name");
                                listZhichu.add(indexBean);
                            }
                            IndexGao2Adapter normalAdapter2 = new IndexGao2Adapter(IconActivity.this, listZhichu, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {
                                    Intent intent = new Intent();
                                    intent.setClass(IconActivity.this, ShouruorZhichuActivity.class);
                                    if (listZhichu.get(position).zhichu.equals("其他")) {
                                        intent.putExtra("isQita", "1");
                                        intent.putExtra("title", "其他");
                                    } else {
                                        intent.putExtra("isQita", "0");
                                        intent.putExtra("title", "支出");
                                    }
                                    intent.putExtra("type", listZhichu.get(position).zhichu);
                                    intent.putExtra("zhifuleixing", "2");
                                    intent.putExtra("icon", listZhichu.get(position).shouru);
                                    startActivity(intent);


                                }
                            });
                            ryZhichu.setLayoutManager(new GridLayoutManager(IconActivity.this, 4));
                            ryZhichu.setAdapter(normalAdapter2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    private void initData() {

    }

}
