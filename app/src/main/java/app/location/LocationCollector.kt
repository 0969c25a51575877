/*
 * Persists location fixes as LocationCollectRecord rows, at most one per 20 seconds.
 * collectLocation posts the work to the background executor. saveLocationRecord then checks and
 * updates the last-collection time in the given PreferenceStore2, fills a record from the Location
 * plus Wi-Fi, screen and cell state, inserts it, and asks the DAO to delete expired rows.
 */
package app.location

import android.location.Location
import app.messagerecord.db.LocationCollectRecord
import app.messagerecord.db.LocationCollectRecordDao
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.PreferenceStore2
import com.xiaomi.zalneza.entity.LocalCellInfo
import executor.BackgroundExecutor
import app.util.Logger
import app.util.DeviceUtils
import app.util.WifiUtils2
import kotlin.math.abs

object LocationCollector {
    fun collectLocation(locationCollectRecordDao: LocationCollectRecordDao, location: Location,iSpUtil:PreferenceStore2) {
        BackgroundExecutor.getInstance().getExecutor().execute {
            saveLocationRecord(iSpUtil,location, locationCollectRecordDao)
        }
    }

    /**
     * The timestamp is written before the insert, so a failed insert still blocks further
     * collection for 20 seconds.
     */
    private fun saveLocationRecord(iSpUtil:PreferenceStore2, location: Location, locationCollectRecordDao: LocationCollectRecordDao) {
        val lastCollectLocationTime =
            iSpUtil.getLong5(ContextUtil.getContext(), "key_last_collection_location_time", 0)
        val currentTime = System.currentTimeMillis()
        // abs makes the throttle symmetric. With a stored 100000 and a clock moved back to 90000,
        // the difference is 10000, so the fix is still skipped.
        val diffTime = abs(currentTime - lastCollectLocationTime)
        Logger.info(
            "LocationHelper",
            "collectLocationRecord lastCollectLocationTime=$lastCollectLocationTime, currentTime=$currentTime"
        )
        // With the default stored time of 0, the difference is the full current epoch time, so the
        // first fix is stored.
        if (diffTime <= 20 * 1000) {
            Logger.info("LocationHelper", "collectLocationRecord ignored diffTime <= 20s")
            return
        }
        iSpUtil.putLong(ContextUtil.getContext(),"key_last_collection_location_time", currentTime)
        val cl = LocationCollectRecord()
        cl.locatingTimestamp = location.time
        cl.accuracy = location.accuracy.toDouble()
        cl.longitude = location.longitude
        cl.latitude = location.latitude
        cl.isFromGps = WifiUtils2.isWifiEnabled2(ContextUtil.getContext())
        cl.isFromNetwork = DeviceUtils.isScreenOn(ContextUtil.getContext())
        val cellInfo = WifiUtils2.getCellInfo(ContextUtil.getContext())
        // The address is mnc and cid joined by an underscore; for example, mnc 1 and cid 12345
        // give "1_12345". Without cell info, the address is the empty string.
        val name = cellInfo?.let {
            val localCellInfo = LocalCellInfo.newInstance(it)
            localCellInfo.mnc.toString() + "_" + localCellInfo.cid
        } ?: ""
        cl.address = name
        // Insert and expiry cleanup share one try block, so an insert failure also skips cleanup.
        // Errors are logged and not rethrown, so the executor task ends normally.
        try {
            locationCollectRecordDao.insert(cl)
            locationCollectRecordDao.deleteExpired()
        } catch (e: Exception) {
            Logger.error("LocationHelper", "collectLocationRecord failed: " + e.message)
        }
    }
}
