/*
 * Turns the stored list of check-out times into off-work attendance reminder intentions.
 * needHandle accepts every pull-intention event, and location-change events only when the location
 * is the company. actualBuild reads the check-out items through AttendanceUtil and derives two
 * flags, one for the company geofence and one for a stored company address. It then groups
 * neighbouring times that lie closer than MINI_OFF_WORK_MINUS and builds one IntentionInfo per
 * group through generateIntentionInfo. The whole batch is handed to replaceIntentionList on the
 * server proxy in a single call.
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

public class AttendanceOffWorkIntentionService extends AbsIntentionService {

    public static final String INTENTION_NAME_ATTENDANCE_OFF_WORK = "intention_name_attendance_off_work";
    public static final String OFF_WORK_TIME = "off_work_time";
    public static final String COMPANY_ADDRESS = "company_address";
    /**
     * This is the gap threshold, compared against the absolute difference of two parsed time
     * strings in whatever unit those strings use. Adjacent items with a smaller gap end up in the
     * same intention.
     */
    public static final int MINI_OFF_WORK_MINUS = 7200;
    private static final String TAG = "AttendanceIntentionService";

    /**
     * Packs the five slot values into a fresh map under fixed keys and stamps the intention with
     * this service's topic and name. Each call reads the clock on its own, so intentions built in
     * one pass may carry slightly different begin times.
     */
    private IntentionInfo generateIntentionInfo(String id, String offWorkTime, String attendanceApp, String geofenceInCompany,
            String geofenceInCompanyAddress, @NonNull String traceId) {
        IntentionLogUtils.i(TAG, "AttendanceOffWorkIntentionService insertIntentionInfo=" + offWorkTime + ",id=" + id);
        IntentionInfo intentionInfo = new IntentionInfo();
        Map<String, String> map = new HashMap<>();
        map.put("work_id", id);
        map.put(OFF_WORK_TIME, offWorkTime);
        map.put("attendance_app", attendanceApp);
        map.put("geofence_in_company", geofenceInCompany);
        map.put(COMPANY_ADDRESS, geofenceInCompanyAddress);
        intentionInfo.setSlots(map);
        intentionInfo.setTopicName(getTopicName());
        intentionInfo.setName(INTENTION_NAME_ATTENDANCE_OFF_WORK);
        long time = System.currentTimeMillis();
        intentionInfo.setBeginTime(time);
        // The end time is 60 * 1000 = 60,000 ms after the begin time, which gives each intention a
        // one-minute window from creation.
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
        List<AttendanceUtil.WorkCheckItem> checkOutList = AttendanceUtil.getOffWorkTime(localKvStore);
        // getOffWorkTime returns null when the stored info is missing, unparsable to an object, or
        // holds no check-out items. Here that yields a non-empty message, while success returns
        // "".
        if (checkOutList == null) {
            IntentionLogUtils.e(TAG, "offWorkTime is null");
            return "offWorkTime is null";
        }
        String attendanceApp = AttendanceUtil.getAttendanceApp(localKvStore);
        FrequentLocationLabelManager.InCompanyLabel inCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore);
        // The default "2" stands when no label is stored or its status is neither IN nor OUT. IN
        // gives "1" and OUT gives "0".
        String geofenceInCompany = "2";
        if (inCompanyLabel != null) {
            IntentionLogUtils.i(TAG, "inCompanyLabel status=" + inCompanyLabel.status);
            if (FrequentLocationLabelManager.InOutStatus.IN == inCompanyLabel.status) {
                geofenceInCompany = "1";
            } else if (FrequentLocationLabelManager.InOutStatus.OUT == inCompanyLabel.status) {
                geofenceInCompany = "0";
            } else {
                geofenceInCompany = "2";
            }
        }

        // The flag stays "0" when personalization is disabled, and in that case the address
        // profile is never read. Otherwise it becomes "1" only for a non-empty stored address.
        String geofenceInCompanyAddress = "0";
        boolean personalizationDisabled = nativeRequestParamExtra.getPersonalizationDisabled();
        if (!personalizationDisabled) {
            String companyAddress = localKvStore.get("personalInfo.location.common_address.company_address_profile");
            if (!TextUtils.isEmpty(companyAddress)) {
                geofenceInCompanyAddress = "1";
            }
        }
        IntentionLogUtils.i(TAG, "inCompany=" + geofenceInCompany + ", companyAddress=" + geofenceInCompanyAddress
                + ", personalizationDisabled=" + personalizationDisabled);

        List<IntentionInfo> intentionInfoList = new ArrayList<>();
        // With a single item, the time string goes straight into the slot unparsed, so it need not
        // be numeric on this path.
        if (checkOutList.size() == 1) {
            AttendanceUtil.WorkCheckItem workCheckItem = checkOutList.get(0);
            IntentionInfo intentionInfo = generateIntentionInfo(workCheckItem.getId(), workCheckItem.getTime(),
                    attendanceApp, geofenceInCompany, geofenceInCompanyAddress, traceId);
            intentionInfoList.add(intentionInfo);
        } else {
            // Items whose times lie closer than MINI_OFF_WORK_MINUS to the next one are joined with "_"
            ArrayList<String> mergeTimeList = new ArrayList<>();
            ArrayList<String> mergeIdList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder workIdBuilder = new StringBuilder();
            // Only adjacent items are compared, so chains merge. With times 0, 5000, 10000 and the
            // threshold 7200, both gaps are 5000 and one group "0_5000_10000" forms, although its
            // ends lie 10000 apart. Long.parseLong throws NumberFormatException on a non-numeric
            // time here.
            for (int i = 0; i < checkOutList.size(); i++) {
                stringBuilder.append(checkOutList.get(i).getTime());
                workIdBuilder.append(checkOutList.get(i).getId());
                // The last item skips the gap test and always falls through to the flush, so the
                // open group is never dropped.
                if (i < (checkOutList.size() - 1)) {
                    // Math.abs makes the test independent of list order. For times 1000, 3000,
                    // 20000, the first gap is 2000 < 7200, so they join; the second is 17000, so a
                    // flush follows. The result is "1000_3000" and "20000".
                    if (Math.abs(Long.parseLong(checkOutList.get(i + 1).getTime()) -
                            Long.parseLong(checkOutList.get(i).getTime())) < MINI_OFF_WORK_MINUS) {
                        stringBuilder.append("_");
                        workIdBuilder.append("_");
                        continue;
                    }
                }
                // Time and id strings are flushed together, so mergeTimeList and mergeIdList stay
                // the same length with matching indexes.
                mergeTimeList.add(stringBuilder.toString());
                mergeIdList.add(workIdBuilder.toString());
                // New builders start the next group. Reusing the old ones would prefix it with the
                // previous group's text.
                stringBuilder = new StringBuilder();
                workIdBuilder = new StringBuilder();
            }

            // Each merged group becomes one intention whose work_id and off_work_time slots hold
            // the "_"-joined values.
            for (int i = 0; i < mergeTimeList.size(); i++) {
                IntentionInfo intentionInfo = generateIntentionInfo(mergeIdList.get(i), mergeTimeList.get(i),
                        attendanceApp, geofenceInCompany, geofenceInCompanyAddress, traceId);
                intentionInfoList.add(intentionInfo);
            }
        }

        IntentionLogUtils.i(TAG, "intentionInfos size=" + intentionInfoList.size());
        // The batch goes to the base class in one call. The third argument is false.
        if (!CollectionUtils.isEmpty(intentionInfoList)) {
            replaceIntentionList(soulmateServerProxy, intentionInfoList, false);
        }
        return "";
    }

    /**
     * Any other event case returns false, as does a location change to a place other than COMPANY.
     */
    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        if (EventMessage.EventCase.PULL_INTENTION_EVENT == eventMessage.getEventCase()) {
            return true;
        }

        boolean isLocationChangeEvent = eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isLocationChangeEvent) {
            return false;
        }else {
            return eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY;
        }
    }

    @NonNull
    @Override
    protected String getTopicName() {
        // generateIntentionInfo copies this string onto every intention, so it identifies the
        // whole off-work batch.
        return "life_service.work_attendance.off_work_attendance_reminder";
    }
}
