/*
 * Shows the personal page: the stored phone number or a placeholder name, the verification state,
 * and a logout button. initView fetches the full user info with a signed request. It maps
 * renzhengstatus, idcardA and zhizhao to one of three labels and stores the chosen label in
 * renzhengZhuangtai. The verification button reads that label to choose which ShenfenActivity mode
 * to open. Logout clears the stored identity and posts a MyBean event.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.MyBean;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FqypersonalActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.renzheng)
    TextView renzheng;

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_personal;
    }

    /**
     * Holds the label last shown. It starts empty, so a tap before the response arrives, or when
     * no branch matched, opens nothing.
     */
    private String renzhengZhuangtai = "";

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("个人中心");
        // An empty "fqyuid" preference means no one is signed in; otherwise the stored phone is
        // shown as the name.
        if (ShareDataUtils.getString(this, "fqyuid", "").equals("")) {
            name.setText("待君登录");
        } else
            name.setText(ShareDataUtils.getString(this, "phone", ""));

        String timestamp = String.valueOf(System.currentTimeMillis());

        // The request is still sent when signed out, with an empty userid.
        OkGo.<String>post(Urls.ALLINFO).
                params("userid", ShareDataUtils.getString(FqypersonalActivity.this, "fqyuid", "")).
                params("timestemp", timestamp).
                params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SECRET")).
                tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    JSONObject data1 = new JSONObject(data);
                    // org.json returns the text "null" for a JSON null, hence the string
                    // comparisons. Status "0" with idcardA null gives the first label. Status "0"
                    // with idcardA set and zhizhao null gives the second. Status "0" with both set
                    // leaves the label and state unchanged. Any other status gives the third.
                    if (data1.getString("renzhengstatus").equals("0")) {
                        if (data1.getString("idcardA").equals("null")) {
                            renzheng.setTextColor(getResources().getColor(R.color.colorPrimary));
                            renzhengZhuangtai = "去认证";
                            renzheng.setText(renzhengZhuangtai);
                        } else if (!data1.getString("idcardA").equals("null") && data1.getString("zhizhao").equals("null")) {
                            renzheng.setTextColor(getResources().getColor(R.color.renzhengzhong));
                            renzhengZhuangtai = "认证中";
                            renzheng.setText(renzhengZhuangtai);
                        }
                    } else {
                        renzheng.setTextColor(getResources().getColor(R.color.color_999999));
                        renzhengZhuangtai = "已认证";
                        renzheng.setText(renzhengZhuangtai);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first label opens ShenfenActivity with type "1" and the second with type
                // "2"; either way this screen closes behind it. The third label does nothing.
                if (renzhengZhuangtai.equals("去认证")) {
                    Intent intent = new Intent();
                    intent.setClass(FqypersonalActivity.this, ShenfenActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    finish();
                } else if (renzhengZhuangtai.equals("认证中")){
                    Intent intent = new Intent();
                    intent.setClass(FqypersonalActivity.this, ShenfenActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                    finish();
                }

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both stored values are set to empty strings rather than removed, matching the
                // empty-string test in initView; MyBean("1") is then posted before closing.
                ShareDataUtils.setString(FqypersonalActivity.this, "fqyuid", "");
                ShareDataUtils.setString(FqypersonalActivity.this, "phone", "");
                EventBus.getDefault().post(new MyBean("1"));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
