/*
 * Binds the name, exit and renzheng text views of FqypersonalActivity from a source view. The
 * one-argument constructor takes the window's decor view, so the content view must be set first.
 * unbind clears all three fields, and it may run only once.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for FqypersonalActivity, written in the style of the generated ones beside it.
public class FqypersonalActivity_ViewBinding implements Unbinder {
  private FqypersonalActivity target;

  @UiThread
  public FqypersonalActivity_ViewBinding(FqypersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FqypersonalActivity_ViewBinding(FqypersonalActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the quoted field name in
    // the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FqypersonalActivity target = this.target;
    // target is null after the first unbind, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.exit = null;
    target.renzheng = null;
  }
}
