/*
 * Keeps geographic fences in a static map keyed by location type, and mirrors the whole map as one
 * protobuf-JSON value in a local key-value store with a 30-day TTL. Per-type "maybe" fence lists
 * live only in that store. It also keeps the last action record for home, company and probe
 * fences, and a log of fence-operation-complete events capped at 100 and deduplicated by
 * timestamp. init must run before anything that touches the store, the client proxy or the
 * timestamp set. Fence ids encode type, scaled coordinates and radius, so a coordinate-only fence
 * can be rebuilt from an id, and judgePseudoFenceEventByLocating relies on that to test a reported
 * point against the fence edge.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFences;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.GeoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing.LocationFenceProbeUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import app.lunar.Pair2;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * Every member is static, so all callers in the process share one set of fences, records and
 * stores.
 */
public class GeoFenceManager {
    /**
     * 坐标缩放倍数 1000 * 1000，缩放后统一用 9 位数字表示
     */
    public static int COORD_FACTOR = 1000000;
    /**
     * This single key holds every saved fence of every type. saveFences and clearAllFences rewrite
     * it whole, so it is always a full snapshot.
     */
    private static final String KV_GEO_FENCE_KEY = "GEO_FENCE_KV_KEY";
    /**
     * The location enum's name is appended to this prefix, for example MAYBE_GEO_FENCE_KV_HOME, so
     * each type's maybe list has its own key.
     */
    private static final String KV_MAYBE_GEO_FENCE_KEY_PREFIX = "MAYBE_GEO_FENCE_KV_";
    /**
     * 地理围栏 Kv 的过期时间，86400 * 30 = 一个月
     */
    private static final int KV_TTL_SECOND = 86400 * 30;
    /**
     * This is the name of the event file that EventUtils reads and writes through clientProxy.
     */
    private static final String FENCE_OPERATION_COMPLETE_EVENT_FILE_NAME = "fence_operation_complete_events";
    private static ClientProxy clientProxy = null;
    private static LocalKvStore localKvStore = null;
    /**
     * Holds one list per location type. getFences hands out these same list objects, and
     * loadGeoFencesFromKV appends into them, so any change a caller makes to a returned list
     * changes the in-memory state.
     */
    private static Map<GeoFence.Location, List<GeoFence>> locationToGenFences = new HashMap<>();
    /**
     * Stays null until init fills it from the stored events, so addFenceOperationCompleteEvents
     * needs init to have run first.
     */
    private static Set<Long> existedTimestamps;
    /*COORD 合法字符*/
    public static final String MINUS = "-";

    /**
     * A mutable pair of action type and timestamp, saved to the key-value store as Gson JSON and
     * read back with fromJson.
     */
    public static class FenceActionRecord {
        FenceEvent.ActionType actionType;
        long timestamp;

        /**
         * A fresh record that has never been updated or restored has a null actionType, so it
         * prints as "null".
         */
        public String toPrettyString() {
            if (actionType == null) {
                return "null";
            }
            return actionType.toString() + " " + PrintUtils.long2timeStr(timestamp);
        }

