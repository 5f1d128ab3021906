/*
 * Binds EditplanActivity's view fields to the views of its layout, and clears them again. The
 * one-argument constructor searches the whole window; the two-argument one looks up each id in
 * source and stores the view in the matching field. unbind sets those same fields back to null.
 * The only state shared between binding and unbinding is target, so each binding can be unbound
 * once.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for EditplanActivity, written in the style of the generated ones beside it.
public class EditplanActivity_ViewBinding implements Unbinder {
  private EditplanActivity target;

  @UiThread
  public EditplanActivity_ViewBinding(EditplanActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditplanActivity_ViewBinding(EditplanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field by the given description, when the id is
    // missing from source or the view is not of the given class, so a layout that lacks one of
    // these views fails here at bind time.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.jiyibi = Utils.findRequiredViewAsType(source, R.id.jiyibi, "field 'jiyibi'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvAmout = Utils.findRequiredViewAsType(source, R.id.tvAmout, "field 'tvAmout'", TextView.class);
    target.tvBaifenbi = Utils.findRequiredViewAsType(source, R.id.tvBaifenbi, "field 'tvBaifenbi'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditplanActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so the activity no longer holds its
    // views; a field added above must be cleared here too.
    target.edit = null;
    target.jiyibi = null;
    target.name = null;
    target.iv = null;
    target.money = null;
    target.tvText = null;
    target.tvOnce = null;
    target.progressBar = null;
    target.tvAmout = null;
    target.tvBaifenbi = null;
    target.ry = null;
  }
}
