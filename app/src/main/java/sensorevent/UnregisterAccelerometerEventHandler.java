/*
 * Applies the EventCache limit to accelerometer-unregistration events and ignores their payload.
 * The handler reads the max count, asks the cache whether handling may proceed, and logs the
 * outcome. Proceeding enables FeatureSwitch and adds one to the matching done count; otherwise
 * FeatureSwitch is disabled and the count stays as it is.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class UnregisterAccelerometerEventHandler extends SensorEventHandler {
  private void handleUnregisterAccelerometer() {
    int eventMaxCount = EventCache.getInstance().getUnregisterAccelerometerSensorMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleUnregisterAccelerometerMaxCount(eventMaxCount);
    Logger.debug("UnregisterAccelerometerEventHandler", "handleUnregisterAccelerometerDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementUnregisterAccelerometerDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleUnregisterAccelerometer();
  }
}
