// Replacement for Android-PickerView's IPickerViewData, written for this project's callers:
// an item that names its own text in a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
