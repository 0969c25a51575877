/*
 * Learns two tables from a day's events, both keyed by cell id: how often each connected Wi-Fi was
 * seen, and recent Wi-Fi scan fingerprints. It stores them in the key-value store and later uses
 * them to turn a live Wi-Fi scan or Wi-Fi connection event into an ENTER location-change event for
 * a scan-code area. All state is static, so init must supply the store and client proxy, and
 * updateConfig the config, before any other call. learn runs handleConnectedWifiTable and then
 * handleWifiScanLib, and both add to one set of Wi-Fi ids that is saved for listening. Each
 * recognizer picks a candidate cell and then runs validate, which chains a home/company or
 * distance check, a repeat-entry gap check and a daily entry cap that incrTodayEnterCount feeds.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import tuple.Triple;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiInfo;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.PoiSearcher;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.PoiWifiScanInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.WifiManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.AtHomeLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InCompanyLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.utils.CombinedDebug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SampleUtils;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import app.zalneza.util.ListUtils;
import org.apache.commons.lang3.StringUtils;

import static com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.ActionType.ENTER;
import static com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Location.SCAN_CODE_AREA;
import static java.util.Comparator.comparingLong;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

/**
 * 扫码点位
 */
public class ScanCodeAreaRecognizer {

    /**
     * Lifetime in seconds for both learned tables: 30 × 24 × 3600 = 2,592,000 s, or 30 days. The
     * daily entry counter uses its own 86400 s instead.
     */
    private static final int TTL = 30 * 24 * 3600;
    /**
     * Key under which handleConnectedWifiTable writes the JSON list of ConnectedWifiStat and
     * loadConnectedWifiTable reads it back.
     */
    private static final String CONNECTED_WIFI_CACHE_KEY = "ConnectedWifiTable";
    public static final String WIFI_SCAN_LIB_160_CACHE_KEY = "WifiScanLib";
    /**
     * The scan library is both written by handleWifiScanLib and read by loadWifiScanLib under this
     * key.
     */
    public static final String WIFI_SCAN_LIB_170_CACHE_KEY = "WifiScanLib170";
    /**
     * Prefix only; buildTodayEnterCountKey appends the poi and the ISO form of LocalDate.now(), so
     * each calendar day reads a different counter.
     */
    public static final String TODAY_ENTER_COUNT_CACHE_KEY = "SC_TODAY_ENTER_COUNT_";
    /**
     * Read by checkLastPosition as protobuf JSON of an earlier semantic event; no method here
     * writes it.
     */
    public static final String LAST_SC_SEMANTIC_EVENT = "LAST_SC_SEMANTIC_EVENT";
    /**
     * These three fields are null until init and updateConfig run, and almost every method
     * dereferences one of them.
     */
    private static LocalKvStore localKvStore;
    private static ScanCodeConfig config;
    private static ClientProxy clientProxy;
    /**
     * TypeToken captures the full generic list type so that Gson builds elements of the right
     * class rather than generic maps.
     */
    private static Type connectedWifiListType = new TypeToken<List<ConnectedWifiStat>>() {
    }.getType();
    private static Type wifiScanLibOldType = new TypeToken<List<WifiScanList>>() {
    }.getType();
    private static Type wifiScanInfoType = new TypeToken<List<PoiWifiScanInfo>>() {
    }.getType();

