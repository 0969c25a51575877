/*
 * Holds calendar and event ids, together with an optional rRule and start and end values.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep

@Keep
data class ReportCalendar(
    val calId: Long,
    val eventId: Long,
    val rRule: String?,
    val start: Long,
    val end: Long
)
