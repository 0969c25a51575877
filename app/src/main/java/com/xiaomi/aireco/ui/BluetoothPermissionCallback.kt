package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the nearby-devices (Bluetooth connect) request. */
class BluetoothPermissionCallback(
    activity: Activity?,
    onRefresh: Runnable,
    onGranted: Runnable,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
    Manifest.permission.BLUETOOTH_CONNECT,
    { onRefresh.run() },
    { onGranted.run() },
)
