/*
 * Builds, filters, stores and publishes candidate probe fences for frequent locations. Candidates
 * come from three generators: online home and company fences never probed, DBSCAN clusters over
 * sampled location history, and server-provided addresses. A caller can fold them with
 * mergeSimilarFences, drop those near fences already in the JSON history ledger, and publish the
 * rest as PROBE_FENCE geofences through addOnlineProbeGeoFence, which also appends them to the
 * ledger. Fence ids follow the form type-locationId-radius, with an optional & suffix in fence
 * events, and the parsing helpers invert that form. init must run before any method that reads the
 * static conf, because it sets that shared config and may redirect the ledger file.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.BoolValue;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence.BusinessType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence.Location;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress.AddressSource;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress.FrequentLocationAddress;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.CollectionUtils;
import com.google.common.collect.Lists;
import com.google.protobuf.util.JsonFormat;
import org.apache.commons.lang3.StringUtils;

public class LocationFenceProbeUtils {

    public static final String EXPORT_ALL_WORK_FENCE_FILE = "frequent_location_all_work_fence.txt";
    /**
     * Name of the JSON ledger of published probe fences. It is not final because init can replace
     * it with conf.historyProbeFenceFile, so every read and write after init goes to the
     * configured file.
     */
    private static String HISTORY_PROBE_FENCE_FILE = "frequent_location_history_probe_fence_list3.txt";
    /**
     * Upper bound on stored probe fence events. Once the merged list grows past it,
     * addProbeFenceEvent keeps only the newest this many.
     */
    private static final int MAX_FENCE_EVENT_NUM = 20000;
    private static final String PROBE_FENCE_EVENT_FILE = "frequent_location_probe_fence_event.txt";
    /**
     * Shared configuration set by init. Radii, the merge distance and the retry interval are read
     * from it, so methods that use it need init to have run first.
     */
    private static FenceProbeConfig conf;
    /**
     * Gson needs this captured generic type to deserialize the ledger as List<ProbeFence> rather
     * than as a list of untyped maps.
     */
    private static final Type LIST_PROBE_FENCE_TYPE = new TypeToken<List<ProbeFence>>() {}.getType();

    private LocationFenceProbeUtils() {
    }

    /**
     * Separates type, location id and radius inside a fence id. Location ids may contain it
     * themselves, which is why the parser keeps every middle piece.
     */
    private static final String FENCE_SEP = "-";
    /**
     * Separates the fence id from trailing text in the id carried by a fence event. Only the part
     * before the first one is the fence id.
     */
    private static final String FENCE_TIME_SEP = "&";

    /**
     * Radius and id both depend on location, so the same probe fence published under another type,
     * or after a radius change, gets a different id. Debug values are flattened into a string map,
     * and home and company test stats are attached when present. The result is marked as tested in
     * probing, and generateFromOldOnlineFence later uses that flag to skip it. Needs init first,
     * since the radius comes from conf.
     */
    public static GeoFence convertProbeToGeoFence(ProbeFence fence, Location location) {
        final int geoFenceRadius = getGeoFenceRadius(location);
        final String fenceId = generateFenceId(fence.getLocationId(), location, geoFenceRadius);
        Map<String, String> debugMap = new HashMap<>();
        // Debug values may be of several types; toString turns each into a string so the GeoFence
        // string map can hold them.
        fence.getDebug().getMap().forEach((k, v) -> {
            debugMap.put(k, v.toString());
        });
        if (fence.getHomeTest() != null && fence.getHomeTest().stat != null) {
            debugMap.put("home_test_data", fence.getHomeTest().stat.toStrNoDebug());
        }
        if (fence.getCompanyTest() != null && fence.getCompanyTest().stat != null) {
            debugMap.put("company_test_data", fence.getCompanyTest().stat.toStrNoDebug());
        }
        // 全部转成string写入，避免存在多种类型
        debugMap.put("updateTime", DateUtils.toTimestampStr(System.currentTimeMillis()));
        GeoFence geoFence = GeoFence.newBuilder()
                .setFenceId(fenceId)
                .setLongitude(fence.getLongitude())
                .setLatitude(fence.getLatitude())
                .setRadiusInMeters(geoFenceRadius)
                .setLocation(location)
                .setPoiName(location.name())
                .setBusinessType(BusinessType.FREQUENT_LOCATION)
                .setHasTestInProbeFence(BoolValue.newBuilder().setValue(true).build())
                .putAllDebug(debugMap)
                .build();
        LogUtil.infoEncryptStr(new int[]{0}, "generate new geoFence:{}", geoFence.toString());
        return geoFence;
    }

    /**
     * Reads the ledger and drops new fences lying closer than
     * conf.maxDistanceForMergingProbeFenceInMetre to any ledger fence. Survivors are stamped as
     * newly testing via updateForNewTestingFence with the current time. The ledger is not written
     * here; addToHistoryProbeFence or addOnlineProbeGeoFence does that.
     */
    public static List<ProbeFence> filteredByHistoryProbeFence(String jobTag, List<ProbeFence> newFences) {
        final List<ProbeFence> histFences = readHistoryProbeFence(jobTag);
        List<ProbeFence> filteredNewFences = filteredBySimilarProbeFence(jobTag, newFences, histFences);
        // On an empty result the stamping step is skipped and the empty list is returned as is.
        if (filteredNewFences.isEmpty()) {
            LogUtil.info("{} filteredNewFences is empty, does not add to history probe fence, return", jobTag);
            return filteredNewFences;
        }
        List<ProbeFence> testingFences = filteredNewFences.stream().map(fence -> fence.updateForNewTestingFence(System.currentTimeMillis(), conf))
                .collect(Collectors.toList());
        LogUtil.info("{} filtered probe fence size:{} fenceIds:{}", jobTag,
                testingFences.size(), getLocationIds(testingFences));
        return testingFences;
    }

    /**
     * Compares each new fence with every ledger fence and keeps it only if none is strictly nearer
     * than the threshold. With 100 m, a fence 99.9 m from a ledger fence is dropped while one
     * exactly 100 m away is kept. New fences are not compared with each other, and an empty ledger
     * keeps them all.
     */
    private static List<ProbeFence> filteredBySimilarProbeFence(String jobTag, List<ProbeFence> newFences,
                                                                List<ProbeFence> histFences) {
        List<ProbeFence> filteredNewFences = new ArrayList<>();
        for (ProbeFence newFence : newFences) {
            boolean newFenceIsSimilarToExistFence = false;
            for (ProbeFence histFence : histFences) {
                double distance = LocationCluster.getDistance(newFence.getLongitude(), newFence.getLatitude(),
                        histFence.getLongitude(), histFence.getLatitude());
                newFenceIsSimilarToExistFence = (distance < conf.maxDistanceForMergingProbeFenceInMetre);
                if (newFenceIsSimilarToExistFence) {
                    LogUtil.info("{} new fence:{} is similar to exist history fence:{}, distance:{} threshold:{}, skip!",
                            jobTag,
                            newFence.getLocationId(),
                            histFence.getLocationId(),
                            distance,
                            conf.maxDistanceForMergingProbeFenceInMetre);
                    // Stopping at the first match keeps the flag true; continuing would let a
                    // later, distant ledger fence reset it to false and wrongly keep the fence.
                    break;
                }
            }
            if (!newFenceIsSimilarToExistFence) {
                filteredNewFences.add(newFence);
            }
        }
        LogUtil.info("{} candidateFences size:{} validFences:{}", jobTag, newFences.size(), filteredNewFences.size());
        return filteredNewFences;
    }

    /**
     * Re-reads the ledger file on every call and returns the first entry whose location id equals
     * the argument. StringUtils.equals makes a null argument match only an entry whose locationId
     * is also null.
     */
    public static Optional<ProbeFence> findProbeFenceByLocationId(String jobTag, String locationId) {
        final List<ProbeFence> histFences = readHistoryProbeFence(jobTag);
        return histFences.stream()
                .filter(fence -> StringUtils.equals(fence.getLocationId(), locationId))
                .findFirst();
    }

    /**
     * safeRead yields the file text, which is parsed directly as a list. Returns a new mutable
     * list that is empty when the file is absent, empty or not valid JSON; parse errors are
     * logged, not thrown.
     */
    public static List<ProbeFence> readHistoryProbeFence(String jobTag) {
        Optional<String> readFencePath = FileUtils.safeRead(jobTag, HISTORY_PROBE_FENCE_FILE);
        List<ProbeFence> fences = new ArrayList<>();
        if (readFencePath.isPresent() && StringUtils.isNotEmpty(readFencePath.get())) {
            try {
                fences.addAll(app.json.GsonHolder.defaultGson.fromJson(readFencePath.get(),
                        LIST_PROBE_FENCE_TYPE));
            } catch (JsonSyntaxException e) {
                LogUtil.error("{} getMaybeFences error: ", jobTag, e);
            }
        }
        LogUtil.info("{} readHistoryProbeFence size:{}", jobTag, fences.size());
        return fences;
    }

    /**
     * Must run before the other methods that read conf. An empty historyProbeFenceFile keeps the
     * current ledger name, so a later init with an empty name leaves an earlier override in place.
     */
    public static void init(String jobTag, FenceProbeConfig conf) {
        LocationFenceProbeUtils.conf = conf;
        if (StringUtils.isNotEmpty(conf.historyProbeFenceFile)) {
            HISTORY_PROBE_FENCE_FILE = LocationFenceProbeUtils.conf.historyProbeFenceFile;
            LogUtil.info("{} change history_probe_fence_file:{}", jobTag, HISTORY_PROBE_FENCE_FILE);
        }
    }

    /**
     * Greedy pairwise merge in list order. Each fence absorbs the sources and debug entries of
     * every later fence that has the same location id or lies within mergeThreshold metres,
     * inclusive. A fence survives only if no earlier fence found it similar. The input fences are
     * mutated in place, survivors keep their order, and null or empty input is returned unchanged.
     */
    public static List<ProbeFence> mergeSimilarFences(String jobTag, List<ProbeFence> fences, float mergeThreshold) {
        if (CollectionUtils.isEmpty(fences)) {
            return fences;
        }
        LogUtil.info("{} before remove duplicated fences size:{} ids:{}", jobTag, fences.size(), getLocationIds(fences));
        final int size = fences.size();
        // 现在只看下一个点是否和当前点相似，可能会有A B相似，A C相似，但是B C不相邻的情况
        Map<Integer, Integer> indexSimilarToPrevIndex = new HashMap<>(); // curIndex - representativeIndex
        // indexSimilarToPrevIndex maps a merged index to the last earlier index that matched it,
        // since a later put overwrites. Only the presence of a key decides survival; the stored
        // value is used for the log alone.
        List<ProbeFence> finalFences = new ArrayList<>();
        List<Integer> indexesToCurFence = new ArrayList<>();
        for (int index = 0; index < size; ++index) {
            ProbeFence curFence = fences.get(index);
            // Added before the inner loop, so a survivor's merge set lists its own source next to
            // those it absorbs.
            curFence.getMergeSourceSet().add(curFence.getFenceSource()); // 点本身也是source之一
            for (int nextIndex = index + 1; nextIndex < size; ++nextIndex) {
                ProbeFence nextFence = fences.get(nextIndex);
                boolean similarFlag = false;
                double distance = 0.0;
                // Equal location ids merge without any distance computation, so the logged
                // distance stays 0.0 for them.
                if (StringUtils.equals(curFence.getLocationId(), nextFence.getLocationId())) {
                    similarFlag = true;
                } else {
                    distance = LocationCluster.getDistance(curFence.getLongitude(), curFence.getLatitude(),
                            nextFence.getLongitude(), nextFence.getLatitude());
                    similarFlag = distance <= mergeThreshold;
                }
                if (similarFlag) {
                    LogUtil.info("{} nextFence:{} is similar to curFence:{} distance:{}", jobTag, nextFence.getLocationId(),
                            curFence.getLocationId(), distance);
                    indexSimilarToPrevIndex.put(nextIndex, index);
                    ProbeFenceSource nextSource = nextFence.getFenceSource();
                    curFence.getMergeSourceSet().add(nextSource);
                    // 记录被合并点原始source和debug
                    nextFence.getDebug().getMap().forEach((k, v) -> {
                        // Each key is prefixed with the absorbed and absorbing source names and
                        // contains _merge_to_, so it cannot clash with the absorbing fence's own
                        // debug keys.
                        curFence.getDebug().add(nextSource.name() + "_merge_to_" + curFence.getFenceSource().name() + "_" + k, v);
                    });
                }
            }
            // Example with threshold 50: A-B is 40 m, B-C is 40 m and A-C is 80 m. B is marked by
            // A and C is marked by B, so only A survives, even though C is 80 m from it. C's
            // source ends up only in B's set, which is dropped.
            if (!indexSimilarToPrevIndex.containsKey(index)) {
                indexesToCurFence.add(index);
                finalFences.add(curFence);
            }
        }
        LogUtil.info("{} indexSimilarToPrevIndex:{} finalFence ids:{} size:{}", jobTag, GsonHolder.defaultGson.toJson(indexSimilarToPrevIndex),
                getLocationIds(finalFences), finalFences.size());
        return finalFences;
    }

    /**
     * Appends new fences whose location id is not in the ledger yet, then rewrites the whole
     * ledger through saveAllHistoryProbeFence, which may also prune expired failures. Duplicates
     * are checked only against stored fences, not among newFences themselves. Empty input returns
     * true without touching the file; otherwise the result is the write's success.
     */
    public static boolean addToHistoryProbeFence(String jobTag, List<ProbeFence> newFences, Debug debug) {
        if (newFences.isEmpty()) {
            LogUtil.info("{} no fence to update or add", jobTag);
            return true;
        }
        LogUtil.info("{} begin to updateOrAddHistoryProbeFence size:{} locationIds:{}", jobTag, newFences.size(), getLocationIds(newFences));
        List<ProbeFence> oldHistProbeFences = readHistoryProbeFence(jobTag);
        debug.add("old_probe_fence_size", oldHistProbeFences.size());
        debug.add("old_probe_fence_ids", getLocationIds(oldHistProbeFences));
        List<ProbeFence> totalHistProbeFences = new ArrayList<>(oldHistProbeFences);
        Set<String> oldFenceLocsIds = oldHistProbeFences.stream().map(ProbeFence::getLocationId).collect(Collectors.toSet());
        for (ProbeFence newFence : newFences) {
            if (!oldFenceLocsIds.contains(newFence.getLocationId())) {
                totalHistProbeFences.add(newFence);
            } else {
                LogUtil.info("{} locId:{} has already in history probes, skip!", jobTag, newFence.getLocationId());
            }
        }
        boolean result = saveAllHistoryProbeFence(jobTag, totalHistProbeFences);
        if (!result) {
            LogUtil.info("{} updateHistoryProbeFence failed", jobTag);
        } else {
            LogUtil.info("{} updateHistoryProbeFence success, size:{}", jobTag, newFences.size());
        }
        return result;
    }

    /**
     * Rewrites the ledger with every fence except those whose home and company tests both failed
     * and whose last status update is at least conf.retryTestTimeForLastTestFailedProbeFenceInDay
     * days old. For a 7-day setting the cutoff is 7*24*3600*1000 = 604,800,000 ms. Returns whether
     * the file write succeeded.
     */
    public static boolean saveAllHistoryProbeFence(String jobTag, List<ProbeFence> allProbeFences) {
        List<ProbeFence> curProbeFences = allProbeFences.stream()
                .filter(fence -> {
                    long nowTimestamp = System.currentTimeMillis();
                    long updateTimeStamp = DateUtils.fromStrToTimestamp(fence.getUpdateStatusTime());
                    boolean retainFlag;
                    if (fence.isHomeAndCompanyBothTestFailedFlag() &&
                            (nowTimestamp - updateTimeStamp >= conf.retryTestTimeForLastTestFailedProbeFenceInDay * 24 * 3600 * 1000L)) {
                        // 家和公司测试都失败且已超过重试间隔，不再保留
                        retainFlag = false;
                    } else {
                        retainFlag = true;
                    }
                    if (!retainFlag) {
                        LogUtil.info("{} clear old both home and company failed probe fence:{} in history, detail:{}",
                                jobTag, fence.getLocationId(), fence.toString());
                    }
                    return retainFlag;
                })
                .collect(Collectors.toList());
        // The whole file is replaced on each save, in the same Gson form that
        // readHistoryProbeFence parses back.
        String json = app.json.GsonHolder.defaultGson.toJson(curProbeFences);
        boolean success = FileUtils.safeWrite(jobTag, HISTORY_PROBE_FENCE_FILE, json);
        LogUtil.info("{} save all fence size:{} fenceIds:{} ", jobTag, curProbeFences.size(), getLocationIds(curProbeFences));
        return success;
    }

    /**
     * Merges new events into the stored event file and keeps the newest MAX_FENCE_EVENT_NUM by
     * timestamp. Each event is tagged with a readable eventTime and, when missing, an ADDRESS
     * copied from a current geofence with the same location id. The whole file is then rewritten
     * as protobuf JSON; a printing error is only logged.
     */
    public static void addProbeFenceEvent(String jobTag, List<EventMessage> probeFenceEvents) {
        LogUtil.info("{} begin to saveProbeFenceEvent", jobTag);
        List<EventMessage> histFenceEvents = readProbeFenceEvent(jobTag);
        histFenceEvents.addAll(probeFenceEvents);
        // Example: 19,990 stored events plus 20 new give 20,010. Sorting newest first and taking
        // 20,000 drops the 10 oldest, and the second sort restores ascending order.
        if (histFenceEvents.size() > MAX_FENCE_EVENT_NUM) {
            // 按照时间正序，最新的放在后面，但是选择top时使用时间倒序，从最新的时间开始选
            List<EventMessage> eventMsgs = histFenceEvents.stream()
                    .sorted(Comparator.comparingLong(e -> -e.getTimestamp()))
                    .limit(MAX_FENCE_EVENT_NUM)
                    .sorted(Comparator.comparingLong(e -> e.getTimestamp()))
                    .collect(Collectors.toList());
            histFenceEvents = eventMsgs;
        }
        // Used only in the closing log line; both stay 0 when fewer than two events exist.
        long minTimestamp = 0L;
        long maxTimestamp = 0L;
        if (histFenceEvents.size() >= 2) {
            // 按正序排列
            minTimestamp = histFenceEvents.get(0).getTimestamp();
            maxTimestamp = histFenceEvents.get(histFenceEvents.size() - 1).getTimestamp();
        }
        // Maps location id to address for every geofence of any type that carries an ADDRESS debug
        // entry. When several fences share a location id, the first one met wins.
        Map<String, String> locIdAddressMap = GeoFenceManager.getAllFences(jobTag).stream()
                .filter(fence -> fence.getDebugMap().containsKey("ADDRESS"))
                .collect(Collectors.toMap(
                            fence -> getLocationIdFromFenceId(fence.getFenceId()),
                            fence -> fence.getDebugMap().get("ADDRESS"), (existValue, newValue) -> existValue));
        List<EventMessage> addDebugTimeStrEventList = histFenceEvents.stream().map(
                e -> {
                    EventMessage.Builder builder = e.toBuilder();
                    // eventTime is written on every save and replaces any earlier value. nEvent is
                    // built only to check whether the event already has an ADDRESS; the address
                    // itself goes onto the same builder, which yields the returned event.
                    EventMessage nEvent = builder.putDebug("eventTime", DateUtils.toTimestampStr(e.getTimestamp()))
                            .build();
                    String locationId = getLocationIdFromFenceId(e.getFenceEvent().getFenceId());
                    if (!nEvent.getDebugMap().containsKey("ADDRESS") &&
                            locIdAddressMap.containsKey(locationId)) {
                        builder.putDebug("ADDRESS", locIdAddressMap.get(locationId));
                    }
                    return builder.build();
                }).collect(Collectors.toList());
        try {
            // All events are wrapped in one Events message and printed with protobuf JsonFormat.
            // The file is overwritten, not appended to.
            FileUtils.safeWrite(jobTag, PROBE_FENCE_EVENT_FILE, JsonFormat.printer()
                    .print(Events.newBuilder().addAllEvents(addDebugTimeStrEventList).build()));
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} save probe event error: ", jobTag, e);
        }
        LogUtil.info("{} saveProbeFenceEvent allEvent size:{} minTs:{} maxTs:{}",
                jobTag, addDebugTimeStrEventList.size(), DateUtils.toTimestampStr(minTimestamp), DateUtils.toTimestampStr(maxTimestamp));
    }

    /**
     * Loads stored events and returns them oldest first in a new list; addProbeFenceEvent appends
     * to and trims this list.
     */
    public static List<EventMessage> readProbeFenceEvent(String jobTag) {
        return EventUtils.readEventMessageFile(jobTag, PROBE_FENCE_EVENT_FILE).stream()
                // 按时间正序排列
                .sorted(Comparator.comparingLong(e -> e.getTimestamp()))
                .collect(Collectors.toList());
    }

    /**
     * Turns home and company online fences into probe candidates keyed by their coordinate string,
     * but only those never published through convertProbeToGeoFence (tested flag missing or
     * false). Only strictly positive latitude and longitude pass, so zero defaults are dropped
     * along with any negative coordinate. A home and a company fence at the same spot yield two
     * candidates; mergeSimilarFences can fold them later.
     */
    public static List<ProbeFence> generateFromOldOnlineFence(String jobTag, Debug debug) {
        final List<GeoFence> bindHomeOnlineFences = GeoFenceManager.getFences(Location.HOME);
        final List<GeoFence> bindCompanyOnlineFences = GeoFenceManager.getFences(Location.COMPANY);
        LogUtil.info("{} homeOnlineFences:{} companyOnlineFences:{}", jobTag,
                GeoFenceManager.getFenceIds(bindHomeOnlineFences),
                GeoFenceManager.getFenceIds(bindCompanyOnlineFences));
        List<ProbeFence> oldFences = Stream.concat(bindHomeOnlineFences.stream(), bindCompanyOnlineFences.stream())
                .filter(f -> (!f.hasHasTestInProbeFence() || !f.getHasTestInProbeFence().getValue()))
                .filter(f -> f.getLatitude() > 0 && f.getLongitude() > 0)
                .map(f -> {
                    String locId = GeoFenceManager.genCoordinateString(f.getLongitude(), f.getLatitude());
                    ProbeFence probeFence = new ProbeFence();
                    probeFence.setLocationId(locId);
                    probeFence.setLongitude(f.getLongitude());
                    probeFence.setLatitude(f.getLatitude());
                    probeFence.setFenceSource(ProbeFenceSource.OLD_ONLINE_FENCE_NEVER_TESTED);
                    return probeFence;
                }).collect(Collectors.toList());
        debug.add("online_home_fences", GeoFenceManager.getLocationIds(bindHomeOnlineFences));
        debug.add("online_company_fences", GeoFenceManager.getLocationIds(bindCompanyOnlineFences));
        debug.add("online_fences_size", oldFences.size());
        debug.add("online_fences_ids", getLocationIds(oldFences));
        LogUtil.info("{} old fence has not tested, size:{}, ids:{}", jobTag, oldFences.size(), getLocationIds(oldFences));
        return oldFences;
    }

    /**
     * Loads stored locations in time order, samples them by conf.minSamplingTimeInMinute through
     * LocationCluster.samplingLocations, and clusters them with DBSCAN. Each candidate becomes a
     * DBSCAN-sourced fence carrying the clustering parameters in its debug. This method reads the
     * conf argument, not the static one.
     */
    public static List<ProbeFence> generateProbeFenceByDBscan(String jobTag, FenceProbeConfig conf, Debug debug) {
        LogUtil.info("{} begin generateProbeFenceByDBscan", jobTag);
        final List<LocatingInfo> historicalLocations = LocatingManager.loadLocationsFromKV(jobTag).stream()
                .sorted(Comparator.comparingLong(li -> li.getLocatingTimestamp()))
                .collect(Collectors.toList());
        LogUtil.info("{} history location size:{}", jobTag, historicalLocations.size());
        debug.add("historical_locations_size", historicalLocations.size());
        if (historicalLocations.size() >= 2) {
            debug.add("historical_locations_min", historicalLocations.get(0).getLocatingTimestamp());
            debug.add("historical_locations_max", historicalLocations.get(historicalLocations.size() - 1).getLocatingTimestamp());
        }
        // 历史定位点按最小时间间隔采样
        final List<LocatingInfo> sampledLocations = LocationCluster.samplingLocations(historicalLocations, conf.minSamplingTimeInMinute);
        LogUtil.info("{} sampledLocations size:{}", jobTag, sampledLocations.size());
        debug.add("sampled_locations_size", sampledLocations.size());
        // 频繁位置候选点生成
        int maxDistance = Math.max(conf.dbscanMaxHomeDistance, conf.dbscanMaxCompanyDistance);
        // One clustering radius must serve both kinds of place, so the larger of the home and
        // company limits is used; for example, limits of 150 and 300 give 300.
        FrequentLocationApolloConfig.DBSCANParams dbscanParams =
                new FrequentLocationApolloConfig.DBSCANParams();
        dbscanParams.setMaxDistance(maxDistance);
        dbscanParams.setMinPoints(conf.dbscanMinPoints);
        String dbscanInfo = dbscanParams.toString();
        FrequentLocationApolloConfig.CandidateGenerationParams candParams =
                new FrequentLocationApolloConfig.CandidateGenerationParams();
        candParams.setClusteringParams(dbscanParams);
        final DBSCANCandidateGenerator candidateGenerator = new DBSCANCandidateGenerator(candParams);
        final List<CandidatePoint> dbScanCandidates = candidateGenerator.generate(jobTag, sampledLocations);
        List<ProbeFence> dbScanFences = dbScanCandidates.stream()
                .map(dbCand -> {
                    String locId = GeoFenceManager.genCoordinateString(dbCand.getLongitude(), dbCand.getLatitude());
                    ProbeFence probeFence = new ProbeFence();
                    probeFence.setLocationId(locId);
                    probeFence.setLongitude(dbCand.getLongitude());
                    probeFence.setLatitude(dbCand.getLatitude());
                    probeFence.setFenceSource(ProbeFenceSource.DBSCAN);
                    probeFence.getDebug().add("dbscan_info", dbscanInfo);
                    return probeFence;
                }).collect(Collectors.toList());
        debug.add("dbScan_fences_size", dbScanFences.size());
        debug.add("dbScan_fences_ids", getLocationIds(dbScanFences));
        LogUtil.info("{} dbScanFences size:{} locationIds :{}", jobTag, dbScanFences.size(), getLocationIds(dbScanFences));
        return dbScanFences;
    }

    /**
     * Collects home and company addresses whose source is BIGDATA or PERSONAL from the label
     * manager and converts each into a fence sourced SERVER_BIGDATA or SERVER_PROFILE, home ones
     * first. Other sources are filtered out before the loop, so every fence gets one of those two
     * sources.
     */
    public static List<ProbeFence> getServerAddressFences(String jobTag, FenceProbeConfig conf, Debug debug, LocalKvStore localKvStore) {
        LogUtil.info("{} begin getServerAddressFences", jobTag);
        List<ProbeFence> serverAddrProbeFences = new ArrayList<>();
        // 大数据推理的算法点和用户主动设置的地址列表，都认为是server的点
        new com.google.common.reflect.TypeToken<List<FrequentLocationAddress>>() {}.getType();
        List<FrequentLocationAddress> allServerAddrHome = new ArrayList<>();
        final List<FrequentLocationAddress> existServerAddrHome = FrequentLocationLabelManager.getHomeMultiSourceAddress().getSrcAddressMap().values().stream()
                .filter(address -> address.getSource() == AddressSource.BIGDATA || address.getSource() == AddressSource.PERSONAL)
                .collect(Collectors.toList());
        allServerAddrHome.addAll(existServerAddrHome);
        debug.add("server_home_fences_size", existServerAddrHome.size());
        LogUtil.info("{} home_fences_size:{}", jobTag, existServerAddrHome.size());
        List<FrequentLocationAddress> allServerAddrCompany = new ArrayList<>();
        final List<FrequentLocationAddress> existServerAddrCompany = FrequentLocationLabelManager.getCompanyMultiSourceAddress().getSrcAddressMap().values().stream()
                .filter(address -> address.getSource() == AddressSource.BIGDATA || address.getSource() == AddressSource.PERSONAL)
                .collect(Collectors.toList());
        allServerAddrCompany.addAll(existServerAddrCompany);
        debug.add("server_company_fences_size", existServerAddrCompany.size());
        LogUtil.info("{} companyFences size:{}", jobTag, existServerAddrCompany.size());
        List<FrequentLocationAddress> addresses = new ArrayList<>();
        addresses.addAll(allServerAddrHome);
        addresses.addAll(allServerAddrCompany);
        List<String> bigDataIds = new ArrayList<>();
        List<String> profileIds = new ArrayList<>();
        for (FrequentLocationAddress address : addresses) {
            // The location id comes from the GPS coordinates through the same genCoordinateString
            // call as in the other generators, so identical coordinates give matching ids across
            // sources.
            final String locId = GeoFenceManager.genCoordinateString(address.getGpsLng(), address.getGpsLat());
            ProbeFence probeFence = new ProbeFence();
            probeFence.setLocationId(locId);
            probeFence.setLongitude(address.getGpsLng());
            probeFence.setLatitude(address.getGpsLat());
            if (address.getSource() == AddressSource.BIGDATA) {
                probeFence.setFenceSource(ProbeFenceSource.SERVER_BIGDATA);
                bigDataIds.add(locId);
            } else if (address.getSource() == AddressSource.PERSONAL) {
                probeFence.setFenceSource(ProbeFenceSource.SERVER_PROFILE);
                profileIds.add(locId);
            }
            probeFence.getDebug().add("server_source", address.getSource().name());
            serverAddrProbeFences.add(probeFence);
        }
        debug.add("server_fences_size", serverAddrProbeFences.size());
        debug.add("server_fences_ids", getLocationIds(serverAddrProbeFences));
        debug.add("bigdata_num", bigDataIds.size());
        debug.add("profile_num", profileIds.size());
        debug.add("bigdata_fences_ids", String.join(",", bigDataIds));
        debug.add("profile_fences_ids", String.join(",", profileIds));
        LogUtil.info("{} server probe fence size:{} all server ids:{} bigData ids:{} profile ids:{} bigdataNum:{} profileNum:{}", jobTag,
                serverAddrProbeFences.size(),
                getLocationIds(serverAddrProbeFences),
                bigDataIds,
                profileIds,
                bigDataIds.size(),
                profileIds.size());
        return serverAddrProbeFences;
    }

    private static final String FENCE_ID_PATTERN = "[_A-Za-z]{1,}-[-0-9]{1,}-[0-9]+";
    private static final String LOCATION_ID_PATTERN = "[-\\d]{18,19}";
    private static final Pattern numPattern = Pattern.compile(LOCATION_ID_PATTERN);
    private static final Pattern fencePattern = Pattern.compile(FENCE_ID_PATTERN);

    /**
     * Returns the configured radius for HOME, COMPANY or PROBE_FENCE, and 0 for any other
     * location. Requires init.
     */
    public static int getGeoFenceRadius(Location location) {
        return location == Location.HOME ? conf.onlineHomeFenceRadius
                : (location == Location.COMPANY ? conf.onlineCompanyFenceRadius
                : (location == Location.PROBE_FENCE ? conf.probeFenceRadius : 0));
    }

    /**
     * Empties the published PROBE_FENCE set and both files; an empty ledger file reads back as no
     * fences.
     */
    public static void clearAllProbeFenceFileAndKvForDebug() {
        GeoFenceManager.saveFences("clearAllProbeFence", Location.PROBE_FENCE, Lists.newArrayList());
        FileUtils.safeWrite("clearAllProbeFence", HISTORY_PROBE_FENCE_FILE, "");
        FileUtils.safeWrite("clearAllProbeFence", PROBE_FENCE_EVENT_FILE, "");
    }

    /**
     * Publishes candidates as PROBE_FENCE geofences, appending only those whose fence id is not
     * already online, and saves the merged set. It then records all candidates in the ledger.
     * Returns how many fences were newly published; the ledger write's result does not change that
     * count.
     */
    public static int addOnlineProbeGeoFence(String jobTag, List<ProbeFence> candidateProbeFences, Debug debug) {
        if (candidateProbeFences.isEmpty()) {
            LogUtil.info("{} candidateProbeFences is empty, return", jobTag);
            return 0;
        }
        LogUtil.info("{} begin to addOnlineProbeGeoFence", jobTag);
        // 候选探测围栏转换为GeoFence
        List<GeoFence> toAddGeoFences = candidateProbeFences.stream()
                .map(probeFence -> convertProbeToGeoFence(probeFence, Location.PROBE_FENCE))
                .collect(Collectors.toList());
        // Existing online fences stay first and unchanged. Candidates are compared by full fence
        // id, which includes the radius, so a radius change publishes a new fence for the same
        // location.
        final List<GeoFence> onlineGeoFences = GeoFenceManager.getFences(Location.PROBE_FENCE);
        Set<String> onlineFenceIds = onlineGeoFences.stream().map(GeoFence::getFenceId).collect(Collectors.toSet());
        // 把候选集geofence加到last online
        List<GeoFence> allGeoFences = new ArrayList<>(onlineGeoFences);
        toAddGeoFences.forEach(gf -> {
            if (!onlineFenceIds.contains(gf.getFenceId())) {
                allGeoFences.add(gf);
                LogUtil.info("{} add new fenceId:{} for test", jobTag, gf.getFenceId());
            } else {
                LogUtil.info("{} fenceId:{} already exists in online GeoFence,skip", jobTag, gf.getFenceId());
            }
        });
        // The geofences are saved before the ledger update that follows. That update receives
        // every candidate, including those already online, and skips location ids the ledger
        // already holds.
        GeoFenceManager.saveFences(jobTag, Location.PROBE_FENCE, allGeoFences);
        // 更新历史围栏账本
        addToHistoryProbeFence(jobTag, candidateProbeFences, debug);
        // This size counts every converted candidate, including those skipped as already online.
        debug.add("new_online_probe_geofence_size", toAddGeoFences.size());
        debug.add("new_online_probe_geofence_ids", GeoFenceManager.getFenceIds(toAddGeoFences));
        debug.add("all_online_probe_geofence_size", allGeoFences.size());
        debug.add("all_online_probe_geofence_ids", GeoFenceManager.getFenceIds(allGeoFences));
        LogUtil.info("{} add new online probe fence size:{} ids:{} all size:{} all ids:{}",
                jobTag, toAddGeoFences.size(), GeoFenceManager.getFenceIds(toAddGeoFences), allGeoFences.size(),
                GeoFenceManager.getFenceIds(allGeoFences));
        // Example: 5 online fences and 3 candidates, of which 1 is already online, give 7 - 5 = 2.
        return allGeoFences.size() - onlineGeoFences.size();
    }

    /**
     * Removes fences of the given type whose fence id parses to one of the location ids and saves
     * the remainder. A tracking event listing old and removed ids is sent only if something was
     * removed.
     */
    public static void clearGeoFence(String jobTag, Set<String> locationIds, Location location) {
        if (locationIds.isEmpty()) {
            LogUtil.info("{} no fence to clear, return", jobTag, locationIds);
            return;
        }
        final List<GeoFence> oldOnlineFences = GeoFenceManager.getFences(location);
        List<String> clearFenceIds = new ArrayList<>();
        // 去掉online fence
        List<GeoFence> lastOnlineFences = oldOnlineFences.stream().filter(f -> {
            // A fence id that does not parse gives a null location id, and that fence is kept.
            String locId = getLocationIdFromFenceId(f.getFenceId());
            boolean afterRemove =  !locationIds.contains(locId);
            if (!afterRemove) {
                LogUtil.info("{} remove type:{} fenceId:{}", jobTag, location, locId);
                clearFenceIds.add(f.getFenceId());
            }
            return afterRemove;
        }).collect(Collectors.toList());
        // Saved even when nothing matched, which rewrites the same list.
        GeoFenceManager.saveFences(jobTag, location, lastOnlineFences);
        if (clearFenceIds.size() > 0) {
            Debug debug = Debug.newLog();
            debug.add("oldGeoFenceIds_" + location.name(), GeoFenceManager.getFenceIds(oldOnlineFences));
            debug.add("clearGeoFenceIds_" + location.name(), clearFenceIds);
            debug.add("location_type", location);
            OneTrackUtils.newTrackLog()
                    .tip("939.3.0.1.23192")
                    .event("execute")
                    .add("business_type", LocationFenceProbe.class.getSimpleName())
                    .add("task_type", "clearOnlineServingFence")
                    .add("result", debug.toString())
                    .send();
        }
        LogUtil.info("{} type:{} removed online work fence:{} remain fences:{}",
                jobTag,
                location,
                locationIds,
                GeoFenceManager.getFenceIds(lastOnlineFences));
    }

    /**
     * Example: location PROBE_FENCE, locationId 123-456 and radius 200 give
     * PROBE_FENCE-123-456-200, which getLocationIdFromFenceId reverses. The location's string form
     * is used here, and the parser checks it with Location.valueOf.
     */
    public static String generateFenceId(String locationId, Location location, int radius) {
        return String.format("%s" + FENCE_SEP + "%s" + FENCE_SEP + "%d", location, locationId, radius);
    }

    /**
     * Returns the text before the first &, so A-1-2&x gives A-1-2, and text without & is returned
     * whole. Null stays null, and input made only of & characters splits into nothing and returns
     * null.
     */
    public static String getFenceIdFromFenceEventFenceId(String fenceEventFenceId) {
        if (fenceEventFenceId == null) {
            return fenceEventFenceId;
        }
        String[] fenceNameAndTime = fenceEventFenceId.split(FENCE_TIME_SEP);
        if (fenceNameAndTime.length != 0) {
            return fenceNameAndTime[0];
        }
        return null;
    }

    /**
     * Strips the & suffix, then parses the type-locationId-radius form. Returns null when the
     * input is null or is not a fence id.
     */
    public static String getLocationIdFromFenceEventFenceId(String fenceEventId) {
        String fenceId = getFenceIdFromFenceEventFenceId(fenceEventId);
        if (fenceId != null) {
            String[] fenceNameAndTime = fenceEventId.split(FENCE_TIME_SEP);
            if (fenceNameAndTime.length >= 1) {
                return getLocationIdFromFenceId(fenceNameAndTime[0]);
            }
        }
        return null;
    }

    /**
     * Null-safe. Accepts only strings of 18 or 19 digits and dashes that
     * GeoFenceManager.parseCoordinateString can also parse.
     */
    public static boolean checkLocIdValid(String locationId) {
        return StringUtils.length(locationId) > 0
                && numPattern.matcher(locationId).matches()
                && GeoFenceManager.parseCoordinateString(locationId) != null;
    }

    /**
     * Null-safe whole-string match: letters or underscores, a dash, digits and dashes, a dash,
     * then digits. PROBE_FENCE-123-456-200 matches; the same id with an & suffix does not.
     */
    public static boolean mayBeFenceId(String fenceEventId) {
        return StringUtils.length(fenceEventId) > 0 && fencePattern.matcher(fenceEventId).matches();
    }

    /**
     * Checks that the first piece is a Location name and the last an integer radius, then rejoins
     * the middle pieces with dashes, so a negative id survives. PROBE_FENCE--12-34-200 splits into
     * PROBE_FENCE, empty, 12, 34 and 200, and rejoins to -12-34. Any failure, including a null id,
     * returns null.
     */
    public static String getLocationIdFromFenceId(String fenceId) {
        try {
            String[] locId = fenceId.split(FENCE_SEP);
            // 格式：位置类型-locationId-半径
            int len = locId.length;
            Location.valueOf(locId[0]);
            Integer.parseInt(locId[len - 1]);
            StringBuilder locIdSb = new StringBuilder();
            // With only two pieces, such as HOME-200, there is no middle piece and the result is
            // an empty string.
            for (int i = 1; i < len - 1; ++i) {
                locIdSb.append(locId[i]);
                if (i != len - 2) {
                    locIdSb.append(FENCE_SEP);
                }
            }
            return locIdSb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Comma-joined location ids for logs and debug output; null gives an empty string.
     */
    public static String getLocationIds(List<ProbeFence> fences) {
        if (fences == null) {
            return "";
        }
        return fences.stream().map(ProbeFence::getLocationId).collect(Collectors.joining(","));
    }

    /**
     * Same as getLocationIds, but reads locationId from fence stats; null gives an empty string.
     */
    public static String getLocationIdsFromStats(List<FenceStat> stats) {
        if (stats == null) {
            return "";
        }
        return stats.stream().map(s -> s.locationId).collect(Collectors.joining(","));
    }

}
