/*
 * Converts between Date objects, epoch milliseconds or seconds, and date strings in many fixed
 * patterns, and does calendar arithmetic and relative labels such as today, yesterday or "minutes
 * ago" for display. Every member except isLastDayOfMonth is static. Most methods build a fresh
 * SimpleDateFormat per call in the device's default time zone and locale, while three static
 * formatters are shared by formatDateTime, currentCompactDate and parseDateTime. Several helpers
 * build on others: the relative formatters parse through parseDateTime and compare against
 * midnight of today, formatTimeAgo chains the "more than N apart" checks with the "since"
 * counters, and weekDatesWithLabels labels the list produced by weekDatesOf. No call order is
 * required between methods.
 */
package com.mellavio.renrenjiang.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Suppresses the lint warning about SimpleDateFormat without an explicit locale for the whole
 * class, so most patterns here format with the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Second-resolution pattern exposed to callers; it is the same text used by dateTimeFormat,
     * parseDateTimeMillis and formatMinutesBefore.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared instance used by formatDateTime and therefore currentDateTime; it formats in the
     * default time zone.
     */
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//全是数字 如 2015-12-20 10:11:23
    /**
     * Shared minute-resolution parser behind parseDateTime, which feeds isNotBeforeToday,
     * parseToMillis, formatDateWithPattern and both relative formatters. DateFormat.parse(String)
     * may stop before the end of the text, so input such as "2015-12-20 10:11:23" parses as 10:11
     * and the seconds are ignored.
     */
    private static final DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Eight-digit date with no separators, e.g. "20151220"; used only by currentCompactDate.
     */
    private static final DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * These three values are read once when the class is initialized and are not refreshed, so in
     * a long-running process they can lag behind the real date.
     */
    public static final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so January is stored as 0 and December as 11.
     */
    public static final int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public static final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Reads fixed character positions rather than parsing: 0-2 month, 3-5 day, 7-9 hour, 10-12
     * minute (end indices exclusive). For "12-20  08:30" this puts month 12, day 20, hour 8,
     * minute 30. The given map is modified and returned; text shorter than 12 characters throws
     * StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public static HashMap putDateParts(String dateString, HashMap map){
        map.put("month",Integer.parseInt(dateString.substring(0,2)));
        map.put("day",Integer.parseInt(dateString.substring(3,5)));
        map.put("hour",Integer.parseInt(dateString.substring(7,9)));
        map.put("minute",Integer.parseInt(dateString.substring(10,12)));
        return map;
    }

    /**
     * Formats the current instant through the shared second-resolution formatter.
     */
    public static String currentDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * currentDate() returns the current instant, so this is today's date in the default zone.
     */
    public static String currentCompactDate() {
        return compactDateFormat.format(currentDate());
    }

    /**
     * 使用用户格式提取字符串日期
     * 如 2015-12-12 12:00:00
     **/
    public static Date parseWithPattern(String dateStr, String pattern) throws ParseException {
        // A new formatter per call in the default locale; ParseException is thrown when the start
        // of dateStr does not match pattern.
        SimpleDateFormat formater = new SimpleDateFormat(pattern);
        return formater.parse(dateStr);
    }

    /**
     * 年(yyyy)、月(MM)、日(dd))本地时区时间 当前时间
     *
     * @return yyyy/MM/dd
     */
    public static String currentSlashDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /*
     * 获取今天的日期
     * */
    public static Date currentDate() {
        // Returns the current instant including the time of day, not midnight of today.
        Date date = Calendar.getInstance().getTime();
        return date;
    }

    /*日期转字符串  yyyy-MM-dd   HH:mm */

    public static String formatDateWithMinute(Date date) {
        // The pattern has three spaces between date and time, giving output like "2015-12-20
        // 08:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        return format.format(date);
    }

    /**
     * 将 现在时间 转换成 yyyy.MM.dd
     */
    public static String currentDotDate() {
        // Builds "yyyy.MM.dd" by hand from Calendar fields instead of a formatter; e.g. March 5
        // gives "2015.03.05".
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // One is added because Calendar.MONTH is zero-based, and any single-digit result gets a
        // leading zero so the month is always two characters.
        String month = String.valueOf(calendar.get(calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(calendar.get(calendar.MONTH) + 1) : String.valueOf(calendar.get(calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).length() == 1 ? "0" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        StringBuffer sb = new StringBuffer();
        sb.append(year + "." + month + "." + day);
        return sb.toString();
    }


    /**
     * 当前时间往后七天
     *
     * @return Date
     */
    public static Date plusSevenDays() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into larger fields, so adding seven days on December 28 lands on
        // January 4 of the next year; the time of day is kept.
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        return calendar.getTime();
    }

    /**
     * 将 date 转换成 yyyy-MM-dd HH时
     *
     * @return 如： 2015-12-20 08时
     */
    public static String formatDateHourChinese(Date date) {
        // The Chinese hour character is a literal in the pattern, so output looks like "2015-12-20
        // 08时".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH时");
        return format.format(date);
    }

    /**
     * 根据时间返回年份
     *
     * @return 如 2015
     */
    public static int parseYearNumber(Date date) {
        // The year is obtained by formatting with "yyyy" in the default zone and parsing that
        // string back to an int.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = format.format(date);
        return Integer.valueOf(year).intValue();
    }


    /**
     * 返回当前年月
     *
     * @return 2010年05月
     */
    public static String currentYearMonthChinese() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }


    /**
     * @param timeStr 时间为标准格式  如 2010-08-02
     * @return Date
     * @throws ParseException
     */
    public static Date parseDayIso(String timeStr) throws ParseException {
        // Lenient parsing in the default zone; the result is midnight of that day, and any text
        // after the date is ignored.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.parse(timeStr);
    }

    /**
     * 将 毫秒时间 转换成 08月21日 02:11
     */
    public static String formatMonthDayTime(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(date);
    }

    /**
     * 比较时间是否晚于 或者 等于今天
     */
    public static boolean isNotBeforeToday(String strDate) {
        // Null returns false. The string is split on "-" and needs at least three numeric parts;
        // fewer parts or non-numeric parts throw from the code before the try block, so those
        // exceptions reach the caller.
        if (strDate == null)
            return false;
        String[] date = strDate.split("-");
        StringBuilder sb = new StringBuilder();
        sb.append(date[0]);
        sb.append("-");
        // parseInt drops leading zeros, so "03" and "3" both become 3 and are then padded back to
        // "03"; "2015-3-7" becomes "2015-03-07 00:00:00".
        if (Integer.parseInt(date[1]) < 10) {
            sb.append("0").append(Integer.parseInt(date[1]));
        } else {
            sb.append(Integer.parseInt(date[1]));
        }
        sb.append("-");
        if (Integer.parseInt(date[2]) < 10) {
            sb.append("0").append(Integer.parseInt(date[2]));
        } else {
            sb.append(Integer.parseInt(date[2]));
        }
        sb.append(" 00:00:00");
        try {
            // parseDateTime reads only up to the minutes, so the appended ":00" seconds are
            // ignored and the result is midnight of that day.
            Date someDay = parseDateTime(sb.toString());
            Date today = new Date();
            // Truncates the current instant to midnight so that any time on the given day compares
            // as today.
            Calendar ca = Calendar.getInstance();
            ca.setTime(today);
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            ca.set(Calendar.MILLISECOND, 0);
            today = ca.getTime();
            // A difference of exactly zero, i.e. the given day is today, counts as true.
            if ((someDay.getTime() - today.getTime()) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any parse failure inside the try is reported as false rather than thrown.
            return false;
        }
    }

    /**
     * 将 毫秒时长 转换成 mm:ss
     */
    public static String formatMinutesSeconds(long milliseconds) {
        // Whole minutes come from truncating division, while the remaining milliseconds are
        // rounded to the nearest second. For 119600 ms: minutes 1, remainder 59600 rounds to 60
        // seconds, which the carry below turns into 2 minutes 0 seconds, giving "02:00".
        long minutes = milliseconds / 60000;
        long seconds = Math.round((milliseconds % 60000) / 1000f);
        if (seconds == 60) {
            minutes++;
            seconds = 0;
        }
        StringBuilder result = new StringBuilder();
        // Minutes are padded to two digits only; there is no hour field, so 100 or more minutes
        // print three digits.
        if (minutes < 10) {
            result.append("").append("0");
        }
        result.append(minutes).append(":");
        if (seconds < 10) {
            result.append("0");
        }
        return result.append(seconds).toString();
    }

    /**
     * 将 毫秒时间 转换成 08-21 02:11
     */
    public static String formatMonthDayMinute(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 返回 date 距现在的小时数
     */
    public static long hoursSince(Date date) {
        // Integer division truncates toward zero, so 90 minutes ago gives 1; a date in the future
        // gives zero or a negative count.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long then = calendar.getTimeInMillis();
        long now = Calendar.getInstance().getTimeInMillis();
        long difference = (now - then) / 60000 / 60;
        return difference;
    }

    /**
     * 返回 date 距现在的分钟数
     */
    public static long minutesSince(Date date) {
        // Same truncation as hoursSince; a date 59 seconds ago gives 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long then = calendar.getTimeInMillis();
        long now = Calendar.getInstance().getTimeInMillis();
        long difference = (now - then) / 60000;
        return difference;
    }

    /**
     * Strictly after: equal instants return false.
     */
    public static boolean isAfter(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        return calendar1.after(calendar2);
    }

    /**
     * 将 毫秒时间 转换成 24
     */
    public static String formatDayOfMonth(long milliseconds) {
        // Only the two-digit day of the month in the default zone, e.g. "24".
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }


    /**
     * 将 毫秒时间 转换成 08月  |  20:00
     */
    public static String formatMonthHourMinute(long milliseconds) {
        Date date = new Date(milliseconds);
        // The pipe and spaces are literals in the pattern, giving e.g. "08月  |  20:00".
        SimpleDateFormat format = new SimpleDateFormat("MM月  |  HH:mm");
        return format.format(date);
    }

    /**
     * Map keys used for each entry returned by weekDatesWithLabels.
     */
    public static final String WEEK_STR_KEY = "weekStr";
    public static final String DATE_STR_KEY = "dateStr";

    /**
     * @param referDateStr 要计算的日期
     * @return List<Map>   key： weekStr(周X) / dateStr
     */
    public static List<Map<String, String>> weekDatesWithLabels(@Nullable String referDateStr) {
        // weekDatesOf returns seven dates ordered Monday to Sunday, so list index 0 is labelled
        // Monday and index 6 Sunday; each index gets its own new map holding the label and the
        // yyyy-MM-dd date.
        List<String> weekDates = weekDatesOf(referDateStr);
        List<Map<String, String>> datesWithWeekLabel = new ArrayList<>();
        for (int i = 0; i < weekDates.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Because the list always has seven entries, every index reaches one of the cases
            // below.
            switch (i) {
                case 0:
                    map.put(WEEK_STR_KEY, "周一");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 1:
                    map.put(WEEK_STR_KEY, "周二");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 2:
                    map.put(WEEK_STR_KEY, "周三");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 3:
                    map.put(WEEK_STR_KEY, "周四");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 4:
                    map.put(WEEK_STR_KEY, "周五");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 5:
                    map.put(WEEK_STR_KEY, "周六");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
                case 6:
                    map.put(WEEK_STR_KEY, "周日");
                    map.put(DATE_STR_KEY, weekDates.get(i));
                    datesWithWeekLabel.add(map);
                    break;
            }
        }
        return datesWithWeekLabel;
    }


    /**
     * 将 Date 转换成 yyyy-MM-dd HH:mm:ss
     * 如 2015-12-12 12:00:00
     **/

    public static String formatDateTime(Date date) {
        // Uses the shared dateTimeFormat, e.g. "2015-12-12 12:00:00".
        return dateTimeFormat.format(date);
    }

    /**
     * 将 Date 转换成 2010年06月
     */
    public static String formatYearMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * 返回当前日期
     *
     * @return yyyy-MM-dd 2010-05-06
     */
    public static String currentDayString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * 将其他时间类型转为毫秒数
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * durationInSecond 时间一律是秒为单位  00：43：54  0：43：54的格式
     */
    public static String formatSignedDuration(long durationInSecond) {
        // The sign is recorded first and the rest works on the absolute value, so -3725 seconds
        // becomes 1 hour 2 minutes 5 seconds and prints "-1:02:05".
        int negative = 0;
        if (durationInSecond < 0) {
            negative = 1;
        } else {
            negative = 0;
        }
        durationInSecond = Math.abs(durationInSecond);
        int seconds = (int) (durationInSecond % 60);
        int minutes = (int) ((durationInSecond / 60) % 60);
        int hours = (int) ((durationInSecond / 60) / 60);
        // A US-locale DecimalFormat with pattern "00" pads minutes and seconds to two ASCII digits
        // whatever the device locale.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");
        // Hours are shown only when non-zero and are never padded; without hours the minutes are
        // unpadded too, so 125 seconds gives "2:05" and 59 gives "0:59".
        if (hours > 0) {
            return (negative == 0 ? "" : "-") + hours + ":" + format.format(minutes) + ':' + format.format(seconds);
        } else {
            return (negative == 0 ? "" : "-") + minutes + ":" + format.format(seconds);
        }
    }


    /**
     * @param timeStr 时间为标准格式  如 2010-08-02  18:00
     * @return Date
     * @throws ParseException
     */
    public static Date parseDateTime(String timeStr) throws ParseException {
        // Parses the leading yyyy-MM-dd HH:mm through the shared formatter; trailing text such as
        // seconds is ignored, and text that does not match the start of the pattern throws
        // ParseException.
        return minuteFormat.parse(timeStr);
    }

    /**
     * The input is in seconds and is multiplied by 1000 before formatting. Mode 1 shows month, day
     * and time in Chinese form, mode 0 only HH:mm, and every other mode "MM-dd HH:mm".
     */
    public static String formatByMode(int mode, long seconds) {
        DateFormat format;
        if (mode == 1) {
            //显示日期和时间
            format = new SimpleDateFormat("MM月dd日 HH:mm");
        } else if (mode == 0) {
            //显示时间
            format = new SimpleDateFormat("HH:mm");
        } else {
            //显示月-日和时间
            format = new SimpleDateFormat("MM-dd HH:mm");
        }
        String result = format.format(new Date(seconds * 1000));
        return result;

    }

    /**
     * 返回当前时间往后 monthsLater 个月
     */
    public static Date addMonthsFromNow(int monthsLater) {
        // Calendar.add on MONTH clamps the day to the target month's length, so January 31 plus
        // one month gives the last day of February.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsLater);
        Date d = calendar.getTime();
        return d;
    }

    /**
     * 检查该时间转变成的时间是否正确
     */
    public static boolean isValidDay(String dateToValidate) {
        // Strict parsing rejects impossible dates such as "2015-02-30", but
        // DateFormat.parse(String) still accepts extra text after a valid date.
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        boolean valid = false;
        try {
            //设置LENIENT为false. 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
            sdf.setLenient(false);
            sdf.parse(dateToValidate);
            valid = true;
        } catch (ParseException e) {
            valid = false;
        }
        return valid;
    }

    /**
     * 获取月份 返回 date  月份
     */
    public static int monthOf(Date date) {
        // Adds one to the zero-based Calendar.MONTH, giving 1 for January through 12 for December.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 传入2个时间对象判断是否是同一时间
     */

    public static boolean isSameTime(Date date1, Date date2) {
        // Calendar.equals compares the instant and calendar settings; since both calendars come
        // from getInstance with the same defaults, this is true exactly when the two dates hold
        // the same millisecond.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        return calendar1.equals(calendar2);
    }

    /**
     * 获取两个时间之间的 天 时 分 表现形式为列表形式
     */
    public static List<Integer> daysHoursMinutesBetween(Date lastOne, Date nextOne) {
        // Returns a three-element list [days, hours, minutes] of the absolute gap, with seconds
        // dropped and days counted as fixed 24-hour spans. For a gap of 1 day 2 hours 30 minutes
        // 59 seconds the result is [1, 2, 30].
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(lastOne);
        calendar2.setTime(nextOne);
        List<Integer> resultArrary = new ArrayList<Integer>();

        // Swapping puts the earlier time first, so the result does not depend on argument order
        // and is never negative.
        if (calendar1.after(calendar2)) {
            Calendar temp = calendar1;
            calendar1 = calendar2;
            calendar2 = temp;
        }
        long millisecond1 = calendar1.getTimeInMillis();
        long millisecond2 = calendar2.getTimeInMillis();
        long interval = millisecond2 - millisecond1;
        // Each unit is the remainder after removing larger units: hours from the part below one
        // day, minutes from the part below one hour.
        int dd = (int) (interval / (24 * 60 * 60 * 1000));
        int hh = (int) (interval % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        int mm = (int) (interval % (60 * 60 * 1000) / (60 * 1000));
        resultArrary.add(dd);
        resultArrary.add(hh);
        resultArrary.add(mm);
        return resultArrary;
    }

    /**
     * 计算日期所在周的 周一到周日 的日期
     *
     * @return List<String>
     */
    public static List<String> weekDatesOf(@Nullable String referDateStr) {

        // A null, empty or unparseable reference falls back to the current date; a parse failure
        // is only printed, not thrown.
        List<String> weekDates = new ArrayList<>();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (!TextUtils.isEmpty(referDateStr)) {
            Date referDate = null;
            try {
                referDate = format1.parse(referDateStr);
                c.setTime(referDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Logs at error level on every call, along with each computed weekday below.
        Log.e("要计算日期为:", "" + format1.format(c.getTime()));
        // 周日归入前一周
        if (1 == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Setting the first day of week does not change DAY_OF_WEEK numbering (Monday stays 2), so
        // the step back below relies on the Sunday shift above.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Moves back by MONDAY minus the current weekday: for a Wednesday, DAY_OF_WEEK is 4, so
        // the calendar moves back two days; for a Saturday, 7, it moves back five.
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day); //退到本周周一
        String imptimeBegin = format1.format(c.getTime());
        weekDates.add(imptimeBegin);
        Log.e("所在周星期一的日期", imptimeBegin);
        // Each one-day step carries over month and year ends, so a week spanning December and
        // January is listed correctly.
        c.add(Calendar.DATE, 1);

        String imptimeEnd = format1.format(c.getTime());
        weekDates.add(imptimeEnd);
        Log.e("所在周星期二的日期", imptimeEnd);
        c.add(Calendar.DATE, 1);

        String teem = format1.format(c.getTime());
        weekDates.add(teem);
        Log.e("所在周星期三的日期", teem);
        c.add(Calendar.DATE, 1);

        teem = format1.format(c.getTime());
        weekDates.add(teem);
        Log.e("所在周星期四的日期", teem);
        c.add(Calendar.DATE, 1);

        teem = format1.format(c.getTime());
        weekDates.add(teem);
        Log.e("所在周星期五的日期", teem);
        c.add(Calendar.DATE, 1);

        teem = format1.format(c.getTime());
        weekDates.add(teem);
        Log.e("所在周星期六的日期", teem);
        c.add(Calendar.DATE, 1);

        teem = format1.format(c.getTime());
        weekDates.add(teem);
        Log.e("所在周星期日的日期", teem);
        return weekDates;
    }

    /**
     * 判断日期是不是今天或之后
     */
    public static boolean isTodayOrLater(String strDate) {
        // Both the input and today are reduced to midnight of their day, the input via yyyy-MM-dd
        // parsing and today via currentDayString then parseIsoDate.
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date todayDate = null;
        try {
            date = format2.parse(strDate);
            todayDate = DateUtil.parseIsoDate(currentDayString());
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure above leaves a date null and is reported as false instead of an
        // exception.
        if (date == null || todayDate == null)
            return false;
        String tDateStr = formatWithPattern(date, "yyyy-MM-dd");
        String toDate = formatWithPattern(todayDate, "yyyy-MM-dd");
        // Same-day inputs are caught by comparing formatted strings; only other days need the
        // after() check.
        if (tDateStr.equals(toDate))
            return true;
        return date.after(todayDate);
    }

    /**
     * 判断毫秒时间是不是今天之后的第 days 个日历日（0 为今天，1 为明天）
     */
    public static boolean isDaysFromToday(long millis, int days) {
        // Shifts today by days (negative looks back) and compares only year and day-of-year with
        // the given instant, so the time of day is ignored; e.g. days 1 matches any time tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(millis);
        return day.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 返回 yyyy-MM-dd HH:mm 时间距现在的分钟数，无法解析时返回 0
     */
    public static long parseToMillis(String dateString) {
        // Null, empty or blank input returns 0.
        if (dateString == null || dateString.trim().equals(""))
            return 0;
        try {
            // The result is the signed number of minutes elapsed since the parsed time, negative
            // for a future time; an unparseable string also yields 0, the same as a time less than
            // a minute ago.
            Date checkedin = parseDateTime(dateString);
            long start = minutesSince(checkedin);
            return start;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Date 减 分钟数 ： 返回 String yyyy-MM-dd HH:mm:ss
     */
    public static String formatMinutesBefore(Date date, int minutes) {
        // Subtracts by setting MINUTE to a possibly negative value; the lenient calendar borrows
        // from larger fields, so 10:05 minus 10 minutes sets MINUTE to -5 and gives 09:55.
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        int minute = time.get(Calendar.MINUTE);
        time.set(Calendar.MINUTE, minute - minutes);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time.getTime());
    }

    /**
     * startTime 是否在当前时间之后
     */
    public static boolean isAfterNow(Date startTime) {
        // Strictly after the current instant; equal returns false.
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTime(startTime);
        return start.after(now);
    }


    /**
     * 将秒级时间戳格式化为
     *
     * @return 今天 14:23
     * 明天 15:33
     * 后天 16:34
     * 11-01 14:34
     */
    public static String formatRelativeDay(long updatetime) {
        /**
         * 和我们所处时区的raw 偏移量
         */
        int offset = Calendar.getInstance().getTimeZone().getRawOffset();
        // 现在所处天数
        long nowMillisecond = System.currentTimeMillis();
        // The input is in seconds. Adding the zone's raw offset before dividing by a day's
        // milliseconds turns both instants into local day numbers, so their difference counts
        // calendar days rather than 24-hour spans. A difference of 0, 1 or 2 gives the 今天, 明天 or
        // 后天 prefix; any other value, including a past day, falls back to "MM-dd HH:mm".
        long nowDay = nowMillisecond + offset;
        nowDay = nowDay / (24 * 60 * 60 * 1000);
        // 秒转毫秒
        updatetime = updatetime * 1000;
        // 目标时间所处天数
        long destDay = updatetime + offset;
        destDay = destDay / (24 * 60 * 60 * 1000);
        // 差值
        long dayDis = destDay - nowDay;
        // 格式化目标时间
        Date dt = new Date(updatetime);
        // Only the time of day is kept for the today, tomorrow and day-after labels.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String formatCheckedOnTime = formatter.format(dt);
        String result = "";
        if (dayDis == 0) {
            result = "今天 " + formatCheckedOnTime;
        } else if (dayDis == 1) {
            result = "明天 " + formatCheckedOnTime;
        } else if (dayDis == 2) {
            result = "后天 " + formatCheckedOnTime;
        } else {
            formatter = new SimpleDateFormat("MM-dd HH:mm");
            result = formatter.format(dt);
        }
        return result;
    }


    /**
     * 返回一个毫秒数
     */
    public static long parseDateTimeMillis(String dateTimeString) {
        // Delegates to parseMillis with the second-resolution pattern, so failure returns -1.
        return parseMillis(dateTimeString, "yyyy-MM-dd HH:mm:ss");
    }

    /*
     *两个时间是否相差四天
     * */
    public static boolean isMoreThanFourDaysApart(Date pingTime, Date nowDate) {
        // Compares the absolute gap against four 24-hour days, so argument order does not matter
        // and exactly four days returns false; a null argument throws inside the try and is
        // swallowed, returning false.
        boolean result = false;
        try {
            if (Math.abs(pingTime.getTime() - nowDate.getTime()) > 4 * 24 * 60 * 60 * 1000L) {
                //相差超过四天
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Prints the zero-based month to standard output as a side effect before checking whether the
     * day of month is 1.
     */
    public static boolean isFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        System.out.println(calendar.get(Calendar.MONTH));
        return calendar.get(Calendar.DAY_OF_MONTH) == 1;
    }

    //日期转字符串  HH时/mm分
    public static String formatHourMinuteChinese(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format2 = new SimpleDateFormat("HH时mm分");
        return format2.format(date);
    }

    /**
     * 得到 年-月 的string 格式
     *
     * @return yyyy-MM
     */
    public static String currentYearMonth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /*返回 date 距现在的天数*/
    public static long daysSince(Date date) {
        // Truncates to whole 24-hour spans, so a date 47 hours ago gives 1; future dates give zero
        // or a negative count.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long then = calendar.getTimeInMillis();
        long now = Calendar.getInstance().getTimeInMillis();
        long difference = (now - then) / 60000 / 60 / 24;
        return difference;
    }

    /**
     * 将 Date 转换成 12-20 08-21
     */
    public static String formatMonthDay(Date date) {
        // Month and day only in the default zone, e.g. "12-20".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * @param timeStr 时间为标准格式  如 2010-08-02  18时
     * @return Date
     * @throws Exception
     */
    public static Date parseHourChinese(String timeStr) throws Exception {
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH时");
        return format2.parse(timeStr);
    }

    /**
     * Seconds are discarded; hours and minutes are each padded to two digits, so 3725 seconds
     * gives "01小时02分钟".
     */
    public static String formatHoursMinutesChinese(long seconds) {
        StringBuffer result = new StringBuffer();
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long remnantSeconds = seconds % 60;
        if (hours < 10) {
            result.append(0);
        }
        result.append(hours);
        result.append("小时");
        if (minutes < 10) {
            result.append("0");
        }
        result.append(minutes).append("分钟");
        return result.toString();
    }

    /**
     * 按 pattern 格式化 date，date 为空时返回 ""
     *
     * @param pattern yyyy-MM-dd
     */
    public static String formatWithPattern(Date date, String pattern) {
        // Null returns "" instead of throwing; the US locale keeps digits and names independent of
        // the device locale.
        if (date == null) return "";
        SimpleDateFormat format2 = new SimpleDateFormat(pattern, Locale.US);
        return format2.format(date);
    }

    /*
     * 两个时间相差如果大于5分钟则返回为true
     * */
    public static boolean isMoreThanFiveMinutesApart(Date pingTime, Date nowDate) {
        // Strictly greater than five minutes; a gap of exactly five minutes returns false, and
        // null input is swallowed, returning false.
        boolean result = false;
        try {
            if (Math.abs(pingTime.getTime() - nowDate.getTime()) > 5 * 60 * 1000L) {
                //相差超过五分钟
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * @param timeStr 时间为标准格式   2017年04月
     * @return Date
     * @throws Exception
     */
    public static Date parseYearMonthChinese(String timeStr) throws Exception {
        DateFormat format2 = new SimpleDateFormat("yyyy年MM月");
        return format2.parse(timeStr);
    }

    /**
     * 传入2个带时间的字符串判断谁在后 前者在后为true
     * 前者等于或者在前为 false
     *
     * @param larterDateStr
     * @param formerDateStr
     * @return
     */
    public static boolean isFirstAfterSecond(String larterDateStr, String formerDateStr) {
        // Both strings use the hour-resolution Chinese pattern; if either fails to parse the
        // result is false. Only a strictly later first argument returns true.
        boolean result = false;
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH时");
        Date larterDate = null;
        Date formerDate = null;
        try {
            larterDate = format2.parse(larterDateStr);
            formerDate = format2.parse(formerDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }

        if (larterDate.getTime() > formerDate.getTime()) {
            result = true;
        } else if (larterDate.getTime() == formerDate.getTime()) {
            result = false;
        } else if (larterDate.getTime() < formerDate.getTime()) {
            result = false;
        }
        return result;
    }

    /**
     * 将 毫秒时间 转换成 2016.08.21
     */
    public static String formatDotDate(long milliseconds) {
        // Dotted date in the default zone, e.g. "2016.08.21".
        Date date = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(date);
    }

    /**
     * 格式化 yyyy-MM-dd HH:mm 时间字符串
     * <p>
     * 1 今天的为     10:04
     * 2 昨天的为     昨天 10:04
     * 3 超过昨天还是：11月13日 09:04
     * 4 有跨年的情况    2015年02月13日 21:01
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDateTime(String strDate) {
        // Null returns null, and any parse failure returns the input string unchanged because the
        // catch leaves result as strDate.
        if (strDate == null)
            return null;
        String result = strDate;
        try {
            Date checkedin = parseDateTime(strDate);
            Date nowDate = new Date();
            // A positive year difference means the time lies in an earlier calendar year, which
            // always gets the full year, month and day form.
            int diffYear = parseYearNumber(nowDate) - parseYearNumber(checkedin);
            if (diffYear > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                return format.format(checkedin);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            // Truncates now to midnight of today; anything strictly later, including later today
            // or in the future of this year, prints only HH:mm.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date today = calendar.getTime();
            long start = checkedin.getTime() - today.getTime();
            if (start > 0) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return format.format(checkedin);
            }

            // Moves the midnight back one day; the lenient calendar turns day-of-year 0 into
            // December 31 of the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            Date todayBefore = calendar.getTime();
            long todayBeforeStart = checkedin.getTime() - todayBefore.getTime();
            if (todayBeforeStart > 0) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                StringBuffer strB = new StringBuffer();
                strB.append("昨天 ").append(format.format(checkedin));
                return strB.toString();
            }
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            Date todayBeforeTwo = calendar.getTime();
            long todayBeforeTwoStart = checkedin.getTime() - todayBeforeTwo.getTime();
            // Anything before yesterday's midnight in the current year gets month, day and time.
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
            result = formatter.format(checkedin);
        } catch (Exception e) {

        }
        return result;
    }
    /*毫秒时间格式化为 yyyy-MM-dd HH:mm:ss*/

    public static String formatDateTimeLocale(long date) {
        // Same shape as formatDateTime but with a per-call formatter, taking epoch milliseconds.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return f.format(new Date(date));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm 字符串后按 pattern 格式化
     */
    public static String formatDateWithPattern(String dateTimeString, String pattern) throws java.text.ParseException {
        // Parses with the minute-resolution parser, then reformats; "2015-12-20 10:11" with
        // pattern "MM/dd" gives "12/20". A parse failure is thrown to the caller.
        Date date = parseDateTime(dateTimeString);
        return formatWithPattern(date, pattern);
    }

    /**
     * 将其他时间类型转为Date
     */
    public static Date toDate(long milliseconds) {
        return new Date(milliseconds);
    }

    /**
     * 对时间基础上进行减去天数
     *
     * @param date 　　　基础时间
     * @param day    减去的天数
     * @return Date
     */
    public static Date subtractDays(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sets a possibly out-of-range day-of-year and lets the lenient calendar normalize it:
        // January 3 minus 5 days sets day -2, which resolves to December 29 of the previous year.
        // The time of day is kept.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);
        return calendar.getTime();
    }

    /*
     * double 保留两位小数
     *@param number  保留的数字
     * */
    public static String formatTwoDecimals(double number) {
        // Always two decimals using the default locale's symbols, e.g. 3.14159 gives "3.14" and 5
        // gives "5.00"; some locales print a comma as the decimal separator.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(number);
    }

    /*
     * 在特定的时间上面加上月数
     * @param date 　　　基础时间
     * @param addMonth 加上的月数
     * @return Date
     * */
    public static Date addMonths(Date date, int addMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Like addMonthsFromNow, the day is clamped to the target month's length.
        calendar.add(Calendar.MONTH, addMonth);
        return calendar.getTime();
    }

    /**
     * 针对日期和时间间隔的格式化方案
     * 格式 分隔符 ： 10-12 12:40
     * -
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeWithSeparator(String dateTimeStr, String separator) {
        // Follows the same steps as formatRelativeDateTime but joins date parts with separator and
        // adds a 前天 label for the day before yesterday. The separator is spliced into the pattern,
        // so letters in it are read as pattern letters. With "/" an earlier-year time prints as
        // "2014/12/20 08:05".
        if (dateTimeStr == null)
            return null;
        String result = dateTimeStr;
        try {
            Date checkedin = parseDateTime(dateTimeStr);
            Date now = new Date();
            int diffYear = parseYearNumber(now) - parseYearNumber(checkedin);
            if (diffYear > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd HH:mm");
                return format.format(checkedin);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date today = calendar.getTime();
            long start = checkedin.getTime() - today.getTime();
            if (start > 0) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return format.format(checkedin);
            }

            // Each backward step moves the midnight reference by one day; the lenient calendar
            // carries day-of-year 0 into the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            Date todayBefore = calendar.getTime();
            long todayBeforeStart = checkedin.getTime() - todayBefore.getTime();
            if (todayBeforeStart > 0) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                StringBuffer strB = new StringBuffer();
                strB.append("昨天 ").append(format.format(checkedin));
                return strB.toString();
            }
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            Date todayBeforeTwo = calendar.getTime();
            long todayBeforeTwoStart = checkedin.getTime() - todayBeforeTwo.getTime();
            // The day before yesterday is labelled only when the time is strictly after that day's
            // midnight.
            if (todayBeforeTwoStart > 0) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                StringBuffer strB = new StringBuffer();
                strB.append("前天 ").append(format.format(checkedin));
                return strB.toString();
            }
            // Older times in the current year get month and day joined by separator, e.g. "12/20
            // 08:05".
            SimpleDateFormat formatter = new SimpleDateFormat("MM" + separator + "dd HH:mm");
            result = formatter.format(checkedin);
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 返回当前日期
     *
     * @return 2010-10-01
     */
    public static String currentDateString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /*
     * 返回从 2010-02-01 起相隔 offset 天的日期
     * @param int   offset 相隔天数
     * @return Date
     * */
    public static Date dateOffsetFrom2010(int offset) {
        // Calendar months are zero-based, so month 1 here is February. Only year, month and day
        // are set, so the current time of day is kept; offset 28 lands on 2010-03-01 because
        // February 2010 has 28 days.
        Calendar calendar = Calendar.getInstance();//获取当前时间
        calendar.set(2010, 1, 1);//设置到起始日期时间
        calendar.add(Calendar.DAY_OF_YEAR, offset);//相隔多少天
        return calendar.getTime();
    }

    /**
     * @param timeStr 时间为标准格式  如 2010-08-02
     * @return Date
     * @throws Exception
     */
    public static Date parseIsoDate(String timeStr) throws Exception {
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.parse(timeStr);
    }

    /**
     * 返回当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String currentDateTimeString() {
        // Builds the same text as currentDateTime from individual Calendar fields, padding each
        // single-digit part with a leading zero and adding one to the zero-based month.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(calendar.get(calendar.MONTH) + 1) : String.valueOf(calendar.get(calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).length() == 1 ? "0" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String hour = String.valueOf(calendar.get(calendar.HOUR_OF_DAY)).length() == 1 ? "0" + String.valueOf(calendar.get(calendar.HOUR_OF_DAY)) : String.valueOf(calendar.get(calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(calendar.MINUTE)).length() == 1 ? "0" + String.valueOf(calendar.get(calendar.MINUTE)) : String.valueOf(calendar.get(calendar.MINUTE));
        String second = String.valueOf(calendar.get(calendar.SECOND)).length() == 1 ? "0" + String.valueOf(calendar.get(calendar.SECOND)) : String.valueOf(calendar.get(calendar.SECOND));
        StringBuffer sb = new StringBuffer();
        sb.append(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
        return sb.toString();
    }

    /**
     * 将毫秒时间转换成日期
     *
     * @return yyyy-MM-dd
     */
    public static String formatDateOnly(long date) {
        // Date only, in the default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(date);
        return formatter.format(curDate);
    }

    /**
     * 根据秒速返回 直播时间
     */
    public static String formatElapsedTime(long elapsedSeconds) {
        // Hours are shown only when non-zero and are then padded to two digits; minutes and
        // seconds are always two digits. 3725 seconds gives "01:02:05" and 125 gives "02:05".
        StringBuffer result = new StringBuffer();
        long hours = elapsedSeconds / 3600;
        long minutes = (elapsedSeconds / 60) % 60;
        long remnantSeconds = elapsedSeconds % 60;
        if (hours > 0) {
            if (hours < 10) {
                result.append(0);
            }
            result.append(hours);
            result.append(":");
        }
        if (minutes < 10) {
            result.append("0");
        }
        result.append(minutes);
        result.append(":");
        if (remnantSeconds < 10) {
            result.append("0");
        }
        return result.append(remnantSeconds).toString();
    }


    /**
     * @param timeStr 时间为标准格式  如 2010-08-02
     * @return Date
     * @throws ParseException
     */
    public static Date parseSimpleDay(String timeStr) throws ParseException {
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.parse(timeStr);
    }

    /**
     * 返回当前时间
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Date 减 多天数 ： 返回 String yyyy-MM-dd HH:mm:ss
     */
    public static String formatDaysBefore(Date date, int days) {
        // Subtracts by setting DATE to a possibly non-positive value that the lenient calendar
        // normalizes: March 2, 2015 minus 3 days sets DATE -1, which resolves to February 27.
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        int day = time.get(Calendar.DATE);
        time.set(Calendar.DATE, day - days);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time.getTime());
    }
    /*格式化时间*/

    public static String formatWithDefaultLocale(long date, String pattern) {
        // Arbitrary pattern with the device's default locale, applied to epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(date));
    }

    /**
     * 根据格式获得字符串的时间的毫秒数，解析失败返回 -1
     * pattern "yyyy-MM-dd HH:mm:ss"
     *
     * @return long
     */

    public static long parseMillis(String dateTime, String pattern) {
        // Returns -1 when parsing throws ParseException; the exception is only printed.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        long result = -1;
        try {
            Date date = formatter.parse(dateTime); // 返回Date类格式
            result = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对时间基础上进行减去月数
     *
     * @param date 　　　基础时间
     * @param month  减去的月数
     * @return Date
     */
    public static Date subtractMonths(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negates the count and reuses Calendar.add, so the same month-end clamping applies.
        calendar.add(Calendar.MONTH, -month);
        return calendar.getTime();
    }

    /**
     * 两个时间相差如果大于一天则返回为true
     */
    public static boolean isMoreThanOneDayApart(Date firstDate, Date secondDate) {
        boolean result = false;
        try {
            // Strictly greater than 24 hours; argument order does not matter and null input is
            // swallowed, returning false.
            if (Math.abs(firstDate.getTime() - secondDate.getTime()) > 1000 * 60 * 60 * 24L) {
                //相差超过一天
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 获取两个时间之间相差几天
     */
    public static int daysBetween(long firstDate, long secondDate) {
        final long millisecondsPerDay = 24 * 60 * 60 * 1000;
        // Counts whole 24-hour spans of the absolute gap, so 36 hours gives 1 whatever the
        // argument order.
        return Integer.valueOf((int) (Math.abs(firstDate - secondDate) / millisecondsPerDay));
    }

    /**
     * 将毫秒转化为分:秒
     *
     * @return java.lang.String
     */

    public static String formatMinuteSecond(Long time) {
        // Formatting in GMT makes the value act as a duration with no zone offset; hours are not
        // shown, so 3,725,000 ms (1 h 2 min 5 s) prints "02:05". A null argument throws when
        // unboxed.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * 判断该日期是否为今天
     *
     * @param dateStr 格式为 2017-06-02
     * @return boolean
     */

    public static boolean isInCurrentYear(String dateStr) {
        // Returns true only when the date parses and matches both the current year and the current
        // day of year, i.e. the date is today; a parse failure returns false.
        Calendar curCalendar = Calendar.getInstance();
        Date date1 = new Date(System.currentTimeMillis());
        curCalendar.setTime(date1);
        Calendar selCalendar = Calendar.getInstance();
        Date date = null;
        try {
            date = DateUtil.parseDayIso(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        selCalendar.setTime(date);

        int dealthOfYear = selCalendar.get(Calendar.YEAR) - curCalendar.get(Calendar.YEAR);
        if (dealthOfYear != 0)
            return false;
        int dealthOfDay = selCalendar.get(Calendar.DAY_OF_YEAR) - curCalendar.get(Calendar.DAY_OF_YEAR);
        return dealthOfDay == 0;
    }

    /**
     * 获取 date   年份
     */
    public static int yearOf(Date date) {
        // Calendar year of the date in the default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 将Date 转变成 2010年12月20日  中文格式
     */
    public static String formatChineseDate(Date date) {
        // Chinese full date in the default zone, e.g. "2010年12月20日".
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * 将 毫秒时间 转换成  刚刚  1分钟前 2小时前 2天前 11-09
     */
    public static String formatTimeAgo(long milliseconds) {
        // Picks the first matching band: within five minutes "刚刚", within an hour minutes ago,
        // within a day hours ago, within four days days ago, otherwise "MM-dd". For a time three
        // hours ago the hour check is exceeded but the day check is not, so hoursSince gives 3 and
        // the result is "3小时前".
        Date updateDate = new Date(milliseconds);
        Date nowDate = new Date();
        StringBuffer result = new StringBuffer();
        if (!isMoreThanFiveMinutesApart(nowDate, updateDate)) {
            return result.append("刚刚").toString();
        } else {
            if (!isMoreThanOneHourApart(nowDate, updateDate)) {
                return result.append(minutesSince(updateDate)).append("分钟前").toString();
            } else {
                if (!isMoreThanOneDayApart(nowDate, updateDate)) {
                    return result.append(hoursSince(updateDate)).append("小时前").toString();
                } else {
                    if (!isMoreThanFourDaysApart(nowDate, updateDate)) {
                        return result.append((int) daysSince(updateDate)).append("天前").toString();
                    } else {
                        return result.append(formatMonthDay(updateDate)).toString();
                    }
                }
            }
        }
    }

    /**
     * HH:mm 时间加上分钟数，返回 HH:mm，无法解析时返回 ""
     */
    public static String addMinutesToTime(String time, int minutes) {
        // Needs at least two non-empty parts split on ":"; extra parts such as seconds are
        // ignored, and missing parts return "".
        String[] times = time.split(":");
        if (times.length < 2 || TextUtils.isEmpty(times[0]) || TextUtils.isEmpty(times[1])) {
            return "";
        }
        try {
            int hour = Integer.parseInt(times[0]);
            int minute = Integer.parseInt(times[1]);
            minute += minutes;
            // Overflowing minutes carry into hours and hours wrap past midnight: "23:50" plus 20
            // gives minute 70, which becomes 10 with one hour carried, then hour 24 wraps to 0,
            // giving "00:10".
            if (minute >= 60) {
                //进位
                int overNum = minute / 60;
                minute = minute - (overNum * 60);
                hour += overNum;
            }
            if (hour >= 24) {
                int overNum = hour / 24;
                hour = hour - (overNum * 24);
            }
            StringBuilder result = new StringBuilder();
            result.append(String.format("%02d", hour));
            result.append(":");
            result.append(String.format("%02d", minute));
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
    /*两个时间相差如果大于一小时则返回为true*/

    public static boolean isMoreThanOneHourApart(Date firstDate,  Date secondDate) {
        // Strictly greater than one hour; argument order does not matter and null input is
        // swallowed, returning false.
        boolean result = false;
        try {
            if (Math.abs(firstDate.getTime() - secondDate.getTime()) > 1000 * 60 * 60 * 1L) {
                //相差超过一小时
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }
    /*解析 yyyy-MM-dd  HH:mm:ss 字符串并返回年份，失败返回 0*/

    public static int yearOfString(String dateStr){
        // The parse pattern has two spaces between date and time; when parsing fails the exception
        // is printed and 0 is returned.
        int year = 0;
        try {
            DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date date = format2.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            year = Integer.valueOf(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year;
    }
    /**
     * 获取某个月的天数
     */
    public static int daysInMonth(int year,int month){
        // Month is 1-based; any value outside 1 to 12 returns 0. February follows the Gregorian
        // leap rule: 2000 gives 29 and 1900 gives 28.
        int days = 0;
        switch (month){
            case 1:  case 3:  case 5:  case 7:
            case 8:  case 10:  case 12:
                days = 31;
                break;
            case 4:  case 6:  case 9:  case 11:
                days = 30;
                break;
            case 2:
                if ((year%4 == 0 && year%100 != 0)||year%400 == 0)
                    days = 29;
                else
                    days = 28;
                break;
        }
        return days;
    }
    /**
     * 将毫秒时间戳 格式化 为
     * 1 今天及以前    今天 10:04
     * 2 明天         明天 10:04
     * 3 超过明天还是   05-13 10:24
     */
    public static String formatRelativeDayTime(long time){
        // Formatting and re-parsing with yyyy-MM-dd truncates both the given time and now to
        // midnight of their days in the default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date checkdate = new Date(time);
        Date fromDate = null;
        Date toDate = null;


        try {
            fromDate = formatter.parse(formatter.format(checkdate));
            toDate  = formatter.parse(formatter.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long from = toDate.getTime();
        long to = fromDate.getTime();
        // Day difference between the two midnights; every past day and today give less than 1 and
        // are labelled 今天, tomorrow gives 1, and later days fall through to "MM-dd HH:mm".
        long days = (to-from)/(1000 * 60 * 60 * 24);
        if (days < 1){
            formatter = new SimpleDateFormat("HH:mm");
            StringBuffer strB = new StringBuffer();
            strB.append("今天 ").append(formatter.format(checkdate));
            return strB.toString();
        }else if (days == 1){
            formatter = new SimpleDateFormat("HH:mm");
            StringBuffer strB = new StringBuffer();
            strB.append("明天 ").append(formatter.format(checkdate));
            return strB.toString();
        }else {
            formatter = new SimpleDateFormat("MM-dd HH:mm");
            StringBuffer strB = new StringBuffer();
            strB.append(formatter.format(checkdate));
            return strB.toString();
        }
    }
    /*
     * 在特定的时间上面加上天数
     * @param date 　　　基础时间
     * @param addDays 加上的天数
     * @return Date
     * */

    public static Date addDays(Date date,int addDays){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sets the day-of-year past its range and lets the lenient calendar carry it: December 30
        // plus 5 days becomes January 4 of the next year, keeping the time of day.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)+ addDays);
        return calendar.getTime();
    }

    /**
     * 按 GMT+00:00 时区格式化毫秒时间
     */
    public static String formatInGmt(long time, String pattern){
        // Formats in UTC with Chinese locale symbols, regardless of the device settings.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String date = format.format(new Date(time));
        return date;
    }
    /*
     * 返回 year 年 month 月的第一个星期日
     *
     * */

    public static Date firstSundayOfMonth(int year,int month){

        // Month is 1-based and the current time of day is kept.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Steps forward from the first of the month; at most six steps are needed to reach a
        // Sunday.
        while(cal.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY){
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        return cal.getTime();
    }
    /*判断该天数是本月的最后一天*/

    public boolean isLastDayOfMonth(Date date){
        // An instance method, unlike the rest of the class, so callers need an object.
        // getActualMaximum gives the real month length, including 29 for a leap February.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE) == calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * 按东八区（GMT+08:00）格式化毫秒时间
     */
    public static String formatInGmt8(long time, String pattern){
        // Formats in the fixed GMT+08:00 zone with the default locale, independent of the device
        // zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String date = format.format(new Date(time));
        return date;
    }
}
