/*
 * Carries a card type and a trigger flag as the OneTrack parameters "type" and "trigger_status",
 * reported under one fixed tip string.
 */
package app.card

import app.onetrack2.OneTrackEvent

/**纪念日、生日卡片的触发上报事件
 */
class ExposureEvent(
    private val type: String,
    private val trigger_status: Boolean = true
) : OneTrackEvent {
    override fun getOneTrackParams(): Map<String, Any> {
        val e = HashMap<String, Any>()
        e["type"] = type
        e["trigger_status"] = trigger_status
        return e
    }

    override fun getOneTrackTip(): String {
        return "939.8.0.1.29503"
    }
}
