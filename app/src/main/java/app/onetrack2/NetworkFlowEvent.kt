/*
 * Records one network request's URL, body sizes, outcome, error text and duration as a
 * string-valued map under TrackKeys.eventCode25131.
 */
package app.onetrack2

import app.config2.TrackKeys

/**
 * 埋点事件：采集网络流量数据
 * @param url 网络接口
 * @param requestBodySize 请求包大小
 * @param responseBodySize 响应包大小
 * @param succeeded 是否请求成功
 * @param errorContent 错误消息
 * @param duration 持续时间
 */
class NetworkFlowEvent(
    private val url: String?,
    private val requestBodySize: String?,
    private val responseBodySize: String?,
    private val succeeded: Boolean,
    private val errorContent: String?,
    private val duration: String?,
) : OneTrackEvent {

    override fun getOneTrackTip(): String = TrackKeys.eventCode25131

    override fun getOneTrackParams(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            // Nullable values are put in unchanged, so keys such as url may map to null.
            put("url", url)
            put("request_bodysize", requestBodySize)
            put("response_bodysize", responseBodySize)
            val status = if (succeeded) "success" else "error"
            put("status", status)
            // error_content is left out when errorContent is null or empty; otherwise it keeps at
            // most 19 characters, so a 30-character message is cut to its first 19 and an
            // 18-character one is kept whole.
            errorContent?.let {
                if (it.isNotEmpty()){
                    if (it.length < 20) {
                        put("error_content", it)
                    } else {
                        put("error_content", it.subSequence(0, 19).toString())
                    }
                }
            }
            put("duration", duration)
        }
    }

}
