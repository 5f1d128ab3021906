/*
 * Binds ShenfenActivity's view fields and clears them again. Each field is looked up by its id in
 * a source view and checked to be the declared widget type, and the field's name is passed along
 * for use in a failure message. The one-argument constructor uses the activity window's decor view
 * as that source. unbind nulls every field it set and drops its reference to the activity, so it
 * may be called only once.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class ShenfenActivity_ViewBinding implements Unbinder {
  private ShenfenActivity target;

  @UiThread
  public ShenfenActivity_ViewBinding(ShenfenActivity target) {
    // Searching the decor view covers the whole window content that the layout ids live in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenfenActivity_ViewBinding(ShenfenActivity target, View source) {
    this.target = target;

    target.llRenzheng1 = Utils.findRequiredViewAsType(source, R.id.llRenzheng1, "field 'llRenzheng1'", LinearLayout.class);
    target.llRenzheng2 = Utils.findRequiredViewAsType(source, R.id.llRenzheng2, "field 'llRenzheng2'", LinearLayout.class);
    target.rltop = Utils.findRequiredViewAsType(source, R.id.rltop, "field 'rltop'", RelativeLayout.class);
    target.cardA = Utils.findRequiredViewAsType(source, R.id.cardA, "field 'cardA'", ImageView.class);
    target.cardB = Utils.findRequiredViewAsType(source, R.id.cardB, "field 'cardB'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", EditText.class);
    target.llIdcardrenzheng = Utils.findRequiredViewAsType(source, R.id.llIdcardrenzheng, "field 'llIdcardrenzheng'", LinearLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.llGongsirenzheng = Utils.findRequiredViewAsType(source, R.id.llGongsirenzheng, "field 'llGongsirenzheng'", LinearLayout.class);
    target.gongsiimg = Utils.findRequiredViewAsType(source, R.id.gongsiimg, "field 'gongsiimg'", ImageView.class);
    target.gongsiname = Utils.findRequiredViewAsType(source, R.id.gongsiname, "field 'gongsiname'", EditText.class);
    target.gongsidizhi = Utils.findRequiredViewAsType(source, R.id.gongsidizhi, "field 'gongsidizhi'", TextView.class);
    target.xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.xiangxidizhi, "field 'xiangxidizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenfenActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeat unbind fails, and the binding no longer holds
    // the activity.
    this.target = null;

    target.llRenzheng1 = null;
    target.llRenzheng2 = null;
    target.rltop = null;
    target.cardA = null;
    target.cardB = null;
    target.name = null;
    target.idnumber = null;
    target.llIdcardrenzheng = null;
    target.commit = null;
    target.llGongsirenzheng = null;
    target.gongsiimg = null;
    target.gongsiname = null;
    target.gongsidizhi = null;
    target.xiangxidizhi = null;
  }
}
