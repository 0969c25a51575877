/*
 * Decides whether to show schedule-education guide records for work and rest. handle returns
 * nothing when a reminder was exposed recently. Otherwise it reads calendar events and keeps those
 * from local accounts whose titles contain either of the two keywords. Only when no event
 * qualifies does it save the current time in key-value storage and pass on the incoming guide
 * records, each tagged with a type value for its topic.
 */
package app.reminder.message

import abilities.CalendarEventAbility
import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import reminder.ReminderMessageFactory

class NorviTecGuideMessageService : MessageHandler {
    companion object {
        private const val TAG = "NorviTecGuideMessageService"
    }

    override val topics: List<String> get() {
        return listOf(
            "user_education.schedule_education.work_guide",
            "user_education.schedule_education.rest_guide"
        )
    }

    override fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // A recent exposure returns early, before any calendar query or storage write.
        val latestExposeReminder = ReminderMessageFactory.isNorviTecExposedRecently()
        Logger.info(TAG, "updateMessage isLatestExposeReminder = $latestExposeReminder")
        if (latestExposeReminder) {
            return MessageServiceResult()
        }

        val context = ContextUtil.getContext()
        val events = CalendarEventAbility
            .queryCalendarEvents(context, 0, 3).itemList
        val list: MutableList<ScheduleReminderEvent?> =
            ArrayList()
        // An event counts only when it passes both the local-account check and a keyword match.
        for (event in events) {
            if (AccountChecker.isLocalAccount(
                    event.accountName,
                    event.accountType
                ) && ("上班".hasReminderKeyword(event) || "下班".hasReminderKeyword(event))
            ) {
                list.add(event)
            }
        }

        if (list.isEmpty()) {
            // The timestamp is written whenever no event qualifies, even if newMessageRecords
            // holds neither guide topic and the result is empty.
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_work_reminder_user_guide_time",
                System.currentTimeMillis()
            )

            // Work guide records get type "1" and rest guide records get type "2". Records of any
            // other topic are dropped.
            val workGuideRecords: List<LocalMessageRecord> = newMessageRecords
                .filter { "user_education.schedule_education.work_guide" == it.topicName }
                .map {
                    LocalMessageRecord(
                        it.messageRecord.toBuilder().putTemplateData("type", "1").build()
                    )
                }

            val restRecords: List<LocalMessageRecord> = newMessageRecords
                .filter { "user_education.schedule_education.rest_guide" == it.topicName }
                .map {
                    LocalMessageRecord(
                        it.messageRecord.toBuilder().putTemplateData("type", "2").build()
                    )
                }

            // Work guides come before rest guides in the result.
            val newRecords = workGuideRecords + restRecords
            return MessageServiceResult(newRecords)
        } else {
            Logger.info(TAG, "updateMessage has valid reminder in latest three day")
            return MessageServiceResult()
        }
    }

    // the title mentions the keyword but is not just the keyword itself
    private fun String.hasReminderKeyword(
        event: ScheduleReminderEvent
    ): Boolean {
        // The match is a case-sensitive substring check on the raw title, but the equality test
        // trims whitespace. So " 上班 " is rejected and "上班打卡" is accepted.
        return event.title.contains(this) &&
                event.title.trim() != this
    }
}
