/*
 * Converts between epoch-millisecond timestamps, formatted strings, Calendar and LocalDateTime
 * values, all in the JVM's default time zone. A central idea is the "lock", the milliseconds
 * elapsed since local midnight. getLockFromZero derives it from a timestamp.
 * getCalendarOfLockFromZero and getHourMinuteSecondForLockFromZero turn it back into a time of
 * today or an hour/minute/second triple. String formatting goes through per-thread
 * SimpleDateFormat instances, while the java.time methods share one immutable DateTimeFormatter.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import tuple.Triple;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

/**
 * ThreadLocal减少每次线程new带来的开销
 */
public class DateUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each of these holders gives every thread its own
     * instance; call get() at each use rather than keeping a formatter to share across threads.
     */
    public static final ThreadLocal<SimpleDateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS"));
    public static final ThreadLocal<SimpleDateFormat> sdf2 = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd HH:mm:ss"));
    public static final ThreadLocal<SimpleDateFormat> sdfHMS = ThreadLocal.withInitial(() -> new SimpleDateFormat("HH:mm:ss"));
    public static final ThreadLocal<SimpleDateFormat> yearMonthDaySdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));
    public static final ThreadLocal<SimpleDateFormat> monthDaySdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("MM-dd"));
    public static final ThreadLocal<SimpleDateFormat> yearMonthDayHourSdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMddHH"));

    /**
     * Same pattern as sdf, but DateTimeFormatter is immutable, so this one shared instance serves
     * toTimeStr from any thread.
     */
    public static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss.SSS");

    /**
     * Parses with the sdf pattern in the default zone; any failure, including a null or malformed
     * string, yields 0 instead of an exception, so that result cannot be told apart from the epoch
     * itself.
     */
    public static long fromStrToTimestamp(String value) {
        try {
            return sdf.get().parse(value).getTime();
        }
        catch (Exception e) {}
        return 0;
    }

    /**
     * Adding to DAY_OF_YEAR rolls over into neighbouring months and years, and a negative offset
     * moves backwards; the time of day is kept.
     */
    public static Calendar getByOffset(long timestamp, int offsetDay) {
        Calendar cal = getCalendar(timestamp);
        // 计算偏移量(天为单位)
        cal.add(Calendar.DAY_OF_YEAR, offsetDay);
        return cal;
    }

    public static Calendar getCalendar(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return cal;
    }

    /**
     * 转换为相对于从零开始的时间s
     */
    public static Calendar getCalendarOfLockFromZero(Long lock) {
        Calendar calendar = getZeroDateOfCurrentDay();
        // Only whole seconds are added: a lock of 3,723,500 drops the 500 ms and gives 01:02:03 of
        // today, whatever day the lock was taken from.
        calendar.add(Calendar.SECOND, (int) (lock/1000L));
        return calendar;
    }

    public static Calendar getEndTimeOfDate(long timestamp) {
        // Midnight plus 86,399,999 ms, which is 23:59:59.999 on a 24-hour day.
        return DateUtils.getCalendar(getZeroDate(timestamp).getTimeInMillis() + 1000L * 60 * 60 * 24 - 1);
    }

    /**
     * 转换为相对于从零开始的时间s或者日期中的时分秒
     */
    public static Triple<Integer, Integer, Integer> getHourMinuteSecondForLockFromZero(long lock, boolean dayMax) {
        // With dayMax, a lock past one full day is pulled back by 24 hours, e.g. 90,000,000
        // becomes 3,600,000, read as 01:00:00.
        if(dayMax && (lock > 1000L * 60 * 60 * 24)) {
            lock -= 1000L * 60 * 60 * 24;
        }
        // Example: lock 3,723,000 gives hour 1; second becomes 3723, so minute is 123 / 60 = 2 and
        // second is 3723 % 60 = 3.
        int hour = (int) lock/1000/3600;
        int second = (int) (lock/1000);
        int minute = second % 3600 / 60;
        second = second % 60;
        return Triple.of(hour, minute, second);
    }

    public static long getLockFromZero(long timestamp) {
        // Milliseconds since local midnight of the timestamp's own day, the value that
        // getCalendarOfLockFromZero takes back in.
        return timestamp - getZeroDate(timestamp).getTimeInMillis();
    }

    /**
     * 根据yyyyMMdd字符串，当天的时分秒，返回其时间戳
     */
    public static long getTimeStamp(String ymd, int sh, int sm, int ss) {
        // Only the date fields of this value matter, because newTimestamp replaces hour, minute
        // and second with sh, sm and ss; ymd needs at least eight digits or substring or parseInt
        // throws.
        LocalDateTime beginTime = LocalDateTime.of(Integer.parseInt(ymd.substring(0, 4)),
                Integer.parseInt(ymd.substring(4, 6)), Integer.parseInt(ymd.substring(6, 8)), 0, sh, sm, ss);
        return newTimestamp(beginTime, sh, sm, ss);
    }

    public static Calendar getZeroDate(long timestamp) {
        Calendar calendar = getCalendar(timestamp);
        int y = calendar.get(Calendar.YEAR);
        int M = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        // clear() drops hour, minute, second and millisecond, so after set() the calendar is
        // midnight in the default zone; without it the time of day would remain.
        calendar.clear();
        calendar.set(y, M, d);
        return calendar;
    }

    public static long newTimestamp(long timestamp, int hour, int minute, int second) {
        return newTimestamp(toDateTime(timestamp),hour,minute,second);
    }

    public static String toHourMinuteSecondStr(long timestamp){
        Date date = new Date();
        date.setTime(timestamp);
        return sdfHMS.get().format(date);
    }

    public static String toMonthDay(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        return monthDaySdf.get().format(date);
    }

    public static long toTimestamp(String timestampStr, String format) {
        return toTimestamp(LocalDateTime.parse(timestampStr, DateTimeFormatter.ofPattern(format)));
    }

    public static String toTimestampStr(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        return sdf.get().format(date);
    }

    public static String toTimestampStr2(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        return sdf2.get().format(date);
    }

    public static int toYMDInt(long timestamp) {
        LocalDateTime ldt = toDateTime(timestamp);
        // Packs the local date into a yyyyMMdd-shaped integer by year*10000 + month*100 + day.
        return ldt.getYear() * 10000 + ldt.getMonthValue() * 100 + ldt.getDayOfMonth();
    }

    public static String toYearMonthDay(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        return yearMonthDaySdf.get().format(date);
    }

    public static String toYearMonthDayHour(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        return yearMonthDayHourSdf.get().format(date);
    }

    public static long newTimestamp(LocalDateTime datetime, int hour, int minute, int second) {
        datetime = newDateTime(datetime,hour,minute,second);
        return datetime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static long toTimestamp(LocalDateTime datetime) {
        return datetime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }


    /**
     * Unlike fromStrToTimestamp, parse errors reach the caller as ParseException.
     */
    public static Date fromTimestampStr(String value) throws ParseException {
        return sdf.get().parse(value);
    }

    public static int getHour(long timestamp) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).getHour();
    }

    public static Calendar getZeroDateOfCurrentDay() {
        return getZeroDate(System.currentTimeMillis());
    }

    /**
     * 生成有着同样年月日 不同的时分秒的localdatetime
     */
    public static LocalDateTime newDateTime(LocalDateTime datetime, int hour, int minute, int second) {
        // Nanoseconds are set to 0, so the result has no sub-second part.
        return LocalDateTime.of(datetime.getYear(), datetime.getMonth(), datetime.getDayOfMonth(),hour,minute,second,0);
    }

    public static LocalDateTime toDateTime(long timestamp) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    }

    public static String toTimeStr(LocalDateTime localDateTime){
        return localDateTime.atZone(ZoneId.systemDefault()).format(timeFormat);
    }
}
