/*
 * Room DAO for message_record, which holds LocalMessageRecord rows. Reads select by category,
 * topic name or prefix, trigger, or id, mostly ordered by triggerTimeStamp ascending. Writes
 * insert with REPLACE, delete rows, or set flag columns. Two transactional methods batch changes:
 * one applies finished, deleted and added records together, and the other rewrites only the
 * embedded messageRecord of rows matched by id and createTime.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.entity.LocalMessageRecord

/**
 * 关联的预卡信息，Dao。
 */
@Dao
abstract class MessageRecordDao {

    /**
     * 事务更新节点表
     *
     * @param addMR 新增节点
     * @param delIds 删除节点
     * @param finishedIds 完成节点
     */
    @Transaction
    open fun updateDatabaseMessage(
        addMR: List<LocalMessageRecord>,
        delIds: List<String>?,
        finishedIds: List<String>?
    ) {
        // Order matters: marking runs first, then deleting, then inserting. An id that is both
        // finished and added ends as the newly inserted row, because REPLACE overwrites the marked
        // one.
        finishedIds?.run {
            if (this.isNotEmpty()) {
                markDeleteByIds(finishedIds)
            }
        }
        // Null or empty lists are skipped, so no statement runs for them. An id in both delIds and
        // addMR ends present, since insertion comes last.
        delIds?.run {
            if (this.isNotEmpty()) {
                deleteByIds(delIds)
            }
        }
        // Insertion uses REPLACE, so an existing row with the same primary key is swapped for the
        // new record.
        if (addMR.isNotEmpty()) {
            insert(addMR)
        }
    }

    /**
     * 更新节点的messageRecord字段到数据库
     */
    @Transaction
    open fun updateInnerMessageRecordByIdAndCreateTime(localMessageRecords: List<LocalMessageRecord>) {
        // Each update matches id and createTime together. A row later re-inserted with a different
        // createTime is left unchanged rather than overwritten.
        localMessageRecords.forEach { record ->
            updateInnerMessageRecordByIdAndCreateTime(
                record.id, record.createTime, record.messageRecord
            )
        }
    }

    /**
     * Returns every row, earliest triggerTimeStamp first, including rows flagged isNeedDelete.
     */
    @Query("SELECT *  FROM message_record " + "order by triggerTimeStamp")
    abstract fun queryAll(): List<LocalMessageRecord>

    @Query(
        "SELECT * " + " FROM message_record " + "where topicName like :topicPrefix || '%'" + " order by triggerTimeStamp"
    )
    /**
     * The prefix is joined with '%' for LIKE, so prefix "weather" matches "weather_am". Any '%' or
     * '_' inside the prefix also acts as a wildcard.
     */
    abstract fun queryAllByTopicPrefix(topicPrefix: String): List<LocalMessageRecord>

    @Query(
        "SELECT * " + " FROM message_record " + "where category = :category" + " order by triggerTimeStamp" + " limit 0,500"
    )
    /**
     * "limit 0,500" means offset 0 with at most 500 rows, so only the 500 earliest-triggered rows
     * of the category come back.
     */
    abstract fun queryByFeature(category: String): List<LocalMessageRecord>

    @Query(
        "SELECT * " + " FROM message_record " + "where category in (:categories)" + " order by triggerTimeStamp" + " limit 0,500"
    )
    abstract fun queryByFeatures(categories: List<String>): List<LocalMessageRecord>

    @Query(
        "SELECT * " + " FROM message_record " + "where trigger = :trigger"
    )
    /**
     * Unlike the category queries, this one has neither ordering nor a row cap.
     */
    abstract fun queryByTrigger(trigger: Int): List<LocalMessageRecord>

    @Query(
        "SELECT * " + " FROM message_record " + "where topicName = :topicName"
    )
    /**
     * Returns a single row or null. If several rows share the topic name, only the first one
     * SQLite yields is returned.
     */
    abstract fun queryByTopicName(topicName: String): LocalMessageRecord?

    @Query(
        "SELECT *" + " FROM message_record" + " where topicName in (:topicNames)"
    )
    abstract fun queryByTopicNames(topicNames: List<String>): List<LocalMessageRecord>

    @Query(
        "SELECT *" + " FROM message_record" + " where id = :id"
    )
    abstract fun queryById(id: String): LocalMessageRecord?

    @Query(
        "SELECT *" + " FROM message_record" + " where id in (:ids)"
    )
    abstract fun queryByIds(ids: List<String>): List<LocalMessageRecord>

    /**
     * 单次添加模式。清除并插入。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(messageRecord: LocalMessageRecord)

    /**
     * REPLACE deletes any conflicting row and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(messageRecord: List<LocalMessageRecord>)

    @Query("DELETE FROM message_record")
    abstract fun deleteAll()

    @Query(
        "DELETE FROM message_record" + " where category = :feature"
    )
    abstract fun deleteByFeature(feature: String)

    @Query(
        "DELETE FROM message_record" + " where category in (:features)"
    )
    abstract fun deleteByFeatures(features: List<String>)

    @Query(
        "DELETE FROM message_record" + " where topicName = :topicName"
    )
    /**
     * Returns the number of deleted rows, which is 0 when no topic matches.
     */
    abstract fun deleteByTopicName(topicName: String): Int

    @Query(
        "DELETE FROM message_record" + " where topicName in (:topicName)"
    )
    abstract fun deleteByTopicNames(topicName: List<String>): Int

    @Query("DELETE FROM message_record WHERE id = :id")
    abstract fun deleteById(id: String): Int

    @Query("DELETE FROM message_record WHERE id in (:id)")
    abstract fun deleteByIds(id: List<String>): Int

    /**
     * Binding a MessageRecord parameter relies on a Room type converter for that type. When id and
     * createTime match no row, 0 rows change silently.
     */
    @Query("UPDATE message_record SET messageRecord = :messageRecord WHERE id = :id AND createTime = :createTime")
    abstract fun updateInnerMessageRecordByIdAndCreateTime(
        id: String,
        createTime: Long,
        messageRecord: MessageRecord
    )

    @Query("UPDATE message_record SET isPrepared = 1 WHERE id = :id")
    abstract fun updatePrepared(id: String?)

    /**
     * 更新卡片的附加数据
     * @param id 可唯一标识该节点
     * @param additionalData 需更新的附加数据
     * @param additionalDataType 附加数据类型
     */
    @Query("UPDATE message_record SET additionalData = :additionalData,additionalDataType = :additionalDataType WHERE id = :id")
    abstract fun updateAdditional(
        id: String?,
        additionalData: String?,
        additionalDataType: Int
    )

    /**
     * Sets the finished column, unlike markFinish, which sets isNeedDelete.
     */
    @Query("UPDATE message_record SET finished = 1 WHERE id = :id")
    abstract fun markFinishImmediately(id: String): Int

    /**
     * Despite its name, this sets isNeedDelete, the column queryNotDelete filters on. The row
     * stays stored until it is deleted.
     */
    @Query("UPDATE message_record SET isNeedDelete = 1 WHERE id = :id")
    abstract fun markFinish(id: String): Int

    @Query("SELECT * FROM message_record WHERE isNeedDelete = 0")
    abstract fun queryNotDelete(): List<LocalMessageRecord>

    /**
     * Batch form of markFinish, used by updateDatabaseMessage for finished ids.
     */
    @Query("UPDATE message_record SET isNeedDelete = 1 WHERE id in (:id)")
    abstract fun markDeleteByIds(id: List<String>): Int

    companion object
}
