/*
 * Room DAO storing cache events and reading or pruning them by timestamp.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SoulmateCacheEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg events: SoulmateCacheEvent)

    /**
     * BETWEEN includes both endpoints, so events exactly at startTime or endTime are returned;
     * results run oldest first, capped at limit.
     */
    @Query(
        "SELECT * FROM soulmatecacheevent where timestamp between :startTime and :endTime order by TIMESTAMP asc limit :limit"
    )
    fun queryByPeriod(
        startTime: Long,
        endTime: Long,
        limit: Int
    ): List<SoulmateCacheEvent>?

    @Query(
        "DELETE FROM soulmatecacheevent where timestamp < :time"
    )
    fun deleteBeforeTime(time: Long): Int
}
