/*
 * Helpers for manual evaluation marks. buildTag2 merges a user mark JSON with location-change
 * events into a JSON tag map. cutEvents shrinks an Events message by dropping Wi-Fi scan lists.
 * getPoiInfo looks up the point of interest at a coordinate through SoulmateServerProxy and
 * returns it as JSON tags. The markScene value metro_code switches both buildTag2 and getPoiInfo
 * from the scan-code-area path to the subway path.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import app.lunar.Pair2;

import com.google.gson.Gson;
import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioUtils;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public class ManualEvalUtil {

    /**
     * Finds ENTER events for the location kind chosen by markScene and sorts them by timestamp. It
     * records enter=1 with the earliest timestamp, or enter=0 when none match. Each key position
     * record with a non-zero timestamp is then written under both its id and its name: a record
     * with id k1, name gate and timestamp 1000 adds k1=1000 and gate=1000. A later record or a
     * clashing key such as enter overwrites the earlier value.
     */
    public static String buildTag2(final String userMarkStr, final Events events, final String markScene) {
        final Gson gson = GsonHolder.defaultGson;
        ManualEvaluationDataLite userMark = gson.fromJson(userMarkStr, ManualEvaluationDataLite.class);
        LocationChangeEvent.Location location = "metro_code".equals(markScene) ? LocationChangeEvent.Location.SUBWAY_STATION : LocationChangeEvent.Location.SCAN_CODE_AREA;
        List<EventMessage> locationChangeEvents = events.getEventsList().stream()
                .filter(x -> x.getLocationChangeEvent().getLocation() == location
                        && x.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER)
                .sorted(Comparator.comparingLong(EventMessage::getTimestamp))
                .collect(Collectors.toList());
        Map<String, Object> tags = new HashMap<>();
        tags.put("entryMethod", userMark.entryMethod);
        tags.put("poiType", userMark.poiType);
        if (locationChangeEvents.size() > 0) {
            tags.put("enter", 1);
            tags.put("enterTimestamp", locationChangeEvents.get(0).getTimestamp());
        } else {
            tags.put("enter", 0);
        }
        if (userMark.keyPositionRecords != null) {
            userMark.keyPositionRecords.forEach(v -> {
                if (v.timestamp == 0) {
                    return;
                }
                tags.put(v.id, v.timestamp);
                tags.put(v.name, v.timestamp);
            });
        }
        return gson.toJson(tags);
    }

    /**
     * Copies events in their original order. Each Wi-Fi scan event is replaced by one whose wifi
     * list is cleared and whose debug map records the original list size under wifiListSize; other
     * events are kept unchanged.
     */
    public static Events cutEvents(final Events events) {
        Events.Builder builder = events.toBuilder();
        builder.clearEvents();
        events.getEventsList().forEach(x -> {
            if (x.getEventCase() == EventMessage.EventCase.WIFI_SCAN_EVENT) {
                final EventMessage.Builder eb = x.toBuilder();
                // The size must be read before clearWifiList below, or it would always be recorded
                // as 0.
                eb.putDebug("wifiListSize", "" + eb.getWifiScanEvent().getWifiListCount());
                eb.getWifiScanEventBuilder().clearWifiList();
                builder.addEvents(eb);
            } else {
                builder.addEvents(x);
            }
        });
        return builder.build();
    }

    /**
     * For metro_code it queries subway stations near the point and adds the normalized name of the
     * first result as station; other scenes query all locations for the single coordinate pair.
     * The first POI's fields are then merged into the tags, possibly overwriting longitude,
     * latitude or station; with no POI, queryPoiErr=no result is set instead. Only the subway
     * query sits in a try, and its failure returns at once with the stack trace under queryPoiErr.
     */
    public static String getPoiInfo(final double longitude, final double latitude, final String markScene, ClientProxy clientProxy) {
        final SoulmateServerProxy serverProxy = new SoulmateServerProxy(clientProxy);
        final String traceId = IdUtils.randId();
        final Map<String, Object> tags = new HashMap<>();
        tags.put("longitude", longitude);
        tags.put("latitude", latitude);
        POIInfoSeq poiInfos = null;
        if ("metro_code".equals(markScene)) {
            // Single-point request carrying the client's debug flag, search radius 300, entrance
            // granularity and the same traceId that is passed to the query.
            POIInfoSeq req = POIInfoSeq.newBuilder()
                    .setIsDebug(BoolValue.newBuilder().setValue(clientProxy.isDebugMode()).build())
                    .addPoiInfo(POIInfo.newBuilder()
                            .setLatitude(latitude)
                            .setLongitude(longitude)
                            .setLocatingTimestamp(System.currentTimeMillis())
                            .setSearchRadius(300)
                            .setSubwayGranularity("entrance")
                            .setTraceId(traceId))
                    .build();
            try {
                poiInfos = serverProxy.querySubwayStation(traceId, req);
                if (poiInfos != null && poiInfos.getPoiInfoCount() > 0) {
                    if (StringUtils.isNotEmpty(poiInfos.getPoiInfo(0).getPoiName())) {
                        tags.put("station", BrivaLioUtils.normalizeName(poiInfos.getPoiInfo(0).getPoiName(), false));
                    }
                }
            } catch (Exception e) {
                tags.put("queryPoiErr", ExceptionUtils.getStackTrace(e));
                return GsonHolder.defaultGson.toJson(tags);
            }
        } else {
            // The pair is built longitude first, then latitude.
            poiInfos = serverProxy.queryAllLocations(traceId, Lists.newArrayList(Pair2.of(longitude, latitude)));
        }
        if (poiInfos != null && poiInfos.getPoiInfoCount() != 0) {
            tags.putAll(GsonHolder.defaultGson.fromJson(ProtoUtils.toSimpleNormalJson(poiInfos.getPoiInfo(0)), Map.class));
        } else {
            tags.put("queryPoiErr", "no result");
        }
        return GsonHolder.defaultGson.toJson(tags);
    }

    // 用来存储用户的实时标签
    public static class ManualEvaluationDataLite {
        public double longitude;
        public double latitude;
        public String poiType;
        public String entryMethod;
        /**
         * Starts as an empty list so buildTag2 has a list to iterate when the JSON leaves this key
         * out.
         */
        public List<KeyPositionRecordLite> keyPositionRecords = new ArrayList<>();

        public void setEntryMethod(String entryMethod) {
            this.entryMethod = entryMethod;
        }

        /**
         * One marked key position; buildTag2 skips records whose timestamp is 0, the default when
         * the JSON omits it.
         */
        public static class KeyPositionRecordLite {
            public String id;
            public long timestamp;
            public String name;
        }
    }
}
