/*
 * Learns, for each day type and meal period, which takeout apps and mini apps a user opens and at
 * what minute of day, and stores the result as a local label. onEvent appends qualifying mini-app
 * events to a capped line file. setCognitionConfig stores the app list and rebuilds the static
 * ExpConfig that later steps read. slowLearn merges recent app resume events with that file and
 * reduces them to per-day StatKey statistics in getAppUsageStat. It then keeps the keys that pass
 * a usage threshold and writes up to two apps per day type and period pair. A line counter in the
 * key-value store ties the event writer to the trimming done while loading.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec;

import app.lunar.Pair2;
import tuple.Triple;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ExpInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SlowLearnConfig;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.InstalledAppRecommendCognition.Stat;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StrUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.common.collect.Lists;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import org.apache.commons.collections.MapUtils;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Cognitron with no typed result. slowLearn and getWaimaiType read the static expConfig, which
 * setCognitionConfig replaces, so a config change is seen by every instance.
 */
public class WaimaiAppRecCognition extends AbstractCognitron<Void> {
  /**
   * Sent as the task type with the debug and tracking logs at the end of slowLearn.
   */
  private static final String BUSINESS_NAME = "waimai_app_rec";
  /**
   * Both the key-value store key and the label name under which slowLearn saves the result.
   */
  public static final String WAIMAI_LABEL_NAME = "behavior_information.lifestyle.app_usage.waimai_app_offline";
  public static final Set<String> LABELS_NAMES = Sets.newHashSet(WAIMAI_LABEL_NAME);
  /**
   * Key-value store key holding the app list copied from the client SDK config; slowLearn parses
   * it with InstalledAppRecommendCognition.getAppMap and uses the keys as package names and the
   * values as display names.
   */
  public static final String WAI_MAI_APP_KEY = "waimai_app_list";
  /**
   * The main Meituan package counts only when the resumed class is MEITUAN_CLASS_NAME, and then
   * without being in the configured app list; see filterAppUsageEvent.
   */
  private static final String MEITUAN_PKG_NAME = "com.sankuai.meituan";
  private static final String MEITUAN_CLASS_NAME = "com.sankuai.waimai.business.page.homepage.TakeoutActivity";

  /**
   * Meal period of a usage, chosen by getWaimaiType from the minute of day and the app; usages
   * with NONE are dropped from the statistics.
   */
  public enum WaimaiType {
    WU_CAN,
    WAN_CAN,
    XIA_WU_CHA,
    NONE
  }

  /**
   * Experiment group value that makes getAppUsageStat keep the earliest minute per day instead of
   * summing minutes for an average.
   */
  private static final String GROUP_BOOK_TIME_MIN_AVG = "stats_min_avg";

  /**
   * Receives the filtered app usage history as protobuf JSON on each slowLearn run; this class
   * only writes it.
   */
  private static final String WAIMAI_APP_EVENT_FILE = "waimai_app_event_file.json";
  /**
   * Apps eligible for WU_CAN and WAN_CAN; an entry matches either a bare package name or package
   * name, '#', and mini-app title, the form built from recorded mini-app events.
   */
  public static final Set<String> WUCAN_WAN_CAN_APP = Sets.newHashSet(
      // pkg name
      "me.ele",
      "com.sankuai.meituan.takeoutnew",
      "com.sankuai.meituan",
      // pkg_name#app_title
      "com.tencent.mm#meituan_mini",
      "com.tencent.mm#ele_mini"
  );
  /**
   * Apps eligible for XIA_WU_CHA, in the same entry format; it holds every WUCAN_WAN_CAN_APP entry
   * plus two more packages and two more mini-app titles.
   */
  public static final Set<String> XIA_WU_CHA_APP = Sets.newHashSet(
      // pkg name
      "me.ele",
      "com.sankuai.meituan.takeoutnew",
      "com.sankuai.meituan",
      "com.starbucks.cn",
      "com.lucky.luckyclient",
      // pkg_name#app_title
      "com.tencent.mm#ele_mini",
      "com.tencent.mm#meituan_mini",
      "com.tencent.mm#luckin_mini",
      "com.tencent.mm#starbucks_mini"
      );

  /**
   * Keys decide which takeout mini-app events onEvent records; values are the display name
   * fallback in slowLearn when the app list has no name for the package.
   */
  public static final Map<String, String> MINI_APPS_TITLE_TO_NAMECN = new ImmutableMap.Builder<String, String>()
    .put("meituan_mini", "美团小程序")
    .put("ele_mini", "饿了么小程序")
    .put("luckin_mini", "瑞幸小程序")
      .put("starbucks_mini", "星巴克小程序")
      .build();

  /**
   * Experiment layer whose parameters setExpConfig reads from ExpInfo.
   */
  private static final String EXP_LAYER = "waimai_intention_recognition";
  /**
   * Shared static config, replaced as a whole in setExpConfig; until then the ExpConfig defaults
   * apply.
   */
  private static ExpConfig expConfig = new ExpConfig();
  // exp config ttl 1 week
  private static final long EXP_CONFIG_TTL_SECOND = 7 * 24 * 60 * 60;
  /**
   * Line file of recorded takeout mini-app events, appended by onEvent and rewritten by
   * loadMiniAppUsageInfo.
   */
  private static final String APP_EVENTS_FILE = "takeout_mini_app_usage.txt";
  /**
   * Counter in the store that tracks the line count of APP_EVENTS_FILE; onEvent increments it and
   * loadMiniAppUsageInfo resets it to the number of events it keeps.
   */
  private static final String LINES_KEY = "takeout_app_usage_lines";
  /**
   * onEvent stops appending once the counter exceeds this; loading keeps at most half of it, 1000
   * events, so appending resumes after each slowLearn.
   */
  private static final int APP_EVENTS_FILE_MAX_LINES = 2000;

