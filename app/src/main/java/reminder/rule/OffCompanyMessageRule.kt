/*
 * Builds the leave-company reminder from calendar events. At construction, if the base gate allows
 * it, calendar events are read, and local-account events whose title starts with "离开公司" or "离开单位"
 * plus more text are kept, with that prefix cut off. When none match, the stored record for the
 * topic is deleted. buildRecord then reports whether the reminder fired, and getTemplateData
 * serialises the kept events as JSON under type "6".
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

class OffCompanyMessageRule(isDataChanged: Boolean) : LocationMessageRule(isDataChanged) {

    /**
     * Filled only in init, and only in reversed query order; whether it is empty decides both the
     * deletion in init and the null return of buildRecord.
     */
    private val calendarEvents: MutableList<ScheduleReminderEvent> = mutableListOf()

    /**
     * Headline set by whichever prefix matched last; stays empty when nothing matched.
     */
    private var title = ""

    init {
        val isAllowUpdateMessage: Boolean = isAllowUpdateMessage()
        Logger.info("OffCompanyMessageRule", "OffCompanyMessageRule isAllowUpdateMessage = $isAllowUpdateMessage")
        if (isAllowUpdateMessage) {
            val calendarQueryResult: ReminderEventResult = CalendarEventAbility
                .queryCalendarEvents(ContextUtil.getContext(), -2, 0)
            Logger.info(
                "OffCompanyMessageRule",
                "OffCompanyMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}"
            )
            // Because the items are walked in reverse, the final title comes from the match that
            // appears earliest in the returned list: for [A "离开公司…", B "离开单位…"], B is handled
            // first and A last, leaving "离开公司啦".
            calendarQueryResult.itemList.reversed().forEach {
                Logger.info(
                    "OffCompanyMessageRule", "calendarQueryResult calID = ${it.calID}, eventID = ${it.eventID}, " +
                            "start = ${it.start}, end = ${it.end}, rRule = ${it.rRule}"
                )
                // trim() makes a bare prefix such as "离开公司 " equal the prefix, so it is skipped.
                // Both prefixes are 4 characters long, hence substring(4), so "离开公司买菜" becomes
                // "买菜". The event's own title is overwritten, so the JSON later carries the
                // shortened text.
                if (it.title.startsWith("离开公司") &&
                    it.title.trim() != "离开公司" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(4)
                    calendarEvents.add(it)
                    title = "离开公司啦"
                } else if (it.title.startsWith("离开单位") &&
                    it.title.trim() != "离开单位" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(4)
                    calendarEvents.add(it)
                    title = "离开单位啦"
                }
            }
            // Reached only when the update was allowed; a refused update leaves the stored record
            // in place even though calendarEvents is empty.
            if (calendarEvents.isEmpty()) {
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getMessageId(): String = "off_company_reminder"

    override fun getTopicName(): String = "life_service.schedule_reminder.off_company_reminder"

    override fun buildRecord(): LocalMessageRecord? {
        if (calendarEvents.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReminderReporter.ReportType.OFF_COMPANY)
            return null
        }
        ReminderReporter.reportTriggerStatus(true, ReminderReporter.ReportType.OFF_COMPANY)
        ReminderReporter.reportCalendarList(
            ReminderReporter.ReportType.OFF_COMPANY,
            calendarEvents
        )
        return super.buildRecord()
    }

    override fun getTemplateData(): Map<String, String> {
        // When the stored record is flagged delayed, the "isDelay" = "1" entry is repeated in the
        // new template data.
        return if (isDelayed()) {
            mapOf(
                "type" to "6",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents),
                "isDelay" to "1"
            )
        } else {
            mapOf(
                "type" to "6",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents)
            )
        }
    }

    companion object
}
