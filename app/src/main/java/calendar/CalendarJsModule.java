/*
 * Exposes a JS bridge module named "xiaoai_calendar" with three actions. The first lists
 * anniversaries together with birthdays, the second lists countdowns, and the third deletes events
 * by id. Each action first checks READ_CALENDAR and replies with errorWithCode if it is missing.
 * Otherwise the work runs on BackgroundExecutor and the result comes back through callback.info.
 * The read actions load events starting one year before the call, pass EVENT_MAX_COUNT as the
 * limit, and convert them with CalendarEventConverter. Reads report -100 for a missing permission,
 * and deletes use -101 to -103.
 */
package calendar;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.util.CollectionUtils;
import app.util.JsonHelper;
import app.util.PermissionUtils;

import app.controller.ZalneZaController;

import app.calendar.CalendarEventReader;

import app.annotation.ActionBinding;

import com.xiaomi.aireco.utils.ContextUtil;

import calendar.event.AnniversaryEvent;
import calendar.event.BaseEvent2;
import calendar.event.BirthdayEvent;
import calendar.event.CountdownEvent;

import executor.BackgroundExecutor;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import app.jsbridge.BridgeCallback;
import app.jsbridge.JsBridgeProxy;

public class CalendarJsModule extends JsBridgeProxy.ProxyModule {
    private static final String TAG = "CalendarJsModule";

