/*
 * Binds the six annotated view fields of LilvShangActivity and clears them on unbind. The
 * single-argument constructor looks in the activity window's decor view. unbind sets every field
 * and the stored target to null, and a repeated unbind throws IllegalStateException.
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

public class LilvShangActivity_ViewBinding implements Unbinder {
  private LilvShangActivity target;

  @UiThread
  public LilvShangActivity_ViewBinding(LilvShangActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LilvShangActivity_ViewBinding(LilvShangActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view is of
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
    LilvShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject a second call.
    this.target = null;

    target.cbZidingyi = null;
    target.et = null;
    target.rlEt = null;
    target.ry = null;
    target.ivCb = null;
    target.commit = null;
  }
}
