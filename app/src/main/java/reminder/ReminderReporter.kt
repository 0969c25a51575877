/*
 * Sends reminder analytics through TrackEvents: one state event records whether a reminder of a
 * given type was triggered, and one execute event carries the calendar entries behind a reminder
 * list. ReportType supplies the string sent as "type" in both.
 */
package reminder

import app.config2.TrackEvents
import com.google.gson.Gson
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import java.util.ArrayList
import java.util.HashMap

/**
 * 提醒数据上报
 */
object ReminderReporter {

    enum class ReportType(val value: String) {
        TODAY("today"), TOMORROW("tomorrow"), TO_WORK("to_work"), OFF_WORK("off_work"), TO_HOME("to_home"),
        OFF_HOME("off_home"), TO_COMPANY("to_company"), OFF_COMPANY("off_company")
    }

    fun reportTriggerStatus(isTrigger: Boolean, type: ReportType) {
        val eventParams: MutableMap<String?, Any?> = HashMap()
        // The boolean goes out as the string "true" or "false", not as a boolean.
        eventParams.put("trigger_status", isTrigger.toString())
        eventParams.put("type", type.value)
        TrackEvents.trackState("939.4.0.1.26256", eventParams)
    }

    fun reportCalendarList(type: ReportType, reminderList: List<ScheduleReminderEvent>) {
        val reportCalendarList: MutableList<ReportCalendar> = ArrayList()
        // Each event is reduced to five fields; an empty input list is still reported, with
        // calendar_list set to "[]".
        for (event in reminderList) {
            reportCalendarList.add(
                ReportCalendar(event.calID, event.eventID, event.rRule, event.start, event.end)
            )
        }
        val eventParams: MutableMap<String?, Any?> = HashMap()
        //include两个字段，这里给默认值
        eventParams.put("is_empty", false)
        eventParams.put("is_valid", false)
        val json = Gson().toJson(reportCalendarList)
        eventParams.put("calendar_list", json)
        eventParams.put("type", type.value)
        TrackEvents.trackExecute("939.4.0.1.26257", eventParams)
    }

}
