/*
 * Room DAO for message_user_action. It inserts actions and counts them per message. It also trims
 * the table: deleteOld first drops rows from before a day-based cutoff, then keeps only the 10000
 * newest rows by id.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.localdb.MessageUserActionEntity
import com.xiaomi.zalneza.utils.TimeUtils
import app.util.Logger

@Dao
interface MessageUserActionDao {

    /**
     * No conflict strategy is given, so Room's default ABORT applies to a clashing row.
     */
    @Insert
    fun insert(vararg action: MessageUserActionEntity)

    @Query("DELETE FROM message_user_action WHERE time < :time ")
    fun deleteBefore(time: Long): Int

    /**
     * 清理前一万行之外的数据
     *
     *
     */
    @Query("DELETE FROM message_user_action WHERE id < (SELECT id FROM message_user_action ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    fun deleteOverLimit(maxCount: Int): Int

    /**
     * Both deletes share one try block. If the first throws, the second is skipped and the logged
     * counts stay wherever they got to. 86400000 ms is 24 hours.
     */
    fun deleteOld(): Int {
        var count1 = 0
        var count2 = 0
        try {
            //保留一天的数据
            count1 = deleteBefore(TimeUtils.getBeginOfDate(System.currentTimeMillis() - 86400000L))
            //只保留一万行最近的数据
            count2 = deleteOverLimit(10000)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_MessageUserActionDao", "deleteOldError", e)
        }
        Logger.info("ZalneZaEngine_MessageUserActionDao", "deleteOld count1:$count1 count2:$count2")
        return count1 + count2
    }

    @Query("SELECT COUNT(*) FROM message_user_action WHERE type = :type AND message_id = :message_id AND time > :time")
    fun countByTypeAndMessageId(type: String, message_id: String, time: Long): Int

    /**
     * Counts effectExpose rows per message_id after from (exclusive), with the count column
     * aliased as count.
     */
    @Query("SELECT message_id,COUNT(1) as count FROM message_user_action WHERE time > :from AND type = 'effectExpose' GROUP BY message_id")
    fun queryEffectExposeCounts(from: Long): List<MessageEffectExposeCount>

    @Query("DELETE FROM message_user_action WHERE message_id = :message_id")
    fun deleteByMessageId(message_id: String): Int
}
