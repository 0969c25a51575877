/*
 * Handles Bluetooth scan events with a count budget kept in EventCache. The cache gets its own max
 * count back and decides whether to proceed. Proceeding enables FeatureSwitch and records one more
 * done scan; refusing disables FeatureSwitch. The payload is ignored.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import sdk.eventcache.EventCache;

import geekbase.FeatureSwitch;

import app.util.Logger;

public class ScanBluetoothEventHandler extends SensorEventHandler {
  private void handleScanBluetooth() {
    int eventMaxCount = EventCache.getInstance().getScanBluetoothMaxCount();
    boolean needHandleWithMaxCount = EventCache.getInstance().needHandleScanBluetoothMaxCount(eventMaxCount);
    Logger.debug("ScanBluetoothEventHandler", "handleScanBluetoothDoneCount eventMaxCount=" + eventMaxCount + ", needHandleWithMaxCount=" + needHandleWithMaxCount);
    if (needHandleWithMaxCount) {
      FeatureSwitch.enable();
      EventCache.getInstance().incrementScanBluetoothDoneCount();
      return;
    } 
    FeatureSwitch.disable();
  }
  
  @Override
  public void handleEvent(@NonNull GeekSdkEventData eventData) {
    handleScanBluetooth();
  }
}
