/*
 * Room DAO for base_station_collect_record. It pages rows inside an open time window, inserts with
 * replace, and trims the table either by row count (deleteOld) or by age (deleteExpired).
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.xiaomi.zalneza.utils.TimeUtils
import app.util.Logger

@Dao
interface BaseStationCollectRecordDao {
    /**
     * Both bounds are exclusive, and endTime is the first parameter. Rows come back oldest first:
     * limit rows after skipping offset.
     */
    @Query("SELECT * FROM base_station_collect_record WHERE timestamp < :endTime AND timestamp > :startTime ORDER BY timestamp LIMIT :limit OFFSET :offset")
    fun queryBetween(endTime: Long, startTime: Long, limit: Int, offset: Int): List<BaseStationCollectRecord>

    /**
     * A record whose timestamp already exists replaces that row because of the unique timestamp
     * index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg record: BaseStationCollectRecord)

    /**
     * 清理前一万行之外的数据
     */
    @Query("DELETE FROM base_station_collect_record WHERE id < (SELECT id FROM base_station_collect_record ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    fun deleteOverLimit(maxCount: Int): Int

    @Query("DELETE FROM base_station_collect_record WHERE timestamp < :time ")
    fun deleteBefore(time: Long): Int

    fun deleteOld(): Int {
        var count = 0
        try {
            // With 10000, the subquery picks the 10000th-newest id and every older id is removed.
            // With fewer than 10000 rows it yields NULL and nothing is deleted. Any exception
            // leaves the returned count at 0.
            count = deleteOverLimit(10000)
            Logger.info("ZalneZaEngine_BaseStationCollectRecordDao", "deleteOld:$count")
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_BaseStationCollectRecordDao", "deleteOldError", e)
        }
        return count
    }

    @Transaction
    fun deleteExpired() {
        // 30天之前的数据删除掉
        val time = TimeUtils.calendarToMillis(TimeUtils.calendarDaysFromNow(-30))
        // Removes rows whose timestamp is strictly before the cutoff; the deleted-row count is not
        // returned.
        deleteBefore(time)
    }
}
