/*
 * Decides whether a Wi-Fi scan event is handled by running gates in order: event type, whitelist
 * hit, location-dependent time interval, then the daily count cap. The daily count is incremented
 * only when all of them pass.
 */
package com.xiaomi.zalneza.core.wifi

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.core.comm.IEventHandler
import app.util.Logger

class WifiScanHandler : IEventHandler {
    private val TAG = "ZalneZaEngine_WifiScanHandler"

    override fun needHandleEvent(event: EventMessage): Boolean {
        val isWifiEvent = event.eventCase == EventMessage.EventCase.WIFI_SCAN_EVENT
        Logger.info(TAG, "needHandleEvent isWifiEvent=$isWifiEvent")
        if (!isWifiEvent) {
            Logger.info(TAG, "needHandleEvent false not WIFI_SCAN_EVENT")
            return false
        }
        // 是否命中白名单
        val hitWhiteList = WifiHelper.hitWhiteList(event)
        Logger.info(TAG, "needHandleEvent hitWhiteList=$hitWhiteList")
        if (!hitWhiteList) {
            return false
        }
        // 处理时间频率控制
        val currentTime = System.currentTimeMillis()
        // The time check stores its timestamp when it passes, so a scan later refused by the daily
        // cap has still used up the interval.
        val needHandleTimeControl = WifiHelper.handleWifiScanTimeControl(currentTime)
        Logger.info(TAG, "needHandleEvent needHandleTimeControl=$needHandleTimeControl")
        if (!needHandleTimeControl) {
            return false
        }
        // 处理总次数频率控制
        val needHandleCountControl = WifiHelper.handleWifiScanCountControl()
        Logger.info(TAG, "needHandleEvent needHandleCountControl=$needHandleCountControl")
        if (!needHandleCountControl) {
            return false
        }
        // 处理总次数加一
        WifiHelper.alreadyHandleCountIncrement()
        return true
    }
}
