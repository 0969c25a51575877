/*
 * Holds nine optional strings for one exposure event and sends them as a map through
 * TrackEvents.trackExpose under the code in TrackKeys.eventCode25316. Values are stored at
 * construction and read only when report builds the map. Each report call therefore rebuilds the
 * map from the same fields.
 */
package app.config2

class EventPayload2(
    eventName: String?,
    messageId: String?,
    topicName: String?,
    tags: String?,
    messageIdList: String?,
    widgetType: String?,
    screenNo: String?,
    offset: String?,
    exposeId: String?
) {
    private var eventName: String?
    private var messageId: String?
    private var topicName: String?
    private var tags: String?
    private var messageIdList: String?
    private var widgetType: String?
    private var screenNo: String?
    private var offset: String?
    private var exposeId: String?
    private val eventName2: String

    init {
        this.eventName = eventName
        this.messageId = messageId
        this.topicName = topicName
        this.tags = tags
        this.messageIdList = messageIdList
        this.widgetType = widgetType
        this.screenNo = screenNo
        this.offset = offset
        this.exposeId = exposeId
        // The event code is fixed for this class; callers cannot choose it.
        eventName2 = TrackKeys.eventCode25316
    }

    /**
     * Every null field is sent as an empty string, so the map always carries all nine keys.
     */
    private fun buildParams(): Map<String, Any> {
        val params = mapOf(
            TrackKeys.messageId to (eventName ?: ""),
            TrackKeys.topicName to (messageId ?: ""),
            TrackKeys.tags to (topicName ?: ""),
            TrackKeys.traceId to (tags ?: ""),
            TrackKeys.widgetType to (messageIdList ?: ""),
            TrackKeys.idKey to (widgetType ?: ""),
            TrackKeys.status to (screenNo ?: ""),
            TrackKeys.errorContent to (exposeId ?: ""),
            TrackKeys.typeKey to (offset ?: "")
        )
        return params
    }

    fun report() {
        TrackEvents.trackExpose(eventName2, buildParams())
    }

}
