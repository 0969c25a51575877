/*
 * Reports the outcome of one pass over the intention services as a tracking event.
 * IntentionServiceManager fills an IntentionServiceMetrics with per-topic timings and error
 * messages and passes it to makeIntentionServiceMonitor. That method builds the parameter map and
 * sends it on a background executor. The map describes the event, the timings, the currently
 * stored intentions, and either success or the collected errors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import app.util.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import executor.BackgroundExecutor;

public class IntentionServiceStatistic {

    private static final String TAG = "IntentionServiceStatistic";

    private static class SingletonHolder {
        private static final IntentionServiceStatistic INSTANCE = new IntentionServiceStatistic();
    }

    @NonNull
    public static IntentionServiceStatistic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Mutable holder filled by the caller before it is submitted; both maps are keyed by service
     * topic name with string values (milliseconds as text, or an error message).
     */
    public static class IntentionServiceMetrics {
        public long totalTime;
        @NonNull
        public Map<String, String> errMsgMap = new HashMap<>();
        @NonNull
        public Map<String, String> unitTimeMap = new HashMap<>();
    }

    public void makeIntentionServiceMonitor(@NonNull EventMessage eventMessage,
                                            @NonNull SoulmateServerProxy serverProxy,
                                            @NonNull IntentionServiceMetrics metrics) {
        // Exceptions from building or sending the parameters are caught and logged, so a failed
        // report never reaches the executor or the event-handling code.
        Runnable task = () -> {
            try {
                Map<String, Object> oneTrackParams = getIntentionServiceMonitorParams(eventMessage, serverProxy, metrics);
                serverProxy.getClientProxy().oneTrackRecord("execute",
                        "939.8.0.1.27279", oneTrackParams);
            } catch (Exception e) {
                IntentionLogUtils.e(TAG, "makeIntentionServiceMonitor fail", e);
            }
        };
        // Runs later on another thread, so the parameters reflect the metrics object and the
        // stored intentions as they are when the task executes, not at submission time.
        BackgroundExecutor.getInstance().getExecutor().execute(task);
    }

    @NonNull
    private Map<String, Object> getIntentionServiceMonitorParams(
            @NonNull EventMessage eventMessage,
            @NonNull SoulmateServerProxy serverProxy,
            @NonNull IntentionServiceMetrics metrics) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", eventMessage.getEventCase().toString());
        // Both the enum name and its numeric value are recorded, e.g. event_type as the case name
        // and event_value as its number.
        data.put("event_value", eventMessage.getEventCase().getNumber());
        data.put("trace_id", eventMessage.getTraceId());
        data.put("duration", metrics.totalTime);

        JsonElement durationObj = JsonHelper.mapToJsonObject(metrics.unitTimeMap);
        // Falls back to a new JsonObject when the map cannot be converted, so "duration_map" is always a
        // string.
        data.put("duration_map", (durationObj == null ? new JsonObject() : durationObj).toString());

        // Read inside the background task, so this list can differ from the one the manager
        // filtered if intentions changed in between.
        List<IntentionInfo> localIntentions = IntentionModelProvider
                .queryAllLocalIntentions(serverProxy.getClientProxy());
        data.put("intent_list", JsonHelper.toJsonArray(localIntentions).toString());

        // "success" is reported only when no service returned an error text; "NotHandled" and
        // empty results never reach errMsgMap, so they count as success here.
        if (metrics.errMsgMap.isEmpty()) {
            data.put("result", "success");
            data.put("error_content", new JsonObject().toString());
        } else {
            data.put("result", "error");
            // Uses the same fallback as duration_map, so error_content is always a JSON object
            // string, "{}" when conversion yields null.
            JsonElement errorContentObj = JsonHelper.mapToJsonObject(metrics.errMsgMap);
            data.put("error_content", (errorContentObj == null ? new JsonObject() : errorContentObj).toString());
        }
        return data;
    }

    private IntentionServiceStatistic() {
    }
}
