/*
 * Reports a push command as an analytics event; a null command sends nothing.
 */
package app.onetrack3

import app.config2.TrackEvents

object StatisticsReporter {
    fun send(command: String?) {
        OneTrackMipushEvent().apply { mipushCommand = command ?: return }.also { TrackEvents.trackExecuteEvent(it) }
    }
}
