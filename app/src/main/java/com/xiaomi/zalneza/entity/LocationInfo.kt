/*
 * Holds a position with a nullable locating type, a timestamp and an accuracy.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep

@Keep
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val locatingType: String?,
    val locatingTimestamp: Long,
    val accuracy: Float
)
