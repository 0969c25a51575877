/*
 * Builds tracking records and hands them to a static ClientProxy, which init must set before any
 * method that sends a record or aggregates events in debug-relevant cases; only trackExecute
 * checks for a missing proxy. OneTrackLog is a fluent holder of a tip, an event name and a
 * parameter map, and send passes all three to the proxy. getEventTags turns an event into three
 * tag strings, which the trigger and error methods add as tag1 to tag3. aggregateBatchEvent folds
 * events into per-hour counts plus at most 400 detail entries. Wifi scan uploads are throttled by
 * two static fields shared across every call of oneTrackRecordTriggeredEvent.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import app.lunar.Pair2;
import tuple.Triple;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BatchEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventAbstract;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventStat;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.onetrack.EntityClassInterface;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class for tracking and logging operations to the OneTrack system.
 * Provides additional methods for specific scenarios like error tracking.
 */
public class OneTrackUtils {
    /**
     * Key constants used in logging
     */
    public static final String FIELD_TRACE_ID = "trace_id";
    public static final String FIELD_TASK_TYPE = "task_type";
    public static final String FIELD_DATA = "data";
    public static final String FIELD_RESULT = "result";
    public static final String FIELD_BUSINESS_TYPE = "business_type";
    public static final String FIELD_DEBUG_INFO = "debug_info";
    public static final String FIELD_TAG1 = "tag1";
    public static final String FIELD_TAG2 = "tag2";
    public static final String FIELD_TAG3 = "tag3";
    public static final String FIELD_ERROR_INFO = "error_info";
    public static final String FIELD_ERROR_COUNT = "error_count";
    public static final String FIELD_ERROR_CODE = "error_code";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_ERROR_CONTENT = "error_content";
    public static final String KEY_TRACE_ID = "trace_id";
    public static final String KEY_INTENT_LIST = "intent_list";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_DURATION_MAP = "duration_map";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_EVENT_VALUE = "event_value";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_CONTENT = "error_content";
    public static final String KEY_RESULT = "result";
    public static final String KEY_STATUS = "status";
    public static final String FIELD_LABEL_NAME = "label_name";
    public static final String FIELD_LABEL_VALUE = "label_value";
    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_FEATURE_COUNT = "feature_count";
    public static final String FIELD_TRIGGER_STATUS = "trigger_status";
    public static final String FIELD_TAGS = "tags";
    public static final String TASK_TRIGGER = "trigger";
    public static final String TASK_LEARN = "learn";
    public static final String FIELD_MESSAGE_ID_LIST = "messageid_list";
    /**
     * Maps to the same key as KEY_DURATION, so both constants write one parameter.
     */
    public static final String FIELD_COST = "duration";
    public static final String BUSINESS_METRO_CODE = "metro_code";
    public static final String BUSINESS_FREQUENT_LOCATION_CODE = "frequent_location_code";
    public static final String BUSINESS_ENGINE = "engine";
    public static final String EVENT_STATE = "state";
    public static final String EVENT_EXECUTE = "execute";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_EXPOSE = "expose";
    public static final String EVENT_EXIT = "exit";
    public static final String VALUE_SUCCESS = "success";
    public static final String VALUE_ERROR = "error";
    /**
     * The TIP_ values are passed unchanged as the tip of a record.
     */
    public static final String TIP_TRIGGER = "939.3.0.1.23191";
    public static final String TIP_GENERAL_ERROR = "939.1.0.1.26292";
    public static final String TIP_LABEL_UPDATE = "939.3.0.1.23226";
    public static final String TIP_OPEN_METRO_CODE = "939.2.0.1.21697";
    public static final String TIP_USER_EXPERIENCE_DATA = "939.2.0.1.27108";
    public static final String TIP_POI_SUCC = "939.2.0.1.21716";
    public static final String TIP_PULL_INTENTION = "939.8.0.1.27278";
    public static final String TIP_RUN_INTENTION_SERVICE = "939.8.0.1.27279";
    public static final String TIP_PREDICT = "939.8.0.1.27292";
    public static final String TIP_COGNITRON_LEARN = "939.3.0.1.23192";
    public static final String TIP_PULL_SERVER_LABEL = "939.8.0.1.27277";
    public static final String TIP_ENGINE_COMPILE_ERR = "939.3.0.1.21740";
    public static final String TIP_ENGINE_EXE_ERR = "939.3.0.1.21715";
    public static final String TIP_MSG_PULL = "939.4.0.1.21711";
    public static final String TIP_DEBUG = "939.3.0.1.21700";
    public static final String TIP_TOPIC_AND_LABEL = "939.4.0.1.21712";
    public static final String TIP_TRIGGER_OR_BATCH_EVENT = "939.3.0.1.23193";
    public static final String TIP_GET_SERVER_LABEL = "939.4.0.1.21739";
    public static final String TIP_TRIGGER_RESULT = "939.3.0.1.26255";
    /**
     * Null until init runs; every send goes through it.
     */
    private static ClientProxy CLIENT_PROXY;
    /**
     * Timestamp of the last uploaded wifi scan, in the same unit as event timestamps (compared
     * against a gap in milliseconds); starting at 0 lets the first scan through once its timestamp
     * exceeds the gap.
     */
    private static long lastWifiScanUploadTime = 0;
    /**
     * Number of wifi scans skipped since the last upload; reported in that upload's debug map and
     * then reset to 0.
     */
    private static int ignoreWifiScanCnt = 0;

