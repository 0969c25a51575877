/*
 * Works out when an alarm fires next and reads the enabled or skipped alarms from an alarm content
 * provider, but only when the caller holds the alarm-provider permission. computeTriggerTime
 * starts from the current moment. It moves to tomorrow if the hour and minute have already passed
 * today, pins the time with zero seconds, and then adds the days that the repeat rule asks for.
 * getNextTriggerMillis wraps it for an Alarm. A single shared instance, created through a holder
 * class, serves the permission check and the query.
 */
package com.xiaomi.zalneza.utils.alarm;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.xiaomi.zalneza.utils.PackageUtil;

public class AlarmRepository {

    public boolean observerRegistered = false;
    private final List<Uri> observedUris = new ArrayList<>();

    private final ContentObserver contentObserver = new ContentObserver(ThreadUtil.getWorkHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }
    };

    public static long getNextTriggerMillis(Context context, Alarm alarm) {
        // A skipTime later than now means a skip is pending, so the repeat rule's skip-aware day
        // count is used instead of the plain one.
        boolean isFuture = alarm.skipTime > System.currentTimeMillis();
        return computeTriggerTime(null, context, alarm.hour, alarm.minutes, alarm.repeatRule, isFuture).getTimeInMillis();
    }

    /**
     * A passed-in calendar is reused, and its earlier time is overwritten with now. Example: at
     * 14:30 with hour 9 and min 0, the date moves to tomorrow and the time becomes 09:00:00.000.
     * The repeat rule's extra days are then added on top of that date.
     */
    public static Calendar computeTriggerTime(Calendar calendar, Context context, int hour, int min, Alarm.RepeatRule repeatRule, boolean isFuture) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curHor = calendar.get(Calendar.HOUR_OF_DAY);
        int curMin = calendar.get(Calendar.MINUTE);

        // Set the target trigger time.
        if (hour < curHor || hour == curHor && min <= curMin) {
            // Trigger time is in the past, so the next trigger should be calculated for the next day.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The repeat rule gets the already-adjusted calendar, so the day count it returns is
        // measured from the first candidate day and not from today.
        int additionalDays = isFuture ? repeatRule.calculateDaysToNextAlarmWithSkip(context, calendar) : repeatRule.calculateDaysToNextAlarm(context, calendar);

        // A result of zero or less leaves the candidate date unchanged. A positive result moves
        // the date forward by that many whole days.
        if (additionalDays > 0) {
            calendar.add(Calendar.DAY_OF_WEEK, additionalDays);
        }

        return calendar;
    }

    /**
     * Returns an empty list when the permission is missing or the content URI is null. Otherwise
     * it returns one Alarm per row that is enabled or has a non-zero skiptime. The cursor is
     * closed in the finally block even if building an Alarm throws.
     */
    public List<Alarm> queryEnabledAlarms(Context context) {
        if (!hasAlarmPermission(context)) {
            return Collections.emptyList();
        }
        Uri uri = Alarm.AlarmColumns.getContentUri();
        if (uri == null) {
            return Collections.emptyList();
        }
        List<Alarm> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(
                    uri,
                    Alarm.AlarmColumns.QUERY_COLUMNS,
                    "enabled=1 OR skiptime!=0",
                    null, null);
            // A null cursor, or one whose moveToFirst is false because it has no rows, leaves the
            // list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new Alarm(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private AlarmRepository() {
    }

    /**
     * Returns the int version code that PackageUtil reports for the desk clock package, not a
     * boolean.
     */
    public static int isDeskClockInstalled(Context context) {
        return PackageUtil.getVersionCode(context, "com.android.deskclock");
    }

    public static AlarmRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean hasAlarmPermission(Context context) {
        return context.checkCallingOrSelfPermission("miui.permission.ACCESS_ALARM_PROVIDER") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Initialization of the holder class creates INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {

        private static final AlarmRepository INSTANCE = new AlarmRepository();
    }
}
