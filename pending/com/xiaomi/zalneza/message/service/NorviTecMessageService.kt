/*
 * Decides which work-reminder cards to add, finish or hand back, for the two schedule topics
 * listed in getTopicNames. updateMessage first handles each topic that has no incoming intention
 * but still has a local record, then handles each incoming intention. In both passes it builds a
 * fresh record through ScheduleMessageHelper when it can. Otherwise it shortens the old record to
 * a ten-second window, or passes it back untouched when it has no current period. Last, it stores
 * an update time and gathers the education guide records to hand back, using a seven-day check or
 * the phone calendar.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class NorviTecMessageService : LocalIntentionService {
    /**
     * These exact strings are matched again inside updateMessage, so a topic added here also needs
     * its own branch there.
     */
    override fun getTopicNames(): MutableList<String> {
        return mutableListOf("life_service.schedule_reminder.to_work_reminder", "life_service.schedule_reminder.off_work_reminder")
    }

    /**
     * The result pairs the created or rewritten records with a second list holding old records
     * that are returned as they are, plus any guide records found in the repository.
     */
    override fun updateMessage(intentions: List<IntentionInfo>, oldMessageRecords: List<LocalMessageRecord>): MessageServiceResult {
        val newMessageRecords = ArrayList<LocalMessageRecord>()
        val oldMessageRecords2 = ArrayList<LocalMessageRecord>()

        // 服务端无意图且原卡片存在，上报关单
        if (intentions.all { it.topicName != "life_service.schedule_reminder.to_work_reminder" }) {
            val oldToWorkMessageRecords = oldMessageRecords.filter { it.topicName == "life_service.schedule_reminder.to_work_reminder" }
            if (oldToWorkMessageRecords.isNotEmpty()) {
                // 生成消息卡片
                val messageRecord = ScheduleMessageHelper.triggerToOffNorviTecMessage(
                    ScheduleMessageHelper.WorkType.TO_WORK, 0, 0
                )
                if (messageRecord != null) {
                    newMessageRecords.add(messageRecord)
                } else {
                    // Only the first matching old record is considered, even if several share the
                    // topic.
                    val oldMessageRecord = oldToWorkMessageRecords[0]
                    // A record with no best period at the current time is not rewritten; it goes
                    // to the second list unchanged.
                    if (oldMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                        newMessageRecords.add(updateMessageToFinish(oldMessageRecord))
                    } else {
                        // 当前无有效时段
                        oldMessageRecords2.add(oldMessageRecord)
                    }
                }
            }
        }

        // 服务端无意图且原卡片存在，上报关单
        if (intentions.all { it.topicName != "life_service.schedule_reminder.off_work_reminder" }) {
            val oldOffWorkMessageRecords = oldMessageRecords.filter { it.topicName == "life_service.schedule_reminder.off_work_reminder" }
            if (oldOffWorkMessageRecords.isNotEmpty()) {
                // 生成消息卡片
                val messageRecord = ScheduleMessageHelper.triggerToOffNorviTecMessage(
                    ScheduleMessageHelper.WorkType.OFF_WORK, 0, 0
                )
                if (messageRecord != null) {
                    newMessageRecords.add(messageRecord)
                } else {
                    val oldMessageRecord = oldOffWorkMessageRecords[0]
                    if (oldMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                        newMessageRecords.add(updateMessageToFinish(oldMessageRecord))
                    } else {
                        // 当前无有效时段
                        oldMessageRecords2.add(oldMessageRecord)
                    }
                }
            }
        }

        // Intentions with other topic names match no branch and are ignored; two intentions of the
        // same topic each run their branch, so each can add a record.
        for (intention in intentions) {
            when (intention.topicName) {
                "life_service.schedule_reminder.to_work_reminder" -> {
                    // 上班提醒
                    val messageRecord = ScheduleMessageHelper.triggerToOffNorviTecMessage(
                        ScheduleMessageHelper.WorkType.TO_WORK, intention.beginTime, intention.endTime)?.also {
                        // The also block runs only when the helper returned a record, so the
                        // intention is attached only to freshly built cards.
                        it.intention = intention
                    }

                    if (messageRecord != null) {
                        newMessageRecords.add(messageRecord)
                    } else {
                        // 没有新卡片时，关单旧卡片
                        val oldMessageRecord = oldMessageRecords.firstOrNull { it.topicName == "life_service.schedule_reminder.to_work_reminder" }
                        if (oldMessageRecord != null) {
                            if (oldMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                                newMessageRecords.add(updateMessageToFinish(oldMessageRecord))
                            } else {
                                // 当前无有效时段
                                oldMessageRecords2.add(oldMessageRecord)
                            }
                        }
                    }
                }

                "life_service.schedule_reminder.off_work_reminder" -> {
                    // 下班提醒
                    val messageRecord = ScheduleMessageHelper.triggerToOffNorviTecMessage(
                        ScheduleMessageHelper.WorkType.OFF_WORK, intention.beginTime, intention.endTime)?.also {
                        it.intention = intention
                    }

                    if (messageRecord != null) {
                        newMessageRecords.add(messageRecord)
                    } else {
                        // 没有新卡片时，关单旧卡片
                        val oldMessageRecord = oldMessageRecords.firstOrNull { it.topicName == "life_service.schedule_reminder.off_work_reminder" }
                        if (oldMessageRecord != null) {
                            if (oldMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                                newMessageRecords.add(updateMessageToFinish(oldMessageRecord))
                            } else {
                                // 当前无有效时段
                                oldMessageRecords2.add(oldMessageRecord)
                            }
                        }
                    }
                }
            }
        }

        // The timestamp is written only when at least one record was created or finished; a call
        // that only fills the second list leaves it unchanged.
        if (newMessageRecords.isNotEmpty()) {
            KvUtils.putLong(ContextUtil.getContext(), "last_update_work_reminder_message_time", System.currentTimeMillis())
        }

        // When the seven-day check passes, both guide records are handed back whatever the
        // calendar holds; otherwise each guide record is handed back only if a matching calendar
        // event exists.
        if (ScheduleMessageHelper.isLatestSevenDayExposeNorviTec()) {
            // 最近7天有曝光上下班提醒, 应该关单教育卡片
            MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.work_guide")?.let {
                oldMessageRecords2.add(it)
            }
            MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.rest_guide")?.let {
                oldMessageRecords2.add(it)
            }
        } else {
            val context = ContextUtil.getContext()
            // 读取手机自带日历进行判断
            val calendarLoadResult = CalendarEventAbility.load(context, 0, 3)

            // 上班提醒
            val workEventList = calendarLoadResult.itemList.filter {
                // Every loaded item is cast, so an item that is not a ScheduleReminderEvent throws
                // a ClassCastException here.
                it as ScheduleReminderEvent
                CalendarUtils.isInternalReminder(it.accountName, it.accountType) &&
                    isValidReminder(it, "上班")
            }
            if (workEventList.isNotEmpty()) {
                MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.work_guide")?.let {
                    oldMessageRecords2.add(it)
                }
            }

            // 下班提醒
            val offWorkEventList = calendarLoadResult.itemList.filter {
                it as ScheduleReminderEvent
                CalendarUtils.isInternalReminder(it.accountName, it.accountType) && isValidReminder(it, "下班")
            }
            if (offWorkEventList.isNotEmpty()) {
                MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.rest_guide")?.let {
                    oldMessageRecords2.add(it)
                }
            }
        }
        return MessageServiceResult(newMessageRecords, oldMessageRecords2)
    }

    /**
     * The title must begin with the keyword and contain more than the keyword once trimmed: "上班打卡"
     * passes, "上班 " fails because it trims to "上班", and " 上班打卡" fails startsWith because of the
     * leading space.
     */
    private fun isValidReminder(event: ScheduleReminderEvent, str: String): Boolean {
        return event.title.startsWith(str) &&
            event.title.trim() != str
    }

    /**
     * Returns a copy of the old record with "dataContent" template data removed and all periods
     * replaced by one period. For now = 1,000,000 ms that period runs from 1,000,000 to 1,010,000
     * with priority 5 and high score 80.
     */
    private fun updateMessageToFinish(
        oldMessageRecord: LocalMessageRecord
    ): LocalMessageRecord {
        val now = System.currentTimeMillis()
        // The builder starts from the old record's data, so every field not cleared or replaced
        // here carries over.
        return LocalMessageRecord(
            oldMessageRecord.messageRecord.toBuilder()
                .removeTemplateData("dataContent")
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder()
                        .setPriority(5)
                        .setHighScore(80)
                        .setBeginTime(now)
                        .setEndTime(now + 10000)
                        .build()
                )
                .build()
        )
    }
}