    /**
     * Aggregate a list of EventMessages to BatchEvent builder.
     *
     * @param events The list of EventMessages.
     * @return The aggregated BatchEvent builder.
     */
    public static BatchEvent.Builder aggregateBatchEvent(List<EventMessage> events) {
        // Filled twice: details are added while events are mapped, and stats after the grouping
        // finishes.
        BatchEvent.Builder result = BatchEvent.newBuilder();
        // Screen lock events are dropped before either a detail or a count is made for them.
        events.stream()
                .filter(s -> s.getEventCase() != EventMessage.EventCase.SCREEN_LOCK_EVENT)
                .map(s -> {
                    // Hour bucket of the event, used as the period of its stat.
                    String firstKey = DateUtils.toYearMonthDayHour(s.getTimestamp());
                    EventAbstract.Builder builder = EventAbstract.newBuilder();
                    // The switch yields the stat key and may set tag or flags on this event's
                    // detail builder.
                    String secondKey = switch (s.getEventCase()) {
                        case WIFI_CONNECTION_EVENT -> {
                            // Tags carry SSID/BSSID only in debug mode; reading this flag requires
                            // init to have run.
                            if (CLIENT_PROXY.isDebugMode()) {
                                builder.setTag(
                                        s.getWifiConnectionEvent().getSsid()
                                                + "/"
                                                + s.getWifiConnectionEvent().getBssid());
                            }
                            // Each wifi action type gets its own key, so connects and disconnects
                            // are counted apart.
                            yield "WIFI:" + s.getWifiConnectionEvent().getActionType();
                        }
                        case BASE_STATION_CONNECTION_EVENT -> {
                            String key;
                            // The result of StringUtils.isNotEmpty on the mobile network code chooses between the
                            // connect and disconnect key.
                            if (StringUtils.isNotEmpty(s.getBaseStationConnectionEvent().getMobileNetworkCode())) {
                                key = "BASE_STATION_CONNECT";
                            } else {
                                key = "BASE_STATION_DISCONNECT";
                            }
                            if (CLIENT_PROXY.isDebugMode()) {
                                builder.setTag(s.getBaseStationConnectionEvent().getCellId());
                            }
                            // An empty mobile network code counts as a disconnect, a non-empty one
                            // as a connect.
                            yield key;
                        }
                        case WIFI_SCAN_EVENT -> {
                            // The flags are set only when true, so a detail without them means
                            // wifi on and screen active.
                            if (!s.getWifiEnabled()) {
                                builder.setWifiDisabled(true);
                            }
                            if (!s.getScreenActive()) {
                                builder.setScreenOff(true);
                            }
                            yield "WIFI_SCAN";
                        }
                        // Other cases use the enum name without the suffix; for example APP_EVENT
                        // gives the key APP.
                        default -> s.getEventCase().toString().replace("_EVENT", "");
                    };
                    // 限制最大数量, 全部写详情的话消息太大，所以只写400个详情
                    if (result.getDetailCount() < 400) {
                        // The count is read before each add, so details stop at 400 while every
                        // event is still counted in the stats.
                        builder.setName(secondKey)
                                .setTime(DateUtils.toTimestampStr2(s.getTimestamp()));
                        result.addDetail(builder);
                    }
                    // This pair of hour and key becomes the grouping key, so each stat counts
                    // events of one key in one hour.
                    return Pair2.of(firstKey, secondKey);
                })
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                .entrySet()
                .stream()
                .map(
                        e ->
                                EventStat.newBuilder()
                                        .setPeriod(e.getKey().getFirst())
                                        .setKey(e.getKey().getSecond())
                                        .setCnt(e.getValue().intValue()))
                .forEach(result::addStat);

        // The stats come from a HashMap grouping, so their order does not follow event order,
        // while details keep stream order.
        return result;
    }

