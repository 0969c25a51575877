/*
 * Shows a debug screen with the current Wi-Fi scan, the serving cell, the neighbouring cells and a
 * one-off location fix. The user can tag that snapshot with a point-of-interest ID, an indoor
 * flag, a floor and a distance, then upload it through the engine. onCreate runs initView once,
 * which fills the two scan lists and starts the asynchronous location request, while spinner
 * listeners copy the selected positions into fields. When the button is pressed, checkParams
 * validates those fields and getSignalCollectData freezes them into one message. The upload then
 * runs on a worker thread and reports the outcome through the callback.
 */
package com.xiaomi.aireco.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import miuix.appcompat.app.ActionBar

import com.google.protobuf.AbstractMessage
import com.google.protobuf.Int32Value
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SignalCollectData
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent
import com.xiaomi.zalneza.entity.LocalCellInfo
import com.xiaomi.aireco.main.R
import app.recommend2.SoulmateEngine
import app.util.Logger
import app.callback.DataCallback
import app.callback.UiDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.util.CollectionUtils
import app.zalneza.util.LocationUtil
import app.util.NumberUtils
import com.xiaomi.zalneza.util.ParseUtils
import com.xiaomi.zalneza.utils.PhoneUtils
import app.zalneza.util.WifiScanHelper
import app.util.WifiUtils2
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.utils.CommonUtils

import java.util.ArrayList
import java.util.HashMap

import miuix.appcompat.app.AppCompatActivity

/**
 * The user's choices live in fields that the upload reads at click time; it never queries the
 * spinners directly.
 */
class WifiInfoActivity : AppCompatActivity() {
    private val TAG = "ZalneZaEngine_WifiInfoActivity"

