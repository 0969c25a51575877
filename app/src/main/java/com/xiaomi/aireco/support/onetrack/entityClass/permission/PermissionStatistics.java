/*
 * Wraps a permission status in an EntityClassPermissionState and passes it to
 * TrackEvents.trackStateEvent.
 */
package com.xiaomi.aireco.support.onetrack.entityClass.permission;

import android.text.TextUtils;

import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassInterface;

public class PermissionStatistics {

    public static void makePermissionState(String status) {
        // Null or empty statuses are dropped here, so no event is sent and the constructor's
        // null-to-empty fallback is never reached from this path.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        EntityClassInterface eventClass = new EntityClassPermissionState(status);
        TrackEvents.trackStateEvent(eventClass);
    }

    public static void makePermissionExposure(String eventName, String popupName) {

    }

    public static void makePermissionClick(String eventName, String popupName,
                                           String button, String targetPage) {

    }
}
