/*
 * Room DAO for the geofence table, where each row is identified by fenceId. replaceAll syncs the
 * table to a new list in one transaction. markFenceCreated sets newFence to 1 with a creation time
 * and status 0. updateStatus sets newFence back to 0 along with the given status.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.xiaomi.zalneza.entity.LocalGeofence

@Dao
interface GeofenceDao {

    /**
     * Returns at most 1000 rows. With no ORDER BY, which rows come back is not defined.
     */
    @Query("SELECT * FROM geofence LIMIT 1000")
    fun getAll(): List<LocalGeofence>

    @Query("SELECT * FROM geofence WHERE fenceId = :fenceId")
    fun getById(fenceId: String): LocalGeofence?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(locations: MutableList<LocalGeofence>)

    /**
     * Deletes every row whose fenceId is not in the given list.
     */
    @Query("DELETE FROM geofence WHERE fenceId not in (:fenceIds)")
    fun deleteNotIn(fenceIds: List<String>)

    @Query("UPDATE geofence SET newFence = 1 , createFenceTime = :time, status = 0  WHERE `fenceId` = :fenceId")
    fun markFenceCreated(fenceId: String, time: Long)

    /**
     * Deletes the stale rows first, then inserts with IGNORE. A row whose insert conflicts keeps
     * its stored columns, such as newFence and status, instead of being overwritten.
     */
    @Transaction
    fun replaceAll(fenceList: MutableList<LocalGeofence>) {
        deleteNotIn(fenceList.map { it.fenceId })
        insertAll(fenceList)
    }

    @Query("UPDATE geofence SET newFence = 0, status = :status WHERE `fenceId` = :fenceId")
    fun updateStatus(fenceId: String, status: Int)
}
