/*
 * Learns per-hour app recommendation labels from on-device app usage events and serves them back
 * filtered to the apps still installed. slowLearn pulls the last 90 days of resume and stop events
 * and merges the ones with unseen timestamps into the persisted history file. It turns
 * resume-to-stop pairs into usage seconds per package and hour period, ranks the packages in each
 * period, and writes game/moyu and navigation labels into the local key-value store. The candidate
 * package lists those labels draw from must first be stored by setCognitionConfig. The label
 * strings written here are the ones AppLabelProvider later parses, and the nested classes carry
 * the label, the per-hour recommendation and the usage counters.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec;

import app.lunar.Pair2;

import androidx.annotation.Keep;

import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.IdUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StrUtils;
import com.xiaomi.zalneza.utils.TimeUtils;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.google.protobuf.util.JsonFormat;

/**
 * Cognitron with no typed payload; it works through the inherited clientProxy and localKvStore
 * fields handed to init, which slowLearn, the learn methods and the label provider all read.
 */
public class InstalledAppRecommendCognition extends AbstractCognitron<Void> {
  /**
   * Cap on how many events saveAppHistory persists; the most recent ones by timestamp are kept.
   */
  private static final int MAX_LOG_NUM = 1000;
  /**
   * History file that slowLearn reads and rewrites on each run; it holds only packages from
   * FILTER_APP_SET.
   */
  public static final String APP_USAGE_FILE = "takeout_app_usage_logs.txt";
  /**
   * Learning window in days; slowLearn turns it into 7,776,000,000 ms.
   */
  private static final int STAT_DAY_NUM = 90;
  /**
   * slowLearn removes this file at the end of each full run if it still exists.
   */
  private static final String DEPRECATED_APP_USAGE_FILE = "app_usage_logs.txt";
  /**
   * Key-value store keys under which setCognitionConfig stores newline-separated package lists
   * that getAppMap parses.
   */
  private static final String GAME_APP_KEY = "general_scene.game_app";
  private static final String MOYU_APP_KEY = "general_scene.moyu_app";
  /**
   * Key for the single label that holds both the game and the moyu recommendations.
   */
  private static final String APP_REC_LABEL_NAME = "behavior_information.lifestyle.app_usage.game_and_moyu_offline";
  private static final String NAVIGATION_APP_KEY = "travel_scene.navigation";
  private static final String NAVIGATION_LABEL_NAME = "behavior_information.lifestyle.app_usage.navigation_scene_offline";
  /**
   * The two label names this cognitron writes; provideLabelNames and AppLabelProvider.canProvide
   * both answer from this set.
   */
  private static final Set<String> LABEL_NAME_SET =
          Sets.newHashSet(new String[]{APP_REC_LABEL_NAME, NAVIGATION_LABEL_NAME});
  /**
   * 90 days in seconds (7,776,000), used as the TTL for both config entries and label entries; it
   * fits in int when cast for setTtlSecond.
   */
  private static final long TTL_SECOND = 90 * 24 * 3600L;
  // 除了导航app外都是外卖app
  private static final Set<String> FILTER_APP_SET = Sets.newHashSet(new String[]{"me.ele",
          "com.sankuai.meituan.takeoutnew", "com.sankuai.meituan", "com.starbucks.cn", "com.lucky.luckyclient",
          "com.baidu.BaiduMap", "com.autonavi.minimap"});

  @Override
  public void init(String traceId, ClientProxy clientProxy, LocalKvStore localKvStore) {
    super.init(traceId, clientProxy, localKvStore);
    // FileUtils receives clientProxy here, before any history file is read or written by
    // slowLearn.
    FileUtils.init(clientProxy);
    LogUtil.info("init InstalledAppRecommendCognition success");
  }

  /**
   * Copies each of the three candidate-list keys from the client SDK config into the key-value
   * store with a 90-day TTL. A key absent from the config leaves any earlier stored value as it
   * was, so later learn runs can still use it until it expires.
   */
  @Override
  public void setCognitionConfig(String traceId, SlowLearnConfig cognitionConfig) {
    super.setCognitionConfig(traceId, cognitionConfig);
    if (cognitionConfig == null) {
      LogUtil.error("cognitionConfig is null, no need to set!");
      return;
    }
    LogUtil.debugEncryptStr(new int[]{1}, "{} setCognitionConfig, clientSdkConfig: {}", traceId, StrUtils.subStr(GsonHolder.defaultGson.toJson(cognitionConfig.getClientSdkConfig()), 500));
    Map<String, String> clientSdkConfig = cognitionConfig.getClientSdkConfig();
    for (String key : Arrays.asList(MOYU_APP_KEY, GAME_APP_KEY, NAVIGATION_APP_KEY)) {
      if (clientSdkConfig.containsKey(key)) {
        LogUtil.info("{} set config key:{}", traceId, key);
        localKvStore.set(key, clientSdkConfig.get(key), TTL_SECOND);
      } else {
        LogUtil.info("{} config does not contains key:{}, skip!", traceId, key);
      }
    }
  }

