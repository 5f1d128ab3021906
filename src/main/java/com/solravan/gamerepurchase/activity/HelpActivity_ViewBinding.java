/*
 * Binds HelpActivity's back bar, its RecyclerView and its title bar into its fields, and clears
 * them in unbind. The one-argument constructor binds against the window's decor view. target is
 * nulled on unbind, so that call works only once.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for HelpActivity, written in the style of the generated ones beside it.
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field, rather than leaving
    // the field null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.rvSecendflase = Utils.findRequiredViewAsType(source, R.id.rv_secendflase, "field 'rvSecendflase'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the three assignments in the constructor.
    target.back = null;
    target.rvSecendflase = null;
    target.rlTitle = null;
  }
}
