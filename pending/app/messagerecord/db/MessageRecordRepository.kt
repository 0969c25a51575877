/*
 * Wraps MessageRecordDao with logging and input guards. Each method logs its arguments. For a null
 * or empty id, feature, topic or list it returns early with nothing, 0, null or an empty list;
 * otherwise it delegates to the DAO. Deletes and single-record updates first query the matching
 * records, log their message ids, and skip the write when nothing matches. getInstance obtains an
 * instance through ServiceLocator, so callers need not build the DAO themselves.
 */
package app.messagerecord.db

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.di2.ServiceLocator
import app.localdb.MessageRecordEntity
import app.util.Logger

class MessageRecordRepository(private val messageRecordDao: MessageRecordDao) {

    /**
     * The entry-point contract that getInstance asks ServiceLocator for; its repository property
     * is the instance handed back.
     */
    interface MessageRecordRepositoryProvider {
        val repository: MessageRecordRepository
    }

    companion object {
        /**
         * Nothing is cached here: each call reads the context from ContextUtil and asks
         * ServiceLocator again.
         */
        fun getInstance(): MessageRecordRepository {
            val context: Context = ContextUtil.getContext()
            return ServiceLocator.getEntryPoint(context, MessageRecordRepositoryProvider::class.java).repository
        }


        private const val TAG = "MessageRecordRepository"
    }

    /**
     * Loads every row only to log its messageId; with an empty table the delete is skipped.
     */
    fun deleteAll() {
        Logger.info(TAG, "deleteAll")
        val deleteMessageRecords = messageRecordDao.queryAll()
        Logger.info(TAG, "deleteAll: deleteMessageRecords = ${deleteMessageRecords.map { it.messageId }}")
        if (deleteMessageRecords.isEmpty()) {
            return
        }
        messageRecordDao.deleteAll()
    }

    /**
     * A null or "" feature returns at once without touching the database.
     */
    fun deleteByFeature(feature: String?) {
        Logger.info(TAG, "deleteByFeature: feature = $feature")
        if (feature.isNullOrEmpty()) {
            return
        }
        val deleteMessageRecords = messageRecordDao.queryByFeature(feature)
        Logger.info(TAG, "deleteByFeature: deleteMessageRecords = ${deleteMessageRecords.map { it.messageId }}")
        if (deleteMessageRecords.isEmpty()) {
            return
        }
        messageRecordDao.deleteByFeature(feature)
    }

    /**
     * An empty list returns before any query. Otherwise the matches are logged, and the delete
     * runs only if at least one exists.
     */
    fun deleteByFeatures(features: MutableList<String>) {
        Logger.info(TAG, "deleteByFeatures: features = ${features.joinToString()}")
        if (features.isEmpty()) {
            return
        }
        val deleteMessageRecords = messageRecordDao.queryByFeatures(features)
        Logger.info(TAG, "deleteByFeatures: deleteMessageRecords = ${deleteMessageRecords.map { it.messageId }}")
        if (deleteMessageRecords.isEmpty()) {
            return
        }
        messageRecordDao.deleteByFeatures(features)
    }

    /**
     * Deletes only after queryById finds the record; a null lookup result means there is nothing
     * to remove.
     */
    fun deleteById(messageId: String?) {
        Logger.info(TAG, "deleteById: messageId = $messageId")
        if (messageId.isNullOrEmpty()) {
            return
        }
        val messageRecord = messageRecordDao.queryById(messageId)
        Logger.info(TAG, "deleteById: messageRecord = ${messageRecord?.messageId}")
        if (messageRecord == null) {
            return
        }
        messageRecordDao.deleteById(messageId)
    }

    /**
     * Same guard as deleteByFeatures, keyed on message ids. For example, ids [a, b] with no stored
     * match log an empty list and delete nothing.
     */
    fun deleteByIds(ids: MutableList<String>) {
        Logger.info(TAG, "deleteByIds: ids = ${ids.joinToString()}")
        if (ids.isEmpty()) {
            return
        }
        val deleteMessageRecords = messageRecordDao.queryByIds(ids)
        Logger.info(TAG, "deleteByIds: deleteMessageRecords = ${deleteMessageRecords.map { it.messageId }}")
        if (deleteMessageRecords.isEmpty()) {
            return
        }
        messageRecordDao.deleteByIds(ids)
    }

