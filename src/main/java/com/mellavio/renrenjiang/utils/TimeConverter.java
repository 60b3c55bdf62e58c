/*
 * Converts a non-negative number of seconds into an hours-minutes-seconds string and prints one
 * sample.
 */
package com.mellavio.renrenjiang.utils;

import android.annotation.SuppressLint;

public class TimeConverter {

    /**
     * 将总秒数转换为小时、分钟和秒
     * @param totalSeconds 总秒数
     * @return 格式化的时间字符串
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int totalSeconds) {
        if (totalSeconds < 0) {
            throw new IllegalArgumentException("总秒数不能为负数");
        }

        // For example, 7384 seconds gives 2 hours with 184 seconds left, which is 3 minutes and 4
        // seconds. Hours are not capped at 24.
        int hours = totalSeconds / 3600; // 计算小时数
        int remainingSeconds = totalSeconds % 3600; // 剩余秒数
        int minutes = remainingSeconds / 60; // 计算分钟数
        int seconds = remainingSeconds % 60; // 剩余秒数

        return String.format("%d小时%d分%d秒", hours, minutes, seconds);
    }

    /**
     * Ignores args and always prints the result for 3661 seconds.
     */
    public static void printSampleDuration(String[] args) {
        int totalSeconds = 3661; // 示例输入，3661秒
        String formattedDuration = formatDuration(totalSeconds);
        System.out.println(formattedDuration); // 输出：1小时1分1秒
    }
}
