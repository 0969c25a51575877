package app.zalneza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.util.KvUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.zalneza.entity.LocationInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone data the client proxy hands the engine: the Wi-Fi scan list, the history locations and
 * the active location.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientProxyPlatformTest {

    private static ScanResult scan(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = -50;
        return result;
    }

    @Test
    public void wifiScanListKeepsNamedResultsOnlyWithFineLocation() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("home", "aa:bb:cc:dd:ee:ff"), scan(null, "11:22:33:44:55:66")));

        assertTrue(WifiScanHelper.getWifiScanResults(app).isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<ScanResult> results = WifiScanHelper.getWifiScanResults(app);
        assertEquals(1, results.size());
        assertEquals("aa:bb:cc:dd:ee:ff", results.get(0).BSSID);
    }

    @Test
    public void historyLocationsAreTheProvidersLastFixesWithLocationPermission() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(30f);
        fix.setTime(1_700_000_000_000L);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        assertTrue(CacheDataProvider.INSTANCE.getHistoryLocations(app).isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<LocationInfo> locations = CacheDataProvider.INSTANCE.getHistoryLocations(app);
        assertEquals(1, locations.size());
        assertEquals(LocationManager.NETWORK_PROVIDER, locations.get(0).getLocatingType());
        assertEquals(39.9, locations.get(0).getLatitude(), 1e-9);
        assertEquals(1_700_000_000_000L, locations.get(0).getLocatingTimestamp());
    }

    @Test
    public void aThrottledGpsLeavesTheActiveLocationToTheNetworkFix() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        CtaUtil.agreeCta();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        KvUtils.putLong(app, "last_start_location_gps", System.currentTimeMillis());
        KvUtils.putLong(app, "last_start_location_network", 0L);
        List<LocationUtil.LocationResult> results = new ArrayList<>();
        try {
            LocationUtil.getActiveLocation(3, true, ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY)
                    .subscribe(result -> results.add(result));
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0).toString(), results.get(0).isSuccess());
        assertEquals(LocationManager.NETWORK_PROVIDER, results.get(0).provider);
    }
}