    /**
     * The existence check uses the single record that queryByTopicName returns; any match lets
     * deleteByTopicName run.
     */
    fun deleteByTopicName(topicName: String?) {
        Logger.info(TAG, "deleteByTopicName: topicName = $topicName")
        if (topicName.isNullOrEmpty()) {
            return
        }
        val deleteMessageRecord = messageRecordDao.queryByTopicName(topicName)
        Logger.info(TAG, "deleteByTopicName: deleteMessageRecord = ${deleteMessageRecord?.messageId}")
        if (deleteMessageRecord == null) {
            return
        }
        messageRecordDao.deleteByTopicName(topicName)
    }

    /**
     * An empty topic list returns early; otherwise the delete runs only when queryByTopicNames
     * finds a record.
     */
    fun deleteByTopicNames(topics: MutableList<String>) {
        Logger.info(TAG, "deleteByTopicNames: topics = ${topics.joinToString()}")
        if (topics.isEmpty()) {
            return
        }
        val deleteMessageRecords = messageRecordDao.queryByTopicNames(topics)
        Logger.info(TAG, "deleteByTopicNames: deleteMessageRecords = ${deleteMessageRecords.map { it.messageId }}")
        if (deleteMessageRecords.isEmpty()) {
            return
        }
        messageRecordDao.deleteByTopicNames(topics)
    }

    /**
     * A null record is logged and ignored; conflict handling is whatever MessageRecordDao.insert
     * declares.
     */
    fun insert(messageRecord: MessageRecordEntity?) {
        Logger.info(TAG, "insert: messageRecord = ${messageRecord?.messageId}")
        if (messageRecord == null) {
            return
        }
        messageRecordDao.insert(messageRecord)
    }

    /**
     * Returns the DAO's update count, or 0 when the id is null or empty or no record has it. For
     * example, markFinish("") returns 0 without a query.
     */
    fun markFinish(messageId: String?): Int {
        Logger.info(TAG, "markFinish: messageId = $messageId")
        if (messageId.isNullOrEmpty()) {
            return 0
        }
        val markFinishMessageRecord = messageRecordDao.queryById(messageId)
        Logger.info(TAG, "markFinish: markFinishMessageRecord = ${markFinishMessageRecord?.messageId}")
        if (markFinishMessageRecord == null) {
            return 0
        }
        val markFinishCount = messageRecordDao.markFinish(messageId)
        return markFinishCount
    }

    /**
     * Same guards and return rule as markFinish, but it logs the whole record rather than only its
     * messageId.
     */
    fun markFinishImmediately(messageId: String?): Int {
        Logger.info(TAG, "markFinishImmediately: messageId = $messageId")
        if (messageId.isNullOrEmpty()) {
            return 0
        }
        val markFinishMessageRecord = messageRecordDao.queryById(messageId)
        Logger.info(TAG, "markFinishImmediately: markFinishMessageRecord = $markFinishMessageRecord")
        if (markFinishMessageRecord == null) {
            return 0
        }
        val markFinishCount = messageRecordDao.markFinishImmediately(messageId)
        return markFinishCount
    }

    /**
     * No filtering or guard; the full table is returned.
     */
    fun queryAll(): List<MessageRecordEntity> {
        Logger.info(TAG, "queryAll")
        return messageRecordDao.queryAll()
    }

