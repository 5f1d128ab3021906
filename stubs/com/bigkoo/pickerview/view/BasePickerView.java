// Replacement for Android-PickerView's picker base, written for this project's callers: a bottom
// dialog holding a row of NumberPicker wheels, optionally under a 取消/确定 bar.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout root;
    protected final LinearLayout wheels;

    protected BasePickerView(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Adds the 取消/确定 bar; 确定 runs onConfirm(v) and closes the dialog. */
    protected void addButtonBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
                dismiss();
            }
        });
        ok.setGravity(Gravity.END);
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
    }

    private TextView button(String text, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(40, 30, 40, 30);
        tv.setOnClickListener(l);
        return tv;
    }

    protected void onConfirm(View v) {
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows the given texts on the wheel, keeping the current position when it still fits. */
    protected static void fill(NumberPicker p, String[] texts) {
        if (texts.length == 0) {
            texts = new String[]{""};
        }
        int value = Math.min(p.getValue(), texts.length - 1);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(value);
    }

    protected void finishLayout() {
        root.addView(wheels);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Always shows a Dialog here. Unless set up as a dialog, the library adds the picker to the
     * activity's decor view instead.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
