package com.xiaomi.zalneza.template

import android.content.Context
import app.recommend3.LayoutIds

/**
 * This class only chooses between the 2x2 and 2x4 new-user guide layouts.
 */
class NewUserGuideRemoteView(private val context: Context, val is2x2: Boolean) :
    BaseRemoteView(
        context.packageName,
        if (is2x2) LayoutIds.newUserGuide2x2 else LayoutIds.newUserGuide2x4
    )