  // local kv store ttl 90 days
  private static final long TTL_SECOND = 90 * 24 * 60 * 60;

  public WaimaiAppRecCognition() {
  }

  /**
   * Checks the three periods in the order WU_CAN, WAN_CAN, XIA_WU_CHA, each a half-open range
   * [start, end) of minutes after midnight from expConfig, and returns the first whose range holds
   * the minute and whose app set holds the package or package#title. With the defaults, minute 820
   * and me.ele fail WU_CAN (820 is not below 810) and WAN_CAN, then match XIA_WU_CHA.
   * com.starbucks.cn at minute 700 falls outside the only period whose set holds it, so the result
   * is NONE. Every period name must be in the map with two values.
   */
  public static WaimaiType getWaimaiType(int minuteOfDay, String pkgName, String appTitle) {
    Map<String, List<Integer>> waimaiTypeToDuration = expConfig.getWaimaiTypeToDuration();
    List<Integer> wuCanDuration = waimaiTypeToDuration.get(WaimaiType.WU_CAN.name());
    List<Integer> wanCanDuration = waimaiTypeToDuration.get(WaimaiType.WAN_CAN.name());
    List<Integer> xiaWuChaDuration = waimaiTypeToDuration.get(WaimaiType.XIA_WU_CHA.name());
    if (wuCanDuration.get(0) <= minuteOfDay &&  minuteOfDay < wuCanDuration.get(1)
        && (WUCAN_WAN_CAN_APP.contains(pkgName) || WUCAN_WAN_CAN_APP.contains(pkgName + "#" + appTitle))){
      return WaimaiType.WU_CAN;
    }
    if (wanCanDuration.get(0) <= minuteOfDay && minuteOfDay < wanCanDuration.get(1)
        && (WUCAN_WAN_CAN_APP.contains(pkgName) || WUCAN_WAN_CAN_APP.contains(pkgName + "#" + appTitle))) {
      return WaimaiType.WAN_CAN;
    }
    if (xiaWuChaDuration.get(0) <= minuteOfDay &&  minuteOfDay < xiaWuChaDuration.get(1)
        && (XIA_WU_CHA_APP.contains(pkgName) || XIA_WU_CHA_APP.contains(pkgName + "#" + appTitle))) {
      return WaimaiType.XIA_WU_CHA;
    }
    return WaimaiType.NONE;
  }

  public enum WorkDayType {
    WORK_DAY,
    NONE_WORK_DAY,
    NONE
  }

  /**
   * Takes Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday 7, so 2 through 6 are Monday to
   * Friday; any other value is NONE_WORK_DAY, and NONE is never returned here.
   */
  public static WorkDayType getWorkDayType(int dayOfWeek) {
    if (dayOfWeek >= 2 && dayOfWeek <= 6) {
      return WorkDayType.WORK_DAY;
    } else {
      return WorkDayType.NONE_WORK_DAY;
    }
  }

  /**
   * Experiment parameters with their defaults; Lombok generates the accessors, and toString
   * serialises every field to JSON for the label debug entry and the takeout_exp_config store key.
   */
  @Getter
  @Setter
  public static class ExpConfig {
    private String expId = "default";
    private String group = "default";

    /**
     * Minimum merged usage count a work-day key needs to be kept in slowLearn.
     */
    private int workDayThreshold = 3;
    // only display apps which used count by user >= noneWorkDayThreshold in one checking period.
    private int noneWorkDayThreshold = 2;

    private int n = 1;

    /**
     * Length in days of the look-back window in slowLearn and of the day offsets used for the
     * recent-day sets.
     */
    private int histDays = 14;

    private int defaultDuration = 30;

    private int displayBefore = 20;
    private int displayAfter = 20;
    private int extraDisplayBefore = 60;
    private int extraDisplayAfter = 30;

    // settings for used in recent days check periods.
    private int recentDaysWorkDay = 3;
    private int recentDaysNoneWorkDay = 2;
    private int recentUCThresholdWorkDay = 1;
    private int recentUCThresholdNoneWorkDay = 1;

    /**
     * Default periods in minutes after midnight: 630 to 810 is 10:30 to 13:30, 810 to 960 is 13:30
     * to 16:00, and 960 to 1200 is 16:00 to 20:00. Each end is the next start, and getWaimaiType
     * excludes ends.
     */
    private Map<String, List<Integer>> waimaiTypeToDuration = new ImmutableMap.Builder<String, List<Integer>>()
        .put(WaimaiType.WU_CAN.name(), Lists.newArrayList(630, 810))
        .put(WaimaiType.WAN_CAN.name(), Lists.newArrayList(960, 1200))
        .put(WaimaiType.XIA_WU_CHA.name(), Lists.newArrayList(810, 960))
        .build();

    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /**
   * One app opening in a form shared by both sources: resume events carry an empty title and
   * mini-app events carry their title.
   */
  public static class AppUsageInfo {
    private String packageName;
    private String appTitle;
    private String className;
    private long timestamp;

    public String getPackageName() {
      return packageName;
    }

    public void setPackageName(String packageName) {
      this.packageName = packageName;
    }

    public String getAppTitle() {
      return appTitle;
    }

