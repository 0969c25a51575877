/*
 * Room entity for one timestamped string sample. A null id lets the database assign one, and
 * toLocalDataEntity passes timestamp and value to LocalDataEntity.
 */
package app.messagerecord.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

@Entity(tableName = "msg_score_samples")
data class MsgScoreSamplesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val timestamp: Long,
    val value: String
){
    fun toLocalDataEntity() = LocalDataEntity(timestamp,value)
}
