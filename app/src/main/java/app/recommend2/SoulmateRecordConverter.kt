/*
 * Copies stored collection records into the soulmate model types field by field. Each call creates
 * a new target object and only reads the source. toWifiScanRecord also converts every WifiInfoData
 * entry into a Wifi through toWifi.
 */
package app.recommend2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo
import com.xiaomi.ai.soulmate.common.model.BaseStationRecord
import com.xiaomi.ai.soulmate.common.model.WifiScanRecord
import com.xiaomi.ai.soulmate.common.model.WifiScanRecord.Wifi
import com.xiaomi.zalneza.storage.WifiInfoData
import app.zalneza.util.CollectionUtils
import app.messagerecord.db.BaseStationCollectRecord
import app.messagerecord.db.LocationCollectRecord
import app.messagerecord.db.WifiScanCollectRecord

object SoulmateRecordConverter {

    private fun toWifi(data: WifiInfoData): Wifi {
        val wifi = Wifi()
        wifi.id = data.id
        wifi.name = data.name
        return wifi
    }

    /**
     * Fields are paired by position rather than by name: data fills mnc, station fills cid,
     * neighbors and extra fill the connected Wi-Fi id and name, and isUploaded and isValid fill
     * wifiEnabled and screenActive.
     */
    fun toBaseStationRecord(oriRecord: BaseStationCollectRecord): BaseStationRecord {
        val record = BaseStationRecord()
        record.timestamp = oriRecord.timestamp
        record.mnc = oriRecord.data
        record.cid = oriRecord.station
        record.connectedWifiId = oriRecord.neighbors
        record.connectedWifiName = oriRecord.extra
        record.wifiEnabled = oriRecord.isUploaded
        record.screenActive = oriRecord.isValid
        return record
    }

    /**
     * Coordinates, accuracy and timestamp copy across directly. Then address goes to baseStation,
     * isFromGps to wifiEnabled and isFromNetwork to screenActive.
     */
    fun toLocatingInfo(oriRecord: LocationCollectRecord): LocatingInfo {
        val record = LocatingInfo()
        record.locatingTimestamp = oriRecord.locatingTimestamp
        record.longitude = oriRecord.longitude
        record.latitude = oriRecord.latitude
        record.accuracy = oriRecord.accuracy
        record.baseStation = oriRecord.address
        record.wifiEnabled = oriRecord.isFromGps
        record.screenActive = oriRecord.isFromNetwork
        return record
    }

    fun toWifiScanRecord(oriRecord: WifiScanCollectRecord): WifiScanRecord {
        val record = WifiScanRecord()
        record.timestamp = oriRecord.timestamp
        // isScanned fills screenActive, and the Wi-Fi list is rebuilt by applying toWifi through
        // CollectionUtils.mapNonNull.
        record.screenActive = oriRecord.isScanned
        record.wifiList = CollectionUtils.mapNonNull(oriRecord.wifiInfoList) { toWifi(it) }
        return record
    }
}
