package com.xiaomi.zalneza.widgets.anniversary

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
 * The constructor flag picks the layout: true loads the 2x2 layout, false the 2x4 one. The
 * nightMode parameters of the methods below are separate and only pick light or dark resources.
 */
class AnniversaryEducationRemoteView(private val context: Context, private val nightMode: Boolean) : BaseRemoteView(
    context.packageName, if (nightMode) LayoutIds.anniversary_education_2x2 else LayoutIds.anniversary_education_2x4) {

    fun applyImageStyle(nightMode: Boolean) {
        if (nightMode) {
            setImageViewResource(ViewIds.anniversary_image, DrawableIds.anniversary_image_dark)
            setImageViewResource(ViewIds.anniversary_icon, DrawableIds.anniversary_icon_dark)
        } else {
            setImageViewResource(ViewIds.anniversary_image, DrawableIds.anniversary_image_light)
            setImageViewResource(ViewIds.anniversary_icon, DrawableIds.anniversary_icon_light)
        }
    }

    /**
     * Only the bitmap for the current mode is applied and the other is ignored. A null bitmap is
     * passed through as is.
     */
    fun updateImageBitmap(nightMode: Boolean, day: Bitmap?, night: Bitmap?) {
        if (nightMode) setImageViewBitmap(ViewIds.anniversary_bitmap, night)
        else setImageViewBitmap(ViewIds.anniversary_bitmap, day)
    }

    /**
     * An empty list hides the button. Otherwise only buttons[0] is bound, always with request code
     * 2001.
     */
    fun bindButton2x2(buttons: List<Button?>, nightMode: Boolean) {
        if (ListUtils.isEmpty(buttons)) {
            setViewVisibility(ViewIds.button_2x2, View.GONE)
        } else {
            setViewVisibility(ViewIds.button_2x2, View.VISIBLE)
            if (nightMode) setImageViewResource(ViewIds.button_2x2, DrawableIds.anniversary_button_dark)
            else setImageViewResource(ViewIds.button_2x2, DrawableIds.anniversary_button_light)
            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.button_2x2, this, buttons[0], 2001)
        }
    }

    /**
     * Only sizes 0, 1 and 2 change anything. With three or more buttons, both slots keep whatever
     * state they had. The first slot always uses request code 2001 and the second uses 2002.
     */
    fun bindButtons2x4(buttons: List<Button?>, nightMode: Boolean, next: CardMessage) {
        when (buttons.size) {
            0 -> {
                setViewVisibility(ViewIds.button_first_layout, View.GONE)
                setViewVisibility(ViewIds.button_second_layout, View.GONE)
            }
            1 -> {
                setViewVisibility(ViewIds.button_first_layout, View.VISIBLE)
                setViewVisibility(ViewIds.button_second_layout, View.GONE)
                // Alpha 25 of 255 (about 10% opacity) is used at night, and 255 (fully opaque) by
                // day. "setAlpha" is the method name that RemoteViews invokes on the view.
                if (nightMode) setInt(ViewIds.button_first_bg, "setAlpha", 25)
                else setInt(ViewIds.button_first_bg, "setAlpha", 255)

                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java, this, next, buttons[0],
                    ViewIds.button_first_layout, ViewIds.button_first_bg, ViewIds.button_first_icon,
                    ViewIds.button_first_text, ViewIds.button_first_tip,
                    2001, nightMode
                )
            }
            2 -> {
                setViewVisibility(ViewIds.button_first_layout, View.VISIBLE)
                setViewVisibility(ViewIds.button_second_layout, View.VISIBLE)
                if (nightMode) {
                    setInt(ViewIds.button_first_bg, "setAlpha", 25)
                    setInt(ViewIds.button_second_bg, "setAlpha", 25)
                } else {
                    setInt(ViewIds.button_first_bg, "setAlpha", 255)
                    setInt(ViewIds.button_second_bg, "setAlpha", 255)
                }

                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java, this, next, buttons[0],
                    ViewIds.button_first_layout, ViewIds.button_first_bg, ViewIds.button_first_icon,
                    ViewIds.button_first_text, ViewIds.button_first_tip,
                    2001, nightMode
                )

                WidgetClickUtil.bindButtonView(
                    AppCaryardsWidget2x4::class.java, this, next, buttons[1],
                    ViewIds.button_second_layout, ViewIds.button_second_bg, ViewIds.button_second_icon,
                    ViewIds.button_second_text, ViewIds.button_second_tip,
                    2002, nightMode
                )
            }
            else -> {}
        }
    }

    /**
     * Title and subtitle always share one color string: nightTextColor in night mode, textColor
     * otherwise.
     */
    fun setTitleTexts(
        title: String?,
        subTitle: String?,
        textColor: String?,
        nightTextColor: String?,
        nightMode: Boolean
    ) {
        val titleId = ViewIds.title
        setTextViewText(titleId, title)

        val subTitleId = ViewIds.sub_title
        setTextViewText(subTitleId, subTitle)

        if (nightMode) {
            WidgetClickUtil.setTextColorFromString(this, titleId, nightTextColor)
            WidgetClickUtil.setTextColorFromString(this, subTitleId, nightTextColor)
        } else {
            WidgetClickUtil.setTextColorFromString(this, titleId, textColor)
            WidgetClickUtil.setTextColorFromString(this, subTitleId, textColor)
        }
    }

    /**
     * The default click is bound to the view whose id is android.R.id.background.
     */
    fun setButtonClick(button: Button, widgetClass: Class<*>) {
        WidgetClickUtil.bindButtonClickDefault(widgetClass, android.R.id.background, this, button)
    }
}
