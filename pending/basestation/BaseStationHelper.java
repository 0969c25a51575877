/*
 * Compares a stored geofence state with the latest device location to catch transitions the stored
 * state has not recorded. trackFence parses the JSON fence status and skips locations older than
 * the stored event. It measures the distance to the fence centre with Location.distanceBetween. It
 * then applies a gap between two thresholds: an entered fence counts as exited only beyond twice
 * the radius, and an exited fence counts as entered only within half the radius. Both thresholds
 * also need the fence to be more than five minutes old. Detected transitions go to GeofenceTracer.
 */
package basestation;

import android.Manifest;
import android.location.Location;

import androidx.annotation.NonNull;

import app.util.JsonHelper;
import app.util.PermissionUtils;

import com.xiaomi.zalneza.core.GeofenceAbility;

import app.util.Logger;

public class BaseStationHelper {

    /**
     * Example: radius 200 m gives a threshold of 100 m, so a distance of 80 m returns true if the
     * fence was created more than 300000 ms ago.
     */
    private static boolean isWithinHalfRadius(@NonNull float[] distanceResult, @NonNull GeofenceAbility.FenceEventStatus fenceEventStatus) {
        double radius = fenceEventStatus.getRadius();
        long currentTimeMillis = System.currentTimeMillis();
        long createFenceTime = fenceEventStatus.getCreateFenceTime();
        return distanceResult[0] < (radius * 0.5d) && currentTimeMillis - createFenceTime > 5 * 60 * 1000;
    }

    /**
     * Example: radius 200 m gives a threshold of 400 m, so 450 m returns true once the fence is
     * more than five minutes old. Between 100 m and 400 m neither check fires, which stops a
     * location near the edge from flipping the state back and forth.
     */
    private static boolean isBeyondDoubleRadius(@NonNull float[] distanceResult, @NonNull GeofenceAbility.FenceEventStatus fenceEventStatus) {
        double radius = fenceEventStatus.getRadius();
        long currentTimeMillis = System.currentTimeMillis();
        long createFenceTime = fenceEventStatus.getCreateFenceTime();
        return distanceResult[0] > (radius * 2) && currentTimeMillis - createFenceTime > 5 * 60 * 1000;
    }

    public static void trackFence(@NonNull String fenceStr, @NonNull Location lastLocation, boolean isHome) {
        Logger.info("BaseStationHelper", "trackFence");
        GeofenceAbility.FenceEventStatus fenceEventStatus = JsonHelper.fromJson(fenceStr, GeofenceAbility.FenceEventStatus.class);
        // A location older than the stored event cannot show a newer transition, so it is skipped.
        if (lastLocation.getTime() < fenceEventStatus.getEventTimestamp()) {
            Logger.info("BaseStationHelper", "trackFence last location time less than event timestamp");
            return;
        }
        // distanceBetween writes the distance in metres to index 0 and the bearings to 1 and 2.
        // All three are logged, but only index 0 is compared.
        float[] distanceResult = new float[3];
        Location.distanceBetween(fenceEventStatus.getLatitude(), fenceEventStatus.getLongitude(), lastLocation.getLatitude(), lastLocation.getLongitude(), distanceResult);

        Logger.info("BaseStationHelper", "trackFence fenceId = " + fenceEventStatus.getFenceId()
                + "\ncreateFenceTime = " + fenceEventStatus.getCreateFenceTime()
                + "\neventTimestamp = " + fenceEventStatus.getEventTimestamp());
        Logger.info("BaseStationHelper", "trackFence distanceResult = " + distanceResult[0] + "," + distanceResult[1] + "," + distanceResult[2]);

        int fenceEvent = fenceEventStatus.getFenceEvent();
        Logger.info("BaseStationHelper", "trackFence fenceEvent = " + fenceEvent);
        // 1 = entered, 2 = exited, 4 = uncertain
        if (fenceEvent == 1) {
            // Only a clear move away is reported as an exit. A location just outside the radius is
            // not enough.
            if (isBeyondDoubleRadius(distanceResult, fenceEventStatus)) {
                Logger.info("BaseStationHelper", "trackFence GEOFENCE_EVENT_ENTERED traceGeofenceEventExited");
                GeofenceTracer.INSTANCE.traceExit(fenceEventStatus, lastLocation, isHome, distanceResult);
            }
        } else if (fenceEvent == 2) {
            if (isWithinHalfRadius(distanceResult, fenceEventStatus)) {
                Logger.info("BaseStationHelper", "trackFence GEOFENCE_EVENT_EXITED traceGeofenceEventEntered");
                GeofenceTracer.INSTANCE.traceEnter(fenceEventStatus, lastLocation, isHome, distanceResult);
            }
        } else if (fenceEvent == 4) {
            // For an uncertain state, entry is tested first. Because half the radius is below
            // twice the radius, at most one branch can fire. Event codes other than 1, 2 and 4
            // cause no action.
            if (isWithinHalfRadius(distanceResult, fenceEventStatus)) {
                Logger.info("BaseStationHelper", "trackFence GEOFENCE_EVENT_UNCERTAIN traceGeofenceEventEntered");
                GeofenceTracer.INSTANCE.traceEnter(fenceEventStatus, lastLocation, isHome, distanceResult);
            } else if (isBeyondDoubleRadius(distanceResult, fenceEventStatus)) {
                Logger.info("BaseStationHelper", "trackFence GEOFENCE_EVENT_UNCERTAIN traceGeofenceEventExited");
                GeofenceTracer.INSTANCE.traceExit(fenceEventStatus, lastLocation, isHome, distanceResult);
            }
        }
    }

    @NonNull
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Requires both fine and coarse location permission. BaseStationAbility.refreshState enables
     * or disables cell tracking on this result.
     */
    public static boolean canAccessLocation() {
        return PermissionUtils.hasAllPermissions(locationPermissions);
    }
}
