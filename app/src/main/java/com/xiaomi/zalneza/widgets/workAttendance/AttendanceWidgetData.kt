/*
 * Holds the string values a work-attendance widget reads from a message record's template data;
 * any of them may be null.
 */
package com.xiaomi.zalneza.widgets.workAttendance

data class AttendanceWidgetData(
    private val title: String?,
    private val title_2x2: String?,
    val attendance_app: String?,
    val inCompany: String?,
    val overTime: String?,
    val companyAddress: String?,
    val complete: String?
)
