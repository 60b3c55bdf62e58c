// Stand-in for Android-PickerView 4.x view.TimePickerView (the picker library is not served).
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The 4.x time picker that TimePickerBuilder.build() makes; confirming calls its listener. */
public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(Context context, boolean[] type, String[] labels, Calendar startDate, Calendar endDate,
            final OnTimeSelectListener listener) {
        super(context, null);
        wheelTime = new WheelTime(context, type, labels);
        if (startDate != null && endDate != null) {
            wheelTime.setRange(startDate, endDate);
        }
        setContent(wheelTime.getView(), () -> {
            if (listener != null) {
                listener.onTimeSelect(wheelTime.getTime(), null);
            }
        });
    }

    public void setDate(Calendar date) {
        wheelTime.setPicked(date);
    }
}
