/*
 * Estimates typical weekday times for leaving home, reaching the company, leaving the company and
 * reaching home, working from timestamped location events. The event-list fit splits events into
 * four timestamp lists by location and action, then hands them to the list-based fit. That fit
 * drops samples outside weekday hour windows and groups the rest by day, counting early-morning
 * hours toward the previous day. It keeps each day's earliest arrival or latest departure, then
 * takes medians per day of week plus an overall median. Each fit call overwrites the stored
 * results: four per-day maps, a date-sorted list of daily records and the PredictedCommutingTime.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StatUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 估算工作日出门、到公司、离开公司、到家的时间（中位数）。
 */
public class CommutingTimeEstimator {

    /**
     * Inclusive lower hour for leave-home and enter-company samples; with the upper bound below,
     * hours 6 through 13 pass, so 13:59 is kept and 14:00 is dropped.
     */
    private final int earliestLeaveHomeOrEnterCompanyHour = 6; // 最早6点离开家或到公司

    private final int latestLeaveHomeOrEnterCompanyHour = 13; // 最晚13点离开家或到公司

    /**
     * Serves both as the inclusive last hour for late arrivals home or departures from the company
     * and as the day rollover offset, so a sample whose hour is 0 to 3 belongs to the previous
     * day.
     */
    private final int latestEnterHomeOrLeaveCompanyHour = 3; // 最晚凌晨3点到家或离开公司

    /**
     * Inclusive first hour for evening samples; combined with the value above, hours 16-23 and 0-3
     * pass.
     */
    private final int earliestEnterHomeOrLeaveCompanyHour = 16; // 最早下午4点到家或离开公司

    public enum Location {
        HOME, COMPANY
    }

    public enum WEEKDAY {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values (SUNDAY = 1 through SATURDAY = 7) to the local enum, which
     * lists Monday first; any other value is logged and yields null.
     */
    public static WEEKDAY calendarWeekdayToCommutingWeekday(int calendarWeekday) {
        if (calendarWeekday == Calendar.SUNDAY) { // 1(SUNDAY) ~ SATURDAY(7)
            return WEEKDAY.SUNDAY;
        } else if (calendarWeekday == Calendar.MONDAY) {
            return WEEKDAY.MONDAY;
        } else if(calendarWeekday == Calendar.TUESDAY) {
            return WEEKDAY.TUESDAY;
        } else if(calendarWeekday == Calendar.WEDNESDAY) {
            return WEEKDAY.WEDNESDAY;
        } else if(calendarWeekday == Calendar.THURSDAY) {
            return WEEKDAY.THURSDAY;
        } else if(calendarWeekday == Calendar.FRIDAY) {
            return WEEKDAY.FRIDAY;
        } else if(calendarWeekday == Calendar.SATURDAY) {
            return WEEKDAY.SATURDAY;
        }
        LogUtil.error("error weekday: ", calendarWeekday);
        return null;
    }

    /**
     * Number of sampled days a single day of week needs before its median is reported; the overall
     * key 0 ignores it.
     */
    private int minWeekdaySamples;

    /**
     * Created once in the constructor and refilled by every list-based fit, so a caller holding it
     * sees the latest estimates.
     */
    private PredictedCommutingTime predictedCommutingTime;

    // 用于训练的数据
    private Map<Calendar, Long> dateEnterHomeTimeMap;
    /**
     * Each training map is keyed by a day's midnight Calendar after rollover, with values in
     * milliseconds since that midnight; rolled-over evening samples exceed 24 hours. All four stay
     * null until fit runs.
     */
    private Map<Calendar, Long> dateLeaveHomeTimeMap;
    private Map<Calendar, Long> dateEnterCompanyTimeMap;
    private Map<Calendar, Long> dateLeaveCompanyTimeMap;
    /**
     * One record per day found in any of the four maps, oldest first; null until fit runs.
     */
    private List<DailyCommutingTime> dailyCommutingTimeRecords;

    private Debug debug;

    public CommutingTimeEstimator(int minWeekdaySamples) {
        this.minWeekdaySamples = minWeekdaySamples;
        predictedCommutingTime = new PredictedCommutingTime();
        debug = Debug.newLog();
    }