    public void setAppTitle(String appTitle) {
      this.appTitle = appTitle;
    }

    public String getClassName() {
      return className;
    }

    public void setClassName(String className) {
      this.className = className;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
    }
  }

  /**
   * Label payload saved by slowLearn, one WaimaiAppRec per day type and period pair; fromJson
   * reads it back with the same Gson instance.
   */
  public static class WaimaiAppRecommendLabel extends LocalLabel {
    private List<WaimaiAppRec> waimaiAppRecList;

    public List<WaimaiAppRec> getWaimaiAppRecList() {
      return waimaiAppRecList;
    }

    public void setWaimaiAppRecList(List<WaimaiAppRec> waimaiAppRecList) {
      this.waimaiAppRecList = waimaiAppRecList;
    }


    public static WaimaiAppRecommendLabel fromJson(String s) {
      return GsonHolder.defaultGson.fromJson(s, WaimaiAppRecommendLabel.class);
    }
  }


  /**
   * Recommendation for one day type and period: up to two apps, the configured recentN, and
   * usedCntInRecentNDays summed over all kept apps of the pair, not just the top two.
   */
  @Getter
  @Setter
  public static class WaimaiAppRec {
    private WorkDayType workDayType;
    private Map<String, String> debug;
    private List<AppInfo> topApps;
    private int recentN;
    private int usedCntInRecentNDays;
    private WaimaiType waimaiType;
  }

  public enum RecType {
    STAT,
    RANDOM,
    NONE;
  }

  /**
   * bookHour and bookMinute are the learned usage minute laid onto today's date.
   */
  @Getter
  @Setter
  public static class AppInfo {
    private int bookHour;
    private int bookMinute;
    private String pkgName;
    private String appTitle;
    private String appNameCn;
    private RecType recType;
  }

  /**
   * Grouping key for statistics; equality covers all four fields, so the same package with
   * different mini-app titles, or on different day types, counts separately. getAppUsageStat sets
   * workDayType only after the first grouping, which keeps days apart through its Triple instead.
   */
  public static class StatKey {
    public WorkDayType workDayType;
    public WaimaiType waimaiType;
    public String pkgName;
    public String appTitle;

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      StatKey statKey = (StatKey) o;
      return workDayType == statKey.workDayType && waimaiType == statKey.waimaiType && Objects.equals(pkgName, statKey.pkgName)
          && Objects.equals(appTitle, statKey.appTitle);
    }

    @Override
    public int hashCode() {
      return Objects.hash(workDayType, waimaiType, pkgName, appTitle);
    }

    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /**
   * Calls FileUtils.init with the proxy before any of this class's file reads and writes.
   */
  @Override
  public void init(final String trace, ClientProxy proxy, LocalKvStore localKvStore) {
    super.init(trace, proxy, localKvStore);
    FileUtils.init(proxy);
    LogUtil.info("init WaimaiAppRecCognition success");
  }

  /**
   * Records takeout mini-app events only. While the counter is at most 2000, an APP_EVENT whose
   * business type is TAKEOUT and whose title is a key of MINI_APPS_TITLE_TO_NAMECN is appended as
   * one line. Other event cases and a null message are ignored, and the result is always null.
   */
  @Override
  public EventMessage onEvent(String trace, EventMessage eventMessage) {
    String linesStr = localKvStore.get(LINES_KEY);
    // A missing counter counts as zero lines; a non-numeric value makes parseInt throw.
    int lines = StringUtils.isNotEmpty(linesStr) ? Integer.parseInt(linesStr) : 0;
    LogUtil.info("{} start WaimaiAppRecCognition onEvent process, saved mini app events size: {}!",
        trace, lines);
    // At exactly 2000 one more append is allowed, so the file can reach 2001 lines before writing
    // stops.
    if (eventMessage != null && lines <= APP_EVENTS_FILE_MAX_LINES) {
      switch (eventMessage.getEventCase()) {
        case APP_EVENT:
          AppEvent rawAppEvent = eventMessage.getAppEvent();
          if (rawAppEvent.getBusinessType() == AppEvent.BusinessType.TAKEOUT && MINI_APPS_TITLE_TO_NAMECN.keySet().contains(rawAppEvent.getAppTitle())) {
            // The Wi-Fi list is cleared before saving, so stored lines hold no Wi-Fi data.
            AppEvent appEvent = rawAppEvent.toBuilder().clearWifiList().build();
            List<EventMessage> messages = Lists.newArrayList(eventMessage.toBuilder().setAppEvent(appEvent).build());
            EventUtils.appendEventsToFile(trace, APP_EVENTS_FILE, messages);
            // The counter is raised only after the append and takes the one-week TTL, which each
            // new append refreshes.
            localKvStore.set(LINES_KEY, "" + (lines + 1), EXP_CONFIG_TTL_SECOND);
            LogUtil.info("{} saved mini app event package name: {}, title: {}", trace, appEvent.getPackageName(), appEvent.getAppTitle());
          }
          break;
      }
    }
    return null;
  }

