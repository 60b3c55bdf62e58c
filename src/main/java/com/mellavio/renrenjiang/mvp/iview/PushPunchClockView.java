package com.mellavio.renrenjiang.mvp.iview;

/**
 * The punch (check-in) publishing screen: whether the punch was submitted.
 */
public interface PushPunchClockView {
    void onPunchSubmitted(boolean isSuccess);
}
