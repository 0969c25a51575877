/*
 * Base for the template remote views. It adds helpers that build broadcast click intents aimed at
 * the 2x2 or 2x4 widget class, and helpers that tint views from color strings. bindClickIntent
 * chains getPendingIntent into setOnClickPendingIntent.
 */
package com.xiaomi.zalneza.template

import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.xiaomi.aireco.utils.ContextUtil
import app.config2.TrackKeys
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4

abstract class BaseRemoteView(packageName: String, layoutId: Int) : RemoteViews(packageName, layoutId) {
    /**
     * requestCode is also the PendingIntent request code. Intents with the same code and target
     * class therefore share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with
     * the latest values, such as clickContent. FLAG_IMMUTABLE stops senders from changing those
     * extras.
     */
    fun getPendingIntent(requestCode: Int, is2Column: Boolean, clickContent: String = ""): PendingIntent {
        val context = ContextUtil.getContext()
        val intent = Intent(
            ContextUtil.getContext(),
            if (is2Column) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java
        )
        intent.putExtra(TrackKeys.requestCode, requestCode)
        intent.putExtra(TrackKeys.is2x2, is2Column)
        intent.putExtra(TrackKeys.clickContent, clickContent)
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for unparseable strings. RemoteViews calls the named setter on the
     * target view when the views are applied.
     */
    fun setIndeterminateTint(@IdRes viewId: Int, colorString: String) {
        val colorStateList = ColorStateList.valueOf(Color.parseColor(colorString))
        setColorStateList(viewId, "setIndeterminateTintList", colorStateList)
    }

    fun setBackgroundTint(@IdRes viewId: Int, colorString: String) {
        val colorStateList = ColorStateList.valueOf(Color.parseColor(colorString))
        setColorStateList(viewId, "setBackgroundTintList", colorStateList)
    }

    /**
     * Always sends the default clickContent, so the receiving widget only gets a request code and
     * the column flag.
     */
    fun bindClickIntent(viewId: Int, requestCode: Int, is2x2Column: Boolean) {
        val intent = getPendingIntent(requestCode, is2x2Column)
        setOnClickPendingIntent(viewId, intent)
    }
}