  /**
   * Keeps events whose timestamps lie in [startTime, endTime], both ends included. The main
   * Meituan package passes only for its takeout activity class, and then without needing to be in
   * filterPkgNames; every other package must be in filterPkgNames.
   */
  private static List<AppUsageEvent> filterAppUsageEvent(String trace, List<AppUsageEvent> appsList, long startTime, long endTime, Set<String> filterPkgNames) {
    List<AppUsageEvent> ret = appsList.stream()
        .filter(a -> a.getTimestamp() >= startTime && a.getTimestamp() <= endTime)
        .filter(a -> StringUtils.equals(a.getPackageName(), MEITUAN_PKG_NAME) ? StringUtils.equals(a.getClassName(), MEITUAN_CLASS_NAME) : filterPkgNames.contains(a.getPackageName()))
        .collect(Collectors.toList());
    LogUtil.info("{} input appUsage size:{} filterAppUsageHistory size:{}", trace, appsList.size(), ret.size());
    return ret;
  }

  /**
   * Turns openings into statistics per StatKey in three passes. First it groups by key plus day of
   * year and day of week, then reduces each day group to one Stat, then merges the day Stats of
   * each key with Stat.add. Openings whose period is NONE are dropped after the first pass.
   */
  private static Map<StatKey, InstalledAppRecommendCognition.Stat> getAppUsageStat(String trace, List<AppUsageInfo> appsList) {
    // For each day type, the days of year of the first recentN dates of that type among offsets 1
    // to histDays from now; with the defaults, 3 weekdays and 2 weekend days.
    Map<WorkDayType, Set<Integer>> dayTypeToRecentDaysSet = IntStream.rangeClosed(1, expConfig.getHistDays()).mapToObj(offset -> {
      Calendar calendar = DateUtils.getByOffset(System.currentTimeMillis(), -offset);
      return Pair2.of(calendar.get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.DAY_OF_WEEK));
    }).map(dayDayPair -> {
      int dayOfWeek = dayDayPair.second();
      WorkDayType workDayType = getWorkDayType(dayOfWeek);
      return Pair2.of(workDayType, dayDayPair.first());
    }).collect(Collectors.groupingBy(Pair2::first)).entrySet().stream().map(entry -> {
      WorkDayType workDayType = entry.getKey();
      int recentN = workDayType == WorkDayType.WORK_DAY ? expConfig.getRecentDaysWorkDay() : expConfig.getRecentDaysNoneWorkDay();
      // Days keep the offset order (most recent first) from the grouping, so the limit keeps the
      // most recent days.
      Set<Integer> recentNDaySet = entry.getValue().stream().map(tuple -> tuple.second()).limit(recentN).collect(Collectors.toSet());
      return Pair2.of(workDayType, recentNDaySet);
    }).collect(Collectors.toMap(Pair2::first, Pair2::second));
    LogUtil.info("{} dayType to recent days set is: {}", trace, GsonHolder.defaultGson.toJson(dayTypeToRecentDaysSet));

    // The Triple keeps each calendar day apart; workDayType stays NONE here and is set from
    // dayOfWeek once the day group exists.
    Map<StatKey, InstalledAppRecommendCognition.Stat> statMap = appsList.stream().collect(Collectors.groupingBy(a -> {
      StatKey key = new StatKey();
      Calendar c = DateUtils.getCalendar(a.getTimestamp());
      int hour = c.get(Calendar.HOUR_OF_DAY);
      int minute = c.get(Calendar.MINUTE);
      int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
      int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
      WaimaiType waimaiType = getWaimaiType(hour * 60 + minute, a.getPackageName(), a.getAppTitle());
      key.pkgName = a.getPackageName();
      key.waimaiType = waimaiType;
      key.workDayType = WorkDayType.NONE;
      key.appTitle = a.getAppTitle();
      return Triple.of(key, dayOfYear, dayOfWeek);
    })).entrySet().stream().filter(e -> e.getKey().first().waimaiType != WaimaiType.NONE).map(e -> {
      StatKey key = e.getKey().first();
      int dayOfWeek = e.getKey().third();
      int dayOfYear = e.getKey().second();
      WorkDayType dayType = getWorkDayType(dayOfWeek);
      key.workDayType = dayType;
      List<AppUsageInfo> vals = e.getValue();

      // count usages & sum (or min) begin minute from zero for each day.
      int appUsedCount = 0;
      // Starts at -1 so the minimum branch can spot the first value: -1 is not above zero, so the
      // first minute is taken as is. For openings at 11:00 and 12:00 under stats_min_avg, 660 is
      // taken first, then min(660, 720) keeps 660.
      int appSumMinFromZero = -1;
      int appUsed = 0;
      for (AppUsageInfo v : vals.stream().sorted(Comparator.comparingLong(a -> a.getTimestamp())).collect(Collectors.toList())) {
        long m0 = v.getTimestamp();
        // Timestamps of zero or below are neither counted nor summed.
        if (m0 > 0) {
          appUsedCount++;
          long timeDiffMillis = v.getTimestamp() - m0;
          Calendar m0c = DateUtils.getZeroDate(m0);
          // Group stats_min_avg keeps the earliest minute of day seen on this day; any other group
          // adds the minutes up, and that sum is divided by the usage count below.
          if (StringUtils.equals(expConfig.getGroup(), GROUP_BOOK_TIME_MIN_AVG)) {
            appSumMinFromZero = appSumMinFromZero > 0 ? (int) Math.min(appSumMinFromZero, (m0 - m0c.getTimeInMillis()) / 1000 / 60) : (int) ((m0 - m0c.getTimeInMillis()) / 1000 / 60);
          } else {
            // use avg
            appSumMinFromZero += (int) ((m0 - m0c.getTimeInMillis()) / 1000 / 60);
          }
          appUsed = 1;
        }
      }

      // In averaging groups the day's sum is divided by its count; under stats_min_avg the
      // earliest minute is kept unchanged.
      int appAvgMinFromZero = appUsedCount > 0 && !StringUtils.equals(expConfig.getGroup(), GROUP_BOOK_TIME_MIN_AVG) ? appSumMinFromZero / appUsedCount : appSumMinFromZero;
      Stat stat = new Stat(appUsedCount, appUsed, appAvgMinFromZero);

      // The day gets a recent-use count of one only when its day of year is in the recent set for
      // its own day type.
      if (dayTypeToRecentDaysSet.getOrDefault(key.workDayType, Collections.emptySet()).contains(dayOfYear)) {
        stat.setUsedCntInRecentNDays(1);
      }

      // Days with no counted use or a negative minute are dropped next, before a second grouping,
      // now including workDayType, merges each key's days.
      return Pair2.of(key, stat);
    }).filter(p -> p.second().getUsedCount() > 0 && p.second().getBeginUsedMinuteFromZero() >= 0).collect(Collectors.groupingBy(p -> p.getKey()))
        .entrySet().stream().map(e -> {
          // Merges all day Stats of the key; the empty fallback is not reached, since each group
          // holds at least one element.
          Stat aggStart = e.getValue().stream().map(v -> v.second()).reduce((a, b) -> a.add(b)).orElseGet(() -> new Stat(0, 0, 0));
          // The merged minute is divided by the merged usage count only when both are positive, so
          // a zero minute stays zero.
          if (aggStart.getUsedCount() > 0 && aggStart.getBeginUsedMinuteFromZero() > 0) {
            aggStart.setBeginUsedMinuteFromZero(aggStart.getBeginUsedMinuteFromZero() / aggStart.getUsedCount());
          }
          return Pair2.of(e.getKey(), aggStart);
        }).collect(Collectors.toMap(p -> p.getKey(), p -> p.getValue(), (a, b) -> a));

