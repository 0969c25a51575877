/*
 * Tracks the BSSID of the currently connected Wi-Fi access point from network-state broadcast
 * intents and passes connect and disconnect events to registered listeners.
 * handleNetworkStateChanged reads the NetworkInfo extra and the current WifiInfo. It then sends
 * CONNECTED and DISCONNECTED states to private handlers, which compare the new state against the
 * remembered bssid field. Listeners sit in a copy-on-write list, and each event is delivered to
 * them in a task posted through ThreadUtil.postOnWorkThread. The private constructor and holder
 * class mean callers share the single instance returned by getInstance.
 */
package com.xiaomi.zalneza.core.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.utils.ContextUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wifi 连接状态
 */
public class WifiNetworkStateChangedAction {
    private static final String TAG = "ZalneZaEngine_WifiNetworkStateChangedAction";
    /**
     * BSSID last reported as connected. It starts null and is reset to an empty string on
     * disconnect, so both null and empty mean that no access point is known.
     */
    private String bssid;
    /**
     * The copy-on-write list lets listeners be added or removed while a posted task is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<IWifiStateListener> wifiStateListeners = new CopyOnWriteArrayList<>();
    private WifiManager wifiManager;

    /**
     * The holder class is initialised on the first getInstance call, so the WifiManager lookup in
     * the constructor runs then rather than at class load.
     */
    private static class SingletonHolder {
        private static WifiNetworkStateChangedAction INSTANCE = new WifiNetworkStateChangedAction();
    }

    private WifiNetworkStateChangedAction() {
        // ContextUtil.getContext() must already return a usable context when getInstance is first
        // called, because the result is dereferenced here.
        wifiManager = (WifiManager) ContextUtil.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiNetworkStateChangedAction getInstance() {
        return WifiNetworkStateChangedAction.SingletonHolder.INSTANCE;
    }

    /**
     * Expects a network-state broadcast carrying EXTRA_NETWORK_INFO. It returns early with an
     * error log if that extra or the current connection info is missing. States other than
     * CONNECTED and DISCONNECTED, such as CONNECTING, are only logged and leave bssid unchanged.
     */
    public void handleNetworkStateChanged(Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            Logger.error(TAG, "handleNetworkStateChanged failed networkInfo is null");
            return;
        }
        // The WifiInfo comes from the manager at handling time, not from the intent, so it
        // describes the connection as it is now.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            Logger.error(TAG, "handleNetworkStateChanged failed wifiInfo is null");
            return;
        }
        NetworkInfo.State wifiState = networkInfo.getState();
        if (wifiState == NetworkInfo.State.DISCONNECTED) {
            Logger.info(TAG, "handleNetworkStateChanged wifiState = DISCONNECTED");
            handleWifiDisConnected();
        } else if (wifiState == NetworkInfo.State.CONNECTED) {
            Logger.info(TAG, "handleNetworkStateChanged wifiState = CONNECTED");
            handleWifiConnected(wifiInfo);
        } else {
            Logger.info(TAG, "handleNetworkStateChanged other wifiState = " + wifiState.toString());
        }
    }

    /**
     * Reports each known BSSID as disconnected once. For example, with bssid "A" the field is
     * reset to "" and listeners get onWifiDisconnected("A"). A repeated DISCONNECTED then finds
     * the field empty and returns without notifying.
     */
    private void handleWifiDisConnected() {
        // Local copy is needed because the field is reset before the listeners are notified.
        String disconnectedBssid = bssid;
        if (TextUtils.isEmpty(disconnectedBssid)) {
            Logger.info(TAG, "handleWifiDisConnected DISCONNECTED id is empty");
            return;
        }
        bssid = "";
        Logger.info(TAG, "handleWifiDisConnected DISCONNECTED id = " + disconnectedBssid);
        notifyWifiChange(disconnectedBssid, false, null);
    }

    /**
     * There are three cases. If no BSSID is known, it records the new one and notifies a connect.
     * If the BSSID differs, it notifies a disconnect for the old one, then a connect for the new
     * one. If it is the same, it only logs, so repeated CONNECTED broadcasts for one access point
     * do not notify again. Example: bssid "A" and a broadcast reporting "B" give
     * onWifiDisconnected("A"), then onWifiConnected("B", wifiInfo).
     */
    private void handleWifiConnected(WifiInfo wifiInfo) {
        String connetedBBSID = wifiInfo.getBSSID();
        if (TextUtils.isEmpty(bssid)) {
            bssid = connetedBBSID;
            Logger.info(TAG, "handleWifiConnected CONNECTED id = " + bssid);
            notifyWifiChange(bssid, true, wifiInfo);
        } else if (!TextUtils.equals(bssid, connetedBBSID)) {
            Logger.info(TAG, "handleWifiConnected CONNECTED bssid = " + bssid + " is disconnected");
            // Posted before bssid is overwritten, so the disconnect of the old access point is
            // queued ahead of the connect of the new one.
            notifyWifiChange(bssid, false, null);
            bssid = connetedBBSID;
            Logger.info(TAG, "handleWifiConnected CONNECTED switch to bssid = " + connetedBBSID + " is connected");
            notifyWifiChange(connetedBBSID, true, wifiInfo);
        } else {
            Logger.info(TAG, "handleWifiConnected CONNECTED bssid = id");
        }
    }

    public void addWifiStateListener(IWifiStateListener wifiStateListener) {
        wifiStateListeners.add(wifiStateListener);
    }

    public void removeWifiStateListener(IWifiStateListener wifiStateListener) {
        wifiStateListeners.remove(wifiStateListener);
    }


    public boolean isWifiStateListenerEmpty() {
        return wifiStateListeners.isEmpty();
    }

    /**
     * Captures its arguments in the posted task. The listener list is read only when that task
     * runs, so a listener added between posting and running also receives the event. If any
     * listener throws, the exception is logged and the loop ends, so later listeners miss that
     * event.
     */
    private void notifyWifiChange(String notifyBSSID, boolean isConnect, WifiInfo wifiInfo) {
        Logger.info(TAG, "notifyWifiChange bssid = " + notifyBSSID + ", isConnected = " + isConnect);
        ThreadUtil.postOnWorkThread(() -> {
            try {
                for (IWifiStateListener wifiStateListener : wifiStateListeners) {
                    if (isConnect) {
                        wifiStateListener.onWifiConnected(notifyBSSID, wifiInfo);
                    } else {
                        wifiStateListener.onWifiDisconnected(notifyBSSID);
                    }
                }
            } catch (Exception e){
                Logger.errorWithThrowable(TAG, "notifyWifiChange error", e);
            }
        });
    }
}
