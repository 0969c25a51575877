/*
 * Builds the off-work reminder intention for pull-intention and schedule events. actualBuild asks
 * the shared ToOffWorkModelProvider singleton for the off-work time window, with isToWork fixed to
 * false. It turns that window into an IntentionInfo, stamps the event's trace id on it and passes
 * it to the inherited replaceIntention. The provider reads the id and name constants below when it
 * fills that IntentionInfo. The topic string returned here is repeated in the provider, so the two
 * must be changed together.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.Map;

public class ScheduleOffNorviTecIntentionService extends AbsIntentionService {


  /**
   * Read by ToOffWorkModelProvider.getIntentionInfo when isToWork is false; the ID constant below
   * is used the same way.
   */
  public static final String INTENTION_NAME_SCHEDULE_OFF_WORK_REMINDER =
      "intention_name_schedule_off_work_reminder";
  public static final String INTENTION_ID_SCHEDULE_OFF_WORK_REMINDER =
      "intention_id_schedule_off_work_reminder";

  @Override
  @NonNull
  protected String actualBuild(@NonNull EventMessage eventMessage,
      @NonNull IntentionBuildContext intentionBuildContext,
      @NonNull SoulmateServerProxy proxy, @NonNull LocalKvStore localKvStore,
      @NonNull NativeRequestParam requestParam,
      @NonNull Map<String, Object> extraMap,
      @NonNull NativeEngineConfig engineConfig) {
    // The schedule event's work-time-changed flag only matters if the calendar and learned sources
    // both give zero; it then forces the personal-info cache to be reloaded.
    Pair<Long, Long> workTime = ToOffWorkModelProvider.getInstance()
        .getWorkTime(proxy.getClientProxy(),
            localKvStore, false, eventMessage.getScheduleEvent().getIsWorkTimeChanged());

    IntentionInfo intentionInfo = ToOffWorkModelProvider.getInstance()
        .getIntentionInfo(false, workTime.first, workTime.second);
    // The window may be 0..0 when no source had a time, and it is still passed on.
    intentionInfo.setTraceId(eventMessage.getTraceId());

    IntentionLogUtils.i("ScheduleOffNorviTecIntentionService",
        "getIntentionInfo intentionInfo = " + intentionInfo);
    replaceIntention(proxy, intentionInfo, false);

    return "";
  }

  @Override
  protected boolean needHandle(@NonNull EventMessage eventMessage,
      @NonNull LocalKvStore localKvStore) {
    return eventMessage.getEventCase() == EventMessage.EventCase.PULL_INTENTION_EVENT
        || eventMessage.getEventCase() == EventMessage.EventCase.SCHEDULE_EVENT;
  }


  @Override
  @NonNull
  protected String getTopicName() {
    return "life_service.schedule_reminder.off_work_reminder";
  }

}
