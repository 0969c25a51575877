package com.xiaomi.zalneza.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An engine event kept for the engine to read back by time: type is the event's case number,
 * time the wall clock when it was cached, event its JSON.
 */
@Entity(tableName = "soulmate_cache_event")
class SoulmateCacheEvent {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var type: Int = 0
    var time: Long = 0
    var event: String = ""
}
