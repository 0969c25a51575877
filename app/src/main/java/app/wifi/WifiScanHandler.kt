/*
 * Decides whether a Wi-Fi scan event is processed. The event must be a scan event with at least
 * one whitelisted BSSID, then pass the location-dependent interval check, then the daily count
 * check, in that order. The interval check stores its timestamp as soon as it passes, even if the
 * count check later rejects the event.
 */
package app.wifi

import app.config.EventHandler
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.util.Logger

// WifiScanEvent
class WifiScanHandler : EventHandler {
    private val tag = "ZalneZaEngine_WifiScanHandler"

    override fun handle(event: EventMessage): Boolean {
        val isWifiEvent = event.eventCase == EventMessage.EventCase.WIFI_SCAN_EVENT
        Logger.debug(tag, "needHandleEvent isWifiEvent=$isWifiEvent")

        if (!isWifiEvent) {
            Logger.debug(tag, "needHandleEvent false not WIFI_SCAN_EVENT")
            return false
        }

        val hitWhiteList = WifiHelper.hitWhiteList(event)
        if (!hitWhiteList) {
            Logger.debug(tag, "needHandleEvent hitWhiteList=false")
            return false
        }

        val currentTime = System.currentTimeMillis()
        val needHandleTimeControl = WifiHelper.handleWifiScanTimeControl(currentTime)
        Logger.debug(tag, "needHandleEvent needHandleTimeControl=$needHandleTimeControl")
        if (!needHandleTimeControl) {
            return false
        }

        val needHandleCountControl = WifiHelper.handleWifiScanCountControl()
        Logger.debug(tag, "needHandleEvent needHandleCountControl=$needHandleCountControl")
        if (!needHandleCountControl) {
            return false
        }

        // The count is raised only after both checks pass, so rejected events do not use up the
        // daily quota.
        WifiHelper.incrementHandledCount()
        return true
    }

}
