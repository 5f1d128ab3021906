/*
 * Loads a list of waybill rows from a server and shows it under two tabs, with status "0" as the
 * default and "1" as the second. Both tab click handlers and the first call in initView go through
 * getData. getData posts the stored user id, a timestamp, the status and an MD5 sign. Its callback
 * parses the reply's "data" array into YundanBean rows and installs a new adapter. The field
 * yifahuo holds the selected tab and is shared by the click handlers and the callback. llBlank
 * takes the list's place when the array is empty or the reply can't be parsed.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.YundanAdapter;
import com.solravan.gamerepurchase.rv.bean.YundanBean;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YundanActivity extends BaseActivity {

    @BindView(R.id.shouru)
    TextView shouru;
    @BindView(R.id.zhichu)
    TextView zhichu;
    @BindView(R.id.ry1)
    RecyclerView ry1;

    @BindView(R.id.llBlank)
    LinearLayout llBlank;

    List<YundanBean> list1 = new ArrayList<>();
    /**
     * Selected tab, "0" or "1"; it is written before each request so onSuccess can tell whether
     * its answer still matches the visible tab.
     */
    private String yifahuo = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_yundan;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("运单");

        shouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the tab that is already selected sends no request and leaves the
                // styling as it is.
                if (!yifahuo.equals("0")) {
                    shouru.setTextColor(getResources().getColor(R.color.white));
                    shouru.setBackgroundResource(R.drawable.shape_shouru_1);
                    zhichu.setTextColor(getResources().getColor(R.color.color_primy));
                    zhichu.setBackgroundResource(R.drawable.shape_zhichu_0);

                    // Setting the field before getData means a reply still in flight for tab "1"
                    // fails the status check and is dropped.
                    yifahuo = "0";
                    getData(yifahuo);
                }
            }
        });
        zhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!yifahuo.equals("1")) {
                    // Same ordering as the other tab: a late answer for tab "0" is discarded once
                    // this is set.
                    yifahuo = "1";
                    shouru.setTextColor(getResources().getColor(R.color.color_primy));
                    shouru.setBackgroundResource(R.drawable.shape_shouru_0);
                    zhichu.setTextColor(getResources().getColor(R.color.white));
                    zhichu.setBackgroundResource(R.drawable.shape_zhichu_1);
                    getData(yifahuo);
                }
            }
        });


        // The first load uses "0", the field's starting value, which matches the first tab's
        // selected style.
        getData(yifahuo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * status is final so the reply callback and each row listener keep the tab they were requested
     * for, even after yifahuo changes.
     */
    private void getData(final String status) {
        // The same timestamp string feeds both the "timestemp" parameter and the sign, so the
        // server can rebuild the MD5 from the two values it receives.
        String timestamp = System.currentTimeMillis() + "";
        // tag(this) groups the request under this activity, so OkGo can cancel it by tag.
        OkGo.<String>post(Urls.YUNDANLIST)
                .params("userid", ShareDataUtils.getString(YundanActivity.this, "fqyuid", ""))
                .params("timestemp", timestamp)
                .params("status", status)
                .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SALT"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        // an answer for a tab no longer chosen is dropped
                        if (!status.equals(yifahuo)) return;
                        // a list of its own per answer; the shown rows keep theirs until it is set
                        list1 = new ArrayList<>();

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A missing "data" key throws JSONException, which lands in the catch
                            // and shows the blank view. A non-string value is returned as its JSON
                            // text and parsed again below.
                            String data = jsonObject.getString("data");

                            JSONArray jsonArray = new JSONArray(data);
                            if (jsonArray.length() > 0) {
                                llBlank.setVisibility(View.GONE);
                                ry1.setVisibility(View.VISIBLE);


                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json1 = (JSONObject) jsonArray.get(i);
                                    YundanBean yundanBean = new YundanBean();
                                    yundanBean.id = json1.getString("id");
                                    yundanBean.danhao = json1.getString("number");

                                    String shifadi = json1.getString("addrfrom");
                                    String mudidi = json1.getString("addrto");
                                    // Only the first space-separated word of each address is kept:
                                    // "A B" and "C D" give the region "A-C". An address with no
                                    // space is used whole.
                                    String[] temp1 = shifadi.split(" ");
                                    String[] temp2 = mudidi.split(" ");
                                    yundanBean.diqu = temp1[0] + "-" + temp2[0];
                                    yundanBean.time = json1.getString("sendtime");
                                    // Each row records the tab it came from, so the adapter can
                                    // tell the two kinds apart.
                                    yundanBean.isFahuo = status;
                                    list1.add(yundanBean);
                                }

                                // A fresh adapter per reply is bound to this reply's list;
                                // replacing it drops the previous tab's rows at once.
                                YundanAdapter normalAdapter = new YundanAdapter(YundanActivity.this, list1,
                                        new RvListener() {
                                            @Override
                                            public void onItemClick(int id, int position) {
                                                // Only rows from tab "0" open the details screen;
                                                // taps on tab "1" rows do nothing here.
                                                if (status.equals("0")) {
                                                    Bundle bundle = new Bundle();
                                                    // The row id is passed under "id", the extra key
                                                    // YundandetailsActivity reads.
                                                    bundle.putString("id", list1.get(position).id);
                                                    jumpActivity(YundandetailsActivity.class, bundle);
                                                }
                                            }
                                        });
                                ry1.setLayoutManager(new LinearLayoutManager(YundanActivity.this));
                                ry1.setAdapter(normalAdapter);


                            } else {
                                llBlank.setVisibility(View.VISIBLE);
                                ry1.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            // A parse failure looks the same to the user as an empty result: the
                            // list is hidden and llBlank shown.
                            llBlank.setVisibility(View.VISIBLE);
                            ry1.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                });
    }
}
