/*
 * An attendance payload made of a method string and a list of ConfigData entries.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class AttendanceInformation(
    val method: String,
    val config: List<ConfigData>
)
