/*
 * Pulls topic configs, suggestion messages and server label values through the server proxy,
 * caches them in the key-value store and in local files, and turns trigger events into lists of
 * message records. A list of cognitrons is built once at init. Events, batch preprocessing, fast
 * and slow learning and label lookup are all fanned out to that list, and most loops wrap each
 * call so that one failure does not stop the rest. pullTopic writes the all-topics and mock-label
 * caches. pullMessage rewrites the server topic cache file, which triggerByEventOrPull then reads
 * for calendar events, and pullSingleMessage merges one topic into that same file. State shared
 * between calls lives in the store, in a few cache files and in instance fields such as the error
 * maps that every report folds in.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import app.lunar.Pair2;
import tuple.Triple;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Cognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullSingleMessageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullTopicResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.constant.SoulmateConstants;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.MessageConverter;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoModelUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.ActiveLocatingStats;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.AnnotationPlatformManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.BaseStationManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.BluetoothManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.ScreenLockManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.WifiManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.InstalledAppRecommendCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.PullDataUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.ScanCodeCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod.SleepPeriodCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.event.BaseEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.event.Const;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionServiceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.rank.MessageSampleManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationRecognizer;
import com.xiaomi.ai.recommender.framework.soulmate.utils.AnnotationPlatformUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.IdUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.MessageContext;
import com.xiaomi.ai.recommender.framework.soulmate.utils.MessageUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.RequestUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ServerLabelCache;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;
import com.xiaomi.ai.soulmate.common.model.ClientTopicResult;
import com.xiaomi.ai.soulmate.common.model.LabelWithValue;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import org.apache.commons.collections.MapUtils;
import app.zalneza.util.ListUtils;

import app.util.KvUtils;
import app.util.Logger;
import app.util.SyncTrigger;
import com.xiaomi.zalneza.util.ThreadUtil;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import com.google.common.hash.Hashing;

import executor.BackgroundExecutor;

import com.xiaomi.aireco.utils.ContextUtil;

import org.apache.commons.lang3.StringUtils;

import app.rules.RuleVersionProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;

/**
 * Relies on clientProxy, localKvStore, soulmateServerProxy, config and setConfig, none of which
 * are declared here. The fields below hold timestamps and diagnostic maps that persist between
 * calls on the same instance.
 */
public class SoulmateNativeEngine extends SoulmateNativeEngineBase {
    private static final String TAG = "SoulmateNativeEngine";
    /**
     * Set in init right after the cognitrons are built. It is passed to EventUtils.preProcessEvent
     * and added to every report as init_time. It stays 0 until init reaches that step, and init
     * may run on a background thread.
     */
    private long nativeEngineInitTimestamp;
    /**
     * Built by initCognition in a fixed order. Every loop over cognitrons visits them in this
     * order, so cascade events in trigger are queued in this order too. Every method that iterates
     * it needs init to have run first.
     */
    private List<Cognitron> cognitronList;
    /**
     * Millisecond time of the last successful full message pull. It is set in afterServerMsgPulled
     * and reloaded from the store by restore.
     */
    private long lastPullMsgTime;
    /**
     * Millisecond time of the last server label pull. It is set in afterLabelValuePulled and
     * reloaded from the store by restore.
     */
    private long lastGetServerLabelTime;
    /**
     * Holds the filtered topic list from the last full message pull as JSON. triggerByEventOrPull
     * reads it for calendar events, and afterSingleServerMsgPulled updates it in place.
     */
    private final static String SERVER_TOPIC_CACHE_FILE = "soulmate_server_topics.txt";
    /**
     * Holds every filtered topic from the last topic pull. restore uses it to rebuild
     * clientTopicPulled, and addTopicFreqControlConfig uses it only as a non-empty gate.
     */
    private final static String ALL_TOPIC_INFO_FILE_NAME = "soulmate_all_topics.txt";
    /**
     * Holds the whole ClientTopicResult JSON written by afterClientTopicAndLabelPulled.
     */
    private final static String ALL_CLIENT_TOPIC_RESULT_FILE = "all_client_topic_result.txt";

    /**
     * These store keys hold the last pull and label times as decimal millisecond strings, plus the
     * trace ids of those requests. The ids are echoed into each report for every event case except
     * calendar.
     */
    private final static String LAST_PULL_MSG_TIME_CACHE_NAME = "last_pull_msg_time_string";
    private final static String LAST_PULL_MSG_ID_CACHE_NAME = "last_pull_msg_id";
    private final static String LAST_GET_SERVER_LABEL_TIME_CACHE_NAME = "last_get_server_label_time_string";
    private final static String LAST_GET_SERVER_LABEL_ID_CACHE_NAME = "last_get_server_label_id_string";


    /**
     * Comma-joined complete names of topics whose classify is SOULMATE_SUGGEST_LOCAL. It is
     * rebuilt on restore and on each topic pull.
     */
    private String clientTopicPulled;
    /**
     * Diagnostic map merged into the debug content of each report. restore sets it to a map
     * holding the topic count under allTopics. A topic pull replaces it with an empty map.
     */
    private Map<String, String> pullTopicErrorLog;
    /**
     * Collects parameter errors from RequestUtils.fillNativeParams. Each pull and each trigger
     * assigns a new map here, and addLogToTalos copies the map into the report when it is not
     * empty.
     */
    private Map<String, String> nativeParamErrMap;



    /**
     * Default store lifetime, 72*60*60 = 259200, in the unit LocalKvStore.set takes. It is used
     * for trace ids, timestamps, the prebuilt map and labels that have no ttl of their own.
     */
    private static final int DEFAULT_TTL = 72 * 60 * 60;

    /**
     * Key for the hidden feature set from the last message pull, stored as JSON or as an empty
     * string. triggerByEventOrPull drops messages whose feature is in this set.
     */
    private static final String HIDDEN_FEATURE = "hidden_feature";
    /**
     * Store key for the serialized NativeEngineConfig that restore parses back into config.
     */
    public static final String NATIVE_ENGINE_CONFIG_CACHE_NAME = "native_engine_config";

    /**
     * Store key for the mock label map from the last topic pull. getLabelValue answers from this
     * map before any other source.
     */
    public static final String MOCK_LABEL_CONFIG_CACHE_NAME = "mock_label_config_cache";

    /**
     * Prefix for store keys recording when a message was last created. The keys are built from a
     * flush key, a feature or a topic name.
     */
    private static final String LAST_CREATE_TIME_PREFIX = "LAST_CREATE_TIME.";

    /**
     * Prefix for the last end time of a message produced by a location-change event, keyed by
     * topic name.
     */
    private static final String LAST_END_TIME_PREFIX = "LAST_END_TIME.";
    /**
     * Prefix for the serialized periods of a message produced by a location-change event, keyed by
     * topic name.
     */
    private static final String LAST_PERIODS_PREFIX = "LAST_PERIODS.";

    private static final String PREBUILT_NOT_CACHE_PREFIX = "PRE_BUILT_NOT_CACHE.";

    /**
     * Prefix for the message JSON of topics whose complete name contains prebuilt.
     * savePrebuiltMessage writes these entries.
     */
    private final static String PREBUILT_PREFIX = "PRE_BUILT.";

    /**
     * Store key for the raw switch-off feature list JSON. Only a topic pull writes it, and restore
     * reads it back.
     */
    private final static String SWITCH_CONFIG_CACHE_NAME = "switch_config";

    /**
     * Store key for the trace id of the last topic pull. Every report echoes it as
     * pull_topic_trace_id.
     */
    private final static String PULL_TOPIC_REQUEST_ID = "pullTopicRequestId";
    /**
     * Store key for the JSON map from prebuilt topic name to message JSON.
     */
    private final static String PREBUILT_MAP_CACHE_KEY = "prebuilt_map";

    /**
     * When at least one message has this feature value, sortMessageContextAndUnique sorts the list
     * and removes duplicates.
     */
    private static final String ANNIVERSARY_FEATURE = "anniversary";

    /**
     * Orders contexts by topic name so that possible duplicates sit next to each other before
     * uniqueAnniversaryMessage compares adjacent pairs.
     */
    public static final Comparator<MessageContext> COMPARATOR_MESSAGE_BY_TOPIC_NAME =
            Comparator.comparing(MessageContext::getTopicName);

    /**
     * Server labels that are also mirrored into the store under their own name, where
     * getLabelValue finds them directly. afterLabelValuePulled clears any of them that a pull does
     * not return.
     */
    private static final Set<String> SAVE_KV_LABELS = Sets.newHashSet("personalInfo.location.common_address.company_address_big_data", "personalInfo.location.common_address.company_address_profile",
            "personalInfo.location.common_address.family_address_big_data", "personalInfo.location.common_address.family_address_profile",
            "personalInfo.location.common_address.frequent_location_address_server_predicted",
            "basic_information.personalInfo.commute_time.commuter_reliability", "basic_information.personalInfo.commute_time.server_predicted_weekday_commuting_time");


    /**
     * In trigger, an event whose case is in this set is fed to triggerByEventOrPull to produce
     * messages. Other cases only pass through the cognitrons and the intention service.
     */
    private static final Set<EventMessage.EventCase> triggerEvents = Sets.newHashSet(EventMessage.EventCase.LOCATION_CHANGE_EVENT,
            EventMessage.EventCase.CALENDAR_EVENT, EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT, EventMessage.EventCase.TRAVEL_EVENT,
            EventMessage.EventCase.SCHEDULE_EVENT, EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT, EventMessage.EventCase.USER_GUIDE_EVENT);


    /**
     * Runs init on the background executor when called on the UI thread, and inline otherwise. On
     * the UI thread the constructor therefore returns before the cognitrons, managers and restored
     * state exist.
     */
    public SoulmateNativeEngine(ClientProxy clientProxy, LocalKvStore localKvStore) {
        super(clientProxy, localKvStore);
        // The init trace id is a random id with the suffix _init_engine, so init logs can be told
        // apart from request logs.
        String traceId = IdUtils.randId() + "_init_engine";
        if (ThreadUtil.isOnUiThread()) {
            BackgroundExecutor.getInstance().getExecutor().execute(() -> init(traceId, clientProxy));
        } else {
            init(traceId, clientProxy);
        }
    }

    /**
     * Fills the report map with event tags, topic and message id lists and the http cost, merges
     * the diagnostic maps into debug, then sends it. Order matters: debug is serialized into
     * content before the debug-mode message records are added, so the sent report carries no
     * records. After sending, debug, records included, is flattened into logMap and content is
     * removed, so the caller's map ends up holding the flat entries. A missing httpTotalCost is
     * reported as -1.
     */
    private void addLogToTalos(Map<String, Object> logMap, String finalTopicNameStr, String finalMessageIdStr, Map<String, Object> debug, EventMessage eventMessage, List<MessageRecord> messageRecords, String traceId) {
        Triple<String, String, String> triple = OneTrackUtils.getEventTags(eventMessage);
        logMap.put("tag1", triple.getFirst());
        logMap.put("tag2", triple.getSecond());
        logMap.put("tag3", triple.getThird());
        logMap.put("topic_name_list", finalTopicNameStr);
        logMap.put("messageid_list", finalMessageIdStr);
        logMap.put("http_duration", debug.getOrDefault("httpTotalCost", -1));

        // pullTopicErrorLog is null until restore or a topic pull assigns it, so it is checked
        // before merging.
        if (pullTopicErrorLog != null) {
            debug.putAll(pullTopicErrorLog);
        }
        // Calendar events, which are the pull path, skip the last pull and label ids. All other
        // event cases carry them as strings, including the text null when a key is absent.
        if (eventMessage.getEventCase() != EventMessage.EventCase.CALENDAR_EVENT) {
            debug.put("lastPullMsgId", "" + localKvStore.get(LAST_PULL_MSG_ID_CACHE_NAME));
            debug.put("lastGetServLabelId", "" + localKvStore.get(LAST_GET_SERVER_LABEL_ID_CACHE_NAME));
        }
        if (MapUtils.isNotEmpty(nativeParamErrMap)) {
            debug.putAll(nativeParamErrMap);
        }
        debug.put("init_time", "" + nativeEngineInitTimestamp);
        logMap.put("content", GsonHolder.defaultGson.toJson(debug));
        if (clientProxy.isDebugMode()) {
            // Record JSON is added under MSG_RECORD_ID_ plus the message id. A null entry in the
            // list is skipped.
            messageRecords.stream().filter(Objects::nonNull).forEach(item -> {
                debug.put("MSG_RECORD_ID_" + item.getMessageId(), ProtoUtils.toNormalJson(item));
            });
        }
        OneTrackUtils.sendTriggerLog(logMap);
        logMap.putAll(debug);
        logMap.remove("content");
    }

