/*
 * Fills a cloud-delivered public-transport commute with abnormal weather intention with the
 * navigation app to open. onPreProcess asks TravelCommon.getNavPkgName for a package. If that
 * comes back empty, it logs an error and returns null instead of the intention. Otherwise it
 * copies the existing slots into a new HashMap, adds the package under nav_pkg_name, and sets that
 * map back on the intention.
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

/**
 * 今日公交通勤且天气异常
 */
public class TransitToWorkWithWeatherPreProcess extends AbsCloudIntentionPreProcess {
    private static final String TAG = "TransitToWorkWithWeatherPreProcess";

    @Override
    public @NonNull String getTopicName() {
        return "travel.commute.go_to_work_by_public_transport_with_abnormal_weather_reminder";
    }

    @Override
    public @Nullable IntentionInfo onPreProcess(@NonNull NativeRequestParam requestParam, @NonNull IntentionInfo intentionInfo) {
        // The package is chosen from the request's last-use and installed-app lists; TravelCommon
        // explains the order of preference.
        String navPkgName = TravelCommon.getNavPkgName(requestParam);
        if (TextUtils.isEmpty(navPkgName)) {
            IntentionLogUtils.e(TAG, "navPkgName is empty");
            return null;
        }
        // A fresh map is built, so the key is added without writing into the map that getSlots
        // returned. A nav_pkg_name slot that is already present gets overwritten by put.
        Map<String, String> intentionSlots = new HashMap<>();
        intentionSlots.putAll(intentionInfo.getSlots());
        intentionSlots.put(TravelCommon.KEY_NAV_PKG_NAME, navPkgName);

        intentionInfo.setSlots(intentionSlots);
        return intentionInfo;
    }

}
