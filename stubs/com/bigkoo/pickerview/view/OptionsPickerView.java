// Replacement for Android-PickerView's OptionsPickerView, written for this project's callers:
// one column, or three linked columns (the second and third follow the choice to their left).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker p1, p2, p3;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        addButtonBar();
        p1 = addWheel();
        p2 = addWheel();
        p3 = addWheel();
        NumberPicker.OnValueChangeListener linked = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLinked();
            }
        };
        p1.setOnValueChangedListener(linked);
        p2.setOnValueChangedListener(linked);
        finishLayout();
        setPicker(Collections.emptyList());
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        p2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        p3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(p1, texts(items1));
        refreshLinked();
    }

    private void refreshLinked() {
        int i = p1.getValue();
        if (items2 != null) {
            fill(p2, texts(i < items2.size() ? items2.get(i) : null));
        }
        if (items3 != null) {
            List<? extends List<?>> l3 = i < items3.size() ? items3.get(i) : null;
            int j = p2.getValue();
            fill(p3, texts(l3 != null && j < l3.size() ? l3.get(j) : null));
        }
    }

    private static String[] texts(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] out = new String[n];
        for (int k = 0; k < n; k++) {
            Object o = items.get(k);
            out[k] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        return out;
    }

    @Override
    protected void onConfirm(View v) {
        // With an empty first list this stub does not call the listener. Android-PickerView's
        // OptionsPickerView reports the selected indexes whenever a listener is set.
        if (listener != null && items1 != null && !items1.isEmpty()) {
            listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), v);
        }
    }
}
