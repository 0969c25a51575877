/*
 * An analytics event that reports a single push command under a fixed event tip; the command is
 * empty until it is set.
 */
package app.onetrack3

import app.onetrack2.OneTrackEvent

class OneTrackMipushEvent : OneTrackEvent {
    override fun getOneTrackTip(): String = "939.8.1.1.30459"
    override fun getOneTrackParams(): Map<String, Any> = HashMap<String, Any>().apply {
        put("mipush_command", mipushCommand)
    }
    companion object
    var mipushCommand: String = ""
}
