/*
 * Room DAO that writes and reads location_collect_record and prunes it in three ways. Inserts
 * replace conflicting rows. deleteOld keeps only the newest 10000 rows by id. deleteExpired drops
 * rows with locatingTimestamp older than 30 days. deleteBefore takes any cutoff.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.xiaomi.zalneza.utils.TimeUtils
import app.util.Logger
import java.util.Calendar

@Dao
interface LocationCollectRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: LocationCollectRecord)

    /**
     * Both bounds are exclusive, and endTime is the first parameter. Rows come in ascending
     * timestamp order. For example, limit 50 with offset 100 returns the 101st to 150th matching
     * rows.
     */
    @Query("SELECT * FROM location_collect_record WHERE locatingTimestamp < :endTime AND locatingTimestamp > :startTime ORDER BY locatingTimestamp LIMIT :limit OFFSET :offset")
    fun queryRange(
        endTime: Long,
        startTime: Long,
        limit: Int,
        offset: Int
    ): MutableList<LocationCollectRecord>?

    fun deleteOld(): Int {
        // Stays 0 if the delete throws. The exception is logged, not rethrown.
        var count = 0
        try {
            count = deleteExceeding(10000)
            Logger.info(TAG, "deleteOld:$count")
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable(TAG, "deleteOldError", e)
        }
        return count
    }

    /**
     * The subquery finds the id of the maxCount-th newest row (OFFSET maxCount-1), and every row
     * with a smaller id is deleted. With fewer than maxCount rows, the subquery returns no row,
     * the comparison with NULL matches nothing, and nothing is deleted.
     */
    @Query("DELETE FROM location_collect_record WHERE id < (SELECT id FROM location_collect_record ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    fun deleteExceeding(maxCount: Int): Int

    /**
     * 删除超过30天的数据
     */
    @Transaction
    fun deleteExpired() {
        // The cutoff is 30 days before now, computed with TimeUtils and passed to deleteBefore as
        // milliseconds.
        val cal: Calendar = TimeUtils.calendarDaysFromNow(-30)
        deleteBefore(TimeUtils.calendarToMillis(cal))
    }

    @Query("DELETE FROM location_collect_record WHERE locatingTimestamp < :time ")
    fun deleteBefore(time: Long): Int


    companion object {
        const val TAG: String = "ZalneZaEngine_LocalSoulmateEventDao"
    }
}
