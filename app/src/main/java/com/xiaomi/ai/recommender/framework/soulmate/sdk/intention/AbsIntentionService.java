package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.CloudIntentionPreProcessManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.CloudIntentionReplaceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.List;
import java.util.Map;

/**
 * Intention building service abstract class
 */
public abstract class AbsIntentionService {

    private static final String TAG = "AbsIntentionService";

    /**
     * Intention build, distribution processing interface
     *
     * @param eventMessage       Event message
     * @param buildContext       construction context
     * @param soulmateServerProxy server proxy
     * @param localKvStore       local cache storage
     * @param param              Common parameters in the native engine
     * @param tags               label (maps where conditions are met)
     * @param nativeEngineConfig native engine configuration
     * @return "NotHandled" if it is not processed, the result of actualBuild otherwise,
     *         or "build failed, error: " + message if an exception occurs
     */
    @WorkerThread
    @NonNull
    public String build(
            @NonNull EventMessage eventMessage,
            @NonNull IntentionBuildContext buildContext,
            @NonNull SoulmateServerProxy soulmateServerProxy,
            @NonNull LocalKvStore localKvStore,
            @NonNull NativeRequestParam param,
            @NonNull Map<String, Object> tags,
            @NonNull NativeEngineConfig nativeEngineConfig
    ) {
        // Any exception from needHandle or actualBuild is caught here, so build never throws. The
        // failure comes back as a string instead, e.g. "build failed, error: null" when the
        // exception has no message.
        try {
            // When needHandle returns false, the call returns without logging or touching the
            // store. Callers tell this case apart by comparing the result with FLAG_NOT_HANDLE.
            if (!needHandle(eventMessage, localKvStore)) {
                return FLAG_NOT_HANDLE;
            }
            IntentionLogUtils.i(TAG, "build handle topic=" + getTopicName());
            return actualBuild(eventMessage, buildContext,
                    soulmateServerProxy, localKvStore, param, tags, nativeEngineConfig);
        } catch (Exception e) {
            IntentionLogUtils.e(TAG, "build failed topic=" + getTopicName(), e);
            return "build failed, error: " + e.getMessage();
        }
    }

    /**
     * Actually build, implement the interface in the child class
     *
     * @param eventMessage       Event message
     * @param buildContext       construction context
     * @param soulmateServerProxy server proxy
     * @param localKvStore       local cache storage
     * @param param              Common parameters in the native engine
     * @param tags               label (maps where conditions are met)
     * @param nativeEngineConfig Native engine configuration
     * @return build result string
     */
    @WorkerThread
    @NonNull
    protected abstract String actualBuild(
            @NonNull EventMessage eventMessage,
            @NonNull IntentionBuildContext buildContext,
            @NonNull SoulmateServerProxy soulmateServerProxy,
            @NonNull LocalKvStore localKvStore,
            @NonNull NativeRequestParam param,
            @NonNull Map<String, Object> tags,
            @NonNull NativeEngineConfig nativeEngineConfig
    );

    /**
     * Need to deal with the intention
     *
     * @param eventMessage Event message
     * @param kvStore      local cache storage
     * @return whether to process
     */
    protected abstract boolean needHandle(
            @NonNull EventMessage eventMessage,
            @NonNull LocalKvStore kvStore);

    /**
     * To deal with the topic name
     *
     * @return topic name
     */
    @NonNull
    protected abstract String getTopicName();

