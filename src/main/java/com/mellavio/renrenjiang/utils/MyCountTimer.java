/*
 * Shows a resend countdown on a TextView. While it ticks, the view is disabled and shows the
 * remaining seconds followed by "s后重试". On finish, the view is re-enabled with its idle text
 * resource. The colours are applied only when they are nonzero.
 */
package com.mellavio.renrenjiang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;

public class MyCountTimer extends CountDownTimer {

    /**
     * Sixty seconds. The convenience constructors pair this with a 1000 ms tick.
     */
    public static final int DEFAULT_TOTAL_MILLIS = 60 * 1000;
    private TextView textView;

    private int idleTextResId;
    private int finishedTextColor;
    private int tickingTextColor;

    /**
     * This constructor sets no colours, so the text colour is never changed.
     */
    public MyCountTimer(long millisInFuture, long countDownInterval, TextView textView, int idleTextResId) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.idleTextResId = idleTextResId;
    }

    @Override
    public void onFinish() {
        // Zero means "no colour given", so a colour whose int value is 0 cannot be applied.
        if (finishedTextColor != 0) {
            textView.setTextColor(finishedTextColor);
        }
        textView.setText(idleTextResId);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (tickingTextColor != 0) {
            textView.setTextColor(tickingTextColor);
        }
        textView.setEnabled(false);
        // Integer division truncates, so 59,500 ms remaining shows as "59s后重试".
        textView.setText(millisUntilFinished / 1000+"s后重试");

    }

    public MyCountTimer(TextView textView) {
        super(DEFAULT_TOTAL_MILLIS,1000);
        this.textView = textView;
        this.idleTextResId = R.string.get_secure_code;
    }

    public MyCountTimer(TextView textView, int idleTextResId) {
        super(DEFAULT_TOTAL_MILLIS,1000);
        this.textView = textView;
        this.idleTextResId = idleTextResId;
    }

    public MyCountTimer(TextView textView, int finishedTextColor, int tickingTextColor) {
        this(textView);
        this.finishedTextColor = finishedTextColor;
        this.tickingTextColor = tickingTextColor;
    }

    /**
     * this(textView) first sets the default idle text, which is then replaced by the given
     * resource.
     */
    public MyCountTimer(TextView textView, int idleTextResId, int finishedTextColor, int tickingTextColor) {
        this(textView);
        this.idleTextResId = idleTextResId;
        this.finishedTextColor = finishedTextColor;
        this.tickingTextColor = tickingTextColor;
    }
}
