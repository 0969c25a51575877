/*
 * Checks runtime permissions and location settings for the app. Static helpers test each
 * permission against the application context from ContextUtil and combine the results into any-of
 * and all-of checks over fixed groups for calendar, foreground location and background location. A
 * lazily created singleton offers instance checks that take an explicit Context and skip empty
 * permission names. Further static helpers read whether the location providers are enabled and
 * open the system location settings page.
 */
package com.xiaomi.zalneza.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.xiaomi.aireco.utils.ContextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.util.Logger;

/**
 * Tools for checking permissions.
 */
public final class PermissionUtils {

    /**
     * Filled once in the static block with coarse, fine and background location; it is public and
     * mutable, so changes to it alter what hasLocationPermission tests.
     */
    public static List<String> locationPermissions = new ArrayList<>();
    public static String SCHEDULE_PERMISSION = Manifest.permission.READ_CALENDAR;

    public static String[] FRONT_LOCATION_PERMISSION = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The background check needs all three permissions, so it fails when background access is
     * denied even if both foreground permissions are granted.
     */
    public static String[] BACKGROUND_LOCATION_PERMISSION = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    /**
     * Created on the first getInstance call and then reused.
     */
    private static PermissionUtils mPermissionUtil;

    static {
        locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        locationPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private PermissionUtils() {
        super();
    }

    public static PermissionUtils getInstance() {
        if (mPermissionUtil == null) {
            mPermissionUtil = new PermissionUtils();
        }
        return mPermissionUtil;
    }

    public boolean checkPermissions(Context context, String[] permissions) {
        // An empty array counts as granted; the loop skips empty names and stops at the first
        // denied permission.
        if (permissions.length == 0) {
            Logger.error("PermissionUtils","checkPermissions permissions is empty default true");
            return true;
        }
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission) && !checkSelfPermission(context, permission)) {
                Logger.error("PermissionUtils","checkPermissions false that " + permission + " is denied");
                return false;
            }
        }
        return true;
    }

    public boolean checkSelfPermission(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            Logger.error("PermissionUtils","checkSelfPermission permission is empty default true");
            return true;
        }
        // Uses the caller's context, whereas the static helpers below use ContextUtil's
        // application context.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取全局隐身状态权限设置
     */
    public boolean getStealthPermissionStatus(Context context) {
        String keyInvisibleModeState = "key_invisible_mode_state";
        // Reads a secure setting that defaults to 0, so a missing setting counts as off and only
        // the value 1 counts as on.
        int result = Settings.Secure.getInt(context.getContentResolver(), keyInvisibleModeState, 0);
        return result == 1;
    }

    /**
     * 判断是否有以下任何一项权限
     */
    public static boolean hasAnyOnePermission(String... permissions) {
        // Null gives false, and so does an empty array, because anyMatch over an empty stream is
        // false.
        if (permissions == null) {
            return false;
        }
        return Arrays.stream(permissions).anyMatch(PermissionUtils::hasPermission);
    }

    /**
     * 判断是否有以下任何一项权限
     */
    public static boolean hasAnyOnePermission(List<String> permissions) {
        if (permissions == null) {
            return false;
        }
        return permissions.stream().anyMatch(PermissionUtils::hasPermission);
    }

    /**
     * 判断是否有以下所有项权限
     */
    public static boolean hasAllPermissions(String... permissions) {
        // The defaults are the opposite of hasAnyOnePermission: null or no arguments report every
        // permission as granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        return Arrays.stream(permissions).allMatch(PermissionUtils::hasPermission);
    }

    /**
     * 权限是否认证
     */
    public static boolean hasPermission(final String permission) {
        Context context = ContextUtil.getContext();
        // Every static check passes through here, always against the application context.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断定位服务是否开启
     */
    public static boolean isLocServiceEnable() {
        // 定位服务是否开启
        Context context = ContextUtil.getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location service counts as on when either the GPS provider or the network provider is
        // enabled.
        return gps || network;
    }

    public static boolean hasLocationPermission() {
        // Any one of the three location permissions is enough, so coarse alone returns true, while
        // checkFrontLocationPermission needs both coarse and fine.
        return hasAnyOnePermission(locationPermissions);
    }

    public static boolean checkCalendarPermission() {
        return hasAllPermissions(SCHEDULE_PERMISSION);
    }

    public static boolean checkFrontLocationPermission() {
        return hasAllPermissions(FRONT_LOCATION_PERMISSION);
    }

    public static boolean checkBackgroundLocationPermission() {
        return hasAllPermissions(BACKGROUND_LOCATION_PERMISSION);
    }

    public static boolean checkGPSServiceIsOpen() {
        try {
            Context context = ContextUtil.getContext();
            LocationManager locManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked here, unlike isLocServiceEnable, and any exception
            // yields false.
            return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    public static void startGPSSettingPage(Context context) {
        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings page start from a context that is not an activity, such as
        // the application context.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
