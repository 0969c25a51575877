/*
 * Builds fence enter and exit tracking records from a geofence status and the last known location
 * and hands them to TrackEvents. The two methods differ only in the fourth field, which is "1" for
 * entered and "2" for exited.
 */
package com.xiaomi.aireco.core.basestation

import android.location.Location
import com.xiaomi.zalneza.core.GeofenceAbility
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassFenceEvent

object BaseStationStatistic {

    fun traceGeofenceEventEntered(
        fenceEventStatus: GeofenceAbility.FenceEventStatus,
        lastLocation: Location,
        isFamily: Boolean,
        distance: FloatArray
    ) {
        // distance must hold at least one value, since distance[0] is read. The second field joins
        // the POI and the fence creation time with "&", and isFamily picks HOME over COMPANY.
        val event = EntityClassFenceEvent(
            fenceEventStatus.fenceId,
            fenceEventStatus.fencePoi + "&" + fenceEventStatus.createFenceTime,
            if (isFamily) "HOME" else "COMPANY",
            "1",
            distance[0],
            lastLocation.time.toString(),
            "2",
            lastLocation.accuracy.toDouble()
        )
        TrackEvents.trackExecuteEvent(event)
    }

    fun traceGeofenceEventExited(
        fenceEventStatus: GeofenceAbility.FenceEventStatus,
        lastLocation: Location,
        isFamily: Boolean,
        distance: FloatArray
    ) {
        val event = EntityClassFenceEvent(
            fenceEventStatus.fenceId,
            fenceEventStatus.fencePoi + "&" + fenceEventStatus.createFenceTime,
            if (isFamily) "HOME" else "COMPANY",
            "2",
            distance[0],
            lastLocation.time.toString(),
            "2",
            lastLocation.accuracy.toDouble()
        )
        TrackEvents.trackExecuteEvent(event)
    }
}
