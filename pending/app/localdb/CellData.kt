/*
 * Plain data holder pairing one cell's identifiers with its signal strength.
 */
package app.localdb

data class CellData(
    val cellId: Int,
    val signalStrength: Int,
    val locationAreaCode: Int,
    val mobileNetworkCode: String,
    val mobileCountryCode: String
)
