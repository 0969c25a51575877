/*
 * Row shape for a query that returns message_id and count columns, matched by their ColumnInfo
 * names.
 */
package app.messagerecord.db

import androidx.room.ColumnInfo

internal data class MessageEffectExposeCount(
    @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "count") val count: Int
)
