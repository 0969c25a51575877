/*
 * Static queries about connectivity and screen state: whether Wi-Fi is enabled, the current Wi-Fi
 * connection, the first reported cell, and whether the screen is on and unlocked. The Wi-Fi
 * queries catch any exception, log it and return false or null. getCellInfo instead checks
 * location permissions first and returns null when they are missing or no cells are reported.
 */
package com.xiaomi.zalneza.util;

import app.util.CollectionUtils;
import app.util.DeviceUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.xiaomi.aireco.utils.ContextUtil;

import java.util.List;
import app.util.Logger;

public class WifiUtils {

    public static boolean isWifiEnable(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            Logger.errorWithThrowable("WifiUtils", "isWifiEnable error", e);
        }
        return false;
    }

    /**
     * Same check, using the context from ContextUtil.
     */
    public static boolean isWifiEnabled() {
        return isWifiEnable(ContextUtil.getContext());
    }

    public static boolean isScreenActive() {
        // Active means the screen is on and the keyguard is not locked; if either fails, this
        // returns false and logs both states, each queried again.
        if (!DeviceUtils.isScreenOn(com.xiaomi.aireco.utils.ContextUtil.getContext()) || DeviceUtils.isKeyguardLocked2()) {
            Logger.info(
                    "WifiUtils",
                    "screen not active isInteractive = " + DeviceUtils.isScreenOn(com.xiaomi.aireco.utils.ContextUtil.getContext())
                            + ", isKeyguardLocked = " + DeviceUtils.isKeyguardLocked2());
            return false;
        }
        return true;
    }

    public static WifiInfo getWifiInfo(Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final ConnectivityManager cm = (ConnectivityManager) ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A connection is returned only when the Wi-Fi network reports connected; a null
            // network info throws here, and the catch turns that into null as well.
            if (!wifiNetworkInfo.isConnected() || wifiInfo == null) {
                Logger.error("WifiUtils", "getWifiInfo error network disconnect");
                return null;
            }
            return wifiInfo;
        } catch (Exception e) {
            Logger.errorWithThrowable("WifiUtils", "getWifiInfo error", e);
        }
        return null;
    }

    public static CellInfo getCellInfo(Context context) {
        if (!PermissionUtils.hasAllPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Logger.info("WifiUtils", "getCellInfo but no permission");
            return null;
        }
        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both location permissions were checked just above, which is why the lint warning is
        // suppressed.
        @SuppressLint("MissingPermission") List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
        if (CollectionUtils.isEmpty(cellInfoList)) {
            Logger.info("WifiUtils", "getCellInfo allCellInfo is empty");
            return null;
        }
        // Only the first entry of the list is returned, whatever cell type it is.
        return cellInfoList.get(0);
    }
}
