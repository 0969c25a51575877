/*
 * Groups static helpers for the parking assistant. One builds an intent URI string that opens a
 * web page for a given record id. One stores a boolean flag in key-value storage. One asks the SDK
 * for the parking status only when location access allows it. The methods share no state and can
 * be called in any order.
 */
package com.xiaomi.aireco.function.feature.park_assistant;

import android.location.LocationManager;

import com.xiaomi.aireco.soulmate.SoulmateSdk;
import com.xiaomi.aireco.soulmate.entity.ParkingStatusData;
import app.util.Logger;
import com.xiaomi.aireco.ui.activity.ScenarioEnumData;
import com.xiaomi.aireco.util.LocationUtils;
import com.xiaomi.aireco.util.PermissionUtils;
import com.xiaomi.aireco.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;

/**
 * 停车助理帮助类
 */
public class MiteTroHelper {

    public static String getVoiceRecordIntent(long id) {
        // The string follows the intent URI form "...#Intent;...;end", where the S. and B.
        // prefixes mark string and boolean extras. The id is appended unescaped, so id 42 yields
        // ...&id=42#Intent;...
        return ScenarioEnumData.getBaseUrl() + "/h5/ai-user-info-fe/#/voicetag?type=GOOODS&id=" + id + "#Intent;scheme=https;launchFlags=0x10000000;" + "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" + "S.statusBarTextBlack=true;" + "B.nativeLoading=" + "true;" + "S.navigationBarColor=%23FFFFFF;" + "B.fromActivity=true;" + "B.innerApp=true;" + "S.webFullScreen=true;" + "end";
    }

    public static void setParkEnd(String name, boolean open) {
        // name is used directly as the storage key, and open is stored as its value.
        KvUtils.putBoolean(ContextUtil.getContext(), name, open);
    }

    public static void pullParkingStatusIfNeed() {
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.BACKGROUND_LOCATION_PERMISSION);
        boolean isGpsProviderEnabled = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info("MiteTroHelper", "pullParkingStatusIfNeed "
                + "\nhasFrontLocationPermission = " + hasFrontLocationPermission
                + "\nhasBackgroundLocationPermission = " + hasBackgroundLocationPermission
                + "\nisGpsProviderEnabled = " + isGpsProviderEnabled);
        // All three must hold. If any is false, nothing is requested and no callback runs.
        boolean isAllowPull = hasFrontLocationPermission
                && hasBackgroundLocationPermission
                && isGpsProviderEnabled;
        if (isAllowPull) {
            // Both callbacks only log, and the returned ParkingStatusData is not used here.
            SoulmateSdk.getInstance().pullParkingStatus(new IGetDataCallback<ParkingStatusData>() {
                @Override
                public void onSuccess(ParkingStatusData data) {
                    Logger.info("MiteTroHelper", "pullParkingStatusIfNeed pullParkingStatus success");
                }

                @Override
                public void onError(ErrorResult errorResult) {
                    Logger.error("MiteTroHelper", "pullParkingStatusIfNeed pullParkingStatus error = "
                            + errorResult.getDebugMsg());
                }
            });
        }
    }
}
