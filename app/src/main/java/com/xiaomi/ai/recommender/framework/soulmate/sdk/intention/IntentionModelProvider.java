package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.IntentionResponse;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoConstants;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoData;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;

import app.util.CollectionUtils;
import app.util.UuidGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 意图模型提供者：本地意图存储管理、意图查询，以及从云端拉取意图和标签
 * Intention model provider: local intention storage management and query,
 * pulling intentions and labels from the cloud
 */
public class IntentionModelProvider {

    private static final String TAG = "IntentionModelProvider";

    /**
     * All members are static, so instances are not created.
     */
    private IntentionModelProvider() {
    }

    /**
     * 从云上拉取意图并解析
     * Pull intentions from the cloud and parse them
     *
     * @param eventMessage       Event message
     * @param proxy              server proxy
     * @param kvStore            local cache storage
     * @param param              Common parameters in the native engine
     * @param tags               label (maps where conditions are met)
     * @param nativeEngineConfig Native engine configuration
     * @param fromNet            whether to pull from networks
     * @param eventCase          name of the event service that needs to pull the intention
     */
    @WorkerThread
    @NonNull
    public static List<IntentionInfo> pullIntentionsFromNet(
            @NonNull EventMessage eventMessage,
            @NonNull SoulmateServerProxy proxy,
            @NonNull LocalKvStore kvStore,
            @NonNull NativeRequestParam param,
            @NonNull Map<String, Object> tags,
            @NonNull NativeEngineConfig nativeEngineConfig,
            boolean fromNet,
            String eventCase) {
        return actualPullIntentionsFromNet(eventMessage, proxy, param, tags,
                nativeEngineConfig, fromNet, eventCase);
    }

    /**
     * 从服务器端获取标签信息
     * Get tag information from the server side
     *
     * @param proxy    server proxy
     * @param kvStore  本地KV存储
     * @param param    native engine请求通用参数
     * @return 标签列表，失败时为null
     *         label list, or null on failure
     */
    @WorkerThread
    @Nullable
    public static List<LabelInfoData> pullServerLabels(
            @NonNull SoulmateServerProxy proxy,
            @NonNull LocalKvStore kvStore,
            @NonNull NativeRequestParam param) {
        // The requested keys always come from LabelInfoConstants.labelKeys. Callers cannot choose
        // them.
        List<String> keys = LabelInfoConstants.labelKeys;
        return actualPullServerLabels(proxy, param, keys, kvStore);
    }

    /**
     * 本地意图查询，返回所有意图
     * Local intention query, returning all intentions
     */
    @NonNull
    public static List<IntentionInfo> queryAllLocalIntentions(@NonNull ClientProxy proxy) {
        IntentionLogUtils.i(TAG, "queryAllLocalIntentions");
        return proxy.queryAllLocalIntentions();
    }

    /**
     * 按topic名称查询本地意图
     * Query local intentions by topic name
     *
     * @param clientProxy client proxy
     * @param topicName   topic name
     */
    @NonNull
    public static List<IntentionInfo> queryByTopicName(@NonNull ClientProxy clientProxy,
                                                      @NonNull String topicName) {
        return clientProxy.queryByTopicName(topicName);
    }

    /**
     * 根据Id删除意图
     * Delete the intention by ID
     *
     * @param proxy server proxy
     * @param id    ID of the intention to delete
     */
    public static void deleteIntentionById(@NonNull SoulmateServerProxy proxy,
                                           @NonNull String id) {
        IntentionLogUtils.i(TAG, "deleteIntentionById id=" + id);
        proxy.getClientProxy().deleteIntentionById(id);
    }

    /**
     * 根据topicName删除意图
     * Delete the intentions of a topic
     *
     * @param proxy     server proxy
     * @param topicName topic name
     */
    public static void deleteIntentionByTopic(@NonNull SoulmateServerProxy proxy,
                                              @NonNull String topicName) {
        IntentionLogUtils.i(TAG, "deleteIntentionByTopic topicName = " + topicName);
        proxy.getClientProxy().deleteIntentionByTopic(topicName);
    }

    /*==============================================意图存储管理 Intentional storage management ===============================================*/

    /**
     * 替换意图
     * Replace an intention
     *
     * @param proxy         server proxy
     * @param intentionInfo Intention information
     * @param fromNet       whether from the cloud
     */
    public static void replaceIntention(@NonNull SoulmateServerProxy proxy,
                                        @NonNull IntentionInfo intentionInfo,
                                        boolean fromNet) {
        IntentionLogUtils.i(TAG, "replaceIntention fromNet = " + fromNet);
        proxy.getClientProxy().replaceIntention(intentionInfo, fromNet);
    }

    /**
     * 替换意图列表
     * Replace a list of intentions
     *
     * @param proxy          server proxy
     * @param intentionInfos Intention information list
     * @param fromNet        whether from the cloud pull
     */
    public static void replaceIntentionList(@NonNull SoulmateServerProxy proxy,
                                            @NonNull List<IntentionInfo> intentionInfos,
                                            boolean fromNet) {
        IntentionLogUtils.i(TAG, "replaceIntentionList fromNet = " + fromNet);
        proxy.getClientProxy().replaceIntentionList(intentionInfos, fromNet);
    }

    /**
     * 按eventCase替换云端拉取的意图
     * Replace the cloud intentions of an event case
     *
     * @param proxy          server proxy
     * @param intentionInfos Intention information list
     * @param eventCase      event case
     */
    public static void replaceNetIntentionByEventCase(@NonNull SoulmateServerProxy proxy,
                                                      @NonNull List<IntentionInfo> intentionInfos,
                                                      @NonNull String eventCase) {
        IntentionLogUtils.i(TAG, "replaceNetIntentionByEventCase eventCase=" + eventCase);
        proxy.getClientProxy().replaceNetIntentionByEventCase(intentionInfos, eventCase);
    }

