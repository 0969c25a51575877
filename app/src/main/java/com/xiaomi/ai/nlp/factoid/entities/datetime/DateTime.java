/*
 * Wraps a java.util.Calendar whose week starts on Monday, offering parsing, formatting and field
 * arithmetic for the date entities. Every plus and with method clones the calendar and wraps the
 * clone, leaving the receiver unchanged. The Calendar constructor wraps the caller's object
 * without copying it. Static helpers build DateTimeModel values from start and end points, map a
 * part of day to an hour range, and move hours or two-digit years into their usual range. Months
 * are 1 to 12 here and converted to Calendar's 0-based months inside, and day of week runs from 1
 * for Monday to 7 for Sunday.
 */
package com.xiaomi.ai.nlp.factoid.entities.datetime;

import app.lunar.Pair2;
import app.lunar.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DateTime {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Same pattern as DATETIME_FORMAT; used by the no-argument toString.
     */
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private Calendar calendar;

    /**
     * Accepts only ASCII digits and a fixed set of Chinese numeral characters, with no other text.
     */
    private static final Pattern concreteYearPattern = Pattern.compile("^[0-9零一二两三四五六七八九千]+$");

    /**
     * Current instant in the JVM's default zone.
     */
    public DateTime() {
        this.calendar = Calendar.getInstance();
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(TimeZone tz) {
        if (tz == null) {
            this.calendar = Calendar.getInstance();
        } else {
            this.calendar = Calendar.getInstance(tz);
        }
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(long millis) {
        this(millis, (TimeZone) null);
    }

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a misspelt zone does
     * not fail.
     */
    public DateTime(long millis, String tz) {
        if (tz != null) {
            this.calendar = Calendar.getInstance(TimeZone.getTimeZone(tz));
        } else {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(millis);
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(long millis, TimeZone tz) {
        if (tz != null) {
            this.calendar = Calendar.getInstance(tz);
        } else {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(millis);
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(int year, int month, int date, int hour, int minute,
                    int second) {
        this(year, month, date, hour, minute, second, null);
    }

    /**
     * The month is 1-based. The calendar starts from now and milliseconds are not set, so the
     * current millisecond stays. Out-of-range fields roll over, so February 30 becomes a day in
     * March.
     */
    public DateTime(int year, int month, int date, int hour, int minute,
                    int second, TimeZone tz) {
        Calendar cal;
        if (tz != null) {
            cal = Calendar.getInstance(tz);
        } else {
            cal = Calendar.getInstance();
        }

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, date);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        this.calendar = cal;
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(Date date) {
        this(date, null);
    }

    public DateTime(Calendar calendar) {
        // The caller's calendar is shared and its first day of week is changed in place.
        this.calendar = calendar;
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(DateTime dt) {
        // Clones so that later changes to either object do not reach the other.
        this.calendar = (Calendar) dt.calendar.clone();
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTime(Date date, TimeZone tz) {
        if (tz != null) {
            this.calendar = Calendar.getInstance(tz);
        } else {
            this.calendar = Calendar.getInstance();
        }

        this.calendar.setTime(date);
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    /**
     * An empty string or a parse failure both give the current time, so callers cannot tell these
     * apart from a real "now". A "T" anywhere picks the date-time pattern, and only the date is
     * read otherwise.
     */
    private static Date parseDate(String datetime, TimeZone tz) {
        if (StringUtils.isEmpty(datetime)) {
            return new Date();
        }
        SimpleDateFormat sdf;
        if (datetime.contains("T")) {
            sdf = new SimpleDateFormat(DATETIME_FORMAT);
        } else {
            sdf = new SimpleDateFormat(DATE_FORMAT);
        }
        if (tz != null) {
            sdf.setTimeZone(tz);
        }

        try {
            return sdf.parse(datetime);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static DateTime getStartOfWeek() {
        return getStartOfWeek(null);
    }

    public static DateTime getStartOfWeek(TimeZone tz) {
        DateTime dt = new DateTime(tz);

        // Day of week is 1 for Monday, so a Wednesday (3) steps back 2 days to Monday 00:00:00.
        int deductDay = 1 - dt.getDayOfWeek();

        return dt.plusDays(deductDay).withTimeAtStartOfDay();
    }

    public static DateTime getStartOfYear() {
        return getStartOfYear(null);
    }

    public static DateTime getStartOfYear(TimeZone tz) {
        DateTime dt = new DateTime(tz);

        // For example, day 40 steps back 39 days to January 1.
        int deductDay = 1 - dt.getDayOfYear();

        return dt.plusDays(deductDay).withTimeAtStartOfDay();
    }

    /**
     * year and yearStr are assumed to describe the same number; they are not compared. "2019" and
     * "98" pass. "5" fails, but "05" passes. "500" and "3001" fail.
     */
    public static boolean isConcreteYear(int year, String yearStr) {
        if (!concreteYearPattern.matcher(yearStr).matches()) {
            return false;
        }

        if (year < 10 && !yearStr.startsWith("零") && !yearStr.startsWith("0")) {
            return false;
        }

        if (year > 3000) {
            return false;
        }

        // 101 到 999 之间的数不当作具体年份
        if (year > 100 && year < 1000) {
            return false;
        }
        return true;
    }

    public static DateTime fromDateTimeString(String datetime) {
        return fromDateTimeString(datetime, (TimeZone) null);
    }

    public static DateTime fromDateTimeString(String datetime, String tz) {
        TimeZone timezone = TimeZone.getTimeZone(tz);
        return new DateTime(parseDate(datetime, timezone), timezone);
    }

    public static DateTime fromDateTimeString(String datetime, TimeZone timezone) {
        return new DateTime(parseDate(datetime, timezone), timezone);
    }

    public static DateTimeModel getDateModel(DateTime start, DateTime end,
                                             DateType type) {
        return getDateModel(start, end, type, false);
    }

    /**
     * A null start gives a model carrying only its type. The start's zone is used to format the
     * end as well. Only DURATION reads end; DATETIME sets no subtype, and other types get only the
     * exceptional flag.
     */
    public static DateTimeModel getDateModel(DateTime start, DateTime end,
                                             DateType type, boolean exceptional) {
        DateTimeModel model = new DateTimeModel(type);

        if (start == null) {
            return model;
        }

        TimeZone timezone = start.getTimeZone();

        switch (type) {
            case DATE:
                model.setValue(new DateTime(start).toString(DateType.DATE.getFormat(), timezone));
                model.setGrain(GrainType.DATE);
                model.setSubType(TimeSubType.CONCRETE);
                break;
            case LUNARDATE:
                model.setValue(new DateTime(start).toString(DateType.LUNARDATE.getFormat(), timezone));
                model.setGrain(GrainType.DATE);
                model.setSubType(TimeSubType.CONCRETE);
                break;
            case DATETIME:
                model.setValue(new DateTime(start).toString(DateType.DATETIME.getFormat(), timezone));
                model.setGrain(GrainType.DATETIME);
                break;
            case DURATION:
                // DURATION falls into default, which only breaks, so the missing break changes
                // nothing.
                model.setStart(new DateTime(start).toString(DateType.DURATION.getFormat(), timezone));
                model.setEnd(new DateTime(end).toString(DateType.DURATION.getFormat(), timezone));
            default:
                break;
        }

        if (exceptional) {
            model.setExceptional(exceptional);
        }

        return model;
    }

    public static long getMillis(String datetime) {
        return getMillis(datetime, null);
    }

    public static long getMillis(String datetime, TimeZone tz) {
        return parseDate(datetime, tz).getTime();
    }

    /**
     * Both bounds fall on currentDate's day and keep its milliseconds. NIGHT ends at 23:59:59, and
     * any part of day not listed gets the early-morning range. A null partOfDay throws from the
     * enum switch.
     */
    public static Pair2<DateTime, DateTime> getPartOfDayDuration(
            DateTime currentDate, DayType partOfDay) {
        DateTime start = null;
        DateTime end = null;

        switch (partOfDay) {
            case EARLY_MORNING:
                start = currentDate.withTime(0, 0, 0);
                end = currentDate.withTime(6, 0, 0);
                break;
            case MORNING:
                start = currentDate.withTime(6, 0, 0);
                end = currentDate.withTime(8, 0, 0);
                break;
            case FORENOON:
                start = currentDate.withTime(8, 0, 0);
                end = currentDate.withTime(11, 0, 0);
                break;
            case NOON:
                start = currentDate.withTime(11, 0, 0);
                end = currentDate.withTime(12, 0, 0);
                break;
            case AFTERNOON:
                start = currentDate.withTime(12, 0, 0);
                end = currentDate.withTime(17, 0, 0);
                break;
            case EVENING:
                start = currentDate.withTime(17, 0, 0);
                end = currentDate.withTime(18, 0, 0);
                break;
            case NIGHT:
                start = currentDate.withTime(18, 0, 0);
                end = currentDate.withTime(23, 59,
                        59);
                break;
            default:
                start = currentDate.withTime(0, 0, 0);
                end = currentDate.withTime(6, 0, 0);
                break;
        }

        return new Pair2<>(start, end);
    }

    /**
     * Adds 12 hours when the part of day implies afternoon or night. For NOON, 1 gives 13. For
     * NIGHT, 8 gives 20 but 3 is kept. For AFTERNOON and EVENING, any hour up to 12 gets 12 added,
     * so 3 gives 15. All other parts return the hour unchanged.
     */
    public static int normalizeHour(DayType dayType, int hour) {
        switch (dayType) {
            case NOON:
                if (hour <= 2) {
                    hour += 12;
                }
                break;
            case NIGHT:
                if (hour >= 5 && hour <= 12) {
                    hour += 12;
                }
                break;
            case AFTERNOON:
            case EVENING:
                if (hour <= 12) {
                    hour += 12;
                }
                break;
            default:
                break;
        }
        return hour;
    }

    /**
     * Two-digit years split at 20: 19 gives 2019 and 20 gives 1920. Values of 100 and above are
     * returned as they are.
     */
    public static int normalizeYear(int year) {
        if (year < 20) {
            year += 2000;
        } else if (year < 100) {
            year += 1900;
        }
        return year;
    }

    public long getMillis() {
        return this.calendar.getTimeInMillis();
    }

    public int getDayOfMonth() {
        return this.calendar.get(Calendar.DATE);
    }

    // 1 = Monday ... 7 = Sunday
    public int getDayOfWeek() {
        // Calendar numbers Sunday as 1 and Monday as 2, so Monday becomes 1 and Sunday moves to 7.
        int day = this.calendar.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY) {
            return 7;
        } else {
            return day - 1;
        }
    }

    public int getDayOfYear() {
        return this.calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int getHourOfDay() {
        return this.calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Depends on month and year, so February in a leap year gives 29.
     */
    public int getMaxDayOfMonth() {
        return this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinDayOfMonth() {
        return this.calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
    }

    public int getMinuteOfHour() {
        return this.calendar.get(Calendar.MINUTE);
    }

    public int getMonthOfYear() {
        return this.calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Seconds since midnight; 01:02:03 gives 3723.
     */
    public int getSecondOfDay() {
        return this.getHourOfDay() * 3600 + this.getMinuteOfHour() * 60
                + this.getSecondOfMinute();
    }

    public int getSecondOfMinute() {
        return this.calendar.get(Calendar.SECOND);
    }

    public TimeZone getTimeZone() {
        return this.calendar.getTimeZone();
    }

    public int getYear() {
        return this.calendar.get(Calendar.YEAR);
    }

    public DateTime plusDays(int days) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.DAY_OF_YEAR, days);
        return new DateTime(cal);
    }

    public DateTime plusHours(int hours) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return new DateTime(cal);
    }

    public DateTime plusMinutes(int minutes) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.MINUTE, minutes);
        return new DateTime(cal);
    }

    /**
     * Calendar.add clamps the day, so January 31 plus one month lands on the last day of February.
     */
    public DateTime plusMonths(int months) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.MONTH, months);
        return new DateTime(cal);
    }

    public DateTime plusSeconds(int seconds) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.SECOND, seconds);
        return new DateTime(cal);
    }

    public DateTime plusWeeks(int weeks) {
        // Defined as a multiple of days, so it follows plusDays' handling of year ends.
        return this.plusDays(7 * weeks);
    }

    public DateTime plusYears(int years) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.add(Calendar.YEAR, years);
        return new DateTime(cal);
    }

    @Override
    public String toString() {
        return toString(DEFAULT_FORMAT, this.calendar.getTimeZone());
    }

    public String toString(TimeZone timezone) {
        return toString(DEFAULT_FORMAT, timezone);
    }

    /**
     * With a null zone the formatter uses the JVM default zone, not this calendar's zone.
     */
    public String toString(String format) {
        return toString(format, null);
    }

    public String toString(String format, TimeZone timezone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        if (timezone != null) {
            sdf.setTimeZone(timezone);
        }
        return sdf.format(this.calendar.getTime());
    }

    public DateTime withDayOfMonth(int date) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.DATE, date);
        return new DateTime(cal);
    }

    // dayOfWeek: 1 = Monday ... 7 = Sunday
    public DateTime withDayOfWeek(int dayOfWeek) {
        Calendar cal = (Calendar) this.calendar.clone();
        if (dayOfWeek != 7) {
            dayOfWeek += 1;
        } else {
            dayOfWeek = Calendar.SUNDAY;
        }
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return new DateTime(cal);
    }

    public DateTime withHourOfDay(int hour) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return new DateTime(cal);
    }

    /**
     * Any day in April, for example, moves to the 30th.
     */
    public DateTime withMaxDayOfMonth() {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return new DateTime(cal);
    }

    public DateTime withMinDayOfMonth() {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
        return new DateTime(cal);
    }

    /**
     * Milliseconds keep their current value, as in withTime.
     */
    public DateTime withTimeAtEndOfDay() {
        return this.withTime(23, 59, 59);
    }

    public DateTime withTimeAtStartOfDay() {
        return this.withTime(0, 0, 0);
    }

    public DateTime withMinuteOfHour(int minute) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.MINUTE, minute);
        return new DateTime(cal);
    }

    /**
     * The day of month is kept, so day 31 with month 2 rolls over into March.
     */
    public DateTime withMonthOfYear(int month) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.MONTH, month - 1);
        return new DateTime(cal);
    }

    public DateTime withSecondOfMinute(int second) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.SECOND, second);
        return new DateTime(cal);
    }

    /**
     * Milliseconds are not reset, so two results for the same time can differ by the original
     * millisecond part.
     */
    public DateTime withTime(int hour, int minute, int second) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return new DateTime(cal);
    }

    /**
     * February 29 moved to a non-leap year rolls over to March 1.
     */
    public DateTime withYear(int year) {
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.YEAR, year);
        return new DateTime(cal);
    }
}
