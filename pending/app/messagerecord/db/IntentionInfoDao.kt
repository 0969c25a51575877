/*
 * Room DAO for intention_info rows, which are keyed by id and also grouped by topicName, a fromNet
 * flag and eventCase. Both insert methods replace rows that conflict. replaceNetIntentions deletes
 * every row with fromNet set, then inserts the list. replaceByEventCase deletes only the fromNet
 * rows of one eventCase, then inserts the list. Rows with fromNet false survive both replace
 * methods.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

@Dao
internal abstract class IntentionInfoDao {
    @Query("SELECT * FROM intention_info")
    abstract fun getAll(): List<IntentionInfo>

    @Query("SELECT * FROM intention_info WHERE id = :id")
    abstract fun getById(id: String): IntentionInfo?

    @Query("SELECT * FROM intention_info WHERE topicName = :topicName")
    abstract fun getByTopic(topicName: String): List<IntentionInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg intentions: IntentionInfo)

    @Query("DELETE FROM intention_info WHERE `id` = :id")
    abstract fun deleteById(id: String)

    @Query("DELETE FROM intention_info WHERE `topicName` = :topic")
    abstract fun deleteByTopic(topic: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(intentions: List<IntentionInfo>)

    /**
     * Room binds the Boolean as 1 or 0.
     */
    @Query("DELETE FROM intention_info WHERE `fromNet` = :fromNet")
    abstract fun deleteFromNet(fromNet: Boolean)

    @Query("DELETE FROM intention_info WHERE `fromNet` = 1 AND `eventCase` = :eventCase")
    abstract fun deleteNetByEventCase(eventCase: String)

    /**
     * Declared open so Room's generated subclass can wrap it in a transaction. Readers then never
     * see the state between the delete and the insert.
     */
    @Transaction
    open fun replaceNetIntentions(intentions: List<IntentionInfo>) {
        deleteFromNet(true)
        insertAll(intentions)
    }

    @Transaction
    open fun replaceByEventCase(intentions: List<IntentionInfo>, eventCase: String) {
        // Only fromNet rows with this eventCase are removed. Rows in the list with any other
        // eventCase are still inserted.
        deleteNetByEventCase(eventCase)
        insertAll(intentions)
    }
}
