/*
 * Decides which stored message records to mark for deletion when new records arrive, choosing by
 * the event's case. A full pull marks every record stored with the pull trigger, and a
 * single-topic pull marks the stored record for that topic. Other events mark stored records that
 * share a topic with a new record. New records always pass through unchanged, and the plain delete
 * list stays empty.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage

class DefaultSoulmateMessageService : MessageHandler {

    /**
     * A new empty list is built on each read, so this handler claims no topics by name.
     */
    override val topics: List<String> get() = ArrayList()

    override fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage: eventMessage = ${eventMessage.eventCase}")

        when {
            eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT -> {
                val markDeleteMessages = MessageRecordRepository.getInstance()
                    .queryByTrigger(LocalMessageRecord.TRIGGER_PULL)
                Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${markDeleteMessages.map { it.id }}")
                return MessageServiceResult(newMessageRecords, listOf(), markDeleteMessages)
            }
            // queryByTopicName may return null when no record is stored for the topic; the mark
            // list is then empty rather than holding a null.
            eventMessage.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT -> {
                val topicName = eventMessage.pullSingleMessageEvent.topicName
                val oldMessageRecord = MessageRecordRepository.getInstance()
                    .queryByTopicName(topicName)
                Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${oldMessageRecord?.id}")
                return MessageServiceResult(newMessageRecords, listOf(),
                    if (oldMessageRecord == null) listOf() else listOf(oldMessageRecord))
            }
            newMessageRecords.isEmpty() -> {
                // 没有新消息则不用处理
                return MessageServiceResult(newMessageRecords, deleteMessageRecords = listOf(), markDeleteMessageRecords = listOf())
            }
            else -> {
                // This local shadows the parameter, so the passed old records are not consulted.
                // Stored records are found by each new record's groupId; for example, new groupIds
                // a and b query topics a and b.
                val oldMessageRecords = MessageRecordRepository.getInstance()
                    .queryByTopicNames(newMessageRecords.map { it.groupId })
                Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${oldMessageRecords.map { it.id }}")
                return MessageServiceResult(newMessageRecords, listOf(), oldMessageRecords)
            }
        }
    }

    companion object {
        private const val TAG = "DefaultSoulmateMessageService"
    }
}
