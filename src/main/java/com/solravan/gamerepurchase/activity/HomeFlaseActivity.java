/*
 * Hosts three tab fragments in a ViewPager and keeps a bottom NavMenuLayout in step with it both
 * ways: choosing a tab moves the pager, and swiping the pager changes the selected tab. The icon,
 * selected-icon and text arrays are parallel, indexed by tab position, and need as many entries as
 * listFragment. Permission results are handed on to PermissionGen.
 */
package com.solravan.gamerepurchase.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.git.navmenu.NavMenuLayout;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.fragment.FirstflaseFragment;
import com.solravan.gamerepurchase.fragment.SecendflaseFragment;
import com.solravan.gamerepurchase.fragment.ThreeflaseFragment;
import com.solravan.gamerepurchase.utils.BaseUtils;

import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;

public class HomeFlaseActivity extends FragmentActivity {

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    NavMenuLayout mNavMenuLayout;
    ViewPager mViewPager;
    ArrayList<Fragment> listFragment;
    /**
     * Tab selected at startup; 0 picks the first entry of each array and the first fragment.
     */
    int position = 0;
    private int[] iconRes = {
            R.drawable.tab1,
            R.drawable.tab2,
            R.drawable.tab3
    };

    private int[] iconResSelected = {
            R.drawable.tab1_h,
            R.drawable.tab2_h,
            R.drawable.tab3_h
    };

    private String[] textRes = {
            "首页",
            "资讯",
            "我的"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homefalse);
        ButterKnife.bind(this);

        mNavMenuLayout = (NavMenuLayout) findViewById(R.id.nav_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // With only three pages, a limit of 4 keeps every fragment alive instead of destroying the
        // ones off screen.
        mViewPager.setOffscreenPageLimit(4);
        mNavMenuLayout.setIconRes(iconRes)
                .setIconResSelected(iconResSelected)
                .setTextRes(textRes)
                .setIconSize(BaseUtils.dip2px(this, 20.0F), BaseUtils.dip2px(this, 20.0F))
                .setTextColor(getResources().getColor(R.color.color_333333))
                .setTextColorSelected(getResources().getColor(R.color.color_333333))
                .setSelected(position);

        mNavMenuLayout.setOnItemSelectedListener(new NavMenuLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        mNavMenuLayout.setOnItemReSelectedListener(new NavMenuLayout.OnItemReSelectedListener() {
            @Override
            public void onItemReSelected(int position) {

            }
        });
        // Filled before setAdapter below, because MyAdapter reads listFragment in both getCount
        // and getItem.
        listFragment = new ArrayList<>();
        listFragment.add(new FirstflaseFragment());
        listFragment.add(new SecendflaseFragment());
        listFragment.add(new ThreeflaseFragment());

        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Brings the menu highlight into line with the page after a swipe, the reverse of the nav
        // listener above.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mNavMenuLayout.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the fragments created up front, by position. FragmentPagerAdapter calls getItem only
     * when the FragmentManager does not already hold that page's fragment.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes every permission result to PermissionGen, with this activity as the target.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
