/*
 * Turns pull and schedule events into today and tomorrow calendar reminder bubbles, and keeps a
 * schedule user-guide bubble in step with them. updateMessage runs the today step, then the
 * tomorrow step, then the guide step. All three append to two shared lists: records to publish and
 * records to delete. Each reminder step compares a freshly built message with the first stored
 * record of its topic, publishing only on change and retiring the stored record when nothing new
 * is produced. The guide step must run last because it inspects the reminders already queued.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.util.PermissionUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import com.xiaomi.zalneza.widget.TempHighScoreTargetType
import com.xiaomi.zalneza.widget.WidgetTempHighScoreUtil

class CommonReminderMessageService : LocalMessageService {
    companion object {
        private const val TAG = "CommonReminderMessageService"
    }

    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        val isPullMessage =
            eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT
        val isTriggerMessage =
            eventMessage.eventCase == EventMessage.EventCase.SCHEDULE_EVENT
        // When scheduleEvent resolves to null, the comparison with true gives false, so the event
        // is treated as not coming from the guide.
        val isFromUserGuide = eventMessage.scheduleEvent?.isFromGuide == true
        Logger.info(
            TAG,
            "updateMessage isPullMessage = $isPullMessage, isTriggerMessage = $isTriggerMessage, isFromUserGuide = $isFromUserGuide"
        )
        // Any other event case returns an empty result without touching storage or the stored time
        // stamp.
        if (!isPullMessage && !isTriggerMessage) {
            return MessageServiceResult()
        }
        val newMessageRecords = mutableListOf<LocalMessageRecord>()
        val markDeleteMessageIds = mutableListOf<LocalMessageRecord>()
        generateTodayReminder(oldMessageRecords, newMessageRecords, markDeleteMessageIds)
        generateTomorrowReminder(oldMessageRecords, newMessageRecords, markDeleteMessageIds)
        // The time stamp is written only when a today or tomorrow reminder was queued; the guide
        // record is added afterwards, so it never triggers this write.
        if (newMessageRecords.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_update_common_reminder_message_time",
                System.currentTimeMillis()
            )
        }
        generateOrDeleteUserGuideMessageIfNeeded(isFromUserGuide, newMessageRecords, markDeleteMessageIds)
        return MessageServiceResult(newMessageRecords,markDeleteMessageIds)
    }

    /**
     * Publishes the new today reminder only when its JSON differs from that of the stored one; a
     * missing stored record is compared through toJsonStr(null). With no new reminder, a stored
     * one that still has a period for now becomes a short closing bubble, otherwise it is queued
     * for deletion.
     */
    private fun generateTodayReminder(oldMessageRecords: List<LocalMessageRecord>,newMessageRecords: MutableList<LocalMessageRecord>,markDeleteMessageIds: MutableList<LocalMessageRecord>) {
        val newTodayScheduleMessage =
            ScheduleMessageHelper.triggerTodayOrTomorrowReminderMessage(true)
        val oldTodayScheduleMessages =
            oldMessageRecords.filter { it.topicName == "life_service.schedule_reminder.today_schedule_reminder" }
        // Only the first stored record of this topic is considered; any extra ones are neither
        // compared nor deleted here.
        val oldTodayScheduleMessage = oldTodayScheduleMessages.getOrNull(0)
        if (newTodayScheduleMessage != null) {
            if (LocalMessageRecord.toJsonStr(newTodayScheduleMessage.messageRecord) !=
                LocalMessageRecord.toJsonStr(oldTodayScheduleMessage?.messageRecord)
            ) {
                newMessageRecords.add(newTodayScheduleMessage)
            }
        } else if (oldTodayScheduleMessage != null) {
            val now = System.currentTimeMillis()
            val bestPeriod = oldTodayScheduleMessage.getBestMessagePeriod(now)
            if (bestPeriod != null) {
                newMessageRecords.add(
                    updateMessageToFinish(
                        oldTodayScheduleMessage
                    )
                )
            } else {
                markDeleteMessageIds.add(oldTodayScheduleMessage)
            }
        }
    }
    /**
     * Same flow as generateTodayReminder, passing false to the helper and filtering on the
     * tomorrow topic; results accumulate in the same output lists.
     */
    private fun generateTomorrowReminder(oldMessageRecords: List<LocalMessageRecord>,newMessageRecords: MutableList<LocalMessageRecord>,markDeleteMessageIds: MutableList<LocalMessageRecord>) {
        val newTomorrowScheduleMessage =
            ScheduleMessageHelper.triggerTodayOrTomorrowReminderMessage(false)
        val oldTomorrowScheduleMessages =
            oldMessageRecords.filter { it.topicName == "life_service.schedule_reminder.tomorrow_schedule_reminder" }
        val oldTomorrowScheduleMessage = oldTomorrowScheduleMessages.getOrNull(0)
        if (newTomorrowScheduleMessage != null) {
            if (LocalMessageRecord.toJsonStr(newTomorrowScheduleMessage.messageRecord) !=
                LocalMessageRecord.toJsonStr(oldTomorrowScheduleMessage?.messageRecord)
            ) {
                newMessageRecords.add(newTomorrowScheduleMessage)
            }
        } else if (oldTomorrowScheduleMessage != null) {
            val now = System.currentTimeMillis()
            val bestPeriod = oldTomorrowScheduleMessage.getBestMessagePeriod(now)
            if (bestPeriod != null) {
                newMessageRecords.add(
                    updateMessageToFinish(
                        oldTomorrowScheduleMessage
                    )
                )
            } else {
                markDeleteMessageIds.add(oldTomorrowScheduleMessage)
            }
        }
    }

    private fun generateOrDeleteUserGuideMessageIfNeeded(
        isFromUserGuide: Boolean,
        newMessageRecords: MutableList<LocalMessageRecord>,
        markDeleteMessageIds: MutableList<LocalMessageRecord>
    ) {
        // Becomes true when any queued reminder has a period for the current time; in that case no
        // guide message is generated.
        var needUpdateTodayMessage = false
        newMessageRecords.forEach {
            val now = System.currentTimeMillis()
            val bestPeriod = it.getBestMessagePeriod(now)
            if (bestPeriod != null) {
                needUpdateTodayMessage = true
            }
        }
        if (isFromUserGuide) {
            // A guide-initiated event removes the stored record with id calendar_today_reminder,
            // if present, whatever is decided next.
            val userGuideMessage =
                MessageRecordRepository.getInstance().queryById("calendar_today_reminder")
            if (userGuideMessage != null) {
                markDeleteMessageIds.add(userGuideMessage)
            }
            if (!needUpdateTodayMessage) {
                val userGuideMessageRecord = ScheduleMessageHelper.triggerUserGuideMessage()
                newMessageRecords.add(userGuideMessageRecord)
                // The fresh guide bubble gets a temporary high score of 75, keyed by the
                // user_guide_reminder message id.
                WidgetTempHighScoreUtil.setTempHighScore(
                    TempHighScoreTargetType.messageId,
                    "user_guide_reminder",
                    75
                )
            }
        }
        //特殊处理：用户最近7天没日程，特殊时机曝光用户教育气泡
        if (
            !ScheduleMessageHelper.isLatestSevenDayExposeCommonReminder() &&
            PermissionUtils.hasPermission("android.permission.READ_CALENDAR")
        ) {
            // Called with 0 and 7, in line with the seven-day window named above; any returned
            // event removes the stored education guide record.
            val result = CalendarEventAbility.load(
                ContextUtil.getContext(),
                0,
                7
            )
            if (result.itemList.isNotEmpty()) {
                //存在最近7天的日程，不再下发教育气泡
                val userGuideMessage =
                    MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.user_guide_reminder")
                if (userGuideMessage != null) {
                    markDeleteMessageIds.add(userGuideMessage)
                }
            }
        } else {
            // Reached when the guide was exposed within seven days or calendar permission is
            // missing. The stored education guide record is then deleted, so it survives only when
            // unexposed, permitted and no events are found.
            val userGuideMessage =
                MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.user_guide_reminder")
            if (userGuideMessage != null) {
                markDeleteMessageIds.add(userGuideMessage)
            }
        }
    }

    /**
     * Builds a closing copy of the record. The dataContent template entry is dropped and all
     * periods are replaced by one period: priority 3, high score 20, default score 80, one high
     * exposure, lasting 10000 ms. Example: at now = 1,000,000 it spans 1,000,000 to 1,010,000.
     */
    private fun updateMessageToFinish(messageRecord: LocalMessageRecord): LocalMessageRecord {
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
                        .setEndTime(
                            now + 10000
                        )
                        .build()
                ).build()
        )
    }

    /**
     * These are the two topics the today and tomorrow steps filter stored records by; the guide
     * topic is not listed.
     */
    override fun getTopicNames(): List<String> {
        return mutableListOf(
            "life_service.schedule_reminder.today_schedule_reminder",
            "life_service.schedule_reminder.tomorrow_schedule_reminder"
        )
    }
}