    /**
     * A null or empty prefix gives an empty list instead of a DAO query.
     */
    fun queryAllByTopicPrefix(prefix: String?): List<MessageRecordEntity> {
        Logger.info(TAG, "queryAllByTopicPrefix: prefix = $prefix")
        if (prefix.isNullOrEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryAllByTopicPrefix(prefix)
    }

    fun queryByFeature(feature: String?): List<MessageRecordEntity> {
        Logger.info(TAG, "queryByFeature: feature = $feature")
        if (feature.isNullOrEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByFeature(feature)
    }

    /**
     * An empty features list gives an empty list with no query.
     */
    fun queryByFeatures(features: MutableList<String>): List<MessageRecordEntity> {
        Logger.info(TAG, "queryByFeatures: features = ${features.joinToString()}")
        if (features.isEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByFeatures(features)
    }

    /**
     * A null or empty id gives null, the same result as an id with no row.
     */
    fun queryById(id: String?): MessageRecordEntity? {
        Logger.info(TAG, "queryById: id = $id")
        if (id.isNullOrEmpty()) {
            return null
        }
        return messageRecordDao.queryById(id)
    }

    fun queryByTopicName(topicName: String?): MessageRecordEntity? {
        Logger.info(TAG, "queryByTopicName: topicName = $topicName")
        if (topicName.isNullOrEmpty()) {
            return null
        }
        return messageRecordDao.queryByTopicName(topicName)
    }

    fun queryByTopicNames(topics: MutableList<String>): List<MessageRecordEntity> {
        Logger.info(TAG, "queryByTopicNames: topics = ${topics.joinToString()}")
        if (topics.isEmpty()) {
            return emptyList()
        }
        return messageRecordDao.queryByTopicNames(topics)
    }

    /**
     * Any Int is passed straight through; there is no guard.
     */
    fun queryByTrigger(trigger: Int): List<MessageRecordEntity> {
        Logger.info(TAG, "queryByTrigger: trigger = $trigger")
        return messageRecordDao.queryByTrigger(trigger)
    }

    /**
     * Only logs and delegates; the DAO query decides what counts as not deleted.
     */
    fun queryNotDelete(): List<MessageRecordEntity> {
        Logger.info(TAG, "queryNotDelete")
        return messageRecordDao.queryNotDelete()
    }

    /**
     * Skips the update for a null or empty id, or for an id with no row. additional may be null
     * and is passed on as is; the log labels it extra and labels editStatus as status.
     */
    fun updateAdditional(id: String?, additional: String?, editStatus: Int) {
        Logger.info(TAG, "updateAdditional: id = $id, extra = $additional, status = $editStatus")
        if (id.isNullOrEmpty()) {
            return
        }
        val updateMessage = messageRecordDao.queryById(id)
        Logger.info(TAG, "updateAdditional: updateMessage = ${updateMessage?.messageId}")
        if (updateMessage == null) {
            return
        }
        messageRecordDao.updateAdditional(id, additional, editStatus)
    }

    /**
     * The one write here with no guard or existence check: all three lists go to the DAO even when
     * empty.
     */
    fun updateDatabaseMessage(messageRecords: List<MessageRecordEntity>, deleteMessageIds: List<String>, markDeleteMessageIds: List<String>) {
        Logger.info(TAG, "updateDatabaseMessage: messageRecords = ${messageRecords.map { it.messageId }}, deleteMessageIds = ${deleteMessageIds.joinToString()}, markDeleteMessageIds = ${markDeleteMessageIds.joinToString()}")
        messageRecordDao.updateDatabaseMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)
    }

    /**
     * An empty list returns early; otherwise the whole list is passed in one DAO call.
     */
    fun updateInnerMessageRecordByIdAndCreateTime(messageRecords: List<MessageRecordEntity>) {
        Logger.info(TAG, "updateInnerMessageRecordByIdAndCreateTime: messageRecords = ${messageRecords.map { it.messageId }}}")
        if (messageRecords.isEmpty()) {
            return
        }
        messageRecordDao.updateInnerMessageRecordByIdAndCreateTime(messageRecords)
    }

    /**
     * Marks the record prepared only after queryById finds it; null, empty or unknown ids do
     * nothing.
     */
    fun updatePrepared(id: String?) {
        Logger.info(TAG, "updatePrepared: id = $id")
        if (id.isNullOrEmpty()) {
            return
        }
        val updateMessage = messageRecordDao.queryById(id)
        Logger.info(TAG, "updatePrepared: updateMessage = ${updateMessage?.messageId}")
        if (updateMessage == null) {
            return
        }
        messageRecordDao.updatePrepared(id)
    }
}
