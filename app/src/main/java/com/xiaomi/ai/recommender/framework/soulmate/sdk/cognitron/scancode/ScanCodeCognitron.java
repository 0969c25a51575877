/*
 * Learns, per cell tower id, where the user opens scan, payment or receipt code apps, turns the
 * busiest qualifying cells into scan-code-area geofences, and converts fence, Wi-Fi and
 * gas-station events into enter/leave location-change events. preprocessScancodeEvent counts opens
 * and suggestion clicks per cell in cellScanCodeStatusMap, may trigger an active location fix, and
 * persists the map. onEvent appends raw events to local event files and emits the semantic events.
 * slowLearn later reads those files back, rebuilds the per-cell map, filters cells by counts,
 * coordinate concentration, blacklist, home/company distance and trigger days, and saves fences
 * and app priority params. init must run first because it restores the map, config and learned
 * version from the key-value store.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.soulmate.common.model.PredictAddress.Coordinate;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SuggestionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.WifiManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.PullDataUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.CombinedDebug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExpUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrivacyUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.SampleUtils;
import com.xiaomi.ai.soulmate.common.model.PredictContext;

import app.util.CollectionUtils;
import app.zalneza.util.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/**
 * A single shared instance is handed out through SingleInstanceHolder, so config and the per-cell
 * map below are shared by event handling, preprocessing and learning. Of the two maps, only the
 * per-cell status map is a concurrent map.
 */
public class ScanCodeCognitron extends AbstractCognitron<Boolean> {
  /**
   * Experiment layer name. It is used to read experiment params and is passed as the business tag
   * when requesting an active location fix.
   */
  private static final String SCAN_CODE_EXP_LAYER = "scan_code";

  /**
   * Key-value entry holding the JSON priority params written by saveAppPriorityParamInKV and read
   * back by getUploadLabels.
   */
  public static final String SCAN_CODE_APP_PRIORITY_PARAM = "SCAN_CODE_APP_PRIORITY_PARAM";

  /**
   * Key-value entry under which the whole per-cell status map is stored as one JSON string.
   */
  public static final String SCAN_CODE_STATUS_DATA_KEY = "SCAN_CODE_STATUS_DATA";
  /**
   * Holds the timestamp string of the last slowLearn. Event handling copies it into event debug as
   * learnTime, or an empty string when absent.
   */
  public static final String SC_LOCAL_LEANR_TIME = "SC_LOCAL_LEANR_TIME";
  /**
   * Holds the learned version. init reads it into version, and a successful slowLearn writes 160.
   */
  public static final String SC_LEANR_VERSION = "SC_LEANR_VERSION";
  /**
   * checkVersion keeps triggering a full learn while this is below 160. It stays below 160 until a
   * slowLearn reaches its end.
   */
  private int version;

  private static final String APOLLO_CONFIG_KEY = "scan_code";
  /**
   * Cache of the last applied config, so init can restore it before a new cloud config arrives.
   */
  private static final String CONFIG_CACHE_KEY = "SCAN_CODE_CONFIG_CACHE";
  /**
   * Thirty days in seconds: 30 * 24 * 3600 = 2,592,000. The priority params use three times this,
   * 90 days.
   */
  private static final int KV_TTL_SECOND = 30 * 24 * 3600;
  private boolean isDebugMode = false;

  /**
   * Event files used with EventUtils: app opens go to the open file, suggestion clicks to the
   * click file, fence events to the fence file, and emitted semantic events to the location-change
   * file. slowLearn reads back the first three.
   */
  private String scanCodeOpenEventFileName = "scan_code_open_events";
  private String scanCodeClickEventFileName = "scan_code_click_events";
  private String scanCodeFenceEventFileName = "scan_code_fence_events";
  private String scanCodeLocationChangeEventFileName = "scan_code_locationchange_events";

  /**
   * Starts at defaults. It is replaced by setCognitionConfig, by the cached copy in init, or by
   * setConfig. Each of these pushes the new object to ScanCodeAreaRecognizer.
   */
  private ScanCodeConfig config = new ScanCodeConfig();
  /**
   * Fallback coordinate per cell loaded from the key-value store. checkAndCalculateCoord uses it
   * only when a cell has no collected coords of its own.
   */
  private Map<String, Coordinate> cellCoordMap = new HashMap<>();
  /**
   * Keyed by cell id. It is created on app and suggestion events, replaced wholesale by slowLearn,
   * and handed to the recognizer for Wi-Fi matching. It is persisted as JSON by saveCellStatusMap.
   */
  private Map<String, CellScanCodeCacheData> cellScanCodeStatusMap = new ConcurrentHashMap<>();
  private final String cellCoordMapKvKey = "cellCoordMapKvKey";

  private ScanCodeCognitron() {
    // singleton
  }

  /**
   * The holder class is initialized on the first call, so the instance is created lazily. JVM
   * class-initialization rules make that creation happen once even under concurrent calls.
   */
  public static ScanCodeCognitron getInstance() {
    return ScanCodeCognitron.SingleInstanceHolder.instance;
  }

  private double getProb() {
    return 1;
  }

  /**
   * 获取云端配置.
   */
  @Override
  public void setCognitionConfig(String traceId, SlowLearnConfig cognitionConfig) {
    // Collects the config, experiment params and parse outcome for one summary log line at the
    // end, keeping insertion order. A null config returns before any state changes, so the current
    // config stays in effect.
    Map<String, Object> trackDetail = new LinkedHashMap<>();
    if (cognitionConfig == null) {
      LogUtil.error("setCognitionConfig, cognitionConfig is null!");
      return;
    }
    trackDetail.put("expInfo", cognitionConfig.getExpInfo() != null
            ? cognitionConfig.getExpInfo().toString() : "null");
    trackDetail.put("clientSdkConfig", cognitionConfig.getClientSdkConfig() != null
            ? cognitionConfig.getClientSdkConfig().toString() : "null");
    // Parent handling runs only after the null check. The device id read next is used only in the
    // summary log.
    super.setCognitionConfig(traceId, cognitionConfig);

    String deviceId = clientProxy.getDeviceInfo().getDeviceId();
    // The JSON config is parsed only when clientSdkConfig contains the key. Both a parse failure
    // and a missing key leave the previous config in place, whether defaults or the cached copy,
    // and report a general error.
    if (!CollectionUtils.isMapEmpty(cognitionConfig.getClientSdkConfig())
                        && cognitionConfig.getClientSdkConfig().containsKey(APOLLO_CONFIG_KEY)) {
      String apolloConfigJson =
          cognitionConfig.getClientSdkConfig().get(APOLLO_CONFIG_KEY);
      LogUtil.debugEncryptStr(null, "apolloConfigJson: {}", apolloConfigJson);
      try {
        // Replaces the whole config object. The experiment params applied below then override
        // single fields on top of it, so experiment values win over the JSON.
        config = ScanCodeConfig.fromJson(apolloConfigJson);
        trackDetail.put("from", "apollo");
      } catch (Exception ie) {
        trackDetail.put("parse_err", ie.toString());
        LogUtil.error("[func=setCognitionConfig] fromJson error: ", ie);
        OneTrackUtils.trackGeneralError(traceId,
                ie.getClass().getSimpleName(),
                ExceptionUtils.getStackTrace(ie),
                "ScanCodeCognitron",
                "setCognitionConfig",
                "json"
        );
      }
    } else {
      LogUtil.error("setCognitionConfig, clientSdkConfig is empty, or clientSdkConfig has not"
              + " the key {}", APOLLO_CONFIG_KEY);
      OneTrackUtils.trackGeneralError(traceId,
              "Exception",
              "no config",
              "ScanCodeCognitron",
              "setCognitionConfig",
              "none"
      );
    }

    // Each setter runs only when its param is present and parses as the expected type. Absent
    // params leave the JSON or previous value untouched. onlyTriggerDays feeds the trigger-day
    // filter in slowLearn.
    Map<String, String> expParams = ExpUtils.getParams(cognitionConfig.getExpInfo(), SCAN_CODE_EXP_LAYER);
    LogUtil.info("scan code exp params:{}", expParams);
    if (expParams != null) {
      ExpUtils.getString(expParams, "expId").ifPresent(config::setExpId);
      ExpUtils.getInt(expParams, "onlyTriggerDays").ifPresent(config::setOnlyTriggerDays);

      ExpUtils.getInt(expParams, "wifiMinDistance").ifPresent(config::setWifiMinDistance);
      ExpUtils.getFloat(expParams, "wifiSimThreshold").ifPresent(config::setWifiSimThreshold);
      ExpUtils.getBool(expParams, "useWifiScan").ifPresent(config::setUseWifiScan);
      ExpUtils.getBool(expParams, "useWifiConnection").ifPresent(config::setUseWifiConnection);
      ExpUtils.getBool(expParams, "useFenceIfWifiClosed")
                      .ifPresent(config::setUseFenceIfWifiClosed);
      ExpUtils.getBool(expParams, "alwaysCheckWifiScanExpire")
                      .ifPresent(config::setAlwaysCheckWifiScanExpire);
      ExpUtils.getInt(expParams, "minScanCodeNumPerCellId")
                      .ifPresent(config::setMinScanCodeNumPerCellId);
      ExpUtils.getInt(expParams, "maxEnterCountPerDay").ifPresent(config::setMaxEnterCountPerDay);
    } else {
      LogUtil.warn("setCognitionConfig, no ExpInfo!");
    }

    // The merged config is cached through toString and read back by init through
    // ScanCodeConfig.fromJson. It is then shared with the recognizer so both use the same
    // settings.
    localKvStore.set(CONFIG_CACHE_KEY, config.toString(), KV_TTL_SECOND);
    ScanCodeAreaRecognizer.updateConfig(config);

    trackDetail.put("deviceId", deviceId);
    trackDetail.put("config", config.toString());
    trackDetail.put("expParams", expParams + "");
    String jsonStr = GsonHolder.defaultGson.toJson(trackDetail);
    LogUtil.infoEncryptStr(new int[]{0}, "setCognitionConfig, detail:{}", jsonStr);
  }

