/*
 * Fills a traffic-restriction widget's RemoteViews using two separate dark flags. The
 * constructor's darkMode picks the layout and which background views get written. darkModel, read
 * from DarkModeUtils, picks the light or dark bitmap and color variants. Text colors fall back to
 * the black and white fields when a caller passes null. Text and button colors go through
 * Color.parseColor, which throws on a string it can't parse. The background, button, title,
 * subtitle and content setters write disjoint view ids.
 */
package com.xiaomi.zalneza.widgets.traffic_control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.ListUtils
import zalneza.widgetclick.WidgetClickUtil

class RestrictDrivingEducationRemoteView(
    private val context: Context,
    private val darkMode: Boolean
) : BaseRemoteView(context.packageName, if (darkMode) LayoutIds.restrictDrivingEducationDark else LayoutIds.restrictDrivingEducationLight) {

    private val logTag = "ZalneZaEngine_RestrictDrivingEducationRemoteView"
    /**
     * Read once at construction, so this instance doesn't see a later change of system mode.
     */
    private val darkModel: Boolean = DarkModeUtils.isDarkModeEnabled(context)
    /**
     * These are the fallbacks for null colors. Method parameters with the same names shadow them,
     * so the methods reach them through this.
     */
    private val lightModeTextColor = "#000000"
    private val darkModeTextColor = "#FFFFFF"

    fun setBackgroundImages(
        lightCardBmp: Bitmap?, darkCardBmp: Bitmap?,
        lightTopBackgroundBmp: Bitmap?, darkTopBackgroundBmp: Bitmap?,
        lightMaskBmp: Bitmap?, darkMaskBmp: Bitmap?
    ) {
        // The darkMode layout gets only the card background and overlay, then returns. The top
        // background and mask are written only for the other layout. A null bitmap skips its
        // setter, so the layout's own image stays.
        if (this.darkMode) {
            val bmp = if (this.darkModel) darkCardBmp else lightCardBmp
            if (bmp != null) {
                setImageViewBitmap(ViewIds.backgroundImage, bmp)
            }
            if (this.darkModel) {
                setImageViewResource(ViewIds.overlayImage, DrawableIds.overlayDark)
            } else {
                setImageViewResource(ViewIds.overlayImage, DrawableIds.overlayLight)
            }
            return
        }
        val btmBmp = if (this.darkModel) darkTopBackgroundBmp else lightTopBackgroundBmp
        val maskBmp = if (this.darkModel) darkMaskBmp else lightMaskBmp
        if (btmBmp != null) {
            setImageViewBitmap(ViewIds.topBackgroundImage, btmBmp)
        }
        if (maskBmp != null) {
            setImageViewBitmap(ViewIds.maskImage, maskBmp)
        }
    }

    /**
     * Only buttons[0] is bound, against AppCaryardsWidget2x2 with 2001, and the button image is
     * reset to a fixed drawable each time.
     */
    fun bindButton(buttons: List<Button>) {
        if (ListUtils.isEmpty(buttons)) {
            setViewVisibility(ViewIds.singleButton, View.GONE)
            return
        }
        setViewVisibility(ViewIds.singleButton, View.VISIBLE)
        setImageViewResource(ViewIds.singleButton, DrawableIds.singleButtonImage)
        WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.singleButton, this,
            buttons[0],
            2001
        )
    }

    fun updateSubtitle(
        lightBmp: Bitmap?,
        darkBmp: Bitmap?,
        lightModeText: String?,
        darkModeText: String?,
        lightModeTextColor: String?,
        darkModeTextColor: String?,
        hasHoliday: Boolean
    ) {
        // The text is chosen by hasHoliday, not by mode. With a holiday the darkModeText argument
        // is shown, otherwise lightModeText, and an empty choice leaves the current subtitle.
        if (hasHoliday) {
            if (!TextUtils.isEmpty(darkModeText)) {
                setTextViewText(ViewIds.subtitle, darkModeText)
            }
        } else if (!TextUtils.isEmpty(lightModeText)) {
            setTextViewText(ViewIds.subtitle, lightModeText)
        }
        val color = if (this.darkModel) darkModeTextColor ?: this.darkModeTextColor else lightModeTextColor ?: this.lightModeTextColor
        if (!hasHoliday) {
            val bmp = if (this.darkModel) darkBmp else lightBmp
            // Unlike setBackgroundImages, a null bitmap here is passed straight through rather
            // than skipped.
            setImageViewBitmap(ViewIds.subtitleImage, bmp)
        }
        setTextColor(ViewIds.subtitle, Color.parseColor(color))
    }

    fun updateTitle(
        lightModeText: String?,
        darkModeText: String?,
        lightModeTextColor: String?,
        darkModeTextColor: String?
    ) {
        // Text follows darkMode but color follows darkModel. For example, a dark layout under a
        // light system shows darkModeText in the light color, "#000000" if none is given.
        val text = if (this.darkMode) darkModeText else lightModeText
        if (!TextUtils.isEmpty(text)) {
            setTextViewText(ViewIds.title, text)
        }
        val color = if (this.darkModel) darkModeTextColor ?: this.darkModeTextColor else lightModeTextColor ?: this.lightModeTextColor
        setTextColor(ViewIds.title, Color.parseColor(color))
    }

    fun bindContent(
        title: String?,
        description: String?,
        buttonList: List<Button>?,
        titleLightModeTextColor: String?,
        titleDarkModeTextColor: String?,
        descriptionLightModeTextColor: String?,
        descriptionDarkModeTextColor: String?,
        backgroundTintLightModeColor: String?,
        backgroundTintDarkModeColor: String?,
        remoteView: RestrictDrivingEducationRemoteView
    ) {
        // Null or empty title and description leave the layout's text in place.
        if (!TextUtils.isEmpty(title)) {
            setTextViewText(ViewIds.contentTitle, title)
        }
        if (!TextUtils.isEmpty(description)) {
            setTextViewText(ViewIds.descriptionText, description)
        }
        val titleColor = if (this.darkModel) titleDarkModeTextColor ?: this.darkModeTextColor else titleLightModeTextColor ?: this.lightModeTextColor
        val descriptionColor = if (this.darkModel) descriptionDarkModeTextColor ?: this.darkModeTextColor else descriptionLightModeTextColor ?: this.lightModeTextColor
        // The tint goes to the remoteView argument, not this. It defaults to "#1AFFFFFF" (white at
        // alpha 0x1A, about 10%) when darkModel is set and to opaque "#FFFFFF" otherwise.
        val backgroundColor = if (this.darkModel) backgroundTintDarkModeColor ?: "#1AFFFFFF" else backgroundTintLightModeColor ?: "#FFFFFF"
        WidgetClickUtil.setBackgroundTintFromString(remoteView, ViewIds.contentBackground, backgroundColor)
        setTextColor(ViewIds.contentTitle, Color.parseColor(titleColor))
        setTextColor(ViewIds.descriptionText, Color.parseColor(descriptionColor))
        // Only the first button is applied. Its text and background colors come from the Button
        // with no fallback, and the background image is tinted through setColorFilter.
        if (buttonList != null && !buttonList.isEmpty()) {
            val btn = buttonList[0]
            val buttonText = btn.text
            val btnLightTextColor = btn.textColor
            val btnDarkTextColor = btn.textColorDark
            val btnLightBgColor = btn.backgroundColor
            val btnDarkBgColor = btn.backgroundColorDark
            setTextViewText(ViewIds.buttonText, buttonText)
            if (this.darkModel) {
                setTextColor(ViewIds.buttonText, Color.parseColor(btnDarkTextColor))
                setInt(ViewIds.buttonBackgroundImage, "setColorFilter", Color.parseColor(btnDarkBgColor))
            } else {
                setTextColor(ViewIds.buttonText, Color.parseColor(btnLightTextColor))
                setInt(ViewIds.buttonBackgroundImage, "setColorFilter", Color.parseColor(btnLightBgColor))
            }
        }
    }
}
