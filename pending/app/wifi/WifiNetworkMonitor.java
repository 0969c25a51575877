/*
 * Tracks the BSSID of the connected Wi-Fi network and tells registered WifiStateListener objects
 * about connections and disconnections. handleNetworkStateChanged takes a network-state broadcast,
 * reads the current WifiInfo and routes CONNECTED and DISCONNECTED states to handlers that compare
 * against connectedBssid. Repeated broadcasts for the same network therefore give no duplicate
 * callbacks, and a switch between networks gives a disconnect followed by a connect. Notifications
 * are posted to the UI thread and delivered to each listener in the shared list.
 */
package app.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;

/**
 * Wi-Fi网络状态监听器
 */
public class WifiNetworkMonitor {
    private final WifiManager wifiManager;
    /**
     * Holds the BSSID last reported as connected; null or "" means nothing is connected.
     */
    private String connectedBssid;

    @NonNull
    private final List<WifiStateListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull WifiStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull WifiStateListener listener) {
        listeners.remove(listener);
    }

    // 判断监听器列表是否为空
    public boolean hasNoListeners() {
        return listeners.isEmpty();
    }

    private WifiNetworkMonitor() {
        wifiManager = (WifiManager) ContextUtil.getContext().getSystemService(Context.WIFI_SERVICE);
    }
    public static WifiNetworkMonitor getInstance() {
        return WifiNetworkMonitor.SingletonHolder.instance;
    }


    // 单例实现
    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the instance is
         * created once, then.
         */
        private static WifiNetworkMonitor instance = new WifiNetworkMonitor();
    }


    private void handleWifiConnected(WifiInfo wifiInfo) {
        String ssId = wifiInfo.getBSSID();
        // Example: with connectedBssid empty, a CONNECTED broadcast for "b1" stores "b1" and sends
        // one connect. A later one for "b2" sends disconnect "b1" and then connect "b2". Another
        // one for "b2" sends nothing.
        if (TextUtils.isEmpty(connectedBssid)) {
            connectedBssid =  ssId;
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiConnected CONNECTED id = " + connectedBssid);
            notifyWifiChange(connectedBssid, true, wifiInfo);
        } else if (!TextUtils.equals(connectedBssid, ssId)) {
            String disconnectId = connectedBssid;
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiConnected CONNECTED bssid = " + disconnectId + " is disconnected");
            // The old id is passed before connectedBssid is reassigned, so the posted task carries
            // the old value, and it is posted before the connect for the new id.
            notifyWifiChange(connectedBssid, false, null);
            connectedBssid =  ssId;
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiConnected CONNECTED switch to bssid = " + ssId + " is connected");
            notifyWifiChange(ssId, true, wifiInfo);
        } else {
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiConnected CONNECTED bssid = id");
        }
    }

    private void handleWifiDisconnected() {
        String disconnectId = connectedBssid;
        if (TextUtils.isEmpty(disconnectId)) {
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiDisConnected DISCONNECTED id is empty");
            return;
        }

        // Clearing the id first means a second DISCONNECTED broadcast finds it empty and returns
        // without notifying again.
        connectedBssid = "";
        Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleWifiDisConnected DISCONNECTED id = " + disconnectId);
        notifyWifiChange(disconnectId, false, null);
    }

    private void dispatchWifiChange(String bssid, boolean isConnected,WifiInfo wifiInfo){
        for (WifiStateListener listener : listeners) {
            // A null or empty id reaches listeners as "".
            String safeId = TextUtils.isEmpty(bssid) ? "" : bssid;
            if (isConnected) {
                listener.onWifiConnected(safeId, wifiInfo);
            } else {
                listener.onWifiDisconnected(safeId);
            }
        }
    }

    // 统一通知方法
    private void notifyWifiChange(@NonNull String id, boolean isConnected, @Nullable WifiInfo wifiInfo) {
        Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "notifyWifiChange bssid = " + id + ", isConnected = " + isConnected);

        ThreadUtil.postOnUiThread(()->{
            try {
                // The try wraps the whole loop, so an exception from one listener is logged and
                // the listeners after it miss this change.
                dispatchWifiChange(id,isConnected,wifiInfo);
            } catch (Exception e) {
                Logger.errorWithThrowable("ZalneZaEngine_WifiNetworkStateChangedAction", "notifyWifiChange error", e);
            }
        });
    }

    public void handleNetworkStateChanged(@NonNull Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if(networkInfo == null){
            Logger.error("ZalneZaEngine_WifiNetworkStateChangedAction", "handleNetworkStateChanged failed networkInfo is null");
            return;
        }

        // A null WifiInfo ends handling for every state, DISCONNECTED included, even though the
        // disconnect path does not use it.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo == null){
            Logger.error("ZalneZaEngine_WifiNetworkStateChangedAction", "handleNetworkStateChanged failed wifiInfo is null");
            return;
        }

        NetworkInfo.State wifiState = networkInfo.getState();
        if(wifiState == NetworkInfo.State.DISCONNECTED){//Wi-Fi断开
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleNetworkStateChanged wifiState = DISCONNECTED");
            handleWifiDisconnected();
        } else if (wifiState == NetworkInfo.State.CONNECTED) {//Wi-Fi连接成功
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleNetworkStateChanged wifiState = CONNECTED");
            handleWifiConnected(wifiInfo);
        }else {
            // Intermediate states such as CONNECTING are only logged and leave connectedBssid
            // unchanged.
            Logger.info("ZalneZaEngine_WifiNetworkStateChangedAction", "handleNetworkStateChanged other wifiState = " + wifiState.toString());
        }
    }
}
