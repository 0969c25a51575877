package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the notification request (API 33 and up). */
class NotificationPermissionCallback(
    activity: Activity?,
    onRefresh: () -> Unit,
    onGranted: () -> Unit,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
    Manifest.permission.POST_NOTIFICATIONS,
    onRefresh,
    onGranted,
)
