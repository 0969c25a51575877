/*
 * Builds the remote views for the flag-creation education widget in a 2x4 or 2x2 layout chosen by
 * is2X4. Image and text setters take an isFestival flag that picks the festival bitmap or color
 * over the normal one. Image setters also take isSystemDark, which picks which of two image views
 * receives the result. Buttons are bound either as one primary image button, whose icon comes from
 * bitmaps cached on the CardMessage, or as up to two full button layouts; both paths hide their
 * views when the list is empty.
 */
package com.xiaomi.zalneza.widgets.flag

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ListUtils
import zalneza.card.CardMessage
import app.recommend3.LayoutIds
import app.recommend3.ViewIds

class CreateFlagEducationRemoteView(private val context:Context,private val is2X4:Boolean):BaseRemoteView(context.packageName,
    if (is2X4) LayoutIds.createFlagEducation2x4 else LayoutIds.createFlagEducation2x2) {
    fun setIconImages(
        isSystemDark: Boolean,
        bitmap: Bitmap,
        bitmapDark: Bitmap,
        isFestival: Boolean
    ) {
        // isFestival, not dark mode, picks bitmapDark as the image. isSystemDark only decides
        // whether contentImage or contentImageAlt receives it, and the other view is left
        // untouched. For example, festival in light mode puts bitmapDark into contentImageAlt.
        val shownBitmap =  if (isFestival) bitmapDark else bitmap
        if (isSystemDark) {
            setImageViewBitmap(ViewIds.contentImage, shownBitmap)
        } else {
            setImageViewBitmap(ViewIds.contentImageAlt, shownBitmap)
        }
    }

    fun setSubtitle(
        content: String?,
        isFestival: Boolean,
        lightColor: String?,
        festivalColor: String?
    ) {
        // In festival mode festivalColor is used even when it is null, with "#000000" given to the
        // helper as its fallback.
        val finalColor = if (isFestival) festivalColor else lightColor
        setTextViewText(ViewIds.subtitleText, content)
        WidgetClickUtil.setTextColorWithFallback(this,ViewIds.subtitleText,finalColor,"#000000")
    }

    fun setTitle(
        content: String?,
        isFestival: Boolean,
        lightColor: String?,
        festivalColor: String?
    ) {
        // Uses the same color choice as setSubtitle, applied to the title view.
        val finalColor = if (isFestival) festivalColor else lightColor
        setTextViewText(ViewIds.titleText, content)
        WidgetClickUtil.setTextColorWithFallback(this,ViewIds.titleText,finalColor,"#000000")
    }

    fun setBitmapIcon(
        isSystemDark: Boolean,
        bitmap: Bitmap,
        bitmapDark: Bitmap,
        isFestival: Boolean
    ) {
        // Uses the same selection as setIconImages, but for the mainImage and mainImageAlt pair.
        val shownBitmap =  if (isFestival) bitmapDark else bitmap
        if (isSystemDark) {
            setImageViewBitmap(ViewIds.mainImage, shownBitmap)
        } else {
            setImageViewBitmap(ViewIds.mainImageAlt, shownBitmap)
        }
    }

    fun bindPrimaryButton(
        buttons: List<Button>,
        isSystemDark: Boolean,
        next: CardMessage
    ) {
        // Returning here keeps buttons[0] from being read on an empty list.
        if (ListUtils.isEmpty(buttons)) {
            setViewVisibility(ViewIds.primaryButton,View.GONE)
            return
        } else {
            setViewVisibility(ViewIds.primaryButton,View.VISIBLE)
        }

        val button0 = buttons[0]
        // The icon is looked up in next's bitmap cache by the button's iconDark key in dark mode
        // and by its icon key otherwise, then drawn on the button view itself.
        val bitmap0 =   if(isSystemDark)next.getCachedBitmap(button0.iconDark)  else next.getCachedBitmap(button0.icon)
        setImageViewBitmap(ViewIds.primaryButton, bitmap0)
        // Clicks are bound against the 2x2 widget class with 2001, regardless of is2X4.
        WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.primaryButton, this,
            button0,
            2001
        )
    }
    /**
     * Zero buttons hide both layouts, and one or two buttons show and bind that many slots. Longer
     * lists match no branch and change nothing. buttons[0] gets 2001 and buttons[1] gets 2002.
     */
    fun bindButtons(buttons:List<Button>,isPlacement: Boolean, next: CardMessage) {
        when (buttons.size) {
            0 -> {
                setViewVisibility(ViewIds.button1Layout, View.GONE)
                setViewVisibility(ViewIds.button2Layout, View.GONE)
            }
            1 -> {
                setViewVisibility(ViewIds.button1Layout, View.VISIBLE)
                setViewVisibility(ViewIds.button2Layout, View.GONE)
                // Placement mode uses alpha 25 out of 255 for a faint background; 255 is fully
                // opaque.
                if (isPlacement) {
                    setInt(ViewIds.button1Background, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button1Background, "setAlpha", 255)
                }
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttons[0], ViewIds.button1Layout, ViewIds.button1Background, ViewIds.button1Icon, ViewIds.button1Text, ViewIds.button1Content, 2001,
                    isPlacement
                )
            }
            2 -> {
                setViewVisibility(ViewIds.button1Layout, View.VISIBLE)
                setViewVisibility(ViewIds.button2Layout, View.VISIBLE)
                if (isPlacement) {
                    setInt(ViewIds.button1Background, "setAlpha", 25)
                    setInt(ViewIds.button2Background, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button1Background, "setAlpha", 255)
                    setInt(ViewIds.button2Background, "setAlpha", 255)
                }
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java, this,
                    next,
                    buttons[0], ViewIds.button1Layout, ViewIds.button1Background, ViewIds.button1Icon, ViewIds.button1Text, ViewIds.button1Content,
                    2001, isPlacement
                )
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java, this,
                    next,
                    buttons[1], ViewIds.button2Layout, ViewIds.button2Background, ViewIds.button2Icon, ViewIds.button2Text,
                    ViewIds.button2Content,
                    2002, isPlacement
                )
            }
        }
    }
    /**
     * Binds the default click on android.R.id.background for the given widget class.
     */
    fun bindButton(button: Button,widgetClass: Class<*>){
        WidgetClickUtil.bindButtonClickDefault(widgetClass,android.R.id.background,this,button)
    }
}