    /**
     * 计算每个工作日大于等于 minWeekdaySamples 个样本点的中位数
     * @param locationTimeMap 每天的时刻，值为从当天凌晨0点开始的毫秒数
     * @return key是Calendar的星期编号，value是该星期有 minWeekdaySamples 以上样本点的中位时间；key为0表示不分星期的整体中位时间
     */
    private Map<Integer, Long> estimateWeekdayCommutingTime(Map<Calendar, Long> locationTimeMap, int minWeekdaySamples) {
        Map<Integer, Long> weekdayTimeMap = new HashMap<>();
        // A null or empty input returns an empty map, so there is no key 0 either.
        if (MapUtils.isEmpty(locationTimeMap)) {
            return weekdayTimeMap; // 空
        }
        Map<Integer, List<Long>> locationTimeListMap = new HashMap<>();
        for (Map.Entry<Calendar, Long> entry : locationTimeMap.entrySet()) {
            // The weekday comes from the day key, not the raw timestamp, so a 02:00 Monday arrival
            // home passes the weekday filter yet is grouped under Sunday.
            int weekday = entry.getKey().get(Calendar.DAY_OF_WEEK);

            if (!locationTimeListMap.containsKey(weekday)) {
                locationTimeListMap.put(weekday, new ArrayList<>());
            }
            List<Long> subList = locationTimeListMap.get(weekday);
            subList.add(entry.getValue());
        }
        for (Map.Entry<Integer, List<Long>> entry : locationTimeListMap.entrySet()) {
            int weekday = entry.getKey();
            List<Long> sampleList = entry.getValue();
            // Example with minWeekdaySamples 3: three Monday samples give a median under
            // Calendar.MONDAY (2), while two Tuesday samples give no entry and only key 0 covers
            // Tuesdays.
            if (sampleList.size() < minWeekdaySamples) {
                continue;
            }
            long[] samples = new long[sampleList.size()];
            for (int i = 0; i < sampleList.size(); i++) {
                samples[i] = sampleList.get(i);
            }

            long medianValue = StatUtil.median(samples); // 中位数
            weekdayTimeMap.put(weekday, medianValue);
        }

        // 对于0 key，表示所有样本，不分星期，提供整体时间
        List<Long> sampleList = new ArrayList<>(locationTimeMap.values());
        // The overall median uses every sampled day regardless of minWeekdaySamples; key 0 never
        // clashes with DAY_OF_WEEK values, which start at 1.
        long[] samples = new long[locationTimeMap.size()];
        for (int i = 0; i < locationTimeMap.size(); i++) {
            samples[i] = sampleList.get(i);
        }
        long medianValue = StatUtil.median(samples);
        weekdayTimeMap.put(0, medianValue);
        return weekdayTimeMap;
    }

    /**
     * Merges the four per-day maps into one record per day; a moment missing that day stays at the
     * long default 0. Days line up only through Calendar equality, so all keys must come from the
     * same day-grouping step.
     */
    private List<DailyCommutingTime> genDailyCommutingTimeRecords(
            Map<Calendar, Long> dateEnterHomeTimeMap,
            Map<Calendar, Long> dateLeaveHomeTimeMap,
            Map<Calendar, Long> dateEnterCompanyTimeMap,
            Map<Calendar, Long> dateLeaveCompanyTimeMap) {
        Set<Calendar> calendarSet = new HashSet<>();
        calendarSet.addAll(dateEnterHomeTimeMap.keySet());
        calendarSet.addAll(dateLeaveHomeTimeMap.keySet());
        calendarSet.addAll(dateEnterCompanyTimeMap.keySet());
        calendarSet.addAll(dateLeaveCompanyTimeMap.keySet());

        List<DailyCommutingTime> dailyCommutingTimeList = new ArrayList<>();
        for (Calendar zeroDate : calendarSet) {
            DailyCommutingTime dailyCommutingTime = new DailyCommutingTime();
            dailyCommutingTime.setZeroDate(zeroDate);
            if (dateEnterHomeTimeMap.containsKey(zeroDate)) {
                dailyCommutingTime.setEnterHomeTime(dateEnterHomeTimeMap.get(zeroDate));
            }
            if (dateLeaveHomeTimeMap.containsKey(zeroDate)) {
                dailyCommutingTime.setLeaveHomeTime(dateLeaveHomeTimeMap.get(zeroDate));
            }
            if (dateEnterCompanyTimeMap.containsKey(zeroDate)) {
                dailyCommutingTime.setEnterCompanyTime(dateEnterCompanyTimeMap.get(zeroDate));
            }
            if (dateLeaveCompanyTimeMap.containsKey(zeroDate)) {
                dailyCommutingTime.setLeaveCompanyTime(dateLeaveCompanyTimeMap.get(zeroDate));
            }
            dailyCommutingTimeList.add(dailyCommutingTime);
        }
        // Calendar is Comparable by instant, so the list runs oldest day first.
        dailyCommutingTimeList.sort(Comparator.comparing(DailyCommutingTime::getZeroDate));
        return dailyCommutingTimeList;
    }