  private static class SingleInstanceHolder {
    private static final ScanCodeCognitron instance = new ScanCodeCognitron();
  }

  /**
   * Copies the experiment-relevant config fields into the prediction context, so each tracked
   * sample shows which settings produced it. An empty expId is reported as "default".
   */
  private void addExpInfo(PredictContext context) {
    context.getExpInfo().put("expId", StringUtils.defaultIfEmpty(config.expId, "default"));
    context.getExpInfo().put("useWifiScan", config.useWifiScan);
    context.getExpInfo().put("useWifiConnection", config.useWifiConnection);
    context.getExpInfo().put("onlyTriggerDays", config.onlyTriggerDays);
    context.getExpInfo().put("wifiSimThreshold", config.wifiSimThreshold);
    context.getExpInfo().put("wifiMinDistance", config.wifiMinDistance);
    context.getExpInfo().put("maxEnterCountPerDay", config.maxEnterCountPerDay);
  }

  /**
   * Builds a fresh map from learned stats. Open and click counts are overwritten with the stats
   * totals and valid is reset to true. Only coords carry over from an existing entry, so collected
   * locations survive a relearn. Cells missing from the stats are dropped, and other fields such
   * as lastOpenDate and trDays start from defaults.
   */
  private Map<String, CellScanCodeCacheData> buildCellScanCodeStatusMap(
          List<CellScanCodeStats> cellScanCodeStatsList) {
    Map<String, CellScanCodeCacheData> map = new ConcurrentHashMap<>();
    for (CellScanCodeStats stats : cellScanCodeStatsList) {
      CellScanCodeCacheData data = new CellScanCodeCacheData(stats.cellId);
      data.click = stats.totalClickNum;
      data.open = stats.totalCodeNum;
      data.valid = true;

      if (cellScanCodeStatusMap.containsKey(stats.cellId)) {
        CellScanCodeCacheData oldData = cellScanCodeStatusMap.get(stats.cellId);
        data.coords = oldData.coords;
      }
      map.put(stats.cellId, data);

    }
    return map;
  }

  /**
   * The return inside the lambda only skips the current element; iteration continues over all
   * cells. Because the test is size > maxDebugCellNum, up to maxDebugCellNum + 1 entries are
   * added. For example, a max of 2 adds at sizes 0, 1 and 2, giving 3 entries.
   */
  private Object getFinalDataDebugInfo(List<CellScanCodeCacheData> cellScanCodeList) {
    List<Map> finalData = new ArrayList<>();
    cellScanCodeList.forEach(x -> {
      if (finalData.size() > config.maxDebugCellNum) {
        return;
      }
      finalData.add(x.desc());
    });
    return finalData;
  }

  /**
   * Looks up the list for the current device id and returns its first entry whose locationType
   * equals the argument. It returns null when there is no map, no device info, no entry for the
   * device, or no match.
   */
  private ScanCodeConfig.ScanLocationOption getWhiteListLocation(String locationType) {
    if (config.getHomeCompanyWhiteListMap() != null
                    && clientProxy.getDeviceInfo() != null
                    && config.getHomeCompanyWhiteListMap()
                                    .containsKey(clientProxy.getDeviceInfo().getDeviceId())) {
      return config.getHomeCompanyWhiteListMap()
                      .get(clientProxy.getDeviceInfo().getDeviceId()).stream()
                      .filter(x -> locationType.equals(x.getLocationType()))
                      .findFirst().orElse(null);
    }
    return null;
  }

  /**
   * First pass moves each known cell's lastOpenDate forward to its latest open day, skipping opens
   * with no cell id or unknown cells. Second pass matches fence events to cells by location name
   * and collects the distinct days after that open day. Example: last open on day D, fences on D,
   * D+1 twice and D+2 gives trDays 2. This must run after buildCellScanCodeStatusMap, whose fresh
   * entries start with lastOpenDate 0.
   */
  private void statFenceTiggerDaysSinceLastOpen(List<EventMessage> openEvents,
                                                List<EventMessage> fenceEvents) {

    Map<String, Set<Integer>> triggerDays = new HashMap<>();
    for (EventMessage open : openEvents) {
      String cellId = open.getAppEvent().getCellId();
      if (StringUtils.isEmpty(cellId)) {
        continue;
      }
      int day = DateUtils.toYMDInt(open.getTimestamp());
      CellScanCodeCacheData data = cellScanCodeStatusMap.get(cellId);
      if (data == null) {
        continue;
      }
      if (day > data.lastOpenDate) {
        data.lastOpenDate = day;
      }
    }
    for (EventMessage fence : fenceEvents) {

      String cellId = fence.getFenceEvent().getLocationName();
      CellScanCodeCacheData data = cellScanCodeStatusMap.get(cellId);
      if (data == null) {
        continue;
      }
      int day = DateUtils.toYMDInt(fence.getTimestamp());
      if (day > data.lastOpenDate) {
        triggerDays.computeIfAbsent(cellId, k -> new HashSet<>()).add(day);
      }
    }
    // Every cell gets trDays, and cells with no qualifying fence day get 0. This resets any value
    // kept from before.
    cellScanCodeStatusMap.forEach((cellId, stat) -> {
      stat.trDays = triggerDays.containsKey(cellId) ? triggerDays.get(cellId).size() : 0;
    });
  }

