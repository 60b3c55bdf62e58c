// Stand-in for Android-PickerView 2.x com.bigkoo.pickerview.TimePickerView (the picker library is not served).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/** Date (and time, for Type.ALL) picker; confirming hands the picked Date to OnTimeSelectListener. */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this(context, type, null);
    }

    /** With a root view the picker is shown inside it instead of in a dialog. */
    public TimePickerView(Context context, Type type, View rootView) {
        super(context, rootView);
        boolean withTime = type == Type.ALL;
        wheelTime = new WheelTime(context, new boolean[]{true, true, true, withTime, withTime, false},
                new String[]{"年", "月", "日", "时", "分", ""});
        setContent(wheelTime.getView(), () -> {
            if (timeSelectListener != null) {
                timeSelectListener.onTimeSelect(wheelTime.getTime());
            }
        });
    }

    public void setRange(int startYear, int endYear) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        wheelTime.setRange(start, end);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        wheelTime.setPicked(calendar);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    /** How many rows each wheel shows; the platform wheels always show three, so this changes nothing. */
    public void setItemVisibleCount(int count) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
