/*
 * Decides whether to deliver the calendar user-guide tip for the user_guide_reminder topic through
 * a chain of early exits. It returns nothing when no new records arrived, when the common reminder
 * was exposed recently, or when the guide was exposed recently. Stored old records are returned
 * unchanged in preference to building fresh ones. Otherwise it queries calendar events for days 0
 * to 7, and only when that query succeeds and finds no events does it stamp the guide time in
 * key-value storage and return the new records with background images stripped and sample
 * reminders inserted as JSON.
 */
package app.reminder.message

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import abilities.CalendarEventAbility
import app.util.KvUtils
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.util.Logger
import reminder.ReminderMessageFactory

/**
 * Generate the MessageRecord of the user guide tips of the common reminder.
 */
class CommonReminderGuideMessageService : MessageHandler {
    /**
     * A new list is built on each read. CommonReminderMessageService looks up this same topic by
     * name when it queues the stored guide for deletion.
     */
    override val topics: List<String>
        get() = listOf("user_education.schedule_education.user_guide_reminder")

    override fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        if (newMessageRecords.isEmpty()) return MessageServiceResult()

        // This is checked before the old-record branch, so a recent common-reminder exposure
        // suppresses even an already stored guide.
        val isLatestExposeReminder = ReminderMessageFactory.isCommonReminderExposedRecently()
        Logger.info(TAG, "updateMessage: isLatestExposeReminder = ${isLatestExposeReminder}")
        if (isLatestExposeReminder) {
            return MessageServiceResult()
        }

        //如果创建信息时有数据则使用创建时的时间，而不是实时获取。
        if (oldMessageRecords.isNotEmpty()){
            Logger.info(TAG,"updateMessage: has messageRecords, use old messageRecords")
            // The old records are returned as they are, so the sample data fixed at creation time
            // is kept and the calendar check below is not repeated for them.
            return MessageServiceResult(oldMessageRecords)
        }

        // This is checked after the old-record branch, so a recent guide exposure only blocks
        // building a fresh guide.
        val isLatestExposeUserGuide = ReminderMessageFactory.isUserGuideExposedRecently()
        Logger.info(TAG, "updateMessage: isLatestExposeUserGuide = ${isLatestExposeUserGuide}")
        if (isLatestExposeUserGuide) {
            return MessageServiceResult()
        }

        //如果最近7天有日程，过滤掉
        val scheduleResult = CalendarEventAbility.queryCalendarEvents(
            context = ContextUtil.getContext(),
            startDay = 0,
            endDay = 7
        )
        // A non-zero code takes the else branch just as having events does, so the guide is built
        // only when the query succeeds and returns an empty list.
        if (scheduleResult.code == 0 && scheduleResult.itemList.isEmpty()) {
            // The timestamp is written only on the path that emits a freshly built guide.
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_common_reminder_user_guide_time",
                System.currentTimeMillis()
            )
            // Each new record is rebuilt from a builder copy. The four background-image template
            // entries are removed, and dataContent is set to the sample reminders serialized by a
            // new Gson instance.
            return MessageServiceResult(
                newMessageRecords.map { messageRecord ->
                    LocalMessageRecord(
                        messageRecord.messageRecord.toBuilder()
                            .removeTemplateData("bg_img_2x2")
                            .removeTemplateData("bg_img_2x2_dark")
                            .removeTemplateData("bg_img_2x4")
                            .removeTemplateData("bg_img_2x4_dark")
                            .putTemplateData(
                                "dataContent",
                                Gson().toJson(
                                    ReminderMessageFactory.createSampleReminders()
                                )
                            )
                            .build()
                    )
                }
            )
        } else {
            Logger.info(
                TAG,
                "updateMessage: filter user guide, has reminder in latest seven day"
            )
            return MessageServiceResult()
        }
    }

    companion object {
        private const val TAG = "CommonReminderGuideMessageService"
    }
}
