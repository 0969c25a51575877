package app.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.util.DeviceUtils;

public class WifiUtils2 {
    @SuppressWarnings("deprecation")
    @Nullable
    public static CellInfo getCellInfo(@NonNull Context context) {
        // Both the fine and the coarse location permission are required. Without them the method
        // returns null.
        final boolean hasPermission = PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission) {
            Logger.warn("WifiUtils", "getCellInfo but no permission");
            return null;
        }

        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> cellInfoList = phoneManager.getAllCellInfo();
        // Handles both a null and an empty result from getAllCellInfo.
        if (CollectionUtils.isEmpty(cellInfoList)) {
            Logger.warn("WifiUtils", "getCellInfo allCellInfo is empty");
            return null;
        }

        // Only the first cell in the list is returned.
        return cellInfoList.get(0);
    }

    @Nullable
    public static WifiInfo getWifiInfo(@NonNull Context context) {
        try {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ethNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Returns null unless the Wi-Fi network reports connected and a connection info is
            // available.
            if (!ethNetWorkInfo.isConnected() || wifiInfo == null) {
                Logger.debug("WifiUtils", "getWifiInfo error network disconnect");
                return null;
            }

            return wifiInfo;
        } catch (Exception e) {
            // Any failure, such as a missing service, also ends in null.
            Logger.errorWithThrowable("WifiUtils", "getWifiInfo error", e);
        }

        return null;
    }

    public static boolean isScreenActive() {
        // Active means interactive and not behind the keyguard. Both must be true.
        if (DeviceUtils.isInteractive() && !DeviceUtils.isKeyguardLocked()) {
            return true;
        }

        Logger.warn("WifiUtils", "screen not active isInteractive = "
                + DeviceUtils.isInteractive()
                + ", isKeyguardLocked = " + DeviceUtils.isKeyguardLocked());
        return false;
    }

    /**
     * Reads the hotspot state through hidden WifiManager members by reflection. If a member is
     * missing or access fails, the result is false.
     */
    public static boolean isWifiApOpen(@NonNull Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            Method method = manager.getClass().getDeclaredMethod("getWifiApState");
            int state = (int) method.invoke(manager);
            Field field = manager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int value = (int) field.get(manager);
            // The reflected state is compared with the value of the WIFI_AP_STATE_ENABLED field,
            // not with a fixed number.
            boolean ret = (state == value);
            return  ret;
        } catch (Exception e) {
            Logger.debug("WifiUtils", "isWifiApOpen error=" + e.getMessage());
            return false;
        }
    }

    public static boolean isWifiEnabled2(@NonNull Context context) {
        try {
            WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            // An exception is logged and reported as Wi-Fi disabled.
            Logger.errorWithThrowable("WifiUtils", "isWifiEnable error", e);
        }

        return false;
    }

    public static boolean isWifiEnabledNow() {
        return isWifiEnabled2(ContextUtil.getContext());
    }
}
