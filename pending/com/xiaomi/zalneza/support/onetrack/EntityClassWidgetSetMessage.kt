/*
 * Reports setting a message on the widget. The constructor holds trace, type, message list,
 * status, error, duration, score and filter values, params() maps them by key, and track() sends
 * them as an execute event under the set-message tip.
 */
package com.xiaomi.zalneza.support.onetrack

import app.config2.TrackEvents

/**
 * widget set message统计
 */
class EntityClassWidgetSetMessage(
    private var traceId: String,
    private val type: String,
    private var messageId: String,
    private var topicName: String,
    private var tags: String,
    private var messageList: String,
    private var status: String,
    private var errorContent: String,
    private var duration: Long,
    private var score: String,
    private val filterInfo: String
) {

    /**
     * Fields are non-null and sent unchanged; duration stays numeric.
     */
    private val tip = OtConstants.TIP_WIDGET_SET_MESSAGE
    private fun params(): Map<String, Any> {
        // filter_info is keyed by a literal string rather than an OtConstants entry, so renaming
        // keys in OtConstants will not change it.
        return mapOf(
            OtConstants.KEY_TAGS to tags,
            OtConstants.KEY_TRACE_ID to traceId,
            OtConstants.KEY_MESSAGE_ID to messageId,
            OtConstants.KEY_TOPIC_NAME to topicName,
            OtConstants.KEY_TYPE to type,
            OtConstants.KEY_MESSAGE_ID_LIST to messageList,
            OtConstants.KEY_STATUS to status,
            OtConstants.KEY_ERROR_CONTENT to errorContent,
            OtConstants.KEY_DURATION to duration,
            OtConstants.KEY_SCORE to score,
            "filter_info" to filterInfo
        )
    }

    /**
     * Sent as an execute event.
     */
    fun track() {
        TrackEvents.trackExecute(tip, params())
    }
}