  /**
   * An early return before saveAppHistory leaves the history file and the stored labels unchanged.
   * In particular, a run in which every resume or stop timestamp already appears in the file
   * relearns nothing.
   */
  @Override
  public void slowLearn(String originTraceId, NativeRequestParam requestParam) {
    // 根据app使用记录学习游戏、摸鱼和导航app标签
    String traceId = IdUtils.randId() + "_installed_app_learn";
    LogUtil.info("{} begin to InstalledAppRecommendCognition slowLearn");
    Debug debug = Debug.newLog();
    long currentTime = System.currentTimeMillis();
    // STAT_DAY_NUM * 24 * 3600 is 7,776,000 in int; the final multiplication by 1000L moves to
    // long, giving 7,776,000,000 ms, a value that would overflow int.
    long beginStatTime = currentTime - STAT_DAY_NUM * 24 * 3600 * 1000L;
    AppUsageHistory appUsageHistory = clientProxy.getAppUsageHistory(beginStatTime, currentTime);
    long cost = System.currentTimeMillis() - currentTime;
    LogUtil.info("{} getAppUsageHistory cost:{} dayNum:{} historyAppEventSize:{} statBeginTime:{} statEndTime:{}", traceId, cost, STAT_DAY_NUM, appUsageHistory == null ? 0 : appUsageHistory.getAppsCount(), DateUtils.toTimestampStr(beginStatTime), DateUtils.toTimestampStr(currentTime));
    debug.add("getAppUsageHistory size:", appUsageHistory == null ? 0 : appUsageHistory.getAppsCount());
    debug.add("beginStatTs", DateUtils.toTimestampStr(beginStatTime));
    debug.add("endStatTs", DateUtils.toTimestampStr(currentTime));
    if (appUsageHistory == null || appUsageHistory.getAppsList() == null) {
      LogUtil.info("{} app usage history is null, return", traceId);
      return;
    }
    LogUtil.info("{} app usage history is not empty, continue to learn", traceId);
    // Both default to -1 on an empty list and feed only logging and debug.
    long historyMinTime = appUsageHistory.getAppsList().stream().mapToLong(AppUsageEvent::getTimestamp).min().orElse(-1L);
    long historyMaxTime = appUsageHistory.getAppsList().stream().mapToLong(AppUsageEvent::getTimestamp).max().orElse(-1L);
    debug.add("minEventTs", DateUtils.toTimestampStr(historyMinTime));
    debug.add("maxEventTs", DateUtils.toTimestampStr(historyMaxTime));
    // key: event timestamp, value: activity event
    List<AppUsageEvent> allEventList = appUsageHistory.getAppsList();
    // Keeps only ACTIVITY_RESUMED and ACTIVITY_STOPPED events and keys them by millisecond
    // timestamp. The sort is stable, so among events sharing one timestamp the one earliest in the
    // source list is kept. The resulting map has no order, which is why newEvents is sorted again
    // below.
    Map<Long, AppUsageEvent> newTimeToAppUsageMap = allEventList.stream()
            .filter(x -> x.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED || x.getEventType() == AppUsageEvent.EventType.ACTIVITY_STOPPED)
            // key相同时保留第一个value
            .sorted(Comparator.comparing(AppUsageEvent::getTimestamp)).collect(Collectors.toMap(AppUsageEvent::getTimestamp, e -> e, (a, b) -> a));
    LogUtil.info("{} getAppUsageHistory historyMinTime:{} historyMaxTime:{}", traceId,
            DateUtils.toTimestampStr(historyMinTime), DateUtils.toTimestampStr(historyMaxTime));
    if (newTimeToAppUsageMap.size() == 0) {
      LogUtil.info("{} no app usage event to learn, all app size:{}, return", traceId, allEventList.size());
      return;
    }
    LogUtil.info("{} newTimeToAppUsageMap size:{}, continue to learn", traceId, newTimeToAppUsageMap.size());

    // 得到之前学习过的app使用日志
    AppUsageHistory oldAppUsageHistory = readAppHistory(traceId, APP_USAGE_FILE);
    // The file holds only FILTER_APP_SET packages, so these old events carry such apps' history
    // beyond the 90-day window. Other packages contribute only the current window's events.
    Map<Long, AppUsageEvent> oldTimeToAppUsageMap = oldAppUsageHistory.getAppsList().stream()
            .collect(Collectors.toMap(AppUsageEvent::getTimestamp, e -> e, (a, b) -> a));
    // An event counts as new when its timestamp is absent from the file; a new event sharing a
    // timestamp with an old one is treated as already known.
    List<AppUsageEvent> newEvents = new ArrayList<>();
    newTimeToAppUsageMap.forEach((k, v) -> {
      if (!oldTimeToAppUsageMap.containsKey(k)) {
        newEvents.add(v);
      }
    });
    newEvents.sort(Comparator.comparing(AppUsageEvent::getTimestamp));
    if (newEvents.isEmpty()) {
      LogUtil.info("{} no new app usage event to learn, return", traceId);
      return;
    }
    LogUtil.info("{} new app usage event size:{}, begin slow learn", traceId, newEvents.size());

    // Old and new events together, ascending by time. saveAppHistory filters into its own list, so
    // this list still holds every package for the statistics below.
    List<AppUsageEvent> mergedHistoryList = new ArrayList<>(oldTimeToAppUsageMap.values());
    mergedHistoryList.addAll(newEvents);
    mergedHistoryList.sort(Comparator.comparing(AppUsageEvent::getTimestamp));
    saveAppHistory(traceId, mergedHistoryList, APP_USAGE_FILE);
    if (mergedHistoryList.size() == 0) {
      LogUtil.info("{} no app usage merged history to learn, return", traceId);
      return;
    }
    LogUtil.info("{} merged history size:{}, continue", traceId, mergedHistoryList.size());

    // 最后一段app历史打点
    AppRecommendLog.caculateAppLastUsageHistory(traceId, mergedHistoryList, localKvStore);

    try {
      if (clientProxy.isDebugMode()) {
        LogUtil.info("{} begin to upload app event in debug mode", traceId);
      }
    } catch (Exception e) {
      LogUtil.error("{} parse to json error", traceId, e);
    }

    // 原始的app使用统计
    Map<Pair2<String, String>, AppUsageStat> appPeriodToStat = getStatByPackage(traceId, mergedHistoryList);
    // 每个时段按使用时长排序的app列表
    Map<String, List<AppUsageStat>> rankedAppOfEachHour = getRankedAppList(traceId, appPeriodToStat);
    // Debug keeps only each period's first three apps, which getRankedAppList has already sorted
    // by usage seconds.
    debug.add("ranked_app_list_top3", rankedAppOfEachHour.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, v -> v.getValue().stream().limit(3).collect(Collectors.toList()))));
    // 计算游戏和摸鱼app，并写入label
    learnGameAndMoyuAppLabel(traceId, debug, rankedAppOfEachHour);
    // 计算导航app，并写入label
    learnNavigationAppLabel(traceId, debug, rankedAppOfEachHour);
    // Runs only after both labels have been attempted; any exception here is logged and does not
    // touch the labels already written.
    try {
      if (this.clientProxy.fileExists(DEPRECATED_APP_USAGE_FILE).get()) {
        this.clientProxy.fileDelete(DEPRECATED_APP_USAGE_FILE);
        LogUtil.error("{} succeed to delete deprecated file {}.", originTraceId, DEPRECATED_APP_USAGE_FILE);
      }
    } catch (Exception e) {
      LogUtil.error("{} failed to delete deprecated file {}. ex: {}", originTraceId, DEPRECATED_APP_USAGE_FILE, e.toString());
    }
  }

  /**
   * No event handling; always returns null.
   */
  @Override
  public EventMessage onEvent(String traceId, EventMessage event) {
    return null;
  }

  /**
   * A new provider per call; it reads labels from the shared localKvStore at the moment provide
   * runs.
   */
  @Override
  public LabelProvider getLabelProvider(String traceId) {
    return new AppLabelProvider();
  }

  @Override
  public Set<String> provideLabelNames() {
    return LABEL_NAME_SET;
  }

  /**
   * Persists up to MAX_LOG_NUM FILTER_APP_SET events as JSON in fileName. Sorting newest first
   * before the limit keeps the latest ones, then the list is re-sorted ascending; e.g. 1,500
   * matching events store the last 1,000. Each event's time is written as readable text in its
   * debug field and its numeric timestamp cleared, which readAppHistory reverses. Null or empty
   * input writes nothing; input with no matching package still writes an empty history; an
   * exception from printing or writing is only logged.
   */
  public static void saveAppHistory(String traceId, List<AppUsageEvent> newHistoryList, String fileName) {
    if (newHistoryList == null || newHistoryList.isEmpty()) {
      LogUtil.info("{} events is null or empty!", traceId);
      return;
    }
    // 只保留FILTER_APP_SET中的app
    newHistoryList = newHistoryList.stream().filter(event -> FILTER_APP_SET.contains(event.getPackageName()))
            // 保留最近1000条
            .sorted(Comparator.comparingLong(a -> -a.getTimestamp())).limit(MAX_LOG_NUM)
            .sorted(Comparator.comparingLong(AppUsageEvent::getTimestamp))
            // 去掉timestamp
            .map(event -> event.toBuilder().setDebug(DateUtils.toTimestampStr(event.getTimestamp())).clearTimestamp().build())
            .collect(Collectors.toList());
    long beginTime = -1;
    long endTime = -1;
    if (newHistoryList.size() >= 2) {
      beginTime = newHistoryList.get(0).getTimestamp();
      endTime = newHistoryList.get(newHistoryList.size() - 1).getTimestamp();
    }
    try {
      String historyJson = JsonFormat.printer().print(AppUsageHistory.newBuilder()
              .setBeginTimestamp(beginTime).setEndTimestamp(endTime)
              .addAllApps(newHistoryList)
              .setAppUsageEventCount(newHistoryList.size())
          .setUpdateTime(DateUtils.toTimestampStr(System.currentTimeMillis()))
          .build());
      FileUtils.safeWrite(traceId, fileName, historyJson);
      LogUtil.info("{} saveAppHistory success, file:{}, size:{}", traceId, fileName, newHistoryList.size());
    } catch (Exception e) {
      LogUtil.error("{} saveAppHistory error, file:{}, detail: ", traceId, fileName, e);
    }
  }

  /**
   * Returns an empty history when the file is absent. On any exception the builder is returned as
   * it stood, possibly empty or partly filled, so callers never receive null.
   */
  public static AppUsageHistory readAppHistory(String traceId, String fileName) {
    Optional<String> oldAppUsageStr = FileUtils.safeRead(traceId, fileName);
    AppUsageHistory.Builder res = AppUsageHistory.newBuilder();
    // from json
    if (!oldAppUsageStr.isPresent()) {
      LogUtil.info("{} no old app usage history", traceId);
      return res.build();
    }
    try {
      ProtoUtils.getJsonFormatParser().merge(oldAppUsageStr.get(), res);
      List<AppUsageEvent> apps = res.getAppsList().stream().map(x -> {
        // 为了兼容之前存的数据
        if (x.getTimestamp() == 0 && StringUtils.isNotEmpty(x.getDebug())) {
          x = x.toBuilder().setTimestamp(DateUtils.fromStrToTimestamp(x.getDebug())).build();
        }
        return x;
      }).collect(Collectors.toList());
      res.clearApps().addAllApps(apps);
      LogUtil.info("{} read file:{}, app usage count:{}", traceId, fileName, apps.size());
    } catch (Exception e) {
      LogUtil.error("{} parse AppUsageHistory error, detail:", traceId, e);
    }
    return res.build();
  }

  // key: (pkgName, hourPeriod), value: 使用统计
  public static Map<Pair2<String, String>, AppUsageStat> getStatByPackage(String traceId, List<AppUsageEvent> appUsageHistory) {
    // Buckets events by package and by the period of each event's own hour of day, so a RESUMED
    // and a STOPPED pair only matches when both fall in the same period. E.g. RESUMED at 13:58
    // (11_14) and STOPPED at 14:03 (14_17) land in different groups, and neither group counts that
    // session. Groups with zero counted uses are dropped before the result is built.
    Map<Pair2<String, String>, AppUsageStat> appPeriodToStat =
            appUsageHistory.stream()
                    .collect(Collectors.groupingBy(appEvent -> Pair2.of(appEvent.getPackageName(), getHourPeriod(DateUtils.getCalendar(appEvent.getTimestamp()).get(Calendar.HOUR_OF_DAY))))).entrySet().stream()
                    .map(e -> {
                      String pkgName = e.getKey().first();
                      String hourPeriod = e.getKey().second();
                      List<AppUsageEvent> events = e.getValue();
                      events = events.stream().sorted(Comparator.comparingLong(AppUsageEvent::getTimestamp)).collect(Collectors.toList());
                      int usedTimes = 0;
                      // 使用时长（秒）
                      long usedSecond = 0;
                      long stopTime = -1;
                      // Each STOPPED is measured from the latest RESUMED in the same group on the
                      // same day. A STOPPED seen before any RESUMED is ignored by the stopTime > 0
                      // guard. stopTime is reset after each STOPPED, so a RESUMED is counted at
                      // most once. Example: RESUMED 10:00:00.000 and STOPPED 10:05:30.900 give
                      // 330900 ms / 1000 = 330 s and one use.
                      for (AppUsageEvent timestampOne : events) {
                        if (timestampOne.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED) {
                          stopTime = timestampOne.getTimestamp();
                        } else if (timestampOne.getEventType() == AppUsageEvent.EventType.ACTIVITY_STOPPED && stopTime > 0) {
                          if (TimeUtils.isSameDay(stopTime, timestampOne.getTimestamp())) {
                            usedTimes++;
                            // Integer division truncates each session on its own, so sub-second
                            // remainders are lost per session rather than on the total.
                            usedSecond += (timestampOne.getTimestamp() - stopTime) / 1000;
                          }
                          stopTime = -1;
                        }
                      }
                      AppUsageStat appUsageStat = new AppUsageStat(pkgName, hourPeriod);
                      // usedSecond is narrowed to int here, so a group's total must stay below
                      // about 2.1 billion seconds.
                      appUsageStat.stat = new Stat((int) usedSecond, usedTimes);
                      return Pair2.of(Pair2.of(pkgName, hourPeriod), appUsageStat);
                    })
                    // 使用次数大于0才计入
                    .filter(x -> x.second().stat.usedCount > 0)
                    // 同一个app同一个小时段的再做下合并
                    .collect(Collectors.groupingBy(x -> x.getKey())).entrySet().stream()
            .map(e -> {
              // The instance Stat.add used here adds into its left operand and returns it, rather
              // than creating a new Stat.
              Stat appUsageStatPeriod = e.getValue().stream().map(a -> a.second().getStat()).reduce((a, b) -> a.add(b)).orElseGet(() -> new Stat(0,0));
              AppUsageStat appUsageStat = new AppUsageStat(e.getKey().first(), e.getKey().second());
              appUsageStat.setStat(appUsageStatPeriod);
              return Pair2.of(e.getKey(), appUsageStat);
            }).collect(Collectors.toMap(Pair2::getKey, Pair2::getValue, (a, b) -> a));
    LogUtil.info("{} appPeriodToStat size:{} top-100 appPeriodToStat:{}", traceId,
            appPeriodToStat.size(), StrUtils.subStr(GsonHolder.defaultGson.toJson(appPeriodToStat.entrySet().stream()
                            .limit(100).collect(Collectors.toList())),
                    1000));
    return appPeriodToStat;
  }

  /**
   * Regroups the per-(package, period) stats by period label. Any entries for the same package are
   * summed with the static Stat.add, which leaves the inputs unchanged, and each period's list is
   * ordered by usage seconds, largest first. Example: (a, 9_11) at 300 s and (b, 9_11) at 500 s
   * give 9_11 -> [b, a]. Ties follow the iteration order of the per-package grouping map, which is
   * not defined.
   */
  public static Map<String, List<AppUsageStat>> getRankedAppList(String traceId, Map<Pair2<String, String>, AppUsageStat> appPeriodToStat) {
    return appPeriodToStat.entrySet().stream().map(Map.Entry::getValue).collect(Collectors.groupingBy(AppUsageStat::getHourPeriod)).entrySet().stream()
            .map(e -> {
              String hourPeriod = e.getKey();
              List<AppUsageStat> usedApps = e.getValue();
              List<AppUsageStat> rankedAppList = usedApps.stream().collect(Collectors.groupingBy(AppUsageStat::getPkgName)).entrySet().stream()
                      .map(op -> {
                        String pkgName = op.getKey();
                        Stat appUsageStatPeriod = op.getValue().stream().map(AppUsageStat::getStat).reduce((a, b) -> Stat.add(a, b)).orElse(new Stat());
                        return new AppUsageStat(pkgName, hourPeriod, appUsageStatPeriod);
                      })
                      .sorted(Comparator.comparingInt(a -> -a.stat.usedSecond)).collect(Collectors.toList());
              return Pair2.of(hourPeriod, rankedAppList);
            }).collect(Collectors.toMap(Pair2::first, Pair2::second, (a, b) -> a));
  }

  /**
   * Maps an hour of day to one of ten uneven period labels named start_end, with the end
   * exclusive; e.g. 13 gives 11_14. Any value outside 0 to 21, including negatives and 24 or more,
   * falls to 22_24. getTopAppEachHourFiltered parses these labels back into hours, so any new
   * label must keep the two-integer form.
   */
  public static String getHourPeriod(int hour) {
    if (0 <= hour && hour < 2) {
      return "0_2";
    } else if (2 <= hour && hour < 5) {
      return "2_5";
    } else if (5 <= hour && hour < 7) {
      return "5_7";
    } else if (7 <= hour && hour < 9) {
      return "7_9";
    } else if (9 <= hour && hour < 11) {
      return "9_11";
    } else if (11 <= hour && hour < 14) {
      return "11_14";
    } else if (14 <= hour && hour < 17) {
      return "14_17";
    } else if (17 <= hour && hour < 20) {
      return "17_20";
    } else if (20 <= hour && hour < 22) {
      return "20_22";
    } else {
      return "22_24";
    }
  }

  /**
   * For each period, keeps the three packages with the most usage seconds among those in the
   * filter set; an empty Optional keeps all. That list is repeated once per hour the period
   * covers: 9_11 yields (9, list) and (10, list), and 11_14 yields 11, 12 and 13, all sharing the
   * same list object. A period whose filtered list is empty produces no entries, and so does a
   * label that does not parse as two integers.
   */
  private static List<Pair2<Integer, List<AppUsageStat>>> getTopAppEachHourFiltered(String traceId, Map<String, List<AppUsageStat>> rankedAppList, Optional<Set<String>> filterPkgName) {
    return rankedAppList.entrySet().stream()
            .flatMap(e -> {
              String period = e.getKey();
              List<InstalledAppRecommendCognition.AppUsageStat> fApps = e.getValue().stream().filter(v -> filterPkgName.map(f -> f.contains(v.pkgName)).orElse(true))
                      .sorted(Comparator.comparingInt(usage -> -usage.stat.getUsedSecond())).limit(3).collect(Collectors.toList());
              Stream.Builder<Pair2<Integer, List<InstalledAppRecommendCognition.AppUsageStat>>> builder = Stream.builder();
              String[] arr = period.split("_");
              if (arr.length == 2) {
                try {
                  int h = Integer.parseInt(arr[0]);
                  int e1 = Integer.parseInt(arr[1]);
                  for (int i = h; i < e1; i++) {
                    builder.add(Pair2.of(i, fApps));
                  }
                } catch (Exception exception) {
                  LogUtil.error("{} parse to int error, arrs:{}", traceId, arr);
                }
              }
              return builder.build();
            }).filter(p -> p != null && ListUtils.isNotEmpty(p.second())).collect(Collectors.toList());
  }

  /**
   * Builds one AppRec per (hour, apps) pair. The first, highest-usage app becomes pkgName and
   * every listed app goes into topApps, with display names from appMap and an empty string for
   * unknown packages. The debug field holds the raw stats list, and source tags the origin; both
   * callers in this file pass "stat".
   */
  public static List<AppRec> convertAppRecs(List<Pair2<Integer, List<AppUsageStat>>> topAppEachHourFiltered, String source, Map<String, String> appMap) {
    return topAppEachHourFiltered.stream().map(x -> {
              AppRec appRec = new AppRec();
              int hour = x.first();
              appRec.hour = hour;
              List<AppUsageStat> apps = x.second();
              // An empty list would leave pkgName and topApps null; getTopAppEachHourFiltered
              // already drops such pairs.
              if (apps.size() > 0) {
                AppUsageStat firstApp = apps.get(0);
                appRec.pkgName = firstApp.pkgName;
                appRec.appNameCn = appMap.getOrDefault(appRec.pkgName, "");
                appRec.topApps = new ArrayList<>();
                apps.forEach(a -> {
                  AppInfo appInfo = new AppInfo();
                  appInfo.pkgName = a.pkgName;
                  appInfo.appNameCn = appMap.getOrDefault(appInfo.pkgName, "");
                  appRec.topApps.add(appInfo);
                });
              }
              Debug debug = Debug.newLog();
              debug.add("stat_info", x.getValue());
              appRec.debug = debug.toString();
              appRec.source = source;
              return appRec;
            })
            .collect(Collectors.toList());
  }

  /**
   * Does nothing unless both candidate lists exist in the store, so a config carrying only one of
   * them never produces this label. Display names come from a merged map in which a package
   * present in both lists takes its game name. Game and moyu picks are made separately from the
   * same ranking, then written as one label under APP_REC_LABEL_NAME with a 90-day TTL and
   * reported through a tracking event.
   */
  private void learnGameAndMoyuAppLabel(String traceId, Debug debug, Map<String, List<AppUsageStat>> rankedAppList) {
    if (!this.localKvStore.exist(MOYU_APP_KEY) || !this.localKvStore.exist(GAME_APP_KEY)) {
      LogUtil.error("{} moyuAppKey or gameAppKey is not exists, return", traceId);
      return;
    }
    // 游戏和摸鱼app
    Map<String, String> moyuAppMap = getAppMap(traceId, this.localKvStore.get(MOYU_APP_KEY));
    Map<String, String> gameAppMap = getAppMap(traceId, this.localKvStore.get(GAME_APP_KEY));
    Map<String, String> allAppMap = new HashMap<>(moyuAppMap);
    allAppMap.putAll(gameAppMap);
    LogUtil.info("{} moyu app size:{} game app size:{}", traceId, moyuAppMap.size(), gameAppMap.size());
    debug.add("moyu_app_map_size", moyuAppMap.size());
    debug.add("game_app_map_size", gameAppMap.size());
    // 每个时段取top3
    List<Pair2<Integer, List<AppUsageStat>>> topMoyuApps = getTopAppEachHourFiltered(traceId, rankedAppList, Optional.of(moyuAppMap.keySet()));
    List<Pair2<Integer, List<AppUsageStat>>> topGameApps = getTopAppEachHourFiltered(traceId, rankedAppList, Optional.of(gameAppMap.keySet()));
    AppRecommendLabel label = new AppRecommendLabel();
    label.gameAppRecs = convertAppRecs(topGameApps, "stat", allAppMap);
    label.moyuAppRecs = convertAppRecs(topMoyuApps, "stat", allAppMap);
    label.setName(APP_REC_LABEL_NAME);
    label.setTtlSecond((int) TTL_SECOND);
    label.setUpdateTimestamp(System.currentTimeMillis());

    // This string is what AppLabelProvider.provide later parses with AppRecommendLabel.fromJson.
    String labelStr = label.toString();
    debug.add("label", labelStr);
    this.localKvStore.set(label.getName(), labelStr, label.getTtlSecond());
    LogUtil.info("{} set gameAndMoyuApp appLabel:{}", traceId, StrUtils.subStr(labelStr, 1000));
    OneTrackUtils.newTrackLog()
            .tip("939.3.0.1.23226")
            .event("execute")
            .add("business_type", InstalledAppRecommendCognition.class.getSimpleName())
            .add("task_type", "learn_game_moyu")
            .add("label_name", label.getName())
            .add("label_value", labelStr)
            .send();
  }

  /**
   * Does nothing, so any earlier navigation label stays, when the candidate list is missing, the
   * installed-app list is empty, or none of the candidates is installed. The ranking itself is
   * filtered by the candidate list rather than by installation; provide removes uninstalled apps
   * at read time.
   */
  private void learnNavigationAppLabel(String traceId, Debug debug, Map<String, List<AppUsageStat>> rankedAppList) {
    if (!this.localKvStore.exist(NAVIGATION_APP_KEY)) {
      LogUtil.error("{} {} is not exists, return", traceId, NAVIGATION_APP_KEY);
      return;
    }
    // 导航app
    Map<String, String> allAppMap = getAppMap(traceId, this.localKvStore.get(NAVIGATION_APP_KEY));
    Map<String, String> navigationAppMap = new HashMap<>(allAppMap);
    InstalledAppList appList = clientProxy.getInstalledAppList();
    if (appList == null || appList.getInstalledAppsCount() == 0) {
      LogUtil.info("{} appList is empty, return", traceId);
      return;
    }
    // After the intersection, pkgNames holds only installed candidates and is used just for the
    // emptiness check and the fallback pick.
    Set<String> pkgNames = appList.getInstalledAppsList().stream().map(InstalledApp::getPackageName).collect(Collectors.toSet());
    // 取交集
    pkgNames.retainAll(navigationAppMap.keySet());
    if (pkgNames.isEmpty()) {
      LogUtil.info("{} has not installed navigation apps, return", traceId);
      return;
    }
    LogUtil.info("{} {} app size:{}", traceId, NAVIGATION_APP_KEY, navigationAppMap.size());
    debug.add("navigation_map_size", navigationAppMap.size());
    // 每个时段取top3
    List<Pair2<Integer, List<AppUsageStat>>> topNavigationApps = getTopAppEachHourFiltered(traceId, rankedAppList, Optional.of(navigationAppMap.keySet()));
    List<AppRec> navigationRecs = convertAppRecs(topNavigationApps, "stat", allAppMap);
    // Fallback when no candidate has usage stats: one rec at hour 0 tagged "random", taking
    // whichever installed candidate the set iterator yields first, with topApps left null.
    if (navigationRecs.size() == 0) {
      // 没有统计结果时取一个已安装的导航app
      AppRec appRec = new AppRec();
      appRec.hour = 0;
      appRec.pkgName = pkgNames.iterator().next();
      appRec.appNameCn = allAppMap.get(appRec.pkgName);
      appRec.source = "random";
      navigationRecs.add(appRec);
    }
    AppRecommendLabel label = new AppRecommendLabel();
    label.navigationAppRecs = navigationRecs;
    label.setName(NAVIGATION_LABEL_NAME);
    label.setTtlSecond((int) TTL_SECOND);
    label.setUpdateTimestamp(System.currentTimeMillis());

    String labelStr = label.toString();
    debug.add("label", labelStr);
    this.localKvStore.set(label.getName(), labelStr, label.getTtlSecond());
    LogUtil.info("{} set navigation appLabel:{}", traceId, labelStr);
    OneTrackUtils.newTrackLog()
            .tip("939.3.0.1.23226")
            .event("execute")
            .add("business_type", InstalledAppRecommendCognition.class.getSimpleName())
            .add("task_type", "learn_navigation")
            .add("label_name", label.getName())
            .add("label_value", labelStr)
            .send();
  }

  /**
   * Parses newline-separated lines of "package" or "package,display name", trimming both parts;
   * e.g. "com.a, Foo\ncom.b" gives {com.a=Foo, com.b=}. Lines that split into more than two fields
   * are logged and skipped, a later duplicate package overwrites an earlier one, and null or empty
   * input gives an empty map.
   */
  public static Map<String, String> getAppMap(String traceId, String appCsv) {
    Map<String, String> res = new HashMap<>();
    if (!StringUtils.isNotEmpty(appCsv)) {
      return res;
    }
    Arrays.stream(appCsv.split("\n")).forEach(v -> {
      String[] arr = v.split(",");
      if (arr.length == 1) {
        res.put(arr[0].trim(), "");
      } else if (arr.length == 2) {
        res.put(arr[0].trim(), arr[1].trim());
      } else {
        LogUtil.error("{} line is invalid:{}, skip!", traceId, v);
      }
    });
    return res;
  }

  /**
   * Label payload read and written through the shared Gson instance. Each learn method fills only
   * its own lists, so any of the three may be null, and provide skips null lists.
   */
  @Keep
  public static class AppRecommendLabel extends LocalLabel {
    private List<AppRec> gameAppRecs;
    private List<AppRec> moyuAppRecs;
    private List<AppRec> navigationAppRecs;

    public AppRecommendLabel() {
    }

    public static AppRecommendLabel fromJson(String json) {
      return GsonHolder.defaultGson.fromJson(json, AppRecommendLabel.class);
    }

    public List<AppRec> getGameAppRecs() {
      return gameAppRecs;
    }

    public List<AppRec> getMoyuAppRecs() {
      return moyuAppRecs;
    }

    public List<AppRec> getNavigationAppRecs() {
      return navigationAppRecs;
    }

    public void setGameAppRecs(List<AppRec> gameAppRecs) {
      this.gameAppRecs = gameAppRecs;
    }

    public void setMoyuAppRecs(List<AppRec> moyuAppRecs) {
      this.moyuAppRecs = moyuAppRecs;
    }

    public void setNavigationAppRecs(List<AppRec> navigationAppRecs) {
      this.navigationAppRecs = navigationAppRecs;
    }
  }

  /**
   * One recommendation for a single hour of day: the leading package with its display name, the
   * ranked alternatives in topApps, a source tag and a debug text of the stats behind it.
   */
  @Keep
  public static class AppRec {
    private int hour;
    private String appNameCn;
    private String pkgName;
    private String source;
    private List<AppInfo> topApps;
    private String debug;

    public String getAppNameCn() {
      return appNameCn;
    }

    public String getDebug() {
      return debug;
    }

    public int getHour() {
      return hour;
    }

    public String getPkgName() {
      return pkgName;
    }

    public String getSource() {
      return source;
    }

    public List<AppInfo> getTopApps() {
      return topApps;
    }

    public void setAppNameCn(String appNameCn) {
      this.appNameCn = appNameCn;
    }

    public void setDebug(String debug) {
      this.debug = debug;
    }

    public void setHour(int hour) {
      this.hour = hour;
    }

    public void setPkgName(String pkgName) {
      this.pkgName = pkgName;
    }

    public void setSource(String source) {
      this.source = source;
    }

    public void setTopApps(List<AppInfo> topApps) {
      this.topApps = topApps;
    }
  }

  /**
   * Package and display name pair stored inside AppRec.topApps.
   */
  @Keep
  public static class AppInfo {
    private String pkgName;
    private String appNameCn;

    public String getAppNameCn() {
      return appNameCn;
    }

    public String getPkgName() {
      return pkgName;
    }

    public void setAppNameCn(String appNameCn) {
      this.appNameCn = appNameCn;
    }

    public void setPkgName(String pkgName) {
      this.pkgName = pkgName;
    }
  }

  /**
   * Usage totals for one package within one hour period; the two-argument constructor leaves stat
   * null until setStat is called.
   */
  @Keep
  public static class AppUsageStat {
    private String pkgName;
    private String hourPeriod;
    private Stat stat;

    public AppUsageStat(String pkgName, String hourPeriod) {
      this.pkgName = pkgName;
      this.hourPeriod = hourPeriod;
    }

    public AppUsageStat(String pkgName, String hourPeriod, Stat stat) {
      this.pkgName = pkgName;
      this.hourPeriod = hourPeriod;
      this.stat = stat;
    }

    public String getHourPeriod() {
      return hourPeriod;
    }

    public String getPkgName() {
      return pkgName;
    }

    public Stat getStat() {
      return stat;
    }

    public void setHourPeriod(String hourPeriod) {
      this.hourPeriod = hourPeriod;
    }

    public void setPkgName(String pkgName) {
      this.pkgName = pkgName;
    }

    public void setStat(Stat stat) {
      this.stat = stat;
    }
  }

  /**
   * Mutable counters combined through add; the learning path in this file fills only usedSecond
   * and usedCount.
   */
  public static class Stat {
    private int usedSecond;
    private int usedCount;
    private int beginUsedMinuteFromZero;
    private int usedCntInRecentNDays;

    public Stat() {
    }

    public Stat(int usedSecond, int usedCount) {
      this.usedSecond = usedSecond;
      this.usedCount = usedCount;
    }

    public Stat(int usedSecond, int usedCount, int beginUsedMinuteFromZero) {
      this.usedSecond = usedSecond;
      this.usedCount = usedCount;
      this.beginUsedMinuteFromZero = beginUsedMinuteFromZero;
    }

    /**
     * Adds in place and returns this, so chained calls accumulate into the receiver; use the
     * static add to keep both operands unchanged.
     */
    public Stat add(Stat other) {
      this.usedCount += other.usedCount;
      this.usedSecond += other.usedSecond;
      this.beginUsedMinuteFromZero += other.beginUsedMinuteFromZero;
      this.usedCntInRecentNDays += other.usedCntInRecentNDays;
      return this;
    }

    /**
     * Sums into a new Stat that starts at zero, leaving s1 and s2 untouched.
     */
    public static Stat add(Stat s1, Stat s2) {
      Stat res = new Stat();
      res.add(s1).add(s2);
      return res;
    }

    public Stat addBeginUsedMinuteFromZero(int v) {
      this.beginUsedMinuteFromZero += v;
      return this;
    }

    public Stat addUsedCount(int v) {
      this.usedCount += v;
      return this;
    }

    public Stat addUsedSecond(int v) {
      this.usedSecond += v;
      return this;
    }

    /**
     * Copies only usedSecond and usedCount; the other two counters start at 0 in the copy.
     */
    public Stat copy() {
      return new Stat(this.usedSecond, this.usedCount);
    }

    public int getBeginUsedMinuteFromZero() {
      return beginUsedMinuteFromZero;
    }

    public int getUsedCntInRecentNDays() {
      return usedCntInRecentNDays;
    }

    public int getUsedCount() {
      return usedCount;
    }

    public int getUsedSecond() {
      return usedSecond;
    }

    public void setBeginUsedMinuteFromZero(int beginUsedMinuteFromZero) {
      this.beginUsedMinuteFromZero = beginUsedMinuteFromZero;
    }

    public void setUsedCntInRecentNDays(int usedCntInRecentNDays) {
      this.usedCntInRecentNDays = usedCntInRecentNDays;
    }

    public void setUsedCount(int usedCount) {
      this.usedCount = usedCount;
    }

    public void setUsedSecond(int usedSecond) {
      this.usedSecond = usedSecond;
    }
  }

  /**
   * Serves stored labels at rule execution time, dropping recommendations for apps that are no
   * longer installed.
   */
  private class AppLabelProvider extends LabelProvider {
    /**
     * Returns a null literal when the label key is missing, the installed-app list is unavailable,
     * or the stored text fails to parse. Otherwise it returns the label re-serialized after
     * filtering.
     */
    @Override
    public Literal provide(String labelName, ExecutionContext traceContext) {
      Literal nullV = Literal.newBuilder().setNullValue(true).build();
      if (!localKvStore.exist(labelName)) {
        LogUtil.error("no key:{} exists, return", labelName);
        return nullV;
      }
      String labelStr = localKvStore.get(labelName);
      long begin = System.currentTimeMillis();
      InstalledAppList appList = clientProxy.getInstalledAppList();
      if (appList == null || appList.getInstalledAppsList() == null) {
        LogUtil.info("{} appList is empty, return", begin);
        return nullV;
      }
      Set<String> installedPkgName = appList.getInstalledAppsList().stream().map(InstalledApp::getPackageName).collect(Collectors.toSet());

      try {
        AppRecommendLabel label = AppRecommendLabel.fromJson(labelStr);
        // When filtering empties the moyu or game list, the count before filtering is recorded in
        // debug as moyu_raw_size or game_raw_size; navigation gets no such record.
        if (label.moyuAppRecs != null) {
          // 过滤掉没安装的app
          List<AppRec> filtered = filterApps(label.moyuAppRecs, installedPkgName);
          if (ListUtils.isEmpty(filtered)) {
            label.putDebug("moyu_raw_size", "" + label.moyuAppRecs.size());
          }
          label.moyuAppRecs = filtered;
        }
        if (label.gameAppRecs != null) {
          List<AppRec> filtered = filterApps(label.gameAppRecs, installedPkgName);
          if (ListUtils.isEmpty(filtered)) {
            label.putDebug("game_raw_size", "" + label.gameAppRecs.size());
          }
          label.gameAppRecs = filtered;
        }
        if (label.navigationAppRecs != null) {
          label.navigationAppRecs = filterApps(label.navigationAppRecs, installedPkgName);
        }
        return Literal.newBuilder().setStringValue(label.toString()).build();
      } catch (Exception e) {
        LogUtil.error("parse json:{} error", labelStr);
      }
      return nullV;
    }

    /**
     * Keeps a rec only when its leading package is installed and trims its topApps to installed
     * packages, changing the parsed objects in place. A stat-sourced rec's leading package is also
     * its first topApps entry, so a kept rec keeps at least that entry; fallback recs with null
     * topApps pass through unchanged.
     */
    private List<AppRec> filterApps(List<AppRec> appRecs, Set<String> installedPkgName) {
      return appRecs.stream().filter(v -> installedPkgName.contains(v.pkgName))
              .map(v -> {
                if (v.topApps != null) {
                  v.topApps = v.topApps.stream().filter(app-> installedPkgName.contains(app.pkgName)).collect(Collectors.toList());
                }
                return v;
              })
              .collect(Collectors.toList());
    }

    /**
     * Matches exactly the names returned by provideLabelNames.
     */
    @Override
    public boolean canProvide(String name) {
      return LABEL_NAME_SET.contains(name);
    }

    @Override
    public String getName() {
      return AppLabelProvider.class.getSimpleName();
    }
  }
}
