/*
 * Converts recommender framework records into ManualEvaluationData entities and an Events proto,
 * and reports manual evaluations. reportCommitData serialises the trimmed events up front and
 * waits for a location. Then, on a work thread, it builds a parameter map with tag1, tag2 and a
 * POI lookup as tag3, and tracks it. getPositionRecords fills a KeyPositionRecord in place with
 * current Wi-Fi and base-station data through toWifiInfo and toBaseStationList.
 */
package com.xiaomi.aireco.utils

import android.content.Context

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiInfo
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.ai.recommender.framework.soulmate.utils.ManualEvalUtil
import com.xiaomi.ai.recommender.framework.soulmate.utils.WifiUtils
import app.recommend2.ZalneZaClientProxy
import app.zalneza.util.DebugSignatureUtils
import app.zalneza.util.LocationUtil
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.aireco.ui.entity.ManualEvaluationData
import com.xiaomi.zalneza.util.ThreadUtil

import java.util.HashMap

import java.util.stream.Collectors

import org.apache.commons.collections.CollectionUtils

object EvaluationHelper {
    private const val TAG = "ZalneZaEngine_EvaluationHelper"

    // task type
    private const val MANUAL_EVALUATION_TASK = "manual_evaluation"

    /**
     * Returns null, not an empty list, when there are no events. Otherwise it maps each event in
     * order, so three events give three items.
     */
    fun toBaseStationList(list: List<BaseStationConnectionEvent>): List<ManualEvaluationData.BaseStationInfo>? {
        if (CollectionUtils.isEmpty(list)) {
            return null
        }
        return list.stream().map<ManualEvaluationData.BaseStationInfo> { event: BaseStationConnectionEvent ->
            toBaseStationStatus(
                event
            )
        }.collect(Collectors.toList<ManualEvaluationData.BaseStationInfo>())
    }

    /**
     * level7 is always set to 0 whatever the event holds; the other fields are copied one to one.
     */
    fun toBaseStationStatus(event: BaseStationConnectionEvent): ManualEvaluationData.BaseStationInfo {
        val baseStationInfo = ManualEvaluationData.BaseStationInfo()
        baseStationInfo.mcc = event.mobileCountryCode
        baseStationInfo.mnc = event.mobileNetworkCode
        baseStationInfo.lac = event.locationAreaCode
        baseStationInfo.cid = event.cellId
        baseStationInfo.level7 = 0
        baseStationInfo.timestamp = event.timestamp
        baseStationInfo.has_seen = event.hasSeen
        return baseStationInfo
    }

    /**
     * name becomes ssid, id becomes bssid, and hasSeen is converted with toLong.
     */
    fun toWifiInfo(toWifiInfo: WifiInfo): ManualEvaluationData.WifiInfo {
        val wifiInfo = ManualEvaluationData.WifiInfo()
        wifiInfo.ssid = toWifiInfo.name
        wifiInfo.bssid = toWifiInfo.id
        wifiInfo.dbm = toWifiInfo.dbm
        wifiInfo.timestamp = toWifiInfo.timestamp
        wifiInfo.has_seen = toWifiInfo.hasSeen.toLong()
        return wifiInfo
    }

    /**
     * Keeps list order; an empty list gives an Events with no entries, never null.
     */
    fun toEventsList(list: List<EventMessage>): Events {
        val builder = Events.newBuilder()
        if (CollectionUtils.isEmpty(list)) {
            return builder.build()
        }
        for (eventMessage in list) {
            builder.addEvents(eventMessage)
        }
        return builder.build()
    }

    fun reportCommitData(
        context: Context,
        events: Events?,
        manualEvaluationData: ManualEvaluationData,
        business_type: String
    ) {
        // 提前获取需要的参数
        val tag1 = ManualEvalUtil.cutEvents(events)
        // Serialised on the calling thread before the location request, so the callback only reads
        // the finished string.
        val messageJsonString = ProtoUtils.toSimpleNormalJson(tag1)
        val cmdPath = context.getDir(
            "soulmate",
            Context.MODE_PRIVATE
        ).absolutePath

        // 获取ClientProxy实例
        val clientProxy = ZalneZaClientProxy(cmdPath, DebugSignatureUtils.isInternalBuild())

        // 获取位置信息
        LocationUtil.getActiveLocationDefault(10, false).subscribe { result ->
            ThreadUtil.postOnWorkThread {
                // Runs only after the location request delivers a result, inside a task posted to
                // a work thread from that callback.
                val params = HashMap<String, Any>()
                params["status"] = "success"
                params["event"] = "execute"
                params["business_type"] = business_type
                params["task_type"] = MANUAL_EVALUATION_TASK

                val debugInfo = Gson().toJson(manualEvaluationData)
                params["debug_info"] = debugInfo
                params["tag1"] = messageJsonString.ifEmpty { "" }
                // tag2 is built from a second Gson serialisation of the same data plus the raw
                // events and business type.
                params["tag2"] = ManualEvalUtil.buildTag2(
                    Gson().toJson(manualEvaluationData),
                    events,
                    business_type
                )
                // Success relies on a non-null location, as both coordinates use !!. On failure
                // tag3 is still looked up, with 0.0 for longitude and latitude.
                if (result.isSuccess) {
                    params["tag3"] = ManualEvalUtil.getPoiInfo(
                        result.location!!.longitude,
                        result.location!!.latitude, business_type, clientProxy
                    )
                } else {
                    params["tag3"] = ManualEvalUtil.getPoiInfo(0.0, 0.0, business_type, clientProxy)
                }
                Logger.info(TAG, "reportCommitData params = $params")
                TrackEvents.trackExecute("939.3.0.1.21700", params)
            }
        }
    }

    /**
     * Mutates and returns the given record. id, name and timestamp are always overwritten, while
     * connectedWifi and baseStationList keep earlier values when no Wi-Fi status or base-station
     * list comes back.
     */
    fun getPositionRecords(
        context: Context,
        id: String,
        name: String,
        timestamp: Long,
        event: ManualEvaluationData.KeyPositionRecord
    ): ManualEvaluationData.KeyPositionRecord {
        val cmdPath = context.getDir(
            "soulmate",
            Context.MODE_PRIVATE
        ).absolutePath

        val clientProxy = ZalneZaClientProxy(cmdPath, DebugSignatureUtils.isInternalBuild())
        event.id = id
        event.name = name
        event.timestamp = timestamp
        // 当前连接的wifi
        val nearbyWifiInfo = WifiUtils.toWifiInfo(clientProxy.wifiConnectionStatus)
        if (nearbyWifiInfo != null) {
            event.connectedWifi = toWifiInfo(nearbyWifiInfo)
        }
        // 基站信息
        val baseStationConnectionStatus =
            CellBackUtils.getBaseStationConnectionStatusList(10 * 1000)
        if (baseStationConnectionStatus != null) {
            // A non-null but empty list still sets baseStationList to null, since
            // toBaseStationList returns null for empty input.
            event.baseStationList = toBaseStationList(baseStationConnectionStatus)
        }
        return event
    }

    /**
     * Data class equality uses both type and the mutable flag, so changing flag changes equals and
     * hashCode.
     */
    data class listData(val type: String, var flag: Boolean)
}
