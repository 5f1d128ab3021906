/*
 * Shows a fixed help list of three question-and-answer entries in a vertical RecyclerView, with a
 * back control that closes the screen. It extends Activity directly rather than BaseActivity, so
 * it sets its own content view before binding.
 */
package com.solravan.gamerepurchase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.HelpAdapter;
import com.solravan.gamerepurchase.rv.bean.HelpBean;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends Activity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.rv_secendflase)
    RecyclerView rvSecendflase;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must follow setContentView, because binding looks up back and rvSecendflase in that
        // layout; otherwise the back listener below would hit a null field.
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        // Entries appear in the order they are added. Each HelpBean gets its title and text by
        // direct assignment to its fields.
        List<HelpBean> list = new ArrayList<>();
        HelpBean testbean1 = new HelpBean();
        testbean1.title = "多久可以收到帐号回购款?";
        testbean1.text = "我们会在用户确定下单，帐号验收通过后结算给用户。";
        list.add(testbean1);
        HelpBean testbean11 = new HelpBean();
        testbean11.title = "帐号信息填写";
        testbean11.text = "请如实填写帐号的信息，以方便评估";
        list.add(testbean11);
        HelpBean testbean12 = new HelpBean();
        testbean12.title = "帐号安全问题";
        testbean12.text = "游戏帐号回购是国内专业的游戏帐号回收平台，请用户放心。";
        list.add(testbean12);

        // The RvListener's onItemClick has an empty body, so tapping a row triggers nothing from
        // this screen.
        HelpAdapter normalAdapter = new HelpAdapter(HelpActivity.this, list, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {

            }
        });
        // LinearLayoutManager built with only a context lays the rows out as a vertical list.
        rvSecendflase.setLayoutManager(new LinearLayoutManager(HelpActivity.this));
        rvSecendflase.setAdapter(normalAdapter);
    }
}
