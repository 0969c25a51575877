/*
 * Room row recording a message id, time, type and event id. The short constructor passes id 0 so
 * Room assigns the key on insert.
 */
package app.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_user_action")
data class MessageUserAction(

    @PrimaryKey(autoGenerate = true) val id: Long,

    val message_id: String,  //消息id

    val time: Long,

    val type : String,

    val event_id: String

) {

    constructor(message_id: String, time: Long, type: String, event_id: String) : this(0, message_id, time, type, event_id)

}
