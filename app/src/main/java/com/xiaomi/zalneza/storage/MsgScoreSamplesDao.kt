/*
 * Room DAO over msg_score_samples. The general = 0 rows carry timestamp and is_finished, and the
 * counting and min/max queries look only at those rows. The local-data queries return the general
 * = 1 rows whose ids match finished general = 0 rows. Cleanup deletes general = 0 rows timestamped
 * at or before now minus obsoleteMsgDays days, computed as Unix seconds times 1000, so timestamps
 * are compared as milliseconds.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class MsgScoreSamplesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(samples: List<MsgScoreSamplesEntity>)

    @Query("select id,is_sent,is_exposed,is_effect,msg_is_sent,msg_is_exposed,msg_is_effect from " +
            "msg_score_samples where" +
            " general=1 and id in (select id from msg_score_samples where is_finished=1 " +
            "and general=0) order by id limit :offset,:limit")
    /**
     * limit :offset,:limit is SQLite's skip-then-take form, so offset 100 with limit 50 returns
     * the 101st to 150th rows. Ordering by id keeps this paging stable between calls.
     */
    abstract fun queryLocalData(offset: Int, limit: Int): List<MsgScoreSamplesEntity>

    @Query("select count(id) from msg_score_samples where general=0")
    abstract fun count(): Int

    /**
     * Both time bounds are inclusive.
     */
    @Query("select count(id) from msg_score_samples where is_finished=1 and general=0 and timestamp >= :startTime and timestamp <= :endTime")
    abstract fun count(startTime: Long, endTime: Long): Int

    @Query("select min(timestamp) from msg_score_samples where general=0")
    abstract fun queryMinTimestamp(): Long

    @Query("select max(timestamp) from msg_score_samples where general=0")
    abstract fun queryMaxTimestamp(): Long

    @Query("select id,is_sent,is_exposed,is_effect,msg_is_sent,msg_is_exposed,msg_is_effect from " +
            "msg_score_samples where" +
            " general=1 and id in (select id from msg_score_samples where is_finished=1 " +
            "and general=0 and timestamp >= :startTime and timestamp <= :endTime) order by id limit :offset,:limit")
    abstract fun queryLocalDataByTimestamp(
        startTime: Long,
        endTime: Long,
        offset: Int,
        limit: Int
    ): List<MsgScoreSamplesEntity>

    /**
     * 删除超过obsoleteMsgDays天的样本
     */
    @Query("delete from msg_score_samples where general = 0 and timestamp<=(select strftime('%s', 'now', '-' || :obsoleteMsgDays || ' day') * 1000)")
    abstract fun deleteOldMsgScoreSamples(obsoleteMsgDays: Int)
}
