package app.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.DataCallback;

/**
 * A feature page's check chain: a link speaks up only when its piece turns on since the last run,
 * only the first such link in a run reports it, and the chain's end says false.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckChainTest {

    private static List<Boolean> run(CheckChain chain) {
        List<Boolean> said = new ArrayList<>();
        chain.checkStatus(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean changed) {
                said.add(changed);
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                said.add(null);
            }
        }, true);
        return said;
    }

    @Test
    public void onlyAPieceTurningOnIsReportedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CheckChain chain = new CheckChain.Builder()
                .append(new FrontLocationCheck())
                .append(new GpsServiceCheck())
                .append(new BackgroundLocationCheck())
                .build();
        assertEquals(Arrays.asList(false), run(chain));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(Arrays.asList(true, false), run(chain));
        assertEquals(Arrays.asList(false), run(chain));

        // Two pieces on at once: the first reports, the later one is taken in silently.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(Arrays.asList(true, false), run(chain));
        assertEquals(Arrays.asList(false), run(chain));

        // A piece taken away is no report, and getting it back is one again.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(Arrays.asList(false), run(chain));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(Arrays.asList(true, false), run(chain));
    }
}
