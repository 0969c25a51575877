/*
 * Lets a Wi-Fi connection event through only when its BSSID is in WifiAbility's whitelist and
 * enough time has passed since the last one let through. handle checks the event type first, then
 * the whitelist, then shouldHandleNow, so the stored timestamp is read and updated only for
 * whitelisted connection events.
 */
package app.wifi

import com.xiaomi.aireco.utils.ContextUtil
import app.config.EventHandler
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.util.Logger

class WifiConnectionHandler : EventHandler {
    private val tag = "ZalneZaEngine_WifiConnectionHandler"

    override fun handle(event: EventMessage): Boolean {
        val isWifiEvent = event.eventCase == EventMessage.EventCase.WIFI_CONNECTION_EVENT

        if (!isWifiEvent) {
            Logger.debug(tag, "needHandleEvent false not WIFI_CONNECTION_EVENT")
            return false
        }

        val action = event.wifiConnectionEvent.actionType
        Logger.debug(tag, "needHandleEvent WIFI_CONNECTION_EVENT action = $action")
        val wifiBssidWhiteList = WifiAbility.getBssidWhiteList()
        // A missing BSSID is compared as an empty string rather than failing.
        val bssid = event.wifiConnectionEvent.bssid ?: ""
        val hitWhiteList = wifiBssidWhiteList.contains(bssid)

        Logger.debug(tag, "needHandleEvent wifiConnectionEvent.bssid = $bssid")
        if (!hitWhiteList) {
            Logger.debug(tag, "needHandleEvent wifiBssidWhiteList not contains bssid")
            return false
        }

        return shouldHandleNow()
    }

    private fun shouldHandleNow(): Boolean {
        // 20s 内只消费一次
        val now = System.currentTimeMillis()
        val recordedMills = KvUtils.getLong3(
            ContextUtil.getContext(),
            "last_wifi_connection_event_consume_time", 0L
        )
        val interval = 20 * 1000L

        // An unset key reads as 0, so the first event passes; e.g. last 1000 ms, now 21000 ms
        // gives exactly 20000, which passes. Only a passing call stores the time, so rejected
        // events do not push the window forward.
        val result = now - recordedMills >= interval
        if (result) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_wifi_connection_event_consume_time",
                now
            )
        }
        Logger.debug(tag, "wifiConnectionFreqControl handleRightNow = $result")
        return result
    }

}
