/*
 * Login by phone and SMS code. "获取验证码" asks Urls.GETCODE to send a code to the phone; "登录"
 * posts phone and code to Urls.LOGIN. On code 200 the user's id is stored under "uid", "fqyuid"
 * and "hjjuid" (each part of the app reads its own key) and the phone under "phone"; then
 * MyBean("1") is posted and the screen closes. Empty fields or a refused code show a toast.
 */
package com.solravan.gamerepurchase.activity;

import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.MyBean;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two separate requests that share nothing but the two EditTexts; the code does not require
 * tvGetcode to be tapped before tvLogin, and only the server decides whether the code is valid.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("登录");
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        findViewById(R.id.tvGetcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is trimmed and checked only for being empty; its format is left
                // to the server.
                String phone = etPhone.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                DXEApplication.mInstance().put(params, "phone", phone);
                // Params go through DXEApplication.put and then encryptionParm before posting; tag
                // ties the request to this activity under OkGo's tag.
                OkGo.<String>post(Urls.GETCODE).tag(LoginActivity.this)
                        .params(DXEApplication.mInstance().encryptionParm(params))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // Android's JSONObject.getString also returns a numeric code
                                    // as text, so both 200 and "200" match here; any other code
                                    // shows the server's msg.
                                    if (jsonObject.getString("code").equals("200")) {
                                        showToast("验证码已发送");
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
        findViewById(R.id.tvLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final because the login callback reads it later to store the phone.
                final String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (phone.equals("") || code.equals("")) {
                    showToast("请输入手机号和验证码");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                DXEApplication.mInstance().put(params, "phone", phone);
                DXEApplication.mInstance().put(params, "code", code);
                OkGo.<String>post(Urls.LOGIN).tag(LoginActivity.this)
                        .params(DXEApplication.mInstance().encryptionParm(params))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    if (jsonObject.getString("code").equals("200")) {
                                        // data and data.uid must both exist; if either is missing
                                        // a JSONException is thrown before anything is stored, and
                                        // the screen stays open.
                                        String uid = jsonObject.getJSONObject("data").getString("uid");
                                        // All keys are written before MyBean is posted, so a
                                        // subscriber that reads them when the event arrives
                                        // already sees the new uid.
                                        ShareDataUtils.setString(LoginActivity.this, "uid", uid);
                                        ShareDataUtils.setString(LoginActivity.this, "fqyuid", uid);
                                        ShareDataUtils.setString(LoginActivity.this, "hjjuid", uid);
                                        ShareDataUtils.setString(LoginActivity.this, "phone", phone);
                                        EventBus.getDefault().post(new MyBean("1"));
                                        // Closes only after a successful login; on a refused code
                                        // the user can fix the fields and try again.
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
    }
}
