/*
 * Filters IoT intentions by the user's stored at-home status before they are shown. test routes on
 * the topic name. The not-home close reminders for light, air conditioner and heater pass only
 * when the status is OUT, the air purifier and humidity suggestions pass only when it is IN, and
 * any other topic passes. Each check reloads the label from kvStore through IotCommon on every
 * call, so nothing is cached and the latest stored status decides. A missing label makes every
 * status-dependent topic fail.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.iot;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.function.Predicate;

public class IotIntentionPostFilter implements Predicate<IntentionInfo> {

    private static final String TAG = "IotIntentionPostFilter";

    /**
     * Source of the at-home label, read anew by each check rather than once at construction.
     */
    @NonNull
    private final LocalKvStore kvStore;

    public IotIntentionPostFilter(@NonNull LocalKvStore kvStore) {
        this.kvStore = kvStore;
    }

    /**
     * 不在家时，提示关闭空调
     */
    private boolean needRemindAirConditionerCloseSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        // No label means the status is unknown, so the check returns false and the intention is
        // dropped rather than guessed.
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindAirConditionerCloseSuggest oldAtHomeLabel is null");
            return false;
        }
        // Passes only on OUT; IN or any other status value returns false.
        return FrequentLocationLabelManager.InOutStatus.OUT == oldAtHomeData.status;
    }


    /**
     * 在家时，建议打开净化器
     */
    private boolean needRemindAirPurifierSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindLightCloseSuggest oldAtHomeLabel is null");
            return false;
        }
        // Passes only on IN, the opposite of the close reminders.
        return FrequentLocationLabelManager.InOutStatus.IN == oldAtHomeData.status;
    }

    /**
     * 不在家时，提示关闭加热设备
     */
    private boolean needRemindHeaterCloseSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindHeaterCloseSuggest oldAtHomeLabel is null");
            return false;
        }
        // Same OUT rule as the light and air conditioner reminders.
        return FrequentLocationLabelManager.InOutStatus.OUT == oldAtHomeData.status;
    }

    /**
     * 在家时，湿度高的建议
     */
    private boolean needRemindHumidityHighSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindHumidityHighSuggest oldAtHomeLabel is null");
            return false;
        }
        return FrequentLocationLabelManager.InOutStatus.IN == oldAtHomeData.status;
    }

    /**
     * 在家时，湿度低的建议
     */
    private boolean needRemindHumidityLowSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindHumidityLowSuggest oldAtHomeLabel is null");
            return false;
        }
        return FrequentLocationLabelManager.InOutStatus.IN == oldAtHomeData.status;
    }

    /**
     * 不在家时，提示关闭灯
     */
    private boolean needRemindLightCloseSuggest() {
        FrequentLocationLabelManager.AtHomeLabel oldAtHomeData = IotCommon.getAtHomeLabelData(kvStore);
        if (oldAtHomeData == null) {
            IntentionLogUtils.i(TAG, "needRemindLightCloseSuggest oldAtHomeLabel is null");
            return false;
        }
        return FrequentLocationLabelManager.InOutStatus.OUT == oldAtHomeData.status;
    }


    @Override
    public boolean test(@NonNull IntentionInfo intentionInfo) {
        String topicName = intentionInfo.getTopicName();
        // A switch on a String dereferences it, so a null topic name throws NullPointerException
        // here instead of reaching default.
        switch (topicName) {
            // Example: for this topic with a stored status of IN, needRemindLightCloseSuggest
            // returns false, the filter logs it and test returns false, so the light reminder is
            // removed. With OUT it returns true and the reminder stays.
            case "smartmiot.iot_remind_not_home.remind_light_close_suggest":
                boolean needRemindLightCloseSuggest = needRemindLightCloseSuggest();
                if (!needRemindLightCloseSuggest) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindLightCloseSuggest=false, topicName=" + topicName + " is filtered");
                }
                return needRemindLightCloseSuggest;
            case "smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest":
                boolean needRemindAirConditionerCloseSuggest = needRemindAirConditionerCloseSuggest();
                if (!needRemindAirConditionerCloseSuggest) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindAirConditionerCloseSuggest=false, topicName=" + topicName + " is filtered");
                }
                return needRemindAirConditionerCloseSuggest;
            // Both purifier topics share one branch and the same IN check.
            case "smartmiot.iot_remind_environmental_change.open_air_purifier_1":
            case "smartmiot.iot_remind_environmental_change.open_air_purifier_2":
                if (!needRemindAirPurifierSuggest()) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindAirPurifierSuggest=false, topicName=" + topicName + " is filtered");
                }
                // The check runs a second time here and reads the store again. The returned value
                // comes from this call, not from the one that decided whether to log.
                return needRemindAirPurifierSuggest();
            case "smartmiot.iot_remind_not_home.remind_heater_close_suggest":
                boolean remindHeaterCloseSuggest = needRemindHeaterCloseSuggest();
                if (!remindHeaterCloseSuggest) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindHeaterCloseSuggest=false, topicName=" + topicName + " is filtered");
                }
                return remindHeaterCloseSuggest;
            // High and low humidity suggestions, like the purifier, pass only while the user is at
            // home.
            case "smartmiot.iot_remind_environmental_change.remind_humidity_high_suggest":
                boolean remindAirPurifierSuggest1 = needRemindHumidityHighSuggest();
                if (!remindAirPurifierSuggest1) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindHumidityHighSuggest=false, topicName=" + topicName + " is filtered");
                }
                return remindAirPurifierSuggest1;
            case "smartmiot.iot_remind_environmental_change.remind_humidity_low_suggest":
                boolean remindAirPurifierSuggest2 = needRemindHumidityLowSuggest();
                if (!remindAirPurifierSuggest2) {
                    IntentionLogUtils.e(TAG, "PostFilter needRemindHumidityLowSuggest=false, topicName=" + topicName + " is filtered");
                }
                return remindAirPurifierSuggest2;
            // Topics not listed are outside this filter and always pass.
            default:
                return true;
        }
    }
}
