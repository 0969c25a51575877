/*
 * Builds the arrive-at-company reminder. When the inherited gate permits an update, the
 * constructor scans calendar events in reverse. It keeps local-account events titled "到公司…" or
 * "到单位…" with the prefix stripped, and deletes the stored topic record if none qualify.
 * buildRecord reports trigger status and the event list before delegating, and getTemplateData
 * packs the events as JSON with type "5".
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

class ToCompanyMessageRule(isDataChanged: Boolean) : LocationMessageRule(isDataChanged) {

    /**
     * Written only during construction; its emptiness gates both the record deletion and the null
     * result of buildRecord.
     */
    private val calendarEvents: MutableList<ScheduleReminderEvent> = mutableListOf()

    /**
     * Takes the headline of the last matched prefix; with reversed traversal, that belongs to the
     * earliest match in the query result.
     */
    private var title = ""

    init {
        val isAllowUpdateMessage: Boolean = isAllowUpdateMessage()
        Logger.info("ToCompanyMessageRule", "ToCompanyMessageRule isAllowUpdateMessage = $isAllowUpdateMessage")
        if (isAllowUpdateMessage) {
            val calendarQueryResult: ReminderEventResult = CalendarEventAbility
                .queryCalendarEvents(ContextUtil.getContext(), -2, 0)
            Logger.info(
                "ToCompanyMessageRule",
                "ToCompanyMessageRule calendarQueryResult = ${calendarQueryResult.itemList.size}"
            )
            calendarQueryResult.itemList.reversed().forEach {
                Logger.info(
                    "ToCompanyMessageRule", "calendarQueryResult calID = ${it.calID}, eventID = ${it.eventID}, " +
                            "start = ${it.start}, end = ${it.end}, rRule = ${it.rRule}"
                )
                // Each prefix is 3 characters, matching substring(3): "到单位开会" becomes "开会" with
                // title "到单位啦". Titles equal to the bare prefix after trimming are ignored, as are
                // non-local accounts.
                if (it.title.startsWith("到公司") &&
                    it.title.trim() != "到公司" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(3)
                    calendarEvents.add(it)
                    title = "到公司啦"
                } else if (it.title.startsWith("到单位") &&
                    it.title.trim() != "到单位" &&
                    AccountChecker.isLocalAccount(it.accountName, it.accountType)
                ) {
                    it.title = it.title.substring(3)
                    calendarEvents.add(it)
                    title = "到单位啦"
                }
            }
            // Only reached after a permitted update; when updates are refused, nothing is deleted.
            if (calendarEvents.isEmpty()) {
                MessageRecordRepository.getInstance().deleteByTopicName(getTopicName())
            }
        }
    }

    override fun getMessageId(): String = "to_company_reminder"

    override fun getTopicName(): String = "life_service.schedule_reminder.to_company_reminder"

    override fun buildRecord(): LocalMessageRecord? {
        if (calendarEvents.isEmpty()) {
            ReminderReporter.reportTriggerStatus(false, ReminderReporter.ReportType.TO_COMPANY)
            return null
        }
        ReminderReporter.reportTriggerStatus(true, ReminderReporter.ReportType.TO_COMPANY)
        ReminderReporter.reportCalendarList(ReminderReporter.ReportType.TO_COMPANY, calendarEvents)
        return super.buildRecord()
    }

    override fun getTemplateData(): Map<String, String> {
        // The stored record's delayed flag is copied into the new data as "isDelay" = "1".
        return if (isDelayed()) {
            mapOf(
                "type" to "5",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents),
                "isDelay" to "1"
            )
        } else {
            mapOf(
                "type" to "5",
                "title" to title,
                "dataContent" to Gson().toJson(calendarEvents)
            )
        }
    }

    companion object
}
