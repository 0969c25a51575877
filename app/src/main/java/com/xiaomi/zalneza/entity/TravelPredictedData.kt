/*
 * Holds a nullable string map of data with a message and status; unlike TravelData, the payload
 * may be null.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@DataModelMarker
@Keep
data class TravelPredictedData(
    val data: Map<String, String>?,
    val msg: String,
    val status: Int,
)
