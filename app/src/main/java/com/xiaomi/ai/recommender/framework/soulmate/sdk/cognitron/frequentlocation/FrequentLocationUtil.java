/*
 * Builds location-change event messages and geofences from frequent-location info, and tests
 * whether a wifi connection event matches a location's wifi list. Each event factory wraps a
 * LocationChangeEvent in an EventMessage carrying the caller's trace id and timestamp. The fence
 * conversion copies coordinates and the given radius into a new GeoFence. The wifi checks accept
 * only WIFI_CONNECTION_EVENT messages. All methods are static and share no state, so they can be
 * called in any order.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import app.zalneza.util.ListUtils;

public class FrequentLocationUtil {
    /**
     * The four event factories differ only in action type (ENTER or LEAVE) and location (COMPANY
     * or HOME).
     */
    public static EventMessage arriveCompanyEvent(String traceId, long timestamp) {
        // The inner event is built first and then attached to the outer message; the timestamp is
        // passed through unchanged.
        LocationChangeEvent event =
                LocationChangeEvent.newBuilder()
                        .setActionType(LocationChangeEvent.ActionType.ENTER)
                        .setLocation(LocationChangeEvent.Location.COMPANY)
                        .build();
        return EventMessage.newBuilder().setTraceId(traceId).setTimestamp(timestamp).setLocationChangeEvent(event).build();
    }

    /**
     * Same steps as arriveCompanyEvent, differing only in the LEAVE action, so a change to the
     * message layout must be made in all four factories.
     */
    public static EventMessage leaveCompanyEvent(String traceId, long timestamp) {
        LocationChangeEvent event =
                LocationChangeEvent.newBuilder()
                        .setActionType(LocationChangeEvent.ActionType.LEAVE)
                        .setLocation(LocationChangeEvent.Location.COMPANY)
                        .build();
        return EventMessage.newBuilder().setTraceId(traceId).setTimestamp(timestamp).setLocationChangeEvent(event).build();
    }

    public static EventMessage arriveHomeEvent(String traceId, long timestamp) {
        LocationChangeEvent event =
                LocationChangeEvent.newBuilder()
                        .setActionType(LocationChangeEvent.ActionType.ENTER)
                        .setLocation(LocationChangeEvent.Location.HOME)
                        .build();
        return EventMessage.newBuilder().setTraceId(traceId).setTimestamp(timestamp).setLocationChangeEvent(event).build();
    }

    public static EventMessage leaveHomeEvent(String traceId, long timestamp) {
        LocationChangeEvent event =
                LocationChangeEvent.newBuilder()
                        .setActionType(LocationChangeEvent.ActionType.LEAVE)
                        .setLocation(LocationChangeEvent.Location.HOME)
                        .build();
        return EventMessage.newBuilder().setTraceId(traceId).setTimestamp(timestamp).setLocationChangeEvent(event).build();
    }

    /**
     * Only HOME and COMPANY map to a fence location; everything else becomes UNKNOWN. Poi name and
     * fence id are both the enum name, so the fence location must be non-null.
     */
    public static GeoFence frequentLocationBasicInfoToGeoFence(
            FrequentLocationBasicInfo frequentLocationBasicInfo,
            double radiusInMeters) {
        GeoFence.Location location = GeoFence.Location.UNKNOWN;
        // Compared by identity against the enum constants, so a null frequent location falls
        // through to UNKNOWN here but still fails at the toString calls below.
        if (frequentLocationBasicInfo.getFrequentLocation() == FrequentLocationBasicInfo.FrequentLocation.COMPANY) {
            location = GeoFence.Location.COMPANY;
        } else if (frequentLocationBasicInfo.getFrequentLocation() == FrequentLocationBasicInfo.FrequentLocation.HOME) {
            location = GeoFence.Location.HOME;
        }
        // Poi name and fence id get the same string, so two infos with the same frequent location
        // give fences with equal ids. The radius is copied as given, with no check on zero or
        // negative values.
        GeoFence.Builder builder = GeoFence.newBuilder()
                .setPoiName(frequentLocationBasicInfo.getFrequentLocation().toString())
                .setFenceId(frequentLocationBasicInfo.getFrequentLocation().toString())
                .setLongitude(frequentLocationBasicInfo.getLongitude())
                .setLatitude(frequentLocationBasicInfo.getLatitude())
                .setLocation(location)
                .setRadiusInMeters(radiusInMeters);
        // A new fence is built on every call; nothing is cached.
        return builder.build();
    }

    public static boolean isHomeWifiEvent(EventMessage eventMessage, FrequentLocationBasicInfo frequentLocationBasicInfo) {
        // Any other event kind is logged and answered with false.
        if (eventMessage.getEventCase() != EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            // Logged at error level on every non-wifi event, so callers passing mixed events
            // should check the event case first to keep the log quiet.
            LogUtil.error("{} not wifi event!", eventMessage.getEventCase());
            return false;
        }
        // A null info or a null or empty wifi list means no match.
        if (frequentLocationBasicInfo == null || !ListUtils.isNotEmpty(frequentLocationBasicInfo.getWifiNameList())) {
            // The negated isNotEmpty covers both a null list and an empty one.
            return false;
        }
        // SSID must match a listed name exactly.
        return frequentLocationBasicInfo.getWifiNameList().contains(eventMessage.getWifiConnectionEvent().getSsid());
    }

    public static boolean isCompanyWifiEvent(EventMessage eventMessage, FrequentLocationBasicInfo frequentLocationBasicInfo) {
        // Same check as isHomeWifiEvent; whether it means company depends only on which info the
        // caller passes.
        if (eventMessage.getEventCase() != EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            // Kept identical to isHomeWifiEvent; a change to the matching rule has to be made in
            // both methods.
            LogUtil.error("{} not wifi event!", eventMessage.getEventCase());
            return false;
        }
        if (frequentLocationBasicInfo == null || !ListUtils.isNotEmpty(frequentLocationBasicInfo.getWifiNameList())) {
            return false;
        }
        // A duplicate name in the list makes no difference; a case difference such as "Home"
        // against "home" gives false.
        return frequentLocationBasicInfo.getWifiNameList().contains(eventMessage.getWifiConnectionEvent().getSsid());
    }
}
