/*
 * Describes one geofence tracking event and turns it into the parameter map sent under a fixed
 * event code. The fence fields given at construction go in unchanged. The Wi-Fi list, cell list
 * and a package version are read from the device through ContextUtil only when getOneTrackParams
 * runs, so they reflect the device state at report time, not at construction.
 */
package app.onetrack2

import com.google.gson.Gson
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil
import com.xiaomi.zalneza.utils.PhoneUtils
import app.zalneza.util.ListUtils
import app.zalneza.util.WifiScanHelper

class FenceLocationEvent(
    private val fenceId: String = "",
    private val fencePoi: String = "", // 围栏对应POI
    private val fenceType: String = "", // 围栏类型&进入标签
    private val eventType: String = "", // 事件类型
    private val distance: Float = 0f, //距离
    private val timestamp: String = "",
    private val result: String = "", // 围栏触发结果
    private val accuracy: Double = 0.0,
    private val wifiList: String = "",
    private val cellList: String = ""
) : OneTrackEvent {

    override fun getOneTrackTip(): String = "939.2.0.1.26061"


    /**
     * Returns an empty string, not an empty JSON array, when there is no cell data; otherwise it
     * serialises at most the first 100 entries, so 250 cells become 100 in the JSON.
     */
    private fun getCellListJson(): String {
        val cell = PhoneUtils.getTrackCellData(ContextUtil.getContext())
        if (ListUtils.isEmpty(cell)) {
            return ""
        }

        var cellTrack = cell
        if (cell.size > 100) {
            cellTrack = cell.subList(0, 100)
        }
        return Gson().toJson(cellTrack)
    }

    /**
     * Joins version name and version code with an underscore; for example, name 2.1 and code 30
     * give 2.1_30.
     */
    private fun getMetoknlpVersion(): String {
        return PackageUtil.getVersionName(
            ContextUtil.getContext(),
            "com.xiaomi.metoknlp"
        ) + "_" + PackageUtil.getVersionCode(
            ContextUtil.getContext(),
            "com.xiaomi.metoknlp"
        )
    }

    /**
     * Follows the same rule as getCellListJson: no data gives an empty string, and more than 100
     * entries are cut to the first 100.
     */
    private fun getWifiListJson(): String {

        val wifi = WifiScanHelper.getTrackWifiData(ContextUtil.getContext())
        if (ListUtils.isEmpty(wifi)) {
            return ""
        }
        var wifiTrack = wifi
        if (wifi.size > 100) {
            wifiTrack = wifi.subList(0, 100)
        }
        return Gson().toJson(wifiTrack);
    }

    override fun getOneTrackParams(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put("fence_id", fenceId)
            put("poi_name", fencePoi)
            put("fence_type", fenceType)
            put("event_type", eventType)
            put("distance", distance)
            put("timestamp", timestamp)
            put("result", result)
            put("accuracy", accuracy)
            put("wifi_list", getWifiListJson())
            put("bs_list", getCellListJson())
            put("metoknlp_version", getMetoknlpVersion())
        }
    }

}
