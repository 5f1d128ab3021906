/*
 * Connects FqymessageActivity's header, clear button and list fields to views found by id under a
 * root view. unbind clears them again and may run only once.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class FqymessageActivity_ViewBinding implements Unbinder {
    private FqymessageActivity target;

    @UiThread
    public FqymessageActivity_ViewBinding(FqymessageActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FqymessageActivity_ViewBinding(FqymessageActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException here, leaving the later
        // fields unset.
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
        target.headerLeftImg = Utils.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
        target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.headerRightImg = Utils.findRequiredViewAsType(source, R.id.header_right_img, "field 'headerRightImg'", ImageView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
        target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.base_header_layout, "field 'baseHeaderLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FqymessageActivity target = this.target;
        // Throws on a second call, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; they read as null
        // afterwards.
        target.ry = null;
        target.headerLeftImg = null;
        target.headerBackBtn = null;
        target.headerTitle = null;
        target.headerRightImg = null;
        target.clear = null;
        target.baseHeaderLayout = null;
    }
}
