/*
 * Wraps the message record DAO so that every change to stored messages is also reported to
 * MessageRecordReporter. Each mutating method logs its input and returns early on null, empty or
 * not-found input. Deletes and status updates first query the affected rows, so their ids are
 * still known after the DAO call removes or changes them. Only after the DAO call does a method
 * report those ids, split into added, finished and deleted lists and tagged with its own name in
 * from. Query methods just log, guard blank input and delegate, and non-injected callers get the
 * instance through the Hilt entry point in the companion object.
 */
package com.xiaomi.zalneza.storage

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * MessageRecordDao的包装，用来转发重要事件给MessageRecordReporter
 */
class MessageRecordRepository(

    private val messageRecordDao: MessageRecordDao

) {

    companion object {
        /**
         * 正常运行业务时使用MessageRecordRepository的方法
         */
        fun getInstance(): MessageRecordRepository {
            // Looks the repository up in the application-level Hilt singleton component through
            // the entry point below. ContextUtil must therefore already hold a context from which
            // the application can be reached, and the result is whatever that component's binding
            // for MessageRecordRepository provides.
            return EntryPointAccessors.fromApplication(
                ContextUtil.getContext(), MessageRecordRepositoryEntryPoint::class.java
            ).messageRecordRepository()
        }
    }

    /**
     * Hilt entry point installed in SingletonComponent; getInstance uses it to pull the repository
     * out of the component from code that is not itself injected.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MessageRecordRepositoryEntryPoint {
        fun messageRecordRepository(): MessageRecordRepository
    }


    /**
     * 更新数据库消息信息
     * @param messageRecords 更新后的消息
     * @param deleteMessageIds 删除的消息id
     * @param markDeleteMessageIds 标记删除的消息id
     */
    fun updateDatabaseMessage(
        messageRecords: List<LocalMessageRecord>,
        deleteMessageIds: List<String>,
        markDeleteMessageIds: List<String>
    ) {
        Logger.info(
            "MessageRecordRepository",
            "updateDatabaseMessage: messageRecords = ${messageRecords.map { it.id }}, deleteMessageIds = ${deleteMessageIds.joinToString()}, markDeleteMessageIds = ${markDeleteMessageIds.joinToString()}"
        )
        // There is no emptiness guard here: the DAO call and the report both run even when all
        // three lists are empty.
        messageRecordDao.updateDatabaseMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)

        // Record ids go out as added, markDeleteMessageIds as finished and deleteMessageIds as
        // deleted. For example, records a and b with deleteMessageIds [c] and markDeleteMessageIds
        // [d] report add=[a,b], finish=[d], delete=[c]. The ids come straight from the arguments,
        // not from a query, so they are reported whether or not matching rows were stored.
        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = messageRecords.map { it.id },
            finishMessageIds = markDeleteMessageIds,
            deleteMessageIds = deleteMessageIds,
            from = "updateDatabaseMessage"
        )
    }

    /**
     * 插入消息数据
     * @param messageRecord 消息信息
     */
    fun insert(messageRecord: LocalMessageRecord?) {
        Logger.info(
            "MessageRecordRepository",
            "insert: messageRecord = ${messageRecord?.id}"
        )
        // A null record is still logged above (as null); after this return nothing is written and
        // nothing is reported.
        if (messageRecord == null) {
            return
        }
        messageRecordDao.insert(messageRecord)

        // Only the added list is filled, holding the id of the record passed in.
        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = listOf(messageRecord).map { it.id },
            finishMessageIds = null,
            deleteMessageIds = null,
            from = "insert"
        )
    }

    /**
     * 按照特性删除数据
     * @param feature 特征值
     */
    fun deleteByFeature(feature: String?) {
        Logger.info(
            "MessageRecordRepository",
            "deleteByFeature: feature = $feature"
        )
        if (feature.isNullOrEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecords = messageRecordDao.queryByFeature(feature)
        Logger.info(
            "MessageRecordRepository",
            "deleteByFeature: deleteMessageRecords = ${deleteMessageRecords.map { it.id }}"
        )
        // When no rows match, neither the delete nor the report runs, so listeners never receive
        // an empty deletion.
        if (deleteMessageRecords.isEmpty()) {
            return
        }

        messageRecordDao.deleteByFeature(feature)

        // The reported ids are those the earlier query returned, not the feature string itself.
        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = deleteMessageRecords.map { it.id },
            from = "deleteByFeature"
        )
    }

    /**
     * 按照特性删除数据
     * @param features 特征值
     */
    fun deleteByFeatures(features: List<String>) {
        Logger.info(
            "MessageRecordRepository",
            "deleteByFeatures: features = ${features.joinToString()}"
        )
        if (features.isEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecords = messageRecordDao.queryByFeatures(features)
        Logger.info(
            "MessageRecordRepository",
            "deleteByFeatures: deleteMessageRecords = ${deleteMessageRecords.map { it.id }}"
        )
        if (deleteMessageRecords.isEmpty()) {
            return
        }

        messageRecordDao.deleteByFeatures(features)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = deleteMessageRecords.map { it.id },
            from = "deleteByFeatures"
        )
    }


    /**
     * 按照id删除数据库的数据
     * @param messageId 消息id
     */
    fun deleteById(messageId: String?) {
        Logger.info(
            "MessageRecordRepository",
            "deleteById: messageId = $messageId"
        )
        if (messageId.isNullOrEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecord = messageRecordDao.queryById(messageId)
        Logger.info(
            "MessageRecordRepository",
            "deleteById: messageRecord = ${deleteMessageRecord?.id}"
        )
        if (deleteMessageRecord == null) {
            return
        }

        messageRecordDao.deleteById(messageId)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = listOf(deleteMessageRecord).map { it.id },
            from = "deleteById"
        )
    }

    /**
     * 按照id删除数据库的数据
     * @param ids 消息id
     */
    fun deleteByIds(ids: List<String>) {
        Logger.info(
            "MessageRecordRepository",
            "deleteByIds: ids = ${ids.joinToString()}"
        )
        if (ids.isEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecords = messageRecordDao.queryByIds(ids)
        Logger.info(
            "MessageRecordRepository",
            "deleteByIds: deleteMessageRecords = ${deleteMessageRecords.map { it.id }}"
        )
        if (deleteMessageRecords.isEmpty()) {
            return
        }

        messageRecordDao.deleteByIds(ids)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = deleteMessageRecords.map { it.id },
            from = "deleteByIds"
        )
    }

    /**
     * 按照主题删除数据
     * @param topicName 主题
     */
    fun deleteByTopicName(topicName: String?) {
        Logger.info(
            "MessageRecordRepository",
            "deleteByTopicName: topicName = $topicName"
        )
        if (topicName.isNullOrEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecord = messageRecordDao.queryByTopicName(topicName)
        Logger.info(
            "MessageRecordRepository",
            "deleteByTopicName: deleteMessageRecord = ${deleteMessageRecord?.id}"
        )
        if (deleteMessageRecord == null) {
            return
        }

        messageRecordDao.deleteByTopicName(topicName)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = listOf(deleteMessageRecord).map { it.id },
            from = "deleteByTopicName"
        )
    }

    /**
     * 按照主题删除数据
     * @param topics 主题
     */
    fun deleteByTopicNames(topics: List<String>) {
        Logger.info(
            "MessageRecordRepository",
            "deleteByTopicNames: topics = ${topics.joinToString()}"
        )
        if (topics.isEmpty()) {
            return
        }
        // 查询要删除的消息
        val deleteMessageRecords = messageRecordDao.queryByTopicNames(topics)
        Logger.info(
            "MessageRecordRepository",
            "deleteByTopicNames: deleteMessageRecords = ${deleteMessageRecords.map { it.id }}"
        )
        if (deleteMessageRecords.isEmpty()) {
            return
        }

        messageRecordDao.deleteByTopicNames(topics)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = deleteMessageRecords.map { it.id },
            from = "deleteByTopicNames"
        )
    }

    /**
     * 删除所有消息
     */
    fun deleteAll() {
        Logger.info(
            "MessageRecordRepository",
            "deleteAll"
        )
        // 查询要删除的消息
        val deleteMessageRecords = messageRecordDao.queryAll()
        Logger.info(
            "MessageRecordRepository",
            "deleteAll: deleteMessageRecords = ${deleteMessageRecords.map { it.id }}"
        )
        if (deleteMessageRecords.isEmpty()) {
            return
        }

        messageRecordDao.deleteAll()

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = null,
            deleteMessageIds = deleteMessageRecords.map { it.id },
            from = "deleteAll"
        )
    }


    /**
     * 按照特征值查询
     * @param feature 特征值
     * @return 查询结果
     */
    fun queryByFeature(feature: String?): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryByFeature: feature = $feature"
        )
        // A null or empty feature returns an empty list without touching the DAO; the other
        // guarded queries return emptyList or null the same way.
        if (feature.isNullOrEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByFeature(feature)
    }

    /**
     * 按照特征值查询
     * @param features 特征值
     * @return 查询结果
     */
    fun queryByFeatures(features: List<String>): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryByFeatures: features = ${features.joinToString()}"
        )
        if (features.isEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByFeatures(features)
    }


    /**
     * 按照id查询
     * @param messageId 消息id
     * @return 查询结果
     */
    fun queryById(messageId: String?): LocalMessageRecord? {
        Logger.info(
            "MessageRecordRepository",
            "queryById: id = $messageId"
        )
        if (messageId.isNullOrEmpty()) {
            return null
        }
        return messageRecordDao.queryById(messageId)
    }


    /**
     * 按照主题查询
     * @param topicName 主题
     * @return 查询结果
     */
    fun queryByTopicName(topicName: String?): LocalMessageRecord? {
        Logger.info(
            "MessageRecordRepository",
            "queryByTopicName: topicName = $topicName"
        )
        if (topicName.isNullOrEmpty()) {
            return null
        }
        return messageRecordDao.queryByTopicName(topicName)
    }

    /**
     * 按照主题查询
     * @param topics 主题
     * @return 查询结果
     */
    fun queryByTopicNames(topics: List<String>): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryByTopicNames: topics = ${topics.joinToString()}"
        )
        if (topics.isEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByTopicNames(topics)
    }

    /**
     * 按照触发方式查询
     * @param trigger 触发方式
     * @return 查询结果
     */
    fun queryByTrigger(trigger: Int): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryByTrigger: trigger = $trigger"
        )
        // Any trigger value, including zero or negative, goes to the DAO unchecked.
        return messageRecordDao.queryByTrigger(trigger)
    }

    /**
     * 查询所有的非待删除数据
     * @return 查询结果
     */
    fun queryNotDelete(): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryNotDelete"
        )
        return messageRecordDao.queryNotDelete()
    }

    /**
     * 查询所有数据
     * @return 查询结果
     */
    fun queryAll(): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryAll"
        )
        return messageRecordDao.queryAll()
    }

    /**
     * 按照主题前缀查询所有数据
     * @param prefix 主题前缀
     * @return 查询结果
     */
    fun queryAllByTopicPrefix(prefix: String?): List<LocalMessageRecord> {
        Logger.info(
            "MessageRecordRepository",
            "queryAllByTopicPrefix: prefix = $prefix"
        )
        // An empty prefix returns nothing rather than matching every record.
        if (prefix.isNullOrEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryAllByTopicPrefix(prefix)
    }

    /**
     * 立刻将消息标记为已被处理
     */
    fun markFinishImmediately(messageId: String?): Int {
        Logger.info(
            "MessageRecordRepository",
            "markFinishImmediately: messageId = $messageId"
        )
        // 0 is returned both for a blank id and for an id with no stored record; otherwise the
        // value is whatever count the DAO update returns.
        if (messageId.isNullOrEmpty()) {
            return 0
        }
        val markFinishMessageRecord = messageRecordDao.queryById(messageId)
        Logger.info(
            "MessageRecordRepository",
            "markFinishImmediately: markFinishMessageRecord = $markFinishMessageRecord"
        )
        if (markFinishMessageRecord == null) {
            return 0
        }

        // The report below is sent whatever count comes back, since the record was already found
        // to exist.
        val count = messageRecordDao.markFinishImmediately(messageId)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = listOf(markFinishMessageRecord).map { it.id },
            deleteMessageIds = null,
            from = "markFinishImmediately"
        )
        return count
    }


    /**
     * 将消息标记为已被处理
     */
    fun markFinish(messageId: String?): Int {
        Logger.info(
            "MessageRecordRepository",
            "markFinish: messageId = $messageId"
        )
        if (messageId.isNullOrEmpty()) {
            return 0
        }
        val markFinishMessageRecord = messageRecordDao.queryById(messageId)
        Logger.info(
            "MessageRecordRepository",
            "markFinish: markFinishMessageRecord = ${markFinishMessageRecord?.id}"
        )
        if (markFinishMessageRecord == null) {
            return 0
        }

        val count = messageRecordDao.markFinish(messageId)

        // Positional arguments follow the order add, finish, delete, from, so this reports the id
        // in the finished list, as markFinishImmediately does.
        MessageRecordReporter.reportMessageRecordChangedData(null,
            listOf(markFinishMessageRecord).map { it.id },
            null,
            "markFinish"
        )
        return count
    }


    /**
     * 将消息标记为已准备好
     */
    fun updatePrepared(id: String?) {
        Logger.info(
            "MessageRecordRepository",
            "updatePrepared: id = $id"
        )
        if (id.isNullOrEmpty()) {
            return
        }
        val updateMessage = messageRecordDao.queryById(id)
        Logger.info(
            "MessageRecordRepository",
            "updatePrepared: updateMessage = ${updateMessage?.id}"
        )
        if (updateMessage == null) {
            return
        }

        messageRecordDao.updatePrepared(id)

        // The id is reported in the finished list, not the added list.
        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = listOf(updateMessage).map { it.id },
            deleteMessageIds = null,
            from = "updatePrepared"
        )
    }

    /**
     * 更新消息的附加信息和状态
     */
    fun updateAdditional(id: String?, extra: String?, status: Int) {
        Logger.info(
            "MessageRecordRepository",
            "updateAdditional: id = $id, extra = $extra, status = $status"
        )
        if (id.isNullOrEmpty()) {
            return
        }
        val updateMessage = messageRecordDao.queryById(id)
        Logger.info(
            "MessageRecordRepository",
            "updateAdditional: updateMessage = ${updateMessage?.id}"
        )
        if (updateMessage == null) {
            return
        }

        // extra and status are passed through exactly as given; a null extra goes to the DAO as
        // null.
        messageRecordDao.updateAdditional(id, extra, status)

        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = listOf(updateMessage).map { it.id },
            deleteMessageIds = null,
            from = "updateAdditional"
        )
    }


    /**
     * 按照id覆盖原来的数据，但创建时间不变
     * @param messageRecords 更新的数据
     */
    fun updateInnerMessageRecordByIdAndCreateTime(messageRecords: List<LocalMessageRecord>) {
        Logger.info(
            "MessageRecordRepository",
            "updateInnerMessageRecordByIdAndCreateTime: messageRecords = ${messageRecords.map { it.id }}}"
        )
        // An empty list returns without a DAO call or a report.
        if (messageRecords.isEmpty()) {
            return
        }

        messageRecordDao.updateInnerMessageRecordByIdAndCreateTime(messageRecords)

        // Ids come from the arguments rather than a query, so the id of every record passed in is
        // reported as finished.
        MessageRecordReporter.reportMessageRecordChangedData(
            addMessageIds = null,
            finishMessageIds = messageRecords.map { it.id },
            deleteMessageIds = null,
            from = "updateInnerMessageRecordByIdAndCreateTime"
        )
    }
}
