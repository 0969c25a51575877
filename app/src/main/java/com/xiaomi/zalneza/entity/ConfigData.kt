/*
 * One attendance config entry, with a name, a frequency string and two Long hour values.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class ConfigData(
    val name: String,
    val freq: String,
    val workingHours: Long,
    val offHours: Long
)