        public static FenceActionRecord fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, FenceActionRecord.class);
        }

        public FenceEvent.ActionType getActionType() {
            return actionType;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setActionType(FenceEvent.ActionType actionType) {
            this.actionType = actionType;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }
    }

    /**
     * Returns the shared instance, not a copy. updateLastAction changes that instance in place,
     * but a later restore or setter replaces it.
     */
    public static FenceActionRecord getLastActionOfHomeFence() {
        return lastActionOfHomeFence;
    }

    public static FenceActionRecord getLastActionOfCompanyFence() {
        return lastActionOfCompanyFence;
    }

    /**
     * These start as empty records rather than null, so the getters return non-null values even
     * before init or the first update.
     */
    private static FenceActionRecord lastActionOfHomeFence = new FenceActionRecord();
    private static FenceActionRecord lastActionOfCompanyFence = new FenceActionRecord();

    public static void setLastActionOfCompanyFence(
            FenceActionRecord lastActionOfCompanyFence) {
        GeoFenceManager.lastActionOfCompanyFence = lastActionOfCompanyFence;
    }

    public static void setLastActionOfHomeFence(
            FenceActionRecord lastActionOfHomeFence) {
        GeoFenceManager.lastActionOfHomeFence = lastActionOfHomeFence;
    }

    public static void setLastActionOfProbeFence(
            FenceActionRecord lastActionOfProbeFence) {
        GeoFenceManager.lastActionOfProbeFence = lastActionOfProbeFence;
    }

    private static FenceActionRecord lastActionOfProbeFence = new FenceActionRecord();

    public static FenceActionRecord getLastActionOfProbeFence() {
        return lastActionOfProbeFence;
    }

    private static final String LAST_ACTION_OF_HOME_FENCE_CACHE_NAME = "last_action_of_home_fence";
    private static final String LAST_ACTION_OF_COMPANY_FENCE_CACHE_NAME = "last_action_of_company_fence";
    private static final String LAST_ACTION_OF_PROBE_FENCE_CACHE_NAME = "last_action_of_probe_fence";

    /**
     * The event log keeps at most this many entries, the newest ones.
     */
    private static final int MAX_RECORD_NUM = 100;

    /**
     * Returns the live set used for deduplication, so adding to it blocks events with that
     * timestamp. It is null before init.
     */
    public static Set<Long> getExistedTimestamps() {
        return existedTimestamps;
    }

    private static void saveFenceOperationCompleteEvents(List<EventMessage> messages){
        if (ListUtils.isNotEmpty(messages)) {
            EventUtils.writeEvents(clientProxy, messages, FENCE_OPERATION_COMPLETE_EVENT_FILE_NAME, Optional.of(MAX_RECORD_NUM /* 100 */));
        }
    }

    /**
     * Loads the stored events again on each call, appends each new message whose timestamp is not
     * yet in existedTimestamps, and writes back only the newest 100. Two different events with the
     * same timestamp keep only the first one.
     */
    public static void addFenceOperationCompleteEvents(List<EventMessage> messages) {
        if (ListUtils.isNotEmpty(messages)) {
            List<EventMessage> lastEvents = loadFenceOperationCompleteEvents();
            for (int i = 0; i <= messages.size() - 1; i++) {
                if(!existedTimestamps.contains(messages.get(i).getTimestamp())){
                    lastEvents.add(messages.get(i));
                    existedTimestamps.add(messages.get(i).getTimestamp());
                }
            }
            // For example, 98 stored events plus 5 new ones make 103, so the three oldest in list
            // order are dropped. Their timestamps stay in existedTimestamps, so events with those
            // timestamps are still skipped later.
            if(lastEvents.size() > MAX_RECORD_NUM){
                saveFenceOperationCompleteEvents(lastEvents.subList(lastEvents.size() - MAX_RECORD_NUM, lastEvents.size()));
            }else {
                saveFenceOperationCompleteEvents(lastEvents);
            }
        }
    }

    public static void addFenceOperationCompleteEvent(EventMessage messages) {
        addFenceOperationCompleteEvents(Lists.newArrayList(messages));
    }

    /**
     * Changes the given shared record in place, then saves it as JSON under cacheName with the
     * 30-day TTL, so restoreLastActionOfHomeCompany can bring it back after a restart.
     */
    private static void updateLastAction(FenceActionRecord record, EventMessage message, String cacheName) {
        FenceEvent event = message.getFenceEvent();
        record.setActionType(event.getActionType());
        record.setTimestamp(message.getTimestamp());
        localKvStore.set(cacheName, record.toString(), KV_TTL_SECOND);
        LogUtil.info("{} updateLastAction for:{} value:{}", message.getTraceId(),event.getLocation(), record.toString());
    }

    /**
     * Only HOME, COMPANY and PROBE_FENCE are tracked. An event for any other location changes
     * nothing and is not saved.
     */
    public static void updateLastAction(EventMessage message) {
        if (message.getFenceEvent().getLocation() == GeoFence.Location.HOME) {
            updateLastAction(lastActionOfHomeFence, message, LAST_ACTION_OF_HOME_FENCE_CACHE_NAME);
        } else if (message.getFenceEvent().getLocation() == GeoFence.Location.COMPANY) {
            updateLastAction(lastActionOfCompanyFence, message, LAST_ACTION_OF_COMPANY_FENCE_CACHE_NAME);
        } else if (message.getFenceEvent().getLocation() == GeoFence.Location.PROBE_FENCE) {
            updateLastAction(lastActionOfProbeFence, message, LAST_ACTION_OF_PROBE_FENCE_CACHE_NAME);
        }
    }

    /**
     * Replaces each in-memory record with its stored JSON when that value is non-empty. When a
     * value is missing, the current record stays.
     */
    private static void restoreLastActionOfHomeCompany(String traceId) {
        LogUtil.info("{} GeoFenceManager restoreLastActionOfHomeCompany begin", traceId);
        Debug initDebug = Debug.newLog();
        // All three reads share one try block, so an error on the home record also skips the
        // company and probe records. The error is logged and init goes on.
        try {
            String jsonOfHome = localKvStore.get(LAST_ACTION_OF_HOME_FENCE_CACHE_NAME);
            if (StringUtils.isNotEmpty(jsonOfHome)) {
                lastActionOfHomeFence = FenceActionRecord.fromJson(jsonOfHome);
                initDebug.add("lastActionOfHomeFence", lastActionOfHomeFence.toString());
            }
            String jsonOfCompany = localKvStore.get(LAST_ACTION_OF_COMPANY_FENCE_CACHE_NAME);
            if (StringUtils.isNotEmpty(jsonOfCompany)) {
                lastActionOfCompanyFence = FenceActionRecord.fromJson(jsonOfCompany);
                initDebug.add("lastActionOfCompanyFence", lastActionOfCompanyFence.toString());
            }

            String jsonOfProbeHome = localKvStore.get(LAST_ACTION_OF_PROBE_FENCE_CACHE_NAME);
            if (StringUtils.isNotEmpty(jsonOfProbeHome)) {
                lastActionOfProbeFence = FenceActionRecord.fromJson(jsonOfProbeHome);
                initDebug.add("lastActionOfProbeFence", lastActionOfProbeFence.toString());
            }
        } catch (Throwable e) {
            LogUtil.error("{} FrequentLocationCognition restore error", traceId, e);
        }
        LogUtil.info("{} GeoFenceManager restoreLastActionOfHomeCompany, initDebug:{}", traceId, initDebug.toString());
    }

    /**
     * Resets only the fence map and the stored fence snapshot. The maybe-fence keys, the
     * last-action records and the event log are left as they are.
     */
    public static void clearAllFences(String traceId) {
        LogUtil.info("{} clear all memory and kvStore fences", traceId);
        locationToGenFences = new HashMap<>();
        GeoFences geoFences = GeoFences.newBuilder().build();
        String result = null;
        try {
            result = JsonFormat.printer().omittingInsignificantWhitespace().print(geoFences);
            localKvStore.set(KV_GEO_FENCE_KEY, result, KV_TTL_SECOND);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} saveFences error: ", traceId, e);
        }
    }

    /**
     * Both strings are parsed with parseCoordinateString, and each pair is passed on in the same
     * first/second order. A string with more than two minus signs parses to null and gives the
     * fixed large distance below. Strings that are not numbers throw from Integer.parseInt.
     */
    public static double getDistance(String location1, String location2) {
        Pair2<Double, Double> latitudeAndLongitude1 = parseCoordinateString(location1);
        Pair2<Double, Double> latitudeAndLongitude2 = parseCoordinateString(location2);

        if (latitudeAndLongitude1 == null || latitudeAndLongitude2 == null) {
            // This value is far beyond any real distance on Earth, so a comparison against a fence
            // radius treats the point as outside.
            return 10000000000D;
        }
        return LocationCluster.getDistance(
                latitudeAndLongitude1.getFirst(), latitudeAndLongitude1.getSecond(),
                latitudeAndLongitude2.getFirst(), latitudeAndLongitude2.getSecond()
        );
    }

    /**
     * Only sorts the given list in place by ascending timestamp. The list must be mutable, and
     * nothing is returned or saved.
     */
    public static void stats(List<EventMessage> events) {
        events.sort(new Comparator<EventMessage>() {
            @Override
            public int compare(EventMessage eventMessage, EventMessage t1) {
                return Long.compare(eventMessage.getTimestamp(), t1.getTimestamp());
            }
        });
    }

    /**
     * 返回所有 Fence
     */
    public static List<GeoFence> getAllFences() {
        return getAllFences("");
    }

    /**
     * Builds a new list on each call by concatenating every type's list. The order of types
     * follows HashMap iteration.
     */
    public static List<GeoFence> getAllFences(String traceId) {
        List<GeoFence> allFences = new ArrayList<>();
        locationToGenFences.values().forEach(allFences::addAll);
        LogUtil.info("{} getAllFence size:{} ids:{}", traceId, allFences.size(), getFenceIds(allFences));
        return allFences;
    }

    /**
     * 存储指定类型的围栏;
     */
    public static void saveFences(GeoFence.Location type, List<GeoFence> geoFences) {
        saveFences("", type, geoFences);
    }

    /**
     * 存储指定类型的围栏;
     */
    public static void saveFences(String traceId, GeoFence.Location type, List<GeoFence> geoFences) {
        LogUtil.info("{} update memory and save fences, type:{} ids:{}", traceId, type, getFenceIds(geoFences));
        // Replaces that type's list with the caller's own list object, so later changes to it by
        // the caller show up in memory without being saved.
        locationToGenFences.put(type, geoFences);
        // Serializes the fences of all types, not only the one just replaced, so the single key
        // always holds a full snapshot. A serialization error is logged and the update to the map
        // is kept.
        GeoFences allFences = GeoFences.newBuilder().addAllGeoFence(getAllFences()).build();
        String result = null;
        // 设置 30 天过期
        try {
            result = JsonFormat.printer().omittingInsignificantWhitespace().print(allFences);
            localKvStore.set(KV_GEO_FENCE_KEY, result, KV_TTL_SECOND);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} saveFences error: ", traceId, e);
        }
    }

    /**
     * 存储可能的地理围栏
     */
    public static void saveMaybeFences(GeoFence.Location location, List<GeoFence> geoFences) {
        // Maybe fences are written only to the key-value store and never go into
        // locationToGenFences, so getFences and getAllFences do not see them.
        GeoFences allFences = GeoFences.newBuilder().addAllGeoFence(geoFences).build();
        String result = null;
        // 设置 30 天过期
        try {
            result = JsonFormat.printer().omittingInsignificantWhitespace().print(allFences);
            localKvStore.set(KV_MAYBE_GEO_FENCE_KEY_PREFIX + location, result, KV_TTL_SECOND);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("saveMaybeFences error: ", e);
        }
    }

    /**
     * 返回指定位置的 Fence
     */
    public static List<GeoFence> getFences(GeoFence.Location location) {
        // Returns the stored list itself when the type is present. Otherwise it returns a new
        // empty list, which is not kept.
        if (locationToGenFences.containsKey(location)) {
            return locationToGenFences.get(location);
        }
        return new ArrayList<>();
    }

    public static List<GeoFence> getMaybeFences(GeoFence.Location location) {
        // A missing or empty stored value gives an empty list. On a parse error the error is
        // logged and whatever the builder holds is returned.
        String key = KV_MAYBE_GEO_FENCE_KEY_PREFIX + location;
        GeoFences.Builder builder = GeoFences.newBuilder();
        String result = localKvStore.get(key);
        try {
            if (StringUtils.isNotEmpty(result)) {
                ProtoUtils.getJsonFormatParser().merge(result, builder);
            }
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("getMaybeFences error: ", e);
        }
        return builder.getGeoFenceList();
    }

    public static GeoFence getHomeGeoFence() {
        // Only the first home fence counts. Null means no home fence is stored, and
        // isInHomeGeoFence passes that null on.
        List<GeoFence> homeFences = getFences(GeoFence.Location.HOME);
        if (homeFences != null && homeFences.size() > 0) {
            return homeFences.get(0);
        }
        return null;
    }

    public static GeoFence getCompanyGeoFence() {
        List<GeoFence> homeFences = getFences(GeoFence.Location.COMPANY);
        if (homeFences != null && homeFences.size() > 0) {
            return homeFences.get(0);
        }
        return null;
    }

    public static String getFenceIds(List<GeoFence> fences) {
        if (fences == null) {
            return "";
        }
        // Sorts the ids before joining them with commas, so the result does not depend on list
        // order. An empty list gives "".
        return fences.stream()
                .map(GeoFence::getFenceId).sorted().collect(Collectors.joining(","));
    }

    public static String getLocationIds(List<GeoFence> fences) {
        if (fences == null) {
            return "";
        }
        // Fence ids that LocationFenceProbeUtils maps to null are dropped before sorting and
        // joining.
        return fences.stream()
                .map(GeoFence::getFenceId)
                .map(LocationFenceProbeUtils::getLocationIdFromFenceId)
                .filter(Objects::nonNull)
                .sorted().collect(Collectors.joining(","));
    }

    /**
     * 输出去除经纬度后的围栏
     */
    public static String toStrNoLngLat(List<GeoFence> pointFences) {
        return toStrNoLngLat(pointFences, false);
    }

    /**
     * Sets the coordinates to 0.0 on copies of each fence, and clears debug too when withOutDebug
     * is true. The input fences are not changed. Returns null if JSON printing fails.
     */
    public static String toStrNoLngLat(List<GeoFence> pointFences, boolean withOutDebug) {
        GeoFences allFences = GeoFences.newBuilder()
                .addAllGeoFence(pointFences.stream().map(fence -> {
                    if (withOutDebug) {
                        return fence.toBuilder().setLongitude(0.0).setLatitude(0.0).clearDebug().build();
                    }
                    return fence.toBuilder().setLongitude(0.0).setLatitude(0.0).build();
                }).collect(Collectors.toList()))
                .build();
        try {
            String result = JsonFormat.printer().omittingInsignificantWhitespace().print(allFences);
            return result;
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("fence convert to string error: ", e);
        }
        return null;
    }


    /**
     * Prints the fences as one compact GeoFences JSON object. Returns null if printing fails.
     */
    public static String getGeoFencesJson(List<GeoFence> fences) {
        try {
            return JsonFormat.printer().omittingInsignificantWhitespace().print(GeoFences.newBuilder().addAllGeoFence(fences).build());
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("fence convert to string error: ", e);
        }
        return null;
    }

    /**
     * Same digits as genCoordinateString, with a literal "09" in front.
     */
    public static String genConfuseCoordinateString(double longitude, double latitude) {
        return String.format("09%09d%09d",
                (int) (longitude * COORD_FACTOR), (int) (latitude * COORD_FACTOR));
    }

    /**
     * 将经纬度缩放后拼接成坐标字符串
     */
    public static String genCoordinateString(double longitude, double latitude) {
        // Each value is multiplied by COORD_FACTOR and cast to int, which drops the fraction. It
        // is then zero-padded to 9 characters, longitude first. For example, scaled values
        // 116397128 and 39916527 give "116397128039916527". A negative value takes its minus sign
        // inside the 9-character width, or uses more characters, which parseCoordinateString
        // allows for.
        return String.format("%09d%09d",
                (int) (longitude * COORD_FACTOR), (int) (latitude * COORD_FACTOR));
    }

    /**
     * 格式：位置类型-坐标字符串-半径
     */
    public static String genFenceId(GeoFence.Location location, double longitude, double latitude, int diameter) {
        // Example: HOME, scaled values 116397128 and 39916527, and 200 give
        // "HOME-116397128039916527-200". restoreGeoFenceByFenceId reads the last field back as the
        // radius in meters.
        return String.format("%s-%s-%d", location,
                genCoordinateString(longitude, latitude), diameter);
    }

    /**
     * The store and proxy must be set before the loads below, which use them.
     */
    public static void init(String traceId, ClientProxy proxy, LocalKvStore localKvSt) {
        LogUtil.info("{} begin to init GeoFenceManager", traceId);
        localKvStore = localKvSt;
        clientProxy = proxy;
        // 本地缓存中的 Fence 更新
        loadGeoFencesFromKV(traceId);
        // 本地缓存中的家、公司历史 fence 更新
        restoreLastActionOfHomeCompany(traceId);
        // Seeds the deduplication set from the events already stored, so a restart does not add
        // the same events again.
        List<EventMessage> list = loadFenceOperationCompleteEvents();
        existedTimestamps = list.stream().map(EventMessage::getTimestamp).collect(Collectors.toSet());
        String allFences;
        allFences = locationToGenFences.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + entry.getValue().size()).collect(Collectors.joining(","));
        LogUtil.infoEncryptStr(new int[]{0},
                "GeoFenceManager init, geoFences:{}, fenceOperationCompleteEvents size:{}", allFences, list.size());
    }

    /**
     * 围栏为 null 时返回 null
     */
    private static Boolean isInGeoFence(LocatingInfo pointInfo, GeoFence geoFence) {
        // Returns a Boolean so that null can mean no fence. Callers must check for null before
        // unboxing.
        if (geoFence == null) {
            LogUtil.info("fence is null");
            return null;
        }
        double distance = GeoUtils.geoDistance(geoFence.getLongitude(), geoFence.getLatitude(),
                pointInfo.getLongitude(), pointInfo.getLatitude());
        // The test is strict, so a point exactly on the radius counts as outside.
        return distance < geoFence.getRadiusInMeters();
    }

    public static boolean judgePseudoFenceEventByLocating(EventMessage.Builder builder, int inwardMargin, int outwardMargin) {

        // 计算 latest(pass in) point 与 fence 之间的距离, 往外偏移超过一定距离，判断为伪造事件
        String fenceId = builder.getFenceEvent().getFenceId();
        String[] splitName = fenceId.split("&");

        // The event's fence id must have the form "<fenceId>&<number>". A missing part or a
        // non-numeric part throws ArrayIndexOutOfBounds or NumberFormatException out of this
        // method.
        String originalFenceId = splitName[0];
        // 校验触发时间格式
        Long.parseLong(splitName[1]);
        // The rebuilt fence carries only type, coordinates and radius, which is all the distance
        // check needs.
        GeoFence geoFence = GeoFenceManager.restoreGeoFenceByFenceId(originalFenceId);
        if (geoFence == null) {
            // 无法还原围栏时视为伪造事件
            return true;
        }

        double longitude = builder.getFenceEvent().getLongitude();
        double latitude =  builder.getFenceEvent().getLatitude();

        // 计算当前拖点到围栏的距离
        double distance = LocationCluster.getDistance(geoFence.getLongitude(), geoFence.getLatitude(), longitude, latitude);

        // 打入到围栏的距离信息
        builder.putDebug(
                "distanceFromFenceCenter", "" + (int)distance
        );

        // A true result marks the event as pseudo. For example, with radius 200 and both margins
        // 50, a distance of 260 is 60 outside the edge, which is more than 50, so it returns true.
        // A distance of 100 is 100 inside the edge and also returns true. A distance of 180 is
        // only 20 inside and returns false.
        if (distance - geoFence.getRadiusInMeters() > 0) {
            // The point is outside the edge, and the event is pseudo only when it lies more than
            // outwardMargin beyond it.
            return distance - geoFence.getRadiusInMeters() > outwardMargin;
        } else {
            // A fence no wider than outwardMargin never marks an inside point as pseudo. For
            // example, with radius 40 and outwardMargin 50, a point at distance 0 returns false
            // whatever inwardMargin is.
            if (geoFence.getRadiusInMeters() <= outwardMargin) {
                return false;
            }
            // A point exactly on the edge falls in this branch with a depth of 0, so it returns
            // false for any non-negative inwardMargin.
            return geoFence.getRadiusInMeters() - distance > inwardMargin;
        }
    }

    /**
     * Groups the stored snapshot by each fence's own location field. It appends to the current map
     * without clearing it, so only a fresh map gives exactly what is stored.
     */
    private static void loadGeoFencesFromKV(String traceId) {
        GeoFences.Builder builder = GeoFences.newBuilder();

        // A missing key or an empty value leaves the map as it is. A parse error is logged, and
        // fences already merged before the error are kept.
        if (localKvStore.exist(KV_GEO_FENCE_KEY) && StringUtils.isNotEmpty(localKvStore.get(KV_GEO_FENCE_KEY))) {
            String result = localKvStore.get(KV_GEO_FENCE_KEY);
            try {
                ProtoUtils.getJsonFormatParser().merge(result, builder);
                if (locationToGenFences == null) {
                    locationToGenFences =  new HashMap<>();
                }
                if (builder.getGeoFenceCount() > 0) {
                    builder.getGeoFenceList().forEach(x -> {
                        if (locationToGenFences.containsKey(x.getLocation())) {
                            locationToGenFences.get(x.getLocation()).add(x);
                        } else {
                            locationToGenFences.put(x.getLocation(), new ArrayList<>());
                            locationToGenFences.get(x.getLocation()).add(x);
                        }
                    });
                }
            } catch (InvalidProtocolBufferException e) {
                LogUtil.error("{} loadGeoFencesFromKV error: ", traceId, e);
            }
        }
    }

    public static String getKV_GEO_FENCE_KEY() {
        return KV_GEO_FENCE_KEY;
    }

    /**
     * Reads the event file again on every call. Nothing is cached in memory.
     */
    public static List<EventMessage> loadFenceOperationCompleteEvents() {
        return EventUtils.readEvents(clientProxy, FENCE_OPERATION_COMPLETE_EVENT_FILE_NAME);
    }

    /**
     * Returns null when no home fence is stored, true only when the point is strictly inside the
     * radius, and false otherwise.
     */
    public static Boolean isInHomeGeoFence(LocatingInfo pointInfo) {
        return isInGeoFence(pointInfo, getHomeGeoFence());
    }

    public static Boolean isInCompanyGeoFence(LocatingInfo pointInfo) {
        return isInGeoFence(pointInfo, getCompanyGeoFence());
    }

    /**
     * Splits a coordinate string into two scaled ints and divides each by COORD_FACTOR. The pair
     * holds the first and second encoded values in order. The case is picked by how many minus
     * signs there are and where they sit.
     */
    public static Pair2<Double, Double> parseCoordinateString(String coordinateString) {
        int minusCount = StringUtils.countMatches(coordinateString, MINUS);
        int strLength = StringUtils.length(coordinateString);
        if (minusCount == 0) {
            // With no sign, the first value takes exactly the first 9 digits, as
            // genCoordinateString pads it. The rest is the second value.
            int latitudeInt = Integer.parseInt(coordinateString.substring(0, 9));
            int longitudeInt = Integer.parseInt(coordinateString.substring(9, strLength));
            double latitude = (double) latitudeInt / COORD_FACTOR;
            double longitude = (double) longitudeInt / COORD_FACTOR;
            return Pair2.of(latitude, longitude);
        }

        int firstMinusIndex = StringUtils.indexOf(coordinateString, MINUS);
        int secondMinusIndex = StringUtils.lastIndexOf(coordinateString, MINUS);
        double latitude, longitude;
        if (minusCount == 1) {
            // Only the first value is negative, so it may be 9 or 10 characters long. The split is
            // therefore counted from the end. For example, "-73985428040748817" gives -73985428
            // and 040748817, which is -73.985428 and 40.748817.
            if (firstMinusIndex == 0) {
                int latitudeInt = Integer.parseInt(coordinateString.substring(0, strLength - 9));
                int longitudeInt = Integer.parseInt(coordinateString.substring(strLength - 9));
                latitude = (double) latitudeInt / COORD_FACTOR;
                longitude = (double) longitudeInt / COORD_FACTOR;
                return Pair2.of(latitude, longitude);
            }
            // Only the second value is negative. It keeps its sign from the minus on. For example,
            // "116397128-33868820" gives 116.397128 and -33.86882.
            latitude = (double) Integer.parseInt(coordinateString.substring(0, firstMinusIndex)) / COORD_FACTOR;
            longitude = (double) Integer.parseInt(coordinateString.substring(firstMinusIndex)) / COORD_FACTOR;
            return Pair2.of(latitude, longitude);
        } else if (minusCount == 2) {
            // Both values are negative, so the split is at the last minus. For example,
            // "-73985428-33868820" gives -73.985428 and -33.86882.
            latitude = (double) Integer.parseInt(coordinateString.substring(0, secondMinusIndex)) / COORD_FACTOR;
            longitude = (double) Integer.parseInt(coordinateString.substring(secondMinusIndex)) / COORD_FACTOR;
            return Pair2.of(latitude, longitude);
        }
        // More than two minus signs cannot be split into two values, so the result is null.
        return null;
    }

    /**
     * 通过 FenceId 构建只有坐标的簇围栏
     */
    public static GeoFence restoreGeoFenceByFenceId(String fenceId) {
        try {
            // Splits the id on "-". The first token is the location name, read with valueOf. The
            // last token is the radius. The middle tokens are joined back together, which restores
            // any minus signs that belonged to the coordinates.
            String[] splitName = fenceId.split("-");
            int splitLength = splitName.length;
            GeoFence.Location location = GeoFence.Location.valueOf(splitName[0]);
            int diameter = Integer.parseInt(splitName[splitLength - 1]);
            StringBuilder stringBuilder = new StringBuilder();
            // A leading negative value gives an empty token. For example,
            // "HOME--73985428040748817-200" splits into HOME, "", 73985428040748817 and 200, and
            // the middle tokens join back to "-73985428040748817".
            for (int i = 1; i < splitLength - 1; i++) {
                stringBuilder.append(splitName[i]);
                if (i != splitLength - 2) {
                    stringBuilder.append("-");
                }
            }

            Pair2<Double, Double> geoPoint = GeoFenceManager.parseCoordinateString(stringBuilder.toString());
            if (geoPoint == null) {
                return null;
            } else {
                // The first parsed value becomes longitude, which matches the longitude-first
                // order of genCoordinateString. No other fields are filled.
                return GeoFence.newBuilder().setLocation(location)
                        .setLongitude(geoPoint.getFirst())
                        .setLatitude(geoPoint.getSecond())
                        .setFenceId(fenceId)
                        .setRadiusInMeters(diameter).build();
            }
        } catch (Exception e) {
            // An unknown location name, a bad number or too few tokens all end here. The error is
            // logged and null is returned.
            LogUtil.error("fenceId format parse error, fenceId:{}", fenceId);
        }
        return null;
    }
}
