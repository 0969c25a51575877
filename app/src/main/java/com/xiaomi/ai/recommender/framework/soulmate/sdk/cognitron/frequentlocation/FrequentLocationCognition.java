package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Learns the user's home and company. Events: entering or leaving a home/company fence sets the
 * at-home / in-company labels and is passed on as a location change event. Slow learning clusters
 * the kept locatings (LocationCluster), takes the recognized centres as predicted addresses and
 * turns the best address of each kind into the home and company fences (GeoFenceManager).
 */
public class FrequentLocationCognition extends AbstractCognitron<Void> {

    private static final String APOLLO_CONFIG_KEY = "frequent_location";
    private static final String CONFIG_CACHE_KEY = "frequent_location_cognition_conf";
    private static final String FENCE_EVENT_FILE = "frequent_location_fence_events.txt";
    private static final String LOCATION_CHANGE_EVENT_FILE = "frequent_location_change_events.txt";
    private static final Optional<Integer> MAX_EVENT_NUM = Optional.of(2000);
    private static final long KV_TTL_SECOND = 86400L * 30;

    private FrequentLocationApolloConfig apolloConfig = new FrequentLocationApolloConfig();

    private FrequentLocationCognition() {
        // singleton
    }

    public static FrequentLocationCognition getInstance() {
        return SingleInstanceHolder.instance;
    }

    public static ClientProxy getClient() {
        return getInstance().clientProxy;
    }

    public String getFenceEventFileName() {
        return FENCE_EVENT_FILE;
    }

    @Override
    public void init(String traceId, ClientProxy clientProxy, LocalKvStore localKvStore) {
        super.init(traceId, clientProxy, localKvStore);
        try {
            String cached = localKvStore.get(CONFIG_CACHE_KEY);
            if (cached != null && !cached.isEmpty()) {
                apolloConfig = FrequentLocationApolloConfig.fromJson(cached);
            }
        } catch (Exception e) {
            LogUtil.error("{} restore frequent location config error", traceId, e);
        }
        applyConfig(traceId);
    }

    @Override
    public void setCognitionConfig(String traceId, SlowLearnConfig cognitionConfig) {
        if (cognitionConfig == null) {
            LogUtil.error("{} setCognitionConfig, cognitionConfig is null!", traceId);
            return;
        }
        super.setCognitionConfig(traceId, cognitionConfig);
        Map<String, String> sdkConfig = cognitionConfig.getClientSdkConfig();
        if (sdkConfig != null && sdkConfig.containsKey(APOLLO_CONFIG_KEY)) {
            try {
                apolloConfig = FrequentLocationApolloConfig.fromJson(sdkConfig.get(APOLLO_CONFIG_KEY));
                localKvStore.set(CONFIG_CACHE_KEY, apolloConfig.toString(), KV_TTL_SECOND);
            } catch (Exception e) {
                LogUtil.error("{} setCognitionConfig fromJson error", traceId, e);
            }
        }
        applyConfig(traceId);
    }

    private void applyConfig(String traceId) {
        FrequentLocationLabelManager.init(traceId, clientProxy, localKvStore,
                apolloConfig.getAddressSourcePriority(), apolloConfig.getCompanyAddressSourcePriority());
        FrequentLocationLabelManager.loadHomeAndCompanyServerLabels(traceId,
                apolloConfig.getAddressSourcePriority(), apolloConfig.getCompanyAddressSourcePriority());
        LocatingManager.setLocatingMethodParam(apolloConfig.getLocatingMethodParam());
    }