    /**
     * @param lockFromZeroList 时间戳列表
     * @param timeOffset 小时数，不晚于该小时的数据计入前一天
     * @return map中每个key是一个天的时分秒00:00:00的时间戳Calendar，每个天对应的多个时间value是凌晨0点时刻到该时刻的毫秒数，注意，凌晨timeOffset点及之前的数据计入前一天，
     * value是从本地凌晨00:00:00时刻开始计时，当前时刻的时间戳，毫秒单位。
     */
    public static Map<Calendar, List<Long>> getDateLockFromZeroListMap(List<Long> lockFromZeroList, int timeOffset) {
        Map<Calendar, List<Long>> dateLockFromZeroListMap = new HashMap<>();
        for (long lockFromZero : lockFromZeroList) {
            System.out.println(PrintUtils.long2timeStr(lockFromZero));
            Calendar zeroDate = DateUtils.getZeroDate(lockFromZero);
            String date = DateUtils.toYearMonthDay(lockFromZero);
            long lockFromZeroOnZeroDate = DateUtils.getLockFromZero(lockFromZero);
            Calendar calendar = DateUtils.getCalendar(lockFromZero);
            // Example with timeOffset 3: a sample at 02:30 Tuesday has hour 2 <= 3, so its 2.5 h
            // offset becomes 26.5 h and it is filed under Monday's midnight; a 04:00 sample stays
            // on its own day.
            if (calendar.get(Calendar.HOUR_OF_DAY) <= timeOffset) { // 凌晨timeOffset点及之前的数据计入前一天
                lockFromZeroOnZeroDate += 3600 * 24 * 1000;
                // Moving the key back one day and adding 24 hours together keep the value measured
                // from the key's midnight.
                zeroDate.add(Calendar.DAY_OF_MONTH, -1);
            }
            // Samples share a list only when DateUtils.getZeroDate gives Calendars that compare
            // equal for the same day.
            if (!dateLockFromZeroListMap.containsKey(zeroDate)) {
                dateLockFromZeroListMap.put(zeroDate, new ArrayList<>());
            }
            dateLockFromZeroListMap.get(zeroDate).add(lockFromZeroOnZeroDate);
        }
        return dateLockFromZeroListMap;
    }

    /**
     * Checks the timestamp's own weekday, Monday to Friday, with hour 16-23 or 0-3; 02:00 Tuesday
     * is kept and later filed under Monday, while 02:00 Saturday is dropped though it would roll
     * back to Friday.
     */
    private boolean isValidEnterHomeAndLeaveCompany(long lockFromZero) {
        Calendar calendar = DateUtils.getCalendar(lockFromZero);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (weekday >= Calendar.MONDAY && weekday <= Calendar.FRIDAY && (hour >= earliestEnterHomeOrLeaveCompanyHour || hour <= latestEnterHomeOrLeaveCompanyHour)) {
            return true;
        }
        return false;
    }

