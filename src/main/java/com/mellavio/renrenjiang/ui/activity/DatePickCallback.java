package com.mellavio.renrenjiang.ui.activity;

import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.Date;

/**
 * Start time picker of the create-trailer screen: a time in the future becomes the trailer's
 * start (seconds since the epoch, as the server takes it) and is shown; an earlier one is refused.
 */
public class DatePickCallback implements TimePickerView.OnTimeSelectListener {

    private final CreateTrailerActivity activity;

    public DatePickCallback(CreateTrailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        if (date.getTime() <= System.currentTimeMillis()) {
            Toast.makeText(activity, "活动时间不能早于当前时间，请重新选择！", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startTime = String.valueOf(date.getTime() / 1000);
        if (activity.dateText != null) {
            activity.dateText.setText(SysUtil.formatDate(date));
        }
    }
}
