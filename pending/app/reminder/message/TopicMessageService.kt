package app.reminder.message

import app.localdb.MessageRecordEntity
import app.messagerecord.db.MessageRecordRepository

interface TopicMessageService {
    val topics: List<String>

    /**
     * Exact, case-sensitive string match against topics.
     */
    fun isTopicSupported(topicName: String) = topics.contains(topicName)

    fun getMessageRecords(): List<MessageRecordEntity> {
        // A single repository query covers every topic this service declares.
        return MessageRecordRepository.create().queryByTopicNames(topics)
    }
}
