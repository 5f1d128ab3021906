/*
 * Binds FankuiActivity's views, among them the back bar, title, the text EditText and the fankui
 * TextView, into its fields, and nulls them in unbind. Binding against the decor view by default
 * lets every id in the activity's layout be found. unbind first clears target, so a second call
 * throws.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for FankuiActivity, written in the style of the generated ones beside it.
public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target, View source) {
    this.target = target;

    // Each id is looked up in source and cast to the class given, and the call throws if either
    // step fails, naming the field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.fankui = Utils.findRequiredViewAsType(source, R.id.fankui, "field 'fankui'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FankuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields assigned in the constructor, so no view stays referenced after
    // unbind.
    target.back = null;
    target.title = null;
    target.rlTitle = null;
    target.text = null;
    target.ll1 = null;
    target.fankui = null;
    target.rl2 = null;
  }
}