    /**
     * 替换云端拉取的意图
     * Replace intentions pulled from the cloud
     */
    public static void replaceIntentionFromNet(@NonNull SoulmateServerProxy proxy,
                                               @NonNull List<IntentionInfo> intentionInfos) {
        IntentionLogUtils.i(TAG, "replaceIntentionFromNet");
        proxy.getClientProxy().replaceIntentionFromNet(intentionInfos);
    }

    /**
     * 根据Id查询意图
     * Query the intention by ID
     *
     * @param proxy    server proxy
     * @param intentId 要查询的意图id
     *                 ID of the intention to query
     */
    @Nullable
    public static IntentionInfo queryIntentionById(@NonNull SoulmateServerProxy proxy,
                                                   @NonNull String intentId) {
        IntentionLogUtils.i(TAG, "queryIntentionById intentionId=" + intentId);
        return proxy.getClientProxy().queryIntentionById(intentId);
    }

    /*==============================================意图存储管理 Intentional storage management================================================*/

    /**
     * 实际的从网络拉取意图
     *
     * @param eventMessage       Event message
     * @param proxy              server proxy
     * @param param              Common parameters in the native engine
     * @param tags               label (maps where conditions are met)
     * @param nativeEngineConfig native engine configuration
     * @param fromNet            whether to pull from a network
     * @param eventCase          name of the event service that needs to pull the intention
     * @return List<IntentionInfo> 返回的意图列表
     *                             Returned intent list
     */
    @NonNull
    private static List<IntentionInfo> actualPullIntentionsFromNet(
            @NonNull EventMessage eventMessage,
            @NonNull SoulmateServerProxy proxy,
            @NonNull NativeRequestParam param,
            @NonNull Map<String, Object> tags,
            @NonNull NativeEngineConfig nativeEngineConfig,
            boolean fromNet,
            @NonNull String eventCase) {
        // A fresh random id is used for each pull. It is logged together with eventCase so that
        // this request's log lines can be matched with its costTime line.
        String requestId = UuidGenerator.INSTANCE.randomId();
        IntentionLogUtils.i(TAG, "pullIntentionsFromNet requestId=" + requestId + ", eventCase=" + eventCase);
        long startTime = System.currentTimeMillis();
        IntentionResponse response =
                proxy.pullIntentions(requestId, 1, param, tags, eventMessage,
                        nativeEngineConfig, fromNet, eventCase);
        // costTime is wall-clock time around the blocking call. For example, a start of 1000 and
        // an end of 1250 log costTime = 250 (milliseconds).
        long endTime = System.currentTimeMillis();
        IntentionLogUtils.i(TAG, "pullIntentionsFromNet costTime = "
                + (endTime - startTime));
        // Any non-zero code yields an empty list. Callers therefore cannot tell a failed pull from
        // a successful one that returned no intentions.
        if (response.getCode() != 0L) {
            IntentionLogUtils
                    .e(TAG, "pullIntentionsFromNet failed, " + "response code = " +
                            response.getCode());
            return new ArrayList<>();
        }
        // CollectionUtils.isEmpty covers both an empty and a missing list. In either case a new
        // ArrayList is returned, so callers always receive a list they can modify.
        if (CollectionUtils.isEmpty(response.getIntentionsList())) {
            IntentionLogUtils.i(TAG, "pullIntentionsFromNet success, response.intentions " +
                    "is empty");
            return new ArrayList<>();
        }

        // eventCase is passed on so that the parsed intentions belong to the event case that
        // requested them.
        return IntentionParseHelper.parseToIntentionInfoList(response.getIntentionsList(), true,
                eventCase);
    }

    /**
     * 实际拉取标签列表
     *
     * @param proxy    server proxy
     * @param param    native engine请求通用参数
     * @param keyList  要请求的标签key列表
     * @param kvStore  本地KV存储
     * @return 返回的标签列表，失败时为null
     */
    @WorkerThread
    @Nullable
    private static List<LabelInfoData> actualPullServerLabels(
            @NonNull SoulmateServerProxy proxy,
            @NonNull NativeRequestParam param,
            @NonNull List<String> keyList,
            @NonNull LocalKvStore kvStore) {
        // A fresh random id is used for each label pull, and it is logged before the call so the
        // costTime line can be matched to it.
        String requestId = UuidGenerator.INSTANCE.randomId();

        IntentionLogUtils.i(TAG, "pullServerLabel requestId = " + requestId);
        long startTime = System.currentTimeMillis();
        LabelResponse labelResponse =
                proxy.pullServerLabel(requestId, 1, param,
                        keyList, kvStore);
        long endTime = System.currentTimeMillis();
        IntentionLogUtils.i(TAG, "pullServerLabel costTime = "
                + (endTime - startTime));

        // There are two kinds of outcome. Null means the pull failed, because the response was
        // missing or the code was non-zero. An empty list means the pull succeeded but the server
        // returned no labels. Callers of pullServerLabels depend on this difference.
        if (labelResponse == null) {
            IntentionLogUtils.e(TAG, "pullServerLabel failed response is null");
            return null;
        }

        if (labelResponse.code != 0) {
            IntentionLogUtils
                    .e(TAG, "pullServerLabel failed" +
                            " response code = " + labelResponse.code);
            return null;
        }

        // An empty or missing label list returns a new empty ArrayList, not null, so it is not
        // treated as a failure.
        if (CollectionUtils.isEmpty(labelResponse.labelInfos)) {
            IntentionLogUtils.i(TAG, "pullServerLabel response.labelInfos is empty");
            return new ArrayList<>();
        }
        return IntentionParseHelper.parseToLabelInfoDataList(labelResponse.labelInfos);
    }
}
