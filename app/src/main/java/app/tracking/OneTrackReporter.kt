/*
 * Builds a new OneTrackEvent from one task outcome on every call and hands it to
 * TrackEvents.trackExecuteEvent, so calls share no state.
 */
package app.tracking

import app.config2.TrackEvents

object OneTrackReporter {
    fun reportTrack(taskId: String, logSize: Float, result: String, retryCount: Int, errorContent: String) {
        val event = OneTrackEvent()
        event.taskId = taskId
        event.logSize = logSize
        event.result = result
        event.retryCount = retryCount
        event.errorContent = errorContent
        TrackEvents.trackExecuteEvent(event)
    }
}
