/*
 * Collects widget event fields and sends them in one step: track() builds an immutable map with
 * null strings replaced by empty strings and passes it, with the tip set in init, to
 * TrackEvents.trackExecute. Unlike the other entity classes here, it does not implement
 * EntityClassInterface.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.OtConstants

class EntityClassWidgetFurther(private var eventType: String?,
                               private var topicName: String?,
                               private var messageIdList: String?,
                               private var status: String?,
                               private var errContent: String?,
                               private var duration: Long) {
    private val tip: String
    private fun params(): Map<String, Any> {
        return mapOf(
                OtConstants.KEY_EVENT_TYPE to eventType.orEmpty(),
                OtConstants.KEY_TOPIC_NAME to topicName.orEmpty(),
                OtConstants.KEY_MESSAGE_ID_LIST to messageIdList.orEmpty(),
                OtConstants.KEY_STATUS to status.orEmpty(),
                OtConstants.KEY_ERROR_CONTENT to errContent.orEmpty(),
                OtConstants.KEY_DURATION to duration)
    }

    fun track() {
        TrackEvents.trackExecute(tip, params())
    }

    /**
     * The tip is assigned once here, during construction, before track() can be called.
     */
    init {
        tip = OtConstants.TIP_WIDGET_FURTHER
    }
}
