package com.xiaomi.aireco.ui

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import app.util.Logger
import app.zalneza.util.PermissionDialogs

/**
 * The result of a permission request launched with RequestMultiplePermissions: all [permissions]
 * granted runs [onGranted]; a refusal the system will not ask again for opens the app's dialog
 * to the settings page ([dialogKey]); the page's tip is refreshed after every result.
 */
abstract class PermissionResultCallback(
    private val activity: Activity?,
    private val permissions: Array<String>,
    private val dialogKey: String,
    private val onRefresh: () -> Unit,
    private val onGranted: (() -> Unit)?,
) : ActivityResultCallback<@JvmSuppressWildcards Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result is a cancelled request: nothing was asked, nothing is said.
        if (result.isNotEmpty()) {
            val granted = permissions.all { result[it] == true }
            Logger.info("ZalneZaEngine_PermissionResultCallback", "${permissions.joinToString()} granted = $granted")
            if (granted) {
                onGranted?.invoke()
            } else if (activity != null && !activity.isFinishing &&
                permissions.none { activity.shouldShowRequestPermissionRationale(it) }
            ) {
                PermissionDialogs.showPermissionDialog(activity, dialogKey, null)
            }
        }
        onRefresh()
    }
}
