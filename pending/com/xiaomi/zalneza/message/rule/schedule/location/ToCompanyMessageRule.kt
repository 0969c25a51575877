/*
 * Builds a reminder from calendar events whose titles start with one of two arrival prefixes. If
 * the base class allows an update, the init block loads calendar events and keeps internal
 * reminders that have text after the prefix. It strips the prefix and sets a headline title that
 * depends on the prefix. When nothing matches, it deletes the record stored under the topic.
 * getTemplateDataMap turns the kept events into JSON, and build reports data status and results or
 * returns null.
 */
package com.xiaomi.zalneza.message.rule.schedule.location

import com.google.gson.Gson
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil

class ToCompanyMessageRule(isDataChanged: Boolean) : LocationMessageRule(isDataChanged) {

    companion object {
        private const val TAG = "ToCompanyMessageRule"
        private const val TOPIC_NAME = "life_service.schedule_reminder.to_company_reminder";
        private const val MESSAGE_ID = "to_company_reminder";
    }

    /**
     * Has to be declared before init, since init appends to it and members are set up in source
     * order.
     */
    private val reminderList = mutableListOf<ScheduleReminderEvent>()
    private var title: String = ""

    init {
        val isAllowUpdateMessage = isAllowUpdateMessage()
        Logger.info(TAG,"ToCompanyMessageRule isAllowUpdateMessage = ${isAllowUpdateMessage}");
        if (isAllowUpdateMessage) {
            val calendarQueryResult = CalendarEventAbility.load(ContextUtil.getContext(), -2, 0)
            Logger.info(TAG,"ToCompanyMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}");
            // Iterating reversed means that when both prefixes occur, title comes from the
            // matching event earliest in the loaded list.
            calendarQueryResult.itemList.reversed().forEach {
                Logger.info(TAG,"calendarQueryResult calID = ${it.calID}, eventID = ${it.eventID}, start = ${it.start}, end = ${it.end}, rRule = ${it.rRule}")
                if (it.title.startsWith("到公司") && it.title.trim() != "到公司" && CalendarUtils.isInternalReminder(it.accountName, it.accountType)) {
                    // Each prefix here is three characters, so substring(3) keeps the rest; the
                    // event object is changed in place before it is stored.
                    it.title = it.title.substring(3)
                    reminderList.add(it)
                    title = "到公司啦"
                } else if (it.title.startsWith("到单位") && it.title.trim() != "到单位" && CalendarUtils.isInternalReminder(it.accountName, it.accountType)) {
                    it.title = it.title.substring(3)
                    reminderList.add(it)
                    title = "到单位啦"
                }
            }
            // Deletion happens only on an allowed update that found no matches; when updates are
            // refused, nothing is deleted and build returns null.
            if (reminderList.isEmpty()) {
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getTopicName(): String = TOPIC_NAME

    override fun getMessageId(): String = MESSAGE_ID

    /**
     * isDelay is carried over only for a delayed stored record.
     */
    override fun getTemplateDataMap(): Map<String, String> = if (isDelayMessage()) {
        mapOf(
            "type" to "5",
            "title" to title,
            "dataContent" to Gson().toJson(reminderList),
            "isDelay" to "1"
        )
    } else {
        mapOf(
            "type" to "5",
            "title" to title,
            "dataContent" to Gson().toJson(reminderList)
        )
    }

    override fun build(): LocalMessageRecord? {
        // The status is reported even when nothing matched, and no record is returned.
        if (reminderList.isEmpty()) {
            ScheduleReminderReporter.reportCalendarDataStatus(false, ScheduleReminderReporter.ReminderType.TO_COMPANY)
            return null
        }
        ScheduleReminderReporter.reportCalendarDataStatus(true, ScheduleReminderReporter.ReminderType.TO_COMPANY)
        ScheduleReminderReporter.reportMessageResult(ScheduleReminderReporter.ReminderType.TO_COMPANY, reminderList)
        return super.build()
    }
}
