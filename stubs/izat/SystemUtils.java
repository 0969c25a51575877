/*
 * Stand-in for the device vendor's location SDK manager (IZat), which no registry serves. Only the
 * members the app calls. Its geofence service is the stand-in GeofenceRequest, which works on the
 * platform's own location updates, so the SDK counts as supported wherever the app runs.
 */
package izat;

import android.content.Context;

public class SystemUtils {
    private static SystemUtils instance;

    private final GeofenceRequest geofenceService;

    private SystemUtils(Context context) {
        geofenceService = new GeofenceRequest(context);
    }

    public static boolean isSdkSupported() {
        return true;
    }

    public static synchronized SystemUtils getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SystemUtils(context.getApplicationContext());
        }
        return instance;
    }

    public GeofenceRequest getGeofenceService() {
        return geofenceService;
    }
}
