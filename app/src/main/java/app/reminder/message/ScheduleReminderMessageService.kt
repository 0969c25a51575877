/*
 * Produces the to-work and off-work schedule reminder messages and retires the schedule education
 * guides. updateWithIntentions first refreshes, for each of the two topics with no intention, the
 * first old record of that topic. It then handles each intention of those topics using its begin
 * and end times. Next it stores an update timestamp. Finally it deletes guide records based on
 * isNorviTecExposedRecently or on local-account calendar events with shift titles.
 * withPriorityPeriod and hasShiftTitle are the helpers for re-queuing records and matching titles.
 */
package app.reminder.message

import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.KvUtils
import abilities.CalendarEventAbility
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import reminder.ReminderMessageFactory

class ScheduleReminderMessageService : IntentionMessageService2 {

    override val topics: List<String>
        get() = listOf("life_service.schedule_reminder.to_work_reminder", "life_service.schedule_reminder.off_work_reminder")

    override fun updateWithIntentions(eventMessage: EventMessage, intentions: List<IntentionInfo>, oldMessageRecords: List<LocalMessageRecord>): MessageServiceResult {
        val newMessages: MutableList<LocalMessageRecord> = ArrayList()
        val deleteMessages: MutableList<LocalMessageRecord> = ArrayList()
        // For a topic with no intention, the first old record of that topic is refreshed. A fresh
        // message from triggerNorviTec with begin and end of 0 replaces it. Failing that, the old
        // record is re-queued with a short priority period if it still has a best period now.
        // Otherwise it is deleted. With no old record of the topic, nothing happens.
        if (intentions.none { info -> info.getTopicName() == "life_service.schedule_reminder.to_work_reminder" }) {
            var triggerWorkMessage: LocalMessageRecord?
            val toWorkMessages = oldMessageRecords.filter { entity -> entity.getTopicName() == "life_service.schedule_reminder.to_work_reminder" }
            if (!toWorkMessages.isEmpty()) {
                // Only the first matching old record is considered; further records of the same
                // topic are neither kept nor deleted here.
                val deleteEntity = toWorkMessages[0]
                triggerWorkMessage = ReminderMessageFactory.triggerNorviTec(ReminderMessageFactory.WorkType.TO_WORK, 0, 0)
                if (triggerWorkMessage != null) {
                    newMessages.add(triggerWorkMessage)
                } else if (deleteEntity.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                    newMessages.add(withPriorityPeriod(deleteEntity))
                } else {
                    deleteMessages.add(deleteEntity)
                }
            }
        }
        // Same handling as the block above, for the off-work topic.
        if (intentions.none { info -> info.getTopicName() == "life_service.schedule_reminder.off_work_reminder" }) {
            var triggerWorkMessage: LocalMessageRecord?
            val toWorkMessages = oldMessageRecords.filter { entity -> entity.getTopicName() == "life_service.schedule_reminder.off_work_reminder" }
            if (!toWorkMessages.isEmpty()) {
                val deleteEntity = toWorkMessages[0]
                triggerWorkMessage = ReminderMessageFactory.triggerNorviTec(ReminderMessageFactory.WorkType.OFF_WORK, 0, 0)
                if (triggerWorkMessage != null) {
                    newMessages.add(triggerWorkMessage)
                } else if (deleteEntity.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                    newMessages.add(withPriorityPeriod(deleteEntity))
                } else {
                    deleteMessages.add(deleteEntity)
                }
            }
        }
        // Each intention for either topic calls triggerNorviTec with its own begin and end times;
        // intentions of other topics match no branch and are ignored. Two intentions of the same
        // topic can add two messages.
        for (option in intentions) {
            var deleteEntity: LocalMessageRecord
            var triggerWorkMessage: LocalMessageRecord?
            when (option.getTopicName()) {
                "life_service.schedule_reminder.off_work_reminder" -> {
                    triggerWorkMessage = ReminderMessageFactory.triggerNorviTec(ReminderMessageFactory.WorkType.OFF_WORK, option.getBeginTime(), option.getEndTime())
                    if (triggerWorkMessage != null) {
                        // The fresh message carries the intention that produced it.
                        triggerWorkMessage.setIntention(option)
                        newMessages.add(triggerWorkMessage)
                    } else {
                        // Without a fresh message, the fallback matches the no-intention case:
                        // re-queue the first old record if it has a best period now, else delete
                        // it.
                        val toWorkMessages = oldMessageRecords.filter { entity -> entity.getTopicName() == "life_service.schedule_reminder.off_work_reminder" }
                        if (!toWorkMessages.isEmpty()) {
                            deleteEntity = toWorkMessages[0]
                            if (deleteEntity.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                                newMessages.add(withPriorityPeriod(deleteEntity))
                            } else {
                                deleteMessages.add(deleteEntity)
                            }
                        }
                    }
                }
                "life_service.schedule_reminder.to_work_reminder" -> {
                    triggerWorkMessage = ReminderMessageFactory.triggerNorviTec(ReminderMessageFactory.WorkType.TO_WORK, option.getBeginTime(), option.getEndTime())
                    if (triggerWorkMessage != null) {
                        triggerWorkMessage.setIntention(option)
                        newMessages.add(triggerWorkMessage)
                    } else {
                        val toWorkMessages = oldMessageRecords.filter { entity -> entity.getTopicName() == "life_service.schedule_reminder.to_work_reminder" }
                        if (!toWorkMessages.isEmpty()) {
                            deleteEntity = toWorkMessages[0]
                            if (deleteEntity.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                                newMessages.add(withPriorityPeriod(deleteEntity))
                            } else {
                                deleteMessages.add(deleteEntity)
                            }
                        }
                    }
                }
            }
        }
        // The timestamp is stored whenever anything was added, including old records re-queued
        // through withPriorityPeriod.
        if (!newMessages.isEmpty()) {
            KvUtils.putLong(ContextUtil.getContext(), "last_update_work_reminder_message_time", System.currentTimeMillis())
        }
        // When isNorviTecExposedRecently is true, both guides are deleted outright; otherwise each
        // guide is deleted only if a matching local-account calendar event exists.
        if (ReminderMessageFactory.isNorviTecExposedRecently()) {
            var guideMessage = MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.work_guide")
            if (guideMessage != null) {
                deleteMessages.add(guideMessage)
            }
            guideMessage = MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.rest_guide")
            if (guideMessage != null) {
                deleteMessages.add(guideMessage)
            }
        } else {
            // Events are fetched once with arguments 0 and 3 and reused for both guide checks.
            val eventResult: ReminderEventResult = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 3)
            // An event counts when AccountChecker reports a local account and its title contains
            // 上班 without being only that word.
            val hasTodayWorkDay = eventResult.itemList
                    .filter { item: ScheduleReminderEvent -> AccountChecker.isLocalAccount(item.accountName, item.accountType) && hasShiftTitle(item, "上班") }
                    .isNotEmpty()
            if (hasTodayWorkDay) {
                val guideMessage = MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.work_guide")
                if (guideMessage != null) {
                    deleteMessages.add(guideMessage)
                }
            }
            // The rest guide is tied to titles containing 下班 in the same way.
            val hasTodayRestDay = eventResult.itemList
                    .filter { item: ScheduleReminderEvent -> AccountChecker.isLocalAccount(item.accountName, item.accountType) && hasShiftTitle(item, "下班") }
                    .isNotEmpty()
            if (hasTodayRestDay) {
                val guideMessage = MessageRecordRepository.getInstance().queryByTopicName("user_education.schedule_education.rest_guide")
                if (guideMessage != null) {
                    deleteMessages.add(guideMessage)
                }
            }
        }
        // Guides come from the repository, so they can be deleted even when they are absent from
        // oldMessageRecords.
        return MessageServiceResult(newMessages, deleteMessages)
    }

    private fun hasShiftTitle(event: ScheduleReminderEvent, title: String): Boolean {
        // Example: a title of " 上班 " trims to exactly 上班 and returns false, while "上班 9:00"
        // returns true; a title without the substring always returns false.
        return event.title.contains(title) && event.title.trim() != title
    }

    /**
     * 替换为从当前时刻起 10 秒内有效的优先展示时段
     */
    private fun withPriorityPeriod(entity: LocalMessageRecord): LocalMessageRecord {
        // Reading the clock once keeps begin and end exactly 10000 ms apart; for now = 1,000,000
        // the period runs to 1,010,000.
        val now = System.currentTimeMillis()
        // The copy drops the dataContent template data and all existing periods, leaving a single
        // period with priority 5 and high score 80.
        return LocalMessageRecord(entity.getMessageRecord().toBuilder().removeTemplateData("dataContent").clearMessageRecordPeriods().addMessageRecordPeriods(MessageRecordPeriod.newBuilder().setPriority(5).setHighScore(80).setBeginTime(now).setEndTime(now + 10000).build()).build())
    }
}
