/*
 * Declares the platform calls an implementation must provide, mostly keyed by model name: reading
 * debug cards and local labels, uploading collected data, pulling intentions, service data, topics
 * and messages, learning, route data and geofences, and reaching a local key-value store. The
 * interface holds no state and sets no order of calls.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import lombok.NonNull;

/**
 * Platform operations, mostly keyed by model name. The pull, learn and trigger calls that return
 * CompletableFuture deliver their results asynchronously; all other calls return directly.
 */
public interface SoulmateOfflinePlatform {

    /**
     * The three debug-card getters share one shape: a model name in, a list of DebugInfoCard out.
     */
    List<DebugInfoCard> getRecentEventDebugCards(String modelName);

    List<DebugInfoCard> getLocalLabelDebugCards(String modelName);

    List<DebugInfoCard> getRecentLearningResultDebugCards(String modelName);

    /**
     * Keyed by annotation type rather than model name.
     */
    BaseResult annotationDataCollection(String annotationType);

    /**
     * Keyed by a trace id.
     */
    BaseResult uploadCollectedData(String traceId);

    /**
     * The switch state is passed as a SwitchStatus.
     */
    BaseResult uploadInfoIfInImprovementProgram(String modelName, SwitchStatus openOrCloseTheProgramSwitch);

    /**
     * Takes many positional parameters of similar types: three ints and booleans, then two
     * doubles. Arguments passed in the wrong order still compile, so callers must follow this
     * order exactly.
     */
    String uploadSignalCollectData(String modelName, String modelVersion, boolean status,
                                   int samplingGap, int sceneNum, double smoothThreshold,
                                   double queryHistoryNum,
                                   List<WifiConnectionEvent> wifiCollectorEvents,
                                   List<BaseStationConnectionEvent> baseStationCollectorEvents);

    /**
     * Takes no arguments, unlike most calls here.
     */
    List<String> getSignalCollectPoiIds();

    /**
     * Returns every label of the model as a map, while getLabelValue below takes one label key.
     */
    Map<String, String> getLocalLabels(String modelName);

    String getLabelValue(String modelName, String labelKey);

    /**
     * Keyed by model version, not model name.
     */
    BaseResult batchPreprocess(String modelVersion, List<EventMessage> msgs);

    @NonNull
    IntentionResponse pullIntentions(String modelName,
                                     NativeRequestParam param,
                                     Map<String, Object> originalParams,
                                     boolean checkAlarm,
                                     String requestType);

    /**
     * Returns its response directly and takes the intentions to use, plus ignoreValidCheck.
     */
    MessageResponse pullServiceData(String modelName,
                                    NativeRequestParam param,
                                    Map<String, Object> originalParams,
                                    List<IntentionInfo> intentions,
                                    boolean ignoreValidCheck);

    CompletableFuture<PullTopicResult> pullTopic(String clientTopic, NativeRequestParam param);

    /**
     * dataList is a map of named values, not a list.
     */
    CompletableFuture<MessageResult> pullMessage(String clientTopic,
                                                 Map<String, Object> dataList,
                                                 NativeRequestParam param);

    /**
     * Returns the result directly, while pullMessage returns it through a future.
     */
    MessageResult pullSingleMessage(String clientTopic, Map<String, Object> data, NativeRequestParam param);

    /**
     * Returns the event right away, paired with a future that completes later with the message
     * result.
     */
    Pair2<EventMessage, CompletableFuture<MessageResult>> trigger(EventMessage event,
                                                                  Map<String, Object> dataList,
                                                                  NativeRequestParam param);

    /**
     * fastLearn and slowLearn take the same parameters and differ only in name.
     */
    CompletableFuture<BaseResult> fastLearn(String modelName, NativeRequestParam param);

    CompletableFuture<BaseResult> slowLearn(String modelName, NativeRequestParam param);

    LocalKvStore getLocalKvStore();

    /**
     * maxNum is passed as a plain int.
     */
    Navigation pullDrivingRouteData(String modelName, NativeRequestParam param, int maxNum);

    List<GeoFence> getFences(String modelName);
    
    /**
     * labels lists the label names to request.
     */
    LabelResponse pullServerLabel(String modelName,
                                  NativeRequestParam param,
                                  List<String> labels);

    /**
     * Returns GeoFence objects like getFences.
     */
    List<GeoFence> getExistedFencesWithDebugInfo(String modelName);
}
