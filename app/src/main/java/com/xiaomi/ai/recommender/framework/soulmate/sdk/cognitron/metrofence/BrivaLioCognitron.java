/*
 * Turns metro app launches and subway-station enter/leave signals into learned state. There are
 * three parts: a POI lookup over HTTP that tags each stored app-open event with the nearest
 * station, a widget config key that records which app the user opens shortly after entering a
 * station, and a habitual-user label kept in the local KV store. init (or setCognitionConfig) must
 * run before anything else, because metroConfig is dereferenced by most methods and stays null
 * until then. onEvent, preprocessEvent and batchPreprocess handle live events. slowLearn and
 * doLearn rerun the POI completion over the whole app event file. All paths share the clientProxy
 * and localKvStore inherited from AbstractCognitron, plus the files named by the fields below.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import app.lunar.Pair2;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SuggestionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExpUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.IdUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.WifiUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

import app.util.MiuiTsmChecker;
import app.util.SubwayStatus;
import app.util.JsonHelper;
import app.util.KvUtils;


import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import com.xiaomi.aireco.utils.ContextUtil;


import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;
import zalneza.app.HttpResponse;

/**
 * Used as a single shared instance from getInstance. Its fields are ordinary instance fields read
 * and written by every caller of that instance, and this class itself takes no locks around them.
 */
public class BrivaLioCognitron extends AbstractCognitron<Boolean> {
    /**
     * Kept private so that the holder below is the only place an instance is created.
     */
    private BrivaLioCognitron() {
    }

