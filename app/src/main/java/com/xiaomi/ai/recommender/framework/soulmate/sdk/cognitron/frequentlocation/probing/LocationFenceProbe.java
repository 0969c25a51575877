/*
 * Runs one pass of probe-fence learning for frequent locations. It gathers candidate fences from
 * three sources. It then either applies the fences the server predicted or refreshes the addresses
 * of the fences already held on the device, and reports the outcome. processProbeFence drives the
 * pass: it calls generateProbeCandidates first, then picks a branch from the experiment flag and
 * from whether the key-value store holds a non-blank server prediction. The constructor must run
 * first, because it initialises the static helper and evaluator classes that the later calls rely
 * on. State shared with other code lives in the local key-value store and in GeoFenceManager.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceServerPredicted;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationMultiSourceAddress;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public  class LocationFenceProbe {
    private Map<String, String> dayToWorkTypeMap;

    public static final String PROBE_APOLLO_CONFIG_KV_KEY = "PROBE_APOLLO_CONFIG_KV_KEY";
    public static final String PROBE_APOLLO_CONFIG = "location_probe_fence_conf";
    private FenceProbeConfig config;

    /**
     * Store key holding the DBSCAN candidates of the latest pass as a JSON list, written with
     * TTL_ONE_MONTH.
     */
    public static final String DBSCAN_PROBE_FENCES = "DBSCAN_PROBE_FENCES";

    /**
     * Store key for the status log shown on the debug card; it is written only when the client is
     * in debug mode.
     */
    public static final String DEBUG_PAGE_DETAIL_KEY = "LocationFenceProbe_learning_result_for_debug_card";


    public static final String PROBE_FENCE_EXP_CONFIG_KV_KEY = "LOCATION_FENCE_PROB_EXP_CONFIG";

    public static final String PROBE_EXP_LAYER = "location_fence_probe_new";

    /**
     * Passed as the TTL argument to LocalKvStore.set when the DBSCAN candidates are stored.
     */
    public static final int TTL_ONE_MONTH = 155520000;

    /**
     * Experiment switches for this feature. Both flags default to true, and fromJson keeps that
     * default for any flag missing from the JSON, because Gson builds the object through its
     * no-arg constructor.
     */
    public static class ExpConfig {
        /**
         * isFenceProbe is read by isFenceProbe(ExpConfig), and isUseServerFence decides whether
         * processProbeFence may take the server-prediction branch.
         */
        public boolean isFenceProbe = true;
        public boolean isUseServerFence = true;

        public String expId;
        public String group;

        public final static String groupBase = "base";

        public static ExpConfig fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, ExpConfig.class);
        }

        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }
    }

    private LocalKvStore localKvStore;
    private ClientProxy client;
    private ExpConfig expConfig;

    /**
     * The static init calls set up LocationFenceProbeUtils and LocationFenceProbeEventEvaluate
     * with this config, and those classes are used by every method below, so an instance must
     * exist before any pass runs.
     */
    public LocationFenceProbe(LocalKvStore localKvStore, ClientProxy client, Map<String, String> dayToWorkTypeMap,
                              FenceProbeConfig config, ExpConfig expConfig) {
        this.localKvStore = localKvStore;
        this.client = client;
        this.config = config;
        this.expConfig = expConfig;

        LocationFenceProbeUtils.init("", config);
        LocationFenceProbeEventEvaluate.init(config, dayToWorkTypeMap);

        this.dayToWorkTypeMap = dayToWorkTypeMap;
    }

    /**
     * Collects candidates in three steps: fences from the old online set, DBSCAN clusters, and
     * server address fences. Only the DBSCAN result is written to the store and only its location
     * ids go into debug; the other two sources are logged or joined into the local candidates
     * list.
     */
    public void generateProbeCandidates(String taskId, Debug debug, int inTestingProbeFenceSize) {
        LogUtil.info("{} 1.首先用目前临时地址作为围栏候选点", taskId);
        List<ProbeFence> oldOnlineNewFences = LocationFenceProbeUtils.generateFromOldOnlineFence(taskId, debug);
        // collect(toList()) builds a new list, so adding to it does not change the list the helper
        // returned.
        List<ProbeFence> oldOnlineFenceNeverTested = oldOnlineNewFences.stream().collect(Collectors.toList());
        LogUtil.info("{} oldOnlineFenceNeverTested:{}", taskId, ProbeFence.toStrNoLngLat(oldOnlineFenceNeverTested));

        LogUtil.info("{} 2. 用dbscan聚类算法生成候选点", taskId);
        List<ProbeFence> dbscanProbeFences = LocationFenceProbeUtils.generateProbeFenceByDBscan(taskId, config, debug)
                .stream().collect(Collectors.toList());
        // Overwrites the previous pass's DBSCAN result, so the stored value always reflects the
        // latest clustering.
        localKvStore.set(DBSCAN_PROBE_FENCES, GsonHolder.defaultGson.toJson(dbscanProbeFences), TTL_ONE_MONTH);
        LogUtil.infoEncryptStr(new int[]{1}, "{} dbscanProbeFences:{}", taskId,
                GsonHolder.defaultGson.toJson(dbscanProbeFences));

        LogUtil.info("{} 3. 用大数据的生成候选点", taskId);
        List<ProbeFence> serverAddressFences = LocationFenceProbeUtils.getServerAddressFences(taskId, config, debug,
                localKvStore);

        LogUtil.info("{} 4. 对相近围栏去重", taskId);
        // 汇总各来源的候选点
        List<ProbeFence> candidates = new ArrayList<>(oldOnlineFenceNeverTested);
        candidates.addAll(dbscanProbeFences);
        candidates.addAll(serverAddressFences);

        debug.add("dbscanProbeFences",
                LocationFenceProbeUtils.getLocationIds(dbscanProbeFences));
    }

    /**
     * Runs a full pass and returns true only when the server branch ran and its stored JSON
     * parsed. It returns false on the local branch and when the parse fails.
     */
    public boolean processProbeFence(String taskId){
        LogUtil.info("{} begin processProbeFence", taskId);
        Debug debug = Debug.newLog();

        // Count of PROBE_FENCE fences currently held; it is only logged and handed to
        // generateProbeCandidates.
        int inTestingProbeFenceSize = GeoFenceManager.getFences(GeoFence.Location.PROBE_FENCE).size();
        LogUtil.info("{} inTestingProbeFenceSize:{} maxProbeFenceNum:{}", taskId, inTestingProbeFenceSize,
                config.getMaxProbeFenceNum());

        // Snapshot of all fences before anything changes, so the tracked record can be compared
        // with the after state.
        debug.add("all_working_geo_fences_before_learn",
                GeoFenceManager.toStrNoLngLat(GeoFenceManager.getAllFences(), true));


        generateProbeCandidates(taskId, debug, inTestingProbeFenceSize);

        LogUtil.info("{} expConfig:{}", taskId, expConfig.toString());
        // Logs the raw server prediction, or the placeholder no_value_from_server when the key is
        // absent.
        LogUtil.infoEncryptStr(new int[]{2}, "{} key:{} server label:{}", taskId,
                "personalInfo.location.common_address.frequent_location_address_server_predicted",
                localKvStore.exist("personalInfo.location.common_address.frequent_location_address_server_predicted")?
                        localKvStore.get("personalInfo.location.common_address.frequent_location_address_server_predicted")
                        : "no_value_from_server");

        // statusDebug collects a compact status. It is merged into debug and also sent on its own
        // as a second event.
        Debug statusDebug = Debug.newLog();

        boolean useServerPredictFence = false;
        //如果获取到实验，直接用服务端给的地址结果
        if (expConfig.isUseServerFence
                && localKvStore.exist("personalInfo.location.common_address.frequent_location_address_server_predicted")
                && StringUtils.isNotBlank(localKvStore.get(
                        "personalInfo.location.common_address.frequent_location_address_server_predicted"))) {
            LogUtil.info("{} use server predict fence", taskId);
            statusDebug.add("use_server_predict_fence", true);
            useServerPredictFence = processServerPredictFence(taskId, debug);
        } else {
            LogUtil.info("{} use old local predict fence result", taskId);
            statusDebug.add("use_server_predict_fence", false);
            // Fence ids become location ids collected into a Set, so fence ids that map to the
            // same location id, for example a HOME and a PROBE_FENCE fence on one spot, yield one
            // entry.
            Set<String> fenceIds = GeoFenceManager.getAllFences(taskId)
                    .stream()
                    .filter(x -> x.getLocation() == GeoFence.Location.HOME ||
                            x.getLocation() == GeoFence.Location.COMPANY ||
                            x.getLocation() == GeoFence.Location.PROBE_FENCE)
                    .map(x -> LocationFenceProbeUtils.getLocationIdFromFenceId(x.getFenceId()))
                    .collect(Collectors.toSet());
            LocationFenceProbeEventEvaluate.updateAddressForGeoFences(taskId, fenceIds);

        }

        // Runs after either branch, so the export reflects the fences as updated in this pass.
        LocationFenceProbeEventEvaluate.exportAllWorkGeoFencesToFile(taskId);
        // Re-read after the branch so the counts and lists below show the updated fences.
        List<GeoFence> all_working_geo_fences = GeoFenceManager.getAllFences(taskId);

        statusDebug.add("all_working_geo_fence_size", all_working_geo_fences.size());
        statusDebug.add("all_working_geo_fences", GeoFenceManager.toStrNoLngLat(all_working_geo_fences));
        statusDebug.add("sdk_version", VersionUtils.getSdkVersion());
        statusDebug.add("useServerPredictFence", useServerPredictFence);
        debug.add("config", config.toString());
        debug.add("exp_conf", expConfig.toString());

        // After this merge, the first event carries the full record and the second carries only
        // the status part.
        debug.addAll(statusDebug.getMap());

        // Both events share the tip and event name. They are told apart by task_type and by the
        // suffix on the send key.
        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23192")
                .event("execute")
                .add("business_type", LocationFenceProbe.class.getSimpleName())
                .add("task_type", "probe_fence")
                .add("result", debug.toString()).send(taskId + "_probe_fence");

        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23192")
                .event("execute")
                .add("business_type", LocationFenceProbe.class.getSimpleName())
                .add("task_type", "probe_fence_status")
                .add("result", statusDebug.toString()).send(taskId + "_probe_fence_status");

        // Runs after both events are sent. It adds the full fence JSON, which unlike toStrNoLngLat
        // keeps coordinates, so the stored debug card holds more detail than the tracked status
        // event.
        if (client.isDebugMode()) {
            statusDebug.add("all_working_geo_fences", GeoFenceManager.getGeoFencesJson(all_working_geo_fences));
            localKvStore.set(DEBUG_PAGE_DETAIL_KEY, statusDebug.toString(), 15552000L);
        }

        LogUtil.info("{} end processProbeFence", taskId);
        return useServerPredictFence;
    }

    /**
     * Parses the stored server prediction into a GeoFenceServerPredicted builder, saves its
     * PROBE_FENCE fences, and records the first passed HOME and COMPANY fences as
     * probe-fence-sourced addresses. If the key is missing or blank, the builder stays empty:
     * saveFences gets an empty list, logged as clearing that type, and the method returns false.
     */
    public boolean processServerPredictFence(String taskId, Debug debug) {
        boolean useServerPredictFenceExp = false;
        String serverPredictJsonStr = "";
        GeoFenceServerPredicted.Builder builder = GeoFenceServerPredicted.newBuilder();
        if (localKvStore.exist("personalInfo.location.common_address.frequent_location_address_server_predicted") &&
                StringUtils.isNotBlank(localKvStore.get(
                        "personalInfo.location.common_address.frequent_location_address_server_predicted"))) {
            useServerPredictFenceExp = true;
            serverPredictJsonStr =
                    localKvStore.get("personalInfo.location.common_address.frequent_location_address_server_predicted");
            try {
                // On a parse error the method returns false before saving anything, so the held
                // fences and addresses are left as they were.
                ProtoUtils.getJsonFormatParser().merge(serverPredictJsonStr, builder);
            } catch (InvalidProtocolBufferException e) {
                LogUtil.error("{} parse json:{} error: ", taskId,
                        serverPredictJsonStr, e);
                debug.add("processServerPredictFence parse json error",
                        ExceptionUtils.getFullStackTrace(e));
                return false;
            }
        }
        LogUtil.infoEncryptStr(new int[]{1}, "{} useServerPredictFence:{} server label str:{}", taskId,
                useServerPredictFenceExp, serverPredictJsonStr);

        debug.add("server_predict_address_list", serverPredictJsonStr);

        LogUtil.info("{} server fence size:{} ids:{}", taskId,
                builder.getGeoFenceCount(),
                GeoFenceManager.getFenceIds(builder.getGeoFenceList()));

        Set<String> locationIds = new HashSet<>();
        // Iterates only PROBE_FENCE; each type in this array gets its own filter, save and address
        // collection.
        for (GeoFence.Location type : Lists.newArrayList(
                new GeoFence.Location[]{GeoFence.Location.PROBE_FENCE})) {
            List<GeoFence> probeFences = builder.getGeoFenceList()
                    .stream()
                    .filter(x -> x.getLocation() == type)
                    .collect(Collectors.toList());

            String clearFenceMsg = "";
            if (probeFences.size() == 0) {
                clearFenceMsg = "clear all fence for type:" + type;
            }

            LogUtil.info("{} begin to update location:{} ids:{} {}", taskId, type,
                    GeoFenceManager.getFenceIds(probeFences), clearFenceMsg);

            debug.add("update_server_predict_" + type, GeoFenceManager.getFenceIds(probeFences));
            GeoFenceManager.saveFences(taskId, type, probeFences);
            // Queues a location id for address lookup only when the fence's debug map lacks a
            // non-blank ADDRESS. For example, a fence with ADDRESS set to an empty string is
            // queued, while one with a real address is skipped.
            probeFences.forEach(x -> {
                if (!x.getDebugMap().containsKey(ProbeFence.ADDRESS) ||
                        StringUtils.isBlank(x.getDebugMap().get(ProbeFence.ADDRESS))) {
                    locationIds.add(LocationFenceProbeUtils.getLocationIdFromFenceId(x.getFenceId()));
                }
            });
        }

        // Only the first passed HOME fence's coordinates are used; any further HOME entries are
        // ignored. The same applies to COMPANY below.
        List<GeoFence> homeFenceList = builder.getPassedProbeFenceList()
                .stream()
                .filter(x -> x.getLocation() == GeoFence.Location.HOME)
                .collect(Collectors.toList());
        if (!homeFenceList.isEmpty()) {
            FrequentLocationMultiSourceAddress.FrequentLocationAddress address =
                    new FrequentLocationMultiSourceAddress.FrequentLocationAddress();
            address.setSource(FrequentLocationMultiSourceAddress.AddressSource.PROBE_FENCE);
            address.setGpsLng(homeFenceList.get(0).getLongitude());
            address.setGpsLat(homeFenceList.get(0).getLatitude());
            FrequentLocationLabelManager.getHomeMultiSourceAddress().updateAddress(address);
        }
        List<GeoFence> companyFenceList = builder.getPassedProbeFenceList()
                .stream()
                .filter(x -> x.getLocation() == GeoFence.Location.COMPANY)
                .collect(Collectors.toList());
        if (!companyFenceList.isEmpty()) {
            FrequentLocationMultiSourceAddress.FrequentLocationAddress address =
                    new FrequentLocationMultiSourceAddress.FrequentLocationAddress();
            address.setSource(FrequentLocationMultiSourceAddress.AddressSource.PROBE_FENCE);
            address.setGpsLng(companyFenceList.get(0).getLongitude());
            address.setGpsLat(companyFenceList.get(0).getLatitude());
            FrequentLocationLabelManager.getCompanyMultiSourceAddress().updateAddress(address);
        }

        // Runs once after the loop with every queued id; the set may be empty.
        LocationFenceProbeEventEvaluate.updateAddressForGeoFences(taskId, locationIds);
        LogUtil.info("{} process server predict fence done", taskId);
        return useServerPredictFenceExp;
    }

    /**
     * The parameter shadows the expConfig field, so this checks the argument passed in and not the
     * instance's own config. It returns true only when that argument is non-null, its isFenceProbe
     * is set, and startProbeFenceFlag is on.
     */
    public boolean isFenceProbe(ExpConfig expConfig) {
        return expConfig != null && expConfig.isFenceProbe && config.startProbeFenceFlag;
    }

}
