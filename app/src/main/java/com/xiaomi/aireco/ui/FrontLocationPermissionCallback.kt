package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import app.util.PermissionUtils
import app.zalneza.util.PermissionDialogs

/**
 * Result of a foreground location request: a new grant runs onGranted; a refusal the system no
 * longer asks about shows the dialog that leads to the app's settings. The screen refreshes after
 * either.
 */
class FrontLocationPermissionCallback(
    private val activity: Activity?,
    private val onRefresh: () -> Unit,
    private val onGranted: () -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (PermissionUtils.hasForegroundLocationPermissions()) {
            onGranted()
        } else if (activity != null
            && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            PermissionDialogs.showPermissionDialog(activity, Manifest.permission.ACCESS_COARSE_LOCATION, null)
        }
        onRefresh()
    }
}
