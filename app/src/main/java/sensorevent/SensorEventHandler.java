/*
 * Base type for handlers that each react to one GeekSdkEventData delivery.
 */
package sensorevent;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

public abstract class SensorEventHandler {
  public abstract void handleEvent(@NonNull GeekSdkEventData eventData);
}
