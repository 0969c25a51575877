/*
 * Converts calendar events (anniversaries, birthdays, countdowns) into JSON objects holding date
 * strings and a count of days until the event. Each public to*Json method fills an
 * AnniversaryEventData or CountDownEventData and serializes it through JsonHelper. The solar path
 * moves the stored date into the current year and rolls it forward a year if it has passed. The
 * lunar path takes the lunar month and day and maps them back to solar dates in three years, then
 * picks the first one not before today. All members are static, and every call reads the current
 * clock.
 */
package calendar;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.xiaomi.zalneza.web.module.calendar.AnniversaryEventData;
import com.xiaomi.zalneza.web.module.calendar.CountDownEventData;

import com.xiaomi.zalneza.utils.TimeUtils;
import app.util.JsonHelper;
import app.util.LunarCalendarUtils;

import calendar.event.AnniversaryEvent;
import calendar.event.BirthdayEvent;
import calendar.event.CountdownEvent;

import java.util.Calendar;
import java.util.Date;

import app.util.Logger;

public class CalendarEventConverter {
    private static final String TAG = "CalendarParseUtils";

    /**
     * Sends lunar events to the lunar calculation and all others to the solar one; the body is
     * identical to getDaysAwayByType.
     */
    private static int getDaysAwayByCalendar(long timeStamp, boolean isLunar) {
        if (isLunar) {
            return calculateLunarDaysAway(timeStamp);
        } else {
            return calculateSolarDaysAway(timeStamp);
        }
    }

    private static int getDaysAwayByType(long timeStamp, boolean isLunar) {
        if (isLunar) {
            return calculateLunarDaysAway(timeStamp);
        } else {
            return calculateSolarDaysAway(timeStamp);
        }
    }

    /**
     * 算农历
     */
    private static int calculateLunarDaysAway(long timeStamp) {
        // The event's calendar is passed on to calculateDaysBetween, which can advance it by a
        // year.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timeStamp);
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 原始事件的农历
        int[] lunar = (TimeUtils.convertSolarToLunar(year, month, day));
        // Only the lunar month and day are kept, because the occurrence repeats each lunar year.
        month = lunar[1];
        day = lunar[2];

        long now = System.currentTimeMillis();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(now));

        int nowYear = nowCalendar.get(Calendar.YEAR);

        // Lunar year nowYear - 1 can end in January or February of solar year nowYear, so last
        // year's lunar date may still lie ahead. A failed lookup returns 0, which is before now,
        // so that candidate never matches the first two branches.
        long lastStamp = getTargetTimeMillis(nowYear - 1, month, day);
        long currStamp = getTargetTimeMillis(nowYear, month, day);
        long nextStamp = getTargetTimeMillis(nowYear + 1, month, day);

