/*
 * Decides whether to offer the work and rest guide messages. If the recent-exposure check returns
 * true, it stops at once with an empty result. Otherwise it loads calendar reminders through
 * CalendarEventAbility with arguments 0 and 3. It keeps internal reminders whose titles start with
 * 上班 or 下班. Only when none match does it record the current time and return the new guide records,
 * each tagged with a template "type" value.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class NorviTecGuideMessageService : SoulmateMessageService {

    companion object {
        private const val TAG = "NorviTecGuideMessageService"
    }

    override fun updateMessage(newMessageRecords: List<LocalMessageRecord>,
                               oldMessageRecords: List<LocalMessageRecord>,
                               eventMessage: EventMessage): MessageServiceResult {
        // A true result returns an empty result before any calendar access, so the time key below
        // is not written in that case.
        val isLatestExposeReminder = ScheduleMessageHelper.isLatestSevenDayExposeNorviTec()
        Logger.info(TAG, "updateMessage isLatestExposeReminder = $isLatestExposeReminder")
        if (isLatestExposeReminder) {
            return MessageServiceResult()
        }

        val context = ContextUtil.getContext()
        val calendarEventReminders = CalendarEventAbility.load(context,
                0, 3).itemList
        // A reminder counts only if it is internal by account name and type and also has a
        // qualifying title.
        val workOrRestReminder = calendarEventReminders.filter { calendarEventReminder ->
            CalendarUtils.isInternalReminder(
                calendarEventReminder.accountName, calendarEventReminder.accountType
            ) && (isValidReminder(calendarEventReminder,"上班")
                    || isValidReminder(calendarEventReminder,"下班"))
        }

        // The timestamp is written whenever no reminder matches, even if newMessageRecords holds
        // no guide record and the returned list ends up empty.
        if (workOrRestReminder.isEmpty()) {
            KvUtils.putLong(ContextUtil.getContext(),
                    "last_work_reminder_user_guide_time", System.currentTimeMillis())
            val messageList = ArrayList<LocalMessageRecord>()
            // Every matching work-guide record is kept with type "1", followed by every rest-guide
            // record with type "2".
            messageList.addAll(newMessageRecords.filter { messageRecord ->
                messageRecord.topicName == "user_education.schedule_education.work_guide"
            }.map { message ->
                LocalMessageRecord(messageRecord = message.messageRecord.toBuilder().
                putTemplateData("type", "1").build())
            })
            messageList.addAll(newMessageRecords.filter { messageRecord ->
                messageRecord.topicName == "user_education.schedule_education.rest_guide"
            }.map { message ->
                LocalMessageRecord(messageRecord = message.messageRecord.toBuilder().
                putTemplateData("type", "2").build())
            }
            )
            return MessageServiceResult(messageList)
        } else {
            Logger.info(TAG, "updateMessage has valid reminder in latest three day")
            return MessageServiceResult()
        }
    }

    private fun isValidReminder(reminder: ScheduleReminderEvent, type: String): Boolean {
        // The prefix test runs on the untrimmed title, but the equality test runs on the trimmed
        // title. For example, "上班打卡" passes for "上班", "上班 " fails because it trims to "上班", and "
        // 上班打卡" fails because of its leading space.
        return reminder.title.startsWith(type) && reminder.title.trim() != type
    }


    /**
     * These strings must match the topic filters used in updateMessage.
     */
    override fun getTopicNames(): List<String> {
        return mutableListOf("user_education.schedule_education.work_guide",
        "user_education.schedule_education.rest_guide")
    }
}
