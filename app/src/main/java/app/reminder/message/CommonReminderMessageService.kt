/*
 * Builds the today and tomorrow schedule reminder records on pull-message and schedule events, and
 * adds or removes the calendar user-guide record around them. updateFromTrigger fills two lists in
 * place: records to add and records to delete. The today handler runs first and the tomorrow
 * handler second; an update time is stored if anything was added, and addCalendarReminders runs
 * last. For each day, a freshly built reminder replaces the stored one only when its JSON differs.
 * With no fresh reminder, a stored one still covered by a period is rescheduled into a ten-second
 * window, and one outside any period is deleted.
 */
package app.reminder.message

import android.Manifest
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import abilities.CalendarEventAbility
import app.util.KvUtils
import app.util.PermissionUtils
import app.recommend3.HighScoreType
import app.recommend3.WidgetTempHighScoreUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import app.util.Logger
import reminder.ReminderMessageFactory

/**
 * 通用日程 即将开始，正在进行中
 */
class CommonReminderMessageService : TriggerMessageService {
    /**
     * Both topics are served by this one service, and the two add methods tell their records apart
     * by groupId.
     */
    override val topics: List<String>
        get() = listOf(
            "life_service.schedule_reminder.today_schedule_reminder",
            "life_service.schedule_reminder.tomorrow_schedule_reminder"
        )

