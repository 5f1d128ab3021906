/*
 * Wires FangdaijisuanActivity's view fields to the views in its window by id, and clears them
 * again on unbind. The one-argument constructor looks views up in the activity's decor view, and
 * the two-argument one in any given root. Each lookup checks that the view is present and of the
 * right type, so a missing id or wrong view class fails at bind time rather than at first use.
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

public class FangdaijisuanActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; unbind sets it to null, which marks the binding as
   * used up.
   */
  private FangdaijisuanActivity target;

  @UiThread
  public FangdaijisuanActivity_ViewBinding(FangdaijisuanActivity target) {
    // The decor view is the window's root, so every id from the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangdaijisuanActivity_ViewBinding(FangdaijisuanActivity target, View source) {
    this.target = target;

    // Each call looks the id up under source and casts it to the stated class. The quoted field
    // name is used in the error message when the view is missing or of another type.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    target.gongjijindaikuan = Utils.findRequiredViewAsType(source, R.id.gongjijindaikuan, "field 'gongjijindaikuan'", EditText.class);
    target.daikuannianxian = Utils.findRequiredViewAsType(source, R.id.daikuannianxian, "field 'daikuannianxian'", TextView.class);
    target.rlDaikuannianxian = Utils.findRequiredViewAsType(source, R.id.rlDaikuannianxian, "field 'rlDaikuannianxian'", RelativeLayout.class);
    target.gongjijinlilv = Utils.findRequiredViewAsType(source, R.id.gongjijinlilv, "field 'gongjijinlilv'", TextView.class);
    target.rlGongjijinlilv = Utils.findRequiredViewAsType(source, R.id.rlGongjijinlilv, "field 'rlGongjijinlilv'", RelativeLayout.class);
    target.llGongjijin = Utils.findRequiredViewAsType(source, R.id.llGongjijin, "field 'llGongjijin'", LinearLayout.class);
    target.gongjijindaikuanSS = Utils.findRequiredViewAsType(source, R.id.gongjijindaikuanSS, "field 'gongjijindaikuanSS'", EditText.class);
    target.daikuannianxianSS = Utils.findRequiredViewAsType(source, R.id.daikuannianxianSS, "field 'daikuannianxianSS'", TextView.class);
    target.rlDaikuannianxianSS = Utils.findRequiredViewAsType(source, R.id.rlDaikuannianxianSS, "field 'rlDaikuannianxianSS'", RelativeLayout.class);
    target.gongjijinlilvSS = Utils.findRequiredViewAsType(source, R.id.gongjijinlilvSS, "field 'gongjijinlilvSS'", TextView.class);
    target.rlGongjijinlilvSS = Utils.findRequiredViewAsType(source, R.id.rlGongjijinlilvSS, "field 'rlGongjijinlilvSS'", RelativeLayout.class);
    target.llShangye = Utils.findRequiredViewAsType(source, R.id.llShangye, "field 'llShangye'", LinearLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangdaijisuanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field, so the activity no longer holds references to its views after unbinding.
    target.type = null;
    target.rlType = null;
    target.gongjijindaikuan = null;
    target.daikuannianxian = null;
    target.rlDaikuannianxian = null;
    target.gongjijinlilv = null;
    target.rlGongjijinlilv = null;
    target.llGongjijin = null;
    target.gongjijindaikuanSS = null;
    target.daikuannianxianSS = null;
    target.rlDaikuannianxianSS = null;
    target.gongjijinlilvSS = null;
    target.rlGongjijinlilvSS = null;
    target.llShangye = null;
    target.commit = null;
  }
}
