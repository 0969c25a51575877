package com.xiaomi.zalneza.core.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.util.ThreadUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The car Bluetooth monitor: ACL connect/disconnect broadcasts reach its listeners only with the permission and a transit feature on. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothStatusMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();
    private final BluetoothStatusMonitor.CarBluetoothConnectListener listener =
            new BluetoothStatusMonitor.CarBluetoothConnectListener() {
                @Override
                public void onConnected(BluetoothDevice device) {
                    seen.add("connected " + device.getAddress());
                }

                @Override
                public void onDisconnected(BluetoothDevice device) {
                    seen.add("disconnected " + device.getAddress());
                }
            };

    @Before
    public void widgetPlaced() {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
    }

    private static void feature(String key, boolean enabled) {
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey(key);
        feature.setEnable(enabled);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
    }

    /** Sends connect then disconnect for the address while the listener is registered. */
    private void connectAndDisconnect(String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        BluetoothStatusMonitor.INSTANCE.registerListener(listener);
        try {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            idle();
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            idle();
        } finally {
            BluetoothStatusMonitor.INSTANCE.unregisterListener(listener);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
    }

    @Test
    public void carConnectAndDisconnectReachTheListener() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        feature("parking_assistant", true);

        connectAndDisconnect("00:11:22:33:44:01");

        assertEquals(List.of("connected 00:11:22:33:44:01", "disconnected 00:11:22:33:44:01"), seen);
    }

    @Test
    public void nothingWithoutThePermissionOrWithTheTransitFeaturesOff() {
        feature("metro_code", true);
        connectAndDisconnect("00:11:22:33:44:02");
        assertEquals(List.of(), seen);

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        feature("metro_code", false);
        feature("boarding_reminder", false);
        feature("parking_assistant", false);
        feature("weather", true);
        connectAndDisconnect("00:11:22:33:44:03");
        assertEquals(List.of(), seen);
    }
}
