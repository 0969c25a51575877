/*
 * Records a click on the widget's next control. The constructor fixes the trace, message, list,
 * screen, offset, expose and path values, params() maps them to OtConstants keys, and track()
 * sends them as an execute event under the next-click tip.
 */
package com.xiaomi.zalneza.support.onetrack

import app.config2.TrackEvents

/**
 * widget next点击统计
 */
class EntityClassWidgetOnNext(
    private var traceId: String,
    private var messageId: String,
    private var topicName: String,
    private var tags: String,
    private var messageIdList: String,
    private var widgetType: String,
    private var screenNo: String,
    private var offset: String,
    private val exposeId: String,
    private var pathId: String
) {

    /**
     * All fields are non-null, so values go out as given with no defaulting.
     */
    private val tip = OtConstants.TIP_NEXT_CLICK
    private fun params(): Map<String, Any> {
        return mapOf(
            OtConstants.KEY_TAGS to tags,
            OtConstants.KEY_TRACE_ID to traceId,
            OtConstants.KEY_MESSAGE_ID to messageId,
            OtConstants.KEY_TOPIC_NAME to topicName,
            OtConstants.KEY_MESSAGE_ID_LIST to messageIdList,
            OtConstants.KEY_WIDGET_TYPE to widgetType,
            OtConstants.KEY_SCREEN_NO to screenNo,
            OtConstants.KEY_OFFSET to offset,
            OtConstants.KEY_EXPOSE_ID to exposeId,
            OtConstants.KEY_PATH_ID to pathId
        )
    }

    /**
     * Counted as an execute (click) event, not an exposure.
     */
    fun track() {
        // Each call builds a new map from the current fields, so calling track() twice sends two
        // identical events.
        TrackEvents.trackExecute(tip, params())
    }
}
