/*
 * Each cell-info update event is checked against the EventCache limit for that event type. When
 * the cache allows it, FeatureSwitch is switched on and the done count is incremented. Otherwise
 * FeatureSwitch is switched off and no count changes. The incoming event data plays no part in the
 * decision.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class RequestCellInfoUpdateEventHandler extends SensorEventHandler {
  private void handleRequestCellInfoUpdate() {
    int eventMaxCount = EventCache.getInstance().getRequestCellInfoUpdateMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleRequestCellInfoUpdateMaxCount(eventMaxCount);
    Logger.debug("RequestCellInfoUpdateEventHandler", "handleRequestCellInfoUpdateDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementRequestCellInfoUpdateDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleRequestCellInfoUpdate();
  }
}
