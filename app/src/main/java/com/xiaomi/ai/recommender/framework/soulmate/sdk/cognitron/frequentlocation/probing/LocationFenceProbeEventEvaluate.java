/*
 * Decides whether candidate probe locations behave like a home or a company by replaying fence
 * ENTER and LEAVE events day by day, then turns winners into real geo fences and removes losers.
 * evaluateProbeEventAndUpdate drives the flow. It loads the stored probe fences and two event
 * sources and thins both with removeSimilarEvents. It then builds a FenceStat per location, first
 * for home and then for company, turns those stats into test status changes, picks the best home
 * and a far-enough company, and writes geo fences and the probe fence list back. The ProbeFence
 * objects form one shared mutable list that every step reads and edits in place. The static conf
 * and dayToWorkTypeMap, set by init, are read throughout, and the work-type map decides which days
 * both events and test windows may use.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import app.lunar.Pair2;

import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFences;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.POIInfoSeq;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.LocationCluster;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StatUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;

import app.zalneza.util.ListUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

import com.google.protobuf.util.JsonFormat;

/**
 * 处理当前用户假围栏触发的事件, 并完成家或公司等围栏的更新
 */
public class LocationFenceProbeEventEvaluate {
    /**
     * init must run before any other method; conf and dayToWorkTypeMap are dereferenced without
     * null checks.
     */
    private static FenceProbeConfig conf;
    /**
     * Maps day strings to a work-type label. isValidHomeDay and isValidCompanyDay look a day up by
     * DateUtils.toYearMonthDay, and the test-day builder looks up each candidate day's midnight,
     * so this one map filters events and also chooses the days that form the test window.
     */
    private static Map<String, String> dayToWorkTypeMap;

    /**
     * 创建一个公司围栏的统计值
     */
    public static FenceStat buildCompanyFenceStats(final String userId, final ProbeFence probeFence,
                                                   final List<SimpleEvent> onlineEvents, final List<SimpleEvent> offlineEvents,
                                                   LocalDateTime now, Debug debug) {
        // Probe days start the day after this timestamp, and history days are taken from this day
        // backwards, so it is the point that splits the two kinds of test day.
        long beginTestTime = probeFence.getBeginTestWindowTs();
        // The loop below walks only these days. Events on any other day never reach the counts,
        // even though they were passed in.
        final List<TestDay> testDays = getProbeTestAndSupplementHistoryDays(userId, beginTestTime, LocationType.COMPANY, offlineEvents, now, probeFence.getLocationId());
        LogUtil.info("{} company locationId:{} fence event size:{} testDays size:{}",
                userId, probeFence.getLocationId(), onlineEvents.size(), testDays.size());
        // Keys carry the location id and type because one Debug object collects the home and
        // company passes for every probe fence in the run; without the prefix, entries would
        // overwrite each other.
        debug.add(probeFence.getLocationId() + "_" + LocationType.COMPANY.name() + "_probe_fence_event_size", onlineEvents.size());
        debug.add(probeFence.getLocationId() + "_" + LocationType.COMPANY.name() + "_history_fence_event_size", offlineEvents.size());
        debug.add(probeFence.getLocationId() + "_" + LocationType.COMPANY.name() + "_testDays", GsonHolder.defaultGson.toJson(testDays));

        // Collects one entry per day for each metric. The medians and counts after the loop are
        // all taken from this list, not from the raw events.
        MetricList allDaysMetricList = new MetricList();
        // The stat starts with zero counts. statsDays and validFenceStayDayNum are only
        // incremented inside the day loop.
        FenceStat fenceStat = new FenceStat(probeFence.getLocationId());
        int stayMinutes = 0;
        for (int i = 0; i < testDays.size(); i++) {
            final String d = testDays.get(i).day;
            // Days are matched by string equality between DateUtils.toYearMonthDay and the
            // yyyyMMdd day string from getProbeTestAndSupplementHistoryDays, so both must give the
            // same text or no event lands on any day. Both full lists are scanned again for every
            // day.
            List<SimpleEvent> onlineDayEvents = onlineEvents.stream()
                    .filter(x -> StringUtils.equals(DateUtils.toYearMonthDay(x.timestamp), d))
                    .sorted(Comparator.comparingLong(SimpleEvent::getTimestamp))
                    .collect(Collectors.toList());
            List<SimpleEvent> offlineDayEvents = offlineEvents.stream()
                    .filter(x -> StringUtils.equals(DateUtils.toYearMonthDay(x.timestamp), d))
                    .sorted(Comparator.comparingLong(SimpleEvent::getTimestamp)).collect(Collectors.toList());
            debug.add(probeFence.getLocationId() + "_" + LocationType.COMPANY.name() + "_" + d + "_probe_fence_size", onlineDayEvents.size());
            debug.add(probeFence.getLocationId() + "_" + LocationType.COMPANY.name() + "_" + d + "_history_fence_size", offlineDayEvents.size());

            // 给定一天内的事件发生内容
            final List<SimpleEvent> events = new ArrayList<>(onlineDayEvents);
            events.addAll(offlineDayEvents);
            // Each source list was sorted on its own, so the merged list is sorted again. The
            // ENTER and LEAVE pairing below needs one time order across both sources, or a history
            // LEAVE could be paired with a later probe ENTER.
            events.sort(Comparator.comparingLong(SimpleEvent::getTimestamp));
            LogUtil.info("{} company locationId:{} day:{} probe event size:{} historyEvent size:{}",
                    userId, probeFence.getLocationId(), d, onlineDayEvents.size(), offlineDayEvents.size());

            // 统计一天内的围栏触发行为
            FenceActionType firstAction = FenceActionType.UNKNOWN;
            FenceActionType lastAction = FenceActionType.UNKNOWN;
            int enter = 0, leave = 0;
            // 统计该位置一天的停留时长
            boolean inDest = false;
            // -1 means no ENTER has been seen yet on this day. It is declared inside the day loop,
            // so each day starts fresh.
            int firstEnterMinutes = -1;
            long lastEnterTime = -1;
            // One pass in time order updates the counters, the open-span flag, the stay total and
            // the first and last action together.
            for (int j = 0; j < events.size(); j++) {
                final SimpleEvent e = events.get(j);
                // Events whose action is UNKNOWN change no counter and leave inDest as it is, but
                // they can still become the day's first or last action.
                if (e.actionType == FenceActionType.ENTER) {
                    enter++;
                    lastEnterTime = e.timestamp;
                    if (firstEnterMinutes < 0) {
                        // The cast applies before the divisions, and a value within one day (at
                        // most 86,400,000 ms) fits in int. For example, 34,200,000 ms becomes 570
                        // minutes. Only the day's first ENTER sets this.
                        firstEnterMinutes = (int) DateUtils.getLockFromZero(e.timestamp) / 1000 / 60;
                    }
                    inDest = true;
                } else if (e.actionType == FenceActionType.LEAVE) {
                    leave++;
                    // 如果从enter->leave中间没有中断, 说明新增了一个时间段内的停留时长, 否则不新增
                    if (inDest) {
                        // Only an ENTER followed directly by a LEAVE adds time, measured from the
                        // latest ENTER. For ENTER ENTER LEAVE, the span runs from the second
                        // ENTER. A LEAVE with no open ENTER, or a trailing ENTER, adds nothing.
                        // Example: 09:00-12:00 plus 13:00-18:00 gives 180 + 300 = 480 minutes.
                        stayMinutes += (int) ((e.timestamp - lastEnterTime) / 1000 / 60);
                    }
                    // Clearing the flag means a second LEAVE in a row adds nothing, since there is
                    // no open ENTER to measure from.
                    inDest = false;
                }

                // 第一个事件
                if (j == 0) {
                    // firstAction comes from the merged list, so a history event can be the day's
                    // first action even on a probe day, and an UNKNOWN event here makes the day's
                    // first action unknown.
                    firstAction = e.actionType;
                }
                lastAction = e.actionType;
            }

            // 统计验证有效的停留时长 和次数
            final MetricList dayMetricList = new MetricList();
            // A day counts only if its first event is ENTER and the stay strictly exceeds the
            // threshold.
            final boolean isValidStay = firstAction == FenceActionType.ENTER && stayMinutes > conf.probeFenceCompanyStayInMinute;
            if (isValidStay) {
                // Counts days, not events. It is compared with the least valid day number in the
                // final check below.
                fenceStat.validFenceStayDayNum++;
                dayMetricList.stayMinutes.add(stayMinutes);
            }
            if (firstAction != FenceActionType.UNKNOWN) {
                // Only known actions are stored, so the first-action rate below is out of the days
                // whose first event was ENTER or LEAVE, not out of all test days.
                dayMetricList.firstActions.add(firstAction);
            }
            // Last actions are collected for the stat and its report; the final check below reads
            // only the first-action counts.
            if (lastAction != FenceActionType.UNKNOWN) {
                dayMetricList.lastActions.add(lastAction);
            }

            // 进入次数
            dayMetricList.enters.add(enter);
            // 离开的次数
            dayMetricList.leaves.add(leave);
            // 首次 第一次enter的时间
            if (firstAction == FenceActionType.ENTER) {
                // Added only for days that open with ENTER, so the value was set by that first
                // event and the -1 sentinel never gets into the list.
                dayMetricList.firstEnterMinutes.add(firstEnterMinutes);
            }

            // 调试信息
            fenceStat.statsDays++;
            dayMetricList.debugEvents = "COMPANY isValidStay:" + isValidStay + " isProbe:" + testDays.get(i).isProbe
                    + " " + getActionAndTimeStr(events);
            // Per-day entries are keyed by the day string and share the debug map with the summary
            // keys added after the loop.
            fenceStat.debug.add(d, dayMetricList);
            // 融合所有天的统计项
            allDaysMetricList.merge(dayMetricList);

            // stayMinutes lives outside the day loop, so it must be reset here or it would carry
            // into the next day.
            stayMinutes = 0;                // 初始化, 用于下一天的统计
        }

        // An empty list yields -1. A -1 stay fails the strict stay check for any non-negative
        // threshold, while a -1 first-enter time always passes the latest-enter check, so the
        // other conditions must do the rejecting.
        fenceStat.stayMinuteDaily = getMedianOrDefault(allDaysMetricList.stayMinutes, -1);
        // The enter and leave medians are kept on the stat for reporting; the pass or fail check
        // below does not use them.
        fenceStat.entersDailyMedian = getMedianOrDefault(allDaysMetricList.enters, -1);
        fenceStat.leavesDailyMedian = getMedianOrDefault(allDaysMetricList.leaves, -1);
        fenceStat.firstEnterTimeInMinuteDaily = getMedianOrDefault(allDaysMetricList.firstEnterMinutes, -1);
        // Counts how many days opened and how many closed with each action. An action that never
        // appears is absent from the map rather than stored as 0.
        fenceStat.firstActionDaily = getActionTypeCountMap(allDaysMetricList.firstActions);
        fenceStat.lastActionDaily = getActionTypeCountMap(allDaysMetricList.lastActions);

        // fence发生事件的天数, 进入事件的发生频次
        fenceStat.enteredDays = allDaysMetricList.enters.stream().filter(c -> c > 0).mapToInt(x -> 1).sum();
        // A missing ENTER entry counts as 0, so a location never entered first fails the count
        // check whenever its threshold is 1 or more.
        int firstActionIsEnterCount = fenceStat.firstActionDaily.getOrDefault(FenceActionType.ENTER, 0);
        // With no known first action, both the orElse and the max keep the divisor at 1, so the
        // rate is 0 rather than a division by zero. Example: 6 ENTER days out of 8 gives 0.75.
        int firstActionCount = fenceStat.firstActionDaily.values().stream().reduce(Integer::sum).orElse(1);
        firstActionCount = Math.max(firstActionCount, 1);
        double firstActionIsEnterDailyRate = firstActionIsEnterCount * 1.0 / firstActionCount;

        // 判定条件: 停留时长, 有效停留天数, 首次进入公司的时间, 首次行为为进入的次数及占比
        boolean isFinalValid = fenceStat.stayMinuteDaily > conf.probeFenceCompanyStayInMinute
                && fenceStat.validFenceStayDayNum >= conf.probeFenceCompanyLeastValidStatDayNum
                && fenceStat.firstEnterTimeInMinuteDaily <= conf.probeFenceLatestEnterCompanyTimeInMinute
                && firstActionIsEnterCount >= conf.probeFenceFirstActionIsEnterCompanyCount
                && firstActionIsEnterDailyRate >= conf.probeFenceFirstActionIsEnterCompanyRate;
        // The formatted log text is returned and kept as judgeConditions. Its labels, not the
        // values, are what this line fixes.
        String statConditions = LogUtil.info("{} locationId:{} stayMinuteDaily:{} probeFenceCompanyStayInMinute:{} validFenceStayDayNum:{} probeFenceCompanyLeastValidStatDayNum:{} firstEnterTimeInMinuteDaily:{} probeFenceLatestEnterCompanyTimeInMinute:{} firstActionIsLeaveCount:{} probeFenceFirstActionIsEnterCompanyCount:{} firstActionIsLeaveDailyRate:{} probeFenceFirstActionIsEnterCompanyRate:{} isValid:{}",
                userId, fenceStat.locationId, fenceStat.stayMinuteDaily, conf.probeFenceCompanyStayInMinute,
                fenceStat.validFenceStayDayNum, conf.probeFenceCompanyLeastValidStatDayNum,
                fenceStat.firstEnterTimeInMinuteDaily, conf.probeFenceLatestEnterCompanyTimeInMinute,
                firstActionIsEnterCount, conf.probeFenceFirstActionIsEnterCompanyCount,
                firstActionIsEnterDailyRate, conf.probeFenceFirstActionIsEnterCompanyRate,
                isFinalValid);
        // These keys and judgeConditions sit beside the per-day entries in the same stat debug
        // map.
        fenceStat.debug.add("firstActionIsEnterCount", firstActionIsEnterCount);
        fenceStat.debug.add("firstActionIsEnterDailyRate", firstActionIsEnterDailyRate);
        fenceStat.debug.add("isFinalValid", isFinalValid);
        // statDate uses the wall clock, not the now argument, so it shows when the stat was built
        // even if now was given some other time.
        fenceStat.debug.add("statDate", DateUtils.toTimestampStr(System.currentTimeMillis()));
        fenceStat.debug.add("judgeConditions", statConditions);

        // Compared with the minimum only, while testDays may hold the minimum plus the extra days.
        // Once reached, adding more days never clears this flag.
        fenceStat.hasTestedEnoughDays = fenceStat.statsDays >= conf.probeFenceForCompanyMinTestTimeInDay;
        // This goes negative once extra days are used. With a minimum of 5 and 7 stats days, it is
        // -2.
        fenceStat.remainTestDayNum = conf.probeFenceForCompanyMinTestTimeInDay - fenceStat.statsDays;
        // isValid is set even when too few days were tested. updateProbeFenceByStat acts on it
        // only once hasTestedEnoughDays is true, so an early pass or fail does not change the
        // status yet.
        fenceStat.isValid = isFinalValid;
        // The rate becomes the score that predictHomeAndCompanyProbeFence ranks passed fences by.
        fenceStat.score = (float) firstActionIsEnterDailyRate;
        LogUtil.info("{} locationId:{} isValid:{} stat:{}", userId, fenceStat.locationId, isFinalValid, fenceStat.toString());
        // The stat is returned, not stored; the caller collects the stats and passes them to
        // updateProbeFenceByStat.
        return fenceStat;
    }

