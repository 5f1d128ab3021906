/*
 * Looks up six views of ZhangdanDetailsActivity in a source view, stores them in the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the source, so the activity's layout must already be set when it runs.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for ZhangdanDetailsActivity, written in the style of the generated ones beside it.
public class ZhangdanDetailsActivity_ViewBinding implements Unbinder {
  private ZhangdanDetailsActivity target;

  @UiThread
  public ZhangdanDetailsActivity_ViewBinding(ZhangdanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangdanDetailsActivity_ViewBinding(ZhangdanDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class. A layout edit that drops or retypes one of these ids therefore fails at binding
    // time.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangdanDetailsActivity target = this.target;
    // Only the first unbind succeeds, because it nulls target. A second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.money = null;
    target.time = null;
    target.beizhu = null;
    target.commit = null;
  }
}
