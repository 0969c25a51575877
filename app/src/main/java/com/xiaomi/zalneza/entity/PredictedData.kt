/*
 * Holds a nullable longitude and latitude pair, each defaulting to 0.0 when omitted.
 */
package com.xiaomi.zalneza.entity

data class PredictedData(
    val longitude: Double? = 0.0,
    val latitude: Double? = 0.0
)
