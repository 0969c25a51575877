/*
 * Ties one network-state broadcast receiver to the listener list held by WifiNetworkMonitor. The
 * first registration creates and registers the receiver, and it is unregistered once that shared
 * list is empty. The receiver forwards network-state broadcasts to
 * WifiNetworkMonitor.handleNetworkStateChanged, which does the tracking and notifying.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;

public class WifiStateMonitor {

    /**
     * Non-null exactly while the receiver is registered; both methods are synchronized, so
     * checking and changing this field happen together.
     */
    private WifiStateReceiver wifiReceiver;

    // 注册监听器（自动管理广播接收器）
    public synchronized void registerListener(@NonNull WifiStateListener listener) {
        if (wifiReceiver == null) {
            wifiReceiver = new WifiStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            ContextUtil.getContext().registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        WifiNetworkMonitor.getInstance().addListener(listener);
    }

    // 注销监听器（智能处理广播接收器）
    public synchronized void unregisterListener(@NonNull WifiStateListener listener) {
        WifiNetworkMonitor.getInstance().removeListener(listener);
        // hasNoListeners checks the shared list in WifiNetworkMonitor, so listeners added there
        // directly also keep the receiver registered.
        if (wifiReceiver != null && WifiNetworkMonitor.getInstance().hasNoListeners()) {
            ContextUtil.getContext().unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }


//============================== 内部类 ===============================

    private static class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("WifiMonitor", "onReceive");
            if(intent == null){
                Logger.error("WifiMonitor", "onReceive failed intent is null");
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                Logger.error("WifiMonitor", "onReceive failed action is empty");
                return;
            }

            // Exceptions from handling are caught and logged, so none propagates out of onReceive.
            try {
                handleWifiAction(action, intent);
            } catch (Exception e) {
                Logger.errorWithThrowable("WifiMonitor", "onReceive failed", e);
            }
        }

        private void handleWifiAction(@NonNull String action, @NonNull Intent intent){
            switch (action){
                // Wi-Fi连接状态
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    Logger.info("WifiMonitor", "handleWifiAction action = WifiManager.NETWORK_STATE_CHANGED_ACTION");
                    WifiNetworkMonitor.getInstance().handleNetworkStateChanged(intent);
                    break;
                // The filter registers only NETWORK_STATE_CHANGED_ACTION, so any other action just
                // ends here with a log line.
                default :
                    Logger.info("WifiMonitor", "handleWifiAction not action = " + action);

            }

        }

    }

    // 单例实现
    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded by getInstance; the private constructor
         * keeps this the only instance.
         */
        private static WifiStateMonitor instance = new WifiStateMonitor();
    }
    private WifiStateMonitor() {}
    public static WifiStateMonitor getInstance() {
        return SingletonHolder.instance;
    }


}
