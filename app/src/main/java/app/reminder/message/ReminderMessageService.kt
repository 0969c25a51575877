/*
 * Declares services that build a MessageServiceResult from local message records and an optional
 * event, either from one combined topic list or from separate new and old lists.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

/**
 * Implementations must accept a null eventMessage; updateMessageWithOld also gets nullable record
 * lists.
 */
interface ReminderMessageService : TopicMessageService {

    /**
     * Gets all of the topic's records as one list.
     */
    fun updateMessage(
        allTopicMsgList: List<LocalMessageRecord>,
        eventMessage: EventMessage?
    ): MessageServiceResult

    /**
     * Gets new and old records as separate lists.
     */
    fun updateMessageWithOld(
        newMessageRecords: List<LocalMessageRecord>?,
        oldMessageRecords: List<LocalMessageRecord>?,
        eventMessage: EventMessage?
    ): MessageServiceResult
}
