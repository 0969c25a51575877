/*
 * Collects the fields of one exposure record, including a timestamp, and reports it through
 * TrackEvents.trackExpose under TrackKeys.eventCode21597. The map is built only inside report, and
 * only when CtaUtil.isCtaNeeded() returns false; otherwise the call sends nothing. Constructor
 * values are copied into private fields once. Repeated report calls send the same values, except
 * the process flag, which is computed each time the map is built.
 */
package app.config2

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.ProcessUtils

class ExposureEvent(
    traceId: String?,
    messageId: String?,
    topicName: String?,
    tags: String?,
    widgetType: String?,
    screenNo: String?,
    offset: String?,
    exposeId: String?,
    pageId: String?,
    status: String?,
    statusCode: String?,
    timestamp: Long,
    scoreInfo: String?,
    messageList: String?,
    path_id: String
) {
    private var traceId: String?
    private var messageId: String?
    private var topicName: String?
    private var tags: String?
    private var widgetType: String?
    private var screenNo: String?
    private var offset: String?
    private var exposeId: String?
    private var pageId: String?
    private var status: String?
    private var statusCode: String?
    private var timestamp: Long
    private var scoreInfo: String?
    private var messageList: String?
    private var pathId: String?
    private val eventName: String

    init {
        this.traceId = traceId
        this.messageId = messageId
        this.topicName = topicName
        this.tags = tags
        this.widgetType = widgetType
        this.screenNo = screenNo
        this.offset = offset
        this.exposeId = exposeId
        this.pageId = pageId
        this.status = status
        this.statusCode = statusCode
        // timestamp is non-null, so it is sent as a raw Long with no empty-string fallback, unlike
        // the string fields.
        this.timestamp = timestamp
        this.scoreInfo = scoreInfo
        this.messageList = messageList
        // The constructor's path_id is stored as pathId; it cannot be null here, though the field
        // type allows null.
        pathId = path_id
        eventName = TrackKeys.eventCode21597
    }

    /**
     * The is_active value is computed when reporting, not at construction. It records whether the
     * reporting process is the ZalneZa core process, and it is a Boolean rather than a string.
     */
    private fun buildParams(): Map<String, Any> {
        val params = mapOf(
            TrackKeys.messageId to (traceId ?: ""),
            TrackKeys.topicName to (messageId ?: ""),
            TrackKeys.tags to (topicName ?: ""),
            TrackKeys.traceId to (tags ?: ""),
            TrackKeys.widgetType to (widgetType ?: ""),
            TrackKeys.isActive to ProcessUtils.isZalneZaCoreProcess(ContextUtil.getContext()),
            TrackKeys.idKey to (screenNo ?: ""),
            TrackKeys.screenNo to (offset ?: ""),
            TrackKeys.messageIdList to (exposeId ?: ""),
            TrackKeys.thirdApp to (pageId ?: ""),
            TrackKeys.status to (status ?: ""),
            TrackKeys.errorContent to (statusCode ?: ""),
            TrackKeys.duration to timestamp,
            TrackKeys.offset to (scoreInfo ?: ""),
            TrackKeys.bubbleContent to (messageList ?: ""),
            TrackKeys.pathId to (pathId ?: "")
        )
        return params
    }

    /**
     * The CtaUtil check runs on every call. An event built while the check blocks reporting can
     * still be sent by a later call once the check passes.
     */
    fun report() {
        val needCta = CtaUtil.isCtaNeeded()
        if (!needCta) {
            TrackEvents.trackExpose(eventName, buildParams())
        }
    }

}
