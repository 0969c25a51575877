/*
 * Holds the fields of one widget effect exposure and sends them as an exposure tracking event.
 */
package com.xiaomi.zalneza.support.onetrack

import app.config2.TrackEvents

/**
 * widget卡片效果曝光统计
 */
class EntityClassWidgetEffectExposure(
    private var messageId: String?,
    private var topicName: String?,
    private var tags: String?,
    private var traceId: String?,
    private var widgetType: String?,
    private var id: String?,
    private var status: String?,
    private var type: String?,
    private var errContent: String?
) {
    private val tip = OtConstants.TIP_WIDGET_EFFECT_EXPOSURE
    /**
     * Built fresh on each call, mapping every null field to an empty string so all nine keys are
     * always present.
     */
    private fun params(): Map<String, Any> {
        return mapOf(
            OtConstants.KEY_MESSAGE_ID to (messageId ?: ""),
            OtConstants.KEY_TOPIC_NAME to (topicName ?: ""),
            OtConstants.KEY_TAGS to (tags ?: ""),
            OtConstants.KEY_TRACE_ID to (traceId ?: ""),
            OtConstants.KEY_WIDGET_TYPE to (widgetType ?: ""),
            OtConstants.KEY_ID to (id ?: ""),
            OtConstants.KEY_STATUS to (status ?: ""),
            OtConstants.KEY_ERROR_CONTENT to (errContent ?: ""),
            OtConstants.KEY_TYPE to (type ?: "")
        )
    }

    /**
     * Each call passes a newly built map to TrackEvents with the fixed widget effect exposure tip.
     */
    fun track() {
        TrackEvents.trackExpose(tip, params())
    }
}