    /**
     * Monday to Friday with hour 6 through 13 inclusive; the bounds are joined with AND because
     * this window does not wrap past midnight, unlike the evening check.
     */
    private boolean isValidLeaveHomeAndEnterCompany(long lockFromZero) {
        Calendar calendar = DateUtils.getCalendar(lockFromZero);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (weekday >= Calendar.MONDAY && weekday <= Calendar.FRIDAY && (hour >= earliestLeaveHomeOrEnterCompanyHour && hour <= latestLeaveHomeOrEnterCompanyHour)) {
            return true;
        }
        return false;
    }

    /**
     * Hours are whole milliseconds divided by 3,600,000 and minutes the remainder in seconds
     * divided by 60, so a rolled-over 26.5-hour value prints as 26h_30m; entries follow the map's
     * iteration order.
     */
    public static String printDateCalendarTimeFromZeroMap(Map<Calendar, Long> map) {
        return map.entrySet().stream()
                .map(entry -> {
                    long calendarHour = entry.getValue() / 1000 / 3600;
                    long calendarMinute = entry.getValue() / 1000 % 3600 / 60;
                    String calendarDate = DateUtils.toYearMonthDay(entry.getKey().getTimeInMillis());
                    return String.format("%s:%dh_%dm", calendarDate, calendarHour, calendarMinute);
                })
                .collect(Collectors.joining(","));
    }

    /**
     * Key 0 prints as TOTAL and other keys as the local weekday name, each followed by its median
     * converted to an HH:mm reading.
     */
    public static String printWeekdayTimeMap(Map<Integer, Long> weekdayTimeMap) {
        return weekdayTimeMap.entrySet().stream().map(entry -> {
            Calendar calendar = DateUtils.getCalendarOfLockFromZero(entry.getValue());
            return (entry.getKey() == 0 ? "TOTAL" : calendarWeekdayToCommutingWeekday(entry.getKey()).toString()) + " " + new SimpleDateFormat("HH:mm").format(calendar.getTime());
        }).collect(Collectors.joining(","));
    }

    /**
     * Splits events by location and action into four timestamp lists, then passes timeWindowStart
     * as the last argument, which the list-based fit uses to bound which days are kept.
     */
    public void fit(List<EventMessage> locationChangeEventList, Calendar timeWindowStart) {
        List<Long> enterHomeTimestamps = locationChangeEventList.stream()
                .filter(e -> e.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.HOME && e.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER)
                .map(EventMessage::getTimestamp)
                .collect(Collectors.toList());

        List<Long> leaveHomeTimestamps = locationChangeEventList.stream()
                .filter(e -> e.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.HOME && e.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.LEAVE)
                .map(EventMessage::getTimestamp)
                .collect(Collectors.toList());

        List<Long> enterCompanyTimestamps = locationChangeEventList.stream()
                .filter(e -> e.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY && e.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER)
                .map(EventMessage::getTimestamp)
                .collect(Collectors.toList());

        List<Long> leaveCompanyTimestamps = locationChangeEventList.stream()
                .filter(e -> e.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY && e.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.LEAVE)
                .map(EventMessage::getTimestamp)
                .collect(Collectors.toList());

        fit(enterHomeTimestamps, leaveHomeTimestamps, enterCompanyTimestamps, leaveCompanyTimestamps, timeWindowStart);
    }

