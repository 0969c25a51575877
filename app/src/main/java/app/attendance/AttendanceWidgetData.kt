/*
 * Holds one attendance card's template fields, each a nullable string read from a record's
 * template data map.
 */
package app.attendance

data class AttendanceWidgetData(
    val workId: String?,
    val title: String?,
    val title_2x2: String?,
    val attendance_app: String?,
    val inCompany: String?,
    val overTime: String?,
    val companyAddress: String?,
    val complete: String?
)
