/*
 * Builds the feature maps that a scoring model reads. collectMsgScoreSamples assembles a
 * BatchSamples from three kinds of map: context (clock fields, sensors, home and company labels),
 * user (recent app usage, widget clicks from the last two hours, stored history) and one item map
 * per message (topic parts, today's widget stats, stored history). collectScanCodeFeature instead
 * fills a PredictContext's feature map from a geofence event, and sendOneTrack reports that
 * context. The outer collectors catch exceptions and record them in Debug, so a map can come back
 * partly filled instead of failing the whole request.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.lunar.Pair2;
import tuple.Triple;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.soulmate.common.BatchSamples;
import com.xiaomi.ai.soulmate.common.HistFeaturesData;
import com.xiaomi.ai.soulmate.common.HistItemData;
import com.xiaomi.ai.soulmate.common.model.PredictContext;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import com.google.common.hash.Hashing;
import com.google.common.hash.HashFunction;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

public class SampleUtils {

    /**
     * 3,600,000 ms; it is multiplied as an int for the 2-hour and 4-hour windows (7,200,000 and
     * 14,400,000, both within int range) and for the 3 am cutoff.
     */
    private static final int AN_HOUR_IN_MILLIS = 3600 * 1000;

    /**
     * The same key is written with the literal "CLKED_TODAY" in collectItemRecentStatsData, so
     * every branch there fills one feature.
     */
    private static final String KEY_CLKED_TODAY = "CLKED_TODAY";

    /**
     * Guava 32-bit Murmur3 with a fixed seed, so the same input string always gives the same
     * digest across calls and runs.
     */
    private static final HashFunction HASH_FUNCTION = Hashing.murmur3_32(13);

    /**
     * Runs sensor, clock and home/company label collection in that order, all writing into
     * contextMap. An exception in any step skips the remaining steps, including OFFSET, and is
     * only logged and recorded under collectContextDataErr. The label step gets the wall clock
     * rather than curTime, but collectHomeCompanyLabel does not use that argument.
     */
    public static void collectContextData(String traceId, Map<String, Object> contextMap, Debug debug, ClientProxy proxy, long curTime) {
        try {
            // 1. 用户传感器数据
            collectSensorData(traceId, contextMap, debug, proxy);
            // 2. 用户当前时间数据
            collectCurTimeData(traceId, contextMap, debug, proxy, curTime);
            // 3. 用户的家和公司
            collectHomeCompanyLabel(traceId, System.currentTimeMillis(), contextMap, debug);
            // Put last, so it is present only when all three steps finished without throwing.
            contextMap.put("OFFSET", "100");
        } catch (Exception e) {
            LogUtil.error("{} collectContextData error!" , traceId, e);
            debug.add("collectContextDataErr", e.toString());
        }
    }

    /**
     * Splits curTime into calendar fields via DateUtils.getCalendar. DAY_OF_WEEK follows
     * java.util.Calendar, where 1 is Sunday and 7 is Saturday. MIN_FROM_BEGIN is minutes since
     * midnight, from 0 to 1439; for example 14:35 gives 14*60+35 = 875.
     */
    public static void collectCurTimeData(String traceId, Map<String, Object> contextMap, Debug debug, ClientProxy proxy, long curTime) {
        Calendar calendar = DateUtils.getCalendar(curTime);
        contextMap.put("DAY_OF_W", calendar.get(Calendar.DAY_OF_WEEK));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        contextMap.put("HOUR_OF_D", hourOfDay);
        int minute = calendar.get(Calendar.MINUTE);
        contextMap.put("MINUTE", minute);
        contextMap.put("DAY_OF_M", calendar.get(Calendar.DAY_OF_MONTH));
        contextMap.put("WEEK_OF_M", calendar.get(Calendar.WEEK_OF_MONTH));
        contextMap.put("DAY_OF_Y", calendar.get(Calendar.DAY_OF_YEAR));
        contextMap.put("MIN_FROM_BEGIN", hourOfDay * 60 + minute);
    }

    /**
     * Derives fence features from the fence event's coordinates: distance and minutes to the
     * latest locating fix, distance to the home and company fences when those exist, registration
     * age, and distance to the fence's center and edge. Distances are cast to int, which truncates
     * them, and minute values use integer division.
     */
    public static void collectFenceFeatureData(EventMessage.Builder event, Map<String, Object> featureMap, Debug debug) {
        // 围栏和上次用户操作点距离，时间间隔
        LocatingInfo lastLocatingInfo = LocatingManager.updateAndGetLatestLocating(event.getTraceId());
        if (lastLocatingInfo != null) {
            int disWithLast = (int) LocationCluster.getDistance(lastLocatingInfo.getLongitude(),
                    lastLocatingInfo.getLatitude(),
                    event.getFenceEvent().getLongitude(),
                    event.getFenceEvent().getLatitude());
            // Integer minutes, truncated: 150,000 ms gives 2. The value is negative when the fix
            // is newer than the event.
            long minInterval = (event.getTimestamp() - lastLocatingInfo.getLocatingTimestamp()) / (60 * 1000);
            featureMap.put("LAT_LOC_DIS", disWithLast);
            featureMap.put("LAT_LOC_MIN", minInterval);
        }

        // 围栏和家 或者 公司的距离
        GeoFence homeFence = GeoFenceManager.getHomeGeoFence();
        GeoFence companyFence = GeoFenceManager.getCompanyGeoFence();
        if (null != homeFence) {
            int disWithHome = (int) LocationCluster.getDistance(homeFence.getLongitude(),
                    homeFence.getLatitude(),
                    event.getFenceEvent().getLongitude(),
                    event.getFenceEvent().getLatitude());
            featureMap.put("HOM_DIS", disWithHome);
        }
        if (null != companyFence) {
            int disWithCompany = (int) LocationCluster.getDistance(companyFence.getLongitude(),
                    companyFence.getLatitude(),
                    event.getFenceEvent().getLongitude(),
                    event.getFenceEvent().getLatitude());
            featureMap.put("COM_DIS", disWithCompany);
        }

        // 围栏注册时长
        String fenceId = event.getFenceEvent().getFenceId();
        // A fence id can carry a registration timestamp after "&". The part before it is the id
        // used for the lookup below. If a second part exists, REG_MIN is its age in minutes; a
        // timestamp 5,400,000 ms before the event gives 90. A non-numeric second part makes
        // Long.parseLong throw, which reaches the caller's catch.
        String[] fenceInfos = fenceId.split("&");
        fenceId = fenceInfos[0];
        if (fenceInfos.length > 1) {
            long fenceTimestamp = Long.parseLong(fenceInfos[1]);
            long fenceAge = (event.getTimestamp() - fenceTimestamp) / (60 * 1000);
            featureMap.put("REG_MIN", fenceAge);
        }

        // 离围栏的中心和边缘的距离
        GeoFence fence = GeoFenceManager.restoreGeoFenceByFenceId(fenceId);
        double longitude = event.getFenceEvent().getLongitude();
        double latitude = event.getFenceEvent().getLatitude();
        int disWithFenceCenter = (int)LocationCluster.getDistance(fence.getLongitude(), fence.getLatitude(),
                longitude, latitude);
        // The radius is subtracted from the center distance, so the value is negative inside the
        // fence. A center distance of 80 with a 200 m radius gives -120.
        int disWithFenceEdge = disWithFenceCenter - (int)fence.getRadiusInMeters();
        featureMap.put("FEN_CEN_DIS", disWithFenceCenter);
        featureMap.put("FEN_EDG_DIS", disWithFenceEdge);
    }

    /**
     * Takes the last HOME and the last COMPANY location-change events, in list order, that are
     * strictly before curTime; an event at exactly curTime is skipped. For each found event, ENTER
     * sets the flag true and adds minutes since entering; any other action sets it false and adds
     * minutes since leaving. An event 2,700,000 ms before curTime gives 45. Then it adds the
     * stored labels from localKvStore.
     */
    public static void collectHomeCompanyFeatureData(String traceId, long curTime, Map<String, Object> featureMap, Debug debug, LocalKvStore localKvStore) {
        List<EventMessage> events = FrequentLocationCognition.getInstance().getLocationChangeEvents(traceId);
        EventMessage nearestHomeEvent = null;
        EventMessage nearestCompanyEvent = null;
        // Scanning backwards stops at the first match, so this is the latest home event only if
        // the list is in time order.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getTimestamp() < curTime && events.get(i).getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.HOME) {
                nearestHomeEvent = events.get(i);
                break;
            }
        }
        // Same backward scan as above, run independently, so home and company can come from
        // different events.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getTimestamp() < curTime && events.get(i).getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY) {
                nearestCompanyEvent = events.get(i);
                break;
            }
        }
        if (nearestHomeEvent != null) {
            if (nearestHomeEvent.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER) {
                featureMap.put("AT_HOME", true);
                featureMap.put("IN_HOM_MIN", (curTime - nearestHomeEvent.getTimestamp())/(60*1000));  // minutes
            } else {
                featureMap.put("AT_HOME", false);
                featureMap.put("OUT_HOM_MIN", (curTime - nearestHomeEvent.getTimestamp())/(60*1000));  // minutes
            }
        }
        if (nearestCompanyEvent != null) {
            if (nearestCompanyEvent.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER) {
                featureMap.put("IN_COM", true);
                featureMap.put("IN_COM_MIN", (curTime - nearestCompanyEvent.getTimestamp())/(60*1000));
            } else {
                featureMap.put("IN_COM", false);
                featureMap.put("OUT_COM_MIN", (curTime - nearestCompanyEvent.getTimestamp())/(60*1000));
            }
        }
        // Loaded through FrequentLocationLabelProvider from the given store, unlike
        // collectHomeCompanyLabel, which uses FrequentLocationLabelManager. Both write the same
        // four keys, and a null label leaves its keys out.
        FrequentLocationLabelManager.AtHomeLabel atHomeLabel = FrequentLocationLabelProvider.actualLoadAtHomeLabel(localKvStore);
        if (atHomeLabel != null) {
            featureMap.put("LABEL_AT_HOME_NEW", atHomeLabel.status.name());
            featureMap.put("LABEL_AT_HOME", atHomeLabel.atHome);
        }
        FrequentLocationLabelManager.InCompanyLabel inCompanyLabel = FrequentLocationLabelProvider.actualLoadInCompanyLabel(localKvStore);
        if (inCompanyLabel != null) {
            featureMap.put("LABEL_IN_COM_NEW", inCompanyLabel.status.name());
            featureMap.put("LABEL_IN_COM", inCompanyLabel.inCompany);
        }
    }

    /**
     * Copies the manager's current at-home and in-company labels into contextMap; status is stored
     * as its enum constant name. traceId, curTime and debug are not read here.
     */
    public static void collectHomeCompanyLabel(String traceId, long curTime, Map<String, Object> contextMap, Debug debug) {
        FrequentLocationLabelManager.AtHomeLabel atHomeLabel = FrequentLocationLabelManager.loadHomeStatusLabel();
        if (atHomeLabel != null) {
            contextMap.put("LABEL_AT_HOME_NEW", atHomeLabel.status.name());
            contextMap.put("LABEL_AT_HOME", atHomeLabel.atHome);
        }
        FrequentLocationLabelManager.InCompanyLabel inCompanyLabel = FrequentLocationLabelManager.loadCompanyStatusLabel();
        if (inCompanyLabel != null) {
            contextMap.put("LABEL_IN_COM_NEW", inCompanyLabel.status.name());
            contextMap.put("LABEL_IN_COM", inCompanyLabel.inCompany);
        }
    }

    /**
     * Fills one item map in order: metadata, today's stats, stored history. An exception skips the
     * remaining steps for this item only; the caller still goes on to the next message.
     */
    public static void collectItemData(String traceId, Map<String, Object> itemMap, Debug debug, MessageRecord message, LocalKvStore localKvStore, Map<String, TopicStats> recentActionStats) {
        try {
            // 1. item元数据
            collectItemMetaData(itemMap, message);
            // 2. item近期操作统计
            collectItemRecentStatsData(itemMap, message, recentActionStats);
            // 3. item历史操作统计
            collectItemHistStatsData(itemMap, debug, message, localKvStore);
        } catch (Exception e) {
            LogUtil.error("{} collectItemData error!", traceId, e);
            debug.add("collectItemDataErr", e.toString());
        }
    }

    /**
     * Looks up the stored history entry for this message's topic. It runs once per message, so the
     * "hist_stats_data" value is read and parsed again for each item. A missing value becomes ""
     * before parsing; a parse exception is only recorded, and TOPIC_HIST is then left out.
     */
    public static void collectItemHistStatsData(Map<String, Object> itemMap, Debug debug, MessageRecord message, LocalKvStore localKvStore) {
        long start = System.currentTimeMillis();
        String histStatsJson = Optional.ofNullable(localKvStore.get("hist_stats_data")).orElse("");
        HistFeaturesData histStatsData = null;
        try {
            histStatsData = HistFeaturesData.fromJson(histStatsJson);
        } catch (Exception e) {
            debug.add("collectItemHistStatsDataErr", e.toString());
        }
        if (null != histStatsData && CollectionUtils.isNotEmpty(histStatsData.getItemsHistData())) {
            // Keeps the first non-null entry whose id equals the topic name; limit(1) stops the
            // stream at that match.
            List<HistItemData> items = histStatsData.getItemsHistData().stream()
                    .filter(e -> e != null && StringUtils.equals(e.getId(), message.getTopicName()))
                    .limit(1).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(items)) {
                // Stored as the entry's toString form, not as an object.
                itemMap.put("TOPIC_HIST", items.get(0).toString());
            }
        }
        // Recorded on every call, parse failure included, so it also shows up for items that got
        // no TOPIC_HIST.
        debug.add("collectItemHistStatsDataCosts", System.currentTimeMillis() - start);
    }

    /**
     * Expects a topic name made of exactly three dot-separated parts. "a.b.c" gives CATE "a" and
     * SUB_CATE "b"; the third part is not stored separately. Any other part count writes none of
     * the three topic keys. MSG_ID is added independently whenever the message id is non-empty.
     */
    public static void collectItemMetaData(Map<String, Object> itemMap, MessageRecord message) {
        if (StringUtils.isNotEmpty(message.getTopicName())) {
            String topicName = message.getTopicName();
            // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
            // "a.b." counts as two parts and is skipped.
            if (topicName.split("\\.").length == 3) {
                String[] split = topicName.split("\\.");
                itemMap.put("TOPIC_NAM", topicName);
                itemMap.put("CATE", split[0]);
                itemMap.put("SUB_CATE", split[1]);
            }
        }
        if (StringUtils.isNotEmpty(message.getMessageId())) {
            itemMap.put("MSG_ID", message.getMessageId());
        }
    }

    /**
     * Does nothing when the stats map is null or empty, so no keys are written in that case,
     * CLKED_TODAY included. statsRecentActions keeps only topics exposed at least once, so a
     * present topic means EXPOSE_TODAY is true.
     */
    public static void collectItemRecentStatsData(Map<String, Object> itemMap, MessageRecord message, Map<String, TopicStats> recentActionStats) {
        // 3. item近期操作统计
        if (MapUtils.isNotEmpty(recentActionStats)) {
            String topicName = message.getTopicName();
            if (StringUtils.isNotEmpty(topicName) && recentActionStats.containsKey(topicName)) {
                TopicStats stats = recentActionStats.get(topicName);
                // Exposure counts and click/next counts come from the same TopicStats built for
                // today's window.
                itemMap.put("EXPOSE_TODAY", true);
                itemMap.put("EXPOSE_CNT", stats.getExposeCnt());
                int clickCnt = stats.getClickCnt();
                int nextCnt = stats.getNextCnt();
                itemMap.put("CLK_CNT", clickCnt);
                itemMap.put("NXT_CNT", nextCnt);
                // CLKED_TODAY is true exactly when at least one CLICK was counted for the topic
                // today.
                if (clickCnt > 0) {
                    itemMap.put("CLKED_TODAY", true);
                } else {
                    itemMap.put("CLKED_TODAY", false);
                }
            } else {
                // A topic without stats gets only CLKED_TODAY=false; EXPOSE_TODAY and the counts
                // are left absent.
                itemMap.put(KEY_CLKED_TODAY, false);
            }
        }
    }

    /**
     * Builds the context and user maps once, then one item map per message, all sharing curTime as
     * the prediction time. ext starts as an empty map. If something throws, the BatchSamples is
     * still returned with whatever was set before the failure, and the total cost is recorded
     * either way.
     */
    public static BatchSamples collectMsgScoreSamples(String traceId, ClientProxy clientProxy, LocalKvStore localKvStore, List<MessageRecord> messages, Debug debug) {
        BatchSamples batchSamples = new BatchSamples();
        batchSamples.setExt(new HashMap<>());
        long start = System.currentTimeMillis();
        try {
            Map<String, Object> contextMap = new HashMap<>();
            long curTime = System.currentTimeMillis();
            SampleUtils.collectContextData(traceId, contextMap, debug, clientProxy, curTime);
            Map<String, Object> userMap = new HashMap<>();
            SampleUtils.collectUserData(traceId, userMap, debug, clientProxy, localKvStore);
            batchSamples.setContext(contextMap);
            batchSamples.setUser(userMap);
            batchSamples.setTraceId(traceId);
            batchSamples.setPredTime(curTime);
            List<Map<String, Object>> items = new ArrayList<>();
            // Today's widget actions, from midnight of the current day up to curTime. They are
            // computed once and shared by all items instead of being queried per message.
            Map<String, TopicStats> recentActionStats = SampleUtils.statsRecentActions(traceId, clientProxy, debug, DateUtils.getZeroDateOfCurrentDay().getTimeInMillis(), curTime);
            // Item maps are appended in the same order as messages, so index i of items matches
            // messages.get(i).
            messages.forEach(e -> {
                Map<String, Object> itemMap = new HashMap<>();
                SampleUtils.collectItemData(traceId, itemMap, debug, e, localKvStore, recentActionStats);
                items.add(itemMap);
            });
            batchSamples.setItems(items);
        } catch (Exception e) {
            LogUtil.error("{} collectMsgScoreSamples error!", traceId, e);
            debug.add("collectMsgScoreSamplesErr", e.toString());
        }
        debug.add("collectMsgScoreSamplesCosts", System.currentTimeMillis() - start);
        return batchSamples;
    }

    /**
     * Uses widget actions from the last two hours. Only CLICK actions are kept, newest first, and
     * their topic names are taken. CLK_SEQ holds up to 10 of them. CLK_SUB_CATE_DIST maps each
     * second topic part to its share of clicks. Clicks on a.x.1, b.x.2, c.y.3 and "misc" give
     * x=0.5, y=0.25 and misc=0.25. If there are actions but no clicks, both values are empty, and
     * no division runs.
     */
    public static void collectRecentActionStatsData(String traceId, Map<String, Object> userMap, Debug debug, ClientProxy clientProxy) {
        long start = System.currentTimeMillis();
        List<WidgetUserAction> widgetUserActions = clientProxy.queryWidgetUserActions(System.currentTimeMillis() - AN_HOUR_IN_MILLIS * 2, System.currentTimeMillis());
        if (CollectionUtils.isNotEmpty(widgetUserActions)) {
            List<String> clickActionTopics = widgetUserActions.stream()
                    .filter(e -> StringUtils.equals(e.getType().name(), WidgetUserAction.Type.CLICK.name()))
                    .sorted(Comparator.comparing(WidgetUserAction::getTime).reversed())
                    .map(WidgetUserAction::getTopicName).collect(Collectors.toList());
            // 1. 点击tipId序列
            List<String> clickedTipIds = clickActionTopics.stream().limit(10).collect(Collectors.toList());
            userMap.put("CLK_SEQ", clickedTipIds);
            // 2. 点击二级类目分布
            int clickActionCnt = clickActionTopics.size();
            userMap.put("CLK_SUB_CATE_DIST", clickActionTopics.stream()
                    .collect(Collectors.groupingBy(e -> {
                        // Topics that do not have exactly three parts are grouped under their
                        // whole name instead of a sub-category.
                        if (e.split("\\.").length == 3) {
                            return e.split("\\.")[1];
                        } else {
                            return e;
                        }
                    }))
                    .entrySet().stream().map(e -> Pair2.of(e.getKey(), e.getValue().size() * 1.0d / clickActionCnt))
                    .collect(Collectors.toMap(Pair2::getKey, Pair2::getValue)));
        }
        debug.add("collectRecentActionStatsDataCosts", System.currentTimeMillis() - start);
    }

    /**
     * Summarises app resumes in the 30 minutes before endTime, keeping at most 8 distinct
     * packages. RECENT_APP_USG is written only when that list is non-empty. Exceptions are logged
     * and recorded, and the cost is stored under "appCost" either way.
     */
    public static void collectRecentAppUsageData(String traceId, long endTime, Map<String, Object> userMap, Debug debug, ClientProxy clientProxy) {
        long start = System.currentTimeMillis();
        long startTime = endTime - 30*60*1000L;
        List<AppUsageStat> appUsageStats = null;
        try {
            appUsageStats = SampleUtils.statRecentAppUsage(clientProxy.getAppUsageHistory(startTime, endTime), 8);
            if (CollectionUtils.isNotEmpty(appUsageStats)) {
                userMap.put("RECENT_APP_USG", appUsageStats);
            }
        } catch (Exception e) {
            LogUtil.error("collectRecentAppUsageData error", traceId, e);
            debug.add("collectRecentAppUsageDataErr", e.toString());
        }
        debug.add("appCost", System.currentTimeMillis() - start);
    }

    public static void collectScanCodeFeature(PredictContext context, ClientProxy clientProxy, LocalKvStore localKvStore) {
        try {
            Map<String, Object> featureMap = new HashMap<>();
            // Attached before filling, so features gathered before an exception stay on the
            // context.
            context.setFeatureData(featureMap);
            // Fence, home/company and app usage features are all measured against the event's
            // timestamp, while sensor data reflects the device's current state.
            collectFenceFeatureData(context.getEvent(), featureMap, context.getDebug());
            collectHomeCompanyFeatureData(context.getEvent().getTraceId(), context.getEvent().getTimestamp(), featureMap, context.getDebug(), localKvStore);
            collectSensorData(context.getEvent().getTraceId(), featureMap, context.getDebug(), clientProxy);
            collectRecentAppUsageData(context.getEvent().getTraceId(), context.getEvent().getTimestamp(), featureMap, context.getDebug(), clientProxy);
        } catch (Exception e) {
            LogUtil.error("collectScanCodeFeature error", context.getEvent().getTraceId(), e);
            context.getDebug().add("collectScanCodeFeature", e.toString());
        }
    }

    /**
     * Uses cached screen-lock events from the last four hours to derive SCREEN_ON, FIRST_UNLOCK
     * and LAST_SWITCH_MIN. It records a debug note instead when there are no events, or when none
     * of them is a LOCK or UNLOCK.
     */
    public static void collectScreenData(String traceId, Map<String, Object> userMap, Debug debug, ClientProxy clientProxy) {
        // 最近4个小时的锁屏解锁事件
        long endTime = System.currentTimeMillis();
        long beginTime = endTime - AN_HOUR_IN_MILLIS * 4;
        long time = System.currentTimeMillis();
        // The event type filter is passed as the protobuf oneof case number of SCREEN_LOCK_EVENT.
        List<EventMessage> screenEvents = clientProxy.querySoulmateCacheEvents(beginTime, endTime, EventMessage.EventCase.SCREEN_LOCK_EVENT.getNumber());
        debug.add("querySoulmateCacheScreenEventsCosts", System.currentTimeMillis() - time);
        if (CollectionUtils.isNotEmpty(screenEvents)) {
            LogUtil.info("{} lock&unlock events size: {}, beginTime: {}, endTime: {}", traceId, screenEvents.size(), beginTime, endTime);
            // 1. 上次锁屏 2. 上次解锁
            Pair2<Long, Long> lastLockUnlockTime = SampleUtils.parseLastLockUnlockTime(screenEvents);
            // Both are 0 only when no LOCK and no UNLOCK event was found by
            // parseLastLockUnlockTime.
            if (lastLockUnlockTime.getFirst() == 0 && lastLockUnlockTime.getSecond() == 0) {
                debug.add("collectScreenData", "last actions is invalid!");
            } else {
                // LAST_SWITCH_MIN is the absolute gap between the two times in minutes. A lock
                // 5,400,000 ms before the unlock gives 90. When only one of them was found, the
                // other is 0, so the value equals that timestamp in minutes.
                long lastLockTime = lastLockUnlockTime.getFirst();
                long lastUnlockTime = lastLockUnlockTime.getSecond();
                // 1. 当前是否亮屏
                if (lastUnlockTime > lastLockTime) {
                    // True also when an unlock exists but no lock was found, because the lock time
                    // is then 0.
                    userMap.put("SCREEN_ON", true);
                } else {
                    userMap.put("SCREEN_ON", false);
                }
                // 2. 是否是本日首次解锁
                long threeAmTime = DateUtils.getZeroDateOfCurrentDay().getTimeInMillis() + 3 * AN_HOUR_IN_MILLIS;
                // True only when the last lock came before 3 am today and the last unlock came
                // after it. A lock at 01:30 and an unlock at 07:10 give true; a lock at 04:00
                // gives false.
                if (lastLockTime != 0 && lastLockTime < threeAmTime && lastUnlockTime > threeAmTime) {
                    userMap.put("FIRST_UNLOCK", true);
                } else {
                    userMap.put("FIRST_UNLOCK", false);
                }
                // 3. 上次锁屏的时长
                userMap.put("LAST_SWITCH_MIN", Math.abs((lastUnlockTime - lastLockTime) / (1000 * 60)));
            }
        } else {
            debug.add("collectScreenData", "last lock&unlock events is empty!");
        }
    }

    /**
     * Writes step counts, the connected cell and the cached Wi-Fi status into the given map.
     * collectContextData and collectScanCodeFeature both use it.
     */
    public static void collectSensorData(String traceId, Map<String, Object> contextMap, Debug debug, ClientProxy clientProxy) {
        // 1. 计算用户传感器数据
        Map<String, Integer> steps = EventUtils.getRecentMinutesSteps(traceId, clientProxy);

        // Stored as returned by EventUtils, without a null or empty check.
        contextMap.put("STEPS", steps);
        // 2.基站信息
        BaseStationConnectionEvent lastConnectedCellInfo = clientProxy.getBaseStationConnectionStatus();
        // Cell fields are written only when a cell id is present, so the four CEL_ keys appear
        // together or not at all.
        if (lastConnectedCellInfo != null && StringUtils.isNotEmpty(lastConnectedCellInfo.getCellId())) {
            contextMap.put("CEL_ID", lastConnectedCellInfo.getCellId());
            contextMap.put("CEL_SIG", lastConnectedCellInfo.getSignalStrength().getValue());
            contextMap.put("CEL_NET", lastConnectedCellInfo.getMobileNetworkCode());
            contextMap.put("CEL_TIM", lastConnectedCellInfo.getTimestamp());
        }
        // 3.wifi信息
        WifiConnectionEvent wifiInfo = clientProxy.getWifiCacheConnectionStatus();
        // The SSID is stored as is, while only the Murmur3 hex digest of the BSSID goes into the
        // map.
        if (wifiInfo != null) {
            contextMap.put("WIF_NAM", wifiInfo.getSsid());
            contextMap.put("WIF_ID", hashString(wifiInfo.getBssid()));
            contextMap.put("WIF_SIG", wifiInfo.getSignalStrength());
        }
    }

    /**
     * Fills the user map in order: app usage ending now, the last two hours of widget clicks, then
     * stored user history. An exception skips the remaining steps and is only logged and recorded.
     */
    public static void collectUserData(String traceId, Map<String, Object> userMap, Debug debug, ClientProxy clientProxy, LocalKvStore localKvStore) {
        try {
            // 1. 用户app使用数据
            SampleUtils.collectRecentAppUsageData(traceId, System.currentTimeMillis(), userMap, debug, clientProxy);
            // 2. 用户近期操作统计信息
            collectRecentActionStatsData(traceId, userMap, debug, clientProxy);
            // 3. 用户历史操作统计信息
            collectUserHistStatsData(traceId, userMap, debug, localKvStore);
        } catch (Exception e) {
            LogUtil.error("{} collectUserData error!", traceId, e);
            debug.add("collectUserDataErr", e.toString());
        }
    }

    /**
     * Reads the same "hist_stats_data" entry as the item history step, but takes the user section,
     * stored as its toString form. A parse failure is recorded and leaves USER_HIST absent.
     */
    public static void collectUserHistStatsData(String traceId, Map<String, Object> userMap, Debug debug, LocalKvStore localKvStore) {
        long start = System.currentTimeMillis();
        String histStatsJson = Optional.ofNullable(localKvStore.get("hist_stats_data")).orElse("");
        HistFeaturesData histStatsData = null;
        try {
            histStatsData = HistFeaturesData.fromJson(histStatsJson);
        } catch (Exception e) {
            debug.add("collectUserHistStatsDataErr", e.toString());
        }
        if (null != histStatsData && histStatsData.getUserHistData() != null) {
            userMap.put("USER_HIST", histStatsData.getUserHistData().toString());
        }
        debug.add("collectUserHistStatsDataCosts", System.currentTimeMillis() - start);
    }

    /**
     * Walks the events from the end and keeps the first LOCK and the first UNLOCK timestamp it
     * meets, stopping once both are set. A result of 0 means that type was not found. The results
     * are the latest ones only if the list is in time order.
     */
    private static Pair2<Long, Long> parseLastLockUnlockTime(List<EventMessage> events) {
        long lastLockTime = 0;
        long lastUnlockTime = 0;
        for (int i = events.size() - 1; i >= 0; i--) {
            if (lastLockTime == 0 && events.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.LOCK) {
                lastLockTime = events.get(i).getTimestamp();
            }
            if (lastUnlockTime == 0 && events.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.UNLOCK) {
                lastUnlockTime = events.get(i).getTimestamp();
            }
            if (lastUnlockTime > 0 && lastLockTime > 0) {
                break;
            }
        }
        return Pair2.of(lastLockTime, lastUnlockTime);
    }

    /**
     * Reports one prediction through OneTrackUtils. It tags the event, serializes content, the
     * result status and the experiment info to JSON, and computes duration from the context's
     * start time. In debug mode it also appends the log map as a JSON line to predict_context.txt
     * under the trace id.
     */
    public static void sendOneTrack(PredictContext context, String businessType, ClientProxy clientProxy) {
        Triple<String, String, String> tags = OneTrackUtils.getEventTags(context.getEvent().build());

        Map<String, Object> result = new HashMap<>();
        result.put("result", context.getStatus());

        // Writes into the context's own map, so "model" stays set to "rule" after this call
        // whenever it was missing.
        if (!context.getExpInfo().containsKey("model")) {
            context.getExpInfo().put("model", "rule");
        }

        // Also mutates the context: featureData and the debug map are placed into content before
        // it is serialized below.
        context.getContent().put("featureData", context.getFeatureData());
        context.getContent().put("debug", context.getDebug().getMap());

        Gson normalGson = app.json.GsonHolder.defaultGson;
        Map<String, Object> logMap = OneTrackUtils.newTrackLog()
                .tip("939.8.0.1.27292").event("execute").add("trace_id", context.getEvent().getTraceId())
                .add("event_type", context.getEvent().getEventCase().toString())
                .add("tag1", tags.getFirst()).add("tag2", tags.getSecond()).add("tag3", tags.getThird())
                .add("business_type", businessType)
                .add("task_type", "onEvent")
                .add("error_content", StringUtils.defaultString(context.getErrorContent(), ""))
                .add("content", normalGson.toJson(context.getContent()))
                .add("result", normalGson.toJson(result))
                .add("duration", System.currentTimeMillis() - context.getStartTime())
                .add("exp_info", normalGson.toJson(context.getExpInfo()))
                .send();
        if (clientProxy.isDebugMode()) {
            // Added after send() has returned, which is why it is written only for the file copy
            // in debug mode.
            logMap.put("timestamp", DateUtils.toTimestampStr2(System.currentTimeMillis()));
            FileUtils.appendLineToFile(context.getEvent().getTraceId(), "predict_context.txt",
                    Lists.newArrayList(new String[]{normalGson.toJson(logMap) + "\n"}));
        }
    }

    /**
     * Counts ACTIVITY_RESUMED events per package, going from newest to oldest. A package is
     * admitted only while fewer than topN are tracked; already tracked packages keep counting. ts
     * is the package's newest resume. With topN 2 and events A, B, C, A (newest first), the result
     * is A with cnt 2 and B with cnt 1; C is skipped. The result is sorted by ts, newest first.
     */
    public static List<AppUsageStat> statRecentAppUsage(AppUsageHistory appUsageHistory, int topN) {
        // A null history or an empty app list returns an immutable empty list before any counting.
        if (appUsageHistory == null || appUsageHistory.getAppsList().isEmpty()) {
            return Collections.emptyList();
        }
        List<AppUsageEvent> events = appUsageHistory.getAppsList().stream()
                .filter(e -> e.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED)
                .sorted(Comparator.comparingLong(AppUsageEvent::getTimestamp)
                        .reversed()
                ).collect(Collectors.toList());
        // 统计的日志数据lastTs和count
        Map<String, AppUsageStat> appStatsMap = new HashMap<>();
        for (AppUsageEvent event : events) {
            // 已统计过的包或者数量不足topN
            if (appStatsMap.containsKey(event.getPackageName()) || appStatsMap.size() < topN) {
                appStatsMap.computeIfAbsent(event.getPackageName(),
                        m -> new AppUsageStat(event.getPackageName(), event.getTimestamp())
                ).cnt++;
            }
        }
        // 根据时间顺序倒排
        return appStatsMap.values().stream().sorted(Comparator.comparingLong(AppUsageStat::getTs).reversed()).collect(Collectors.toList());
    }

    /**
     * Groups widget actions in [startTime, endTime] by topic and counts EXPOSE, CLICK and NEXT for
     * each. Only topics with at least one exposure are kept, keyed by topic name. Three exposes
     * and one click give 3/1/0; a topic with only clicks is dropped. No actions, or any exception,
     * returns an empty map, and the cost is recorded only on the non-empty path.
     */
    public static Map<String, TopicStats> statsRecentActions(String traceId, ClientProxy clientProxy, Debug debug, long startTime, long endTime) {
        long start = System.currentTimeMillis();
        try {
            List<WidgetUserAction> widgetUserActions = clientProxy.queryWidgetUserActions(startTime, endTime);
            if (CollectionUtils.isEmpty(widgetUserActions)) {
                return Collections.emptyMap();
            }
            Map<String, TopicStats> result = widgetUserActions.stream().collect(Collectors.groupingBy(WidgetUserAction::getTopicName)).entrySet().stream().map(v -> {
                        String topicName = v.getKey();
                        Map<WidgetUserAction.Type, List<WidgetUserAction>> groupedAction = v.getValue().stream().collect(Collectors.groupingBy(WidgetUserAction::getType));
                        int exposeCnt = 0;
                        int clickCnt = 0;
                        int nextCnt = 0;
                        if (MapUtils.isNotEmpty(groupedAction)) {
                            // A missing action type counts as 0 through the empty-list default.
                            exposeCnt = Optional.ofNullable(groupedAction.getOrDefault(WidgetUserAction.Type.EXPOSE, Collections.emptyList())).map(List::size).orElse(0);
                            clickCnt = Optional.ofNullable(groupedAction.getOrDefault(WidgetUserAction.Type.CLICK, Collections.emptyList())).map(List::size).orElse(0);
                            nextCnt = Optional.ofNullable(groupedAction.getOrDefault(WidgetUserAction.Type.NEXT, Collections.emptyList())).map(List::size).orElse(0);
                        }
                        TopicStats peStats = new TopicStats();
                        peStats.setTopicName(topicName);
                        peStats.setExposeCnt(exposeCnt);
                        peStats.setClickCnt(clickCnt);
                        peStats.setNextCnt(nextCnt);
                        return peStats;
                    }).filter(e -> e.exposeCnt > 0)
                    .collect(Collectors.toMap(TopicStats::getTopicName, e -> e));
            debug.add("statsRecentActionsCosts", System.currentTimeMillis() - start);
            return result;
        } catch (Exception e) {
            debug.add("statsRecentActionsErr", e.getMessage());
            return Collections.emptyMap();
        }
    }

    /**
     * Hashes the UTF-8 bytes of s with HASH_FUNCTION and returns the 32-bit result as a hex
     * string, so equal inputs always map to equal strings.
     */
    public static String hashString(String s) {
        return HASH_FUNCTION.hashString(s, Charset.forName("utf-8")).toString();
    }

    @Data
    public static class AppUsageStat {

        public AppUsageStat(String name, long ts) {
            this.name = name;
            this.ts = ts;
        }

        /**
         * Package name of the app.
         */
        String name;

        /**
         * Timestamp of the newest ACTIVITY_RESUMED event seen for the package; the result list is
         * sorted on it.
         */
        long ts;

        /**
         * Starts at 0 and is incremented directly by statRecentAppUsage, once per counted resume.
         */
        int cnt;
    }

    /**
     * Per-topic widget counts built by statsRecentActions and read by collectItemRecentStatsData.
     * Instances kept in that map always have exposeCnt above 0.
     */
    @Data
    public static class TopicStats {
        /**
         * 卡片主题
         */
        private String topicName;
        /**
         * 曝光数
         */
        private int exposeCnt;
        /**
         * 点击数
         */
        private int clickCnt;
        /**
         * 切走数
         */
        private int nextCnt;
    }
}
