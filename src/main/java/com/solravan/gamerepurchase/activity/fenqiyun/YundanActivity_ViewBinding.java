/*
 * Wires YundanActivity's four view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class YundanActivity_ViewBinding implements Unbinder {
  private YundanActivity target;

  @UiThread
  public YundanActivity_ViewBinding(YundanActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YundanActivity_ViewBinding(YundanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested type,
    // naming the field in the message.
    target.shouru = Utils.findRequiredViewAsType(source, R.id.shouru, "field 'shouru'", TextView.class);
    target.zhichu = Utils.findRequiredViewAsType(source, R.id.zhichu, "field 'zhichu'", TextView.class);
    target.ry1 = Utils.findRequiredViewAsType(source, R.id.ry1, "field 'ry1'", RecyclerView.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.llBlank, "field 'llBlank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YundanActivity target = this.target;
    // target is nulled before the fields, so a second unbind call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouru = null;
    target.zhichu = null;
    target.ry1 = null;
    target.llBlank = null;
  }
}
