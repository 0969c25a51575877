/*
 * Builds the afternoon-tea takeout reminder when an intention pull event arrives. actualBuild
 * checks that the current time is still before the tea end minute and asks TakeoutCommon for a
 * tea-type intention. If one results, it replaces the topic's stored intention with it. If the
 * time has passed or no intention results, it deletes whatever is stored under the topic. Every
 * path returns an empty string.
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

public class TeaTakeoutIntentionService extends AbsIntentionService {

    private static final String TAG = "TeaTakeoutIntentionService";

    /**
     * 意图id
     */
    private static final String INTENTION_ID_TEA_TAKEOUT = "intention_id_tea_takeout";
    /**
     * 意图名字
     */
    private static final String INTENTION_NAME_TEA_TAKEOUT = "intention_name_tea_takeout";

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        // Only intention pull events trigger a build; every other event kind is skipped.
        return eventMessage.getEventCase() == EventMessage.EventCase.PULL_INTENTION_EVENT;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext intentionBuildContext, @NonNull SoulmateServerProxy soulmateServerProxy, @NonNull LocalKvStore localKvStore, @NonNull NativeRequestParam nativeRequestParam, @NonNull Map<String, Object> map, @NonNull NativeEngineConfig nativeEngineConfig) {
        String traceId = eventMessage.getTraceId();
        IntentionLogUtils.i(TAG, traceId + " start build intention!");

        // Hour and minute come from a calendar for the current time and feed the minutes-of-day
        // comparison in TakeoutCommon.
        Calendar calendar = DateUtils.getCalendar(System.currentTimeMillis());
        if (TakeoutCommon.isBeforeOrInTeaTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), localKvStore)) {
            IntentionInfo intentionInfo = TakeoutCommon.generateIntention(traceId,
                    INTENTION_ID_TEA_TAKEOUT,
                    INTENTION_NAME_TEA_TAKEOUT,
                    WaimaiAppRecCognition.WaimaiType.XIA_WU_CHA,
                    localKvStore,
                    soulmateServerProxy.getClientProxy());
            if (intentionInfo != null) {
                // Trace id and topic are set before the replace, so the stored intention carries
                // the topic that deleteIntentionByTopic removes by.
                intentionInfo.setTraceId(eventMessage.getTraceId());
                intentionInfo.setTopicName(getTopicName());
                replaceIntention(soulmateServerProxy, intentionInfo, false);
                return "";
            }
        }
        // Reached after the tea window has ended or when generation yields nothing, so a reminder
        // stored earlier is cleared.
        deleteIntentionByTopic(soulmateServerProxy, getTopicName());
        return "";
    }

    @NonNull
    @Override
    protected String getTopicName() {
        // Topic under which this service's intention is both replaced and deleted.
        return "leisurefood.takeout.tea_order_reminder";
    }
}
