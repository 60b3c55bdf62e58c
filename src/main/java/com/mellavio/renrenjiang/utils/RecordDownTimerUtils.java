/*
 * Countdown shown in a TextView: the view cannot be clicked while ticking and shows remaining
 * whole seconds minus one. On finish it shows "0", can be clicked again and calls the subclass's
 * onTimerFinished. The timer runs only after start() is called, as with any CountDownTimer.
 */
package com.mellavio.renrenjiang.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public abstract class RecordDownTimerUtils extends CountDownTimer {
    private TextView textView;

    public RecordDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("0");
        textView.setClickable(true);
        onTimerFinished(); // 通知计时结束
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);

        // Integer division truncates, then one is subtracted: 4500 ms left shows 3, and 10000 ms
        // shows 9.
        long count = millisUntilFinished / 1000 - 1;
        textView.setText("" + count);

        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        spannableString.setSpan(colorSpan, 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    // 需要实现此方法来处理计时结束后的逻辑
    protected abstract void onTimerFinished();
}
