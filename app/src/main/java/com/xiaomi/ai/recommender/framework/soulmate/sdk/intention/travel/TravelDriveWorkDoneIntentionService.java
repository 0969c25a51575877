/*
 * Removes the drive-to-work-before-boarding reminder intention on either of two location events:
 * leaving home or entering the company. needHandle checks that the message is a location change,
 * then evaluates both helper checks, logs both results and returns true if either holds.
 * actualBuild then calls deleteIntentionByTopic for this topic and logs it. The topic matches
 * TravelDriveWorkBeforeReminderPreProcess, so the intention it fills is removed as soon as the
 * user sets out or arrives.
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

public class TravelDriveWorkDoneIntentionService extends AbsIntentionService {
    private static final String TAG = "TravelDriveWorkDoneIntentionService";

    @Override
    protected @NonNull String getTopicName() {
        return "travel.commute.drive_work_before_boarding_reminder_rc04";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
                                 @NonNull LocalKvStore localKvStore) {
        // Non-location events return false before either helper reads getLocationChangeEvent.
        boolean isLocationEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationEvent) {
            return false;
        }
        //离家事件
        boolean isLeaveHome = isLeaveHome(eventMessage.getLocationChangeEvent());
        //进公司事件
        boolean isEnterCompany = isEnterCompany(eventMessage.getLocationChangeEvent());
        // Both flags are computed before the return so the log always shows both, even when the
        // first is already true.
        IntentionLogUtils.i(TAG, "needHandle isLeaveHome=" + isLeaveHome + ", isEnterCompany=" + isEnterCompany);
        // For example, LEAVE at HOME gives true || false = true; ENTER at HOME gives false ||
        // false = false.
        return isLeaveHome || isEnterCompany;
    }

    /**
     * Both conditions are required: location COMPANY and action ENTER.
     */
    private boolean isEnterCompany(@NonNull LocationChangeEvent locationChangeEvent) {
        boolean isEnterCompany = locationChangeEvent.getLocation() ==
                LocationChangeEvent.Location.COMPANY;
        if (!isEnterCompany) {
            return false;
        }
        return locationChangeEvent.getActionType() ==
                LocationChangeEvent.ActionType.ENTER;
    }

    /**
     * Both conditions are required: location HOME and action LEAVE.
     */
    private boolean isLeaveHome(@NonNull LocationChangeEvent locationChangeEvent) {
        boolean isLeaveHome = locationChangeEvent.getLocation() ==
                LocationChangeEvent.Location.HOME;
        if (!isLeaveHome) {
            return false;
        }

        return locationChangeEvent.getActionType() ==
                LocationChangeEvent.ActionType.LEAVE;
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
        // Either accepted event leads here. Nothing in this method tells leaving home apart from
        // entering the company.
        deleteIntentionByTopic(serverProxy, topicName);
        IntentionLogUtils.i(TAG, "deleteIntentionByTopic topic = " + topicName);
        return "";
    }
}
