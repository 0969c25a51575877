/*
 * Describes the to-work reminder, mirroring OffNorviTecRule but with type "1" and its own keyword,
 * message id and topic; WorkMessageRule does the event collection and record building.
 */
package norvitec

import com.google.gson.Gson

class ToNorviTecRule(beginTime: Long, endTime: Long) : WorkMessageRule(beginTime, endTime) {

    companion object {
        const val TOPIC_NAME = "life_service.schedule_reminder.to_work_reminder"
    }

    override fun getMessageId(): String = "to_work_reminder"

    override val keyword: String
        get() = "上班"

    override fun getTemplateData(): Map<String, String> {
        // isDelayed is read from the record already stored under this topic, so a stored delayed
        // record produces a delayed template again.
        return if (isDelayed) {
            mapOf(
                "type" to "1",
                "title" to "快上班啦",
                "dataContent" to Gson().toJson(events),
                "isDelay" to "1"
            )
        } else mapOf("type" to "1", "title" to "快上班啦", "dataContent" to Gson().toJson(events))

    }

    override fun getTopicName(): String = TOPIC_NAME
}
