/*
 * Fills a cloud-delivered drive-home-before-boarding reminder intention with the navigation app to
 * open. onPreProcess asks TravelCommon.getNavPkgName for a package. If that is empty, it logs an
 * error and returns null instead of the intention. Otherwise it copies the intention's slots into
 * a new HashMap, adds the package under nav_pkg_name, and sets the map back on the intention.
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

public class TravelDriveHomeBeforeReminderPreProcess extends AbsCloudIntentionPreProcess {
    private static final String TAG = "TravelDriveHomeBeforeReminderPreProcess";

    @Override
    public @NonNull String getTopicName() {
        return "travel.commute.drive_home_before_boarding_reminder_rc04";
    }

    @Override
    public @Nullable IntentionInfo onPreProcess(@NonNull NativeRequestParam requestParam, @NonNull IntentionInfo intentionInfo) {
        String navPkgName = TravelCommon.getNavPkgName(requestParam);
        if (TextUtils.isEmpty(navPkgName)) {
            IntentionLogUtils.e(TAG, "navPkgName is empty");
            return null;
        }
        // The copy is written to, not the map from getSlots. put overwrites any nav_pkg_name slot
        // already present.
        Map<String, String> intentionSlots = new HashMap<>();
        intentionSlots.putAll(intentionInfo.getSlots());
        intentionSlots.put(TravelCommon.KEY_NAV_PKG_NAME, navPkgName);

        intentionInfo.setSlots(intentionSlots);
        return intentionInfo;
    }
}
