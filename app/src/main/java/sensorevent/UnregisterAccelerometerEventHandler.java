package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class UnregisterAccelerometerEventHandler extends SensorEventHandler {
  /**
   * Asks EventCache whether the accelerometer unregister max count permits another run. If it
   * does, the switch is enabled and the done count incremented; otherwise disabled.
   */
  private void handleUnregisterAccelerometer() {
    int i = EventCache.getInstance().getUnregisterAccelerometerSensorMaxCount();
    boolean bool = EventCache.getInstance().needHandleUnregisterAccelerometerMaxCount(i);
    Logger.debug("UnregisterAccelerometerEventHandler", "handleUnregisterAccelerometerDoneCount eventMaxCount=" + i + ", needHandleWithMaxCount=" + bool);
    if (bool) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementUnregisterAccelerometerDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData paramMelroTraEventData) {
    handleUnregisterAccelerometer();
  }
}
