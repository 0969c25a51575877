/*
 * Wraps Android's Geocoder and LocationManager for reverse geocoding, last-known fixes and passive
 * location updates. The location calls require either fine or coarse permission, and they return
 * null or do nothing when neither is granted. Fixes and updates come from the passive provider,
 * which only reports locations that some other request on the device has already produced.
 * removeLocationListener stops delivery to a listener that was earlier passed to
 * registerLocationListener.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import com.xiaomi.aireco.utils.ContextUtil;

public class LocationUtils {

    @Nullable
    @WorkerThread
    public static List<Address> getAddress(@NonNull Context context, double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            return geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            Logger.debug(LocationUtils.class.getSimpleName(), "getAddress failed: " + e.getMessage());
            return null;
        }
    }

    @Nullable
    public static Location getLastKnownLocation(@NonNull Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Either permission is enough; the method gives up only when both fine and coarse are
            // denied.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(LocationUtils.class.getSimpleName(), "getLastKnownLocation failed has no permissions");
                return null;
            }
            // Returns the most recent fix cached for the passive provider, or null if there is
            // none yet. No new fix is requested, so the location may be old.
            return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        } catch (Exception e) {
            Logger.debug(LocationUtils.class.getSimpleName(), "getLastKnownLocation failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * provider is a LocationManager provider name such as GPS_PROVIDER. The manager comes from
     * ContextUtil.getContext(), and any exception, including one for a null provider, gives false.
     */
    public static boolean isProviderEnabled(@NonNull String provider) {
        try {
            LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                Logger.debug(LocationUtils.class.getSimpleName(), "isProviderEnabled false manager is null");
                return false;
            }

            return locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            Logger.errorWithThrowable(LocationUtils.class.getSimpleName(), "isProviderEnabled error", e);
            return false;
        }
    }

    public static void registerLocationListener(@NonNull Context context, long minTimeMs, float minDistance,
                                                @NonNull LocationListener listener, @NonNull Looper looper) {
        try {
            // The manager comes from ContextUtil.getContext(), while the permission check uses the
            // passed context.
            LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(LocationUtils.class.getSimpleName(), "registerLocationUpdateListener failed none permission");
                return;
            }
            // Updates reach listener through looper, spaced by at least minTimeMs and minDistance
            // metres. They arrive only while something else on the device is producing fixes.
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minTimeMs,
                    minDistance, listener, looper);
        } catch (Exception e) {
            Logger.debug(LocationUtils.class.getSimpleName(), "registerLocationUpdateListener failed: " + e.getMessage());
        }
    }

    public static void removeLocationListener(@NonNull Context context, @NonNull LocationListener listener) {
        try {
            LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(LocationUtils.class.getSimpleName(), "removeLocationUpdateListener failed none permission");
                return;
            }
            locationManager.removeUpdates(listener);
        } catch (Exception e) {
            Logger.debug(LocationUtils.class.getSimpleName(), "removeLocationUpdateListener failed: " + e.getMessage());
        }
    }
}
