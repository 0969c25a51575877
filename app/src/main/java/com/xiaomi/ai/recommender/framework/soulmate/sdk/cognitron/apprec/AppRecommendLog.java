/*
 * Builds app-usage statistics for recommendation from Android-style activity resume and stop
 * events. getAppOldAndRecentUse takes the stored event history and appends the newer recent events
 * to it, returning old, new and merged lists. getStatByPackage takes a merged list, pairs resumes
 * with stops into timed sessions and totals them per app, hour period, day of week and their
 * combinations, together with a short sequence of gaps between resumes.
 * caculateAppLastUsageHistory writes each package's latest resume time as JSON to a LocalKvStore,
 * and readAppLastUsageHistory reads that list back.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec;

import app.lunar.Pair2;
import tuple.Triple;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StrUtils;
import com.xiaomi.zalneza.utils.TimeUtils;
import app.zalneza.util.ListUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Instances are a plain record of per-app usage values with getters and setters, while all the
 * computing logic lives in static methods that share no mutable state.
 */
public class AppRecommendLog {
    private static final String APP_LAST_USE_HISTORY_KEY = "app_last_use_history_key";
    private static final String SAMPLE_FILE_NAME = "app_recommend_sample.txt";
    /**
     * Gson cannot recover the element type of a generic List at runtime because of erasure, so
     * this anonymous TypeToken subclass captures List<AppUseInfo> for the fromJson call in
     * readAppLastUsageHistory.
     */
    private static final Type listTypeOfAppRecLog = new TypeToken<List<AppUseInfo>>() {
    }.getType();

    private static ClientProxy clientProxy;
    public static final String UNK = "UNK";
    /**
     * Upper bound on how many of the newest resume events getStatByPackage keeps when it builds
     * lastUsedAppSeq.
     */
    private static final int MAX_LOG_SIZE = 1000;
    /**
     * Maximum number of entries getStatByPackage puts into lastUsedAppSeq.
     */
    private static final int SEQ_LEN = 5;

    /**
     * The instance fields below are set and read only through their accessors, and toString
     * serializes all of them to JSON with Gson.
     */
    private String appName;
    /**
     * 当日了使用了该App的次数.
     */
    private int currentAppDayUsedCount;
    /**
     * 当日使用该App的总时长.
     */
    private int currentAppDayUsedDuration;

    private int currentAppPeriodUsedCount;
    private int currentAppPeriodUsedDuration;

    private int currentAppUsedCount;
    /**
     * 当前一直在使用该应用的时长.
     */
    private int currentAppUsedDuration;

    private int currentDayUsedCount;

    private int currentDayUsedDuration;

    private int currentMinuteOfDay;
    private int currentPeriodUsedCount;
    private int currentPeriodUsedDuration;

    private int dayInWeek;

    /**
     * 日志对应的小时.
     */
    private int hour;

    /**
     * 日志对应的小时属于哪个时间段.
     */
    private String hourPeriod;
    private String id;
    private int month;
    /**
     * 记录最近几个app, 包含行为和使用时间.
     */
    private List<RecentAppUse> recentAppUseList;

    private int usedAllAppCount;
    private int usedAllAppDuration;
    /**
     * 近10分钟是否使用过该App.
     */
    private boolean useAppIn10Minute;
    /**
     * Grouping key for getStatByPackage: one bucket per package, Calendar day of week and
     * hour-period string, so that one bucket holds events from that weekday and period across
     * every week.
     */
    public static class Key{
        public String pkgName;
        public int dayInWeek;
        public String period;

        public Key(String pkgName, int dayInWeek, String period) {
            this.pkgName = pkgName;
            this.dayInWeek = dayInWeek;
            this.period = period;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Key key = (Key) o;
            // dayInWeek is boxed by Objects.equals, which gives the same result as ==, and a null
            // pkgName or period matches only another null.
            return Objects.equals(this.pkgName, key.pkgName) && Objects.equals(this.dayInWeek, key.dayInWeek) && Objects.equals(this.period, key.period);
        }

        @Override
        public int hashCode() {
            return Objects.hash(pkgName, dayInWeek, period);
        }
    }

    private static final float EPS = 1e-5f;

