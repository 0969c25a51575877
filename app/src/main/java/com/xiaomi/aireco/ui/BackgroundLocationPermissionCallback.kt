package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the background location request. */
class BackgroundLocationPermissionCallback @JvmOverloads constructor(
    activity: Activity?,
    onRefresh: () -> Unit,
    onGranted: (() -> Unit)? = null,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    Manifest.permission.ACCESS_COARSE_LOCATION,
    onRefresh,
    onGranted,
)
