/*
 * Rebuilds locally generated birthday and anniversary messages on pull and schedule events.
 * updateMessage marks every old local-type record for removal and asks ScheduleMessageHelper for
 * the currently triggered anniversary messages. It adds each one unless an in-progress cloud
 * message already covers the same topic and the same title or relationship. When anything is
 * triggered, the stored anniversary guide record from MessageRecordRepository is removed too.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import java.text.ParseException

class BirthdayAnniversaryMessageService : LocalMessageService {
    @Throws(ParseException::class)
    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Any other event case returns an empty result and leaves all records unchanged.
        val isPullMessage = eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT
        val isTriggerMessage = eventMessage.eventCase == EventMessage.EventCase.SCHEDULE_EVENT
        Logger.info("BirthdayAnniversaryMessageService",
            "updateMessage isPullMessage = $isPullMessage, isTriggerMessage = $isTriggerMessage")
        if (!isPullMessage && !isTriggerMessage) {
            return MessageServiceResult()
        }

        val filterMessage: MutableList<LocalMessageRecord> = ArrayList()
        val newLocalMessages: MutableList<LocalMessageRecord> = ArrayList()
        val oldLocalMessages: MutableList<LocalMessageRecord> = ArrayList()
        for (message in oldMessageRecords) {
            if (message.messageRecord.type === MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL) {
                oldLocalMessages.add(message)
            }
        }
        // Every old local record is dropped, so the triggered list fully replaces them.
        filterMessage.addAll(oldLocalMessages)

        val triggerAnniversaryMessages: List<LocalMessageRecord> =
            ScheduleMessageHelper.triggerAnniversaryMessage()
        if (triggerAnniversaryMessages.isNotEmpty()) {
            val messageRecordFromTopic = MessageRecordRepository.getInstance().
                queryByTopicName("user_education.anniversary_education.anniversary_guide")
            if (messageRecordFromTopic != null) {
                filterMessage.add(messageRecordFromTopic)
            }
        }

        // cloud messages still in progress (status 10..100)
        val oldCloudMessages: MutableList<LocalMessageRecord> = ArrayList()
        // The status bounds are inclusive; cloud records outside 10..100 do not block new local
        // messages.
        for (message in oldMessageRecords) {
            if (message.messageRecord.type === MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_CLOUD &&
                message.status in 10..100) {
                oldCloudMessages.add(message)
            }
        }

        if (oldCloudMessages.isNotEmpty()) {
            val temps: MutableList<LocalMessageRecord> = ArrayList()
            // A triggered message is kept only if no in-progress cloud message matches it.
            for (newLocalMessage in triggerAnniversaryMessages) {
                var isEqual = false
                for (oldCloudMessage in oldCloudMessages) {
                    val newRelationship = CalendarUtils.getRelationShip(newLocalMessage.title)
                    val oldRelationship = CalendarUtils.getRelationShip(oldCloudMessage.title)
                    // When neither title yields a relationship, topic and title must both match;
                    // otherwise the same topic plus an equal title or an equal relationship is
                    // enough, so two titles with the same relationship on one topic count as
                    // duplicates.
                    if (newRelationship == null && oldRelationship == null) {
                        if (newLocalMessage.topicName == oldCloudMessage.topicName &&
                            newLocalMessage.title == oldCloudMessage.title) {
                            isEqual = true
                        }
                        continue
                    }
                    if (newLocalMessage.topicName == oldCloudMessage.topicName &&
                        (newLocalMessage.title == oldCloudMessage.title ||
                                newRelationship == oldRelationship)) {
                        isEqual = true
                    }
                }
                if (!isEqual) {
                    temps.add(newLocalMessage)
                }
            }
            newLocalMessages.addAll(temps)
        } else {
            newLocalMessages.addAll(triggerAnniversaryMessages)
        }
        Logger.info("BirthdayAnniversaryMessageService",
            "updateMessage newLocalMessages = ${triggerAnniversaryMessages.map{ newMessage ->
                newMessage.id }}, filterMessage = ${newLocalMessages.map{
                    filterMsg -> filterMsg.id }}")

        return MessageServiceResult(newLocalMessages, filterMessage)
    }

    /**
     * The four topic names this service handles.
     */
    override fun getTopicNames(): List<String> {
        val topics: MutableList<String> = ArrayList()
        topics.add("emotional_care.birthday_and_anniversary.other_birthday_today")
        topics.add("emotional_care.birthday_and_anniversary.custom_anniversary_today")
        topics.add("emotional_care.birthday_and_anniversary.custom_anniversary_countdown")
        topics.add("emotional_care.birthday_and_anniversary.other_birthday_countdown")
        return topics
    }

    companion object
}
