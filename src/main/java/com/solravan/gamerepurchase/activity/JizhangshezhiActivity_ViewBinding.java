/*
 * Fills JizhangshezhiActivity's eight view fields from the given root and releases them in unbind.
 * They are the switch, the time, repeat and note rows with their text views, and the container
 * that hides those rows. The one-argument constructor searches the window's decor view, so the
 * content layout has to be set before it runs.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class JizhangshezhiActivity_ViewBinding implements Unbinder {
  private JizhangshezhiActivity target;

  @UiThread
  public JizhangshezhiActivity_ViewBinding(JizhangshezhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JizhangshezhiActivity_ViewBinding(JizhangshezhiActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or holds a view
    // of another class, so a mismatch fails at bind time rather than at first use.
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.rlDatetext = Utils.findRequiredViewAsType(source, R.id.rlDatetext, "field 'rlDatetext'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    target.rlZhouqitext = Utils.findRequiredViewAsType(source, R.id.rlZhouqitext, "field 'rlZhouqitext'", TextView.class);
    target.rlZhouqi = Utils.findRequiredViewAsType(source, R.id.rlZhouqi, "field 'rlZhouqi'", RelativeLayout.class);
    target.rlBeizhutext = Utils.findRequiredViewAsType(source, R.id.rlBeizhutext, "field 'rlBeizhutext'", EditText.class);
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rlBeizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.lllayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'lllayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JizhangshezhiActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitch = null;
    target.rlDatetext = null;
    target.rlDate = null;
    target.rlZhouqitext = null;
    target.rlZhouqi = null;
    target.rlBeizhutext = null;
    target.rlBeizhu = null;
    target.lllayout = null;
  }
}
