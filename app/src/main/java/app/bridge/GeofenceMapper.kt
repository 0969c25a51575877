/*
 * Turns a LocalGeofence into a GeofenceRequest.Geofence that keeps only its latitude, longitude
 * and radius. Every result gets the same fixed settings: trigger on both entry and exit, HIGH
 * priority, an expiration duration of 0 and the same options.
 */
package app.bridge

import com.xiaomi.zalneza.entity.LocalGeofence
import izat.GeofenceRequest

/**
 * 将本地围栏转换为围栏请求参数
 */
private fun toPriority(priority: Int): GeofenceRequest.Priority {
    // Codes 2 and 3 map to MEDIUM and HIGH; every other code, including 0 and 1, falls back to
    // LOW.
    return when (priority) {
        2 -> GeofenceRequest.Priority.MEDIUM
        3 -> GeofenceRequest.Priority.HIGH
        else -> {
            GeofenceRequest.Priority.LOW
        }
    }
}

/**
 * Codes 1 to 3 map to entry only, exit only and both; any other code gives UNKNOWN.
 */
private fun toTriggerType(type: Int): GeofenceRequest.TriggerType {
    return when (type) {
        1 -> GeofenceRequest.TriggerType.ENTERED_ONLY
        2 -> GeofenceRequest.TriggerType.EXITED_ONLY
        3 -> GeofenceRequest.TriggerType.ENTERED_AND_EXITED
        else -> GeofenceRequest.TriggerType.UNKNOWN
    }
}

private fun buildGeofence(geofence: LocalGeofence): GeofenceRequest.Geofence {
    val options = GeofenceRequest.Options(30, 3)
    val buildGeofence = GeofenceRequest.Geofence(
        geofence.latitude,
        geofence.longitude,
        geofence.radius
    )
    // Both helpers are called with the constant 3 here, so every geofence gets ENTERED_AND_EXITED
    // and HIGH, whatever LocalGeofence contains.
    buildGeofence.triggerType = toTriggerType(3)
    buildGeofence.priority = toPriority(3)
    buildGeofence.setExpirationDuration(0)
    buildGeofence.options = options
    return buildGeofence
}

fun convert(geofence: LocalGeofence): GeofenceRequest.Geofence {
    return buildGeofence(geofence)
}
