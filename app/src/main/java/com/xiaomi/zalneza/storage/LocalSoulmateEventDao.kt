/*
 * Room DAO for LocalSoulmateEvent. queryBatch returns at most limit events, newest createTime
 * first, and deleteBatch removes every event whose createTime is at or before the cutoff.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.xiaomi.zalneza.entity.LocalSoulmateEvent

@Dao
interface LocalSoulmateEventDao {

    @Query(
        "SELECT * from LocalSoulmateEvent ORDER BY createTime DESC LIMIT :limit"
    )
    fun queryBatch(limit: Int): List<LocalSoulmateEvent>

    @Insert
    fun insert(vararg events: LocalSoulmateEvent)

    @Query("Delete FROM LocalSoulmateEvent WHERE createTime <= :maxCreateTime")
    fun deleteBatch(maxCreateTime: Long)
}
