package com.mellavio.renrenjiang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.mellavio.renrenjiang.mvp.listener.OnEventListenner;

/**
 * Countdown of a link-mic invitation: shows the seconds left ("12s") and tells the listener when
 * the time is up.
 */
public class DialogLinkTimerUtils extends CountDownTimer {

    private final TextView textView;
    private OnEventListenner listener;

    public DialogLinkTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public void setListener(OnEventListenner listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("0s");
        if (listener != null) {
            listener.setEventListenner();
        }
    }
}