    /**
     * Get the event tags of an EventMessage.
     *
     * @param msg The EventMessage.
     * @return The event tags.
     */
    public static Triple<String, String, String> getEventTags(EventMessage msg) {
        // Event types not listed below return three empty strings.
        String tag1 = "";
        String tag2 = "";
        String tag3 = "";
        if (msg.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            tag1 = msg.getLocationChangeEvent().getLocation().toString();
            tag2 = msg.getLocationChangeEvent().getActionType().toString();
        } else if (msg.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
            tag1 = msg.getFenceEvent().getLocation().toString();
            tag2 = msg.getFenceEvent().getActionType().toString();
            // String concatenation turns the boolean into "true" or "false".
            tag3 = "" + msg.getFenceEvent().getPseudoTriggered();
        } else if (msg.getEventCase() == EventMessage.EventCase.APP_EVENT) {
            tag1 = msg.getAppEvent().getBusinessType().toString();
            tag2 = msg.getAppEvent().getActionType().toString();
            tag3 = msg.getAppEvent().getPackageName();
        } else if (msg.getEventCase() == EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            tag1 = msg.getBluetoothConnectionEvent().getBluetoothType();
            tag2 = msg.getBluetoothConnectionEvent().getActionType().toString();
        } else if (msg.getEventCase() == EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            tag1 = msg.getWifiConnectionEvent().getSsid();
            tag2 = msg.getWifiConnectionEvent().getActionType().toString();
            tag3 = msg.getWifiConnectionEvent().getBssid();
        } else if (msg.getEventCase() == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
            // Concatenation with an empty string makes the tag a String whatever the getter
            // returns.
            tag1 = "" + msg.getPullSingleMessageEvent().getTopicName();
        } else if (msg.getEventCase() == EventMessage.EventCase.COMMON_EVENT) {
            tag1 = msg.getCommonEvent().getKey().toString();
        } else if (msg.getEventCase() == EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT) {
            tag1 = msg.getBaseStationConnectionEvent().getCellId();
            tag2 = msg.getBaseStationConnectionEvent().getMobileNetworkCode();
            // Tags hold the cell id, the network code and whether the station was seen before.
            tag3 = "" + msg.getBaseStationConnectionEvent().getHasSeen();
        }
        return Triple.of(tag1, tag2, tag3);
    }

    /**
     * Log a rule compile error.
     *
     * @param traceId The trace ID.
     * @param errorCode The error code.
     * @param errorList The list of error messages.
     */
    public static void logRuleCompileError(
            String traceId, String errorCode, List<String> errorList) {
        // The literal keys match FIELD_TRACE_ID, FIELD_ERROR_CODE, FIELD_ERROR_COUNT and
        // FIELD_ERROR_INFO; the list is sent both as its size and as a JSON array.
        newTrackLog()
                .tip(TIP_ENGINE_COMPILE_ERR)
                .event(EVENT_STATE)
                .add("trace_id", traceId)
                .add("error_code", errorCode)
                .add("error_count", errorList.size())
                .add("error_info", GsonHolder.defaultGson.toJson(errorList))
                .send();
    }

