/*
 * Sends analytics events for reminder features: a reminder-tip event with its kind and whether the
 * reminder was satisfied, and success or error events for the reminder and care flows. Error and
 * success events carry the same keys, and each adds a timestamp, a status and the version name of
 * a fixed third-party package.
 */
package app.menstrual

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil
import app.config2.TrackEvents

/**
 * 提醒相关埋点上报
 * 事件ID：939.0.0.0.23225、939.4.0.1.23190、939.4.0.1.27894
 */
object MenstruationReporter {

    private const val KEY_REMIND_TYPE = "remind_type"
    private const val KEY_ERROR_CODE = "error_code"
    private const val KEY_ERROR_CONTENT = "error_content"
    private const val KEY_THIRD_APP_VER = "third_app_ver"

    private const val EVENT_REMIND_TIP = "939.4.0.1.27894"
    private const val KEY_IS_SATISFY_REMIND = "is_satisfy_remind"

    /**
     * The label, not the enum name, is what gets reported as the remind type.
     */
    enum class ReminderKind(val label: String) {
        START_REMINDER("开始提醒"),
        END_REMINDER("结束提醒"),
        CARE_REMINDER("关怀")
    }

    fun reportRemind(isSatisfy: Boolean, remindType: ReminderKind) {
        val params = HashMap<String, Any>()
        // The Boolean is sent as the text true or false.
        params[KEY_IS_SATISFY_REMIND] = isSatisfy.toString()
        params[KEY_REMIND_TYPE] = remindType.label
        TrackEvents.trackExecute(EVENT_REMIND_TIP, params)
    }

    private const val EVENT_REMINDER = "939.4.0.1.23190"
    private const val EVENT_CARE = "939.0.0.0.23225"
    private const val THIRD_PKG = "com.mi.health"

    private fun trackError(eventId: String, code: String, content: String) {
        val map = HashMap<String, Any>()
        map[KEY_ERROR_CODE] = code
        map[KEY_ERROR_CONTENT] = content
        // The third-party version name is looked up again on every call.
        map[KEY_THIRD_APP_VER] = PackageUtil.getVersionName(ContextUtil.getContext(), THIRD_PKG)
        map["timestamp"] = System.currentTimeMillis()
        map["status"] = "error"
        TrackEvents.trackExecute(eventId, map)
    }

    private fun trackSuccess(eventId: String) {
        val map = HashMap<String, Any>()
        map["timestamp"] = System.currentTimeMillis()
        map["status"] = "success"
        // A success fills the error keys with code 0 and empty content, so both outcomes carry the
        // same fields.
        map[KEY_ERROR_CODE] = "0"
        map[KEY_ERROR_CONTENT] = ""
        map[KEY_THIRD_APP_VER] = PackageUtil.getVersionName(ContextUtil.getContext(), THIRD_PKG)
        TrackEvents.trackExecute(eventId, map)
    }

    /**
     * Each flow has an error entry point and a success entry point, both bound to that flow's own
     * event ID.
     */
    fun reportReminderError(errorCode: String, errorMsg: String) = trackError(EVENT_REMINDER, errorCode, errorMsg)
    fun reportReminderSuccess() = trackSuccess(EVENT_REMINDER)

    fun reportCareError(errorCode: String, errorMsg: String) = trackError(EVENT_CARE, errorCode, errorMsg)
    fun reportCareSuccess() = trackSuccess(EVENT_CARE)
}
