/*
 * Supplies a shared screen shell for activities: onCreate sets the common base layout with a
 * header bar, error panel and content frame, inflates the subclass's layout into that frame, binds
 * its views, then runs the initView, initListener and initData hooks in that order. The header,
 * error-panel and retry helpers act on views looked up once in onCreate, so they can only be used
 * from the hooks onward. Back presses and the header's left image both go to onHeaderLeftClicked,
 * which closes the screen unless overridden. A connectivity receiver registered in onCreate and
 * unregistered in onDestroy toasts when no usable network is active, and onResume/onPause report
 * to MobclickAgent.
 */
package com.solravan.gamerepurchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    private RelativeLayout mLayoutHeadView;
    private FrameLayout mFraLayoutContent, mBaseHeader;
    private RelativeLayout mErrorLayout, header_back_btn;
    private LinearLayout mBaseSearchHeader;
    private RelativeLayout mBaseLayout;
    Unbinder unbinder;
    private TextView mRetryBtn;
    private TextView mRetryTitle;
    private Toast mToast;
    private TextView mHeaderTitle;
    private ImageView mHeaderLeftImg;
    private ImageView mHeaderRightImg;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Returns the layout inflated into the content frame; -1 means the screen has no body layout
     * of its own. It is called twice in onCreate, so it should return the same value each time.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mBaseLayout = (RelativeLayout) findViewById(R.id.relLayoutBase);
        mFraLayoutContent = (FrameLayout) findViewById(R.id.fraLayoutContent);
        mBaseHeader = (FrameLayout) findViewById(R.id.base_header);
        mLayoutHeadView = (RelativeLayout) findViewById(R.id.base_header_layout);
        header_back_btn = (RelativeLayout) findViewById(R.id.header_back_btn);
        mHeaderLeftImg = (ImageView) findViewById(R.id.header_left_img);
        mHeaderTitle = (TextView) findViewById(R.id.header_title);
        mHeaderRightImg = (ImageView) findViewById(R.id.header_right_img);
        mErrorLayout = (RelativeLayout) findViewById(R.id.base_error_layout);
        mRetryTitle = (TextView) findViewById(R.id.base_retry_title);

        // Inflating with attachToRoot true places the subclass layout under the shared header; the
        // -1 check lets a subclass show only the base shell.
        if (getLayoutId() != -1)
            LayoutInflater.from(this).inflate(getLayoutId(), mFraLayoutContent, true);

        // Binding is scoped to the content frame, so @BindView fields resolve only views inside
        // the subclass layout; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this , mFraLayoutContent);
        // The hooks run here, inside super.onCreate, so a subclass's own statements after
        // super.onCreate execute only after its initView, initListener and initData have finished.
        initView();
        initListener();
        initData();

        mHeaderLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置头部左边按钮的监听
                onHeaderLeftClicked();
            }
        });

        mHeaderRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置头部右边按钮的监听
                onHeaderRightClicked();
            }
        });

        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    //设置重试按钮和文案
    protected void setRetryText(String title) {
        // A null or empty title keeps the layout's default retry text.
        if (!TextUtils.isEmpty(title)) {
            mRetryTitle.setText(title);
        }
    }

    /**
     * Hides the whole base_header frame with GONE, freeing its space for content; headerVisible
     * does the same to the inner header layout only.
     */
    public void toggleBaseHeader(boolean visible) {
        if (visible) {
            mBaseHeader.setVisibility(View.VISIBLE);
        } else {
            mBaseHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a resolved ARGB color, not a resource id; getResColor converts an id. Only the inner
     * header layout is colored, not the outer frame.
     */
    public void setHeaderColor(int color) {
        mLayoutHeadView.setBackgroundColor(color);
    }

    public void setHeaderTitle(int resId) {
        mHeaderTitle.setText(getString(resId));
    }

    public void setHeaderTitle(String string) {
        mHeaderTitle.setText(string);
    }

    //头部右边按钮不可用时隐藏按钮
    protected void toggleHeaderRightBtn(boolean visible) {
        if (visible) {
            mHeaderRightImg.setVisibility(View.VISIBLE);
        } else {
            mHeaderRightImg.setVisibility(View.GONE);
        }
    }

    //头部左边按钮不可用时隐藏按钮
    protected void headerBackBtn(boolean visible) {
        if (visible) {
            header_back_btn.setVisibility(View.VISIBLE);
        } else {
            header_back_btn.setVisibility(View.GONE);
        }
    }

    //头部左边按钮点击，默认返回
    protected void onHeaderLeftClicked() {
        // The default left-button action closes the screen; because onBackPressed also calls this
        // method, an override changes both the header button and the system back key.
        finish();
    }

    //右边按钮监听
    protected void onHeaderRightClicked() {
    }

    //头部搜索框点击
    protected void onSearchHeaderClicked() {
    }

    @Override
    public void onBackPressed() {
        // Bypasses the framework's default back handling, so whatever onHeaderLeftClicked does is
        // all that back does.
        onHeaderLeftClicked();
    }

    protected void toggleErrorLayout(boolean visible) {
        if (visible) {
            mErrorLayout.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部显示与隐藏
     *
     * @param visible
     */
    protected void headerVisible(boolean visible) {
        if (visible) {
            mLayoutHeadView.setVisibility(View.VISIBLE);
        } else {
            mLayoutHeadView.setVisibility(View.GONE);
        }
    }

    protected void setHeaderLeftImg(int res) {
        mHeaderLeftImg.setImageResource(res);
    }

    protected void setHeaderRightImg(int res) {
        mHeaderRightImg.setImageResource(res);
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void jumpActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    public void jumpActivity(Class<?> cls) {
        jumpActivity(cls, null);
    }

    public void jumpActivityClearTask(Class<?> cls){
        Intent intent = new Intent(this, cls);
        // CLEAR_TASK only takes effect together with NEW_TASK; it removes every activity in the
        // current task, so the target becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void initView() {

    }

    protected void initData() {

    }


    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onRetryBtnClick() {

    }

    protected void onLeftBtnClick() {

    }

    /**
     * 显示Toast
     * @param tips
     */
    protected void showToast(String tips) {
        // A single Toast is created lazily and reused, so a new message replaces the text of the
        // one on screen instead of queuing behind it; every message uses LENGTH_LONG.
        if (mToast == null) {
            mToast = Toast.makeText(this, tips, Toast.LENGTH_LONG);
        } else {
            mToast.setText(tips);
        }
        mToast.show();
    }

    /**
     * 显示Toast
     * @param stipsResID
     */
    protected void showToast(int stipsResID) {
        String msg = getResources().getString(stipsResID);
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate and drops the receiver;
        // unregisterReceiver throws for an instance that was never registered, so this relies on
        // onCreate having completed.
        unbinder.unbind();
        unregisterReceiver(networkChangeReceiver);
    }

    protected int getResColor(@ColorRes int resId) {
        int color = 0;
        // Context.getColor exists from API 23 (M) onward; older devices fall back to
        // Resources.getColor. The initial 0 is always overwritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = getColor(resId);
        } else {
            color = getResources().getColor(resId);
        }
        return color;
    }

    /**
     * An inner, non-static receiver, so it can call the activity's getSystemService; it only warns
     * and does not change the layout or retry anything.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network getActiveNetworkInfo yields null; both that and an active but
            // unavailable network produce the short toast.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