  /**
   * Marks the cell invalid and records a reason in ext when a check fails. A later failure
   * overwrites an earlier reason. The count check does not return, so under-count cells still get
   * coordinates. Collected coords take priority over the cellCoordMap fallback, and each coords
   * entry is longitude, latitude, timestamp.
   */
  public void checkAndCalculateCoord(CellScanCodeCacheData data,
                                     CombinedDebug debug,
                                     Set<String> blackListCells,
                                     String mnc) {
    if (data.open < config.minScanCodeNumPerCellId
                    && data.click < config.minClickNumPerCellId) {
      data.ext.put("reason", "not reach num");
      data.valid = false;
    }
    String cellId = data.cellId;
    if (!cellCoordMap.containsKey(cellId) && ListUtils.isEmpty(data.coords)) {
      data.ext.put("reason", "no locating");
      data.valid = false;
      return;
    }
    List<LocatingInfo> locationInfoList = new ArrayList<>();
    if (!ListUtils.isEmpty(data.coords)) {
      data.coords.forEach(x -> {
        locationInfoList.add(new LocatingInfo(x[0], x[1]));
      });
    } else if (cellCoordMap.containsKey(cellId)) {
      locationInfoList.add(new LocatingInfo(
                      cellCoordMap.get(cellId).getLongitude(),
                      cellCoordMap.get(cellId).getLatitude()
      ));
    }
    // A single point is used as the centre directly. Two or more points are clustered with a 200
    // radius, and their average is accepted only when the concentration ratio exceeds 0.5.
    // Otherwise the cell is flagged needLoc and invalid.
    if (locationInfoList.size() == 1) {
      data.avgLng = locationInfoList.get(0).getLongitude();
      data.avgLat = locationInfoList.get(0).getLatitude();
    } else {
      LocationCluster.ConcentrationResult result =
          new LocationCluster().getConcentrationRatio(locationInfoList, 200);
      data.ext.put("ratio", result.getConcentrationRatio());
      if (result.getConcentrationRatio() > 0.5) {
        data.avgLng = result.getAvgLongitude();
        data.avgLat = result.getAvgLatitude();
      } else {
        data.needLoc = true;
        data.ext.put("reason", "lower concentration");
        data.valid = false;
        return;
      }
    }
    // The blacklist is keyed by network code concatenated with cell id, and it is consulted only
    // when Wi-Fi scanning is enabled.
    if (config.useWifiScan && (blackListCells.contains(mnc + cellId))) {
      data.ext.put("reason", "blacklist");
      data.valid = false;
    }
  }

  /**
   * Sets data.distance to the nearer of the home and company distances in meters, or -1 when
   * neither fence exists. avgLat <= 0 means no centre was computed, so the cell fails. Within
   * excludeRadius of home, passed becomes false but the company check still runs. Within radius of
   * company, the method returns at once. Example with radius 200: home 300 and company 150 gives
   * distance 150, reason COMPANY, false. White-list users are never excluded here.
   */
  public boolean checkByHomeCompany(CellScanCodeCacheData data,
                                    CombinedDebug debug,
                                    GeoFence home,
                                    GeoFence company) {
    data.distance = -1;
    if (data.avgLat <= 0) {
      return false;
    }
    boolean passed = true;
    String cellId = data.cellId;
    if (company != null) {
      int dis = (int) LocationCluster.getDistance(
              data.avgLng, data.avgLat,
              company.getLongitude(),
              company.getLatitude()
      );
      data.ext.put("COMPANY", dis);

    }
    if (home != null) {
      int dis = (int) LocationCluster.getDistance(
              data.avgLng, data.avgLat,
              home.getLongitude(),
              home.getLatitude()
      );
      data.ext.put("HOME", dis);
      data.distance = dis;
      if (config.excludeHomeCompany) {
        if (config.excludeRadius >= dis) {
          if (!ScanCodeAreaRecognizer.isWhiteListUser()) {
            data.ext.put("reason", "HOME");
            debug.bothAdd("ignore_" + cellId, "HOME");
            passed = false;
          }
        }
      }
    }
    if (company != null) {
      int dis = (int) LocationCluster.getDistance(
              data.avgLng, data.avgLat,
              company.getLongitude(),
              company.getLatitude()
      );
      data.ext.put("COMPANY", dis);
      if (dis < data.distance || data.distance == -1) {
        data.distance = dis;
      }
      if (config.excludeHomeCompany) {
        if (config.excludeRadius >= dis) {
          if (!ScanCodeAreaRecognizer.isWhiteListUser()) {

            data.ext.put("reason", "COMPANY");
            debug.bothAdd("ignore_" + cellId, "COMPANY");
            return false;
          }
        }
      }
    }
    return passed;
  }

  /**
   * Only ENTER fence events are checked; leave and other actions pass. Both checks run so both
   * debug keys can be set. The boundary is inclusive, so a distance equal to excludeRadius is
   * excluded. White-list users pass but get a debug note.
   */
  public boolean checkFenceEventHomeCompanyDistance(EventMessage.Builder event,
                                                    GeoFence homeFence,
                                                    GeoFence companyFence) {
    if (event.getFenceEvent().getActionType() != FenceEvent.ActionType.ENTER) {
      return true;
    }
    boolean passed = true;
    if (homeFence != null) {
      int dis = (int) LocationCluster.getDistance(event.getFenceEvent().getLongitude(),
                      event.getFenceEvent().getLatitude(),
                      homeFence.getLongitude(),
                      homeFence.getLatitude()
      );
      if (config.excludeHomeCompany) {
        if (config.excludeRadius >= dis) {
          if (!ScanCodeAreaRecognizer.isWhiteListUser()) {
            passed = false;
            event.putDebug("skip_by_home", dis + "<=" + config.excludeRadius);
          } else {
            event.putDebug("scWhiteListUserIngore", dis + "<=" + config.excludeRadius);
          }
        }
      }
    }
    if (companyFence != null) {
      int dis = (int) LocationCluster.getDistance(event.getFenceEvent().getLongitude(),
                      event.getFenceEvent().getLatitude(),
                      companyFence.getLongitude(),
                      companyFence.getLatitude()
      );
      if (config.excludeHomeCompany) {
        if (config.excludeRadius >= dis) {
          if (!ScanCodeAreaRecognizer.isWhiteListUser()) {
            passed = false;
            event.putDebug("skip_by_company", dis + "<=" + config.excludeRadius);
          } else {
            event.putDebug("scWhiteListUserIngore", dis + "<=" + config.excludeRadius);
          }
        }
      }
    }
    return passed;
  }

  /**
   * Double-checked locking: the unlocked test skips the lock once learned, and the recheck inside
   * stops concurrent callers from learning twice. If slowLearn returns early because no cell stats
   * exist, version stays below 160 and a later call learns again. A failure to get installed apps
   * is logged, and learning continues with an empty list.
   */
  public void checkVersion(String traceId) {
    if (version >= 160) {
      return;
    }
    synchronized (this) {
      if (version >= 160) {
        return;
      }
      NativeRequestParam.Builder nativeRequestParamBuilder =
          NativeRequestParam.newBuilder();
      try {
        LogUtil.info("{} begin getInstalledAppList", traceId);
        InstalledAppList installedAppList = clientProxy.getInstalledAppList();
        if (installedAppList != null && installedAppList.getInstalledAppsCount() > 0) {
          nativeRequestParamBuilder.addAllInstalledApps(
                          installedAppList.getInstalledAppsList());
        }
      } catch (Exception e) {
        LogUtil.error("{} getInstalledAppList error", traceId, e);
      }
      NativeRequestParam nativeRequestParam = nativeRequestParamBuilder.build();
      this.slowLearn(traceId, nativeRequestParam);
    }
  }

  /**
   * Acts only in debug mode. When the file has more than 200 lines it takes the last 200; for
   * example 250 lines gives sublist 50 to 250. Errors are only logged.
   */
  public void clearPredictDebugData(String dir) {
    // 取最新的n条
    if (clientProxy.isDebugMode()) {
      try {
        String predictContextFileName = "predict_context.txt";
        Optional<List<String>> linesOptional =
            FileUtils.readLinesFromFile(dir, predictContextFileName, "\n").get();
        if (linesOptional.isPresent() && linesOptional.get().size() > 200) {
          FileUtils.writeOrCreate(
              dir, dir,
                          String.join(
                              "\n",
                              linesOptional.get().subList(
                                  linesOptional.get().size() - 200,
                                  linesOptional.get().size()
                              )
                          )
          );
          LogUtil.info("trim " + predictContextFileName + " to");
        }
      } catch (Exception e) {
        LogUtil.info("clearPredictDebugData error", e);
      }
    }
  }

