package com.mellavio.renrenjiang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get verification code" button: while it runs the button is disabled and shows
 * the seconds left ("59s后重新获取"); at the end it is enabled again for a new request.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
