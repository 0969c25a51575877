/*
 * Turns the stored list of check-in times into to-work attendance reminder intentions. The flow
 * mirrors the off-work service: needHandle accepts every pull-intention event and company
 * location-change events. actualBuild reads check-in items through AttendanceUtil, sets the
 * geofence and company-address flags, and merges neighbouring times closer than
 * MINI_TO_WORK_MINUS. It then creates one IntentionInfo per merged group and passes the batch to
 * replaceIntentionList. The slot key constants are public, but "company_address" is written as a
 * literal in generateIntentionInfo.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceToWorkIntentionService extends AbsIntentionService {

    /**
     * These are the intention name and slot keys written into every to-work intention's slot map.
     */
    public static final String INTENTION_NAME_ATTENDANCE_TO_WORK = "intention_name_attendance_to_work";
    public static final String WORK_ID = "work_id";
    public static final String TO_WORK_TIME = "to_work_time";
    public static final String GEOFENCE_IN_COMPANY = "geofence_in_company";
    public static final String ATTENDANCE_APP = "attendance_app";
    /**
     * This threshold is half the off-work one, so check-in times merge only when the absolute
     * difference of their parsed values is below 3600, in the unit of the stored strings.
     */
    public static final int MINI_TO_WORK_MINUS = 3600;
    private static final String TAG = "AttendanceIntentionService";

    /**
     * 生成上班打卡intention
     *
     * @param workId                       工作id
     * @param toWorkTime                   上班时间
     * @param attendanceApp                打卡APP
     * @param geofenceInCompany            是否在公司范围内
     * @param geofenceInCompanyAddress     是否有公司地址
     * @return IntentionInfo
     */
    private IntentionInfo generateIntentionInfo(String workId, String toWorkTime, String attendanceApp,
            String geofenceInCompany, String geofenceInCompanyAddress, @NonNull String traceId) {
        IntentionLogUtils.i(TAG, "AttendanceToWorkIntentionService insertIntentionInfo=" + toWorkTime + ",id=" + workId);
        IntentionInfo intentionInfo = new IntentionInfo();
        Map<String, String> map = new HashMap<>();
        map.put(WORK_ID, workId);
        map.put(TO_WORK_TIME, toWorkTime);
        map.put(ATTENDANCE_APP, attendanceApp);
        map.put(GEOFENCE_IN_COMPANY, geofenceInCompany);
        map.put("company_address", geofenceInCompanyAddress);
        intentionInfo.setSlots(map);
        intentionInfo.setTopicName(getTopicName());
        intentionInfo.setName(INTENTION_NAME_ATTENDANCE_TO_WORK);
        // Begin is the current time and end is 60,000 ms later, giving a one-minute window that
        // starts at build time.
        long time = System.currentTimeMillis();
        intentionInfo.setBeginTime(time);
        intentionInfo.setEndTime(time + 60 * 1000);
        intentionInfo.setTraceId(traceId);
        return intentionInfo;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext context,
            @NonNull SoulmateServerProxy soulmateServerProxy, @NonNull LocalKvStore localKvStore,
            @NonNull NativeRequestParam nativeRequestParamExtra, @NonNull Map<String, Object> globalVariables,
            @NonNull NativeEngineConfig nativeConfig) {

        String traceId = eventMessage.getTraceId();
        List<AttendanceUtil.WorkCheckItem> toWorkTime = AttendanceUtil.getToWorkTime(localKvStore);
        // A null list means the stored info is missing, parses to null, or holds no check-in
        // items. This service returns "" in that case, the same value as on success.
        if (toWorkTime == null) {
            IntentionLogUtils.i(TAG, "AttendanceToWorkIntentionService toWorkTime = null return");
            return "";
        }
        String attendanceApp = AttendanceUtil.getAttendanceApp(localKvStore);
        FrequentLocationLabelManager.InCompanyLabel inCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore);
        // The flag is "1" for IN, "0" for OUT, and "2" when no label is stored or the status is
        // anything else.
        String geofenceInCompany = "2";
        if (inCompanyLabel != null) {
            IntentionLogUtils.i(TAG, "AttendanceToWorkIntentionService status" + inCompanyLabel.status);
            if (FrequentLocationLabelManager.InOutStatus.IN == inCompanyLabel.status) {
                geofenceInCompany = "1";
            } else if (FrequentLocationLabelManager.InOutStatus.OUT == inCompanyLabel.status) {
                geofenceInCompany = "0";
            } else {
                geofenceInCompany = "2";
            }
        }

        // The flag becomes "1" only when personalization is enabled and the stored company address
        // profile is non-empty. With personalization disabled, the key is not read.
        String geofenceInCompanyAddress = "0";
        boolean personalizationDisabled = nativeRequestParamExtra.getPersonalizationDisabled();
        if (!personalizationDisabled) {
            String companyAddress = localKvStore.get("personalInfo.location.common_address.company_address_profile");
            if (!TextUtils.isEmpty(companyAddress)) {
                geofenceInCompanyAddress = "1";
            }
        }
        IntentionLogUtils.i(TAG, "AttendanceToWorkIntentionService,"
                + geofenceInCompany + "," + geofenceInCompanyAddress + "," + personalizationDisabled);

        List<IntentionInfo> intentionInfoList = new ArrayList<>();
        // A single check-in item is used as is. Its time is never parsed, so no
        // NumberFormatException can come from this branch.
        if (toWorkTime.size() == 1) {
            AttendanceUtil.WorkCheckItem workCheckItem = toWorkTime.get(0);
            IntentionInfo intentionInfo = generateIntentionInfo(workCheckItem.getId(), workCheckItem.getTime(),
                    attendanceApp, geofenceInCompany, geofenceInCompanyAddress, traceId);
            intentionInfoList.add(intentionInfo);
        } else {
            // Items whose times lie closer than MINI_TO_WORK_MINUS to the next one are joined with "_"
            ArrayList<String> mergeTimeList = new ArrayList<>();
            ArrayList<String> mergeIdList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder workIdBuilder = new StringBuilder();
            // Example with threshold 3600 and times 100, 3000, 9000: the first gap is 2900, so
            // "100_" stays open and 3000 joins it. The next gap is 6000, so "100_3000" is flushed
            // and "9000" becomes its own group.
            for (int i = 0; i < toWorkTime.size(); i++) {
                stringBuilder.append(toWorkTime.get(i).getTime());
                workIdBuilder.append(toWorkTime.get(i).getId());
                // The last index never compares forward and always flushes the group it is
                // building.
                if (i < (toWorkTime.size() - 1)) {
                    // A non-numeric time in any item but the last throws NumberFormatException
                    // from Long.parseLong. The last item's time is parsed as the right-hand side
                    // of the previous comparison, so it too must be numeric.
                    if (Math.abs(Long.parseLong(toWorkTime.get(i + 1).getTime()) -
                            Long.parseLong(toWorkTime.get(i).getTime())) < MINI_TO_WORK_MINUS) {
                        stringBuilder.append("_");
                        workIdBuilder.append("_");
                        continue;
                    }
                }
                // Both lists grow together, keeping each merged id string aligned with its merged
                // time string.
                mergeTimeList.add(stringBuilder.toString());
                mergeIdList.add(workIdBuilder.toString());
                // Fresh builders are needed so the next group does not inherit the flushed text.
                stringBuilder = new StringBuilder();
                workIdBuilder = new StringBuilder();
            }

            // This produces one intention per merged group, so two groups yield two intentions
            // sharing the same traceId and flags.
            for (int i = 0; i < mergeTimeList.size(); i++) {
                IntentionInfo intentionInfo = generateIntentionInfo(mergeIdList.get(i), mergeTimeList.get(i),
                        attendanceApp, geofenceInCompany, geofenceInCompanyAddress, traceId);
                intentionInfoList.add(intentionInfo);
            }
        }

        // The batch goes to the base class in one call, with false as the third argument.
        if (!CollectionUtils.isEmpty(intentionInfoList)) {
            replaceIntentionList(soulmateServerProxy, intentionInfoList, false);
        }
        return "";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        // Pull-intention events are always handled, whatever their payload.
        if (EventMessage.EventCase.PULL_INTENTION_EVENT == eventMessage.getEventCase()) {
            return true;
        }

        boolean isLocationChangeEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationChangeEvent) {
            return false;
        }else {
            // Only a location-change event reporting COMPANY passes. All other locations and event
            // cases are rejected.
            return eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY;
        }
    }

    @NonNull
    @Override
    protected String getTopicName() {
        return "life_service.work_attendance.to_work_attendance_reminder";
    }
}
