/*
 * Formats a message time, given in seconds since the epoch, as a Chinese label relative to the
 * current local time. Both methods compare the message against one Calendar that starts at "now".
 * They step it back to midnight today, then to midnight yesterday, then to January 1 of
 * yesterday's year, and return at the first boundary the message falls after. formatRelativeTime
 * keeps the clock time in the older buckets, while formatShortTime drops it for everything except
 * today.
 */
package com.mellavio.renrenjiang.tximcore.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * The timestamp is multiplied by 1000, so it must be in seconds, and zero gives an empty
     * string. A message that is not strictly earlier than now, such as a future time, skips every
     * bucket and gets the full date with no time.
     */
    public static String formatRelativeTime(long timestamp) {
        if (timestamp == 0) return "";
        Calendar msgTime = Calendar.getInstance();
        msgTime.setTimeInMillis(timestamp * 1000);
        Date date = msgTime.getTime();
        Calendar today = Calendar.getInstance();

        if (!today.after(msgTime)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (today.before(msgTime)) {
            return new SimpleDateFormat("HH:mm").format(date);
        }
        // Example: now is Mar 5 10:00, so the boundary moves from midnight Mar 5 to midnight Mar
        // 4. A message at Mar 4 22:15 then gives "昨天 22:15".
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.before(msgTime)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        }
        // start of the year of yesterday
        today.set(Calendar.DAY_OF_MONTH, 1);
        // The boundary keeps yesterday's year. On Jan 1, a message from Dec 30 is compared against
        // Jan 1 of the previous year, so it still gets the short month-day form.
        today.set(Calendar.MONTH, Calendar.JANUARY);
        if (today.before(msgTime)) {
            return new SimpleDateFormat("M月d日 HH:mm").format(date);
        } else {
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
        }
    }

    /**
     * Uses the same bucketing with shorter labels. Because the first cut-off is the end of today
     * and not now, a later time on the same day falls into the HH:mm bucket, and yesterday shows
     * only "昨天".
     */
    public static String formatShortTime(long timestamp) {
        if (timestamp == 0) return "";
        Calendar msgTime = Calendar.getInstance();
        msgTime.setTimeInMillis(timestamp * 1000);
        Date date = msgTime.getTime();
        Calendar today = Calendar.getInstance();
        // The cut-off is 23:59:59.999 today and anything later shows the full date.
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);
        if (today.before(msgTime)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (today.before(msgTime)) {
            return new SimpleDateFormat("HH:mm").format(date);
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.before(msgTime)) {
            return "昨天";
        }
        // start of the year of yesterday
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.MONTH, Calendar.JANUARY);
        if (today.before(msgTime)) {
            return new SimpleDateFormat("M月d日").format(date);
        } else {
            return new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }
    }

}