    /**
     * Copies each context's topic frequency-control rules onto its message record builder as api
     * FreqControl entries, mapping the unit type by enum name. It returns without changes when the
     * all-topics file is missing or empty, when its list is empty, or when parsedList is empty.
     * The file content serves only as that gate. If a unit type name has no match, valueOf throws:
     * the rules of that context after the failing one are skipped, the ones before it stay added,
     * and the error is logged under the topic name.
     */
    private void addTopicFreqControlConfig(String traceId, List<MessageContext> parsedList) {
        String allTopicResponseJson = FileUtils.safeRead(traceId, ALL_TOPIC_INFO_FILE_NAME).orElse(null);
        if (StringUtils.isEmpty(allTopicResponseJson)) {
            return;
        }
        List<ClientTopicInfo> allTopicInfo = GsonHolder.defaultGson.fromJson(allTopicResponseJson,
                new TypeToken<List<ClientTopicInfo>>() {
                }.getType());
        // Checked after parsing, so an unreadable file still throws into the caller before this
        // check.
        if (parsedList.isEmpty() || allTopicInfo.isEmpty()) {
            return;
        }
        for (MessageContext messageContext : parsedList) {
            if (messageContext.getTopicInfo() != null && ListUtils.isNotEmpty(messageContext.getTopicInfo().getFreqControl())) {
                try {
                    messageContext.getTopicInfo().getFreqControl().forEach(freqControl -> {
                        com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl api_fc = com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl.newBuilder()
                                .setUnitNum(freqControl.getUnitNum())
                                .setUnitType(com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl.DateUnitType.valueOf(freqControl.getUnitType().name()))
                                .setMaxCnt(freqControl.getMaxCnt())
                                .build();
                        messageContext.getMessageRecord().addFreqControl(api_fc);
                    });
                } catch (Throwable throwable) {
                    LogUtil.error("parse topic:{} error", messageContext.getTopicName(), throwable);
                }
            }
        }
    }

    /**
     * Pulls the full message set synchronously, then starts the server label fetch asynchronously,
     * and returns the retry count together with the server message, which is ok on success. A
     * present result is persisted by afterServerMsgPulled. Labels are stored by
     * afterLabelValuePulled when the label future completes, which may be after this method
     * returns. Any throwable yields retry 0 and a message carrying the stack trace. httpTotalCost
     * is written in finally on every path.
     */
    private Pair2<Integer, String> callPullMessageAndLabel(String traceId,
                                                           Map<String, Object> clientStatusMap,
                                                           NativeRequestParam nativeRequestParam,
                                                           EventMessage eventMessage,
                                                           Map<String, Object> debug) {
        long start = System.currentTimeMillis();
        try {
            LogUtil.info("{} enter callPullMessageAndLabel", traceId);

            Triple<Integer, Optional<ClientTopicResult>, String> pullMessageResp = soulmateServerProxy.getSuggestMsgPull(traceId,
                    2, nativeRequestParam, clientStatusMap, eventMessage, config, debug);
            // When no result is present, nothing is written to the topic cache, so the calendar
            // trigger that follows reads the cache left by an earlier pull.
            if (pullMessageResp.getSecond().isPresent()) {
                afterServerMsgPulled(traceId, pullMessageResp.getSecond().get());
            } else {
                LogUtil.info("{} getSuggestMsgPull failed msg:{} retry:{}", traceId, pullMessageResp.getThird(), pullMessageResp.getFirst());
            }
            debug.put("pullMsgCost", System.currentTimeMillis() - start);
            long labelStart = System.currentTimeMillis();
            soulmateServerProxy.getServerLabelValues(traceId, nativeRequestParam,
                    clientStatusMap, null, config).whenComplete((clientLabelResultOptional, throwable) -> {
                if (clientLabelResultOptional.isPresent()) {
                    afterLabelValuePulled(traceId, clientLabelResultOptional.get().getLabels());
                } else {
                    LogUtil.error("{} getServerLabelValues error", traceId, throwable);
                }
            });
            // Only the time taken to start the label request is measured here, because its
            // completion is handled in the callback.
            debug.put("getServerLabelCost", System.currentTimeMillis() - labelStart);
            LogUtil.info("{} callPullMessageAndLabel final msg:{} cost:{}", traceId, pullMessageResp.getThird(), System.currentTimeMillis() - start);
            // pullMessage compares the second value with ok to decide whether to add 1 to the
            // status.
            return Pair2.of(pullMessageResp.getFirst(), pullMessageResp.getThird());
        } catch (Throwable throwable) {
            LogUtil.error("{} callPullMessageAndLabel unknow error:{}", traceId, throwable.toString(), throwable);
            return Pair2.of(0, "callPullMessageAndLabel unknown error:" + throwable.toString() + ":stack:" + ExceptionUtils.getStackTrace(throwable));
        } finally {
            debug.put("httpTotalCost", System.currentTimeMillis() - start);
            LogUtil.info("{} callPullMessageAndLabel done!", traceId);
        }
    }


    /**
     * Pulls the message for one topic and keeps only the first filtered topic, which is merged
     * into the server topic cache file before it is returned. With no result or an empty topic
     * list, the middle value is null and no message is built from it downstream. Exceptions give
     * retry 0 and an error message holding the stack trace. httpTotalCost is written in finally.
     */
    private Triple<Integer, ClientTopicInfo, String> callPullSingleMessageAndLabel(String traceId,
                                                                                   Map<String, Object> clientStatusMap,
                                                                                   NativeRequestParam nativeRequestParam,
                                                                                   EventMessage eventMessage,
                                                                                   Map<String, Object> debug) {
        LogUtil.info("{} enter callPullSingleMessageAndLabel", traceId);

        long start = System.currentTimeMillis();
        try {

            Triple<Integer, Optional<ClientTopicResult>, String> pullMessageResp = soulmateServerProxy.getSingleSuggestMsgPull(
                    traceId,
                    2,
                    nativeRequestParam, clientStatusMap, eventMessage, config, debug);
            if (pullMessageResp.getSecond().isPresent() && ListUtils.isNotEmpty(pullMessageResp.getSecond().get().getFilteredTopics())) {
                ClientTopicResult clientTopicResult = pullMessageResp.getSecond().get();
                // Any extra filtered topics beyond the first are ignored.
                ClientTopicInfo clientTopicInfo = clientTopicResult.getFilteredTopics().get(0);
                afterSingleServerMsgPulled(traceId, clientTopicInfo);
                return Triple.of(pullMessageResp.getFirst(), clientTopicInfo, pullMessageResp.getThird());
            } else {
                LogUtil.warn("{} callPullSingleMessageAndLabel no result retry:{} msg:{}", traceId, pullMessageResp.getFirst(), pullMessageResp.getThird());
                return Triple.of(pullMessageResp.getFirst(), null, pullMessageResp.getThird());
            }

        } catch (Throwable throwable) {
            LogUtil.error("{} callPullSingleMessageAndLabel unknow error:{}", traceId, throwable.toString(), throwable);
            return Triple.of(0, null, "callPullSingleMessageAndLabel unknown error:" + throwable.toString() + ":stack:" + ExceptionUtils.getStackTrace(throwable));
        } finally {
            debug.put("httpTotalCost", System.currentTimeMillis() - start);
            LogUtil.info("{} callPullSingleMessageAndLabel done!", traceId);
        }
    }