    /**
     * Fence events are kept for the probing evaluation, location change events for the samples.
     */
    @Override
    public void batchPreprocess(String traceId, List<EventMessage> events) {
        List<EventMessage> fenceEvents = events.stream()
                .filter(e -> e.getEventCase() == EventMessage.EventCase.FENCE_EVENT)
                .collect(Collectors.toList());
        List<EventMessage> changeEvents = events.stream()
                .filter(e -> e.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT)
                .collect(Collectors.toList());
        if (!fenceEvents.isEmpty()) {
            List<EventMessage> all = EventUtils.readEventMessageFile(traceId, FENCE_EVENT_FILE);
            all.addAll(fenceEvents);
            EventUtils.writeEvents(clientProxy, all, FENCE_EVENT_FILE, MAX_EVENT_NUM, traceId);
        }
        if (!changeEvents.isEmpty()) {
            List<EventMessage> all = EventUtils.readEventMessageFile(traceId, LOCATION_CHANGE_EVENT_FILE);
            all.addAll(changeEvents);
            EventUtils.writeEvents(clientProxy, all, LOCATION_CHANGE_EVENT_FILE, MAX_EVENT_NUM, traceId);
        }
        LogUtil.info("{} batchPreprocess, fence events:{} location change events:{}", traceId,
                fenceEvents.size(), changeEvents.size());
    }

    public List<EventMessage> getLocationChangeEvents(String traceId) {
        return EventUtils.readEventMessageFile(traceId, LOCATION_CHANGE_EVENT_FILE);
    }

    /**
     * Entering or leaving the home or company fence sets the matching status label and gives the
     * arrive/leave location change event; other events give null.
     */
    @Override
    public EventMessage onEvent(String traceId, EventMessage event) {
        if (event.getEventCase() != EventMessage.EventCase.FENCE_EVENT) {
            return null;
        }
        FenceEvent fenceEvent = event.getFenceEvent();
        boolean enter = fenceEvent.getActionType() == FenceEvent.ActionType.ENTER;
        boolean leave = fenceEvent.getActionType() == FenceEvent.ActionType.LEAVE;
        if (!enter && !leave) {
            return null;
        }
        FrequentLocationLabelManager.InOutStatus status = enter
                ? FrequentLocationLabelManager.InOutStatus.IN : FrequentLocationLabelManager.InOutStatus.OUT;
        if (fenceEvent.getLocation() == GeoFence.Location.HOME) {
            FrequentLocationLabelManager.AtHomeLabel label = new FrequentLocationLabelManager.AtHomeLabel(status);
            label.setAtHome(enter);
            label.setInGeoFence(enter);
            label.setSource("fence");
            label.setUpdateTimestamp(event.getTimestamp());
            FrequentLocationLabelManager.setHomeStatusLabel(label, "onEvent");
            return enter ? FrequentLocationUtil.arriveHomeEvent(event.getTraceId(), event.getTimestamp())
                    : FrequentLocationUtil.leaveHomeEvent(event.getTraceId(), event.getTimestamp());
        }
        if (fenceEvent.getLocation() == GeoFence.Location.COMPANY) {
            FrequentLocationLabelManager.InCompanyLabel label = new FrequentLocationLabelManager.InCompanyLabel(status);
            label.setInCompany(enter);
            label.setInGeoFence(enter);
            label.setSource("fence");
            label.setUpdateTimestamp(event.getTimestamp());
            FrequentLocationLabelManager.setCompanyStatusLabel(label, "onEvent");
            return enter ? FrequentLocationUtil.arriveCompanyEvent(event.getTraceId(), event.getTimestamp())
                    : FrequentLocationUtil.leaveCompanyEvent(event.getTraceId(), event.getTimestamp());
        }
        return null;
    }

