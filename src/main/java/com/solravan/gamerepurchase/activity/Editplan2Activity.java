/*
 * Shows one savings plan. initView reads the plan id from the intent, registers for EventBus
 * events and calls loadPlan, which posts a signed request and fills the name, image, amounts,
 * progress text and a RecyclerView of deposit entries from the JSON reply. An EditItemBean event
 * triggers reloadPlan, which repeats the request but shows the saved amount, a per-month line and
 * the computed progress. The edit view posts the id to the DELETE endpoint, broadcasts a FindBean
 * and closes, while jiyibi opens NewjihuaActivity and closes this screen. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.EditItemBean;
import com.solravan.gamerepurchase.eventbusbean.FindBean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.EditplanAdapter;
import com.solravan.gamerepurchase.rv.bean.EditplanBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Editplan2Activity extends BaseActivity {
    /**
     * Bound by ButterKnife: the base class binds against the content frame, and onCreate below
     * binds again against the whole activity.
     */
    @BindView(R.id.header_back_btn)
    RelativeLayout headerBackBtn;
    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tvBaifenbi)
    TextView tvBaifenbi;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvAmout)
    TextView tvAmout;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.rl3)
    TextView rl3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.jiyibi)
    TextView jiyibi;
    /**
     * Plan id from the launching intent's "id" extra; if it is absent it is null, and put() then
     * sends it as an empty string.
     */
    private String id;
    private List<EditplanBean> list;
    /**
     * Latest name, zhouqi, amount and amountonce values from a plan reply, overwritten on each
     * load.
     */
    private String nameIntent, zhouqiIntent, amountIntent, amountonceIntent;
    /**
     * Date of the previous entry while the list is built; it is reset to "" at the start of each
     * load so the first entry always gets a header.
     */
    private String lastCreateon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editplan2;
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared header frame is hidden; back handling comes from the headerBackBtn listener
        // below, which finishes the screen.
        toggleBaseHeader(false);
        id = getIntent().getStringExtra("id");
        // Registered here, inside super.onCreate, and unregistered in onDestroy before
        // super.onDestroy; an EditItemBean posted from anywhere then reloads this plan.
        EventBus.getDefault().register(this);

        headerBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editplan2Activity.this.finish();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> params = new HashMap<>();
                DXEApplication.mInstance().put(params, "id", id);


                // Success requires a JSON body whose "code" is the string "200"; then
                // FindBean("1") is posted so subscribers elsewhere can refresh before this screen
                // finishes. Any other code shows the server's "msg", and malformed JSON is only
                // logged.
                OkGo.<String>post(Urls.DELETE)
                        .params(DXEApplication.mInstance().encryptionParm(params))
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    String code = jsonObject.getString("code");
                                    if (code.equals("200")) {
                                        showToast("完成");
                                        EventBus.getDefault().post(new FindBean("1"));
                                        finish();
                                    } else {
                                        showToast(jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        jiyibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                // Starts NewjihuaActivity and finishes this one, so back from there does not
                // return here.
                intent.setClass(Editplan2Activity.this, NewjihuaActivity.class);
                startActivity(intent);
                finish();
            }
        });

        loadPlan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has already called initView, and rebinds the fields against
        // the whole activity view rather than only the content frame.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the screen while the base class
        // releases its bindings.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both list and lastCreateon are reset first so entries from an earlier reply are not mixed
     * in.
     */
    private void loadPlan() {
        lastCreateon = "";
        list = new ArrayList<>();

        Map<String, Object> params = new HashMap<>();
        DXEApplication.mInstance().put(params, "id", id);
        //获取定存入账明细
        OkGo.<String>post(Urls.CUNDETAILS)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The plan sits under "data" and is read as text, then parsed again.
                            // Any missing key throws JSONException, and fields already set before
                            // the failure keep their new values.
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            name.setText(jsonObject1.getString("name"));
                            // The "img" value picks one of four bundled drawables by exact string
                            // match; any other value leaves iv unchanged.
                            if (jsonObject1.getString("img").equals("买买买")) {
                                Glide.with(Editplan2Activity.this).load(R.drawable.maimaimai).into(iv);


                            } else if (jsonObject1.getString("img").equals("去远方")) {
                                Glide.with(Editplan2Activity.this).load(R.drawable.quyuanfang).into(iv);
                            } else if (jsonObject1.getString("img").equals("干大事")) {
                                Glide.with(Editplan2Activity.this).load(R.drawable.gandashi).into(iv);
                            } else if (jsonObject1.getString("img").equals("享未来")) {
                                Glide.with(Editplan2Activity.this).load(R.drawable.xiangweilai).into(iv);


                            }
                            money.setText(jsonObject1.getString("amount"));
                            // Shows the first ten characters of createon, a dash, then tixingdate;
                            // a createon shorter than ten characters throws
                            // StringIndexOutOfBoundsException, which the JSONException handler
                            // does not catch.
                            tvOnce.setText(jsonObject1.getString("createon").substring(0,10) + "-" + jsonObject1.getString("tixingdate"));

                            float target = Float.parseFloat(jsonObject1.getString("amount"));
                            float saved = Float.parseFloat(jsonObject1.getString("amountcun"));
                            // The percentage is truncated: saved 333 of target 1000 gives 33.3,
                            // shown as 33%. A zero target gives Infinity or NaN, which the cast
                            // turns into Integer.MAX_VALUE or 0; non-numeric amounts make
                            // parseFloat throw NumberFormatException.
                            int percent = (int) (saved / target * 100.0f);

                            progressBar.setProgress(100);
                            tvAmout.setText("目标金额：" + jsonObject1.getString("amount"));
                            tvBaifenbi.setText("已完成：" + percent + "%");


                            nameIntent = jsonObject1.getString("name");
                            zhouqiIntent = jsonObject1.getString("zhouqi");
                            amountIntent = jsonObject1.getString("amount");
                            amountonceIntent = jsonObject1.getString("amountonce");




                            String item = jsonObject1.getString("item");
                            JSONArray jsonArray = new JSONArray(item);
                            // With an empty item array no adapter or layout manager is set.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);

                                    EditplanBean editplanBean = new EditplanBean();
                                    // Marks the first entry of each run of equal createon values:
                                    // dates a, a, b, a give isShow 1, 0, 1, 1, because only the
                                    // previous entry's date is compared.
                                    if (jsonObject2.getString("createon").equals(lastCreateon)) {
                                        editplanBean.isShow = "0";

                                    } else {

                                        editplanBean.isShow = "1";
                                        lastCreateon = jsonObject2.getString("createon");

                                    }

                                    editplanBean.amount = jsonObject2.getString("amount");
                                    editplanBean.comments = jsonObject2.getString("comments");
                                    editplanBean.createon = jsonObject2.getString("createon");

                                    list.add(editplanBean);

                                }
                                // A new adapter and layout manager are set on every load instead
                                // of updating an existing adapter; item clicks do nothing.
                                EditplanAdapter normalAdapter = new EditplanAdapter(Editplan2Activity.this, list, new RvListener() {
                                    @Override
                                    public void onItemClick(int id, int position) {

                                    }
                                });
                                ry.setLayoutManager(new LinearLayoutManager(Editplan2Activity.this));
                                ry.setAdapter(normalAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Delivered on the main thread whatever thread posted the event, so reloadPlan may touch
     * views; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(EditItemBean event) {

        reloadPlan();
    }

    /**
     * Uses the same request and list building as loadPlan, but the header differs: money shows the
     * saved amountcun, tvOnce a per-month amount from amountonce, the bar the computed percent,
     * and the image is not reloaded.
     */
    private void reloadPlan() {
        lastCreateon = "";
        list = new ArrayList<>();

        Map<String, Object> params = new HashMap<>();
        DXEApplication.mInstance().put(params, "id", id);
        //获取定存入账明细
        OkGo.<String>post(Urls.CUNDETAILS)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            name.setText(jsonObject1.getString("name"));
                            money.setText(jsonObject1.getString("amountcun"));
                            tvOnce.setText("每月存：" + jsonObject1.getString("amountonce"));

                            float target = Float.parseFloat(jsonObject1.getString("amount"));
                            float saved = Float.parseFloat(jsonObject1.getString("amountcun"));
                            int percent = (int) (saved / target * 100.0f);

                            // ProgressBar clamps to its maximum, so a saved amount above target
                            // still shows a full bar while the text reads, for example, 120%.
                            progressBar.setProgress(percent);
                            tvAmout.setText("目标金额：" + jsonObject1.getString("amount"));
                            tvBaifenbi.setText("已完成：" + percent + "%");


                            nameIntent = jsonObject1.getString("name");
                            zhouqiIntent = jsonObject1.getString("zhouqi");
                            amountIntent = jsonObject1.getString("amount");
                            amountonceIntent = jsonObject1.getString("amountonce");




                            String item = jsonObject1.getString("item");
                            JSONArray jsonArray = new JSONArray(item);
                            // An empty item array keeps the previously set adapter, so the old
                            // entries remain visible.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);

                                    EditplanBean editplanBean = new EditplanBean();
                                    if (jsonObject2.getString("createon").equals(lastCreateon)) {
                                        editplanBean.isShow = "0";

                                    } else {

                                        editplanBean.isShow = "1";
                                        lastCreateon = jsonObject2.getString("createon");

                                    }

                                    editplanBean.amount = jsonObject2.getString("amount");
                                    editplanBean.comments = jsonObject2.getString("comments");
                                    editplanBean.createon = jsonObject2.getString("createon");

                                    list.add(editplanBean);

                                }
                                EditplanAdapter normalAdapter = new EditplanAdapter(Editplan2Activity.this, list, new RvListener() {
                                    @Override
                                    public void onItemClick(int id, int position) {

                                    }
                                });
                                ry.setLayoutManager(new LinearLayoutManager(Editplan2Activity.this));
                                ry.setAdapter(normalAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }
}
