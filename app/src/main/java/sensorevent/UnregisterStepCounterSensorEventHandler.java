/*
 * Checks each step-counter unregistration event against the count budget that EventCache keeps for
 * it. A permitted event turns FeatureSwitch on and increments the unregistration done count. A
 * refused one turns FeatureSwitch off. Only cache state drives the choice; the GeekSdkEventData
 * argument is passed in but never read.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class UnregisterStepCounterSensorEventHandler extends SensorEventHandler {
  private void handleUnregisterStepCounter() {
    int eventMaxCount = EventCache.getInstance().getUnregisterStepCounterSensorMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleUnregisterStepCounterSensorMaxCount(eventMaxCount);
    Logger.debug("UnregisterStepCounterSensorEventHandler", "handleUnregisterStepCounterSensorDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementUnregisterStepCounterSensorDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleUnregisterStepCounter();
  }
}
