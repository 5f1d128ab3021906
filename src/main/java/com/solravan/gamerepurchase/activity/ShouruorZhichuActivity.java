/*
 * A new income or expense entry. Extras: isQita ("1": the user types the category), title, type
 * (the category), zhifuleixing ("1" income, "2" expense) and icon. Amount, day (yyyy-MM-dd, today
 * by default) and comments are typed. It posts Urls.ADDLIST with the stored "hjjuid"; on code 200
 * it posts IndexRefreshBean and ZhangdanRefreshBean and closes. ShouruorZhichuActivity2 edits an
 * entry on the same layout.
 */
package com.solravan.gamerepurchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.IndexRefreshBean;
import com.solravan.gamerepurchase.eventbusbean.ZhangdanRefreshBean;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are protected so that a subclass can reuse the layout, the extras and commit, and
 * change only the target through url(params).
 */
public class ShouruorZhichuActivity extends BaseActivity {

    protected EditText etCategory, etAmount, etDay, etComments;
    protected String isQita, type, zhifuleixing, icon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouruorzhichu;
    }

    @Override
    protected void initView() {
        super.initView();
        // Extras are read before the views are found; a missing extra leaves its field null.
        isQita = getIntent().getStringExtra("isQita");
        type = getIntent().getStringExtra("type");
        zhifuleixing = getIntent().getStringExtra("zhifuleixing");
        icon = getIntent().getStringExtra("icon");
        setHeaderTitle(getIntent().getStringExtra("title"));
        etCategory = (EditText) findViewById(R.id.etCategory);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etDay = (EditText) findViewById(R.id.etDay);
        etComments = (EditText) findViewById(R.id.etComments);
        TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
        // type is shown even when it becomes hidden in the next step, because the branch below
        // picks which of the two category views stays visible.
        tvCategory.setText(type);
        // "1".equals(isQita) is false for a null isQita, so a missing extra means a fixed
        // category: the label is shown and the input is hidden.
        if ("1".equals(isQita)) {
            tvCategory.setVisibility(View.GONE);
        } else {
            etCategory.setVisibility(View.GONE);
        }
        // The day defaults to today as yyyy-MM-dd in the device's time zone, which is the form
        // sent as "day".
        etDay.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(this).load(icon).into((ImageView) findViewById(R.id.ivIcon));
    }

    /**
     * Where the entry goes; the edit screen adds its id to params and sends it to Urls.EDIT.
     */
    protected String url(HashMap<String, Object> params) {
        // The base version leaves params unchanged.
        return Urls.ADDLIST;
    }

    private void commit() {
        // With isQita "1" the category is the trimmed typed text; otherwise it is the type extra
        // unchanged, which is null if that extra was not given.
        String category = "1".equals(isQita) ? etCategory.getText().toString().trim() : type;
        // The null test is needed because type may be null. Amount and day must be non-empty but
        // are not trimmed, and comments are optional.
        if (category == null || category.equals("") || etAmount.getText().toString().equals("")
                || etDay.getText().toString().equals("")) {
            showToast("请填写信息");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The stored uid is sent as is, and it is "" when none is stored; unlike NewjihuaActivity,
        // there is no fallback value.
        DXEApplication.mInstance().put(params, "hjjuid", ShareDataUtils.getString(this, "hjjuid", ""));
        DXEApplication.mInstance().put(params, "amount", etAmount.getText().toString());
        DXEApplication.mInstance().put(params, "category", category);
        // moneytype carries the zhifuleixing extra unchanged, "1" for income and "2" for expense.
        DXEApplication.mInstance().put(params, "moneytype", zhifuleixing);
        DXEApplication.mInstance().put(params, "day", etDay.getText().toString());
        DXEApplication.mInstance().put(params, "comments", etComments.getText().toString());
        DXEApplication.mInstance().put(params, "icon", icon);
        // url(params) is called after every put, so an override can add its own keys to the same
        // map before encryptionParm runs.
        String url = url(params);
        OkGo.<String>post(url).tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("code").equals("200")) {
                                // Both refresh events are posted before finish, so listeners on
                                // either one reload after the entry is saved.
                                EventBus.getDefault().post(new IndexRefreshBean("1"));
                                EventBus.getDefault().post(new ZhangdanRefreshBean("1"));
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
}
