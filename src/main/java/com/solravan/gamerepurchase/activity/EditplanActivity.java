/*
 * Shows one savings plan, chosen by the "id" intent extra. It posts that id to the CUNDETAILS
 * endpoint and fills the name, saved amount, monthly amount, a progress percentage and a list of
 * entries grouped by creation time. The edit button opens CunqiandetailsActivity with plan values
 * cached from the last response, and the jiyibi button opens EditplandetailsActivity; both finish
 * this screen. The activity registers with EventBus in initView, rebuilds the screen through
 * reloadPlan when an EditItemBean arrives, posts a FindBean on every stop and unregisters in
 * onDestroy.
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

public class EditplanActivity extends BaseActivity {


    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.jiyibi)
    TextView jiyibi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvAmout)
    TextView tvAmout;
    @BindView(R.id.tvBaifenbi)
    TextView tvBaifenbi;
    @BindView(R.id.ry)
    RecyclerView ry;
    /**
     * Plan id from the launching intent; it is sent with every request and forwarded to both
     * follow-up screens.
     */
    private String id;
    /**
     * Replaced with a new list at the start of each load, so an adapter built by an earlier load
     * keeps its own list.
     */
    private List<EditplanBean> list;
    /**
     * createon of the last item that started a group; it is reset to "" before each load so the
     * first item always starts a group.
     */
    private String lastCreateon;
    /**
     * These four fields cache values from the latest response for the edit button. They are null
     * until a response has been parsed, so a tap before that forwards null extras.
     */
    private String nameIntent;
    private String zhouqiIntent;
    private String amountIntent;
    private String amountonceIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editplan;
    }

    @Override
    protected void initView() {
        super.initView();
        toggleBaseHeader(false);
        id = getIntent().getStringExtra("id");
        // Must happen before any EditItemBean is posted for reloadPlan to run; it is paired with
        // the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(EditplanActivity.this, CunqiandetailsActivity.class);
                intent.putExtra("nameIntent",nameIntent);
                intent.putExtra("amountIntent",amountIntent);
                intent.putExtra("zhouqiIntent",zhouqiIntent);
                intent.putExtra("amountonceIntent",amountonceIntent);
                intent.putExtra("id",id);
                startActivity(intent);
                // This screen is closed rather than left on the back stack, so coming back needs a
                // fresh launch with the id, as EditplandetailsActivity does after a successful
                // add.
                finish();
            }
        });
        jiyibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(EditplanActivity.this, EditplandetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }
        });
        // Requested after the listeners are set; the views stay at their layout defaults until the
        // response arrives.
        loadPlan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, whether the activity is finishing after a button tap or only
        // hidden by another window.
        EventBus.getDefault().post(new FindBean("1"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check limits unregister to an instance that initView actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the plan detail and rebuilds the list. Unlike reloadPlan, it also picks the header
     * image.
     */
    private void loadPlan() {
        //======列表

        lastCreateon="";
        list = new ArrayList<>();
        Map<String, Object> params = new HashMap();
        DXEApplication.mInstance().put(params, "id", id);
        OkGo.<String>post(Urls.CUNDETAILS)
                .params(DXEApplication.mInstance().encryptionParm(params)).tag(this)
                .execute(new StringCallback() {
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString also returns the text form of a nested object, so data
                            // parses here whether the server sends it as a JSON string or as an
                            // object.
                            String data =  jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            name.setText(jsonObject1.getString("name"));

                            // Only these four labels choose a header image; any other img value
                            // leaves iv showing whatever it had before.
                            if(jsonObject1.getString("img").equals("买买买")){
                                Glide.with(EditplanActivity.this).load(R.drawable.maimaimai).into(iv);
                            }else if(jsonObject1.getString("img").equals("去远方")){
                                Glide.with(EditplanActivity.this).load(R.drawable.quyuanfang).into(iv);
                            }else if(jsonObject1.getString("img").equals("干大事")){
                                Glide.with(EditplanActivity.this).load(R.drawable.gandashi).into(iv);
                            }else if(jsonObject1.getString("img").equals("享未来")){
                                Glide.with(EditplanActivity.this).load(R.drawable.xiangweilai).into(iv);
                            }

                            money.setText(jsonObject1.getString("amountcun"));
                            tvOnce.setText("每月存："+jsonObject1.getString("amountonce"));
                            float target = Float.parseFloat(jsonObject1.getString("amount"));
                            float saved = Float.parseFloat(jsonObject1.getString("amountcun"));
                            // The percentage is truncated, not rounded: amount 1000 and amountcun
                            // 999 give 99.9, which becomes 99. With amount 0 the float division
                            // gives Infinity, which the cast turns into Integer.MAX_VALUE, or NaN
                            // when amountcun is also 0, which becomes 0. The progress bar is
                            // clamped to its range, but the text shows the raw number.
                            int percent=(int)(saved/target*100f);
                            progressBar.setProgress(percent);
                            tvAmout.setText("目标金额："+jsonObject1.getString("amount"));
                            tvBaifenbi.setText("已完成："+percent+"%");
                            nameIntent = jsonObject1.getString("name");
                            zhouqiIntent = jsonObject1.getString("zhouqi");
                            amountIntent = jsonObject1.getString("amount");
                            amountonceIntent = jsonObject1.getString("amountonce");
                            //轮询查找是否有重复的创建时间
                            String item =  jsonObject1.getString("item");
                            JSONArray jsonArray = new JSONArray(item);
                            // An empty item array sets no adapter, so a list from an earlier load
                            // stays on screen.
                            if(jsonArray.length()>0){
                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject2 = (JSONObject)jsonArray.get(i);
                                    EditplanBean editplanBean = new EditplanBean();
                                    // A missing createon, amount or comments key throws
                                    // JSONException, and the catch below then ends the load with
                                    // no adapter set.
                                    if(jsonObject2.getString("createon").equals(lastCreateon)){
                                        editplanBean.isShow="0";
                                    }else{
                                        editplanBean.isShow="1";
                                        lastCreateon=jsonObject2.getString("createon");
                                    }
                                    editplanBean.amount = jsonObject2.getString("amount");
                                    editplanBean.comments = jsonObject2.getString("comments");
                                    editplanBean.createon = jsonObject2.getString("createon");
                                    list.add(editplanBean);
                                }

                                // Item clicks are ignored.
                                EditplanAdapter normalAdapter = new EditplanAdapter(EditplanActivity.this, list, new RvListener() {
                                    @Override
                                    public void onItemClick(int id, int position) {

                                    }
                                });
                                // A new layout manager and adapter are installed on every load
                                // instead of notifying an existing adapter of changes.
                                ry.setLayoutManager(new LinearLayoutManager(EditplanActivity.this));
                                ry.setAdapter(normalAdapter);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, so views updated before the failing
                            // key keep their new values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //接受刷新主界面
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void messageEventBus(EditItemBean event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the views can be touched inside
        // the response callback.
        reloadPlan();
    }

    /**
     * Same request and list building as loadPlan, but without updating the header image.
     */
    private void reloadPlan() {
        //======列表

        lastCreateon="";
        list = new ArrayList<>();
        Map<String, Object> params = new HashMap();
        DXEApplication.mInstance().put(params, "id", id);
        OkGo.<String>post(Urls.CUNDETAILS)
                .params(DXEApplication.mInstance().encryptionParm(params)).tag(this)
                .execute(new StringCallback() {
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String data =  jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            name.setText(jsonObject1.getString("name"));
                            money.setText(jsonObject1.getString("amountcun"));
                            tvOnce.setText("每月存："+jsonObject1.getString("amountonce"));
                            float target = Float.parseFloat(jsonObject1.getString("amount"));
                            float saved = Float.parseFloat(jsonObject1.getString("amountcun"));
                            // Same truncated percentage as in loadPlan, e.g. 350 of 1000 gives 35,
                            // with the same result when amount is 0.
                            int percent=(int)(saved/target*100f);
                            progressBar.setProgress(percent);
                            tvAmout.setText("目标金额："+jsonObject1.getString("amount"));
                            tvBaifenbi.setText("已完成："+percent+"%");
                            // These are refreshed here as well, so the edit button forwards values
                            // from the latest reload.
                            nameIntent = jsonObject1.getString("name");
                            zhouqiIntent = jsonObject1.getString("zhouqi");
                            amountIntent = jsonObject1.getString("amount");
                            amountonceIntent = jsonObject1.getString("amountonce");

                            //轮询查找是否有重复的创建时间
                            String item =  jsonObject1.getString("item");
                            JSONArray jsonArray = new JSONArray(item);
                            // As in loadPlan, an empty item array leaves the previous adapter and
                            // its rows unchanged.
                            if(jsonArray.length()>0){
                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject2 = (JSONObject)jsonArray.get(i);
                                    EditplanBean editplanBean = new EditplanBean();
                                    if(jsonObject2.getString("createon").equals(lastCreateon)){
                                        editplanBean.isShow="0";
                                    }else{
                                        editplanBean.isShow="1";
                                        lastCreateon=jsonObject2.getString("createon");
                                    }
                                    editplanBean.amount = jsonObject2.getString("amount");
                                    editplanBean.comments = jsonObject2.getString("comments");
                                    editplanBean.createon = jsonObject2.getString("createon");
                                    list.add(editplanBean);
                                }

                                EditplanAdapter normalAdapter = new EditplanAdapter(EditplanActivity.this, list, new RvListener() {
                                    @Override
                                    public void onItemClick(int id, int position) {

                                    }
                                });
                                ry.setLayoutManager(new LinearLayoutManager(EditplanActivity.this));
                                ry.setAdapter(normalAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
