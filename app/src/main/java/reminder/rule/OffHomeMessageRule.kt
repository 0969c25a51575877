/*
 * Builds the leave-home reminder from calendar events. At construction, when the base gate allows
 * it, local-account events titled "离开家…" or "出门…" are collected with the prefix cut off. If none
 * are found, the stored record for this topic is removed. buildRecord reports the trigger status
 * and returns null when empty, otherwise the base record. getTemplateData emits type "4" with the
 * events as JSON.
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

class OffHomeMessageRule(isDataChanged: Boolean) : LocationMessageRule(isDataChanged) {

    /**
     * Populated only by init; an empty list later makes buildRecord return null.
     */
    private val calendarEvents: MutableList<ScheduleReminderEvent> = mutableListOf()

    /**
     * Both accepted prefixes lead to the same headline, so it is either "离开家啦" or empty.
     */
    private var title: String = ""

    init {
        val isAllowUpdateMessage: Boolean = isAllowUpdateMessage()
        Logger.info("OffHomeMessageRule", "OffHomeMessageRule isAllowUpdateMessage = $isAllowUpdateMessage")
        if (isAllowUpdateMessage) {
            val calendarQueryResult: ReminderEventResult = CalendarEventAbility
                .queryCalendarEvents(ContextUtil.getContext(), -2, 0)
            Logger.info(
                "OffHomeMessageRule",
                "OffHomeMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}"
            )
            // The list is reversed before matching, so the kept events follow the reverse of the
            // query's order.
            calendarQueryResult.itemList.reversed().forEach {
                Logger.info(
                    "OffHomeMessageRule", "calendarQueryResult calID = ${it.calID}, " +
                            "eventID = ${it.eventID}, start = ${it.start}, end = ${it.end}, rRule = ${it.rRule}"
                )
                // "离开家" is 3 characters and "出门" is 2, matching substring(3) and substring(2):
                // "出门买菜" becomes "买菜". A title that is only the prefix, ignoring surrounding
                // spaces, is not kept.
                if (it.title.startsWith("离开家") &&
                    it.title.trim() != "离开家" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(3)
                    calendarEvents.add(it)
                    title = "离开家啦"
                } else if (it.title.startsWith("出门") &&
                    it.title.trim() != "出门" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(2)
                    calendarEvents.add(it)
                    title = "离开家啦"
                }
            }

            // Not reached when isAllowUpdateMessage() was false, so the stored record survives in
            // that case.
            if (calendarEvents.isEmpty()) {
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getMessageId(): String = "off_home_reminder"

    override fun getTopicName(): String = "life_service.schedule_reminder.off_home_reminder"

    override fun buildRecord(): LocalMessageRecord? {
        if (calendarEvents.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReminderReporter.ReportType.OFF_HOME)
            return null
        }
        ReminderReporter.reportTriggerStatus(true, ReminderReporter.ReportType.OFF_HOME)
        ReminderReporter.reportCalendarList(
            ReminderReporter.ReportType.OFF_HOME,
            calendarEvents
        )
        return super.buildRecord()
    }

    override fun getTemplateData(): Map<String, String> {
        // Adds "isDelay" = "1" only when the stored record for this topic already carries that
        // flag.
        return if (isDelayed()) {
            mapOf(
                "type" to "4",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents),
                "isDelay" to "1"
            )
        } else {
            mapOf(
                "type" to "4",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents)
            )
        }
    }

    companion object
}