    /**
     * Keeps only ACTIVITY_RESUMED events, finds the latest resume timestamp for each package and
     * stores the resulting list as JSON under APP_LAST_USE_HISTORY_KEY, replacing the earlier
     * value. Duration is left at 0 in every entry.
     */
    public static void caculateAppLastUsageHistory(final String logPrefix, List<AppUsageEvent> mergedList, LocalKvStore kvStore) {
        LogUtil.info("{} begin to caculate AppLastUsageHistory, mergedList size:{}", logPrefix, mergedList.size());
        // groupingBy gives each package one entry, so an app resumed many times shows up once.
        // Packages with no resume event in mergedList are absent from the stored list.
        List<AppUseInfo> lastUsedAppList = mergedList.stream().filter(x -> x.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED).
                collect(Collectors.groupingBy(x -> x.getPackageName())).entrySet().stream().map(x -> {
                    // Lists made by groupingBy are never empty, so max always finds a value and
                    // the -1 fallback is not reached.
                    long resumeTimeStamp = x.getValue().stream().map(record -> record.getTimestamp()).
                            max(Comparator.naturalOrder()).orElse(-1L);
                    AppUseInfo appUseInfo = new AppUseInfo();
                    appUseInfo.pkgName = x.getKey();
                    appUseInfo.beginUseTimestamp = resumeTimeStamp;
                    return appUseInfo;
                }).collect(Collectors.toList());
        String lastUsedAppStr = GsonHolder.defaultGson.toJson(lastUsedAppList);
        // 60 * 60 * 24 * 30 = 2,592,000 seconds, passed as the third argument of kvStore.set.
        int day30Seconds = 60 * 60 * 24 * 30;
        kvStore.set(APP_LAST_USE_HISTORY_KEY, lastUsedAppStr, day30Seconds);
        LogUtil.info("{} set kvStore, key:{} value:{}", logPrefix, APP_LAST_USE_HISTORY_KEY, lastUsedAppStr);
    }

