/*
 * Builds the today-schedule message from the current calendar. calendarQueryResult loads events
 * lazily on first use, moving the query start back by the whole days since the last recorded pull.
 * It then marks the newly added event and copies the top-show flag. getMessageRecordPeriodList
 * turns that into display periods: an optional short pinned period, a five-minute window before
 * each upcoming timed event, and a day-long normal period. getTemplateDataMap sends every loaded
 * event as JSON, and build returns null when none were loaded.
 */
package com.xiaomi.zalneza.message.rule.schedule.today

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageRule
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter
import com.xiaomi.zalneza.message.rule.schedule.ScheduleReminderReporter.ReminderType
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.NewEventFilterResult
import app.util.KvUtils
import com.xiaomi.zalneza.utils.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils

/**
 *Description 今日安排
 */
class TodayReminderMessageRule : ScheduleMessageRule() {

    companion object {
        private const val TAG = "TodayReminderMessageRule"
        private const val PERIOD_TOP_SHOW = "topShow"
        private const val PERIOD_NORMAL = "normal"
    }

    /**
     * Evaluated once, on first access from getMessageRecordPeriodList, getTemplateDataMap or
     * build; the load also overwrites newEventFilterResult.
     */
    private val calendarQueryResult: ReminderEventResult by lazy { getTodayCalendarEvents() }
    /**
     * Holds this default (ID 0, not top-shown) until calendarQueryResult has been accessed and the
     * query returned code 0.
     */
    private var newEventFilterResult: NewEventFilterResult = NewEventFilterResult(0, false)

    private fun getTodayCalendarEvents(): ReminderEventResult {
        Logger.info(TAG, "getTodayCalendarEvents")
        // 已经拉取过日历的上次拉取时间
        val lastPullCalendarDataTime = KvUtils.getLong3(ContextUtil.getContext(), "last_pull_calendar_data_time", 0L)
        var diff = 0
        if (lastPullCalendarDataTime > 0) {
            val currentTimeMillis = System.currentTimeMillis()
            // Whole days since the last pull, rounded down and clamped to 0..30; for example, a
            // pull 3.5 days ago gives 302400000 / 86400000 = 3, so the query below uses offset -3.
            diff = ((currentTimeMillis - lastPullCalendarDataTime) / 86400000L).toInt()
            if (diff > 30) diff = 30
            /*
             * 日程是基于offset当前的偏移数值，单位天;正负本地均可
             * 负数表示查询的开始时间为昨天
             * 正数表示查询的开始时间为明天
             * */
            if (diff < 0) {
                diff = 0
            }
            Logger.info(TAG, "getTodayCalendarEvents diff = $diff")
        }
        // The negative offset moves the query start back diff days, so events since the last pull
        // are included.
        val queryResult = CalendarEventAbility.load(ContextUtil.getContext(), -diff, 0)

        // Only a successful load (code 0) runs the new-event filter from the start of today; on
        // failure the previous filter result stays.
        if (0 == queryResult.code) {
            val beginDate = TimeUtils.getBeginOfDate(System.currentTimeMillis())
            newEventFilterResult = ScheduleExt.filterNewAddEvent(queryResult.itemList, beginDate)
        }
        Logger.info(TAG, "getTodayCalendarEvents  newEventFilterResult = $newEventFilterResult")
        return updateReminderResult(queryResult, newEventFilterResult)
    }