    /**
     * Log a rule execution error.
     *
     * @param traceId The trace ID.
     * @param errorCode The error code.
     * @param errorList The list of error messages.
     */
    public static void logRuleExecuteError(
            String traceId, String errorCode, List<String> errorList) {
        // Same record layout as the compile error, under the execution error tip.
        newTrackLog()
                .tip(TIP_ENGINE_EXE_ERR)
                .event(EVENT_STATE)
                .add("trace_id", traceId)
                .add("error_code", errorCode)
                .add("error_count", errorList.size())
                .add("error_info", GsonHolder.defaultGson.toJson(errorList))
                .send();
    }

    /**
     * Record the triggered event to OneTrack.
     *
     * @param traceId The trace ID.
     * @param triggerEvent The trigger event.
     * @param engineConfig The engine configuration.
     */
    public static void oneTrackRecordTriggeredEvent(
            String traceId, EventMessage triggerEvent, NativeEngineConfig engineConfig) {
        // Event types outside PrivacyUtils.UPLOADING_EVENTS are never recorded here, and return
        // without logging.
        if (!PrivacyUtils.UPLOADING_EVENTS.contains(triggerEvent.getEventCase())) {
            return;
        }
        EventMessage bareEvent = triggerEvent;
        // Throttling applies only to wifi scans that carry no prejudge events; everything else is
        // sent as it arrives.
        if (triggerEvent.getPrejudgeEventCount() == 0
                && triggerEvent.getEventCase() == EventMessage.EventCase.WIFI_SCAN_EVENT) {
            long now = triggerEvent.getTimestamp();
            // The configured gap is in seconds, hence the factor 1000; with a gap of 600, a last
            // upload at 1,000,000 and a scan at 1,300,000, 300,000 is below 600,000, so the scan
            // is skipped and counted.
            if (now - lastWifiScanUploadTime < engineConfig.getOnetrackWifiScanGapSec() * 1000) {
                LogUtil.info("skip upload wifi scan event:{}", triggerEvent.getTraceId());
                ignoreWifiScanCnt += 1;
                return;
            }
            // The debug entries record the skip count, the wifi list size before truncation and
            // the gap in seconds, all taken before the state is reset below.
            EventMessage.Builder b1 =
                    triggerEvent.toBuilder()
                            .putDebug("ignoreWifiScanCnt", ignoreWifiScanCnt + "")
                            .putDebug("wifiSizeBefore", triggerEvent.getWifiScanEvent().getWifiListCount() + "")
                            .putDebug(
                                    "lastWifiScanUploadTimeGap", ((now - lastWifiScanUploadTime) / 1000) + "");
            // An empty wifi list is left as is; otherwise the list is replaced by the truncated
            // one, with the clear needed so entries are not added twice.
            if (triggerEvent.getWifiScanEvent().getWifiListCount() > 0) {
                List<WifiConnectionEvent> wifis =
                        WifiUtils.truncate(
                                triggerEvent.getWifiScanEvent().getWifiListList(),
                                engineConfig.getOnetrackMaxWifiCnt());
                b1.getWifiScanEventBuilder().clearWifiList();
                b1.getWifiScanEventBuilder().addAllWifiList(wifis);
            }
            // From here on the record uses the rebuilt event, not the one passed in.
            bareEvent = b1.build();
            // The counter and time are reset only after an upload, so skipped scans keep
            // accumulating until the gap has passed.
            ignoreWifiScanCnt = 0;
            // Uses the event's own timestamp, not the wall clock, so the gap is measured between
            // event times.
            lastWifiScanUploadTime = bareEvent.getTimestamp();
        }
        // Tags come from the rebuilt event, so a wifi scan's tags reflect its debug map and
        // truncated list.
        Triple<String, String, String> tags = getEventTags(bareEvent);

        // The event text is passed through PrivacyUtils.convert before it is printed into the
        // record.
        newTrackLog()
                .tip(TIP_TRIGGER_OR_BATCH_EVENT)
                .event(EVENT_EXECUTE)
                .add("trace_id", traceId)
                .add("event_type", "instant")
                .add("event_case", bareEvent.getEventCase().toString())
                .add("tag1", tags.getFirst())
                .add("tag2", tags.getSecond())
                .add("tag3", tags.getThird())
                .add("trigger_events", PrintUtils.printEventOneLine(PrivacyUtils.convert(bareEvent)))
                .send();
    }

