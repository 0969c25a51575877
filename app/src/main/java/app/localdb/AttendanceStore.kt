/*
 * Stores attendance information as JSON text under the key-value entry "attendance_info". Either
 * method skips null input. Both write to the same entry, so the later call replaces the earlier
 * value.
 */
package app.localdb

import com.xiaomi.aireco.utils.ContextUtil
import app.config2.TrackKeys
import app.util.Logger
import app.util.KvUtils
import com.google.gson.Gson
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.entity.AttendanceInformation

object AttendanceStore {
    //保存上下班数据

    fun saveAttendance(information: AttendanceInformation?) {
        // Only this path asks the widget service to refresh the attendance guide message after
        // writing.
        if (information != null) {
            Logger.info("saveAttendanceData", "saveAttendanceData")
            KvUtils.putString(ContextUtil.getContext(), "attendance_info", Gson().toJson(information))
            WidgetServiceProxy.refreshCurrentMessage(TrackKeys.workAttendanceGuide)
        }

    }

    /**
     * Stores the text as given, without checking it as JSON and without refreshing the widget.
     */
    fun saveAttendanceJson(json: String?) {
        if (json != null) {
            KvUtils.putString(ContextUtil.getContext(), "attendance_info", json)
        }
    }
}
