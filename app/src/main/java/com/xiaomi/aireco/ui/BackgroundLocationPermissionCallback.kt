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
    // A caller with nothing to run on a new grant passes its refresh alone (as a trailing lambda).
    constructor(activity: Activity?, onRefresh: () -> Unit) : this(activity, onRefresh, null)
}
