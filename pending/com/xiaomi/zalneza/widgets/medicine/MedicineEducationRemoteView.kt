package com.xiaomi.zalneza.widgets.medicine

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.zalneza.util.ListUtils
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4

/**
 * The layout is fixed at construction by isLarge and cannot change for this instance.
 */
class MedicineEducationRemoteView(private val context: Context, private val isLarge: Boolean) :
    BaseRemoteView(
        context.packageName,
        if (isLarge) LayoutIds.medicine_education_large else LayoutIds.medicine_education_small
    ) {
    fun updateStateIcons(showLateNightModeUI: Boolean) {
        if (showLateNightModeUI) {
            setImageViewResource(ViewIds.state_icon, DrawableIds.state_icon_night)
            setImageViewResource(ViewIds.state_indicator, DrawableIds.state_indicator_night)
        } else {
            setImageViewResource(ViewIds.state_icon, DrawableIds.state_icon_day)
            setImageViewResource(ViewIds.state_indicator, DrawableIds.state_indicator_day)
        }
    }

    /**
     * Only one of the two bitmaps is shown, chosen by the mode flag.
     */
    fun setIconBitmap(showLateNightModeUI: Boolean, defaultIcon: Bitmap?, nighIcon: Bitmap?) {
        if (showLateNightModeUI) {
            setImageViewBitmap(ViewIds.icon, nighIcon)
        } else {
            setImageViewBitmap(ViewIds.icon, defaultIcon)
        }
    }

    /**
     * Only the first button is bound and any further entries are ignored. The click targets the
     * 2x2 widget class with code 2001.
     */
    fun bindSingleButton(buttons: List<Button>, showLateNightModeUI: Boolean) {
        if (ListUtils.isEmpty(buttons)) {
            setViewVisibility(ViewIds.single_button, View.GONE)
        } else {
            setViewVisibility(ViewIds.single_button, View.VISIBLE)
            if (showLateNightModeUI) {
                setImageViewResource(ViewIds.single_button, DrawableIds.single_button_night)
            } else {
                setImageViewResource(ViewIds.single_button, DrawableIds.single_button_day)
            }
            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.single_button, this,
                buttons[0],
                2001
            )
        }
    }

    /**
     * Lists longer than two match no branch, so visibility, alpha and bindings stay as the layout
     * or an earlier call left them.
     */
    fun bindButtons(buttons: List<Button>, showLateNightModeUI: Boolean, next: CardMessage) {
        when (buttons.size) {
            2 -> {
                setViewVisibility(ViewIds.button_one, View.VISIBLE)
                setViewVisibility(ViewIds.button_two, View.VISIBLE)

                // Button backgrounds are dimmed in late-night mode
                if (showLateNightModeUI) {
                    // An alpha of 25 out of 255 is about 10% opacity. Normal mode restores the
                    // full 255.
                    setInt(ViewIds.button_one_background, "setAlpha", 25)
                    setInt(ViewIds.button_two_background, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button_one_background, "setAlpha", 255)
                    setInt(ViewIds.button_two_background, "setAlpha", 255)
                }
                val buttonOne = buttons[0]
                val buttonTow = buttons[1]
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttonOne,
                    ViewIds.button_one,
                    ViewIds.button_one_background,
                    ViewIds.button_one_icon,
                    ViewIds.button_one_text,
                    ViewIds.button_one_badge,
                    2001,
                    showLateNightModeUI
                )
                // The second button gets code 2002, distinct from the first button's 2001.
                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttonTow,
                    ViewIds.button_two,
                    ViewIds.button_two_background,
                    ViewIds.button_two_icon,
                    ViewIds.button_two_text,
                    ViewIds.button_two_badge,
                    2002,
                    showLateNightModeUI
                )
            }
            1 -> {

                setViewVisibility(ViewIds.button_one, View.VISIBLE)
                // Button two is hidden explicitly so a one-button update does not depend on what
                // an earlier two-button update left visible.
                setViewVisibility(ViewIds.button_two, View.GONE)

                if (showLateNightModeUI) {
                    setInt(ViewIds.button_one_background, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button_one_background, "setAlpha", 255)
                }
                val buttonOne = buttons[0]

                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java,
                    this,
                    next,
                    buttonOne,
                    ViewIds.button_one,
                    ViewIds.button_one_background,
                    ViewIds.button_one_icon,
                    ViewIds.button_one_text,
                    ViewIds.button_one_badge,
                    2001,
                    showLateNightModeUI
                )
            }

            0 -> {
                setViewVisibility(ViewIds.button_one, View.GONE)
                setViewVisibility(ViewIds.button_two, View.GONE)
            }
        }
    }

    fun setTexts(
        title: String?,
        time: String?,
        foodNameColor: String?,
        urgentColor: String?,
        showLateNightModeUI: Boolean
    ) {
        setTextViewText(ViewIds.title, title)
        setTextViewText(ViewIds.time, time)

        // Late-night mode uses urgentColor for both texts, and normal mode uses foodNameColor for
        // both.
        if (showLateNightModeUI) {
            WidgetClickUtil.setTextColorFromString(this, ViewIds.title, urgentColor)
            WidgetClickUtil.setTextColorFromString(this, ViewIds.time, urgentColor)
        } else {
            WidgetClickUtil.setTextColorFromString(this, ViewIds.title, foodNameColor)
            WidgetClickUtil.setTextColorFromString(this, ViewIds.time, foodNameColor)
        }
    }

    /**
     * The click is bound to the platform id android.R.id.background, not to one of the layout's
     * own views.
     */
    fun bindButtonClick(button: Button, widgetClass: Class<*>) {
        WidgetClickUtil.bindButtonClickDefault(
            widgetClass,
            android.R.id.background,
            this,
            button
        )
    }
}
