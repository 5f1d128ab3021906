// Replacement for Android-PickerView's CustomListener, written for this project's callers:
// receives the inflated custom layout of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
