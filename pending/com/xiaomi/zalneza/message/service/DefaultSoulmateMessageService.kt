/*
 * Reconciles soulmate messages with storage. The new records are always passed through, and only
 * the set of stored records to delete changes. Full pulls clear every stored pull-triggered
 * record. Single pulls clear the one stored record of the requested topic. Other events clear
 * stored records sharing a topic with any new record.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger

class DefaultSoulmateMessageService : SoulmateMessageService {
    companion object {
        private const val TAG = "DefaultSoulmateMessageService"
    }

    override fun getTopicNames(): List<String> {
        return ArrayList()
    }

    override fun updateMessage(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage: eventMessage = ${eventMessage.eventCase}")
        // Both pull cases return early, so the topic-based cleanup below never runs for them, even
        // when no new records arrived.
        if (eventMessage.eventCase == EventMessage.EventCase.PULL_MESSAGE_EVENT) {
            // 根据触发逻辑，清理掉主动下发的全量数据
            val removeData = MessageRecordRepository.getInstance().queryByTrigger(LocalMessageRecord.TRIGGER_PULL)
            Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${removeData.map { it.id }}")
            return MessageServiceResult(newMessageRecords, emptyList(), removeData)
        } else if (eventMessage.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
            // 根据触发逻辑，清理掉主动下发的单条数据
            val removeData =
                MessageRecordRepository.getInstance().queryByTopicName(eventMessage.pullSingleMessageEvent.topicName)
            Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${removeData?.id}")
            // A topic with no stored record yields an empty delete list.
            return MessageServiceResult(newMessageRecords, emptyList(), removeData?.let { mutableListOf(it) }
                ?: emptyList())
        }

        if (newMessageRecords.isEmpty()) {
            return MessageServiceResult(newMessageRecords, emptyList(), emptyList())
        }
        // Each incoming topic replaces what is stored under it: new records on topics A and B
        // delete every stored record on A or B.
        val topics = newMessageRecords.map { it.topicName }
        val removeData = MessageRecordRepository.getInstance().queryByTopicNames(topics)
        Logger.info(TAG, "updateMessage: markDeleteMessageIds = ${removeData.map { it.id }}")
        return MessageServiceResult(newMessageRecords, emptyList(), removeData)
    }
}
