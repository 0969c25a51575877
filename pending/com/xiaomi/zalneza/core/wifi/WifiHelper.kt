/*
 * Provides the gating steps for Wi-Fi scan events: a BSSID whitelist match, a per-day cap on
 * handled scans, and a minimum interval between handled scans that depends on whether the user is
 * currently at home or at the company. All counters and timestamps live in key-value storage under
 * fixed keys, so this state persists between calls. The count check and the increment are
 * separate, so callers must call alreadyHandleCountIncrement after a successful check for the cap
 * to advance.
 */
package com.xiaomi.zalneza.core.wifi

import android.text.TextUtils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

object WifiHelper {
    private const val TAG = "WifiHelper"

    fun hitWhiteList(event: EventMessage): Boolean {
        val wifiBssidWhiteList = WifiAbility.getBssidWhiteList()
        val wifiList = event.wifiScanEvent.wifiListList
        // Returns true if any scanned entry's BSSID is whitelisted; an empty scan list gives
        // false.
        val anyHit = wifiList.stream().anyMatch { wifiEvent: WifiConnectionEvent -> wifiBssidWhiteList.contains(wifiEvent.bssid) }
        Logger.info(TAG, "hitWhiteList anyHit=$anyHit")
        return anyHit
    }

    fun handleWifiScanCountControl(): Boolean {
        // 是否已处理过 wifi扫描事件
        val currDate = TimeUtils.getCurrDate("MM-dd")
        Logger.info(TAG, "handleWifiScanCountControl currDate=$currDate")
        // Without a date, the scan is refused rather than counted against an unknown day.
        if (TextUtils.isEmpty(currDate)) {
            return false
        }
        val lastHandledDate = KvUtils.getString3(ContextUtil.getContext(), "wifi_scan_handle_date", "")
        Logger.info(TAG, "handleWifiScanCountControl lastWifiScanDate=$lastHandledDate")
        // On the same day, scans are refused once 120 have been counted: a count of 119 still
        // passes and 120 does not. A new day stores the date and resets the count to 0 but does
        // not increment it.
        if (TextUtils.equals(lastHandledDate, currDate)) {
            val alreadyHandledCount = KvUtils.getLong3(ContextUtil.getContext(), "wifi_scan_handle_count", 0L)
            Logger.info(TAG, "handleWifiScanCountControl alreadyHandledCount=$alreadyHandledCount")
            if (alreadyHandledCount >= 120L) {
                return false
            }
        } else {
            KvUtils.putString(ContextUtil.getContext(), "wifi_scan_handle_date", currDate)
            KvUtils.putLong(ContextUtil.getContext(), "wifi_scan_handle_count", 0L)
        }
        return true
    }

    fun alreadyHandleCountIncrement() {
        var alreadyHandledCount = KvUtils.getLong3(ContextUtil.getContext(), "wifi_scan_handle_count", 0L)
        // A negative stored count is treated as 0, so a stored 5 becomes 6 and a stored -3 becomes
        // 1.
        if (alreadyHandledCount < 0) {
            alreadyHandledCount = 0
        }
        val finalHandledCount = alreadyHandledCount + 1
        KvUtils.putLong(ContextUtil.getContext(), "wifi_scan_handle_count", finalHandledCount)
        Logger.info(TAG, "alreadyHandleCountIncrement finalHandledCount=$finalHandledCount")
    }

    fun handleWifiScanTimeControl(currentTime: Long): Boolean {
        // 分位置执行时间频率控制
        val isHomeCompany = isHomeCompany()
        Logger.info(TAG, "handleWifiScanTimeControl isHomeCompany=$isHomeCompany")
        // At home or at the company the interval is 30 minutes (1800000 ms); anywhere else it is 2
        // minutes (120000 ms).
        return if (isHomeCompany) {
            handleHomeCompanyTimeControl(currentTime)
        } else {
            handleElseTimeControl(currentTime)
        }
    }

    private fun handleHomeCompanyTimeControl(currentTime: Long): Boolean {
        val handleRightNow = actualHandleTimeControl(currentTime, 1800000L)
        Logger.info(TAG, "handleHomeCompanyTimeControl handleRightNow = $handleRightNow")
        return handleRightNow
    }

    private fun actualHandleTimeControl(currentTime: Long, timeInterval: Long): Boolean {
        // Both intervals share one stored timestamp, so the last handled scan counts no matter
        // which location branch recorded it. Example: with last 1000000 and now 2000000, the gap
        // of 1000000 fails the 1800000 home check but passes the 120000 check elsewhere.
        val lastWifiConsumeTime = KvUtils.getLong3(ContextUtil.getContext(), "last_wifi_scan_event_consume_time", 0L)
        Logger.info(TAG, "actualHandleTimeControl lastWifiConsumeTime=$lastWifiConsumeTime")
        val handleRightNow = (currentTime - lastWifiConsumeTime >= timeInterval)
        // The time is stored only on success, so refused scans do not push the next window back.
        if (handleRightNow) {
            KvUtils.putLong(ContextUtil.getContext(), "last_wifi_scan_event_consume_time", currentTime)
        }
        Logger.info(TAG, "actualHandleTimeControl handleRightNow = $handleRightNow")
        return handleRightNow
    }

    private fun handleElseTimeControl(currentTime: Long): Boolean {
        val handleRightNow = actualHandleTimeControl(currentTime, 120000L)
        Logger.info(TAG, "handleElseTimeControl handleRightNow = $handleRightNow")
        return handleRightNow
    }

    private fun isHomeCompany(): Boolean {
        val localKvStore = SoulmateLocalKVStore()
        val isAtHome = isAtHome(localKvStore)
        val isInCompany = isInCompany(localKvStore)
        Logger.info(TAG, "isHomeCompany isAtHome = $isAtHome, isInCompany = $isInCompany")
        return isAtHome || isInCompany
    }

    private fun isAtHome(localKvStore: LocalKvStore): Boolean {
        val at = FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore)
        // A missing label counts as not inside.
        return at != null && at.status == FrequentLocationLabelManager.InOutStatus.IN
    }

    private fun isInCompany(localKvStore: LocalKvStore): Boolean {
        val at = FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore)
        return at != null && at.status == FrequentLocationLabelManager.InOutStatus.IN
    }
}
