/*
 * Binds EditplandetailsActivity's two EditTexts, its header back controls and two TextViews from
 * the layout into its fields, and clears them in unbind. The constructor that takes only the
 * activity searches its window's decor view. target is kept between the calls and nulled on
 * unbind, so unbinding twice throws.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

// ButterKnife view binding for EditplandetailsActivity, written in the style of the generated ones beside it.
public class EditplandetailsActivity_ViewBinding implements Unbinder {
  private EditplandetailsActivity target;

  @UiThread
  public EditplandetailsActivity_ViewBinding(EditplandetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditplandetailsActivity_ViewBinding(EditplandetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, with the
    // quoted field name in the message.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.headerLeftImg = Utils.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerBackBtn = Utils.findRequiredViewAsType(source, R.id.header_back_btn, "field 'headerBackBtn'", RelativeLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditplandetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; both lists must change together.
    target.et1 = null;
    target.et2 = null;
    target.headerLeftImg = null;
    target.headerBackBtn = null;
    target.edit = null;
    target.name = null;
  }
}
