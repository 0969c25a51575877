/*
 * Holds predicted home and company arrival and departure times as four maps keyed by weekday
 * index, where key 0 holds the combined value used as fallback. toCommutingTimeLabel reads one
 * weekday out of the maps into a CommutingTimeLabel, taking that day's value or else the key 0
 * value, and splits it into hour and minute through DateUtils. toString and fromJson round-trip
 * the whole object through the shared Gson instance. toPrettyString renders each map as HH:mm text
 * for logs.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import app.lunar.Pair2;
import tuple.Triple;

import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;

import org.apache.commons.collections.MapUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 预测的通勤时间 POJO
 */
public class PredictedCommutingTime {
    /**
     * - key 为星期 index, 0 代表总数
     * - value 为长整型时间值
     */
    private Map<Integer, Long> weekdayEnterHomeTimeMap;
    /**
     * These three maps follow the same key and value rule as the enter-home map above, one map per
     * commuting event.
     */
    private Map<Integer, Long> weekdayLeaveHomeTimeMap;
    private Map<Integer, Long> weekdayEnterCompanyTimeMap;
    private Map<Integer, Long> weekdayLeaveCompanyTimeMap;

    /**
     * Every map starts empty, so a new object reports isEmpty() as true and the getters return
     * non-null maps until a setter replaces them.
     */
    public PredictedCommutingTime() {
        this.weekdayEnterHomeTimeMap = new HashMap<>();
        this.weekdayLeaveHomeTimeMap = new HashMap<>();
        this.weekdayEnterCompanyTimeMap = new HashMap<>();
        this.weekdayLeaveCompanyTimeMap = new HashMap<>();
    }

