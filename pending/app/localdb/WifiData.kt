/*
 * Immutable value holding one Wi-Fi network's SSID, BSSID, signal strength, signal level and
 * frequency.
 */
package app.localdb

data class WifiData(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int,
    val signalLevel: Int,
    val frequency: Int
)
