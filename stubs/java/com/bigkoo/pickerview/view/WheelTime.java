// Stand-in for Android-PickerView's view.WheelTime (the picker library is not served): the row of date/time wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour, minute and second wheels (NumberPickers); the flags say which are shown.
 * A day past the end of the chosen month is moved back to that month's last day; hidden time
 * wheels count as 0, so a date-only pick is the start of that day.
 */
public class WheelTime {
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final LinearLayout view;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final boolean[] shown;
    private Calendar start;
    private Calendar end;

    public WheelTime(Context context, boolean[] shown, String[] labels) {
        this.shown = shown;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            if (shown[i]) {
                view.addView(wheel);
                if (labels != null && labels[i] != null && !labels[i].isEmpty()) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    view.addView(label);
                }
            }
        }
        setPicked(Calendar.getInstance());
    }

    public View getView() {
        return view;
    }

    /** Limits the years to those of start and end, and the picked time to [start, end]. */
    public void setRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        wheels[0].setMinValue(start.get(Calendar.YEAR));
        wheels[0].setMaxValue(Math.max(end.get(Calendar.YEAR), start.get(Calendar.YEAR)));
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setPicked(Calendar calendar) {
        wheels[0].setValue(calendar.get(Calendar.YEAR));
        wheels[1].setValue(calendar.get(Calendar.MONTH) + 1);
        wheels[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(calendar.get(Calendar.MINUTE));
        wheels[5].setValue(calendar.get(Calendar.SECOND));
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), lastDay));
        calendar.set(Calendar.HOUR_OF_DAY, shown[3] ? wheels[3].getValue() : 0);
        calendar.set(Calendar.MINUTE, shown[4] ? wheels[4].getValue() : 0);
        calendar.set(Calendar.SECOND, shown[5] ? wheels[5].getValue() : 0);
        if (start != null && calendar.before(start)) {
            return start.getTime();
        }
        if (end != null && calendar.after(end)) {
            return end.getTime();
        }
        return calendar.getTime();
    }
}
