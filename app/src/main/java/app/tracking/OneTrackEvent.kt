/*
 * Event payload for one tracked task execution. Its five mutable fields start as empty strings, 0
 * and a retry count of 1, and getOneTrackParams copies their current values into a new map under
 * snake_case keys on each call.
 */
package app.tracking

import java.util.HashMap

class OneTrackEvent : app.onetrack2.OneTrackEvent {
    var taskId = ""
    var logSize = 0f
    var result = ""
    var retryCount = 1
    var errorContent = ""

    override fun getOneTrackTip(): String {
        return "939.8.1.1.30456"
    }

    override fun getOneTrackParams(): Map<String, Any> {
        val arrayMap =
            HashMap<String, Any>()
        arrayMap["task_id"] = taskId
        arrayMap["log_size"] = logSize
        arrayMap["result"] = result
        arrayMap["retry_count"] = retryCount
        arrayMap["error_content"] = errorContent
        return arrayMap
    }

    companion object
}
