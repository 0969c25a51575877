package app.wifi;

import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wi-Fi状态监听器
 */
public interface WifiStateListener {

    // Wi-Fi连接成功（断开前一个WiFi后默认也会调用连接后一个WiFi的回调触发）
    void onWifiConnected(@NonNull String id, @Nullable WifiInfo info);

    // Wi-Fi断开
    void onWifiDisconnected(@NonNull String id);
}
