/*
 * Wraps travel information with a message and an integer status.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@DataModelMarker
@Keep
data class TravelData(val data: TravelInformation, val msg: String, val status: Int)
