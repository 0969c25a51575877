/*
 * Writes a short reminder intention whenever a location-change event reports that the user entered
 * the company location. needHandle filters on event case, location and action. actualBuild then
 * builds the intention under a fixed id and the to-company topic and passes it to the inherited
 * replaceIntention. No slots are attached, and the trace id comes from the triggering message.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule;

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

import java.util.Map;

public class ScheduleEnterCompanyReminderIntentionService extends AbsIntentionService {
    /**
     * A fixed id means every company-entry event writes under the same id, rather than adding a
     * new one each time.
     */
    private static final String INTENTION_ID_SCHEDULE_ENTER_COMPANY_REMINDER = "intention_id_schedule_enter_company_reminder";
    private static final String INTENTION_NAME_SCHEDULE_ENTER_COMPANY_REMINDER = "intention_name_schedule_enter_company_reminder";

    @Override
    protected @NonNull String actualBuild(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext context, @NonNull SoulmateServerProxy soulmateServerProxy, @NonNull LocalKvStore localKvStore, @NonNull NativeRequestParam nativeRequestParam, @NonNull Map<String, Object> nativeRequestContext, @NonNull NativeEngineConfig nativeEngineConfig) {
        final IntentionInfo intentionInfo = new IntentionInfo();
        intentionInfo.setId(INTENTION_ID_SCHEDULE_ENTER_COMPANY_REMINDER);
        intentionInfo.setName(INTENTION_NAME_SCHEDULE_ENTER_COMPANY_REMINDER);
        intentionInfo.setTopicName(getTopicName());
        // The window lasts one minute: a begin time of 5,000 gives an end time of 65,000 (60 ×
        // 1000 ms).
        final long currentTime = System.currentTimeMillis();
        intentionInfo.setBeginTime(currentTime);
        intentionInfo.setEndTime(currentTime + 60 * 1000L);
        intentionInfo.setTraceId(eventMessage.getTraceId());
        replaceIntention(soulmateServerProxy, intentionInfo, false);
        // The result is always the empty string once the intention has been handed on.
        return "";
    }

    @Override
    protected @NonNull String getTopicName() {
        return "life_service.schedule_reminder.to_company_reminder";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        // Three filters apply in order: the message must carry a location-change event, its
        // location must be COMPANY, and the action must be ENTER. Leaving the company is handled
        // by the leave-company service instead.
        if (eventMessage.getEventCase() != EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            return false;
        }
        final LocationChangeEvent locationChangeEvent = eventMessage.getLocationChangeEvent();
        if (locationChangeEvent.getLocation() != LocationChangeEvent.Location.COMPANY) {
            return false;
        }
        return locationChangeEvent.getActionType() == LocationChangeEvent.ActionType.ENTER;
    }

}
