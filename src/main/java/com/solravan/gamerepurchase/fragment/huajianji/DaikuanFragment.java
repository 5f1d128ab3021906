/*
 * Builds the loan home screen: a banner carousel and a scrolling notice line above five tabbed
 * list pages. The notice line and the carousel are both filled from one INDEXCONF POST, and the
 * pages sit in a ViewPager bound to a SlidingTabLayout. onCreateViewLazy sets the layout, finds
 * the banner and ticker views, and calls initView to build the pages before it sends the request.
 * The callback parses "gonggao" into the ticker and "banner" into two parallel lists that drive
 * the carousel. A banner tap needs a stored "hjjuid"; without one the login screen opens instead
 * of the banner's page.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.view.AutoScrollTextView;
import com.solravan.gamerepurchase.view.banner.RecyclerViewBannerBase;
import com.solravan.gamerepurchase.view.banner.RecyclerViewBannerNormal;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created fragment that registers itself as the pager's page-change listener in initView.
 */
public class DaikuanFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    private RecyclerViewBannerNormal recycler;
    /**
     * Parallel to listBannerBean: index i in both lists describes the same banner, so the click
     * handler can look up by carousel position.
     */
    private List<String> listBanner = new ArrayList<>();
    private List<BannerBean> listBannerBean = new ArrayList<>();

    private AutoScrollTextView autoScrollTextView;

    /**
     * Notice strings from "gonggao", appended in response order and handed to the scrolling text
     * view.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ViewPager viewPager;
    private SlidingTabLayout mStl;
    /**
     * Tab pages in display order; index i here pairs with mTitles[i] for the tab label.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Five labels, one for each page initView adds to mFragments. getPageTitle indexes this array
     * by page position, so the two must keep the same length and order.
     */
    private final String[] mTitles = {
            "新口子", "通过率高", "5000以内", "5000-2万", "2万以上"
    };
    private Fragment[] mFragmentArrays = new Fragment[2];
    private String[] mTabTitles = new String[2];

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_daikuan);
        // Fresh lists on each view creation, so a recreated view does not append to items from an
        // earlier response.
        listBanner = new ArrayList<>();
        listBannerBean = new ArrayList<>();
        titleList = new ArrayList<>();
        recycler = (RecyclerViewBannerNormal) findViewById(R.id.recycler);
        autoScrollTextView = (AutoScrollTextView) findViewById(R.id.autoTv);
        initView();
        // The config request sends no fields of its own; the empty map still passes through
        // encryptionParm.
        Map<String, Object> params = new HashMap<>();
        // Sent asynchronously and tagged with this fragment. The parsing below runs in onSuccess,
        // after initView has already set up the tabs.
        OkGo.<String>post(Urls.INDEXCONF)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {

                            // The body is expected as {"data": {...}}. Fetching with getString and
                            // parsing again accepts data whether it is a nested object or an
                            // encoded JSON string, because Android's getString turns non-string
                            // values into text.
                            String data = new JSONObject(json).getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            // A missing key or bad value throws JSONException and parsing stops
                            // there. For example, if "gonggao" parses but "banner" fails, the
                            // ticker is already running and the carousel stays unset.
                            String gonggao = jsonObject1.getString("gonggao");

                            JSONArray jsonArray2 = new JSONArray(gonggao);
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                titleList.add((String) jsonArray2.get(i));
                            }
                            autoScrollTextView.setTextList(titleList);
                            autoScrollTextView.startAutoScroll();

                            String banner = jsonObject1.getString("banner");
                            JSONArray jsonArray = new JSONArray(banner);
                            // With an empty banner array the carousel is never initialised and no
                            // click listener is set.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                    BannerBean bannerBean = new BannerBean();
                                    bannerBean.id = jsonObject2.getString("id");
                                    bannerBean.title = jsonObject2.getString("title");
                                    bannerBean.redirect_url = jsonObject2.getString("redirect_url");
                                    bannerBean.img_url = jsonObject2.getString("img_url");
                                    // Must be added in step with listBannerBean so image position and
                                    // bean position agree.
                                    listBanner.add(jsonObject2.getString("img_url"));
                                    listBannerBean.add(bannerBean);
                                }
                                // The listener reads listBannerBean at tap time by carousel
                                // position; a tap on the third image reads index 2 for id, link
                                // and title.
                                recycler.initBannerImageView(listBanner, new RecyclerViewBannerBase.OnBannerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Not logged in: go to login first
                                        if (ShareDataUtils.getString(getActivity(), "hjjuid", "").equals("")) {

                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            // Records the click through ShareDataUtils, then logs
                                            // an analytics event whose event id is the banner id.
                                            ShareDataUtils.clickProduct(getActivity(), listBannerBean.get(position).id);
                                            MobclickAgent.onEvent(getActivity(), listBannerBean.get(position).id);
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), NewwebviewAcitivity.class);
                                            // The web page screen gets the banner's redirect_url
                                            // and title as its "url" and "title" extras.
                                            intent.putExtra("url", listBannerBean.get(position).redirect_url);
                                            intent.putExtra("title", listBannerBean.get(position).title);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Pages come straight from mFragments, which initView fills afresh each time the view is made.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from the fixed mTitles array, not from the fragments, so a page added to
            // mFragments also needs a title here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Builds the five list pages in tab order, connects them to the pager through MyPagerAdapter,
     * then binds the tab strip to the pager.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.tab_viewpager);
        // A new list on each call, so pages from an earlier view are not kept. The adapter reads
        // this field, so it is filled before setAdapter.
        mFragments = new ArrayList<>();
        mFragments.add(new Daikuanlist1Fragment());
        mFragments.add(new Daikuanlist2Fragment());
        mFragments.add(new Daikuanlist3Fragment());
        mFragments.add(new Daikuanlist4Fragment());
        mFragments.add(new Daikuanlist5Fragment());

        mStl = (SlidingTabLayout) findViewById(R.id.stl);
        // Uses the child fragment manager, so the pages belong to this fragment and follow its view.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tab strip takes its tabs from the pager's adapter, so this call comes after
        // setAdapter.
        mStl.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * All three page-change callbacks are empty, so registering in initView adds no behaviour on
     * swipes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