    public static BrivaLioCognitron getInstance() {
        return SingleInstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, the first
     * time getInstance reads it, and only once.
     */
    private static class SingleInstanceHolder {
        private static final BrivaLioCognitron instance = new BrivaLioCognitron();
    }

    /**
     * Copied from the proxy in init. It selects the debug variants of the POI search radius and of
     * the minimum gap between saved app events.
     */
    private boolean isDebugMode = false;

    /**
     * Replaced wholesale by init, setCognitionConfig and setMetroConfig. Nothing in this class
     * rebuilds it if it is null.
     */
    private BrivaLioConfig metroConfig;

    /**
     * KV key holding the formatted time of the last doLearn run. preprocessEvent copies it into
     * each app-open event's debug map as "learnTime", or an empty string when absent.
     */
    public static final String MC_LOCAL_LEANR_TIME = "MC_LOCAL_LEANR_TIME";

    /**
     * Seven days in seconds (7*24*60*60 = 604800), used as the TTL of the habitual-user label. The
     * list-based label update uses the same span in milliseconds, 604800000.
     */
    private static final int HABITAUL_USER_STAT_SEC = 7 * 24 * 60 * 60;

    /**
     * POI name that completePoiInfo compares against. A hit carrying this name still writes its id
     * and name into the event but is logged as NON_METRO_STATION rather than OK, and gets no
     * distance entry.
     */
    public static final String NON_METRO_STATION = "NON_METRO_STATION";

    /**
     * Written as both POI id and name onto events whose query failed before they had ever been
     * queried. The same string is passed to BrivaLioUtils.poiHasBeenQueried when deciding which
     * events still need a query.
     */
    public static final String POI_QUERY_ERROR = "POI_QUERY_ERROR";

    /**
     * KV key for the widget config JSON built by saveWidgetConfigInKV. hasMetroAppUsageRecord
     * treats the presence of the text "app_info" in it as proof of recorded app usage.
     */
    public static final String METRO_CODE_WIDGET_CONFIG_KEY = "METRO_CODE_WIDGET_CONFIG_KEY";

    /**
     * App-open events file: appended by onEvent up to metroConfig.maxRecordNum, saved by
     * batchPreprocess, and fully rewritten by completePoiInfo(String).
     */
    private String brivaLioAppEventFileName = "metro_code_app_events";

    /**
     * Only exposed through its getter here.
     */
    private String subwayFenceEventFileName = "subway_station_fence_events";

    /**
     * Only exposed through its getter here.
     */
    private String subwayBaseStationEventFileName = "metro_code_base_station_events";

    /**
     * Metro suggestion click events are appended here by onEvent, capped by
     * metroConfig.maxRecordNum.
     */
    private String brivaLioSuggestionEventFileName = "metro_code_suggestion_events";

    /**
     * POI cache file. It is read fresh on every call to the two load*Map methods and rewritten by
     * savePoiIdToPoiInfoMap when a query returns a POI id not yet stored.
     */
    private String poiInfoFileName = "poi_info";

    private static final String POI_HISTORICAL_STAT_KEY = "SUBWAY_POI_HISTORICAL_STAT";

    /**
     * Set to true at the start of init's config loading, so it stays true even when the cached
     * config fails to parse.
     */
    private boolean hasInitData = false;

    /**
     * Thirty days in seconds, used as the TTL for the widget config, the config cache, the learn
     * time and the debug card.
     */
    private static final long KV_STORE_DEFAULT_TTL = 60L * 60 * 24 * 30;

    private static final String LAST_USED_PACKAGE_KEY = "position_and_scene.location.client_device.last_used_package";

    private static final String LEARNING_STATUS_KEY = "position_and_scene.location.client_device.metro_learning_status";

    /**
     * Key inside SlowLearnConfig.getClientSdkConfig() whose JSON value replaces metroConfig.
     */
    private static final String APOLLO_CONFIG_KEY = "metro_code";

    /**
     * Experiment layer passed to ExpUtils.getParams; only its "expId" parameter is used.
     */
    private static final String THRESHOLD_EXP_LAYER_SHORT = "metro_threshold_exp";

    /**
     * KV key caching metroConfig as JSON so that init can restore the last configuration set
     * through setCognitionConfig.
     */
    private static final String CONFIG_CACHE_KEY = "metro_code_config_cache";

    /**
     * KV key holding a station name once any station's enter count reaches three. Each later enter
     * at a station whose count is three or more overwrites it, so it names the most recent such
     * station.
     */
    private static final String GEEK_SUBWAY_ENTER_TRICE_STATION = "GEEK_SUBWAY_ENTER_TRICE_STATION";

    /**
     * File holding a JSON object that maps station name to the number of ENTER geek events seen
     * for that name.
     */
    private static final String GEEK_SUBWAY_STATION_ENTER_CNT_FILE = "GEEK_SUBWAY_STATION_ENTER_CNT.txt";

    private final String POIID_NAME_SEP = "-";

    /**
     * Gson target type used to parse the enter-count file back into Map<String, Integer>.
     */
    Type intMapType = new TypeToken<Map<String, Integer>>() {}.getType();

    /**
     * Builds the lookup key that completePoiInfo uses to match an app event to a returned POI, so
     * its format must stay identical to poiInfoToPoiMapKey. For example, longitude 116.3974,
     * latitude 39.9093 and radius 500 give "116.397400,39.909300,500". Coordinates are rounded to
     * six decimals, so a response POI only matches when its coordinates round to the same text.
     */
    private String appEventToPoiMapKey(AppEvent event) {
        int searchRadius = isDebugMode ? metroConfig.getPoiSearchRadiusInDebugMode() : metroConfig.getPoiSearchRadius();
        return String.format("%.6f,%.6f,%d", Double.valueOf(event.getLongitude()), Double.valueOf(event.getLatitude()),
                Integer.valueOf(searchRadius));
    }

    // Enter events pass while the user has metro app usage or has not yet entered any station three times.
    private boolean checkAndUpdateCount(EventMessage message) {
        // Only ENTER geek events are gated; LEAVE and every other event fall through to true.
        if (message.getEventCase() == EventMessage.EventCase.GEEK_EVENT
                && message.getGeekEvent().getActionType() == GeekEvent.ActionType.ENTER) {
            // Once app usage has been learned, counting stops entirely and every enter passes.
            if (hasMetroAppUsageRecord()) {
                return true;
            }
            // The flag is read before this event's count is stored. The event that lifts a station
            // to three therefore still returns true, and only later ENTER events return false. The
            // flag is global, so three enters at any one station block enters at all stations.
            boolean noTriceStation = !StringUtils.isNotEmpty(localKvStore.get(GEEK_SUBWAY_ENTER_TRICE_STATION));
            // Any failure while reading, parsing or writing the count file is logged and
            // swallowed; the result still comes from the flag read above.
            try {
                Optional content = (Optional) FileUtils.read(message.getTraceId(), GEEK_SUBWAY_STATION_ENTER_CNT_FILE)
                        .get();
                Map<String, Integer> enterCounts;
                // An absent or empty file starts a fresh map, so counting restarts from zero.
                if (content.isPresent() && StringUtils.isNotEmpty((CharSequence) content.get())) {
                    enterCounts = GsonHolder.defaultGson.fromJson((String) content.get(), intMapType);
                } else {
                    enterCounts = new HashMap<>();
                }
                String locationName = message.getGeekEvent().getLocationName();
                // Example: a stored {"Station A":2} plus an enter at Station A becomes {"Station
                // A":3}. That map is written back, and the check below then sets the KV flag.
                enterCounts.put(locationName, enterCounts.getOrDefault(locationName, 0) + 1);
                FileUtils.safeWrite(message.getTraceId(), GEEK_SUBWAY_STATION_ENTER_CNT_FILE,
                        GsonHolder.defaultGson.toJson(enterCounts));
                // The flag is set with a TTL of 31536000 seconds (365 days), and it is rewritten
                // on every enter at a station already at three or more.
                if (enterCounts.get(locationName) >= 3) {
                    localKvStore.set(GEEK_SUBWAY_ENTER_TRICE_STATION, locationName, 31536000L);
                }
            } catch (Throwable e) {
                LogUtil.error("{} read and update GEEK_SUBWAY_STATION_ENTER_CNT_FILE filed", message.getTraceId(), e);
            }
            return noTriceStation;
        }
        return true;
    }

    /**
     * Performs the same test as hasMetroAppUsageRecord: true only when the widget config text
     * exists and contains "app_info".
     */
    private boolean isBrivaLioHistoryUser() {
        String widgetConfig = localKvStore.get(METRO_CODE_WIDGET_CONFIG_KEY);
        if (StringUtils.isEmpty(widgetConfig)) {
            return false;
        }
        return widgetConfig.contains("app_info");
    }

    /**
     * Reads the POI cache file on each call. When two entries share an id, the first one read is
     * kept.
     */
    private Map<String, POIInfo> loadPoiIdToPoiInfoMap() {
        return BrivaLioUtils.readPoiInfo(clientProxy, poiInfoFileName).stream()
                .collect(Collectors.toMap(POIInfo::getPoiId, Function.identity(), (first, second) -> first));
    }

    /**
     * Keyed by POI name. When several POIs share a name, only the first one read survives, along
     * with its metro lines.
     */
    private Map<String, POIInfo> loadPoiNameToPoiInfoMap() {
        return BrivaLioUtils.readPoiInfo(clientProxy, poiInfoFileName).stream()
                .collect(Collectors.toMap(POIInfo::getPoiName, Function.identity(), (first, second) -> first));
    }

    /**
     * Uses the current configured radius rather than info.getSearchRadius(), so the key format
     * lines up with appEventToPoiMapKey for the same coordinates.
     */
    private String poiInfoToPoiMapKey(POIInfo info) {
        int searchRadius = isDebugMode ? metroConfig.getPoiSearchRadiusInDebugMode() : metroConfig.getPoiSearchRadius();
        return String.format("%.6f,%.6f,%d", Double.valueOf(info.getLongitude()), Double.valueOf(info.getLatitude()),
                Integer.valueOf(searchRadius));
    }

    /**
     * Turns a stored app-open event into one POI query entry that carries its coordinates,
     * location timestamp, search radius, subway granularity and trace id.
     */
    private POIInfo unQueriedAppEventToPoiInfo(EventMessage message) {
        int searchRadius = isDebugMode ? metroConfig.getPoiSearchRadiusInDebugMode() : metroConfig.getPoiSearchRadius();
        return POIInfo.newBuilder().setLongitude(message.getAppEvent().getLongitude())
                .setLatitude(message.getAppEvent().getLatitude()).setSearchRadius(searchRadius)
                .setLocatingTimestamp(message.getAppEvent().getLocationTimestamp())
                .setSubwayGranularity(metroConfig.subwayGranularity).setTraceId(message.getTraceId()).build();
    }

    /**
     * Single-event update of the habitual-user label, called by onEvent for metro suggestion
     * clicks. Whether a click or a trigger marks the user as habitual depends on
     * habitualUserJudgeEvent: with "FENCE_EVENT" only the non-suggestion branch sets it, and with
     * any other value a click does. This method only ever sets flags to true.
     */
    private void updateHabitualUserLabel(EventMessage message) {
        long currentTimeMillis = System.currentTimeMillis();
        String labelJson = localKvStore.get("behavior_information.lifestyle.app_usage.metro_code_habitual_user");
        BrivaLioHabitualUserLabel label;
        // A missing label starts fresh; otherwise the stored JSON is parsed, so earlier timestamps
        // and flags carry over.
        if (labelJson == null) {
            label = new BrivaLioHabitualUserLabel();
        } else {
            label = GsonHolder.defaultGson.fromJson(labelJson, BrivaLioHabitualUserLabel.class);
        }
        if (message.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT) {
            label.setLastClickTime(currentTimeMillis);
            label.setClickUser(true);
            if (!"FENCE_EVENT".equals(metroConfig.habitualUserJudgeEvent)) {
                label.setHabitualUser(true);
            }
        } else {
            label.setLastTriggerTime(currentTimeMillis);
            label.setTriggerUser(true);
            if ("FENCE_EVENT".equals(metroConfig.habitualUserJudgeEvent)) {
                label.setHabitualUser(true);
            }
        }
        label.setHabitualUserJudgeEvent(metroConfig.habitualUserJudgeEvent);
        label.setTtlSecond(HABITAUL_USER_STAT_SEC);
        label.setUpdateTimestamp(System.currentTimeMillis());
        label.putDebug("event", message.getEventCase().toString());
        // Saved under the label's own name with the seven-day TTL, and reported to tracking with
        // task_type "event".
        localKvStore.set(label.getName(), label.toString(), label.getTtlSecond());
        LogUtil.info("{} save BrivaLioHabitualUserLabel:{}", message.getTraceId(), label.toString());
        OneTrackUtils.newTrackLog().tip("939.3.0.1.23226").event("execute").add("business_type", "BrivaLioCognitron")
                .add("task_type", "event").add("label_name", label.getName()).add("label_value", label.toString())
                .send();
    }

    /**
     * Reruns the POI query over the whole app event file in batch mode and writes the result back.
     * A null result means nothing needed querying, and the file is then left untouched. The list
     * written back holds only the events with positive longitude, because that is what
     * completePoiInfo returns, so a rewrite drops the others from the file.
     */
    public void completePoiInfo(String traceId) {
        List<EventMessage.Builder> builders = completePoiInfo(traceId, readAppEventBuilders(), true);
        if (builders != null) {
            writeAppEvents(builders.stream().map(EventMessage.Builder::build).collect(Collectors.toList()));
            LogUtil.info("{} learn save appEvents:{}", traceId, builders.size());
        }
    }

    /**
     * Logs under a freshly generated id rather than the caller's trace id. It completes POIs
     * first, so the summary sent to tracking reflects the updated file, and only then records the
     * learn time.
     */
    public void doLearn(String traceId) {
        String learnTraceId = IdUtils.randId();
        LogUtil.info("{} begin to learn.", learnTraceId);
        completePoiInfo(learnTraceId);
        Debug debug = Debug.newLog();
        // The widget config is included only when the app event file is non-empty.
        if (CollectionUtils.isNotEmpty(readAppEvents())) {
            debug.add(METRO_CODE_WIDGET_CONFIG_KEY, localKvStore.get(METRO_CODE_WIDGET_CONFIG_KEY));
        }
        debug.add("hasAppUsage", "" + hasMetroAppUsageRecord());
        debug.add("enterTriceStation", "" + localKvStore.get(GEEK_SUBWAY_ENTER_TRICE_STATION));
        OneTrackUtils.newTrackLog().tip("939.3.0.1.23192").event("execute")
                .add("business_type", BrivaLioCognitron.class.getSimpleName()).add("task_type", "slow_learn")
                .add("result", debug.toString()).send();
        // Only in debug mode is a snapshot of the learning keys stored for a debug card, with the
        // same 30-day TTL.
        if (isDebugMode) {
            Debug debugCard = Debug.newLog();
            debugCard.add("updateTime", LocalDateTime.now().toString());
            debugCard.add("hasAppUsage", "" + hasMetroAppUsageRecord());
            debugCard.add("enterTriceStation", "" + localKvStore.get(GEEK_SUBWAY_ENTER_TRICE_STATION));
            debugCard.add(METRO_CODE_WIDGET_CONFIG_KEY, "" + localKvStore.get(METRO_CODE_WIDGET_CONFIG_KEY));
            debugCard.add("METRO_CODE_HABITUAL_USER",
                    "" + localKvStore.get("behavior_information.lifestyle.app_usage.metro_code_habitual_user"));
            localKvStore.set("BrivaLioCognitron_learning_result_for_debug_card", debugCard.toString(),
                    KV_STORE_DEFAULT_TTL);
            LogUtil.infoEncryptStr(null, "BrivaLioCognitron learn, learning_result_for_debug_card:{}",
                    debugCard.toString());
        }
        // Read back by preprocessEvent as the "learnTime" debug entry.
        localKvStore.set(MC_LOCAL_LEANR_TIME, DateUtils.toTimestampStr2(System.currentTimeMillis()),
                KV_STORE_DEFAULT_TTL);
        LogUtil.infoEncryptStr(new int[]{0}, "BrivaLioCognitron learn, onetrack detail:{}", debug);
    }

    /**
     * Performs a plain substring check on the JSON text. saveWidgetConfigInKV always writes the
     * "app_info" entry, so any config it has saved passes.
     */
    public boolean hasMetroAppUsageRecord() {
        String widgetConfig = localKvStore.get(METRO_CODE_WIDGET_CONFIG_KEY);
        return StringUtils.isNotEmpty(widgetConfig) && widgetConfig.contains("app_info");
    }

    /**
     * super.init runs first, then the debug flag is taken from the given proxy. The config comes
     * from the KV cache when present. A parse failure or an empty cache yields a default
     * BrivaLioConfig, and an error from the store itself is only logged.
     */
    @Override
    public void init(String traceId, ClientProxy proxy, LocalKvStore store) {
        LogUtil.info("BrivaLioCognitron init...");
        super.init(traceId, proxy, store);
        isDebugMode = proxy.isDebugMode();
        hasInitData = true;
        try {
            String cachedConfig = store.get(CONFIG_CACHE_KEY);
            if (StringUtils.isNotEmpty(cachedConfig)) {
                LogUtil.info("get metro config from cache:{}", cachedConfig);
                try {
                    metroConfig = BrivaLioConfig.fromJson(cachedConfig);
                } catch (Exception e) {
                    metroConfig = new BrivaLioConfig();
                    LogUtil.error("BrivaLioCognitron init config from cache error", e);
                    OneTrackUtils.trackGeneralError(traceId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                            "BrivaLioCognitron", "init", "json");
                }
            } else {
                metroConfig = new BrivaLioConfig();
            }
        } catch (Exception e) {
            LogUtil.error("BrivaLioCognitron, init error: ", e);
        }
    }

    /**
     * Handles three kinds of events. Metro app opens are stored and may teach the widget config.
     * Metro suggestion clicks update the habitual label and are stored. Subway-station enter/leave
     * geek events become a LocationChangeEvent. Only the last kind produces a non-null return
     * value.
     */
    @Override
    public EventMessage onEvent(String traceId, EventMessage message) {
        Debug debug = Debug.newLog();
        boolean brivaLioAppOpenEvent = BrivaLioUtils.isBrivaLioAppOpenEvent(message);
        EventMessage semanticEvent = null;
        if (brivaLioAppOpenEvent) {
            EventMessage.Builder builder = message.toBuilder()
                    .putDebug("eventTime", PrintUtils.long2timeStr(message.getTimestamp()));
            // The locating time is added only when a location fix exists and is more than 60000 ms
            // older than the event. For example, an event at 100000 with a fix at 30000 gives a
            // gap of 70000, so the entry is added.
            if (message.getAppEvent().getLocationTimestamp() > 0L
                    && message.getTimestamp() - message.getAppEvent().getLocationTimestamp() > 60000L) {
                builder.putDebug("locatingTime", PrintUtils.long2timeStr(message.getAppEvent().getLocationTimestamp()));
            }
            EventUtils.addOneEvent(clientProxy, builder.build(), brivaLioAppEventFileName, metroConfig.maxRecordNum);
            debug.add("triggerEvent", PrintUtils.printEventOneLine(builder.build()));
            // Learning needs a stored subway status of ENTER less than 180000 ms (three minutes)
            // before the app open. For example, an entry at 1000000 and an open at 1150000 give a
            // gap of 150000, so the app is learned, while an open at 1200000 is not.
            String subwayStatusJson = KvUtils.getString3(ContextUtil.getContext(),
                    "key_subway_station_status_time", null);
            LogUtil.info("saveWidgetConfigInKV {}", subwayStatusJson);
            if (!TextUtils.isEmpty(subwayStatusJson)) {
                try {
                    SubwayStatus subwayStatus = JsonHelper.fromJson(subwayStatusJson, SubwayStatus.class);
                    if (subwayStatus.getStatus() == GeekEvent.ActionType.ENTER.getNumber()
                            && message.getTimestamp() - subwayStatus.getTime() < 180000L) {
                        LogUtil.info("{} start study metro App", message.getTraceId());
                        // For this one package the config is saved only when MiuiTsmChecker
                        // reports the client installed; every other package is saved directly.
                        if ("com.miui.tsmclient".equals(message.getAppEvent().getPackageName())) {
                            if (MiuiTsmChecker.INSTANCE.isTsmClientInstalled()) {
                                saveWidgetConfigInKV(message.getAppEvent().getPackageName(),
                                        message.getAppEvent().getAppTitle());
                            } else {
                                LogUtil.info("{} NFC app version < 495", message.getTraceId());
                            }
                        } else {
                            saveWidgetConfigInKV(message.getAppEvent().getPackageName(),
                                    message.getAppEvent().getAppTitle());
                        }
                    } else {
                        LogUtil.info("{} not metro study conditions", message.getTraceId());
                    }
                } catch (Exception e) {
                    LogUtil.error("{} parse subWayStatus error", message.getTraceId(), e);
                }
            } else {
                LogUtil.info("{} subWayStatus not metro study conditions", message.getTraceId());
            }
        } else if (message.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT
                && message.getSuggestionEvent().getActionType() == SuggestionEvent.ActionType.CLICK
                && message.getSuggestionEvent().getBusinessType() == SuggestionEvent.BusinessType.GEO_FENCE_METRO) {
            updateHabitualUserLabel(message);
            EventUtils.addOneEvent(clientProxy, message, brivaLioSuggestionEventFileName, metroConfig.maxRecordNum);
            debug.add("suggestionEvent", PrintUtils.printEventOneLine(message));
        } else if (message.getEventCase() == EventMessage.EventCase.GEEK_EVENT
                && message.getGeekEvent().getLocation() == GeekEvent.Location.SUBWAY_STATION) {
            GeekEvent.ActionType actionType = message.getGeekEvent().getActionType();
            GeekEvent.ActionType enterType = GeekEvent.ActionType.ENTER;
            // Other geek action types at a station produce no semantic event.
            if (actionType == enterType || message.getGeekEvent().getActionType() == GeekEvent.ActionType.LEAVE) {
                // checkAndUpdateCount also records the enter count as a side effect, so it runs
                // once per ENTER event here.
                if (checkAndUpdateCount(message)) {
                    LocationChangeEvent.ActionType changeType = message.getGeekEvent().getActionType() == enterType
                            ? LocationChangeEvent.ActionType.ENTER : LocationChangeEvent.ActionType.LEAVE;
                    // Copies the trace id, debug map and timestamp of the source event, and adds
                    // the normalized station name as debug "station". The location id and name are
                    // taken unchanged from the geek event.
                    semanticEvent = EventMessage.newBuilder().setTraceId(message.getTraceId())
                            .putAllDebug(message.getDebugMap()).setTimestamp(message.getTimestamp())
                            .putDebug("station",
                            BrivaLioUtils.normalizeName(message.getGeekEvent().getLocationName(), false))
                            .setLocationChangeEvent(LocationChangeEvent.newBuilder()
                            .setSource(LocationChangeEvent.Source.GEEK)
                            .setLocation(LocationChangeEvent.Location.SUBWAY_STATION).setActionType(changeType)
                            .setLocationId(message.getGeekEvent().getPoiId())
                            .setLocationName(message.getGeekEvent().getLocationName())).build();
                } else {
                    LogUtil.info("{} enter trice but not open", message.getTraceId());
                }
            }
        }
        if (semanticEvent != null) {
            debug.add("semanticEvent", PrintUtils.printEventOneLine(semanticEvent));
        }
        // The detail log is written only when at least one debug entry was added.
        if (MapUtils.isNotEmpty(debug.map)) {
            LogUtil.infoEncryptStr(new int[]{1}, "{} BrivaLioCognitron onEvent, detail:{}", message.getTraceId(),
                    debug);
        }
        return semanticEvent;
    }

    /**
     * Enriches the builder in place before the event is used. App opens get the learn time, a
     * "noLoc" flag for a (0,0) location, and a single-event, non-batch POI lookup. A (0,0) event
     * has longitude 0, so completePoiInfo filters it out and sends no query for it.
     */
    public void preprocessEvent(EventMessage.Builder builder) {
        if (BrivaLioUtils.isBrivaLioAppOpenEvent(builder)) {
            builder.putDebug("learnTime", StringUtils.defaultString(localKvStore.get(MC_LOCAL_LEANR_TIME), ""));
            if (builder.getAppEvent().getLongitude() == 0.0 && builder.getAppEvent().getLatitude() == 0.0) {
                builder.putDebug("noLoc", "true");
            }
            completePoiInfo(builder.getTraceId(), Lists.newArrayList(new EventMessage.Builder[]{builder}), false);
        } else if (builder.getEventCase() == EventMessage.EventCase.GEEK_EVENT) {
            // Geek events get the current Wi-Fi scan, limited by WifiUtils.truncate to
            // metroConfig.getMaxWifiCnt(). For example, 25 scanned entries with a limit of 20
            // record rawWifiSize "25" first.
            List wifiScanList = clientProxy.getWifiScanList();
            if (wifiScanList != null && wifiScanList.size() > metroConfig.getMaxWifiCnt()) {
                builder.putDebug("rawWifiSize", "" + wifiScanList.size());
            }
            List<WifiInfo> wifiInfos = WifiUtils.toWifiInfoList(
                    WifiUtils.truncate(wifiScanList, metroConfig.getMaxWifiCnt()));
            if (wifiInfos != null) {
                builder.getGeekEventBuilder().addAllWifiList(wifiInfos);
            }
            // ENTER events carry the same gating inputs that checkAndUpdateCount uses, so later
            // logs show why an enter passed or was blocked.
            if (builder.getGeekEventBuilder().getActionType() == GeekEvent.ActionType.ENTER) {
                builder.putDebug("hasAppUsage", "" + hasMetroAppUsageRecord());
                builder.putDebug("enterTriceStation", "" + localKvStore.get(GEEK_SUBWAY_ENTER_TRICE_STATION));
            }
        }
    }

    /**
     * Overwrites the whole widget config with two JSON-string entries: "app_info" describing the
     * app, and "metroline_info" mapping station names to metro lines. Because "app_info" is always
     * present, calling this method makes hasMetroAppUsageRecord return true until the 30-day TTL
     * runs out.
     */
    public void saveWidgetConfigInKV(String packageName, String appTitle) {
        Map widgetConfig = new HashMap<>();
        // A package missing from AppUtil's map gets a bare AppDesc holding only the package name
        // and the title.
        AppDesc appDesc = AppUtil.getAppToDescMap().get(packageName);
        if (appDesc == null) {
            appDesc = new AppDesc();
            appDesc.setPackageName(packageName);
        }
        appDesc.setTitle(appTitle);
        Gson normalGson = GsonHolder.defaultGson;
        widgetConfig.put("app_info", normalGson.toJson(appDesc, AppDesc.class));
        // Built from the name-keyed POI cache, so each name keeps the metro lines of the first POI
        // read with that name.
        Map poiNameToMetroLines = loadPoiNameToPoiInfoMap().entrySet().stream()
                .map(entry -> Pair2.of(entry.getKey(), entry.getValue().getMetroLines()))
                .collect(Collectors.toMap(Pair2::getFirst, Pair2::getSecond, (first, second) -> first));
        // A copy is made so that normalized names can be added while iterating the original map.
        // When a normalized name equals the raw one, the put just rewrites the same value.
        Map poiMetroLineMap = new HashMap<>(poiNameToMetroLines);
        // Adds the normalized station names next to the raw ones.
        poiNameToMetroLines.forEach((BiConsumer<String, String>) (poiName, metroLines) ->
                poiMetroLineMap.put(BrivaLioUtils.normalizeName(poiName, false), metroLines));
        widgetConfig.put("metroline_info", normalGson.toJson(poiMetroLineMap));
        LogUtil.info("save poiMetroLineMap:{}", poiMetroLineMap);
        String widgetConfigJson = normalGson.toJson(widgetConfig);
        localKvStore.set(METRO_CODE_WIDGET_CONFIG_KEY, widgetConfigJson, KV_STORE_DEFAULT_TTL);
        LogUtil.infoEncryptStr(new int[]{0}, "BrivaLioCognitron saveWidgetConfigInKV: {}", widgetConfigJson);
    }

    /**
     * A null config returns before touching metroConfig. Otherwise the JSON under
     * APOLLO_CONFIG_KEY replaces metroConfig; a parse error keeps the previous config and is
     * reported to tracking. In either case the experiment id is then applied and the config is
     * cached for init.
     */
    @Override
    public void setCognitionConfig(String traceId, SlowLearnConfig config) {
        Debug debug = Debug.newLog();
        if (config == null) {
            LogUtil.error("setCognitionConfig, cognitionConfig is null!");
            return;
        }
        debug.add("expInfo", config.getExpInfo());
        // The superclass receives the config before the metro-specific parsing below.
        super.setCognitionConfig(traceId, config);
        if (!MapUtils.isEmpty(config.getClientSdkConfig())
                && config.getClientSdkConfig().containsKey(APOLLO_CONFIG_KEY)) {
            String configJson = config.getClientSdkConfig().get(APOLLO_CONFIG_KEY);
            try {
                metroConfig = GsonHolder.defaultGson.fromJson(configJson, BrivaLioConfig.class);
            } catch (Exception e) {
                LogUtil.error("setCognitionConfig, apollo config fromJson error: ", e);
                OneTrackUtils.trackGeneralError(traceId, e.getClass().getSimpleName(), ExceptionUtils.getStackTrace(e),
                        "BrivaLioCognitron", "setCognitionConfig", "json");
            }
        } else {
            LogUtil.warn("setCognitionConfig, clientSdkConfig is empty, or clientSdkConfig has not the key {}",
                    APOLLO_CONFIG_KEY);
            OneTrackUtils.trackGeneralError(traceId, "Exception", "no config", "BrivaLioCognitron",
                    "setCognitionConfig", "none");
        }
        // The expId is set on whatever config is current at this point, including the previous one
        // when parsing failed above.
        Map<String, String> params = ExpUtils.getParams(config.getExpInfo(), THRESHOLD_EXP_LAYER_SHORT);
        LogUtil.info("metro code exp params:{}", params);
        if (params != null) {
            ExpUtils.getString(params, "expId").ifPresent(metroConfig::setExpId);
        } else {
            LogUtil.warn("setCognitionConfig, no ExpInfo!");
        }
        // The in-memory config is cached on every non-null call, even when nothing new arrived, so
        // init restores the config in use at the time of the last call.
        localKvStore.set(CONFIG_CACHE_KEY, metroConfig.toJson(), KV_STORE_DEFAULT_TTL);
        debug.add("metroConfig", metroConfig);
        debug.add("expParams", params);
    }

    /**
     * Pulls station cell info first. A failure there is logged, and learning still runs.
     */
    @Override
    public void slowLearn(String traceId, NativeRequestParam param) {
        try {
            PullDataUtils.pullStationCellInfo(traceId, clientProxy, localKvStore);
        } catch (Exception e) {
            LogUtil.error("{} pullStationCellInfo error:", traceId, e);
        }
        doLearn(traceId);
    }

    /**
     * Tags app-open builders with station POIs. It keeps only builders with positive longitude and
     * picks the ones to query: the not-yet-queried ones, or all of them when queryAllPoi is set.
     * It sends them in one HTTP request, caches any new POIs by id, then writes the id and name
     * into each matching builder and logs one tracking record per builder. It returns null when
     * there is nothing to query, and otherwise the located builders, mutated in place.
     */
    public List<EventMessage.Builder> completePoiInfo(String traceId, List<EventMessage.Builder> builders,
            boolean batch) {
        StringBuilder completeLog = new StringBuilder();
        List<EventMessage.Builder> locatedBuilders = builders.stream()
                .filter(builder -> builder.getAppEvent().getLongitude() > 0.0).collect(Collectors.toList());
        List<EventMessage> unqueriedEvents;
        if (!metroConfig.queryAllPoi) {
            unqueriedEvents = locatedBuilders.stream()
                    .filter(builder -> !BrivaLioUtils.poiHasBeenQueried(builder.build(), POI_QUERY_ERROR))
                    .map(EventMessage.Builder::build).collect(Collectors.toList());
        } else {
            LogUtil.info("queryAllPoi");
            unqueriedEvents = locatedBuilders.stream().map(EventMessage.Builder::build).collect(Collectors.toList());
        }
        // Returning null here lets completePoiInfo(String) skip rewriting the event file.
        if (CollectionUtils.isEmpty(unqueriedEvents)) {
            LogUtil.info("{} completePoiInfo, all locations had been queried, return!", traceId);
            return null;
        }
        Map<String, POIInfo> poiMap = new HashMap<>();
        OneTrackUtils.OneTrackLog queryLog = OneTrackUtils.newTrackLog().tip("939.2.0.1.21716").event("execute")
                .add("timestamp", System.currentTimeMillis()).add("trace_id", traceId);
        long startTime = System.currentTimeMillis();
        boolean querySucceeded;
        try {
            Map<String, String> requestFields = new HashMap<>();
            requestFields.put("business", "METRO_CODE");
            requestFields.put("task", "queryPoi");
            POIInfoSeq.Builder requestBuilder = POIInfoSeq.newBuilder();
            BoolValue.Builder isDebugBuilder = BoolValue.newBuilder();
            // The request is serialized as compact protobuf JSON, and its bytes form the HTTP body
            // sent with business METRO_CODE and task queryPoi.
            POIInfoSeq requestSeq = requestBuilder.setIsDebug(isDebugBuilder.setValue(clientProxy.isDebugMode()).build())
                    .addAllPoiInfo(unqueriedEvents.stream()
                    .map(this::unQueriedAppEventToPoiInfo).collect(Collectors.toList())).build();
            String requestJson = JsonFormat.printer().omittingInsignificantWhitespace().print(requestSeq);
            completeLog.append("poiInfoSeq:");
            completeLog.append(requestJson);
            completeLog.append("; ");
            // get() blocks the caller until the HTTP result is available, and any exception it
            // throws lands in the catch below.
            HttpResponse response = clientProxy.getDataByHttp(traceId, requestJson.getBytes(),
                    requestFields, false).get();
            POIInfoSeq.Builder resultBuilder = POIInfoSeq.newBuilder();
            // A non-200 response leaves the result empty, but the query still counts as succeeded,
            // so each builder is later logged as NOT_HIT rather than FAIL.
            if (response != null && response.getCode() == 200) {
                byte[] body = response.getData();
                String responseJson = new String(body);
                completeLog.append("returned:");
                completeLog.append(responseJson);
                completeLog.append("; ");
                ProtoUtils.getJsonFormatParser().merge(responseJson, resultBuilder);
            } else {
                LogUtil.info("{} get data from completePoiInfo responseResult == NULL || code != 200 , code = {}",
                        traceId, response.getCode());
            }
            POIInfoSeq resultSeq = resultBuilder.build();
            queryLog.copy().add("status", "success").add("error_code", 0).add("error_content", "")
                    .add("duration", System.currentTimeMillis() - startTime).send();
            // Existing cache entries keep their stored info, and only ids not yet cached are
            // added. The cache file is rewritten only when at least one new id appears.
            Map<String, POIInfo> poiIdToPoiInfo = loadPoiIdToPoiInfoMap();
            Iterator<POIInfo> iterator = resultSeq.getPoiInfoList().iterator();
            boolean hasNewPoi = false;
            while (iterator.hasNext()) {
                POIInfo info = iterator.next();
                // Keyed by rounded coordinates plus radius, so each request event can find its
                // answer. When two returned POIs share a key, the later one wins.
                poiMap.put(poiInfoToPoiMapKey(info), info);
                if (!poiIdToPoiInfo.containsKey(info.getPoiId())) {
                    poiIdToPoiInfo.put(info.getPoiId(), info);
                    hasNewPoi = true;
                }
            }
            completeLog.append("hasNewPoi:");
            completeLog.append(hasNewPoi);
            completeLog.append("; ");
            if (hasNewPoi) {
                savePoiIdToPoiInfoMap(poiIdToPoiInfo);
            }
            querySucceeded = true;
        } catch (Throwable e) {
            completeLog.append("error:");
            completeLog.append(e.getMessage());
            completeLog.append("; ");
            LogUtil.errorEncryptStr(new int[]{1}, "{} completePoiInfo, fail to query poi, complete log: {}", traceId,
                    completeLog);
            queryLog.copy().add("status", "error").add("error_code", -1).add("error_content", ExceptionUtils.toString(e))
                    .add("duration", System.currentTimeMillis() - startTime).send();
            querySucceeded = false;
        }
        OneTrackUtils.OneTrackLog resultLog = OneTrackUtils.newTrackLog().tip("939.2.0.1.21697").event("execute");
        // Iterates all located builders, not just the queried ones. In batch mode without
        // queryAllPoi, builders that already had a result are skipped, keeping their old POI and
        // producing no log record.
        for (EventMessage.Builder eventBuilder : locatedBuilders) {
            boolean neverQueried = !BrivaLioUtils.poiHasBeenQueried(eventBuilder.build(), POI_QUERY_ERROR);
            if (batch && !metroConfig.queryAllPoi && !neverQueried) {
                continue;
            }
            Map<String, Object> result = new HashMap<>();
            if (querySucceeded) {
                String poiMapKey = appEventToPoiMapKey(eventBuilder.getAppEvent());
                // Example: an event at (116.3974, 39.9093) with radius 500 looks up
                // "116.397400,39.909300,500". A returned POI whose coordinates round to the same
                // values supplies its id and name.
                if (poiMap.containsKey(poiMapKey)) {
                    String poiId = poiMap.get(poiMapKey).getPoiId();
                    String poiName = poiMap.get(poiMapKey).getPoiName();
                    eventBuilder.getAppEventBuilder().setPoiId(poiId).setPoiName(poiName);
                    if (!StringUtils.equals(poiName, NON_METRO_STATION)) {
                        result.put("result", "OK");
                        // The distance is truncated to an int before being stored as text.
                        eventBuilder.putDebug("distanceFromPoi", "" + (int) poiMap.get(poiMapKey).getDistance());
                    } else {
                        result.put("result", NON_METRO_STATION);
                    }
                    if (StringUtils.isNotEmpty(poiMap.get(poiMapKey).getDebugInfo())) {
                        eventBuilder.putDebug("poiQueryInfo", poiMap.get(poiMapKey).getDebugInfo());
                    }
                } else {
                    result.put("result", "NOT_HIT");
                    LogUtil.warnEncryptStr(new int[]{0}, "{} appEvent poi not hit:{}", eventBuilder, poiMapKey);
                }
            } else if (neverQueried) {
                eventBuilder.getAppEventBuilder().setPoiId(POI_QUERY_ERROR).setPoiName(POI_QUERY_ERROR);
                result.put("result", "FAIL_NEVER_QUERIED");
            } else {
                result.put("result", "FAIL");
            }
            result.put("batch", batch);
            result.put("poiId", eventBuilder.getAppEvent().getPoiId());
            result.put("poiName", eventBuilder.getAppEvent().getPoiName());
            if (StringUtils.isNotEmpty(eventBuilder.getAppEvent().getPoiName())) {
                result.put("station", BrivaLioUtils.normalizeName(eventBuilder.getAppEvent().getPoiName(), false));
            }
            // Cell details are logged only when a cell id is present.
            if (StringUtils.isNotEmpty(eventBuilder.getAppEventBuilder().getCellInfo().getCid())) {
                result.put("cid", eventBuilder.getAppEventBuilder().getCellInfo().getCid());
                result.put("mnc", eventBuilder.getAppEventBuilder().getCellInfo().getMnc());
                result.put("lac", eventBuilder.getAppEventBuilder().getCellInfo().getLac());
                result.put("celHasSeen", eventBuilder.getAppEventBuilder().getCellInfo().getHasSeen());
            }
            result.put("debug", eventBuilder.getDebugMap());
            // The whole result map is serialized into the poi_id field of the tracking record.
            resultLog.copy().add("timestamp", System.currentTimeMillis())
                    .add("location_type", "" + eventBuilder.getAppEvent().getLocationType())
                    .add("location_timestamp", "" + eventBuilder.getAppEvent().getLocationTimestamp())
                    .add("package_name", "" + eventBuilder.getAppEvent().getPackageName())
                    .add("poi_id", GsonHolder.defaultGson.toJson(result)).add("trace_id", eventBuilder.getTraceId()).send();
        }
        LogUtil.infoEncryptStr(new int[]{1}, "{} completePoiInfo, complete log: {}", traceId, completeLog);
        // Returns every located builder, queried or not, so a caller that writes them back keeps
        // all events that have positive longitude.
        return locatedBuilders;
    }

    /**
     * Recomputes every label flag from scratch, unlike the single-event version. A user is a
     * trigger user when the newest message is within seven days, and a click user when the stored
     * last click is within seven days. The habitual flag then copies one of the two according to
     * habitualUserJudgeEvent. For example, a last click eight days ago gives clickUser false, and
     * with a non-FENCE judge event habitualUser becomes false.
     */
    private void updateHabitualUserLabel(List<EventMessage> messages) {
        // A null list is treated like an empty one, which clears the trigger flag below.
        if (messages == null || messages.isEmpty()) {
            messages = Collections.emptyList();
        }
        String labelJson = localKvStore.get("behavior_information.lifestyle.app_usage.metro_code_habitual_user");
        long currentTimeMillis = System.currentTimeMillis();
        BrivaLioHabitualUserLabel label;
        if (labelJson == null) {
            label = new BrivaLioHabitualUserLabel();
        } else {
            label = GsonHolder.defaultGson.fromJson(labelJson, BrivaLioHabitualUserLabel.class);
        }
        if (!messages.isEmpty()) {
            // The list is non-empty in this branch, so max() always has a value.
            long lastTriggerTime = messages.stream().mapToLong(EventMessage::getTimestamp).max().getAsLong();
            label.setLastTriggerTime(lastTriggerTime);
            if (lastTriggerTime + 604800000L > currentTimeMillis) {
                label.setTriggerUser(true);
            } else {
                label.setTriggerUser(false);
            }
        } else {
            label.setTriggerUser(false);
        }
        if (label.getLastClickTime() > 0L && label.getLastClickTime() + 604800000L > currentTimeMillis) {
            label.setClickUser(true);
        } else {
            label.setClickUser(false);
        }
        if ("FENCE_EVENT".equals(metroConfig.habitualUserJudgeEvent)) {
            label.setHabitualUser(label.isTriggerUser());
        } else {
            label.setHabitualUser(label.isClickUser());
        }
        label.setHabitualUserJudgeEvent(metroConfig.habitualUserJudgeEvent);
        label.setTtlSecond(HABITAUL_USER_STAT_SEC);
        label.setUpdateTimestamp(System.currentTimeMillis());
        // Reported with task_type "learn", which tells these records apart from the single-event
        // "event" updates.
        localKvStore.set(label.getName(), label.toString(), label.getTtlSecond());
        LogUtil.info("[learn]save BrivaLioHabitualUserLabel:{}", label.toString());
        OneTrackUtils.newTrackLog().tip("939.3.0.1.23226").event("execute").add("business_type", "BrivaLioCognitron")
                .add("task_type", "learn").add("label_name", label.getName()).add("label_value", label.toString())
                .send();
    }

    private void savePoiIdToPoiInfoMap(Map<String, POIInfo> poiIdToPoiInfo) {
        BrivaLioUtils.savePoiIdToPoiInfoMap(clientProxy, poiIdToPoiInfo, poiInfoFileName);
    }

    /**
     * Replaces the entire app event file with the given list.
     */
    private void writeAppEvents(List<EventMessage> messages) {
        EventUtils.writeEvents(clientProxy, messages, brivaLioAppEventFileName);
    }

    /**
     * Only metro app-open events are saved. The minimum gap between saved events is chosen by
     * debug mode, and the historical-locating gaps come from the config.
     */
    @Override
    public void batchPreprocess(String traceId, List<EventMessage> messages) {
        messages.forEach(message -> {
            if (BrivaLioUtils.isBrivaLioAppOpenEvent(message)) {
                long minTimeGap = isDebugMode ? metroConfig.getMinTimeGapBetweenEventsInDebugMode()
                        : metroConfig.getMinTimeGapBetweenEvents();
                BrivaLioUtils.saveAppEvent(clientProxy, message, brivaLioAppEventFileName, minTimeGap,
                        metroConfig.getMinTimeGapsForHistoricalLocating());
            }
        });
    }

    public String getBrivaLioAppEventFileName() {
        return brivaLioAppEventFileName;
    }

    public String getBrivaLioSuggestionEventFileName() {
        return brivaLioSuggestionEventFileName;
    }

    public BrivaLioConfig getMetroConfig() {
        return metroConfig;
    }

    public String getPoiInfoFileName() {
        return poiInfoFileName;
    }

    public String getSubwayBaseStationEventFileName() {
        return subwayBaseStationEventFileName;
    }

    public String getSubwayFenceEventFileName() {
        return subwayFenceEventFileName;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    /**
     * True once init has started, regardless of whether the config loaded.
     */
    public boolean isHasInitData() {
        return hasInitData;
    }

    /**
     * Names the two KV keys that this class writes as labels: the widget config and the
     * habitual-user label.
     */
    @Override
    public Set<String> provideLabelNames() {
        return Sets.newHashSet(new String[]{METRO_CODE_WIDGET_CONFIG_KEY,
                "behavior_information.lifestyle.app_usage.metro_code_habitual_user"});
    }

    /**
     * Returns mutable builders, so completePoiInfo can edit them before they are written back.
     */
    public List<EventMessage.Builder> readAppEventBuilders() {
        return EventUtils.readEventBuilders(clientProxy, brivaLioAppEventFileName);
    }

    public List<EventMessage> readAppEvents() {
        return EventUtils.readEvents(clientProxy, brivaLioAppEventFileName);
    }

    /**
     * Replaces the in-memory config without updating CONFIG_CACHE_KEY, so the next init restores
     * the last cached config instead of this one.
     */
    public void setMetroConfig(BrivaLioConfig metroConfig) {
        this.metroConfig = metroConfig;
    }
}
