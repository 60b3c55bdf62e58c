/*
 * formatDuration turns a count of seconds into a clock string: "MM:SS" under an hour, otherwise
 * "HH:MM:SS", with each part zero-padded to two digits.
 */
package com.mellavio.renrenjiang.ui.activity;

public class TimeUtil {

    /**
     * 描述：返回相应时间的格式串.
     *
     * @param allSecond 要格式化的时间，格式为秒.
     * @return 时间串
     */
    public static String formatDuration(int allSecond) {
        // For example, 3725 gives second 5 and allmintue 62, which becomes hour 1 and minute 2, so
        // "01:02:05". 125 gives "02:05". Hours are not capped, so 100 hours prints three digits.
        int second = allSecond % 60;
        int allmintue = allSecond / 60;
        int hour = 0;
        int minute = 0;
        if (allmintue >= 60) {
            hour = allmintue / 60;
            minute = allmintue % 60;
        } else {
            minute = allmintue;
        }
        String secondStr = "";
        String minuteStr = "";
        String hourStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }
        if (hour == 0) {
            return minuteStr + ":" + secondStr;
        } else {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        }
    }



}
