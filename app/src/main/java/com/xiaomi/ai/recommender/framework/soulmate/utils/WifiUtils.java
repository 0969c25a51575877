/*
 * Converts recorded Wi-Fi connection events into WifiInfo objects and trims event lists to the
 * strongest signals. toWifiInfoList maps each event through toWifiInfo and drops the nulls it
 * returns. truncate works on the raw event list.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiInfo;

import app.zalneza.util.ListUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class WifiUtils {

    public static WifiInfo toWifiInfo(WifiConnectionEvent wifiConnectionEvent) {
        // An event without a BSSID is skipped, because the BSSID serves as both the id and the
        // hash input.
        if (wifiConnectionEvent == null || StringUtils.isEmpty(wifiConnectionEvent.getBssid())) {
            return null;
        }
        int hasSeen;
        // A hasSeen of 0 is treated as unset and replaced by the elapsed time, which assumes
        // getTimestamp is in milliseconds.
        if (wifiConnectionEvent.getHasSeen() == 0) {
            // seconds since the event was recorded
            hasSeen = (int) ((System.currentTimeMillis() - wifiConnectionEvent.getTimestamp()) / 1000);
        } else {
            hasSeen = wifiConnectionEvent.getHasSeen();
        }
        return WifiInfo.newBuilder()
            .setName(wifiConnectionEvent.getSsid())
            .setId(wifiConnectionEvent.getBssid())
            .setHash(SampleUtils.hashString(wifiConnectionEvent.getBssid()))
            .setDbm(wifiConnectionEvent.getSignalStrength())
            .setLevel(wifiConnectionEvent.getSignalLevel())
            .setTimestamp(wifiConnectionEvent.getTimestamp())
            .setHasSeen(hasSeen)
            .build();
    }

    public static List<WifiInfo> toWifiInfoList(List<WifiConnectionEvent> wifiConnectionEventList) {
        // Null or empty input returns null, not an empty list. A list in which every event lacks a
        // BSSID gives an empty list.
        if (ListUtils.isEmpty(wifiConnectionEventList)) {
            return null;
        }
        return wifiConnectionEventList.stream().map(WifiUtils::toWifiInfo).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public static List<WifiConnectionEvent> truncate(List<WifiConnectionEvent> wifiInfoList, int maxWifiNum) {
        // A list shorter than the limit comes back as the same instance, in its original order. A
        // list at or above the limit is sorted by signal strength, highest first, and cut to
        // maxWifiNum.
        if (wifiInfoList == null || wifiInfoList.size() < maxWifiNum) {
            return wifiInfoList;
        }
        return wifiInfoList.stream().sorted(Comparator.comparingInt(WifiConnectionEvent::getSignalStrength).reversed())
            .limit(maxWifiNum).collect(Collectors.toList());
    }


}
