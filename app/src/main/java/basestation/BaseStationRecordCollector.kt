/*
 * Periodically samples the current cell and Wi-Fi state and stores it as a
 * BaseStationCollectRecord, pruning expired rows after each insert. A single RxJava interval
 * subscription drives sampling, and startCollecting cancels any previous one first, so only one
 * timer runs at a time. The record's fields are reused: data holds the MNC, station the cell id,
 * isUploaded whether Wi-Fi is enabled, isValid whether the screen is on, neighbors the BSSID and
 * extra the SSID.
 */
package basestation

import android.text.TextUtils
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.aireco.utils.ContextUtil
import app.messagerecord.db.BaseStationCollectRecord
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import app.util.Logger
import com.xiaomi.zalneza.entity.LocalCellInfo
import app.util.DeviceUtils
import app.util.WifiUtils2
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object BaseStationRecordCollector {
    private const val TAG = "BaseStationRecordCollector"
    /**
     * The current interval subscription, or null when collection is stopped.
     */
    private var subscription: Disposable? = null

    /**
     * The tick counter passed by the interval is not used.
     */
    private fun collectBaseStation(aLong: Long?) {
        val wifiBssId: String
        val wifiSsId: String
        val wifiInfo = WifiUtils2.getWifiInfo(
            ContextUtil.getContext()
        )
        // Without Wi-Fi info, a record is still written, with empty BSSID and SSID.
        if (wifiInfo == null) {
            Logger.info(TAG, "startCollectRecord that wifiInfo is null")
            wifiBssId = ""
            wifiSsId = ""
        } else {
            Logger.info(TAG, "startCollectRecord that wifiInfo bssId=" + wifiInfo.bssid)
            // Null or empty values are normalized to "" so the stored fields are never null.
            wifiBssId = if (TextUtils.isEmpty(wifiInfo.bssid)) "" else wifiInfo.bssid
            wifiSsId = if (TextUtils.isEmpty(wifiInfo.ssid)) "" else wifiInfo.ssid
        }
        val cellInfo = WifiUtils2.getCellInfo(
            ContextUtil.getContext()
        )
        // Without cell info, nothing is stored for this tick.
        if (cellInfo == null) {
            Logger.error(TAG, "startCollectRecord failed that cellInfo is null")
            return
        }
        val localCellInfo: LocalCellInfo = LocalCellInfo.Companion.newInstance(cellInfo)
        val collectRecord = BaseStationCollectRecord()
        collectRecord.timestamp = System.currentTimeMillis()
        collectRecord.data = localCellInfo.mnc
        collectRecord.station = (localCellInfo.cid).toString()
        collectRecord.isUploaded = WifiUtils2.isWifiEnabled2(
            ContextUtil.getContext()
        )
        collectRecord.isValid = DeviceUtils.isScreenOn(ContextUtil.getContext())
        collectRecord.neighbors = wifiBssId
        collectRecord.extra = wifiSsId
        // Insert comes before the expiry cleanup. Exceptions are caught here so a database failure
        // does not reach the subscriber and end the interval.
        try {
            AppDatabase.INSTANCE.baseStationCollectRecordDao.insert(collectRecord)
            AppDatabase.INSTANCE.baseStationCollectRecordDao.deleteExpired()
        } catch (e: Exception) {
            Logger.error(TAG, "startCollectRecord failed: " + e.message)
        }
    }

    /**
     * Reaching the error handler terminates the interval, so no further records are collected
     * until startCollecting is called again.
     */
    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun startCollecting() {
        Logger.info(TAG, "startCollectRecord")
        // Stopping first means repeated start calls replace the timer rather than stacking them.
        // The first sample arrives after 10 minutes, not at start.
        stopCollecting()
        // Collects one record every 10 minutes
        subscription = Observable.interval(10.toLong(), TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { aLong: Long? -> collectBaseStation(aLong) },
                { throwable: Throwable -> logError(throwable) })
    }

    fun stopCollecting() {
        Logger.info(TAG, "stopCollectRecord")
        // Dispose ends the timer. Resetting to null lets stopCollecting be called any number of
        // times.
        if (subscription != null) {
            subscription!!.dispose()
        }
        subscription = null
    }
}