        // The earliest candidate that is today or later wins; a candidate on today yields 0.
        if (TimeUtils.isSameDay(now, lastStamp) || now < lastStamp) {
            return calculateDaysBetween(now, lastStamp, calendar);
        } else if (TimeUtils.isSameDay(now, currStamp) || now < currStamp) {
            return calculateDaysBetween(now, currStamp, calendar);
        } else {
            return calculateDaysBetween(now, nextStamp, calendar);
        }
    }

    /**
     * 公历今年
     *
     * @param timeStamp 时间戳
     * @return 相差天数
     */
    private static int calculateSolarDaysAway(long timeStamp) {
        // Keeps the event's month, day and time of day and swaps in the current year. Calendar is
        // lenient by default, so 29 Feb moves to 1 Mar in a non-leap year.
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(now));
        int year = calendar.get(Calendar.YEAR);

        calendar = Calendar.getInstance();

        calendar.setTime(new Date(timeStamp));
        calendar.set(Calendar.YEAR, year);

        long stamp = calendar.getTimeInMillis();

        // The same-day check comes first so an event earlier today gives 0 instead of rolling a
        // year. Example: now 10 Jun 2024 and event 5 Mar 1990 gives 5 Mar 2024, which has passed,
        // so 5 Mar 2025 is measured.
        if (TimeUtils.isSameDay(now, stamp)) {
            return 0;
        } else if (now <= stamp) {
            return calculateDaysBetween(now, stamp, calendar);
        } else {
            // Advances the same calendar, so the new stamp is one year after the current-year
            // date.
            calendar.add(Calendar.YEAR, 1);
            stamp = calendar.getTimeInMillis();
            return calculateDaysBetween(now, stamp, calendar);
        }
    }

    /**
     * Maps a lunar date in targetYear, always as a non-leap month, to a solar date at a fixed
     * 10:00:00 local time. It returns 0 when parsing fails.
     */
    private static long getTargetTimeMillis(int targetYear, int month, int day) {
        boolean isLeap = false;

        int[] currTargetSolar = (LunarCalendarUtils.lunarToSolar(targetYear, month, day, isLeap));
        Date currTargetDate = TimeUtils.parseDate(currTargetSolar[0] + "-" + currTargetSolar[1] + "-" +
            currTargetSolar[2] + " 10:00:00", "yyyy-MM-dd HH:mm:ss");
        if (currTargetDate == null) {
            Logger.error(TAG, "getTargetTimeMillis failed currTargetDate is null");
            return 0;
        }

        return currTargetDate.getTime();
    }

    /**
     * Gives 0 for the same calendar day and otherwise uses getPeriodDiffDays. When the target is
     * earlier, it first moves the caller's calendar forward one year, which mutates the caller's
     * calendar.
     */
    private static int calculateDaysBetween(long timeStamp, long timeStamp2, @NonNull Calendar calendar) {

        if (TimeUtils.isSameDay(timeStamp, timeStamp2)) {
            return 0;
        }

        if (timeStamp <= timeStamp2) {
            return TimeUtils.getPeriodDiffDays(timeStamp, timeStamp2);
        } else {
            calendar.add(Calendar.YEAR, 1);
            timeStamp2 = calendar.getTimeInMillis();

            return TimeUtils.getPeriodDiffDays(timeStamp, timeStamp2);
        }

    }

    /**
     * 获取纪念日&生日日期的String
     *
     * @param timeStamp 时间戳
     * @param useYear   是否使用年份
     */
    @SuppressLint("DefaultLocale")
    private static String getAnniversaryDate(long timeStamp, boolean useYear, boolean isLunar) {
        // Builds an 8-character yyyyMMdd string. Without the year, the year part is "0000". Lunar
        // output uses the lunar year, month and day. Example: a lunar result of 2024, 8, 15 gives
        // "20240815" with the year and "00000815" without it.
        Logger.info(TAG, "getAnniversaryDate timeStamp=" + timeStamp + ", useYear=" + useYear + ", lunar=" + isLunar);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (useYear) {
            if (isLunar) {
                int[] lunarDate = TimeUtils.convertSolarToLunar(year, month, day);
                // convertSolarToLunar must return four elements; any other length gives an empty
                // date string.
                if (lunarDate.length != 4) {
                    return "";
                }
                return String.format("%04d", lunarDate[0]) + String.format("%02d", lunarDate[1]) +
                    String.format("%02d", lunarDate[2]);
            } else {
                return TimeUtils.dateToString(new Date(timeStamp), "yyyyMMdd");
            }
        } else {
            if (isLunar) {
                int[] lunarDate = TimeUtils.convertSolarToLunar(year, month, day);
                if (lunarDate.length != 4) {
                    return "";
                }
                return "0000" + String.format("%02d", lunarDate[1]) + String.format("%02d", lunarDate[2]);
            } else {
                String MMdd = TimeUtils.dateToString(new Date(timeStamp), "MMdd");
                return "0000" + MMdd;
            }
        }
    }

    @Nullable
    public static JsonObject toAnniversaryJson(@NonNull AnniversaryEvent event) {
        AnniversaryEventData data = new AnniversaryEventData();

        data.id = event.getEventId();
        data.anniversaryType = "CUSTOMDAY";
        // A lunarType of 1 marks a lunar event. The anniversary date string always includes the
        // year.
        data.lunar = event.getLunarType() == 1;

        long timeStamp = event.getDateMillis();
        data.anniversaryDate = getAnniversaryDate(timeStamp, true, data.lunar);

        data.theme = event.getTheme();
        data.createTime = event.getCreateTimeMillis();
        data.daysAway = getDaysAwayByCalendar(timeStamp, data.lunar);
        if (data.lunar) {
            // For lunar events, solarDate keeps the original solar day next to the lunar
            // anniversaryDate.
            data.solarDate = TimeUtils.dateToString(new Date(timeStamp), "yyyyMMdd");
        }

        return JsonHelper.toJsonObject(JsonHelper.toJson(data));
    }

    @Nullable
    public static JsonObject toBirthdayJson(@NonNull BirthdayEvent event) {
        AnniversaryEventData data = new AnniversaryEventData();

        data.id = (event.getEventId());
        data.anniversaryType = ("BIRTHDAY");
        // A dateType of 1 marks a lunar birthday. Whether the year appears in anniversaryDate
        // follows isUserYear.
        data.lunar = (event.getDateType() == 1);

        final long timeStamp = event.getFirstBirthdayMillis();
        data.anniversaryDate = (getAnniversaryDate(timeStamp, event.isUserYear(), data.lunar));

        data.nickName = event.getPersonName();
        data.theme = event.getTitle();
        data.createTime = event.getCreateTimeMillis();
        data.daysAway = getDaysAwayByType(event.getFirstBirthdayMillis(), data.lunar);
        if (data.lunar) {
            data.solarDate = TimeUtils.dateToString(new Date(timeStamp), "yyyyMMdd");
        }

        return JsonHelper.toJsonObject(JsonHelper.toJson(data));
    }

    @Nullable
    public static JsonObject toCountdownJson(@NonNull CountdownEvent event) {
        CountDownEventData data = new CountDownEventData();
        data.id = event.getEventId();
        // A null or empty title becomes "", so replaceFirst never sees null; only the first marker
        // is removed.
        String title = TextUtils.isEmpty(event.getTitle()) ? "" : event.getTitle();
        data.name = title.replaceFirst("【倒数日】", "");
        final long stamp = event.getTimeMillis();
        data.countdownDate = (TimeUtils.dateToString(new Date(stamp), "yyyyMMdd"));
        final long now = System.currentTimeMillis();
        data.createTime = (event.getCreateTimeMillis());
        // Measured straight from now to the event time, with no rolling forward to a next
        // occurrence as the anniversary paths do.
        data.daysAway = TimeUtils.getPeriodDiffDays(now, event.getTimeMillis());

        return JsonHelper.toJsonObject(JsonHelper.toJson(data));
    }
}