    private fun updateReminderResult(reminderResult: ReminderEventResult, newEventFilterResult: NewEventFilterResult) : ReminderEventResult {
        reminderResult.topShow = newEventFilterResult.isTopShow
        Logger.info(TAG, "buildReminderResult newEventFilterResult = $newEventFilterResult")
        reminderResult.itemList.forEach { reminderEvent ->
            Logger.info(TAG, "buildReminderResult reminderEvent = ${ReportCalendar(reminderEvent.calID, reminderEvent.eventID,
                reminderEvent.rRule, reminderEvent.start, reminderEvent.end)}")
            // Flags exactly the events whose ID equals newEventId; with the default ID 0, only an
            // event with ID 0 would match.
            reminderEvent.newAddEvent = reminderEvent.eventID == newEventFilterResult.newEventId
        }
        return  reminderResult
    }

    override fun getMessageId(): String {
        return "calendar_today_reminder"
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.today_schedule_reminder"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
    }

    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        val nowTime = System.currentTimeMillis()
        val messageRecordPeriodList: MutableList<MessageRecordPeriod> = ArrayList()

        // 当日新增日程置顶消息生效时段
        if (newEventFilterResult.isTopShow) {
            val topMessageRecordPeriod = MessageRecordPeriod.newBuilder()
                .setPeriodId(PERIOD_TOP_SHOW)
                .setPriority(5)
                .setHighScore(75)
                .setBeginTime(nowTime)
                .setEndTime(nowTime + 2 * 60000)
                .build()
            messageRecordPeriodList.add(topMessageRecordPeriod)
        } else {
            // 置顶时段已过但消息仍在时，保留原有的置顶时段
            val localMessageRecord = MessageRecordRepository.getInstance().queryById(getMessageId())
            // Reuses the topShow period stored with the existing record only when a new event ID
            // is known, so the pinned window survives a rebuild after the flag is gone.
            if (null != localMessageRecord && 0 < newEventFilterResult.newEventId) {
                val topMessageRecordPeriod = localMessageRecord.messageRecord.messageRecordPeriodsList.find { (it as MessageRecordPeriod).periodId == PERIOD_TOP_SHOW } as MessageRecordPeriod?
                topMessageRecordPeriod?.let { messageRecordPeriodList.add(it) }
            }
        }

        calendarQueryResult.itemList.forEach { reminderEvent ->
            if (1 != reminderEvent.allDay && reminderEvent.start > nowTime) {
                val eventMessageRecordPeriod = MessageRecordPeriod.newBuilder()
                    .setPeriodId(reminderEvent.calID.toString() + reminderEvent.eventID)
                    .setPriority(5)
                    .setHighScore(75)
                    .setBeginTime(reminderEvent.start - 5 * 60000)
                    .setEndTime(reminderEvent.start)
                    .build()
                messageRecordPeriodList.add(eventMessageRecordPeriod)
            }
        }

        // Always appended last: a 24-hour, lower-priority period starting now, with one high-score
        // exposure.
        val normalMessageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setPeriodId(PERIOD_NORMAL)
            .setPriority(3)
            .setHighScore(20)
            .setDefaultScore(80)
            .setHighExposeCount(1)
            .setBeginTime(nowTime)
            .setEndTime(nowTime + 86400000)
            .build()
        messageRecordPeriodList.add(normalMessageRecordPeriod)

        return messageRecordPeriodList
    }

    override fun getTemplateDataMap(): Map<String, String> {
        // dataContent holds every loaded event, including all-day and past ones that got no
        // period.
        return mapOf(
            "title" to "今天这几件事别忘咯",
            "title_2x2" to "今日安排",
            "title_color" to "#0D84FF",
            "text_color" to "#000000",
            "time_expire_color" to "#F22424",
            "bg_img_2x2" to "https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/qianlanse1208.2x2.png",
            "bg_img_2x4" to "https://cdn.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/qianlanse1208.2x4.png",
            "dataContent" to Gson().toJson(calendarQueryResult.itemList)
        )
    }

    override fun build(): LocalMessageRecord? {
        // An empty event list, whatever the load code, yields no message after reporting that data
        // is missing.
        if (calendarQueryResult.itemList.isEmpty()) {
            ScheduleReminderReporter.reportCalendarDataStatus(false, ReminderType.TODAY)
            return null
        }
        ScheduleReminderReporter.reportCalendarDataStatus(true, ReminderType.TODAY)
        ScheduleReminderReporter.reportMessageResult(ReminderType.TODAY, calendarQueryResult.itemList)
        return super.build()
    }
}