    // 获取app历史观测数据和最近的数据,合成全量数据
    public static Triple<List<AppUsageEvent>, List<AppUsageEvent>, List<AppUsageEvent>> getAppOldAndRecentUse(final String logPrefix,
                                                                                                              ClientProxy clientProxy, String deviceId,
                                                                                                              long resultTimeStamp, long recenetAppUsedRange,
                                                                                                              final Optional<Debug> debug) {
        // The range start comes first and resultTimeStamp second, which is the reverse of this
        // method's own parameter order.
        AppUsageHistory recentAppUsageHistory = clientProxy.getAppUsageHistory(recenetAppUsedRange, resultTimeStamp);
        // Callers must handle null. It is returned both here, when the client gives no recent
        // events, and later, when nothing is newer than the stored history.
        if (recentAppUsageHistory == null || ListUtils.isEmpty(recentAppUsageHistory.getAppsList())) {
            String message = "getAppOldAndRecentUse recentAppUsageHistory empty begin:" + DateUtils.toTimestampStr(recenetAppUsedRange) + " end:" + DateUtils.toTimestampStr(resultTimeStamp) + ", return";
            debug.ifPresent(x -> x.add(message, ""));
            LogUtil.info("{} {}", logPrefix, message);
            return null;
        }

        List<AppUsageEvent> recentAppUsageEvents = recentAppUsageHistory.getAppsList();
        // A debug-only copy: each event gets its readable timestamp in the debug field, the list
        // is sorted newest first by negated timestamp and cut to 100. The unmodified
        // recentAppUsageEvents are what the rest of the method uses.
        AppUsageHistory recentAppUsageHistory100 = AppUsageHistory.newBuilder().addAllApps(recentAppUsageEvents.stream().map(x ->
                        x.toBuilder().setDebug(DateUtils.toTimestampStr(x.getTimestamp())).build()).sorted(Comparator.comparingLong(x -> -x.getTimestamp()))
                .limit(100).collect(Collectors.toList())).build();
        StringBuilder recent100History = new StringBuilder();
        // If JSON printing throws, the error is only logged and the debug entry below gets
        // whatever was appended, possibly an empty string.
        try {
            recent100History.append(ProtoUtils.getJsonFormatPrinter().print(recentAppUsageHistory100));
            LogUtil.info("{} recent100History:{}", logPrefix, StrUtils.subStr(recent100History.toString(), 1000));
        } catch (Exception e) {
            LogUtil.error("{} print recent100History error", e);
        }
        debug.ifPresent(x -> x.add("recent100History", recent100History.toString()));
        //  读取历史的观测数据
        AppUsageHistory appUsageHistory = InstalledAppRecommendCognition.readAppHistory(logPrefix, deviceId);
        List<AppUsageEvent> oldAppUsageEvents = appUsageHistory.getAppsList();
        // 找到最近观测的App,只保留最近的App
        long oldEventMaxTimestamp = oldAppUsageEvents.stream().map(AppUsageEvent::getTimestamp).
                max(Comparator.naturalOrder()).orElse(0L);

        // The comparison is strict. With a stored maximum of 1,000 and recent events at 1,000 and
        // 1,500, only the event at 1,500 is kept, which stops the boundary event being added
        // twice. Only resume and stop events pass, sorted in ascending time.
        List<AppUsageEvent> newAppUsageList = recentAppUsageEvents.stream().filter(x -> x.getTimestamp() > oldEventMaxTimestamp).
                filter(x -> (x.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED || x.getEventType() == AppUsageEvent.EventType.ACTIVITY_STOPPED)).
                sorted(Comparator.comparing(AppUsageEvent::getTimestamp)).collect(Collectors.toList());
        String message = "recentAppUsageEvents size:" + recentAppUsageEvents.size() + " oldAppUsageEvents size:" + oldAppUsageEvents.size() + " oldEventMaxTimestamp:" + DateUtils.toTimestampStr(oldEventMaxTimestamp) + " newAppUsageList size:" + newAppUsageList.size();
        LogUtil.info("{} {}", logPrefix, message);
        debug.ifPresent(x -> x.add(message, ""));
        // An empty result means the stored history already covers the recent window, so nothing is
        // merged.
        if (newAppUsageList.size() == 0) {
            debug.ifPresent(x -> x.add("newAppUsageList size is 0, return", ""));
            LogUtil.info("{} {}", logPrefix, "newAppUsageList size is 0, return");
            return null;
        }
        // The merged order is the stored events as they were, followed by the new ones in
        // ascending time. getStatByPackage sorts each group again, so it does not depend on this
        // order.
        List<AppUsageEvent> mergedAppUsageEvents = new ArrayList<>(oldAppUsageEvents);
        StringBuffer newTimeAndPkg = new StringBuffer();
        {
            int index = 0;
            for (AppUsageEvent appUsageEvent : newAppUsageList) {
                mergedAppUsageEvents.add(appUsageEvent);
                newTimeAndPkg.append(index + ": " + DateUtils.toTimestampStr(appUsageEvent.getTimestamp()) + " pkg:" + appUsageEvent.getPackageName() + ";");
                index++;
            }
        }
        debug.ifPresent(x -> x.add("newTimeAndPkg:", newTimeAndPkg));
        LogUtil.info("{} {}", logPrefix, StrUtils.subStr(GsonHolder.defaultGson.toJson(newTimeAndPkg), 1000));
        // The triple holds (stored events, new events only, stored plus new), and the first
        // element is the same list the stored history returned.
        return Triple.of(oldAppUsageEvents, newAppUsageList, mergedAppUsageEvents);
    }

