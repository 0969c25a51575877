/*
 * Re-adds stored intentions for three air-conditioner topics to the current intention list, unless
 * that list already has them or the event says they are replaced. A single lazily created instance
 * holds a topic-to-handler map, filled once in the constructor. process visits every map entry and
 * queries stored intentions for that topic through IntentionModelProvider. It collects them only
 * when the input has no entry of that topic, the query found some, and the handler's
 * isReplaceOldIntentions returns false.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionModelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.iot.IOTEnterHomeOpenAirConditioner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CloudIntentionReplaceManager {
    private static final String TAG = "CloudIntentionPreProcessManager";

    @NonNull
    private final Map<String, AbsCloudIntentionReplaceProcess> handlerMap = new HashMap<>();

    private void initHandlerMap() {
        handlerMap.put("smartmiot.iot_remind_environmental_change.open_air_conditioner_1",
                new IOTEnterHomeOpenAirConditioner());

        // Each of the three topics gets its own IOTEnterHomeOpenAirConditioner instance, so one
        // call to process asks the same kind of check three times.
        handlerMap.put("smartmiot.iot_remind_environmental_change.open_air_conditioner_2",
                new IOTEnterHomeOpenAirConditioner());

        handlerMap.put("smartmiot.iot_remind_environmental_change.open_air_conditioner_3",
                new IOTEnterHomeOpenAirConditioner());
    }

    public static CloudIntentionReplaceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CloudIntentionReplaceManager() {
        initHandlerMap();
    }

    private static class SingletonHolder {
        private static final CloudIntentionReplaceManager INSTANCE =
                new CloudIntentionReplaceManager();
    }

    /**
     * 单独识别各个 Intention 进行替换
     */
    @NonNull
    public List<IntentionInfo> process(@NonNull ClientProxy clientProxy,
            @NonNull EventMessage eventMessage, @NonNull String eventTopicName,
            @NonNull List<IntentionInfo> intentionInfoList) {

        List<IntentionInfo> oldTopicIntentionList = new ArrayList<>();
        // HashMap iteration order is unspecified, so the collected groups of intentions may be
        // appended in any topic order.
        handlerMap.forEach((topicName, replaceProcess) -> {
            IntentionLogUtils.d(TAG, "process handlerMap topicName: " + topicName);

            List<IntentionInfo> newGenTopicIntentionList = IntentionModelProvider.queryByTopicName(
                    clientProxy, topicName);
            List<IntentionInfo> filterOldTopicIntentionList = intentionInfoList.stream()
                    .filter(o1 -> o1.getTopicName().equals(topicName))
                    .collect(Collectors.toList());

            // Any one of the three conditions skips this topic; the return ends only this lambda
            // call, and the loop goes on to the next entry.
            if (!filterOldTopicIntentionList.isEmpty() ||
                    newGenTopicIntentionList.isEmpty() ||
                    replaceProcess.isReplaceOldIntentions(eventMessage, eventTopicName)) {
                return;
            }
            oldTopicIntentionList.addAll(newGenTopicIntentionList);
        });
        // The caller's list is changed in place and the same object is returned, so it must be
        // mutable; the additions go after its existing entries.
        intentionInfoList.addAll(oldTopicIntentionList);
        return intentionInfoList;
    }
}