  /**
   * Requests a speed-priority active fix with the configured timeout and records its cost in
   * debug. The fix coordinates are written onto the event when it is an app event.
   */
  public void collectData(EventMessage.Builder msgBuilder, CellScanCodeCacheData data) {
    String cellId = msgBuilder.getAppEvent().getCellId();
    LogUtil.info("{} collectData for cell with:{}", cellScanCodeStatusMap.get(cellId));
    long start = System.currentTimeMillis();
    LogUtil.info("{} cellId:{} try getActiveLocatingInfo",
                    msgBuilder.getTraceId(), cellId);
    LocatingInfo locatingInfo = LocatingManager.getActiveLocatingInfo(msgBuilder.getTraceId(),
            ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY,
            config.activeLocatingTimeOutSeconds, SCAN_CODE_EXP_LAYER);
    if (clientProxy.isDebugMode()) {
      msgBuilder.putDebug("locatingInfo", GsonHolder.defaultGson.toJson(locatingInfo));
    }
    msgBuilder.putDebug("locCost", String.valueOf(System.currentTimeMillis() - start));
    if (locatingInfo != null
            && msgBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
      msgBuilder.getAppEventBuilder().setLongitude(locatingInfo.getLongitude());
      msgBuilder.getAppEventBuilder().setLatitude(locatingInfo.getLatitude());
    }
    // A fix is kept only when its accuracy is strictly below maxLocAccuracy. It is then appended
    // as longitude, latitude, timestamp, and needLoc is cleared. A coords list that is null, as a
    // deserialized entry can be, is created first.
    if (locatingInfo != null && locatingInfo.getAccuracy() < config.maxLocAccuracy) {
      data.needLoc = false;
      if (data.coords == null) {
        data.coords = new ArrayList<>();
      }
      data.coords.add(new double[] {
          locatingInfo.getLongitude(),
          locatingInfo.getLatitude(),
          locatingInfo.getLocatingTimestamp()
      });
      msgBuilder.putDebug("newloc", GeoFenceManager.genConfuseCoordinateString(
                      locatingInfo.getLongitude(), locatingInfo.getLatitude()));
    } else {
      // A null result and a too-coarse fix both land here and are reported to tracking with the
      // event and fix. The cell's data is left unchanged.
      msgBuilder.putDebug("loc_error",
              locatingInfo == null ? "got no result:mabay Frequency control" :
              locatingInfo.getAccuracy() + " gt " + config.maxLocAccuracy);
      Debug trackDebug = Debug.newLog();
      trackDebug.add("event", ProtoUtils.toNormalJson(msgBuilder));

      trackDebug.add("locatingInfo", locatingInfo);
      LogUtil.error("ScanCodeCognitron onEvent, fail to locating: {}", locatingInfo);
      String reason = "location error";
      trackDebug.add("error", reason);
      OneTrackUtils.sendDebugInfo(msgBuilder.getTraceId(),
              "ScanCodeCognitron",
              "onEvent",
              trackDebug.toString(),
              "error",
              reason,
              ""
      );
    }
  }

  /**
   * Supplies no label names; the result is null, not an empty set.
   */
  @Override
  public Set<String> provideLabelNames() {
    return null;
  }

  /**
   * Returns an empty map when no priority params are stored. Otherwise it renames
   * recommended_reason to scan_recommended_reason and copies scan_preference. Values pass through
   * String.valueOf because Gson's raw Map can hold non-string values.
   */
  public Map<String, String> getUploadLabels() {
    String priorityParam = localKvStore.get(SCAN_CODE_APP_PRIORITY_PARAM);
    LogUtil.info("ScanCodeCognitron SCAN_CODE_APP_PRIORITY_PARAM is null:{}",
            priorityParam == null);
    if (priorityParam == null) {
      return Collections.emptyMap();
    }
    Map<String, String> map = GsonHolder.defaultGson.fromJson(priorityParam, Map.class);
    Map<String, String> uploadLabels = new HashMap<>();

    if (map.containsKey("recommended_reason")) {
      uploadLabels.put("scan_recommended_reason", String.valueOf(map.get("recommended_reason")));
    }
    if (map.containsKey("scan_preference")) {
      uploadLabels.put("scan_preference", String.valueOf(map.get("scan_preference")));
    }
    return uploadLabels;
  }

  /**
   * Order matters. The recognizer and both maps load after the parent init, and the cached config
   * then replaces the defaults. The config is pushed to the recognizer even when no cache exists.
   * Last, the learned version is restored.
   */
  @Override
  public void init(String cognitronDir, ClientProxy clientProxy, LocalKvStore localKvStore) {
    super.init(cognitronDir, clientProxy, localKvStore);
    ScanCodeAreaRecognizer.init(cognitronDir, clientProxy, localKvStore);
    cellCoordMap = loadCellCoordMap();
    cellScanCodeStatusMap = loadCellStatusMap();
    String configJson = localKvStore.get(CONFIG_CACHE_KEY);
    if (StringUtils.isNotEmpty(configJson)) {
      config = ScanCodeConfig.fromJson(configJson);
      LogUtil.infoEncryptStr(new int[]{0}, "get scan config from cache:{}", config);
    }
    ScanCodeAreaRecognizer.updateConfig(config);
    LogUtil.infoEncryptStr(new int[]{0},
            "ScanCodeCognitron init cellCoordMap:{} cellSanCodeStatusMap:{}",
            cellCoordMap,
            cellScanCodeStatusMap
    );
    if (localKvStore.exist(SC_LEANR_VERSION)) {
      // parseInt throws NumberFormatException if the stored value is not an integer.
      version = Integer.parseInt(localKvStore.get(SC_LEANR_VERSION));
    }
  }

  /**
   * Returns an empty map when the key is absent. The TypeToken carries the generic key and value
   * types to Gson.
   */
  public Map<String, Coordinate> loadCellCoordMap() {
    Map<String, Coordinate> map = new HashMap<>();
    if (localKvStore.exist(cellCoordMapKvKey)) {
      String mapStr = localKvStore.get(cellCoordMapKvKey);
      Type type = new TypeToken<Map<String, Coordinate>>() {}.getType();
      map = GsonHolder.defaultGson.fromJson(mapStr, type);
    }
    return map;
  }

  /**
   * Absent, empty or malformed JSON each yield an empty concurrent map. A syntax error is logged
   * rather than thrown.
   */
  public ConcurrentHashMap<String, CellScanCodeCacheData> loadCellStatusMap() {
    ConcurrentHashMap<String, CellScanCodeCacheData> map = new ConcurrentHashMap<>();
    String mapStr = localKvStore.get(SCAN_CODE_STATUS_DATA_KEY);
    try {
      if (StringUtils.isNotEmpty(mapStr)) {
        Type type = new TypeToken<ConcurrentHashMap<String, CellScanCodeCacheData>>() {}.getType();
        map = GsonHolder.defaultGson.fromJson(mapStr, type);
      }
    } catch (JsonSyntaxException e) {
      LogUtil.error("loadCellStatusMap error", e);
    }
    return map;
  }

  /**
   * Asks for an active fix when the cell is unknown, when it is below both the open and click
   * thresholds, or when it has too few coords. Otherwise it asks at random with probability
   * locProb; for example 0.1 locates about one in ten opens on well-known cells.
   * preprocessScancodeEvent creates the entry just before calling, so the first branch does not
   * fire there.
   */
  public boolean needCollectData(EventMessage.Builder msgBuilder) {
    String cellId = msgBuilder.getAppEvent().getCellId();
    if (!cellScanCodeStatusMap.containsKey(cellId)) {
      return true;
    }
    CellScanCodeCacheData cellData = cellScanCodeStatusMap.get(cellId);
    if (cellData.open < config.minScanCodeNumPerCellId
                    && cellData.click < config.minClickNumPerCellId) {
      return true;
    }

    if ((cellData.needLoc && cellData.coords == null)
            || cellData.coords.size() < config.getMinLocNumCellId()) {
      return true;
    }

    // nextDouble is in the range 0 inclusive to 1 exclusive, and the inclusive <= test means a
    // locProb of 1 always locates.
    double prob = ThreadLocalRandom.current().nextDouble();
    if (prob <= config.locProb) {
      LogUtil.info("{} prob:{} in range:{}, need active loc",
                      msgBuilder.getTraceId(),
                      prob,
                      config.locProb
      );
      return true;
    }
    return false;
  }

