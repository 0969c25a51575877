/*
 * Builds a reminder message listing tomorrow's calendar events. The list is loaded lazily on the
 * first read of calendarQueryResult. That read also sets newEventFilterResult and marks each event
 * as newly added or not. build and getTemplateDataMap trigger the read, but
 * getMessageRecordPeriodList only reads newEventFilterResult, so it sees the default until the
 * load has run. A top-show request adds a two-minute high-priority period ahead of the evening
 * one; otherwise a topShow period saved on the stored record may be carried over.
 */
package com.xiaomi.zalneza.message.rule.schedule.tomorrow

import android.text.format.DateUtils
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageRule
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.NewEventFilterResult
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.filterNewAddEvent

class TomorrowReminderMessageRule : ScheduleMessageRule() {
    /**
     * Stays at id 0 and not top-show until getTomorrowCalendarEvents runs and gets a zero result
     * code.
     */
    private var newEventFilterResult = NewEventFilterResult(0, false)
    /**
     * Loaded once per instance; every later read reuses the same result object, with its topShow
     * and per-event flags.
     */
    private val calendarQueryResult: ReminderEventResult by lazy {
        getTomorrowCalendarEvents()
    }

    private fun getTomorrowCalendarEvents(): ReminderEventResult {
        Logger.info(TAG, "getTomorrowCalendarEvents")
        val result =
            CalendarEventAbility.load(ContextUtil.getContext(), 1, 1)
        // Only a zero code refreshes the filter result and runs the second load. On any other code
        // the result still goes through updateReminderResult, using the current filter result.
        if (result.code == 0) {
            newEventFilterResult =
                result.itemList.filterNewAddEvent(TimeUtils.getEndOfDate(System.currentTimeMillis()))
            cacheAfterTomorrowMaxEventId()
        }
        Logger.info(
            TAG,
            "getTomorrowCalendarEvents newEventFilterResult = $newEventFilterResult"
        )
        return updateReminderResult(result, newEventFilterResult)
    }

    private fun updateReminderResult(
        reminderResult: ReminderEventResult,
        filterResult: NewEventFilterResult
    ): ReminderEventResult {
        // topShow on the returned result mirrors the filter's isTopShow.
        reminderResult.topShow = filterResult.isTopShow
        Logger.info(
            TAG,
            "buildReminderResult newEventFilterResult = $filterResult"
        )
        reminderResult.itemList.forEach { reminderEvent ->
            Logger.info(
                TAG, "buildReminderResult reminderEvent = ${
                    ReportCalendar(
                        reminderEvent.calID,
                        reminderEvent.eventID,
                        reminderEvent.rRule,
                        reminderEvent.start,
                        reminderEvent.end
                    )
                }"
            )
            // Marks only the event whose eventID equals newEventId. With newEventId 42 just event
            // 42 is flagged; with the default 0 none is, unless an event has id 0.
            reminderEvent.newAddEvent = (reminderEvent.eventID == filterResult.newEventId)
        }
        return reminderResult
    }

    /**
     * Runs a second calendar load and filters it with the end of the date one day later. The
     * outcome is only logged, and newEventFilterResult is left unchanged.
     */
    private fun cacheAfterTomorrowMaxEventId() {
        Logger.info(TAG, "cacheAfterTomorrowMaxEventId")
        val result = CalendarEventAbility.load(
            ContextUtil.getContext(), 2, 2, false,
            false
        )
        if (result.code == 0) {
            val newAddEventId =
                result.itemList.filterNewAddEvent(TimeUtils.getEndOfDate(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS))
            Logger.info(
                TAG,
                "cacheAfterTomorrowMaxEventId newAddEventId = $newAddEventId"
            )
        }
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.tomorrow_schedule_reminder"
    }

    override fun getMessageId(): String {
        return MESSAGE_ID
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val currentTime = System.currentTimeMillis()
        val messageRecordPeriodList = mutableListOf<MessageRecordPeriod>()
        if (newEventFilterResult.isTopShow) {
            // Priority 5 and high score 100 * 3 / 4 = 75 in integer arithmetic, running from now
            // until 120000 ms later.
            val topShow = MessageRecordPeriod.newBuilder()
                .setPeriodId("topShow")
                .setPriority(5)
                .setHighScore(100 * 3 / 4)
                .setBeginTime(currentTime)
                //踢出覆盖的信息
                .setEndTime(currentTime + 2 * DateUtils.MINUTE_IN_MILLIS)
                .build()
            messageRecordPeriodList.add(topShow)
        } else {
            //之前顶出，直接加进去
            val currentMessage = MessageRecordRepository.getInstance().queryById(getMessageId())
            // When the stored message was pushed out of the top slot earlier, its saved topShow
            // period is reused; it is skipped if the stored record has no period with that ID.
            if (currentMessage != null && newEventFilterResult.newEventId > 0L) {
                val topShowPeriod =
                    currentMessage.messageRecord.messageRecordPeriodsList.firstOrNull { it.periodId == "topShow" }
                if (topShowPeriod != null) messageRecordPeriodList.add(topShowPeriod)
            }
        }
        // Always appended last: priority 3, high score 20, default score 100 * 4 / 5 = 80 and one
        // high exposure, running from getTodayForHour(currentTime, 21) to
        // getEndOfDate(currentTime).
        val normal = MessageRecordPeriod.newBuilder()
            .setPeriodId("normal")
            .setPriority(3)
            .setHighScore(20)
            .setDefaultScore(100 * 4 / 5)
            .setHighExposeCount(1)
            .setBeginTime(TimeUtils.getTodayForHour(currentTime, 21))
            .setEndTime(TimeUtils.getEndOfDate(currentTime))
            .build()
        messageRecordPeriodList.add(normal)
        return messageRecordPeriodList
    }

    override fun getTemplateDataMap(): Map<String, String> {
        // Serializing calendarQueryResult for dataContent loads the events if nothing has read
        // them yet.
        return mapOf(
            "title" to "提前了解下明天的重要日程吧",
            "title_2x2" to "明日安排",
            "title_color" to "#0D84FF",
            "text_color" to "#000000",
            "time_expire_color" to "#F22424",
            "bg_img_2x2" to "https://cdn.example/suggestion/background.2x2.png",
            "bg_img_2x4" to "https://cdn.example/suggestion/background.2x4.png",
            "dataContent" to Gson().toJson(calendarQueryResult.itemList)
        )
    }

    override fun build(): LocalMessageRecord? {
        // An empty list reports missing data and yields no message. Otherwise the rule reports the
        // data and the events, then delegates to the superclass.
        if (calendarQueryResult.itemList.isEmpty()) {
            ScheduleReminderReporter.reportCalendarDataStatus(
                false,
                ScheduleReminderReporter.ReminderType.TOMORROW
            )
            return null
        }
        ScheduleReminderReporter.reportCalendarDataStatus(
            true,
            ScheduleReminderReporter.ReminderType.TOMORROW
        )
        ScheduleReminderReporter.reportMessageResult(
            ScheduleReminderReporter.ReminderType.TOMORROW,
            calendarQueryResult.itemList
        )
        return super.build()
    }

    companion object {
        private const val TAG = "TomorrowReminderMessageRule"
        const val MESSAGE_ID = "calendar_tomorrow_reminder"
    }
}
