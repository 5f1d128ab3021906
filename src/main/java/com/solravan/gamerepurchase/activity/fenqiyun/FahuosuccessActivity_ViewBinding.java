/*
 * Binds the back text view of FahuosuccessActivity from a source view, or from the window's decor
 * view in the one-argument form. unbind nulls the field so the activity no longer holds the view.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for FahuosuccessActivity, written in the style of the generated ones beside it.
public class FahuosuccessActivity_ViewBinding implements Unbinder {
  private FahuosuccessActivity target;

  @UiThread
  public FahuosuccessActivity_ViewBinding(FahuosuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FahuosuccessActivity_ViewBinding(FahuosuccessActivity target, View source) {
    this.target = target;

    // Throws, naming 'back', if the layout lacks R.id.back or that view is not a TextView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FahuosuccessActivity target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
