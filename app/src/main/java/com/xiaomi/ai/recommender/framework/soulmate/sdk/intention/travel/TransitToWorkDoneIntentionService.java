/*
 * Clears the go-to-work public transport reminder when the user arrives at the company. needHandle
 * accepts only a location change that enters COMPANY. actualBuild then passes this class's topic
 * to the inherited deleteIntentionByTopic together with the server proxy, and logs the topic.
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

public class TransitToWorkDoneIntentionService extends AbsIntentionService {
  private static final String TAG = "TransitToWorkDoneIntentionService";

  @Override
  protected boolean needHandle(
      @NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
    // Any event case other than a location change skips both checks below and ends at the final
    // false.
    EventMessage.EventCase eventCase = eventMessage.getEventCase();
    if (eventCase == EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
      LocationChangeEvent event = eventMessage.getLocationChangeEvent();
      LocationChangeEvent.Location location = event.getLocation();
      // Place and direction must both match. COMPANY with LEAVE, or HOME with either action,
      // returns false.
      if (location == LocationChangeEvent.Location.COMPANY) {
        LocationChangeEvent.ActionType actionType = event.getActionType();
        return actionType == LocationChangeEvent.ActionType.ENTER;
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
    // Nothing from the event, the context or oldIntentionList is read first. The delete is keyed
    // only by the topic string.
    deleteIntentionByTopic(soulmateServerProxy, getTopicName());
    IntentionLogUtils.i(TAG, "deleteIntentionByTopic topic = " + getTopicName());
    // The result is an empty string in every case. The effect of this build is the proxy call
    // above, not the returned value.
    return "";
  }

  @NonNull
  @Override
  protected String getTopicName() {
    // Same string as in TransitToWorkLeaveHomeIntentionService and TransitToWorkPreProcess. These
    // three classes act on one reminder through it.
    return "travel.commute.go_to_work_by_public_transport_reminder";
  }
}
