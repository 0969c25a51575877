/*
 * Room row holding one timestamped message score sample as a string value.
 */
package com.xiaomi.zalneza.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

@Entity
data class MsgScoreSamplesEntity(
    @PrimaryKey val id: Int? = null,
    @ColumnInfo val timestamp: Long,
    @ColumnInfo val value: String,
) {
    /**
     * Copies only timestamp and value; the row id is dropped.
     */
    fun asLocalDataEntity(): LocalDataEntity {
        return LocalDataEntity(timestamp, value)
    }
}
