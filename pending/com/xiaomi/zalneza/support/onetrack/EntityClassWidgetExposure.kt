/*
 * Builds and sends one widget exposure event. The constructor holds the message, widget, screen,
 * timing and bubble values, params() turns them into a map keyed by OtConstants names, and track()
 * passes that map with the exposure tip to TrackEvents. Nothing is sent until track() runs, and
 * each run builds a fresh map.
 */
package com.xiaomi.zalneza.support.onetrack

import app.config2.TrackEvents
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.ProcessUtil

/**
 * widget曝光统计
 */
class EntityClassWidgetExposure(
    private var messageId: String?,
    private var topicName: String?,
    private var tags: String?,
    private var traceId: String?,
    private var widgetType: String?,
    private var id: String?,
    private var screenNo: String?,
    private var messageIdList: String?,
    private var thirdApp: String?,
    private var status: String?,
    private var errContent: String?,
    private var duration: Long,
    private var offset: String?,
    private var bubble_content: String?,
    private var path_id: String
) {
    /**
     * Widget exposure event; nullable fields become empty strings so the key set never varies.
     */
    private val tip = OtConstants.TIP_WIDGET_EXPOSURE
    /**
     * The active flag is not a constructor field but is read from ProcessUtil at call time, so it
     * reflects the core process state when track() runs, not when the object was built.
     */
    private fun params(): Map<String, Any> {
        // Duration goes out as a Long, not a string, and path_id needs no fallback because it is
        // non-null.
        return mapOf(
            OtConstants.KEY_MESSAGE_ID to (messageId ?: ""),
            OtConstants.KEY_TOPIC_NAME to (topicName ?: ""),
            OtConstants.KEY_TAGS to (tags ?: ""),
            OtConstants.KEY_TRACE_ID to (traceId ?: ""),
            OtConstants.KEY_WIDGET_TYPE to (widgetType ?: ""),
            OtConstants.KEY_IS_ACTIVE to ProcessUtil.isCoreProcessActive(ContextUtil.getContext()),
            OtConstants.KEY_ID to (id ?: ""),
            OtConstants.KEY_SCREEN_NO to (screenNo ?: ""),
            OtConstants.KEY_MESSAGE_ID_LIST to (messageIdList ?: ""),
            OtConstants.KEY_THIRD_APP to (thirdApp ?: ""),
            OtConstants.KEY_STATUS to (status ?: ""),
            OtConstants.KEY_ERROR_CONTENT to (errContent ?: ""),
            OtConstants.KEY_DURATION to (duration),
            OtConstants.KEY_OFFSET to (offset ?: ""),
            OtConstants.KEY_BUBBLE_CONTENT to (bubble_content ?: ""),
            OtConstants.KEY_PATH_ID to path_id
        )
    }

    /**
     * Reported as an exposure.
     */
    fun track() {
        TrackEvents.trackExpose(tip, params())
    }
}