    public static StatInfoBeforeTime getStatByPackage(final String logPrefix, final long beforeUntilTimestamp, List<AppUsageEvent> mergedAppUsageEventList) {
        // Events at or after beforeUntilTimestamp are excluded. Calendar.DAY_OF_WEEK runs from 1
        // (Sunday) to 7, and the period comes from InstalledAppRecommendCognition.getHourPeriod
        // applied to HOUR_OF_DAY (0 to 23).
        final Map<Key, List<AppUsageEvent>> statEvents = mergedAppUsageEventList.stream().filter(x -> x.getTimestamp() < beforeUntilTimestamp).
                collect(Collectors.groupingBy((expr) -> new Key(expr.getPackageName(), DateUtils.getCalendar(expr.getTimestamp()).get(Calendar.DAY_OF_WEEK), InstalledAppRecommendCognition.getHourPeriod(DateUtils.getCalendar(expr.getTimestamp()).get(Calendar.HOUR_OF_DAY)))));

        // The maps are created before the empty check so callers always get non-null maps.
        // lastUsedAppSeq, however, is set only at the end, so it stays null when the method
        // returns early.
        StatInfoBeforeTime statInfoBeforeTime = new StatInfoBeforeTime();
        statInfoBeforeTime.untilTimestamp = beforeUntilTimestamp;
        statInfoBeforeTime.userStat = new InstalledAppRecommendCognition.Stat();
        statInfoBeforeTime.appToStat = new HashMap<>();
        statInfoBeforeTime.periodToStat = new HashMap<>();
        statInfoBeforeTime.pkgPeriodToStat = new HashMap<>();
        statInfoBeforeTime.pkgDayInWeekToStat = new HashMap<>();
        statInfoBeforeTime.dayInWeekToStat = new HashMap<>();

        // 没有可统计的事件时直接返回
        if (statEvents.isEmpty()) {
            LogUtil.info("{} no app statEvents to stat, return", logPrefix);
            return statInfoBeforeTime;
        }

        // Each key is one package, weekday and period bucket. A session whose resume and stop fall
        // in different periods or on different weekdays lands in two buckets and is counted in
        // neither.
        statEvents.forEach((key, value) -> {
            long recentStartTime = -1;
            final String pkgName = key.pkgName;
            final int dayInWeek = key.dayInWeek;
            final String period = key.period;

            // groupingBy keeps encounter order and the merged list is not globally sorted, so each
            // bucket is sorted by time before resumes are paired with stops.
            List<AppUsageEvent> eventList = value.stream().sorted(Comparator.comparingLong(x -> x.getTimestamp())).collect(Collectors.toList());
            long totalDuration = 0;
            int totalCount = 0;
            // 计算总时长和次数
            for (AppUsageEvent usageEvent : eventList) {
                if (usageEvent.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED) {
                    recentStartTime = usageEvent.getTimestamp();
                } else if (usageEvent.getEventType() == AppUsageEvent.EventType.ACTIVITY_STOPPED) {
                    // recentStartTime stays -1 until a RESUMED is seen in this group, so a leading
                    // STOPPED adds nothing. It is reset after a stop, and a resume from another day
                    // is not paired, so each resume is counted at most once.
                    if (recentStartTime > 0 && TimeUtils.isSameDay(recentStartTime, usageEvent.getTimestamp())) {
                        totalCount++;
                        totalDuration += usageEvent.getTimestamp() - recentStartTime;
                    }
                    recentStartTime = -1;
                }
            }

            // 如果有效的统计时长
            if (totalCount > 0 && totalDuration / 1000 > 0) {
                // Stat is built from (seconds, count), and this one object is passed to the
                // overall total and to all five maps.
                InstalledAppRecommendCognition.Stat st = new InstalledAppRecommendCognition.Stat((int) (totalDuration / 1000), totalCount);
                // userStat sums every valid bucket, so it holds the total across all apps,
                // weekdays and periods before the cutoff.
                statInfoBeforeTime.userStat.add(st);
                updateStat(statInfoBeforeTime.appToStat, pkgName, st);
                updateStat(statInfoBeforeTime.periodToStat, period, st);
                updateStat(statInfoBeforeTime.dayInWeekToStat, dayInWeek, st);
                updateStat(statInfoBeforeTime.pkgPeriodToStat, Pair2.of(pkgName, period), st);
                updateStat(statInfoBeforeTime.pkgDayInWeekToStat, Pair2.of(pkgName, dayInWeek), st);
            } else {
                LogUtil.info("{} pkg:{} has no valid use stat info,skip", logPrefix, pkgName);
            }
        });

        List<AppRecommendLog.AppUseInfo> lastUsedAppSeq = new ArrayList<>();
        // Takes resume events before the cutoff, keeps the newest MAX_LOG_SIZE (1000) by sorting
        // on negated time, then sorts those back into ascending order.
        List<AppUsageEvent> eventList = mergedAppUsageEventList.stream().filter(x -> x.getTimestamp() < beforeUntilTimestamp).filter(x -> x.getEventType() == AppUsageEvent.EventType.ACTIVITY_RESUMED).sorted(Comparator.comparingLong(x -> -x.getTimestamp())).limit(MAX_LOG_SIZE).sorted(Comparator.comparingLong(x -> x.getTimestamp())).collect(Collectors.toList());

        // A gap needs two resumes, so with fewer than two the sequence stays empty rather than
        // null.
        if (eventList.size() >= 2) {
            // The walk goes forward from the oldest of the kept events, so the entries collected
            // are the first qualifying gaps in that window, up to SEQ_LEN.
            for (int i = 1; i < eventList.size(); ++i) {
                if (lastUsedAppSeq.size() >= SEQ_LEN) {
                    break;
                }
                AppUseInfo appUseInfo = new AppUseInfo();
                // Each entry's duration is the number of seconds since the previous resume,
                // credited to the later app. With resumes of A at 0 s, B at 5 s and C at 65 s, B
                // gets 5 and C gets 60.
                appUseInfo.duration = (int) ((eventList.get(i).getTimestamp() - eventList.get(i - 1).getTimestamp()) / 1000);
                appUseInfo.pkgName = eventList.get(i).getPackageName();
                appUseInfo.beginUseTimestamp = eventList.get(i).getTimestamp();
                // Gaps of 10 seconds or less are dropped and do not count toward SEQ_LEN, so in
                // the example above only C's 60-second entry is kept.
                if (appUseInfo.duration > 10) {
                    lastUsedAppSeq.add(appUseInfo);
                }

            }
        }
        statInfoBeforeTime.lastUsedAppSeq = lastUsedAppSeq;
        return statInfoBeforeTime;
    }

