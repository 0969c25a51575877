/*
 * Sends schedule-reminder tracking events through TrackEvents. One is a state event carrying the
 * trigger status, and the other is an execute event carrying a JSON list of calendar summaries.
 * Both calls take a ReminderType, whose string value fills the "type" parameter.
 */
package com.xiaomi.zalneza.message.rule.schedule

import com.google.gson.Gson
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.config2.TrackEvents

/**
 * 日程提醒埋点数据信息
 */
object ScheduleReminderReporter {

    /**
     * 上报日历数据状态
     */
    fun reportCalendarDataStatus(triggerStatus: Boolean, type: ReminderType) {
        val params = HashMap<String, Any>()
        // The status is sent as the string "true" or "false", not as a boolean.
        params["trigger_status"] = triggerStatus.toString()
        params["type"] = type.value
        TrackEvents.trackState("939.4.0.1.26256", params)
    }

    /**
     * 日程提醒服务消息更新结果事件
     */
    fun reportMessageResult(type: ReminderType, reminderList: List<ScheduleReminderEvent>) {
        val reportCalendar = mutableListOf<ReportCalendar>()
        for (item in reminderList) {
            // Each event is reduced to calID, eventID, rRule, start and end; an empty list
            // serializes as [].
            reportCalendar.add(ReportCalendar(item.calID, item.eventID, item.rRule, item.start, item.end))
        }
        val params = HashMap<String, Any?>()
        // Both flags are sent as false whatever the list holds.
        params["is_empty"] = false
        params["is_valid"] = false
        params["calendar_list"] = Gson().toJson(reportCalendar)
        params["type"] = type.value
        TrackEvents.trackExecute("939.4.0.1.26257", params)
    }

    /**
     * 上报智能推荐触发类型
     */
    enum class ReminderType(val value: String) {
        TODAY("today"),//今日提醒
        TOMORROW("tomorrow"),//明日提醒
        TO_WORK("to_work"),//上班提醒
        OFF_WORK("off_work"),//下班提醒
        TO_HOME("to_home"),//到家提醒
        OFF_HOME("off_home"),//离开家提醒
        TO_COMPANY("to_company"),//到公司提醒
        OFF_COMPANY("off_company") //离开公司提醒
    }

}
