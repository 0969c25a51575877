/*
 * Room DAO that inserts request events, replacing conflicting rows. It deletes events whose
 * requestStartTime is before a cutoff and returns the number of rows deleted.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.localdb.NetRequestEventEntity

@Dao
internal abstract class NetRequestEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(message: NetRequestEventEntity)

    @Query("DELETE FROM net_request_event WHERE requestStartTime < :time")
    abstract fun deleteBefore(time: Long): Int
}