    /**
     * Check the validity of the intention
     *
     * @param intention intention
     * @return true if the intention exists and has not expired, false otherwise
     */
    protected boolean isIntentionValid(@Nullable IntentionInfo intention) {
        if (null == intention) {
            IntentionLogUtils.e(TAG, "isIntentionValid intention is null");
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // The comparison is strict, so an intention is still valid at exactly its end time. With
        // endTime 1000, a current time of 1000 is valid and 1001 is not. The start time is never
        // checked.
        if (currentTime > intention.getEndTime()) {
            return false;
        }
        return true;
    }

    /**
     * Pull intentions from the cloud, pre-process and replace them, then store them by event case
     *
     * @param eventMessage Event message
     * @param proxy        server proxy
     * @param kvStore      local cache storage
     * @param param        Common parameters in the native engine
     * @param tags         label (maps where conditions are met)
     * @param config       native engine configuration
     * @param fromNet      whether to pull from the network
     * @param eventCase    the name of the event service that needs to pull the intention
     */
    protected boolean pullIntentionsFromNet(@NonNull EventMessage eventMessage,
                                            @NonNull SoulmateServerProxy proxy,
                                            @NonNull LocalKvStore kvStore,
                                            @NonNull NativeRequestParam param,
                                            @NonNull Map<String, Object> tags,
                                            @NonNull NativeEngineConfig config,
                                            boolean fromNet,
                                            @NonNull String eventCase) {
        // The steps run in a fixed order: pull, pre-process, replace, then store. Each step
        // consumes the previous step's list. A failed or empty pull arrives here as an empty list
        // and still passes through every step.
        List<IntentionInfo> intentionInfosPre = IntentionModelProvider
                .pullIntentionsFromNet(eventMessage, proxy, kvStore, param, tags, config,
                                       fromNet, eventCase);

        IntentionLogUtils.i(TAG, "preProcess begin result = \n"
                + getIntentionPrintInfos(intentionInfosPre));

        // The pre-processed list replaces the pulled one, so the log line below shows the state
        // after pre-processing.
        intentionInfosPre = CloudIntentionPreProcessManager.getInstance()
                .preProcess(kvStore, param, intentionInfosPre);

        IntentionLogUtils.i(TAG, "preProcess end result = \n"
                + getIntentionPrintInfos(intentionInfosPre));

        // The replace step receives the pre-processed list, not the raw pulled one. Its output is
        // what gets stored.
        List<IntentionInfo> intentionInfosPost = CloudIntentionReplaceManager.getInstance()
                .process(proxy.getClientProxy(), eventMessage, eventCase, intentionInfosPre);

        IntentionLogUtils.i(TAG, "replaceProcess end result = \n"
                + getIntentionPrintInfos(intentionInfosPost));

        // The result is stored under eventCase, not under the topic name.
        IntentionModelProvider.replaceNetIntentionByEventCase(proxy,
                intentionInfosPost, eventCase);
        // Every path that completes returns true. A failed pull shows up only as an empty list,
        // never as false.
        return true;
    }

    /**
     * Writes one toString per intention, each followed by a newline. An empty list gives an empty
     * string.
     */
    private String getIntentionPrintInfos(@NonNull List<IntentionInfo> intentionInfos) {
        StringBuilder sb = new StringBuilder();
        for (IntentionInfo intentionInfo : intentionInfos) {
            sb.append(intentionInfo.toString());
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Replace the old intention with the new intention
     *
     * @param proxy         server proxy
     * @param intentionInfo Heuristic intention
     * @param fromNet       whether from the cloud
     */
    @WorkerThread
    public void replaceIntention(@NonNull SoulmateServerProxy proxy,
                                 @NonNull IntentionInfo intentionInfo,
                                 boolean fromNet) {
        IntentionModelProvider.replaceIntention(proxy, intentionInfo, fromNet);
    }

    /**
     * Replace a list of intentions
     *
     * @param proxy          server proxy
     * @param intentionInfos intentionInfos
     * @param fromNet        whether from the cloud pull
     */
    @WorkerThread
    protected void replaceIntentionList(@NonNull SoulmateServerProxy proxy,
                                        @NonNull List<IntentionInfo> intentionInfos,
                                        boolean fromNet) {
        IntentionModelProvider.replaceIntentionList(proxy, intentionInfos, fromNet);
    }

    /**
     * Query the intention according to the ID
     */
    @WorkerThread
    protected IntentionInfo queryIntentionById(@NonNull SoulmateServerProxy proxy,
                                               @NonNull String id) {
        // This may return null when no intention has the given id.
        return IntentionModelProvider.queryIntentionById(proxy, id);
    }

    /**
     * Delete the intention according to the ID
     */
    @WorkerThread
    protected void deleteIntentionById(@NonNull SoulmateServerProxy proxy,
                                       @NonNull String id) {
        IntentionModelProvider.deleteIntentionById(proxy, id);
    }

    /**
     * Delete the intention according to the topic name
     */
    @WorkerThread
    protected void deleteIntentionByTopic(@NonNull SoulmateServerProxy proxy,
                                          @NonNull String topicName) {
        IntentionModelProvider.deleteIntentionByTopic(proxy, topicName);
    }

    /**
     * Compare build results against this value with equals, since build returns it for events that
     * needHandle rejected.
     */
    public static final String FLAG_NOT_HANDLE = "NotHandled";
}
