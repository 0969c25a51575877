/*
 * Routes each intention through a preprocess handler chosen by its exact topic name, and keeps
 * intentions with no registered handler as they are. A single lazily created instance holds a
 * fixed map from six commute topic names to handlers, filled once in the constructor. preProcess
 * walks the input list in order and builds a new list. Null entries are dropped and unmatched
 * entries are copied unchanged. Matched entries are replaced by whatever their handler returns, or
 * dropped with an error log when it returns null.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitOffWorkPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithTrafficPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TransitToWorkWithWeatherPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelDriveHomeBeforeReminderPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelDriveWorkBeforeReminderPreProcess;

import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CloudIntentionPreProcessManager {
    private static final String TAG = "CloudIntentionPreProcessManager";

    @NonNull
    private final Map<String, AbsCloudIntentionPreProcess> handlerMap = new HashMap<>();

    private void initHandlerMap() {
        handlerMap.put("travel.commute.drive_home_before_boarding_reminder_rc04",
                new TravelDriveHomeBeforeReminderPreProcess());

        handlerMap.put("travel.commute.drive_work_before_boarding_reminder_rc04",
                new TravelDriveWorkBeforeReminderPreProcess());

        handlerMap.put("travel.commute.go_to_work_by_public_transport_reminder",
                new TransitToWorkPreProcess());

        handlerMap.put("travel.commute.go_to_work_by_public_transport_with_traffic_jam_reminder",
                new TransitToWorkWithTrafficPreProcess());

        handlerMap.put("travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder",
                new TransitToWorkWithWeatherPreProcess());

        handlerMap.put("travel.commute.after_work_by_public_transport_reminder",
                new TransitOffWorkPreProcess());
    }

    public static CloudIntentionPreProcessManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CloudIntentionPreProcessManager() {
        initHandlerMap();
    }

    /**
     * Holder idiom: INSTANCE is built, and the map filled, when getInstance first touches this
     * class; JVM class initialization runs that once, even across threads.
     */
    private static class SingletonHolder {
        private static final CloudIntentionPreProcessManager INSTANCE =
                new CloudIntentionPreProcessManager();
    }

    /**
     * 单独识别各个 Intention 进行处理
     */
    @NonNull
    public List<IntentionInfo> preProcess(@NonNull LocalKvStore localKvStore,
            @NonNull NativeRequestParam requestParam, @NonNull List<IntentionInfo> intentionInfoList) {
        // A live view of handlerMap's keys, used only to test membership before looking up the
        // handler.
        Set<String> topicNameSet = handlerMap.keySet();
        List<IntentionInfo> newIntentionInfoList = new ArrayList<>();
        for (IntentionInfo intentionInfo : intentionInfoList) {
            if (intentionInfo == null) {
                continue;
            }
            // Example: an intention whose topic is not one of the six keys goes straight to the
            // result, keeping its order relative to the other kept entries.
            if (!topicNameSet.contains(intentionInfo.getTopicName())) {
                newIntentionInfoList.add(intentionInfo);
                continue;
            }
            AbsCloudIntentionPreProcess process = handlerMap.get(intentionInfo.getTopicName());
            // Reassigning the loop variable only changes what gets added; the input list itself is
            // never modified.
            intentionInfo = process.onPreProcess(requestParam, intentionInfo);
            if (null == intentionInfo) {
                Logger.error(TAG, "preProcess failed, newIntention is null");
                continue;
            }
            newIntentionInfoList.add(intentionInfo);
        }
        // Each input entry adds at most one element, so the result is never longer than the input.
        return newIntentionInfoList;
    }
}