    /**
     * Recognizes home and company from the kept locatings; each recognized centre becomes the
     * PREDICT (or, for the morning home cluster, MORNING_PREDICT) address, and the best addresses
     * become the home and company fences.
     */
    @Override
    public void slowLearn(String traceId, NativeRequestParam param) {
        FrequentLocationApolloConfig.LocatingMethodParam method = apolloConfig.getLocatingMethodParam();
        List<LocatingInfo> locations = LocatingManager.loadLocationsFromKV(traceId);
        LogUtil.info("{} slowLearn, locations:{}", traceId, locations.size());
        LocationCluster cluster = new LocationCluster(method.getLocationClusterParam());
        cluster.recognizeHomeAndCompany(traceId, locations, new HashMap<>());
        if (cluster.isHomeRecognized()) {
            FrequentLocationLabelManager.getHomeMultiSourceAddress().updateAddress(predicted(
                    cluster.getHomeRecognizedResult(), FrequentLocationMultiSourceAddress.AddressType.HOME,
                    FrequentLocationMultiSourceAddress.AddressSource.PREDICT));
        }
        if (cluster.isHomeRecognizedByMorning()) {
            FrequentLocationLabelManager.getHomeMultiSourceAddress().updateAddress(predicted(
                    cluster.getHomeRecognizedResultByMorning(), FrequentLocationMultiSourceAddress.AddressType.HOME,
                    FrequentLocationMultiSourceAddress.AddressSource.MORNING_PREDICT));
        }
        if (cluster.isCompanyRecognized()) {
            FrequentLocationLabelManager.getCompanyMultiSourceAddress().updateAddress(predicted(
                    cluster.getCompanyRecognizedResult(), FrequentLocationMultiSourceAddress.AddressType.COMPANY,
                    FrequentLocationMultiSourceAddress.AddressSource.PREDICT));
        }
        Debug fenceDebug = Debug.newLog();
        List<GeoFence> fences = LocationCluster.genHomeCompanyFencesThenUpdateFenceManager(traceId, method,
                false, apolloConfig, fenceDebug);
        LogUtil.info("{} slowLearn done, home:{} company:{} fences:{} debug:{}", traceId,
                cluster.isHomeRecognized() || cluster.isHomeRecognizedByMorning(), cluster.isCompanyRecognized(),
                fences.size(), fenceDebug.toString());
    }

    private static FrequentLocationMultiSourceAddress.FrequentLocationAddress predicted(
            LocationCluster.ConcentrationResult result, FrequentLocationMultiSourceAddress.AddressType type,
            FrequentLocationMultiSourceAddress.AddressSource source) {
        FrequentLocationMultiSourceAddress.FrequentLocationAddress address =
                new FrequentLocationMultiSourceAddress.FrequentLocationAddress();
        address.setGpsLng(result.getAvgLongitude());
        address.setGpsLat(result.getAvgLatitude());
        address.setAddressType(type);
        address.setSource(source);
        address.setUpdateTime(System.currentTimeMillis());
        return address;
    }

    @Override
    public Set<String> provideLabelNames() {
        Set<String> names = new HashSet<>();
        names.add(FrequentLocationLabelProvider.AT_HOME_INFO_KEY);
        names.add(FrequentLocationLabelProvider.IN_COMPANY_INFO_KEY);
        return Collections.unmodifiableSet(names);
    }

    /**
     * Serves the at-home and in-company statuses (IN, OUT or UNK) to the rules.
     */
    @Override
    public LabelProvider getLabelProvider(String traceId) {
        return new LabelProvider() {
            @Override
            public boolean canProvide(String labelName) {
                return provideLabelNames().contains(labelName);
            }

            @Override
            public Literal provide(String labelName, ExecutionContext context) {
                FrequentLocationLabelManager.InOutStatus status;
                if (FrequentLocationLabelProvider.AT_HOME_INFO_KEY.equals(labelName)) {
                    status = FrequentLocationLabelManager.AtHomeLabel.getStatus(
                            FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore));
                } else if (FrequentLocationLabelProvider.IN_COMPANY_INFO_KEY.equals(labelName)) {
                    status = FrequentLocationLabelManager.InCompanyLabel.getStatus(
                            FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore));
                } else {
                    return Utils.NULL_VALUE;
                }
                return Utils.s(status.name());
            }

            @Override
            public String getName() {
                return FrequentLocationCognition.class.getSimpleName();
            }
        };
    }

    /**
     * A predicted home or company address as the app reports it: its coordinates and kind.
     */
    public static class FrequentLocationLocalLabel extends LocalLabel {
        private double longitude;
        private double latitude;
        private FrequentLocationMultiSourceAddress.AddressType addressType;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public FrequentLocationMultiSourceAddress.AddressType getAddressType() {
            return addressType;
        }

        public void setAddressType(FrequentLocationMultiSourceAddress.AddressType addressType) {
            this.addressType = addressType;
        }
    }

    private static class SingleInstanceHolder {
        private static final FrequentLocationCognition instance = new FrequentLocationCognition();
    }
}
