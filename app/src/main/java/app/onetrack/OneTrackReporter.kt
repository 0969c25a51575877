package app.onetrack

import app.config2.TrackEvents

/**
 * 指令执行结果埋点工具类
 */
object OneTrackReporter {

    /**
     * 上报指令执行埋点
     * @param instructionName 指令名称
     * @param result 执行结果
     * @param errorContent 失败原因
     */
    fun report(instructionName: String, result: String, errorContent: String) {
        // A new event per call, so no field values carry over between reports.
        val event = OneTrackEvent()
        event.instructionName = instructionName
        event.result = result
        event.errorContent = errorContent
        TrackEvents.trackExecuteEvent(event)
    }
}
