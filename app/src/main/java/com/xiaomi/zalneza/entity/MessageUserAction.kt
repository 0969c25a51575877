/*
 * Room row in user_event that records a message id, time, action type and event id; the secondary
 * constructor passes id 0 so Room generates the key.
 */
package com.xiaomi.zalneza.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_event")
data class MessageUserAction(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val message_id: String,
    val time: Long,
    val type: String,
    val event_id: String
) {
    constructor(message_id: String, time: Long, type: String, event_id: String
    ) : this(0, message_id, time, type, event_id)
}