    /**
     * 创建一个家围栏的统计值
     */
    public static FenceStat buildHomeFenceStat(final String userId,
                                               final ProbeFence probeFence,
                                               final List<SimpleEvent> onlineEvents,
                                               final List<SimpleEvent> offlineEvents,
                                               LocalDateTime now, Debug debug) {
        // Home follows the same flow as buildCompanyFenceStats, with LEAVE and ENTER swapped in
        // the per-day scan and the stay turned into time spent at home.
        long beginTestTime = probeFence.getBeginTestWindowTs();
        // Home days are chosen with isValidHomeDay, which admits more day labels than the company
        // check, so home windows can include days a company window skips.
        final List<TestDay> testDays = getProbeTestAndSupplementHistoryDays(userId, beginTestTime, LocationType.HOME, offlineEvents, now, probeFence.getLocationId());
        LogUtil.info("{} home locationId:{} fence event size:{} testDays size:{}", userId, probeFence.getLocationId()
                , onlineEvents.size(), testDays.size());
        debug.add(probeFence.getLocationId() + "_" + LocationType.HOME.name() + "_probe_fence_event_size", onlineEvents.size());
        debug.add(probeFence.getLocationId() + "_" + LocationType.HOME.name() + "_history_fence_event_size", offlineEvents.size());
        debug.add(probeFence.getLocationId() + "_" + LocationType.HOME.name() + "_testDays", GsonHolder.defaultGson.toJson(testDays));
        MetricList allDaysMetricList = new MetricList();
        FenceStat fenceStat = new FenceStat(probeFence.getLocationId());
        int stayMinutes = 0;
        for (int i = 0; i < testDays.size(); i++) {
            final String d = testDays.get(i).day;
            // Same yyyyMMdd string match as the company path. Both lists were already narrowed by
            // updateHomeProbeFenceTestStats to this location and to home-valid days.
            List<SimpleEvent> onlineDayEvents = onlineEvents.stream().filter(x -> StringUtils.equals(DateUtils.toYearMonthDay(x.timestamp), d)).sorted(Comparator.comparingLong(SimpleEvent::getTimestamp)).collect(Collectors.toList());
            List<SimpleEvent> offlineDayEvents = offlineEvents.stream().filter(x -> StringUtils.equals(DateUtils.toYearMonthDay(x.timestamp), d)).sorted(Comparator.comparingLong(SimpleEvent::getTimestamp)).collect(Collectors.toList());
            debug.add(probeFence.getLocationId() + "_" + LocationType.HOME.name() + "_" + d + "_probe_fence_size", onlineDayEvents.size());
            debug.add(probeFence.getLocationId() + "_" + LocationType.HOME.name() + "_" + d + "_history_fence_size", offlineDayEvents.size());

            // 给定一天内的事件发生内容
            final List<SimpleEvent> events = new ArrayList<>(onlineDayEvents);
            events.addAll(offlineDayEvents);
            // Sorted again after merging, so leave-to-enter spans are measured across both sources
            // in one time order.
            events.sort(Comparator.comparingLong(SimpleEvent::getTimestamp));
            LogUtil.info("{} home locationId:{} day:{} probe event size:{} historyEvent size:{}", userId, probeFence.getLocationId(), d, onlineDayEvents.size(), offlineDayEvents.size());

            // 统计一天内的围栏触发行为
            FenceActionType firstAction = FenceActionType.UNKNOWN;
            FenceActionType lastAction = FenceActionType.UNKNOWN;
            int enter = 0, leave = 0;
            // 统计该位置一天的停留时长
            boolean inDest = false;
            // -1 until the day's first LEAVE; only that first LEAVE sets it.
            int firstLeaveMinutes = -1;
            long lastLeaveTime = -1;
            for (int j = 0; j < events.size(); j++) {
                final SimpleEvent e = events.get(j);
                // Home mirrors company. LEAVE opens an away span and the next ENTER closes it, so
                // stayMinutes here counts minutes away from home.
                if (e.actionType == FenceActionType.LEAVE) {
                    leave++;
                    lastLeaveTime = e.timestamp;
                    if (firstLeaveMinutes < 0) {
                        // Same int cast as the company path: 27,000,000 ms after midnight becomes
                        // 450 minutes.
                        firstLeaveMinutes = (int) DateUtils.getLockFromZero(e.timestamp) / 1000 / 60;
                    }
                    inDest = true;
                } else if (e.actionType == FenceActionType.ENTER) {
                    enter++;
                    // 如果从leave->enter中间没有中断, 说明新增了一个时间段内的停留时长, 否则不新增
                    if (inDest) {
                        // Example: a LEAVE at 08:00 and an ENTER at 19:00 add 660 minutes away. A
                        // later LEAVE at 20:00 with no return adds nothing.
                        stayMinutes += (int) ((e.timestamp - lastLeaveTime) / 1000 / 60);
                    }
                    inDest = false;
                }

                // 第一个事件
                if (j == 0) {
                    firstAction = e.actionType;
                }
                lastAction = e.actionType;
            }

            // 统计验证有效的停留时长 和次数
            final MetricList dayMetricList = new MetricList();

            // 在家的停留时长: 一天减去离开家的时长
            int homeStayMinutes = 24 * 60 - stayMinutes;
            // A day counts only if it starts with LEAVE and has at least one closed leave-to-enter
            // span. A day with no return counts nothing.
            final boolean isValidStay = firstAction == FenceActionType.LEAVE && stayMinutes > 0
                    && homeStayMinutes >= conf.probeFenceHomeStayInMinute;
            if (isValidStay) {
                fenceStat.validFenceStayDayNum++;
                // Home time, not away time, is stored, so stayMinuteDaily for home is a median of
                // minutes spent at home.
                dayMetricList.stayMinutes.add(homeStayMinutes);
            }

            if (firstAction != FenceActionType.UNKNOWN) {
                dayMetricList.firstActions.add(firstAction);
            }
            if (lastAction != FenceActionType.UNKNOWN) {
                dayMetricList.lastActions.add(lastAction);
            }

            // 进入次数
            dayMetricList.enters.add(enter);
            // 离开的次数
            dayMetricList.leaves.add(leave);
            // 首次 第一次leave的时间
            if (firstAction == FenceActionType.LEAVE) {
                // Added only for days that open with LEAVE, so the value was written by that first
                // event and is never -1.
                dayMetricList.firstLeaveMinutes.add(firstLeaveMinutes);
            }

            // 调试信息
            fenceStat.statsDays++;
            dayMetricList.debugEvents = "HOME isValidStay:" + isValidStay + " isProbe:" + testDays.get(i).isProbe
                    + " " + getActionAndTimeStr(events);
            fenceStat.debug.add(d, dayMetricList);
            // 融合所有天的统计项
            allDaysMetricList.merge(dayMetricList);

            // stayMinutes is shared across days, so it is reset before the next day.
            stayMinutes = 0;
        }

        // Median home minutes over valid days only. When no day was valid, the -1 default fails
        // the strict check below against any non-negative threshold.
        fenceStat.stayMinuteDaily = getMedianOrDefault(allDaysMetricList.stayMinutes, -1);
        fenceStat.entersDailyMedian = getMedianOrDefault(allDaysMetricList.enters, -1);
        fenceStat.leavesDailyMedian = getMedianOrDefault(allDaysMetricList.leaves, -1);
        // A -1 from an empty list always passes the latest-leave check below.
        fenceStat.firstLeaveTimeInMinuteDaily = getMedianOrDefault(allDaysMetricList.firstLeaveMinutes, -1);
        fenceStat.firstActionDaily = getActionTypeCountMap(allDaysMetricList.firstActions);
        fenceStat.lastActionDaily = getActionTypeCountMap(allDaysMetricList.lastActions);

        // fence发生事件的天数, 进入事件的发生频次
        fenceStat.enteredDays = allDaysMetricList.enters.stream().filter(c -> c > 0).mapToInt(x -> 1).sum();
        // A missing LEAVE entry counts as 0.
        int firstActionIsLeaveCount = fenceStat.firstActionDaily.getOrDefault(FenceActionType.LEAVE, 0);
        int firstActionCount = fenceStat.firstActionDaily.values().stream().reduce(Integer::sum).orElse(1);
        // The floor of 1 avoids division by zero when no day had a known first action.
        firstActionCount = Math.max(firstActionCount, 1);
        // Example: 5 days opening with LEAVE out of 6 days with a known first action gives about
        // 0.83.
        double firstActionIsLeaveDailyRate = firstActionIsLeaveCount * 1.0 / firstActionCount;

        // 判定条件: 停留时长, 有效停留天数, 首次离开家的时间, 首次行为为离开的次数及占比
        boolean isFinalValid = fenceStat.stayMinuteDaily > conf.probeFenceHomeStayInMinute
                && fenceStat.validFenceStayDayNum >= conf.probeFenceHomeLeastValidStatDayNum
                && fenceStat.firstLeaveTimeInMinuteDaily <= conf.probeFenceLatestLeaveHomeTimeInMinute
                && firstActionIsLeaveCount >= conf.probeFenceFirstActionIsLeaveHomeCount
                && firstActionIsLeaveDailyRate >= conf.probeFenceFirstActionIsLeaveHomeRate;

        String statConditions= LogUtil.info("{} locationId:{} stayMinuteDaily:{} probeFenceHomeStayInMinute:{} validFenceStayDayNum:{} probeFenceHomeLeastValidStatDayNum:{} firstLeaveTimeInMinuteDaily:{} probeFenceLatestLeaveHomeTimeInMinute:{} firstActionIsLeaveCount:{} probeFenceFirstActionIsLeaveHomeCount:{} firstActionIsLeaveDailyRate:{} probeFenceFirstActionIsLeaveHomeRate:{} isValid:{}",
                userId, fenceStat.locationId, fenceStat.stayMinuteDaily, conf.probeFenceHomeStayInMinute,
                fenceStat.validFenceStayDayNum, conf.probeFenceHomeLeastValidStatDayNum,
                fenceStat.firstLeaveTimeInMinuteDaily, conf.probeFenceLatestLeaveHomeTimeInMinute,
                firstActionIsLeaveCount, conf.probeFenceFirstActionIsLeaveHomeCount,
                firstActionIsLeaveDailyRate, conf.probeFenceFirstActionIsLeaveHomeRate,
                isFinalValid);
        fenceStat.debug.add("firstActionIsLeaveCount", firstActionIsLeaveCount);
        fenceStat.debug.add("firstActionIsLeaveDailyRate", firstActionIsLeaveDailyRate);
        fenceStat.debug.add("isFinalValid", isFinalValid);
        fenceStat.debug.add("statDate", DateUtils.toTimestampStr(System.currentTimeMillis()));
        fenceStat.debug.add("judgeConditions", statConditions);

        // As for company, only the minimum day count is required, and remainTestDayNum goes
        // negative once extra days are used.
        fenceStat.hasTestedEnoughDays = fenceStat.statsDays >= conf.probeFenceForHomeMinTestTimeInDay;
        fenceStat.remainTestDayNum = conf.probeFenceForHomeMinTestTimeInDay - fenceStat.statsDays;
        fenceStat.isValid = isFinalValid;
        // The leave-first rate becomes the ranking score for home candidates in
        // predictHomeAndCompanyProbeFence.
        fenceStat.score = (float) firstActionIsLeaveDailyRate;
        LogUtil.info("{} locationId:{} isValid:{} stat:{}", userId, fenceStat.locationId, isFinalValid, fenceStat.toString());
        return fenceStat;
    }

