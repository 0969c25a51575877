/*
 * Builds the parameter map for one fence event report: the constructor values go in as given, and
 * each call to getOneTrackParams also reads current Wi-Fi scan data, cell data and an installed
 * package's version through the application context. The Wi-Fi and cell lists are serialized to
 * JSON with Gson and capped at 100 entries each, and an empty list gives an empty string. The
 * event tip is a fixed string returned by getOneTrackTip.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

import com.google.gson.Gson
import com.xiaomi.aireco.utils.ArrayUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil
import com.xiaomi.zalneza.utils.PhoneUtils
import app.zalneza.util.WifiScanHelper

class EntityClassFenceEvent(
    private val fenceId: String = "",
    private val fencePoi: String = "",
    private val fenceType: String = "",
    private val eventType: String = "",
    private val dist: Float = 0f,
    private val timestamp: String = "",
    private val result: String = "",
    private val accuracy: Double = 0.0,
    private val wifiList: String = "",
    private val cellList: String = ""
) : EntityClassInterface {
    /**
     * The lookups run on every call, so two calls on the same object can report different Wi-Fi,
     * cell and version values.
     */
    override fun getOneTrackParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["fence_id"] = fenceId
        map["poi_name"] = fencePoi
        map["fence_type"] = fenceType
        map["event_type"] = eventType
        map["distance"] = dist
        map["timestamp"] = timestamp
        map["result"] = result
        map["accuracy"] = accuracy
        map["wifi_list"] = getWifiData()
        map["bs_list"] = getCellData()
        map["metoknlp_version"] = getMetokNlp()
        return map
    }

    /**
     * Joins the version name and version code with an underscore, so name "1.2" and code 12 give
     * "1.2_12".
     */
    private fun getMetokNlp(): String {
        return "${PackageUtil.getVersionName(ContextUtil.getContext(), "com.xiaomi.metoknlp")}_" +
                PackageUtil.getVersionCode(ContextUtil.getContext(), "com.xiaomi.metoknlp")
    }

    // Reports at most the first 100 scanned entries
    private fun getWifiData(): String {
        val wifiData = WifiScanHelper.getTrackWifiData(ContextUtil.getContext())
        if (ArrayUtils.isEmptyList(wifiData)) {
            return ""
        }
        return if (!ArrayUtils.isEmptyList(wifiData) && wifiData.size > 100) {
            Gson().toJson(wifiData.subList(0, 100))
        } else Gson().toJson(wifiData)
    }

    private fun getCellData(): String {
        val cellData = PhoneUtils.getTrackCellData(ContextUtil.getContext())
        if (ArrayUtils.isEmptyList(cellData)) {
            return ""
        }
        return if (!ArrayUtils.isEmptyList(cellData) && cellData.size > 100) {
            Gson().toJson(cellData.subList(0, 100))
        } else Gson().toJson(cellData)
    }

    override fun getOneTrackTip(): String {
        return "939.2.0.1.26061"
    }
}