    LogUtil.info("{} statMap size:{} top-100 statMap:{}", trace, statMap.size(), StrUtils.subStr(GsonHolder.defaultGson.toJson(statMap.entrySet().stream().limit(200).collect(Collectors.toList())), 2000));
    return statMap;
  }

  /**
   * Reads each period value as start-end in minutes, so "630-810" gives [630, 810]; absent or
   * empty values are skipped, and a value without a dash makes the index 1 access throw.
   */
  private Map<String, List<Integer>> parseWaimaiTypeToDuration(Map<String, String> map) {
    Map<String, List<Integer>> waimaiTypeToDuration = new HashMap<>();
    Arrays.asList(WaimaiType.WU_CAN.name(), WaimaiType.WAN_CAN.name(), WaimaiType.XIA_WU_CHA.name()).forEach(t -> {
          String value = map.get(t);
            if (StringUtils.isNotEmpty(value)) {
              int start = Integer.parseInt(value.split("-")[0]);
              int end = Integer.parseInt(value.split("-")[1]);
              waimaiTypeToDuration.put(t, Lists.newArrayList(start, end));
            }
        });
    return waimaiTypeToDuration;
  }

  /**
   * Rebuilds expConfig from the layer's params when ExpInfo carries a non-empty map for EXP_LAYER,
   * otherwise resets it to defaults.
   */
  private void setExpConfig(String trace, ExpInfo expInfo) {
    if (expInfo != null && MapUtils.isNotEmpty(expInfo.getLayerToParams())
        && expInfo.getLayerToParams().containsKey(EXP_LAYER) && MapUtils.isNotEmpty(expInfo.getLayerToParams().get(EXP_LAYER))) {
      Map<String, String> expParams = expInfo.getLayerToParams().get(EXP_LAYER);
      String expId = expParams.get("expId");
      String group = expParams.get("group");
      expConfig = new ExpConfig();
      expConfig.setGroup(group);

      // Thresholds, histDays and defaultDuration fall back to the ExpConfig defaults when absent.
      int workDayThreshold = Integer.parseInt(expParams.getOrDefault("workDayThreshold", "3"));
      int noneWorkDayThreshold = Integer.parseInt(expParams.getOrDefault("noneWorkDayThreshold", "2"));
      expConfig.setWorkDayThreshold(workDayThreshold);
      expConfig.setNoneWorkDayThreshold(noneWorkDayThreshold);

      int histDays = Integer.parseInt(expParams.getOrDefault("histDays", "14"));
      expConfig.setHistDays(histDays);
      expConfig.setExpId(expId);

      int defaultDuration = Integer.parseInt(expParams.getOrDefault("defaultDuration", "30"));
      expConfig.setDefaultDuration(defaultDuration);
      // These eight values have no fallback: each key must be present and numeric, since
      // Integer.parseInt throws NumberFormatException on null or non-numeric text. That exception
      // leaves setCognitionConfig before the config JSON is stored.
      expConfig.setDisplayBefore(Integer.parseInt(expParams.get("displayBefore")));
      expConfig.setDisplayAfter(Integer.parseInt(expParams.get("displayAfter")));
      expConfig.setExtraDisplayBefore(Integer.parseInt(expParams.get("extraDisplayBefore")));
      expConfig.setExtraDisplayAfter(Integer.parseInt(expParams.get("extraDisplayAfter")));
      expConfig.setRecentDaysWorkDay(Integer.parseInt(expParams.get("recentDaysWorkDay")));
      expConfig.setRecentDaysNoneWorkDay(Integer.parseInt(expParams.get("recentDaysNoneWorkDay")));
      expConfig.setRecentUCThresholdWorkDay(Integer.parseInt(expParams.get("recentUCThresholdWorkDay")));
      expConfig.setRecentUCThresholdNoneWorkDay(Integer.parseInt(expParams.get("recentUCThresholdNoneWorkDay")));

      Map<String, List<Integer>> waimaiTypeToDuration = parseWaimaiTypeToDuration(expParams);
      // An empty parse keeps the default periods; a partial one replaces the whole default map.
      if (MapUtils.isNotEmpty(waimaiTypeToDuration)) {
        expConfig.setWaimaiTypeToDuration(waimaiTypeToDuration);
      }

      if (StringUtils.contains(group, "normal_distribution")) {
        int nDays = Integer.parseInt(expParams.getOrDefault("n", "1"));
        expConfig.setN(nDays);
      }
    } else {
      LogUtil.info("{} exp info is empty, set exp config to default!", trace);
      expConfig = new ExpConfig();
    }
  }

