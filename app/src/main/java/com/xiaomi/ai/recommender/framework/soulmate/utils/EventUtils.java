/*
 * Static helpers that store EventMessage lists in files and add device, step, distance and
 * pseudo-trigger data to an EventMessage builder. There are two storage formats. One is a single
 * Events JSON document, used by readEvents, readEventBuilders, writeEvents and addBatchEvents. The
 * other holds one compact JSON event per line, used by appendEventsToFile, saveAllEventsByLine and
 * readEventsByLine. Whole-document reads and writes through ClientProxy synchronize on a per-path
 * monitor from fileLocks, so the read-merge-write in addBatchEvents cannot interleave with another
 * such call on the same path string. preProcessEvent is the enrichment entry point: for normally
 * triggered fence events it first runs processPseudoFenceEvent, then adds sensor, scan-code,
 * BrivaLioCognitron, distance, app-usage and step data in that order.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import static com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils.getJsonFormatOneLinePrinter;
import static com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils.getJsonFormatParser;
import static com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils.getJsonFormatPrinter;
import static com.xiaomi.ai.recommender.framework.soulmate.utils.WifiUtils.toWifiInfo;
import static com.xiaomi.ai.recommender.framework.soulmate.utils.WifiUtils.toWifiInfoList;
import static com.xiaomi.ai.recommender.framework.soulmate.utils.WifiUtils.truncate;
import static java.util.stream.Collectors.toList;

import app.lunar.Pair2;

import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.StepData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.ScanCodeCognitron;

import app.zalneza.util.ListUtils;

import app.util.WifiUtils2;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;



public class EventUtils {

  /**
   * Separator for the line format. readEventsByLine splits on it and saveAllEventsByLine joins
   * with it, so the last saved line has no trailing newline. appendEventsToFile ends every line
   * with one instead. Blank lines are skipped on read, so both layouts read back the same events.
   */
  private static final String LINE_SPLITOR = "\n";
  /**
   * Holds one monitor object per path string, created on first use and never removed. Locking only
   * coordinates callers that pass the identical string. Java monitors are reentrant, so
   * addBatchEvents can hold a path's lock while readEvents and writeEvents acquire it again.
   */
  static Map<String, Object> fileLocks = new ConcurrentHashMap<>();
  /**
   * Shared empty result that readEventsByLine returns for blank or unparsable lines; the isPresent
   * filter later drops it.
   */
  private static Optional<EventMessage> emptyEvent = Optional.empty();

  /**
   * Debug-map key that receives a readable form of the event timestamp on every writeEvents call
   * and in readEventMessageFile, replacing any earlier value.
   */
  private static final String KEY_EVENT_TIME = "eventTime";

  /**
   * Reads the Events JSON file, merges in new events, trims and writes back, all under the path's
   * monitor. events must be non-empty, because the final log line reads events.get(0) whatever
   * happens. If an OutOfMemoryError escapes while reading, the merge starts from an empty list, so
   * the rewritten file holds only the new batch.
   */
  public static void addBatchEvents(ClientProxy service, List<EventMessage> events, String filename, int maxNum) {
    long start = System.currentTimeMillis();
    List<EventMessage> oldEvents;
    synchronized (fileLocks.computeIfAbsent(filename, (x) -> new Object())) {
    try {
      oldEvents = readEvents(service, filename);
    } catch (OutOfMemoryError e) {
      LogUtil.error("{} addBatchEvents readEvents from {} OutOfMemoryError, clear file", events.get(0).getTraceId(), filename, e);
      oldEvents = new ArrayList<>();
    }
    // eventIds is built once from the stored events, so each new event is checked only against
    // what was read from disk. An id is the event case plus the timestamp, so two events of the
    // same case at the same millisecond count as the same event.
    List<String> eventIds = oldEvents.stream().map(EventUtils::getEventId).collect(toList());
    for (EventMessage event : events) {
      boolean added = false;
      if (!eventIds.contains(getEventId(event))) {
        oldEvents.add(event);
        added = true;
      }
      // A skipped event is only logged; the stored copy with that id stays unchanged.
      if (!added) {
        LogUtil.warn("ignore same event:{}", getEventId(event));
      }
    }
    // Trims by list position, keeping the last maxNum entries, with stored events first and new
    // ones appended after. writeEvents then applies maxNum again by timestamp. Example: maxNum 3
    // and positions holding timestamps [9,2,5,7] give the sublist [2,5,7], which is then written
    // in that order.
    if (oldEvents.size() > maxNum) {
      writeEvents(service, oldEvents.subList(oldEvents.size() - maxNum, oldEvents.size()), filename, Optional.of(maxNum));
    } else {
      writeEvents(service, oldEvents, filename, Optional.of(maxNum));
    }
    }
    LogUtil.info("{} addBatchEvents:{} size:{} cost:{}", events.get(0).getTraceId(), filename, oldEvents.size(), (System.currentTimeMillis() - start));
  }

  /**
   * Adds distance debug entries to fence and app events. A coordinate counts only when it is
   * positive. A zero or negative longitude or latitude leaves that value at 0, and the method
   * returns without writing anything.
   */
  public static void addDistanceForDebug(String traceId, EventMessage.Builder eventBuilder) {
    double lng = 0;
    double lat = 0;
    if (eventBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
      lng = eventBuilder.getFenceEvent().getLongitude() > 0 ? eventBuilder.getFenceEvent().getLongitude() : lng;
      lat = eventBuilder.getFenceEvent().getLatitude() > 0 ? eventBuilder.getFenceEvent().getLatitude() : lat;
    } else if (eventBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
      lng = eventBuilder.getAppEvent().getLongitude() > 0 ? eventBuilder.getAppEvent().getLongitude() : lng;
      lat = eventBuilder.getAppEvent().getLatitude() > 0 ? eventBuilder.getAppEvent().getLatitude() + 0 : lat;
    }
    if (lng == 0 || lat == 0) {
      return;
    }
    LogUtil.info("{} addDistanceForDebug", traceId);
    // A minDistance of 0 means no distance has been recorded yet, so a home distance of exactly 0
    // is replaced by the company distance. Example: home 500 and company 300 give
    // freq_location_distance 300. Only a company fence at 300 also gives 300. With neither fence,
    // nothing is written.
    int minDistance = 0;
    GeoFence homeGeoFence = GeoFenceManager.getHomeGeoFence();
    GeoFence targetFence = GeoFenceManager.getCompanyGeoFence();
    if (homeGeoFence != null) {
      int distance = (int) LocationCluster.getDistance(homeGeoFence.getLongitude(), homeGeoFence.getLatitude(), lng, lat);
      LogUtil.infoEncryptStr(new int[]{2, 3, 4, 5}, "{} get distance from home, home fenceId:{} lng:{} lat:{} cur_lng:{} cur_lat:{} distance:{}", traceId,
          homeGeoFence.getFenceId(), homeGeoFence.getLongitude(), homeGeoFence.getLatitude(), lng, lat, distance);
      minDistance = distance;
      eventBuilder.putDebug("distanceFromHome", "" + distance);
    }
    if (targetFence != null) {
      int distance = (int) LocationCluster.getDistance(targetFence.getLongitude(), targetFence.getLatitude(), lng, lat);
      eventBuilder.putDebug("distanceFromCompany", "" + distance);
      LogUtil.infoEncryptStr(new int[]{2, 3, 4, 5}, "{} get distance from company, company fenceId:{} lng:{} lat:{} cur_lng:{} cur_lat:{} distance:{}", traceId,
          targetFence.getFenceId(), targetFence.getLongitude(), targetFence.getLatitude(), lng, lat, distance);
      if (minDistance == 0) {
        minDistance = distance;
      } else {
        minDistance = Math.min(minDistance, distance);
      }
    }
    if (minDistance > 0) {
      eventBuilder.putDebug("freq_location_distance", "" + minDistance);
    }
    if (eventBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
      // Metro-code events are compared with GeoFenceManager.getMaybeFences for subway stations.
      // Receipt-payment and scan-code events are compared with getFences for scan-code areas.
      // Other business types get no nearby-fence entries.
      List<GeoFence> maybeGeoFences = null;
      if (eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.METRO_CODE) {
        maybeGeoFences = GeoFenceManager.getMaybeFences(GeoFence.Location.SUBWAY_STATION);
      } else if (eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.RECEIPT_PAYMENT_CODE || eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.SCAN_CODE) {
        maybeGeoFences = GeoFenceManager.getFences(GeoFence.Location.SCAN_CODE_AREA);
      }
      if (maybeGeoFences != null && !maybeGeoFences.isEmpty()) {
        double finalLng = lng;
        double finalLat = lat;
        // Distances are cast to int and sorted ascending, so index 0 is the nearest fence. The
        // list is non-empty here because of the isEmpty check above.
        List<Pair2<Integer, GeoFence>> nearbyGeoFences = maybeGeoFences.stream()
            .map(x -> Pair2.of((int) LocationCluster.getDistance(x.getLongitude(), x.getLatitude(), finalLng, finalLat), x))
            .sorted(Comparator.comparingInt(Pair2::getFirst)).collect(Collectors.toList());
        if (eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.METRO_CODE) {
          eventBuilder.putDebug("nearest_subway_distance", "" + nearbyGeoFences.get(0).getFirst());
          eventBuilder.putDebug("nearest_subway", "" + nearbyGeoFences.get(0).getSecond().getPoiName());
        } else if (eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.RECEIPT_PAYMENT_CODE || eventBuilder.getAppEvent().getBusinessType() == AppEvent.BusinessType.SCAN_CODE) {
          // Every scan-code area closer than 200, in the units getDistance returns, gets its own
          // entry keyed by POI name. Fences sharing a POI name overwrite one another, and the
          // later, farther one in the ascending order wins.
          nearbyGeoFences.forEach(x -> {
            if (x.getFirst() < 200) {
              eventBuilder.putDebug("apart_from_scan_" + x.getSecond().getPoiName(), "" + x.getFirst());
            }
          });
        }
      }
    }
  }

  /**
   * Handles only fence events. The window is the 30 minutes before nowTs, which preProcessEvent
   * passes as the event timestamp rather than the current time. The usage history and the value 8
   * go to SampleUtils.statRecentAppUsage, and the JSON result is stored under RECENT_APP_USG only
   * when it is non-empty. Any exception is logged, and the cost is logged either way.
   */
  public static void addRecentAppUsageData(String traceId, long nowTs, EventMessage.Builder eventBuilder, ClientProxy service) {
    if (eventBuilder.getEventCase() != EventMessage.EventCase.FENCE_EVENT) {
      return;
    }
    long start = System.currentTimeMillis();
    long beforeTs = nowTs - 30 * 60 * 1000L;
    try {
      List<SampleUtils.AppUsageStat> appUsageStats = SampleUtils.statRecentAppUsage(service.getAppUsageHistory(beforeTs, nowTs), 8);
      if (ListUtils.isNotEmpty(appUsageStats)) {
        eventBuilder.putDebug("RECENT_APP_USG", GsonHolder.defaultGson.toJson(appUsageStats));
      }
    } catch (Exception e) {
      LogUtil.error("addRecentAppUsageData error", traceId, e);
    }
    LogUtil.info("{} addRecentAppUsageData costs: {}", traceId, (System.currentTimeMillis() - start));
  }

  /**
   * Fills missing device context on the builder according to the event case. Because && binds
   * tighter than ||, the first branch runs for a fence, app or suggestion event whose own cell id
   * is empty. That branch asks CallBackUtils for base-station status within
   * conf.getBaseStationTimeoutMs(). App events also get the cid copied into cellId, and suggestion
   * events get only the cid. A null result marks noCell. An exception records the timeout and the
   * error text in debug and does not stop the later steps.
   */
  public static void addSensorInfo(String traceId, EventMessage.Builder eventBuilder,
      ClientProxy service, NativeEngineConfig conf) {
    if (eventBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT && StringUtils.isEmpty(eventBuilder.getFenceEventBuilder().getCellInfo().getCid()) ||
        eventBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT && StringUtils.isEmpty(eventBuilder.getAppEventBuilder().getCellInfo().getCid()) ||
        eventBuilder.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT && StringUtils.isEmpty(eventBuilder.getSuggestionEvent().getCellId())) {
      try {
        BaseStationInfo.Builder baseStationInfo = BaseStationUtils.toBaseStationInfo(CallBackUtils.getBaseStationConnectionStatus(eventBuilder.getTraceId(), service, conf.getBaseStationTimeoutMs()));
        if (baseStationInfo != null) {
          if (eventBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
            eventBuilder.getFenceEventBuilder().setCellInfo(baseStationInfo);
          } else if (eventBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
            eventBuilder.getAppEventBuilder().setCellInfo(baseStationInfo);
            eventBuilder.getAppEventBuilder().setCellId(baseStationInfo.getCid());
          } else if (eventBuilder.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT) {
            eventBuilder.getSuggestionEventBuilder().setCellId(baseStationInfo.getCid());
          }
        } else {
          eventBuilder.putDebug("noCell", "true");
        }
      } catch (Exception e) {
        eventBuilder.putDebug("baseStationTimeoutMs", "" + conf.getBaseStationTimeoutMs());
        LogUtil.error("{} getBaseStationConnectionStatus error", eventBuilder.getTraceId(), e);
        eventBuilder.putDebug("getBaseStationErr", e.toString());
      }
    } else if (eventBuilder.getEventCase() == EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT
        && eventBuilder.getBaseStationConnectionEventBuilder().getHasSeen() == 0) {
      // For a base-station connection event whose hasSeen is still 0, sets it to the seconds
      // elapsed since the event timestamp. The int cast applies to the millisecond difference
      // before dividing by 1000, so 90,500 ms gives 90. The difference must fit in an int for the
      // result to be meaningful.
      eventBuilder.getBaseStationConnectionEventBuilder().setHasSeen((int) (System.currentTimeMillis() - eventBuilder.getBaseStationConnectionEventBuilder().getTimestamp()) / 1000);
    }

    // App events also get the location-permission map as JSON and the connected Wi-Fi when
    // toWifiInfo yields one. They also get the scan list cut to conf.getMaxWifiCnt(). rawWifiSize
    // is recorded only when the raw list was longer than that limit.
    if(eventBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
      Map<String, Integer> map = service.getLocationPermission();
      eventBuilder.putDebug("permissionMap", GsonHolder.defaultGson.toJson(map));
      WifiInfo wifiInfo = toWifiInfo(service.getWifiConnectionStatus());
      if (wifiInfo != null) {
        eventBuilder.getAppEventBuilder().setConnectedWifi(wifiInfo);
      }
      List<WifiConnectionEvent> wifiConnectionEvents = service.getWifiScanList();
      if (wifiConnectionEvents != null && wifiConnectionEvents.size() > conf.getMaxWifiCnt()) {
        eventBuilder.putDebug("rawWifiSize", "" + wifiConnectionEvents.size());
      }
      wifiConnectionEvents = truncate(wifiConnectionEvents, conf.getMaxWifiCnt());
      List<WifiInfo> wifiInfos = toWifiInfoList(wifiConnectionEvents);
      if (wifiInfos != null) {
        eventBuilder.getAppEventBuilder().addAllWifiList(wifiInfos);
      }
    }

    // The Wi-Fi-enabled and screen-active flags are read at processing time, not at the event's
    // own time.
    if (ADD_PHONE_STATUS_EVENTS.contains(eventBuilder.getEventCase())) {
      eventBuilder.setWifiEnabled(WifiUtils2.isWifiEnabledNow());
      eventBuilder.setScreenActive(WifiUtils2.isScreenActive());
    }

    // Wi-Fi scan events carry their own list. When it exceeds the limit, the original count is
    // recorded first, then the list is replaced in place by clearing it and re-adding the
    // truncated entries.
    if (eventBuilder.getEventCase() == EventMessage.EventCase.WIFI_SCAN_EVENT && eventBuilder.getWifiScanEvent().getWifiListCount() > conf.getMaxWifiCnt()) {
      eventBuilder.putDebug("rawWifiSize", "" + eventBuilder.getWifiScanEvent().getWifiListCount());
      List<WifiConnectionEvent> wifiConnectionEvents = eventBuilder.getWifiScanEventBuilder().getWifiListList();
      wifiConnectionEvents = truncate(wifiConnectionEvents, conf.getMaxWifiCnt());
      eventBuilder.getWifiScanEventBuilder().clearWifiList();
      eventBuilder.getWifiScanEventBuilder().addAllWifiList(wifiConnectionEvents);
    }

    // Top-level cell info comes straight from service.getBaseStationConnectionStatus(), without
    // the timeout used above. So fence and app events can get base-station data both inside their
    // own message and at the top level. noCell2 separates a missing result here from noCell above.
    if (ADD_CELL_INFO_EVENTS.contains(eventBuilder.getEventCase())) {
      BaseStationInfo.Builder baseStationInfo = BaseStationUtils.toBaseStationInfo(service.getBaseStationConnectionStatus());
      if (baseStationInfo != null) {
        eventBuilder.setCellInfo(baseStationInfo);
      } else {
        eventBuilder.putDebug("noCell2", "true");
      }
    }
  }

  /**
   * Writes one compact JSON event per line, each ending in a newline, through
   * FileUtils.appendLineToFile. An event that fails to print is logged and left out, and the rest
   * of the batch is still written. No fileLocks monitor is taken.
   */
  public static CompletableFuture<Boolean> appendEventsToFile(String logPattern, String filename, List<EventMessage> events) {
    List<String> lines = events.stream()
        .map((x) -> {
          try {
            return getJsonFormatOneLinePrinter().print(x) + "\n";
          } catch (Exception e) {
            LogUtil.error("{} parse EventMessage error, detail: ", logPattern, e);
            return null;
          }
        })
        .filter(Objects::nonNull)
        .collect(toList());
    return FileUtils.appendLineToFile(logPattern, filename, lines);
  }

  /**
   * The window is the 15 minutes before the wall-clock time, matching the largest entry of
   * RECENT_STEP_IN_MINUTES. A null StepData or an empty step list yields Collections.emptyMap(),
   * which cannot be modified.
   */
  public static Map<String, Integer> getRecentMinutesSteps(String traceId, ClientProxy service) {
    long now = System.currentTimeMillis();
    long start = now - 15 * 60 * 1000;
    StepData stepData = service.getStepData(start, now);
    LogUtil.info("{} getStepData:{}", traceId, stepData);
    if (stepData == null || ListUtils.isEmpty(stepData.getSteps())) {
      return Collections.emptyMap();
    }
    return statByRecentMinutes(stepData.getSteps(), now);
  }

  /**
   * Checks whether the timestamp lies strictly between two "HH:mm" bounds.
   * CalendarUtils.newDateTime builds each bound from the timestamp's date-time with the parsed
   * hour and minute, with seconds set to 0. Example: "07:00-07:30" is true at 07:10 and false at
   * exactly 07:00:00 or 07:30:00. Empty input, or a string without two halves that each contain a
   * colon, returns false. Non-numeric hours or minutes throw NumberFormatException to the caller.
   * Begin must come before end within one day for any timestamp to match.
   */
  public static boolean inTime(long timestamp, String metroForbidTime) {
    // 07:00-07:30
    if (StringUtils.isEmpty(metroForbidTime)) {
      return false;
    }
    String[] times = metroForbidTime.split("-");
    LocalDateTime localDateTime = CalendarUtils.toDateTime(timestamp);
    if (times.length != 2 || !times[0].contains(":") || !times[1].contains(":")) {
      LogUtil.error("error format metro forbidTime:{}", metroForbidTime);
      return false;
    }
    LocalDateTime metroBegin = CalendarUtils.newDateTime(localDateTime, Integer.parseInt(times[0].split(":")[0]), Integer.parseInt(times[0].split(":")[1]), 0);
    LocalDateTime metroEnd = CalendarUtils.newDateTime(localDateTime, Integer.parseInt(times[1].split(":")[0]), Integer.parseInt(times[1].split(":")[1]), 0);
    return localDateTime.isAfter(metroBegin) && localDateTime.isBefore(metroEnd);
  }

  /**
   * Returns false whenever time-based metro judgement is off. Otherwise it is true if the
   * timestamp falls in the morning or the night window.
   */
  public static boolean isInMetroForbitTime(long timestamp, NativeEngineConfig conf) {
    if(!conf.isMetroJudgeByTime()) {
      return false;
    }
    return inTime(timestamp, conf.getMetroMorningForbidTime()) || inTime(timestamp, conf.getMetroNightForbidTime());
  }

  /**
   * Uses the same lock and existence check as readEvents but returns mutable builders. Any
   * failure, including a parse error, is logged, and whatever was gathered so far (normally
   * nothing) is returned. The blocking get calls run while the path monitor is held.
   */
  public static List<EventMessage.Builder> readEventBuilders(ClientProxy service, String filePath) {
    Events.Builder builder = Events.newBuilder();
    List<EventMessage.Builder> events = new ArrayList<>();
    synchronized (fileLocks.computeIfAbsent(filePath, (x) -> new Object())) {
      try {
        CompletableFuture<Boolean> fileExist = service.fileExists(filePath);
        if (fileExist.get()) {
          CompletableFuture<String> result = service.readFile(filePath);
          String text = result.get();
          ProtoUtils.getJsonFormatParser().merge(text, builder);
          List<EventMessage.Builder> older = builder.getEventsBuilderList();
          LogUtil.info("read events file: {} success, num:{}", filePath, older.size());
          events.addAll(older);
        } else {
          LogUtil.info("{} not exist, return an emptyEvent events.", filePath);
        }
      } catch (Exception e) {
        LogUtil.error("readEventBuilders error, detail:", e);
      }
    }
    return events;
  }

  /**
   * Reads the Events JSON through FileUtils.safeRead without taking the path monitor. Absent or
   * empty content gives an empty list. Every returned event has eventTime added to its debug map.
   * The logged range uses the first and last events in file order, and it stays at 0 when fewer
   * than two events are read.
   */
  public static List<EventMessage> readEventMessageFile(String traceId, String filename) {
    List<EventMessage> results = new ArrayList<>();
    Optional<String> contentOpt = FileUtils.safeRead(traceId, filename);
    Events.Builder eventsBuilder = Events.newBuilder();
    try {
      if (contentOpt.isPresent() && StringUtils.isNotEmpty(contentOpt.get())) {
        getJsonFormatParser().merge(contentOpt.get(), eventsBuilder);
      }
      List<EventMessage> eventMessages = eventsBuilder.build().getEventsList();
      eventMessages = eventMessages.stream().map((x) -> x.toBuilder().putDebug(KEY_EVENT_TIME, DateUtils.toTimestampStr(x.getTimestamp())).build()).collect(toList());
      results.addAll(eventMessages);
      long start = 0;
      long end = 0;
      if (eventMessages.size() >= 2) {
        start = eventMessages.get(0).getTimestamp();
        end = eventMessages.get(eventMessages.size() - 1).getTimestamp();
      }
      LogUtil.info("{} read EventMessage success, size:{} minTs:{} maxTs:{}", traceId, eventMessages.size(), DateUtils.toTimestampStr(start), DateUtils.toTimestampStr(end));
    } catch (Exception e) {
      LogUtil.error("{} read EventMessage error, detail:", traceId, e);
    }
    return results;
  }

  /**
   * Delegates with an empty trace id.
   */
  public static List<EventMessage> readEvents(ClientProxy service, String filePath) {
    return readEvents(service, filePath, "");
  }

  /**
   * Reads the line format. An absent Optional from FileUtils passes through unchanged. Blank lines
   * and lines that fail to parse are dropped one by one, so a single bad line does not discard the
   * others.
   */
  public static CompletableFuture<Optional<List<EventMessage>>> readEventsByLine(String traceId, String filePath) {
    return FileUtils.readLinesFromFile(traceId, filePath, LINE_SPLITOR)
        .thenApply((eventsOpt) -> {
          return eventsOpt.map((lines) -> lines.stream()
              .map((str) -> {
                if(StringUtils.isEmpty(str)) {
                  return emptyEvent;
                }
                try {
                  EventMessage.Builder builder = EventMessage.newBuilder();
                  getJsonFormatParser().merge(str, builder);
                  return Optional.of(builder.build());
                } catch (Exception e) {
                  LogUtil.error("{} parse str:{} to event message error,", traceId, str, e);
                  return emptyEvent;
                }
              })
              .filter(Optional::isPresent)
              .map(Optional::get)
              .collect(toList()));
        });
  }

  /**
   * Keeps the maxNum newest events by timestamp and writes them oldest first, joined with
   * LINE_SPLITOR, replacing the file contents. Example: maxNum 2 and timestamps [5,9,1] give the
   * line for 5 and then the line for 9. A negative maxNum makes Stream.limit throw
   * IllegalArgumentException. Events that fail to print are skipped.
   */
  public static CompletableFuture<Boolean> saveAllEventsByLine(String traceId, String filePath, List<EventMessage> events, int maxNum) {
    events = events.stream()
        .sorted(Comparator.comparingLong((x) -> -x.getTimestamp())) // 先倒序，取截取的events
        .limit(maxNum)
        .sorted(Comparator.comparingLong(EventMessage::getTimestamp))
        .collect(toList());

    List<String> lines = events.stream()
        .map((x) -> {
          try {
            return ProtoUtils.getJsonFormatOneLinePrinter().print(x);
          } catch (Exception e) {
            LogUtil.error("{} parse EventMessage error, detail: ", traceId, e);
            return null;
          }
        })
        .filter(Objects::nonNull)
        .collect(toList());
    return FileUtils.writeOrCreate(traceId, filePath, String.join(LINE_SPLITOR, lines));
  }

  /**
   * Window lengths in minutes used by statByRecentMinutes; the keys of its map are these numbers
   * as strings.
   */
  private static final List<Integer> RECENT_STEP_IN_MINUTES = Lists.newArrayList(2, 3, 5, 10, 15);

  /**
   * Every window ends at nowTs, so the windows are nested and totals never drop from the 2-minute
   * key to the 15-minute key. Windows with 0 steps are left out. Example: 40 steps ending 1 minute
   * ago and 60 ending 4 minutes ago give {"2":40,"3":40,"5":100,"10":100,"15":100}.
   */
  public static Map<String, Integer> statByRecentMinutes(List<StepData.Step> step, long nowTs) {
    Map<String, Integer> result = new HashMap<>();
    for (int minute : RECENT_STEP_IN_MINUTES) {
      int steps = stepsBetween(step, nowTs - minute * 60 * 1000, nowTs);
      if (steps > 0) {
        result.put("" + minute, steps);
      }
    }
    return result;
  }

  /**
   * @param stepList from stepData API
   * @param begin    查询起始时间点
   * @param end      查询结束时间点
   * @return 窗口期内steps总数
   */
  public static int stepsBetween(List<StepData.Step> stepList, long begin, long end) {
    // A step counts in full when it lies entirely inside [begin, end] or when its end time falls
    // in that range. A step that started before the window but ends inside it is not prorated.
    // Example: for a 10:00–10:05 window, a 09:58–10:01 step of 40 adds 40, and a 10:04–10:07 step
    // adds nothing.
    int stepsTotal = 0;
    for (StepData.Step step : stepList) {
      if (step.getBeginTime() >= begin && step.getEndTime() <= end) {
        stepsTotal += step.getStepNum();
      } else if (step.getEndTime() >= begin && step.getEndTime() <= end) {
        stepsTotal += step.getStepNum();
      }
    }
    return stepsTotal;
  }

  /**
   * Round-trips each Step through Gson into a JsonObject, so readable beginStr and endStr fields
   * can be added beside the raw fields.
   */
  public static String withTimeString(List<StepData.Step> stepList) {
    List<JsonObject> steps = stepList.stream()
        .map((x) -> {
          JsonObject json = GsonHolder.defaultGson.fromJson(GsonHolder.defaultGson.toJson(x), JsonObject.class);
          json.addProperty("beginStr", PrintUtils.long2timeStr(x.getBeginTime()));
          json.addProperty("endStr", PrintUtils.long2timeStr(x.getEndTime()));
          return json;
        }).collect(toList());
    return GsonHolder.defaultGson.toJson(steps);
  }

  /**
   * Applies no limit, so every given event is written.
   */
  public static void writeEvents(ClientProxy service, List<EventMessage> events, String filePath) {
    writeEvents(service, events, filePath, Optional.empty());
  }

  /**
   * Reads the whole Events JSON under the path monitor, blocking on the ClientProxy futures. A
   * missing file, empty text and malformed JSON each give an empty list; the malformed case logs
   * the first 50 characters. An OutOfMemoryError deletes the file so that later reads start from
   * nothing, and a failed delete is only logged. Returning from inside the synchronized block
   * releases the monitor.
   */
  public static List<EventMessage> readEvents(ClientProxy service, String filePath, String traceId) {
    Events.Builder builder = Events.newBuilder();
    List<EventMessage> events = new ArrayList<>();
    synchronized (fileLocks.computeIfAbsent(filePath, (x) -> new Object())) {
      try {
        CompletableFuture<Boolean> fileExist = service.fileExists(filePath);
        if (fileExist.get()) {
          CompletableFuture<String> result = service.readFile(filePath);
          String text = result.get();
          if(StringUtils.isEmpty(text)) {
            return events;
          }
          try {
            ProtoUtils.getJsonFormatParser().merge(text, builder);
          } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} readEvents json error, content:{}", traceId, PrintUtils.cropped(text, 50), e);
            return events;
          }
          List<EventMessage> older = builder.build().getEventsList();
          LogUtil.info("{} read events file: {} success, num:{}", traceId, filePath, older.size());
          events.addAll(older);
        } else {
          LogUtil.info("{} file:{} not exist, return an emptyEvent events.", traceId, filePath);
        }
      } catch (OutOfMemoryError outOfMemoryError){
        LogUtil.error("{} readEvents from {} OutOfMemoryError, delete file", traceId, filePath, outOfMemoryError);
        try {
          service.fileDelete(filePath).get();
        }catch (Throwable throwable){
          LogUtil.error("{} delete file {} error", traceId, filePath, outOfMemoryError);
        }
      } catch (Exception e) {
        LogUtil.error("{} readEvents error, detail:", traceId,  e);
      }
    }
    return events;
  }

  /**
   * Delegates with an empty trace id.
   */
  public static void writeEvents(ClientProxy service, List<EventMessage> eventMessages, String filePath, Optional<Integer> maxNum) {
    writeEvents(service, eventMessages, filePath, maxNum, "");
  }

  /**
   * When maxNum is present, keeps the newest maxNum events by timestamp. Every event then gets
   * eventTime in its debug map, and the list is sorted ascending, so the file is always oldest
   * first. Example: maxNum 3 and timestamps [5,1,9,7] give [5,7,9]. A null list writes nothing.
   * Only the write itself runs under the monitor, and a write error is logged rather than thrown.
   */
  public static void writeEvents(ClientProxy service, List<EventMessage> eventMessages, String filePath, Optional<Integer> maxNum, String traceId) {
    if (eventMessages == null) {
      LogUtil.info("{} events is null!", traceId);
      return;
    }
    List<EventMessage> events = eventMessages;
    if (maxNum.isPresent() ) {
      events = events.stream().sorted(Comparator.comparingLong((x) -> -x.getTimestamp()))  // 先倒序，取截取的events
          .limit(maxNum.get())
          .sorted(Comparator.comparingLong(EventMessage::getTimestamp)).collect(toList());
    }
    events = events.stream().map((x) -> x.toBuilder().putDebug(KEY_EVENT_TIME, DateUtils.toTimestampStr(x.getTimestamp())).build())
        .sorted(Comparator.comparingLong(x -> x.getTimestamp()))
        .collect(toList());

    synchronized (fileLocks.computeIfAbsent(filePath, (x) -> new Object())) {
      try {
        CompletableFuture<Void> result = service.writeFile(getJsonFormatPrinter().print(Events.newBuilder().addAllEvents(events).build()), filePath);
        result.get();
      } catch (Exception e) {
        LogUtil.error("{} writeEvents error, detail: ", traceId, e);
      }
      LogUtil.info("{} write events file: {} success, num:{}", traceId, filePath, events.size());
    }
  }

  /**
   * A null StepData or a null step list gives the text "null" instead of an exception.
   */
  public static String withTimeString(StepData stepData) {
    if (stepData == null || stepData.getSteps() == null) {
      return "null";
    }
    return withTimeString(stepData.getSteps());
  }

  /**
   * Wraps the single event in a one-element batch, so the duplicate check and maxNum trimming of
   * addBatchEvents apply to it.
   */
  public static void addOneEvent(ClientProxy service, EventMessage eventMessage, String filePath, int maxNum) {
    addBatchEvents(service, Lists.newArrayList(eventMessage), filePath, maxNum);
  }

  /**
   * The id is the event case name followed by the timestamp, so a FENCE_EVENT at 1700 gives
   * "FENCE_EVENT1700". All other fields are ignored.
   */
  public static String getEventId(EventMessage x) {
    return "" + x.getEventCase() + x.getTimestamp();
  }

  /**
   * The pseudo check for normally triggered fence events runs first and outside the try, so its
   * label update happens before any enrichment. The remaining steps share one try, so an exception
   * in one step skips all later steps; it is recorded as preProcessEventErr and reported through
   * OneTrackUtils. addSensorInfo runs before the scan-code and BrivaLioCognitron preprocessing.
   * Step counts are added only for fence and app events.
   */
  public static void preProcessEvent(String traceId, EventMessage.Builder eventMessageBuilder, ClientProxy service,
      LocalKvStore kvStore, long engineInitTs, NativeEngineConfig conf) {
    if (eventMessageBuilder.getEventSource() == EventMessage.EventSource.NORMAL_TRIGGER
        && eventMessageBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
      processPseudoFenceEvent(traceId, eventMessageBuilder, service, kvStore, engineInitTs, conf);
    }
    try {
      addSensorInfo(traceId, eventMessageBuilder, service, conf);
      ScanCodeCognitron.getInstance().preprocessScancodeEvent(eventMessageBuilder);
      BrivaLioCognitron.getInstance().preprocessEvent(eventMessageBuilder);
      addDistanceForDebug(traceId, eventMessageBuilder);
      addRecentAppUsageData(traceId, eventMessageBuilder.getTimestamp(), eventMessageBuilder, service);
      if (eventMessageBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT ||
          eventMessageBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
        eventMessageBuilder.putAllRecentMinutesSteps(EventUtils.getRecentMinutesSteps(traceId, service));
      }
    } catch (Exception e) {
      LogUtil.error("{} preProcessEvent add debug info error", eventMessageBuilder.getTraceId(), e);
      eventMessageBuilder.putDebug("preProcessEventErr", e.toString());
      OneTrackUtils.trackGeneralError(traceId, e.getClass().getSimpleName(),
          ExceptionUtils.getStackTrace(e), EventUtils.class.getSimpleName(),
          "preProcessEvent", eventMessageBuilder.getEventCase().toString());
    }

  }

  /**
   * @return 返回是否是pseudo event，如果是的话，会更新本地label
   */
  public static boolean processPseudoFenceEvent(String traceId, EventMessage.Builder eventBuilder, ClientProxy service,
      LocalKvStore kvStore, long engineInitTs, NativeEngineConfig conf) {
    // Decides whether a fence event is pseudo through checks that can each only turn the result
    // on. The checks are a repeat of the same fence key, locating distance, time since
    // registration, a connected Wi-Fi and, for metro, a forbidden time window. Each judged check
    // except the forbidden window counts only when its switch is on for the event's category. The
    // result is written to the fence event's pseudoTriggered field, and when it is true, local
    // labels are updated through FenceUtils.
    final int minTimeGapInMinuteBetweenFenceEventAndRegister = conf.getMinTimeGapInMinuteBetweenFenceEventAndRegister();
    final int maxLocatingErrorInMeter = conf.getMaxLocatingErrorInMeter();
    final int minFenceRadiusForInFenceLocatingErrorJudgement = conf.getMinFenceRadiusForInFenceLocatingErrorJudgement();
    final boolean judgeByLocating = conf.isJudgeByLocating();
    final boolean judgeByRegisterTime = conf.isJudgeByRegisterTime();
    final boolean judgeByWifi = conf.isJudgeByWifi();

    if (eventBuilder.getEventCase() != EventMessage.EventCase.FENCE_EVENT) {
      return false;
    }
    long start = System.currentTimeMillis();
    final GeoFence.Location source = eventBuilder.getFenceEvent().getLocation();
    final FenceEvent.ActionType actionType = eventBuilder.getFenceEvent().getActionType();
    boolean pseudoTriggered = false;
    Debug debug = Debug.newLog();
    debug.add("nativeEngineInitTime", PrintUtils.long2timeStr(engineInitTs));
    debug.add("eventTime", PrintUtils.long2timeStr(eventBuilder.getTimestamp()));
    debug.add("judgeByLocating", judgeByLocating);
    debug.add("judgeByRegisterTime", judgeByRegisterTime);
    debug.add("judgeByWifi", judgeByWifi);

    // The key combines location, action, accuracy to 4 decimals and coordinates to 6 decimals. An
    // event repeated with the same values while the key is still in kvStore is treated as already
    // handled. A first sighting is stored with an empty value and 10L, then judged normally.
    String fenceKey = String.format("%s-%s-%.4f-%.6f-%.6f",
        eventBuilder.getFenceEvent().getLocation(),
        eventBuilder.getFenceEvent().getActionType(),
        eventBuilder.getFenceEvent().getAccuracy(),
        eventBuilder.getFenceEvent().getLongitude(),
        eventBuilder.getFenceEvent().getLatitude());
    if(kvStore.exist(fenceKey)) {
      // 相同的围栏事件已处理过，直接视为pseudo
      debug.add("existedSameFenceEvent", fenceKey);
      eventBuilder.putDebug("existedSameFenceEvent", "");
      pseudoTriggered = true;
    }
    else {
      // The key is stored before any judgement, so even if the try below fails, a later repeat of
      // this event is still treated as pseudo.
      kvStore.set(fenceKey, "", 10L);
      boolean pseudoByLocating = false, pseudoByRegisterTime = false, pseudoByWifi = false, needPseudoByWifi = false;
      boolean isMetro = eventBuilder.getFenceEvent().getLocation() == GeoFence.Location.SUBWAY_STATION;
      boolean isScan = eventBuilder.getFenceEvent().getLocation() == GeoFence.Location.SCAN_CODE_AREA;
      try {
        // The fence id is expected as "id&registerTimestamp". Without the "&" part, registeredTime
        // stays 0, so diffInMinutes below becomes minutes since the epoch. That puts home, company
        // and probe fences past the max gap, so they are never pseudo by register time. A
        // non-numeric suffix throws and lands in the Throwable catch, with pseudoTriggered left as
        // it was.
        String fenceId = eventBuilder.getFenceEvent().getFenceId().split("&")[0];
        long registeredTime = 0;
        if (eventBuilder.getFenceEvent().getFenceId().split("&").length > 1) {
          registeredTime = Long.parseLong(eventBuilder.getFenceEvent().getFenceId().split("&")[1]);
          eventBuilder.putDebug("registerFenceTime", "" + PrintUtils.long2timeStr(registeredTime));
        } else {
          eventBuilder.putDebug("fenceIdNoRegisterTs", "");
        }
        GeoFence geoFence = GeoFenceManager.restoreGeoFenceByFenceId(fenceId);

        double lng = eventBuilder.getFenceEvent().getLongitude();
        double lat = eventBuilder.getFenceEvent().getLatitude();
        // If restoreGeoFenceByFenceId returns null, this line throws, and the Throwable catch
        // leaves pseudoTriggered false.
        double distanceFromAccurateLocation = LocationCluster.getDistance(geoFence.getLongitude(), geoFence.getLatitude(), lng, lat);
        double distanceFromFenceEdge = distanceFromAccurateLocation - geoFence.getRadiusInMeters();

        eventBuilder.putDebug("distanceFromFenceCenter", "" + (int) distanceFromAccurateLocation);
        eventBuilder.putDebug("distanceFromFenceEdge", "" + distanceFromFenceEdge);
        // Entering a scan-code area or a subway station is judged only by how far beyond the fence
        // edge the event is, against that category's threshold. Other events are pseudo when they
        // are outside the fence by more than maxLocatingErrorInMeter, or deep inside a fence whose
        // radius exceeds minFenceRadiusForInFenceLocatingErrorJudgement. Example with max error
        // 500: radius 300 and 900 from the center gives an edge distance of 600, so the event is
        // pseudo. Radius 1000 and 100 from the center gives -900, which is pseudo when the minimum
        // radius is below 1000.
        if(isScan && eventBuilder.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER) {
          pseudoByLocating = distanceFromFenceEdge > conf.getScanMaxLocatingErrorInMeter();
          eventBuilder.putDebug("conf.getScanMaxLocatingErrorInMeter", "" + conf.getScanMaxLocatingErrorInMeter());
          eventBuilder.putDebug("scan distanceFromFenceEdge>conf.getScanMaxLocatingError", "" + pseudoByLocating);
        } else if(isMetro && eventBuilder.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER) {
          pseudoByLocating = distanceFromFenceEdge > conf.getMetroMaxLocatingErrorInMeter();
          eventBuilder.putDebug("conf.getScanMaxLocatingErrorInMeter", "" + conf.getMetroMaxLocatingErrorInMeter());
          eventBuilder.putDebug("metro distanceFromFenceEdge>conf.getMetroMaxLocatingErrorInMeter", "" + pseudoByLocating);
        } else {
          pseudoByLocating = (distanceFromFenceEdge > 0 &&  distanceFromFenceEdge > maxLocatingErrorInMeter) ||
              (distanceFromFenceEdge <= 0 && geoFence.getRadiusInMeters() > minFenceRadiusForInFenceLocatingErrorJudgement
                  && (-distanceFromFenceEdge) > maxLocatingErrorInMeter);
          eventBuilder.putDebug("out_of_fence_but_far_or_in_fence_but_far", "" + pseudoByLocating);
        }
        eventBuilder.putDebug("need_judgeByLocating", "" + judgeByLocating);
        // Plain fences use judgeByLocating, while metro and scan fences use their own switches. A
        // computed pseudoByLocating is ignored when the relevant switch is off.
        if((!isMetro && !isScan && judgeByLocating) || (isMetro && conf.isMetroJudgeByLocating()) || (isScan && conf.isScanJudgeByLocating())) {
          pseudoTriggered |= pseudoByLocating; // 原则：一旦不通过，就是不通过
          eventBuilder.putDebug("pseudoByLocating", "" + pseudoByLocating);
        }

        // An event 45 minutes after the registration timestamp gives 45. Integer division drops
        // partial minutes.
        long diffInMinutes = (eventBuilder.getTimestamp() - registeredTime) / 1000 / 60;
        // Home, company and probe fences use two thresholds. A gap up to the minimum is always
        // pseudo. A gap up to the maximum is pseudo when that fence's last recorded action is
        // unknown or equals this action. A longer gap is not pseudo. Example with min 5 and max
        // 60: a gap of 3 is pseudo. A gap of 30 is pseudo after a previous ENTER when this action
        // is also ENTER, and not pseudo after a different previous action. Other fences are pseudo
        // only when the gap is strictly below the configured minimum.
        if (source == GeoFence.Location.HOME || source == GeoFence.Location.COMPANY || source == GeoFence.Location.PROBE_FENCE) {
          GeoFenceManager.FenceActionRecord lastActionOfFence = GeoFence.Location.HOME == source ? GeoFenceManager.getLastActionOfHomeFence() :
              (GeoFence.Location.COMPANY == source ? GeoFenceManager.getLastActionOfCompanyFence() : GeoFenceManager.getLastActionOfProbeFence());
          eventBuilder.putDebug("lastAction", lastActionOfFence.toPrettyString());
          eventBuilder.putDebug("timeGapBetweenTriggerAndRegister", "" + diffInMinutes);
          eventBuilder.putDebug("conf.getMinTimeGapBetweenTriggerAndRegisterForHomeCompany", "" + conf.getMinTimeGapBetweenTriggerAndRegisterForHomeCompany());
          eventBuilder.putDebug("conf.getMaxTimeGapBetweenTriggerAndRegisterForHomeCompany", "" + conf.getMaxTimeGapBetweenTriggerAndRegisterForHomeCompany());
          if (diffInMinutes <= conf.getMinTimeGapBetweenTriggerAndRegisterForHomeCompany()) {
            pseudoByRegisterTime = true;
            eventBuilder.putDebug("timeGapBetweenTriggerAndRegister < minTimeForHomeCompany", "true");
          } else if (diffInMinutes <= conf.getMaxTimeGapBetweenTriggerAndRegisterForHomeCompany()) {
            pseudoByRegisterTime = lastActionOfFence.getActionType() == null || actionType == lastActionOfFence.getActionType();
            eventBuilder.putDebug("timeGapBetweenTriggerAndRegister < maxTimeForHomeCompany&&sameLastActionType:", "" + pseudoByRegisterTime);
          }
        }else{
          pseudoByRegisterTime = diffInMinutes < minTimeGapInMinuteBetweenFenceEventAndRegister;
          eventBuilder.putDebug("other_fence_minTimeGapInMinuteBetweenFenceEventAndRegister", "" + minTimeGapInMinuteBetweenFenceEventAndRegister);
          eventBuilder.putDebug("other_fence_time<minTimeEventAndRegister", "" + pseudoByRegisterTime);
        }

        // Scan-code areas fall under the general judgeByRegisterTime switch, since only metro
        // fences have a switch of their own here.
        if((!isMetro && judgeByRegisterTime) || (isMetro && conf.isMetroJudgeByRegisterTime())) {
          pseudoTriggered |= pseudoByRegisterTime; // 原则：一旦不通过，就是不通过
          eventBuilder.putDebug("pseudoByRegisterTime", "" + pseudoByRegisterTime);
        }

        // Any connected Wi-Fi with a non-empty SSID makes the event pseudo by Wi-Fi. The SSID is
        // stored in debug with its double quotes removed.
        WifiConnectionEvent wifiConnectionEvent = service.getWifiConnectionStatus();
        needPseudoByWifi = false;
        if (wifiConnectionEvent != null && StringUtils.isNotEmpty(wifiConnectionEvent.getSsid())) {
          needPseudoByWifi = true;
        }
        eventBuilder.putDebug("need_pseudoByWifi", "" + needPseudoByWifi);
        if (needPseudoByWifi) {
          pseudoByWifi = true;
          eventBuilder.putDebug("connectedWifi", wifiConnectionEvent.getSsid().replace("\"", ""));
        }
        // As with register time, scan-code areas use the general judgeByWifi switch.
        if((!isMetro && judgeByWifi) || (isMetro && conf.isMetroJudgeByWifi())) {
          pseudoTriggered |= pseudoByWifi; // 原则：一旦不通过，就是不通过
          eventBuilder.putDebug("pseudoByWifi", "" + pseudoByWifi);
        }
        // The metro forbidden window sets the result directly, whatever the three judge switches
        // say. isInMetroForbitTime itself still returns false when time-based judgement is
        // disabled.
        if(isMetro && isInMetroForbitTime(eventBuilder.getTimestamp(), conf)) {
          pseudoTriggered = true;
          eventBuilder.putDebug("pseudoByForbitTime", "true");
        }
        // Copies every debug entry on the builder into the log record, including entries added
        // before this method ran.
        debug.getMap().putAll(eventBuilder.getDebugMap());
        debug.add("event", PrintUtils.printEventOneLine(eventBuilder.build()));
        debug.add("cost", System.currentTimeMillis() - start);
      } catch (Throwable e) {
        eventBuilder.putDebug("processPseudoFenceEventErr", e.toString());
        LogUtil.error(null, "{} SoulmateNativeEngine processPseudoFenceEvent error, cost: {} ms, detail: ",
            eventBuilder.getTraceId(),
            (System.currentTimeMillis() - start), e);
        debug.add("error", ExceptionUtils.getFullStackTrace(e));
      }
    }
    // Runs both for duplicate keys and for events judged pseudo, using a built snapshot of the
    // builder at this point.
    if(pseudoTriggered) {
      FenceUtils.updateLocalLabelByPseudoFenceEvent(eventBuilder.build(), kvStore);
    }
    debug.add("isPseudoEvent", pseudoTriggered);
    // The flag is written even when false, replacing any value already on the fence event.
    eventBuilder.getFenceEventBuilder().setPseudoTriggered(pseudoTriggered);

    LogUtil.infoEncryptStr(new int[]{2}, "{} SoulmateNativeEngine processPseudoFenceEvent, cost: {} ms, detail: {}",
                        eventBuilder.getTraceId(),
                        (System.currentTimeMillis() - start), debug);
    return pseudoTriggered;
  }

  /**
   * Event cases that receive the Wi-Fi-enabled and screen-active flags in addSensorInfo.
   */
  private static final Set<EventMessage.EventCase> ADD_PHONE_STATUS_EVENTS = Sets.newHashSet(
      EventMessage.EventCase.FENCE_EVENT,
      EventMessage.EventCase.APP_EVENT,
      EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT,
      EventMessage.EventCase.WIFI_CONNECTION_EVENT,
      EventMessage.EventCase.GEEK_EVENT,
      EventMessage.EventCase.WIFI_SCAN_EVENT
      );

  /**
   * Event cases that receive top-level cell info in addSensorInfo. Unlike the phone-status set, it
   * leaves out base-station connection events.
   */
  private static final Set<EventMessage.EventCase> ADD_CELL_INFO_EVENTS = Sets.newHashSet(
      EventMessage.EventCase.FENCE_EVENT,
      EventMessage.EventCase.APP_EVENT,
      EventMessage.EventCase.FENCE_EVENT,
      EventMessage.EventCase.WIFI_CONNECTION_EVENT,
      EventMessage.EventCase.GEEK_EVENT,
      EventMessage.EventCase.WIFI_SCAN_EVENT
  );
}
