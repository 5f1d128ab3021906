/*
 * Wires YundandetailsActivity's twelve TextView fields to views found by id under a root view, and
 * sets them all back to null on unbind. Lookups run in field order, and the first missing or
 * mistyped view throws, stopping the rest.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class YundandetailsActivity_ViewBinding implements Unbinder {
  private YundandetailsActivity target;

  @UiThread
  public YundandetailsActivity_ViewBinding(YundandetailsActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YundandetailsActivity_ViewBinding(YundandetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not found or the view is
    // not a TextView.
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.shifadi = Utils.findRequiredViewAsType(source, R.id.shifadi, "field 'shifadi'", TextView.class);
    target.mudidi = Utils.findRequiredViewAsType(source, R.id.mudidi, "field 'mudidi'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cartype = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'cartype'", TextView.class);
    target.huowutype = Utils.findRequiredViewAsType(source, R.id.huowutype, "field 'huowutype'", TextView.class);
    target.huowutiji = Utils.findRequiredViewAsType(source, R.id.huowutiji, "field 'huowutiji'", TextView.class);
    target.huowuzhongliang = Utils.findRequiredViewAsType(source, R.id.huowuzhongliang, "field 'huowuzhongliang'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YundandetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the activity lets go of this
    // binding.
    target.danhao = null;
    target.xingming = null;
    target.dianhua = null;
    target.shifadi = null;
    target.mudidi = null;
    target.time = null;
    target.cartype = null;
    target.huowutype = null;
    target.huowutiji = null;
    target.huowuzhongliang = null;
    target.beizhu = null;
    target.cancel = null;
  }
}
