// Replacement for FlycoTabLayout's SlidingTabLayout, written for this project's callers: one text
// tab per ViewPager page, a tap selects the page, the current tab is drawn bold and dark.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        tabs.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // A missing adapter just gives no tabs here. The library throws IllegalStateException when
        // the ViewPager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // padding in dp, so the labels keep their room at every density
            float density = getResources().getDisplayMetrics().density;
            tab.setPadding((int) (15 * density), (int) (6 * density), (int) (15 * density), (int) (6 * density));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    mark(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(vp.getCurrentItem());
    }

    public int getCurrentTab() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    private void mark(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? 0xFF333333 : 0xFF999999);
            tab.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
