/*
 * Converts a base-station connection event into a BaseStationInfo builder, or returns null when
 * there is no event or no cell id.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationInfo;

import org.apache.commons.lang3.StringUtils;

public class BaseStationUtils {

    public static BaseStationInfo.Builder toBaseStationInfo(BaseStationConnectionEvent connectionEvent) {
        // Callers must null-check the result, since a missing event or an empty cell id yields
        // null rather than a builder.
        if (connectionEvent == null || !StringUtils.isNotEmpty(connectionEvent.getCellId())) {
            return null;
        }
        // seconds since the event, when the event does not carry its own value
        int hasSeen = (connectionEvent.getHasSeen() == 0) ? (int) (System.currentTimeMillis() - connectionEvent.getTimestamp()) / 1000
                : connectionEvent.getHasSeen();
        // The builder is returned unbuilt, and the signal strength is stored as its enum number.
        // When hasSeen is derived, the millisecond difference is cast to int before dividing by
        // 1000.
        return BaseStationInfo.newBuilder()
                .setCid(connectionEvent.getCellId())
                .setLevel(connectionEvent.getSignalStrength().getValue())
                .setMnc(connectionEvent.getMobileNetworkCode())
                .setMcc(connectionEvent.getMobileCountryCode())
                .setTimestamp(connectionEvent.getTimestamp())
                .setHasSeen(hasSeen)
                .setLac(connectionEvent.getLocationAreaCode());
    }
}