    /**
     * Record the trigger result to OneTrack.
     *
     * @param traceId The trace ID.
     * @param triggerEvent The trigger event.
     * @param matchedMessages The list of matched messages.
     * @param errorCode The error code.
     */
    public static void oneTrackTriggerResult(
            String traceId,
            EventMessage triggerEvent,
            List<MessageRecord> matchedMessages,
            String errorCode) {
        // Short topic names joined by commas; an empty list gives an empty string.
        String matchedTopics = MessageUtils.topicNames(matchedMessages);
        Map<String, Object> result = new HashMap<>();
        result.put("topic_list", matchedTopics);
        result.put("error", errorCode);
        // The result flag is 1 when at least one message matched and 0 otherwise, whatever the
        // error code says.
        if (matchedMessages.isEmpty()) {
            result.put("result", 0);
        } else {
            result.put("result", 1);
        }
        // Unlike the triggered-event record, this one uses the event as given, with no type
        // filter, throttling or truncation.
        Triple<String, String, String> tags = getEventTags(triggerEvent);
        newTrackLog()
                .tip(TIP_TRIGGER_RESULT)
                .event(EVENT_STATE)
                .add("trace_id", traceId)
                .add("result", GsonHolder.defaultGson.toJson(result))
                .add("event_type", "instant")
                .add("event_case", triggerEvent.getEventCase().toString())
                .add("tag1", tags.getFirst())
                .add("tag2", tags.getSecond())
                .add("tag3", tags.getThird())
                .add(
                        "trigger_events",
                        PrintUtils.printEventOneLine(PrivacyUtils.convert(triggerEvent)))
                .send();
    }

    /**
     * Send debug information to OneTrack.
     *
     * @param traceId The trace ID.
     * @param data The debug data.
     * @param tag1 The tag 1.
     * @param tag2 The tag 2.
     * @param tag3 The tag 3.
     */
    public static void sendDebugInfo(
            String traceId,
            String businessType,
            String taskType,
            String data,
            String tag1,
            String tag2,
            String tag3) {
        // Nothing is sent outside debug mode; the check requires init to have run.
        if (CLIENT_PROXY.isDebugMode()) {
            newTrackLog()
                    .tip(TIP_DEBUG)
                    .event(EVENT_EXECUTE)
                    .add("trace_id", traceId)
                    .add("business_type", businessType)
                    .add("task_type", taskType)
                    .add("debug_info", data)
                    .add("tag1", tag1)
                    .add("tag2", tag2)
                    .add("tag3", tag3)
                    .send();
        }
    }

    /**
     * Send a trigger log to OneTrack.
     *
     * @param params The parameters of the trigger log.
     */
    public static void sendTriggerLog(Map<String, Object> params) {
        // Params are merged after tip and event are set; a null map sends a record with no params.
        newTrackLog().tip(TIP_TRIGGER).event(EVENT_EXECUTE).addAll(params).send();
    }

    /**
     * Track an executed entity to OneTrack.
     *
     * @param entity The entity to be tracked.
     */
    public static void trackExecute(EntityClassInterface entity) {
        // Returns quietly when init has not run, unlike the other senders.
        if (CLIENT_PROXY == null) {
            return;
        }
        CLIENT_PROXY.oneTrackRecord(
                EVENT_EXECUTE, entity.getOneTrackTip(), entity.getOneTrackParams());
    }

    /**
     * Log a general error to OneTrack.
     *
     * @param traceId The trace ID.
     * @param type The error type.
     * @param content The error content.
     * @param tag1 The tag 1.
     * @param tag2 The tag 2.
     * @param tag3 The tag 3.
     */
    public static void trackGeneralError(
            String traceId, String type, String content, String tag1, String tag2, String tag3) {
        // The type goes under the literal key type, for which no constant is declared here.
        newTrackLog()
                .tip(TIP_GENERAL_ERROR)
                .event(EVENT_EXECUTE)
                .add("trace_id", traceId)
                .add("type", type)
                .add("error_content", content)
                .add("tag1", tag1)
                .add("tag2", tag2)
                .add("tag3", tag3)
                .send();
    }

