/*
 * Gates step-counter registration events on EventCache. The handler reads the max count and asks
 * the cache whether another handling fits under it. A yes enables FeatureSwitch and increments the
 * step-counter done count; a no disables FeatureSwitch. The event data itself is never read.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class RegisterStepCounterSensorEventHandler extends SensorEventHandler {
  private void handleRegisterStepCounter() {
    int eventMaxCount = EventCache.getInstance().getRegisterStepCounterSensorMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleRegisterStepCounterSensorMaxCount(eventMaxCount);
    Logger.debug("RegisterStepCounterSensorEventHandler", "handleRegisterStepCounterSensorDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementRegisterStepCounterSensorDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleRegisterStepCounter();
  }
}
