/*
 * Room DAO that inserts LocalTriggerEvent rows and later sets triggerStatus on rows matching a
 * messageId. An id that matches nothing changes no rows.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.xiaomi.zalneza.entity.LocalTriggerEvent

@Dao
interface LocalTriggerEventDao {

    @Insert
    fun insert(vararg triggerEvents: LocalTriggerEvent?)

    @Query("UPDATE LocalTriggerEvent SET triggerStatus = :status where messageId = :id")
    fun updateStatus(id: String, status: String?)
}
