/*
 * Learns which mobile cells belong to which subway stations, and later reports entry to a station
 * when the connected cell matches one. All state is static: init supplies the key-value store and
 * client proxy, and updateConfig supplies the thresholds, so both must run before anything else.
 * learn counts app opens per cell, marks weak or conflicting cells invalid, and stores them under
 * the 170 key. It then merges them with the server-learned and public lists under the 180 key, and
 * registers every relevant cell id for listening. subwayRecognize and canJudgeByBaseStation read
 * these caches plus the public list and hand the matching to PoiSearcher.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.BaseStationManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.PoiCellInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.PoiSearcher;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.IdUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class MetroStationRecognizer {
    /**
     * Key of the older StationCellStat list; it is read only when the 170 key holds nothing, and
     * is then converted.
     */
    public static final String CELL_STAT_160_CACHE_KEY = "StationCellStatCache";
    public static final String CELL_STAT_170_CACHE_KEY = "StationCellStatCache170";
    /**
     * Written by learn after merging, read by loadMergedPoiCellInfo.
     */
    public static final String MERGED_CELL_STAT_180_CACHE_KEY = "MergedStationCellStatCache180";
    private static final int maxRecordNum = 500;
    private static LocalKvStore localKvStore;
    private static ClientProxy clientProxy;
    private static BrivaLioConfig metroConfig;
    /**
     * Gson needs this captured generic type to deserialize a List of StationCellStat rather than a
     * list of maps.
     */
    private static Type stationStatListType = new TypeToken<List<StationCellStat>>() {
    }.getType();
    /**
     * Evaluates to 2,592,000 and is passed with every set call in this class.
     */
    private static final int TTL = 24 * 30 * 60 * 60;

    /**
     * Replaces the shared static store and proxy, so the last call wins for every caller.
     */
    public static void init(String traceId,
                            ClientProxy clientProxy,
                            LocalKvStore localKvStore) {
        LogUtil.info("{} begin to init MetroStationRecognizer", traceId);
        MetroStationRecognizer.localKvStore = localKvStore;
        MetroStationRecognizer.clientProxy = clientProxy;
    }

    /**
     * metroConfig stays null until this runs, and subwayRecognize, check, validate and
     * statByBaseStation dereference it directly.
     */
    public static void updateConfig(BrivaLioConfig config) {
        LogUtil.info("MetroStationRecognizer updateConfig");
        MetroStationRecognizer.metroConfig = config;
    }


    /**
     * Only ENTER fence events that carry a cell id qualify; a missing cid is recorded as "noCell"
     * in debug. The fence's location name is normalized with the flag true, and PoiSearcher
     * decides whether that name can be found for the event's mnc among the merged, public and
     * custom cell lists.
     */
    public static boolean canJudgeByBaseStation(EventMessage.Builder appEventBuilder) {
        if (appEventBuilder.getFenceEventBuilder().getActionType() != FenceEvent.ActionType.ENTER) {
            return false;
        }
        if (StringUtils.isEmpty(appEventBuilder.getFenceEvent().getCellInfo().getCid())) {
            appEventBuilder.putDebug("noCell", "1");
            return false;
        }
        List<PoiCellInfo> customPoiCells = loadStationCustomCellInfo();
        String poiName = BrivaLioUtils.normalizeName(appEventBuilder.getFenceEvent().getLocationName(), true);
        List<PoiCellInfo> publicPoiCells = PullDataUtils.loadPublicPoi(appEventBuilder.getTraceId(), localKvStore);
        List<PoiCellInfo> mergedPoiCells = loadMergedPoiCellInfo();
        return PoiSearcher.canFindByPoiName(appEventBuilder, poiName, appEventBuilder.getFenceEvent().getCellInfo().getMnc(), mergedPoiCells, publicPoiCells, customPoiCells);
    }

    /**
     * Returns null when base-station use is switched off, when no station matches, or when check
     * rejects the match. Otherwise it builds a fresh ENTER event from the BASE_STATION source.
     * That event copies the trace id, timestamp and debug map, including any debug that check
     * added, and adds the station, expId and hit cid.
     */
    public static EventMessage subwayRecognize(EventMessage.Builder eventLite) {
        if (!metroConfig.useBaseStation) {
            return null;
        }

        List<PoiCellInfo> publicPoiCells = PullDataUtils.loadPublicPoi(eventLite.getTraceId(), localKvStore);
        List<PoiCellInfo> customPoiCells = loadStationCustomCellInfo();
        PoiCellInfo result = PoiSearcher.findByBaseStationConnection(eventLite, loadMergedPoiCellInfo(), publicPoiCells, customPoiCells);
        if (null != result) {
            LogUtil.info("{} find matching station:{}", eventLite.getTraceId(), result.getPoiName());
            if (!check(eventLite, result)) {
                return null;
            }
            return EventMessage.newBuilder()
                    .setTraceId(eventLite.getTraceId())
                    .putAllDebug(eventLite.getDebugMap())
                    .setTimestamp(eventLite.getTimestamp())
                    .putDebug("station", BrivaLioUtils.normalizeName(result.getPoiName(), false))
                    .putDebug("expId", metroConfig.expId + "")
                    .putDebug("hitCid", result.getCid() + "")
                    .setLocationChangeEvent(
                            LocationChangeEvent.newBuilder()
                                    .setSource(LocationChangeEvent.Source.BASE_STATION)
                                    .setLocation(LocationChangeEvent.Location.SUBWAY_STATION)
                                    .setActionType(LocationChangeEvent.ActionType.ENTER)
                                    .setLocationId(result.getPoiId() + "")
                                    .setLocationName(result.getPoiName())
                    ).build();
        }
        return null;
    }

    /**
     * A connected network is detected by a non-empty BSSID, and its SSID is recorded either way;
     * it vetoes the match only when the config says to judge by Wi-Fi. A timestamp inside either
     * the morning or the night forbidden window also vetoes it.
     */
    private static boolean check(EventMessage.Builder eventLite, PoiCellInfo result) {
        WifiConnectionEvent wifiConnectionEvent = clientProxy.getWifiConnectionStatus();
        if (wifiConnectionEvent != null && StringUtils.isNotEmpty(wifiConnectionEvent.getBssid())) {
            eventLite.putDebug("connectedWifi", wifiConnectionEvent.getSsid());
            if (metroConfig.isJudgeByWifi()) {
                eventLite.putDebug("reason", "connectedWifi");
                return false;
            }
        }
        if (EventUtils.inTime(eventLite.getTimestamp(), metroConfig.getMetroMorningForbidTime())
                || EventUtils.inTime(eventLite.getTimestamp(), metroConfig.getMetroNightForbidTime())) {
            eventLite.putDebug("reason", "notInTime");
            return false;
        }
        return true;
    }

    /**
     * validate marks entries in place and returns the same list, so customPoiCells and cellStats
     * are one object. Invalid cells are therefore still saved and still added to the listened set.
     */
    public static void learn(Debug debug, List<EventMessage> appEvents, List<EventMessage> baseStationEvents) {
        LogUtil.info("MetroStationRecognizer learn begin");
        List<PoiCellInfo> cellStats = statByBaseStation(appEvents, baseStationEvents);
        List<PoiCellInfo> customPoiCells = validate(cellStats);
        debug.add("localSize", customPoiCells.size());
        debug.add("localPoiCells", cellStats.stream().limit(metroConfig.getOnetrackMaxCellCnt()).collect(Collectors.toList()));
        saveStationCellStats(customPoiCells);
        Set<String> needListenedCells = cellStats.stream()
                .map(s -> s.getCid()).collect(Collectors.toSet());
        // The public list may be null, so it is checked here; merge also skips null lists.
        List<PoiCellInfo> publicPoiCells = PullDataUtils.loadPublicPoi("learn", localKvStore);
        if (publicPoiCells != null) {
            publicPoiCells.forEach(s -> needListenedCells.add(s.getCid()));
        }
        List<PoiCellInfo> serverPoiCells = PullDataUtils.loadServerLearnedPoi("learn", localKvStore);
        serverPoiCells.forEach(s -> needListenedCells.add(s.getCid()));
        // Under the merge precedence, public entries replace server entries, which replace local
        // ones for the same mnc and station.
        List<PoiCellInfo> mergedPoiCells = merge(customPoiCells, serverPoiCells, publicPoiCells);
        localKvStore.set(MERGED_CELL_STAT_180_CACHE_KEY, GsonHolder.defaultGson.toJson(mergedPoiCells), TTL);
        debug.add("mcServerLearnTime", PullDataUtils.getMcServerLearnTime(localKvStore));
        debug.add("serverSize", serverPoiCells.size());
        debug.add("mergedSize", mergedPoiCells.size());
        BaseStationManager.saveNeedListenedCids("metro_code", needListenedCells);
        LogUtil.info("MetroStationRecognizer learn end");
    }

    /**
     * Three passes run in order, and each later pass only considers entries still valid. The first
     * pass rejects blacklisted mnc+cid keys, or cells entered often enough yet opened too rarely.
     * For example, with minCellEnter 3 and minOpen 2, a cell with 5 enters and 1 valid open is
     * rejected, while one with 2 enters and 0 opens survives because there is too little evidence
     * yet.
     */
    public static List<PoiCellInfo> validate(List<PoiCellInfo> cellStats) {
        Set<String> blackListCells = PullDataUtils.getBrivaLioBlackListCells(localKvStore);
        LogUtil.info("blackListCells:{}", blackListCells);
        cellStats.forEach(stat -> {
            if (blackListCells.contains(stat.getMnc() + stat.getCid())) {
                stat.setValid(false);
                stat.setReason("blacklist");
                LogUtil.info("in blacklist:{}", stat.getMnc() + stat.getCid());
            } else if (stat.getEnter() >= metroConfig.minCellEnter && stat.getValidOpen() < metroConfig.minOpen) {
                stat.setValid(false);
                stat.setReason("notReachOpenCount");
                LogUtil.info("{} notReachOpenCount:{}", stat.getMnc() + stat.getCid(), metroConfig.minOpen);
            }
        });
        // 每个poi最多保留maxCellPerStation个cell
        cellStats.stream().filter(PoiCellInfo::isValid).collect(Collectors.groupingBy(stat -> stat.getMnc() + stat.getPoiName()))
                .forEach((mncPoi, stats) -> {
                    // For example, with maxCellPerStation 2 and opens 7, 3, 5, the sorted list is
                    // 7, 5, 3 and the cell with 3 is marked "MostCell:2".
                    stats.sort((o1, o2) -> Integer.compare(o2.getOpen(), o1.getOpen()));
                    for (int i = metroConfig.maxCellPerStation; i < stats.size(); i++) {
                        stats.get(i).setValid(false);
                        stats.get(i).setReason("MostCell:" + metroConfig.maxCellPerStation);
                    }
                });
        // 每个cell最多一个poi
        cellStats.stream().filter(s -> s.isValid()).collect(Collectors.groupingBy(PoiCellInfo::getCid))
                .forEach((cid, stats) -> {
                    stats.sort((o1, o2) -> Integer.compare(o2.getOpen(), o1.getOpen()));
                    // Index 0 holds the highest open count and is the only one kept; the stable
                    // sort leaves ties in stream order.
                    for (int i = 1; i < stats.size(); i++) {
                        stats.get(i).setValid(false);
                        stats.get(i).setReason("Most1Station");
                    }
                });
        return cellStats;
    }

    /**
     * Sorts the caller's appEvents in place, since the open-gap check assumes ascending
     * timestamps. The variable mcc holds the network code, and the key is mnc+cid. Station name
     * and lac come from the first event for a key, while poiId is overwritten so the last event
     * wins.
     */
    public static List<PoiCellInfo> statByBaseStation(List<EventMessage> appEvents, List<EventMessage> baseStationEvents) {
        appEvents.sort(Comparator.comparingLong(EventMessage::getTimestamp));
        Map<String, PoiCellInfo> statMap = new HashMap<>();
        for (EventMessage event : appEvents) {
            BaseStationInfo baseStationInfo = event.getAppEvent().getCellInfo();
            String mcc = baseStationInfo.getMnc();
            String cid = baseStationInfo.getCid();
            if (StringUtils.isEmpty(cid) || StringUtils.isEmpty(mcc)) {
                continue;
            }
            String station = BrivaLioUtils.normalizeName(event.getAppEvent().getPoiName(), false);
            String key = mcc + cid;
            PoiCellInfo poiCell = statMap.get(key);
            if (null == poiCell) {
                poiCell = new PoiCellInfo(station, cid, mcc, baseStationInfo.getLac());
                poiCell.setSource("local");
                statMap.put(key, poiCell);
            }
            poiCell.setPoiId(event.getAppEvent().getPoiId());
            poiCell.setOpen(poiCell.getOpen() + 1);
            // The gap is measured from the last counted open, not the last event. For example,
            // with validOpenGapMs 600000 and opens at 1000, 300000 and 700000: the first counts,
            // the second (299000 later) does not, and the third (699000 later) does.
            if (0 == poiCell.getLastOpenTime() || event.getTimestamp() - poiCell.getLastOpenTime() > metroConfig.validOpenGapMs) {
                poiCell.setValidOpen(poiCell.getValidOpen() + 1);
                poiCell.setLastOpenTime(event.getTimestamp());
            } else {
                if (clientProxy.isDebugMode()) {
                    poiCell.appendExt("notValidOpen", DateUtils.toTimestampStr2(event.getTimestamp()));
                }
                LogUtil.info("{} open gap {} < {} ", event.getTraceId(), event.getTimestamp() - poiCell.getLastOpenTime(), metroConfig.validOpenGapMs);
            }
        }
        // Base-station connections only add enter counts to cells already seen in app events;
        // unknown cells are ignored.
        for (EventMessage event : baseStationEvents) {
            String mcc = event.getBaseStationConnectionEvent().getMobileNetworkCode();
            String cid = event.getBaseStationConnectionEvent().getCellId();
            if (StringUtils.isEmpty(mcc) || StringUtils.isEmpty(cid)) {
                continue;
            }
            String key = mcc + cid;
            PoiCellInfo poiCell = statMap.get(key);
            if (null != poiCell) {
                poiCell.setEnter(poiCell.getEnter() + 1);
            }
        }
        // HashMap value order is unspecified, so callers get no particular ordering.
        return new ArrayList<>(statMap.values());
    }

    /**
     * Overwrites the whole 170 entry, including invalid records and their reasons.
     */
    public static void saveStationCellStats(List<PoiCellInfo> stats) {
        localKvStore.set(CELL_STAT_170_CACHE_KEY, GsonHolder.defaultGson.toJson(stats), TTL);
    }

    /**
     * Prefers the 170 key. Otherwise it converts 160 records field by field, leaving source, enter
     * and validOpen at their defaults, and writes the result back to 170. Even an empty list
     * serializes to "[]", so later reads take the fast path until the entry expires. A warning is
     * tracked each time the fallback runs.
     */
    public static List<PoiCellInfo> loadStationCustomCellInfo() {
        String jsonValue = localKvStore.get(CELL_STAT_170_CACHE_KEY);
        if (!StringUtils.isEmpty(jsonValue)) {
            return GsonHolder.defaultGson.fromJson(jsonValue, PullDataUtils.poiCellInfoType);
        }
        jsonValue = localKvStore.get(CELL_STAT_160_CACHE_KEY);
        List<PoiCellInfo> legacyList;
        if (StringUtils.isEmpty(jsonValue)) {
            legacyList = Collections.emptyList();
        } else {
            legacyList = ((List<StationCellStat>) GsonHolder.defaultGson.fromJson(jsonValue, stationStatListType))
                    .stream().map(s -> {
                        PoiCellInfo poiCell = new PoiCellInfo();
                        poiCell.setPoiId(s.getPoiId());
                        poiCell.setPoiName(s.getStation());
                        poiCell.setLac(s.getLac());
                        poiCell.setCid(s.getCid());
                        poiCell.setMnc(s.getMnc());
                        poiCell.setOpen(s.getOpen());
                        poiCell.setReason(s.getReason());
                        poiCell.setValid(s.isValid());
                        return poiCell;
                    }).collect(Collectors.toList());
        }
        localKvStore.set(CELL_STAT_170_CACHE_KEY, GsonHolder.defaultGson.toJson(legacyList), TTL);
        LogUtil.info("load subway custom poi legacy data size: {}", legacyList.size());
        OneTrackUtils.trackGeneralError(IdUtils.randId(), "Warn", "read legacy data", "MetroStationRecognizer",
                "loadStationCustomCellInfo", "fallback");
        return legacyList;
    }

    /**
     * The empty result is Collections.emptyList, which is immutable, so callers must not add to
     * it.
     */
    public static List<PoiCellInfo> loadMergedPoiCellInfo() {
        String jsonValue = localKvStore.get(MERGED_CELL_STAT_180_CACHE_KEY);
        if (!StringUtils.isEmpty(jsonValue)) {
            return GsonHolder.defaultGson.fromJson(jsonValue, PullDataUtils.poiCellInfoType);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Each list is grouped by mnc plus station name, and a later list replaces the whole group of
     * an earlier one for the same key. For example, if custom has station A with 3 cells and
     * public has A with 1 cell, only public's single cell for A survives; null lists are skipped.
     */
    public static List<PoiCellInfo> merge(List<PoiCellInfo> customPoiCells, List<PoiCellInfo> serverPoiCells, List<PoiCellInfo> publicPoiCells) {
        List<List<PoiCellInfo>> iterList = Lists.newArrayList(customPoiCells, serverPoiCells, publicPoiCells);
        Map<String, List<PoiCellInfo>> mergedPoiMap = new HashMap<>();
        for (List<PoiCellInfo> list : iterList) {
            if (list == null) {
                continue;
            }
            list.stream().collect(Collectors.groupingBy(pcl -> pcl.getMnc() + pcl.getPoiName()))
                    .forEach((key, value) -> mergedPoiMap.put(key, value));
        }
        List<PoiCellInfo> result = mergedPoiMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
        LogUtil.info("metro code merge result:{}", mergedPoiMap.keySet());
        return result;
    }

}
