/*
 * Builds the lunch takeout reminder intention when a pull-intention event arrives, following the
 * same steps as the dinner service. The current hour and minute are checked against
 * TakeoutCommon's launch-time window, read via the local key-value store. Inside or before the
 * window, a WU_CAN takeout intention is generated, tagged with the trace id and this topic, and
 * replaces the stored intention. Otherwise, or when generation yields null, the topic's stored
 * intention is deleted. Both paths return an empty string.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.takeout;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.Calendar;
import java.util.Map;

public class LaunchTakeoutIntentionService extends AbsIntentionService {
    private static final String TAG = "LaunchTakeoutIntentionService";

    private static final String INTENTION_ID_LAUNCH_TAKEOUT = "intention_id_launch_takeout";
    private static final String INTENTION_NAME_LAUNCH_TAKEOUT = "intention_name_launch_takeout";

    @NonNull
    @Override
    protected String getTopicName() {
        return "leisurefood.takeout.launch_order_reminder";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMsg, @NonNull LocalKvStore localKvStore) {
        // Any event case other than a pull-intention event is skipped without building.
        return eventMsg.getEventCase() == EventMessage.EventCase.PULL_INTENTION_EVENT;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage requestEvent, @NonNull IntentionBuildContext buildContext,
                                 @NonNull SoulmateServerProxy server, @NonNull LocalKvStore localKvStore,
                                 @NonNull NativeRequestParam request, @NonNull Map<String, Object> taskParams, @NonNull NativeEngineConfig engineConfig) {
        String traceId = requestEvent.getTraceId();
        IntentionLogUtils.i(TAG, traceId + " start build intention!");
        // The calendar gives a 24-hour hour, so 11:45 is checked as hour 11 and minute 45.
        Calendar cal = DateUtils.getCalendar(System.currentTimeMillis());
        if (TakeoutCommon.isBeforeOrInLaunchTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), localKvStore)) {
            // A null intention from the helper is handled like a failed time check: control
            // reaches the delete below.
            IntentionInfo intention = TakeoutCommon.generateIntention(traceId, INTENTION_ID_LAUNCH_TAKEOUT,
                    INTENTION_NAME_LAUNCH_TAKEOUT, WaimaiAppRecCognition.WaimaiType.WU_CAN, localKvStore, server.getClientProxy());
            if (intention != null) {
                // The trace id and topic are stamped after generation, so the replaced intention
                // belongs to this request and to the topic cleared on later builds.
                intention.setTraceId(requestEvent.getTraceId());
                intention.setTopicName(getTopicName());
                replaceIntention(server, intention, false);
                return "";
            }
        }
        // Deleting by topic removes a lunch reminder left from an earlier build when the
        // conditions no longer hold.
        deleteIntentionByTopic(server, getTopicName());
        return "";
    }

}
