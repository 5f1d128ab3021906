/*
 * Connects FahuoActivity's form fields to the views in its layout and later detaches them. The
 * constructor looks up each id under a root view and stores the typed view in the matching field
 * of the activity. unbind clears every one of those fields and forgets the activity, and it may be
 * called only once.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravan.gamerepurchase.R;

public class FahuoActivity_ViewBinding implements Unbinder {
    private FahuoActivity target;

    @UiThread
    public FahuoActivity_ViewBinding(FahuoActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FahuoActivity_ViewBinding(FahuoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException when the id is absent or the
        // view has another type; the quoted field text names the field in that message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.shifadi = Utils.findRequiredViewAsType(source, R.id.shifadi, "field 'shifadi'", TextView.class);
        target.rlShifadi = Utils.findRequiredViewAsType(source, R.id.rlShifadi, "field 'rlShifadi'", RelativeLayout.class);
        target.mudidi = Utils.findRequiredViewAsType(source, R.id.mudidi, "field 'mudidi'", TextView.class);
        target.rlMudidi = Utils.findRequiredViewAsType(source, R.id.rlMudidi, "field 'rlMudidi'", RelativeLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
        target.cartype = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'cartype'", TextView.class);
        target.rlCartype = Utils.findRequiredViewAsType(source, R.id.rlCartype, "field 'rlCartype'", RelativeLayout.class);
        target.huowutype = Utils.findRequiredViewAsType(source, R.id.huowutype, "field 'huowutype'", EditText.class);
        target.huowutiji = Utils.findRequiredViewAsType(source, R.id.huowutiji, "field 'huowutiji'", EditText.class);
        target.huowuzhongliang = Utils.findRequiredViewAsType(source, R.id.huowuzhongliang, "field 'huowuzhongliang'", EditText.class);
        target.huowubeizhu = Utils.findRequiredViewAsType(source, R.id.huowubeizhu, "field 'huowubeizhu'", EditText.class);
        // A missing view stops the constructor at that point, so the fields after it remain unset.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.fahuocommit = Utils.findRequiredViewAsType(source, R.id.fahuocommit, "field 'fahuocommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FahuoActivity target = this.target;
        // A second call finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        // Nulling each field drops the activity's references to its views; code that still uses
        // them after unbind will meet null.
        target.name = null;
        target.phone = null;
        target.shifadi = null;
        target.rlShifadi = null;
        target.mudidi = null;
        target.rlMudidi = null;
        target.time = null;
        target.rlTime = null;
        target.cartype = null;
        target.rlCartype = null;
        target.huowutype = null;
        target.huowutiji = null;
        target.huowuzhongliang = null;
        target.huowubeizhu = null;
        target.cb = null;
        target.tv = null;
        target.tv2 = null;
        target.fahuocommit = null;
    }
}
