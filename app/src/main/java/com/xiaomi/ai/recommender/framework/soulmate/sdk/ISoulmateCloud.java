/*
 * Declares the cloud-side operations: fetching fences, intentions, service data, labels and
 * driving routes; uploading collected, signal, annotation and improvement-program data; and
 * reading debug cards. Every method except getLocalKvStore and getSignalCollectPoiIds takes a
 * clientId as its first argument. The pull methods also take a NativeRequestParam, and
 * pullIntentions and pullServiceData additionally take a variable-parameter map and an
 * isFromFeedFlow flag.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.IntentionResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.model.SwitchStatus;

import java.util.List;
import java.util.Map;

import lombok.NonNull;

public interface ISoulmateCloud {

    /**
     * 获取Native使用的Kv存储配置
     *
     * @return
     */
    LocalKvStore getLocalKvStore();


    /**
     * Needs only the client id, unlike the pull methods that also take a NativeRequestParam.
     */
    List<GeoFence> getFences(String clientId);

    /**
     * 拉取意图
     *
     * @param clientId
     * @param requestParam
     * @param variableParams
     * @param isFromFeedFlow
     * @param rTraceId
     * @return
     */
    @NonNull
    IntentionResponse pullIntentions(String clientId, NativeRequestParam requestParam, Map<String, Object> variableParams, boolean isFromFeedFlow, String rTraceId);

    /**
     * 拉取服务数据
     *
     * @param clientId
     * @param requestParam
     * @param variableParams
     * @param convertedIntents
     * @param isFromFeedFlow
     * @return
     */
    MessageResponse pullServiceData(String clientId, NativeRequestParam requestParam, Map<String, Object> variableParams, List<IntentionInfo> convertedIntents, boolean isFromFeedFlow);


    /**
     * 采集数据上传到后台
     * @param clientId
     * @return
     */
    BaseResult uploadCollectedData(String clientId);

    /**
     *  获取信号采集Poi列表
     * @return
     */
    List<String> getSignalCollectPoiIds();

    /**
     * 上传信号数据
     * @param clientId
     * @param poiId
     * @param isFromEvent
     * @param wifiCount
     * @param stationCount
     * @param latitude
     * @param longitude
     * @param wifiConnectionEvents
     * @param baseStationConnectionEvents
     * @return
     */
    String uploadSignalCollectData(String clientId, String poiId, boolean isFromEvent, int wifiCount, int stationCount, double latitude, double longitude, List<WifiConnectionEvent> wifiConnectionEvents, List<BaseStationConnectionEvent> baseStationConnectionEvents);

    /**
     * 标注数据采集
     * @param clientId
     * @return
     */
    BaseResult annotationDataCollection(String clientId);

    /**
     * Takes the current SwitchStatus alongside the client id and answers with a BaseResult, as
     * uploadCollectedData and annotationDataCollection do.
     */
    BaseResult uploadInfoIfInImprovementProgram(String clientId, SwitchStatus switchStatus);

    /**
     * The labels list names which labels to ask for. The returned LabelResponse is the type
     * EntityClassPullServerLabel records, and there a null response or an empty labelInfos list
     * becomes an empty label_list entry.
     */
    LabelResponse pullServerLabel(String clientId, NativeRequestParam requestParam, List<String> labels);

    /**
     * routeOption is a plain int whose accepted values are not defined in this interface.
     */
    Navigation pullDrivingRouteData(String clientId, NativeRequestParam requestParam, int routeOption);

    /**
     * Same argument and element type as getFences.
     */
    List<GeoFence> getExistedFencesWithDebugInfo(String clientId);

    /**
     * This method and the one after it take only the client id and return DebugInfoCard lists, one
     * for recent events and one for learning results.
     */
    List<DebugInfoCard> getRecentEventDebugCards(String clientId);

    List<DebugInfoCard> getRecentLearningResultDebugCards(String clientId);
}