    /**
     * Each long value becomes a Calendar through DateUtils and is formatted as HH:mm in the JVM's
     * default time zone. Key 0 is labelled TOTAL and other keys use CommutingTimeEstimator's
     * weekday conversion. If two keys convert to the same label, the merge function keeps the
     * later entry and the other is dropped silently.
     */
    public static String pprintWeekdayTimeMap(Map<Integer, Long> weekdayTimeMap) {
        Map<String, String> pprintMap = weekdayTimeMap.entrySet().stream()
                .map(entry -> {
                    Calendar calendar = DateUtils.getCalendarOfLockFromZero(entry.getValue());
                    String weekdayIdx = entry.getKey() == 0 ? "TOTAL" :
                            CommutingTimeEstimator.calendarWeekdayToCommutingWeekday(entry.getKey()).toString();
                    return Pair2.of(weekdayIdx, new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                }).collect(Collectors.toMap(Pair2::getFirst, Pair2::getSecond, (s, s1) -> s1));
        return GsonHolder.defaultGson.toJson(pprintMap);
    }

    /**
     * True only when all four maps are empty; MapUtils also counts a null map as empty, so maps
     * set to null through the setters still pass this check.
     */
    public boolean isEmpty() {
        return MapUtils.isEmpty(weekdayEnterHomeTimeMap) &&
                MapUtils.isEmpty(weekdayLeaveHomeTimeMap) &&
                MapUtils.isEmpty(weekdayEnterCompanyTimeMap) &&
                MapUtils.isEmpty(weekdayLeaveCompanyTimeMap);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * Fills only the events whose map has entries; for an empty map the matching label fields keep
     * CommutingTimeLabel's own defaults. Each event uses the weekday's own value when present,
     * otherwise the key 0 value, e.g. weekday 3 with keys {0, 1, 2} reads key 0. Only the first
     * two parts of the hour-minute-second triple are copied, so seconds are dropped.
     */
    public CommutingTimeLabel toCommutingTimeLabel(int weekday) {
        CommutingTimeLabel ret = new CommutingTimeLabel();
        Triple<Integer, Integer, Integer> hourAndMinute;
        // Enter home
        if (MapUtils.isNotEmpty(weekdayEnterHomeTimeMap)) {
            hourAndMinute = DateUtils.getHourMinuteSecondForLockFromZero(
                    weekdayEnterHomeTimeMap.containsKey(weekday)
                            ? weekdayEnterHomeTimeMap.get(weekday)
                            : weekdayEnterHomeTimeMap.get(0), true);
            ret.setEnterHomeHour(hourAndMinute.getFirst());
            ret.setEnterHomeMinute(hourAndMinute.getSecond());
        }
        // Leave home
        if (MapUtils.isNotEmpty(weekdayLeaveHomeTimeMap)) {
            hourAndMinute = DateUtils.getHourMinuteSecondForLockFromZero(
                    weekdayLeaveHomeTimeMap.containsKey(weekday)
                            ? weekdayLeaveHomeTimeMap.get(weekday)
                            : weekdayLeaveHomeTimeMap.get(0), true);
            ret.setLeaveHomeHour(hourAndMinute.getFirst());
            ret.setLeaveHomeMinute(hourAndMinute.getSecond());
        }
        // Enter company
        if (MapUtils.isNotEmpty(weekdayEnterCompanyTimeMap)) {
            hourAndMinute = DateUtils.getHourMinuteSecondForLockFromZero(
                    weekdayEnterCompanyTimeMap.containsKey(weekday)
                            ? weekdayEnterCompanyTimeMap.get(weekday)
                            : weekdayEnterCompanyTimeMap.get(0), true);
            ret.setEnterCompanyHour(hourAndMinute.getFirst());
            ret.setEnterCompanyMinute(hourAndMinute.getSecond());
        }
        // Leave company
        if (MapUtils.isNotEmpty(weekdayLeaveCompanyTimeMap)) {
            hourAndMinute = DateUtils.getHourMinuteSecondForLockFromZero(
                    weekdayLeaveCompanyTimeMap.containsKey(weekday)
                            ? weekdayLeaveCompanyTimeMap.get(weekday)
                            : weekdayLeaveCompanyTimeMap.get(0), true);
            ret.setLeaveCompanyHour(hourAndMinute.getFirst());
            ret.setLeaveCompanyMinute(hourAndMinute.getSecond());
        }
        return ret;
    }

    /**
     * Gives a human-readable HH:mm view of each map; toString is the form that fromJson can read
     * back.
     */
    public String toPrettyString() {
        Debug debug = Debug.newLog();
        debug.add("weekdayEnterHomeTimeMap", pprintWeekdayTimeMap(weekdayEnterHomeTimeMap));
        debug.add("weekdayLeaveHomeTimeMap", pprintWeekdayTimeMap(weekdayLeaveHomeTimeMap));
        debug.add("weekdayEnterCompanyTimeMap", pprintWeekdayTimeMap(weekdayEnterCompanyTimeMap));
        debug.add("weekdayLeaveCompanyTimeMap", pprintWeekdayTimeMap(weekdayLeaveCompanyTimeMap));
        return debug.toString();
    }

    @Override
    public String toString() {
        // Gson writes the raw long values and the integer keys as JSON field names; fromJson
        // parses those keys back as Integer from the declared field types.
        return GsonHolder.defaultGson.toJson(this);
    }

    public static PredictedCommutingTime fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, PredictedCommutingTime.class);
    }

    /**
     * These getters return the stored map objects themselves, so changes made through them alter
     * this object.
     */
    public Map<Integer, Long> getWeekdayEnterCompanyTimeMap() {
        return weekdayEnterCompanyTimeMap;
    }

    public Map<Integer, Long> getWeekdayEnterHomeTimeMap() {
        return weekdayEnterHomeTimeMap;
    }

    public Map<Integer, Long> getWeekdayLeaveCompanyTimeMap() {
        return weekdayLeaveCompanyTimeMap;
    }

    public Map<Integer, Long> getWeekdayLeaveHomeTimeMap() {
        return weekdayLeaveHomeTimeMap;
    }

    public void setWeekdayEnterCompanyTimeMap(Map<Integer, Long> weekdayEnterCompanyTimeMap) {
        this.weekdayEnterCompanyTimeMap = weekdayEnterCompanyTimeMap;
    }

    public void setWeekdayEnterHomeTimeMap(Map<Integer, Long> weekdayEnterHomeTimeMap) {
        this.weekdayEnterHomeTimeMap = weekdayEnterHomeTimeMap;
    }

    public void setWeekdayLeaveCompanyTimeMap(Map<Integer, Long> weekdayLeaveCompanyTimeMap) {
        this.weekdayLeaveCompanyTimeMap = weekdayLeaveCompanyTimeMap;
    }

    public void setWeekdayLeaveHomeTimeMap(Map<Integer, Long> weekdayLeaveHomeTimeMap) {
        this.weekdayLeaveHomeTimeMap = weekdayLeaveHomeTimeMap;
    }
}
