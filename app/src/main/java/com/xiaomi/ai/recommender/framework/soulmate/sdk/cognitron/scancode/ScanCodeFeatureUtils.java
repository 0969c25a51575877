/*
 * Starts building features for one fence event by checking whether any later app event falls
 * within x seconds after it.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;

import java.util.List;

public class ScanCodeFeatureUtils {
    public static void buildRawFeature(EventMessage event, List<EventMessage> appEventsBefore,
            List<EventMessage> appEventsAfter, List<EventMessage> geofenceEventsIn, int x, GeoFence lastGeofenceOut,
            GeoFence currGeofenceIn) {

        // x is in seconds and is scaled to milliseconds, and the window is (currTs, currTs +
        // x*1000], so an event at exactly currTs does not count. For example, currTs 1,000,000 and
        // x 60 match events from 1,000,001 to 1,060,000.
        long currTs = event.getTimestamp();
        String cur_cell_id = event.getFenceEvent().getFenceId();

        // 在 cell_id 中的时间内，是否有点击、启动支付宝、启动微信
        boolean withClick = appEventsAfter.stream()
                .anyMatch(
                        i -> i.getTimestamp() > currTs && i.getTimestamp() <= currTs + x * 1000);
    }
}
