/*
 * Shortens an active go-to-work public transport reminder when the user leaves home. needHandle
 * accepts only a location change with HOME and LEAVE. actualBuild looks in
 * intentionBuildContext.oldIntentionList for the first intention under this class's topic. If it
 * finds one, it sets that intention's end time to twenty minutes from now, sets the is_leave slot
 * to "1", and passes it to replaceIntention. If no intention matches, the method only returns an
 * empty string.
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

import java.util.Map;

public class TransitToWorkLeaveHomeIntentionService extends AbsIntentionService {
  private static final String TAG = "TransitToWorkLeaveHomeIntentionService";
  /**
   * 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes. The product fits in an int before it
   * is widened to long, so it does not overflow.
   */
  private static final long INTENTION_EXPIRE_TIME = 20 * 60 * 1000;

  @Override
  protected boolean needHandle(
      @NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
    EventMessage.EventCase eventCase = eventMessage.getEventCase();
    // Events that are not location changes, and every other place/direction pair, end at the final
    // false.
    if (eventCase == EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
      LocationChangeEvent event = eventMessage.getLocationChangeEvent();
      LocationChangeEvent.Location location = event.getLocation();
      if (location == LocationChangeEvent.Location.HOME) {
        LocationChangeEvent.ActionType actionType = event.getActionType();
        return actionType == LocationChangeEvent.ActionType.LEAVE;
      }
    }
    return false;
  }

  @NonNull
  @Override
  protected String actualBuild(
      @NonNull EventMessage eventMessage,
      @NonNull IntentionBuildContext intentionBuildContext,
      @NonNull SoulmateServerProxy soulmateServerProxy,
      @NonNull LocalKvStore localKvStore,
      @NonNull NativeRequestParam nativeRequestParam,
      @NonNull Map<String, Object> map,
      @NonNull NativeEngineConfig nativeEngineConfig) {

    // findFirst updates only the first matching old intention, even if several carry this topic.
    // An empty list or no match leaves everything as it was.
    intentionBuildContext
        .oldIntentionList
        .stream()
        .filter(intentionInfo -> intentionInfo.getTopicName().equals(getTopicName()))
        .findFirst()
        .ifPresent(intentionInfo -> updateIntentionExpireTime(soulmateServerProxy, intentionInfo));

    return "";
  }

  /**
   * 当离开家时,将公交上班提醒的过期时间更新为当前时间之后20分钟,并标记已离开
   *
   * @param soulmateServerProxy 意图控制类
   * @param intentionInfo 需要更新的旧意图
   */
  private void updateIntentionExpireTime(
      @NonNull SoulmateServerProxy soulmateServerProxy, @NonNull IntentionInfo intentionInfo) {
    IntentionLogUtils.i(TAG, "updateIntentionExpireTime intention: " + intentionInfo.getTopicName());
    // If the clock reads T ms, the new end time is T + 1,200,000 ms. The end time is counted from
    // this event, not from the intention's old end time.
    long currentTime = System.currentTimeMillis();
    intentionInfo.setEndTime(currentTime + INTENTION_EXPIRE_TIME);
    // The end time and the is_leave flag are both changed before replaceIntention is called, and
    // that call receives this same intentionInfo object.
    intentionInfo.getSlots().put("is_leave", "1");
    replaceIntention(soulmateServerProxy, intentionInfo, true);
  }

  @NonNull
  @Override
  protected String getTopicName() {
    // Must equal the topic of the stored reminder, because the filter above compares against it
    // with equals.
    return "travel.commute.go_to_work_by_public_transport_reminder";
  }
}
