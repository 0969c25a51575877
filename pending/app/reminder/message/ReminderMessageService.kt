package app.reminder.message

import app.localdb.MessageRecordEntity
import app.message.MessageServiceResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

/**
 * Implementations must accept a null eventMessage; updateMessageWithOld also gets nullable record
 * lists.
 */
interface ReminderMessageService : TopicMessageService {

    fun updateMessage(
        allTopicMsgList: List<MessageRecordEntity>,
        eventMessage: EventMessage?
    ): MessageServiceResult

    fun updateMessageWithOld(
        newMessageRecords: List<MessageRecordEntity>?,
        oldMessageRecords: List<MessageRecordEntity>?,
        eventMessage: EventMessage?
    ): MessageServiceResult
}
