/*
 * Describes a click inside a popup for an event with a fixed code. status and errorContent are
 * mutable, so they can be set after construction and before getOneTrackParams reads them.
 */
package app.onetrack2

import app.config2.TrackKeys

class PopupClickEvent(
    private val clickContent: String,
    var status: String = "",
    var errorContent: String = "",
    private val popupName: String = "记录用药情况",
    private val packageName: String = "",
    private val topicName: String = ""
) : OneTrackEvent {

    override fun getOneTrackTip(): String = "939.10.1.1.29934"

    override fun getOneTrackParams(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put("click_content", clickContent)
            put("status", status)
            put("error_content", errorContent)
            // from is always TrackKeys.cardTitleLabel rather than a constructor value.
            put("from", TrackKeys.cardTitleLabel)
            put("popup_name", popupName)
            put("package_name", packageName)
            put("topic_name", topicName)
        }
    }

}
