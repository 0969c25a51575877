/*
 * Collects app and device details and sends them directly through TrackEvents.trackExecute under
 * TrackKeys.eventCode25132 when report is called, without implementing OneTrackEvent.
 */
package app.onetrack2

import app.config2.TrackEvents
import app.config2.TrackKeys

class ParamsReporter(
    private var appName: String?,
    private var appVersion: String?,
    private var deviceModel: String?,
    private var status: String?,
    private var errorContent: String?,
    private var timestamp: Long
) {
    private val eventName: String = TrackKeys.eventCode25132

    /**
     * Null strings become empty strings, and each value sits under the TrackKeys constant paired
     * with it here; for example, appName goes under eventType and timestamp under duration.
     */
    private fun buildParams(): Map<String, Any> {
        return mapOf(
            TrackKeys.eventType to (appName ?: ""),
            TrackKeys.topicName to (appVersion ?: ""),
            TrackKeys.messageIdList to (deviceModel ?: ""),
            TrackKeys.status to (status?:""),
            TrackKeys.errorContent to (errorContent ?: ""),
            TrackKeys.duration to timestamp
        ) as Map<String, Any>
    }

    fun report() {
        TrackEvents.trackExecute(eventName, buildParams())
    }
}
