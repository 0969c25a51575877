/*
 * Singleton that watches network-state broadcasts and forwards them to
 * WifiNetworkStateChangedAction. That class keeps the listener set and turns each intent into
 * listener calls. The first register creates and registers one receiver for
 * NETWORK_STATE_CHANGED_ACTION, and every register adds its listener to the shared holder.
 * unregister removes the listener and releases the receiver once the holder reports no listeners
 * left. The receiver drops null intents and empty actions and logs any Exception from handling.
 */
package com.xiaomi.zalneza.core.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class WifiMonitor {
    private WifiMonitor() {

    }

    private static class SingletonHolder {
        private static WifiMonitor INSTANCE = new WifiMonitor();
    }

    public static WifiMonitor getInstance() {
        return WifiMonitor.SingletonHolder.INSTANCE;
    }

    /**
     * Non-null exactly while registered; only changed inside the synchronized register and
     * unregister.
     */
    private WifiReceiver receiver;

    /**
     * 注册wifi改变监听
     */
    public synchronized void register(IWifiStateListener wifiStateListener) {
        if (receiver == null) {
            receiver = new WifiReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            ContextUtil.getContext().registerReceiver(receiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
        }
        // Listener bookkeeping lives in the shared holder, and this line runs whether or not the
        // receiver already existed.
        WifiNetworkStateChangedAction.getInstance().addWifiStateListener(wifiStateListener);

    }

    public synchronized void  unregister(IWifiStateListener wifiStateListener) {
        WifiNetworkStateChangedAction.getInstance().removeWifiStateListener(wifiStateListener);
        // Releasing only on an empty holder means one listener leaving does not cut off the
        // others.
        if (receiver != null && WifiNetworkStateChangedAction.getInstance().isWifiStateListenerEmpty()) {
            ContextUtil.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Static, so it holds no reference to the monitor; everything it does goes through the
     * WifiNetworkStateChangedAction singleton.
     */
    private static class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("WifiMonitor", "onReceive");
            if (intent == null) {
                Logger.error("WifiMonitor", "onReceive failed intent is null");
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                Logger.error("WifiMonitor", "onReceive failed action is empty");
                return;
            }
            // Exceptions from parsing the intent are logged here so they do not escape onReceive.
            try {
                handleWifiAction(action, intent);
            } catch (Exception e) {
                Logger.errorWithThrowable("WifiMonitor", "onReceive failed", e);
            }
        }

        private void handleWifiAction(String action, Intent intent) throws Exception {
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION: {
                    Logger.info("WifiMonitor",
                            "handleWifiAction action = WifiManager.NETWORK_STATE_CHANGED_ACTION");
                    WifiNetworkStateChangedAction.getInstance().handleNetworkStateChanged(intent);
                    break;
                }
                // The filter registers only NETWORK_STATE_CHANGED_ACTION, so anything else is just
                // logged.
                default: {
                    Logger.info("WifiMonitor", "handleWifiAction not action = " + action);
                    break;
                }
            }
        }
    }

}
