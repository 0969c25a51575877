/*
 * Room DAO that keeps LocalGeofence rows in step with a full fence list. replaceAll first deletes
 * rows whose fenceId is absent from the list, then inserts the list with IGNORE, so rows colliding
 * with a stored key are skipped and keep their saved columns. onRegistered and onFenceEvent then
 * update registration time and flag, or the last event type, per fenceId.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.xiaomi.zalneza.entity.LocalGeofence

import java.util.ArrayList

@Dao
interface LocalGeofenceDao {
    @Query("SELECT * from LocalGeofence")
    fun queryAll(): List<LocalGeofence>

    @Query("Select * from LocalGeofence where fenceId = :id")
    fun queryById(id: String): LocalGeofence?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(fences: List<LocalGeofence>)

    @Query("Delete from LocalGeofence where fenceId not in (:ids)")
    fun deleteNotIn(ids: List<String>)

    @Query(
        "UPDATE LocalGeofence SET lastServerOperateTime = :time , hasRegistered = 1 WHERE fenceId = :fenceId"
    )
    fun onRegistered(fenceId: String, time: Long)

    @Query(
        "UPDATE LocalGeofence SET lastFenceEventType = :event WHERE fenceId = :fenceId"
    )
    fun onFenceEvent(fenceId: String, event: Int)

    @Transaction
    fun replaceAll(fenceList: List<LocalGeofence>) {
        // An empty list gives an empty NOT IN set, which matches and deletes every row.
        deleteNotIn(fenceList.mapTo(ArrayList(fenceList.size)) { it.fenceId })
        insertOrIgnore(fenceList)
    }
}