    /**
     * Reads back the JSON written by caculateAppLastUsageHistory. It returns null when the key is
     * absent or the value cannot be parsed, and the parse error is logged together with the raw
     * string.
     */
    public static List<AppRecommendLog.AppUseInfo> readAppLastUsageHistory(final String logPrefix, LocalKvStore kvStore) {
        if (!kvStore.exist(APP_LAST_USE_HISTORY_KEY)) {
            LogUtil.info("{} kvStore key:{} does not exists, return", logPrefix);
            return null;
        }
        final String lastUsedAppStr = kvStore.get(APP_LAST_USE_HISTORY_KEY);
        List<AppRecommendLog.AppUseInfo> lastUsedAppList = null;
        try {
            lastUsedAppList = GsonHolder.defaultGson.fromJson(lastUsedAppStr, listTypeOfAppRecLog);
        } catch (Exception e) {
            LogUtil.errorEncryptStr(new int[]{1}, "{} str:{} parse error, detail:", logPrefix, lastUsedAppStr, e);
            return null;
        }
        return lastUsedAppList;
    }

    /**
     * Merges s into the entry for key, or inserts a copy if the key is new. Later Stat objects are
     * then added into map-owned instances.
     */
    public static <T> void updateStat(Map<T, InstalledAppRecommendCognition.Stat> map, T key, InstalledAppRecommendCognition.Stat s) {
        if (map.containsKey(key)) {
            map.get(key).add(s);
        } else {
            // Inserting a copy means no map entry shares the Stat that getStatByPackage passes to
            // all five maps. Otherwise a later add through one map would also change the others
            // and userStat's input.
            map.put(key, s.copy());
        }
    }

    public String getAppName() {
        return this.appName;
    }

    public int getCurrentAppDayUsedCount() {
        return this.currentAppDayUsedCount;
    }

    public int getCurrentAppDayUsedDuration() {
        return this.currentAppDayUsedDuration;
    }

    public int getCurrentAppPeriodUsedCount() {
        return this.currentAppPeriodUsedCount;
    }

    public int getCurrentAppPeriodUsedDuration() {
        return this.currentAppPeriodUsedDuration;
    }

    public int getCurrentAppUsedCount() {
        return this.currentAppUsedCount;
    }

    public int getCurrentAppUsedDuration() {
        return this.currentAppUsedDuration;
    }