    /**
     * [queryCalendarEvents] 不会校验权限的，要外部保证有权限
     * @param showUserGuide 是否来自用户引导
     */
    private fun addCalendarReminders(
        showUserGuide: Boolean,
        messageRecordWithPeriod: MutableList<LocalMessageRecord>,
        messageRecordWithoutPeriod: MutableList<LocalMessageRecord>
    ) {
        // This is computed before the guide is added, so it only reflects the today and tomorrow
        // records collected so far. Any one of them with a period covering the current time keeps
        // the guide from being added.
        val hasPeriod = messageRecordWithPeriod.any {
            it.getBestMessagePeriod(System.currentTimeMillis()) != null
        }

        // For a guide-triggered event, the stored calendar_today_reminder record goes onto the
        // deletion list. The guide is added with a temporary high score of 75 only when no
        // collected reminder holds a current period.
        if (showUserGuide) {
            val commonReminderMsg =
                MessageRecordRepository.getInstance().queryById("calendar_today_reminder")
            if (commonReminderMsg != null) {
                messageRecordWithoutPeriod.add(commonReminderMsg)
            }
            if (!hasPeriod) {
                messageRecordWithPeriod.add(ReminderMessageFactory.triggerUserGuideMessage())
                WidgetTempHighScoreUtil.setTempHighScore(
                    HighScoreType.messageId,
                    "user_guide_reminder",
                    75
                )
            }
        }
        // The stored guide is queued for deletion when the common reminder was exposed recently or
        // calendar permission is missing. Checking permission first keeps queryCalendarEvents,
        // which does not check it itself, from running without it.
        if (ReminderMessageFactory.isCommonReminderExposedRecently() ||
            !PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR)){
            val userGuideMsg =
                MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.user_guide_reminder")
            if (userGuideMsg != null) {
                messageRecordWithoutPeriod.add(userGuideMsg)
            }
        } else {
            val scheduleResult = CalendarEventAbility.queryCalendarEvents(
                context = ContextUtil.getContext(),
                startDay = 0,
                endDay = 7
            )
            // Any event in the queried days removes the stored guide. The result code is not
            // consulted here, so a failed query that returns an empty list leaves the guide alone.
            if (scheduleResult.itemList.isNotEmpty()) {
                val userGuideMsg =
                    MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.user_guide_reminder")
                if (userGuideMsg != null) {
                    messageRecordWithoutPeriod.add(userGuideMsg)
                }
            }
        }
    }

    /**
     * 今日日程 today_schedule_reminder
     *
     * @param oldMessageRecords DB中已有的数据
     * @param messageRecordWithPeriod 需要添加的
     * @param messageRecordWithoutPeriod 需要删除的
     */
    private fun addTodayScheduleReminder(
        oldMessageRecords: List<LocalMessageRecord>,
        messageRecordWithPeriod: MutableList<LocalMessageRecord>,
        messageRecordWithoutPeriod: MutableList<LocalMessageRecord>
    ) {
        // true selects today, and a null return means there is no fresh reminder to show.
        val newScheduleReminder = ReminderMessageFactory.triggerTodayOrTomorrowReminder(true)

        val originMsg =
            oldMessageRecords.filter { it.groupId == "life_service.schedule_reminder.today_schedule_reminder" }
        // Only the first stored record of the today group is used, and any further records of that
        // group are ignored.
        val originMessageRecord = if (originMsg.isEmpty()) null else originMsg[0]

        // Without a fresh reminder, the stored one is kept briefly through rescheduleRecord while
        // a period still covers now; otherwise it is deleted.
        if (newScheduleReminder == null) {
            if (originMessageRecord != null) {
                val hasPeriod =
                    originMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null
                if (hasPeriod) {
                    messageRecordWithPeriod.add(
                        rescheduleRecord(
                            originMessageRecord
                        )
                    )
                } else {
                    messageRecordWithoutPeriod.add(originMessageRecord)
                }
            }
        } else {
            // Comparing the serialized JSON skips a rewrite when nothing changed. When there is no
            // stored record, the comparison is against toJsonStr of null.
            if (LocalMessageRecord.toJsonStr(newScheduleReminder.messageRecord) !=
                LocalMessageRecord.toJsonStr(
                    originMessageRecord?.messageRecord
                )
            ) {
                messageRecordWithPeriod.add(newScheduleReminder)
            }
        }
    }

    /**
     * 明日日程 tomorrow_schedule_reminder
     * 与[addTodayScheduleReminder]相同
     */
    private fun addTomorrowScheduleReminder(
        oldMessageRecords: List<LocalMessageRecord>,
        messageRecordWithPeriod: MutableList<LocalMessageRecord>,
        messageRecordWithoutPeriod: MutableList<LocalMessageRecord>
    ) {
        // false selects tomorrow, and the rest mirrors the today handler with the tomorrow
        // groupId.
        val newScheduleReminder = ReminderMessageFactory.triggerTodayOrTomorrowReminder(false)

        val originMsg =
            oldMessageRecords.filter { it.groupId == "life_service.schedule_reminder.tomorrow_schedule_reminder" }
        val originMessageRecord = if (originMsg.isEmpty()) null else originMsg[0]

        if (newScheduleReminder == null) {
            if (originMessageRecord != null) {
                val hasPeriod =
                    originMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null
                if (hasPeriod) {
                    messageRecordWithPeriod.add(
                        rescheduleRecord(
                            originMessageRecord
                        )
                    )
                } else {
                    messageRecordWithoutPeriod.add(originMessageRecord)
                }
            }
        } else {
            if (LocalMessageRecord.toJsonStr(newScheduleReminder.messageRecord) !=
                LocalMessageRecord.toJsonStr(
                    originMessageRecord?.messageRecord
                )
            ) {
                messageRecordWithPeriod.add(newScheduleReminder)
            }
        }
    }

    /**
     * Returns a copy with dataContent dropped and all periods replaced by a single period from now
     * to now plus 10 000 ms, with priority 3, high score 20, default score 80 and a high-score
     * exposure count of 1. For example, now = 1 000 000 gives begin 1 000 000 and end 1 010 000.
     */
    private fun rescheduleRecord(messageRecord: LocalMessageRecord): LocalMessageRecord {
        val now = System.currentTimeMillis()
        return LocalMessageRecord(
            messageRecord.messageRecord.toBuilder()
                .removeTemplateData("dataContent")
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder()
                        .setPriority(3)
                        .setHighScore(20)
                        .setDefaultScore(80)
                        .setHighExposeCount(1)
                        .setBeginTime(now)
                        .setEndTime(now + 10 * 1000)
                        .build()
                )
                .build()
        )
    }

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Only PULL_MESSAGE_EVENT and SCHEDULE_EVENT go on, and isFromGuide falls back to false
        // when scheduleEvent is null.
        var isPullMessage = eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT
        var isTriggerMessage = eventMessage.eventCase == EventMessage.EventCase.SCHEDULE_EVENT
        var isFromUserGuide = eventMessage.scheduleEvent?.isFromGuide ?: false

        Logger.info(
            TAG,
            "updateMessage isPullMessage = ${isPullMessage}, isTriggerMessage = ${isTriggerMessage}, isFromUserGuide = ${isFromUserGuide}"
        )
        if (!isPullMessage && !isTriggerMessage) return MessageServiceResult()

        // The first list collects records to add and the second collects records to delete. The
        // helpers fill both lists in place.
        val messageRecordWithPeriod = mutableListOf<LocalMessageRecord>()
        val messageRecordWithoutPeriod = mutableListOf<LocalMessageRecord>()


        // 今日日程和明日日程
        addTodayScheduleReminder(
            oldMessageRecords,
            messageRecordWithPeriod,
            messageRecordWithoutPeriod
        )
        addTomorrowScheduleReminder(
            oldMessageRecords,
            messageRecordWithPeriod,
            messageRecordWithoutPeriod
        )
        // The time is stored only when a today or tomorrow record was added, before the guide step
        // may add to the same list.
        if (messageRecordWithPeriod.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_update_common_reminder_message_time",
                System.currentTimeMillis()
            )
        }

        // 处理用户引导消息
        addCalendarReminders(isFromUserGuide, messageRecordWithPeriod, messageRecordWithoutPeriod)


        // Additions come first and deletions second in the result.
        return MessageServiceResult(messageRecordWithPeriod, messageRecordWithoutPeriod)
    }

    companion object {
        private const val TAG = "CommonReminderMessageService"
    }
}