    /**
     * 按天采样，取每天最早的进入时刻
     */
    public Map<Calendar, Long> samplingForEnterLocationEachDay(List<Long> enterLockFromZeroList, Calendar timeWindowEnd) {
        // 采样，按天，统计第一次进入
        Map<Calendar, List<Long>> dateEnterLockFromZeroListMap = getDateLockFromZeroListMap(enterLockFromZeroList, latestEnterHomeOrLeaveCompanyHour);
        Map<Calendar, Long> dateEnterLockFromZeroMap = new HashMap<>(); // 采样之后的进入时间
        for (Map.Entry<Calendar, List<Long>> entry : dateEnterLockFromZeroListMap.entrySet()) {
            // A day is kept only if its midnight plus 24 hours does not pass timeWindowEnd; with
            // the end at Wednesday's midnight, Tuesday is kept and Wednesday skipped, and null
            // keeps every day.
            if (timeWindowEnd != null && entry.getKey().getTimeInMillis() + 3600 * 24 * 1000 > timeWindowEnd.getTimeInMillis()) { // 只使用历史特征数据
                continue;
            }
            List<Long> lockFromZeroList = entry.getValue();
            if (CollectionUtils.isNotEmpty(lockFromZeroList)) {
                // Sorting is in place on the grouped list; the first element is the earliest
                // arrival, so later re-entries that day do not move the sample.
                Collections.sort(lockFromZeroList);
                long enterLockFromZero = lockFromZeroList.get(0);
                dateEnterLockFromZeroMap.put(entry.getKey(), enterLockFromZero);
            }
        }
        return dateEnterLockFromZeroMap;
    }

    /**
     * 按天采样，取每天最晚的离开时刻
     */
    public Map<Calendar, Long> samplingForLeaveLocationEachDay(List<Long> leaveLockFromZeroList, Calendar timeWindowEnd) {
        // 采样，按天，统计最后一次离开
        Map<Calendar, List<Long>> dateLeaveLockFromZeroListMap = getDateLockFromZeroListMap(leaveLockFromZeroList, latestEnterHomeOrLeaveCompanyHour);
        Map<Calendar, Long> dateLeaveLockFromZeroMap = new HashMap<>(); // 采样之后的离开时间
        for (Map.Entry<Calendar, List<Long>> entry : dateLeaveLockFromZeroListMap.entrySet()) {
            // Skips days whose midnight is at or after timeWindowEnd; when the end is itself a
            // midnight, as fit passes it, this keeps the same days as the arrival sampler.
            if (timeWindowEnd != null && entry.getKey().getTimeInMillis() >= timeWindowEnd.getTimeInMillis()) { // 只使用历史特征数据
                continue;
            }
            List<Long> lockFromZeroList = entry.getValue();
            if (CollectionUtils.isNotEmpty(lockFromZeroList)) {
                Collections.sort(lockFromZeroList);
                // The last element after sorting is the latest departure; a rolled-over 01:00 exit
                // is stored as 25 h and so counts as later than 23:00 the evening before.
                long endLockFromZero = lockFromZeroList.get(lockFromZeroList.size() - 1);
                dateLeaveLockFromZeroMap.put(entry.getKey(), endLockFromZero);
            }
        }
        return dateLeaveLockFromZeroMap;
    }

