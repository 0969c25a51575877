/*
 * Works out whether the device is at home or at the company from stored Wi-Fi and cell signals,
 * and turns confirmed status changes into enter/leave events. getFrequentLocationPrejudgeEvent is
 * the entry point: it filters the incoming event and reads the current cell, scan list and
 * connected Wi-Fi from the ClientProxy. It then runs recognizePrejudgeEvent, once for each flag
 * (accurate, plus nearby under the MTK fence), or recognizeQualcommEvent for nearby, each of which
 * calls calculateStatus for home and then company. Labels and the last emitted action are kept in
 * the LocalKvStore, and later calls compare against them. Debug cards and query-time labels reuse
 * the same calculation.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.safe;

import static com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus.IN;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus.OUT;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus.UNK;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider.actualLoadAtHomeLabel;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider.actualLoadInCompanyLabel;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider.actualLoadQualcommAtHomeLabel;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider.actualLoadQualcommInCompanyLabel;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.LocationType.COMPANY_ACCURATE;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.LocationType.COMPANY_NEARBY;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.LocationType.HOME_ACCURATE;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.LocationType.HOME_NEARBY;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.SignalType.BASE_STATION;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.SignalType.WIFI;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.SignalType.WIFI_CONNECTION;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.loadLastInOutAction;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.loadLocationSignal;
import static com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.loadMTKFenceParams;
import static app.json.GsonHolder.defaultGson;
import static app.json.GsonHolder.prettyGson;
import static com.google.common.collect.Lists.newArrayList;

import android.content.pm.PackageManager;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventCase;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PrejudgeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig.MTKFenceParams;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.AtHomeLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InCompanyLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage.LocationType;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import app.util.WifiUtils2;
import app.util.KvUtils;

import com.xiaomi.aireco.utils.ContextUtil;

import app.zalneza.util.ListUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

public class FrequentLocationRecognizer {
  /**
   * These keys are written only by mockEvent, through KvUtils on the app context rather than the
   * LocalKvStore passed around elsewhere; entering one place clears its negative flag and sets the
   * other place's positive flag to false.
   */
  public static final String KEY_MOCK_COMPANY_FLAG = "mock_company_flag";
  public static final String KEY_MOCK_HOME_FLAG = "mock_home_flag";
  public static final String KEY_MOCK_NOT_COMPANY_FLAG = "mock_not_company_flag";
  public static final String KEY_MOCK_NOT_HOME_FLAG = "mock_not_home_flag";

  /**
   * Runs home and then company recognition for one signal event and returns zero, one or two
   * PrejudgeEvents. For each place it loads the previous label, computes a fresh status, saves the
   * new label right away, then compares against both the previous label and the last emitted
   * action. An event is added, and the action persisted, only when hasStatusChanged agrees and the
   * status was confirmed.
   */
  public static List<PrejudgeEvent> recognizePrejudgeEvent(boolean useWifiFirst,
      EventMessage message, LocalKvStore localKvStore, ClientProxy logCtx,
      BaseStationConnectionEvent baseStationStatus, List<WifiConnectionEvent> wifiList, WifiConnectionEvent connectedWifiStatus
      , MTKFenceParams p) {
    // Built by joining the event id and event case, and used to tag the home log lines.
    String traceId = message.getEventId() + message.getEventCase();
    // useWifiFirst picks the mode (nearby or accurate), and the fence params then decide whether
    // that mode really prefers Wi-Fi over cells.
    boolean preferWifi = useWifiFirst ? p.isUseWifiFirstInNearby() : p.isUseWifiFirstInAccurate();
    List<PrejudgeEvent> eventList = new ArrayList<>();

    // calculate at home status
    AtHomeLabel preLabel = FrequentLocationLabelProvider.actualLoadAtHomeLabel(localKvStore, useWifiFirst);

    // The nearby mode uses the HOME_NEARBY signal set and the accurate mode uses HOME_ACCURATE;
    // the same type also keys the stored last in/out action below.
    LocationType locationType = useWifiFirst ? HOME_NEARBY : HOME_ACCURATE;
    AtHomeLabel nowLabel = new AtHomeLabel();

    // The new label's own debug map is passed in, so the reasons calculateStatus records (such as
    // "reason", "intersection", "nowCid") end up stored with the label.
    Pair2<InOutStatus, Boolean> calResult = calculateStatus(traceId, message.getEventCase(),
        locationType,
        preferWifi, localKvStore, logCtx, baseStationStatus, wifiList, connectedWifiStatus,
        nowLabel.getDebug(), p);
    // The label takes the event's timestamp, not the wall clock, so its update time lines up with
    // the lastAction times compared in hasStatusChanged.
    nowLabel.setStatus(calResult.getFirst());
    long eventTimestamp = message.getTimestamp();
    nowLabel.setUpdateTimestamp(eventTimestamp);
    nowLabel.setAtHome(nowLabel.getStatus() == IN);
    nowLabel.setSource(message.getEventCase().toString());
    nowLabel.putDebug("confirmed", "" + calResult.getSecond());
    // preLabel is null when no label has been stored yet for this mode; the debug fields about the
    // previous state are then left out.
    if (preLabel != null) {
      nowLabel.putDebug("preAtHomeStatus", "" + preLabel.getStatus());
      nowLabel.putDebug("preAtHomeUpdateTime", PrintUtils.long2timeStr(preLabel.getUpdateTimestamp()));
      nowLabel.putDebug("preAtHomeUpdateSource", preLabel.getSource());
    }

    // here update home label immediately, do NOT need to wait in/out event confirmed
    FrequentLocationLabelProvider.saveIfChanged(localKvStore, logCtx, nowLabel.getSource(),
        nowLabel, preLabel, useWifiFirst, calResult.getSecond(), false);

    // check home In/Out status
    EventMessage lastHomeActionMsg = loadLastInOutAction(localKvStore, locationType);
    InOutStatus lastHomeActionStatus = getLastActionStatus(lastHomeActionMsg);
    long lastHomeActionTime = getLastActionTime(lastHomeActionMsg);

    // preLabel was loaded before saveIfChanged ran, so this compares against the label as it was
    // before this event, not the one just saved.
    boolean isHomeChanged = hasStatusChanged(AtHomeLabel.getStatus(preLabel), LocalLabel.getUpdateTimestamp(preLabel), nowLabel.getStatus(),
        lastHomeActionStatus, lastHomeActionTime, nowLabel.getDebug());
    // An unconfirmed reading still updates the stored label above but never emits an event; for
    // example a single matching BSSID gives OUT with confirmed false, so no LEAVE is sent.
    if (isHomeChanged && calResult.getSecond()) {
      LocationChangeEvent.Builder homeBuilder = LocationChangeEvent.newBuilder()
          .setSource(getSource(message))
          .setLocation(useWifiFirst ? LocationChangeEvent.Location.HOME :
              LocationChangeEvent.Location.ACCURATE_HOME)
          .setActionType(nowLabel.getStatus() == IN ? LocationChangeEvent.ActionType.ENTER :
              LocationChangeEvent.ActionType.LEAVE);

      eventList.add(PrejudgeEvent.newBuilder().setLocationChangeEvent(homeBuilder)
          .putDebug("toUpdateHomeLabel", defaultGson.toJson(nowLabel))
          .putDebug("lastHomeActionStatus", "" + lastHomeActionStatus)
          .putDebug("lastHomeActionTime", "" + lastHomeActionTime)
          .putDebug("preHomeLabel", defaultGson.toJson(preLabel))
          .setTimestamp(message.getTimestamp())
          .build());
      // Persisting the emitted action under locationType is what later calls read through
      // loadLastInOutAction, so the same ENTER or LEAVE is not sent twice in a row.
      FrequentLocationStorage.saveLastInOutAction(localKvStore,
          EventMessage.newBuilder().setLocationChangeEvent(homeBuilder)
              .setTimestamp(message.getTimestamp()).build(), locationType);
    }
    LogUtil.info(
        "{} homeType:{} status:{} confirmed:{} changed:{}, pre:{} preTime:{} lastAction:{}, lastActionTime:{} toUpdateHomeLabel:{} preHomeLabel:{}",
        traceId, locationType,
        nowLabel.getStatus(), calResult.getSecond(), isHomeChanged,
        AtHomeLabel.getStatus(preLabel), LocalLabel.getUpdateTimestamp(preLabel), lastHomeActionStatus, lastHomeActionTime,
        defaultGson.toJson(nowLabel), defaultGson.toJson(preLabel)
    );

    // ============= build company label start =============
    InCompanyLabel preCompanyLabel = actualLoadInCompanyLabel(localKvStore, useWifiFirst);

    // The company pass repeats the home steps against COMPANY_NEARBY or COMPANY_ACCURATE signals;
    // both passes read the same cell, scan and connection snapshot.
    LocationType companyType = useWifiFirst ? COMPANY_NEARBY : COMPANY_ACCURATE;
    InCompanyLabel nowCompanyLabel = new InCompanyLabel();

    // calResult is reused here, so after this line it holds the company result, and the company
    // log below reads it; the company calculation is tagged with the message's own trace id.
    calResult = calculateStatus(message.getTraceId(), message.getEventCase(), companyType,
        preferWifi,
        localKvStore, logCtx, baseStationStatus, wifiList, connectedWifiStatus,
        nowCompanyLabel.getDebug(), p);
    nowCompanyLabel.setStatus(calResult.getFirst());
    nowCompanyLabel.setUpdateTimestamp(eventTimestamp);
    nowCompanyLabel.setInCompany(nowCompanyLabel.getStatus() == IN);
    nowCompanyLabel.setSource(message.getEventCase().toString());
    nowCompanyLabel.putDebug("confirmed", "" + calResult.getSecond());
    if (preCompanyLabel != null) {
      nowCompanyLabel.putDebug("preInCompanyStatus", "" + preCompanyLabel.getStatus());
      nowCompanyLabel.putDebug("preInCompanyUpdateTime", PrintUtils.long2timeStr(preCompanyLabel.getUpdateTimestamp()));
      nowCompanyLabel.putDebug("preInCompanyUpdateSource", preCompanyLabel.getSource());
    }

    // here update company label immediately
    FrequentLocationLabelProvider.saveIfChanged(localKvStore, logCtx, nowCompanyLabel.getSource(),
        nowCompanyLabel, preCompanyLabel, useWifiFirst, calResult.getSecond(), false);

    // check company in/out status
    EventMessage lastCompanyActionMsg = loadLastInOutAction(localKvStore, companyType);
    InOutStatus lastCompanyActionStatus = getLastActionStatus(lastCompanyActionMsg);
    long lastCompanyActionTime = getLastActionTime(lastCompanyActionMsg);
    boolean isCompanyChanged = hasStatusChanged(
        InCompanyLabel.getStatus(preCompanyLabel), LocalLabel.getUpdateTimestamp(preCompanyLabel),
        nowCompanyLabel.getStatus(), lastCompanyActionStatus, lastCompanyActionTime,
        nowCompanyLabel.getDebug());

    // Same gate as for home: the event is emitted only when the status differs by
    // hasStatusChanged's rules and calculateStatus confirmed it.
    if (isCompanyChanged && calResult.getSecond()) {
      LocationChangeEvent.Builder companyBuilder = LocationChangeEvent.newBuilder()
          .setSource(getSource(message))
          .setLocation(useWifiFirst ? LocationChangeEvent.Location.COMPANY :
              LocationChangeEvent.Location.ACCURATE_COMPANY)
          .setActionType(nowCompanyLabel.getStatus() == IN ? LocationChangeEvent.ActionType.ENTER :
              LocationChangeEvent.ActionType.LEAVE);
      eventList.add(PrejudgeEvent.newBuilder().setLocationChangeEvent(companyBuilder)
          .putDebug("toUpdateCompanyLabel", defaultGson.toJson(nowCompanyLabel))
          .putDebug("lastCompanyActionStatus", "" + lastCompanyActionStatus)
          .putDebug("lastCompanyActionTime", "" + lastCompanyActionTime)
          .putDebug("preCompanyLabel", defaultGson.toJson(preCompanyLabel))
          .setTimestamp(message.getTimestamp())
          .build());
      FrequentLocationStorage.saveLastInOutAction(localKvStore,
          EventMessage.newBuilder().setLocationChangeEvent(companyBuilder)
              .setTimestamp(message.getTimestamp()).build(), companyType);
    }
    LogUtil.info(
        "{} companyType:{} status:{} confirmed:{} changed:{} pre:{} preTime:{} lastAction:{}, lastActionTime:{} toUpdateCompanyLabel:{} preCompanyLabel:{}",
        traceId, companyType,
        nowCompanyLabel.getStatus(), calResult.getSecond(), isCompanyChanged,
        InCompanyLabel.getStatus(preCompanyLabel), LocalLabel.getUpdateTimestamp(preCompanyLabel),
        lastCompanyActionStatus,
        lastCompanyActionTime, defaultGson.toJson(nowCompanyLabel), defaultGson.toJson(preCompanyLabel)
    );
    // Home events, when present, come before company events in the list.
    return eventList;
  }

  /**
   * Qualcomm variant used for the nearby mode when the MTK fence is off: it computes and saves
   * home and company labels through the Qualcomm label slots but emits no events and records no
   * last in/out action. The final true passed to saveIfChanged separates these saves from the MTK
   * path.
   */
  public static void recognizeQualcommEvent(boolean useWifiFirst,
      EventMessage message, LocalKvStore localKvStore, ClientProxy clientProxy,
      BaseStationConnectionEvent baseStationStatus, List<WifiConnectionEvent> wifiList, WifiConnectionEvent connectedWifiStatus
      , MTKFenceParams p) {
    String traceId = message.getEventId() + message.getEventCase();
    boolean preferWifi = useWifiFirst ? p.isUseWifiFirstInNearby() : p.isUseWifiFirstInAccurate();

    List<PrejudgeEvent> eventList = new ArrayList<>();
    // calculate at home status
    AtHomeLabel preLabel = actualLoadQualcommAtHomeLabel(localKvStore);

    LocationType locationType = useWifiFirst ? HOME_NEARBY : HOME_ACCURATE;
    AtHomeLabel nowLabel = new AtHomeLabel();

    Pair2<InOutStatus, Boolean> homeCalResult = calculateStatus(traceId, message.getEventCase(),
        locationType,
        preferWifi, localKvStore, clientProxy, baseStationStatus, wifiList, connectedWifiStatus,
        nowLabel.getDebug(), p);

    nowLabel.setStatus(homeCalResult.getFirst());
    long eventTimestamp = message.getTimestamp();
    nowLabel.setUpdateTimestamp(eventTimestamp);
    nowLabel.setAtHome(nowLabel.getStatus() == IN);
    nowLabel.setSource(message.getEventCase().toString());
    nowLabel.putDebug("confirmed", "" + homeCalResult.getSecond());
    if (preLabel != null) {
      nowLabel.putDebug("preAtHomeStatus", "" + preLabel.getStatus());
      nowLabel.putDebug("preAtHomeUpdateTime", PrintUtils.long2timeStr(preLabel.getUpdateTimestamp()));
      nowLabel.putDebug("preAtHomeUpdateSource", preLabel.getSource());
    }
    FrequentLocationLabelProvider.saveIfChanged(localKvStore, clientProxy, nowLabel.getSource(), nowLabel, preLabel,
        useWifiFirst, homeCalResult.getSecond(), true);
    // The logged "changed" value is read back from the label's debug map after saveIfChanged has
    // run, since this method makes no change check of its own.
    LogUtil.info(
        "{} recognizeQualcommEvent homeType:{} status:{} confirmed:{} changed:{}, pre:{} preTime:{} toUpdateHomeLabel:{} preHomeLabel:{}",
        traceId, locationType,
        nowLabel.getStatus(), homeCalResult.getSecond(), nowLabel.getDebug().get("changed"),
        AtHomeLabel.getStatus(preLabel), LocalLabel.getUpdateTimestamp(preLabel),
        defaultGson.toJson(nowLabel), defaultGson.toJson(preLabel));

    // ============= build company label start =============
    InCompanyLabel preCompanyLabel = actualLoadQualcommInCompanyLabel(localKvStore);

    LocationType companyType = useWifiFirst ? COMPANY_NEARBY : COMPANY_ACCURATE;
    InCompanyLabel nowCompanyLabel = new InCompanyLabel();

    // Company status uses the same preferWifi choice and signal snapshot as the home pass above.
    Pair2<InOutStatus, Boolean> compCalResult = calculateStatus(message.getTraceId(),
        message.getEventCase(), companyType,
        preferWifi, localKvStore, clientProxy, baseStationStatus, wifiList, connectedWifiStatus,
        nowCompanyLabel.getDebug(), p);

    nowCompanyLabel.setStatus(compCalResult.getFirst());
    nowCompanyLabel.setUpdateTimestamp(eventTimestamp);
    nowCompanyLabel.setInCompany(nowCompanyLabel.getStatus() == IN);
    nowCompanyLabel.setSource(message.getEventCase().toString());
    nowCompanyLabel.putDebug("confirmed", "" + compCalResult.getSecond());
    if (preCompanyLabel != null) {
      nowCompanyLabel.putDebug("preInCompanyStatus", "" + preCompanyLabel.getStatus());
      nowCompanyLabel.putDebug("preInCompanyUpdateTime", PrintUtils.long2timeStr(preCompanyLabel.getUpdateTimestamp()));
      nowCompanyLabel.putDebug("preInCompanyUpdateSource", preCompanyLabel.getSource());
    }
    // here update company label immediately
    FrequentLocationLabelProvider.saveIfChanged(localKvStore, clientProxy, nowCompanyLabel.getSource(), nowCompanyLabel,
        preCompanyLabel, useWifiFirst, compCalResult.getSecond(), true);
    LogUtil.info(
        "{} recognizeQualcommEvent companyType:{} status:{} confirmed:{} changed:{} pre:{} preTime:{} toUpdateCompanyLabel:{} preCompanyLabel:{}",
        traceId, companyType,
        nowCompanyLabel.getStatus(), compCalResult.getSecond(), nowCompanyLabel.getDebug().get("changed"),
        InCompanyLabel.getStatus(preCompanyLabel), LocalLabel.getUpdateTimestamp(preCompanyLabel),
        defaultGson.toJson(nowCompanyLabel), defaultGson.toJson(preCompanyLabel));
  }


  /**
   * Gathers the device state calculateStatus needs (whether Wi-Fi is enabled now, and location
   * permission) and passes it on to the full overload.
   */
  public static Pair2<InOutStatus, Boolean> calculateStatus(String traceId, EventCase eventCase,
      LocationType locationType, boolean useWifiFirst, LocalKvStore localKvStore,
      ClientProxy clientProxy, BaseStationConnectionEvent baseStationStatus,
      List<WifiConnectionEvent> wifiList, WifiConnectionEvent connectedWifiStatus,
      Map<String, String> outDebug, MTKFenceParams p) {
    boolean isWifiEnabled = WifiUtils2.isWifiEnabledNow();
    // Permission values are compared with PackageManager codes, where 0 is PERMISSION_GRANTED.
    Map<String, Integer> permissions = clientProxy.getLocationPermission();
    if (clientProxy.isDebugMode()) {
      outDebug.put("permissions", permissions.toString());
    }
    // Location counts as open only if both entries are granted; a missing configured perm type
    // counts as denied, while a missing "LOCATION_PERMISSION" entry counts as granted.
    boolean locationOpen =
        permissions.getOrDefault(p.getLocatingPermType(), PackageManager.PERMISSION_DENIED) == 0
            &&
            permissions.getOrDefault("LOCATION_PERMISSION", PackageManager.PERMISSION_GRANTED) == 0;

    return calculateStatus(traceId, eventCase, locationType, useWifiFirst, localKvStore,
        clientProxy,
        baseStationStatus, wifiList, connectedWifiStatus, isWifiEnabled, locationOpen, outDebug, p);
  }

  // eventCase is null when the status is computed on query
  public static Pair2<InOutStatus, Boolean> calculateStatus(String traceId, EventCase eventCase,
      LocationType locationType, boolean useWifiFirst, LocalKvStore localKvStore,
      ClientProxy mLogCtx, BaseStationConnectionEvent baseStationStatus,
      List<WifiConnectionEvent> nowWifiList, WifiConnectionEvent connectedWifiStatus,
      boolean isWifiEnabled, boolean isLocationEnabled,
      Map<String, String> debug, MTKFenceParams p) {
    // Starts as UNK and confirmed; if neither Wi-Fi nor cells can be used, this UNK result is
    // returned with confirmed equal to screenActive, and hasStatusChanged ignores UNK anyway.
    InOutStatus result = UNK;
    boolean confirmed = true;

    // A dark screen marks the result unconfirmed up front; the Wi-Fi and cell branches below
    // recompute confirmed and may let screen-off readings through by config.
    boolean screenActive = WifiUtils2.isScreenActive();
    if (!screenActive) {
      debug.put("screenActive", "" + screenActive);
      confirmed = false;
    }

    // The three stored signal sets for this place and mode: scanned BSSIDs, cell ids, and BSSIDs
    // of connected networks.
    List<String> nearbyWifis = loadLocationSignal(locationType, WIFI, localKvStore);
    List<String> nearbyCells = loadLocationSignal(locationType, BASE_STATION, localKvStore);
    List<String> nearbyWifiConnections = FrequentLocationStorage.loadLocationSignal(locationType,
        WIFI_CONNECTION, localKvStore);
    // A source is usable only if something is stored for it and the matching radio or permission
    // is on; with no stored Wi-Fi the cell path is used even when Wi-Fi is preferred.
    boolean canUseWifi = !nearbyWifis.isEmpty() && isWifiEnabled;
    boolean canUseCell = !nearbyCells.isEmpty() && isLocationEnabled;

    // Cell id is keyed as network code, underscore, cell id; a null status, empty id or id "0"
    // leaves it empty, which can never match and leaves a cell result unconfirmed.
    String nowCid = "";
    if (baseStationStatus != null && StringUtils.isNotEmpty(baseStationStatus.getCellId()) &&
        !baseStationStatus.getCellId().equals("0")) {
      nowCid = baseStationStatus.getMobileNetworkCode() + "_" + baseStationStatus.getCellId();
    }
    String connectedBssid = "";
    if (connectedWifiStatus != null) {
      connectedBssid = connectedWifiStatus.getBssid();
    }

    // Wi-Fi decides when it is usable and either preferred or the only option; otherwise cells
    // decide if usable. Example: Wi-Fi usable, cells usable, useWifiFirst false leads to the cell
    // branch.
    if (canUseWifi && (useWifiFirst || !canUseCell)) {
      Set<String> nowBssids;
      if (nowWifiList == null) {
        nowBssids = Collections.emptySet();
      } else {
        // A null scan list is treated as an empty scan, which gives OUT at most and makes the
        // result unconfirmed below.
        nowBssids = nowWifiList.stream().map(WifiConnectionEvent::getBssid)
            .collect(Collectors.toSet());
      }
      // Matches scanned BSSIDs against stored ones as a set, so duplicates in either list count
      // once.
      Set<String> intersection = Sets.intersection(nowBssids,
          Sets.newHashSet(nearbyWifis.iterator()));

      // Being connected to a stored connection BSSID is enough for IN, even with no scan overlap.
      if (StringUtils.isNotEmpty(connectedBssid) && ListUtils.isNotEmpty(nearbyWifiConnections)
          && nearbyWifiConnections.contains(connectedBssid)) {
        result = IN;
        debug.put("reason", "WIFI_CONNECTION");
      } else if (intersection.size() >= 2) {
        // Two or more shared BSSIDs count as IN: stored {A,B,C} with scan {B,C,X} gives an
        // intersection of 2, so IN.
        result = IN;
        debug.put("reason", "WIFI_SCAN");
      } else {
        // Fewer than two shared BSSIDs and no known connection gives OUT.
        result = OUT;
        debug.put("reason", "OUT_WIFI");
      }

      // For a connection event only a non-empty scan is needed; any other event, or a query with a
      // null eventCase, also needs the screen on or recByWifiScreenOff set.
      if (eventCase == EventCase.WIFI_CONNECTION_EVENT) {
        confirmed = !nowBssids.isEmpty();
      } else {
        confirmed = !nowBssids.isEmpty() && (screenActive || p.isRecByWifiScreenOff());
      }

      // Exactly one shared BSSID is treated as borderline: stored {A,B,C} with scan {A,X} is OUT
      // but unconfirmed, so the stored label may change while no LEAVE is emitted.
      if (result == OUT && intersection.size() == 1) {
        debug.put("buff_status", "1");
        LogUtil.info("only hit one wifi, not change status");
        confirmed = false;
      }
      // Only the last five characters of each matched BSSID are recorded, and BSSIDs of five
      // characters or fewer are left out.
      debug.put("intersection", intersection
          .stream()
          .filter(x -> x.length() > 5)
          .map(x -> x.substring(x.length() - 5))
          .collect(Collectors.joining(",")));
    } else if (canUseCell) {
      // A cell match is an exact string match on the network-code_cell-id key built above.
      if (nearbyCells.contains(nowCid)) {
        debug.put("hitCid", nowCid);
        result = IN;
      } else {
        result = OUT;
      }
      // Cell results need a known current cell and, when the screen is off, recByCellScreenOff
      // enabled.
      confirmed = StringUtils.isNotEmpty(nowCid) && (screenActive || p.isRecByCellScreenOff());
      debug.put("reason", "CELL");
    }

    // These debug entries are written on every path, including the UNK case where neither source
    // applies.
    debug.put("canUseWifi", "" + canUseWifi);
    debug.put("canUseCell", "" + canUseCell);
    debug.put("isWifiEnabled", "" + isWifiEnabled);
    debug.put("isBaseStationEnabled", "" + isLocationEnabled);
    debug.put("nearbyWifis", "" + nearbyWifis.size());
    debug.put("nearbyCells", "" + nearbyCells.size());
    debug.put("nowCid", nowCid);
    debug.put("nowWifiSize", nowWifiList != null ? ("" + nowWifiList.size()) : "");

    // The connected network is shown by SSID and full BSSID only in debug mode; otherwise only its
    // last five characters are stored.
    if (connectedWifiStatus != null && StringUtils.isNotEmpty(connectedBssid) && connectedBssid.length() > 5) {
      if (mLogCtx.isDebugMode()) {
        debug.put("wfCon", connectedWifiStatus.getSsid() + "/" + connectedBssid);
      } else {
        debug.put("wfCon", connectedBssid.substring(connectedBssid.length() - 5));
      }
    }

    // Outside debug mode only the count of stored connection BSSIDs is logged, not the values.
    LogUtil.info(
        "{} calculateStatus {} done, final result:{} confirmed:{} screenActive:{} isWifiEnabled:{} "
            + "isBaseStationEnabled:{} nearbyCells:{} nearbyWifis:{} canUseWifi:{} canUseCell:{} nearbyWifiConnections:{} nowWifiSize:{}",
        traceId, locationType, result, confirmed, screenActive,
        isWifiEnabled, isLocationEnabled,
        nearbyCells.size(),
        nearbyWifis.size(), canUseWifi, canUseCell,
        mLogCtx.isDebugMode() ? nearbyWifiConnections : nearbyWifiConnections.size(),
        debug.get("nowWifiSize"));
    // First is the status, second whether it is firm enough for callers to emit an event.
    return Pair2.of(result, confirmed);
  }

  /**
   * Turns a simulation-trigger event into a single fake enter/leave event, taking the action from
   * the cell id field, and records mock flags in KvUtils storage.
   */
  public static List<PrejudgeEvent> mockEvent(EventMessage message,  //模拟端侧触发器
      LocalKvStore localKvStore, ClientProxy logCtx) {
    // Simulation commands travel only as base station events; any other case returns nothing.
    if (message.getEventCase() != BASE_STATION_CONNECTION_EVENT) {
      return Collections.emptyList();
    }

    // The cell id carries a command name here, not a real cell.
    String cid = message.getBaseStationConnectionEvent().getCellId();
    LocationChangeEvent.Location location = null;
    LocationChangeEvent.ActionType actionType = null;
    // Only these four command strings are recognised, and each also updates the mock flags listed
    // at the top of the class.
    switch (cid) {
      case "LEAVE_COMPANY":
        location = LocationChangeEvent.Location.COMPANY;
        actionType = LocationChangeEvent.ActionType.LEAVE;
        KvUtils.removeKey(ContextUtil.getContext(), KEY_MOCK_COMPANY_FLAG);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_NOT_COMPANY_FLAG, true);
        break;
      case "ENTER_COMPANY":
        location = LocationChangeEvent.Location.COMPANY;
        actionType = LocationChangeEvent.ActionType.ENTER;
        KvUtils.removeKey(ContextUtil.getContext(), KEY_MOCK_NOT_COMPANY_FLAG);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_COMPANY_FLAG, true);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_HOME_FLAG, false);
        break;
      case "ENTER_HOME":
        location = LocationChangeEvent.Location.HOME;
        actionType = LocationChangeEvent.ActionType.ENTER;
        KvUtils.removeKey(ContextUtil.getContext(), KEY_MOCK_NOT_HOME_FLAG);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_HOME_FLAG, true);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_COMPANY_FLAG, false);
        break;
      case "LEAVE_HOME":
        location = LocationChangeEvent.Location.HOME;
        actionType = LocationChangeEvent.ActionType.LEAVE;
        KvUtils.removeKey(ContextUtil.getContext(), KEY_MOCK_HOME_FLAG);
        KvUtils.putBoolean(ContextUtil.getContext(), KEY_MOCK_NOT_HOME_FLAG, true);
        break;
      // An unknown command leaves location null, so no event is returned below.
      default:
        LogUtil.info("unkown SIMULATION_TRIGGER cid:{}", cid);
        break;
    }

    // The mock event uses the wall clock rather than the message time, sets no source, and the
    // "SIMULATION_cid" debug entry marks it as simulated.
    if (location != null) {
      LogUtil.info("got SIMULATION_TRIGGER location:{} actionType:{}",
          location, actionType);
      return newArrayList(PrejudgeEvent.newBuilder()
          .setTimestamp(System.currentTimeMillis())
          .setLocationChangeEvent(LocationChangeEvent.newBuilder()
              .setLocation(location)
              .setActionType(actionType)
          ).putDebug("cid", cid).putDebug("SIMULATION_cid", "true").build());
    }

    return Collections.emptyList();
  }

  /**
   * Decides whether nowStatus should produce an enter/leave event, given the previous label and
   * the last emitted action. UNK never counts. With no label and no action ever recorded (both
   * times 0) it is an INIT change. It is a STATUS change when the status differs from the label,
   * that label is newer than the last action, and the status also differs from that action.
   * Otherwise it is an ACTION change whenever an action exists and differs. Example: pre IN at 50,
   * lastAction OUT at 100, now IN gives ACTION.
   */
  public static boolean hasStatusChanged(InOutStatus preStatus, long preUpdateTimestamp,
      InOutStatus nowStatus, InOutStatus lastActionStatus, long lastActionTime, Map<String, String> debug) {
    if (nowStatus == UNK) {
      return false;
    }

    // Both timestamps 0 means first run, so the first known status is always emitted.
    if (lastActionTime == 0 && preUpdateTimestamp == 0) {
      debug.put("diff", "INIT");
      return true;
    }
    // Example: pre OUT at 200, lastAction OUT at 100, now IN satisfies all three checks, so
    // STATUS.
    if (nowStatus != preStatus && preUpdateTimestamp > lastActionTime
        && nowStatus != lastActionStatus) {
      debug.put("diff", "STATUS");
      return true;
    }
    // Catches a status that matches the label but not the last emitted action, such as an earlier
    // change that was not confirmed then; lastActionTime > 0 requires an action to exist.
    if (nowStatus != lastActionStatus && lastActionTime > 0) {
      debug.put("diff", "ACTION");
      return true;
    }
    return false;
  }

  /**
   * Maps the triggering event case to the change source; any case not listed, including cases from
   * unknown triggers, is reported as FENCE.
   */
  public static LocationChangeEvent.Source getSource(EventMessage message) {
    switch (message.getEventCase()) {
      case BASE_STATION_CONNECTION_EVENT:
        return LocationChangeEvent.Source.BASE_STATION;
      case WIFI_CONNECTION_EVENT:
        return LocationChangeEvent.Source.WIFI_CONNECTION;
      case WIFI_SCAN_EVENT:
        return LocationChangeEvent.Source.WIFI_SCAN;
      default:
        return LocationChangeEvent.Source.FENCE;
    }
  }

  /**
   * Builds debug cards showing each stored label ("[befor]") followed by a freshly computed one
   * ("[updated]"). Nearby cards read the MTK or Qualcomm slot depending on the fence setting, and
   * fresh nearby labels are computed only under the MTK fence.
   */
  public static List<DebugInfoCard> generateNowFrequentLocationStatusCards(String traceId,
      LocalKvStore localKvStore, ClientProxy clientProxy) {
    List<DebugInfoCard> debugInfoCards = new ArrayList<>();

    // The same fence setting picks the slot for every nearby card here, as in
    // getFrequentLocationPrejudgeEvent.
    boolean useMTKFence = FrequentLocationStorage.useMTKFence(localKvStore);
    DebugInfoCard homeNearbyCard1 = new DebugInfoCard();
    DebugInfoCard homeAccurateCard1 = new DebugInfoCard();
    if (useMTKFence) {
      homeNearbyCard1.setTitle("at home nearby mtk[befor]");
      homeNearbyCard1.setDetail(prettyGson.toJson(actualLoadAtHomeLabel(localKvStore, true)));
      debugInfoCards.add(homeNearbyCard1);
    } else {
      homeNearbyCard1.setTitle("at home nearby Qualcomm[befor]");
      homeNearbyCard1.setDetail(prettyGson.toJson(
          FrequentLocationLabelProvider.actualLoadQualcommAtHomeLabel(localKvStore)));
      debugInfoCards.add(homeNearbyCard1);
    }
    homeAccurateCard1.setTitle("at home accurate[befor]");
    homeAccurateCard1.setDetail(prettyGson.toJson(actualLoadAtHomeLabel(localKvStore, false)));
    debugInfoCards.add(homeAccurateCard1);

    DebugInfoCard companyNearbyCard1 = new DebugInfoCard();
    DebugInfoCard companyAccurateCard1 = new DebugInfoCard();

    if (useMTKFence) {
      companyNearbyCard1.setTitle("in company nearby mtk[befor]");
      companyNearbyCard1.setDetail(prettyGson.toJson(actualLoadInCompanyLabel(localKvStore, true)));
      debugInfoCards.add(companyNearbyCard1);
    } else {
      companyNearbyCard1.setTitle("in company nearby Qualcomm[befor]");
      companyNearbyCard1.setDetail(prettyGson.toJson(
          FrequentLocationLabelProvider.actualLoadQualcommInCompanyLabel(localKvStore)));
      debugInfoCards.add(companyNearbyCard1);
    }
    companyAccurateCard1.setTitle("in company accurate[befor]");
    companyAccurateCard1.setDetail(prettyGson.toJson(actualLoadInCompanyLabel(localKvStore, false)));
    debugInfoCards.add(companyAccurateCard1);
    // Fresh labels come from queryAndUpdateAtHome and queryAndUpdateInCompany, which return a
    // computed label without calling saveIfChanged.
    if (useMTKFence) {
      DebugInfoCard homeNearbyCard = new DebugInfoCard();
      homeNearbyCard.setTitle("at home nearby[updated]");
      homeNearbyCard.setDetail(
          prettyGson.toJson(queryAndUpdateAtHome(traceId, localKvStore, clientProxy, true)));
      debugInfoCards.add(homeNearbyCard);
    }

    DebugInfoCard homeAccurateCard = new DebugInfoCard();
    homeAccurateCard.setTitle("at home accurate[updated]");
    homeAccurateCard.setDetail(
        prettyGson.toJson(queryAndUpdateAtHome(traceId, localKvStore, clientProxy, false)));
    debugInfoCards.add(homeAccurateCard);

    if (useMTKFence) {
      DebugInfoCard companyNearbyCard = new DebugInfoCard();
      companyNearbyCard.setTitle("in company nearby[updated]");
      companyNearbyCard.setDetail(
          prettyGson.toJson(queryAndUpdateInCompany(traceId, localKvStore, clientProxy, true)));
      debugInfoCards.add(companyNearbyCard);
    }

    DebugInfoCard companyAccurate = new DebugInfoCard();
    companyAccurate.setTitle("in company accurate[updated]");
    companyAccurate.setDetail(
        prettyGson.toJson(queryAndUpdateInCompany(traceId, localKvStore, clientProxy, false)));
    debugInfoCards.add(companyAccurate);
    return debugInfoCards;
  }

  /**
   * Computes the current at-home label from a live ClientProxy snapshot and the stored fence
   * params, and returns it with debug details about the stored label. Nothing is written through
   * saveIfChanged here.
   */
  public static AtHomeLabel queryAndUpdateAtHome(String traceId, LocalKvStore localKvStore,
      ClientProxy clientProxy, boolean useWifiFirst) {
    BaseStationConnectionEvent baseStationStatus = clientProxy.getBaseStationConnectionStatus();
    List<WifiConnectionEvent> wifiList = clientProxy.getWifiScanList();
    WifiConnectionEvent connectedWifiStatus = clientProxy.getWifiConnectionStatus();

    MTKFenceParams p = loadMTKFenceParams(localKvStore);

    AtHomeLabel preLabel = actualLoadAtHomeLabel(localKvStore, useWifiFirst);

    LocationType locationType = useWifiFirst ? HOME_NEARBY : HOME_ACCURATE;
    AtHomeLabel nowLabel = new AtHomeLabel();
    // A null eventCase marks a query, so in the Wi-Fi branch confirmation uses the screen rule
    // rather than the connection-event rule.
    Pair2<InOutStatus, Boolean> calResult = calculateStatus(traceId, null,
        locationType, useWifiFirst ? p.isUseWifiFirstInNearby() : p.isUseWifiFirstInAccurate(),
        localKvStore, clientProxy, baseStationStatus, wifiList, connectedWifiStatus,
        nowLabel.getDebug(), p);
    nowLabel.setStatus(calResult.getFirst());
    // Query labels take the wall clock as their timestamp and "updateOnQuery" as their source,
    // unlike event-driven labels, which take the event time.
    long now = System.currentTimeMillis();
    nowLabel.setUpdateTimestamp(now);

    nowLabel.setAtHome(nowLabel.getStatus() == IN);

    nowLabel.setSource("updateOnQuery");
    nowLabel.putDebug("confirmed", "" + calResult.getSecond());

    if (preLabel != null) {
      nowLabel.putDebug("preAtHomeStatus", "" + preLabel.getStatus());
      nowLabel.putDebug("preAtHomeUpdateTime", PrintUtils.long2timeStr(preLabel.getUpdateTimestamp()));
      nowLabel.putDebug("preAtHomeUpdateSource", preLabel.getSource());
    }
    return nowLabel;
  }

  /**
   * Company counterpart of queryAndUpdateAtHome: same snapshot, same query-mode calculation, and
   * the result is returned without being saved here.
   */
  public static InCompanyLabel queryAndUpdateInCompany(String traceId, LocalKvStore localKvStore,
      ClientProxy clientProxy, boolean useWifiFirst) {
    BaseStationConnectionEvent baseStationStatus = clientProxy.getBaseStationConnectionStatus();
    List<WifiConnectionEvent> wifiList = clientProxy.getWifiScanList();
    WifiConnectionEvent connectedWifiStatus = clientProxy.getWifiConnectionStatus();

    MTKFenceParams p = loadMTKFenceParams(localKvStore);

    InCompanyLabel preLabel = FrequentLocationLabelProvider.actualLoadInCompanyLabel(localKvStore,
        useWifiFirst);

    LocationType locationType = useWifiFirst ? COMPANY_NEARBY : COMPANY_ACCURATE;
    InCompanyLabel nowLabel = new InCompanyLabel();
    Pair2<InOutStatus, Boolean> calResult = calculateStatus(traceId, null,
        locationType, useWifiFirst ? p.isUseWifiFirstInNearby() : p.isUseWifiFirstInAccurate(),
        localKvStore, clientProxy, baseStationStatus, wifiList, connectedWifiStatus,
        nowLabel.getDebug(), p);
    nowLabel.setStatus(calResult.getFirst());
    long now = System.currentTimeMillis();
    nowLabel.setUpdateTimestamp(now);

    nowLabel.setInCompany(nowLabel.getStatus() == IN);

    nowLabel.setSource("updateOnQuery");
    nowLabel.putDebug("confirmed", "" + calResult.getSecond());

    if (preLabel != null) {
      nowLabel.putDebug("preInCompanyStatus", "" + preLabel.getStatus());
      nowLabel.putDebug("preInCompanyUpdateTime", PrintUtils.long2timeStr(preLabel.getUpdateTimestamp()));
      nowLabel.putDebug("preInCompanyUpdateSource", preLabel.getSource());
    }
    return nowLabel;
  }

  /**
   * No stored action reads as time 0, which hasStatusChanged treats as no action yet.
   */
  public static long getLastActionTime(EventMessage lastHomeActionMsg) {
    return lastHomeActionMsg == null ? 0 : lastHomeActionMsg.getTimestamp();
  }

  /**
   * No stored action is UNK; ENTER is IN and any other action type, LEAVE included, is OUT.
   */
  public static InOutStatus getLastActionStatus(EventMessage lastHomeActionMsg) {
    if (lastHomeActionMsg == null) return UNK;
    else if (lastHomeActionMsg.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER) return IN;
    else return OUT;
  }


  /**
   * Entry point for each incoming event. Simulation triggers go to mockEvent; only Wi-Fi scan,
   * Wi-Fi connection and base station events are recognised, and anything else gives an empty
   * list. Recognised events are passed through a daily count and minimum-gap check before being
   * returned.
   */
  public static List<PrejudgeEvent> getFrequentLocationPrejudgeEvent(EventMessage message, LocalKvStore localKvStore,
      ClientProxy clientProxy) {
    // Sets up logging with the current ClientProxy before anything else logs.
    LogUtil.init(clientProxy);
    //模拟触发端侧触发器
    if (message.getEventSource() == EventMessage.EventSource.SIMULATION_TRIGGER) {
      // Simulation events skip frequency control and signal reads entirely.
      return mockEvent(message, localKvStore, clientProxy);
    } else if (message.getEventCase() != EventCase.WIFI_SCAN_EVENT
        && message.getEventCase() != EventCase.WIFI_CONNECTION_EVENT
        && message.getEventCase() != BASE_STATION_CONNECTION_EVENT) {
      return Collections.emptyList();
    }

    // One snapshot of cell, scan list and connection is taken here and shared by every recognition
    // pass, so home and company, and both modes, see the same signals.
    BaseStationConnectionEvent baseStationStatus = clientProxy.getBaseStationConnectionStatus();
    List<WifiConnectionEvent> wifiList = clientProxy.getWifiScanList();
    WifiConnectionEvent connectedWifiStatus = clientProxy.getWifiConnectionStatus();

    FrequentLocationApolloConfig.MTKFenceParams p = FrequentLocationStorage.loadMTKFenceParams(localKvStore);

    boolean useMTKFence = FrequentLocationStorage.useMTKFence(localKvStore);

    // The accurate mode (false) always runs; the nearby mode (true) joins it only under the MTK
    // fence, and otherwise nearby runs through recognizeQualcommEvent, which updates labels but
    // returns no events.
    List<Boolean> useWifiFirstFlags = newArrayList(false);
    if (useMTKFence) {
      useWifiFirstFlags.add(true);
    } else {
      recognizeQualcommEvent(true, message, localKvStore, clientProxy,
          baseStationStatus, wifiList, connectedWifiStatus, p);
    }

    List<PrejudgeEvent> events = new ArrayList<>();
    // events is handed to the consumer along with the snapshot and params, and is read again after
    // forEach for the frequency check.
    FrequentLocationConsumer frequentLocationConsumer = new FrequentLocationConsumer(
        events, message, localKvStore, clientProxy, baseStationStatus, wifiList,
        connectedWifiStatus, p);

    // Runs once for each flag in order: accurate first, then nearby when present.
    useWifiFirstFlags.forEach(frequentLocationConsumer);

    // Returning early keeps the frequency check from running when there is nothing to send.
    if (events.isEmpty()) {
      return events;
    }

    // A failed daily-count or minimum-gap check drops every event for this message, even though
    // the labels and last actions above are already saved.
    if (!FreqControlTools.checkDailyCntAndMinGap(message.getTraceId(),
        "frequent_location_prejudge", message.getTimestamp(),
        localKvStore, clientProxy, p.getMaxInvokeCoreProcessCntPerDay(),
        p.getInvokeCoreProcessMinGapMs())) {
      LogUtil.info("{} freq control check failed", message.getTraceId());
      return Collections.emptyList();
    }
    return events;
  }

  /**
   * Public wrapper that adds the events recognizePrejudgeEvent finds to out; useWifiFirst must be
   * non-null because it is unboxed into a boolean parameter.
   */
  public static void collectPrejudgeEvents(List out, EventMessage message, LocalKvStore localKvStore,
      ClientProxy clientProxy, BaseStationConnectionEvent baseStationStatus,
      List wifiList, WifiConnectionEvent connectedWifiStatus, MTKFenceParams p, Boolean useWifiFirst) {
    addRecognizedEvents(out, message, localKvStore, clientProxy, baseStationStatus, wifiList,
        connectedWifiStatus, p, useWifiFirst);
  }

  /**
   * Runs recognition for one mode flag s and adds the resulting events to the raw list out, so out
   * must accept PrejudgeEvent elements.
   */
  private static void addRecognizedEvents(List out, EventMessage message, LocalKvStore localKvStore,
      ClientProxy clientProxy, BaseStationConnectionEvent baseStationStatus,
      List wifiList, WifiConnectionEvent connectedWifiStatus, MTKFenceParams p, Boolean s) {

    List<PrejudgeEvent> eventList = recognizePrejudgeEvent(s, message, localKvStore,
        clientProxy, baseStationStatus, wifiList, connectedWifiStatus, p);
    out.addAll(eventList);
  }
}
