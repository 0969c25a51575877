/*
 * Bundles one cell's id, signal strength, area code and network codes as private immutable values.
 */
package com.xiaomi.zalneza.entity

data class CellData(
    private val cellId: Int,
    private val signalStrength: Int,
    private val locationAreaCode: Int,
    private val mobileNetworkCode: String,
    private val mobileCountryCode: String
)
