// Stand-in for Android-PickerView 4.x listener.OnTimeSelectListener (the picker library is not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked Date when the picker is confirmed; v is the view it was shown for, or null. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
