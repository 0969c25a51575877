/*
 * Room row of an event string and its time. The secondary constructor passes id 0 so Room
 * generates the key.
 */
package app.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Soulmate 事件的数据库映射类
 * 方便数据库读取
 */
@Entity(tableName = "soulmate_event")
data class LocalSoulmateEvent(

    @PrimaryKey(autoGenerate = true) val id: Long,

    val time: Long,

    val event: String,

) {

    constructor(time: Long, event: String) : this(0, time, event)

}
