/*
 * Room DAO for soulmate_cache_event. insertAndTrim stores an event and then prunes at once, so
 * every write keeps the table bounded by age and by row count. deleteOld first drops events older
 * than three days, then keeps only the newest 10000 rows by id, and returns how many rows it
 * removed.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import app.util.Logger

@Dao
internal abstract class SoulmateCacheEventDao {
    @Insert
    abstract fun insert(vararg events: SoulmateCacheEvent)

    /**
     * Both bounds are inclusive. At most 100 rows come back, in no defined order.
     */
    @Query("SELECT * FROM soulmate_cache_event WHERE time >= :beginTime AND time <= :endTime AND type = :type LIMIT 100")
    abstract fun queryByTimeRangeAndType(
        beginTime: Long,
        endTime: Long,
        type: Int
    ): List<SoulmateCacheEvent>?

    fun insertAndTrim(event: SoulmateCacheEvent) {
        insert(event)
        // Runs after the insert, so the new event counts toward the 10000-row cap.
        deleteOld()
    }

    fun deleteOld(): Int {
        var count1 = 0
        var count2 = 0
        var count = 0
        try {
            // 3 days
            count1 =
                deleteBefore(
                    System.currentTimeMillis() -
                        259200000L
                )
            count = count1
            // The count cap runs after the age delete, so it only trims what the age delete left.
            count2 = deleteExceeding(10000)
            count += count2
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable("ZalneZaEngine_SoulmateCacheEventDao", "deleteOldError", e)
        }
        Logger.info("ZalneZaEngine_SoulmateCacheEventDao", "deleteOld count1:$count1,count2:$count2")
        // If deleteExceeding throws, only count1 is returned. If deleteBefore throws, 0 is
        // returned. The info log runs in every case.
        return count
    }

    @Query("DELETE FROM soulmate_cache_event WHERE time < :time ")
    abstract fun deleteBefore(time: Long): Int

    @Query("DELETE FROM soulmate_cache_event WHERE id < (SELECT id FROM soulmate_cache_event ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    abstract fun deleteExceeding(maxCount: Int): Int

}
