/*
 * Builds the dinner takeout reminder intention when a pull-intention event arrives. actualBuild
 * reads the current hour and minute and asks TakeoutCommon whether they fall before or inside the
 * dinner window, using settings from the local key-value store. If so, it generates a WAN_CAN
 * takeout intention, stamps it with the request trace id and this topic, and replaces the stored
 * intention on the server. Outside the window, or when no intention can be generated, it deletes
 * whatever intention is stored under the topic. Both paths return an empty string.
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
import app.json.GsonHolder;

import java.util.Calendar;
import java.util.Map;

public class DinnerTakeoutIntentionService extends AbsIntentionService {
    private static final String TAG = "DinnerTakeoutIntentionService";

    private static final String INTENTION_ID_DINNER_TAKEOUT = "intention_id_dinner_takeout";
    private static final String INTENTION_NAME_DINNER_TAKEOUT = "intention_name_dinner_takeout";

    @NonNull
    @Override
    protected String getTopicName() {
        return "leisurefood.takeout.dinner_order_reminder";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMsg, @NonNull LocalKvStore localKvStore) {
        // Only pull-intention events lead to a build; every other event case is skipped.
        return eventMsg.getEventCase() == EventMessage.EventCase.PULL_INTENTION_EVENT;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage requestEvent, @NonNull IntentionBuildContext buildContext,
                                 @NonNull SoulmateServerProxy server, @NonNull LocalKvStore localKvStore,
                                 @NonNull NativeRequestParam request, @NonNull Map<String, Object> taskParams, @NonNull NativeEngineConfig engineConfig) {
        String traceId = requestEvent.getTraceId();
        IntentionLogUtils.i(TAG, traceId + " start build intention!");
        // HOUR_OF_DAY is 0–23, so at 18:30 the window check receives 18 and 30.
        Calendar cal = DateUtils.getCalendar(System.currentTimeMillis());
        if (TakeoutCommon.isBeforeOrInDinnerTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), localKvStore)) {
            // A null result means the helper found nothing to recommend. That case falls through
            // to the delete below, the same as being outside the time window.
            IntentionInfo intention = TakeoutCommon.generateIntention(traceId, INTENTION_ID_DINNER_TAKEOUT,
                    INTENTION_NAME_DINNER_TAKEOUT, WaimaiAppRecCognition.WaimaiType.WAN_CAN, localKvStore, server.getClientProxy());
            if (intention != null) {
                IntentionLogUtils.i(TAG, traceId + " generate intention: " + GsonHolder.defaultGson.toJson(intention));
                // The trace id and topic are set after generation. This ties the stored intention
                // to this request and to the topic that deleteIntentionByTopic clears on later
                // builds.
                intention.setTraceId(requestEvent.getTraceId());
                intention.setTopicName(getTopicName());
                replaceIntention(server, intention, false);
                return "";
            }
        } else {
            IntentionLogUtils.i(TAG, traceId + " not met time condition!");
        }
        // Clearing the topic here means a reminder stored by an earlier build does not stay once
        // the time or generation condition stops holding.
        deleteIntentionByTopic(server, getTopicName());
        return "";
    }

}