  /**
   * Copies the app list key from the client SDK config into the store with the 90-day TTL. It then
   * rebuilds expConfig and saves its JSON under takeout_exp_config with the one-week TTL. A null
   * config stops after the parent call and leaves expConfig as it was.
   */
  @Override
  public void setCognitionConfig(String trace, SlowLearnConfig cognitionConfig) {
    super.setCognitionConfig(trace, cognitionConfig);
    if (cognitionConfig == null) {
      LogUtil.error("cognitionConfig is null, no need to set!");
      return;
    }
    LogUtil.debugEncryptStr(new int[]{1}, "{} setCognitionConfig, clientSdkConfig: {}", trace, StrUtils.subStr(GsonHolder.defaultGson.toJson(cognitionConfig.getClientSdkConfig()), 500));
    Map<String, String> clientSdkConfig = cognitionConfig.getClientSdkConfig();
    // For each key in this one-key array, a key present in the config overwrites the stored value
    // and an absent key leaves it untouched.
    Arrays.stream(new String[]{WAI_MAI_APP_KEY}).forEach(k -> {
      if (clientSdkConfig.containsKey(k)) {
        LogUtil.info("{} set config key:{}", trace, k);
        localKvStore.set(k, clientSdkConfig.get(k), TTL_SECOND);
      } else {
        LogUtil.info("{} config does not contains key:{}, skip!", trace, k);
      }
    });
    setExpConfig(trace, cognitionConfig.getExpInfo());
    localKvStore.set("takeout_exp_config", GsonHolder.defaultGson.toJson(expConfig), EXP_CONFIG_TTL_SECOND);
    LogUtil.info("{} set exp config to: {}", trace, expConfig);
  }

  /**
   * Reads APP_EVENTS_FILE, waiting at most 1000 ms, keeps events in [start, end] newest first and
   * converts them to AppUsageInfo with titles kept. It then rewrites the file with those events
   * and sets the counter to their number, so events outside the window leave the file too. Any
   * exception, including the timeout, is logged and yields an empty Optional.
   */
  private Optional<List<AppUsageInfo>> loadMiniAppUsageInfo(String trace, long start, long end) {
    Optional<List<AppUsageInfo>> miniAppEventsRet = Optional.empty();
    try {
      Optional<List<EventMessage>> minAppMessageListOpt =
          EventUtils.readEventsByLine(trace, APP_EVENTS_FILE).get(1000L, TimeUnit.MILLISECONDS)
              .map(l -> {
                return l.stream().filter(m -> m.getTimestamp() >= start && m.getTimestamp() <= end)
                    .sorted(Comparator.comparing(EventMessage::getTimestamp).reversed())
                    .collect(Collectors.toList());
              });
      if (minAppMessageListOpt.isPresent()) {
        List<EventMessage> minAppMessageList = minAppMessageListOpt.get();
        LogUtil.info("{} read mini app message list size: {}", trace, minAppMessageList.size());
        List<AppUsageInfo> miniAppEvents = minAppMessageList.stream().map(m -> {
              AppEvent appEvent = m.getAppEvent();
              AppUsageInfo aui = new AppUsageInfo();
              aui.setPackageName(appEvent.getPackageName());
              aui.setClassName(appEvent.getActivityName());
              aui.setTimestamp(m.getTimestamp());
              aui.setAppTitle(appEvent.getAppTitle());
              return aui;
            })
            .collect(Collectors.toList());
        LogUtil.info("{} mini app usage info size: {}",  trace, miniAppEvents.size());
        // Sorted newest first above, so the limit keeps the most recent 1000.
        List<EventMessage> aliveEvents =
            minAppMessageList.stream().limit(APP_EVENTS_FILE_MAX_LINES / 2).collect(Collectors.toList());
        EventUtils.saveAllEventsByLine(trace, APP_EVENTS_FILE, aliveEvents, APP_EVENTS_FILE_MAX_LINES);
        localKvStore.set(LINES_KEY, "" + aliveEvents.size(), EXP_CONFIG_TTL_SECOND);

        miniAppEventsRet = Optional.of(miniAppEvents);
      } else {
        LogUtil.info("{} read mini app message list empty!", trace);
      }
    } catch (Exception e) {
      LogUtil.error("{} read {} failed!", trace, APP_EVENTS_FILE);
    }
    return miniAppEventsRet;
  }

