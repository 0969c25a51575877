/*
 * Binds a widget's background, title, subtitle and item rows in a small or large layout chosen at
 * construction. Colour strings go through Color.parseColor, which throws IllegalArgumentException
 * on an unrecognised value.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.IdRes
import res.R
import zalneza.widgetclick.WidgetClickUtil

class TakeoutRemoteView(context: Context, private val is2x2: Boolean) : BaseRemoteView(
    context.packageName,
    if (is2x2) {
        R.layout.takeout_small
    } else {
        R.layout.takeout_large
    }
) {

    // A null bitmap falls back to the takeout_background colour resource, applied through
    // setBackgroundColor. Otherwise the bitmap is set as the background image.
    fun bindCover(bitmap: Bitmap?) {
        if (bitmap == null) {
            setColor(
                R.id.widget_background, "setBackgroundColor", R.color.takeout_background
            )
        } else {
            setImageViewBitmap(R.id.widget_background, bitmap)
        }
    }

    fun bindTitleColor(title: String?, color: String?) {
        setTextViewText(R.id.title_text, title)
        setTextColor(R.id.title_text, Color.parseColor(color))
    }

    fun bindSubtitle(text: String?, color: String?) {
        setTextViewText(R.id.tip_text, text)
        setTextColor(R.id.tip_text, Color.parseColor(color))
    }

    // Fills one row with a tint from the background string, an image, and text in a parsed colour.
    fun bindItemRow(
        @IdRes colorRowId: Int,
        @IdRes imageId: Int,
        @IdRes textId: Int,
        imageBackground: String?,
        image: Bitmap?,
        textColor: String?,
        text: String?
    ) {
        WidgetClickUtil.setBackgroundTintFromString(this, colorRowId, imageBackground)
        setImageViewBitmap(imageId, image)
        setTextViewText(textId, text)
        setTextColor(textId, Color.parseColor(textColor))
    }

}
