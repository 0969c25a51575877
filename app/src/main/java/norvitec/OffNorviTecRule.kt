/*
 * Describes the off-work reminder: it supplies the message id, topic, calendar keyword and
 * template data, while WorkMessageRule collects the matching events and builds the record.
 */
package norvitec

import com.google.gson.Gson

class OffNorviTecRule(beginTime: Long, endTime: Long) : WorkMessageRule(beginTime, endTime) {

    companion object {
        const val TOPIC_NAME = "life_service.schedule_reminder.off_work_reminder"
    }

    override fun getMessageId(): String = "off_work_reminder"

    override val keyword
        get() = "下班"

    override fun getTemplateData(): Map<String, String> {
        // A delayed record carries an extra isDelay entry of "1"; otherwise the map holds the same
        // three entries without it.
        return if (isDelayed) {
            mapOf(
                "type" to "2",
                "title" to "快下班啦",
                "dataContent" to Gson().toJson(events),
                "isDelay" to "1"
            )
        } else mapOf("type" to "2", "title" to "快下班啦", "dataContent" to Gson().toJson(events))

    }

    override fun getTopicName(): String = TOPIC_NAME
}
