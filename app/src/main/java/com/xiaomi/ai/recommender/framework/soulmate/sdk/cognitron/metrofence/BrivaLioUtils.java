/*
 * Filters, flags and saves metro-code app events and fence events, and reads and writes the stored
 * POI list. The getValid* methods filter event lists by location, POI or speed, then thin them by
 * time gap. The save* methods read an event file through EventUtils, set a valid flag against the
 * last stored event, append the new event and write the file back. readPoiInfo and
 * savePoiIdToPoiInfoMap keep a POI file as a JSON POIInfoSeq and lock on a shared per-file-name
 * object, so that a read and a write of the same file through these two methods never run at once.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing.LocationFenceProbeUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SamplingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;

public class BrivaLioUtils {
    /**
     * Passed as the Optional limit to EventUtils.writeEvents when saving app events;
     * MAX_FENCE_EVENT_NUM plays the same role for fence events.
     */
    private static final int MAX_APP_EVENT_NUM = 1000;
    private static final int MAX_FENCE_EVENT_NUM = 2000;
    // one lock object per POI file name, guarding reads and writes of that file
    private static Map<String, Object> fileLocks = new ConcurrentHashMap<>();

    /**
     * Shared immutable wrapper values for the valid flag. BoolValue is a message, so a stored
     * false is still present, unlike an unset flag.
     */
    private static BoolValue BoolValue_TRUE = BoolValue.newBuilder().setValue(true).build();
    private static BoolValue BoolValue_FALSE = BoolValue.newBuilder().setValue(false).build();

    /**
     * Returns a new list in which each event is rebuilt with its app event's valid flag set. An
     * event's flag is true only when its exact timestamp is in the set, so events that share a
     * timestamp always get the same flag. The input messages are immutable and are left unchanged.
     */
    public static List<EventMessage> addValidFlagToAppEvents(List<EventMessage> eventMessageList, Set<Long> validValidTimestamp) {
        return eventMessageList.stream().map(eventMessage -> {
            if (validValidTimestamp.contains(eventMessage.getTimestamp())) {
                return eventMessage.toBuilder().setAppEvent(eventMessage.getAppEvent().toBuilder().setValid(BoolValue_TRUE)).build();
            }
            return eventMessage.toBuilder().setAppEvent(eventMessage.getAppEvent().toBuilder().setValid(BoolValue_FALSE)).build();
        }).collect(Collectors.toList());
    }

    public static List<EventMessage> addValidFlagToFenceEvents(List<EventMessage> eventMessageList, Set<Long> validValidTimestamp) {
        return eventMessageList.stream().map(eventMessage -> {
            if (validValidTimestamp.contains(eventMessage.getTimestamp())) {
                return eventMessage.toBuilder().setFenceEvent(eventMessage.getFenceEvent().toBuilder().setValid(BoolValue_TRUE)).build();
            }
            return eventMessage.toBuilder().setFenceEvent(eventMessage.getFenceEvent().toBuilder().setValid(BoolValue_FALSE)).build();
        }).collect(Collectors.toList());
    }

    /**
     * Keeps events that pass every filter below, then thins the survivors by time gap. The
     * longitude check also drops events whose longitude was never set, since it defaults to 0.
     * maxLocatingAccuracy is compared directly to the event's accuracy, and an accuracy equal to
     * it is kept.
     */
    public static List<EventMessage> getValidAppEvents(
            List<EventMessage> eventMessageList,
            double maxLocatingAccuracy,
            int minTimeGapInMinutes,
            int maxLocatingTimeOffset,
            String NON_METRO_ID,
            String unknownMetroStationId) {
        List<EventMessage> appEvents = eventMessageList.stream().filter(eventMessage -> {
            if (eventMessage.getAppEvent().getLongitude() <= 0) {
                return false;
            }
            if (!isSubwayStationPoi(eventMessage, unknownMetroStationId, NON_METRO_ID)) {
                return false;
            }

            if (StringUtils.isEmpty(eventMessage.getAppEvent().getPoiName())
                    || "null".equals(eventMessage.getAppEvent().getPoiName())) {
                LogUtil.info("{} poiName isEmpty", eventMessage.getTraceId());
                return false;
            }
            if (eventMessage.getAppEvent().getLocatingAccuracy() > maxLocatingAccuracy) {
                LogUtil.info("{} locatingAccuracy:{} > {}",
                        eventMessage.getTraceId(),
                        eventMessage.getAppEvent().getLocatingAccuracy(),
                        maxLocatingAccuracy);
                return false;
            }
            // The offset is in minutes and is converted to milliseconds in int arithmetic; for
            // example, 5 gives 300000 ms. The conversion stays exact only up to 35791 minutes. An
            // event exactly at the limit is kept.
            if (eventMessage.getTimestamp() - eventMessage.getAppEvent().getLocationTimestamp() > maxLocatingTimeOffset * 60 * 1000) {
                LogUtil.info("{} locatingTimeOffset:{} > {}",
                        eventMessage.getTraceId(),
                        eventMessage.getTimestamp() - eventMessage.getAppEvent().getLocationTimestamp(),
                        maxLocatingTimeOffset);
                return false;
            }
            return true;
        }).collect(Collectors.toList());

        // The sampler returns one boolean for each timestamp, in the same order, so index i in
        // valid refers to appEvents.get(i). The input must therefore stay in the order the sampler
        // expects for its gap comparison.
        List<Boolean> valid = SamplingUtils.samplingTimeListByTimeGap(appEvents.stream().map(EventMessage::getTimestamp).collect(Collectors.toList()), minTimeGapInMinutes);
        List<EventMessage> validAppEvents = new ArrayList<>();
        for (int i = 0; i < appEvents.size(); ++i) {
            if (valid.get(i)) {
                validAppEvents.add(appEvents.get(i));
            }
        }
        return validAppEvents;

    }

    /**
     * Keeps fence events whose speed lies in the inclusive range [minSpeed, MaxSpeed], then thins
     * them by time gap with the same index-aligned sampler as getValidAppEvents.
     */
    public static List<EventMessage> getValidFenceEvents(
            List<EventMessage> eventMessageList,
            int minTimeGapInMinutes,
            double minSpeed,
            double MaxSpeed) {
        List<EventMessage> fenceEvents = eventMessageList.stream().filter(eventMessage -> {
            if (eventMessage.getFenceEvent().getSpeed() < minSpeed) {
                return false;
            }

            if (eventMessage.getFenceEvent().getSpeed() > MaxSpeed) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());

        List<Boolean> valid = SamplingUtils.samplingTimeListByTimeGap(fenceEvents.stream().map(EventMessage::getTimestamp).collect(Collectors.toList()), minTimeGapInMinutes);
        List<EventMessage> validFenceEvents = new ArrayList<>();
        for (int i = 0; i < fenceEvents.size(); ++i) {
            if (valid.get(i)) {
                validFenceEvents.add(fenceEvents.get(i));
            }
        }
        return validFenceEvents;
    }

    /**
     * True only for an app-event message with business type METRO_CODE that lists METRO or
     * BUS_METRO among its abilities. The overload below applies the same test to a builder, so a
     * message can be checked before it is built.
     */
    public static boolean isBrivaLioAppOpenEvent(EventMessage eventMessage) {
        return eventMessage.getEventCase() == EventMessage.EventCase.APP_EVENT
                && eventMessage.getAppEvent().getBusinessType() == AppEvent.BusinessType.METRO_CODE &&
                hasMetroAblility(eventMessage.getAppEvent().getAppAbilityList());
    }

    public static boolean isBrivaLioAppOpenEvent(EventMessage.Builder eventMessage) {
        return eventMessage.getEventCase() == EventMessage.EventCase.APP_EVENT
                && eventMessage.getAppEventBuilder().getBusinessType() == AppEvent.BusinessType.METRO_CODE &&
                hasMetroAblility(eventMessage.getAppEventBuilder().getAppAbilityList());
    }

    private static boolean hasMetroAblility(List<AppEvent.AppAbility> appAblityList) {
        return appAblityList.contains(AppEvent.AppAbility.METRO) ||
                appAblityList.contains(AppEvent.AppAbility.BUS_METRO);
    }

    /**
     * poiHasBeenQueried also accepts the name "NON_METRO_STATION", but that name is rejected on
     * the next lines. The net rule is therefore a non-empty poiId that equals neither
     * unknownMetroStationId nor NON_METRO_STATION, plus a poiName other than that literal.
     */
    public static boolean isSubwayStationPoi(EventMessage eventMessage, String unknownMetroStationId, String NON_METRO_STATION) {
        return poiHasBeenQueried(eventMessage, unknownMetroStationId) &&
                !StringUtils.equals(eventMessage.getAppEvent().getPoiId(), NON_METRO_STATION) &&
                !StringUtils.equals(eventMessage.getAppEvent().getPoiName(), "NON_METRO_STATION");
    }

    /**
     * Example: "Line1-Xizhimen(地铁站)" with hasDashPrefix true gives "Xizhimen(地铁站)", and the suffix
     * cut then gives "Xizhimen". With no dash, indexOf returns -1, so the whole name is kept. A
     * suffix is cut only at an index above 0, so a name that is only the suffix stays as it is.
     * poiName must not be null.
     */
    public static String normalizeName(String poiName, boolean hasDashPrefix) {
        String input = poiName;
        if (hasDashPrefix) {
            input = input.substring(input.indexOf("-") + 1);
        }
        // The bracketed form is cut first; otherwise the second cut would leave a dangling "(".
        if (input.indexOf("(地铁站)") > 0) {
            input = input.substring(0, input.indexOf("(地铁站)"));
        }
        if (input.indexOf("地铁站") > 0) {
            input = input.substring(0, input.indexOf("地铁站"));
        }
        return input;
    }

    /**
     * True when a real POI id was filled in, meaning non-empty and not the unknown-station id, or
     * when the lookup recorded that no metro station is near.
     */
    public static boolean poiHasBeenQueried(EventMessage eventMessage, String unknownMetroStationId) {
        return (StringUtils.isNotEmpty(eventMessage.getAppEvent().getPoiId()) && !StringUtils.equals(eventMessage.getAppEvent().getPoiId(), unknownMetroStationId)) || // poi info is queried
                StringUtils.equals(eventMessage.getAppEvent().getPoiName(), "NON_METRO_STATION"); // no metro station near current location
    }

    /**
     * Returns an empty list when the file is missing. Any failure in the existence check, the read
     * or the JSON parse is logged and also yields an empty list, because entries are added only
     * after a successful parse. Lock objects are created on first use for each file name and stay
     * in the map.
     */
    public static List<POIInfo> readPoiInfo(ClientProxy clientProxy, String fileName) {
        List<POIInfo> poiInfoList = new ArrayList<>();
        synchronized (fileLocks.computeIfAbsent(fileName, k -> new Object())) {
            POIInfoSeq.Builder poiInfoSeqBuilder = POIInfoSeq.newBuilder();
            try {
                boolean exist = (boolean) clientProxy.fileExists(fileName).get();
                if (!exist) {
                    LogUtil.info("{} not exist, return an empty poiIdToPoiInfoMap.", fileName);
                    return poiInfoList;
                }

                String json = clientProxy.readFile(fileName).get();
                LogUtil.infoEncryptStr(new int[]{0}, "readPoiIdToPoiInfoMap, read content:{}", json);
                ProtoUtils.getJsonFormatParser().merge(json, poiInfoSeqBuilder);
                POIInfoSeq poiInfoSeq = poiInfoSeqBuilder.build();
                poiInfoList.addAll(poiInfoSeq.getPoiInfoList());
            } catch (Exception e) {
                LogUtil.error("readPoiIdToPoiInfoMap, fail to from json. error detail: ", e);
            }
            return poiInfoList;
        }
    }

    /**
     * Both limits are multiplied by 1000 and compared with millisecond timestamps, so they are in
     * seconds. For example, minTimeGapInMinutes = 1800 means 30 minutes, and the log prints it as
     * 1800 / 60 = 30. Only PASSIVE locations are checked for staleness. Otherwise the new event is
     * valid when it is the first stored event, or when it is strictly more than the gap after the
     * last stored event, whatever that event's own flag.
     */
    public static void saveAppEvent(ClientProxy clientProxy, EventMessage eventMessage, String eventFileName, long minTimeGapInMinutes, long maxLocationTimeOffset) {
        List<EventMessage> events = EventUtils.readEvents(clientProxy, eventFileName);

        EventMessage.Builder eventMessageBuilder = eventMessage.toBuilder();
        AppEvent.Builder appEventBuilder = eventMessage.getAppEvent().toBuilder();

        if (eventMessage.getAppEvent().getLocationType() == AppEvent.LocationType.PASSIVE &&
                ((eventMessage.getTimestamp() - eventMessage.getAppEvent().getLocationTimestamp()) > maxLocationTimeOffset * 1000)) {
            appEventBuilder.setValid(BoolValue_FALSE);
        } else {
            if (events.isEmpty()) {
                appEventBuilder.setValid(BoolValue_TRUE);
            } else {
                long lastTs = events.get(events.size() - 1).getTimestamp();
                if ((eventMessage.getTimestamp() - lastTs) > minTimeGapInMinutes * 1000) {
                    appEventBuilder.setValid(BoolValue_TRUE);
                } else {
                    appEventBuilder.setValid(BoolValue_FALSE);
                }
                LogUtil.info("save event, last event time:{}, current event time:{}, minTimeGapInMinutes:{}, valid:{}",
                        PrintUtils.long2timeStr(lastTs),
                        PrintUtils.long2timeStr(eventMessage.getTimestamp()),
                        minTimeGapInMinutes / 60,
                        appEventBuilder.getValid().getValue());
            }
        }

        events.add(eventMessageBuilder.setAppEvent(appEventBuilder).build());
        // The new event is appended after the events already read, so the last element stays the
        // newest for the next gap check, and the list is written back with the app-event limit.
        EventUtils.writeEvents(clientProxy, events, eventFileName, Optional.of(MAX_APP_EVENT_NUM));
        LogUtil.info("saveAppEvent successfully.");

    }

    /**
     * Appends the event unchanged, with no valid flag and no size limit passed to writeEvents.
     */
    public static void saveEvent(ClientProxy clientProxy, EventMessage eventMessage, String eventFileName) {
        LogUtil.info("enter saveEvent. eventFileName:{}", eventFileName);
        List<EventMessage> events = EventUtils.readEvents(clientProxy, eventFileName);
        events.add(eventMessage);
        EventUtils.writeEvents(clientProxy, events, eventFileName);
    }

    /**
     * minTimeGapInWhen is also in seconds; for example, 600 becomes 600000 ms. Unlike
     * saveAppEvent, the comparison is strict here: a gap exactly equal to the limit counts as
     * valid. Events outside the speed range are saved as invalid rather than dropped.
     */
    public static void saveFenceEvent(String traceId, ClientProxy clientProxy, EventMessage eventMessage, String fenceFileName, long minTimeGapInWhen,
                                      double minSpeed,
                                      double maxSpeed) {
        List<EventMessage> events = EventUtils.readEvents(clientProxy, fenceFileName, traceId);
        EventMessage.Builder eventMessageBuilder = eventMessage.toBuilder();
        FenceEvent.Builder fenceEventBuilder = eventMessage.getFenceEvent().toBuilder();

        if (eventMessage.getFenceEvent().getSpeed() < minSpeed || eventMessage.getFenceEvent().getSpeed() > maxSpeed) {
            fenceEventBuilder.setValid(BoolValue_FALSE);
            LogUtil.info("{} saveFenceEvent, valid:false speed:{} is invalid", traceId, eventMessage.getFenceEvent().getSpeed());
        } else {
            if (events.isEmpty()) {
                fenceEventBuilder.setValid(BoolValue_TRUE);
                LogUtil.info("{} saveFenceEvent, 1st fenceEvent valid:true speed:{}", traceId, eventMessage.getFenceEvent().getSpeed());
            } else {
                long lastTs = events.get(events.size() - 1).getTimestamp();
                if ((eventMessage.getTimestamp() - lastTs) < minTimeGapInWhen * 1000) {
                    fenceEventBuilder.setValid(BoolValue_FALSE);
                } else {
                    fenceEventBuilder.setValid(BoolValue_TRUE);
                }
                LogUtil.info("{} saveFenceEvent, last event time:{}, current event time:{}, minTimeGapInMinutes:{}, speed:{} valid:{}",
                        traceId,
                        PrintUtils.long2timeStr(lastTs),
                        PrintUtils.long2timeStr(eventMessage.getTimestamp()),
                        minTimeGapInWhen / 60,
                        eventMessage.getFenceEvent().getSpeed(),
                        fenceEventBuilder.getValid().getValue());
            }
        }

        // Builds a map from location id to the ADDRESS debug value of every current fence that has
        // one. When two fences map to the same location id, the first one's address is kept, which
        // also stops toMap from throwing on duplicate keys.
        Map<String, String> fenceId2Address = GeoFenceManager.getAllFences(traceId).stream()
                .filter(geofence -> geofence.getDebugMap().containsKey("ADDRESS"))
                .collect(Collectors.toMap(
                        geofence -> LocationFenceProbeUtils.getLocationIdFromFenceId(geofence.getFenceId()),
                        geofence -> geofence.getDebugMap().get("ADDRESS"),
                        (v1, v2) -> v1
                ));

        String locationId = LocationFenceProbeUtils.getLocationIdFromFenceId(fenceEventBuilder.getFenceId());
        // An address already on the event is never overwritten; one is copied in from the fence
        // map only when the event's fence shares its location id.
        if (!eventMessageBuilder.getDebugMap().containsKey("ADDRESS")) {
            if (fenceId2Address.containsKey(locationId)) {
                eventMessageBuilder.putDebug("ADDRESS", fenceId2Address.get(locationId));
            }
        }

        // Every saved fence event also gets an "eventTime" debug entry, formatted from its
        // timestamp, before it is written back with the fence-event limit.
        events.add(eventMessageBuilder.setFenceEvent(fenceEventBuilder).putDebug("eventTime", DateUtils.toTimestampStr(eventMessage.getTimestamp())).build());
        EventUtils.writeEvents(clientProxy, events, fenceFileName, Optional.of(MAX_FENCE_EVENT_NUM));
    }

    /**
     * Only the map's values are stored, in the map's iteration order; the keys are dropped and
     * must be rebuilt from POIInfo by readers. Serializing and writing happen under the same
     * per-file lock that readPoiInfo uses. A failure is logged and not thrown, so the caller
     * cannot tell whether the write happened.
     */
    public static void savePoiIdToPoiInfoMap(ClientProxy clientProxy,  Map<String, POIInfo> allPoiIdToPoiInfo, String poiFileName) {
        POIInfoSeq poiInfoSeq = POIInfoSeq.newBuilder().addAllPoiInfo(allPoiIdToPoiInfo.values()).build();
        synchronized (fileLocks.computeIfAbsent(poiFileName, k -> new Object())) {
            try {
                String json = JsonFormat.printer().print(poiInfoSeq);
                LogUtil.infoEncryptStr(new int[]{0}, "savePoiIdToPoiInfoMap, poiInfoSeq:{}", json);
                clientProxy.writeFile(json, poiFileName).get();
            } catch (Exception e) {
                LogUtil.error("fail to savePoiIdToPoiInfoMap. error detail: ", e);
            }
        }
    }
}
