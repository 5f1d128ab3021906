/*
 * Connects each view field of GeshuiActivity to the view with the matching id, and sets those
 * fields back to null on unbind. Utils.findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has a different type.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class GeshuiActivity_ViewBinding implements Unbinder {
  private GeshuiActivity target;

  @UiThread
  public GeshuiActivity_ViewBinding(GeshuiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeshuiActivity_ViewBinding(GeshuiActivity target, View source) {
    this.target = target;

    target.shuihou = Utils.findRequiredViewAsType(source, R.id.shuihou, "field 'shuihou'", TextView.class);
    target.shuiqian = Utils.findRequiredViewAsType(source, R.id.shuiqian, "field 'shuiqian'", TextView.class);
    target.tvGongzi = Utils.findRequiredViewAsType(source, R.id.tvGongzi, "field 'tvGongzi'", TextView.class);
    target.etGongzi = Utils.findRequiredViewAsType(source, R.id.etGongzi, "field 'etGongzi'", EditText.class);
    target.etWuxianyijin = Utils.findRequiredViewAsType(source, R.id.etWuxianyijin, "field 'etWuxianyijin'", EditText.class);
    target.qizhengdian = Utils.findRequiredViewAsType(source, R.id.qizhengdian, "field 'qizhengdian'", TextView.class);
    target.rlQizhengdian = Utils.findRequiredViewAsType(source, R.id.rlQizhengdian, "field 'rlQizhengdian'", RelativeLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeshuiActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuihou = null;
    target.shuiqian = null;
    target.tvGongzi = null;
    target.etGongzi = null;
    target.etWuxianyijin = null;
    target.qizhengdian = null;
    target.rlQizhengdian = null;
    target.commit = null;
  }
}
