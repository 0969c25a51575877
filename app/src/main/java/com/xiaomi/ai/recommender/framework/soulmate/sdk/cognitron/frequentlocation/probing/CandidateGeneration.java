/*
 * Builds a LocationCandidateList for probing from up to two sources chosen by params: clusters of
 * locating records, and cloud home or company addresses read from a LocalKvStore under four fixed
 * keys. generate fills one list builder through both source methods, in that order.
 * mergeCandidates then folds each candidate that lies closer than a distance threshold into the
 * earlier one, pooling their source entries. Status-0 placeholders are left alone by merging, and
 * cloud candidates get status 1. The shared params object supplies the clustering cap, the merge
 * threshold, the default radius and the two source switches.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.google.common.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidateList;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidateOrBuilder;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.GeoUtils;
import app.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.protobuf.util.JsonFormat;

/**
 * Generate LocationCandidateList from multiple sources.
 * <p>
 * For example, you can generate from:
 * 1. cloud addresses stored in the local kv store.
 * 2. clustering.
 */
public class CandidateGeneration {

    /**
     * Keeps the generic element type through erasure, so the JSON read in generateFromCloud
     * becomes a list of FrequentLocationAddress objects.
     */
    private static final Type ADDRESSES_TYPE =
            new TypeToken<List<FrequentLocationMultiSourceAddress.FrequentLocationAddress>>() {
            }.getType();
    /**
     * Maps each kv-store key that may hold cloud addresses to the poi type stamped on its
     * candidates. Two keys map to HOME and two to COMPANY. Because this is a HashMap, the order in
     * which cloud candidates are added is not fixed.
     */
    private static final Map<String, String> CLOUD_ADDRESS_STORAGE_KEYS = new HashMap<>();
    public static final String HOME = "HOME";
    public static final String COMPANY = "COMPANY";

    static {
        CLOUD_ADDRESS_STORAGE_KEYS.put(FrequentLocationLabelManager.HOME_SERVER_BIGDATA_LABEL_KEY_NEW, HOME);
        CLOUD_ADDRESS_STORAGE_KEYS.put(FrequentLocationLabelManager.HOME_SERVER_PROFILE_LABEL_KEY_NEW, HOME);
        CLOUD_ADDRESS_STORAGE_KEYS.put(FrequentLocationLabelManager.COMPANY_SERVER_BIGDATA_LABEL_KEY_NEW, COMPANY);
        CLOUD_ADDRESS_STORAGE_KEYS.put(FrequentLocationLabelManager.COMPANY_SERVER_PROFILE_LABEL_KEY_NEW, COMPANY);
    }

    /**
     * Read by clustering, toProto, merging and generate, and never replaced after construction.
     */
    private final FrequentLocationApolloConfig.CandidateGenerationParams params;

    public CandidateGeneration(FrequentLocationApolloConfig.CandidateGenerationParams params) {
        this.params = params;
    }

    /**
     * Reads each configured key that exists, parses its snake_case JSON list, and appends one
     * candidate per address. Missing keys are only logged. Returns the number of candidates added.
     */
    private int generateFromCloud(String traceId, LocalKvStore store, LocationCandidateList.Builder candidateList) {
        // An AtomicInteger is used because the lambdas below cannot assign to a local int.
        AtomicInteger n = new AtomicInteger(0);
        CLOUD_ADDRESS_STORAGE_KEYS.forEach((key, poiType) -> {
            if (store.exist(key)) {
                String json = store.get(key);
                List<FrequentLocationMultiSourceAddress.FrequentLocationAddress> addresses =
                        GsonHolder.snakeCaseGson.fromJson(json, ADDRESSES_TYPE);
                addresses.forEach(address -> {
                    // Called before toProto, which copies getGpsLng and getGpsLat into the
                    // candidate.
                    FrequentLocationLabelManager.addGpsCoordinateForServerLabel(address);
                    LocationCandidate.Builder point = toProto(address);
                    // toProto always adds exactly one source, so index 0 exists here.
                    point.getSourcesBuilder(0).getCloudExtraBuilder().setPoiType(poiType);
                    LogUtil.infoEncryptStr(new int[]{1}, "{} loaded cloud candidate {}", traceId, point);
                    candidateList.addCandidates(point);
                    n.incrementAndGet();
                });
            } else {
                LogUtil.info("{} key {} not exists", traceId, key);
            }
        });
        return n.intValue();
    }

    private int generateFromClustering(String traceId, List<LocatingInfo> list, LocationCandidateList.Builder candidateList) {
        // A fresh generator is built on each call with the same params. Its points carry the
        // clusterSize used for ordering below.
        List<CandidatePoint> points = new DBSCANCandidateGenerator(params).generate(traceId, list);
        LogUtil.info("{} clustering returned {} points", traceId, points.size());
        // When nothing clusters, a status-0 placeholder records the reason. mergeCandidates skips
        // status-0 entries, so it is never merged or removed.
        if (points.isEmpty()) {
            candidateList.addCandidates(LocationCandidate.newBuilder()
                    .setStatus(0)
                    .setReason("No points clustered.")
                    .build());
            return 0;
        }
        // Largest clusters come first, capped at getMaxPointsFromClustering. The returned count is
        // the size before this cap.
        points.stream().sorted((o1, o2) -> Integer.compare(o2.clusterSize, o1.clusterSize))
                .limit(params.getMaxPointsFromClustering())
                .forEach(p -> {
                    // Each kept point is converted by its own toProto and logged as JSON before it
                    // is appended.
                    LocationCandidate.Builder point = p.toProto();
                    printCandidate(traceId, point);
                    candidateList.addCandidates(point);
                });
        // With 7 points and a cap of 5, five candidates are added but 7 is returned.
        return points.size();
    }

