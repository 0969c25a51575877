/*
 * Holds one Wi-Fi reading: two identifiers, two signal measures and a frequency, all non-null and
 * required.
 */
package com.xiaomi.zalneza.entity

data class WifiData(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int,
    val signalLevel: Int,
    val frequency: Int
)
