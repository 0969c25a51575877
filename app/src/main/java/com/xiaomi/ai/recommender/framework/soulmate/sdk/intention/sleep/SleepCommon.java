/*
 * Reads the habitual sleep period label for one device from the native engine and parses its JSON
 * into a PeriodLabel.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.sleep;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod.SleepPeriodCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import org.apache.commons.lang3.StringUtils;

public class SleepCommon {
    private static final String SLEEP_PERIOD_LABEL_NAME = "behavior_information.lifestyle.sleeping_habit.sleeping_time";

    /**
     * Returns null in three cases: the label value is null or empty, parsing throws, or the engine
     * call throws. Any exception is logged and swallowed, so callers must check for null rather
     * than catch.
     */
    public static SleepPeriodCognition.PeriodLabel getHabitSleepPeriod(String deviceSnHash, SoulmateNativeEngine nativeEngine) {
        try {
            String labelValue = nativeEngine.getLabelValue(deviceSnHash, SLEEP_PERIOD_LABEL_NAME);
            if (StringUtils.isNotEmpty(labelValue)) {
                return SleepPeriodCognition.PeriodLabel.fromJson(labelValue);
            }
        } catch (Exception e) {
            IntentionLogUtils.e("SleepCommon", "getHabitSleepPeriod error: ", e);
        }
        return null;
    }
}
