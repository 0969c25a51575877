/*
 * Ignores the event payload and asks the shared EventCache whether the accelerometer-registration
 * budget still allows handling, passing the cache's own max count. If it does, FeatureSwitch is
 * enabled and the done count goes up by one; if not, FeatureSwitch is disabled. The count and the
 * decision are logged first.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class RegisterAccelerometerEventHandler extends SensorEventHandler {
  private void handleRegisterAccelerometer() {
    int eventMaxCount = EventCache.getInstance().getRegisterAccelerometerSensorMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleRegisterAccelerometerSensorMaxCount(eventMaxCount);
    Logger.debug("RegisterAccelerometerEventHandler", "handleRegisterAccelerometerSensorDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementRegisterAccelerometerSensorDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleRegisterAccelerometer();
  }
}
