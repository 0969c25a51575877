/*
 * Start-of-work variant of WorkMessageRule, differing from the off-work rule only in its filter
 * key, topic, message ID, title and type "1". Both template maps serialize reminderList, which
 * WorkMessageRule fills during construction with the two-character key already removed from each
 * title.
 */
package com.xiaomi.zalneza.message.rule.schedule.work

import com.google.gson.Gson

class ToWorkMessageRule(beginTime: Long, endTime: Long) :
    WorkMessageRule(beginTime, endTime) {

    override fun getFilterKey(): String {
        return "上班"
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.to_work_reminder"
    }

    override fun getMessageId(): String {
        return MESSAGE_ID
    }

    override fun getTemplateDataMap(): Map<String, String> {
        //类型type = 1为上班，=2为下班
        return if (isDelayMessage()) {
            mapOf(
                "type" to "1",
                "title" to "快上班啦",
                "dataContent" to Gson().toJson(reminderList),
                "isDelay" to "1"
            )
        } else
            mapOf(
                "type" to "1",
                "title" to "快上班啦",
                "dataContent" to Gson().toJson(reminderList)
            )
    }

    companion object {
        const val MESSAGE_ID = "to_work_reminder"
    }
}
