/*
 * Keeps frequent-location state in LocalKvStore and gathers location samples through ClientProxy.
 * The stored state is the last in/out EventMessage per LocationType as proto JSON, comma-joined
 * signal lists per LocationType and SignalType, the MTK fence parameters as Gson JSON, and a "1"
 * flag for the fence scheme. Each save has a load that must use the same key. The three query
 * methods page through a time range by moving the start one past the newest timestamp seen, and
 * two of them thin near-duplicate samples using the gaps and caps in MTKFenceParams. The debug
 * helpers dump recent raw samples to cards or files.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.safe;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.HistoricalLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.soulmate.common.model.BaseStationRecord;
import com.xiaomi.ai.soulmate.common.model.WifiScanRecord;

import app.util.Logger;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class FrequentLocationStorage {

    public static final String TAG = "FrequentLocationStorage";

    /**
     * Constant names become part of stored keys through the enum's default toString, as in
     * "LAST_INOUT_HOME_NEARBY" or "HOME_ACCURATE_WIFI". Renaming a constant leaves data saved
     * under the old name unreachable.
     */
    public enum LocationType {
        HOME_NEARBY,
        HOME_ACCURATE,
        COMPANY_NEARBY,
        COMPANY_ACCURATE,
        ;
    }

    public static final String LAST_INOUT_ACTION = "LAST_INOUT_";

    /**
     * Stores the message as single-line proto JSON with expiry argument 0. If printing fails, only
     * a debug line is logged and any previously stored message stays in place.
     */
    public static void saveLastInOutAction(LocalKvStore localKvStore, EventMessage eventMessage, LocationType type) {
        try {
            localKvStore.set(LAST_INOUT_ACTION + type, ProtoUtils.getJsonFormatOneLinePrinter().print(eventMessage), 0L);
        } catch (InvalidProtocolBufferException e) {
            Logger.debug(TAG, type + " saveLastInOutAction to json error:" + eventMessage);
        }
    }

    /**
     * Returns null when nothing is stored, when the stored string is empty, or when it no longer
     * parses as an EventMessage, so callers must handle null.
     */
    public static EventMessage loadLastInOutAction(LocalKvStore localKvStore, LocationType type) {
        String lastInOutEventMsg = localKvStore.get(LAST_INOUT_ACTION + type);
        if (StringUtils.isNotEmpty(lastInOutEventMsg)) {
            EventMessage.Builder builder = EventMessage.newBuilder();
            try {
                ProtoUtils.getJsonFormatParser().merge(lastInOutEventMsg, builder);
                return builder.build();
            } catch (InvalidProtocolBufferException e) {
                Logger.debug(TAG, type + " loadLastInOutAction parse json error:" + lastInOutEventMsg);
            }
        }
        return null;
    }

    public enum SignalType {
        WIFI,
        WIFI_CONNECTION,
        BASE_STATION
    }

    /**
     * 30 * 86400 = 2,592,000. Only saveLocationSignal passes it as the expiry; the other writes
     * here pass 0. The field is not final, so changing it affects later saves.
     */
    public static int TTL = 30 * 86400;

    /**
     * The key is the two enum names joined by "_", so HOME_ACCURATE with WIFI gives
     * "HOME_ACCURATE_WIFI". Items are joined with commas, so an item containing a comma loads back
     * as several items. signalStr must not be null, because the logged length is taken from the
     * joined value.
     */
    public static void saveLocationSignal(LocationType locationType, SignalType signalType, Iterable<String> signalStr,
                                          LocalKvStore localKvStore) {
        String key = locationType + "_" + signalType;
        String value = StringUtils.join(signalStr, ",");
        localKvStore.set(key, value, TTL);
        LogUtil.info("saveSignal {} {}, bytes:{}", locationType, signalType, value.length());
    }

    /**
     * Splits the stored value on commas into a fixed-size list, so "a,b" gives [a, b]. A missing
     * or empty value, which is what an empty iterable saves, gives an empty immutable list.
     * Callers cannot add to either result.
     */
    public static List<String> loadLocationSignal(LocationType locationType, SignalType signalType,
                                                  LocalKvStore localKvStore) {
        String key = locationType + "_" + signalType;
        String value = localKvStore.get(key);
        if (StringUtils.isNotEmpty(value)) {
            return Arrays.asList(value.split(","));
        }
        return Collections.emptyList();
    }

    /**
     * Stamps every record with a readable time, which changes the passed-in objects, then writes
     * the three lists as pretty JSON to three fixed file names in turn, waiting for each write.
     * Null lists skip stamping and are written as the JSON text null. Any failure is logged and
     * ends the remaining writes, so earlier files may already exist.
     */
    public static void saveToFile(ClientProxy clientProxy, List<LocatingInfo> locatingInfos,
                                  List<WifiScanRecord> wifiScanRecords, List<BaseStationRecord> baseStationRecords) {
        try {
            if (baseStationRecords != null) {
                baseStationRecords.forEach(baseStationRecord -> {
                    baseStationRecord.setTimestampStr(PrintUtils.long2timeStr(baseStationRecord.getTimestamp()));
                });
            }
            if (locatingInfos != null) {
                locatingInfos.forEach(locatingInfo -> {
                    locatingInfo.addDebug("timestamp", PrintUtils.long2timeStr(locatingInfo.getLocatingTimestamp()));
                });
            }
            if (wifiScanRecords != null) {
                wifiScanRecords.forEach(wifiScanRecord -> {
                    wifiScanRecord.setTimestampStr(PrintUtils.long2timeStr(wifiScanRecord.getTimestamp()));
                });
            }
            String dbSystemLocatingFileName = "db_system_locating.json";
            clientProxy.writeFile(GsonHolder.prettyGson.toJson(locatingInfos), dbSystemLocatingFileName).get();
            String dbWifiScanFileName = "db_wifi_scan.json";
            clientProxy.writeFile(GsonHolder.prettyGson.toJson(wifiScanRecords), dbWifiScanFileName).get();
            String dbBaseStationSampleFileName = "db_base_station_sample.json";
            clientProxy.writeFile(GsonHolder.prettyGson.toJson(baseStationRecords), dbBaseStationSampleFileName).get();
        } catch (Throwable e) {
            LogUtil.error("debug user save db To File error:", e);
        }
    }

    /**
     * Builds up to four debug cards from a single query per source, each called with 0 and 100 and
     * never paged. With start = end − 1,800,000 ms, the locating and base-station queries begin
     * one hour before end, and the wifi query begins half an hour before. A source whose query
     * returns null gets no card. Historical locations get a readable timestamp added in place.
     */
    public static List<DebugInfoCard> buildDbDebugCad(final ClientProxy clientProxy) {
        long end = System.currentTimeMillis();
        long start = end - 1800 * 1000L;
        List<DebugInfoCard> debugCards = new ArrayList<>();
        List<LocatingInfo> llLocatingInfos = clientProxy.querySystemLocatingByTime(start - 1800 * 1000, end, 0, 100);
        if (llLocatingInfos != null) {
            DebugInfoCard locatingDebugCard = new DebugInfoCard();
            locatingDebugCard.setDetail(llLocatingInfos.stream().map(v -> PrintUtils.long2timeStr(v.getLocatingTimestamp()) + "\t" + GsonHolder.defaultGson.toJson(v)).collect(Collectors.joining("\n")));
            locatingDebugCard.setTitle("SystemLocating[DB] " + llLocatingInfos.size());
            debugCards.add(locatingDebugCard);
        }
        List<BaseStationRecord> baseStationRecords = clientProxy.queryBaseStationSamplingsByTime(start - 1800 * 1000, end, 0, 100);
        if (baseStationRecords != null) {
            DebugInfoCard locatingDebugCard = new DebugInfoCard();
            locatingDebugCard.setDetail(baseStationRecords.stream().map(v -> PrintUtils.long2timeStr(v.getTimestamp()) + "\t" + GsonHolder.defaultGson.toJson(v)).collect(Collectors.joining("\n")));
            locatingDebugCard.setTitle("BaseStationSampling[DB] " + baseStationRecords.size());
            debugCards.add(locatingDebugCard);
        }
        List<WifiScanRecord> wifiScanEvents = clientProxy.queryWifiScanEventByTime(start, end, 0, 100);
        if (wifiScanEvents != null) {
            DebugInfoCard locatingDebugCard = new DebugInfoCard();
            locatingDebugCard.setDetail(wifiScanEvents.stream().map(v -> PrintUtils.long2timeStr(v.getTimestamp()) + "\t" + GsonHolder.defaultGson.toJson(v)).collect(Collectors.joining("\n")));
            locatingDebugCard.setTitle("WifiScan[DB] " + wifiScanEvents.size());
            debugCards.add(locatingDebugCard);
        }
        HistoricalLocatingResult historicalLocatingResult = clientProxy.getHistoricalLocatingResult();
        if (historicalLocatingResult != null && historicalLocatingResult.getLocations() != null) {
            historicalLocatingResult.getLocations().forEach(locatingInfo -> {
                locatingInfo.addDebug("timestamp", PrintUtils.long2timeStr(locatingInfo.getLocatingTimestamp()));
            });
            DebugInfoCard locatingDebugCard = new DebugInfoCard();
            locatingDebugCard.setDetail(GsonHolder.prettyGson.toJson(historicalLocatingResult.getLocations()));
            locatingDebugCard.setTitle("getHistoricalLocatingResult " + historicalLocatingResult.getLocations().size());
            debugCards.add(locatingDebugCard);
        }
        LogUtil.info("buildDbDebugCad:{}", debugCards.size());
        return debugCards;
    }


    public static final String MTK_FENCE_PARAMS = "MTK_FENCE_PARAMS";

    public static void saveMTKFenceParams(LocalKvStore localKvStore, FrequentLocationApolloConfig.MTKFenceParams mtkFenceParams) {
        LogUtil.infoEncryptStr(new int[]{0}, "saveMTKFenceParams:{}", new Object[]{GsonHolder.defaultGson.toJson(mtkFenceParams)});
        localKvStore.set(MTK_FENCE_PARAMS, GsonHolder.defaultGson.toJson(mtkFenceParams), 0L);
    }

    /**
     * With nothing stored, returns a default-constructed MTKFenceParams rather than null. A
     * malformed stored string is not caught here, so Gson's parse exception reaches the caller.
     */
    public static FrequentLocationApolloConfig.MTKFenceParams loadMTKFenceParams(LocalKvStore localKvStore) {
        String mtkFenceParamsStr = localKvStore.get(MTK_FENCE_PARAMS);
        if (StringUtils.isNotEmpty(mtkFenceParamsStr)) {
            return GsonHolder.defaultGson.fromJson(mtkFenceParamsStr, FrequentLocationApolloConfig.MTKFenceParams.class);
        }
        LogUtil.info("loadMTKFenceParams null, using default");
        return new FrequentLocationApolloConfig.MTKFenceParams();
    }

    public static final String USE_MTK_FENCE = "USING_MTK_FENCE";


    /**
     * 记忆上一次使用的是否是mtk 栅栏方案
     */
    public static boolean useMTKFence(LocalKvStore localKvStore) {
        // True only for the exact string "1". saveUseMTKFence with 1 stores "1"; 0, any other int,
        // or no stored value reads as false.
        return "1".equals(localKvStore.get(USE_MTK_FENCE));
    }

    public static void saveUseMTKFence(LocalKvStore localKvStore, int using) {
        localKvStore.set(USE_MTK_FENCE, using + "", 0L);
    }

    /**
     * Collects every base-station sample from start to end without dropping any. It stops on an
     * empty batch, after 502 batches, or on any Throwable, including a null batch failing at
     * size() in the log line. The samples gathered so far are returned either way.
     */
    public static List<BaseStationRecord> queryBaseStationSamplingsByTime(ClientProxy clientProxy, long start, long end, Debug debug) {
        List<BaseStationRecord> events = new ArrayList<>(1000);
        int page = 0;
        while (true) {
            try {
                // Every call passes 0 and 100; paging comes only from the moving start, not from
                // page.
                List<BaseStationRecord> newEvents = clientProxy.queryBaseStationSamplingsByTime(start, end, 0, 100);
                Logger.warn(TAG, String.format("queryBaseStationSamplingsByTime:%s from:%s to:%d got:%s", page, start, end, newEvents.size()));
                if (!ListUtils.isNotEmpty(newEvents)) {
                    break;
                }
                // 按时间戳排序
                newEvents.sort(Comparator.comparingLong(BaseStationRecord::getTimestamp));
                events.addAll(newEvents);
                // Each batch is sorted first, so this moves the window past all of it and the
                // result stays in ascending time order across batches.
                start = newEvents.get(newEvents.size() - 1).getTimestamp() + 1;

                if (++page > 501) {
                    Logger.debug(TAG, String.format("queryBaseStationSamplingsByTime: page %s too large", page));
                    break;
                }
            } catch (Throwable e) {
                debug.add("queryBaseStationSamplingErr", e.toString());
                LogUtil.error("queryBaseStationSamplingsByTime error", e);
                break;
            }
        }
        debug.add("finalCellSampleCnt", events.size());
        LogUtil.info("queryBaseStationSamplingsByTime total size:{}", events.size());
        return events;
    }


    /**
     * Pages like the base-station query but thins the samples. skipLocation counts raw samples
     * before thinning. Only Exception is caught, so an Error propagates. After an exception the
     * samples kept so far are still returned, but the raw and final counts are not added to debug.
     */
    public static List<LocatingInfo> querySystemLocatingByTime(ClientProxy clientProxy, long start, long end, Debug debug,
                                                               FrequentLocationApolloConfig.MTKFenceParams mtkFenceParams) {
        int skipLocation = 0;
        List<LocatingInfo> events = new ArrayList<>(1000);
        int page = 0;
        LocatingInfo pre = null;
        try {
            while (true) {
                List<LocatingInfo> newEvents = clientProxy.querySystemLocatingByTime(start, end, 0, 100);
                Logger.warn(TAG, String.format("querySystemLocatingByTime:%s from:%s to:%s", page, start, end, newEvents == null ? 0 : newEvents.size()));
                if (!ListUtils.isNotEmpty(newEvents)) {
                    break;
                }
                // 按照时间戳排序
                skipLocation += newEvents.size();
                newEvents.sort(Comparator.comparingLong(LocatingInfo::getLocatingTimestamp));
                start = newEvents.get(newEvents.size() - 1).getLocatingTimestamp() + 1;

                // pre restarts at each batch's first sample, which is kept without any check, so
                // gaps are never measured across batch boundaries.
                pre = newEvents.get(0);
                events.add(pre);
                for (int i = 1; i < newEvents.size(); i++) {
                    long off = newEvents.get(i).getLocatingTimestamp() - pre.getLocatingTimestamp();
                    // 小于minGap
                    if (off < mtkFenceParams.getMinLocatingGap()) {
                        continue;
                    }
                    //相同位置 间隔太短(不满足sameLocGap继续过滤)
                    if (off < mtkFenceParams.getMinSameLocatingGap() && LocationCluster.getDistance(
                            newEvents.get(i).getLongitude(), newEvents.get(i).getLatitude(),
                            pre.getLongitude(), pre.getLatitude()
                    ) < 50) {
                        continue;
                    }

                    // 数量太多 只保留最近的一部分
                    if (events.size() > mtkFenceParams.getMaxSystemLocatingCount()) {
                        debug.add("systemLocatingCntExceed", mtkFenceParams.getMaxSystemLocatingCount());
                        Logger.debug(TAG, String.format("%s querySystemLocatingByTime: %s exceed maxSystemLocatingCount:%s",
                                page, events.size(), mtkFenceParams.getMaxSystemLocatingCount()));
                        List<LocatingInfo> newPart = events.subList(
                                events.size() - (int) (mtkFenceParams.getMaxSystemLocatingCount() * 0.9), events.size());
                        events = new ArrayList<>(newPart);
                    }
                    pre = newEvents.get(i);
                    events.add(pre);
                }
                page++;
                // page counts processed batches, so at most 502 batches are read.
                if (page > 501) {
                    Logger.debug(TAG, String.format("querySystemLocatingByTime: page %s too large", page));
                    break;
                }
            }
            debug.add("rawSystemLocatingCnt", skipLocation).add("finalSystemLocatingCnt", events.size());
        } catch (Exception e) {
            LogUtil.error("querySystemLocatingByTime error", e);
            debug.add("querySystemLocatingErr", e.toString());
        }
        LogUtil.info("querySystemLocatingByTime total size:{} rawCnt:{}", events.size(), skipLocation);
        return events;
    }


    /**
     * Similarity is the number of ids both records share divided by the number of distinct ids
     * across both records; above 0.8 counts as the same. E.g. 9 networks against 1 different
     * network share none, which is not the same.
     */
    public static boolean isSame(WifiScanRecord event, WifiScanRecord pre) {
        // getIds is called twice on each record, so it must return a fresh stream on every call.
        long cnt1 = event.getIds().distinct().count();
        long cnt2 = pre.getIds().distinct().count();

        long join = Stream.concat(event.getIds(), pre.getIds()).distinct().count();
        // Shared ids come from cnt1 + cnt2 − join. For {a,b,c,d,e} against {a,b,c,d,e,f}, 5 + 6 −
        // 6 = 5 shared and 5/6 ≈ 0.83, so they are the same; {a,b,c} against {a,b,d} gives 2/4 =
        // 0.5, which is not. Two empty records give 0/0.0 = NaN, which compares false.
        return (cnt1 + cnt2 - join) / (double) join > 0.8;
    }


    /**
     * Pages and thins wifi scans the way querySystemLocatingByTime thins locations, using
     * minWifiScanGap, sameWifiScanGap and maxWifiScanCount, with isSame in place of the distance
     * test. rawSampleCnt counts scans before thinning. Throwable is caught, so a failure of any
     * kind ends paging and keeps what was gathered.
     */
    public static List<WifiScanRecord> queryWifiScanEventByTime(ClientProxy clientProxy, long start, long end, Debug debug,
                                                                FrequentLocationApolloConfig.MTKFenceParams mtkFenceParams) {
        List<WifiScanRecord> events = new ArrayList<>(1000);
        int page = 0;
        WifiScanRecord pre = null;
        int rawSampleCnt = 0;
        try {
            while (true) {
                List<WifiScanRecord> newEvents = clientProxy.queryWifiScanEventByTime(start, end, 0, 100);
                Logger.warn(TAG, String.format("queryWifiScanEventByTime:%s from:%s to:%s", page, start, end, newEvents == null ? 0 : newEvents.size()));
                if (!ListUtils.isNotEmpty(newEvents)) {
                    break;
                }
                rawSampleCnt += newEvents.size();
                // 按时间戳排序
                newEvents.sort(Comparator.comparingLong(WifiScanRecord::getTimestamp));
                start = newEvents.get(newEvents.size() - 1).getTimestamp() + 1;

                pre = newEvents.get(0);
                events.add(pre);
                for (int i = 1; i < newEvents.size(); i++) {
                    // 间隔必须不小于minWifiScanGap
                    if (newEvents.get(i).getTimestamp() - pre.getTimestamp() < mtkFenceParams.getMinWifiScanGap()) {
                        Logger.info(TAG, String.format("queryWifiScanEventByTime skip:%s pre:%s",
                                newEvents.get(i).getTimestamp(), newEvents.get(i).getTimestamp() - pre.getTimestamp()));
                        continue;
                    }
                    // 间隔小于sameWifiScanGap 并且 内容太相似
                    if (newEvents.get(i).getTimestamp() - pre.getTimestamp() < mtkFenceParams.getSameWifiScanGap() &&
                            isSame(newEvents.get(i), pre)) {
                        Logger.info(TAG, String.format("queryWifiScanEventByTime skip:%s pre:%s",
                                newEvents.get(i).getTimestamp(), newEvents.get(i).getTimestamp() - pre.getTimestamp()));
                        continue;
                    }
                    // 事件放太多，只保留最近的一部分
                    if (events.size() > mtkFenceParams.getMaxWifiScanCount()) {
                        debug.add("wifiScanCntExceed", mtkFenceParams.getMaxWifiScanCount());
                        Logger.debug(TAG, String.format("%s queryWifiScanEventByTime: %s exceed maxWifiScanCount:%s",
                                page, events.size(), mtkFenceParams.getMaxWifiScanCount()));
                        List<WifiScanRecord> newPart = events.subList(
                                events.size() - (int) (mtkFenceParams.getMaxWifiScanCount() * 0.9), events.size());
                        events = new ArrayList<>(newPart);
                    }
                    pre = newEvents.get(i);
                    events.add(pre);
                }
                page++;
                if (page > 501) {
                    Logger.debug(TAG, String.format("queryWifiScanEventByTime: page %s too large", page));
                    break;
                }
            }
            // These counts reach debug only when paging ends without a throw.
            debug.add("rawWifiScanCnt", rawSampleCnt).add("finalWifiScanCnt", events.size());
        } catch (Throwable e) {
            LogUtil.error("queryWifiScanEventByTime error", e);
            debug.add("queryWifiScanEventErr", e.toString());
        }
        LogUtil.info("queryWifiScanEventByTime total size:{} rawWifiScanCnt:{}", events.size(), rawSampleCnt);
        return events;
    }
}