  /**
   * 实时事件处理.
   */
  @Override
  public EventMessage onEvent(String traceId, EventMessage event) {
    EventMessage semanticEvent = null;
    Debug debug = Debug.newLog();
    if (event.getEventCase() == EventMessage.EventCase.APP_EVENT
        && (event.getAppEvent().getBusinessType()
                    == AppEvent.BusinessType.RECEIPT_PAYMENT_CODE
                    || event.getAppEvent().getBusinessType()
                    == AppEvent.BusinessType.SCAN_CODE)) {
      debug.add("event", PrintUtils.printEventOneLine(event));
      // Ensures a status entry exists for the cell without changing its counts. Counting happens
      // in preprocessScancodeEvent.
      if (StringUtils.isNotEmpty(event.getAppEvent().getCellId())) {
        CellScanCodeCacheData statusData = cellScanCodeStatusMap.computeIfAbsent(
                event.getAppEvent().getCellId(),
                k -> new CellScanCodeCacheData(k));
        debug.add("statusData", statusData);
      }
      debug.add("newEvent", PrintUtils.printEventOneLine(event));
      LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron onEvent, new event:{}",
              PrintUtils.printEventOneLine(event));
      // The event file is capped by maxAppEventNum entries.
      EventUtils.addOneEvent(clientProxy, event,
                      scanCodeOpenEventFileName, config.maxAppEventNum);
    } else if (event.getEventCase() == EventMessage.EventCase.FENCE_EVENT
                    && event.getFenceEvent().getLocation()
                    == GeoFence.Location.SCAN_CODE_AREA) {
      debug.add("event", PrintUtils.printEventOneLine(event));
      EventMessage.Builder msgBuilder = event.toBuilder();
      msgBuilder.putDebug("learnTime", StringUtils.defaultString(
              localKvStore.get(SC_LOCAL_LEANR_TIME), ""));
      PredictContext context = new PredictContext(msgBuilder);
      // A do-while(false) serves as a breakable block. Each break skips creating a semantic event,
      // but the fence event is still tracked and stored below.
      do {
        // Pseudo-triggered fences never yield an event.
        if (!event.getFenceEvent().getPseudoTriggered()) {
          // Real fences yield when Wi-Fi scanning is on, the event is not a simulation, and the
          // recognizer can judge by Wi-Fi. This keeps the fence and Wi-Fi paths from both
          // reporting the same visit.
          if (config.useWifiScan
                  && event.getEventSource() != EventMessage.EventSource.SIMULATION_TRIGGER
                  && ScanCodeAreaRecognizer.canJudgeByWifi(msgBuilder)) {
            LogUtil.info("{} ignore fenceEvent, may recognize by wifi", event.getTraceId());
            break;
          }
          GeoFence homeGeoFence = GeoFenceManager.getHomeGeoFence();
          GeoFence companyGeoFence = GeoFenceManager.getCompanyGeoFence();
          // An ENTER near home or company is dropped unless the user is white-listed. LEAVE events
          // always pass this check.
          if (!checkFenceEventHomeCompanyDistance(msgBuilder, homeGeoFence, companyGeoFence)) {
            context.updateStatus(0, "nearby_home_company");
            LogUtil.info("{} skip fence event for nearby home or company",
                    event.getTraceId());
            break;
          }
          LocationChangeEvent.ActionType actionType =
              (event.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER)
                            ? LocationChangeEvent.ActionType.ENTER :
                  LocationChangeEvent.ActionType.LEAVE;
          // The location id is the fence's location name, and the event carries the fence event's
          // debug entries and cell info.
          semanticEvent = EventMessage.newBuilder()
                          .setTimestamp(System.currentTimeMillis())
                          .setTraceId(event.getTraceId())
                          .putDebug("expId", config.expId + "")
                          .putAllDebug(msgBuilder.getDebugMap())
                          .setCellInfo(event.getCellInfo())
                          .setLocationChangeEvent(LocationChangeEvent.newBuilder()
                          .setActionType(actionType)
                          .setSource(LocationChangeEvent.Source.FENCE)
                          .setLocationId(event.getFenceEvent().getLocationName())
                          .setLocation(LocationChangeEvent.Location.SCAN_CODE_AREA)
                  ).build();
          context.setStatus(1);
        } else {
          context.updateStatus(0, "pseudoTriggered");
          LogUtil.info("{} skip pseudoTriggered fence event", event.getTraceId());
          break;
        }
      } while (false);
      // Rebuilt so the debug entries added while processing are included in the tracked and stored
      // copy.
      event = msgBuilder.build();
      debug.add("newEvent", PrintUtils.printEventOneLine(event));
      context.getDebug().addAll(event.getDebugMap());
      addExpInfo(context);
      SampleUtils.sendOneTrack(context, "ScanCodeCognitron", clientProxy);
      // Every scan-code fence event is stored here, whether or not a semantic event was produced.
      // slowLearn counts trigger days from this file.
      EventUtils.addOneEvent(clientProxy, event,
                      scanCodeFenceEventFileName, config.maxFenceEventNum);
    } else if (event.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT
                    && event.getSuggestionEvent().getBusinessType()
                    == SuggestionEvent.BusinessType.SCAN_CODE) {
      debug.add("event", PrintUtils.printEventOneLine(event));
      if (StringUtils.isNotEmpty(event.getSuggestionEvent().getCellId())) {
        CellScanCodeCacheData statusData = cellScanCodeStatusMap.computeIfAbsent(
                event.getSuggestionEvent().getCellId(),
                      k -> new CellScanCodeCacheData(k));
        debug.add("statusData", statusData);
      }
      debug.add("newEvent", PrintUtils.printEventOneLine(event));
      EventUtils.addOneEvent(clientProxy, event,
                      scanCodeClickEventFileName, config.maxRecordNum);
    } else if (event.getEventCase() == EventMessage.EventCase.WIFI_SCAN_EVENT) {
      EventMessage.Builder msgBuilder = event.toBuilder();
      msgBuilder.putDebug("learnTime", StringUtils.defaultString(
              localKvStore.get(SC_LOCAL_LEANR_TIME), ""));
      PredictContext context = new PredictContext(msgBuilder);
      // The recognizer decides the semantic event from the Wi-Fi scan and the shared cell map.
      // Status 1 in the tracked context means an event was produced.
      semanticEvent = ScanCodeAreaRecognizer.recognizeByWifiScan(
                      msgBuilder, cellScanCodeStatusMap);
      event = msgBuilder.build();
      debug.add("newEvent", PrintUtils.printEventOneLine(event));
      context.getDebug().addAll(event.getDebugMap());
      context.updateStatus(semanticEvent == null ? 0 : 1, "ok");
      addExpInfo(context);
      SampleUtils.sendOneTrack(context, "ScanCodeCognitron", clientProxy);
    } else if (event.getEventCase() == EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
      EventMessage.Builder msgBuilder = event.toBuilder();
      msgBuilder.putDebug("learnTime", StringUtils.defaultString(
              localKvStore.get(SC_LOCAL_LEANR_TIME), ""));
      PredictContext context = new PredictContext(msgBuilder);
      // Same flow as the scan branch, but recognition is based on the connected Wi-Fi.
      semanticEvent = ScanCodeAreaRecognizer.recognizeByWifiConnection(
              msgBuilder, cellScanCodeStatusMap);
      event = msgBuilder.build();
      debug.add("newEvent", PrintUtils.printEventOneLine(event));
      context.getDebug().addAll(event.getDebugMap());
      context.updateStatus(semanticEvent == null ? 0 : 1, "ok");
      addExpInfo(context);
      SampleUtils.sendOneTrack(context, "ScanCodeCognitron", clientProxy);
    } else if (event.getEventCase() == EventMessage.EventCase.GEEK_EVENT
                    && event.getGeekEvent().getLocation() == GeekEvent.Location.GAS_STATION) {
      // Only ENTER and LEAVE produce an event. Other action types return null before the shared
      // tail.
      if (event.getGeekEvent().getActionType() == GeekEvent.ActionType.ENTER
              || event.getGeekEvent().getActionType() == GeekEvent.ActionType.LEAVE) {
        LocationChangeEvent.ActionType actionType =
              (event.getGeekEvent().getActionType() == GeekEvent.ActionType.ENTER)
                            ? LocationChangeEvent.ActionType.ENTER :
                  LocationChangeEvent.ActionType.LEAVE;
        // The location id comes from the POI id, and the original timestamp is kept.
        semanticEvent = EventMessage.newBuilder()
                        .setTraceId(event.getTraceId())
                        .putAllDebug(event.getDebugMap())
                        .setTimestamp(event.getTimestamp())
                        .putDebug("geekPoiType", event.getGeekEvent().getLocation().toString())
                        .setLocationChangeEvent(LocationChangeEvent.newBuilder()
                                        .setSource(LocationChangeEvent.Source.GEEK)
                        .setLocation(LocationChangeEvent.Location.SCAN_CODE_AREA)
                        .setActionType(actionType)
                        .setLocationId(event.getGeekEvent().getPoiId())
                        .setLocationName(event.getGeekEvent().getLocationName())
                        ).build();

      } else {
        return semanticEvent;
      }
    } else {
      return semanticEvent;
    }
    // Shared tail for every produced event. It saves the last event for 30 days and counts today's
    // enters per location id. It also appends the event to the location-change file, capped by
    // maxRecordNum.
    if (semanticEvent != null) {
      localKvStore.set("LAST_SC_SEMANTIC_EVENT", ProtoUtils.toNormalJson(semanticEvent),
              KV_TTL_SECOND);
      if (semanticEvent.getLocationChangeEvent().getActionType()
                == LocationChangeEvent.ActionType.ENTER) {
        ScanCodeAreaRecognizer.incrTodayEnterCount(event.getTraceId(),
                semanticEvent.getLocationChangeEvent().getLocationId());
      }
      EventUtils.addOneEvent(clientProxy, semanticEvent,
          scanCodeLocationChangeEventFileName, config.maxRecordNum
      );
      LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron onEvent, new semanticEvent:{}",
          PrintUtils.printEventOneLine(semanticEvent)
      );
      debug.add("semanticEvent", PrintUtils.printEventOneLine(semanticEvent));
    }
    LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron onEvent, detail:{}", debug
    );
    return semanticEvent;
  }

  /**
   * Annotates events and updates per-cell counts. For scan-code fences, the home/company check
   * only adds debug keys, since its result is ignored here, and the cell's stat is attached. For
   * scan-code app opens and suggestion clicks that carry a cell id, it counts them and persists
   * the whole map on each event.
   */
  public void preprocessScancodeEvent(EventMessage.Builder msgBuilder) {
    if (msgBuilder.getEventCase() == EventMessage.EventCase.FENCE_EVENT
                    && msgBuilder.getFenceEvent().getLocation()
                    == GeoFence.Location.SCAN_CODE_AREA) {
      checkFenceEventHomeCompanyDistance(
              msgBuilder,
              GeoFenceManager.getHomeGeoFence(),
              GeoFenceManager.getCompanyGeoFence()
      );
      CellScanCodeCacheData data = cellScanCodeStatusMap.get(
              msgBuilder.getFenceEvent().getLocationName()
      );
      if (data != null) {
        msgBuilder.putDebug("cellStat", GsonHolder.defaultGson.toJson(data.desc()));
      }
    } else {
      boolean isSuggestionEvent = false;
      if (msgBuilder.getEventCase() == EventMessage.EventCase.SUGGESTION_EVENT
                      && msgBuilder.getSuggestionEvent().getBusinessType()
                      == SuggestionEvent.BusinessType.SCAN_CODE) {
        isSuggestionEvent = true;

      }
      boolean isAppEvent = false;
      if (msgBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT
                      && (msgBuilder.getAppEvent().getBusinessType()
                      == AppEvent.BusinessType.RECEIPT_PAYMENT_CODE
                      || msgBuilder.getAppEvent().getBusinessType()
                      == AppEvent.BusinessType.SCAN_CODE)) {
        isAppEvent = true;
      }
      if (isSuggestionEvent || isAppEvent) {
        msgBuilder.putDebug("learnTime",
                StringUtils.defaultString(
                        localKvStore.get(SC_LOCAL_LEANR_TIME), ""));
        String cellId;
        if (msgBuilder.getEventCase() == EventMessage.EventCase.APP_EVENT) {
          cellId = msgBuilder.getAppEvent().getCellId();
        } else {
          cellId = msgBuilder.getSuggestionEvent().getCellId();
        }
        if (StringUtils.isEmpty(cellId)) {
          return;
        }
        // An entry is created first, so needCollectData below always finds the cell.
        CellScanCodeCacheData statusData = cellScanCodeStatusMap.computeIfAbsent(
                cellId,
                k -> new CellScanCodeCacheData(cellId)
        );
        if (isAppEvent) {
          if (!needCollectData(msgBuilder)) {
            LogUtil.info("{} no need collect data", msgBuilder.getTraceId());
            msgBuilder.putDebug("collect", "false");
          } else {
            msgBuilder.putDebug("collect", "true");
            collectData(msgBuilder, statusData);
          }
          // The open is counted after any location fix, whether or not the fix succeeded.
          statusData.open++;
          if (statusData.coords != null && !statusData.coords.isEmpty()) {
            GeoFence homeGeoFence = GeoFenceManager.getHomeGeoFence();
            GeoFence companyGeoFence = GeoFenceManager.getCompanyGeoFence();
            // The last coords element is the newest, since collectData appends.
            double lastLoc0 = statusData.coords.get(statusData.coords.size() - 1)[0];
            double lastLoc1 = statusData.coords.get(statusData.coords.size() - 1)[1];
            if (homeGeoFence != null) {
              msgBuilder.putDebug("last_loc_from_home",
                              ((int) LocationCluster.getDistance(
                                              lastLoc0,
                                              lastLoc1,
                                              homeGeoFence.getLongitude(),
                                              homeGeoFence.getLatitude()
                )) + "");
            }
            if (companyGeoFence != null) {
              msgBuilder.putDebug("last_loc_from_company",
                              ((int) LocationCluster.getDistance(
                                              lastLoc0,
                                              lastLoc1,
                                              companyGeoFence.getLongitude(),
                                              companyGeoFence.getLatitude()
                )) + "");
            }
            // Reports the distance from the newest point to every learned scan-code fence closer
            // than 200 meters, keyed by the fence's POI name. For learned fences that name is the
            // cell id.
            GeoFenceManager.getFences(GeoFence.Location.SCAN_CODE_AREA)
                                    .forEach(f -> {
                                      int dis = (int) LocationCluster.getDistance(
                                              f.getLongitude(), f.getLatitude(),
                                              lastLoc0, lastLoc1
                                      );
                                      if (dis < 200) {
                                        msgBuilder.putDebug("last_loc_from_" + f.getPoiName(),
                                                        dis + "");
                                      }
                                    });
          }
        } else {
          // Suggestion clicks only raise the click count and never trigger a location fix.
          statusData.click++;
        }
        // In debug mode the full serialized entry is attached, including every coordinate.
        // Otherwise only the compact desc is attached.
        if (clientProxy.isDebugMode()) {
          msgBuilder.putDebug("statusData", statusData.toString());
        } else {
          msgBuilder.putDebug("statusData", statusData.shortString());
        }
        // Writes the whole map to the key-value store on every counted event, so counts survive
        // restarts between learns.
        saveCellStatusMap(msgBuilder.getTraceId());
      }
    }
  }

  /**
   * An empty list writes nothing, so any earlier value stays until its TTL. The first app by
   * frequency sets the reason text. A desc containing scan_code keeps the default scan reason.
   * Without it, payment_code or receipt_code selects the matching variant, and any other desc
   * keeps the default.
   */
  public void saveAppPriorityParamInKV(List<ScanCodeApp.ScanCodeAppDesc> appListByFreq) {
    Map<String, String> content = new HashMap<>();
    if (appListByFreq.size() == 0) {
      LogUtil.info("ScanCodeCognitron " + "slowLearn appListByFreq is empty!");
    } else {
      content.put("scan_preference", GsonHolder.defaultGson.toJson(
          appListByFreq.stream()
              .map(ScanCodeApp.ScanCodeAppDesc::shortInfo)
              .collect(Collectors.toList())));
      content.put("first_priority_scan_code_app", appListByFreq.get(0).toString());
      String recommendReason = "你常在这扫码";
      if (!StringUtils.contains(appListByFreq.get(0).getDesc(), "scan_code")) {
        if (StringUtils.contains(appListByFreq.get(0).getDesc(), "payment_code")) {
          recommendReason = "你常在这付款";
        } else if (StringUtils.contains(appListByFreq.get(0).getDesc(), "receipt_code")) {
          recommendReason = "你常在这收款";
        }
      }

      content.put("recommended_reason", recommendReason);
      // With one app, template 1 repeats it as the second choice. With two or more apps, template
      // 2 uses the second one.
      if (appListByFreq.size() == 1) {
        content.put("template_id", "1");
        content.put("second_priority_scan_code_app", appListByFreq.get(0).toString());
      } else {
        content.put("template_id", "2");
        content.put("second_priority_scan_code_app", appListByFreq.get(1).toString());
      }
      Gson gson = new Gson();
      String text = gson.toJson(content, Map.class);
      localKvStore.set(SCAN_CODE_APP_PRIORITY_PARAM, text, KV_TTL_SECOND * 3);
      LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron saveAppPriorityParamInKV, content:{}", text);

    }
  }

  /**
   * Serializes every entry, coords included, under one key with a 30-day TTL.
   */
  public void saveCellStatusMap(String traceId) {
    if (cellScanCodeStatusMap != null) {
      LogUtil.info("{} saveCellStatusMap", traceId);
      localKvStore.set(SCAN_CODE_STATUS_DATA_KEY,
              GsonHolder.defaultGson.toJson(cellScanCodeStatusMap),
              KV_TTL_SECOND
      );
    }
  }

  /**
   * 慢学习.
   */
  @Override
  public void slowLearn(String traceId, NativeRequestParam nativeRequestParam) {
    // Rebuilds everything from the stored event files. The returns skip saving fences, version and
    // learn time when no cell stats are produced.
    long start = System.currentTimeMillis();
    CombinedDebug debug = CombinedDebug.newLog();
    List<EventMessage> appEvents = EventUtils.readEvents(clientProxy,
        scanCodeOpenEventFileName
    );
    LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron slowLearn read allEvent cost:{} {}", (System.currentTimeMillis() - start),
        PrintUtils.printEvents(appEvents)
    );
    List<EventMessage> clickEvents = EventUtils.readEvents(clientProxy,
        scanCodeClickEventFileName
    );
    LogUtil.infoEncryptStr(new int[]{0}, "ScanCodeCognitron slowLearn clickEvents: {}",
        PrintUtils.printEvents(clickEvents)
    );
    debug.bothAdd("readCost", (System.currentTimeMillis() - start));
    if (clientProxy.isDebugMode()) {
      debug.debug("appEvents", PrintUtils
          .shortStringOfScanEvents(appEvents, config.maxDebugEventNum)
      );
      debug.debug("clickEvents", PrintUtils
          .shortStringOfScanEvents(clickEvents, config.maxDebugEventNum)
      );
    }
    List<EventMessage> fenceEvents = EventUtils.readEvents(clientProxy,
                    scanCodeFenceEventFileName
    );
    LogUtil.info("scan code fenceEvents cnt:{}", fenceEvents.size());
    // The first element of each file is reported as the first open or trigger.
    if (!appEvents.isEmpty()) {
      debug.bothAdd("firstOpen", DateUtils.toTimestampStr2(appEvents.get(0).getTimestamp()));
      debug.bothAdd("openCnt", appEvents.size());
    }
    if (!fenceEvents.isEmpty()) {
      debug.bothAdd("firstTrigger", DateUtils.toTimestampStr2(fenceEvents.get(0).getTimestamp()));
      debug.bothAdd("triggerCnt", fenceEvents.size());
    }
    // Collects installed package names. A null param leaves the list empty, so both presence flags
    // below are false.
    List<String> installedApps = new ArrayList<>();
    if (nativeRequestParam != null && nativeRequestParam.getInstalledAppsList() != null) {
      installedApps = nativeRequestParam.getInstalledAppsList().stream()
          .map(InstalledApp::getPackageName).collect(Collectors.toList());
    } else {
      LogUtil.error("getInstalledAppsList nativeRequestParam or getInstalledAppsList is null");
    }
    debug.bothAdd("hasAli", installedApps.contains("com.eg.android.AlipayGphone"));
    debug.bothAdd("hasWechat", installedApps.contains("com.tencent.mm"));
    ScanCodeStats scanCodeStats = new ScanCodeStats();
    scanCodeStats.stats(appEvents, clickEvents, installedApps);
    // Without stats nothing is saved, and version is not advanced, so checkVersion will retry.
    if (ListUtils.isEmpty(scanCodeStats.getCellScanCodeStatsList())) {
      LogUtil.info("ScanCodeCognitron slowLearn, cellScanCodeStatsList is empty!");
      return;
    }
    GeoFence home = GeoFenceManager.getHomeGeoFence();
    GeoFence company = GeoFenceManager.getCompanyGeoFence();
    if (home != null) {
      debug.bothAdd("home", home.getFenceId());
    }
    if (company != null) {
      debug.bothAdd("company", company.getFenceId());
    }

    // Replacing the map drops cells absent from the stats and keeps collected coords for the rest.
    // Trigger days must be computed after this, on the new entries.
    cellScanCodeStatusMap = buildCellScanCodeStatusMap(scanCodeStats.getCellScanCodeStatsList());
    statFenceTiggerDaysSinceLastOpen(appEvents, fenceEvents);
    List<CellScanCodeCacheData> cellScanCodeStatusList = new ArrayList<>(
            cellScanCodeStatusMap.values());
    // Sorts in descending order of open + click. For example, open 5 and click 1 gives key -6,
    // which sorts ahead of open 3 and click 2 at key -5. The limit below therefore keeps the
    // busiest cells.
    cellScanCodeStatusList.sort(Comparator.comparingInt(a -> -a.open - a.click));
    Set<String> blackListCells =
                    PullDataUtils.getScanCodeBlackListCells(localKvStore);
    BaseStationConnectionEvent baseStationEvent = clientProxy.getBaseStationConnectionStatus();
    // With no base-station event the network code is empty, so blacklist keys are matched against
    // the bare cell id.
    String mnc = (baseStationEvent != null) ? baseStationEvent.getMobileNetworkCode() : "";
    debug.bothAdd("mnc", mnc);

    // Centres and validity are computed for every cell, including ones later filtered out, so the
    // debug output shows their reasons.
    cellScanCodeStatusList.forEach(x -> {
      checkAndCalculateCoord(x, debug, blackListCells, mnc);
    });

    List<GeoFence> fences = new ArrayList<>();
    // Streams are lazy, and limit stops pulling once maxFenceNum fences are built. Cells after
    // that point never reach these filters, so their distance and trigger reasons are not updated
    // in this learn.
    cellScanCodeStatusList.stream()
            .filter(x -> {
              boolean checkHHC = checkByHomeCompany(x, debug, home, company);
              return checkHHC && x.valid;
            })
            .filter(x -> {
              // Cells that fired on onlyTriggerDays or more days since their last open are
              // dropped. With onlyTriggerDays 3, a trDays of 3 is excluded.
              if (x.trDays >= config.onlyTriggerDays) {
                x.ext.put("reason", "onlyTriggerDaysExceed: " + config.onlyTriggerDays);
                return false;
              }
              return x.valid;
            })
            .limit(config.maxFenceNum).forEach(x -> {
                      GeoFence.Location type = GeoFence.Location.SCAN_CODE_AREA;
                      // The fence is centred on the cell's average point with the configured
                      // radius. Its POI name carries the cell id.
                      String fenceId = GeoFenceManager.genFenceId(
                              type,
                              x.avgLng,
                              x.avgLat,
                              config.fenceRadius
                      );
                      GeoFence dataFence = GeoFence.newBuilder()
                              .setPoiName(x.cellId)
                              .setFenceId(fenceId)
                              .setLongitude(x.avgLng)
                              .setLatitude(x.avgLat)
                              .setLocation(type)
                              .setRadiusInMeters(config.fenceRadius)
                              .build();
                      fences.add(dataFence);
                    });
    debug.bothAdd("fenceCnt", fences.size());
    debug.bothAdd("fences", PrintUtils.printGeofencesOneLine(
        PrivacyUtils.convertGeoFences(fences)
    ));
    GeoFenceManager.saveFences(GeoFence.Location.SCAN_CODE_AREA, fences);
    // Runs before saveCellStatusMap, so anything the recognizer records in the entries is
    // persisted with them.
    ScanCodeAreaRecognizer.learn(debug, appEvents, cellScanCodeStatusMap);
    saveCellStatusMap("learn");
    List<CellScanCodeCacheData> cellScanCodeList
                    = new ArrayList<>(
                            cellScanCodeStatusMap.values());
    cellScanCodeList.sort(Comparator.comparingInt(a -> -a.open - a.click));
    debug.bothAdd("finalData", getFinalDataDebugInfo(cellScanCodeList));
    // Stamping 160 stops checkVersion from triggering further learns until the stored value
    // expires or is changed.
    localKvStore.set(SC_LEANR_VERSION, 160 + "", KV_TTL_SECOND);
    version = 160;
    saveAppPriorityParamInKV(scanCodeStats.getAppListByFreq());
    if (localKvStore.exist(SCAN_CODE_APP_PRIORITY_PARAM)) {
      debug.debug(SCAN_CODE_APP_PRIORITY_PARAM, localKvStore.get(SCAN_CODE_APP_PRIORITY_PARAM));
    }

    debug.bothAdd("cost", System.currentTimeMillis() - start);
    String oneTrackDebugStr = debug.getOneTrackDebug().toString();
    // A tracking payload over 40,000 characters records its raw size and drops the two Wi-Fi keys,
    // then is reserialized. No further trimming happens if it is still too large.
    if (oneTrackDebugStr.length() > 40000) {
      debug.getOneTrackDebug().add("rawSize", oneTrackDebugStr.length());
      LogUtil.warn("scan code onetrack content too big:{}", oneTrackDebugStr.length());
      debug.getOneTrackDebug().remove("wifiScanLib");
      debug.getOneTrackDebug().remove("connectedWifiList");
      oneTrackDebugStr = debug.getOneTrackDebug().toString();
    }
    OneTrackUtils.newTrackLog()
        .tip("939.3.0.1.23192")
        .event("execute")
        .add("business_type", ScanCodeCognitron.class.getSimpleName())
        .add("task_type", "slow_learn")
        .add("result", oneTrackDebugStr)
        .send();

    if (clientProxy.isDebugMode()) {
      Debug debugCard = Debug.newLog();
      debugCard.add("update_time", LocalDateTime.now().toString());
      debugCard.add("isWhiteListUser", ScanCodeAreaRecognizer.isWhiteListUser());
      debugCard.add("cost", System.currentTimeMillis() - start);
      debugCard.add("validCellIds", fences.size());
      debugCard.add("fences", fences.stream()
              .map(GeoFence::getPoiName).collect(Collectors.joining(",")));
      debugCard.add("maxFenceNum", config.maxFenceNum);
      debugCard.add("minScanCodeNumPerCellId", config.minScanCodeNumPerCellId);
      debugCard.add("finalData", cellScanCodeList);
      // These read the same keys after the possible removal above, so they are null when the
      // payload was trimmed.
      Object lastWifiListJson = debug.getOneTrackDebug().get("connectedWifiList");
      Object wifiScanLibJson = debug.getOneTrackDebug().get("wifiScanLib");
      debugCard.add("connectedWifiList", lastWifiListJson);
      debugCard.add("wifiScanLib", wifiScanLibJson);
      debugCard.add("appEvents", PrintUtils.shortStringOfScanEvents(
          appEvents, config.maxDebugEventNum
      ));
      debugCard.add("clickEvents", PrintUtils.shortStringOfScanEvents(
          clickEvents, config.maxDebugEventNum
      ));
      debugCard.add("blackListCells",
                      PullDataUtils.getScanCodeBlackListCells(localKvStore));
      debugCard.add("wifiWhiteList", localKvStore.get(WifiManager.NEED_LISTENED_WIFIS) + "");
      debugCard.add("config", config);
      if (home != null) {
        debugCard.add("home", home.getFenceId());
      }
      if (company != null) {
        debugCard.add("company", company.getFenceId());
      }

      localKvStore.set("ScanCodeCognitron_learning_result_for_debug_card",
                      debugCard.toString(), KV_TTL_SECOND);
      LogUtil.info("ScanCodeCognitron learn, learning_result_for_debug_card");
    }
    // Written last, and only after a learn that produced stats. Event handling copies it into
    // debug as learnTime.
    localKvStore.set(SC_LOCAL_LEANR_TIME,
            DateUtils.toTimestampStr2(System.currentTimeMillis()),
            KV_TTL_SECOND
    );
    LogUtil.info("ScanCodeCognitron slowLearn cost:{} detail:{}",
            System.currentTimeMillis() - start, debug.getOneTrackDebug().toString().length()
    );
    clearPredictDebugData(traceId);
  }

  public String getScanCodeOpenEventFileName() {
    return scanCodeOpenEventFileName;
  }

  /**
   * Per-cell record serialized with Gson. open counts app opens and click counts suggestion
   * clicks. valid, distance and ext hold the last learn's verdict, nearest home or company meters,
   * and reasons. coords holds longitude, latitude, timestamp triples, and avgLng/avgLat the
   * accepted centre.
   */
  static class CellScanCodeCacheData {
    String cellId;
    int click;
    int open;
    boolean valid;
    /**
     * -1 means no home or company distance was computed.
     */
    int distance = -1;
    boolean needLoc;
    List<double[]> coords = new ArrayList<>();
    double avgLng;
    double avgLat;
    int trDays; // 至今为止触发的天数
    int wifConCnt;
    int wifiScanCnt;
    int wifiLibScanCnt;
    /**
     * Day integer from DateUtils.toYMDInt. It is 0 until statFenceTiggerDaysSinceLastOpen sees an
     * open for the cell.
     */
    int lastOpenDate;
    Map<String, Object> ext = new HashMap<>();

    public CellScanCodeCacheData(String cellId) {
      this.cellId = cellId;
    }

    /**
     * Compact summary without raw coords. hasLat reports whether a centre was computed, and locNum
     * is the number of collected points. The distance appears under both dis and distance.
     */
    public Map desc() {
      Map<String, Object> desc = new HashMap<>();
      desc.put("id", cellId);
      desc.put("click", click);
      desc.put("open", open);
      desc.put("ext", ext);
      desc.put("valid", valid);
      desc.put("dis", distance);
      desc.put("hasLat", avgLat > 0);
      desc.put("locNum", coords != null ? coords.size() : 0);
      desc.put("trDays", trDays);
      desc.put("conCnt", wifConCnt);
      desc.put("scanCnt", wifiScanCnt);
      desc.put("wifiLibScanCnt", wifiLibScanCnt);
      desc.put("lastOpenDate", lastOpenDate);
      desc.put("distance", distance);
      return desc;
    }

    public String shortString() {
      return GsonHolder.defaultGson.toJson(desc());
    }

    /**
     * Serializes every field, coords included, so it can be much larger than shortString.
     */
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);

    }
  }

  public boolean isDebugMode() {
    return isDebugMode;
  }

  public ScanCodeConfig getConfig() {
    return config;
  }

  /**
   * Reads the prediction context file from the given directory and returns its whole content.
   */
  public static Optional<String> loadPredictDebugData(String dir) {
    final String predictContextFileName = "predict_context.txt";
    Optional<String> optional = FileUtils.safeRead(dir, predictContextFileName);
    return optional;
  }

  /**
   * Pushes the new config to the recognizer, as the other config paths do. Unlike
   * setCognitionConfig, it does not cache the config in the key-value store.
   */
  public void setConfig(ScanCodeConfig config) {
    this.config = config;
    ScanCodeAreaRecognizer.updateConfig(this.config);
  }

  /**
   * A value of 160 or more makes checkVersion skip learning.
   */
  public void setVersion(int version) {
    this.version = version;
  }

}
