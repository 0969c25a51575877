/*
 * Room row in trigger_event that holds the time, event, status and type for one trace. The
 * companion holds the text labels for the stages of a trigger.
 */
package com.xiaomi.zalneza.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trigger_event")
data class LocalTriggerEvent(
    @PrimaryKey val traceId: String,
    val time: Long,
    val event: String,
    val status: String,
    val eventType: String
) {
    companion object {
        val TRIGGER_START: String = "发送Trigger"
        val ERROR_EVENT: String = "执行失败"
        val CORE_EVENT: String = "到达Core进程"
        val SUCCESS_EVENT: String = "执行成功"
    }
}
