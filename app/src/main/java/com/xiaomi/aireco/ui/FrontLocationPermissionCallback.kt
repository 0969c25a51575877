package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the foreground location request (fine and coarse). */
class FrontLocationPermissionCallback @JvmOverloads constructor(
    activity: Activity?,
    onRefresh: () -> Unit,
    onGranted: (() -> Unit)? = null,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    Manifest.permission.ACCESS_COARSE_LOCATION,
    onRefresh,
    onGranted,
)
