/*
 * Formats parked-duration titles, wires widget clicks, and handles schedule reminders whose titles
 * start with 下车 for the park-assist widgets. The two title formatters turn a millisecond duration
 * into a localized string for the 2x2 and 2x4 layouts. setViewClickListener binds a PendingIntent
 * that carries click_action and optional string extras to a RemoteViews view. For a
 * DisplayMessageRecord, needGetOffReminder reads its flag, getGetOffReminderContent joins the
 * matching event titles for display, and makeGetOffReminderDone later marks those same events
 * checked on a work thread, using the same title filter.
 */
package com.xiaomi.zalneza.widgets.park_asst.comm;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.xiaomi.zalneza.entity.ScheduleReminderEvent;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.zalneza.utils.ScheduleExt;
import com.xiaomi.zalneza.utils.UIHelper;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiteTroHelper {
    private static final String TAG = "MiteTroHelper";

    /**
     * Picks a format by size and floors each unit: up to and including one hour gives whole
     * minutes, up to one day gives hours plus minutes, and beyond that gives days plus hours.
     * Example: 26h 30m is 95,400,000 ms, so day = 1, the remainder is 2h 30m and hour = 2, which
     * gives the day-hour format with 1 and 2 and drops the minutes.
     */
    public static String getTitleWithTime2x2(long durationTime) {
        // Exactly 60 minutes stays here and prints as 60 minutes. Zero and negative values also
        // land here, and division truncates toward zero, so -90,000 ms gives -1.
        if (durationTime <= DateUtils.HOUR_IN_MILLIS) {
            long minute = durationTime / DateUtils.MINUTE_IN_MILLIS;
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_minute_example_2x2), minute);
        }
        // Exactly 24 hours stays here as hour = 24 with the hour-only format. A remainder under a
        // minute is dropped, so 3h 0m 45s prints as 3 hours.
        if (durationTime <= DateUtils.DAY_IN_MILLIS) {
            long hour = durationTime / DateUtils.HOUR_IN_MILLIS;
            durationTime = durationTime - hour * DateUtils.HOUR_IN_MILLIS;
            if (durationTime < DateUtils.MINUTE_IN_MILLIS) {
                return String.format(UIHelper.getString(R.string.park_asst_parked_time_hour_example_2x2), hour);
            } else {
                long minute = durationTime / DateUtils.MINUTE_IN_MILLIS;
                return String.format(UIHelper.getString(R.string.park_asst_parked_time_hour_minute_example_2x2), hour, minute);
            }
        }
        long day = durationTime / DateUtils.DAY_IN_MILLIS;
        durationTime = durationTime - day * DateUtils.DAY_IN_MILLIS;
        if (durationTime < DateUtils.HOUR_IN_MILLIS) {
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_day_example_2x2), day);
        } else {
            long hour = durationTime / DateUtils.HOUR_IN_MILLIS;
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_day_hour_example_2x2), day, hour);
        }
    }

    /**
     * Same thresholds and flooring as getTitleWithTime2x2, with only the string resources changed,
     * so any change to the cut-offs must be made in both methods for the two sizes to agree.
     */
    public static String getTitleWithTime2x4(long durationTime) {
        if (durationTime <= DateUtils.HOUR_IN_MILLIS) {
            long minute = durationTime / DateUtils.MINUTE_IN_MILLIS;
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_minute_example_2x4), minute);
        }
        if (durationTime <= DateUtils.DAY_IN_MILLIS) {
            long hour = durationTime / DateUtils.HOUR_IN_MILLIS;
            durationTime = durationTime - hour * DateUtils.HOUR_IN_MILLIS;
            if (durationTime < DateUtils.MINUTE_IN_MILLIS) {
                return String.format(UIHelper.getString(R.string.park_asst_parked_time_hour_example_2x4), hour);
            } else {
                long minute = durationTime / DateUtils.MINUTE_IN_MILLIS;
                return String.format(UIHelper.getString(R.string.park_asst_parked_time_hour_minute_example_2x4), hour, minute);
            }
        }
        long day = durationTime / DateUtils.DAY_IN_MILLIS;
        durationTime = durationTime - day * DateUtils.DAY_IN_MILLIS;
        if (durationTime < DateUtils.HOUR_IN_MILLIS) {
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_day_example_2x4), day);
        } else {
            long hour = durationTime / DateUtils.HOUR_IN_MILLIS;
            return String.format(UIHelper.getString(R.string.park_asst_parked_time_day_hour_example_2x4), day, hour);
        }
    }

    /**
     * Passes an empty extras map, so the intent carries only the fixed action, click_action and
     * the click type.
     */
    public static void setViewClickListener(RemoteViews rv, Class<?> cls, int viewId, String clickAction,
                                            String clickType, int requestCode) {
        setViewClickListener(rv, cls, viewId, clickAction, clickType, new HashMap<>(), requestCode);
    }

    public static void setViewClickListener(RemoteViews rv, Class<?> cls, int viewId, String clickAction,
                                            String clickType, Map<String, String> extras,
                                            int requestCode) {
        Intent intent = WidgetClickUtil.newClickIntentOfWidget(cls);
        intent.setAction("xiaomi.zalneza.action.park_asst");
        intent.putExtra("click_action", clickAction);

        // Entries with an empty key or empty value are skipped. Extras are written after
        // click_action, so an extra whose key is click_action replaces it.
        if (!CollectionUtils.isEmpty(extras)) {
            for (String key : extras.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = extras.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                intent.putExtra(key, value);
            }
        }

        WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_CARD, clickType);

        // requestCode is passed unchanged to WidgetClickUtil.getPendingIntent.
        PendingIntent pendingIntent = WidgetClickUtil.getPendingIntent(requestCode, intent);
        rv.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Keeps events whose title starts with 下车 and still has text once that prefix is removed, then
     * joins them with 、 in list order. Example: 下车拿伞, 下车, 买菜, 下车锁门 gives 拿伞、锁门. An empty or fully
     * filtered list gives an empty string.
     */
    public static String getGetOffReminderContent(DisplayMessageRecord displayMessageRecord) {
        List<ScheduleReminderEvent> eventList = getTodayUncheckedEventList(displayMessageRecord);
        if (CollectionUtils.isEmpty(eventList)) {
            Logger.error(TAG, "getGetOffReminderContent failed eventList is empty");
            return "";
        }
        List<String> finalReminderList = new ArrayList<>();
        for (ScheduleReminderEvent one : eventList) {
            if (one == null) {
                Logger.error(TAG, "getGetOffReminderContent failed event is null");
                continue;
            }
            String eventTitle = one.getTitle();
            if (TextUtils.isEmpty(eventTitle)) {
                Logger.error(TAG, "getGetOffReminderContent failed title empty");
                continue;
            }
            if (!eventTitle.startsWith("下车")) {
                Logger.error(TAG, "getGetOffReminderContent failed title not startsWith 下车");
                continue;
            }
            // replaceFirst reads its first argument as a regex, but this prefix holds no special
            // characters. The startsWith check above makes sure the occurrence removed is the
            // leading one.
            String finalTitle = eventTitle.replaceFirst("下车", "");
            if (TextUtils.isEmpty(finalTitle)) {
                Logger.error(TAG, "getGetOffReminderContent failed finalTitle empty");
                continue;
            }
            finalReminderList.add(finalTitle);
        }

        int eventCount = finalReminderList.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < eventCount; i++) {
            String eventTitle = finalReminderList.get(i);
            // The separator goes only between items, so a single title comes back without 、.
            if (i != eventCount - 1) {
                builder.append(eventTitle);
                builder.append("、");
            } else {
                builder.append(eventTitle);
            }
        }
        return builder.toString();
    }

    /**
     * dataContent is only tested for presence. The events themselves come from the record's local
     * message record, not from that string.
     */
    private static List<ScheduleReminderEvent> getTodayUncheckedEventList(DisplayMessageRecord displayMessageRecord) {
        String dataContentJson = getGetOffReminderDataContent(displayMessageRecord);
        if (TextUtils.isEmpty(dataContentJson)) {
            return new ArrayList<>();
        }
        return ScheduleReminderWidgetHelper.INSTANCE.getEventItems(displayMessageRecord.getLocalMessageRecord());
    }

    /**
     * A missing key and an empty value both give an empty string, so callers can test the result
     * with TextUtils.isEmpty.
     */
    public static String getGetOffReminderDataContent(DisplayMessageRecord displayMessageRecord) {
        Map<String, String> templateDataMap = displayMessageRecord.getMessageRecord().getTemplateDataMap();
        String dataContent = templateDataMap.get("dataContent");
        if (TextUtils.isEmpty(dataContent)) {
            return "";
        }
        return dataContent;
    }

    /**
     * After a 300 ms delay on a work thread, marks each event that passes the same 下车 filter as
     * checked, keyed by event id, calendar id and start time as strings. Every path that reaches
     * the end of the task reports true, including empty dataContentJson or no events, so the
     * callback cannot tell marked events from none.
     */
    public static void makeGetOffReminderDone(String dataContentJson, DisplayMessageRecord displayMessageRecord,
                                              IGetDataCallback<Boolean> callback) {
        ThreadUtil.postDelayedOnWorkThread(() -> {
            if (TextUtils.isEmpty(dataContentJson)) {
                Logger.info(TAG, "onHandleGetOffReminderDone dataContentJson is empty");
                callback.onSuccess(true);
                return;
            }
            List<ScheduleReminderEvent> reminderEvents =
                    ScheduleReminderWidgetHelper.INSTANCE.getEventItems(displayMessageRecord.getLocalMessageRecord());
            if (CollectionUtils.isEmpty(reminderEvents)) {
                Logger.info(TAG, "onHandleGetOffReminderDone reminderEvents is empty");
                callback.onSuccess(true);
                return;
            }
            for (ScheduleReminderEvent one : reminderEvents) {
                if (one == null) {
                    Logger.info(TAG, "onHandleGetOffReminderDone event is null");
                    continue;
                }
                String eventTitle = one.getTitle();
                if (TextUtils.isEmpty(eventTitle)) {
                    Logger.info(TAG, "onHandleGetOffReminderDone title empty");
                    continue;
                }
                if (!eventTitle.startsWith("下车")) {
                    Logger.info(TAG, "onHandleGetOffReminderDone title not startsWith 下车");
                    continue;
                }
                String finalTitle = eventTitle.replaceFirst("下车", "");
                if (TextUtils.isEmpty(finalTitle)) {
                    Logger.info(TAG, "onHandleGetOffReminderDone finalReminder empty");
                    continue;
                }
                String calendarId = String.valueOf(one.getCalID());
                String eventId = String.valueOf(one.getEventID());
                ScheduleExt.setCalendarEventChecked(eventId, calendarId, String.valueOf(one.getStart()));
            }
            callback.onSuccess(true);
        }, 300L);
    }

    /**
     * Only the exact value 1 enables the reminder. An empty map, a missing key or any other value
     * gives false.
     */
    public static boolean needGetOffReminder(DisplayMessageRecord displayMessageRecord) {
        Map<String, String> templateDataMap = displayMessageRecord.getMessageRecord().getTemplateDataMap();
        if (CollectionUtils.isEmpty(templateDataMap)) {
            Logger.info(TAG, "needGetOffReminder false templateDataMap is empty");
            return false;
        }
        String show = templateDataMap.get("need_get_off_reminder");
        boolean result = TextUtils.equals(show, "1");
        Logger.info(TAG, "needGetOffReminder result=" + result);
        return result;
    }
}