    /**
     * 判断条件是否可以使用Wifi的方式来进行判断
     * 需要扫描库中有对应的经纬度点
     *
     * @param triggerEvent 触发事件
     * @return 是否可以使用Wifi的方式来进行判断
     */
    public static boolean canJudgeByWifi(EventMessage.Builder triggerEvent) {
        // Only fence ENTER events can qualify; every other action type answers false at once.
        if (triggerEvent.getFenceEventBuilder().getActionType() != FenceEvent.ActionType.ENTER) {
            return false;
        }
        // wifi未打开，使用围栏判断
        if (!triggerEvent.getWifiEnabled() && config.useFenceIfWifiClosed) {
            // Reached only when Wi-Fi is off and the config says to fall back to the fence, so the
            // caller is told not to use Wi-Fi.
            triggerEvent.putDebug("wifiCloded&byFence", "true");
            return false;
        }
        // 判断经纬度位置是否存在
        String currentPoi = triggerEvent.getFenceEventBuilder().getLocationName();
        // The fence location name is compared with the poi field, which handleConnectedWifiTable
        // fills with cell ids. The matches here only go into debug and do not affect the return
        // value.
        List<ConnectedWifiStat> connectedWifiStats = loadConnectedWifiTable().stream()
                .filter(x -> currentPoi.equals(x.getPoi()))
                .collect(toList());
        triggerEvent.putDebug("hisConnectedWifi", GsonHolder.defaultGson.toJson(connectedWifiStats));

        // The answer rests solely on whether the scan library holds at least one fingerprint whose
        // poiId equals the fence location name.
        List<PoiWifiScanInfo> wifiScanInfos = loadWifiScanLib().stream()
                .filter(lib -> currentPoi.equals(lib.getPoiId()))
                .collect(toList());
        triggerEvent.putDebug("hisWifiScanLists", wifiScanInfos.toString());
        return !wifiScanInfos.isEmpty();
    }


    /**
     * Rejects once today's count for this poi has reached maxEnterCountPerDay, unless the device
     * is whitelisted. For example, with a maximum of 3, counts 0 to 2 pass and count 3 fails.
     */
    private static boolean checkByFrequencyControl(EventMessage.Builder triggerEvent, String poi) {
        int totalEnterCount = getTodayEnterCount(poi);
        triggerEvent.putDebug("todayEnter", totalEnterCount + "");
        if (totalEnterCount >= config.maxEnterCountPerDay) {
            if (!isWhiteListUser()) {
                triggerEvent.putDebug("scReason", "reachMaxEnterCount:" + config.maxEnterCountPerDay);
                return false;
            } else {
                triggerEvent.putDebug("scWhiteListUserIngoreMaxEnterCount",
                        config.maxEnterCountPerDay + "");
            }
        }
        return true;
    }

    /**
     * A missing or empty stored value counts as 0; any other text goes through Integer.parseInt.
     */
    public static int getTodayEnterCount(String poi) {
        String countStr = localKvStore.get(buildTodayEnterCountKey(poi));
        return StringUtils.isNotEmpty(countStr) ? Integer.parseInt(countStr) : 0;
    }

