/*
 * Shows one ledger entry fetched by id and lets the user edit or delete it. initView reads the id
 * extra, wires the commit button, and posts the id to the details endpoint. The response fills the
 * views and also caches the raw values in fields. The commit handler forwards those cached values
 * to ShouruorZhichuActivity2, so it works only once the response has arrived. The header's right
 * button posts the same id to the delete endpoint and, on success, broadcasts refresh events
 * before closing.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.IndexRefreshBean;
import com.solravan.gamerepurchase.eventbusbean.ZhangdanRefreshBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhangdanDetailsActivity extends BaseActivity {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.beizhu)
    TextView beizhu;
    /**
     * Cached copies of the entry as the server returned it. They stay null until the details
     * request succeeds and are read only by the commit handler.
     */
    private String amount;
    private String category;
    private String comments;
    private String day;
    private String moneytype;
    private String iconstring;
    private String id;
    @BindView(R.id.commit)
    TextView commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhangdandetails;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("详情");
        toggleHeaderRightBtn(true);
        // The same id string is sent by both the details and the delete requests and is handed on
        // to the edit screen.
        id = getIntent().getStringExtra("id");
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (category == null) return; // the details have not come yet
                Intent intent = new Intent();
                intent.setClass(ZhangdanDetailsActivity.this, ShouruorZhichuActivity2.class);
                // The flag is "1" only when category equals this literal exactly; any other
                // category sends "0".
                if (category.equals("其他"))
                    intent.putExtra("isQita", "1");
                else intent.putExtra("isQita", "0");
                intent.putExtra("zhifuleixing", moneytype);
                intent.putExtra("type", category);
                intent.putExtra("amount", amount);
                intent.putExtra("day", day);
                intent.putExtra("comments", comments);
                intent.putExtra("iconstring", iconstring);
                intent.putExtra("id", id);
                // This screen finishes after launching the editor, so going back from the editor
                // skips it.
                startActivity(intent);
                finish();

            }
        });


        Map<String, Object> params = new HashMap<String, Object>();
        // The id goes through the application's put helper, and the whole map goes through
        // encryptionParm before posting, the same as in the delete request below.
        DXEApplication.mInstance().put(params, "id", id);
        OkGo.<String>post(Urls.DETAILS)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The payload is read as a string under "data" and then parsed again as its
                    // own object. A missing key or an unparsable body throws JSONException, which
                    // is only printed, leaving the views blank and category null.
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    // A moneytype of exactly "1" gets the moneyzheng color; every other value gets
                    // color_333333.
                    if (jsonObject1.getString("moneytype").equals("1")) {
                        money.setTextColor(getResources().getColor(R.color.moneyzheng));
                    } else {
                        money.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                    money.setText(jsonObject1.getString("amount"));
                    title.setText(jsonObject1.getString("category"));
                    time.setText(jsonObject1.getString("day"));
                    beizhu.setText(jsonObject1.getString("comments"));

                    // Fields are assigned in this order, so if a later key such as "icon" is
                    // missing, category is already set and the commit button will forward a null
                    // icon string.
                    amount = jsonObject1.getString("amount");
                    category = jsonObject1.getString("category");
                    comments = jsonObject1.getString("comments");
                    day = jsonObject1.getString("day");
                    moneytype = jsonObject1.getString("moneytype");
                    iconstring = jsonObject1.getString("icon");
                    // Glide loads the icon URL asynchronously into the image view, tied to this
                    // activity's lifecycle.
                    Glide.with(ZhangdanDetailsActivity.this).load(jsonObject1.getString("icon")).into(icon);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onHeaderRightClicked() {
        // Runs the base class handling first, then asks the server to delete the entry with the
        // current id.
        super.onHeaderRightClicked();
        Map<String, Object> params = new HashMap<String, Object>();
        DXEApplication.mInstance().put(params, "id", id);
        OkGo.<String>post(Urls.DELETEZHANGDAN)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    // Only a code of exactly "200" counts as success: both refresh events carry
                    // "1", the server message is toasted, and the screen closes. Any other code
                    // just toasts the message and leaves the screen open.
                    if (jsonObject1.getString("code").equals("200")) {
                        EventBus.getDefault().post(new IndexRefreshBean("1"));
                        EventBus.getDefault().post(new ZhangdanRefreshBean("1"));
                        showToast(jsonObject1.getString("msg"));
                        finish();
                    } else {
                        showToast(jsonObject1.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);

    }
}
