/*
 * Builds the remote views for the flag-creation widget in a 2x4 or 2x2 layout chosen by is2X4.
 * Text setters pass the caller's color with "#000000" as the fallback. Image setters use
 * isFestival to pick the bitmap and isSystemDark to pick which view shows it. In dark mode the
 * content image also depends on whether second content text is present.
 */
package com.xiaomi.zalneza.widgets.flag

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import zalneza.widgetclick.WidgetClickUtil
import app.recommend3.LayoutIds
import app.recommend3.ViewIds

class CreateFlagRemoteView(private val context:Context, private val is2X4:Boolean): BaseRemoteView(context.packageName, if (is2X4) LayoutIds.createFlag2x4 else LayoutIds.createFlag2x2) {
    fun setTitle(content: String?, color: String?) {
        setTextViewText(ViewIds.titleText, content)
        WidgetClickUtil.setTextColorWithFallback(this,ViewIds.titleText,color,"#000000")
    }

    fun setSubtitle(content: String?, color: String?) {
        setTextViewText(ViewIds.subtitleText, content)
        WidgetClickUtil.setTextColorWithFallback(this,ViewIds.subtitleText,color,"#000000")
    }

    fun setImages(
        isSystemDark: Boolean,
        iconBitmap: Bitmap?,iconDarkBitmap: Bitmap?,
        isFestival: Boolean,
        secondContentText: String?
    ) {
        // isFestival selects iconDarkBitmap. In dark mode, a null or empty secondContentText shows
        // contentImageSingle and hides contentImageWithText, and any text does the opposite, so
        // exactly one of the two is visible. Light mode only sets contentImageAlt and leaves both
        // visibilities as they were.
        val bitmap =  if (isFestival) iconDarkBitmap else iconBitmap
        if (isSystemDark) {
            if (TextUtils.isEmpty(secondContentText)) {
                setViewVisibility(ViewIds.contentImageWithText, View.GONE)
                setViewVisibility(ViewIds.contentImageSingle, View.VISIBLE)
                setImageViewBitmap(ViewIds.contentImageSingle, bitmap)
            } else {
                setViewVisibility(ViewIds.contentImageSingle, View.GONE)
                setViewVisibility(ViewIds.contentImageWithText, View.VISIBLE)
                setImageViewBitmap(ViewIds.contentImageWithText, bitmap)
            }
        } else {
            setImageViewBitmap(ViewIds.contentImageAlt, bitmap)
        }
    }

    fun setTextLines(
        startText: String?,
        endSubtitle: String?,
        middleSubtitle: String?,
        subTitleTextFallbackColor: String?,
        dTitleTextFallbackColor: String?
    ) {
        // endSubtitle alone decides whether the three-part line appears. If it is null or empty,
        // all three views are hidden, even when startText and middleSubtitle have text.
        if (TextUtils.isEmpty(endSubtitle)) {
            setViewVisibility(ViewIds.lineEndText, View.GONE)
            setViewVisibility(ViewIds.lineMiddleText, View.GONE)
            setViewVisibility(ViewIds.lineStartText, View.GONE)
        } else {
            setViewVisibility(ViewIds.lineEndText, View.VISIBLE)
            setViewVisibility(ViewIds.lineMiddleText, View.VISIBLE)
            setViewVisibility(ViewIds.lineStartText, View.VISIBLE)
            setTextViewText(ViewIds.lineEndText, endSubtitle)
            setTextViewText(ViewIds.lineMiddleText, middleSubtitle)
            setTextViewText(ViewIds.lineStartText, startText)
            // The start and middle parts share subTitleTextFallbackColor, while the end part uses
            // dTitleTextFallbackColor.
            WidgetClickUtil.setTextColorWithFallback(this,ViewIds.lineStartText,subTitleTextFallbackColor,"#000000")
            WidgetClickUtil.setTextColorWithFallback(this,ViewIds.lineMiddleText,subTitleTextFallbackColor,"#000000")
            WidgetClickUtil.setTextColorWithFallback(this,ViewIds.lineEndText,dTitleTextFallbackColor,"#000000")
        }
    }

    fun setIconBitmaps(
        isSystemDark: Boolean,
        iconBitmap: Bitmap?,
        iconDarkBitmap: Bitmap?,
        isFestival: Boolean
    ) {
        // Applies the same bitmap choice as setImages to the mainImage and mainImageAlt pair,
        // without changing any visibility.
        val bitmap =  if (isFestival) iconDarkBitmap else iconBitmap
        if (isSystemDark) {
            setImageViewBitmap(ViewIds.mainImage, bitmap)
        } else {
            setImageViewBitmap(ViewIds.mainImageAlt, bitmap)
        }
    }
    fun bindButton(button: Button,widgetClass: Class<*>){
        WidgetClickUtil.bindButtonClickDefault(widgetClass,android.R.id.background,this,button)
    }
}