  /**
   * Rebuilds the label from scratch. It filters recent openings of installed takeout apps, adds
   * the recorded mini-app events and computes statistics. It then keeps keys above the day-type
   * threshold and stores up to two apps per day type and period.
   */
  @Override
  public void slowLearn(String trace, NativeRequestParam param) {
    Debug debug = Debug.newLog();
    AppUsageHistory history = InstalledAppRecommendCognition.readAppHistory(trace, "takeout_app_usage_logs.txt");

    List<AppUsageEvent> appsList = history.getAppsList();
    // An empty history only logs; recorded mini-app events can still produce a label.
    if (appsList.size() == 0) {
      LogUtil.info("{} no app usage history to learn!", trace);
    }

    // get user installed app list for filter
    Set<String> installedApps =
        clientProxy.getInstalledAppList().getInstalledAppsList().stream().map(InstalledApp::getPackageName).collect(Collectors.toSet());
    LogUtil.info("{} user installed app set size: {}", trace, installedApps.size());

    String waimaiAppListStr = localKvStore.get(WAI_MAI_APP_KEY);
    Map<String, String> appList = InstalledAppRecommendCognition.getAppMap(trace, waimaiAppListStr);
    Set<String> filterPkgNames = appList.keySet();
    LogUtil.info("{} filterPkgNames:{}", trace, filterPkgNames);

    // Only configured packages that are installed remain; the Meituan takeout activity rule in
    // filterAppUsageEvent does not depend on this set.
    filterPkgNames = filterPkgNames.stream().filter(p -> installedApps.contains(p)).collect(Collectors.toSet());
    LogUtil.info("{} after filter user installed app set, filterPkgNames: {}", trace, filterPkgNames);

    // check days
    long checkDays = expConfig.getHistDays();
    long nowTimestamp = System.currentTimeMillis();
    // checkDays is a long, so the millisecond product is computed in long; 14 days is
    // 1,209,600,000 ms.
    long startTimestamp = nowTimestamp - checkDays * 24 * 3600 * 1000; // now - histDays days
    List<AppUsageEvent> filteredAppUsageEvents = filterAppUsageEvent(trace, appsList, startTimestamp, nowTimestamp, filterPkgNames);
    LogUtil.info("{} filteredAppUsageEvents size:{}, hist days: {}", trace, filteredAppUsageEvents.size(), expConfig.getHistDays());
    debug.add("filteredAppUsageEvents", filteredAppUsageEvents.size());

    AppUsageHistory filteredAppUsageHistory =
        AppUsageHistory.newBuilder().addAllApps(filteredAppUsageEvents).build();
    String filteredAppUsageHistoryStr = "";
    try {
      // If printing fails, the string stays empty and an empty file is written.
      filteredAppUsageHistoryStr = ProtoUtils.getJsonFormatPrinter().print(filteredAppUsageHistory);
    } catch (Exception e) {
      LogUtil.error("{} parse filteredAppUsageHistory error", trace);
    }
    FileUtils.safeWrite(trace, WAIMAI_APP_EVENT_FILE, filteredAppUsageHistoryStr);

    // app usage.
    List<AppUsageInfo> appUsageInfos = filteredAppUsageEvents.stream()
        .filter(a -> a.getEventType().equals(AppUsageEvent.EventType.ACTIVITY_RESUMED))
        .map(a -> {
          AppUsageInfo aui = new AppUsageInfo();
          aui.setPackageName(a.getPackageName());
          aui.setClassName(a.getClassName());
          aui.setTimestamp(a.getTimestamp());
          // An empty title makes the package#title lookup end in '#', so resume events match only
          // bare package entries.
          aui.setAppTitle("");
          return aui;
        })
        .collect(Collectors.toList());

    Optional<List<AppUsageInfo>> miniAppUsageInfoOpt = loadMiniAppUsageInfo(trace, startTimestamp,
        nowTimestamp);
    if (miniAppUsageInfoOpt.isPresent()) {
      List<AppUsageInfo> miniAppUsageInfos = miniAppUsageInfoOpt.get();
      LogUtil.info("{} miniAppUsageInfos size: {}", trace, miniAppUsageInfos.size());
      // Mini-app events follow resume events here; each day group is sorted by timestamp later,
      // and the minute sum and minimum do not depend on order.
      appUsageInfos.addAll(miniAppUsageInfos);
    }
    LogUtil.info("{} merged appUsageInfos size: {}.", trace, appUsageInfos.size());
    if (appUsageInfos.size() == 0) {
      LogUtil.info("{} no app & mini app usage merged history to learn, return!", trace);
      return;
    }

    Map<StatKey, Stat> statMap = getAppUsageStat(trace, appUsageInfos);
    String statMapStr = GsonHolder.defaultGson.toJson(statMap);
    LogUtil.info("{} appUsageStat size:{} appUsageStatStr:{}", trace, statMap.size(), statMapStr);
    debug.add("appUsageStat", statMapStr);

    // filter user used app daily before.
    Map<Pair2<WorkDayType, WaimaiType>, List<Triple<String, String, Stat>>> filterOldStatKeyMap = statMap.entrySet().stream().filter(e -> {
      if (e.getKey().workDayType == WorkDayType.WORK_DAY) {
        return e.getValue().getUsedCount() >= expConfig.getWorkDayThreshold();
      }
      return e.getValue().getUsedCount() >= expConfig.getNoneWorkDayThreshold();
    }).collect(Collectors.groupingBy(e -> Pair2.of(e.getKey().workDayType, e.getKey().waimaiType))).
        entrySet().stream().map(e -> Pair2.of(e.getKey(), e.getValue().stream().sorted(Comparator.comparingInt(k -> -k.getValue().getUsedSecond())).limit(appList.size())
            .map(p -> Triple.of(p.getKey().pkgName, p.getKey().appTitle, p.getValue())).collect(Collectors.toList())))
        .collect(Collectors.toMap(p -> p.first(), p -> p.second(), (a, b) -> a));

    String filterOldStatKeyMapStr = GsonHolder.defaultGson.toJson(filterOldStatKeyMap);
    LogUtil.info("{} keyToPkgStatList size:{} keyToPkgStatListStr:{}", trace, filterOldStatKeyMap.size(), filterOldStatKeyMapStr);
    debug.add("keyToPkgStatList", filterOldStatKeyMapStr);

    List<WaimaiAppRec> waimaiAppRecList = filterOldStatKeyMap.entrySet().stream().map(e -> {
      WaimaiAppRec app = new WaimaiAppRec();
      app.setDebug(new LinkedHashMap<>());
      WorkDayType workDayType = e.getKey().first();
      WaimaiType waimaiType = e.getKey().second();
      app.setWaimaiType(waimaiType);
      app.setWorkDayType(workDayType);
      // only keep apps matching the waimai type.
      List<Triple<String, String, Stat>> appList0 = e.getValue();
      // Drops entries not in the period's app set, the same check getWaimaiType made when the key
      // was built.
      appList0 = appList0.stream().filter(a -> {
        String pkgName0 = a.first();
        String appTitle0 = a.second();
        if (waimaiType == WaimaiType.WU_CAN || waimaiType == WaimaiType.WAN_CAN) {
          return WUCAN_WAN_CAN_APP.contains(pkgName0)
              || WUCAN_WAN_CAN_APP.contains(pkgName0 + "#" + appTitle0);
        } else if (waimaiType == WaimaiType.XIA_WU_CHA) {
          return XIA_WU_CHA_APP.contains(pkgName0)
              || XIA_WU_CHA_APP.contains(pkgName0 + "#" + appTitle0);
        } else {
          return false;
        }
      }).collect(Collectors.toList());
      // only save top 2 app.
      List<AppInfo> topApps = appList0.stream().limit(2).map(d -> {
        String pkgName = d.first();
        String appTitle = d.second();
        AppInfo appInfo = new AppInfo();
        appInfo.setPkgName(pkgName);
        appInfo.setAppTitle(appTitle);
        // The display name comes from the configured app list, then from the mini-app title map,
        // else it is empty.
        String appName = appList.getOrDefault(pkgName, "");
        if (StringUtils.isEmpty(appName)) {
          appName = MINI_APPS_TITLE_TO_NAMECN.getOrDefault(appTitle, "");
        }
        appInfo.setAppNameCn(appName);
        int beginUsedMinuteFromZero = d.third().getBeginUsedMinuteFromZero();
        // Lays the learned minute onto today's midnight, so 660 minutes gives bookHour 11 and
        // bookMinute 0; at most 1439 minutes, the int product of 86,340,000 ms fits.
        Calendar zeroDate = DateUtils.getCalendar(DateUtils.getZeroDateOfCurrentDay().getTimeInMillis() + beginUsedMinuteFromZero * 60 * 1000);
        appInfo.setBookHour(zeroDate.get(Calendar.HOUR_OF_DAY));
        appInfo.setBookMinute(zeroDate.get(Calendar.MINUTE));
        appInfo.setRecType(RecType.STAT);
        return appInfo;
      }).collect(Collectors.toList());
      app.setTopApps(topApps);
      // Summed over every kept entry of the pair, including those beyond the top two.
      int usedCntInRecentNDays = appList0.stream().mapToInt(s -> s.third().getUsedCntInRecentNDays()).sum();
      app.setUsedCntInRecentNDays(usedCntInRecentNDays);
      int recentN = workDayType == WorkDayType.WORK_DAY ? expConfig.getRecentDaysWorkDay() : expConfig.getRecentDaysNoneWorkDay();
      app.setRecentN(recentN);
      app.getDebug().put("exp_group", expConfig.getGroup());
      return app;
    }).collect(Collectors.toList());

    // The label is stored under its own name with the 90-day TTL and carries the config JSON as
    // debug.
    WaimaiAppRecommendLabel waimai_label = new WaimaiAppRecommendLabel();
    waimai_label.setWaimaiAppRecList(waimaiAppRecList);
    waimai_label.setName(WAIMAI_LABEL_NAME);
    waimai_label.setTtlSecond((int) TTL_SECOND);
    waimai_label.setUpdateTimestamp(System.currentTimeMillis());
    waimai_label.putDebug("exp_config", expConfig.toString());
    String waimai_label_str = waimai_label.toString();
    localKvStore.set(waimai_label.getName(), waimai_label_str, waimai_label.getTtlSecond());
    LogUtil.info("{} set waimai label:{}", trace, StrUtils.subStr(waimai_label_str, 2000));
    debug.add("label", waimai_label_str);

    // Both logs carry the full label string.
    OneTrackUtils.sendDebugInfo(trace, BUSINESS_NAME, "slow_learn",
        debug.toString(), "", "", "");
    OneTrackUtils.newTrackLog()
        .tip("939.3.0.1.23226")
        .event("execute")
        .add("business_type", WaimaiAppRecCognition.class.getSimpleName())
        .add("task_type", BUSINESS_NAME)
        .add("label_name", waimai_label.getName())
        .add("label_value", waimai_label_str)
        .send();
  }

  /**
   * Returns the shared static set holding the one label name.
   */
  @Override
  public Set<String> provideLabelNames() {
    return LABELS_NAMES;
  }
}
