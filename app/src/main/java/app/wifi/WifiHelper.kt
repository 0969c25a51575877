/*
 * Holds the checks that decide whether a Wi-Fi scan event is processed, and saves scan results to
 * the database. Scan events are throttled by an interval that depends on whether a
 * frequent-location label says the user is at home or at the company, and by a daily cap. Both
 * limits are kept in KvUtils keys: the date check resets the count on a new day, and
 * incrementHandledCount must be called after a pass to advance it. collectWifiScanData trims the
 * scan list on the calling thread, then inserts a WifiScanCollectRecord on BackgroundExecutor and
 * prunes expired records.
 */
package app.wifi

import android.net.wifi.ScanResult
import android.text.TextUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.util.ParseUtils
import executor.BackgroundExecutor
import app.util.CollectionUtils
import app.util.DeviceUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.messagerecord.db.WifiScanCollectRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.WifiInfoData
import app.util.Logger
import java.util.ArrayList
import java.util.Comparator

object WifiHelper  {


    /**
     * Both time-control paths use this method, so they share one stored timestamp. Only a passing
     * call writes currentTime, so a rejected call does not extend the wait. An unset key reads as
     * 0, which lets the first call pass.
     */
    private fun actualHandleTimeControl(currentTime: Long, interval: Long): Boolean {
        val lastWifiScanConsumeTime = KvUtils.getLong3(
            ContextUtil.getContext(),
            "last_wifi_scan_event_consume_time", 0L
        )
        Logger.debug(tag, "actualHandleTimeControl lastWifiConsumeTime=$lastWifiScanConsumeTime")

        val result = currentTime - lastWifiScanConsumeTime >= interval
        if (result) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_wifi_scan_event_consume_time",
                currentTime
            )
        }
        Logger.debug(tag, "actualHandleTimeControl handleRightNow = $result")
        return result
    }

    private fun containsBssid(wifiBssidWhiteList: List<String>, wifi: WifiConnectionEvent): Boolean {
        return wifiBssidWhiteList.contains(wifi.bssid)
    }

    private const val tag = "WifiHelper"

    fun incrementHandledCount() {
        val currentHandledCount = KvUtils.getLong3(
            ContextUtil.getContext(),
            "wifi_scan_handle_count", 0L
        )
        // A negative stored count restarts at 1. Otherwise the count grows by one, e.g. 119
        // becomes 120, and handleWifiScanCountControl then rejects further events that day.
        val finalHandledCount = if (currentHandledCount < 0) 1 else currentHandledCount + 1
        KvUtils.putLong(
            ContextUtil.getContext(),
            "wifi_scan_handle_count", finalHandledCount
        )
        Logger.debug(tag, "alreadyHandleCountIncrement finalHandledCount=$finalHandledCount")
    }

    fun collectWifiScanData(wifiList: List<ScanResult>?) {
        Logger.debug(tag, "collectWifiScanData")
        // Filtering runs on the caller's thread, and only the record building and database work
        // are handed to the background executor.
        val finalScanResult = filterAndSortScanResults(wifiList)
        if (CollectionUtils.isEmpty(finalScanResult)) {
            Logger.error(tag, "collectWifiScanData failed finalScanResult is empty")
            return
        }
        // The time is taken before dispatch, so the record carries the time of this call, not the
        // time the background task runs.
        val currentTimeMillis = System.currentTimeMillis()
        Logger.debug(tag, "collectWifiScanData currentTime=$currentTimeMillis")
        BackgroundExecutor.getInstance().executor.execute {
            saveScanResults(currentTimeMillis, finalScanResult)
        }
    }

    private fun saveScanResults(
        currentTimeMillis: Long,
        finalScanResult: List<ScanResult>
    ) {
        val wifiScanData = WifiScanCollectRecord()
        wifiScanData.timestamp = currentTimeMillis

        // The screen state is read when the background task runs, not when the scan arrived.
        val scanned = DeviceUtils.isScreenOn(ContextUtil.getContext())
        wifiScanData.isScanned = scanned

        val finalWifiInfoDataList =
            parseToWifiInfoDataList(finalScanResult)
        Logger.debug(tag, "collectWifiScanData finalWifiInfoDataList size=" + finalWifiInfoDataList.size)

        // When the parsed list is empty, nothing is inserted and expired rows are not pruned
        // either.
        if (!CollectionUtils.isEmpty(finalWifiInfoDataList)) {
            wifiScanData.wifiInfoList = finalWifiInfoDataList.toMutableList()

            // The insert runs before deleteExpired. An exception from either is logged and
            // swallowed, so a failed insert also skips the pruning.
            try {
                AppDatabase.getInstance().wifiScanCollectRecordDao.insert(wifiScanData)
                AppDatabase.getInstance().wifiScanCollectRecordDao.deleteExpired()
            } catch (e: Exception) {
                Logger.error(tag, "collectWifiScanData failed: " + e.message)
            }

        }
    }

    // 过滤掉 BSSID 或 SSID 为空的结果，按信号强度降序取前 7 个
    private fun filterAndSortScanResults(wifiList: List<ScanResult>?): List<ScanResult> {
        // A null list gives an empty ArrayList, which collectWifiScanData rejects. Example: 10
        // results, two with a blank SSID, leave 8, ordered strongest first, and the first 7 are
        // kept.
        return wifiList?.let {
            it.filterNotNull()
                ?.filter { result: ScanResult -> !TextUtils.isEmpty(result.BSSID) && !TextUtils.isEmpty(result.SSID) }
                ?.let { filteredList ->
                    filteredList.sortedWith(
                        LevelComparator()
                    )?.let { sortedList ->
                        sortedList.take(7)
                    }
                }
        } ?: ArrayList()
    }

    /**
     * The date is stored as month-day text only. If the formatter returns nothing, processing is
     * refused. This method only reads the count; the caller must call incrementHandledCount after
     * a pass.
     */
    fun handleWifiScanCountControl(): Boolean {
        // 每天最多处理 120 次
        val currDate = TimeUtils.getCurrDate("MM-dd")
        Logger.debug(tag, "handleWifiScanCountControl currDate=$currDate")
        if (TextUtils.isEmpty(currDate)) {
            return false
        }

        val lastWifiScanDate = KvUtils.getString3(
            ContextUtil.getContext(),
            "wifi_scan_handle_date", ""
        )
        Logger.debug(tag, "handleWifiScanCountControl lastWifiScanDate=$lastWifiScanDate")

        if (TextUtils.equals(lastWifiScanDate, currDate)) {
            // 同一天
            val alreadyHandledCount = KvUtils.getLong3(
                ContextUtil.getContext(),
                "wifi_scan_handle_count", 0L
            )
            Logger.debug(tag, "handleWifiScanCountControl alreadyHandledCount=$alreadyHandledCount")

            // Passes while the stored count is 0 to 119 and rejects at 120 or more.
            return !(alreadyHandledCount >= 120)
        } else {
            // 新的一天
            KvUtils.putString(
                ContextUtil.getContext(),
                "wifi_scan_handle_date", currDate
            )
            // On a new day the count is reset to 0 and true is returned without checking the
            // count, so the first event of the day is accepted.
            KvUtils.putLong(ContextUtil.getContext(), "wifi_scan_handle_count", 0)
            return true
        }
    }

    /**
     * Picks the longer interval when the user is labelled at home or at the company, and the
     * shorter one otherwise. Both paths share one stored timestamp. Example: after a pass at time
     * t, an event at t plus 5 minutes is rejected at home but passes elsewhere.
     */
    fun handleWifiScanTimeControl(currentTime: Long): Boolean {
        val result = isHomeCompany()
        Logger.debug(tag, "handleWifiScanTimeControl isHomeCompany=$result")
        return if (result) {
            handleHomeCompanyTimeControl(currentTime)
        } else {
            handleElseTimeControl(currentTime)
        }
    }

    private fun handleElseTimeControl(currentTime: Long): Boolean {
        // wifi频控2分钟
        val handleRightNow: Boolean = actualHandleTimeControl(currentTime, 120000L)
        Logger.debug(tag, "handleElseTimeControl handleRightNow = $handleRightNow")
        return handleRightNow
    }

    private fun isHomeCompany(): Boolean {
        // A new store is created on every call and shared by both label lookups.
        val localKvStore = SoulmateLocalKVStore()
        val isHome = isAtHome(localKvStore)
        val isCompany = isInCompany(localKvStore)

        Logger.debug(tag, "isHomeCompany isAtHome = $isHome, isInCompany = $isCompany")
        return isHome || isCompany
    }

    /**
     * Returns true if any network in the scan list has a whitelisted BSSID. An empty scan list
     * gives false.
     */
    fun hitWhiteList(event: EventMessage): Boolean {
        val wifiBssidWhiteList = WifiAbility.getBssidWhiteList()
        val atLeastOneMatch = event.wifiScanEvent.wifiListList.any { wifi -> containsBssid(wifiBssidWhiteList, wifi) }
        Logger.debug(tag, "hitWhiteList anyHit=$atLeastOneMatch")
        return atLeastOneMatch
    }

    private fun handleHomeCompanyTimeControl(currentTime: Long): Boolean {
        // wifi频控30分钟
        val handleRightNow: Boolean = actualHandleTimeControl(currentTime, 1800000L)
        Logger.debug(tag, "handleHomeCompanyTimeControl handleRightNow = $handleRightNow")
        return handleRightNow
    }

    private class LevelComparator : Comparator<ScanResult> {
        override fun compare(p1: ScanResult, p2: ScanResult): Int {
            // The arguments are swapped, so a higher level (a stronger signal, e.g. -45 dBm before
            // -80 dBm) sorts first.
            return compareValues(p2.level, p1.level)
        }
    }

    private fun parseToWifiInfoDataList(wifiList: List<ScanResult>): List<WifiInfoData> {
        return ParseUtils.parseListFromOri<ScanResult, WifiInfoData>(wifiList) { source -> toWifiInfoData(source) }
    }

    /**
     * Maps BSSID to the id and SSID to the name. A null entry becomes null.
     */
    private fun toWifiInfoData(source: ScanResult?): WifiInfoData? {
        if (source == null) {
            Logger.error(tag, "parseToWifiInfoDataList failed source is null")
            return null
        }
        val wifiId = source.BSSID
        val wifiName = source.SSID
        return WifiInfoData(wifiId, wifiName)
    }


    private fun isAtHome(localKvStore: LocalKvStore): Boolean {
        val atHome: FrequentLocationLabelManager.AtHomeLabel? = FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore)
        // Only a stored label with status IN counts. A missing label or any other status means not
        // at home.
        val inState: Boolean = atHome != null && atHome.status == FrequentLocationLabelManager.InOutStatus.IN
        return inState
    }

    private fun isInCompany(localKvStore: LocalKvStore): Boolean {
        val inCompany: FrequentLocationLabelManager.InCompanyLabel? =
            FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore)
        val inState: Boolean = inCompany != null && inCompany.status == FrequentLocationLabelManager.InOutStatus.IN
        return inState
    }
}
