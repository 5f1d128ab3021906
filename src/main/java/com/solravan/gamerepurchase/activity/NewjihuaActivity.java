/*
 * A new savings plan: name, target amount, amount per period, cycle ("zhouqi"), reminder date and
 * picture (买买买, 去远方, 干大事 or 享未来). It posts Urls.ADDCUNKUAN for "cunuserid" (the stored
 * "hjjuid", else "3", as FindFragment lists it); on code 200 it posts FindBean("1") and closes.
 */
package com.solravan.gamerepurchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.FindBean;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the views; each commit builds a new params map from their current contents.
 */
public class NewjihuaActivity extends BaseActivity {

    private EditText etName, etAmount, etAmountonce, etTixing;
    private RadioGroup rgZhouqi, rgImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newjihua;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("新建计划");
        etName = (EditText) findViewById(R.id.etName);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etAmountonce = (EditText) findViewById(R.id.etAmountonce);
        etTixing = (EditText) findViewById(R.id.etTixing);
        rgZhouqi = (RadioGroup) findViewById(R.id.rgZhouqi);
        rgImg = (RadioGroup) findViewById(R.id.rgImg);
        // Prefills the reminder date with today's date in the device's time zone, formatted as
        // yyyy-MM-dd; the user may overwrite it.
        etTixing.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Returns the label of the checked button. A button must be checked: with none checked the id
     * is -1, no view is found and the cast result is null.
     */
    private String checked(RadioGroup group) {
        return ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    private void commit() {
        // Only name (trimmed) and the two amounts (untrimmed) are required; the reminder date is
        // sent as typed, even when empty.
        if (etName.getText().toString().trim().equals("") || etAmount.getText().toString().equals("")
                || etAmountonce.getText().toString().equals("")) {
            showToast("请填写信息");
            return;
        }
        // With no "hjjuid" stored, getString returns the default "", which the next line replaces
        // with "3".
        String uid = ShareDataUtils.getString(this, "hjjuid", "");
        HashMap<String, Object> params = new HashMap<>();
        DXEApplication.mInstance().put(params, "cunuserid", uid.equals("") ? "3" : uid);
        DXEApplication.mInstance().put(params, "name", etName.getText().toString().trim());
        DXEApplication.mInstance().put(params, "amount", etAmount.getText().toString());
        DXEApplication.mInstance().put(params, "amountonce", etAmountonce.getText().toString());
        // Both radio groups send the label text the user sees, not an index or id.
        DXEApplication.mInstance().put(params, "zhouqi", checked(rgZhouqi));
        DXEApplication.mInstance().put(params, "img", checked(rgImg));
        DXEApplication.mInstance().put(params, "tixingdate", etTixing.getText().toString());
        OkGo.<String>post(Urls.ADDCUNKUAN).tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("code").equals("200")) {
                                // FindBean is posted before finish, so its subscribers learn of
                                // the new plan while this screen closes.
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
}
