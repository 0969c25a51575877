/*
 * Records in the key-value store which cell ids each plugin wants listened to, along with the
 * union across all plugins. saveNeedListenedCids replaces the caller's set inside a JSON map keyed
 * by plugin id. It then rewrites both that map and a comma-joined union string. init must run
 * first, since saving reads the static store it sets.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import com.google.common.base.Joiner;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.text.TextUtils;

public class BaseStationManager {
    private static LocalKvStore localKvStore;

    private static ClientProxy clientProxy;

    /**
     * 2592000 s is 30 days, applied to both keys on every save.
     */
    private static final int TTL = 2592000;
    public static String NEED_LISTENED_BASE_STATIONS = "NEED_LISTENED_BASE_STATIONS";

    // 保存所有的基站信息 Map<插件名, Set<cid>>
    public static String NEED_LISTENED_BASE_STATIONS_MAP = "NEED_LISTENED_BASE_STATIONS_MAP";

    private static final int MAX_RECORD_NUM = 500;

    private static String baseStationEventFileName = "base_station_change_events";

    /**
     * Captures the generic Map<String, Set<String>> type so Gson rebuilds sets rather than raw
     * lists.
     */
    private static Type setMapType = new TypeToken<Map<String, Set<String>>>() {
    }.getType();

    private BaseStationManager() {
    }

    public static void init(String unique, ClientProxy clientProxy, LocalKvStore localKvStore) {
        LogUtil.info("{} begin to init WifiManager", unique);
        BaseStationManager.localKvStore = localKvStore;
        BaseStationManager.clientProxy = clientProxy;
    }

    /**
     * A plugin's previous set is replaced, not merged. With map {a:[1,2], b:[2,3]}, saving b={4}
     * gives map {a:[1,2], b:[4]} and union 1,2,4. The union's order follows HashSet iteration and
     * is not fixed.
     */
    public static void saveNeedListenedCids(String pluginId, Set<String> cids) {
        // 先将自己保存的 NeedListenedCids merge, 存到 localStore 的 NEED_LISTENED_BASE_STATIONS_MAP；
        // 接着将所有插件需要监听的 cids merge, 存到 localStore 的 NEED_LISTENED_BASE_STATIONS；

        String currentNeedListenedCidMapStr = localKvStore.get(NEED_LISTENED_BASE_STATIONS_MAP);
        Set<String> mergedCids = new HashSet<>();
        Map<String, Set<String>> cidsMap;
        // An empty or missing map string starts a new map holding only this plugin's ids.
        if (TextUtils.isEmpty(currentNeedListenedCidMapStr)) {
            mergedCids.addAll(cids);

            cidsMap = new HashMap<>();
            cidsMap.put(pluginId, cids);
        } else {
            cidsMap = GsonHolder.defaultGson.fromJson(currentNeedListenedCidMapStr, setMapType);
            cidsMap.put(pluginId, cids);
            cidsMap.values().stream().forEach(mergedCids::addAll);
        }

        String mergedCidsStr = Joiner.on(",").join(mergedCids);

        LogUtil.info("{} save NEED_LISTENED_BASE_STATIONS merged:{} ids:{}", pluginId , mergedCids.size(), mergedCidsStr);
        // The union is written before the map, and both writes use the same TTL.
        localKvStore.set(NEED_LISTENED_BASE_STATIONS, mergedCidsStr, TTL);
        localKvStore.set(NEED_LISTENED_BASE_STATIONS_MAP, GsonHolder.defaultGson.toJson(cidsMap), TTL);
    }

    public static String getBaseStationEventFileName() {
        return baseStationEventFileName;
    }
}
