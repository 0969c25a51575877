/*
 * Room DAO over msg_score_samples. It inserts batches with replace, trims the table to the newest
 * maxCount rows by id, and pages or counts samples newest first, either over the whole table or
 * over a time range.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class MsgScoreSamplesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(samples: List<MsgScoreSamplesEntity>)

    /**
     * Keeps rows from the maxCount-th newest id upward. For example, maxCount 500 keeps 500 rows;
     * with fewer rows the subquery is NULL and nothing is deleted.
     */
    @Query("DELETE FROM msg_score_samples WHERE id < (SELECT id FROM msg_score_samples ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    abstract fun deleteOld(maxCount: Int)

    @Query("SELECT * FROM msg_score_samples ORDER BY timestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun queryPage(limit: Int, offset: Int): List<MsgScoreSamplesEntity>

    /**
     * Unlike the base station query, both bounds are inclusive here.
     */
    @Query("SELECT * FROM msg_score_samples WHERE timestamp >= :start AND timestamp <= :end ORDER BY timestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun queryPageBetween(start: Long, end: Long, limit: Int, offset: Int): List<MsgScoreSamplesEntity>

    @Query("SELECT COUNT(*) FROM msg_score_samples")
    abstract fun count(): Int

    @Query("SELECT COUNT(*) FROM msg_score_samples WHERE timestamp >= :start AND timestamp <= :end")
    abstract fun countBetween(start: Long, end: Long): Int

    @Query("SELECT MAX(timestamp) FROM msg_score_samples")
    abstract fun getMaxTimestamp(): Long

    @Query("SELECT MIN(timestamp) FROM msg_score_samples")
    abstract fun getMinTimestamp(): Long
}
