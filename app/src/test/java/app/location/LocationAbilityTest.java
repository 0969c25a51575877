package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.messagerecord.db.LocationCollectRecord;
import app.zalneza.util.CtaUtil;

import com.xiaomi.zalneza.storage.AppDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location ability listens to the platform's fixes only with consent; each fix is kept as a
 * location record.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAbilityTest {

    private static Location fix(long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setAccuracy(12f);
        location.setTime(time);
        return location;
    }

    private static List<LocationCollectRecord> records() {
        return AppDatabase.getInstance().getLocationCollectRecordDao().queryRange(0L, Long.MAX_VALUE, 0, 10);
    }

    @Test
    public void fixesAreKeptOnlyWithConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        LocationAbility ability = new LocationAbility();

        ability.updateState();
        shadowOf(locationManager).simulateLocation(fix(System.currentTimeMillis() - 60_000L));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(0, records().size());

        CtaUtil.agreeCta();
        ability.updateState();
        long time = System.currentTimeMillis();
        shadowOf(locationManager).simulateLocation(fix(time));
        shadowOf(Looper.getMainLooper()).idle();
        List<LocationCollectRecord> kept = records();
        for (int i = 0; i < 100 && kept.isEmpty(); i++) {
            Thread.sleep(50);
            kept = records();
        }
        assertEquals(1, kept.size());
        assertEquals(time, kept.get(0).getLocatingTimestamp());
        assertEquals(39.9, kept.get(0).getLatitude(), 1e-9);
    }
}
