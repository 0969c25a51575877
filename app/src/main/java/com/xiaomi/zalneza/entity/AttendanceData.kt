/*
 * A response wrapper that pairs an AttendanceInformation payload with a message and an integer
 * status.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class AttendanceData(
    val data: AttendanceInformation,
    val msg: String,
    val status: Int
)
