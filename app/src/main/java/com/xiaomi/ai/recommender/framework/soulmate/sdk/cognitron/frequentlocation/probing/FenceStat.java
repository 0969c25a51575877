/*
 * Holds one location's fence statistics (daily enter and leave times, stay minutes, medians, first
 * and last action counts, test-day progress and validity) and turns them into JSON with Gson. A
 * static Gson made by getExcludeFieldsGson skips fields named "debug", so toStrNoDebug leaves out
 * the process log while toString keeps it. The constructor records the creation time as
 * updateStatusTime and starts a new debug log.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

public class FenceStat {
    /**
     * Built once when the class loads. Matching is by field name alone, so a field called "debug"
     * inside any nested object is skipped as well.
     */
    private static final Gson skipGson = getExcludeFieldsGson(Sets.newHashSet(new String[]{"debug"}));

    public float score;

    public int statsDays = 0;
    // 在多少天大于等于最小驻留包日时间的天数
    public int validFenceStayDayNum = 0;
    public float firstLeaveTimeInMinuteDaily = 0f;
    public float firstEnterTimeInMinuteDaily = 0f;
    public float stayMinuteDaily = 0f;
    public float entersDailyMedian = 0f;
    public float leavesDailyMedian = 0f;

    public Map<LocationFenceProbeEventEvaluate.FenceActionType, Integer> firstActionDaily = new HashMap<>();
    public Map<LocationFenceProbeEventEvaluate.FenceActionType, Integer> lastActionDaily = new HashMap<>();

    public int enteredDays = 0;

    public boolean hasTestedEnoughDays = false;
    public int remainTestDayNum = -1;

    public boolean isValid = false;

    public String locationId;

    // 详细过程日志
    public Debug debug;
    public String updateStatusTime;

    public FenceStat(String locationId) {
        this.locationId = locationId;
        statsDays = 0;
        validFenceStayDayNum = 0;
        this.debug = Debug.newLog();
        this.updateStatusTime = DateUtils.toTimestampStr(System.currentTimeMillis());
        this.remainTestDayNum = -1;
    }

    public static Gson getExcludeFieldsGson(final Set<String> excludeFields) {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                String name = f.getName();
                // StringUtils.equals compares exactly and accepts nulls; an empty set skips no
                // field.
                return excludeFields.stream().anyMatch(s -> StringUtils.equals(name, s));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is ever excluded; only the named fields are.
                return false;
            }
        }).create();
    }

    public String toStrNoDebug() {
        return skipGson.toJson(this);
    }

    @Override
    public String toString() {
        // Uses the shared default Gson, so the debug log is included, unlike toStrNoDebug.
        return GsonHolder.defaultGson.toJson(this);
    }
}
