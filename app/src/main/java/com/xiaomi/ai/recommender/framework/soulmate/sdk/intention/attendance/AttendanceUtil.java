/*
 * Static helpers read attendance data from the local key-value store. Each read parses the raw
 * value afresh with a new Gson instance. Work attendance JSON maps onto WorkCheckInfo, yielding
 * the check-in list, the check-out list or the request timestamp. Attendance-app JSON maps onto
 * WorkApp, yielding the package name. clearAttendanceInfo overwrites the attendance key with an
 * empty string, so later reads report absence.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import app.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class AttendanceUtil {

    private AttendanceUtil() {
    }

    /**
     * Returns null when the value is empty, parses to null (for example the JSON literal null), or
     * has an absent or empty check-in list. A non-null result therefore always holds at least one
     * item. Malformed JSON makes Gson throw rather than return null.
     */
    public static List<WorkCheckItem> getToWorkTime(LocalKvStore localKvStore) {
        String workTime = localKvStore.get("personalInfo.behavior_info.work_attendance.work_attendance_info");
        // The raw stored value is logged only in this getter, not in the other readers of the same
        // key.
        IntentionLogUtils.i("AttendanceIntentionService", "workTime=" + workTime);
        if (TextUtils.isEmpty(workTime)) {
            return null;
        }
        WorkCheckInfo workCheckInfo = new Gson().fromJson(workTime, WorkCheckInfo.class);
        if (workCheckInfo == null || CollectionUtils.isEmpty(workCheckInfo.getWorkCheckInTime())) {
            return null;
        }
        return workCheckInfo.getWorkCheckInTime();
    }

    public static List<WorkCheckItem> getOffWorkTime(LocalKvStore localKvStore) {
        String workTime = localKvStore.get("personalInfo.behavior_info.work_attendance.work_attendance_info");
        // This applies the same null rules as getToWorkTime, but to the check-out list. Both read
        // one key, so one stored value serves both services.
        if (TextUtils.isEmpty(workTime)) {
            return null;
        }
        WorkCheckInfo workCheckInfo = new Gson().fromJson(workTime, WorkCheckInfo.class);
        if (workCheckInfo == null || CollectionUtils.isEmpty(workCheckInfo.getWorkCheckOutTime())) {
            return null;
        }
        return workCheckInfo.getWorkCheckOutTime();
    }

    /**
     * Returns -1 for an empty value or a null parse. A JSON object without requestTimestamp leaves
     * the primitive at its default 0, so callers can see 0 as well as -1.
     */
    public static long getAttendanceTime(LocalKvStore localKvStore) {
        String workTime = localKvStore.get("personalInfo.behavior_info.work_attendance.work_attendance_info");
        if (TextUtils.isEmpty(workTime)) {
            return -1;
        }
        WorkCheckInfo workCheckInfo = new Gson().fromJson(workTime, WorkCheckInfo.class);
        if (workCheckInfo == null) {
            return -1;
        }
        return workCheckInfo.getRequestTimestamp();
    }

    /**
     * Returns "" when nothing is stored. Otherwise it returns the pkg field, which is null if the
     * JSON object has no pkg key.
     */
    public static String getAttendanceApp(LocalKvStore localKvStore) {
        String appMsg = localKvStore.get("personalInfo.interest_preference.app_preferences.common_attendance_app");
        if (TextUtils.isEmpty(appMsg)) {
            return "";
        }

        WorkApp workApp = new Gson().fromJson(appMsg, WorkApp.class);
        return workApp.getPkg();
    }

    public static void clearAttendanceInfo(LocalKvStore localKvStore) {
        // The empty string written here is treated as absent by every reader, so afterwards the
        // list getters return null and getAttendanceTime returns -1.
        localKvStore.set("personalInfo.behavior_info.work_attendance.work_attendance_info", "", 0L);
    }

    /**
     * Gson fills these fields by their Java names, so the stored JSON keys must be
     * requestTimestamp, workCheckInTime and workCheckOutTime.
     */
    public static class WorkCheckInfo implements Serializable {
        /**
         * 请求时间戳
         */
        private long requestTimestamp;
        /**
         * 上班时间列表
         */
        private List<WorkCheckItem> workCheckInTime;
        /**
         * 下班时间列表
         */
        private List<WorkCheckItem> workCheckOutTime;
        private static final long serialVersionUID = -4782753067808555485L;

        public long getRequestTimestamp() {
            return requestTimestamp;
        }

        public List<WorkCheckItem> getWorkCheckInTime() {
            return workCheckInTime;
        }

        public List<WorkCheckItem> getWorkCheckOutTime() {
            return workCheckOutTime;
        }

        public void setRequestTimestamp(long requestTimestamp) {
            this.requestTimestamp = requestTimestamp;
        }

        public void setWorkCheckInTime(List<WorkCheckItem> workCheckInTime) {
            this.workCheckInTime = workCheckInTime;
        }

        public void setWorkCheckOutTime(List<WorkCheckItem> workCheckOutTime) {
            this.workCheckOutTime = workCheckOutTime;
        }
    }

    /**
     * time is kept as a string. The intention services parse it with Long.parseLong only when
     * merging more than one item.
     */
    public static class WorkCheckItem implements Serializable {

        /**
         * 打卡时间戳
         */
        private String time;
        /**
         * 打卡ID
         */
        private String id;
        /**
         * 打卡描述
         */
        private String name;
        private static final long serialVersionUID = -7557593607921603291L;

        public String getId() {
            return id;
        }


        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setName(String name) {
            this.name = name;
        }


        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Gson maps the JSON keys pkg and name onto these fields. Only pkg is read by
     * getAttendanceApp.
     */
    public static class WorkApp implements Serializable {
        /**
         * 打卡应用包名
         */
        private String pkg;
        /**
         * 打卡应用显示名称
         */
        private String name;
        private static final long serialVersionUID = -6246767715669308912L;

        public String getName() {
            return name;
        }

        public String getPkg() {
            return pkg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

    }
}
