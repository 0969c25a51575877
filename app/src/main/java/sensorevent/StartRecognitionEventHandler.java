package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class StartRecognitionEventHandler extends SensorEventHandler {
  /**
   * Checks the scene-recognition max count via EventCache. An allowed run enables the switch and
   * increments its done count; a refused one disables the switch.
   */
  private void handleStartSceneRecognition() {
    int i = EventCache.getInstance().getStartSceneRecognitionMaxCount();
    boolean bool = EventCache.getInstance().needHandleStartSceneRecognitionMaxCount(i);
    Logger.debug("StartRecognitionEventHandler", "handleStartSceneRecognitionDoneCount eventMaxCount=" + i + ", needHandleWithMaxCount=" + bool);
    if (bool) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementStartSceneRecognitionDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData paramMelroTraEventData) {
    handleStartSceneRecognition();
  }
}
