/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the geek SDK's Wi-Fi scanner, which the tree does not hold. It reads the platform's
 * last scan results (with location permission) and starts scans; each read and each scan is
 * reported to the host (events getScanResults and scanWifi).
 */
public final class WifiScanner {
    private static volatile WifiScanner instance;

    public static WifiScanner getInstance() {
        if (instance == null) {
            synchronized (WifiScanner.class) {
                if (instance == null) {
                    instance = new WifiScanner();
                }
            }
        }
        return instance;
    }

    private static WifiManager wifiManager() {
        Context context = GeekCore.getInstance().appContext;
        return context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public List<ApInfo> getScanResults() {
        List<ApInfo> list = new ArrayList<>();
        WifiManager manager = wifiManager();
        if (manager == null || !DeviceUtils.hasLocationPermission(GeekCore.getInstance().appContext)) {
            return list;
        }
        GeekCore.reportEvent(EventType.GET_SCAN_RESULTS);
        List<ScanResult> results = manager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                ApInfo ap = new ApInfo();
                ap.ssid = result.SSID;
                ap.bssid = result.BSSID;
                ap.mac = result.BSSID;
                ap.rssi = result.level;
                ap.level = result.level;
                ap.frequency = result.frequency;
                list.add(ap);
            }
        }
        return list;
    }

    @SuppressWarnings("deprecation")
    public void requestScan(String reason) {
        WifiManager manager = wifiManager();
        if (manager == null) {
            return;
        }
        SdkLogger.logMessage("wifi scan: " + reason);
        GeekCore.reportEvent(EventType.SCAN_WIFI);
        manager.startScan();
    }
}