    /**
     * 计算每个工作日的进家、出门、进公司、出公司的时间
     */
    public void fit(List<Long> enterHomeTimestampList,
                    List<Long> leaveHomeTimestampList,
                    List<Long> enterCompanyTimestampList,
                    List<Long> leaveCompanyTimestampList,
                    Calendar timeWindowEnd) {

        // 校验，只保留工作日，且在下午4点之后或次日凌晨3点之前回家/离开公司
        // 校验，只保留工作日，且在早上6点到下午1点之间出门/来公司
        enterHomeTimestampList = enterHomeTimestampList.stream().filter(e -> isValidEnterHomeAndLeaveCompany(e)).collect(Collectors.toList());
        // Each list gets its own window: the evening one for arrivals home and departures from the
        // company, the morning one for the other two; new lists are collected, so the caller's
        // lists are left unchanged.
        leaveHomeTimestampList = leaveHomeTimestampList.stream().filter(e -> isValidLeaveHomeAndEnterCompany(e)).collect(Collectors.toList());
        enterCompanyTimestampList = enterCompanyTimestampList.stream().filter(e -> isValidLeaveHomeAndEnterCompany(e)).collect(Collectors.toList());
        leaveCompanyTimestampList = leaveCompanyTimestampList.stream().filter(e -> isValidEnterHomeAndLeaveCompany(e)).collect(Collectors.toList());
        debug.add("validEnterHomeTimestamps", PrintUtils.long2timeStr(enterHomeTimestampList));
        debug.add("validLeaveHomeTimestamps", PrintUtils.long2timeStr(leaveHomeTimestampList));
        debug.add("validEnterCompanyTimestamps", PrintUtils.long2timeStr(enterCompanyTimestampList));
        debug.add("validLeaveCompanyTimestamps", PrintUtils.long2timeStr(leaveCompanyTimestampList));

        Calendar dayOfTimeWindowEnd = null;
        if (timeWindowEnd != null) {
            // Truncating the end to its day's midnight makes both samplers drop the whole end day,
            // including samples earlier on that day.
            dayOfTimeWindowEnd = DateUtils.getZeroDate(timeWindowEnd.getTimeInMillis());
        }
        // Arrivals keep each day's earliest time and departures its latest, so each map holds at
        // most one value per day.
        dateEnterHomeTimeMap = samplingForEnterLocationEachDay(enterHomeTimestampList, dayOfTimeWindowEnd);
        dateLeaveHomeTimeMap = samplingForLeaveLocationEachDay(leaveHomeTimestampList, dayOfTimeWindowEnd);
        dateEnterCompanyTimeMap = samplingForEnterLocationEachDay(enterCompanyTimestampList, dayOfTimeWindowEnd);
        dateLeaveCompanyTimeMap = samplingForLeaveLocationEachDay(leaveCompanyTimestampList, dayOfTimeWindowEnd);

        debug.add("dateEnterHomeTimeMap", printDateCalendarTimeFromZeroMap(dateEnterHomeTimeMap));
        debug.add("dateLeaveHomeTimeMap", printDateCalendarTimeFromZeroMap(dateLeaveHomeTimeMap));
        debug.add("dateEnterCompanyTimeMap", printDateCalendarTimeFromZeroMap(dateEnterCompanyTimeMap));
        debug.add("dateLeaveCompanyTimeMap", printDateCalendarTimeFromZeroMap(dateLeaveCompanyTimeMap));

        // 每个工作日的中位时间点
        predictedCommutingTime.setWeekdayEnterHomeTimeMap(estimateWeekdayCommutingTime(dateEnterHomeTimeMap, minWeekdaySamples));
        // Each map gets its own medians, so a weekday key present in one map can be absent from
        // another when sample counts differ.
        predictedCommutingTime.setWeekdayLeaveHomeTimeMap(estimateWeekdayCommutingTime(dateLeaveHomeTimeMap, minWeekdaySamples));
        predictedCommutingTime.setWeekdayEnterCompanyTimeMap(estimateWeekdayCommutingTime(dateEnterCompanyTimeMap, minWeekdaySamples));
        predictedCommutingTime.setWeekdayLeaveCompanyTimeMap(estimateWeekdayCommutingTime(dateLeaveCompanyTimeMap, minWeekdaySamples));

        // Built from the same sampled maps as the medians, so the daily records and the estimates
        // cover the same days.
        dailyCommutingTimeRecords = genDailyCommutingTimeRecords( dateEnterHomeTimeMap,
                dateLeaveHomeTimeMap, dateEnterCompanyTimeMap, dateLeaveCompanyTimeMap);
    }

    /**
     * Reads the JSON with the same shared Gson instance that toString uses to write this object.
     */
    public static CommutingTimeEstimator fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, CommutingTimeEstimator.class);
    }

    /**
     * These getters return the fields themselves, not copies; the training ones are null before
     * the first fit.
     */
    public List<DailyCommutingTime> getDailyCommutingTimeRecords() {
        return dailyCommutingTimeRecords;
    }

    public Map<Calendar, Long> getDateEnterCompanyTimeMap() {
        return dateEnterCompanyTimeMap;
    }

    public Map<Calendar, Long> getDateEnterHomeTimeMap() {
        return dateEnterHomeTimeMap;
    }

    public Map<Calendar, Long> getDateLeaveCompanyTimeMap() {
        return dateLeaveCompanyTimeMap;
    }

    public Map<Calendar, Long> getDateLeaveHomeTimeMap() {
        return dateLeaveHomeTimeMap;
    }

    public Debug getDebug() {
        return debug;
    }

    public PredictedCommutingTime getPredictedCommutingTime() {
        return predictedCommutingTime;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
