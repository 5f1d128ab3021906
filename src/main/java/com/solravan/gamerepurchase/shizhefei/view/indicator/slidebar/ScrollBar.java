package com.solravan.gamerepurchase.shizhefei.view.indicator.slidebar;

import android.view.View;

/**
 * This is the slide block drawn by an indicator. The size getters receive the tab's size so an
 * implementation can fall back to it. The returned view is placed according to getGravity().
 */
public interface ScrollBar {

    /**
     * 触摸指示器的时候，通知indicator的状态
     *
     * @param position             the position
     * @param positionOffset       the positionOffset
     * @param positionOffsetPixels the positionOffsetPixels
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 返回Gravity
     *
     * @return
     * @see Gravity
     */
    Gravity getGravity();

    /**
     * 返回滑动块的高度
     *
     * @param tabHeight tab的高度
     * @return
     */
    int getHeight(int tabHeight);

    /**
     * 返回滑动块的宽度
     *
     * @param tabWidth tab的宽度
     * @return
     */
    int getWidth(int tabWidth);

    /**
     * 返回滑动块view
     *
     * @return
     */
    View getSlideView();

    /**
     * 布局的位置
     */
    enum Gravity {
        TOP, TOP_FLOAT,

        BOTTOM, BOTTOM_FLOAT,

        CENTENT, CENTENT_BACKGROUND
    }
}
