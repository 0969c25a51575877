/*
 * Callback for Wi-Fi connection, with BSSID and WifiInfo, and disconnection, with the previous
 * BSSID.
 */
package com.xiaomi.zalneza.core.wifi;

import android.net.wifi.WifiInfo;

public interface IWifiStateListener {
    void onWifiConnected(String bssid, WifiInfo info);

    void onWifiDisconnected(String lastWifiBssid);
}
