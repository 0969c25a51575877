/*
 * Static helpers that convert between date strings, epoch-millisecond timestamps and calendar
 * fields, each reading local time in the JVM's system default zone. Most methods use java.time
 * formatters, while dateToTimestamp and dateToDate use SimpleDateFormat and wrap its
 * ParseException in a RuntimeException. The methods keep no state and can be called in any order.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class DateTimeUtils {
    /**
     * 将时间时间字符串，转换成时间戳
     *
     * @param dateStr 时间字符串
     * @param pattern 时间格式
     * @return 时间戳
     */
    public static long toTimestamp(String dateStr, String pattern) {
        // The pattern must yield both date and time fields, since LocalDateTime.parse throws
        // DateTimeParseException on a date-only pattern such as yyyyMMdd.
        LocalDateTime localDateTime = LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern(pattern));
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 将当前时间转换为日期字符串
     *
     * @param pattern 时间格式
     * @return 时间字符串
     */
    public static String curDate(String pattern) {
        // A null pattern falls back to yyyyMMdd, eight digits of year, month and day.
        if (pattern == null) {
            pattern = "yyyyMMdd";
        }
        LocalDate today = LocalDate.now();
        return today.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * 返回 date 经过 dayNum 天之后的日期，日期字符串
     *
     * @param date   日期串
     * @param dayNum 天数
     * @return 日期串
     */
    public static String dateAdd(String date, int dayNum) {
        DateTimeFormatter format = null;
        // The format is picked from the input's shape and reused for output, so the result keeps
        // the input's layout: any eight-character string is read as yyyyMMdd, otherwise a dash,
        // slash or 年 selects the matching pattern. Input matching none leaves format null and the
        // parse call then throws. A negative dayNum moves back, and plusDays rolls over month and
        // year ends.
        if (date.length() == "20220102".length()) {
            format = DateTimeFormatter.ofPattern("yyyyMMdd");
        } else if (date.contains("-")) {
            format = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        } else if (date.contains("/")) {
            format = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        } else if (date.contains("年")) {
            format = DateTimeFormatter.ofPattern("yyyy年M月d日");
        }
        LocalDate localDate = LocalDate.parse(date, format);
        LocalDate targetDate = localDate.plusDays(dayNum);
        return targetDate.format(format);
    }

    /**
     * 将日期字符串转换成时间戳
     * @param date 日期字符串
     * @param pattern 日期格式
     * @return 时间戳
     */
    public static long dateToTimestamp(String date, String pattern) {
        // Each call builds its own SimpleDateFormat, so no formatter state is shared between
        // calls; the parsed date is read in the system zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            throw new RuntimeException("dateToTimestamp error:" + e);
        }
    }

    /**
     * @return 当前时间戳
     */
    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 将时间戳的时间设置为某一小时，分，秒
     * @param ts 时间戳
     * @param hour 小时
     * @param minute 分
     * @param second 秒
     * @return 时间戳
     */
    public static long withHour(long ts, int hour, int minute, int second) {
        // Keeps the calendar day of ts in the system zone and replaces its time of day with zero
        // nanoseconds, so milliseconds are dropped; an out-of-range hour, minute or second makes
        // LocalDateTime.of throw DateTimeException.
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        localDateTime = LocalDateTime.of(
                localDateTime.getYear(),
                localDateTime.getMonth(),
                localDateTime.getDayOfMonth(),
                hour, minute, second, 0);
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * These field readers convert ts to local time in the system zone first, so one instant can
     * give different values under different zones.
     */
    public static int hour(long ts) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.getHour();
    }

    public static int year(long ts) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.getYear();
    }

    public static int month(long ts) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.getMonthValue();
    }

    public static int dayOfMonth(long ts) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.getDayOfMonth();
    }

    /**
     * Returns the ISO day number, 1 for Monday through 7 for Sunday.
     */
    public static int dayOfWeek(long ts) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.getDayOfWeek().getValue();
    }

    public static String fromTimestamp(long ts, String format) {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
        return localDateTime.format(DateTimeFormatter.ofPattern(format));
    }

    public static String dateToDate(String dateStr, String srcFormat, String tgtFormat) {
        SimpleDateFormat simpleDateFormatSrc = new SimpleDateFormat(srcFormat);
        SimpleDateFormat simpleDateFormatTgt = new SimpleDateFormat(tgtFormat);

        try {
            // Parses with srcFormat, then reformats with tgtFormat; for example, yyyyMMdd to
            // yyyy-MM-dd inserts dashes between year, month and day.
            return simpleDateFormatTgt.format(simpleDateFormatSrc.parse(dateStr));
        } catch (ParseException e) {
            throw new RuntimeException("date_to_date error:" + e);
        }
    }
}
