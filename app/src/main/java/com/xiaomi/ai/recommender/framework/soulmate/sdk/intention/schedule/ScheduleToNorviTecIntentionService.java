/*
 * Builds the go-to-work reminder intention for pull-intention and schedule events. actualBuild
 * asks the shared ToOffWorkModelProvider singleton for the to-work time window, with isToWork
 * fixed to true. It converts the window to an IntentionInfo whose begin time is 30 minutes before
 * the first time, adds the event's trace id and hands it to the inherited replaceIntention. The
 * provider reads the id and name constants below. The topic string returned here is repeated in
 * the provider's getIntentionInfo, so the two must stay identical.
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

public class ScheduleToNorviTecIntentionService extends AbsIntentionService {


  private static final String TAG = "ScheduleToNorviTecIntentionService";

  public static final String INTENTION_NAME_SCHEDULE_TO_WORK_REMINDER =
      "intention_name_schedule_to_work_reminder";
  public static final String INTENTION_ID_SCHEDULE_TO_WORK_REMINDER =
      "intention_id_schedule_to_work_reminder";


  @Override
  @NonNull
  protected String actualBuild(@NonNull EventMessage eventMessage,
      @NonNull IntentionBuildContext intentionBuildContext,
      @NonNull SoulmateServerProxy proxy, @NonNull LocalKvStore localKvStore,
      @NonNull NativeRequestParam requestParam,
      @NonNull Map<String, Object> extraMap,
      @NonNull NativeEngineConfig engineConfig) {
    // Tries calendar entries first, then the learned leave-home time, then the cached personal
    // info; when the work-time-changed flag is set, the last step first reloads the travel info
    // from the client.
    Pair<Long, Long> workTime = ToOffWorkModelProvider.getInstance()
        .getWorkTime(proxy.getClientProxy(), localKvStore,
            true, eventMessage.getScheduleEvent().getIsWorkTimeChanged());

    IntentionInfo intentionInfo = ToOffWorkModelProvider.getInstance()
        .getIntentionInfo(true, workTime.first, workTime.second);
    // Set here because the provider returns an IntentionInfo without a trace id.
    intentionInfo.setTraceId(eventMessage.getTraceId());

    IntentionLogUtils.i(TAG,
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
    return "life_service.schedule_reminder.to_work_reminder";
  }

}