    public int getCurrentDayUsedCount() {
        return this.currentDayUsedCount;
    }

    public int getCurrentDayUsedDuration() {
        return this.currentDayUsedDuration;
    }

    public int getCurrentMinuteOfDay() {
        return this.currentMinuteOfDay;
    }

    public int getCurrentPeriodUsedCount() {
        return this.currentPeriodUsedCount;
    }

    public int getCurrentPeriodUsedDuration() {
        return this.currentPeriodUsedDuration;
    }

    public int getDayInWeek() {
        return this.dayInWeek;
    }

    public int getHour() {
        return this.hour;
    }

    public String getHourPeriod() {
        return this.hourPeriod;
    }

    public String getId() {
        return this.id;
    }

    public int getMonth() {
        return this.month;
    }

    public List<RecentAppUse> getRecentAppUseList() {
        return this.recentAppUseList;
    }

    public int getUsedAllAppCount() {
        return this.usedAllAppCount;
    }

    public int getUsedAllAppDuration() {
        return this.usedAllAppDuration;
    }

    public boolean isUseAppIn10Minute() {
        return this.useAppIn10Minute;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCurrentAppDayUsedCount(int currentAppDayUsedCount) {
        this.currentAppDayUsedCount = currentAppDayUsedCount;
    }

    public void setCurrentAppDayUsedDuration(int currentAppDayUsedDuration) {
        this.currentAppDayUsedDuration = currentAppDayUsedDuration;
    }

    public void setCurrentAppPeriodUsedCount(int currentAppPeriodUsedCount) {
        this.currentAppPeriodUsedCount = currentAppPeriodUsedCount;
    }

    public void setCurrentAppPeriodUsedDuration(int currentAppPeriodUsedDuration) {
        this.currentAppPeriodUsedDuration = currentAppPeriodUsedDuration;
    }

    public void setCurrentAppUsedCount(int currentAppUsedCount) {
        this.currentAppUsedCount = currentAppUsedCount;
    }

    public void setCurrentAppUsedDuration(int currentAppUsedDuration) {
        this.currentAppUsedDuration = currentAppUsedDuration;
    }

    public void setCurrentDayUsedCount(int currentDayUsedCount) {
        this.currentDayUsedCount = currentDayUsedCount;
    }

    public void setCurrentDayUsedDuration(int currentDayUsedDuration) {
        this.currentDayUsedDuration = currentDayUsedDuration;
    }

    public void setCurrentMinuteOfDay(int currentMinuteOfDay) {
        this.currentMinuteOfDay = currentMinuteOfDay;
    }

    public void setCurrentPeriodUsedCount(int currentPeriodUsedCount) {
        this.currentPeriodUsedCount = currentPeriodUsedCount;
    }

    public void setCurrentPeriodUsedDuration(int currentPeriodUsedDuration) {
        this.currentPeriodUsedDuration = currentPeriodUsedDuration;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setHourPeriod(String hourPeriod) {
        this.hourPeriod = hourPeriod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRecentAppUseList(List<RecentAppUse> recentAppUseList) {
        this.recentAppUseList = recentAppUseList;
    }

    public void setUseAppIn10Minute(boolean useAppIn10Minute) {
        this.useAppIn10Minute = useAppIn10Minute;
    }

    public void setUsedAllAppCount(int usedAllAppCount) {
        this.usedAllAppCount = usedAllAppCount;
    }

    public void setUsedAllAppDuration(int usedAllAppDuration) {
        this.usedAllAppDuration = usedAllAppDuration;
    }

    /**
     * Gson skips static fields by default, so the JSON holds only the instance values, including
     * fields left at their default of 0, false or null.
     */
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    /**
     * One app use: the package, the start time in epoch milliseconds and a duration in seconds.
     * caculateAppLastUsageHistory fills only the package and timestamp, while getStatByPackage
     * also sets the gap-based duration.
     */
    public static class AppUseInfo {
        String pkgName;
        long beginUseTimestamp;
        int duration;

        public AppUseInfo() {
        }

        public AppUseInfo(String pkgName, long beginUseTimestamp, int duration) {
            this.pkgName = pkgName;
            this.beginUseTimestamp = beginUseTimestamp;
            this.duration = duration;
        }

        /**
         * Fields that are not set through the builder keep their defaults, null for pkgName and 0
         * for the numbers.
         */
        public static AppRecommendLog.AppUseInfo.AppUseInfoBuilder builder() {
            return new AppRecommendLog.AppUseInfo.AppUseInfoBuilder();
        }

        public long getBeginUseTimestamp() {
            return this.beginUseTimestamp;
        }

        public int getDuration() {
            return this.duration;
        }

        public String getPkgName() {
            return this.pkgName;
        }

        public static class AppUseInfoBuilder {
            private long beginUseTimestamp;
            private int duration;
            private String pkgName;

            AppUseInfoBuilder() {
            }

            public AppRecommendLog.AppUseInfo.AppUseInfoBuilder beginUseTimestamp(long beginUseTimestamp) {
                this.beginUseTimestamp = beginUseTimestamp;
                return this;
            }

            public AppRecommendLog.AppUseInfo build() {
                return new AppRecommendLog.AppUseInfo(this.pkgName, this.beginUseTimestamp, this.duration);
            }

            public AppRecommendLog.AppUseInfo.AppUseInfoBuilder duration(int duration) {
                this.duration = duration;
                return this;
            }

            public AppRecommendLog.AppUseInfo.AppUseInfoBuilder pkgName(String pkgName) {
                this.pkgName = pkgName;
                return this;
            }

            public String toString() {
                return "AppRecommendLog.AppUseInfo.AppUseInfoBuilder(pkgName=" + this.pkgName + ", beginUseTimestamp=" + this.beginUseTimestamp + ", duration=" + this.duration + ")";
            }
        }
    }

    // 给定时间点之前的数据统计
    public static class StatInfoBeforeTime {
        /**
         * Exclusive cutoff: only events strictly before this time are counted in the stats below.
         */
        public long untilTimestamp;
        /**
         * Seconds and session count summed over every bucket that had at least one valid session.
         */
        public InstalledAppRecommendCognition.Stat userStat;
        public  Map<String, InstalledAppRecommendCognition.Stat> appToStat;
        public Map<String, InstalledAppRecommendCognition.Stat> periodToStat;
        public  Map<Integer, InstalledAppRecommendCognition.Stat> dayInWeekToStat;
        /**
         * Both pair-keyed maps join the package with a period string or with a Calendar
         * day-of-week value from 1 to 7.
         */
        public Map<Pair2<String, String>, InstalledAppRecommendCognition.Stat> pkgPeriodToStat;
        public  Map<Pair2<String,Integer>,InstalledAppRecommendCognition.Stat> pkgDayInWeekToStat;
        /**
         * Up to SEQ_LEN gap entries from getStatByPackage, or null if that method returned early
         * because no events came before the cutoff.
         */
        public List<AppUseInfo> lastUsedAppSeq;
    }

    /**
     * Value holder with accessors only, kept in the outer record's recentAppUseList.
     */
    public static class RecentAppUse {

        /**
         * 之前使用的App名称.
         */
        private String appName;
        /**
         * 最近一次使用之前使用App的时长.
         */
        private int useDuration;
        /**
         * 最近一次使用App距离NOW的绝对时间.
         */
        private int useTimeToNow;

        /**
         * 获取之前使用的App名称.
         */
        public String getAppName() {
            return this.appName;
        }

        /**
         * 最近一次使用之前使用App的时长.
         */
        public int getUseDuration() {
            return this.useDuration;
        }

        /**
         * 最近一次使用App距离NOW的绝对时间.
         */
        public int getUseTimeToNow() {
            return this.useTimeToNow;
        }

        /**
         * 设置之前使用的App名称.
         */
        public void setAppName(String appName) {
            this.appName = appName;
        }

        /**
         * 设置最近一次使用App的时长.
         */
        public void setUseDuration(int useDuration) {
            this.useDuration = useDuration;
        }

        /**
         * 设置最近一次使用App距离NOW的绝对时间.
         */
        public void setUseTimeToNow(int useTimeToNow) {
            this.useTimeToNow = useTimeToNow;
        }
    }
}
