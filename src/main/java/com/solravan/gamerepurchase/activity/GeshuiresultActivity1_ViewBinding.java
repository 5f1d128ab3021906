/*
 * Connects the ten TextView fields of GeshuiresultActivity1 to the views with matching ids, and
 * sets them to null on unbind. The one-argument constructor searches the activity's decor view, so
 * the layout must already be in place. Utils.findRequiredViewAsType throws, naming the field, when
 * an id is absent or the view is not a TextView. unbind drops the target reference first, so a
 * second call fails with IllegalStateException instead of running again.
 */
package com.solravan.gamerepurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class GeshuiresultActivity1_ViewBinding implements Unbinder {
  private GeshuiresultActivity1 target;

  @UiThread
  public GeshuiresultActivity1_ViewBinding(GeshuiresultActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeshuiresultActivity1_ViewBinding(GeshuiresultActivity1 target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textT1 = Utils.findRequiredViewAsType(source, R.id.textT1, "field 'textT1'", TextView.class);
    target.textT2 = Utils.findRequiredViewAsType(source, R.id.textT2, "field 'textT2'", TextView.class);
    target.textT3 = Utils.findRequiredViewAsType(source, R.id.textT3, "field 'textT3'", TextView.class);
    target.textT4 = Utils.findRequiredViewAsType(source, R.id.textT4, "field 'textT4'", TextView.class);
    target.textT5 = Utils.findRequiredViewAsType(source, R.id.textT5, "field 'textT5'", TextView.class);
    target.textT6 = Utils.findRequiredViewAsType(source, R.id.textT6, "field 'textT6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeshuiresultActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any code that touches them after
    // unbind will fail.
    target.title = null;
    target.text = null;
    target.title2 = null;
    target.text2 = null;
    target.textT1 = null;
    target.textT2 = null;
    target.textT3 = null;
    target.textT4 = null;
    target.textT5 = null;
    target.textT6 = null;
  }
}
