/*
 * Room DAO for zalneza_intentionInfo that stores IntentionInfo rows and reads or deletes them by
 * topic name or id. Two transactional methods each pair a delete with insertAll, so both steps
 * commit or roll back together: one swaps the whole table, and the other swaps only the net rows
 * of one event case.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

@Dao
interface IntentionInfoDao {

    @Query("DELETE FROM zalneza_intentionInfo")
    fun deleteIntentionList(clear: Boolean)

    /**
     * Uses Room's default ABORT strategy, so a duplicate key throws. Inside a replace method, that
     * rolls back the delete before it.
     */
    @Insert
    fun insertAll(intentions: List<IntentionInfo?>?)

    /**
     * Wrapped in a transaction, so a failed insert keeps the previous rows.
     */
    @Transaction
    fun replaceNetIntentionInfos(intentions: List<IntentionInfo>) {
        // Deleting first makes the given list the whole table; an empty list leaves it empty.
        deleteIntentionList(true)
        insertAll(intentions)
    }

    @Insert
    fun insert(vararg intentions: IntentionInfo?)

    @Query("SELECT * FROM zalneza_intentionInfo")
    fun queryAll(): List<IntentionInfo>

    @Query("SELECT * FROM zalneza_intentionInfo WHERE topicName = :topicName")
    fun queryByTopicName(topicName: String?): List<IntentionInfo?>?

    @Query("DELETE FROM zalneza_intentionInfo WHERE topicName = :topicName")
    fun deleteIntentionByTopic(topicName: String?)

    @Query("SELECT * FROM zalneza_intentionInfo WHERE id = :id")
    fun queryById(id: String): IntentionInfo?

    @Query("DELETE FROM zalneza_intentionInfo WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM zalneza_intentionInfo WHERE fromNet = 1 AND eventCase = :eventCase")
    fun deleteNetByEventCase(eventCase: String)

    /**
     * Only the net rows of this event case are replaced; local rows and other cases stay.
     */
    @Transaction
    fun replaceByEventCase(intentions: List<IntentionInfo>, eventCase: String) {
        deleteNetByEventCase(eventCase)
        // The list is inserted as given, not filtered to eventCase. A row colliding with a
        // surviving local row's key aborts the transaction.
        insertAll(intentions)
    }
}
