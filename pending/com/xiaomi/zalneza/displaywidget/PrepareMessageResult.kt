/*
 * Holds a prepared record together with its built 2x2 and 2x4 widget views.
 */
package com.xiaomi.zalneza.displaywidget

import android.widget.RemoteViews

import com.xiaomi.zalneza.module.DisplayMessageRecord

data class PrepareMessageResult(
    val messageRecord: DisplayMessageRecord,
    val remoteViews2x2: RemoteViews,
    val remoteViews2x4: RemoteViews
)
