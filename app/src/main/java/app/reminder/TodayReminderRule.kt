/*
 * Builds the today-schedule reminder from calendar events that are queried lazily once per
 * instance. The query looks back as many whole days as have passed since the last calendar pull,
 * clamped to 0–30, and the events are tagged with the newly added event reported by ScheduleExt.
 * buildRecord reports whether any event exists and returns null when none does.
 * getMessageRecordPeriods turns the events and the new-event result into display windows, and
 * getTemplateData serializes the same list. Until calendarEvents is first read,
 * newEventFilterResult keeps its default, so the periods depend on that lazy load having already
 * run.
 */
package app.reminder

import abilities.CalendarEventAbility
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.utils.NewEventFilterResult
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import reminder.BaseScheduleReminderMessage
import reminder.ReminderReporter
import app.util.KvUtils

/**
 * 今日日程提醒
 */
class TodayReminderRule : BaseScheduleReminderMessage() {
    companion object {
        private const val TAG = "TodayReminderMessageRule"
    }

    /**
     * Being lazy, the query runs at most once per rule instance, and every later reader sees the
     * same result, including its side effect on newEventFilterResult.
     */
    private val calendarEvents: ReminderEventResult by lazy {
        getTodayCalendarEvents()
    }

    /**
     * Defaults to no new event id and no top show. It is replaced only when the calendar query
     * returns code 0.
     */
    private var newEventFilterResult = NewEventFilterResult(0, false)

    private fun getTodayCalendarEvents(): ReminderEventResult {
        Logger.info(TAG, "getTodayCalendarEvents")
        val timDiff = KvUtils.getLong3(
            ContextUtil.getContext(), "last_pull_calendar_data_time", 0
        )
        // Example: a last pull 3.5 days ago gives 302400000 / 86400000 = 3, so -3 is passed to the
        // query. With no stored time, diff stays 0.
        var diff = 0
        if (timDiff > 0) {
            diff = ((System.currentTimeMillis() - timDiff) / 86400000L).toInt()
            if (diff > 30) {
                diff = 30
            }
            // A last-pull time in the future yields a negative diff; clamping it keeps the value
            // passed at 0.
            if (diff < 0) {
                diff = 0
            }
            Logger.info(TAG, "getTodayCalendarEvents diff = $diff")
        }
        val result = CalendarEventAbility.queryCalendarEvents(
            ContextUtil.getContext(), -diff, 0
        )
        // On a failed query, newEventFilterResult keeps its previous value, and the unfiltered
        // result is still passed on to buildReminderResult.
        if (result.code == 0) {
            newEventFilterResult = ScheduleExt.filterNewAddEvents(
                result.itemList, TimeUtils.getBeginOfDate(System.currentTimeMillis())
            )
        }
        Logger.info(TAG, "getTodayCalendarEvents  newEventFilterResult = $newEventFilterResult")
        return buildReminderResult(result, newEventFilterResult)
    }

    private fun buildReminderResult(
        result: ReminderEventResult, filterResult: NewEventFilterResult
    ): ReminderEventResult {
        result.isTopShow = filterResult.isTopShow
        Logger.info(TAG, "buildReminderResult newEventFilterResult = $filterResult")
        // An event is marked new only when its eventID equals newEventId, so with the default id 0
        // no event is marked unless one has eventID 0.
        for (event in result.itemList) {
            val old = ReportCalendar(event.calID, event.eventID, event.rRule, event.start, event.end)
            Logger.info(TAG, "buildReminderResult reminderEvent = $old")
            event.isNewAddEvent = event.eventID == filterResult.newEventId
        }
        return result
    }


    override fun buildRecord(): LocalMessageRecord? {
        // Reading calendarEvents here triggers the lazy query. When the list is empty, a false
        // trigger is reported and the base record is skipped entirely.
        if (calendarEvents.itemList.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReminderReporter.ReportType.TODAY)
            return null
        } else {
            ReminderReporter.reportTriggerStatus(true, ReminderReporter.ReportType.TODAY)
            ReminderReporter.reportCalendarList(
                ReminderReporter.ReportType.TODAY, calendarEvents.itemList
            )
        }
        return super.buildRecord();
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        val currentTime = System.currentTimeMillis()
        val list: MutableList<MessageRecordPeriod> = ArrayList()
        // The topShow window has priority 5 and high score 75, and lasts 120000 ms, which is 2
        // minutes from now.
        if (newEventFilterResult.isTopShow) {
            list.add(
                MessageRecordPeriod.newBuilder().setPeriodId("topShow").setPriority(5)
                    .setHighScore(75).setBeginTime(currentTime).setEndTime(
                        currentTime + 120000
                    ).build()
            )
        }else{
            // carry over the stored topShow period while a new event is pending
            MessageRecordRepository.getInstance().queryById(getMessageId())?.let {
                // The stored period is reused only when isTopShow is false but a new event id is
                // set; it keeps its original begin and end times.
                if(newEventFilterResult.newEventId>0){
                    val topShowRecord=it.messageRecord.messageRecordPeriodsList.find {
                                it.periodId == "topShow"
                            }
                    topShowRecord?.let {
                        list.add(it)
                    }
                }
            }
        }
        if (calendarEvents.itemList.isNotEmpty()) {
            for (event in calendarEvents.itemList) {
                // All-day events (allDay 1) and events that have already started get no window.
                // Every other event gets a 5-minute window ending at its start; for example, calID
                // 2 and eventID 15 give the period id "215".
                if (event.allDay != 1 && event.start > currentTime) {
                    list.add(
                        MessageRecordPeriod.newBuilder().setPeriodId("" + event.calID + event.eventID)
                            .setPriority(5).setHighScore(75)
                            .setBeginTime(event.start - 5 * 60 * 1000).setEndTime(event.start)
                            .build()
                    )
                }
            }
        }

        // normal
        list.add(
            MessageRecordPeriod.newBuilder().setPeriodId("normal").setPriority(3)
                .setHighScore(20).setDefaultScore(80).setHighExposeCount(1)
                .setBeginTime(currentTime).setEndTime(currentTime + 86400000)
                .build()
        )
        return list
    }

    /**
     * dataContent is the Gson JSON of the same event list used for the periods, including the
     * isNewAddEvent flags set in buildReminderResult.
     */
    override fun getTemplateData(): Map<String, String> {
        return mapOf(
            "title" to "今天这几件事别忘咯",
            "title_2x2" to "今日安排",
            "title_color" to "#0D84FF",
            "text_color" to "#000000",
            "time_expire_color" to "#F22424",
            "bg_img_2x2" to
                "https://files.example/shortcut/background.2x2.png",
            "bg_img_2x4" to
                "https://files.example/shortcut/background.2x4.png",
            "dataContent" to Gson().toJson(calendarEvents.itemList)
        )
    }

    /**
     * Also used as the key for looking up the stored record whose topShow period may be carried
     * over.
     */
    override fun getMessageId(): String = "calendar_today_reminder"

    override fun getTopicName(): String = "life_service.schedule_reminder.today_schedule_reminder"

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
}
