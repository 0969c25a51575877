package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the background location request. */
class BackgroundLocationPermissionCallback(
    activity: Activity?,
    onRefresh: () -> Unit,
    onGranted: (() -> Unit)?,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    Manifest.permission.ACCESS_COARSE_LOCATION,
    onRefresh,
    onGranted,
) {
    /** The screen refreshes after the result; a trailing lambda is the refresh. */
    constructor(activity: Activity?, onRefresh: () -> Unit) : this(activity, onRefresh, null)
}
