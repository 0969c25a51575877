/*
 * Room row in WebRequestEvent that describes one network request: url, request, body sizes,
 * success flag, start and end times and an optional error stack.
 */
package com.xiaomi.zalneza.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WebRequestEvent")
data class NetRequestEvent (
    val url : String,
    val request: String,
    var requestBodySize: Long,
    var responseBodySize: Long,
    var requestSuccess: Boolean,
    val requestStartTime: Long,
    var requestEndTime: Long,
    var errorStack: String?
){
    /**
     * The key sits outside the constructor so callers can build events without it; 0 lets Room
     * generate it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