    /**
     * @param candidateList input/output
     * @return true if candidates changed.
     */
    private boolean mergeCandidates(String traceId, LocationCandidateList.Builder candidateList) {
        // Greedy pairwise merge: each active candidate absorbs every later active candidate closer
        // than the threshold. The absorbing one keeps its own coordinates and radius, so distance
        // is measured from the earlier point. With a 200 m threshold, B 150 m from A merges into
        // A, while C 150 m from B but 250 m from A stays separate.
        boolean changed = false;
        // The count is read again on each pass because removals shrink the list.
        for (int i = 0; i < candidateList.getCandidatesCount(); ++i) {
            LocationCandidate.Builder current = candidateList.getCandidatesBuilder(i);
            // Status-0 entries are never merged or removed, either as the current candidate or as
            // a partner.
            if (current.getStatus() == 0) {
                continue;
            }
            for (int j = i + 1; j < candidateList.getCandidatesCount(); ++j) {
                LocationCandidateOrBuilder nextPoint = candidateList.getCandidatesBuilder(j);
                if (nextPoint.getStatus() == 0) {
                    continue;
                }
                double distance = GeoUtils.geoDistance(
                        current.getLongitude(), current.getLatitude(),
                        nextPoint.getLongitude(), nextPoint.getLatitude());
                // The comparison is strict, so a pair exactly at the threshold stays apart.
                if (distance < params.getMergingThresholdInMetre()) {
                    LogUtil.info("{} merging {}:{} and {}:{} candidates", traceId,
                            i, current.getSources(0).getSource(),
                            j, nextPoint.getSources(0).getSource());
                    // The sources are appended after current's own, so getSources(0) still names
                    // its first original source.
                    current.addAllSources(nextPoint.getSourcesList());
                    candidateList.removeCandidates(j);
                    // the next candidate has shifted into index j
                    j--;
                    changed = true;
                } else {
                    LogUtil.debug("{} distance between {} and {} is {}", traceId, i, j, distance);
                }
            }
        }
        return changed;
    }

    /**
     * Public and static so callers outside this class can log a candidate the same way.
     */
    public static void printCandidate(String traceId, LocationCandidateOrBuilder point) {
        String s;
        // If serialization fails, a fixed text is logged instead, so logging a candidate never
        // throws InvalidProtocolBufferException.
        try {
            s = JsonFormat.printer().print(point);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} invalid candidate point {}", traceId, e.getMessage());
            s = "invalid protobuf message";
        }
        LogUtil.infoEncryptStr(new int[]{1}, "{}, candidate {}", traceId, s);
    }

    /**
     * Builds a status-1 candidate with one source entry and the configured default radius. The
     * caller sets the poi type on that source afterwards.
     */
    private LocationCandidate.Builder toProto(FrequentLocationMultiSourceAddress.FrequentLocationAddress candidate) {
        LocationCandidate.SourceInfo.Source source;
        // Either the enum or the flag marks an address as big-data. Every other address counts as
        // personal info.
        if (candidate.getSource() == FrequentLocationMultiSourceAddress.AddressSource.BIGDATA ||
                candidate.isBigData()) {
            source = LocationCandidate.SourceInfo.Source.CLOUD_BIGDATA;
        } else {
            source = LocationCandidate.SourceInfo.Source.CLOUD_PERSONAL_INFO;
        }

        LocationCandidate.SourceInfo.Builder sourceInfo = LocationCandidate.SourceInfo.newBuilder()
                .setSource(source);
        return LocationCandidate.newBuilder()
                .setLongitude(candidate.getGpsLng())
                .setLatitude(candidate.getGpsLat())
                .setRadiusInMetre(params.getDefaultRadiusInMetre())
                .addSources(sourceInfo)
                .setStatus(1);
    }

    /**
     * Starts a new list on each call. store is read only when cloud is enabled, and list is used
     * only when clustering is enabled.
     */
    public LocationCandidateList.Builder generate(String traceId, LocalKvStore store, List<LocatingInfo> list) {
        int n = 0;
        LocationCandidateList.Builder candidateList = LocationCandidateList.newBuilder();
        // Clustering runs before cloud. When the two merge, the earlier clustering candidate keeps
        // its coordinates and the cloud sources are appended after its own.
        if (params.isUseClustering()) {
            n += generateFromClustering(traceId, list, candidateList);
        }
        if (params.isUseCloud()) {
            n += generateFromCloud(traceId, store, candidateList);
        }
        // n adds up clustering points before the cap and loaded cloud addresses. It can therefore
        // differ from the list size even before merging.
        LogUtil.info("{} Generated {} candidates for probing.", traceId, n);
        boolean changed = mergeCandidates(traceId, candidateList);
        if (changed) {
            // Logs n minus the final size. For example, 3 clustering and 2 cloud candidates with
            // one merge give 5 - 4 = 1. Points dropped by the cap also count in this difference.
            LogUtil.info("{} changed during merging candidates: {}", traceId, n - candidateList.getCandidatesCount());
        }
        // The builder is returned unbuilt, stamped with the trace id and the current wall-clock
        // time in milliseconds.
        return candidateList
                .setTraceId(traceId)
                .setUpdateTime(System.currentTimeMillis());
    }

}