    /**
     * The poi must exist in the stat map and be marked valid. After that, usingAccurateLabelFirst
     * selects either the home/company label test or the plain distance test; true means the poi
     * passes.
     */
    public static boolean checkHomeCompanyDistance(EventMessage.Builder triggerEvent, String poi,
                                                   Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        if (!scanCodeStatMap.containsKey(poi)) {
            triggerEvent.putDebug("scReason", "notInStatMap");
            return false;
        }
        ScanCodeCognitron.CellScanCodeCacheData cellScanCodeCacheData = scanCodeStatMap.get(poi);
        triggerEvent.putDebug("scCellStat", cellScanCodeCacheData.shortString());
        // An invalid cell is rejected, and its ext "reason" entry, if any, is copied into
        // scReason.
        if (!cellScanCodeCacheData.valid) {
            triggerEvent.putDebug("scReason", "notValid:" +
                    (cellScanCodeCacheData.ext != null ? cellScanCodeCacheData.ext.getOrDefault("reason", "").toString() : ""));
            return false;
        }

        // Each of the four labels may be null, and the debug lines below turn a null into the text
        // "null".
        AtHomeLabel atAccurateHomeLabel = FrequentLocationLabelProvider.loadAtAccurateHomeLabel(localKvStore);
        InCompanyLabel inAccurateCompanyLabel = FrequentLocationLabelProvider.loadInAccurateCompanyLabel(localKvStore);
        AtHomeLabel atHomeLabel = FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore);
        InCompanyLabel inCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore);

        triggerEvent.putDebug("atAccurateHome", String.valueOf(atAccurateHomeLabel != null ? atAccurateHomeLabel.getStatus() : null));
        triggerEvent.putDebug("inAccurateCompany", String.valueOf(inAccurateCompanyLabel != null ? inAccurateCompanyLabel.getStatus() : null));
        triggerEvent.putDebug("atHomeNearby", String.valueOf(atHomeLabel != null ? atHomeLabel.getStatus() : null));
        triggerEvent.putDebug("inCompanyNearby", String.valueOf(inCompanyLabel != null ? inCompanyLabel.getStatus() : null));

        // In this branch the cell distance is only logged as centerNearby; the decision depends on
        // the labels alone.
        if (config.usingAccurateLabelFirst) {
            // 判断距离
            triggerEvent.putDebug("centerNearby", String.valueOf(cellScanCodeCacheData.distance < config.wifiMinDistance));
            boolean isAtHome = false;
            // The accurate label wins when it exists and is not UNK; otherwise the coarse label
            // decides, and with no label the flag stays false. For example, accurate UNK with
            // coarse IN gives isAtHome = true.
            if (config.usingAccurateLabelFirst &&
                    (atAccurateHomeLabel != null && atAccurateHomeLabel.getStatus() != InOutStatus.UNK)) {
                isAtHome = atAccurateHomeLabel.getStatus() == InOutStatus.IN;
            } else if (atHomeLabel != null) {
                isAtHome = atHomeLabel.getStatus() == InOutStatus.IN;
            }

            // Same rule as for home: accurate company label first unless null or UNK, then the
            // coarse one.
            boolean isInCompany = false;
            if (config.usingAccurateLabelFirst &&
                    (inAccurateCompanyLabel != null && inAccurateCompanyLabel.getStatus() != InOutStatus.UNK)) {
                isInCompany = inAccurateCompanyLabel.getStatus() == InOutStatus.IN;
            } else if (inCompanyLabel != null) {
                isInCompany = inCompanyLabel.getStatus() == InOutStatus.IN;
            }

            // Being at home or in the company rejects only when ignoreSemanticInHomeCompany is
            // set, and the whitelist is not consulted on this path.
            if (config.ignoreSemanticInHomeCompany &&
                    (isAtHome || isInCompany)) {
                triggerEvent.putDebug("scReason", isAtHome ? "AtHome" : "InCompany");
                return false;
            }
        } else if (cellScanCodeCacheData.distance < config.wifiMinDistance) {
            if (!isWhiteListUser()) {
                triggerEvent.putDebug("scReason", "distance gt " + config.wifiMinDistance);
                return false;
            } else {
                triggerEvent.putDebug("scWhiteListUserIgnoreDistance", config.wifiMinDistance + "");
            }
        }
        return true;
    }


    /**
     * Blocks a second ENTER into the same place within sameSemanticEventGap seconds of the stored
     * last event. With nothing stored, the check passes.
     */
    private static boolean checkLastPosition(EventMessage.Builder triggerEvent, String poiId) {
        // 判断一次位置事件，在一定时间内，不能连续出现进入
        String eventStr = localKvStore.get(LAST_SC_SEMANTIC_EVENT);
        if (StringUtils.isEmpty(eventStr)) {
            return true;
        }
        EventMessage.Builder builder = EventMessage.newBuilder();
        try {
            // The stored text is protobuf JSON, so it is merged into a fresh builder with the
            // shared JsonFormat parser.
            ProtoUtils.getJsonFormatParser().merge(eventStr, builder);
            // Only a stored location-change ENTER is compared; any other stored event lets the new
            // one through and just notes that in debug.
            if (builder.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT
                    && builder.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER) {
                // Both timestamps are in milliseconds, so the gap is in seconds. For example, a
                // difference of 1,800,000 ms gives 1800 s, which blocks the same location id when
                // sameSemanticEventGap is 3600.
                long gap = (triggerEvent.getTimestamp() - builder.getTimestamp()) / 1000L;
                triggerEvent.putDebug("scLastGap", gap + "");
                triggerEvent.putDebug("scLastLocation", builder.getLocationChangeEvent().getLocationId());
                if (builder.getLocationChangeEvent().getLocationId().equals(poiId)
                        && gap < config.sameSemanticEventGap) {
                    // A whitelisted device bypasses the gap rule but still records the gap and the
                    // limit in debug.
                    if (isWhiteListUser()) {
                        triggerEvent.putDebug("scWhiteListUserIngoreLastGap",
                                gap + "<" + config.sameSemanticEventGap);
                        return true;
                    } else {
                        triggerEvent.putDebug("scReason", "lastActionIn:" + config.sameSemanticEventGap);
                        return false;
                    }
                }
            } else {
                triggerEvent.putDebug("scLastActionNot", "Enter");
            }
            return true;
        } catch (InvalidProtocolBufferException e) {
            // Unparsable stored JSON is logged in debug and lets the event pass instead of
            // blocking it.
            triggerEvent.putDebug("filterByLastPositionErr", e.toString());
            return true;
        }
    }

    /**
     * Since && binds tighter than ||, this reads as (device id in wifiWhiteDevices) or (device id
     * is a key of homeCompanyWhiteListMap). A null collection makes only its own half false.
     */
    public static boolean isWhiteListUser() {
        return config.wifiWhiteDevices != null && config.wifiWhiteDevices.contains(clientProxy.getDeviceInfo().getDeviceId())
                || (config.homeCompanyWhiteListMap != null && config.homeCompanyWhiteListMap.containsKey(clientProxy.getDeviceInfo().getDeviceId()));
    }

    /**
     * Both handlers add to the same needListenWifiIds set and update counters in scanCodeStatMap
     * in place. The union of ids is then saved under the "scan_code" name, and its size is logged.
     */
    public static void learn(CombinedDebug debug, List<EventMessage> todayTraffics,
                             Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        LogUtil.info("ScanCodeAreaRecognizer learn begin");
        Set<String> needListenWifiIds = new HashSet<>();
        handleConnectedWifiTable(todayTraffics, needListenWifiIds, debug, scanCodeStatMap);
        handleWifiScanLib(todayTraffics, needListenWifiIds, debug, scanCodeStatMap);
        WifiManager.saveNeedListenedWifi("scan_code", needListenWifiIds);
        debug.bothAdd("wifi_ids", needListenWifiIds.size());
        LogUtil.info("ScanCodeAreaRecognizer learn end");
    }

    /**
     * 处理连接WiFi
     *
     * @param todayTraffics     今日点位变更事件
     * @param needListenWifiIds 需要被监听的wifiId
     * @param debug             调试信息
     */
    public static void handleConnectedWifiTable(List<EventMessage> todayTraffics, Set<String> needListenWifiIds,
                                                CombinedDebug debug,
                                                Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        // Keyed by the concatenation of hash and cellId, so one Wi-Fi seen in two cells yields two
        // separate stats.
        Map<String, ConnectedWifiStat> connectedWifiTable = new HashMap<>();

        // An event counts only if it has both a connected Wi-Fi hash and a cell id; any other
        // event adds nothing.
        for (EventMessage eventMessageBuilder : todayTraffics) {
            String hash = eventMessageBuilder.getAppEvent().getConnectedWifi().getHash();
            if (StringUtils.isEmpty(hash)) {
                continue;
            }
            // 跳过缺少cellId的事件
            String cellId = eventMessageBuilder.getAppEvent().getCellInfo().getCid();
            if (StringUtils.isEmpty(cellId)) {
                continue;
            }

            // The Wi-Fi id is added to the listen set only after both checks pass.
            needListenWifiIds.add(eventMessageBuilder.getAppEvent().getConnectedWifi().getId());
            // The first event seen for a key fixes the stored name; later events only raise the
            // open counter.
            ConnectedWifiStat connectedWifiStat = connectedWifiTable.computeIfAbsent(hash + cellId,
                    k -> new ConnectedWifiStat(cellId, hash,
                            eventMessageBuilder.getAppEvent().getConnectedWifi().getName()));
            // open counts qualifying events per hash-and-cell pair. recognizeByWifiConnection
            // later uses it to choose between cells.
            connectedWifiStat.setOpen(connectedWifiStat.getOpen() + 1);
            // 统计cell上的实例数
            if (scanCodeStatMap.containsKey(cellId)) {
                // Only cells already in the stat map get counted; unknown cells are not added to
                // it.
                scanCodeStatMap.get(cellId).wifConCnt += 1;
            }
        }
        List<ConnectedWifiStat> connectedWifiStats = new ArrayList<>(connectedWifiTable.values());
        // The table is rebuilt from todayTraffics alone and written as one JSON value with the
        // 30-day TTL.
        localKvStore.set(CONNECTED_WIFI_CACHE_KEY, GsonHolder.defaultGson.toJson(connectedWifiStats), TTL);
        debug.bothAdd("connectedWifiList", connectedWifiStats);
        LogUtil.info("save " + CONNECTED_WIFI_CACHE_KEY + ", size:{}", connectedWifiStats.size());
    }


    public static void handleWifiScanLib(List<EventMessage> todayTraffics, Set<String> needListenWifiIds,
                                         CombinedDebug debug,
                                         Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        // Each qualifying event becomes one fingerprint tagged with its cell id, timestamp and
        // scan age.
        List<PoiWifiScanInfo> wifiScanInfos = new ArrayList<>();
        // 生成wifiScanList
        for (EventMessage eventMessageBuilder : todayTraffics) {
            // 跳过缺少cellId的事件
            String cellId = eventMessageBuilder.getAppEvent().getCellInfo().getCid();
            if (StringUtils.isEmpty(cellId)) {
                continue;
            }

            // Events with no scan list are skipped. For the rest, hasSeen is taken from the first
            // Wi-Fi entry and applied to the whole scan.
            if (eventMessageBuilder.getAppEvent().getWifiListCount() == 0) {
                continue;
            }

            int seen = eventMessageBuilder.getAppEvent().getWifiList(0).getHasSeen();
            // Stale scans, as judged by isValidWifiScan, are logged with their age and the
            // wifiMaxDelay limit, then dropped.
            if (!isValidWifiScan(seen, eventMessageBuilder)) {
                LogUtil.info("{} time {} wifi hasSeen:{} exceed:{}", eventMessageBuilder.getTraceId(),
                        DateUtils.toTimestampStr(eventMessageBuilder.getTimestamp()), seen, config.wifiMaxDelay);
                continue;
            }

            List<WifiScanItem> wifiScanItemList = new ArrayList<>();
            // Maps each hash to its normalized dBm; if a hash appears twice in one scan, the later
            // entry overwrites the earlier one.
            Map<String, Integer> wifiVec = new HashMap<>();
            for (WifiInfo wifiInfo : eventMessageBuilder.getAppEvent().getWifiListList()) {
                WifiScanItem wifiScanItem = new WifiScanItem();
                wifiScanItem.setHash(wifiInfo.getHash());
                wifiScanItem.setName(wifiInfo.getName());
                wifiScanItem.setDbm(PoiSearcher.normalizeDbm(wifiInfo.getDbm()));
                wifiScanItemList.add(wifiScanItem);
                wifiVec.put(wifiInfo.getHash(), wifiScanItem.getDbm());
                // Every Wi-Fi in a kept scan joins the listen set, not just the strongest ones.
                needListenWifiIds.add(wifiInfo.getId());
            }
            PoiWifiScanInfo wifiScanList = new PoiWifiScanInfo();
            wifiScanList.setPoiId(cellId);
            wifiScanList.setVec(wifiVec);
            wifiScanList.setHasSeen(seen);
            wifiScanList.setTimestamp(eventMessageBuilder.getTimestamp());
            wifiScanInfos.add(wifiScanList);
            // The per-item list is attached only in debug mode, so the stored JSON carries just
            // the hash-to-dBm vector otherwise.
            if (clientProxy.isDebugMode()) {
                wifiScanList.setList(wifiScanItemList);
            }

            // 统计cell上的实例数
            if (scanCodeStatMap.containsKey(cellId)) {
                // Known cells get their scan count raised; an unknown cell only leaves a
                // "<cell>_scancnt_err" debug mark, and its fingerprint is still kept.
                scanCodeStatMap.get(cellId).wifiScanCnt += 1;
            } else {
                debug.bothAdd(cellId + "_scancnt_err", "1");
            }
        }

        // 每个cell上，仅保留最近scanRecordPerCell个
        List<PoiWifiScanInfo> remainList = new ArrayList<>();
        // Grouped by poiId, which is the cell id here, so the cap below applies per cell.
        Map<String, List<PoiWifiScanInfo>> groupByCell = wifiScanInfos.stream().
                collect(groupingBy(PoiWifiScanInfo::getPoiId));
        groupByCell.forEach((cell, scanLists) -> {
            // Newest first, so subList keeps the most recent ones. For example, 5 scans with
            // scanRecordPerCell 3 keep the three latest.
            scanLists.sort(comparingLong(PoiWifiScanInfo::getTimestamp).reversed());
            int size = scanLists.size();
            if (size > config.scanRecordPerCell) {
                remainList.addAll(scanLists.subList(0, config.scanRecordPerCell));
            } else {
                remainList.addAll(scanLists);
            }
        });
        // The kept fingerprints are re-sorted newest first across all cells before saving.
        remainList.sort(comparingLong(PoiWifiScanInfo::getTimestamp).reversed());
        String wifiScanLibJson = GsonHolder.defaultGson.toJson(remainList);
        localKvStore.set(WIFI_SCAN_LIB_170_CACHE_KEY, wifiScanLibJson, TTL);
        // Debug shows at most getMaxDebugWifiLibNum entries, each as "cell/hasSeen/time".
        debug.bothAdd("wifiScanLib", remainList.stream().limit(config.getMaxDebugWifiLibNum())
                .map(x -> x.getPoiId() + "/" + x.getHasSeen() + "/" + DateUtils.toTimestampStr2(x.getTimestamp()))
                .collect(toList()));
        // This is the Java string length of the JSON, that is, its UTF-16 char count.
        debug.bothAdd("wifiScanLibBytes", wifiScanLibJson.length());
        debug.bothAdd("wifiScanLibSize", remainList.size());
        LogUtil.info("save WifiScanLib, size:{}, bytes:{}", remainList.size(), wifiScanLibJson.length());
    }

    /**
     * 判断wifi是否有效
     */
    public static boolean isValidWifiScan(long wifiHasSeen, EventMessage eventMessageBuilder) {
        // With Wi-Fi off, a scan is valid only if its age is within wifiMaxDelay. With Wi-Fi on,
        // the test is age within limit OR (alwaysCheckWifiScanExpire is false AND there is no
        // connected Wi-Fi id). For example, with a limit of 60, age 120, the flag off and no
        // connection give true; the same with a connection gives false.
        if (!eventMessageBuilder.getWifiEnabled()) {
            return wifiHasSeen <= config.wifiMaxDelay;
        } else {
            return wifiHasSeen <= config.wifiMaxDelay
                    || !config.alwaysCheckWifiScanExpire
                    && !StringUtils.isNotEmpty(eventMessageBuilder.getAppEvent().getConnectedWifi().getId());
        }
    }

    /**
     * Sets only the store and proxy; config must still come from updateConfig.
     */
    public static void init(String traceId, ClientProxy proxy, LocalKvStore kvStore) {
        LogUtil.info("{} init ScanCodeAreaRecognizer", traceId);
        localKvStore = kvStore;
        clientProxy = proxy;
    }

    /**
     * Replaces the whole config reference, and every later check reads the new object.
     */
    public static void updateConfig(ScanCodeConfig scanCodeConfig) {
        LogUtil.info("MetroStationRecognizer updateConfig");
        config = scanCodeConfig;
    }

    /**
     * Returns null when the feature is off, no fingerprint matches, a similarity threshold fails
     * or validate fails. Otherwise it returns a built ENTER event for the matched cell.
     */
    public static EventMessage recognizeByWifiScan(EventMessage.Builder triggerEvent,
                                                   Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        if (!config.useWifiScan) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        List<PoiWifiScanInfo> wifiScanInfos = loadWifiScanLib();
        triggerEvent.putDebug("wifiLibSize", "" + wifiScanInfos.size());
        // The result may be null; otherwise it holds the best stored fingerprint, its similarity,
        // and a count that is logged as scWifiSameCnt.
        Triple<PoiWifiScanInfo, Double, Integer> maxSimAndWifiScan = PoiSearcher.findByWifiList(
                triggerEvent.getWifiScanEvent().getWifiListList(), wifiScanInfos);
        triggerEvent.putDebug("scSearchCost", "" +  (System.currentTimeMillis() - startTime));
        if (maxSimAndWifiScan != null) {
            triggerEvent.putDebug("scWifiSim", "" + maxSimAndWifiScan.getSecond());
            triggerEvent.putDebug("scWifiSameCnt", "" + maxSimAndWifiScan.getThird());
            triggerEvent.putDebug("scWifiThreshold", "" + config.wifiSimThreshold);
            triggerEvent.putDebug("scHitWifiDim", "" + maxSimAndWifiScan.getFirst().getVec().size());
            triggerEvent.putDebug("scHitPoi", "" + maxSimAndWifiScan.getFirst().getPoiId());
            triggerEvent.putDebug("scHitWifiSeen", "" + maxSimAndWifiScan.getFirst().getHasSeen());
            triggerEvent.putDebug("scHitWifiTime", DateUtils.toTimestampStr2(maxSimAndWifiScan.getFirst().getTimestamp()));
            LogUtil.info("{} found scan record at:{} similarity:{} match:{}",
                    triggerEvent.getTraceId(),
                    DateUtils.toTimestampStr(maxSimAndWifiScan.getFirst().getTimestamp()),
                    maxSimAndWifiScan.getSecond(), maxSimAndWifiScan.getSecond() >=  config.wifiSimThreshold);
            // Two gates apply. Similarity must reach wifiSimThreshold, and when the count is at
            // most 1 it must also reach lowerDimWifiSimThreshold. For example, with 0.6 and 0.8, a
            // similarity of 0.7 passes when the count is 3 but fails when it is 1.
            if (maxSimAndWifiScan.getSecond() < config.wifiSimThreshold) {
                triggerEvent.putDebug("scReason", "lowerWifiSim");
                return null;
            }

            if (maxSimAndWifiScan.getThird() <= 1 && maxSimAndWifiScan.getSecond() < config.lowerDimWifiSimThreshold) {
                triggerEvent.putDebug("scReason", "lowerDimWifiSim");
                return null;
            }

            // Validation uses the fingerprint's poiId, which handleWifiScanLib set to a cell id.
            if (!validate(triggerEvent, maxSimAndWifiScan.getFirst().getPoiId(), scanCodeStatMap)) {
                return null;
            }

            // The new event copies the trace id, timestamp, cell info and all debug entries
            // gathered so far, and adds expId. This method itself neither increments the entry
            // count nor writes LAST_SC_SEMANTIC_EVENT.
            return EventMessage.newBuilder().setTraceId(triggerEvent.getTraceId())
                    .putAllDebug(triggerEvent.getDebugMap())
                    .setTimestamp(triggerEvent.getTimestamp())
                    .putDebug("expId", "" + config.expId)
                    .setCellInfo(triggerEvent.getCellInfo())
                    .setLocationChangeEvent(
                            LocationChangeEvent.newBuilder().setSource(LocationChangeEvent.Source.WIFI_SCAN)
                                    .setLocation(SCAN_CODE_AREA)
                                    .setActionType(ENTER)
                                    .setLocationId(maxSimAndWifiScan.getFirst().getPoiId())
                    ).build();
        }
        // Reached only when the searcher returned null.
        LogUtil.info("{} not found wifi list", triggerEvent.getTraceId());
        return null;
    }

    /**
     * A missing or empty key and malformed JSON both yield an empty list; only the parse error is
     * logged, with the JSON cropped to 50 chars.
     */
    public static List<PoiWifiScanInfo> loadWifiScanLib() {
        String cacheJson = localKvStore.get(WIFI_SCAN_LIB_170_CACHE_KEY);
        if (!StringUtils.isEmpty(cacheJson)) {
            try {
                return (List<PoiWifiScanInfo>) GsonHolder.defaultGson.fromJson(cacheJson, wifiScanInfoType);
            } catch (JsonSyntaxException e) {
                LogUtil.error("loadWifiScanLib parse json error:{}", PrintUtils.cropped(cacheJson, 50), e);
            }
        }
        return Collections.emptyList();
    }


    public static EventMessage recognizeByWifiConnection(EventMessage.Builder triggerEvent,
                                                         Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        if (!config.useWifiConnection) {
            return null;
        }

        List<ConnectedWifiStat> connectedWifiStats = loadConnectedWifiTable();
        // The raw BSSID is hashed with SampleUtils.hashString and then compared with the stored
        // hash field.
        String bssidHash = SampleUtils.hashString(triggerEvent.getWifiConnectionEvent().getBssid());
        List<ConnectedWifiStat> filteredWifis =
                connectedWifiStats.stream().filter(x -> bssidHash.equals(x.getHash())).collect(toList());
        // One hash may belong to several cells, and the stat with the largest open count wins. For
        // example, cell A with open 5 beats cell B with open 2.
        Optional<ConnectedWifiStat> matchedWifi = filteredWifis.stream()
                .max(Comparator.comparingInt(ConnectedWifiStat::getOpen));
        triggerEvent.putDebug("scRelatedWifi", filteredWifis.toString());
        if (matchedWifi.isPresent()) {
            triggerEvent.putDebug("scMatchedWifi", matchedWifi.get().toString());
            LogUtil.info("{} matchedWifi:{} ", triggerEvent.getTraceId(), matchedWifi.get());
            String poiId = matchedWifi.get().getPoi();

            // The chosen stat's poi, a cell id, goes through the same validate chain as the scan
            // path.
            if (!validate(triggerEvent, poiId, scanCodeStatMap)) {
                return null;
            }

            // Built like the scan result, except the source is WIFI_CONNECTION and the location id
            // is the matched cell.
            return EventMessage.newBuilder().setTraceId(triggerEvent.getTraceId())
                    .putAllDebug(triggerEvent.getDebugMap())
                    .setTimestamp(triggerEvent.getTimestamp())
                    .putDebug("expId", "" + config.expId)
                    .setCellInfo(triggerEvent.getCellInfo())
                    .setLocationChangeEvent(
                            LocationChangeEvent.newBuilder().setSource(LocationChangeEvent.Source.WIFI_CONNECTION)
                                    .setLocation(SCAN_CODE_AREA)
                                    .setActionType(ENTER)
                                    .setLocationId(poiId)
                    ).build();
        }
        return null;
    }

    private static boolean validate(EventMessage.Builder triggerEvent, String poi,
                                    Map<String, ScanCodeCognitron.CellScanCodeCacheData> scanCodeStatMap) {
        // The checks short-circuit in this order, so a later check adds no debug keys once an
        // earlier one fails, and scReason comes from the first failure.
        return checkHomeCompanyDistance(triggerEvent, poi, scanCodeStatMap)
                && checkLastPosition(triggerEvent, poi)
                && checkByFrequencyControl(triggerEvent, poi);
    }

    /**
     * Same fallback rules as loadWifiScanLib: an empty list when the key is missing or the JSON is
     * malformed.
     */
    public static List<ConnectedWifiStat> loadConnectedWifiTable() {
        String cacheJson = localKvStore.get(CONNECTED_WIFI_CACHE_KEY);
        if (StringUtils.isEmpty(cacheJson)) {
            return Collections.emptyList();
        }
        try {
            return (List<ConnectedWifiStat>) GsonHolder.defaultGson.fromJson(cacheJson, connectedWifiListType);
        } catch (JsonSyntaxException e) {
            LogUtil.error("loadConnectedWifiTable parse json error:{}", PrintUtils.cropped(cacheJson, 50), e);
            return Collections.emptyList();
        }
    }

    /**
     * Reads the current count, adds one, and writes it back with a one-day TTL. Since the key
     * already contains today's date, the counter also restarts on a new day.
     */
    public static void incrTodayEnterCount(String traceId, String poi) {
        int originalCount = getTodayEnterCount(poi);
        localKvStore.set(buildTodayEnterCountKey(poi), originalCount + 1 + "",
                86400L);
        LogUtil.info("{} incr:{} TodayEnterCount from {} to {}", traceId, poi, originalCount, originalCount + 1);
    }

    private static String buildTodayEnterCountKey(String poi) {
        // LocalDate.now() uses the system default time zone, so the day boundary follows the
        // device clock.
        return TODAY_ENTER_COUNT_CACHE_KEY + poi + LocalDate.now().toString();
    }

    /**
     * A null or empty input gives an empty list; otherwise each legacy entry's timestamp, list,
     * vec and poi, which goes into poiId, are copied into a new PoiWifiScanInfo.
     */
    public static List<PoiWifiScanInfo> convertLegacyWifiScan(List<WifiScanList> wifiScanListList) {
        if (ListUtils.isEmpty(wifiScanListList)) {
            return Collections.emptyList();
        }
        return wifiScanListList.stream().map(w -> {
            PoiWifiScanInfo p = new PoiWifiScanInfo();
            p.setTimestamp(w.getTimestamp());
            p.setList(w.getList());
            p.setVec(w.getVec());
            p.setList(w.getList());
            p.setPoiId(w.getPoi());
            return p;
        }).collect(toList());
    }
}
