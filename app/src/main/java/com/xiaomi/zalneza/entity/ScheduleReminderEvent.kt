/*
 * Holds one calendar event instance with its calendar and account details as plain values. It also
 * carries a mutable title and three boolean flags that default to false.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

/**
 * As a data class, equals and hashCode include the var fields, so changing title or a flag changes
 * equality and the hash of an instance already stored in a set or map key.
 */
@DataModelMarker
@Keep
data class ScheduleReminderEvent(
    val instanceID: Long,// 	日历事件实例id
    val calID: Long,// 	事件所属日历id
    val eventID: Long,// 	事件关联的原始id
    var title: String,// 	事件标题
    val description: String,// 	事件描述
    val eventLocation: String,// 	事件地点
    val start: Long,// 	事件开始时间戳
    val end: Long,// 	事件结束时间戳
    val duration: String,// 	时长
    val eventTimeZone: String,// 	开始日历时间区
    val eventEndTimeZone: String,// 	结束日历时间区
    val allDay: Int,// 	是否是全天事件
    val rRule: String,
    val rDate: String,
    val accountName: String,// 	账户名称
    val accountType: String,// 	账户类型
    val calendarColor: Int,// 	日历颜色
    val calendarDisplayName: String,// 	日历显示名称

    val eventType: Int,
    val extendedProperties: String,//事件关联扩展属性
    val reminders: String,//事件关联事件提醒时间

    var isNewAddEvent: Boolean = false,
    var checked: Boolean = false,
    var isComingReminder: Boolean = false,
)
