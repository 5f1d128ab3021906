/*
 * Lists the signed-in user's messages and lets the user clear them. On start it posts the stored
 * user id, a millisecond timestamp and an MD5 sign to the message list endpoint. It turns each
 * array entry into a MessageBean and shows the entries in the RecyclerView. The clear button sends
 * the same kind of signed request to the clear endpoint and closes the screen when the server
 * reports success. The header comes from the bound views instead of BaseActivity's own header.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.MessagesAdapter;
import com.solravan.gamerepurchase.rv.bean.MessageBean;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FqymessageActivity extends BaseActivity {
    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_back_btn)
    RelativeLayout headerBackBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_img)
    ImageView headerRightImg;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.base_header_layout)
    RelativeLayout baseHeaderLayout;
    @BindView(R.id.ry)
    RecyclerView ry;
    /**
     * Filled only by the list response and handed to the adapter; entries are appended and never
     * cleared.
     */
    List<MessageBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_message;
    }

    @Override
    protected void initView() {
        super.initView();
        // Turns off BaseActivity's header, so back navigation relies on headerBackBtn below.
        toggleBaseHeader(false);
        headerBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh timestamp is taken on each click. The same string goes out as
                // "timestemp" and inside the signed text, so the two always match.
                String timestamp = String.valueOf(System.currentTimeMillis());

                // sign = MD5 of the timestamp followed by the shared secret
                OkGo.<String>post(Urls.CLEARMESSAGE)
                        .params("userid", ShareDataUtils.getString(FqymessageActivity.this, "fqyuid", "")).params("timestemp", timestamp)
                        .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SECRET"))
                        .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code "200" closes the screen; any other code, or a parse
                            // failure, leaves the list on display unchanged.
                            if (jsonObject.getString("code").equals("200")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // This timestamp is separate from the one in the clear handler, so each request carries
        // its own signature.
        String timestamp = String.valueOf(System.currentTimeMillis());
        OkGo.<String>post(Urls.MESSAGELIST)
                .params("userid", ShareDataUtils.getString(FqymessageActivity.this, "fqyuid", ""))
                .params("timestemp", timestamp)
                .params("sign", BaseUtils.getMD5(timestamp + "YOUR_SIGN_SECRET"))
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(data);
                    // With an empty array no adapter or layout manager is attached, so the
                    // RecyclerView shows nothing.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element must be an object with title, content and createon. A
                            // missing key throws and abandons the whole list, since the adapter is
                            // set only after the loop.
                            JSONObject data1 = (JSONObject) jsonArray.get(i);
                            MessageBean messageBean = new MessageBean();
                            messageBean.title = data1.getString("title");
                            messageBean.text = data1.getString("content");
                            messageBean.time = data1.getString("createon");
                            list.add(messageBean);
                        }

                        // The click listener is empty, so tapping a message has no effect.
                        MessagesAdapter messagesAdapter = new MessagesAdapter(FqymessageActivity.this, list, new RvListener() {
                            @Override
                            public void onItemClick(int id, int position) {

                            }
                        });
                        // The layout manager and adapter are attached together, only after every
                        // entry has been parsed.
                        ry.setLayoutManager(new LinearLayoutManager(FqymessageActivity.this));
                        ry.setAdapter(messagesAdapter);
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
        ButterKnife.bind(this);
    }
}
