package com.xiaomi.aireco.access.bluetooth.entity

/**
 * A bonded Bluetooth device as [bluetooth.helper.BluetoothHelper] lists it: name, address, device
 * class, and whether it counts as associated (the user's car).
 */
data class BluetoothData(
    var name: String = "",
    var address: String = "",
    var type: Int = 0,
    var isAssociated: Boolean = false
)
