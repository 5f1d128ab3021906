/*
 * The launcher: hosts the pages that no activity holds, as HomeFlaseActivity does (a NavMenuLayout
 * over a ViewPager with a FragmentPagerAdapter), all eight kept alive. The "more" controls of
 * TrueoneFragment post MessageEvent, which shows TruetwoFragment's page. Permission results are
 * handed on to PermissionGen.
 */
package com.solravan.gamerepurchase.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.git.navmenu.NavMenuLayout;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.fragment.TrueoneFragment;
import com.solravan.gamerepurchase.fragment.TruethreeFragment;
import com.solravan.gamerepurchase.fragment.TruetwoFragment;
import com.solravan.gamerepurchase.fragment.fenqiyun.FenqiyunIndexFragment;
import com.solravan.gamerepurchase.fragment.fenqiyun.FqymyFragment;
import com.solravan.gamerepurchase.fragment.huajianji.DaikuanFragment;
import com.solravan.gamerepurchase.fragment.huajianji.FindFragment;
import com.solravan.gamerepurchase.fragment.huajianji.IndexFragment;
import com.solravan.gamerepurchase.rv.bean.MessageEvent;
import com.solravan.gamerepurchase.utils.BaseUtils;

import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The icon, selected-icon and text arrays and listFragment all hold eight entries, aligned by
 * index: tab i of the bar shows page i of the pager.
 */
public class MainActivity extends FragmentActivity {

    NavMenuLayout mNavMenuLayout;
    ViewPager mViewPager;
    ArrayList<Fragment> listFragment = new ArrayList<>();

    /**
     * The tab1 to tab3 icons repeat in turn; changing an entry here also needs the same index in
     * textRes and listFragment changed.
     */
    private int[] iconRes = {R.drawable.tab1, R.drawable.tab2, R.drawable.tab3, R.drawable.tab1,
            R.drawable.tab2, R.drawable.tab3, R.drawable.tab1, R.drawable.tab2};
    private int[] iconResSelected = {R.drawable.tab1_h, R.drawable.tab2_h, R.drawable.tab3_h,
            R.drawable.tab1_h, R.drawable.tab2_h, R.drawable.tab3_h, R.drawable.tab1_h, R.drawable.tab2_h};
    private String[] textRes = {"首页", "产品", "足迹", "运单", "我的", "记账", "发现", "贷款"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered before any page can post, and unregistered in onDestroy; messageEventBus only
        // receives events while registered.
        EventBus.getDefault().register(this);
        mNavMenuLayout = (NavMenuLayout) findViewById(R.id.nav_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 8 pages on each side of the current one covers all eight pages, so none is
        // destroyed and recreated while swiping.
        mViewPager.setOffscreenPageLimit(8);
        // setSelected(0) matches the pager's initial item 0, so the bar and the page agree at
        // start.
        mNavMenuLayout.setIconRes(iconRes)
                .setIconResSelected(iconResSelected)
                .setTextRes(textRes)
                .setIconSize(BaseUtils.dip2px(this, 20.0F), BaseUtils.dip2px(this, 20.0F))
                .setTextColor(getResources().getColor(R.color.color_333333))
                .setTextColorSelected(getResources().getColor(R.color.colorPrimary))
                .setSelected(0);
        // Together with the page-change listener below, this keeps bar and pager in step both
        // ways: a tap sets the page, and a swipe selects the tab with the same index.
        mNavMenuLayout.setOnItemSelectedListener(new NavMenuLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        listFragment.add(new TrueoneFragment());
        listFragment.add(new TruetwoFragment());
        listFragment.add(new TruethreeFragment());
        listFragment.add(new FenqiyunIndexFragment());
        listFragment.add(new FqymyFragment());
        listFragment.add(new IndexFragment());
        listFragment.add(new FindFragment());
        listFragment.add(new DaikuanFragment());
        // getItem returns the instance already built in listFragment rather than creating a new
        // one; FragmentPagerAdapter asks for it only when the fragment manager does not already
        // hold that page.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragment.get(position);
            }

            @Override
            public int getCount() {
                return listFragment.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mNavMenuLayout.setSelected(position);
            }
        });
    }

    /**
     * TrueoneFragment's "more" controls: show the product list page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Index 1 is the TruetwoFragment entry in listFragment; if that list is reordered, this
        // index must follow.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards each result so PermissionGen receives the outcome of the requests made through
        // it.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering MessageEvent to a destroyed activity and
        // from keeping a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
