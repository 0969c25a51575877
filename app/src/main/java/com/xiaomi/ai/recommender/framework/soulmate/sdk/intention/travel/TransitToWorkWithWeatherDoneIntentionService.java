/*
 * Removes the public-transport commute with abnormal weather intention once the user arrives at
 * the company. needHandle accepts only a location-change event whose location is COMPANY and whose
 * action is ENTER. actualBuild then calls deleteIntentionByTopic for this topic and logs the call.
 * The topic string is the same one used by TransitToWorkWithWeatherLeaveHomeIntentionService and
 * TransitToWorkWithWeatherPreProcess, so all three act on the same intention: the leave-home
 * service extends it and this service removes it.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.Map;

/**
 * 今日公交通勤且天气异常
 */
public class TransitToWorkWithWeatherDoneIntentionService extends AbsIntentionService {
    private static final String TAG = "TransitToWorkWithWeatherDoneIntentionService";

    @Override
    protected @NonNull String getTopicName() {
        // Must stay identical to the topic in the leave-home service and the pre-processor, or the
        // delete in actualBuild would miss the intention they extend and fill.
        return "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
                                 @NonNull LocalKvStore localKvStore) {
        // The event type is checked first so that getLocationChangeEvent is read only when the
        // message really carries a location change.
        boolean isLocationEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationEvent) {
            return false;
        }
        // Both the place and the action must match. Leaving the company, or entering home, returns
        // false here.
        boolean isEnterCompany = eventMessage.getLocationChangeEvent().getLocation() ==
                LocationChangeEvent.Location.COMPANY;
        if (!isEnterCompany) {
            return false;
        }
        boolean isEnter = eventMessage.getLocationChangeEvent().getActionType() ==
                LocationChangeEvent.ActionType.ENTER;
        return isEnter;
    }

    @Override
    protected @NonNull String actualBuild(@NonNull EventMessage eventMessage,
                                          @NonNull IntentionBuildContext buildContext,
                                          @NonNull SoulmateServerProxy serverProxy,
                                          @NonNull LocalKvStore localKvStore,
                                          @NonNull NativeRequestParam requestParam,
                                          @NonNull Map<String, Object> nativeContext,
                                          @NonNull NativeEngineConfig nativeEngineConfig) {
        String topicName = getTopicName();
        // actualBuild does not look at the event again; whatever reaches this point deletes the
        // topic.
        deleteIntentionByTopic(serverProxy, topicName);
        IntentionLogUtils.i(TAG, "deleteIntentionByTopic topic = " + topicName);
        return "";
    }
}
