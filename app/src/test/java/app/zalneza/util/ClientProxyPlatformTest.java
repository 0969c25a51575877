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

import com.xiaomi.zalneza.entity.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The phone data the client proxy hands the engine: the Wi-Fi scan list and the history locations.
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
}
