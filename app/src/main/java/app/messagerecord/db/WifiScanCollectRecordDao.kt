/*
 * Room DAO that stores Wi-Fi scan records and prunes them. Inserts replace rows that conflict,
 * such as one with the same timestamp. deleteOld keeps the newest 10000 rows by id and logs any
 * failure. deleteExpired removes rows older than 30 days through deleteBefore.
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
interface WifiScanCollectRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: WifiScanCollectRecord)

    /**
     * Both time bounds are exclusive, and endTime comes first. Results are in ascending timestamp
     * order and paged by limit and offset.
     */
    @Query("SELECT * FROM wifi_scan_collect_record WHERE timestamp < :endTime AND timestamp > :startTime ORDER BY timestamp LIMIT :limit OFFSET :offset")
    fun queryRange(
        endTime: Long,
        startTime: Long,
        limit: Int,
        offset: Int
    ): MutableList<WifiScanCollectRecord>?

    fun deleteOld(): Int {
        var count = 0
        try {
            // Returns 0 when the delete throws.
            count = deleteExceeding(10000)
            Logger.info("ZalneZaEngine_WifiScanCollectRecordDao", "deleteOld count:$count")
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable("ZalneZaEngine_WifiScanCollectRecordDao", "deleteOldError", e)
        }
        return count
    }

    @Query("DELETE FROM wifi_scan_collect_record WHERE timestamp < :time ")
    fun deleteBefore(time: Long): Int

    /**
     * Deletes rows with an id below the maxCount-th newest id. With 10000 or fewer rows, the
     * subquery is empty and nothing is deleted.
     */
    @Query("DELETE FROM wifi_scan_collect_record WHERE id < (SELECT id FROM wifi_scan_collect_record ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    fun deleteExceeding(maxCount: Int): Int

    /**
     *  删除超过30天的数据
     */
    @Transaction
    fun deleteExpired() {
        // The cutoff is 30 days back, as milliseconds.
        val cal: Calendar = TimeUtils.calendarDaysFromNow(-30)
        deleteBefore(TimeUtils.calendarToMillis(cal))
    }
}
