/*
 * Builds the tomorrow-schedule reminder record. Tomorrow's calendar events load lazily on the
 * first read of eventResult. That load also sets filterResult, flags newly added events and copies
 * the top-show flag onto the result. buildRecord returns null when the list is empty,
 * getTemplateData serializes the list with Gson, and getMessageRecordPeriods picks display windows
 * from filterResult. Only the lazy load sets filterResult, so getMessageRecordPeriods sees the
 * default NewEventFilterResult(0L, false) unless buildRecord or getTemplateData ran first.
 */
package app.predict.reminder

import abilities.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.utils.NewEventFilterResult
import app.util.Logger
import reminder.BaseScheduleReminderMessage
import reminder.ReminderReporter
import reminder.ReminderReporter.ReportType
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils

/**
 * 明日日程提醒消息
 */
class TomorrowReminderMessage : BaseScheduleReminderMessage() {

    companion object {
        private const val TAG = "TomorrowReminderMessageRule"
    }

    /**
     * 本规则命中的日历的事件列表
     */
    private val eventResult by lazy(::loadTomorrowEvents)

    /**
     * 事件过滤结果
     */
    private var filterResult = NewEventFilterResult(0L, false)

    /**
     * 记录后天日程中新增事件的过滤结果
     */
    private fun cacheMaxEventId() {
        Logger.info(TAG, "cacheAfterTomorrowMaxEventId")
        val eventResult =
            CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 2, 2, false, false)
        val events: List<ScheduleReminderEvent> = eventResult.itemList
        // A nonzero code ends this step before any filtering.
        if (eventResult.code != 0) {
            return
        }
        // Adds 86400000 ms, one day, to now before taking the end of that date, so the cutoff is
        // the end of tomorrow.
        val afterTomorrowStartTime = TimeUtils.getEndOfDate(System.currentTimeMillis() + 86400000L)
        // The result is only logged here; it is not stored in filterResult.
        val newAddEventId = ScheduleExt.filterNewAddEvents(events, afterTomorrowStartTime)
        Logger.info(TAG, "cacheAfterTomorrowMaxEventId newAddEventId = $newAddEventId")
    }

    /**
     * 获取明天日历事件
     */
    private fun loadTomorrowEvents(): ReminderEventResult {
        Logger.info(TAG, "getTomorrowCalendarEvents")
        val today = 1
        val tomorrowDay = 1
        val eventResult: ReminderEventResult =
            CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), today, tomorrowDay)
        // Only a zero code replaces filterResult and runs cacheMaxEventId. On failure the previous
        // filterResult stays, which on the first load is the default with newEventId 0 and
        // isTopShow false.
        if (eventResult.code == 0) {
            // The cutoff passed here is the end of today.
            val filterResult = ScheduleExt.filterNewAddEvents(eventResult.itemList, TimeUtils.getEndOfDate(System.currentTimeMillis()))
            this.filterResult = filterResult
            cacheMaxEventId()
        }
        // The local filterResult is out of scope here, so this logs the property.
        Logger.info(TAG, "getTomorrowCalendarEvents newEventFilterResult = $filterResult")
        return buildReminderResult(eventResult, filterResult)
    }

    /**
     * 设置top高亮展示
     * 构建newAddEvent标志
     */
    private fun buildReminderResult(
        eventResult: ReminderEventResult,
        eventFilterResult: NewEventFilterResult
    ): ReminderEventResult {
        eventResult.isTopShow = eventFilterResult.isTopShow
        Logger.info(TAG, "buildReminderResult newEventFilterResult = $eventFilterResult")
        for (reminderEvent in eventResult.itemList) {
            Logger.info(
                TAG,
                "buildReminderResult reminderEvent = " + ReportCalendar(
                    reminderEvent.calID,
                    reminderEvent.eventID,
                    reminderEvent.rRule,
                    reminderEvent.start,
                    reminderEvent.end,
                )
            )
            // Each event is marked new only if its eventID equals newEventId; under the default
            // result that id is 0.
            reminderEvent.isNewAddEvent = reminderEvent.eventID == eventFilterResult.newEventId
        }
        return eventResult
    }

    override fun getMessageId(): String {
        return "calendar_tomorrow_reminder"
    }

    override fun getTopicName(): String {
        return "life_service.schedule_reminder.tomorrow_schedule_reminder"
    }

    /**
     * An empty list reports a failed trigger and returns null, so no record is built. Otherwise it
     * reports success and the event list before delegating to the base class.
     */
    override fun buildRecord(): LocalMessageRecord? {
        if (eventResult.itemList.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReportType.TOMORROW)
            return null
        }
        ReminderReporter.reportTriggerStatus(true, ReportType.TOMORROW)
        ReminderReporter.reportCalendarList(ReportType.TOMORROW, eventResult.itemList)
        return super.buildRecord()
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        val currentTimeMillis = System.currentTimeMillis()
        val messageRecordPeriods: MutableList<MessageRecordPeriod> = ArrayList()
        // Top-show window: priority 5, high score 75, from now until 120000 ms (two minutes)
        // later.
        if (filterResult.isTopShow) {
            //有新增日程-展示高分卡片
            val messageRecordPeriod = MessageRecordPeriod.newBuilder()
                .setPeriodId("topShow")
                .setPriority(5)
                .setHighScore(75)
                .setBeginTime(currentTimeMillis)
                .setEndTime(currentTimeMillis + 120000)
                .build()
            messageRecordPeriods.add(messageRecordPeriod)
        } else {
            // Without a fresh top-show but with a known new event id, the stored record's existing
            // topShow period is carried over with its original times, keeping the earlier
            // highlight window.
            val oldMessage = MessageRecordRepository.getInstance()
                .queryById(getMessageId())
            if (oldMessage != null && filterResult.newEventId > 0) {
                oldMessage.messageRecord.messageRecordPeriodsList.firstOrNull { it.periodId == "topShow" }?.let {
                    messageRecordPeriods.add(it)
                }
            }
        }

        // The normal window is always added last: priority 3, high score 20, default score 80, one
        // high exposure, running from hour 21 of the current day to the end of that day as
        // computed by TimeUtils.
        val messageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setPeriodId("normal")
            .setPriority(3)
            .setHighScore(20)
            .setDefaultScore(80)
            .setHighExposeCount(1)
            .setBeginTime(TimeUtils.getTodayForHour(currentTimeMillis, 21))
            .setEndTime(TimeUtils.getEndOfDate(currentTimeMillis))
            .build()
        messageRecordPeriods.add(messageRecordPeriod)
        return messageRecordPeriods
    }

    override fun getTemplateData(): Map<String, String> {
        // Reading eventResult here triggers the lazy load if nothing has read it yet.
        val dataContent: String = Gson().toJson(eventResult.itemList)
        val templateData = mapOf(
            "title" to "提前了解下明天的重要日程吧",
            "title_2x2" to "明日安排",
            "title_color" to "#0D84FF",
            "text_color" to "#000000",
            "time_expire_color" to "#F22424",
            "bg_img_2x2" to "https://files.example/shortcut/suggestion/bg1208.2x2.png",
            "bg_img_2x4" to "https://files.example/shortcut/suggestion/bg1208.2x4.png",
            "dataContent" to dataContent
        )
        return templateData
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
    }
}
