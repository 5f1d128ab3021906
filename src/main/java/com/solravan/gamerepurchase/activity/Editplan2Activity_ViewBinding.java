/*
 * Connects the views of an Editplan2Activity layout to that activity's fields and releases them
 * again. Each of the sixteen fields is filled by an id lookup under a root view: the one-argument
 * constructor uses the window's decor view, and the two-argument one takes any root. unbind then
 * nulls the same fields and forgets the activity, so the binding can be cleared once only.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class Editplan2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private Editplan2Activity target;

  @UiThread
  public Editplan2Activity_ViewBinding(Editplan2Activity target) {
    // The decor view covers the whole window, so the activity's content must already be set for
    // the lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Editplan2Activity_ViewBinding(Editplan2Activity target, View source) {
    // Stored before the lookups so unbind has the activity to clear.
    this.target = target;

    // Each lookup fails with an exception if the id is not under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvAmout = Utils.findRequiredViewAsType(source, R.id.tvAmout, "field 'tvAmout'", TextView.class);
    target.tvBaifenbi = Utils.findRequiredViewAsType(source, R.id.tvBaifenbi, "field 'tvBaifenbi'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.jiyibi = Utils.findRequiredViewAsType(source, R.id.jiyibi, "field 'jiyibi'", TextView.class);
    target.headerLeftImg = Utils.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    // This field is looked up as a TextView, unlike rl1 and rl2.
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Editplan2Activity target = this.target;
    // Throws on a repeated unbind rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the local copy is what the following lines use.
    this.target = null;

    target.name = null;
    target.edit = null;
    target.iv = null;
    target.money = null;
    target.tvText = null;
    target.tvOnce = null;
    target.progressBar = null;
    target.tvAmout = null;
    target.tvBaifenbi = null;
    target.ry = null;
    target.jiyibi = null;
    target.headerLeftImg = null;
    target.headerBackBtn = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
  }
}
