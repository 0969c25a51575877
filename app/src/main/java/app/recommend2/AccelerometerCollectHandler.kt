/*
 * Turns location-change events into a true or false signal for accelerometer collection.
 * handleLocationEvent ignores every other event case, reads the location and action type, and asks
 * shouldCollectAccelData whether they describe leaving home or leaving the company. The answer
 * goes to CoreServiceProxy.newDoAccelCollect on each location event, so an arrival sends false
 * just as a departure sends true.
 */
package app.recommend2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage.EventCase
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.ActionType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent.Location
import com.xiaomi.zalneza.access.CoreServiceProxy
import app.util.Logger

object AccelerometerCollectHandler {
    private fun shouldCollectAccelData(location: Location, type: ActionType): Boolean {
        val isLeaveHome = Location.HOME == location && ActionType.LEAVE == type
        val isLeaveCompany = Location.COMPANY == location && ActionType.LEAVE == type
        Logger.info(
            "AccelerometerCollectHandler",
            "needCollectionAccelData isLeaveHome=$isLeaveHome, isLeaveCompany=$isLeaveCompany"
        )
        // Only LEAVE at HOME or COMPANY yields true; ENTER at either place, or any other location,
        // yields false.
        return isLeaveHome || isLeaveCompany
    }

    fun handleLocationEvent(event: EventMessage) {
        if (event.eventCase != EventCase.LOCATION_CHANGE_EVENT) {
            return
        }
        val location = event.locationChangeEvent.location
        val actionType = event.locationChangeEvent.actionType
        val needCollect = shouldCollectAccelData(location, actionType)
        Logger.info("AccelerometerCollectHandler", "needCollectionAccelData needCollect=$needCollect")
        CoreServiceProxy.newDoAccelCollect(needCollect)
    }
}
