/*
 * Lets a service list its topics, test membership, and load stored records for those topics,
 * queried again on each access.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository

interface TopicMessageService {
    val topics: List<String>

    fun isTopicSupported(topicName: String) = topics.contains(topicName)

    val messageRecords: List<LocalMessageRecord> get() {
        return MessageRecordRepository.getInstance().queryByTopicNames(topics)
    }
}
