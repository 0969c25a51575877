package com.xiaomi.zalneza.utils.alarm;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;

/**
 * One row of the clock app's alarm provider, as AlarmRepository reads it (written from its
 * callers): id, time of day, the skipped-until time and the weekly repeat days.
 */
public class Alarm {

    public final long id;
    public final int hour;
    public final int minutes;
    public final long skipTime;
    public final RepeatRule repeatRule;

    public Alarm(Cursor cursor) {
        id = cursor.getLong(0);
        hour = cursor.getInt(1);
        minutes = cursor.getInt(2);
        repeatRule = new RepeatRule(cursor.getInt(3));
        skipTime = cursor.getLong(4);
    }

    public static class AlarmColumns {
        /** Column order read by the Alarm(Cursor) constructor. */
        public static final String[] QUERY_COLUMNS = {"_id", "hour", "minutes", "daysofweek", "skiptime"};

        public static Uri getContentUri() {
            return Uri.parse("content://com.android.deskclock/alarm");
        }
    }

    /**
     * Repeat days as the provider's bit set: bit 0 is Monday, bit 6 Sunday; no bit set means the
     * alarm rings once.
     */
    public static class RepeatRule {
        private final int days;

        public RepeatRule(int days) {
            this.days = days;
        }

        private boolean isSet(int dayFromMonday) {
            return (days & (1 << (dayFromMonday % 7))) != 0;
        }

        /** Days from the calendar's day to the next repeat day (0 for the same day or no repeat). */
        public int calculateDaysToNextAlarm(Context context, Calendar calendar) {
            return daysToNext(calendar, 0);
        }

        /** As calculateDaysToNextAlarm, with the next occurrence skipped. */
        public int calculateDaysToNextAlarmWithSkip(Context context, Calendar calendar) {
            return daysToNext(calendar, daysToNext(calendar, 0) + 1);
        }

        private int daysToNext(Calendar calendar, int from) {
            if (days == 0) {
                return 0;
            }
            int today = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            for (int i = from; i < from + 7; i++) {
                if (isSet(today + i)) {
                    return i;
                }
            }
            return 0;
        }
    }
}
