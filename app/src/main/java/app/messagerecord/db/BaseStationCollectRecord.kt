/*
 * Room entity for one base_station_collect_record row. The unique timestamp index allows only one
 * row per timestamp, and the DAO's REPLACE insert overwrites a repeated timestamp.
 */
package app.messagerecord.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "base_station_collect_record", indices = [Index(value = ["timestamp"], unique = true)])
class BaseStationCollectRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    //时间戳是唯一索引
    var timestamp: Long = 0

    var isUploaded: Boolean = false

    var isValid: Boolean = false

    var data: String = ""

    var station: String = ""

    var neighbors: String = ""

    var extra: String = ""
}
