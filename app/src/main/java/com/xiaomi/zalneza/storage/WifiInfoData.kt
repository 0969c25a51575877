package com.xiaomi.zalneza.storage

/**
 * One scanned Wi-Fi access point as a collect record keeps it (stored as JSON by
 * WifiInfoListConverter): id is the BSSID, name the SSID.
 */
data class WifiInfoData(
    val id: String?,
    val name: String?
)
