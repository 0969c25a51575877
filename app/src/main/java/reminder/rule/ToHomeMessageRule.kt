/*
 * Builds the arrive-home reminder from calendar events. If the inherited gate allows an update,
 * the constructor keeps local-account events whose title begins with "到家" followed by more text,
 * and strips the prefix. If none qualify, it clears the stored record for the topic. buildRecord
 * reports trigger status and returns null or the base record, and getTemplateData sends the events
 * as JSON with type "3".
 */
package reminder.rule

import abilities.CalendarEventAbility
import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.google.gson.Gson
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import reminder.ReminderReporter

class ToHomeMessageRule(isDataChanged: Boolean) : LocationMessageRule(isDataChanged) {

    /**
     * Filled during construction only; an empty list means buildRecord reports a non-trigger and
     * returns null.
     */
    private val calendarEvents: MutableList<ScheduleReminderEvent> = mutableListOf()

    /**
     * Only one prefix is accepted here, so the value is "到家啦" after any match and empty otherwise.
     */
    private var title: String = ""

    init {
        val isAllowUpdateMessage: Boolean = isAllowUpdateMessage()
        Logger.info("ToHomeMessageRule", "ToHomeMessageRule isAllowUpdateMessage = $isAllowUpdateMessage")
        if (isAllowUpdateMessage) {
            val calendarQueryResult: ReminderEventResult = CalendarEventAbility
                .queryCalendarEvents(ContextUtil.getContext(), -2, 0)
            Logger.info(
                "ToHomeMessageRule",
                "ToHomeMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}"
            )
            calendarQueryResult.itemList.reversed().forEach {
                Logger.info(
                    "ToHomeMessageRule", "calendarQueryResult calID = ${it.calID}, " +
                            "eventID = ${it.eventID}, start = ${it.start}, end = ${it.end}, rRule = ${it.rRule}"
                )
                // "到家" is 2 characters, hence substring(2): "到家收快递" becomes "收快递". A title of just
                // "到家", with or without surrounding spaces, is skipped.
                if (it.title.startsWith("到家") &&
                    it.title.trim() != "到家" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(2)
                    calendarEvents.add(it)
                    title = "到家啦"
                }
            }

            // Skipped entirely when updates were not allowed, leaving any stored record untouched.
            if (calendarEvents.isEmpty()) {
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getMessageId(): String = "to_home_reminder"

    override fun getTopicName(): String = "life_service.schedule_reminder.to_home_reminder"

    override fun buildRecord(): LocalMessageRecord? {
        if (calendarEvents.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReminderReporter.ReportType.TO_HOME)
            return null
        }
        ReminderReporter.reportTriggerStatus(true, ReminderReporter.ReportType.TO_HOME)
        ReminderReporter.reportCalendarList(ReminderReporter.ReportType.TO_HOME, calendarEvents)
        return super.buildRecord()
    }

    override fun getTemplateData(): Map<String, String> {
        // "isDelay" = "1" is present only when the stored record for this topic was already
        // flagged delayed.
        return if (isDelayed()) {
            mapOf(
                "type" to "3",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents),
                "isDelay" to "1"
            )
        } else {
            mapOf(
                "type" to "3",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents)
            )
        }
    }

    companion object
}
