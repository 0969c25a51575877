/*
 * Passes Wi-Fi connection events only when their BSSID is whitelisted, then throttles them to one
 * accepted event per 20 seconds using a timestamp kept in key-value storage. The whitelist check
 * comes first, so events with rejected BSSIDs never touch the stored time.
 */
package com.xiaomi.zalneza.core.wifi

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.core.comm.CommHelper
import com.xiaomi.zalneza.core.comm.IEventHandler
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class WifiConnectionHandler : IEventHandler {
    private val TAG = "ZalneZaEngine_WifiConnectionHandler"

    override fun needHandleEvent(event: EventMessage): Boolean {
        if (event.eventCase != EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            Logger.info(TAG, "needHandleEvent false not WIFI_CONNECTION_EVENT")
            return false
        }
        val action = event.wifiConnectionEvent.actionType
        Logger.info(TAG, "needHandleEvent WIFI_CONNECTION_EVENT action = $action")

        val wifiBssidWhiteList = WifiAbility.getBssidWhiteList()
        Logger.info(TAG, "needHandleEvent wifiBssidWhiteList = \n${CommHelper.getPrintLog(wifiBssidWhiteList)}")

        // A null BSSID becomes an empty string for the lookup.
        val bssid = event.wifiConnectionEvent.bssid ?: ""
        Logger.info(TAG, "needHandleEvent wifiConnectionEvent.bssid = $bssid")

        if (!wifiBssidWhiteList.contains(bssid)) {
            Logger.info(TAG, "needHandleEvent wifiBssidWhiteList not contains bssid")
            return false
        }
        return wifiConnectionFreqControl()
    }

    private fun wifiConnectionFreqControl(): Boolean {
        val localTs = System.currentTimeMillis()
        val lastConnectionEventConsumeTime = KvUtils.getLong3(ContextUtil.getContext(), "last_wifi_connection_event_consume_time", 0)
        // Example: with 100000 stored and now at 115000, the gap is 15000 < 20000, so this returns
        // false; at 120000 it passes and stores 120000. Rejected events write nothing, so they do
        // not extend the wait.
        val handleRightNow = (localTs - lastConnectionEventConsumeTime >= 20000L)
        if (handleRightNow) {
            KvUtils.putLong(ContextUtil.getContext(), "last_wifi_connection_event_consume_time", localTs)
        }
        Logger.info(TAG, "wifiConnectionFreqControl handleRightNow = $handleRightNow")
        return handleRightNow
    }
}
