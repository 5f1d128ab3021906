// Replacement for Android-PickerView's TimePickerView, written for this project's callers: one
// NumberPicker per field switched on by setType (year, month, day, hour, minute, second). With a
// custom layout, that layout sits above the wheels and its own controls call returnData/dismiss;
// without one, a 取消/确定 bar is shown.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder b) {
        super(b.context);
        listener = b.listener;
        date = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(b.layoutRes, root, false);
            root.addView(custom);
            if (b.customListener != null) {
                b.customListener.customLayout(custom);
            }
        } else {
            addButtonBar();
        }
        int startYear = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        int endYear = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        // Days always run from 1 to 31, and setRangDate bounds only the year here. The library
        // fits days to the chosen month and limits months and days at the range ends.
        int[] max = {endYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) {
                continue;
            }
            NumberPicker p = addWheel();
            final String label = b.labels[i] == null ? "" : b.labels[i];
            p.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            p.setValue(Math.max(min[i], Math.min(max[i], v)));
            pickers[i] = p;
        }
        finishLayout();
    }

    /** Hands the wheels' values to onTimeSelect as a Date. */
    public void returnData() {
        Calendar c = (Calendar) date.clone();
        c.setLenient(true);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int v = pickers[i].getValue();
            if (i == 2) {
                v = Math.min(v, monthLength(c));
            }
            c.set(FIELDS[i], i == 1 ? v - 1 : v);
        }
        if (listener != null) {
            // The view is always null here, whereas the library passes the clicked view.
            listener.onTimeSelect(c.getTime(), null);
        }
    }

    private static int monthLength(Calendar c) {
        Calendar m = (Calendar) c.clone();
        m.set(Calendar.DAY_OF_MONTH, 1);
        return m.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onConfirm(View v) {
        returnData();
    }
}
