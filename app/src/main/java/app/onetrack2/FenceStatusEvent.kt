/*
 * Carries the state of the geofence service for one report and maps it to TrackKeys names under
 * TrackKeys.eventCode21699. Every field has a default, so callers pass only what applies.
 */
package app.onetrack2

import app.config2.TrackKeys

/**
 * 地点提醒之电子围栏服务相关信息采集
 * @param supportFence 是否支持围栏
 * @param fenceInfo 围栏信息
 * @param errorContent 错误内容
 * @param status 状态
 * @param errorType 错误类型
 * @param errorCode 地点服务错误码
 */
class FenceStatusEvent(
    private val timestamp: Long = System.currentTimeMillis(),
    private val supportFence: Boolean = true,
    private val fenceInfo: String = "",
    private val errorContent: String = "",
    private val status: String = "",
    private val errorType: String = "", // 错误类型
    private val errorCode: String = "", // 地点服务的错误码
    private val operateType: String = "" // 操作类型
) : OneTrackEvent {

    override fun getOneTrackTip(): String = TrackKeys.eventCode21699

    override fun getOneTrackParams(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            // timestamp defaults to the moment the event object was constructed, not the moment
            // this map is built.
            put(TrackKeys.timestamp, timestamp)
            // The flag is sent as TrackKeys.trueValue or TrackKeys.falseValue rather than as a raw
            // Boolean; this local name shadows the property.
            val supportFence = if (supportFence) TrackKeys.trueValue else TrackKeys.falseValue
            put(TrackKeys.isSupportFence, supportFence)
            put(TrackKeys.fenceInfo, fenceInfo)
            put(TrackKeys.errorContent, errorContent)
            put(TrackKeys.status, status)
            put(TrackKeys.errorType, errorType)
            put(TrackKeys.errorCode, errorCode)
            put(TrackKeys.operateType, operateType)
        }
    }

}
