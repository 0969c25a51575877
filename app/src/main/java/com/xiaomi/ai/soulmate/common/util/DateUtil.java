package com.xiaomi.ai.soulmate.common.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of anniversaries and countdowns: the yyyyMMdd day of an event, whole days until it, and
 * its solar and lunar texts.
 */
public class DateUtil {

    /** yyyyMMdd of the timestamp. */
    public static String getYymmdd(long timestamp) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(timestamp));
    }

    /** Today at 00:00. */
    public static Date getCurDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Whole calendar days from now to date; 0 is today, negative is past. */
    public static int findDaysAway(Date date, Date now) {
        ZoneId zone = ZoneId.systemDefault();
        return (int) ChronoUnit.DAYS.between(now.toInstant().atZone(zone).toLocalDate(),
                date.toInstant().atZone(zone).toLocalDate());
    }

    /** The solar day of a yyyyMMdd date as shown on cards, e.g. 5月3日; the input itself if unreadable. */
    public static String getDate(String yyyyMMdd) {
        try {
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(yyyyMMdd);
            return new SimpleDateFormat("M月d日", Locale.getDefault()).format(date);
        } catch (ParseException | NullPointerException e) {
            return yyyyMMdd;
        }
    }

    /**
     * The lunar day of a solar yyyyMMdd date, e.g. 5月3日; with markLeap a leap month reads
     * 闰5月3日. An unreadable date gives "".
     */
    public static String lunarConvert(String yyyyMMdd, boolean markLeap) {
        if (yyyyMMdd == null || !yyyyMMdd.matches("\\d{8}")) {
            return "";
        }
        Lunar lunar = Solar.fromYmd(Integer.parseInt(yyyyMMdd.substring(0, 4)),
                Integer.parseInt(yyyyMMdd.substring(4, 6)), Integer.parseInt(yyyyMMdd.substring(6, 8))).getLunar();
        int month = lunar.getMonth();
        return (markLeap && month < 0 ? "闰" : "") + Math.abs(month) + "月" + lunar.getDay() + "日";
    }
}
