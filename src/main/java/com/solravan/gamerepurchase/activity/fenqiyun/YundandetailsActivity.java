/*
 * Shows one waybill's details and lets the user post a status change for it. initView reads the
 * "id" extra, which both requests use. It wires the cancel view to post id with status "1" to the
 * edit endpoint: a reply code of "200" closes the screen, and any other code shows the reply's
 * msg. It then posts id to the details endpoint and fills the text views from the reply's "data"
 * object. Both requests sign MD5 of their own timestamp plus a fixed suffix, and JSON errors are
 * only logged.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YundandetailsActivity extends BaseActivity {

    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.shifadi)
    TextView shifadi;
    @BindView(R.id.mudidi)
    TextView mudidi;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cartype)
    TextView cartype;
    @BindView(R.id.huowutype)
    TextView huowutype;
    @BindView(R.id.huowutiji)
    TextView huowutiji;
    @BindView(R.id.huowuzhongliang)
    TextView huowuzhongliang;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.cancel)
    TextView cancel;

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_yundandetails;
    }

    @Override
    protected void initView() {
        super.initView();

        // Read once here and captured by the click handler and the details request, so both act on
        // the same waybill.
        String id = getIntent().getStringExtra("id");
        setHeaderTitle("详情");



        // Used only by the details request; the click handler builds its own timestamp so its sign
        // matches the moment of the click.
        String timestamp = System.currentTimeMillis() + "";

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String timestamp = System.currentTimeMillis() + "";

                OkGo.<String>post(Urls.YUNDANEDIT)
                        .params("timestemp", timestamp)
                        .params("status", "1")
                        .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SALT"))
                        .params("id", id)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // getString turns a numeric 200 into "200" as well, so either
                                    // form matches.
                                    if (jsonObject.getString("code").equals("200")) {
                                        finish();
                                    } else {
                                        // A reply without "msg" throws here and is only logged, so
                                        // the user sees nothing and the screen stays open.
                                        showToast(jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        });


        OkGo.<String>post(Urls.YUNDANDETAILS)
                .params("timestemp", timestamp)
                .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SALT"))
                .params("id", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String data = jsonObject.getString("data");

                            // "data" is read as text and parsed again, which also works when the
                            // server sends a nested object rather than a string.
                            JSONObject json1 = new JSONObject(data);
                            // Any missing key throws and skips the remaining setText calls, while
                            // fields already set keep their new values.
                            danhao.setText(json1.getString("number"));
                            xingming.setText(json1.getString("name"));
                            dianhua.setText(json1.getString("phone"));
                            shifadi.setText(json1.getString("addrfrom"));
                            mudidi.setText(json1.getString("addrto"));
                            time.setText(json1.getString("sendtime"));
                            cartype.setText(json1.getString("chechang"));
                            huowutype.setText(json1.getString("huowu"));
                            huowutiji.setText(json1.getString("huowutiji"));
                            huowuzhongliang.setText(json1.getString("huowuzhongliang"));
                            beizhu.setText(json1.getString("comments"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors fall back to the base callback, and the views keep the
                        // text they were inflated with.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
