/*
 * Abstract base for an offline platform engine that passes almost every SoulmateOfflinePlatform
 * call straight to one SoulmateCloudImp, built in the constructor from the client proxy, the
 * key-value store and a new SoulmateServerProxy. The constructor hands that same server proxy to
 * the cloud implementation, so both start out sharing it. The config and server proxy fields can
 * be replaced through setters. pullHiddenPrivacyScenarios reads them at each call, but this class
 * never passes a replacement to the cloud implementation.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.IntentionResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateOfflinePlatform;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import lombok.NonNull;

/**
 * Subclasses get the protected fields directly, so they can read or swap the config, client proxy,
 * store and server proxy without the setters.
 */
abstract public class SoulmateNativeEngineBase implements SoulmateOfflinePlatform {
    /**
     * Starts as a default NativeEngineConfig rather than null, so pullHiddenPrivacyScenarios has a
     * config to pass even if setConfig is never called.
     */
    protected NativeEngineConfig config = new NativeEngineConfig();
    protected ClientProxy clientProxy;
    protected LocalKvStore localKvStore;
    protected SoulmateServerProxy soulmateServerProxy;

    /**
     * Final and created once per engine; every delegated interface method goes through this
     * instance, and setSoulmateServerProxy does not rebuild it.
     */
    private final SoulmateCloudImp soulmateCloudImp;

    public SoulmateNativeEngineBase(@NonNull ClientProxy clientProxy,
                                    @NonNull LocalKvStore localKvStore) {
        this.clientProxy = clientProxy;
        this.localKvStore = localKvStore;
        // The server proxy must be created before the cloud implementation, because the next line
        // passes it in.
        soulmateServerProxy = new SoulmateServerProxy(clientProxy);
        soulmateCloudImp = new SoulmateCloudImp(clientProxy, localKvStore, soulmateServerProxy);
    }

    @Override
    public BaseResult annotationDataCollection(String traceId) {
        return soulmateCloudImp.annotationDataCollection(traceId);
    }

    public NativeEngineConfig getConfig() {
        return config;
    }

    @Override
    public List<GeoFence> getExistedFencesWithDebugInfo(String traceId) {
        return soulmateCloudImp.getExistedFencesWithDebugInfo(traceId);
    }

    @Override
    public List<GeoFence> getFences(String traceId) {
        return soulmateCloudImp.getFences(traceId);
    }

    @Override
    public LocalKvStore getLocalKvStore() {
        // Returns the store as reported by the cloud implementation, not the protected field read
        // directly.
        return soulmateCloudImp.getLocalKvStore();
    }

    @Override
    public List<DebugInfoCard> getRecentEventDebugCards(String traceId) {
        return soulmateCloudImp.getRecentEventDebugCards(traceId);
    }

    @Override
    public List<DebugInfoCard> getRecentLearningResultDebugCards(String traceId) {
        return soulmateCloudImp.getRecentLearningResultDebugCards(traceId);
    }

    @Override
    public List<String> getSignalCollectPoiIds() {
        return soulmateCloudImp.getSignalCollectPoiIds();
    }

    public SoulmateServerProxy getSoulmateServerProxy() {
        return soulmateServerProxy;
    }

    @Override
    public Navigation pullDrivingRouteData(String aiVoiceId,
                                           NativeRequestParam requestParam,
                                           int tunnelLength) {
        return soulmateCloudImp.pullDrivingRouteData(aiVoiceId, requestParam, tunnelLength);
    }

    /**
     * Unlike the delegating methods, this goes to whatever server proxy and config the fields hold
     * at call time, and returns a future instead of waiting for the result.
     */
    public CompletableFuture<List<String>> pullHiddenPrivacyScenarios(String aiVoiceId, String deviceId) {
        return soulmateServerProxy.doGetHiddenPrivacyScenarios(aiVoiceId, deviceId, config);
    }

    @Override
    public IntentionResponse pullIntentions(String aiVoiceId,
                                            NativeRequestParam requestParam,
                                            Map<String, Object> entityInfo,
                                            boolean singleRequest,
                                            String requestSource
    ) {
        // All five arguments, including singleRequest and requestSource, are forwarded unchanged
        // and in the same order.
        return soulmateCloudImp.pullIntentions(aiVoiceId, requestParam, entityInfo, singleRequest, requestSource);
    }

    @Override
    public LabelResponse pullServerLabel(String aiVoiceId,
                                         NativeRequestParam requestParam,
                                         List<String> serviceDataIds) {
        return soulmateCloudImp.pullServerLabel(aiVoiceId, requestParam, serviceDataIds);
    }

    @Override
    public MessageResponse pullServiceData(String aiVoiceId,
                                           NativeRequestParam requestParam,
                                           Map<String, Object> entityInfo,
                                           List<IntentionInfo> intentionList,
                                           boolean singleRequest) {
        // The intention list is passed through as given; any filtering or null handling happens in
        // the cloud implementation.
        return soulmateCloudImp.pullServiceData(aiVoiceId, requestParam, entityInfo, intentionList, singleRequest);
    }

    public void setConfig(NativeEngineConfig config) {
        // No null check, so setting null here leaves pullHiddenPrivacyScenarios passing null to
        // the server proxy.
        this.config = config;
    }

    public void setSoulmateServerProxy(SoulmateServerProxy serverProxy) {
        // Only pullHiddenPrivacyScenarios and getSoulmateServerProxy see the new proxy; the cloud
        // implementation still holds the one created in the constructor.
        this.soulmateServerProxy = serverProxy;
    }

    @Override
    public BaseResult uploadCollectedData(String traceId) {
        return soulmateCloudImp.uploadCollectedData(traceId);
    }

    @Override
    public BaseResult uploadInfoIfInImprovementProgram(String traceId, SwitchStatus switchStatus) {
        return soulmateCloudImp.uploadInfoIfInImprovementProgram(traceId, switchStatus);
    }

    @Override
    public String uploadSignalCollectData(String traceId, String poiId, boolean autoSwitch, int sampleStatus, int requestSource, double locationReadyPushDeadlineTimeMs, double getOverNowCollecting, List<WifiConnectionEvent> wifiEvents, List<BaseStationConnectionEvent> baseStationEvents) {
        // The nine arguments are forwarded in the same order, and the cloud implementation's
        // string result is returned unchanged.
        return soulmateCloudImp.uploadSignalCollectData(traceId, poiId, autoSwitch, sampleStatus, requestSource, locationReadyPushDeadlineTimeMs, getOverNowCollecting, wifiEvents, baseStationEvents);
    }
}
