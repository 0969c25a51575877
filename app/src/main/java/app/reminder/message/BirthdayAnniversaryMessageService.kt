/*
 * Rebuilds the local birthday and anniversary reminders whenever a pull-message or schedule event
 * arrives. updateFromTrigger marks every old local record for deletion and asks
 * ReminderMessageFactory for fresh anniversary reminders. It then drops any candidate that
 * duplicates an old cloud record whose status is in 10..100. The result pairs the surviving
 * candidates with the deletions.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils
import app.util.Logger
import reminder.ReminderMessageFactory

class BirthdayAnniversaryMessageService : TriggerMessageService {

    override val topics: List<String>
        get() = listOf("emotional_care.birthday_and_anniversary.other_birthday_today", "emotional_care.birthday_and_anniversary.custom_anniversary_today", "emotional_care.birthday_and_anniversary.custom_anniversary_countdown", "emotional_care.birthday_and_anniversary.other_birthday_countdown")

    override fun updateFromTrigger(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        val isPullMessage = eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT
        val isTriggerMessage = eventMessage.eventCase == EventMessage.EventCase.SCHEDULE_EVENT
        Logger.info("BirthdayAnniversaryMessageService", "updateMessage isPullMessage = $isPullMessage, isTriggerMessage = $isTriggerMessage")
        // Any other event case returns an empty MessageServiceResult, so nothing is added or
        // deleted.
        if (!isPullMessage && !isTriggerMessage) {
            return MessageServiceResult()
        }
        val deleteMessages: MutableList<LocalMessageRecord> = ArrayList()
        val newMessages: MutableList<LocalMessageRecord> = ArrayList()
        val localMessages: MutableList<LocalMessageRecord> = ArrayList()
        // Every old local-type record is deleted unconditionally, so the local set is replaced
        // wholesale on each handled event rather than merged.
        for (messageRecordEntity in oldMessageRecords) {
            if (messageRecordEntity.getMessageRecord().getType() === MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL) {
                localMessages.add(messageRecordEntity)
            }
        }
        deleteMessages.addAll(localMessages)
        val newLocalMessages = ReminderMessageFactory.createAnniversaryReminders()
        if (!newLocalMessages.isEmpty()) {
            // The anniversary guide is looked up in the repository, not in oldMessageRecords, and
            // is retired only when at least one new reminder exists; with no new reminders it
            // stays.
            val messageRecordEntity = MessageRecordRepository.getInstance().queryByTopicName("user_education.anniversary_education.anniversary_guide")
            if (messageRecordEntity != null) {
                deleteMessages.add(messageRecordEntity)
            }
        }

        // 已展示过相同的云端消息时，不再生成对应的本地消息
        val cloudMessages: MutableList<LocalMessageRecord> = ArrayList()
        for (messageRecordEntity in oldMessageRecords) {
            if (messageRecordEntity.getMessageRecord().getType() === MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD) {
                // Only cloud records whose status lies in 10..100 inclusive block candidates; a
                // status of 9 or 101 blocks nothing.
                if (messageRecordEntity.getStatus() in 10..100) {
                    cloudMessages.add(messageRecordEntity)
                }
            }
        }
        if (!cloudMessages.isEmpty()) {
            val filterMessage: MutableList<LocalMessageRecord> = ArrayList()
            for (candidate in newLocalMessages) {
                var shouldRemove = false
                // A candidate is dropped if any one cloud record matches it.
                for (cloudRecord in cloudMessages) {
                    val relationship1 = CalendarUtils.getRelationShip(candidate.getTitle())
                    val relationship2 = CalendarUtils.getRelationShip(cloudRecord.getTitle())
                    if (relationship1 == null && relationship2 == null) {
                        if (candidate.getTopicName() == cloudRecord.getTopicName() && candidate.getTitle() == cloudRecord.getTitle()) {
                            shouldRemove = true
                        }
                    } else {
                        // With a relationship on either side, the topic must match and then either
                        // the titles or the relationships must be equal; with one side null the
                        // relationships differ, so the titles decide. Example: same topic,
                        // different titles that both yield the same relationship, candidate
                        // removed.
                        if (candidate.getTopicName() == cloudRecord.getTopicName() && (candidate.getTitle() == cloudRecord.getTitle() || relationship1 == relationship2)) {
                            shouldRemove = true
                        }
                    }
                }
                if (!shouldRemove) {
                    filterMessage.add(candidate)
                }
            }
            newMessages.addAll(filterMessage)
        } else {
            newMessages.addAll(newLocalMessages)
        }

        // Logs all candidate ids beside the surviving ids, which shows which ones the cloud
        // records suppressed.
        Logger.info("BirthdayAnniversaryMessageService", "updateMessage newLocalMessages = ${newLocalMessages.map { t -> t.getId() }}, filterMessage = ${newMessages.map { t -> t.getId() }}")
        return MessageServiceResult(newMessages, deleteMessages)
    }
}