    /**
     * Replaced by the engine's POI IDs in initCurrLocationSelectView; an empty list makes getPoiId
     * return an empty ID, and that blocks the upload.
     */
    private var currLocationList: List<String> = ArrayList()
    /**
     * Built at construction as 53 labels, "-3", "-2", "-1" and then "1" to "50", so index 0 is
     * floor -3 and index 3 is floor 1.
     */
    private var currFloorList: List<String> = getFloorArray()
    /**
     * Both stay 0.0 until a location fix arrives, and checkParams rejects any value at or below 0,
     * so uploads fail until onSuccess has stored positive coordinates.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Defaults to indoor, which matches position 0 of the indoor spinner, the only position its
     * listener maps to true.
     */
    private var isIndoor = true
    private var selectCurrLocationPosition = 0
    private var selectCurrFloorPosition = 0
    private var currLocationSpinner: Spinner? = null
    private var indoorSpinner: Spinner? = null
    private var currFloorSpinner: Spinner? = null
    private var distanceEt: EditText? = null
    /**
     * Filled only from initView and uploaded unchanged on every press, so the upload carries the
     * scan taken when the screen opened.
     */
    private val wifiScanResultList: MutableList<WifiConnectionEvent> = ArrayList()
    private val baseStationScanResultList: MutableList<BaseStationConnectionEvent> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_info)
        val actionBar: ActionBar? = appCompatActionBar
        if (actionBar != null) {
            actionBar.title = "测试页-WIFI相关信息"
        }

        initView()
    }

    /**
     * The scan views fill their lists synchronously, but initLatLngView only starts the location
     * request, so the coordinates may arrive after the form can already be used.
     */
    private fun initView() {
        initWifiView()
        initBaseStationConnectionView()
        initBaseStationView()
        initLatLngView()
        initCurrLocationView()
    }

    private fun initWifiView() {
        val wifiList = WifiScanHelper.getWifiScanResults(this)
        val list: List<WifiConnectionEvent> = ParseUtils.parseListFromOri(wifiList) { wifi ->
            // ScanResult.timestamp is microseconds since boot; shift it to wall-clock milliseconds
            val wifiTimeStamp =
                wifi!!.timestamp / 1000 + System.currentTimeMillis() - SystemClock.elapsedRealtime()

            Logger.info(TAG, "wifi timestamp = $wifiTimeStamp")
            // Example: a scan timestamp of 60,000,000 µs is 60,000 ms after boot; with
            // elapsedRealtime at 100,000 ms the result is now minus 40,000 ms, so hasSeen is 40
            // seconds.
            WifiConnectionEvent.newBuilder()
                .setBssid(wifi.BSSID)
                .setTimestamp(wifiTimeStamp)
                .setSsid(wifi.SSID)
                .setHasSeen(((System.currentTimeMillis() - wifiTimeStamp) / 1000).toInt())
                .setActionType(WifiConnectionEvent.ActionType.CONNECT)
                .setFrequency(wifi.frequency)
                .setSignalLevel(WifiScanHelper.getSignalLevel(this, wifi.level))
                .setSignalStrength(wifi.level)
                .build()
        }
        // addAll appends, so calling initWifiView a second time would duplicate every entry in
        // both the display and the upload.
        wifiScanResultList.addAll(list)
        val mScanLogTv = findViewById<TextView>(R.id.wifi_tv)
        mScanLogTv.text = getWifiScanPrintString(wifiScanResultList)
    }

    /**
     * Writes one block per scan result; when there is more than one result, a dashed separator
     * comes before every entry, including the first, and it is written even when that entry is
     * null.
     */
    private fun getWifiScanPrintString(list: List<WifiConnectionEvent>): String {
        val sb = StringBuilder()
        val ssid = getCurrConnectWifiSsid(this@WifiInfoActivity)
        val length = list.size
        var i = 0
        while (i < length) {
            if (list.size > 1) {
                sb.append("---------------------------------------------\n")
            }
            if (list[i] == null) {
                i++
                continue
            }
            // The match is on BSSID: getCurrConnectWifiSsid returns the connected network's BSSID,
            // or an empty string when there is no Wi-Fi info, so only the connected access point's
            // entry gets the marker line.
            if (TextUtils.equals(ssid, list[i].bssid)) {
                sb.append(">>>>>>这为当前手机已连接的Wifi<<<<<<\n").append(list[i].toString())
            } else {
                sb.append(list[i].toString())
            }
            i++
        }
        return sb.toString()
    }

    private fun getCurrConnectWifiSsid(context: Context): String {
        return WifiUtils2.getWifiInfo(context)?.bssid ?: ""
    }

    /**
     * Turns every cell that PhoneUtils reports into a CONNECT event; the serving cell is also
     * shown separately by initBaseStationConnectionView.
     */
    private fun initBaseStationView() {
        val allCellInfo = PhoneUtils.getAllCellInfo(this)
        val list: List<BaseStationConnectionEvent> = ParseUtils.parseListFromOri(allCellInfo) {
            val localCellInfo = LocalCellInfo.newInstance(it)
            // The destructuring is positional: the second component is the time and components six
            // to ten are mcc, mnc, cid, lac and signalStrength, so reordering LocalCellInfo's
            // componentN functions would silently swap these fields.
            val (_, time, _, _, _, mcc, mnc, cid, lac, signalStrength) = localCellInfo

            val strength = Int32Value.newBuilder()
                .setValue(signalStrength)
                .build()

            // hasSeen is whole seconds since the cell time, so a time 12,500 ms ago gives 12 after
            // integer division; the area code and cell ID are sent as strings.
            BaseStationConnectionEvent.newBuilder()
                .setTimestamp(time)
                .setHasSeen(((System.currentTimeMillis() - time) / 1000).toInt())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setMobileCountryCode(mcc)
                .setMobileNetworkCode(mnc)
                .setLocationAreaCode(lac.toString())
                .setCellId(cid.toString())
                .setSignalStrength(strength)
                .build()
        }

        // Unlike the serving-cell event, these events feed the upload as well as the display.
        baseStationScanResultList.addAll(list)
        val mAddressPhoneTv = findViewById<TextView>(R.id.base_station_tv)
        mAddressPhoneTv.text = getBaseStationPrintString(baseStationScanResultList)
    }

    private fun initBaseStationConnectionView() {
        // With no serving cell the method returns early and the view keeps its layout text; this
        // event is only displayed and never added to baseStationScanResultList, so it is not
        // uploaded.
        val oriInfo = PhoneUtils.getCellInfo(this) ?: return

        val cellInfo = LocalCellInfo.newInstance(oriInfo)
        val strength = Int32Value.newBuilder()
            .setValue(cellInfo.signalStrength)
            .build()
        val baseStationConnectScanResult: AbstractMessage =
            BaseStationConnectionEvent.newBuilder()
                .setTimestamp(cellInfo.time)
                .setHasSeen(((System.currentTimeMillis() - cellInfo.time) / 1000).toInt())
                .setActionType(BaseStationConnectionEvent.ActionType.CONNECT)
                .setMobileCountryCode(cellInfo.mcc)
                .setMobileNetworkCode(cellInfo.mnc)
                .setLocationAreaCode(cellInfo.lac.toString())
                .setCellId(cellInfo.cid.toString())
                .setSignalStrength(strength)
                .build()
        val baseStationConnectTv = findViewById<TextView>(R.id.base_station_connection_tv)
        baseStationConnectTv.text = baseStationConnectScanResult.toString()
    }

    /**
     * Same layout as the Wi-Fi text but without the connected marker; a null entry is skipped
     * after its separator has already been written.
     */
    private fun getBaseStationPrintString(list: List<BaseStationConnectionEvent>): String {
        val sb = StringBuilder()
        val length = list.size
        for (i in 0 until length) {
            if (list.size > 1) {
                sb.append("---------------------------------------------\n")
            }
            if (list[i] == null) {
                continue
            }
            sb.append(list[i].toString())
        }
        return sb.toString()
    }

    private fun initLatLngView() {
        val mLatitudeLongitudeTv = findViewById<TextView>(R.id.latitude_and_longitude_tv)
        getLocation(UiDataCallback(object : DataCallback<Pair<Double, Double>> {
            override fun onSuccess(obj: Pair<Double, Double>?) {
                // A null pair yields 0.0 for both values, which checkParams later treats as a
                // failed fix.
                longitude = obj?.first ?: 0.0
                latitude = obj?.second ?: 0.0
                val builder = StringBuffer()
                    .append("经度(longitude): ").append(longitude)
                    .append("\n")
                    .append("维度(latitude): ").append(latitude)
                mLatitudeLongitudeTv.text = builder.toString()
            }

            override fun onError(errResult: ErrorResult) {
                Logger.error(TAG, "getLocation failed: " + errResult.debugMsg)
                mLatitudeLongitudeTv.text =
                    "获取经纬度失败，请查看下小爱建议是否开启定位权限"
            }
        }))
    }

    /**
     * A failed result, or a success that carries no location, goes to onError; otherwise the pair
     * is (longitude, latitude) in that order, matching how initLatLngView unpacks first and
     * second.
     */
    private fun getLocation(callback: DataCallback<Pair<Double, Double>>?) {
        LocationUtil.getActiveLocationDefault(5, false).subscribe { it ->
            if (it.isSuccess) {
                val errorResult = it.location
                if (errorResult == null) {
                    Logger.error(TAG, "getActiveLocation failed: location is null")
                    callback?.onError(ErrorResult("result.location = null"))
                    return@subscribe
                }
                val info: MutableMap<String, Any> = HashMap()
                info["longitude"] = errorResult.longitude
                info["latitude"] = errorResult.latitude
                info["accuracy"] = errorResult.accuracy
                callback?.onSuccess(Pair(errorResult.longitude, errorResult.latitude))
            } else {
                Logger.error(TAG, "errorCode: ${it.code}, errorMsg: ${it.message}")
                callback?.onError(ErrorResult("errorCode: ${it.code}, errorMsg: ${it.message}"))
            }
        }
    }

    /**
     * distanceEt is looked up before initUploadView, so the button's checks can read it whenever
     * it is pressed.
     */
    private fun initCurrLocationView() {
        initCurrLocationSelectView()
        initIndoorSelectView()
        initFloorSelectView()
        distanceEt = findViewById<EditText>(R.id.distance_et)
        initUploadView()
    }

    private var errMsgTv: TextView? = null

    /**
     * errMsgTv is hidden at the start of each press and after a success, and shown only on an
     * error, with the message from checkParams or from the caught exception.
     */
    private fun initUploadView() {
        errMsgTv = findViewById<TextView>(R.id.err_msg_tv)
        val button = findViewById<Button>(R.id.wifi_report_btn)
        button.setOnClickListener {
            Toast.makeText(this@WifiInfoActivity, "开始上报", Toast.LENGTH_SHORT).show()
            errMsgTv?.visibility = View.GONE
            // The POI ID is resolved at click time from the current list and selected position, so
            // any spinner change since the last press is picked up.
            uploadSignalCollectData(
                getPoiId(currLocationList, selectCurrLocationPosition),
                UiDataCallback(object : DataCallback<Boolean> {
                    override fun onSuccess(obj: Boolean?) {
                        errMsgTv?.visibility = View.GONE
                        Toast.makeText(this@WifiInfoActivity, "上报成功", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(errResult: ErrorResult) {
                        Toast.makeText(this@WifiInfoActivity, "上报失败", Toast.LENGTH_SHORT).show()
                        Logger.error(TAG, "reportWifi failed: " + errResult.debugMsg)
                        errMsgTv?.visibility = View.VISIBLE
                        errMsgTv?.text = "上报错误: " + errResult.debugMsg
                    }
                })
            )
        }
    }

    private fun initCurrLocationSelectView() {
        currLocationSpinner = findViewById(R.id.curr_location_choose_spinner)
        currLocationSpinner?.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?,
                    position: Int, id: Long
                ) {
                    selectCurrLocationPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // A null list from the engine becomes an empty list, which leaves the spinner empty and
        // makes getPoiId fail on every upload.
        currLocationList = SoulmateEngine.getInstance().engine.signalCollectPoiIds ?: ArrayList()

        val adapter = ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_item, currLocationList)
        currLocationSpinner?.adapter = adapter
        // Position 0 matches the field's initial value, so an untouched spinner still yields the
        // first ID.
        currLocationSpinner?.setSelection(0)
    }

    private fun initIndoorSelectView() {
        indoorSpinner = findViewById(R.id.indoor_choose_spinner)
        indoorSpinner?.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?,
                    position: Int, id: Long
                ) {
                    // Only position 0 means indoor; every other position counts as outdoor.
                    isIndoor = position == 0
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun initFloorSelectView() {
        currFloorSpinner = findViewById(R.id.curr_floor_spinner)
        currFloorSpinner?.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?,
                    position: Int, id: Long
                ) {
                    selectCurrFloorPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // The stored floor index starts at 0, which is floor -3 in currFloorList.
        currFloorSpinner?.setSelection(selectCurrFloorPosition)

        val floorAdapter = ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_item,
            currFloorList)
        currFloorSpinner?.adapter = floorAdapter
    }

    private fun getFloorArray(): List<String> {
        val floorList: MutableList<String> = ArrayList()
        floorList.add("-3")
        floorList.add("-2")
        floorList.add("-1")
        for (i in 1 .. 50) {
            floorList.add("" + i)
        }
        return floorList
    }

    /**
     * Returns an empty ID, and logs which check failed, when the list is empty, the position is
     * out of range or the entry is blank; checkParams turns an empty ID into the
     * location-selection error.
     */
    private fun getPoiId(list: List<String>, currLocationPos: Int): String {
        if (CollectionUtils.isEmpty(list)) {
            Logger.error(TAG, "getPoiId failed: currLocationList is empty")
            return ""
        }

        // With three IDs, for example, positions 0 to 2 pass and position 3 fails.
        if (currLocationPos !in list.indices) {
            Logger.error(TAG, "getPoiId failed: selectCurrLocationPosition = $currLocationPos")
            return ""
        }

        if (TextUtils.isEmpty(list[currLocationPos])) {
            Logger.error(TAG, "getPoiId failed: currLocationList[selectCurrLocationPosition] is empty")
            return ""
        }

        return list[currLocationPos]
    }



    /**
     * A validation error goes to the callback synchronously on the caller's thread, and no
     * background work starts.
     */
    private fun uploadSignalCollectData(poiId: String?, callback: DataCallback<Boolean>?) {
        val res: String = checkParams(poiId)
        if (!TextUtils.isEmpty(res)) {
            callback?.onError(ErrorResult(res))
            return
        }

        // the engine's upload of the collected signals, off the main thread (as the older SDK's asynchronous upload)
        val data = getSignalCollectData()
        // The snapshot is built before the post, so the worker reads no views or fields; isIndoor
        // is turned back into a Boolean, and success is reported only if the engine call returns
        // without throwing.
        ThreadUtil.postOnWorkThread {
            try {
                SoulmateEngine.getInstance().engine.uploadSignalCollectData(CommonUtils.getUuid(), poiId,
                    data.isIndoor == 1, data.distance, data.floor, data.lng, data.lat, data.wifiListList,
                    data.baseStationListList)
                callback?.onSuccess(true)
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "uploadSignalCollectData failed", e)
                callback?.onError(ErrorResult(e.message))
            }
        }
    }

    private fun checkParams(poiId: String?): String {
        // A blank distance counts as "0", so an empty field passes; the checks run in the order
        // distance, POI ID, coordinates, and the message of the first failure is returned.
        var distance: String = distanceEt?.editableText.toString().trim()
        if (TextUtils.isEmpty(distance)) {
            distance = "0"
        }
        if (!NumberUtils.isNumeric(distance)) {
            return "输入的距离(m)不是数字，请确认下。"
        }

        if (TextUtils.isEmpty(poiId)) {
            return "当前位置选择有误，请确认下。"
        }

        // Any coordinate at or below 0 fails, including the 0.0 defaults before a fix arrives, and
        // the message embeds both values.
        if (longitude <= 0 || latitude <= 0) {
            return "经纬度获取失败，经度(longitude) is $longitude, 纬度(latitude) is $latitude"
        }

        return ""
    }

    /**
     * The distance is parsed again here with a fallback of 0, and the floor label at the selected
     * index with a fallback of -3; for example, index 3 gives "1" and so floor 1. The selected
     * index must lie within the 53 entries of currFloorList.
     */
    private fun getSignalCollectData(): SignalCollectData {
        return SignalCollectData.newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .addAllWifiList(wifiScanResultList)
            .addAllBaseStationList(baseStationScanResultList)
            .setLng(longitude)
            .setLat(latitude)
            .setDistance(
                NumberUtils.parseIntOr(distanceEt?.editableText.toString().trim(), 0)
            )
            .setFloor(
                NumberUtils.parseIntOr(currFloorList[selectCurrFloorPosition], -3)
            )
            .setIsIndoor(if (isIndoor) 1 else 0)
            .build()
    }
}
