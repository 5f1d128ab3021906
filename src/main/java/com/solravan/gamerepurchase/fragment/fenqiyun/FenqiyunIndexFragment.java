/*
 * Builds a home screen with a scrolling ticker, a waybill entry, a messages entry with a red-dot
 * badge and a shipping entry. When the lazy view is created, it wires the three click handlers,
 * starts the ticker with fixed lines, then posts to the red-dot endpoint, whose "red" field sets
 * the badge. The waybill click reads the stored "fqyuid" user id. With no id it opens login;
 * otherwise it posts to the info endpoint and routes by "renzhengstatus". Both requests send the
 * current millisecond timestamp and an MD5 "sign" of that timestamp plus a fixed suffix.
 */
package com.solravan.gamerepurchase.fragment.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FahuoActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FqymessageActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.ShenfenActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.YundanActivity;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.view.AutoScrollTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setContentView and findViewById are inherited from LazyFragment, so all view lookups must come
 * after setContentView in onCreateViewLazy.
 */
public class FenqiyunIndexFragment extends LazyFragment {

    private AutoScrollTextView autoTv;
    /**
     * Holds the ticker lines; initData replaces it with a fresh list, so calling it again never
     * appends duplicates.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private TextView tvYundan;
    /**
     * Badge over the messages entry: the red-dot response shows it or makes it invisible, and
     * opening messages removes it with GONE.
     */
    private ImageView ivRedpoint;
    private TextView tvXiaoxi;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_fenqiyun_index);

        autoTv = (AutoScrollTextView) findViewById(R.id.autoTv);

        tvYundan = (TextView) findViewById(R.id.tvYundan);
        ivRedpoint = (ImageView) findViewById(R.id.ivRedpoint);
        tvXiaoxi = (TextView) findViewById(R.id.tvXiaoxi);

        tvYundan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string, the default when the key is absent, is treated as "not logged
                // in"; FqymyFragment reads the same "fqyuid" key.
                String fqyuid = ShareDataUtils.getString(getActivity(),"fqyuid","");
                if (fqyuid.equals("")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 判断是否已经认证了
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    // The same timestamp string is both sent and hashed, so they always match:
                    // timestamp "12345" gives sign = MD5("12345" + suffix).
                    OkGo.<String>post(Urls.ALLINFO)
                            .params("userid", ShareDataUtils.getString(getActivity(), "fqyuid", ""))
                            .params("timestemp", timestamp)
                            .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_KEY"))
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String json = response.body();
                                    // the screen may have closed while the request ran
                                    if (getActivity() == null) return;
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        // "data" is read as text and parsed again; getString
                                        // returns a nested object's JSON text, so this works
                                        // whether the server sends an object or a string.
                                        String jsonString = object.getString("data");
                                        JSONObject myobject = new JSONObject(jsonString);
                                        String renzhengstatus = myobject.getString("renzhengstatus");
                                        // Only the exact value "0" opens ShenfenActivity with
                                        // extra type "1"; any other value opens the waybill list.
                                        if (renzhengstatus.equals("0")){
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), ShenfenActivity.class);
                                            intent.putExtra("type","1");
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), YundanActivity.class);
                                            startActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        // A missing key or malformed body lands here, so the tap
                                        // opens nothing and only a stack trace is printed.
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
            }
        });

        tvXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE both hides the badge and drops its layout space, unlike the INVISIBLE used
                // by the red-dot response.
                ivRedpoint.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(getActivity(), FqymessageActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tvFahuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FahuoActivity.class));
            }
        });


        // The ticker starts before the network call, so it runs even if the request fails.
        initData();

        String timestamp = String.valueOf(System.currentTimeMillis());
        // Sent even when logged out, in which case userid is the empty string.
        OkGo.<String>post(Urls.REDPOINT)
                .params("userid", ShareDataUtils.getString(getActivity(), "fqyuid", ""))
                .params("timestemp", timestamp)
                .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_KEY"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject object = new JSONObject(json);
                            String jsonString = object.getString("data");
                            JSONObject myobject = new JSONObject(jsonString);

                            String red = myobject.getString("red");

                            // "1" shows the badge; any other value makes it INVISIBLE, keeping its
                            // space. A parse error leaves the badge as the layout defines it.
                            if (red.equals("1")){
                                ivRedpoint.setVisibility(View.VISIBLE);
                            } else {
                                ivRedpoint.setVisibility(View.INVISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Ten fixed lines fill the ticker; no server data is involved.
     */
    private void initData() {
        titleList = new ArrayList<>();
        titleList.add("陈**50分钟前完成了成都-西安的运单");
        titleList.add("康**10分钟前完成了杭州-上海的运单");
        titleList.add("欧阳**30分钟前完成了上海-武汉的运单");
        titleList.add("肖**45分钟前完成了郑州-武汉的运单");
        titleList.add("段**1小时前完成了南京-合肥的运单");
        titleList.add("杜**15分钟前完成了北京-上海的运单");
        titleList.add("黄**2小时前完成了西安-武汉的运单");
        titleList.add("丁**1小时前完成了广州-厦门的运单");
        titleList.add("曹**30分钟前完成了宁波-无锡的运单");
        titleList.add("张**2小时前完成了苏州-杭州的运单");

        // The list must be set before startAutoScroll so scrolling has text to cycle through.
        autoTv.setTextList(titleList);
        autoTv.startAutoScroll();
    }


}
