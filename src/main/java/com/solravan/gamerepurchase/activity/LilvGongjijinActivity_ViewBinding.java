/*
 * Connects the six @BindView fields of LilvGongjijinActivity to their views and clears them again.
 * The one-argument constructor searches the activity's window decor view. unbind nulls every field
 * and drops the target, and a second unbind throws IllegalStateException.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class LilvGongjijinActivity_ViewBinding implements Unbinder {
  private LilvGongjijinActivity target;

  @UiThread
  public LilvGongjijinActivity_ViewBinding(LilvGongjijinActivity target) {
    // Uses the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LilvGongjijinActivity_ViewBinding(LilvGongjijinActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type.
    target.cbZidingyi = Utils.findRequiredViewAsType(source, R.id.cbZidingyi, "field 'cbZidingyi'", CheckBox.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rlEt = Utils.findRequiredViewAsType(source, R.id.rlEt, "field 'rlEt'", RelativeLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.ivCb, "field 'ivCb'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LilvGongjijinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.cbZidingyi = null;
    target.et = null;
    target.rlEt = null;
    target.ry = null;
    target.ivCb = null;
    target.commit = null;
  }
}
