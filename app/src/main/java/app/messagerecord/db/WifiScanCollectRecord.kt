/*
 * Room entity for one Wi-Fi scan in wifi_scan_collect_record. It has a generated id, a unique
 * index on timestamp and the list of scanned networks. Because of the unique index, the DAO's
 * REPLACE insert overwrites an earlier scan with the same timestamp.
 */
package app.messagerecord.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.xiaomi.zalneza.storage.WifiInfoData

@Entity(
    tableName = "wifi_scan_collect_record",
    indices = [Index(value = ["timestamp"], unique = true)]
)
class WifiScanCollectRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var timestamp: Long = 0
    var isScanned: Boolean = false

    /**
     * Each instance starts with its own empty list, so records never share one.
     */
    var wifiInfoList: MutableList<WifiInfoData> =
        mutableListOf<WifiInfoData>()
}
