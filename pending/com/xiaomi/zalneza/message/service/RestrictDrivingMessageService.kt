/*
 * Decides, per restricted-driving topic, which freshly built cloud message to notify and which
 * stored messages to delete. For each topic, updateMessage filters intentions, new records and old
 * records to that topic and applies one rule, returning all topics' results together.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import app.util.Logger

class RestrictDrivingMessageService : CloudIntentionService {
    companion object {
        private const val TAG = "ZalneZaEngine_RestrictDrivingMessageService"
    }

    override fun getTopicNames(): MutableList<String> {
        return mutableListOf(
            "travel.restrictDriving.today_restrict_driving",
            "travel.restrictDriving.tomorrow_restrict_driving"
        )
    }

    /**
     * Per topic, only the first new message of a topic with current intentions goes into the
     * notify list, and the result carries that list.
     */
    override fun updateMessage(intentions: List<IntentionInfo>,
                               newMessageRecords: List<LocalMessageRecord>,
                               oldMessageRecords: List<LocalMessageRecord>)
        : MessageServiceResult {
        val noticeNewMessageRecords = ArrayList<LocalMessageRecord>()
        val deleteMessageRecords = ArrayList<LocalMessageRecord>()
        // Topics are handled independently, so one topic's outcome never affects the other's.
        for (topicName in getTopicNames()) {
            val currentIntentions = ArrayList<IntentionInfo>()
            intentions.forEach {
                if (topicName == it.topicName) {
                    currentIntentions.add(it)
                }
            }
            val currentNewMessages = ArrayList<LocalMessageRecord>()
            newMessageRecords.forEach {
                if (topicName == it.topicName) {
                    currentNewMessages.add(it)
                }
            }
            val currentOldMessages = ArrayList<LocalMessageRecord>()
            oldMessageRecords.forEach {
                if (topicName == it.topicName) {
                    currentOldMessages.add(it)
                }
            }
            Logger.info(TAG, "updateMessageByTopic topicName = $topicName" +
                ", currentIntentions = ${currentIntentions.size}" +
                ", currentNewMessages = ${currentNewMessages.size}" +
                ", currentOldMessages = ${currentOldMessages.size}")
            // Example: today's topic has 1 intention and 2 new records, so only the first new
            // record is notified and its old records are kept. Tomorrow's topic has no intention
            // and 1 old record, so that record is deleted. Intentions without new records also
            // delete the old ones.
            if (currentIntentions.isNotEmpty() && currentNewMessages.isNotEmpty()) {
                // 本次有，新生成的需要通知
                noticeNewMessageRecords.add(currentNewMessages[0])
            } else if (currentOldMessages.isNotEmpty()) {
                // 本次没有，删除旧的消息
                deleteMessageRecords.addAll(currentOldMessages)
            }
        }
        // New records other than each topic's first are left out of the result.
        return MessageServiceResult(noticeNewMessageRecords, deleteMessageRecords)
    }
}
