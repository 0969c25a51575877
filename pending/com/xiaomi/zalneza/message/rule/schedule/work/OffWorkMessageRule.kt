/*
 * Off-work variant of WorkMessageRule that keeps calendar events whose titles start with the
 * off-work key and sends them as type "2". The isDelay flag goes into the new template data only
 * when isDelayMessage finds it on the stored record for this topic.
 */
package com.xiaomi.zalneza.message.rule.schedule.work

import com.google.gson.Gson

class OffWorkMessageRule(beginTime: Long, endTime: Long) :
    WorkMessageRule(beginTime, endTime) {

    override fun getFilterKey(): String {
        return "下班"
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.off_work_reminder"
    }

    override fun getMessageId(): String {
        return MESSAGE_ID
    }

    override fun getTemplateDataMap(): Map<String, String> {
        return if (isDelayMessage()) {
            mapOf(
                "type" to "2",
                "title" to "快下班啦",
                "dataContent" to Gson().toJson(reminderList),
                "isDelay" to "1"
            )
        } else
            mapOf(
                "type" to "2",
                "title" to "快下班啦",
                "dataContent" to Gson().toJson(reminderList)
            )
    }

    companion object {
        const val MESSAGE_ID = "off_work_reminder"
    }
}
