/*
 * Wraps ten required strings for a widget exposure and sends them through TrackEvents.trackExecute
 * under TrackKeys.eventCode25254 when report is called. Unlike the other event classes here, every
 * field is non-null. No empty-string defaults are applied, so callers must supply every value
 * themselves.
 */
package app.config2

class WidgetExposureEvent(
    traceId: String,
    messageId: String,
    topicName: String,
    tags: String,
    messageIdList: String,
    widgetType: String,
    screenNo: String,
    offset: String,
    exposeId: String,
    pathId: String
) {
    private var traceId: String
    private var messageId: String
    private var topicName: String
    private var tags: String
    private var messageIdList: String
    private var widgetType: String
    private var screenNo: String
    private var offset: String
    private val exposeId: String
    private var pathId: String
    private val eventName: String

    init {
        this.traceId = traceId
        this.messageId = messageId
        this.topicName = topicName
        this.tags = tags
        this.messageIdList = messageIdList
        this.widgetType = widgetType
        this.screenNo = screenNo
        this.offset = offset
        this.exposeId = exposeId
        this.pathId = pathId
        eventName = TrackKeys.eventCode25254
    }

    private fun buildParams(): Map<String, Any> {
        // Each key matches the field of the same name, one to one, and the map is rebuilt from the
        // stored fields on each report call.
        val params = mapOf(
            TrackKeys.tags to tags,
            TrackKeys.traceId to traceId,
            TrackKeys.messageId to messageId,
            TrackKeys.topicName to topicName,
            TrackKeys.messageIdList to messageIdList,
            TrackKeys.widgetType to widgetType,
            TrackKeys.screenNo to screenNo,
            TrackKeys.offset to offset,
            TrackKeys.exposeId to exposeId,
            TrackKeys.pathId to pathId
        )
        return params
    }

    fun report() {
        // This event is sent with trackExecute, not trackExpose.
        TrackEvents.trackExecute(eventName, buildParams())
    }

}
