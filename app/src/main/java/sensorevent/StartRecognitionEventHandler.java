/*
 * Gates scene-recognition start events with a per-type budget held in EventCache. The max count is
 * read and passed back to the cache for a yes-or-no decision. On yes, FeatureSwitch is enabled and
 * the done count is incremented; on no, FeatureSwitch is disabled. The event payload is unused.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class StartRecognitionEventHandler extends SensorEventHandler {
  private void handleStartSceneRecognition() {
    int eventMaxCount = EventCache.getInstance().getStartSceneRecognitionMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleStartSceneRecognitionMaxCount(eventMaxCount);
    Logger.debug("StartRecognitionEventHandler", "handleStartSceneRecognitionDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementStartSceneRecognitionDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleStartSceneRecognition();
  }
}
