/*
 * Names the label keys this package reads, collects them into the shared list labelKeys, and
 * supplies a mapper that turns the three address labels into a presence flag. The static block
 * fills labelKeys once, when the class is first initialized, in declaration order.
 * TrackLabelValueMap handles one LabelInfo at a time. For the address keys it returns a new object
 * whose value is "0" or "1", and for every other key it returns its input untouched.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.soulmate.common.model.LabelResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Label 的 key 定义
 */
public class LabelInfoConstants {
    /**
     * 室外天气label
     */
    public static final String KEY_LABEL_NATURE_INFO_REALTIME_HOUR_METEOROLOGY = "nature_info.weather.meteorology.realtime_hour_meteorology";

    /**
     * 是否小爱内部同学
     */
    public static final String KEY_LABEL_PERSONAL_INFO_XIAOAI_SUGGEST_INTERNAL_TEST_USER = "personalInfo.behavior_info.app_behavior.xiaoai_suggest_internal_test_user";

    /**
     * 是否工作日
     */
    public static final String KEY_NATURE_INFO_DATE_WORKING_DAY_WORKING_TODAY = "nature_info.date.working_day.working_today";

    /**
     * 预测的工作日上下班时间
     */
    public static final String KEY_PREDICTED_WEEKDAY_COMMUTING_TIME_LABEL_NAME = "personalInfo.behavior_info.travel.server_predicted_weekday_commuting_time";

    /**
     * 工作日上/下班时间label
     */
    public static final String KEY_WORK_ATTENDANCE_INFO = "personalInfo.behavior_info.work_attendance.work_attendance_info";

    /**
     * 考勤应用常用状态
     */
    public static final String KEY_COMMON_ATTENDANCE_APP = "personalInfo.interest_preference.app_preferences.common_attendance_app";

    /**
     * 是否有公司地址画像
     */
    public static final String KEY_ADDRESS_COMPANY_ADDRESS_PROFILE = "personalInfo.location.common_address.company_address_profile";

    /**
     * 无P的用户是否应该有考勤
     */
    public static final String KEY_LABEL_INFO_WORK_ATTENDANCE_NODATA = "personalInfo.behavior_info.app_behavior.work_attendance_nodata";

    /**
     * 公司地址大数据标签
     */
    public static final String KEY_ADDRESS_COMPANY_ADDRESS_BIG_DATA = "personalInfo.location.common_address.company_address_big_data";

    /**
     * 家庭地址大数据标签
     */
    public static final String KEY_ADDRESS_FAMILY_ADDRESS_BIG_DATA = "personalInfo.location.common_address.family_address_big_data";

    /**
     * 车上APP偏好
     */
    public static final String KEY_COMMON_APP_DURING_DRIVING = "personalInfo.interest_preference.app_preferences.common_app_during_driving";


    /**
     * iot timing habits time label
     */
    public static final String KEY_IOT_TIMING_HABITS_TIME =
            "behavior_information.iot_behavior.iot_operate_behavior.iot_habit_times";

    // Key集合, 每次有新增修改都需要改这里
    @NonNull
    public static final List<String> labelKeys = new ArrayList<>();

    static {
        // Each constant is added once here, giving twelve entries in the order of these calls. A
        // key declared above but not added here is absent from labelKeys.
        labelKeys.add(KEY_LABEL_NATURE_INFO_REALTIME_HOUR_METEOROLOGY);
        labelKeys.add(KEY_LABEL_PERSONAL_INFO_XIAOAI_SUGGEST_INTERNAL_TEST_USER);
        labelKeys.add(KEY_NATURE_INFO_DATE_WORKING_DAY_WORKING_TODAY);
        labelKeys.add(KEY_PREDICTED_WEEKDAY_COMMUTING_TIME_LABEL_NAME);
        labelKeys.add(KEY_WORK_ATTENDANCE_INFO);
        labelKeys.add(KEY_COMMON_ATTENDANCE_APP);
        labelKeys.add(KEY_ADDRESS_COMPANY_ADDRESS_PROFILE);
        labelKeys.add(KEY_LABEL_INFO_WORK_ATTENDANCE_NODATA);
        labelKeys.add(KEY_ADDRESS_COMPANY_ADDRESS_BIG_DATA);
        labelKeys.add(KEY_ADDRESS_FAMILY_ADDRESS_BIG_DATA);
        labelKeys.add(KEY_COMMON_APP_DURING_DRIVING);
        labelKeys.add(KEY_IOT_TIMING_HABITS_TIME);
    }

    /**
     * Maps a label to a form that keeps only whether an address value exists. It can be passed
     * anywhere a Function over LabelInfo is expected, such as a stream map.
     */
    public static class TrackLabelValueMap implements Function<LabelResponse.LabelInfo, LabelResponse.LabelInfo> {
        @Override
        public LabelResponse.LabelInfo apply(LabelResponse.LabelInfo labelInfo) {
            // The constants sit on the left of equals, so a null labelName matches nothing and
            // falls through to the final return. A null labelInfo itself throws
            // NullPointerException on the field access.
            if (KEY_ADDRESS_COMPANY_ADDRESS_PROFILE.equals(labelInfo.labelName) ||
                    KEY_ADDRESS_COMPANY_ADDRESS_BIG_DATA.equals(labelInfo.labelName) ||
                    KEY_ADDRESS_FAMILY_ADDRESS_BIG_DATA.equals(labelInfo.labelName)) {
                // A new LabelInfo is built instead of editing the argument, so the caller's object
                // keeps its real address value.
                LabelResponse.LabelInfo lama = new LabelResponse.LabelInfo();
                lama.labelName = labelInfo.labelName;
                lama.statusCode = labelInfo.statusCode;
                // TextUtils.isEmpty is true for both null and "", so both become "0". Any
                // non-empty value, even a single space, becomes "1".
                if (TextUtils.isEmpty(labelInfo.labelValue)) {
                    lama.labelValue = "0";
                } else {
                    lama.labelValue = "1";
                }
                return lama;
            }
            return labelInfo;
        }
    }
}
