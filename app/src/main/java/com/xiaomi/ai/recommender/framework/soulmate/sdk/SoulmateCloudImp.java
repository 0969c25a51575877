/*
 * Serves the soulmate SDK's cloud-side operations. When built, it loads a NativeEngineConfig from
 * the local key-value store. It then answers requests for geofences, debug cards and
 * collected-data uploads using local managers, and forwards pull requests to SoulmateServerProxy.
 * The config field is the only state the methods share: init writes it, and
 * annotationDataCollection, getExistedFencesWithDebugInfo, pullServiceData, pullIntentions and
 * getSignalCollectPoiIds read it. Because init may run on a background thread after construction,
 * a call made right after building on the main thread can still see the default config.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CollectedData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFences;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.IntentionResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.SignalCollectUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.AnnotationPlatformManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing.LocationFenceProbeUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.ScanCodeCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage;
import com.xiaomi.ai.recommender.framework.soulmate.utils.AnnotationPlatformUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.BatchSliceUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import app.zalneza.util.ListUtils;

import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import executor.BackgroundExecutor;

import lombok.NonNull;

import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;

import app.lunar.Pair2;

public class SoulmateCloudImp implements ISoulmateCloud {

    /**
     * Volatile so that when init assigns a new config on a background thread, later reads on other
     * threads see it. The object is replaced as a whole here, never edited in place.
     */
    private volatile NativeEngineConfig config = new NativeEngineConfig();
    private final ClientProxy clientProxy;
    private final LocalKvStore localKvStore;
    private SoulmateServerProxy soulmateServerProxy;

    /**
     * When built on the main thread, config holds a default NativeEngineConfig until the
     * background init has run, so any method reading config before then sees the defaults. Off the
     * main thread, the stored config is ready once the constructor returns.
     */
    public SoulmateCloudImp(@NonNull ClientProxy clientProxy,
                            @NonNull LocalKvStore localKvStore, SoulmateServerProxy soulmateServerProxy) {
        this.clientProxy = clientProxy;
        this.localKvStore = localKvStore;
        this.soulmateServerProxy = soulmateServerProxy;
        // load the config off the main thread
        if (ThreadUtil.isOnUiThread()) {
            // The constructor returns before this task runs, so there is no ordering between the
            // background init and the first method calls.
            BackgroundExecutor.getInstance().getExecutor().execute(() -> init(localKvStore));
        } else {
            init(localKvStore);
        }
    }

    /**
     * Fills config from the stored JSON under the key native_engine_config. If fromJson or the
     * store throws, the assignment is skipped and config keeps its earlier value, which is the
     * default from the field initializer. The error is logged.
     */
    private void init(@NonNull LocalKvStore localKvStore) {
        try {
            // An absent key and a stored empty string both fall back to a default
            // NativeEngineConfig.
            if (localKvStore.exist("native_engine_config")) {
                String value = localKvStore.get("native_engine_config");
                if (StringUtils.isNotEmpty(value)) {
                    config = NativeEngineConfig.fromJson(value);
                } else {
                    config = new NativeEngineConfig();
                }
            } else {
                config = new NativeEngineConfig();
            }
        } catch (Exception e) {
            LogUtil.error("init SoulmateCloudImp error", e);
        }
    }

    @Override
    public BaseResult annotationDataCollection(String traceId){
        LogUtil.info("{} annotationDataCollection, isDataAnnotationMode={}", traceId, clientProxy.isDataAnnotationMode());
        // Outside data-annotation mode this returns null rather than a result, so callers must
        // handle null.
        if (!clientProxy.isDataAnnotationMode()) {
            return null;
        }
        // Passes config as it is at call time, which is the default if the background init has not
        // run yet.
        AnnotationPlatformUtils.collectAndSaveData(traceId, "TIMING", clientProxy, config, null);
        LogUtil.info("{} annotationDataCollection end", traceId);
        return BaseResult.newBuilder()
                .setMsg("ok")
                .setStatus(0)
                .build();
    }

    @Override
    public List<GeoFence> getExistedFencesWithDebugInfo(String traceId) {
        LogUtil.info("{} getExistedFencesWithDebugInfo begin", traceId);
        List<GeoFence> fencesWithDebugInfo = new ArrayList<>();
        List<GeoFence> fences = clientProxy.getOnlineGeoFences();
        // With no online fences, this returns early and no active locating request is made.
        if (ListUtils.isEmpty(fences)) {
            return fencesWithDebugInfo;
        }
        // Stored fences are keyed by location id, not fence id, so an online fence can find its
        // address. When two fences share a location id, the first address is kept.
        Map<String, String> addressMap = GeoFenceManager.getAllFences(traceId)
                .stream()
                .filter(fence -> fence.getDebugMap().containsKey("ADDRESS"))
                .collect(Collectors.toMap(fence -> LocationFenceProbeUtils.getLocationIdFromFenceId(fence.getFenceId()),
                        fence -> fence.getDebugMap().get("ADDRESS"),
                        (address1, address2) -> address1));
        // Locating is requested once per call, in speed-priority mode with the config's timeout,
        // and only after there is at least one online fence. A null result gives every fence the
        // unknown-distance text.
        LocatingInfo locatingInfo = LocatingManager.getActiveLocatingInfo(traceId,
                ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY,
                config.getLocatingTimeOutInSecondForFenceDistanceDebug(),
                "display_distance_from_fence");
        LogUtil.infoEncryptStr(new int[]{1}, "{} getExistedFencesWithDebugInfo, locatingInfo:{}", traceId, locatingInfo);
        for (GeoFence fence : fences) {
            // The location id is taken from the online fence's id the same way as in the map. A
            // fence with no stored address for that id gets an empty ADDRESS.
            GeoFence.Builder fenceWithDebugInfoBuilder = fence.toBuilder()
                    .putDebug("ADDRESS",
                            addressMap.getOrDefault(LocationFenceProbeUtils.getLocationIdFromFenceId(fence.getFenceId()), ""));
            // The distance is only shown for a fix with accuracy under 200 and a positive
            // longitude. Otherwise the fence is marked with an unknown distance.
            if (locatingInfo != null && locatingInfo.getAccuracy() < 200
                    && locatingInfo.getLongitude() > 0) {
                // The cast to int truncates toward zero.
                int distanceFromFence = (int) LocationCluster.getDistance(locatingInfo.getLongitude(), locatingInfo.getLatitude(),
                        fence.getLongitude(), fence.getLatitude());
                fenceWithDebugInfoBuilder.setDebugInfo(String.format("当前位置距围栏中心:%dm", distanceFromFence));
            } else {
                fenceWithDebugInfoBuilder.setDebugInfo("当前位置距围栏中心:未知");
            }
            fencesWithDebugInfo.add(fenceWithDebugInfoBuilder.build());
        }
        String fencesWithDebugInfoStr = "";
        // Printing is only for the log below. If it fails, the list built above is still returned.
        try {
            GeoFences geoFences = GeoFences.newBuilder().addAllGeoFence(fencesWithDebugInfo).build();
            fencesWithDebugInfoStr = JsonFormat.printer().print(geoFences);
        } catch (Exception e) {
            LogUtil.error("{} parse geoFences error", traceId, e);
        }
        LogUtil.infoEncryptStr(new int[]{1}, "{} getExistedFencesWithDebugInfo, fencesWithDebugInfo:{}", traceId, fencesWithDebugInfoStr);
        return fencesWithDebugInfo;
    }

    @Override
    public List<GeoFence> getFences(String traceId){
        LogUtil.info("{} getFences begin", traceId);
        Debug debug = Debug.newLog();
        debug.add("existed fences", PrintUtils.printGeofencesOneLine(clientProxy.getOnlineGeoFences()));
        List<GeoFence> fences = GeoFenceManager.getAllFences();
        debug.add("returned_fences", PrintUtils.printGeofencesOneLine(fences));
        LogUtil.debugEncryptStr(new int[]{0}, "SoulmateNativeEngine getFences, {}", debug);
        LogUtil.info("{} return fences size:{} ", traceId, fences.size());
        LogUtil.info("{} getFences end", traceId);
        return fences;
    }

    @Override
    public List<DebugInfoCard> getRecentEventDebugCards(String traceId) {
        LogUtil.info("{} begin to getRecentEventDebugCards", traceId);
        List<EventMessage> allEvents = AnnotationPlatformManager.loadAllEvents(traceId);
        LogUtil.info("{} getRecentEventDebugCards, load all events, size:{}", traceId, allEvents.size());
        // Negating the timestamp sorts newest first, so limit keeps the 500 most recent events
        // that are not screen locks. For example, timestamps 10, 30, 20 come out as 30, 20, 10.
        List<DebugInfoCard> debugInfoCards = allEvents.stream()
                // 过滤掉屏幕锁定事件
                .filter(message -> message.getEventCase() != EventMessage.EventCase.SCREEN_LOCK_EVENT)
                .sorted(Comparator.<EventMessage>comparingLong(message -> -message.getTimestamp()))
                .limit(500)
                .map(message -> {
                    DebugInfoCard debugInfoCard = new DebugInfoCard();
                    String title = PrintUtils.getEventShortDesc(message);
                    String detail = PrintUtils.printEvent(message);
                    debugInfoCard.setTitle(title);
                    debugInfoCard.setDetail(detail);
                    return debugInfoCard;
                }).collect(Collectors.toList());
        //build predict debug info


        Optional<String> predictDebugDataOpt = ScanCodeCognitron.loadPredictDebugData(traceId);
        DebugInfoCard card = new DebugInfoCard();
        // The count is the number of lines in the prediction data, for example "a\nb" gives 2. No
        // data gives "", which splits into one element, so the title then reads 1.
        card.setTitle("predict event summary " + (predictDebugDataOpt.orElse("") + "").split("\n").length);
        card.setDetail(predictDebugDataOpt.orElse(""));
        // The prediction summary card always sits first, ahead of the event cards.
        debugInfoCards.add(0, card);
        LogUtil.info("{} getRecentEventDebugCards info:{}", traceId, debugInfoCards.stream().map(DebugInfoCard::getTitle).collect(Collectors.joining(",")));
        return debugInfoCards;
    }

    @Override
    public List<DebugInfoCard> getRecentLearningResultDebugCards(String traceId) {
        LogUtil.info("{} getRecentLearningResultDebugCards begin", traceId);
        List<String> moduleList = Lists.newArrayList(new String[]{"SoulmateNativeEngine", "BrivaLioCognitron", "FrequentLocationCognition", "ScanCodeCognitron", "LocationFenceProbe"});
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        List<DebugInfoCard> debugInfoCards = new ArrayList<>();
        for (String moduleName : moduleList) {
            String json = "";
            try {
                // A module with no stored entry gets no card. Any exception, including a top-level
                // value that is not a JSON object, skips only that module.
                if (localKvStore.exist(moduleName + "_learning_result_for_debug_card")) {
                    json = localKvStore.get(moduleName + "_learning_result_for_debug_card");
                    // getAsJsonObject throws for an array or primitive at the top level. That
                    // lands in the catch below, so only this module is skipped.
                    JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                    // LinkedHashMap keeps the keys in stored order in the printed card.
                    Map<String, JsonElement> keyToJsonElementMap = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                        String key = entry.getKey();
                        JsonElement element = entry.getValue();
                        // An object value is kept as is. A primitive value is re-parsed, so a
                        // string value like {"a":1} is shown as a nested object instead of an
                        // escaped string.
                        if (element.isJsonObject()) {
                            keyToJsonElementMap.put(key, element);
                        } else if (element.isJsonPrimitive()) {
                            // the value holds nested JSON text, parse it when possible
                            try {
                                keyToJsonElementMap.put(key, JsonParser.parseString(element.getAsString()));
                            } catch (JsonSyntaxException parseException) {
                                // If the primitive's text is not valid JSON, the original
                                // primitive is kept so the key still appears.
                                keyToJsonElementMap.put(key, element);
                            }
                        } else {
                            // Arrays and JSON nulls take this branch, because JsonNull is not a
                            // primitive. They are kept unchanged.
                            keyToJsonElementMap.put(key, element);
                        }
                    }
                    DebugInfoCard debugInfoCard = new DebugInfoCard();
                    debugInfoCard.setTitle(moduleName);
                    // Uses the pretty-printing Gson built before the loop, so the detail is
                    // indented multi-line JSON.
                    debugInfoCard.setDetail(gson.toJson(keyToJsonElementMap));
                    debugInfoCards.add(debugInfoCard);
                }
            } catch (Exception e) {
                // json holds the raw stored text that failed to parse, or an empty string if the
                // store call itself threw.
                LogUtil.error("getRecentLearningResultDebugCards, json:{}, error:", json, e);
            }
        }
        // Frequent-location storage cards follow the per-module cards.
        List<DebugInfoCard> learningResults = FrequentLocationStorage.buildDbDebugCad(clientProxy);
        debugInfoCards.addAll(learningResults);
        LogUtil.info("getRecentLearningResultDebugCards info:{}", traceId, debugInfoCards.stream().map(DebugInfoCard::getTitle).collect(Collectors.joining(",")));
        return debugInfoCards;
    }

    @Override
    public MessageResponse pullServiceData(String aiVoiceId,
                                           NativeRequestParam requestParam,
                                           Map<String, Object> entityInfo,
                                           List<IntentionInfo> intentionList,
                                           boolean singleRequest) {

        NativeRequestParam param;
        // The request source from the caller is always replaced: single requests are tagged
        // PULL_SINGLE_MESSAGE, all others PULL_MESSAGE. The caller's requestParam itself is left
        // unchanged.
        if (singleRequest) {
            param = requestParam.toBuilder().setRequestSource(SuggestRequestSource.PULL_SINGLE_MESSAGE.toString()).build();
        } else {
            param = requestParam.toBuilder().setRequestSource(SuggestRequestSource.PULL_MESSAGE.toString()).build();
        }
        // The intention list and entity info are passed through without any local filtering.
        return soulmateServerProxy.pullServiceData(aiVoiceId, 1, param, entityInfo, null, config, intentionList);
    }

    @Override
    public BaseResult uploadCollectedData(String traceId) {
        Debug debug = Debug.newLog();
        LogUtil.info("{} uploadCollectedData begin", traceId);
        // 取一批没上传过的采集数据
        List<CollectedData.CollectedDataItem> collectedDataItems = AnnotationPlatformManager.loadUnUploadedCollectedData(traceId);
        CollectedData collectedData = new CollectedData();
        collectedData.setItems(collectedDataItems);
        // The item count and event count are recorded in the debug log, which is written once at
        // the end.
        debug.add("collectedDataItemSize", collectedDataItems.size());
        // 取没上传过的事件
        List<EventMessage> allEvents = AnnotationPlatformManager.loadUnUploadedEvents(traceId);
        // 按每批 1000 条切分
        List<Pair2<Integer, Integer>> batch = BatchSliceUtil.batchSliceIndices(allEvents.size(), 1000);
        for (int i = 0; i < batch.size(); i++) {
            LogUtil.info("uploadCollectedData {}, batchIndex:{}, totalBatch:{}, totalEvents:{}", traceId, i, batch.size(), allEvents.size());
            List<EventMessage> events = allEvents.subList(batch.get(i).getFirst(), batch.get(i).getSecond());
        }
        debug.add("eventSize", allEvents.size());
        LogUtil.info("{} uploadCollectedData end, debug:{}",traceId, debug.toString());
        return BaseResult.newBuilder()
                .setMsg("ok")
                .setStatus(0)
                .build();
    }

    @Override
    public LocalKvStore getLocalKvStore() {
        return localKvStore;
    }

    @Override
    public List<String> getSignalCollectPoiIds() {
        // The config's own list is returned, so callers share it.
        return config.signalCollectPoiIds;
    }

    @Override
    public Navigation pullDrivingRouteData(String traceId, NativeRequestParam requestParam, int tunnelLength) {
        return soulmateServerProxy.pullDrivingRouteData(traceId, requestParam, tunnelLength);
    }

    @Override
    public IntentionResponse pullIntentions(String aiVoiceId, NativeRequestParam requestParam, Map<String, Object> entityInfo, boolean singleRequest, String requestSource) {
        return soulmateServerProxy.pullIntentions(aiVoiceId, 1, requestParam, entityInfo, null, config, singleRequest, requestSource);
    }

    @Override
    public LabelResponse pullServerLabel(String aiVoiceId, NativeRequestParam requestParam, List<String> serviceDataIds) {
        // Unlike the other server calls, this one passes the local store instead of config.
        return soulmateServerProxy.pullServerLabel(aiVoiceId, 1, requestParam, serviceDataIds, localKvStore);
    }

    @Override
    public BaseResult uploadInfoIfInImprovementProgram(String traceId, SwitchStatus switchStatus) {
        return SoulmateNativeEngineHelper.uploadInfoIfInImprovementProgram(traceId, switchStatus, clientProxy, localKvStore);
    }

    @Override
    public String uploadSignalCollectData(String traceId, String poiId, boolean autoSwitchOn, int collectStatus, int requestSource, double latitude, double longitude, List<WifiConnectionEvent> wifiEvents, List<BaseStationConnectionEvent> baseStationEvents) {
        return SignalCollectUtils.uploadSignalCollectData(traceId, poiId, autoSwitchOn, collectStatus, requestSource, clientProxy, latitude, longitude, wifiEvents, baseStationEvents);
    }

}
