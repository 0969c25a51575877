package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.zalneza.util.CtaUtil;

import com.xiaomi.zalneza.core.wifi.WifiNetworkStateChangedAction;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

import com.xiaomi.zalneza.util.ThreadUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.EngineBinder;

/**
 * The Wi-Fi ability through the event router to the engine service's binder: a connection to a
 * listened access point and a scan that sees one become engine events, only with consent.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiAbilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    private void placeWidget() {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
    }

    @Before
    public void engineAndListenedAccessPoints() {
        EngineBinder.bind(app, engineEvents, null);
        new SoulmateLocalKVStore().set("NEED_LISTENED_WIFIS", "aa:00:00:00:00:01,aa:00:00:00:00:02", 0);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
        }
    }

    private void network(NetworkInfo.State state, String bssid) {
        // the connection info the monitor reads: its singleton keeps the WifiManager of the first
        // Application that created it (an earlier test class's, in the same JVM)
        WifiManager monitored = ReflectionHelpers.getField(WifiNetworkStateChangedAction.getInstance(), "wifiManager");
        WifiInfo info = monitored.getConnectionInfo();
        shadowOf(info).setBSSID(bssid);
        shadowOf(monitored).setConnectionInfo(info);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .setPackage(app.getPackageName()).putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
        idle();
    }

    private void scan(String bssid) {
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        result.SSID = "home";
        result.level = -50;
        result.frequency = 2412;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(result));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .setPackage(app.getPackageName()).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        idle();
    }

    @Test
    public void aListenedConnectionAndScanReachTheEngineAnOtherConnectionDoesNot() {
        placeWidget();
        CtaUtil.agreeCta();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiAbility ability = new WifiAbility();
        ability.updateState();
        try {
            network(NetworkInfo.State.CONNECTED, "bb:00:00:00:00:09");
            network(NetworkInfo.State.DISCONNECTED, "bb:00:00:00:00:09");
            network(NetworkInfo.State.CONNECTED, "aa:00:00:00:00:01");
            network(NetworkInfo.State.DISCONNECTED, "aa:00:00:00:00:01");
            scan("aa:00:00:00:00:02");
        } finally {
            ability.disable();
        }

        assertEquals(engineEvents.toString(), 2, engineEvents.size());
        assertTrue(engineEvents.get(0), engineEvents.get(0).contains("\"wifiConnectionEvent\"")
                && engineEvents.get(0).contains("aa:00:00:00:00:01") && engineEvents.get(0).contains("CONNECT"));
        assertTrue(engineEvents.get(1), engineEvents.get(1).contains("\"wifiScanEvent\"")
                && engineEvents.get(1).contains("aa:00:00:00:00:02"));
    }

    @Test
    public void withoutConsentTheAbilityStaysOffAndNothingReachesTheEngine() {
        placeWidget();
        WifiAbility ability = new WifiAbility();
        ability.updateState();
        network(NetworkInfo.State.CONNECTED, "aa:00:00:00:00:01");
        network(NetworkInfo.State.DISCONNECTED, "aa:00:00:00:00:01");
        assertEquals(List.of(), engineEvents);
    }

    @Test
    public void nothingReachesTheEngineWithoutAWidget() {
        CtaUtil.agreeCta();
        WifiAbility ability = new WifiAbility();
        ability.updateState();
        try {
            network(NetworkInfo.State.CONNECTED, "aa:00:00:00:00:01");
            network(NetworkInfo.State.DISCONNECTED, "aa:00:00:00:00:01");
        } finally {
            ability.disable();
        }
        assertEquals(List.of(), engineEvents);
    }
}