    /**
     * One candidate day for the stats loops: a yyyyMMdd string and whether it came from the probe
     * window.
     */
    public static class TestDay {
        /**
         * Compared by string with DateUtils.toYearMonthDay of each event, and also used as the key
         * of the per-day debug entry.
         */
        public String day;
        /**
         * False marks days filled in from history before the test began.
         */
        public boolean isProbe;                 // 是否为trigger(从beginTestTime开始的)

        public TestDay(String day, boolean isProbe) {
            this.day = day;
            this.isProbe = isProbe;
        }
    }

    /**
     * Each day adds exactly one enter and one leave count, and at most one value to each other
     * list. After merging, each list has one entry per qualifying day. debugEvents is not merged.
     */
    private static class MetricList {
        public List<Integer> stayMinutes = new ArrayList<>();
        /**
         * Filled only by the home path, while firstEnterMinutes below is filled only by the
         * company path.
         */
        public List<Integer> firstLeaveMinutes = new ArrayList<>();
        public List<Integer> firstEnterMinutes = new ArrayList<>();
        public List<Integer> enters = new ArrayList<>();
        public List<Integer> leaves = new ArrayList<>();
        public List<FenceActionType> firstActions = new ArrayList<>();
        public List<FenceActionType> lastActions = new ArrayList<>();

        /**
         * Set per day and stored in that day's debug entry. The all-days list never gets a value,
         * because merge does not copy it.
         */
        public String debugEvents;

        /**
         * Appends the other list's values in place without changing the other list, so a day list
         * can be merged and also kept in the debug map.
         */
        public void merge(MetricList other) {
            stayMinutes.addAll(other.stayMinutes);
            enters.addAll(other.enters);
            leaves.addAll(other.leaves);
            firstLeaveMinutes.addAll(other.firstLeaveMinutes);
            firstEnterMinutes.addAll(other.firstEnterMinutes);
            firstActions.addAll(other.firstActions);
            lastActions.addAll(other.lastActions);
        }
    }

    /**
     * Loads the stored probe fence events for the user through LocationFenceProbeUtils and logs
     * how many there are.
     */
    public static List<EventMessage> getAllProbeFenceEvents(String userId) {
        List<EventMessage> ret = LocationFenceProbeUtils.readProbeFenceEvent(userId);
        LogUtil.info("{} all probe fence event size:{}", userId, ret.size());
        return ret;
    }

    /**
     * Gson serialises these fields by name, so renaming one changes both toString output and
     * fromJson input.
     */
    public static class SimpleEvent {
        /**
         * Epoch milliseconds; Instant.ofEpochMilli and the /1000/60 minute arithmetic elsewhere
         * both depend on this unit.
         */
        private long timestamp;
        /**
         * Text before the first '&' of the raw fence id. getEventBySameOrNearbyLocation may
         * replace it in a copy with an id generated for the target location.
         */
        private String fenceId;
        private double longitude;
        private double latitude;                // 计算位置
        private FenceActionType actionType;
        /**
         * Readable form of timestamp, set by convertToSimpleEvent.
         */
        private String info;                    // 直接对应的时间

        /**
         * For an event moved to a nearby location, the location id of its own fence; "" for events
         * made by convertToSimpleEvent.
         */
        private String similarFenceId;          // fence id 在和当前的位置很近
        private double distBetweenCurFenceAndEventFence; // 当fenceId 不等于 similarFenceId时, 给定最近距离的大小

        /**
         * A field-by-field copy. getEventBySameOrNearbyLocation then overwrites fenceId, the
         * distance and similarFenceId.
         */
        public SimpleEvent copy() {
            SimpleEvent e = new SimpleEvent();
            e.timestamp = timestamp;
            e.fenceId = fenceId;
            e.longitude = longitude;
            e.latitude = latitude;
            e.actionType = actionType;
            e.info = info;
            e.similarFenceId = fenceId;
            e.distBetweenCurFenceAndEventFence = distBetweenCurFenceAndEventFence;
            return e;
        }

        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }

