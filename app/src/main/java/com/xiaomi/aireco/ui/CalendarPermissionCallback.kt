package com.xiaomi.aireco.ui

import android.Manifest
import android.app.Activity

/** Result of the calendar request; reading the calendar is what the features need. */
class CalendarPermissionCallback(
    activity: Activity?,
    onRefresh: Runnable,
    onGranted: Runnable,
) : PermissionResultCallback(
    activity,
    arrayOf(Manifest.permission.READ_CALENDAR),
    Manifest.permission.READ_CALENDAR,
    { onRefresh.run() },
    { onGranted.run() },
)
