/*
 * Room DAO for logged network request events: insert, read the oldest by timestamp, look up by
 * URL, and prune by age or wholesale.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xiaomi.zalneza.entity.NetRequestEvent

@Dao
abstract class NetRequestEventDao {
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(event: NetRequestEvent)

    @Query(
        "SELECT * FROM netrequestevent order by timestamp asc limit :count"
    )
    abstract fun queryEvent(
        count: Int
    ): List<NetRequestEvent>

    @Query(
        "SELECT * FROM netrequestevent where url=:url"
    )
    abstract fun queryEventByUrl(
        url: String
    ): List<NetRequestEvent>

    /**
     * Removes strictly older rows only and returns the number deleted.
     */
    @Query(
        "DELETE FROM netrequestevent where timestamp < :timestamp"
    )
    abstract fun deleteOldEvent(timestamp: Long): Int

    @Query(
        "DELETE FROM netrequestevent"
    )
    abstract fun deleteAllEvent(): Int
}
