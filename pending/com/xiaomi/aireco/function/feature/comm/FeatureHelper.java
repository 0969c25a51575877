/*
 * Location permission and GPS checks run from feature screens, plus a long toast helper.
 * checkFrontLocationPermission starts the chain: once coarse and fine location are held it calls
 * checkBackgroundLocationPermission, which requests background location with request code 1000,
 * while the front request uses 1001. Where the system will not show a rationale, both show the
 * app's location permission dialog instead of requesting. checkGPSLocationPermission stands apart
 * and prompts only when the GPS provider is off.
 */
package com.xiaomi.aireco.function.feature.comm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.xiaomi.aireco.main.R;
import app.util.Logger;
import app.util.DeviceUtils;
import com.xiaomi.aireco.util.PermissionUtils;
import com.xiaomi.aireco.util.ToastUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.DialogUtils;
import com.xiaomi.aireco.utils.UIHelper;
import com.xiaomi.aireco.utils.UtilExKt;

/**
 * feature helper类
 */
public class FeatureHelper {
    /**
     * 检查GPS是否打开
     *
     * @param activity 方法调用中的activity
     */
    public static void checkGPSLocationPermission(Activity activity) {
        // A null activity is logged and the check ends without any dialog.
        if (activity == null) {
            Logger.error("FeatureHelper", "checkGPSLocationPermission failed: activity is null");
            return;
        }

        // The location service comes from the app context, not from the activity.
        LocationManager locationManager = (LocationManager) ContextUtil.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Logger.error("FeatureHelper", "checkGPSLocationPermission failed: locationManager is null");
            return;
        }

        // The dialog appears only when the GPS provider is off; its first listener does nothing,
        // the second opens the GPS settings page and shows a centred location tip.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.showGPSDialog(activity,
                    (dialog, which) -> {
                        //do nothing
                    },
                    (dialog, which) -> {
                        PermissionUtils.startGPSSettingPage(activity);
                        ToastUtils.showCenterToast(activity, R.string.tip_item_view_location);
                    });
        }
    }

    /**
     * 检查后台获取设备位置权限
     *
     * @param fragment 方法调用中的fragment
     */
    public static void checkBackgroundLocationPermission(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            Logger.info("FeatureHelper", "checkBackgroundLocationPermission failed: activity is null");
            return;
        }

        // Already granted, so there is nothing to request.
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            Logger.info("FeatureHelper", "checkBackgroundLocationPermission hasPermission ACCESS_BACKGROUND_LOCATION");
            return;
        }

        // Without a rationale the system may not prompt again, so the app's own dialog is shown
        // and no request is made.
        if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            Logger.info("FeatureHelper", "checkBackgroundLocationPermission shouldShowRequestPermissionRationale false");
            UtilExKt.locationPermissionDialog(activity, Manifest.permission.ACCESS_COARSE_LOCATION, null);
            return;
        }

        // Below Android 13 a tip toast comes straight before the request; on 13 and above the GPS
        // service must be open first, otherwise the dialog is shown and no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Logger.info("FeatureHelper", "checkBackgroundLocationPermission Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU");
            showToast(R.string.permission_tip_text);
        } else {
            if (!PermissionUtils.checkGPSServiceIsOpen()) {
                UtilExKt.locationPermissionDialog(activity, Manifest.permission.ACCESS_COARSE_LOCATION, null);
                return;
            } else {
                Logger.info("FeatureHelper", "checkBackgroundLocationPermission PermissionUtils.checkGPSServiceIsOpen() true");
                showToast(R.string.permission_tip_text);
            }
        }

        Logger.info("FeatureHelper", "checkBackgroundLocationPermission requestPermissions");
        // The outcome arrives through the activity's permission result callback under request code
        // 1000.
        activity.requestPermissions(
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        DeviceUtils.isCommonLibEnabled() ? ContextUtil.getContext().getString(R.string.request_background_location_permission_reason) :
                                ContextUtil.getContext().getString(R.string.request_background_location_permission_reason2)}, 1000);
    }


    /**
     * 检查前台获取设备位置权限
     *
     * @param fragment 方法调用中的fragment
     */
    public static void checkFrontLocationPermission(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            Logger.info("FeatureHelper", "checkFrontLocationPermission failed: activity is null");
            return;
        }

        // With the front permissions held it moves on to the background check, so one call can
        // cover both steps.
        if (PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION)) {
            Logger.info("FeatureHelper", "checkFrontLocationPermission hasAllPermissions FRONT_LOCATION_PERMISSION");
            checkBackgroundLocationPermission(fragment);
            return;
        }

        boolean shouldShowAccessFineLocation =
                fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean shouldShowAccessCoarseLocation =
                fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The dialog is used only when neither fine nor coarse location would show a rationale; if
        // either would, the system request is made with code 1001.
        if (!shouldShowAccessFineLocation && !shouldShowAccessCoarseLocation) {
            UtilExKt.locationPermissionDialog(activity, Manifest.permission.ACCESS_COARSE_LOCATION, null);
        } else {
            Logger.info("FeatureHelper", "checkFrontLocationPermission " +
                    "shouldShowAccessFineLocation = " + shouldShowAccessFineLocation
                    + ", shouldShowAccessCoarseLocation = " + shouldShowAccessCoarseLocation);

            activity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            DeviceUtils.isCommonLibEnabled() ? ContextUtil.getContext().getString(R.string.request_location_permission_reason) :
                                    ContextUtil.getContext().getString(R.string.request_location_permission_reason2)}, 1001);
        }
    }

    /**
     * LENGTH_LONG的吐司
     *
     * @param messageResId：资源ID
     */
    public static void showToast(int messageResId) {
        // Uses the application context, so the toast does not depend on a live activity.
        Toast.makeText(ContextUtil.getContext(), UIHelper.getString(messageResId), Toast.LENGTH_LONG).show();
    }
}
