/*
 * Keeps an existing public-transport commute with abnormal weather intention alive once the user
 * leaves home. It does not create a new intention. needHandle accepts only a location-change event
 * with location HOME and action LEAVE. actualBuild searches buildContext.oldIntentionList for the
 * first intention whose topic matches. updateIntentionExpireTime then moves that intention's end
 * time to 20 minutes from now, sets the is_leave slot to "1" and passes it to replaceIntention.
 * When no matching intention exists, nothing is written.
 * TransitToWorkWithWeatherDoneIntentionService deletes the same topic when the user enters the
 * company.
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
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.List;
import java.util.Map;

/**
 * 今日公交通勤且天气异常
 */
public class TransitToWorkWithWeatherLeaveHomeIntentionService extends AbsIntentionService {
    private static final String TAG = "TransitToWorkWithWeatherLeaveHomeIntentionService";

    /**
     * 意图过期时间延长20分钟
     */
    private static final long INTENTION_EXPIRE_TIME = 1000 * 60 * 20L;

    @Override
    protected @NonNull String getTopicName() {
        return "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
                                 @NonNull LocalKvStore localKvStore) {
        // Non-location events return false before getLocationChangeEvent is read.
        boolean isLocationEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationEvent) {
            return false;
        }
        // The place must be HOME and the action LEAVE. Entering home or leaving any other place
        // returns false.
        boolean isLeaveHome = eventMessage.getLocationChangeEvent().getLocation() ==
                LocationChangeEvent.Location.HOME;
        if (!isLeaveHome) {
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
        // An empty list skips the loop, so nothing is updated and only the empty result is
        // returned.
        List<IntentionInfo> oldIntentions = buildContext.oldIntentionList;
        for (IntentionInfo oldIntention : oldIntentions) {
            // The topic comparison is an exact, case-sensitive string match against getTopicName.
            if (oldIntention.getTopicName().equals(topicName)) {
                updateIntentionExpireTime(serverProxy, oldIntention);
                // Only the first matching intention is extended. Any later entries with the same
                // topic are left as they were.
                break;
            }
        }
        return "";
    }

    private void updateIntentionExpireTime(@NonNull SoulmateServerProxy serverProxy,
                                           @NonNull IntentionInfo oldIntention) {
        IntentionLogUtils.i(TAG, "updateIntentionExpireTime intention: " + oldIntention.getTopicName());
        // The new end time counts from the current clock, not from the old end time.
        // INTENTION_EXPIRE_TIME is 1000 * 60 * 20 = 1,200,000 ms. If now is 5,000,000 ms, the end
        // time becomes 6,200,000 ms, whatever it was before.
        oldIntention.setEndTime(System.currentTimeMillis() + INTENTION_EXPIRE_TIME);
        // The flag is written into the map returned by getSlots, under the shared
        // TravelCommon.SLOT_KEY_IS_LEAVE key. An existing value for that key is overwritten.
        oldIntention.getSlots().put(TravelCommon.SLOT_KEY_IS_LEAVE, "1");
        // The intention is stored through replaceIntention only after both the end time and the
        // slot have changed, so both changes go out together.
        replaceIntention(serverProxy, oldIntention, true);
    }
}
