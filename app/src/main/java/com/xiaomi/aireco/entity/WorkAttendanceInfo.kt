/*
 * Pairs an id with its work attendance type string.
 */
package com.xiaomi.aireco.entity

import androidx.annotation.Keep

@Keep
data class WorkAttendanceInfo(
    val id: String,
    val workAttendanceType: String
)