        public static SimpleEvent fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, SimpleEvent.class);
        }

        public FenceActionType getActionType() {
            return actionType;
        }

        public double getDistBetweenCurFenceAndEventFence() {
            return distBetweenCurFenceAndEventFence;
        }

        public String getFenceId() {
            return fenceId;
        }

        public String getInfo() {
            return info;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getSimilarFenceId() {
            return similarFenceId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setActionType(FenceActionType actionType) {
            this.actionType = actionType;
        }

        public void setDistBetweenCurFenceAndEventFence(double distBetweenCurFenceAndEventFence) {
            this.distBetweenCurFenceAndEventFence = distBetweenCurFenceAndEventFence;
        }

        public void setFenceId(String fenceId) {
            this.fenceId = fenceId;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setSimilarFenceId(String similarFenceId) {
            this.similarFenceId = similarFenceId;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * 从历史的线上围栏事件中构建简化事件, 先剔除过于相似的事件
     */
    public static List<SimpleEvent> removeSimilarEvents(String userId, List<EventMessage> events) {
        // Sorts by time, converts each EventMessage, groups by fenceId plus action, thins each
        // group by time gap, then merges the groups and sorts them by time again.
        LogUtil.info("{} begin removeSimilarEvents", userId);

        // 剔除相似事件
        List<SimpleEvent> validEvents = events.stream()
                .sorted(Comparator.comparingLong(EventMessage::getTimestamp))
                .map(LocationFenceProbeEventEvaluate::convertToSimpleEvent)
                .collect(Collectors.groupingBy(x -> x.fenceId + String.valueOf(x.actionType)))
                .values().stream()
                .map(x -> {
                    // A group holds one fence and one action, so ENTER and LEAVE are thinned
                    // separately and an ENTER never hides a nearby LEAVE. Events with a null
                    // fenceId share a key that starts with "null".
                    final List<SimpleEvent> tmp = x.stream()
                            .sorted(Comparator.comparingLong(SimpleEvent::getTimestamp)).collect(Collectors.toList());
                    final List<SimpleEvent> ret = new ArrayList<>();
                    long lastTimestamp = -1;
                    for (SimpleEvent e : tmp) {
                        // Milliseconds are integer-divided to seconds, so a 1,999 ms gap counts as
                        // 1. Each event is compared with the last kept one, not the last seen one.
                        // With a threshold of 60, events at 0, 30, 70 and 100 s keep 0 and 70. The
                        // first event of a group is always kept because lastTimestamp starts at
                        // -1.
                        if ((e.timestamp - lastTimestamp) / 1000 > conf.duplicateProbeFenceEventInSecond) {
                            ret.add(e);
                            lastTimestamp = e.timestamp;
                        }
                    }
                    return ret;
                }).flatMap(Collection::stream)
                .sorted(Comparator.comparingLong(SimpleEvent::getTimestamp))
                .collect(Collectors.toList());

        // Logs the counts before and after thinning.
        LogUtil.info("{} all events:{}, after remove similar event, final validEvents size:{}", userId, events.size(), validEvents.size());
        return validEvents;
    }

    /**
     * 画像显示查询围栏的地址
     */
    public static void updateAddressForDebug(String userId, List<ProbeFence> fenceList) {
        LogUtil.info("{} begin to query address", userId);
        // 取出没有查询过地址的位置
        final Set<String> needQueryLocations = new HashSet<>();
        fenceList.forEach(x -> {
            // Only locations without an ADDRESS entry are queried, so each address is looked up
            // once.
            if (!x.getDebug().getMap().containsKey("ADDRESS")) {
                needQueryLocations.add(x.getLocationId());
            }
        });
        // Returns an empty map for non-debug users or when the query finds nothing; in that case
        // no ADDRESS entry is added to any fence.
        Map<String, String> locationAddress = updateAddressForGeoFences(userId, needQueryLocations);
        // 将地址填入调试信息中
        fenceList.forEach(x -> {
            // Only locations present in the returned map are touched. The map can also hold
            // addresses for locations outside fenceList, and those entries are ignored here.
            if (locationAddress.containsKey(x.getLocationId())) {
                // The address goes into each ProbeFence's debug map. In updateAllProbeFence this
                // happens just before the probe fence list is saved, so it is kept.
                x.getDebug().add("ADDRESS", locationAddress.get(x.getLocationId()));
            }
        });
    }

    /**
     * 画像显示围栏查询地址, 并写入家, 公司和假围栏的调试信息
     *
     * @return 返回查询到的围栏的地址, 如果为空, 表示没有更新
     */
    public static Map<String, String> updateAddressForGeoFences(String userId, Set<String> needQueryLocations) {
        Map<String, String> locationAddress = new HashMap<>();
        // The client from FrequentLocationCognition supplies both the debug-mode switch and the
        // connection for the server proxy.
        ClientProxy client = FrequentLocationCognition.getClient();
        // Non-debug users always get an empty map and no fence is changed.
        if (!client.isDebugMode()) {            // 只有debug用户才查询地址
            LogUtil.info("{} no need to query address for non-debug user", userId);
            return locationAddress;
        }
        LogUtil.info("{} begin to query address for debug user, ids:{}", userId, needQueryLocations);
        // An empty set skips the server query, and the empty map is returned.
        if (needQueryLocations.size() > 0) {
            final SoulmateServerProxy proxy = new SoulmateServerProxy(client);
            // Ids that parseCoordinateString turns into null are dropped before the query.
            POIInfoSeq poiInfoSeqTmp = proxy.queryAllLocations(userId,
                    needQueryLocations.stream().map(GeoFenceManager::parseCoordinateString)
                            .filter(Objects::nonNull).collect(Collectors.toList())
            );
            // An empty POI list leaves the map empty and logs a warning; no stored fence is
            // rewritten.
            if (poiInfoSeqTmp.getPoiInfoList().size() > 0) {
                // Keys are rebuilt from POI coordinates and must match the location id format to
                // be found. Duplicate coordinates keep the first name.
                Map<String, String> locationAddressTmp = poiInfoSeqTmp.getPoiInfoList().stream()
                        .collect(Collectors.toMap(
                                x -> GeoFenceManager.genCoordinateString(x.getLongitude(),
                                        x.getLatitude()),
                                x -> x.getPoiName(), (x1, x2) -> x1)
                        );

                // Besides filling the map, the addresses are written into the stored HOME, COMPANY
                // and PROBE_FENCE geo fences, one type at a time.
                Lists.newArrayList(GeoFence.Location.HOME, GeoFence.Location.COMPANY, GeoFence.Location.PROBE_FENCE).forEach(x -> {
                    final List<GeoFence> loc = GeoFenceManager.getFences(x);

                    boolean needSave = false;
                    for (int i = 0; i < loc.size(); i++) {
                        // A fence id is reduced to its location id so it can be looked up in the
                        // coordinate-keyed map.
                        final String lid = LocationFenceProbeUtils.getLocationIdFromFenceId(
                                loc.get(i).getFenceId());
                        if (locationAddressTmp.containsKey(lid)) {
                            final GeoFence.Builder builder = loc.get(i).toBuilder();
                            builder.putDebug("ADDRESS", locationAddressTmp.get(lid));
                            // Protobuf messages are immutable, so the fence is rebuilt with the
                            // ADDRESS debug entry and put back at the same index.
                            loc.set(i, builder.build());
                            needSave = true;
                        }
                    }

                    // A fence type is saved only if at least one of its fences got an address.
                    if (needSave) {
                        GeoFenceManager.saveFences(userId, x, loc);
                    }
                });

                // The returned map holds every POI result, whether or not it matched a stored
                // fence.
                locationAddress = locationAddressTmp;
            } else {
                LogUtil.warn("{} query locations poi error", userId);
            }
        }
        return locationAddress;
    }

    /**
     * Flattens an EventMessage into a SimpleEvent carrying the time, the first part of the fence
     * id, coordinates, the action and a readable time string.
     */
    public static SimpleEvent convertToSimpleEvent(EventMessage e) {
        SimpleEvent s = new SimpleEvent();
        s.timestamp = e.getTimestamp();
        String[] arr = e.getFenceEvent().getFenceId().split("&");
        // split drops trailing empty strings, so an id made only of '&' yields an empty array and
        // fenceId stays null. Otherwise only the text before the first '&' is kept.
        if (arr.length != 0) {
            s.fenceId = arr[0];
        }
        s.longitude = e.getFenceEvent().getLongitude();
        s.latitude = e.getFenceEvent().getLatitude();
        // The action is matched by name; anything else becomes UNKNOWN. similarFenceId is "" and
        // the distance is 0, which getActionAndTimeStr prints as "0".
        s.actionType = FenceActionType.fromString(e.getFenceEvent().getActionType().name());
        s.info = DateUtils.toTimestampStr(e.getTimestamp());
        s.similarFenceId = "";
        s.distBetweenCurFenceAndEventFence = 0;
        return s;
    }

    /**
     * 将线上围栏事件转换为对应位置的假围栏事件, 没有对应假围栏的事件被丢弃
     */
    public static List<EventMessage> convertToProbeFenceEventForOnlineWorkFence(String userId, List<EventMessage> onlineEvents) {
        // locationId -> 假围栏id
        final Map<String, String> probeFenceIdMap = GeoFenceManager.getFences(GeoFence.Location.PROBE_FENCE).stream()
                .map(x -> Pair2.of(LocationFenceProbeUtils.getLocationIdFromFenceId(x.getFenceId()), x.getFenceId()))
                .collect(Collectors.toMap(x -> x.getFirst(), x -> x.getSecond(), (x1, x2) -> x1));
        // Each online event is matched to a probe fence by location id. When several probe fences
        // share a location, the map built above keeps the first.
        final List<EventMessage> convertedEvents = onlineEvents.stream()
                .map(x -> {
                    final String locationId = LocationFenceProbeUtils.getLocationIdFromFenceId(x.getFenceEvent().getFenceId());
                    // Online events with no probe fence at the same location are dropped.
                    if (!probeFenceIdMap.containsKey(locationId)) {
                        return null;
                    }
                    // Only the fence id changes, plus the converted flag. Time, action and
                    // coordinates are kept, so the event reads as a probe fence event at the same
                    // place.
                    final FenceEvent fenceEvent = x.getFenceEvent().toBuilder()
                            .setFenceId(probeFenceIdMap.get(locationId))
                            .setIsConvertFromOnlineEvent(BoolValue.newBuilder().setValue(true).build())
                            .build();
                    // The original online fence id is kept in debug, and the event is flagged as
                    // converted.
                    return x.toBuilder().setFenceEvent(fenceEvent)
                            .putDebug("convertFromOnlineFenceId", x.getFenceEvent().getFenceId()).build();
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // The difference between the two sizes is the number of online events with no probe fence
        // at their location.
        LogUtil.info("{} onlineEvents size:{} convertedProbeFenceEvent size:{}", userId, onlineEvents.size(), convertedEvents.size());
        return convertedEvents;
    }

    /**
     * 激活全部的低置信度的家或公司围栏, 产生事件对围栏做状态的设置, 后续的统计都依赖于最近有效的围栏事件信息
     *
     * @param now 当前时间
     * @return 全部假围栏的状态变化
     */
    public static List<ProbeStatusChange> evaluateProbeEventAndUpdate(String userId, Debug debug, LocalDateTime now) {
        LogUtil.info("{} evaluateProbeEventAndUpdate begin", userId);
        // This list is the working copy for the whole run. Stats, status changes and selection
        // flags are written into these objects, and the list is saved at the end.
        final List<ProbeFence> probeFences = LocationFenceProbeUtils.readHistoryProbeFence(userId);           // 用于激活的假围栏

        // 1. 读取全部的假围栏事件, 也即假围栏切换前激活下的事件
        final List<EventMessage> allProbeEvents = getAllProbeFenceEvents(userId);
        // 2. 读取全部的历史事件, 用于统计过往的信息
        final List<EventMessage> onlineRealFenceEvents = EventUtils
                .readEventMessageFile(userId, FrequentLocationCognition.getInstance().getFenceEventFileName());

        // 3. 过滤过于频繁的事件
        final List<SimpleEvent> simpleProbeEvents = removeSimilarEvents(userId, allProbeEvents);
        // History real-fence events are thinned by the same time-gap rule as probe events.
        final List<SimpleEvent> simpleRealFenceEvents = removeSimilarEvents(userId, onlineRealFenceEvents);

        // Sizes before and after thinning are kept to show how many events were dropped.
        debug.add("allProbeEvents_size", allProbeEvents.size());
        debug.add("onlineRealFenceEvents_size", onlineRealFenceEvents.size());
        debug.add("validProbeEvents_size", simpleProbeEvents.size());
        debug.add("validHistoryFenceEvents_size", simpleRealFenceEvents.size());

        // 4. 更新家和公司围栏的状态
        final List<ProbeStatusChange> allProbeChanges = new ArrayList<>();
        // Home runs before company on the same mutable ProbeFence objects. A home pass sets the
        // company test to FAILED first, so company filtering then skips that fence unless its
        // company stat is still null.
        final List<ProbeStatusChange> homeChanges = updateHomeProbeFenceTestStats(
                userId, simpleProbeEvents, probeFences, debug, simpleRealFenceEvents, now);
        // Company runs after home on the same ProbeFence objects, so it sees any TestData that
        // home created or changed in this run.
        final List<ProbeStatusChange> companyChanges = updateCompanyProbeFenceTestStats(
                userId, simpleProbeEvents, probeFences, debug, simpleRealFenceEvents, now);
        // Home changes come first in the returned list, then company changes.
        allProbeChanges.addAll(homeChanges);
        allProbeChanges.addAll(companyChanges);
        LogUtil.info("{} size:{} allProbeChanges:{}", userId, allProbeChanges.size(), GsonHolder.defaultGson.toJson(allProbeChanges));
        debug.add("allProbeChanges", GsonHolder.defaultGson.toJson(allProbeChanges));

        // 5. 从最近的历史数据和当前的假围栏数据中 试着预测其对应的家和公司围栏
        Pair2<Optional<ProbeFence>, Optional<ProbeFence>> pair = predictHomeAndCompanyProbeFence(
                userId, probeFences, debug);
        // 6. 更新所有的假围栏信息到磁盘
        updateAllProbeFence(userId, pair.getFirst(), pair.getSecond(), probeFences, debug);
        // Dumped after all writes, so these show the fences that remain after the update.
        debug.add("all_probe_location_ids", LocationFenceProbeUtils.getLocationIds(probeFences));            // dump for debug use
        debug.add("all_work_fences_ids", GeoFenceManager.getFenceIds(GeoFenceManager.getAllFences(userId)));
        LogUtil.info("{} evaluateProbeEventAndUpdate done", userId);
        return allProbeChanges;
    }

    /**
     * 验证全部的公司位置的围栏事件, 并更新到磁盘, 本质为公司位置, 外加对应的公司围栏
     *
     * @param offlineEvents 为历史数据, 用于丰富实验样本
     */
    public static List<ProbeStatusChange> updateCompanyProbeFenceTestStats(String userId, final List<SimpleEvent> simpleEvents,
                                                                           List<ProbeFence> probeFences, Debug debug,
                                                                           List<SimpleEvent> offlineEvents, LocalDateTime now) {
        LogUtil.info("{} begin predictCompanyFences", userId);

        // 1. 取出没有统计过或者仍在测试中的公司围栏
        return updateProbeFenceByStat(userId, probeFences,
                probeFences.stream()
                        .map(x -> {
                            // A missing TestData is created on the shared ProbeFence itself, so
                            // the filter, updateProbeFenceByStat and the final save can all read
                            // it.
                            if (x.getCompanyTest() == null) {
                                x.setCompanyTest(new ProbeFence.TestData());
                            }
                            return x;
                        }).filter(x -> {
                            // TESTED_PASSED or TESTED_FAILED with a stat already present is never
                            // re-tested, so a decision is final.
                            final boolean needTest = x.getCompanyTest().stat == null
                                    || x.getCompanyTest().fenceStatus == ProbeFenceTestStatus.PROBE_FENCE_IN_TESTING;
                            if (!needTest) {
                                LogUtil.info("{} probe:{} no need to test for company, skip!", userId, x.toStrNoLngLat());
                            }
                            return needTest;
                        })
                        .map(x -> {
                            LogUtil.info("{} begin to update company probe fence stat for locId:{}", userId, x.getLocationId());
                            // Probe events are kept from the window start onward and history
                            // events before the end of the window's first day. Both keep only work
                            // days and are moved to this location when near enough, each source
                            // with its own distance limit.
                            final FenceStat fenceStat = buildCompanyFenceStats(userId, x,
                                    simpleEvents.stream().filter(y -> y.getTimestamp() >= x.getBeginTestWindowTs())         // beginTestWindowTs为测试窗口起始处
                                            .filter(y -> {
                                                // Only work days count for company, for probe and
                                                // history events alike.
                                                boolean isW = isValidCompanyDay(y.timestamp);
                                                if (!isW) {
                                                    LogUtil.debug("{} company locId:{} day:{} is not valid day, skip!", userId, x.getLocationId(), DateUtils.toYearMonthDay(y.timestamp));
                                                }
                                                return isW;
                                            })
                                            .map(y -> getEventBySameOrNearbyLocation(y, x.getLocationId(), GeoFence.Location.HOME, conf.maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent))           // 找到最近的围栏id 和距离
                                            .filter(Objects::nonNull)
                                            .collect(Collectors.toList()),
                                    offlineEvents.stream().filter(y -> y.getTimestamp() < DateUtils.getEndTimeOfDate(x.getBeginTestWindowTs()).getTimeInMillis())
                                            .filter(y -> {
                                                boolean isW = isValidCompanyDay(y.timestamp);
                                                if (!isW) {
                                                    LogUtil.debug("{} company fence event locId:{} day:{} is not valid day, skip!", userId, x.getLocationId(), DateUtils.toYearMonthDay(y.timestamp));
                                                }
                                                return isW;
                                            })
                                            .map(y -> getEventBySameOrNearbyLocation(y, x.getLocationId(), GeoFence.Location.HOME, conf.maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent))           // 找到最近的围栏id 和距离
                                            .filter(Objects::nonNull)
                                            .collect(Collectors.toList()),
                                    now, debug
                            );
                            return fenceStat;
                        }).collect(Collectors.toList()),
                LocationType.COMPANY);
    }

    /**
     * Decides by the work-type label of the timestamp's local day, using the system time zone.
     */
    private static boolean isValidHomeDay(long timestamp) {
        // 工作日和周末均为家的有效日期
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
        int hour = localDateTime.getHour();
        // The day string comes from DateUtils.toYearMonthDay, the same helper used when matching
        // events to test days.
        String ymd = DateUtils.toYearMonthDay(timestamp);

        // A day missing from the map defaults to "WorkDay". Keys must match
        // DateUtils.toYearMonthDay output or every day falls back to that default.
        final String worktype = dayToWorkTypeMap.getOrDefault(ymd, "WorkDay");
        // Home accepts "WorkDay" and "周末". Any other value in the map excludes the day.
        return StringUtils.equals(worktype, "WorkDay") || StringUtils.equals(worktype, "周末");
    }

    private static boolean isValidCompanyDay(long timestamp) {
        // 只有工作日为公司的有效日期
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
        int hour = localDateTime.getHour();
        String ymd = DateUtils.toYearMonthDay(timestamp);

        // A day missing from the map counts as a work day, so with an empty map every day
        // qualifies for company.
        final String worktype = dayToWorkTypeMap.getOrDefault(ymd, "WorkDay");
        // Only "WorkDay" is accepted for company.
        return StringUtils.equals(worktype, "WorkDay");
    }

    /**
     * 验证全部的家位置的围栏事件, 并更新到磁盘, 本质为家位置, 外加对应的家围栏
     *
     * @param offlineEvents 为历史数据, 用于丰富实验样本
     */
    public static List<ProbeStatusChange> updateHomeProbeFenceTestStats(String userId, final List<SimpleEvent> simpleEvents,
                                                                        List<ProbeFence> probeFences, Debug debug,
                                                                        List<SimpleEvent> offlineEvents, LocalDateTime now) {
        LogUtil.info("{} begin predictHomeFences", userId);

        // 1. 取出需要spy的围栏对应的简单事件
        return updateProbeFenceByStat(userId, probeFences,
                probeFences.stream()
                        .map(x -> {
                            // Created on the shared ProbeFence, so the filter and
                            // updateProbeFenceByStat can read it.
                            if (x.getHomeTest() == null) {
                                x.setHomeTest(new ProbeFence.TestData());
                            }
                            return x;
                        }).filter(x -> {
                            // Same rule as company: a fence that already has a stat is tested
                            // again only while IN_TESTING.
                            final boolean needTest = x.getHomeTest().stat == null || x.getHomeTest().fenceStatus == ProbeFenceTestStatus.PROBE_FENCE_IN_TESTING;
                            if (!needTest) {
                                LogUtil.info("{} probe:{} no need to test for home, skip!", userId, x.toStrNoLngLat());
                            }
                            return needTest;
                        })
                        .map(x -> {
                            LogUtil.info("{} begin to update home probe fence stat for locId:{}", userId, x.getLocationId());
                            // Unlike company, both event lists here also admit days labelled 周末,
                            // through isValidHomeDay.
                            final FenceStat fenceStat = buildHomeFenceStat(userId, x,
                                    simpleEvents.stream().filter(y -> y.getTimestamp() >= x.getBeginTestWindowTs())         // beginTestWindowTs为测试窗口起始处
                                            .filter(y -> {
                                                boolean isW = isValidHomeDay(y.timestamp);
                                                if (!isW) {
                                                    LogUtil.debug("{} home probe event locId:{} day:{} is not valid day, skip!", userId, x.getLocationId(), DateUtils.toYearMonthDay(y.timestamp));
                                                }
                                                return isW;
                                            })
                                            .map(y -> getEventBySameOrNearbyLocation(y, x.getLocationId(), GeoFence.Location.HOME, conf.maxDistanceBetweenFenceCentersForHomeProbeFenceEvent))           // 找到最近的围栏id 和距离
                                            .filter(Objects::nonNull)
                                            .collect(Collectors.toList()),
                                    offlineEvents.stream().filter(y -> y.getTimestamp() < DateUtils.getEndTimeOfDate(x.getBeginTestWindowTs()).getTimeInMillis())
                                            .filter(y -> {
                                                boolean isW = isValidHomeDay(y.timestamp);
                                                if (!isW) {
                                                    LogUtil.debug("{} home fence event locId:{} day:{} is not valid day, skip!", userId, x.getLocationId(), DateUtils.toYearMonthDay(y.timestamp));
                                                }
                                                return isW;
                                            })
                                            .map(y -> getEventBySameOrNearbyLocation(y, x.getLocationId(), GeoFence.Location.HOME, conf.maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent))           // 找到最近的围栏id 和距离
                                            .filter(Objects::nonNull)
                                            .collect(Collectors.toList()),
                                    now, debug
                            );
                            return fenceStat;
                        }).collect(Collectors.toList()),
                LocationType.HOME);
    }

    /**
     * 根据统计值更新假围栏在指定类型(家或公司)下的测试状态
     *
     * @return 测试状态的变化
     */
    private static List<ProbeStatusChange> updateProbeFenceByStat(String userId, List<ProbeFence> probeFences,
                                                                  List<FenceStat> stats, LocationType locationType) {
        // Changes are appended in the order of probeFences.
        final List<ProbeStatusChange> allProbeStatusChanges = new ArrayList<>();

        // Only HOME and COMPANY carry test data. Other types produce no changes.
        if (locationType != LocationType.HOME && locationType != LocationType.COMPANY) {
            LogUtil.info("{} invalid type:{}, return!", userId, locationType);
            return allProbeStatusChanges;
        }

        // 基于最新的认知统计值和家公司围栏信息判断并完成家和公司的推测
        for (int i = 0; i < probeFences.size(); i++) {
            final ProbeFence p = probeFences.get(i);
            final String locationId = p.getLocationId();
            // Only fences with a stat in this batch are touched. The first stat with a matching
            // locationId wins.
            Optional<FenceStat> optional = stats.stream().filter(x -> StringUtils.equals(x.locationId, locationId)).findFirst();
            // Without a stat the fence is left as it is, apart from a log line.
            if (optional.isPresent()) {
                // target is the type being judged; the other holds the opposite type's test for
                // the same location.
                ProbeFence.TestData targetTestData, anotherTypeTestData;
                if (locationType == LocationType.HOME) {                  // 家
                    targetTestData = p.getHomeTest();
                    anotherTypeTestData = p.getCompanyTest();
                } else {                                                // 公司
                    targetTestData = p.getCompanyTest();
                    anotherTypeTestData = p.getHomeTest();
                }
                final FenceStat s = optional.get();

                // Before enough days are tested, the status is left unchanged, but the stat below
                // is still overwritten with the latest numbers.
                if (s.hasTestedEnoughDays) { // 测试天数达到预期
                    // 正式刷新鉴定状态
                    final ProbeStatusChange statusChange = new ProbeStatusChange();
                    statusChange.locationId = locationId;
                    statusChange.type = locationType;
                    // oldStatus is read before any write below, so it shows the status from before
                    // this run.
                    statusChange.oldStatus = targetTestData.fenceStatus;
                    statusChange.updateTime = DateUtils.toTimestampStr(System.currentTimeMillis());
                    // True marks a change decided by this type's own test.
                    statusChange.activeChangeFlag = true;

                    // A pass here forces the other type to FAILED. Its change is recorded with
                    // activeChangeFlag false and is listed before this type's own change.
                    if (s.isValid) {            // 测试天数达到预期, 且为当前类型的家或者公司
                        targetTestData.fenceStatus = ProbeFenceTestStatus.PROBE_FENCE_TESTED_PASSED;
                        // This flag admits the location as a candidate in
                        // predictHomeAndCompanyProbeFence and keeps it out of the testing set in
                        // clearGeoFenceNotInTesting.
                        p.setHomeOrCompanyTestPassedFlag(true);         // 完成家或者公司的测试验证

                        // 此处需要把对应的失败状态修改, 并附加事件标签
                        ProbeStatusChange anotherTypeChange = statusChange.copy();
                        // The type comes from the other TestData's own type field.
                        anotherTypeChange.type = anotherTypeTestData.type;
                        anotherTypeChange.oldStatus = anotherTypeTestData.fenceStatus;
                        // The chained assignment sets both the stored status and the recorded new
                        // status to FAILED.
                        anotherTypeChange.newStatus = anotherTypeTestData.fenceStatus = ProbeFenceTestStatus.PROBE_FENCE_TESTED_FAILED;
                        anotherTypeChange.activeChangeFlag = false;
                        allProbeStatusChanges.add(anotherTypeChange);

                        // The debug key names both types, for example
                        // HOME_test_passed_so_set_COMPANY_failed, with the current time as value.
                        p.debug.add(locationType.name() + "_test_passed_so_set_" + anotherTypeTestData.type.name() + "_failed", DateUtils.toTimestampStr(System.currentTimeMillis()));
                        LogUtil.info("{} type:{} is tested passed, so set type:{} test failed", userId, locationType, anotherTypeTestData.type);
                    } else {
                        // A failed test leaves the other type's status as it is.
                        targetTestData.fenceStatus = ProbeFenceTestStatus.PROBE_FENCE_TESTED_FAILED;               // 完成家或者公司的失败测试验证
                        // The both-failed flag is set only when the other type had already failed.
                        // That flag later removes the probe, home and company fences of this
                        // location.
                        if (anotherTypeTestData.fenceStatus == targetTestData.fenceStatus) {    // 如果两个类型的都测试失败
                            p.setHomeAndCompanyBothTestFailedFlag(true);
                        }
                    }
                    // Read after the branches, so it holds PASSED or FAILED as just set.
                    statusChange.newStatus = targetTestData.fenceStatus;

                    // 加入最新的测试状态到all changes
                    allProbeStatusChanges.add(statusChange);
                }

                // 更新状态,覆盖或者新建
                targetTestData.stat = s;
                p.setUpdateStatusTime(DateUtils.toTimestampStr(System.currentTimeMillis()));
                LogUtil.info("{} update type:{} locationId:{} fenceStatus:{} testData:{}", userId, locationType, locationId, targetTestData.fenceStatus, targetTestData.toString());
            } else {
                LogUtil.info("{} no stat for type:{} locationId:{}", userId, locationType, locationId);
            }
        }
        return allProbeStatusChanges;
    }

    /**
     * 从测试通过的假围栏中选出得分最高的家围栏, 以及离家足够远的得分最高的公司围栏
     */
    private static Pair2<Optional<ProbeFence>, Optional<ProbeFence>> predictHomeAndCompanyProbeFence(String userId,
                                                                                                  List<ProbeFence> probeFences, Debug debug) {
        // Candidates need the passed flag and, for this type, a valid stat with enough tested
        // days. The sort is stable, so equal scores keep list order.
        final List<ProbeFence> passedHomeFences = probeFences.stream()
                .filter(ProbeFence::isHomeOrCompanyTestPassedFlag)
                .filter(x -> x.getHomeTest() != null && x.getHomeTest().stat != null
                        && x.getHomeTest().stat.hasTestedEnoughDays && x.getHomeTest().stat.isValid)
                .sorted(Comparator.comparingDouble(x -> -x.getHomeTest().stat.score))           // 得分从高到低
                .collect(Collectors.toList());
        LogUtil.info("{} passed home fenceStat size:{} ids:{}", userId, passedHomeFences.size(),
                LocationFenceProbeUtils.getLocationIds(passedHomeFences));
        final List<ProbeFence> passedCompanyFences = probeFences.stream()
                .filter(ProbeFence::isHomeOrCompanyTestPassedFlag)
                .filter(x -> x.getCompanyTest() != null && x.getCompanyTest().stat != null
                        && x.getCompanyTest().stat.hasTestedEnoughDays && x.getCompanyTest().stat.isValid)
                .sorted(Comparator.comparingDouble(x -> -x.getCompanyTest().stat.score))        // 得分从高到低
                .collect(Collectors.toList());
        LogUtil.info("{} passed company fenceStat size:{} ids:{}", userId, passedCompanyFences.size(),
                LocationFenceProbeUtils.getLocationIds(passedCompanyFences));

        // Stays empty unless at least one home candidate passed.
        Optional<ProbeFence> recognizedHomeOpt = Optional.empty();
        if (!passedHomeFences.isEmpty()) {
            // The list is sorted by descending score, so index 0 is the best home.
            recognizedHomeOpt = Optional.of(passedHomeFences.get(0));
            // Marks the chosen home in its debug map with the selection time.
            recognizedHomeOpt.get().debug.add("PROBE_FINAL_SELECTED_FOR_HOME", DateUtils.toTimestampStr(System.currentTimeMillis()));
        }

        // 公司只在识别出家之后选出, 且不能离家太近
        Optional<ProbeFence> recognizedCompanyOpt = Optional.empty();
        // No company is chosen without a home. The company is the highest-scoring fence at least
        // the configured minimum metres from that home.
        if (recognizedHomeOpt.isPresent()) {
            final ProbeFence home = recognizedHomeOpt.get();
            // Company candidates are visited in descending score; the first one far enough from
            // home wins and the loop stops.
            for (ProbeFence x : passedCompanyFences) {
                double distance = LocationCluster.getDistance(home.getLongitude(), home.getLatitude(),
                        x.getLongitude(), x.getLatitude());
                // Example with a 500 metre minimum: candidates 300 and 1,200 metres from home skip
                // the first and select the second.
                if (distance < conf.minDistanceForGenerateHomeCompanyFenceInMetre) {
                    LogUtil.info("{} company locationId:{} is near by home locationId:{} distance:{}, skip!", userId,
                            x.getLocationId(), home.getLocationId(), distance);
                    continue;
                }
                recognizedCompanyOpt = Optional.of(x);
                x.debug.add("PROBE_FINAL_SELECTED_FOR_COMPANY", DateUtils.toTimestampStr(System.currentTimeMillis()));
                LogUtil.info("{} has find valid company:{} not near by home, distance:{}", userId, x.getLocationId(),
                        distance);
                break;
            }
        }
        LogUtil.info("{} home is recognized:{} company is recognized:{} homeFence:{} companyFence:{}", userId,
                recognizedHomeOpt.isPresent(), recognizedCompanyOpt.isPresent(), recognizedHomeOpt, recognizedCompanyOpt);
        // The first value is the home choice and the second the company choice; either may be
        // empty.
        return Pair2.of(recognizedHomeOpt, recognizedCompanyOpt);
    }

    /**
     * 将发生事件的位置围栏信息更新至 假围栏 和 家或者公司围栏
     * 此处对家和公司围栏找到后, 需要把对应的围栏id切换并完成对应的geo fence更新
     */
    private static void updateAllProbeFence(String userId, Optional<ProbeFence> recognizedHomeOpt,
                                            Optional<ProbeFence> recognizedCompanyOpt,
                                            List<ProbeFence> probeFences, Debug debug) {
        LogUtil.info("{} begin to updateProbeFenceStatus, recognizedHomeOpt:{} recognizedCompanyOpt:{}",
                userId, recognizedHomeOpt.isPresent(), recognizedCompanyOpt.isPresent());
        final Map<String, ProbeFence> recognizedProbeFenceIdMap = new HashMap<>();
        // Each recognised fence is written to its geo fence first, and this also clears that
        // location's probe fence.
        recognizedHomeOpt.ifPresent(x -> {
            recognizedProbeFenceIdMap.put(x.getLocationId(), x);
            // Writes the recognised home as the only HOME geo fence and clears the probe geo fence
            // at that location.
            updateTestPassedProbeFence(userId, x, GeoFence.Location.HOME);
            debug.add("updateProbeFenceStatus_home_recognized", x.getLocationId());
        });

        recognizedCompanyOpt.ifPresent(x -> {
            recognizedProbeFenceIdMap.put(x.getLocationId(), x);
            // Runs after home, and replaces the COMPANY geo fence list the same way.
            updateTestPassedProbeFence(userId, x, GeoFence.Location.COMPANY);
            debug.add("updateProbeFenceStatus_company_recognized", x.getLocationId());
        });

        final Set<String> shouldDeleteHomeLocations = new HashSet<>();
        final Set<String> shouldDeleteCompanyLocations = new HashSet<>();
        final Set<String> shouldDeleteLocations = new HashSet<>();
        // Both-failed locations lose all three fence kinds. Otherwise only the failed type's home
        // or company fence is removed.
        probeFences.forEach(x -> {
            // Both-failed locations go only to the combined set, and the per-type checks below are
            // skipped for them.
            if (x.isHomeAndCompanyBothTestFailedFlag()) {
                shouldDeleteLocations.add(x.getLocationId());
            } else {
                if (x.getHomeTest() != null && x.getHomeTest().fenceStatus == ProbeFenceTestStatus.PROBE_FENCE_TESTED_FAILED) {
                    shouldDeleteHomeLocations.add(x.getLocationId());
                }
                // A failed company test removes only that location's COMPANY geo fence; its probe
                // and HOME fences stay.
                if (x.getCompanyTest() != null && x.getCompanyTest().fenceStatus == ProbeFenceTestStatus.PROBE_FENCE_TESTED_FAILED) {
                    shouldDeleteCompanyLocations.add(x.getLocationId());
                }
            }
        });

        // 家和公司都测试失败的位置, 其假围栏以及家和公司围栏都需要被删除
        LocationFenceProbeUtils.clearGeoFence(userId, shouldDeleteLocations, GeoFence.Location.PROBE_FENCE);
        // Both-failed locations lose their HOME and COMPANY geo fences too, after their probe
        // fence is cleared.
        LocationFenceProbeUtils.clearGeoFence(userId, shouldDeleteLocations, GeoFence.Location.HOME);
        LocationFenceProbeUtils.clearGeoFence(userId, shouldDeleteLocations, GeoFence.Location.COMPANY);

        // 删除测试失败的家和公司围栏
        LocationFenceProbeUtils.clearGeoFence(userId, shouldDeleteHomeLocations, GeoFence.Location.HOME);
        // After these deletes, addresses are fetched for debug, the probe fence list with its new
        // statuses is saved, and probe geo fences of locations no longer under test are cleared,
        // in that order.
        LocationFenceProbeUtils.clearGeoFence(userId, shouldDeleteCompanyLocations, GeoFence.Location.COMPANY);

        // 查询地址并填入调试信息
        updateAddressForDebug(userId, probeFences);

        // 最后所有的家和公司围栏在完成状态更新后保存至磁盘
        LocationFenceProbeUtils.saveAllHistoryProbeFence(userId, probeFences);

        // 根据全部的假围栏状态, 清洗所有不处于probing状态下的geo fence围栏信息
        clearGeoFenceNotInTesting(userId, probeFences);
    }

    /**
     * Keeps probe geo fences only for locations still under test, meaning locations that have
     * neither passed nor both failed.
     */
    public static void clearGeoFenceNotInTesting(String userId, List<ProbeFence> probeFences) {
        // 根据全部的假围栏状态, 清洗所有不处于probing状态下的geo fence围栏信息
        final Set<String> allTestingLocationIds = probeFences.stream()
                .filter(x -> !x.isHomeOrCompanyTestPassedFlag() && !x.isHomeAndCompanyBothTestFailedFlag())
                .map(ProbeFence::getLocationId).collect(Collectors.toSet());
        // A probe geo fence with no matching ProbeFence record is also outside the testing set, so
        // it is cleared as well.
        final Set<String> allProbingLocationIds = GeoFenceManager.getFences(GeoFence.Location.PROBE_FENCE)
                .stream().map(x -> LocationFenceProbeUtils.getLocationIdFromFenceId(x.getFenceId()))
                .filter(x -> !allTestingLocationIds.contains(x))
                .collect(Collectors.toSet());
        LocationFenceProbeUtils.clearGeoFence(userId, allProbingLocationIds, GeoFence.Location.PROBE_FENCE);
    }

    /**
     * 更新测试验证的家或者公司围栏信息测试通过后的围栏信息到对应的家或公司围栏文件中
     * 此处需要完成两个位置的更新: 家或公司位置, 家或公司对应的geo_fence
     */
    public static void updateTestPassedProbeFence(String userId, final ProbeFence probeFence, GeoFence.Location location) {
        // Only HOME and COMPANY geo fences can receive a passed probe fence.
        if (location != GeoFence.Location.HOME && location != GeoFence.Location.COMPANY) {          // 类型错误, return;
            return;
        }

        // 替换家或者公司的对应围栏
        final List<GeoFence> oldGeoFences = GeoFenceManager.getFences(location);
        // Built from the probe fence before that location's probe geo fence is cleared.
        final GeoFence geoFence = LocationFenceProbeUtils.convertProbeToGeoFence(probeFence, location);
        LocationFenceProbeUtils.clearGeoFence(userId, Sets.newHashSet(probeFence.getLocationId()),
                GeoFence.Location.PROBE_FENCE);      // 将当前location_id相关的假围栏全部清除
        // The saved list holds only the new fence, so it replaces every fence of this location
        // type.
        GeoFenceManager.saveFences(userId, location, Lists.newArrayList(geoFence));
        // Read again after saving, so the comparison uses what GeoFenceManager now returns.
        final List<GeoFence> newGeoFences = GeoFenceManager.getFences(location);

        // 围栏id发生变化时上报
        if (!StringUtils.equals(GeoFenceManager.getFenceIds(oldGeoFences), GeoFenceManager.getFenceIds(newGeoFences))) {
            // A fresh Debug collects the report fields, separate from the run's Debug.
            Debug debug = Debug.newLog();
            debug.add("oldGeoFenceIds_" + location.name(), GeoFenceManager.getFenceIds(oldGeoFences));
            debug.add("newGeoFenceIds_" + location.name(), geoFence.getFenceId());
            debug.add("newGeoFenceInfo_" + location.name(), GeoFenceManager.toStrNoLngLat(Lists.newArrayList(geoFence), true));
            debug.add("sdk_version", VersionUtils.getSdkVersion());
            // The report carries the old ids, the new id, fence details without coordinates and
            // the SDK version.
            OneTrackUtils.newTrackLog()
                    .tip("939.3.0.1.23192")
                    .event("execute")
                    .add("business_type", LocationFenceProbe.class.getSimpleName())
                    .add("task_type", "updateOnlineServingFence")
                    .add("result", debug.toString())
                    .send();
        }

        LogUtil.infoEncryptStr(new int[] { 3, 4 }, "{} to update recognizedSuccessProbeFence done, location:{} fenceId:{} debug:{} done, detail:{}!",
                userId, location.name(), geoFence.getFenceId(), probeFence.getDebug().toString(), geoFence.toString());
    }

    /**
     * 导出当前所有的围栏文件(含详细经纬度) 到文件里
     */
    public static void exportAllWorkGeoFencesToFile(String userId) {
        // Reads all work geo fences, prints them as protobuf JSON, logs them and writes them to
        // frequent_location_all_work_fence.txt.
        final List<GeoFence> geoFences = GeoFenceManager.getAllFences(userId);
        try {
            final GeoFences tmp = GeoFences.newBuilder().addAllGeoFence(geoFences).build();
            // JsonFormat printing can throw; the catch below logs the error, and nothing is
            // written then.
            String tmpJson = JsonFormat.printer().print(tmp);
            LogUtil.infoEncryptStr(new int[] { 1 }, "{} allWorkGeoFences:{}", userId, tmpJson);
            FileUtils.safeWrite(userId, "frequent_location_all_work_fence.txt", tmpJson);
        } catch (Exception e) {
            LogUtil.error("{} parse geoFences error", userId, e);
        }
    }

    private static int getMedianOrDefault(List<Integer> list, int defaultV) {
        // An empty list returns defaultV instead of calling median.
        if (ListUtils.isEmpty(list)) {
            return defaultV;
        }
        return StatUtil.median(list);
    }

    /**
     * Builds the ordered day list for one location: probe days after the test start, then, if
     * there are too few, history days reaching back from the start day.
     */
    public static List<TestDay> getProbeTestAndSupplementHistoryDays(
            String userId,
            long beginTestTime,
            LocationType type,
            List<SimpleEvent> offlineEvents,            // 全部离线历史事件
            LocalDateTime now, String locationId) {
        // Day strings use yyyyMMdd and must match DateUtils.toYearMonthDay for events to fall on
        // them.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        List<TestDay> allDays = new ArrayList<>();

        // With no history events both bounds are -1, and no history days are added.
        long firstEventTime = offlineEvents.stream().mapToLong(SimpleEvent::getTimestamp).min().orElse(-1);
        long lastEventTime = offlineEvents.stream().mapToLong(SimpleEvent::getTimestamp).max().orElse(-1);
        // Truncated to local midnight, so the day arithmetic below moves from midnight to
        // midnight.
        LocalDateTime beginTestTimeLocalTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(beginTestTime), ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);         // 测试开始的日期
        LogUtil.info("{} locId:{} beginTestTime:{} type:{} historyMinTs:{} historyMaxTs:{}",
                userId, locationId, DateUtils.toTimestampStr(beginTestTime), type, DateUtils.toTimestampStr(firstEventTime), DateUtils.toTimestampStr(lastEventTime));
        // The window is the minimum test days plus the type's extra days; home with a minimum of 5
        // and 2 extra allows 7 days. Returned days are probe days in ascending order, then history
        // days in descending order.
        final int maxValidTestDays0 = type == LocationType.HOME ? conf.probeFenceForHomeMinTestTimeInDay : conf.probeFenceForCompanyMinTestTimeInDay;
        int maxValidTestDays = maxValidTestDays0;
        if (type == LocationType.HOME) {
            maxValidTestDays += conf.probeFenceTestForHomeExtraDay;
        } else if (type == LocationType.COMPANY) {
            maxValidTestDays += conf.probeFenceTestForCompanyExtraDay;
        }

        // Probe days are counted first and history days after, so history fills only the slots
        // probe days leave. Example: with 7 slots and 3 probe days, at most 4 history days are
        // added.
        int validCount = 0;
        // 1. 从beginTestTime的次日开始扩充测试天数
        int t;
        // Probe days start the day after beginTestTime, and at most 99 days ahead are checked. A
        // day's midnight is compared with now, so today's partial day is still included. Days of
        // the wrong type are skipped without counting. The loop stops once maxValidTestDays valid
        // days are taken.
        for(t = 1; t < 100; t++) {
            final LocalDateTime curDay = beginTestTimeLocalTime.plusDays(t);

            final String curDayStr = curDay.format(dtf);
            // Midnight of the candidate day in epoch ms, used only for the work-type lookup.
            final long curDayTimestamp = curDay.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
            if (curDay.compareTo(now) >= 0) {
                break;
            }

            final TestDay testDay = new TestDay(curDayStr, true);
            if(type == LocationType.HOME && isValidHomeDay(curDayTimestamp)) {
                // Checked before adding, so no more than maxValidTestDays probe days are taken.
                if(validCount >= maxValidTestDays) {
                    break;
                }
                allDays.add(testDay);
                validCount++;
            } else if(type == LocationType.COMPANY && isValidCompanyDay(curDayTimestamp)) {
                if(validCount >= maxValidTestDays) {
                    break;
                }

                allDays.add(testDay);
                validCount++;
            }
        }

        LogUtil.info("{} locId:{} validDayCount:{} maxDays:{}", userId, locationId, validCount, maxValidTestDays);
        // 2. 测试天数不够时, 从beginTestTime往前的带事件的历史天中补充
        if(validCount < maxValidTestDays) {
            final List<String> supplyBackHistoryDays = new ArrayList<>();

            // 有问题则退出, 忽略有效日期
            if(firstEventTime <= 0 || lastEventTime <= 0) {
                // Without history bounds there is nothing to supplement from.
                ;
            }else {
                String firstValidTriggerDay = "";
                float firstValidTriggerDayRate = 0;
                float totalNeedCheckValidDayNum = 0;
                float totalValidHitDayNum = 0;
                // Looks back up to 40 days, starting with the test start day itself and moving
                // from newest to oldest.
                for(int i = 0; i < 40; i++) {
                    final LocalDateTime curDay = beginTestTimeLocalTime.minusDays(i);
                    final String curDayStr = curDay.format(dtf);
                    final long curDayTimestamp = curDay.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
                    // 只取今天以前且在历史事件时间范围内的天
                    if(curDayStr.compareTo(now.format(dtf)) < 0 && curDayTimestamp <= lastEventTime && curDayTimestamp >= firstEventTime) {
                        // Counts this location's history events on the day; the callers pass
                        // events already narrowed to the location.
                        final long eventNum = offlineEvents.stream()
                                .filter(y -> StringUtils.equals(DateUtils.toYearMonthDay(y.timestamp), curDayStr))
                                .count();
                        boolean readyToCheck = false;
                        if(type == LocationType.HOME && isValidHomeDay(curDayTimestamp)) {
                            totalValidHitDayNum += (eventNum > 0 ? 1 : 0);
                            // Every day of the allowed type within range counts in the
                            // denominator, whether or not it had events.
                            totalNeedCheckValidDayNum++;
                            readyToCheck = true;
                        } else if(type == LocationType.COMPANY && isValidCompanyDay(curDayTimestamp)) {
                            totalValidHitDayNum += (eventNum > 0 ? 1 : 0);
                            totalNeedCheckValidDayNum++;
                            readyToCheck = true;
                        }

                        if(readyToCheck) {
                            // The hit rate is cumulative from the begin day backwards.
                            // firstValidTriggerDay is overwritten on every qualifying day, so it
                            // ends as the oldest day that has events and where the running rate
                            // still meets the threshold. Example with threshold 0.5: D0 has events
                            // (1.0), D-1 has none (0.5), D-2 has events (0.67), D-3 has none
                            // (0.5), D-4 has none (0.4); D-2 is chosen, because D-3 has no events.
                            float curValidDayRate = totalValidHitDayNum / Math.max(1f, totalNeedCheckValidDayNum);
                            // 当前事件有在附近发生且最低triggerDay超过一定数量, 则锁定有效
                            if(eventNum >= 1 && curValidDayRate >= conf.minValidEventDayRateForHistoryFenceEvent) {
                                firstValidTriggerDay = curDayStr;
                                firstValidTriggerDayRate = curValidDayRate;
                            }
                            // Every day of the allowed type within range is listed, newest first,
                            // event days and empty days alike.
                            supplyBackHistoryDays.add(curDayStr);
                        }
                    }
                }

                final List<TestDay> supplyBackHistoryValidTestDays = new ArrayList<>();
                // If no day met the rate, no history day is used.
                if(StringUtils.isNotEmpty(firstValidTriggerDay)) {
                    for(int i = 0; i < supplyBackHistoryDays.size(); i++) {
                        // 注意此处必须按照时间顺序依次往前
                        if(supplyBackHistoryDays.get(i).compareTo(firstValidTriggerDay) >= 0) {
                            // Kept days run from the newest back to firstValidTriggerDay, empty
                            // days between included, and are marked isProbe false.
                            supplyBackHistoryValidTestDays.add(new TestDay(supplyBackHistoryDays.get(i), false));

                            validCount++;
                            // Stops as soon as the combined count reaches the maximum, so it is
                            // the oldest qualifying days that get dropped.
                            if (validCount >= maxValidTestDays) {
                                break;
                            }
                        }
                    }
                    // History days are appended after all probe days.
                    allDays.addAll(supplyBackHistoryValidTestDays);
                }
                LogUtil.info("{} locId:{} earlyValidDay:{} validRate:{} validHistoryDaySize:{}",
                        userId, locationId, firstValidTriggerDay, firstValidTriggerDayRate, supplyBackHistoryValidTestDays.size());
            }
        }
        LogUtil.info("{} locId:{} validDayCount:{} maxDays:{} probeTestDays:{} historyDays:{}",
                userId, locationId, validCount, maxValidTestDays,
                allDays.stream().filter(x -> x.isProbe).map(x -> x.day).collect(Collectors.toList()),
                allDays.stream().filter(x -> !x.isProbe).map(x -> x.day).collect(Collectors.toList())
        );
        // Probe days come first in ascending order, followed by history days in descending order.
        return allDays;
    }

    /**
     * 给定事件和当前的家或公司围栏信息, 如果接近则将其作为自身事件重新构建一个事件
     *
     * @return 同一位置返回原事件, 附近位置返回复制后的事件, 否则返回null
     */
    public static SimpleEvent getEventBySameOrNearbyLocation(SimpleEvent simpleEvent, String curFenceId,
            GeoFence.Location location, double maxDistance) {
        // The event's fence id is reduced to its location id for both the equality test and the
        // distance.
        final String eventFenceId = LocationFenceProbeUtils.getLocationIdFromFenceId(simpleEvent.fenceId);
        final String targetFenceId = curFenceId;
        boolean similarLoc = StringUtils.equals(eventFenceId, targetFenceId);           // 测试id相同

        double distBetween = GeoFenceManager.getDistance(eventFenceId, targetFenceId);
        // The limit is inclusive: a distance equal to maxDistance still counts as near.
        boolean closeFenceCenter = distBetween <= maxDistance;
        // The same location returns the input object itself, not a copy. The distance is computed
        // even then.
        if (similarLoc) {
            return simpleEvent;
        } else if (closeFenceCenter) {
            // 克隆一个事件
            SimpleEvent closeSimpleEvent = simpleEvent.copy();
            // The copy takes a fence id generated for the target location with the given type and
            // radius, so the stats treat it as that location's event.
            closeSimpleEvent.setFenceId(LocationFenceProbeUtils.generateFenceId(curFenceId, location,
                    LocationFenceProbeUtils.getGeoFenceRadius(location)));
            closeSimpleEvent.setDistBetweenCurFenceAndEventFence(distBetween);
            // The original location id is kept, so the source of the move stays visible.
            closeSimpleEvent.setSimilarFenceId(eventFenceId);
            return closeSimpleEvent;
        } else {
            // Callers drop null results, so distant events never reach the stats.
            return null;
        }
    }

    /**
     * Action of a fence event; UNKNOWN is the fallback for anything fromString does not match.
     */
    public enum FenceActionType {
        ENTER(),
        LEAVE(),
        UNKNOWN();

        public static FenceActionType fromString(String action) {
            for (FenceActionType type : FenceActionType.values()) {
                // The match is exact and case-sensitive; null or any other text gives UNKNOWN.
                if (StringUtils.equals(type.name(), action)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * An empty list gives an empty map, so getOrDefault callers see 0.
     */
    public static Map<FenceActionType, Integer> getActionTypeCountMap(List<FenceActionType> types) {
        Map<FenceActionType, Integer> ret = new HashMap<>();
        for (FenceActionType type : types) {
            // Each occurrence adds one: ENTER, ENTER, LEAVE gives ENTER 2 and LEAVE 1.
            int preVal = ret.getOrDefault(type, 0);
            ret.put(type, preVal + 1);
        }
        return ret;
    }

    public static String getActionAndTimeStr(List<SimpleEvent> events) {
        StringBuilder sb = new StringBuilder();
        // Starts with the event count, so an empty list gives "size:0 ".
        sb.append("size:").append(events.size()).append(" ");
        for (SimpleEvent e : events) {
            // Each event adds time|action|distance followed by a comma. A distance of 0 prints as
            // "0", and others print with one decimal, so 85.27 becomes 85.3.
            sb.append(DateUtils.toHourMinuteSecondStr(e.getTimestamp())).append("|").append(e.actionType).append("|")
                    .append(e.distBetweenCurFenceAndEventFence == 0 ? "0" : String.format("%.1f", e.distBetweenCurFenceAndEventFence))
                    .append(",");
        }
        return sb.toString();
    }

    public static FenceProbeConfig getConf() {
        return conf;
    }

    public static Map<String, String> getDayToWorkTypeMap() {
        return dayToWorkTypeMap;
    }

    /**
     * Sets the two static fields that every stat, filter and selection step above reads.
     */
    public static void init(FenceProbeConfig currentFrequentLocationConfig, Map<String, String> dayToWorkTypeMap) {
        LocationFenceProbeEventEvaluate.conf = currentFrequentLocationConfig;
        // The map is held by reference, so later changes by the caller are seen here.
        LocationFenceProbeEventEvaluate.dayToWorkTypeMap = dayToWorkTypeMap;
    }
}
