/*
 * Pairs travel information with a string-to-string travel mode map; either may be null.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker

@DataModelMarker
@Keep
data class TravelInfoWrapper(
    val travelInformation: TravelInformation?,
    val travelMode: Map<String, String>?,
)
