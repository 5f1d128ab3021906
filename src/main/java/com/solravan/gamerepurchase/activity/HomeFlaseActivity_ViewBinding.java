/*
 * Binds the layout root with id activity_main into HomeFlaseActivity.activityMain and clears it
 * again on unbind. The one-argument constructor searches the window's decor view, and the other
 * searches any given root.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class HomeFlaseActivity_ViewBinding implements Unbinder {
  private HomeFlaseActivity target;

  @UiThread
  public HomeFlaseActivity_ViewBinding(HomeFlaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFlaseActivity_ViewBinding(HomeFlaseActivity target, View source) {
    this.target = target;

    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlaseActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMain = null;
  }
}
