/*
 * Decides Wi-Fi scan events using EventCache. The handler fetches the max count, asks whether
 * handling is still allowed, and logs both values. It then either enables FeatureSwitch and bumps
 * the Wi-Fi done count, or disables FeatureSwitch.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class ScanWifiEventHandler extends SensorEventHandler {
  private void handleScanWifi() {
    int eventMaxCount = EventCache.getInstance().getScanWifiMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleScanWifiMaxCount(eventMaxCount);
    Logger.debug("ScanWifiEventHandler", "handleScanWifiDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementScanWifiDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleScanWifi();
  }
}
