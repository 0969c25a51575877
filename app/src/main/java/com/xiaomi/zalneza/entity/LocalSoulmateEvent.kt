/*
 * Room row in soulmate_event that records an event string with its time; the secondary constructor
 * passes id 0 so Room assigns the key.
 */
package com.xiaomi.zalneza.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "soulmate_event")
data class LocalSoulmateEvent(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val time: Long,
    val event: String
) {
    constructor(time: Long, event: String
    ) : this(0, time, event)
}
