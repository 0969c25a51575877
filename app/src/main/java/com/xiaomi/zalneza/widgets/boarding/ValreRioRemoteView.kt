/*
 * Holds the boarding reminder widget's RemoteViews, inflating boarding_reminder_2x2 when the flag
 * named nightMode is true and boarding_reminder_2x4 otherwise.
 */
package com.xiaomi.zalneza.widgets.boarding

import android.content.Context
import app.recommend3.LayoutIds
import com.xiaomi.zalneza.template.BaseRemoteView

class ValreRioRemoteView(private val context: Context, private val nightMode: Boolean) :
    BaseRemoteView(
        context.packageName, if (nightMode) LayoutIds.boarding_reminder_2x2 else LayoutIds.boarding_reminder_2x4
    )
{
    companion object {
        const val TAG: String = "ZalneZaEngine_ValreRioRemoteView"
    }
}
