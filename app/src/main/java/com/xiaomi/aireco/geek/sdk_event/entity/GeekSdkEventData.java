package com.xiaomi.aireco.geek.sdk_event.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * The SDK's event 120 data: one sensor or scan use, as its {@code EventType} names it.
 */
@Keep
public class GeekSdkEventData {
    public String eventName;

    @NonNull
    @Override
    public String toString() {
        return "GeekSdkEventData{" + "eventName='" + eventName + '\'' + '}';
    }
}
