/*
 * Binds TrueoneFragment's header, more-button and list views from an inflated view into its
 * fields, and clears them again on unbind. Each lookup uses Butter Knife's required-view helper,
 * so a missing id or a wrong view type fails at bind time instead of leaving a null field.
 */
package com.solravan.gamerepurchase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class TrueoneFragment_ViewBinding implements Unbinder {
  private TrueoneFragment target;

  /**
   * Must run on the UI thread. It keeps target so that unbind can later null the same fields.
   */
  @UiThread
  public TrueoneFragment_ViewBinding(TrueoneFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.more1 = Utils.findRequiredViewAsType(source, R.id.more1, "field 'more1'", ImageView.class);
    target.ry1 = Utils.findRequiredViewAsType(source, R.id.ry1, "field 'ry1'", RecyclerView.class);
    target.more2 = Utils.findRequiredViewAsType(source, R.id.more2, "field 'more2'", ImageView.class);
    target.ry2 = Utils.findRequiredViewAsType(source, R.id.ry2, "field 'ry2'", RecyclerView.class);
    target.more3 = Utils.findRequiredViewAsType(source, R.id.more3, "field 'more3'", ImageView.class);
    target.ry3 = Utils.findRequiredViewAsType(source, R.id.ry3, "field 'ry3'", RecyclerView.class);
  }

  /**
   * Drops target first, so a second unbind finds null and throws IllegalStateException instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrueoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rlTitle = null;
    target.more1 = null;
    target.ry1 = null;
    target.more2 = null;
    target.ry2 = null;
    target.more3 = null;
    target.ry3 = null;
  }
}
