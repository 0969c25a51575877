package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

import java.util.List;

public class DriveStatusUtils {

  private static final int LAST_SECONDS = 3;
  // Maximum interval between the car bluetooth disconnecting and the walking record: one hour.
  private static final long MAX_INTERVAL_BETWEEN_BLUETOOTH_AND_WALKING_IN_MS = 1000L * 60 * 60;
  private static final int MINIMUM_STEPS_IN_LAST_SECONDS = 2;

  public static boolean isAutoBluetoothDisconnect(EventMessage eventMessage) {
    if (eventMessage.getEventCase() != EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
      return false;
    }
    BluetoothConnectionEvent bluetoothConnectionEvent =
        eventMessage.getBluetoothConnectionEvent();
    // The type is upper-cased before lookup, so CAR_BLUETOOTH_TYPES must hold upper-case names.
    // Any action other than DISCONNECT returns false.
    return (bluetoothConnectionEvent.getActionType() ==
        BluetoothConnectionEvent.ActionType.DISCONNECT) &&
        TravelCognition.CAR_BLUETOOTH_TYPES.contains(bluetoothConnectionEvent.getBluetoothType()
            .toUpperCase());
  }

  /**
  * Counts the walking step records sent in the last @LAST_SECONDS seconds. If there are more
  * than @MINIMUM_STEPS_IN_LAST_SECONDS of them, we regard the user as running or walking.
  */
  public static boolean isWalking(List<Long> walkingStepsQueue) {

    // Counts timestamps in ms that are strictly newer than now minus 3000 ms. Older entries stay
    // in the list and are just skipped.
    int walkingQueueSize = walkingStepsQueue
        .stream()
        .filter(i -> i > System.currentTimeMillis() - 1000 * LAST_SECONDS)
        .mapToInt(i -> 1)
        .sum();
    // More than 2 means at least 3 recent steps.
    return walkingQueueSize > MINIMUM_STEPS_IN_LAST_SECONDS;
  }

  /**
  * Judge if getting off car or not by:
  * 1. Disconnect bluetooth.
  * 2. Suddenly find the user is walking.
  */
  public static boolean isGettingOffCar(long bluetoothDisconnectionTimeInMs,
      long walkingRecordTimeInMs) {

    // Equal times give false, and a gap of exactly one hour is already too long.
    return bluetoothDisconnectionTimeInMs < walkingRecordTimeInMs &&
        walkingRecordTimeInMs - bluetoothDisconnectionTimeInMs <
            MAX_INTERVAL_BETWEEN_BLUETOOTH_AND_WALKING_IN_MS;
  }
}
