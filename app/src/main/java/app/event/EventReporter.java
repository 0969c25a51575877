/*
 * Turns SDK result callbacks into statistic reports. handleGeekEvent routes each result code to a
 * handler, and failures are reported at once through StatisticReporter. Init successes are also
 * reported at once. Arrive, leave and named SDK-event successes are counted per day in key-value
 * storage instead. Each counter keeps a comma-separated list of MM-dd dates plus one count key per
 * date. When a later day's event arrives again, reportCachedCounts sends the counts of every
 * earlier stored day and reduces the list to the current day only.
 */
package app.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import app.util.JsonHelper;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.TimeUtils;
import app.util.Logger;

import com.xiaomi.aireco.utils.ContextUtil;

import org.json.JSONObject;

public class EventReporter {

    /**
     * 已上报
     */
    private static void reportCachedCounts(@NonNull String cacheKey, @NonNull String cacheCountKey,
                                           @NonNull String caller, @NonNull String errorType) {
        // Called only when today's date is already in the list. It bumps today's count and then
        // sends one report for each earlier day in the list.
        String curDate = TimeUtils.getCurrDate("MM-dd");
        String dateStr = KvUtils.getString3(
                ContextUtil.getContext(),
                cacheKey,
                ""
        );
        // The stored value is normalized to a non-null string, so the split below never works on
        // null.
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        }
        String key = cacheCountKey + curDate;
        // Today's count starts at 0 if it is missing. After cacheDailyCount has stored 1, the
        // first call here raises it to 2.
        long count = KvUtils.getLong3(ContextUtil.getContext(), key, 0L);
        KvUtils.putLong(ContextUtil.getContext(), key, count + 1L);
        // An empty list splits into a single empty element, which the next check skips.
        String[] dateArray = dateStr.split(",");
        for (String day : dateArray) {
            if (TextUtils.isEmpty(day)) {
                continue;
            }
            // Today is not sent, because its count can still grow. It stays stored under its own
            // key.
            if (TextUtils.equals(day, curDate)) {
                continue;
            }
            String cacheCountCache = cacheCountKey + day;
            // A day without a stored count is reported as 1, because it was recorded at least
            // once.
            long cacheCount = KvUtils.getLong3(ContextUtil.getContext(), cacheCountCache, 1L);

            // Each earlier day is stamped with the current year and 10:00 on that day. For
            // example, with stored day 03-01 the timestamp is parsed from "<current year>-03-01
            // 10:00:00".
            StatisticReporter.report(
                    "success",
                    caller,
                    errorType,
                    "2.6.2.0",
                    TimeUtils.parseToMillis(TimeUtils.getCurrentYear() + "-" + day + " 10:00:00", "yyyy-MM-dd HH:mm:ss"),
                    cacheCount
            );
        }
        // After the flush, only today remains, so earlier days are never sent twice. Their count
        // keys are left in storage.
        KvUtils.putString(ContextUtil.getContext(), cacheKey, curDate);
    }

    /**
     * 未上报
     */
    private static void cacheDailyCount(@NonNull String cacheData, @NonNull String cacheKey, @NonNull String cacheCountKey) {
        // Runs on the first success of a day. It adds today to the list and sets today's count to
        // 1 without reporting. For example, a list "03-01" on 03-02 becomes "03-01,03-02", and
        // count_03-02 becomes 1.
        String curDate = TimeUtils.getCurrDate("MM-dd");
        if (TextUtils.isEmpty(cacheData)) {
            KvUtils.putString(ContextUtil.getContext(), cacheKey, curDate);
        } else {
            // Dates keep the order in which they were first seen. Entries are always
            // five-character MM-dd values with no spaces.
            cacheData += "," + curDate;
            KvUtils.putString(ContextUtil.getContext(), cacheKey, cacheData);
        }
        String curCountKey = cacheCountKey + curDate;
        KvUtils.putLong(ContextUtil.getContext(), curCountKey, 1L);
    }

    /**
     * Entry point for SDK callbacks. Codes 101, 102, 103 and 120 go to their handlers, and any
     * other code is ignored. Any exception from parsing or storage is caught and only logged, so
     * the caller never sees it.
     */
    public static void handleGeekEvent(int res, @Nullable JSONObject resInfo) {
        try {
            switch (res) {
                case 101:
                    handleInit(res, resInfo);
                    break;
                case 102:
                    handleArrive(res, resInfo);
                    break;
                case 103:
                    handleLeave(res, resInfo);
                    break;
                case 120:
                    handleSdkEvent(res, resInfo);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.debug("GeekEventStatisticHandler", "handleGeekEventStatistic error=" + e.getMessage());
        }
    }

    private static void handleInit(int res, @Nullable JSONObject resInfo) {
        if (resInfo == null) {
            reportFailure(res, "Result NULL");
            return;
        }
        // A missing result field falls back to -1, which takes the failure path.
        int result = JsonHelper.getInt(resInfo, "result", -1);
        // Init accepts two codes as success. It is reported at once with a count of 1 and is not
        // cached per day.
        if (result == 1 || result == 1021) {
            StatisticReporter.reportSingle(
                    "success",
                    "\u521d\u59cb\u5316",
                    Integer.toString(result),
                    "2.6.2.0",
                    System.currentTimeMillis()
            );
        } else {
            reportFailure(res, Integer.toString(result));
        }
    }

    private static void handleLeave(int res, @Nullable JSONObject resInfo) {
        if (resInfo == null) {
            reportFailure(res, "Result NULL");
            return;
        }
        int result = JsonHelper.getInt(resInfo, "result", -1);
        // Only result 1 counts as a leave success. The success goes through daily caching, while
        // every other value is reported as a failure right away.
        if (result == 1) {
            reportLeave(Integer.toString(result));
        } else {
            reportFailure(res, Integer.toString(result));
        }
    }

    private static void handleArrive(int res, @Nullable JSONObject resInfo) {
        if (resInfo == null) {
            reportFailure(res, "Result NULL");
            return;
        }
        int result = JsonHelper.getInt(resInfo, "result", -1);
        // Only result 1 counts as an arrive success. The success goes through daily caching.
        if (result == 1) {
            reportArrive(Integer.toString(result));
        } else {
            reportFailure(res, Integer.toString(result));
        }
    }

    private static void handleSdkEvent(int res, @Nullable JSONObject resInfo) {
        if (resInfo == null) {
            reportFailure(res, "Result Null");
            return;
        }
        // The JSON is reparsed into the SDK data type. A null result or a missing event name is
        // reported as a failure with a fixed error text.
        GeekSdkEventData data = JsonHelper.fromJson(resInfo.toString(), GeekSdkEventData.class);
        if (data == null || TextUtils.isEmpty(data.eventName)) {
            reportFailure(res, "EventName Empty");
        } else {
            reportSdkEvent(data.eventName, "1");
        }
    }

    private static void reportFailure(int res, @NonNull String failRes) {
        // The caller label is chosen from the result code. An unknown code leaves it empty, and
        // then nothing is reported.
        String caller = "";
        switch (res) {
            case 101:
                caller = "\u521d\u59cb\u5316";
                break;
            case 102:
                caller = "\u5230\u5e97";
                break;
            case 103:
                caller = "\u79bb\u5e97";
                break;
            case 120:
                caller = "\u72b6\u6001\u4e8b\u4ef6\u8c03\u7528";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(caller)) {
            StatisticReporter.reportSingle(
                    "fail",
                    caller,
                    failRes,
                    "2.6.2.0",
                    System.currentTimeMillis()
            );
        }
    }

    private static void reportLeave(@NonNull String result) {
        String curDate = TimeUtils.getCurrDate("MM-dd");
        String dateStr = KvUtils.getString3(
                ContextUtil.getContext(),
                "leave_event_cache_date",
                ""
        );
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        }
        // contains works as an exact date check here. Today's value has no comma, so it can only
        // match a whole five-character entry.
        if (!dateStr.contains(curDate)) {
            cacheDailyCount(dateStr, "leave_event_cache_date", "leave_event_cache_count_");
        } else {
            reportCachedCounts(
                "leave_event_cache_date",
                "leave_event_cache_count_",
                "\u79bb\u5e97",
                result
            );
        }
    }

    private static void reportArrive(@NonNull String result) {
        String curDate = TimeUtils.getCurrDate("MM-dd");
        String dateStr = KvUtils.getString3(
                ContextUtil.getContext(),
                "resident_event_cache_date",
                ""
        );
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        }
        if (!dateStr.contains(curDate)) {
            cacheDailyCount(dateStr, "resident_event_cache_date", "resident_event_cache_count_");
        } else {
            reportCachedCounts(
                "resident_event_cache_date",
                "resident_event_cache_count_",
                "\u5230\u5e97",
                result
            );
        }
    }

    private static void reportSdkEvent(@NonNull String eventName, @NonNull String result) {
        String curDate = TimeUtils.getCurrDate("MM-dd");
        // Each event name has its own date list and its own count keys, so different events are
        // counted on their own.
        String curCacheKey = "sdk_event_cache_date_" + eventName;
        String dateStr = KvUtils.getString3(
                ContextUtil.getContext(),
                curCacheKey,
                ""
        );
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        }
        // The trailing underscore separates the event name from the MM-dd suffix that the helper
        // methods add. For example, an event "x" on 03-02 is counted under
        // "sdk_event_cache_count_x_03-02".
        String curCountKey = "sdk_event_cache_count_" + eventName + "_";
        if (!dateStr.contains(curDate)) {
            cacheDailyCount(dateStr, curCacheKey, curCountKey);
        } else {
            // The report's caller is the event name followed by a fixed label suffix.
            String curCaller = eventName + "\u8c03\u7528";
            reportCachedCounts(
                curCacheKey,
                curCountKey,
                curCaller,
                result
            );
        }
    }
}