    /**
     * Log an unknown error to OneTrack.
     *
     * @param traceId The trace ID.
     * @param event The event that caused the error.
     * @param e The exception that was thrown.
     */
    public static void uploadUnknownErrorStack(
            String traceId,
            String errorCode,
            EventMessage event,
            Throwable e,
            long begin,
            Map<String, Object> clientStatusMap) {
        // Blank and -1 entries fill keys the trigger log carries, since no topic was pulled on
        // this path.
        Map<String, Object> m1 = new LinkedHashMap<>();
        // The suffix keeps this record's trace id apart from the normal trigger record of the same
        // trace.
        m1.put(KEY_TRACE_ID, traceId + "_unkown_error");
        m1.put("pull_topic_trace_id", "");
        m1.put("trigger_event", event.getEventCase().toString());
        // Concatenation gives the map's text form, or null as text when no map is passed.
        m1.put("client_status_map", "" + clientStatusMap);
        m1.put("sdk_version", VersionUtils.getSdkVersion());
        m1.put(KEY_ERROR_CONTENT, errorCode);
        Triple<String, String, String> tags = OneTrackUtils.getEventTags(event);
        m1.put("tag1", tags.getFirst());
        m1.put("tag2", tags.getSecond());
        m1.put("tag3", tags.getThird());
        m1.put("topic_name_list", "");
        m1.put(FIELD_MESSAGE_ID_LIST, "");
        // Elapsed milliseconds since begin, sent as text under the duration key.
        m1.put(FIELD_COST, "" + (System.currentTimeMillis() - begin));
        m1.put("http_duration", -1);
        Map<String, Object> m2 = new HashMap<>();
        // The stack trace is wrapped in a one-key JSON object under content.
        m2.put("stack", ExceptionUtils.getStackTrace(e));
        m1.put("content", GsonHolder.defaultGson.toJson(m2));
        sendTriggerLog(m1);
    }

    /**
     * Init oneTrack util
     */
    public static void init(ClientProxy clientProxy) {
        // Must run before any method that reads the proxy; a second call replaces it.
        CLIENT_PROXY = clientProxy;
    }

    /**
     * Create a new empty OneTrackLog
     */
    public static OneTrackLog newTrackLog() {
        // Every record starts empty; tip and event stay null until set.
        return new OneTrackLog();
    }

    /**
     * Class representing a OneTrack log.
     */
    public static class OneTrackLog {
        private String tip;
        private String event;
        /**
         * Keys are unique, so a later add with the same key overwrites the earlier value.
         */
        private Map<String, Object> params = new HashMap<>();

        public OneTrackLog() {
        }

        /**
         * The new log gets its own map, but its values are the same objects as in this one.
         */
        public OneTrackLog copy() {
            OneTrackLog copied = newTrackLog();
            copied.tip(this.tip).event(this.event).addAll(this.params);
            return copied;
        }

        /**
         * The tag only prefixes the local log line; the proxy gets event, tip and params, and the
         * returned map is the live one.
         */
        public Map<String, Object> send(String tag) {
            LogUtil.info("{} send soulmate onetrack tip:{} event:{} param keys:{}", tag, tip, event, params.keySet());
            OneTrackUtils.CLIENT_PROXY.oneTrackRecord(event, tip, params);
            return params;
        }

        public Map<String, Object> send() {
            return send("");
        }

        /**
         * Values are stored as given, including null.
         */
        public OneTrackLog add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * A null map is ignored and leaves the params unchanged.
         */
        public OneTrackLog addAll(Map<String, Object> _map) {
            if (_map != null) {
                params.putAll(_map);
            }
            return this;
        }

        /**
         * Unlike addAll, a null map here throws a NullPointerException.
         */
        public OneTrackLog addAllStringMap(Map<String, String> _map) {
            _map.forEach((key, value) -> params.put(key, value));
            return this;
        }

        public OneTrackLog tip(String tip) {
            this.tip = tip;
            return this;
        }

        public OneTrackLog event(String event) {
            this.event = event;
            return this;
        }

        /**
         * Returns the live map, so changes made through it are sent by a later send.
         */
        public Map<String, Object> getParams() {
            return params;
        }
    }
}
