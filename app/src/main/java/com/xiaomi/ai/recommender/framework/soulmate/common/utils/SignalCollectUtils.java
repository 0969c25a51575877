package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SignalCollectData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Uploads one Wi-Fi/base-station fingerprint of a place (a POI the user collected it at).
 */
public class SignalCollectUtils {

    /**
     * Sends the fingerprint as SignalCollectData JSON; the answer is "ok", or the reason it failed.
     */
    public static String uploadSignalCollectData(String traceId, String poiId, boolean autoSwitchOn,
                                                 int collectStatus, int requestSource, ClientProxy clientProxy,
                                                 double latitude, double longitude,
                                                 List<WifiConnectionEvent> wifiEvents,
                                                 List<BaseStationConnectionEvent> baseStationEvents) {
        SignalCollectData data = SignalCollectData.newBuilder()
                .setLat(latitude)
                .setLng(longitude)
                .setTimestamp(System.currentTimeMillis())
                .addAllWifiList(wifiEvents)
                .addAllBaseStationList(baseStationEvents)
                .putDebug("poi_id", String.valueOf(poiId))
                .putDebug("auto_switch_on", String.valueOf(autoSwitchOn))
                .putDebug("collect_status", String.valueOf(collectStatus))
                .putDebug("request_source", String.valueOf(requestSource))
                .build();
        try {
            byte[] body = ProtoUtils.toJson(data).getBytes(StandardCharsets.UTF_8);
            boolean ok = new SoulmateServerProxy(clientProxy).uploadData(traceId, "SIGNAL_COLLECT",
                    "uploadSignalCollectData", body, "gzip", String.valueOf(poiId)).get(10, TimeUnit.SECONDS);
            LogUtil.info("{} uploadSignalCollectData poi:{} ok:{}", traceId, poiId, ok);
            return ok ? "ok" : "upload failed";
        } catch (Exception e) {
            LogUtil.error("{} uploadSignalCollectData error", traceId, e);
            return "upload error:" + e;
        }
    }
}
