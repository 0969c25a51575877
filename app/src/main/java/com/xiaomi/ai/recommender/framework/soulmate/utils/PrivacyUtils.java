/*
 * Replaces location and network details with zeros or empty values in protobuf event messages and
 * geofences. convert copies an event into a builder and rewrites only the nested event of the
 * oneof case the message holds, then builds a new message, so the caller's message is left as it
 * was. convertGeoFences and convertGeoFence zero geofence coordinates in the same way, and
 * shortInfo renders a frequent-location address as a compact text string.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceOperationCompleteEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

public class PrivacyUtils {

    // 脱敏上传隐私策略
    public static final Set<EventMessage.EventCase> UPLOADING_EVENTS = Sets.newHashSet(
            EventMessage.EventCase.FENCE_EVENT,
            EventMessage.EventCase.APP_EVENT,
            EventMessage.EventCase.WIFI_SCAN_EVENT,
            EventMessage.EventCase.WIFI_CONNECTION_EVENT,
            EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT,
            EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT,
            EventMessage.EventCase.LOCATION_CHANGE_EVENT,
            EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT,
            EventMessage.EventCase.GEEK_EVENT,
            EventMessage.EventCase.TRAVEL_EVENT
    );

    /**
     * Works on a builder copy, and the switch branches on the oneof case, so only that one nested
     * event is rewritten and every other field passes through. Example: a FENCE_EVENT at latitude
     * 39.9 comes back identical except that latitude and longitude are 0.
     */
    public static EventMessage convert(com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage eventMessage) {
        EventMessage.Builder builder = eventMessage.toBuilder();

        EventMessage.EventCase eventCase = eventMessage.getEventCase();

        switch (eventCase) {
            case FENCE_EVENT: {
                // The nested event is an immutable message, so each branch takes a detached
                // builder, clears fields on it and sets it back on the outer builder; without the
                // setFenceEvent call the zeroing would be lost.
                FenceEvent.Builder fenceEvent = eventMessage.getFenceEvent().toBuilder();
                fenceEvent.setLatitude(0);
                fenceEvent.setLongitude(0);
                builder.setFenceEvent(fenceEvent);
                break;
            }
            case APP_EVENT: {
                AppEvent.Builder appEvent = eventMessage.getAppEvent().toBuilder();
                appEvent.setLatitude(0);
                appEvent.setLongitude(0);
                builder.setAppEvent(appEvent);
                break;
            }
            case WIFI_CONNECTION_EVENT: {
                WifiConnectionEvent.Builder wifiConnectionEvent = eventMessage.getWifiConnectionEvent().toBuilder();
                // Every numeric connection detail in this chain is set to 0 and the MAC address to
                // the empty string; WifiConnectionEvent fields not named here keep their original
                // values.
                wifiConnectionEvent.setChannel(0).
                        setFrequency(0).
                        setFrequencyType(0).
                        setSignalStrength(0).
                        setMacAddress("").
                        setSignalLevel(0).
                        setIpAddress(0).
                        setLinkSpeed(0).
                        setNetworkId(0).
                        setWifiStandard(0).
                        setMaxSupportedRxLinkSpeedMbps(0).
                        setMaxSupportedTxLinkSpeedMbps(0).
                        setSecurityType(0);
                builder.setWifiConnectionEvent(wifiConnectionEvent);
                break;
            }
            case BLUETOOTH_CONNECTION_EVENT: {
                builder.setBluetoothConnectionEvent(eventMessage.getBluetoothConnectionEvent().toBuilder());
                break;
            }
            case GEOFENCE_OPERATION_COMPLETE_EVENT: {
                GeoFenceOperationCompleteEvent.Builder geofenceOperationCompleteEvent = eventMessage.getGeofenceOperationCompleteEvent().toBuilder();
                // The builders in this list are attached to geofenceOperationCompleteEvent, so
                // setGeofence on each opSeq changes it in place; an empty sequence leaves the
                // event as it is.
                geofenceOperationCompleteEvent.getFenceOperationSeqBuilderList().forEach(opSeq -> {
                    GeoFence.Builder geofenceBuilder = opSeq.getGeofence().toBuilder();
                    geofenceBuilder.setLongitude(0);
                    geofenceBuilder.setLatitude(0);
                    opSeq.setGeofence(geofenceBuilder);
                });
                builder.setGeofenceOperationCompleteEvent(geofenceOperationCompleteEvent);
                break;
            }
            case LOCATING_EVENT: {
                // getLocatingEventBuilder edits the outer builder's own nested builder, so no set
                // call is needed afterwards.
                builder.getLocatingEventBuilder().setLongitude(0);
                builder.getLocatingEventBuilder().setLatitude(0);
            }
            default:
                // Cases without their own branch are only logged, and their content is returned
                // unchanged.
                LogUtil.info("default event case: {}", eventCase);
                break;
        }
        return builder.build();
    }

    /**
     * A null or empty input gives a new empty list rather than null; otherwise each geofence is
     * copied through convertGeoFence in the same order.
     */
    public static List<GeoFence> convertGeoFences(List<GeoFence> list) {
        if (ListUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list.stream().map(PrivacyUtils::convertGeoFence).collect(Collectors.toList());
    }

    /**
     * Returns "" for a null or empty address. Otherwise each source address becomes
     * "source-priority-coordinates", for example "X-2-<coords>", and these are joined by commas in
     * the map's value order. The coordinates come from genCoordinateString with longitude passed
     * first, and they are not zeroed here.
     */
    public static String shortInfo(FrequentLocationMultiSourceAddress frequentLocationMultiSourceAddress) {
        return frequentLocationMultiSourceAddress == null || frequentLocationMultiSourceAddress.isEmpty() ? ""
                : frequentLocationMultiSourceAddress.getSrcAddressMap().values().stream().map(frequentAddress -> {
                    String strLatLng = GeoFenceManager.genCoordinateString(frequentAddress.getGpsLng(), frequentAddress.getGpsLat());
                    return String.format("%s-%d-%s", frequentAddress.getSource(), frequentAddress.getSourcePriorityLevel(), strLatLng);
                }).collect(Collectors.joining(","));
    }

    public static GeoFence convertGeoFence(GeoFence geoFence) {
        // Returns a new geofence with only longitude and latitude set to 0; the argument itself is
        // not changed.
        return geoFence.toBuilder().setLongitude(0).setLatitude(0).build();
    }
}
