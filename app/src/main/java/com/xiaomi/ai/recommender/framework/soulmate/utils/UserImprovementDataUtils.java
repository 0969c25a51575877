package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Uploads of the user improvement program (only called while the user has the location switch
 * on): the host's system locatings, base station samplings and Wi-Fi scans recorded since the last
 * upload, at most one day of them. The time of the last upload of each kind is kept in the
 * LocalKvStore; it advances only when the server accepted the upload.
 */
public class UserImprovementDataUtils {

    private static final long MAX_WINDOW_MS = 86400L * 1000;
    private static final int MAX_ROWS = 1000;

    public static boolean uploadSystemLocationData(String requestId, LocalKvStore kvStore, ClientProxy clientProxy) {
        return upload(requestId, kvStore, clientProxy, "system_location",
                (from, to) -> clientProxy.querySystemLocatingByTime(from, to, 0, MAX_ROWS));
    }

    public static boolean uploadBaseStationRecords(String requestId, LocalKvStore kvStore, ClientProxy clientProxy) {
        return upload(requestId, kvStore, clientProxy, "base_station",
                (from, to) -> clientProxy.queryBaseStationSamplingsByTime(from, to, 0, MAX_ROWS));
    }

    public static boolean uploadWifiScan(String requestId, LocalKvStore kvStore, ClientProxy clientProxy) {
        return upload(requestId, kvStore, clientProxy, "wifi_scan",
                (from, to) -> clientProxy.queryWifiScanEventByTime(from, to, 0, MAX_ROWS));
    }

    private interface RangeQuery {
        List<?> query(long from, long to);
    }

    private static boolean upload(String requestId, LocalKvStore kvStore, ClientProxy clientProxy,
                                  String subTask, RangeQuery query) {
        String lastKey = "user_improvement_last_upload_" + subTask;
        long now = System.currentTimeMillis();
        String last = kvStore.get(lastKey);
        long from = StringUtils.isNumeric(last) ? Math.max(Long.parseLong(last), now - MAX_WINDOW_MS)
                : now - MAX_WINDOW_MS;
        try {
            List<?> rows = query.query(from, now);
            if (rows == null || rows.isEmpty()) {
                LogUtil.info("{} user improvement {}: nothing to upload", requestId, subTask);
                return true;
            }
            byte[] data = GsonHolder.defaultGson.toJson(rows).getBytes(StandardCharsets.UTF_8);
            boolean ok = new SoulmateServerProxy(clientProxy).uploadData(requestId, "USER_IMPROVEMENT",
                    "uploadUserImprovementData", data, "gzip", subTask).get(10, TimeUnit.SECONDS);
            if (ok) {
                kvStore.set(lastKey, String.valueOf(now), 0L);
            }
            LogUtil.info("{} user improvement {}: rows:{} ok:{}", requestId, subTask, rows.size(), ok);
            return ok;
        } catch (Exception e) {
            LogUtil.error("{} user improvement {} upload error", requestId, subTask, e);
            return false;
        }
    }
}
