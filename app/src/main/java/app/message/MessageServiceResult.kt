/*
 * Holds new, deleted and mark-deleted message record lists, each empty by default.
 */
package app.message

import com.xiaomi.zalneza.entity.LocalMessageRecord

data class MessageServiceResult(
    val newMessageRecords: List<LocalMessageRecord> = ArrayList(),
    val deleteMessageRecords: List<LocalMessageRecord> = ArrayList(),
    val markDeleteMessageRecords: List<LocalMessageRecord> = ArrayList()
)
