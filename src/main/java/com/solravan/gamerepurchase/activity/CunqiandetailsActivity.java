/*
 * Edits a savings plan given by extras id, nameIntent, amountIntent, amountonceIntent and
 * zhouqiIntent. Saving posts Urls.MODIFY; on code 200 it opens EditplanActivity for that id again
 * and closes, as EditplandetailsActivity does.
 */
package com.solravan.gamerepurchase.activity;

import android.content.Intent;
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
import com.solravan.gamerepurchase.utils.Urls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CunqiandetailsActivity extends BaseActivity {

    /**
     * Views looked up in initView and read again by commit when the plan is saved.
     */
    private EditText etName, etAmount, etAmountonce;
    private RadioGroup rgZhouqi;
    /**
     * Plan id taken from the "id" extra; commit sends it as the "id" parameter and passes it on to
     * EditplanActivity after a successful save.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cunqiandetails;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("编辑计划");
        id = getIntent().getStringExtra("id");
        etName = (EditText) findViewById(R.id.etName);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etAmountonce = (EditText) findViewById(R.id.etAmountonce);
        rgZhouqi = (RadioGroup) findViewById(R.id.rgZhouqi);
        etName.setText(getIntent().getStringExtra("nameIntent"));
        etAmount.setText(getIntent().getStringExtra("amountIntent"));
        etAmountonce.setText(getIntent().getStringExtra("amountonceIntent"));
        String zhouqi = getIntent().getStringExtra("zhouqiIntent");
        // Checks the radio button whose label equals the zhouqiIntent extra. If no label matches,
        // or the extra is absent (equals(null) is false), no button is checked. If several labels
        // match, the RadioGroup keeps the last one checked.
        for (int i = 0; i < rgZhouqi.getChildCount(); i++) {
            // Every child is cast to RadioButton, so the group in the layout may hold only radio
            // buttons.
            RadioButton rb = (RadioButton) rgZhouqi.getChildAt(i);
            if (rb.getText().toString().equals(zhouqi)) {
                rb.setChecked(true);
            }
        }
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // All three text fields must be non-empty before anything is sent. Only the name is
        // trimmed, both in this test and in the value sent.
        if (etName.getText().toString().trim().equals("") || etAmount.getText().toString().equals("")
                || etAmountonce.getText().toString().equals("")) {
            showToast("请填写信息");
            return;
        }
        // The period value is the label of the checked button, so one button has to be checked
        // when saving.
        RadioButton rb = (RadioButton) findViewById(rgZhouqi.getCheckedRadioButtonId());
        HashMap<String, Object> params = new HashMap<>();
        // Builds the map with the keys id, name, amount, amountonce and zhouqi. encryptionParm
        // then turns it into the request parameters.
        DXEApplication.mInstance().put(params, "id", id);
        DXEApplication.mInstance().put(params, "name", etName.getText().toString().trim());
        DXEApplication.mInstance().put(params, "amount", etAmount.getText().toString());
        DXEApplication.mInstance().put(params, "amountonce", etAmountonce.getText().toString());
        DXEApplication.mInstance().put(params, "zhouqi", rb.getText().toString());
        OkGo.<String>post(Urls.MODIFY).tag(this)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Android's JSONObject.getString turns a numeric 200 into "200", so
                            // both a number and a string code count as success. Any other code
                            // shows the server's "msg" as a toast.
                            if (jsonObject.getString("code").equals("200")) {
                                Intent intent = new Intent();
                                intent.setClass(CunqiandetailsActivity.this, EditplanActivity.class);
                                intent.putExtra("id", id);
                                // Opens EditplanActivity for the same id. finish then takes this
                                // editor off the back stack, so Back does not return to the form.
                                startActivity(intent);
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
