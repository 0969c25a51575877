package com.xiaomi.zalneza.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Day boundaries, day counts and the date texts the cards and widgets show, all in the device's
 * time zone.
 */
public class TimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final long HOUR_MILLIS = 60L * 60 * 1000;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /** 当天0点 */
    public static long getBeginOfDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 次日0点 */
    public static long getEndOfDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getBeginOfDate(timestamp));
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /** 当天最后一毫秒 */
    public static long getDayEndStamp(long timestamp) {
        return getEndOfDate(timestamp) - 1;
    }

    /** 当天hour点整 */
    public static long getTodayForHour(long timestamp, int hour) {
        return getBeginOfDate(timestamp) + hour * HOUR_MILLIS;
    }

    public static long getTodayZeroTime() {
        return getBeginOfDate(System.currentTimeMillis());
    }

    /** 两个时间相隔的自然日数，end在start之后为正 */
    public static int getPeriodDiffDays(long start, long end) {
        return (int) Math.round((getBeginOfDate(end) - getBeginOfDate(start)) / (double) DAY_MILLIS);
    }

    public static boolean isSameDay(long time1, long time2) {
        return getBeginOfDate(time1) == getBeginOfDate(time2);
    }

    public static String getCurrDate(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 解析失败返回null */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 解析失败返回0 */
    public static long parseToMillis(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? 0L : date.getTime();
    }

    /** 现在起days天后(负数为之前)的此刻 */
    public static Calendar calendarDaysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar;
    }

    public static long calendarToMillis(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    /** 本月起offset个月的月初0点 */
    public static long getMonthStartTimeInMillis(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayZeroTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return calendar.getTimeInMillis();
    }

    /** 本月起offset个月的月末最后一毫秒 */
    public static long endOfMonth(int offset) {
        return getMonthStartTimeInMillis(offset + 1) - 1;
    }

    /** 儒略日，与CalendarContract.Instances按天查询所用一致 */
    public static long getJulianDay(Calendar calendar) {
        long millis = calendar.getTimeInMillis();
        long localMillis = millis + calendar.getTimeZone().getOffset(millis);
        return Math.floorDiv(localMillis, DAY_MILLIS) + 2440588L;
    }

    /** 以hours小时为一段的序号(按本地时间)，每过一段加一 */
    public static long getCurrentHourVersion(float hours) {
        long now = System.currentTimeMillis();
        long localMillis = now + TimeZone.getDefault().getOffset(now);
        return (long) (localMillis / (hours * HOUR_MILLIS));
    }

    /** 公历转农历：{年, 月, 日, 闰月 1 / 否 0} */
    public static int[] convertSolarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new int[]{lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0};
    }

    public static String timestamp2MonthDay(long timestamp) {
        return format(timestamp, "M月d日");
    }

    public static String timestamp2WeekString(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String countDownTimeString(long timestamp) {
        return format(timestamp, "yyyy年M月d日");
    }

    public static String formatDateSlash(long timestamp) {
        return format(timestamp, "MM/dd");
    }

    public static String timestamp2DayString2(long timestamp) {
        return format(timestamp, "yyyyMMdd");
    }

    public static String timestamp2HourMinute(long timestamp) {
        return format(timestamp, "HH:mm");
    }

    public static String timestamp2Str(long timestamp) {
        return format(timestamp, "yyyyMMddHHmmss");
    }

    public static String timestamp2String(long timestamp) {
        return format(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String timestamp3String(long timestamp) {
        return format(timestamp, "HH:mm:ss");
    }

    public static String timestampDayHH(long timestamp) {
        return format(timestamp, "HH");
    }

    public static String timestampDayMm(long timestamp) {
        return format(timestamp, "mm");
    }
}
