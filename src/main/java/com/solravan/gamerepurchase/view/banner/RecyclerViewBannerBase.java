package com.solravan.gamerepurchase.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the picture carousels; declares the tap callback.
 */
public abstract class RecyclerViewBannerBase extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
