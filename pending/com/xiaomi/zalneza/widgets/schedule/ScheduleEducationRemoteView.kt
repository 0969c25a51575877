package com.xiaomi.zalneza.widgets.schedule

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import zalneza.card.CardMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.zalneza.util.ListUtils
import zalneza.widgetclick.WidgetClickUtil

/**
 * The layout is fixed at construction by darkMode. The darkModel arguments on the methods below
 * only choose colours and images within that layout.
 */
class ScheduleEducationRemoteView(
    private val context: Context,
    private val darkMode: Boolean
) : BaseRemoteView(context.packageName, if (darkMode) LayoutIds.scheduleEducationDark else LayoutIds.scheduleEducationLight) {

    /**
     * Each size sets a matching background and icon pair. The early return stops the normal pair
     * from overwriting the small one.
     */
    fun setIconStyle(isSmallSize: Boolean) {
        if (isSmallSize) {
            setImageViewResource(ViewIds.backgroundImage, DrawableIds.backgroundSmall)
            setImageViewResource(ViewIds.iconImage, DrawableIds.iconSmall)
            return
        }
        setImageViewResource(ViewIds.backgroundImage, DrawableIds.backgroundNormal)
        setImageViewResource(ViewIds.iconImage, DrawableIds.iconNormal)
    }

    /**
     * Only the bitmap for the current mode is set. The other one is ignored and may be null.
     */
    fun setCoverBitmap(darkModel: Boolean, lightBmp: Bitmap?, darkBmp: Bitmap?) {
        if (darkModel) {
            setImageViewBitmap(ViewIds.coverImage, darkBmp)
        } else {
            setImageViewBitmap(ViewIds.coverImage, lightBmp)
        }
    }

    /**
     * Shows at most one button, bound to the first list entry. An empty list hides it, and its
     * tint is a fixed colour per mode.
     */
    fun bindButton(buttons: List<Button>, darkModel: Boolean) {
        if (ListUtils.isEmpty(buttons)) {
            setViewVisibility(ViewIds.singleButton, View.GONE)
            return
        }
        setViewVisibility(ViewIds.singleButton, View.VISIBLE)
        val item = buttons[0]
        setTextViewText(ViewIds.buttonText, item.text)
        if (darkModel) {
            WidgetClickUtil.setBackgroundTintFromString(this, ViewIds.buttonBackground, "#1CA6B9")
        } else {
            WidgetClickUtil.setBackgroundTintFromString(this, ViewIds.buttonBackground, "#18C3DA")
        }
        WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.singleButton, this,
            item,
            2001
        )
    }

    /**
     * Handles lists of zero, one or two buttons. A larger list matches no branch and leaves both
     * buttons as they were.
     */
    fun bindButtons(buttons: List<Button>, darkModel: Boolean, next: CardMessage) {
        when (buttons.size) {
            0 -> {
                setViewVisibility(ViewIds.firstButton, View.GONE)
                setViewVisibility(ViewIds.secondButton, View.GONE)
            }
            1 -> {
                setViewVisibility(ViewIds.firstButton, View.VISIBLE)
                setViewVisibility(ViewIds.secondButton, View.GONE)
                if (darkModel) {
                    // In dark mode the button background is drawn at alpha 25 of 255, about 10%
                    // opacity. In light mode it is fully opaque at 255.
                    setInt(ViewIds.firstButtonBackground, "setAlpha", 25)
                } else {
                    setInt(ViewIds.firstButtonBackground, "setAlpha", 255)
                }
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttons[0],
                    ViewIds.firstButton,
                    ViewIds.firstButtonBackground,
                    ViewIds.firstButtonIcon,
                    ViewIds.firstButtonText,
                    ViewIds.firstButtonClickArea,
                    2001,
                    darkModel
                )
            }
            2 -> {
                setViewVisibility(ViewIds.firstButton, View.VISIBLE)
                setViewVisibility(ViewIds.secondButton, View.VISIBLE)
                if (darkModel) {
                    setInt(ViewIds.firstButtonBackground, "setAlpha", 25)
                    setInt(ViewIds.secondButtonBackground, "setAlpha", 25)
                } else {
                    setInt(ViewIds.firstButtonBackground, "setAlpha", 255)
                    setInt(ViewIds.secondButtonBackground, "setAlpha", 255)
                }
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttons[0],
                    ViewIds.firstButton,
                    ViewIds.firstButtonBackground,
                    ViewIds.firstButtonIcon,
                    ViewIds.firstButtonText,
                    ViewIds.firstButtonClickArea,
                    2001,
                    darkModel
                )
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttons[1],
                    ViewIds.secondButton,
                    ViewIds.secondButtonBackground,
                    ViewIds.secondButtonIcon,
                    ViewIds.secondButtonText,
                    ViewIds.secondButtonClickArea,
                    2002,
                    darkModel
                )
            }
        }
    }

    /**
     * Title and subtitle share one colour, the top title colour for the current mode.
     */
    fun setTitleTexts(
        topTitleText: String?,
        bottomTitleText: String?,
        topTitleTextColor: String?,
        topTitleTextColorDark: String?,
        darkModel: Boolean
    ) {
        setTextViewText(ViewIds.title, topTitleText)
        setTextViewText(ViewIds.subtitle, bottomTitleText)
        if (darkModel) {
            WidgetClickUtil.setTextColorFromString(this, ViewIds.title, topTitleTextColorDark)
            WidgetClickUtil.setTextColorFromString(this, ViewIds.subtitle, topTitleTextColorDark)
            return
        }
        WidgetClickUtil.setTextColorFromString(this, ViewIds.title, topTitleTextColor)
        WidgetClickUtil.setTextColorFromString(this, ViewIds.subtitle, topTitleTextColor)
    }

    /**
     * Binds a click on the whole card through the widget class the caller passes in.
     */
    fun bindClickAction(button: Button, widgetClass: Class<*>) {
        // 16908288 is android.R.id.background
        WidgetClickUtil.bindButtonClickDefault(widgetClass, 16908288, this, button)
    }
}
