/*
 * Decides whether the latest known location contradicts a stored geofence status and, when it
 * does, reports the opposite transition to BaseStationStatistic. requirementReached is the
 * permission check that BaseStationAbility uses to switch collection on or off. traceFence parses
 * the JSON status, ignores locations older than the stored event, measures the distance to the
 * fence centre, and chooses a check by the stored event code. The two predicates compare that
 * distance with the fence radius and the fence's age.
 */
package com.xiaomi.zalneza.core.basestation;

import android.Manifest.permission;
import android.location.Location;

import com.xiaomi.zalneza.core.GeofenceAbility.FenceEventStatus;
import app.util.Logger;
import com.xiaomi.zalneza.util.JsonHelper;
import com.xiaomi.aireco.core.basestation.BaseStationStatistic;
import app.util.PermissionUtils;

public class BaseStationHelper {
    private static final String TAG = "BaseStationHelper";

    /**
     * Both fine and coarse location must be granted; if either is missing, the requirement is not
     * met.
     */
    private static final String[] REQUIRE_PERMISSION = {
        permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION
    };

    public static boolean requirementReached() {
        return PermissionUtils.hasAllPermissions(REQUIRE_PERMISSION);
    }



    public static void traceFence(String fenceEventStateJson, Location lastLocation, boolean isHomeFence) {
        Logger.info(TAG, "trackFence");
        FenceEventStatus fenceEventStatus = JsonHelper.fromJsonString(fenceEventStateJson, FenceEventStatus.class);
        // A location older than the stored event cannot contradict it, so it is skipped; a
        // location with an equal timestamp still passes.
        if (lastLocation.getTime() < fenceEventStatus.getEventTimestamp()) {
            Logger.info(TAG, "trackFence last location time less than event timestamp");
            return;
        }
        // distanceBetween writes the distance in metres to element 0 and, because the array has
        // room, the initial and final bearings to elements 1 and 2; only element 0 drives the
        // decisions.
        final float[] distanceResult = new float[3];
        Location.distanceBetween(fenceEventStatus.getLatitude(), fenceEventStatus.getLongitude(),
                                    lastLocation.getLatitude(), lastLocation.getLongitude(), distanceResult);
        Logger.info(TAG, "trackFence fenceId = " + fenceEventStatus.getFenceId() + "\n" +
                "createFenceTime = " + fenceEventStatus.getCreateFenceTime() + "\n" +
                "eventTimestamp = " + fenceEventStatus.getEventTimestamp());
        Logger.info(TAG, "trackFence distanceResult = " + distanceResult[0] + "," + distanceResult[1] + "," + distanceResult[2]);
        int fenceEvent = fenceEventStatus.getFenceEvent();
        Logger.info(TAG, "trackFence fenceEvent = " + fenceEvent);
        // Code 1, which the log calls entered, can only be contradicted by an exit, and code 2,
        // logged as exited, only by an entry. Code 4, logged as uncertain, tries entry first and
        // then exit. Any other code traces nothing.
        if (fenceEvent == 1) {
            boolean needTraceEventExited = needTraceEventExited(distanceResult, fenceEventStatus);
            if (needTraceEventExited) {
                Logger.info(TAG, "trackFence GEOFENCE_EVENT_ENTERED traceGeofenceEventExited");
                BaseStationStatistic.INSTANCE.traceGeofenceEventExited(fenceEventStatus, lastLocation, isHomeFence, distanceResult);
            }
        } else if (fenceEvent == 2) {
            boolean needTraceEventEntered = needTraceEventEntered(distanceResult, fenceEventStatus);
            if (needTraceEventEntered) {
                Logger.info(TAG, "trackFence GEOFENCE_EVENT_EXITED traceGeofenceEventEntered");
                BaseStationStatistic.INSTANCE.traceGeofenceEventEntered(fenceEventStatus, lastLocation, isHomeFence, distanceResult);
            }
        } else if (fenceEvent == 4) {
            boolean needTraceEventEntered = needTraceEventEntered(distanceResult, fenceEventStatus);
            if (needTraceEventEntered) {
                Logger.info(TAG, "trackFence GEOFENCE_EVENT_UNCERTAIN traceGeofenceEventEntered");
                BaseStationStatistic.INSTANCE.traceGeofenceEventEntered(fenceEventStatus, lastLocation, isHomeFence, distanceResult);
            } else {
                boolean needTraceEventExited = needTraceEventExited(distanceResult, fenceEventStatus);
                if (needTraceEventExited) {
                    Logger.info(TAG, "trackFence GEOFENCE_EVENT_UNCERTAIN traceGeofenceEventExited");
                    BaseStationStatistic.INSTANCE.traceGeofenceEventExited(fenceEventStatus, lastLocation, isHomeFence, distanceResult);
                }
            }
        }
    }

    // far outside the fence and the fence is older than five minutes
    private static boolean needTraceEventExited(float[] distanceResult, FenceEventStatus fenceEventStatus) {
        double radius = fenceEventStatus.getRadius();
        long currentTimeMillis = System.currentTimeMillis();
        long createFenceTime = fenceEventStatus.getCreateFenceTime();
        // With a radius of 100 and a distance of 250, the test 250 > 200 holds, so an exit counts
        // once the fence was created more than 300000 ms ago.
        return distanceResult[0] > 2 * radius && currentTimeMillis - createFenceTime > 300000L;
    }

    // well inside the fence and the fence is older than five minutes
    private static boolean needTraceEventEntered(float[] distanceResult, FenceEventStatus fenceEventStatus) {
        double radius = fenceEventStatus.getRadius();
        long currentTimeMillis = System.currentTimeMillis();
        long createFenceTime = fenceEventStatus.getCreateFenceTime();
        // With a radius of 100, a distance of 40 passes because 40 < 50, while 60 fails. Distances
        // from half to twice the radius, such as 150, satisfy neither check.
        return distanceResult[0] < radius * 0.5D && currentTimeMillis - createFenceTime > 300000L;
    }
}
