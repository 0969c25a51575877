/*
 * Shared base for the start-of-work and off-work reminders. During construction it loads calendar
 * events, keeps those whose titles carry the subclass's key and that come from an internal
 * reminder account, and trims the key off their titles. If the stored record for the topic is
 * marked isDelay, its first saved period replaces the constructor's begin and end times and is
 * reused as the display period. build produces a message only when events were found and neither
 * time is zero, and it reports the outcome under the TO_WORK or OFF_WORK type.
 */
package com.xiaomi.zalneza.message.rule.schedule.work

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageRule
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil

abstract class WorkMessageRule(
    private var beginTime: Long,
    private var endTime: Long
) : ScheduleMessageRule() {
    val reminderList = mutableListOf<ScheduleReminderEvent>()
    /**
     * Queried by topic name on first access and then cached, so isDelayMessage and the period
     * lookup all see the same stored record.
     */
    private val currentMessage: LocalMessageRecord? by lazy {
        MessageRecordRepository.getInstance().queryByTopicName(getTopicName())
    }

    abstract fun getFilterKey(): String

    /**
     * Runs in the superclass constructor, after reminderList is initialized but before any
     * subclass initializer. getFilterKey and getTopicName therefore must not rely on subclass
     * state; both subclasses return constants.
     */
    init {
        if (isDelayMessage()) {
            currentMessage?.messageRecord?.getMessageRecordPeriods(0)?.let {
                beginTime = it.beginTime
                // An end time that has already passed becomes 0, which makes build return null.
                endTime = if (it.endTime > System.currentTimeMillis()) it.endTime else 0
            }
        }
        Logger.info(TAG, "init beginTime = $beginTime, endTime = $endTime")
        val calendarQueryResult = CalendarEventAbility.load(ContextUtil.getContext(), 0, 0)
        Logger.info(
            TAG, "init calendarQueryResult = ${calendarQueryResult.itemList.size}"
        )
        calendarQueryResult.itemList.forEach { event ->
            Logger.info(
                TAG, "calendarQueryResult calID = ${event.calID}, eventID = ${event.eventID}" +
                        ", start = ${event.start}, end = ${event.end}, rRule = ${event.rRule}"
            )
            if (event.title.startsWith(getFilterKey()) && event.title.trim() != getFilterKey() &&
                CalendarUtils.isInternalReminder(
                    event.accountName, event.accountType
                )
            ) {
                // Drops the first two characters, which matches the length of both subclass keys,
                // so a title of the key followed by text keeps just the text.
                event.title = event.title.substring(2)
                reminderList.add(event)
            }
        }
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        return mutableListOf(
            (if (isDelayMessage()) currentMessage?.messageRecord?.getMessageRecordPeriods(0) else null)
                ?: MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setHighScore(80)
                .setBeginTime(beginTime)
                .setEndTime(endTime)
                .build()
        )
    }

    override fun build(): LocalMessageRecord? {
        // Either time being 0, as after an expired delay period, suppresses the message.
        val hasData = reminderList.isNotEmpty() && beginTime != 0L && endTime != 0L
        return if (hasData) {
            ScheduleReminderReporter.reportCalendarDataStatus(
                true,
                if (this is ToWorkMessageRule) ScheduleReminderReporter.ReminderType.TO_WORK else ScheduleReminderReporter.ReminderType.OFF_WORK
            )
            ScheduleReminderReporter.reportMessageResult(
                if (this is ToWorkMessageRule) ScheduleReminderReporter.ReminderType.TO_WORK else ScheduleReminderReporter.ReminderType.OFF_WORK,
                reminderList
            )
            super.build()
        } else {
            ScheduleReminderReporter.reportCalendarDataStatus(
                false,
                if (this is ToWorkMessageRule) ScheduleReminderReporter.ReminderType.TO_WORK else ScheduleReminderReporter.ReminderType.OFF_WORK
            )
            null
        }
    }

    fun isDelayMessage(): Boolean {
        return currentMessage?.messageRecord?.templateDataMap?.get("isDelay") == "1"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK
    }

    companion object {
        private const val TAG = "WorkMessageRule"
    }
}
