package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class RegisterAccelerometerEventHandler extends SensorEventHandler {
  /**
   * Asks EventCache whether another run is allowed under the max count. If so, the switch is
   * enabled and the done count incremented; otherwise the switch is disabled.
   */
  private void handleRegisterAccelerometer() {
    int i = EventCache.getInstance().getRegisterAccelerometerSensorMaxCount();
    boolean bool = EventCache.getInstance().needHandleRegisterAccelerometerSensorMaxCount(i);
    Logger.debug("RegisterAccelerometerEventHandler", "handleRegisterAccelerometerSensorDoneCount eventMaxCount=" + i + ", needHandleWithMaxCount=" + bool);
    if (bool) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementRegisterAccelerometerSensorDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData paramMelroTraEventData) {
    handleRegisterAccelerometer();
  }
}
