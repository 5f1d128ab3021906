/*
 * Hosts two child pages, JizhangFragment and ZhangdanFragment, in a ViewPager, with a
 * SlidingTabLayout tab strip bound to that pager. Page fragments and tab titles are kept in
 * parallel, indexed by position. The inner adapter supplies the pager with both, and the tab strip
 * reads them from the pager's adapter.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;

import java.util.ArrayList;

public class IndexFragment extends LazyFragment implements ViewPager.OnPageChangeListener {

    private MyPagerAdapter mAdapter;
    private SlidingTabLayout mStl;
    /**
     * Rebuilt on each view creation. Its order decides page order and must line up with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles by page index; index 0 labels the first fragment added below.
     */
    private final String[] mTitles = {"记账", "账单"};
    private Fragment[] mFragmentArrays = new Fragment[2];
    private String[] mTabTitles = new String[2];
    private ViewPager viewPager;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hjj_index);
        viewPager = (ViewPager) findViewById(R.id.tab_viewpager1);
        mFragments = new ArrayList<>();
        mFragments.add(new JizhangFragment());
        mFragments.add(new ZhangdanFragment());
        mStl = (SlidingTabLayout) findViewById(R.id.stl1);
        // Uses the child fragment manager, so the pages belong to this fragment and follow its view.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tab strip takes its page count and titles from the pager's adapter, so the adapter
        // is set on the pager first.
        mStl.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows mFragments, so mTitles needs at least as many entries, or
            // getPageTitle throws ArrayIndexOutOfBoundsException.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance. FragmentPagerAdapter asks for it only when no
            // fragment for that position is already in the child manager.
            return mFragments.get(position);
        }
    }

}
