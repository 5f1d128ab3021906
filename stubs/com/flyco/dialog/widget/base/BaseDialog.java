// Replacement for FlycoDialog's BaseDialog, written for this project's callers: a title-less
// dialog whose content comes from onCreateView(), sized to a share of the screen width, with an
// optional animation of the content when it shows.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.Attention.Swing;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private float widthScale = 1f;
    private Swing showAnim;
    private View content;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    /**
     * This stub accepts only a Swing animation and has no dismiss animation. FlycoDialog's
     * showAnim takes any BaseAnimatorSet.
     */
    @SuppressWarnings("unchecked")
    public T showAnim(Swing showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = onCreateView();
        setContentView(content);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale);
            w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        setUiBeforShow();
        if (showAnim != null && content != null) {
            showAnim.playOn(content);
        }
    }
}
