/*
 * Fills a cloud-delivered drive-to-work-before-boarding reminder intention with the navigation app
 * to open. onPreProcess gets a package from TravelCommon.getNavPkgName. If that is empty, it logs
 * an error and returns null instead of the intention. Otherwise it copies the slots into a new
 * HashMap, adds the package under nav_pkg_name, and sets the map back on the intention.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.AbsCloudIntentionPreProcess;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.HashMap;
import java.util.Map;

public class TravelDriveWorkBeforeReminderPreProcess extends AbsCloudIntentionPreProcess {
    private static final String TAG = "TravelDriveWorkBeforeReminderPreProcess";

    @Override
    public @NonNull String getTopicName() {
        return "travel.commute.drive_work_before_boarding_reminder_rc04";
    }

    @Override
    public @Nullable IntentionInfo onPreProcess(@NonNull NativeRequestParam requestParam, @NonNull IntentionInfo intentionInfo) {
        //仅仅导航缺失的时候过滤
        String navPkgName = TravelCommon.getNavPkgName(requestParam);
        if (TextUtils.isEmpty(navPkgName)) {
            IntentionLogUtils.e(TAG, "navPkgName is empty");
            return null;
        }
        // The new map keeps every existing slot. Only nav_pkg_name is added, or overwritten if it
        // is already there.
        Map<String, String> intentionSlots = new HashMap<>();
        intentionSlots.putAll(intentionInfo.getSlots());
        intentionSlots.put(TravelCommon.KEY_NAV_PKG_NAME, navPkgName);
        intentionInfo.setSlots(intentionSlots);
        return intentionInfo;
    }
}
