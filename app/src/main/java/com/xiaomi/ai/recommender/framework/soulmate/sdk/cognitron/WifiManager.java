/*
 * Stores Wi-Fi events in a capped file, deduplicated by timestamp, through the client proxy, and
 * records which Wi-Fi names each session wants watched in the local key-value store. init must run
 * before the other methods, since it sets the proxy and store they use. addWifiEvents reloads the
 * file, appends events whose timestamps are new and rewrites the newest 500. saveNeedListenedWifi
 * keeps a per-session JSON map plus a comma-joined union of every session's names.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;

import app.zalneza.util.ListUtils;

import com.google.common.base.Joiner;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public class WifiManager {
    /**
     * Starts empty and is filled only by addWifiEvents, not from the saved file, so deduplication
     * covers only events added through this class since it was loaded.
     */
    private static Set<Long> existedTimestamps = new HashSet<>();
    private static String WifiEventFileName = "wifi_events";
    private static final int MAX_RECORD_NUM = 500;
    /**
     * 3600 * 24 * 30 = 2,592,000, thirty days counted in seconds; it is passed as the expiry to
     * both store writes.
     */
    private static final int TTL = 3600 * 24 * 30;
    private static ClientProxy clientProxy;
    private static LocalKvStore localKvStore;

    public static String NEED_LISTENED_WIFIS = "NEED_LISTENED_WIFIS";
    public static String NEED_LISTENED_WIFIS_MAP = "NEED_LISTENED_WIFIS_MAP";
    /**
     * Gson needs this captured generic type to rebuild a Map of String to Set of String from JSON.
     */
    private static Type setMapType = new TypeToken<Map<String, Set<String>>>
            () {}.getType();
    public static void addWifiEvents(List<EventMessage> eventMessages) {
        if (!ListUtils.isNotEmpty(eventMessages)) {
            return;
        }
        List<EventMessage> events = loadWifiEvents();
        for (int i = 0; i <= eventMessages.size() - 1; i++) {
            // When two events in one batch share a timestamp only the first is kept, because the
            // set is updated inside the loop.
            if (!existedTimestamps.contains(eventMessages.get(i).getTimestamp())) {
                events.add(eventMessages.get(i));
                existedTimestamps.add(eventMessages.get(i).getTimestamp());
            }
        }
        // Keep only the newest MAX_RECORD_NUM events
        if (events.size() > MAX_RECORD_NUM) {
            // For example, 480 stored plus 30 new gives 510, and subList(10, 510) keeps the newest
            // 500.
            saveWifiEvents(events.subList(events.size() - MAX_RECORD_NUM, events.size()));
        } else {
            saveWifiEvents(events);
        }
    }
    public static void init(String sessionId, ClientProxy clientProxy0, LocalKvStore
            localKvStore0){
        LogUtil.info("{} begin to init WifiManager", sessionId);
        localKvStore = localKvStore0;
        clientProxy = clientProxy0;
    }
    public static void saveNeedListenedWifi(String sessionId, Set<String> wifis) {
        String frameworkWifiString = localKvStore.get(NEED_LISTENED_WIFIS_MAP);
        Set<String> wifisMerged = new HashSet<>();
        Map<String, Set<String>> wifiMap = null;
        // A null or empty stored value starts a new map holding only this session, so the merged
        // set equals the given one.
        if (StringUtils.isEmpty(frameworkWifiString)) {
            wifisMerged.addAll(wifis);
            wifiMap = new HashMap<>();
            wifiMap.put(sessionId, wifis);
        } else {
            // Merge the wifis of all sessions stored so far
            wifiMap = GsonHolder.defaultGson.fromJson
                    (frameworkWifiString, setMapType);
            // Replaces this session's earlier set rather than merging with it. Example: stored
            // {"a":["w1"],"b":["w2"]} and session a with {w3} gives the map
            // {"a":["w3"],"b":["w2"]} and the merged set {w3, w2}.
            wifiMap.put(sessionId, wifis);
            wifiMap.values().stream().forEach(wifiSet -> wifisMerged.addAll(wifiSet));
        }
        LogUtil.info("{} save NEED_LISTENED_WIFIS merged:{} ids:{}", sessionId, wifisMerged.size(),
                wifis.size());
        // The join order follows HashSet iteration and is not fixed.
        localKvStore.set(NEED_LISTENED_WIFIS, Joiner.on(",").join(wifisMerged),
                TTL);
        localKvStore.set(NEED_LISTENED_WIFIS_MAP, GsonHolder.defaultGson.toJson(wifiMap), TTL);
    }
    private static void saveWifiEvents(List<EventMessage> events) {
        if (ListUtils.isNotEmpty(events)) {
            EventUtils.writeEvents(clientProxy, events, WifiEventFileName, Optional.of(MAX_RECORD_NUM));
        }
    }

    public static void addWifiEvent(EventMessage event) {
        WifiManager.addWifiEvents(Lists.newArrayList(new EventMessage[]{event}));
    }

    public static Set<Long> getExistedTimestamps() {
        return existedTimestamps;
    }

    public static String getWifiEventFileName() {
        return WifiEventFileName;
    }

    public static List<EventMessage> loadWifiEvents() {
        return EventUtils.readEvents(clientProxy, WifiEventFileName);
    }
}
