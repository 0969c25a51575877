/*
 * Carries one message-status record and sends it as a tracking event. The constructor stores
 * eleven values and fixes the event code. report then calls buildParams, which maps each value to
 * a tracking key, and passes the map to TrackEvents.trackExecute. Values are neither checked nor
 * converted, so the map mirrors the arguments.
 */
package app.config2

/**
 * All arguments are non-null and are sent as given. count is the only non-string value.
 */
class MessageStatusEvent(
    traceId: String,
    type: String,
    messageId: String,
    topicName: String,
    tags: String,
    messageList: String,
    status: String,
    errorContent: String,
    count: Long,
    score: String,
    filterInfo: String
) {
    private var traceId: String
    private val type: String
    private var messageId: String
    private var topicName: String
    private var tags: String
    private var messageList: String
    private var status: String
    private var errorContent: String
    /**
     * Sent under the duration key, not under a count key.
     */
    private var count: Long
    private var score: String
    /**
     * Sent under the literal "filter_info" key, the only key not taken from TrackKeys.
     */
    private val filterInfo: String
    private val eventName: String

    init {
        this.traceId = traceId
        this.type = type
        this.messageId = messageId
        this.topicName = topicName
        this.tags = tags
        this.messageList = messageList
        this.status = status
        this.errorContent = errorContent
        this.count = count
        this.score = score
        this.filterInfo = filterInfo
        // The event code is the same for every instance, and no argument chooses it.
        eventName = TrackKeys.eventCode23105
    }

    private fun buildParams(): Map<String, Any> {
        // The map is built anew on each report call, and messageList goes under the messageIdList
        // key.
        val params = mapOf(
            TrackKeys.tags to tags,
            TrackKeys.traceId to traceId,
            TrackKeys.messageId to messageId,
            TrackKeys.topicName to topicName,
            TrackKeys.typeKey to type,
            TrackKeys.messageIdList to messageList,
            TrackKeys.status to status,
            TrackKeys.errorContent to errorContent,
            TrackKeys.duration to count,
            TrackKeys.score to score,
            "filter_info" to filterInfo
        )
        return params
    }

    /**
     * Sent through trackExecute on every call, with no CtaUtils check or deduplication.
     */
    fun report() {
        TrackEvents.trackExecute(eventName, buildParams())
    }
}
