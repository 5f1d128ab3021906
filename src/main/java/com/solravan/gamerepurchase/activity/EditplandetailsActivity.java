/*
 * Form for adding one entry, an amount and a comment, to the plan named by the "id" intent extra.
 * The edit button requires both fields to be filled. It then posts id, amount and comments to the
 * ADDITEM endpoint. When the reply code is "200", it opens a new EditplanActivity for the same id
 * and closes itself; any other code shows the server's msg. The back button only closes the
 * screen.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditplandetailsActivity extends BaseActivity {


    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_back_btn)
    RelativeLayout headerBackBtn;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editplandetails;
    }


    @Override
    protected void initView() {
        super.initView();
        toggleBaseHeader(false);
        // Captured by the click listener below and sent unchanged with the request and the
        // relaunch.
        String id = getIntent().getStringExtra("id");
        headerBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected, so whitespace or a non-numeric amount passes and is
                // sent as typed.
                if (et2.getText().toString().equals("") || et1.getText().toString().equals("")) {
                    showToast("请填写信息");
                } else {
                    Map<String, Object> params = new HashMap();
                    DXEApplication.mInstance().put(params, "id", id);
                    DXEApplication.mInstance().put(params, "amount", et1.getText().toString());
                    DXEApplication.mInstance().put(params, "comments", et2.getText().toString());
                    OkGo.<String>post(Urls.ADDITEM)
                            .params(DXEApplication.mInstance().encryptionParm(params)).tag(this)
                            .execute(new StringCallback() {
                                public void onSuccess(Response<String> response) {
                                    String json = response.body();
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // getString converts a numeric code to text, so either a
                                        // number or a string 200 in the reply matches here.
                                        if (jsonObject.getString("code").equals("200")) {

                                            Intent intent = new Intent();
                                            intent.setClass(EditplandetailsActivity.this, EditplanActivity.class);
                                            intent.putExtra("id",id);
                                            // A new plan screen is started because
                                            // EditplanActivity finishes itself when it opens this
                                            // form, and the new instance loads the list again with
                                            // the added entry.
                                            startActivity(intent);
                                            finish();

                                        } else {
                                            // A reply without a msg key throws here; the catch
                                            // only logs it, so no toast is shown.
                                            showToast(jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
