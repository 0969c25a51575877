/*
 * Turns a geofence enter or exit into a FenceLocationEvent and hands it to TrackEvents. The two
 * methods build the same event and differ only in the fourth argument, "1" for enter and "2" for
 * exit. The second argument joins the fence POI and creation time with "&", and the type is "HOME"
 * or "COMPANY" from isHome.
 */
package basestation

import android.location.Location
import com.xiaomi.zalneza.core.GeofenceAbility
import app.onetrack2.FenceLocationEvent
import app.config2.TrackEvents

object GeofenceRecorder {

    /**
     * results must hold at least one element, since results[0] is read unchecked. The location
     * time is passed as its numeric string.
     */
    fun reportEnterFence(fenceEventStatus: GeofenceAbility.FenceEventStatus, lastLocation: Location, isHome: Boolean, results: FloatArray) {
        val fenceLocationEvent = FenceLocationEvent(
            fenceEventStatus.fenceId,
            "${fenceEventStatus.fencePoi}&${fenceEventStatus.createFenceTime}",
            if (isHome) "HOME" else "COMPANY",
            "1",
            results[0],
            lastLocation.time.toString(),
            "2",
            lastLocation.accuracy
        )
        TrackEvents.trackExecuteEvent(fenceLocationEvent)
    }

    /**
     * Same fields as reportEnterFence, with "2" marking the exit.
     */
    fun reportExitFence(fenceEventStatus: GeofenceAbility.FenceEventStatus, lastLocation: Location, isHome: Boolean, results: FloatArray) {
        val fenceLocationEvent = FenceLocationEvent(
            fenceEventStatus.fenceId,
            "${fenceEventStatus.fencePoi}&${fenceEventStatus.createFenceTime}",
            if (isHome) "HOME" else "COMPANY",
            "2",
            results[0],
            lastLocation.time.toString(),
            "2",
            lastLocation.accuracy
        )
        TrackEvents.trackExecuteEvent(fenceLocationEvent)
    }
}
