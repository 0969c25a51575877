/*
 * An attendance-update reply carrying a boolean result, a message text and a status code.
 */
package com.xiaomi.aireco.entity

import androidx.annotation.Keep

@Keep
data class UpdateAttendanceResponse(
    val data: Boolean,
    val msg: String,
    val status: Int
)
