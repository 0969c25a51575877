/*
 * Builds the remote views for a countdown widget in a 2x4 or 2x2 layout, chosen once by is2X4 in
 * the constructor. Callers set icons, texts and buttons through separate methods, each applying
 * its updates to this same view set. Most methods take an isPlacement or dark-mode flag that
 * switches between two drawables, alphas or colors. The single-button path binds clicks against
 * AppCaryardsWidget2x2 and the two-button path against AppCaryardsWidget2x4, so a caller picks the
 * method that matches the layout it built.
 */
package com.xiaomi.zalneza.widgets.countdown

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
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds

class CountDownEducationRemoteView(private val context: Context, private val is2X4:Boolean) : BaseRemoteView(context.packageName,if (is2X4) LayoutIds.countdownEducation2x4 else LayoutIds.countdownEducation2x2) {
    /**
     * Placement mode swaps both the main image and the decoration image to their placement
     * drawables, so one call always sets a matching pair.
     */
    fun updateIcons(isPlacement:Boolean) {
        if (isPlacement) {
            setImageViewResource(
                ViewIds.mainImage,
                DrawableIds.countdownIconPlacement
            )
            setImageViewResource(
                ViewIds.decorImage,
                DrawableIds.countdownDecorPlacement
            )
        } else {
            setImageViewResource(
                ViewIds.mainImage,
                DrawableIds.countdownIcon
            )
            setImageViewResource(
                ViewIds.decorImage,
                DrawableIds.countdownDecor
            )
        }

    }

    fun setIconBitmap(
        isSystemDark: Boolean,
        iconBitmap: Bitmap?,
        iconDarkBitmap: Bitmap?
    ) {
        // Only the iconImage view changes: dark mode shows iconDarkBitmap and ignores iconBitmap,
        // and light mode does the reverse.
        if (isSystemDark) {
            setImageViewBitmap(ViewIds.iconImage, iconDarkBitmap)
        } else {
            setImageViewBitmap(ViewIds.iconImage, iconBitmap)
        }
    }

    /**
     * An empty list hides the button. Otherwise only the first button is bound
     * and any further buttons are ignored.
     */
    fun bindSingleButton(buttons:List<Button>,isPlacement: Boolean) {
        if (ListUtils.isEmpty(buttons)){
            setViewVisibility(ViewIds.singleButton,View.GONE)
        }else{
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default visibility for this view.
            setViewVisibility(ViewIds.singleButton,View.VISIBLE)
            if (isPlacement){
                setImageViewResource(ViewIds.singleButton,
                    DrawableIds.countdownButtonPlacement
                )
            }else{
                setImageViewResource(ViewIds.singleButton,
                    DrawableIds.countdownButton
                )
            }
            // Only buttons[0] is bound, with 2001 and the 2x2 widget class, whatever is2X4 is.
            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.singleButton, this, buttons[0],
                2001
            )
        }

    }

    /**
     * Shows one layout per button for zero, one or two buttons. A list of three or more matches no
     * branch, so visibility, alpha and clicks are left as they were. For example, two buttons make
     * both layouts visible and bind buttons[0] with 2001 and buttons[1] with 2002.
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
                // Placement mode gives the button background alpha 25 out of 255, which is nearly
                // transparent; normal mode uses 255, which is fully opaque. The value reaches the
                // view's setAlpha through the remote views.
                if (isPlacement) {
                    setInt(ViewIds.button1Background, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button1Background, "setAlpha", 255)
                }
                // The five view ids tell the helper which layout, background, icon, text and
                // content views belong to this button slot.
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
     * isPlacement selects darkColor for both title and subtitle, and otherwise lightColor. The
     * texts themselves are set the same way in both modes.
     */
    fun setTexts(titleText:String?,bodyText:String?,lightColor:String?,darkColor: String?,isPlacement: Boolean) {
        setTextViewText(ViewIds.titleText, titleText)
        setTextViewText(
            ViewIds.subtitleText,
            bodyText
        )
        if (isPlacement){
            WidgetClickUtil.setTextColorFromString(this, ViewIds.titleText, darkColor)
            WidgetClickUtil.setTextColorFromString(this, ViewIds.subtitleText, darkColor)
        }else{
            WidgetClickUtil.setTextColorFromString(this, ViewIds.titleText, lightColor)
            WidgetClickUtil.setTextColorFromString(this, ViewIds.subtitleText, lightColor)
        }
    }
    /**
     * Binds the default click on the view with the platform id android.R.id.background, using the
     * widget class the caller passes rather than a fixed one.
     */
    fun bindButton(button: Button, widgetClass: Class<*>){
        WidgetClickUtil.bindButtonClickDefault(widgetClass,android.R.id.background,this,button)
    }
}
