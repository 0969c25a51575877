/*
 * Attaches the navigation package name to a go-to-work public transport reminder intention for the
 * traffic jam case. onPreProcess reads the name from the request through TravelCommon. If the name
 * is null or empty, it logs an error and returns null. Otherwise it copies the slots into a new
 * HashMap, adds nav_pkg_name, sets the map back on the intention and returns the intention.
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

public class TransitToWorkWithTrafficPreProcess extends AbsCloudIntentionPreProcess {

  private static final String TAG = "TransitToWorkWithTrafficPreProcess";

  @Nullable
  @Override
  public IntentionInfo onPreProcess(@NonNull NativeRequestParam nativeRequestParam,
      @NonNull IntentionInfo intentionInfo) {
    String navPkgName = TravelCommon.getNavPkgName(nativeRequestParam);
    // TextUtils.isEmpty is true for both null and "", so either case drops the intention.
    if (TextUtils.isEmpty(navPkgName)) {
      IntentionLogUtils.e(TAG, "navPkgName is empty");
      return null;
    }
    // The slots are copied into a fresh map. Because put runs after putAll, an existing
    // nav_pkg_name value is overwritten.
    Map<String, String> map = new HashMap<>();
    map.putAll(intentionInfo.getSlots());
    map.put("nav_pkg_name", navPkgName);
    intentionInfo.setSlots(map);
    return intentionInfo;
  }

  @NonNull
  @Override public String getTopicName() {
    return "travel.commute.go_to_work_by_public_transport_with_traffic_jam_reminder";
  }
}
