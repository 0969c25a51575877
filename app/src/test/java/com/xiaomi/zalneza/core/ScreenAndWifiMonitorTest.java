package com.xiaomi.zalneza.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.core.screen.ScreenOnMonitor;
import com.xiaomi.zalneza.core.wifi.IWifiStateListener;
import com.xiaomi.zalneza.core.wifi.WifiMonitor;
import com.xiaomi.zalneza.core.wifi.WifiNetworkStateChangedAction;
import com.xiaomi.zalneza.util.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenAndWifiMonitorTest {

    private final Context context = ContextUtil.getContext();
    private final List<String> seen = new ArrayList<>();

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
    }

    @Test
    public void screenOffAndUnlockReachTheCallbackUntilItLeaves() {
        ScreenOnMonitor.ScreenOnCallback callback = new ScreenOnMonitor.ScreenOnCallback() {
            @Override
            public void onScreenOff() {
                seen.add("off");
            }

            @Override
            public void onScreenOn() {
                seen.add("on");
            }
        };
        ScreenOnMonitor.getInstance().register(callback);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        ScreenOnMonitor.getInstance().unregister(callback);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();

        assertEquals(List.of("off", "on"), seen);
    }

    @Test
    public void wifiConnectAndDisconnectReachTheListener() {
        IWifiStateListener listener = new IWifiStateListener() {
            @Override
            public void onWifiConnected(String bssid, WifiInfo info) {
                seen.add("connected " + bssid);
            }

            @Override
            public void onWifiDisconnected(String lastWifiBssid) {
                seen.add("disconnected " + lastWifiBssid);
            }
        };
        // the connection info the monitor reads: its singleton keeps the WifiManager of the first
        // Application that created it (an earlier test class's, in the same JVM)
        WifiManager wifiManager = ReflectionHelpers.getField(WifiNetworkStateChangedAction.getInstance(), "wifiManager");
        WifiInfo info = wifiManager.getConnectionInfo();
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifiManager).setConnectionInfo(info);
        WifiMonitor.getInstance().register(listener);
        try {
            context.sendBroadcast(networkState(NetworkInfo.State.CONNECTED));
            idle();
            context.sendBroadcast(networkState(NetworkInfo.State.DISCONNECTED));
            idle();
        } finally {
            WifiMonitor.getInstance().unregister(listener);
        }

        assertEquals(List.of("connected aa:bb:cc:dd:ee:ff", "disconnected aa:bb:cc:dd:ee:ff"), seen);
    }

    private static Intent networkState(NetworkInfo.State state) {
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(null, android.net.ConnectivityManager.TYPE_WIFI,
                0, true, state);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .setPackage(ContextUtil.getContext().getPackageName())
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo);
    }
}
