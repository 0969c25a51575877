/*
 * Shared base for the to-work and off-work reminders. Construction looks up the stored record for
 * the subclass topic, adopts that record's first period times when it is marked delayed, then
 * queries calendar events and keeps local-account events whose titles contain the keyword.
 * buildRecord emits a record only when events were found and both times are non-zero, reporting
 * the trigger outcome either way.
 */
package norvitec

import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import abilities.CalendarEventAbility
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import reminder.BaseScheduleReminderMessage
import reminder.ReminderReporter

/**
 * 工作提醒：上班和下班提醒的共同部分
 */
abstract class WorkMessageRule(private var beginTime: Long, private var endTime: Long) :
    BaseScheduleReminderMessage() {

    companion object {
        private const val TAG = "WorkMessageRule"
    }

    /**
     * Filled only during init; subclasses serialize it to JSON in getTemplateData.
     */
    val events = mutableListOf<ScheduleReminderEvent>()

    /**
     * Read during superclass construction, so an override must not rely on subclass fields, which
     * are not yet initialized at that point.
     */
    abstract val keyword: String

    /**
     * The repository query runs once, on first access; init reads isDelayed, so the query runs
     * during construction.
     */
    private val messageRecordLazy = lazy {
        MessageRecordRepository.getInstance().queryByTopicName(getTopicName())
    }

    private val messageRecord: LocalMessageRecord?
        get() = messageRecordLazy.value

    val isDelayed: Boolean
        get() = messageRecord?.messageRecord?.templateDataMap?.get("isDelay") == "1"

    init {
        if (isDelayed) {
            // A stored period whose end has already passed sets endTime to 0, which makes
            // buildRecord return null; for example, a stored end of 10:00 read at 10:05 gives 0.
            messageRecord?.messageRecord?.getMessageRecordPeriods(0)?.let {
                beginTime = it.beginTime
                endTime = if (it.endTime > System.currentTimeMillis()) it.endTime else 0
            }
        }
        Logger.debug(TAG, "init beginTime = $beginTime, endTime = $endTime")

        val calendarQueryResult: ReminderEventResult = CalendarEventAbility
            .queryCalendarEvents(
                ContextUtil.getContext(),
                0,
                0
            )
        Logger.debug(TAG, "init calendarQueryResult = ${calendarQueryResult.itemList.size}")
        calendarQueryResult.itemList.forEach { event ->
            Logger.debug(
                TAG,
                "calendarQueryResult calID = ${event.calID}, eventID = ${event.eventID}," +
                        " start = ${event.start}, end = ${event.end}, rRule = ${event.rRule}"
            )
            // Titles that equal the keyword alone after trimming are skipped; a title such as
            // "上班打卡" passes and becomes "打卡" once its first two characters are dropped.
            if (event.title.contains(keyword) && event.title.trim() != keyword) {
                if (AccountChecker.isLocalAccount(event.accountName, event.accountType)) {
                    val title = event.title.substring(2)
                    event.title = title
                    events.add(event)
                }
            }
        }
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK
    }

    override fun buildRecord(): LocalMessageRecord? {
        // A record is built only with at least one event and both times non-zero. Any rule that is
        // not ToNorviTecRule reports as OFF_WORK.
        return if (events.isNotEmpty() && beginTime != 0L && endTime != 0L) {
            ReminderReporter.reportTriggerStatus(
                true,
                if (this is ToNorviTecRule) ReminderReporter.ReportType.TO_WORK else ReminderReporter.ReportType.OFF_WORK
            )
            //上报日历列表
            ReminderReporter.reportCalendarList(
                if (this is ToNorviTecRule) ReminderReporter.ReportType.TO_WORK else ReminderReporter.ReportType.OFF_WORK,
                events
            )
            super.buildRecord()
        } else {
            ReminderReporter.reportTriggerStatus(
                false,
                if (this is ToNorviTecRule) ReminderReporter.ReportType.TO_WORK else ReminderReporter.ReportType.OFF_WORK
            )
            null
        }
    }

    /**
     * A delayed record reuses its stored first period unchanged; otherwise, or when none is
     * stored, a fresh period spans beginTime to endTime.
     */
    override fun getMessageRecordPeriods(): MutableList<MessageRecordPeriod> {
        val messageRecordPeriod = if (isDelayed) {
            messageRecord?.messageRecord?.getMessageRecordPeriods(0)
        } else {
            null
        }
            ?: MessageRecordPeriod.newBuilder().setPriority(5).setHighScore(80)
                .setBeginTime(beginTime).setEndTime(endTime).build()
        return mutableListOf(messageRecordPeriod)
    }
}