    /**
     * The limit is passed to every reader call; the anniversary action makes two calls, one for
     * anniversaries and one for birthdays.
     */
    private static final int EVENT_MAX_COUNT = 730;

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_calendar";
    }

    @ActionBinding
    public final void getAnniversaryData(@NonNull BridgeCallback callback) {
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.error(TAG, "getAnniversaryData failed not READ_CALENDAR permission");

            callback.errorWithCode(-100, "未打开读取日历权限");
            return;
        }

        final Context context = ContextUtil.getContext();
        // The window start is computed on the calling thread, one year before now, and captured by
        // the background task.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(new Date());
        startCal.add(Calendar.YEAR, -1);

        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            loadAnniversaryEvents(context, startCal, callback);
        });
    }

    @ActionBinding
    public final void getCountDownData(@NonNull BridgeCallback callback) {
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.error(TAG, "getCountDownData failed not READ_CALENDAR permission");

            callback.errorWithCode(-100, "未打开读取日历权限");
            return;
        }

        final Context context = ContextUtil.getContext();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(new Date());
        // The same one-year lookback as the anniversary action.
        startCal.add(Calendar.YEAR, -1);

        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            loadCountdownEvents(context, startCal, callback);
        });
    }

    @ActionBinding
    public final void deleteCalendarEvent(@NonNull BridgeCallback callback) {
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.error(TAG, "deleteCalendarEvent failed not READ_CALENDAR permission");
            callback.errorWithCode(-101, "未打开读取日历权限");
            return;
        }

        // Only positive ids are kept. If an element cannot be read as a long, the loop stops and
        // the ids collected so far are still used.
        JSONArray eventIdArray = JsonHelper.getOrgJsonArray(callback.getData().getJsonObject(), "eventId");
        if (eventIdArray != null && eventIdArray.length() > 0) {
            List<Long> eventIdList = new ArrayList<>();
            try {
                for (int i = 0; i < eventIdArray.length(); i++) {
                    long eventId = eventIdArray.getLong(i);
                    if (eventId > 0) {
                        eventIdList.add(eventId);
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "deleteCalendarEvent error=" + e.getMessage());
            }

            Logger.info(TAG, "deleteCalendarEvent eventIdList=" + eventIdList);

            final Context context = ContextUtil.getContext();
            BackgroundExecutor.getInstance().getExecutor().execute(() -> {
                deleteCalendarEvents(eventIdList, context, callback);
            });
        } else {
            Logger.error(TAG, "deleteCalendarEvent failed eventIdArray empty");

            // An absent or empty "eventId" array ends the action at once without touching the
            // calendar.
            callback.errorWithCode(-102, "eventIdArray empty");
        }
    }

    /**
     * Anniversaries come first in the array, then birthdays. A null or empty result list becomes
     * an empty list, so the loops and the size log never see null.
     */
    private static void loadAnniversaryEvents(
        Context context,
        Calendar startCal,
        BridgeCallback callback
    ) {
        long loadAnniversaryCostTime = System.currentTimeMillis();
        List<BaseEvent2> anniversaryEventList = CalendarEventReader.loadAnniversaryEvents(context, startCal, EVENT_MAX_COUNT);
        if (CollectionUtils.isEmpty(anniversaryEventList)) {
            Logger.info(TAG, "loadAnniversaryEvent anniversaryEvent is empty");
            anniversaryEventList = new ArrayList<>();
        }
        loadAnniversaryCostTime = System.currentTimeMillis() - loadAnniversaryCostTime;
        Logger.info(TAG, "loadAnniversaryEvent loadAnniversaryCostTime=" + loadAnniversaryCostTime + " ms, anniversaryEventCount=" + anniversaryEventList.size());

        long loadBirthdayCostTime = System.currentTimeMillis();
        List<BaseEvent2> birthdayEventList = CalendarEventReader.loadBirthdayEvents(context, startCal, EVENT_MAX_COUNT);
        if (CollectionUtils.isEmpty(birthdayEventList)) {
            Logger.info(TAG, "loadAnniversaryEvent birthdayEvent is empty");
            birthdayEventList = new ArrayList<>();
        }
        loadBirthdayCostTime = System.currentTimeMillis() - loadBirthdayCostTime;
        Logger.info(TAG, "loadBirthdayEvent loadBirthdayCostTime=" + loadBirthdayCostTime + " ms, birthDayEventCount=" + birthdayEventList.size());

        JsonArray jsonArray = new JsonArray();
        for (BaseEvent2 event : anniversaryEventList) {
            // Entries of other event types are skipped, and so is any null JSON from the
            // converter.
            if (!(event instanceof AnniversaryEvent)) {
                continue;
            }

            JsonObject json = CalendarEventConverter.toAnniversaryJson((AnniversaryEvent) event);
            if (json != null) {
                Logger.info("hhh", "AnniversaryEvent json=\n" + json);
                jsonArray.add(json);
            }
        }

        for (BaseEvent2 event : birthdayEventList) {
            if (!(event instanceof BirthdayEvent)) {
                continue;
            }

            JsonObject json = CalendarEventConverter.toBirthdayJson((BirthdayEvent) event);
            if (json != null) {
                Logger.info("hhh", "BirthdayEvent json=\n" + json);
                jsonArray.add(json);
            }
        }

        // Replies on every path, sending "[]" when nothing was found.
        callback.info(JsonHelper.toJson(jsonArray));
    }

    /**
     * Same flow as the anniversary load, but with a single reader call and countdown conversion.
     */
    private static void loadCountdownEvents(Context context, Calendar startCal, BridgeCallback callback) {
        long startTime = System.currentTimeMillis();
        List<BaseEvent2> eventList = CalendarEventReader.loadCountdownEvents(context, startCal, EVENT_MAX_COUNT);
        if (CollectionUtils.isEmpty(eventList)) {
            Logger.info(TAG, "loadCountdownEvent birthdayEvent is empty");
            eventList = new ArrayList<>();
        }

        long costTime = System.currentTimeMillis() - startTime;
        Logger.info(TAG, "loadCountdownEvent costTime=" + costTime + " ms, eventCount=" + eventList.size());

        JsonArray jsonArray = new JsonArray();
        for (BaseEvent2 event : eventList) {
            if (!(event instanceof CountdownEvent)) {
                continue;
            }

            JsonObject json = CalendarEventConverter.toCountdownJson((CountdownEvent) event);
            if (json != null) {
                jsonArray.add(json);
            }
        }

        // The JSON array is sent even when it is empty.
        callback.info(JsonHelper.toJson(jsonArray));
    }

    /**
     * Builds one delete operation per id on the Events content URI and applies them all in one
     * applyBatch call. Any exception, including one from the batch, is reported with code -103.
     */
    private static void deleteCalendarEvents(List<Long> eventIdList, Context context, BridgeCallback callback) {
        try {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            for (long eventId : eventIdList) {
                ContentProviderOperation op = ContentProviderOperation.newDelete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                ).build();
                operations.add(op);
            }
            context.getContentResolver().applyBatch(CalendarContract.AUTHORITY, operations);


            JsonObject json = new JsonObject();
            json.addProperty("result", "ok");
            // The success reply of {"result":"ok"} is sent only after the batch returns without
            // throwing.
            callback.info(JsonHelper.toJson(json));

            Logger.info(TAG, "deleteCalendarEvent success");

            // pullAll runs after the reply has been sent; an exception here is still caught below
            // and sends a second reply with -103.
            ZalneZaController.getInstance().pullAll();
        } catch (Exception e) {
            Logger.error(TAG, "deleteCalendarEvent error=" + e.getMessage());

            callback.errorWithCode(-103, "deleteCalendarEvent error=" + e.getMessage());
        }
    }
}
