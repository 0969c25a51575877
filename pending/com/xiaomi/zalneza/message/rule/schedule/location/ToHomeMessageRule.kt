/*
 * Turns calendar entries into an arrival-at-home reminder message. All the work happens in the
 * constructor. When updating is allowed, it loads calendar events and keeps those whose title
 * carries the prefix and that come from an internal reminder account. It strips the prefix from
 * each kept event and fills reminderList and title. getTemplateDataMap serializes that list to
 * JSON, and build reports whether any data was found, returning null for an empty list before
 * handing over to the parent's build.
 */
package com.xiaomi.zalneza.message.rule.schedule.location

import com.google.gson.Gson
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter.ReminderType
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil

/**
 *Description 到家提醒
 */
class ToHomeMessageRule(isNeedAction: Boolean): LocationMessageRule(isNeedAction) {

    companion object {
        private const val TAG = "ToHomeMessageRule"
    }

    /**
     * Filled only by the constructor; it stays empty when updating is not allowed or nothing
     * matches, and then build returns null.
     */
    private val reminderList: MutableList<ScheduleReminderEvent> = ArrayList()
    /**
     * Stays empty unless at least one event matched.
     */
    private var title = "";

    init {
        val isAllowUpdateMessage  = isAllowUpdateMessage()
        Logger.info(TAG,"ToHomeMessageRule isAllowUpdateMessage = $isAllowUpdateMessage")
        if (isAllowUpdateMessage) {
            val calendarQueryResult = CalendarEventAbility.load(ContextUtil.getContext(), -2, 0)
            Logger.info(TAG,"ToHomeMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}")
            // Walks the loaded list backwards, so reminderList holds the matches in the reverse of
            // the loaded order.
            for (item in calendarQueryResult.itemList.reversed()) {
                Logger.info(TAG,"calendarQueryResult calID = ${item.calID}, eventID = ${item.eventID}," +
                        " start = ${item.start}, end = ${item.end}, rRule = ${item.rRule}")
                // A title made of the prefix alone, even with spaces around it, is skipped;
                // leading spaces before the prefix also fail the startsWith check.
                if (item.title.startsWith("到家") && item.title.trim() != "到家"
                    && CalendarUtils.isInternalReminder(item.accountName, item.accountType)) {
                    // Rewrites the event's own title, dropping the two prefix characters; any
                    // space after them is kept.
                    item.title = item.title.substring(2)
                    reminderList.add(item)
                    title = "到家啦"
                }
            }
            // 集合为空时删除该主题下的消息数据
            if (reminderList.isEmpty()) {
                // Runs only when updating is allowed; otherwise stored messages of this topic are
                // left alone.
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getMessageId(): String {
        return "to_home_reminder"
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.to_home_reminder"
    }

    override fun getTemplateDataMap(): Map<String, String> {
        return if (isDelayMessage()) {
            mapOf(
                "type" to "3",
                "title" to title,
                "dataContent" to Gson().toJson(reminderList),
                "isDelay" to "1"
            )
        } else {
            mapOf(
                "type" to "3",
                "title" to title,
                "dataContent" to Gson().toJson(reminderList)
            )
        }
    }

    override fun build(): LocalMessageRecord? {
        if (reminderList.isEmpty()) {
            ScheduleReminderReporter.reportCalendarDataStatus(false, ReminderType.TO_HOME)
            return null
        }
        ScheduleReminderReporter.reportCalendarDataStatus(true, ReminderType.TO_HOME)
        ScheduleReminderReporter.reportMessageResult(ReminderType.TO_HOME, reminderList)
        return super.build()
    }
}
