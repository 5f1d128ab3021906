/*
 * Wraps a view inflated from a layout resource as an indicator slide bar, placed at the bottom
 * unless another gravity is given. The size declared in the layout is kept; a non-positive size is
 * replaced by the tab's size. Scrolling changes nothing.
 */
package com.solravan.gamerepurchase.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 一个view
 *
 */
public class LayoutBar implements ScrollBar {
    protected Context context;
    protected View view;
    protected Gravity gravity;
    protected int width;
    protected int height;
    protected int layoutId;
    private ViewGroup.LayoutParams layoutParams;

    public LayoutBar(Context context, int layoutId) {
        this(context, layoutId, Gravity.BOTTOM);
    }

    public LayoutBar(Context context, int layoutId, Gravity gravity) {
        this.context = context;
        this.layoutId = layoutId;
        // Inflating against a throwaway LinearLayout without attaching keeps the root's XML width
        // and height as layout params; with no parent those params would be null and the next
        // lines would fail.
        view = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        layoutParams = view.getLayoutParams();
        height = view.getLayoutParams().height;
        width = view.getLayoutParams().width;
        this.gravity = gravity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        // A declared 0, match_parent (-1) or wrap_content (-2) defers to the tab. Its size is
        // returned and written into the view's params on every call, since the field stays
        // unchanged.
        if (height <= 0) {
            layoutParams.height = tabHeight;
            return tabHeight;
        }
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        if (width <= 0) {
            layoutParams.width = tabWidth;
            return tabWidth;
        }
        return width;
    }

    @Override
    public View getSlideView() {
        return view;
    }

}
