/*
 * Shows a profile tab with a header text, a verification badge and entries for verification,
 * feedback, personal info and about. onCreateViewLazy registers with EventBus, binds views and
 * click handlers, then calls initData. That method fills the header from the stored "fqyuid" and
 * "phone" values and, when logged in, posts to the info endpoint; its "renzhengstatus" picks the
 * badge drawable. Any MyBean event reruns initData on the main thread, so other screens can
 * trigger a refresh. The subscription lasts until onDestroyViewLazy unregisters it.
 */
package com.solravan.gamerepurchase.fragment.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.FankuiActivity;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.AboutActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FqypersonalActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.TequanActivity;
import com.solravan.gamerepurchase.eventbusbean.MyBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FqymyFragment extends LazyFragment {

    private LinearLayout llRenzheng;
    private LinearLayout llfankui;

    private TextView text;

    private ImageView renzheng;
    private LinearLayout aboutus;
    private ImageView ivPerson;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fqy_fg_my);
        // Register here pairs with the unregister in onDestroyViewLazy, so events reach this
        // fragment only while its lazy view exists.
        EventBus.getDefault().register(this);

        llRenzheng = (LinearLayout) findViewById(R.id.llRenzheng);
        llfankui = (LinearLayout) findViewById(R.id.llfankui);
        aboutus = (LinearLayout) findViewById(R.id.aboutus);

        text = (TextView) findViewById(R.id.text);

        renzheng = (ImageView) findViewById(R.id.renzheng);
        ivPerson = (ImageView) findViewById(R.id.ivPerson);

        // Verification and the person icon are gated on a stored "fqyuid"; feedback and about open
        // without login.
        llRenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录跳转登录页面
                if (ShareDataUtils.getString(getActivity(),"fqyuid","").equals("")){
                    Intent intent  = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TequanActivity.class);
                    startActivity(intent);
                }

            }
        });
        llfankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FankuiActivity.class);
                startActivity(intent);
            }
        });

        // Same empty-"fqyuid" login check as llRenzheng, leading to the personal info screen
        // instead.
        ivPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareDataUtils.getString(getActivity(),"fqyuid","").equals("")){
                    Intent intent  = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FqypersonalActivity.class);
                    startActivity(intent);
                }
            }
        });

        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);

            }
        });


        initData();
    }


    /**
     * Rereads login state on each call, so a refresh after login or logout switches the header
     * between placeholder and phone.
     */
    private void initData() {
        if (ShareDataUtils.getString(getActivity(),"fqyuid","").equals("")){
            text.setText("待君登录");
            // GONE removes the badge entirely while logged out; it is made visible again before
            // the request so the old drawable shows until the response arrives.
            renzheng.setVisibility(View.GONE);
        } else {

            renzheng.setVisibility(View.VISIBLE);
            // If "phone" was never stored, the header shows an empty string rather than the
            // placeholder.
            text.setText(ShareDataUtils.getString(getActivity(),"phone",""));
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Signed like the home fragment's requests: the timestamp is sent and also hashed with
            // the fixed suffix into "sign".
            OkGo.<String>post(Urls.ALLINFO)
                    .params("userid", ShareDataUtils.getString(getActivity(), "fqyuid", ""))
                    .params("timestemp", timestamp)
                    .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_KEY"))
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            try {
                                JSONObject object = new JSONObject(json);
                                String jsonString = object.getString("data");
                                JSONObject myobject = new JSONObject(jsonString);

                                String renzhengstatus = myobject.getString("renzhengstatus");
                                // "0" sets the unverified icon; any other value sets the verified
                                // one, both as background rather than image source.
                                if (renzhengstatus.equals("0")) {
                                    renzheng.setBackgroundResource(R.drawable.icon_weirenzheng);
                                } else {
                                    renzheng.setBackgroundResource(R.drawable.icon_yirenzheng);
                                }

                            } catch (JSONException e) {
                                // On a bad body the badge keeps whatever drawable it had before.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * The MyBean payload is ignored; any posted MyBean causes a refresh, and MAIN mode runs it on
     * the UI thread so the view updates are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MyBean myBean) {
        // 更新数据
        initData();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unregistering when the lazy view is destroyed stops events from calling initData on
        // views that no longer exist.
        EventBus.getDefault().unregister(this);
    }
}
