/*
 * Reads Wi-Fi scan results from WifiManager and turns them into WifiData records of SSID, BSSID,
 * raw RSSI, signal level and frequency. getTrackWifiData goes on only once the privacyDialog flag
 * stored by PrivacyDialogs is true. It then calls getWifiScanResults, which needs
 * ACCESS_FINE_LOCATION and drops entries lacking SSID or BSSID. Failures are logged and become an
 * empty list, so the list-returning methods never return null.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.DataStoreUtils;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.xiaomi.zalneza.entity.WifiData;

import app.util.Logger;

public class WifiScanHelper {
    public static int getSignalLevel(@NonNull Context context, int rssi) {
        int signalLevel;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // calculateSignalLevel(int) maps the RSSI in dBm to a level from 0 up to
            // getMaxSignalLevel(). Any exception, including a missing system service, gives 0.
            signalLevel = wifiManager.calculateSignalLevel(rssi);
        } catch (Exception e) {
            Logger.error("ZalneZaEngine_WifiHelper", "calculateSignalLevel failed" + ExceptionUtils.getStackTrace(e));
            signalLevel = 0;
        }
        return signalLevel;
    }

    /**
     * 过滤有效的Wi-Fi扫描结果
     */
    public static List<ScanResult> filterValidResults(List<ScanResult> scanResults) {
        // A null input becomes an empty list instead of failing in stream().
        if (scanResults == null) {
            return new ArrayList<>();
        }
        return scanResults.stream()
                .filter(WifiScanHelper::isValidResult)
                .collect(Collectors.toList());
    }

    /**
     * 获取采集的WiFi数据
     */
    public static List<WifiData> getTrackWifiData(@NonNull Context context) {
        try {
            // 过滤掉 是否同意位置授权弹窗
            if (!DataStoreUtils.INSTANCE.getData("privacyDialog", false)) {
                Logger.debug("ZalneZaEngine_WifiHelper", "did not agree to privacy location popover");
                return new ArrayList<>();
            }
            List<ScanResult> scanResultList = getWifiScanResults(context);
            if (ListUtils.isEmpty(scanResultList)) {
                return new ArrayList<>();
            }
            ArrayList<WifiData> wifiData = new ArrayList<>();
            // Each valid scan result is appended to wifiData inside the mapping step, in scan
            // order, and wifiData is what gets returned.
            scanResultList.stream()
                    .map(scanResult -> convertScanResult(wifiData, context, scanResult))
                    .collect(Collectors.toList());
            Logger.debug("ZalneZaEngine_WifiHelper", "wifiData = " + wifiData);
            return wifiData;
        } catch (Exception e) {
            Logger.error("ZalneZaEngine_WifiHelper", "getTrackWifiData failed" + ExceptionUtils.getStackTrace(e));
            return new ArrayList<>();
        }
    }

    /**
     * 获取扫描到的WiFi集合
     */
    @NonNull
    public static List<ScanResult> getWifiScanResults(@NonNull Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Without fine location permission, scan results are not read at all.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                Logger.error("ZalneZaEngine_WifiHelper", "ACCESS_FINE_LOCATION is not PERMISSION_GRANTED");
                return new ArrayList<>();
            }
            List<ScanResult> scanResults = filterValidResults(wifiManager.getScanResults());
            return app.util.CollectionUtils.isEmpty(scanResults) ? new ArrayList<>() : scanResults;
        } catch (Exception e) {
            Logger.error("ZalneZaEngine_WifiHelper", "getWifiScanResults failed" + ExceptionUtils.getStackTrace(e));
            return new ArrayList<>();
        }
    }

    private static Boolean convertScanResult(ArrayList<WifiData> wifiData, final Context context, ScanResult scanResult) {
        // The raw RSSI is kept next to the level derived from it by getSignalLevel.
        return wifiData.add(new WifiData(scanResult.SSID,
                scanResult.BSSID,
                scanResult.level,
                getSignalLevel(context, scanResult.level),
                scanResult.frequency));
    }

    private static boolean isValidResult(final ScanResult r) {
        // Only null entries and null SSID or BSSID fields are dropped, so an empty SSID string
        // passes.
        return r != null && r.SSID != null && r.BSSID != null;
    }
}
