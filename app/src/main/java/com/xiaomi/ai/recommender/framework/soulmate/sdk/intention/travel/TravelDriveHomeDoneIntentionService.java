/*
 * Removes the drive-home-before-boarding reminder intention when the user leaves the company.
 * needHandle accepts only a location-change event whose location is COMPANY and whose action is
 * LEAVE. actualBuild then calls deleteIntentionByTopic for this topic and logs it. The topic
 * matches TravelDriveHomeBeforeReminderPreProcess, so a removed intention is one that
 * pre-processor filled.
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

public class TravelDriveHomeDoneIntentionService extends AbsIntentionService {
    private static final String TAG = "TravelDriveHomeDoneIntentionService";

    @Override
    protected @NonNull String getTopicName() {
        return "travel.commute.drive_home_before_boarding_reminder_rc04";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
                                 @NonNull LocalKvStore localKvStore) {
        // The event type is checked first so that getLocationChangeEvent is read only for location
        // changes.
        boolean isLocationEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationEvent) {
            return false;
        }
        // The place must be COMPANY. The action checked next is LEAVE, so entering the company
        // returns false.
        boolean isEnterCompany = eventMessage.getLocationChangeEvent().getLocation() ==
                LocationChangeEvent.Location.COMPANY;
        if (!isEnterCompany) {
            return false;
        }
        boolean isLeave = eventMessage.getLocationChangeEvent().getActionType() ==
                LocationChangeEvent.ActionType.LEAVE;
        return isLeave;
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
        // The event is not checked again here; reaching this point always deletes the topic.
        deleteIntentionByTopic(serverProxy, topicName);
        IntentionLogUtils.i(TAG, "deleteIntentionByTopic topic = " + topicName);

        return "";
    }
}
