/*
 * Helpers for a widget card: they build display text from the card's template data and scheduled
 * reminder events, format remaining durations, bind click broadcasts, and mark get-off reminder
 * events as checked. Get-off events are read from the card's record through
 * ScheduleReminderWidgetHelper, gated by a non-empty dataContent. An event counts only when its
 * title starts with 下车 and leaves a non-empty remainder once that prefix is removed.
 * buildGetOffReminderContent joins those remainders for display, while handleGetOffReminderAsync
 * waits 300 ms on a worker thread, marks the same kind of events checked and then reports success.
 * The two remaining-time formatters share one bucketing scheme and differ only in their string
 * resources.
 */
package park.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.xiaomi.zalneza.entity.ScheduleReminderEvent;

import zalneza.widgetclick.WidgetClickUtil;

import app.callback.DataCallback;

import app.config2.TrackKeys;

import app.recommend3.StringIds;

import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;

import app.zalneza.util.ResourceUtils;
import app.zalneza.util.ScheduleExt;

import zalneza.card.CardMessage;

import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;

public class TordeLinHelper {

    // Durations in milliseconds
    private static final long MINUTE = 60000L;
    private static final long HOUR = 3600000L;
    private static final long DAY = 86400000L;

    @NonNull
    public static String buildGetOffReminderContent(@NonNull CardMessage cardMessage) {
        // Comes back empty when the card has no dataContent, even if its record holds events.
        List<ScheduleReminderEvent> eventList = getGetOffEvents(cardMessage);

        if (CollectionUtils.isEmpty(eventList)) {
            Logger.debug("MiteTroHelper",
                    "getGetOffReminderContent failed eventList is empty");
            return "";
        }

        List<String> titles = new ArrayList<>();

        for (ScheduleReminderEvent event : eventList) {
            if (event == null) {
                Logger.debug("MiteTroHelper",
                        "getGetOffReminderContent failed event is null");
                continue;
            }

            String title = event.getTitle();

            if (TextUtils.isEmpty(title)) {
                Logger.debug("MiteTroHelper",
                        "getGetOffReminderContent failed title empty");
                continue;

            }
            // Only titles that begin with the prefix are kept; the rest are logged and skipped.
            if (!title.startsWith("下车")) {
                Logger.debug("MiteTroHelper",
                        "getGetOffReminderContent failed title not startsWith 下车");
                continue;
            }

            // Because startsWith passed, this removes the leading prefix: a title "下车X" yields
            // "X", and a title made of the prefix alone yields an empty string and is skipped.
            String finalTitle = title.replaceFirst("下车", "");
            if (TextUtils.isEmpty(finalTitle)) {
                Logger.debug("MiteTroHelper",
                        "getGetOffReminderContent failed finalTitle empty");
                continue;
            }

            titles.add(finalTitle);
        }

        int size = titles.size();
        StringBuilder stringBuilder = new StringBuilder();

        // Joins the titles with "、" and no trailing separator; ["A", "B"] gives "A、B", and no kept
        // titles gives "".
        for (int i = 0; i < size; i++) {
            final String current = titles.get(i);
            if (i != size - 1) {
                stringBuilder.append(current).append("、");
            } else {
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    @NonNull
    public static String getDataContent(@NonNull CardMessage cardMessage) {
        final String dataContent = cardMessage.getRecordMessage().getTemplateDataMap().get("dataContent");
        // A missing or empty dataContent entry is normalised to "" so callers never get null.
        return TextUtils.isEmpty(dataContent) ? "" : dataContent;
    }

    @NonNull
    public static String formatRemainingTimeShort(@NonNull long millis) {
        // Up to and including one hour, the time is shown in whole minutes, truncated: 3,600,000
        // ms shows 60 and 59,999 ms shows 0.
        if (millis <= HOUR) {
            final long minute = millis / MINUTE;
            return String.format(ResourceUtils.getStringById(StringIds.remainMinutesShort), minute);
        }

        // Up to and including one day, the time is shown as whole hours, plus leftover minutes
        // unless less than a minute remains. For example, 5,400,000 ms gives hour 1 and minute 30,
        // 7,230,000 ms gives hour 2 alone, and 86,400,000 ms gives hour 24.
        if (millis <= DAY) {
            final long hour = millis / HOUR;
            final long minuteRem = millis - hour * HOUR;
            if (minuteRem < MINUTE) {
                return String.format(ResourceUtils.getStringById(StringIds.remainHoursShort), hour);
            }

            final long minute = minuteRem / MINUTE;
            return String.format(ResourceUtils.getStringById(StringIds.remainHoursMinutesShort), hour, minute);
        }

        // Beyond a day, the time is shown as whole days plus leftover hours, and minutes are
        // dropped. For example, 100,000,000 ms leaves 13,600,000 ms after one day, so it gives day
        // 1 and hour 3; a remainder under one hour shows days only.
        final long day = millis / DAY;
        final long hourRem = millis - day * DAY;
        if (hourRem < HOUR) {
            return String.format(ResourceUtils.getStringById(StringIds.remainDaysShort), day);
        }
        final long hour = hourRem / HOUR;

        return String.format(ResourceUtils.getStringById(StringIds.remainDaysHoursShort), day, hour);
    }

    @NonNull
    public static String formatRemainingTimeLong(@NonNull long millis) {
        if (millis <= HOUR) {
            final long mins = millis / MINUTE;
            return String.format(ResourceUtils.getStringById(StringIds.remainMinutesLong), mins);
        }

        if (millis <= DAY) {
            final long hour = millis / HOUR;
            final long minuteRem = millis - hour * HOUR;
            if (minuteRem < MINUTE) {
                return String.format(ResourceUtils.getStringById(StringIds.remainHoursLong), hour);
            }

            final long minute = minuteRem / MINUTE;
            return String.format(ResourceUtils.getStringById(StringIds.remainHoursMinutesLong), hour, minute);
        }

        final long day = millis / DAY;
        final long hourRem = millis - day * DAY;
        if (hourRem < HOUR) {
            return String.format(ResourceUtils.getStringById(StringIds.remainDaysLong), day);
        }

        final long hour = hourRem / HOUR;
        return String.format(ResourceUtils.getStringById(StringIds.remainDaysHoursLong), day, hour);
    }

    @NonNull
    private static List<ScheduleReminderEvent> getGetOffEvents(@NonNull CardMessage item) {
        final String dataContent = getDataContent(item);
        if (TextUtils.isEmpty(dataContent)) {
            return new ArrayList<>();
        }

        // dataContent only acts as a gate; the events themselves are read from the record.
        return ScheduleReminderWidgetHelper.INSTANCE.getEventItems(item.getRecord());
    }

    /**
     * Every path reports true to the callback, including empty input and the case where no event
     * qualifies. dataContent is the caller's value and is used only as a gate.
     */
    private static void handleGetOffReminderDone(
            String dataContent,
            DataCallback<Boolean> callback,
            CardMessage item) {
        if (TextUtils.isEmpty(dataContent)) {
            Logger.info("MiteTroHelper",
                    "onHandleGetOffReminderDone dataContentJson is empty");
            callback.onSuccess(true);
            return;
        }

        List<ScheduleReminderEvent> reminderEvents =
                ScheduleReminderWidgetHelper.INSTANCE.getEventItems(item.getRecord());
        if (CollectionUtils.isEmpty(reminderEvents)) {
            Logger.info("MiteTroHelper",
                    "onHandleGetOffReminderDone reminderEvents is empty");
            callback.onSuccess(true);
            return;
        }


        for (ScheduleReminderEvent reminderEvent : reminderEvents) {
            if (reminderEvent == null) {
                Logger.info("MiteTroHelper",
                        "onHandleGetOffReminderDone event is null");
                continue;
            }

            String title = reminderEvent.getTitle();

            if (TextUtils.isEmpty(title)) {
                Logger.info("MiteTroHelper",
                        "onHandleGetOffReminderDone title empty");
                continue;
            }
            if (!title.startsWith("下车")) {
                Logger.info("MiteTroHelper",
                        "onHandleGetOffReminderDone title not startsWith 下车");
                continue;
            }

            String finalReminder = title.replaceFirst("下车", "");
            if (TextUtils.isEmpty(finalReminder)) {
                Logger.info("MiteTroHelper",
                        "onHandleGetOffReminderDone finalReminder empty");
                continue;
            }

            // The event id, calendar id and start time are passed as strings to mark the event at
            // that start as checked.
            final String eventId = String.valueOf(reminderEvent.getEventID());
            final String calId = String.valueOf(reminderEvent.getCalID());
            final String begin = String.valueOf(reminderEvent.getStart());
            ScheduleExt.setCalendarEventChecked(eventId, calId, begin);
        }

        callback.onSuccess(true);
    }

    /**
     * Returns true only when the template entry need_get_off_reminder is exactly "1"; a missing
     * map or key gives false.
     */
    public static boolean needGetOffReminder(@NonNull CardMessage item) {
        Map<String, String> templateDataMap = item.getRecordMessage().getTemplateDataMap();
        if (CollectionUtils.isMapEmpty(templateDataMap)) {
            Logger.info("MiteTroHelper",
                    "needGetOffReminder false templateDataMap is empty");
            return false;
        }
        final boolean result = TextUtils.equals(templateDataMap.get("need_get_off_reminder"), "1");
        Logger.info("MiteTroHelper", "needGetOffReminder result=" + result);
        return result;
    }

    /**
     * Builds a broadcast intent to widgetClass with the fixed park action, the click action and
     * the data entries as string extras. It adds tracking label extras and sets the resulting
     * intent as the click handler of clickId.
     */
    public static void bindClickIntent(
            @NonNull RemoteViews remoteViews,
            @NonNull Class<? extends AppWidgetProvider> widgetClass,
            @IdRes int clickId,
            @NonNull String action,
            @NonNull String label,
            @NonNull Map<String, String> data,
            int requestCode) {
        Intent intent = WidgetClickUtil.createIntent(widgetClass);
        intent.setAction("xiaomi.zalneza.action.park_asst");
        intent.putExtra("click_action", action);

        // Entries with an empty key or value are dropped instead of being put as extras.
        if (!CollectionUtils.isMapEmpty(data)) {
            for (String key : data.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                final String value = data.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                intent.putExtra(key, value);
            }
        }

        WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, label);
        WidgetClickUtil.putTypeExtras(intent, TrackKeys.emptyLabel, "");

        // Android matches PendingIntents by request code and intent while ignoring extras, so
        // buttons that differ only in extras need distinct requestCodes.
        PendingIntent pendingIntent = WidgetClickUtil.createBroadcastIntent(
                requestCode, intent);
        remoteViews.setOnClickPendingIntent(clickId, pendingIntent);
    }

    public static void bindClickIntentSimple(
            @NonNull RemoteViews remoteViews,
            @NonNull Class<? extends AppWidgetProvider> widgetClass,
            @IdRes int clickId,
            @NonNull String action,
            @NonNull String label,
            int requestCode) {
        // Behaves like bindClickIntent with no extra data; the empty map is passed over by the
        // map-empty check.
        TordeLinHelper.bindClickIntent(remoteViews, widgetClass, clickId, action, label, new HashMap<>(),
                requestCode);
    }

    public static void handleGetOffReminderAsync(
            @NonNull String dataContent,
            @NonNull CardMessage item,
            @NonNull DataCallback<Boolean> callback
    ) {
        // Runs after a 300 ms delay, and the callback is invoked inside that posted task rather
        // than on the caller's thread.
        ThreadUtil.postDelayedOnWorkThread(() -> {
            TordeLinHelper.handleGetOffReminderDone(dataContent,
                    callback, item);
        }, 300L);
    }
}