    /**
     * Hands each event whose case is not in SoulmateConstants.FILTER_EVENT_CASE_SET to the
     * intention service on the background executor, with SyncTrigger.Force. The call does not wait
     * for it, so the result of trigger never depends on this work.
     */
    private void handleEventMessage(EventMessage eventMessage, NativeRequestParam nativeRequestParam,
                                    Map<String, Object> clientStatusMap) {
        boolean needHandle = needHandleEventMessage(eventMessage);

        Logger.warn(TAG, "handleEventMessage eventCase=" + eventMessage.getEventCase() + ", needHandle=" + needHandle);

        if (!needHandle) {
            return;
        }
        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            IntentionServiceManager.getInstance().handleEventMessage(eventMessage,
                    clientProxy,
                    localKvStore,
                    nativeRequestParam, clientStatusMap, config, SyncTrigger.Force);
        });
    }

    /**
     * Parses the switch-off feature list JSON and returns it with a status and a message. Empty
     * input gives status 10 with empty, a parse failure gives 20 with the exception text, and
     * success gives 0 with ok. A non-empty list is saved to the store only when isInit is false,
     * so restore, which read the value from the store, does not write it back. For example,
     * ["a","b"] from a topic pull is stored and returned as ([a, b], 0, ok).
     */
    private Triple<List<String>, Integer, String> handleSwitchAndCognitionConfig(String traceId, String switchOffConfigJson, boolean isInit) {
        long start = System.currentTimeMillis();
        List<String> featureList = new ArrayList<>();
        if (StringUtils.isEmpty(switchOffConfigJson)) {
            return Triple.of(featureList, 10, "empty");
        } else {
            try {
                featureList = GsonHolder.defaultGson.fromJson(switchOffConfigJson, new TypeToken<List<String>>() {
                }.getType());
                // An empty JSON array still returns status 0, but it is not stored, so an earlier
                // saved list stays in place.
                if (!featureList.isEmpty() && isInit == false) {
                    localKvStore.set(SWITCH_CONFIG_CACHE_NAME, switchOffConfigJson, 604800L);
                    LogUtil.info("save switch config ok:{}", traceId, featureList.size());
                }
            } catch (Throwable throwable) {
                LogUtil.error("{} parse common config error", traceId, throwable);
                return Triple.of(featureList, 20, throwable.toString());
            }
        }

        LogUtil.info("{} handleSwitchAndCognitionConfig time cost:{}", traceId, System.currentTimeMillis() - start);
        return Triple.of(featureList, 0, "ok");
    }

    /**
     * Builds a new cognitron list on each call, mixing shared singletons with fresh instances, and
     * initializes each one with the client proxy and store. A cognitron whose init throws stays in
     * the list and is still called later. The error is logged and tracked under its class name.
     */
    private void initCognition(String traceId) {
        cognitronList = new ArrayList<>();
        cognitronList.add(BrivaLioCognitron.getInstance());
        cognitronList.add(FrequentLocationCognition.getInstance());
        cognitronList.add(SleepPeriodCognition.getInstance());
        cognitronList.add(new InstalledAppRecommendCognition());
        cognitronList.add(new WaimaiAppRecCognition());
        cognitronList.add(new TravelCognition());
        cognitronList.add(ScanCodeCognitron.getInstance());
        cognitronList.add(new MessageSampleManager());

        // Initialization follows list order, so a later cognitron initializes after earlier ones
        // even if those failed.
        cognitronList.forEach(cognitron -> {
            try {
                cognitron.init(traceId, clientProxy, localKvStore);
            } catch (Exception e) {
                LogUtil.error("{} init cognitron:{} error, detail:", traceId, cognitron.getClass().getSimpleName(), e);
                OneTrackUtils.trackGeneralError(traceId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                        "NativeEngine", "initCognitrons", cognitron.getClass().getSimpleName());
            }
        });
    }

    /**
     * Initializes the static managers. GeoFenceManager and LocatingManager are called outside any
     * try, so an exception from either skips the rest of this method and propagates to init, which
     * then skips restore. Each of the remaining five is wrapped, so a failure there is only
     * logged.
     */
    private void initManager(String traceId) {
        GeoFenceManager.init(traceId, clientProxy, localKvStore);
        // LocatingManager is the only manager given the server proxy.
        LocatingManager.init(traceId, clientProxy, localKvStore, soulmateServerProxy);
        try {
            ScreenLockManager.init(traceId, clientProxy, localKvStore);
        } catch (Throwable e) {
            LogUtil.error("{} init {} error, detail:", traceId, ScreenLockManager.class.getSimpleName(), e);
        }
        try {
            WifiManager.init(traceId, clientProxy, localKvStore);
        } catch (Throwable e) {
            LogUtil.error("{} init {} error, detail:", traceId, WifiManager.class.getSimpleName(), e);
        }
        try {
            BluetoothManager.init(traceId, clientProxy, localKvStore);
        } catch (Throwable e) {
            LogUtil.error("{} init {} error, detail:", traceId, BluetoothManager.class.getSimpleName(), e);
        }
        try {
            BaseStationManager.init(traceId, clientProxy, localKvStore);
        } catch (Throwable e) {
            LogUtil.error("{} init {} error, detail:", traceId, BaseStationManager.class.getSimpleName(), e);
        }
        try {
            AnnotationPlatformManager.init(traceId, clientProxy, localKvStore);
        } catch (Throwable e) {
            LogUtil.error("{} init {} error, detail:", traceId, AnnotationPlatformManager.class.getSimpleName(), e);
        }
    }

    /**
     * Returns true unless the event case is in SoulmateConstants.FILTER_EVENT_CASE_SET.
     */
    private boolean needHandleEventMessage(@NonNull EventMessage eventMessage) {
        EventMessage.EventCase eventCase = eventMessage.getEventCase();

        return !SoulmateConstants.FILTER_EVENT_CASE_SET.contains(eventCase);
    }

    /**
     * 触发事件
     *
     * @param eventMessage eventMessage
     * @return 新的事件列表
     */
    private List<EventMessage> notifyCognitrons(EventMessage eventMessage) {
        long start = System.currentTimeMillis();
        LogUtil.info("{} notifyCognitrons:{} begin", eventMessage.getTraceId(), eventMessage.getEventCase());
        List<EventMessage> newEventList = new ArrayList<>();
        // Every cognitron sees the same input event. A non-null cascade event is stamped with a
        // readable eventTime debug entry and collected. trigger queues the returned events and
        // feeds them back through here, so cascades repeat until no cognitron returns anything.
        for (Cognitron cognitron : cognitronList) {
            try {
                String name = cognitron.getClass().getSimpleName();
                // Each cognitron gets the trace id suffixed with its simple class name, so their
                // logs can be told apart.
                EventMessage cascadeEvent = cognitron.onEvent(eventMessage.getTraceId() + "_" + name, eventMessage);
                if (cascadeEvent != null) {
                    LogUtil.infoEncryptStr(new int[]{1, 2}, "{} cascadeEvent got:{}, raw:{}", eventMessage.getTraceId(), ProtoUtils.toNormalJson(cascadeEvent), ProtoUtils.toNormalJson(eventMessage));
                    EventMessage event = cascadeEvent.toBuilder().putDebug("eventTime", DateUtils.toTimestampStr(cascadeEvent.getTimestamp())).build();
                    newEventList.add(event);
                }
            } catch (Throwable throwable) {
                LogUtil.error("{} run onEvent in Cognitron:{} error", eventMessage.getTraceId(), cognitron, throwable);
                OneTrackUtils.trackGeneralError(eventMessage.getTraceId(), throwable.getClass().getSimpleName(), ExceptionUtils.getStackTrace(throwable),
                        "NativeEngine", "notifyCognitrons", cognitron.getClass().getSimpleName());
            }
            // Prejudge handling runs only when the event carries prejudge events. It has its own
            // try, so it still runs when this cognitron's onEvent failed, and its failure is
            // logged separately. Its events are added without the eventTime stamp.
            if (eventMessage.getPrejudgeEventCount() > 0) {
                try {
                    List<EventMessage> prejudgeEventList = cognitron.handlePrejugeEvent(eventMessage.getTraceId() + "_PREJUDGED_" + eventMessage.getEventCase(), eventMessage);
                    if (ListUtils.isNotEmpty(prejudgeEventList)) {
                        LogUtil.info("{} handlePrejugeEvent in {} got:{}", eventMessage.getTraceId(), cognitron, prejudgeEventList.size());
                        newEventList.addAll(prejudgeEventList);
                    }
                } catch (Throwable throwable) {
                    LogUtil.error("{} run handlePrejugeEvent in Cognitron:{} error", eventMessage.getTraceId(), cognitron, throwable);
                }
            }
        }
        LogUtil.info("{} notifyCognitrons got semantic events:{}, cost:{}", eventMessage.getTraceId(), newEventList.size(), System.currentTimeMillis() - start);
        return newEventList;
    }

    /**
     * 从本地缓存恢复引擎状态
     */
    private void restore(String traceId) {

        LogUtil.info("{} restore engine begin", traceId);
        Debug debug = Debug.newLog();
        try {
            // config is replaced only when a saved config string exists. Otherwise the current
            // config stays.
            String configJson = localKvStore.get(NATIVE_ENGINE_CONFIG_CACHE_NAME);
            if (StringUtils.isNotEmpty(configJson)) {
                config = NativeEngineConfig.fromJson(configJson);
                debug.add("nativeEngineConfig", config.toString());
            }

            String lastGetServerLabelTimeStr = localKvStore.get(LAST_GET_SERVER_LABEL_TIME_CACHE_NAME);
            if (StringUtils.isNotEmpty(lastGetServerLabelTimeStr)) {
                // A malformed stored number throws NumberFormatException. The outer catch logs it
                // and the restore ends there, skipping every later step.
                lastGetServerLabelTime = Long.parseLong(lastGetServerLabelTimeStr);
                debug.add("lastGetServerLabelTime", lastGetServerLabelTime);
            }

            String lastPullMsgTimeStr = localKvStore.get(LAST_PULL_MSG_TIME_CACHE_NAME);
            if (StringUtils.isNotEmpty(lastPullMsgTimeStr)) {
                lastPullMsgTime = Long.parseLong(lastPullMsgTimeStr);
                debug.add("lastPullMsgTime", lastPullMsgTime);
            }
            // The prebuilt map is parsed only to log its keys. Nothing is restored from it.
            String prebuiltMapStr = localKvStore.get(PREBUILT_MAP_CACHE_KEY);
            if (StringUtils.isNotEmpty(prebuiltMapStr)) {
                Map<String, String> prebuiltMsgMap =
                        GsonHolder.defaultGson.fromJson(prebuiltMapStr, new TypeToken<Map<String, String>>() {
                        }.getType());
                Set<String> keys = prebuiltMsgMap.keySet();
                debug.add("prebuiltMsgMap", keys);
            }

            String nowPullTopicId = localKvStore.get(PULL_TOPIC_REQUEST_ID);

            String switchOffConfigJson = localKvStore.get(SWITCH_CONFIG_CACHE_NAME);

            // mock label
            String mockCognitionConfig = localKvStore.get(MOCK_LABEL_CONFIG_CACHE_NAME);
            LogUtil.info("{} init:switchJson is null:{}, mockLabelConfigJson is null:{}", traceId, switchOffConfigJson == null
                    , mockCognitionConfig == null);
            Map<String, String> cognitionConfigMap = null;

            // The mock label map is parsed only for logging and to decide whether the switch
            // config step runs. getLabelValue reads the raw JSON itself.
            if (mockCognitionConfig != null) {
                cognitionConfigMap = GsonHolder.defaultGson.fromJson(mockCognitionConfig, new TypeToken<Map<String, String>>() {
                }.getType());
                debug.add("cognitionConfig", cognitionConfigMap);
            }

            // Runs the switch config with isInit true, so the list is parsed but not written back.
            // This step also runs when only the mock map exists, and then the null switch JSON
            // yields status 10 with empty.
            if (switchOffConfigJson != null || cognitionConfigMap != null) {
                Triple<List<String>, Integer, String> triple = handleSwitchAndCognitionConfig("init", switchOffConfigJson, true);

                LogUtil.info("{} restore cognitionConfig && switch config", traceId);
                debug.add("featureDetails", triple.getSecond() + "_" + triple.getThird());
            }
            List<ClientTopicInfo> allTopicResponseList = null;
            Map<String, String> allTopicMap = new HashMap<>();
            String allTopicResponseJson = FileUtils.safeRead(traceId, ALL_TOPIC_INFO_FILE_NAME).orElse(null);
            String allClientTopicResultJson = FileUtils.safeRead(traceId, ALL_CLIENT_TOPIC_RESULT_FILE).orElse(null);

            if (allTopicResponseJson != null) {
                allTopicResponseList = GsonHolder.defaultGson.fromJson(allTopicResponseJson,
                        new TypeToken<List<ClientTopicInfo>>() {
                        }.getType());
            }
            if (allClientTopicResultJson != null) {
                ClientTopicResult clientTopicResult = GsonHolder.defaultGson.fromJson(allClientTopicResultJson, ClientTopicResult.class);
            }

            // Rebuilds clientTopicPulled from the cached all-topic list and sets pullTopicErrorLog
            // to a map holding the topic count. For example, twelve cached topics give
            // {allTopics=12}.
            if (ListUtils.isNotEmpty(allTopicResponseList)) {
                allTopicMap.put("allTopics", "" + allTopicResponseList.size());

                List<String> clientTopicPulledList = allTopicResponseList.stream()
                        .filter(response -> "SOULMATE_SUGGEST_LOCAL".equals(response.classify))
                        .map(response -> response.completeName).collect(Collectors.toList());
                clientTopicPulled = String.join(",", clientTopicPulledList);
                pullTopicErrorLog = allTopicMap;
                debug.add("clientTopicPulled", clientTopicPulled);
                debug.addAll(allTopicMap);
                LogUtil.info("{} restore topics and dag success, topic size:{}", traceId, allTopicResponseList.size());
            }
            // Logs the previous init time, then stores the current local time as a string with
            // lifetime 2592000.
            debug.add("last_init_time", "" + localKvStore.get("last_init_time"));
            localKvStore.set("last_init_time", LocalDateTime.now().toString(), 2592000L);
            LogUtil.infoEncryptStr(new int[]{1}, "{} initDebug:{}", traceId, debug.toString());
            LogUtil.info("{} restore done.", traceId);
        } catch (Exception e) {
            LogUtil.error("{} restore engine error, please check", traceId, e);
        }
    }


    /**
     * For each topic that has a non-empty message and a complete name containing prebuilt, stores
     * the message under PREBUILT_PREFIX plus the name and records its creation time. The lifetime
     * is 86400, or 3600 when the message JSON contains travel. The prebuilt map key is overwritten
     * with only this pull's topics, so a list without prebuilt topics stores {}. A null list
     * returns before touching it.
     */
    private void savePrebuiltMessage(String traceId, List<ClientTopicInfo> topicList) {
        if (topicList == null) {
            return;
        }
        Map<String, String> prebuiltMsgMap = new HashMap<>();
        for (ClientTopicInfo topic : topicList) {
            if (StringUtils.isNotEmpty(topic.getMessageResult()) &&
                    topic.completeName.contains("prebuilt")) {
                LogUtil.info("{} save prebuilt message topic name:{}", traceId, topic.completeName);
                int ttl = 86400;
                // The match is a plain substring search over the whole message JSON, not over a
                // particular field.
                if (topic.messageResult.contains("travel")) {
                    ttl = 3600;
                }
                getLocalKvStore().set(PREBUILT_PREFIX
                                + topic.completeName, topic.getMessageResult(),
                        ttl);
                getLocalKvStore().set(LAST_CREATE_TIME_PREFIX + topic.completeName,
                        "" + System.currentTimeMillis(), DEFAULT_TTL);
                prebuiltMsgMap.put(topic.completeName, topic.getMessageResult());
            }
        }
        localKvStore.set(PREBUILT_MAP_CACHE_KEY,
                GsonHolder.defaultGson.toJson(prebuiltMsgMap),
                DEFAULT_TTL);
        LogUtil.info("{} save prebuiltMsgMap:{}", traceId, prebuiltMsgMap.keySet());
    }


    /**
     * Persists the result of a topic pull: the trace id, the mock label map, the filtered topic
     * list file and the full result file. It then applies the switch-off config. The returned
     * status is the switch status (0, 10 or 20), and the message appends &ok to the switch
     * message, for example empty&ok when the server sent no switch config.
     */
    public PullTopicResult afterClientTopicAndLabelPulled(String traceId, ClientTopicResult clientTopicResult) {

        // Saved first, so later reports tie back to this topic pull even if a later step throws.
        localKvStore.set(PULL_TOPIC_REQUEST_ID, traceId, DEFAULT_TTL);

        Map<String, String> allTopicMap = new HashMap<>();
        List<ClientTopicInfo> allTopicResponseList = clientTopicResult.getFilteredTopics();
        List<String> clientTopicPulledList = allTopicResponseList.stream()
                .filter(response -> "SOULMATE_SUGGEST_LOCAL".equals(response.classify))
                .map(response -> response.completeName).collect(Collectors.toList());
        clientTopicPulled = String.join(",", clientTopicPulledList);
        List<String> allTopics = allTopicResponseList.stream().map(item -> item.completeName).collect(Collectors.toList());
        LogUtil.info("{} AllTopicPulled:{}", traceId, allTopics);
        LogUtil.info("{} ClientTopicPulled:{}", traceId, clientTopicPulledList);

        LogUtil.info("{} updateDag begin", traceId);


        // The mock labels are overwritten on every pull, so the overrides in getLabelValue follow
        // the latest server result.
        localKvStore.set(MOCK_LABEL_CONFIG_CACHE_NAME, GsonHolder.defaultGson.toJson(clientTopicResult.getMockLocalLabelMap()), DEFAULT_TTL);
        FileUtils.safeWrite(traceId, ALL_TOPIC_INFO_FILE_NAME, GsonHolder.defaultGson.toJson(allTopicResponseList));

        String clientTopicResultStr = GsonHolder.defaultGson.toJson(clientTopicResult);
        FileUtils.safeWrite(traceId, ALL_CLIENT_TOPIC_RESULT_FILE, clientTopicResultStr);
        LogUtil.info("{} save clientTopicResultStr, length:{}", traceId, StringUtils.length(clientTopicResultStr));
        LogUtil.info("{} save all topics:{}", traceId, allTopicResponseList.size());

        // Resets the diagnostic map to an empty one. Unlike restore, no topic count is recorded
        // here.
        pullTopicErrorLog = allTopicMap;

        // isInit is false here, so a non-empty switch list is saved to the store for restore to
        // find on the next start.
        Triple<List<String>, Integer, String> triple = handleSwitchAndCognitionConfig(traceId, clientTopicResult.getSwitchOffConfig(), false);

        return PullTopicResult.newBuilder()
                .addAllFeatureSwitch(triple.getFirst())
                .setStatus(0 + triple.getSecond())
                .setMsg(triple.getThird() + "&ok")
                .build();
    }

    /**
     * Records the label pull id and time, then stores each label in a ServerLabelCache with its
     * ttl, taken from clientConfig or else DEFAULT_TTL. Labels in SAVE_KV_LABELS are also written
     * straight to the store. Then every SAVE_KV_LABELS name missing from the cache gets an empty
     * cache entry and a null store value, so labels the server stops sending are cleared. A null
     * list returns before anything changes, but an empty list clears all of these labels.
     */
    public void afterLabelValuePulled(String traceId, List<LabelWithValue> labelWithValueList) {
        if (labelWithValueList == null) {
            return;
        }
        localKvStore.set(LAST_GET_SERVER_LABEL_ID_CACHE_NAME, traceId, DEFAULT_TTL);
        lastGetServerLabelTime = System.currentTimeMillis();
        localKvStore.set(LAST_GET_SERVER_LABEL_TIME_CACHE_NAME, "" + lastGetServerLabelTime, DEFAULT_TTL);
        ServerLabelCache serverLabelCache = new ServerLabelCache(traceId);
        for (LabelWithValue labelWithValue : labelWithValueList) {
            int ttl = DEFAULT_TTL;
            if (StringUtils.isNotEmpty(labelWithValue.clientConfig)) {
                try {
                    ttl = ProtoModelUtil.parseLabelConfig(labelWithValue.clientConfig).getTtl();
                } catch (Throwable throwable) {
                    LogUtil.error("{} parse label config error:{}", traceId, labelWithValue.clientConfig, throwable);
                    // continue skips both the store write and the cache entry for this label. If
                    // it is a SAVE_KV_LABELS name, the clearing loop below then empties it.
                    continue;
                }
            }

            if (SAVE_KV_LABELS.contains(labelWithValue.completeLabel)) {
                localKvStore.set(labelWithValue.completeLabel, labelWithValue.getValue(), ttl);
                if (clientProxy.isDebugMode()) {
                    LogUtil.info("save kv label:{} value:{} ttl:{}", labelWithValue.completeLabel, labelWithValue.getValue(), ttl);
                }
            }
            serverLabelCache.addLabel(labelWithValue.completeLabel, labelWithValue.getValue(), ttl);
            LogUtil.infoEncryptStr(new int[]{2}, "{} update server label:{} value:{}", traceId, labelWithValue.completeLabel, labelWithValue.getValue());
        }
        for (String labelName : SAVE_KV_LABELS) {
            if (serverLabelCache.getLabelValue(labelName) == null) {
                serverLabelCache.addLabel(labelName, "", DEFAULT_TTL);
                localKvStore.set(labelName, null, DEFAULT_TTL);
                LogUtil.info("{} clear kv for server label:{}", traceId, labelName);
            }
        }
        // The cache is saved once, after all adds and clears.
        serverLabelCache.save(localKvStore);
    }

    /**
     * Replaces the server topic cache file with the filtered topics, saves prebuilt messages,
     * stores the hidden feature set, and stamps the pull id and time. An empty or null hidden set
     * is stored as an empty string, which triggerByEventOrPull treats as no hidden features.
     */
    public void afterServerMsgPulled(String traceId, ClientTopicResult clientTopicResult) {
        LogUtil.info("{} ServerTopicPulled Result:{}", traceId, clientTopicResult.getFilteredTopics().stream().map(item -> item.completeName).collect(Collectors.toList()));
        FileUtils.safeWrite(traceId, SERVER_TOPIC_CACHE_FILE, GsonHolder.defaultGson.toJson(clientTopicResult.getFilteredTopics()));
        savePrebuiltMessage(traceId, clientTopicResult.getFilteredTopics());

        if (clientTopicResult.getHiddenFeatures() != null && clientTopicResult.getHiddenFeatures().size() > 0) {
            LogUtil.info("localKvStore set hidden_feature, result.getHiddenFeatures() = " + clientTopicResult.getHiddenFeatures());
            localKvStore.set(HIDDEN_FEATURE, GsonHolder.defaultGson.toJson(clientTopicResult.getHiddenFeatures()), DEFAULT_TTL);
        } else {
            localKvStore.set(HIDDEN_FEATURE, "", DEFAULT_TTL);
        }

        localKvStore.set(LAST_PULL_MSG_ID_CACHE_NAME, traceId, DEFAULT_TTL);
        lastPullMsgTime = System.currentTimeMillis();
        localKvStore.set(LAST_PULL_MSG_TIME_CACHE_NAME, "" + System.currentTimeMillis(), DEFAULT_TTL);
    }

    /**
     * Merges one pulled topic into the server topic cache file, leaving out three named smartmiot
     * not-home reminder topics. If a cached topic's message has the same message id as the new
     * one, its message JSON is replaced. If none match, the topic is appended. Nothing is written
     * when the cache file does not exist. If the new message fails to parse, singleMessageRecord
     * stays null, no replacement happens, and the topic is appended as it is.
     */
    public void afterSingleServerMsgPulled(String traceId, ClientTopicInfo clientTopicInfo) {
        if (clientTopicInfo != null) {
            LogUtil.info("{} singleTopic name:{}", traceId, clientTopicInfo.completeName);
            if (!clientTopicInfo.getCompleteName().contains("smartmiot.iot_remind_not_home.remind_light_close_suggest")
                    && !clientTopicInfo.getCompleteName().contains("smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest")
                    && !clientTopicInfo.getCompleteName().contains("smartmiot.iot_remind_not_home.remind_heater_close_suggest")) {
                MessageRecord singleMessageRecord = null;
                try {
                    singleMessageRecord = ProtoModelUtil.parseMessageRecord(clientTopicInfo.getMessageResult());
                } catch (Exception e) {
                    LogUtil.error("{} parse messageRecord error", traceId, e);
                }
                String allTopicResponseJson = FileUtils.safeRead(traceId, SERVER_TOPIC_CACHE_FILE).orElse(null);
                List<ClientTopicInfo> topicInfoList = null;
                if (allTopicResponseJson != null) {
                    topicInfoList = GsonHolder.defaultGson.fromJson(allTopicResponseJson,
                            new TypeToken<List<ClientTopicInfo>>() {
                            }.getType());
                }
                if (topicInfoList != null) {
                    boolean addSingleTopic = true;
                    for (ClientTopicInfo topic : topicInfoList) {
                        try {
                            MessageRecord originMessageRecord = ProtoModelUtil.parseMessageRecord(topic.getMessageResult());
                            if (singleMessageRecord != null) {
                                // Every cached topic with a matching id is replaced, not only the
                                // first one.
                                if (originMessageRecord.getMessageId().equals(singleMessageRecord.getMessageId())) {
                                    topic.setMessageResult(ProtoUtils.toJson(singleMessageRecord));
                                    addSingleTopic = false;
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.error("{} parse messageRecord error", traceId, e);
                        }
                    }
                    if (addSingleTopic) {
                        topicInfoList.add(clientTopicInfo);
                    }
                    // The whole list is written back, so cached topics whose message failed to
                    // parse keep their old content.
                    FileUtils.safeWrite(traceId, SERVER_TOPIC_CACHE_FILE, GsonHolder.defaultGson.toJson(topicInfoList));
                }
            }
        }
    }


    /**
     * Hands the whole batch to every cognitron. Failures are counted in the status and listed in
     * msg as ClassName:exception; entries, so two failing cognitrons give status 2. Afterwards,
     * non-screen-lock events are aggregated into one batch event and sent as a track log. That
     * logging does not affect the returned result.
     */
    @Override
    public BaseResult batchPreprocess(String traceId, List<EventMessage> eventMessages) {
        LogUtil.info("{} batchPreprocess begin, event size:{}", traceId, eventMessages.size());
        StringBuilder detailsBuilder = new StringBuilder();
        int errno = 0;
        for (Cognitron cognitron : cognitronList) {
            // 异常数量统计
            try {
                cognitron.batchPreprocess(traceId, eventMessages);
            } catch (Throwable throwable) {
                errno++;
                detailsBuilder.append(cognitron.getClass().getSimpleName());
                detailsBuilder.append(":");
                detailsBuilder.append(throwable.toString());
                detailsBuilder.append(";");
                LogUtil.error("run onEvent in Cognitron:{} error", cognitron, throwable);
            }
        }
        BaseResult baseResult = BaseResult.newBuilder()
                .setStatus(errno)
                .setMsg(detailsBuilder.toString())
                .build();

        LogUtil.info("{} batchPreprocess result:{}", traceId, baseResult);

        // Screen-lock events are left out of the tracked batch. When every event is a screen-lock
        // event, nothing is sent.
        List<EventMessage> filterEvents = eventMessages.stream().filter(event -> event.getEventCase() != EventMessage.EventCase.SCREEN_LOCK_EVENT).collect(Collectors.toList());
        if (ListUtils.isNotEmpty(filterEvents)) {
            EventMessage eventMessage = EventMessage.newBuilder()
                    .setBatchEvent(OneTrackUtils.aggregateBatchEvent(filterEvents))
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            try {
                String event = ProtoUtils.getJsonFormatOneLinePrinter().print(eventMessage);
                LogUtil.info("batchPreprocess batch event:{}", event);
                OneTrackUtils.newTrackLog()
                        .tip("939.3.0.1.23193")
                        .event("execute")
                        .add("event_type", "batch")
                        .add("trigger_events", event)
                        .send();
            } catch (InvalidProtocolBufferException e) {
                LogUtil.error("{} build batch event error", traceId, e);
            }
        }
        LogUtil.info("{} batchPreprocess done", traceId);
        return baseResult;
    }

    /**
     * 快速学习
     */
    @Override
    public CompletableFuture<BaseResult> fastLearn(String traceId, NativeRequestParam param) {
        LogUtil.info("{} fastLearn begin", traceId);

        // 先确保拥有位置信息
        LocatingManager.getLatestLocatingOrActiveLocatingOrLastSuccessLocating(traceId, config.getMaxLastLocatingTimeGapInHourInFastLearn(), ActiveLocatingResult.ActiveLocatingMode.NETWORK, config.getLocatingTimeOutInSecondInFastLearn(), "loc_cache_in_fast_learn");

        String errMsg = "ok";
        int errno = 0;
        for (Cognitron cognitron : cognitronList) {
            try {
                cognitron.fastLearn(traceId, param);
            } catch (Throwable throwable) {
                errno++;
                errMsg += throwable.toString();
                LogUtil.error("run fastLearn in Cognitron:{} error", cognitron, throwable);
            }
        }
        LogUtil.info("{} fastLearn end", traceId);

        return CompletableFuture.completedFuture(BaseResult.newBuilder()
                .setMsg(errMsg)
                .setStatus(errno)
                .build());
    }

    /**
     * Looks a label up in this order: the mock label map, then the store under the label name,
     * then each cognitron's label provider. It returns the first non-null answer as a string. A
     * provider that can answer but returns a null literal does not stop the search, and null is
     * returned when no source has the label. The mock JSON is re-read on every call, and when it
     * is absent Gson gives a null map, so that step is skipped.
     */
    @Override
    public String getLabelValue(String traceId, String key) {
        String mockLabelConfigJson = localKvStore.get(MOCK_LABEL_CONFIG_CACHE_NAME);
        Map<String, String> mockLabelMap = GsonHolder.defaultGson.fromJson(mockLabelConfigJson,
                new TypeToken<Map<String, String>>() {
                }.getType());
        LogUtil.info("{} getLabelValue begin, key:{}", traceId, key);
        if (mockLabelMap != null && mockLabelMap.containsKey(key)) {
            return mockLabelMap.get(key);
        }

        // This step finds the SAVE_KV_LABELS values written by afterLabelValuePulled, and any
        // other value stored under the label's name.
        String value = localKvStore.get(key);
        if (value != null) {
            return value;
        }

        for (Cognitron cognitron : cognitronList) {
            try {
                LabelProvider provider = cognitron.getLabelProvider(traceId);
                if (provider != null && provider.canProvide(key)) {
                    Literal result = provider.provide(key, null);
                    // A provider error is logged and the search moves on to the next cognitron.
                    if (result != null && result.getBodyCase() != Literal.BodyCase.NULL_VALUE) {
                        return result.getStringValue();
                    }
                }
            } catch (Throwable throwable) {
                LogUtil.error("{} getLabel:{} from Cognitron:{} error", traceId, key, cognitron, throwable);
            }
        }
        LogUtil.info("{} getLabelValue end", traceId);
        return null;
    }

    /**
     * Makes one debug card per cognitron label that has a non-empty value, pretty-printing the
     * value when it is a JSON object. Any other value, such as an array or plain text, fails
     * getAsJsonObject and is shown with a warn:not json: prefix instead. The cards from
     * FrequentLocationRecognizer are appended at the end. Unlike the other loops,
     * provideLabelNames is called outside any try.
     */
    @Override
    public List<DebugInfoCard> getLocalLabelDebugCards(String traceId) {
        LogUtil.info("{} getLocalLabelDebugCards begin", traceId);
        List<DebugInfoCard> debugInfos = new ArrayList<>();
        Gson printer = new GsonBuilder().setPrettyPrinting().create();
        for (Cognitron cognitron : cognitronList) {
            Set<String> labelNames = cognitron.provideLabelNames();
            if (labelNames == null) {
                continue;
            }
            for (String labelName : labelNames) {
                LogUtil.info("{} try getLocalLabelDebugCards, label: {}", traceId, labelName);
                // Goes through getLabelValue, so mock labels and stored values take priority over
                // the cognitron's own provider here too.
                String labelValueJsonStr = getLabelValue(traceId, labelName);
                if (StringUtils.isEmpty(labelValueJsonStr)) {
                    continue;
                }
                try {
                    JsonElement labelValueJson = JsonParser.parseString(labelValueJsonStr).getAsJsonObject();
                    DebugInfoCard debugInfoCard = new DebugInfoCard();
                    debugInfoCard.setTitle(labelName);
                    debugInfoCard.setDetail(printer.toJson(labelValueJson));
                    debugInfos.add(debugInfoCard);
                } catch (Throwable throwable) {
                    LogUtil.error("{} parse {} error", traceId, labelName, throwable);
                    DebugInfoCard debugInfoCard = new DebugInfoCard();
                    debugInfoCard.setTitle(labelName);
                    debugInfoCard.setDetail("warn:not json:" + labelValueJsonStr);
                    debugInfos.add(debugInfoCard);
                }
            }
        }

        // add custom cards
        List<DebugInfoCard> customCards = FrequentLocationRecognizer.generateNowFrequentLocationStatusCards(traceId, localKvStore, clientProxy);
        debugInfos.addAll(customCards);

        LogUtil.info("{} getLocalLabelDebugCards info:{}",
                traceId,
                debugInfos.stream().map(info -> info.getTitle()).collect(Collectors.joining(",")));
        return debugInfos;
    }

    /**
     * Maps each cognitron label name to getLabelValue's answer, which may be null. The
     * LinkedHashMap keeps cognitron order, and a name offered by two cognitrons keeps its first
     * position.
     */
    @Override
    public Map<String, String> getLocalLabels(String traceId) {
        LogUtil.info("{} getLocalLabels begin", traceId);
        Map<String, String> labels = new LinkedHashMap<>();
        for (Cognitron cognitron : cognitronList) {
            Set<String> labelProvider = cognitron.provideLabelNames();
            if (labelProvider != null) {
                labelProvider.forEach(name -> {
                    labels.put(name, getLabelValue(traceId, name));
                });
            }

        }
        LogUtil.info("{} getLocalLabels end", traceId);
        return labels;
    }

    /**
     * Builds the cognitrons, stamps the init time, initializes tracking and file access, and gives
     * PullDataUtils the config as it stands before restore may load the saved one. Then it
     * initializes the managers and restores cached state. An exception at any step stops all later
     * steps and is only logged.
     */
    public void init(String traceId, ClientProxy clientProxy) {
        try {
            initCognition(traceId);
            nativeEngineInitTimestamp = System.currentTimeMillis();

            OneTrackUtils.init(clientProxy);
            FileUtils.init(clientProxy);
            PullDataUtils.init(config);
            initManager(traceId);
            restore(traceId);
            PrintUtils.printGeofencesOneLine(clientProxy.getOnlineGeoFences());
        } catch (Exception e) {
            LogUtil.error("init engine error", traceId, e);
        }
    }

    /**
     * 拉取消息
     *
     * @param params 入参
     * @return 拉取后的处理
     */
    @Override
    public CompletableFuture<MessageResult> pullMessage(String traceId,
                                                        Map<String, Object> clientStatusMap,
                                                        NativeRequestParam params) {
        long start = System.currentTimeMillis();
        // CALENDAR_EVENT is the case that makes triggerByEventOrPull read the server topic cache
        // file, which callPullMessageAndLabel has just rewritten.
        EventMessage eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setTimestamp(start)
                .setCalendarEvent(CalendarEvent.newBuilder()).build();
        LogUtil.info("{} begin to pullMessage, soulmateSdkVersion:{} soulmateAntrlRuleVersion:{}", traceId, VersionUtils.getSdkVersion(), RuleVersionProvider.getRuleVersion());
        try {
            params = params.toBuilder()
                    .setRequestSource(SuggestRequestSource.PULL_MESSAGE.toString())
                    .build();
            // A fresh error map for each pull. fillNativeParams records into it and the report
            // includes it.
            nativeParamErrMap = new HashMap<>();
            LogUtil.info("{} pullMessage begin", traceId);
            params = RequestUtils.fillNativeParams(traceId,
                    params,
                    clientProxy,
                    nativeParamErrMap,
                    localKvStore, eventMessage);

            Map<String, Object> debug = new HashMap<>();
            Pair2<Integer, String> pair = callPullMessageAndLabel(traceId, clientStatusMap, params, eventMessage, debug);
            String serverMsg = pair.getValue();
            int status = serverMsg.equals("ok") ? 0 : 1;
            int retry = pair.getKey();
            String finalServerMsg = serverMsg;
            MessageResult messageResult = triggerByEventOrPull(traceId, eventMessage, clientStatusMap, params, serverMsg, retry, start, debug);
            if (status != 0) {
                if (messageResult.getStatus() == 0) {
                    messageResult = messageResult.toBuilder().setStatus(status).setMsg(finalServerMsg).build();
                } else {
                    messageResult = messageResult
                            .toBuilder()
                            .setStatus(status + messageResult.getStatus())
                            .setMsg(finalServerMsg + "&" + messageResult.getMsg())
                            .build();
                }
            }
            LogUtil.info("{} pullMessage final status:{} msg:{} result:{}", traceId, messageResult.getStatus(), messageResult.getMsg(),
                    messageResult.getMessageList().getMessageCount());
            return CompletableFuture.completedFuture(messageResult);
        } catch (Exception exception) {
            String msg = "pullMessage unkown error:" + exception.toString();
            LogUtil.error("{} {}", traceId, msg, exception);
            OneTrackUtils.uploadUnknownErrorStack(traceId, msg, eventMessage, exception, start, clientStatusMap);
            return CompletableFuture.completedFuture(MessageResult.newBuilder().setStatus(-1).setMsg(msg).build());
        }
    }

    /**
     * Pulls the one topic named in params and builds its messages through
     * triggerSingleByEventOrPull. A request source set by the caller is kept, and a blank one
     * becomes PULL_SINGLE_MESSAGE. Status merging is the same as in pullMessage: a non-ok server
     * message adds 1. Any throwable gives -1. This method runs synchronously, and trigger also
     * reaches it for server-backed events that name a topic.
     */
    @Override
    public MessageResult pullSingleMessage(String traceId,
                                           Map<String, Object> clientStatusMap,
                                           NativeRequestParam params) {
        long start = System.currentTimeMillis();
        EventMessage eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setTimestamp(start)
                .setPullSingleMessageEvent(PullSingleMessageEvent.newBuilder()
                        .setTopicName(params.getTopicName())).build();
        try {
            if (StringUtils.isBlank(params.getRequestSource())) {
                params = params.toBuilder().setRequestSource(SuggestRequestSource.PULL_SINGLE_MESSAGE.toString()).build();
            }
            nativeParamErrMap = new HashMap<>();
            LogUtil.info("{} pullSingleMessage begin:{}", traceId, params.getTopicName());
            params = RequestUtils.fillNativeParams(traceId, params, clientProxy, nativeParamErrMap, localKvStore, eventMessage);
            Map<String, Object> debug = new HashMap<>();
            Triple<Integer, ClientTopicInfo, String> triple = callPullSingleMessageAndLabel(traceId, clientStatusMap, params, eventMessage, debug);
            String serverMsg = triple.getThird();
            int status = serverMsg.equals("ok") ? 0 : 1;
            ClientTopicInfo singleClientMessageResult = triple.getSecond();

            int retry = triple.getFirst();
            String finalServerMsg = serverMsg;

            MessageResult messageResult = triggerSingleByEventOrPull(traceId,
                    eventMessage,
                    clientStatusMap, params,
                    serverMsg,
                    singleClientMessageResult,
                    retry,
                    start, debug);
            if (status != 0) {
                if (messageResult.getStatus() == 0) {
                    messageResult = messageResult.toBuilder().setStatus(status).setMsg(finalServerMsg).build();
                } else {
                    messageResult = messageResult
                            .toBuilder()
                            .setStatus(status + messageResult.getStatus())
                            .setMsg(finalServerMsg + "&" + messageResult.getMsg())
                            .build();
                }
            }
            LogUtil.info("{} pullSingleMessage final status:{} msg:{} result:{}", traceId, messageResult.getStatus(),
                    messageResult.getMsg(),
                    messageResult.getMessageList().getMessageCount());
            return messageResult;
        } catch (Throwable throwable) {
            String msg = "pullSingleMessage unkown error:" + throwable.toString();
            LogUtil.error("{} {}", traceId, msg, throwable);
            OneTrackUtils.uploadUnknownErrorStack(traceId, msg, eventMessage, throwable, start, clientStatusMap);
            return MessageResult.newBuilder().setStatus(-1).setMsg(msg).build();
        }
    }

    /**
     * Chains afterClientTopicAndLabelPulled onto the proxy's future. The done log is written when
     * the chain is set up, not when it finishes. If the Optional is absent, get throws inside
     * thenApply and the returned future completes exceptionally.
     */
    @Override
    public CompletableFuture<PullTopicResult> pullTopic(String traceId, NativeRequestParam params) {
        LogUtil.info("{} pullTopic begin", traceId);
        CompletableFuture<PullTopicResult> pullTopicResult = soulmateServerProxy.getClientTopicAndLabel(traceId, params, config)
                .thenApply(clientTopicResult ->
                        afterClientTopicAndLabelPulled(traceId, clientTopicResult.get()));
        LogUtil.info("{} pullTopic done", traceId);
        return pullTopicResult;
    }

    /**
     * When there are too many stored annotation events, trims them to config.maxEventNum. If the
     * server provides a slow-learn config, passes it to each cognitron and updates and caches the
     * native engine config and the experiment config. Each cognitron's slowLearn then runs, with
     * failures counted in the status as in fastLearn. Finally, the active-locating stats for the
     * last day, the versions and, in debug mode, the config go to a track log and a debug store
     * key. Errors there are only logged and do not change the result.
     */
    @Override
    public CompletableFuture<BaseResult> slowLearn(String traceId, NativeRequestParam params) {
        LogUtil.info("{} SoulmateNativeEngine slowLearn begin", traceId);

        List<EventMessage> eventMessages = AnnotationPlatformManager.loadAllEvents(traceId);
        if (eventMessages.size() > config.getMaxEventNum()) {
            AnnotationPlatformManager.saveAllEvents(traceId, eventMessages, config.maxEventNum);
        }

        Optional<SlowLearnConfig> slowLearnConfigFromServer = SoulmateNativeEngineHelper.getSlowLearnConfigFromServer(this, traceId);
        Debug debug = Debug.newLog();
        if (slowLearnConfigFromServer.isPresent()) {
            debug.add("slowLearnConfig", slowLearnConfigFromServer.get().toString());
            SlowLearnConfig slowLearnConfig = slowLearnConfigFromServer.get();

            // Config is pushed to every cognitron before any of them runs slowLearn below, so
            // learning uses the new settings.
            for (Cognitron cognitron : cognitronList) {
                try {
                    final String id = traceId + "_" + cognitron.getClass().getSimpleName();
                    cognitron.setCognitionConfig(id, slowLearnConfig);
                } catch (Throwable throwable) {
                    LogUtil.error("{} set slowLearnConfig error", cognitron, throwable);
                    OneTrackUtils.trackGeneralError(traceId, throwable.getClass().getSimpleName(), ExceptionUtils.getStackTrace(throwable),
                            "NativeEngine", "setCognitionConfig", cognitron.getClass().getSimpleName());
                }
            }

            // A null config from the helper leaves the current config in place.
            NativeEngineConfig newConfig = SoulmateNativeEngineHelper.updateAndGetNativeEngineConfig(localKvStore, traceId, slowLearnConfig);
            if (newConfig != null) {
                setConfig(newConfig);
                SoulmateNativeEngineHelper.updateGeekConfigLocalCache(clientProxy, newConfig);
            }
            if (slowLearnConfig.getExpInfo() != null) {
                KvStoreUtils.updateExpConfig(slowLearnConfig.getExpInfo());
            }
        }

        String errMsg = "ok";
        int errno = 0;
        for (Cognitron cognitron : cognitronList) {
            try {
                final String id = traceId + "_" + cognitron.getClass().getSimpleName();
                cognitron.slowLearn(id, params);
            } catch (Throwable throwable) {
                errno++;
                errMsg += throwable.toString();
                LogUtil.error("run slowLearn in Cognitron:{} error", cognitron, throwable);
                OneTrackUtils.trackGeneralError(traceId, throwable.getClass().getSimpleName(), ExceptionUtils.getStackTrace(throwable),
                        "NativeEngine", "slowLearn", cognitron.getClass().getSimpleName());
            }
        }
        try {
            long currentTime = System.currentTimeMillis();
            ActiveLocatingStats stats = LocatingManager.getActiveLocatingStats();
            // 24*3600*1000 = 86400000 milliseconds, so the stats window runs from one day ago up
            // to now.
            long oneDayAgoTime = currentTime - 24 * 3600 * 1000;
            List<ActiveLocatingStats.ActiveLocatingStatsRecord> records = stats.getActiveLocatingRecords(oneDayAgoTime, currentTime);
            debug.add("recent24HoursLocatingStats", stats.getStatsInfo(oneDayAgoTime, currentTime).toString());
            debug.add("recent24HoursLocatingRecords", GsonHolder.defaultGson.toJson(records));

            String sdkVersion = VersionUtils.getSdkVersion();
            String ruleVersion = RuleVersionProvider.getRuleVersion();
            debug.add("soulmateSdkVersion", sdkVersion);
            debug.add("soulmateAntrlRuleVersion", ruleVersion);

            LogUtil.infoEncryptStr(new int[]{1}, "{} SoulmateNativeEngine debug:{}", traceId, debug.toString());

            OneTrackUtils.newTrackLog()
                    .tip("939.3.0.1.23192")
                    .event("execute")
                    .add("business_type", SoulmateNativeEngine.class.getSimpleName())
                    .add("task_type", "slow_learn")
                    .add("result", debug.toString())
                    .send(traceId + "_native_slow_learn");
            // config is added after the track log has been sent, so only the debug store copy
            // contains it.
            if (clientProxy.isDebugMode()) {
                debug.add("config", config);
                localKvStore.set("SoulmateNativeEngine_learning_result_for_debug_card",
                        debug.toString(),
                        2592000L);
            }
        } catch (Throwable throwable) {
            LogUtil.error("SoulmateNativeEngine slowLearn onetrack log error", throwable);
        }
        LogUtil.info("{} SoulmateNativeEngine slowLearn end", traceId);
        return CompletableFuture.completedFuture(BaseResult.newBuilder()
                .setMsg(errMsg)
                .setStatus(errno)
                .build());
    }

    /**
     * Only when at least one context has the anniversary feature, sorts the whole list in place by
     * topic name and then removes adjacent anniversary duplicates. Otherwise the order stays as
     * given. An empty list returns at once. Every context needs a message record, because the
     * feature is read from each one.
     */
    public void sortMessageContextAndUnique(List<MessageContext> finalInputList, String traceId) {
        if (finalInputList.size() > 0) {

            //是否包含 anniversary msg
            boolean hasAnniversary = finalInputList.stream()
                    .filter(messageContext -> messageContext.getMessageRecord().getFeature().equals(ANNIVERSARY_FEATURE))
                    .findAny().isPresent();
            if (hasAnniversary) {
                // 排序 、 去重
                LogUtil.info("{} original message context list:{}", traceId, finalInputList.stream().map(item ->
                        item.getMessageRecord().getMessageId()).collect(Collectors.joining(",")));

                finalInputList.sort(COMPARATOR_MESSAGE_BY_TOPIC_NAME);

                LogUtil.info("{} after sort  message context list:{}", traceId, finalInputList.stream().map(item ->
                        item.getMessageRecord().getMessageId()).collect(Collectors.joining(",")));

                uniqueAnniversaryMessage(finalInputList, traceId);

                LogUtil.info("{} after unique  message context list:{}", traceId, finalInputList.stream().map(item ->
                        item.getMessageRecord().getMessageId()).collect(Collectors.joining(",")));
            }
        }

    }

    /**
     * Runs a trigger event through preprocessing and the cognitron cascade and collects messages
     * from every event whose case is in triggerEvents. Returns the last home or company
     * location-change event seen, or null, with an already completed future. A missing trace id or
     * timestamp is filled in first. Server-backed cases that name a topic are handed to
     * pullSingleMessage instead. Any throwable gives status -1 and is reported with the last built
     * event, or the raw one if preprocessing had not finished.
     */
    @Override
    public Pair2<EventMessage, CompletableFuture<MessageResult>> trigger(EventMessage rawEventMessage,
                                                                         Map<String, Object> clientStatusMap,
                                                                         NativeRequestParam params) {

        long start = System.currentTimeMillis();

        Map<String, Object> debug = new HashMap<>();
        EventMessage eventMessage = rawEventMessage;
        String eventTraceId = eventMessage.getTraceId();
        if (StringUtils.isEmpty(eventTraceId)) {
            eventTraceId = IdUtils.randId();
            eventMessage = rawEventMessage.toBuilder().setTraceId(eventTraceId).build();
        }


        LogUtil.info("{} begin to trigger message", eventTraceId);
        if (eventMessage.getTimestamp() == 0) {
            eventMessage = eventMessage.toBuilder().setTimestamp(start).build();
        }
        LogUtil.infoEncryptStr(new int[]{2}, "{} enter trigger event_type:{} event:{}", eventTraceId, eventMessage.getEventCase(), eventMessage.toString());
        // 预处理后的事件构建前出错时上报原始事件
        EventMessage reportEventMessage = rawEventMessage;
        try {
            EventMessage.Builder eventMessageBuilder = eventMessage.toBuilder().putDebug("eventTime", DateUtils.toTimestampStr(eventMessage.getTimestamp()));

            // Only normal-source fence events check the location permission. A LOCATION_PERMISSION
            // value of -1 stops the trigger with status -1, while a missing entry lets it
            // continue.
            if (eventMessageBuilder.getEventSource() == EventMessage.EventSource.NORMAL_TRIGGER) {
                if (eventMessageBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
                    //检查定位权限是否打开
                    Map<String, Integer> authMap = clientProxy.getLocationPermission();
                    if (authMap.get("LOCATION_PERMISSION") != null) {
                        boolean closeLocationAuth = authMap.get("LOCATION_PERMISSION") == -1;
                        if (closeLocationAuth) {
                            LogUtil.info("{} location permission is closed, not trigger event_type:{}", eventTraceId, eventMessage.getEventCase());
                            return Pair2.of(null, CompletableFuture.completedFuture(MessageResult.newBuilder()
                                    .setStatus(-1)
                                    .setMsg("location permission is closed, not trigger fenceEvent")
                                    .build()));
                        }
                    }
                }
            }

            // Preprocessing acts on the builder. eventMessage still holds the event from before
            // preprocessing until the build below, so the server-event check that follows sees the
            // unprocessed event.
            EventUtils.preProcessEvent(eventTraceId, eventMessageBuilder, clientProxy, localKvStore, nativeEngineInitTimestamp, config);
            LogUtil.info("{} preProcessEvent & processPseudoFenceEvent cost:{}", eventTraceId, System.currentTimeMillis() - start);
            debug.put("preProcessCost", System.currentTimeMillis() - start);
            List<MessageRecord> finalMessageRecords = new ArrayList<>();
            if (Const.eventCaseList.contains(eventMessage.getEventCase())) {
                LogUtil.info("{} enter server event :{}", eventTraceId, eventMessage.getEventCase());
                // 触发时拉取server单条.
                params = BaseEvent.getNativeRequestParam(eventMessage, params);
                // A USER_GUIDE_EVENT with content type LOGIN falls through to the local cascade
                // even when it names a topic. Any other listed case with a topic goes to the
                // server, and the returned pair then carries no location event.
                if (StringUtils.isNotBlank(params.getTopicName()) && !(eventMessage.getEventCase() == EventMessage.EventCase.USER_GUIDE_EVENT && eventMessage.getUserGuideEvent().getContentType() == UserGuideEvent.ContentType.LOGIN)) {
                    return Pair2.of(null, CompletableFuture.completedFuture(pullSingleMessage(eventTraceId, clientStatusMap, params)));
                }
            }
            eventMessage = eventMessageBuilder.build();
            reportEventMessage = eventMessage;

            // In data annotation mode, Wi-Fi connection events also feed the annotation collector
            // before the cascade.
            boolean logASRResult = clientProxy.isDataAnnotationMode();
            if (logASRResult && eventMessage.getEventCase() == EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
                LogUtil.info("{} collectAnnotationData begin", eventTraceId);
                long annotationStart = System.currentTimeMillis();
                AnnotationPlatformUtils.collectAnnotationData(eventTraceId, eventMessage, clientProxy, config);
                LogUtil.info("{} collectAnnotationData done, cost:{}", eventTraceId, System.currentTimeMillis() - annotationStart);
            }
            // Works as a breadth-first queue: the initial event is processed first, then cascade
            // events in the order cognitrons returned them.
            Queue<EventMessage> eventQueue = new LinkedList<>();
            eventQueue.add(eventMessage);
            NativeRequestParam lightParam = null;
            EventMessage lastHomeCompanyEvent = null;
            List<String> deleteTopicList = Lists.newArrayList();
            long saveEventCost = 0;
            long cognitronCost = 0;
            while (true) {
                EventMessage currentEvent = eventQueue.poll();
                if (currentEvent == null) {
                    break;
                }
                String currentId = eventTraceId + "_" + currentEvent.getEventCase();
                OneTrackUtils.oneTrackRecordTriggeredEvent(currentId, currentEvent, config);

                // In debug mode, every non-screen-lock event in the cascade is appended to the
                // annotation event store. Save and cognitron costs add up across the whole
                // cascade.
                if (clientProxy.isDebugMode()) {
                    if (currentEvent.getEventCase() != EventMessage.EventCase.SCREEN_LOCK_EVENT) {
                        long startTime = System.currentTimeMillis();
                        try {
                            LogUtil.info("{} begin to append file", currentId);
                            AnnotationPlatformManager.appendEvent(currentId, currentEvent);
                        } catch (Throwable throwable) {
                            LogUtil.error("{} append file error", currentId, throwable);
                        }
                        saveEventCost += (System.currentTimeMillis() - startTime);
                        debug.put("saveEventCost", saveEventCost);
                        LogUtil.info("{} add event in debug mode done, cost:{}", currentId, System.currentTimeMillis() - startTime);
                    }
                }

                long start1 = System.currentTimeMillis();
                // 由 cognitron 处理事件输出新事件.
                List<EventMessage> semanticEventMessages = notifyCognitrons(currentEvent);
                cognitronCost += (System.currentTimeMillis() - start1);
                debug.put("cognitronCost", cognitronCost);
                eventQueue.addAll(semanticEventMessages);

                if (triggerEvents.contains(currentEvent.getEventCase())) {
                    // Params are filled once, for the first triggering event, and reused by later
                    // triggering events in the cascade. nativeParamErrMap is replaced with the map
                    // from this fill.
                    if (lightParam == null) {
                        Map<String, String> erroMap;
                        erroMap = new HashMap<>();
                        nativeParamErrMap = erroMap;
                        lightParam = RequestUtils.fillNativeParams(eventTraceId, params, clientProxy, erroMap, localKvStore, currentEvent);
                    }
                    try {
                        // Each triggering event is built with server message ok and retry 0, and
                        // each sends its own report. A failure in one event only loses that
                        // event's records.
                        finalMessageRecords.addAll(triggerByEventOrPull(currentId, currentEvent, clientStatusMap, lightParam, "ok", 0, start, debug).getMessageList().getMessageList());
                    } catch (Throwable throwable) {
                        LogUtil.error("cascade trigger {} error", currentId, throwable);
                    }

                    // A later home or company event overwrites an earlier one, so the last one in
                    // cascade order is returned.
                    if (currentEvent.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT
                            && (currentEvent.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.HOME
                            || currentEvent.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY)) {
                        lastHomeCompanyEvent = currentEvent;
                    }
                } else {
                    LogUtil.infoEncryptStr(new int[]{1}, "{} other event:{}", currentId, ProtoUtils.toNormalJson(currentEvent));
                }
                // Every event in the cascade, triggering or not, is also given to
                // handleEventMessage, with the caller's params rather than lightParam.
                handleEventMessage(currentEvent, params, clientStatusMap);
            }
            LogUtil.info("{} trigger final result size:{}", eventTraceId, finalMessageRecords.size());

            List<String> deleteMsgIdList = Lists.newArrayList();
            for (MessageRecord messageRecord : finalMessageRecords) {
                // A record whose end time has already passed marks its topic for deletion, for
                // example an end time of 1000 checked at time 2000. The record itself stays in the
                // message list.
                if (messageRecord.getEndTime() < System.currentTimeMillis()) {
                    deleteTopicList.add(messageRecord.getTopicName());
                }
            }

            // Reported with the outer event. Cascade events were tracked one by one inside the
            // loop.
            OneTrackUtils.oneTrackTriggerResult(eventTraceId, eventMessage, finalMessageRecords, "ok");
            return Pair2.of(lastHomeCompanyEvent,
                    CompletableFuture.completedFuture(MessageResult.newBuilder()
                            .setMessageList(MessageList.newBuilder().addAllMessage(finalMessageRecords))
                            .addAllDeleteTopicMessageIds(deleteMsgIdList)
                            .addAllDeleteTopic(deleteTopicList)
                            .setStatus(0).setMsg("ok").build()));
        } catch (Throwable throwable) {
            String msg = "eventTrigger unkown error:" + throwable.toString();
            LogUtil.error("{} {}", reportEventMessage.getTraceId(), msg, throwable);
            OneTrackUtils.uploadUnknownErrorStack(reportEventMessage.getTraceId(), msg, reportEventMessage, throwable, start, clientStatusMap);
            OneTrackUtils.oneTrackTriggerResult(eventTraceId, reportEventMessage, Collections.emptyList(), msg);
            return Pair2.of(null, CompletableFuture.completedFuture(MessageResult.newBuilder().setStatus(-1).setMsg(msg).build()));
        }
    }


    /**
     * Builds a MessageResult from the server topic cache for a calendar event. Each cached topic
     * becomes a cloud, calendar-triggered context, and a topic with a non-zero status code is also
     * listed as failed. Each context's message JSON is parsed into records through
     * addRecordContext. Other event cases start with no contexts and return an empty list. Records
     * that are prebuilt, whose topic name contains prebuilt, or whose feature is hidden are
     * dropped. A throwable returns status 10. On every path, finally fills in timing data and
     * sends the report through addLogToTalos.
     */
    public MessageResult triggerByEventOrPull(String eventTraceId,
                                              EventMessage eventMessage,
                                              Map<String, Object> clientStatusMap,
                                              NativeRequestParam lightParam,
                                              String serverMsg,
                                              int retry,
                                              long start, Map<String, Object> debug) {

        long currentThreadStartTime = System.currentTimeMillis();
        LogUtil.infoEncryptStr(new int[]{1}, "{} triggerByEventOrPull:{}", eventTraceId, ProtoUtils.toNormalJson(eventMessage));
        String topicNameStr = "";
        String finalMessageIdList = "";
        List<MessageRecord> messageList = Collections.emptyList();
        Map<String, Object> logMap = new LinkedHashMap<>();

        Map<String, Object> debugInfoMap = new LinkedHashMap<>();
        logMap.put("trace_id", eventTraceId);
        logMap.put("pull_topic_trace_id", localKvStore.get(PULL_TOPIC_REQUEST_ID));
        logMap.put("trigger_event", eventMessage.getEventCase().toString());
        logMap.put("client_status_map", "" + clientStatusMap);
        logMap.put("sdk_version", VersionUtils.getSdkVersion());

        logMap.put("error_content", serverMsg);
        ExceptionUtils.setPullMsgStackError(serverMsg, logMap, debugInfoMap);

        long buildReqCost = -1;
        long afterPostRuleCost = -1;

        long afterResultRuleCost = -1;
        long buildReqStartTime = System.currentTimeMillis();
        buildReqCost = System.currentTimeMillis() - buildReqStartTime;
        List<MessageContext> allMessageContext = new ArrayList<>();

        try {
            long afterResultRule = System.currentTimeMillis();
            afterResultRuleCost = System.currentTimeMillis() - afterResultRule;

        } catch (Throwable throwable) {
            debugInfoMap.put("getLocalRuleExecutionResultError", throwable.toString());
            LogUtil.error("handle local event:{} error", eventMessage, throwable);
        }

        List<String> failTopic = new ArrayList<>();
        try {
            String serverTopicCacheJson = FileUtils.safeRead(eventTraceId, SERVER_TOPIC_CACHE_FILE).orElse(null);
            List<ClientTopicInfo> topicInfoList = null;
            if (serverTopicCacheJson != null) {
                topicInfoList = GsonHolder.defaultGson.fromJson(serverTopicCacheJson,
                        new TypeToken<List<ClientTopicInfo>>() {
                        }.getType());
            }
            if (eventMessage.getEventCase() == EventMessage.EventCase.CALENDAR_EVENT) {
                if (topicInfoList != null) {
                    for (ClientTopicInfo result : topicInfoList) {
                        // Each context keeps its ClientTopicInfo, so addTopicFreqControlConfig can
                        // read the topic's rules later.
                        allMessageContext.add(new MessageContext(result.completeName, result.getMessageResult(), MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD, MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR, result));
                        if (result.getStatusCode() != null && result.getStatusCode().code != 0) {
                            failTopic.add(result.completeName);
                        }
                    }
                }
            }

            debugInfoMap.put("afterRecall", MessageUtils.shortNames(allMessageContext));

            long afterPostRuleTime = System.currentTimeMillis();

            debugInfoMap.put("afterPostRule", MessageUtils.shortNames(allMessageContext));


            afterPostRuleCost = System.currentTimeMillis() - afterPostRuleTime;

            List<MessageContext> parsedList = new ArrayList<>();
            // One trigger time string is shared by every record parsed in this call, so all
            // LAST_CREATE_TIME entries written here carry the same value.
            String triggerTime = "" + System.currentTimeMillis();
            for (MessageContext messageContext : allMessageContext) {
                try {
                    // A topic whose message fails to parse is skipped and noted as
                    // <topic>_format_error. The other topics still go ahead.
                    List<MessageRecord.Builder> messageBuilderList = MessageConverter.parseMessageList(messageContext.getTopicName(),
                            messageContext.getResultRuleUri(), messageContext.getMessageType(), messageContext.getMessageTrigger()).getMessageBuilderList();
                    messageBuilderList
                            .forEach((item) -> addRecordContext(messageContext, triggerTime, eventTraceId, eventMessage, parsedList, item));
                } catch (Throwable throwable) {
                    LogUtil.error("{} MessageConverter error:", messageContext.getTopicName(), throwable);
                    debugInfoMap.put(messageContext.getTopicName() + "_format_error", throwable.toString());
                }
            }
            debugInfoMap.put("afterParse", MessageUtils.shortNames(parsedList));

            // Must run after parsing and before the build below, because it adds to the record
            // builders.
            addTopicFreqControlConfig(eventTraceId, parsedList);

            Set<String> hiddenFeatureSet = new HashSet<>();
            String hiddenFeatureStr = localKvStore.get(HIDDEN_FEATURE);
            if (StringUtils.isNotBlank(hiddenFeatureStr)) {
                LogUtil.info("{} hiddenFeatureStr:{}", eventTraceId, hiddenFeatureStr);
                // The stored value is a JSON array of feature names, such as ["a","b"]. The empty
                // string written by afterServerMsgPulled is blank, so the set stays empty.
                hiddenFeatureSet = (Set) GsonHolder.defaultGson.fromJson(hiddenFeatureStr, new TypeToken<Set<String>>() {
                }.getType());
            }

            final Set<String> finalHiddenFeatureSet = hiddenFeatureSet;

            // Sorting happens in place on parsedList, so the output is in topic-name order when an
            // anniversary message is present and in parse order otherwise.
            sortMessageContextAndUnique(parsedList, eventTraceId);

            messageList = parsedList.stream().filter(item -> item.getMessageRecord() != null && !item.getMessageRecord().getIsPrebuilt()
                    && !item.getMessageRecord().getTopicName().contains("prebuilt")
                    && !finalHiddenFeatureSet.contains(item.getMessageRecord().getFeature())).map(messageContext -> messageContext.getMessageRecord().build()).collect(Collectors.toList());
            topicNameStr = MessageUtils.topicNames(messageList);

            // Ids are joined with no separator, so ids a1 and b2 become a1b2 in the report.
            finalMessageIdList = messageList.stream().map(item -> item.getMessageId()).collect(Collectors.joining());

            MessageResult messageResult = MessageResult.newBuilder()
                    .setMessageList(MessageList.newBuilder().addAllMessage(messageList))
                    .addAllFailTopic(failTopic)
                    .build();
            LogUtil.info("{} trigger result size:{} messageIdList:{}",
                    eventTraceId,
                    messageList.size(),
                    finalMessageIdList
            );
            return messageResult;
        } catch (Throwable throwable) {
            LogUtil.error("{} trigger error", eventTraceId, throwable);
            debugInfoMap.put("final_error", ExceptionUtils.getStackTrace(throwable));
            return MessageResult.newBuilder().setStatus(10).setMsg(throwable.toString()).build();
        } finally {
            // finally runs on success and on error, so every call sends one report. The caller's
            // debug map is merged after the local entries and overwrites equal keys, and the cost
            // fields put after it overwrite those in turn.
            logMap.put("duration", System.currentTimeMillis() - start);
            debugInfoMap.putAll(debug);
            debugInfoMap.put("retry", retry);
            debugInfoMap.put("buildReqCost", buildReqCost);
            debugInfoMap.put("postRuleCost", afterPostRuleCost);
            debugInfoMap.put("resultRuleCost", afterResultRuleCost);
            debugInfoMap.put("toNowCost", System.currentTimeMillis() - start);
            debugInfoMap.put("currentEventCost", "" + (System.currentTimeMillis() - currentThreadStartTime));

            addLogToTalos(logMap, topicNameStr, finalMessageIdList, debugInfoMap, eventMessage, messageList, eventTraceId);
        }
    }

    /**
     * Works like triggerByEventOrPull, but the only candidate is the single pulled topic, which is
     * skipped when it is null or when the requested topic name contains open_metro_code. Records
     * get a trigger type, type, trace id and flush key, but no hash and no store writes. Only
     * prebuilt records are filtered out, and neither hidden features nor the anniversary step
     * apply. Errors give status 10, and a report is sent in every case.
     */
    public MessageResult triggerSingleByEventOrPull(String eventTraceId,
                                                    EventMessage eventMessage,
                                                    Map<String, Object> clientStatusMap,
                                                    NativeRequestParam lightParam,
                                                    String serverMsg,
                                                    ClientTopicInfo singleClientMessageResult,
                                                    int retry,
                                                    long start, Map<String, Object> debug) {

        long currentThreadStartTime = System.currentTimeMillis();
        LogUtil.infoEncryptStr(new int[]{1, 2}, "{} triggerSingleByEventOrPull event:{} params:{}", eventTraceId, ProtoUtils.toNormalJson(eventMessage), ProtoUtils.toNormalJson(lightParam));
        String topicNameStr = "";
        String finalMessageIdList = "";
        List<MessageRecord> messageList = Collections.emptyList();
        Map<String, Object> logMap = new LinkedHashMap<>();

        Map<String, Object> debugInfoMap = new LinkedHashMap<>();
        logMap.put("trace_id", eventTraceId);
        logMap.put("pull_topic_trace_id", "" + localKvStore.get(PULL_TOPIC_REQUEST_ID));
        logMap.put("trigger_event", eventMessage.getEventCase().toString());
        logMap.put("client_status_map", "" + clientStatusMap);
        logMap.put("sdk_version", VersionUtils.getSdkVersion());

        logMap.put("error_content", serverMsg);
        ExceptionUtils.setPullMsgStackError(serverMsg, logMap, debugInfoMap);

        long afterPostRuleCost = -1;

        long afterResultRuleCost = -1;
        long buildReqStartTime = System.currentTimeMillis();
        long buildReqCost = System.currentTimeMillis() - buildReqStartTime;
        List<MessageContext> allMessageContext = new ArrayList<>();

        List<String> failTopic = new ArrayList<>();
        // Read before the try, so a failure here is not turned into status 10 and goes to
        // pullSingleMessage's catch instead.
        boolean isMetro = lightParam.getTopicName().contains("open_metro_code");
        try {
            LogUtil.info("{} triggerSingleByEventOrPull isMetro:{}", eventTraceId, isMetro);
            if (singleClientMessageResult != null && !isMetro) {
                allMessageContext.add(new MessageContext(singleClientMessageResult.completeName, singleClientMessageResult.getMessageResult(), MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD, MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_CALENDAR, singleClientMessageResult));
                if (singleClientMessageResult.getStatusCode() != null && singleClientMessageResult.getStatusCode().code != 0) {
                    failTopic.add(singleClientMessageResult.completeName);
                }
            }

            debugInfoMap.put("afterRecall", MessageUtils.shortNames(allMessageContext));

            long afterPostRuleTime = System.currentTimeMillis();
            debugInfoMap.put("afterPostRule", MessageUtils.shortNames(allMessageContext));

            afterPostRuleCost = System.currentTimeMillis() - afterPostRuleTime;
            List<MessageContext> parsedList = new ArrayList<>();
            long afterResultRuleTime = System.currentTimeMillis();
            allMessageContext.forEach((messageContext -> {
                try {
                    List<MessageRecord.Builder> messageBuilderList = MessageConverter.parseMessageList(messageContext.getTopicName(), messageContext.getResultRuleUri(), messageContext.getMessageType(), messageContext.getMessageTrigger()).getMessageBuilderList();
                    messageBuilderList.forEach((item) -> {
                        item.setTriggerType(messageContext.getMessageTrigger());
                        item.setType(messageContext.getMessageType());
                        if (StringUtils.isEmpty(item.getTraceId())) {
                            item.setTraceId(eventTraceId);
                        }
                        if (StringUtils.isEmpty(item.getFlushKey())) {
                            item.setFlushKey(item.getTopicName());
                        }


                        // Each record gets its own cloned context, so a topic that yields several
                        // records produces several contexts.
                        MessageContext newMessageContext = messageContext.clone();

                        newMessageContext.setMessageRecord(item);

                        parsedList.add(newMessageContext);

                    });

                } catch (Throwable throwable) {
                    LogUtil.error("{} MessageConverter error:", messageContext.getTopicName(), throwable);
                    debugInfoMap.put(messageContext.getTopicName() + "_format_error", throwable.toString());
                }
            }));
            debugInfoMap.put("afterParse", MessageUtils.shortNames(parsedList));

            addTopicFreqControlConfig(eventTraceId, parsedList);

            // Hidden features are not checked here, so a single pull can return a message whose
            // feature a full pull would hide.
            messageList = parsedList.stream().filter(item -> item.getMessageRecord() != null && !item.getMessageRecord().getIsPrebuilt()).map(messageContext -> messageContext.getMessageRecord().build()).collect(Collectors.toList());
            topicNameStr = MessageUtils.topicNames(messageList);

            finalMessageIdList = messageList.stream().map(item -> item.getMessageId()).collect(Collectors.joining());

            MessageResult messageResult = MessageResult.newBuilder()
                    .setMessageList(MessageList.newBuilder().addAllMessage(messageList))
                    .addAllFailTopic(failTopic)
                    .build();
            LogUtil.infoEncryptStr(new int[]{3}, "{} trigger result size:{} topic names:{} records:{}",
                    eventTraceId,
                    messageList.size(),
                    messageResult.getMessageList()
                            .getMessageList().stream()
                            .map(record -> record.getTopicName()).collect(Collectors.joining(",")),
                    ProtoUtils.toNormalJson(messageResult));
            LogUtil.info("{} triggerSingleByEventOrPull done", eventTraceId);
            return messageResult;
        } catch (Throwable throwable) {
            LogUtil.error("{} trigger error", eventTraceId, throwable);
            debugInfoMap.put("final_error", ExceptionUtils.getStackTrace(throwable));
            return MessageResult.newBuilder().setStatus(10).setMsg(throwable.toString()).build();
        } finally {
            logMap.put("duration", System.currentTimeMillis() - start);
            debugInfoMap.putAll(debug);
            debugInfoMap.put("retry", "" + retry);
            // Records whether the server returned no topic, which explains an empty result with
            // status 0.
            debugInfoMap.put("singTopicIsNull", "" + (singleClientMessageResult == null));
            debugInfoMap.put("pullSingleTopic", lightParam.getTopicName());
            debugInfoMap.put("buildReqCost", buildReqCost);
            debugInfoMap.put("postRuleCost", afterPostRuleCost);
            debugInfoMap.put("resultRuleCost", afterResultRuleCost);
            debugInfoMap.put("toNowCost", System.currentTimeMillis() - start);
            debugInfoMap.put("currentEventCost", "" + (System.currentTimeMillis() - currentThreadStartTime));

            addLogToTalos(logMap, topicNameStr, finalMessageIdList, debugInfoMap, eventMessage, messageList, eventTraceId);
        }
    }

    /**
     * Walks the list and removes an anniversary context when CalendarUtils.isSameAnniversary says
     * it matches the next one, so the last context of each matching run is kept. After a removal,
     * i steps back so the context that moved into position i is compared with its new neighbour.
     * For example, with A1, A2 and A3 all the same anniversary, A1 and A2 are removed and A3
     * stays. Lists of size 0 or 1 are left unchanged.
     */
    public void uniqueAnniversaryMessage(List<MessageContext> messageContextList, String traceId) {
        LogUtil.info("{} uniqueAnniversaryMessage size:{}", traceId, messageContextList.size());
        if (messageContextList.size() > 1) {
            for (int i = 0; i < messageContextList.size(); i++) {
                MessageContext ems = messageContextList.get(i);
                LogUtil.info("{} uniqueAnniversaryMessage feature:{}", traceId, ems.getMessageRecord().getFeature());
                if (ems.getMessageRecord().getFeature().equals(ANNIVERSARY_FEATURE)) {
                    // Only neighbours are compared, which is why the caller sorts by topic name
                    // first.
                    if (i + 1 < messageContextList.size()) {
                        MessageContext ems2 = messageContextList.get(i + 1);
                        LogUtil.info("{} before uniqueAnniversaryMessage isSameAnniversary", traceId);
                        if (CalendarUtils.isSameAnniversary(ems.getMessageRecord().build(), ems2.getMessageRecord().build(), traceId)) {
                            messageContextList.remove(i);
                            --i;
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the parking status from an event holding only the current time, together with the
     * server proxy. Saves its JSON under the latest_parking_status key through KvUtils rather than
     * localKvStore, and returns it. Meant to be called off the UI thread.
     */
    @WorkerThread
    public TravelCognition.ParkingStatus updateParkingStatus(String traceId) {
        LogUtil.info("{} updateParkingStatus begin", traceId);
        TravelCognition.ParkingStatus parkingStatus =
                TravelCognition.buildParkingStatus(traceId,
                        EventMessage.newBuilder()
                                .setTimestamp(System.currentTimeMillis())
                                .build(),
                        soulmateServerProxy);
        String parkingStatusJson = GsonHolder.defaultGson.toJson(parkingStatus);
        LogUtil.infoEncryptStr(new int[]{1}, "{} updateParkingStatus parkingStatus:{}", traceId, parkingStatusJson);
        KvUtils.putString(ContextUtil.getContext(), "personalInfo.behavior_info.travel.latest_parking_status", parkingStatusJson);
        LogUtil.info("{} updateParkingStatus end", traceId);
        return parkingStatus;
    }

    /**
     * Fills defaults on a parsed record builder and adds a cloned context for it to parsedList.
     * Trigger type and type always come from the context. Hash, trace id and flush key are set
     * only when empty, and the flush key defaults to the topic name. Local records stamp
     * LAST_CREATE_TIME under the flush key, the feature and the topic name. Location-change events
     * always save LAST_END_TIME, and LAST_PERIODS when the record has periods, both with lifetime
     * 86400.
     */
    private void addRecordContext(MessageContext messageContext1, String triggerTime, String eventTraceId,
                                  EventMessage eventMessage, List<MessageContext> parsedList, MessageRecord.Builder item) {

        item.setTriggerType(messageContext1.getMessageTrigger());
        item.setType(messageContext1.getMessageType());
        if (StringUtils.isEmpty(item.getHash())) {
            // The hash is murmur3_32 with seed 13 over the builder's text form. It is computed
            // after type and trigger are set but before the trace id and flush key defaults, so
            // those defaults are not part of the hash.
            item.setHash(Hashing.murmur3_32(13).hashBytes(item.toString().getBytes()).toString());
        }
        if (StringUtils.isEmpty(item.getTraceId())) {
            item.setTraceId(eventTraceId);
        }
        if (StringUtils.isEmpty(item.getFlushKey())) {
            item.setFlushKey(item.getTopicName());
        }
        if (item.getType() == MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL) {
            localKvStore.set(LAST_CREATE_TIME_PREFIX + item.getFlushKey(), triggerTime, DEFAULT_TTL);
            localKvStore.set(LAST_CREATE_TIME_PREFIX + item.getFeature(), triggerTime, DEFAULT_TTL);
            localKvStore.set(LAST_CREATE_TIME_PREFIX + item.getTopicName(), triggerTime, DEFAULT_TTL);
        }
        // Keyed by topic name only, so two records of the same topic in one trigger leave the
        // values of the last one.
        if (eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            if (item.getMessageRecordPeriodsCount() > 0) {
                localKvStore.set(LAST_PERIODS_PREFIX + item.getTopicName(),
                        ProtoUtils.toFullNormalJson(item.getMessageRecordPeriodsBuilderList()),
                        86400L);
            }
            localKvStore.set(LAST_END_TIME_PREFIX + item.getTopicName(), "" + item.getEndTime(),
                    86400L);
            LogUtil.info("{} save kv LAST_END_TIME:{} -> {}", eventTraceId,
                    LAST_END_TIME_PREFIX + item.getTopicName(), "" + item.getEndTime());
        }
        // The context is cloned so that each record gets its own context object, and the same
        // source context can serve the next record of its topic.
        MessageContext messageContext = messageContext1.clone();

        messageContext.setMessageRecord(item);
        parsedList.add(messageContext);
    }
}
