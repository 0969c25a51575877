/*
 * Room entity for one collected location fix in location_collect_record. The unique index on
 * locatingTimestamp means two rows cannot share a timestamp. Combined with the DAO's REPLACE
 * insert, a second fix with the same timestamp replaces the first.
 */
package app.messagerecord.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "location_collect_record",
    indices = [Index(value = ["locatingTimestamp"], unique = true)]
)
class LocationCollectRecord {
    /**
     * Left at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 获得位置的时间戳
     */
    var locatingTimestamp: Long = 0

    /**
     * 纬度
     */
    var latitude = 0.0

    /**
     * 经度
     */
    var longitude = 0.0

    /**
     * 精度
     */
    var accuracy = 0.0

    /**
     * 是否是由GPS定位获得的定位结果
     */
    var isFromGps: Boolean = false

    /**
     * 是否是由网络定位获得的定位结果
     */
    var isFromNetwork: Boolean = false

    /**
     * 定位到的地址
     */
    var address: String = ""
}
