/*
 * Looks up seven views of IconActivity by id, writes them into its package-visible fields and
 * nulls them all on unbind. The one-argument constructor uses the window decor view as root, so
 * the content layout must already be set when it runs.
 */
package com.solravan.gamerepurchase.activity;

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

public class IconActivity_ViewBinding implements Unbinder {
  private IconActivity target;

  @UiThread
  public IconActivity_ViewBinding(IconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconActivity_ViewBinding(IconActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given class, so a layout change surfaces here at bind time.
    target.shouru = Utils.findRequiredViewAsType(source, R.id.shouru, "field 'shouru'", TextView.class);
    target.zhichu = Utils.findRequiredViewAsType(source, R.id.zhichu, "field 'zhichu'", TextView.class);
    target.ryShouru = Utils.findRequiredViewAsType(source, R.id.ryShouru, "field 'ryShouru'", RecyclerView.class);
    target.ryZhichu = Utils.findRequiredViewAsType(source, R.id.ryZhichu, "field 'ryZhichu'", RecyclerView.class);
    target.headerLeftImg = Utils.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", RelativeLayout.class);
    target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.base_header_layout, "field 'baseHeaderLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouru = null;
    target.zhichu = null;
    target.ryShouru = null;
    target.ryZhichu = null;
    target.headerLeftImg = null;
    target.headerBackBtn = null;
    target.baseHeaderLayout = null;
  }
}
