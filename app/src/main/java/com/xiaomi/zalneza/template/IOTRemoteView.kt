/*
 * Fills a RemoteViews layout for an IoT device widget, in either a 2x2 or a 2x4 form chosen once
 * at construction. Every setter branches on that same flag. Callers set the title, subtitle and
 * background, then bind buttons: bindIotWidget2x2 for the compact form, or bindButtonList for the
 * 2x4 form. Both paths style buttons from IOTWidgetData.exeCode, where 0 keeps idle styling, 200
 * is success, and other values switch views and colors. Any positive code also passes through
 * finishMessageIfNeeded, which raises the CardMessage record's priority through IotReminderHelper.
 * Button icons come from CardMessage's bitmap cache when the button names one, and from bundled
 * drawables otherwise.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import app.iot.IotReminderHelper
import app.iot.IotWidgetBuilder.IOTWidgetData
import zalneza.card.CardMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import app.util.Logger
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds

/**
 * is2x2 picks the layout handed to BaseRemoteView and is also kept as a property, because later
 * setters use it to choose view ids and colors. It must stay consistent with the inflated layout.
 */
class IOTRemoteView(private val context: Context, private val is2x2: Boolean) :
    BaseRemoteView(
        context.packageName,
        if (is2x2) LayoutIds.iotWidget2x2 else LayoutIds.iotWidget2x4
    ) {
    companion object {
        const val TAG = "IOTRemoteView"
    }

    /**
     * The title is only replaced when the text for the current size is non-empty, but the color is
     * always set. On 2x2, lightColor and darkColor are ignored in favour of fixed colors. On 2x4,
     * a null color falls back to a fixed default. A non-null malformed color string makes
     * Color.parseColor throw IllegalArgumentException.
     */
    fun setTitle(titleText: String?, title2x2: String?, lightColor: String?, darkColor: String?, isDarkMode: Boolean) {
        // This local shadows the parameter, so the rest of the method sees only the text for the
        // current size. For example, a 2x2 view with a null title2x2 leaves the title text
        // unchanged.
        val titleText = if(is2x2) title2x2 else titleText
        Logger.info(TAG, "setTitle titleText = $titleText, isDarkMode = $isDarkMode,is2x2 = $is2x2")
        if (!TextUtils.isEmpty(titleText)) {
            setTextViewText(ViewIds.title, titleText)
        }
        if (is2x2) {
            setTextColor(ViewIds.title, Color.parseColor(if (isDarkMode) "#E5FFFFFF" else "#000000"))
        } else {
            // Example: with isDarkMode true and darkColor null, the color resolves to "#E6FFFFFF".
            // With isDarkMode false and lightColor "#FF0000", it resolves to "#FF0000".
            setTextColor(ViewIds.title, Color.parseColor(if (isDarkMode) darkColor ?: "#E6FFFFFF" else  lightColor ?: "#E6000000"))
        }
    }

    /**
     * On 2x2, both bitmaps are ignored and the root gets a solid color through the reflective
     * setInt call on setBackgroundColor. On 2x4, the bitmap for the current mode is set, and a
     * null bitmap leaves whatever background the view already had.
     */
    fun setBackgroundImage(lightImage: Bitmap?, darkImage: Bitmap?, isDarkMode: Boolean) {
        if(is2x2){
            if(isDarkMode){
                setInt(ViewIds.widgetRoot, "setBackgroundColor", Color.parseColor("#242424"));
            } else {
                setInt(ViewIds.widgetRoot, "setBackgroundColor",  Color.parseColor("#FFFFFF"));
            }
        }else {
            val image = if (isDarkMode) darkImage else lightImage
            image?.let {
                setImageViewBitmap(ViewIds.backgroundImage, it)
            }
        }
    }

    /**
     * Binds click code 2000 to the view carrying the framework id android.R.id.background, passing
     * is2x2 through as the third argument.
     */
    fun applyBackground() {
        bindClickIntent(android.R.id.background, 2000, is2x2)
    }

    /**
     * Styles the single action button of the 2x2 form. First it picks the icon: the cached bitmap
     * when hasIcon allows it, else a bundled drawable. Then it sets visibility and tints from
     * exeCode. It ends by recording any positive result. The hasResult parameter is not read here.
     */
    private fun setButtonLayout(data: IOTWidgetData, button: Button, cardMessage: CardMessage, hasResult: Boolean, isDarkMode: Boolean) {
        Logger.debug(TAG, "setButtonLayout2x2:${data.exeCode}")
        if (hasIcon(data.exeCode, button, isDarkMode)) {
            setImageViewBitmap(ViewIds.iotButtonIcon, cardMessage.getCachedBitmap(if (isDarkMode) button.iconDark else button.icon))
        } else {
            useLocalIcon(data, button, isDarkMode)
        }
        // For code 0, icon and progress visibility are left unchanged. Only tints depend on the
        // clickAction value: "false" gives a teal fill with a white spinner, "true" a translucent
        // neutral fill, and anything else teal with a spinner tint that follows the mode.
        if (data.exeCode == 0) {
            if (isActionFalse(button.clickAction)) {
                setIndeterminateTint(ViewIds.iotButtonProgress, "#FFFFFF")
                setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#009E8C" else "#00B7A2")
            } else if (isActionTrue(button.clickAction)) {
                setIndeterminateTint(ViewIds.iotButtonProgress, if (isDarkMode) "#FFFFFF" else "#000000")
                setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#1FFFFFFF" else "#0F000000")
            } else {
                setIndeterminateTint(ViewIds.iotButtonProgress, if (isDarkMode) "#FFFFFF" else "#000000")
                setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#009E8C" else "#00B7A2")
            }
        } else if (data.exeCode == -1) {
            // Only exactly -1 shows the progress indicator. Other negative values fall through to
            // the final else branch and show the icon.
            setViewVisibility(ViewIds.iotButtonIcon, View.GONE)
            setViewVisibility(ViewIds.iotButtonProgress, View.VISIBLE)
        } else {
            setViewVisibility(ViewIds.iotButtonIcon, View.VISIBLE)
            setViewVisibility(ViewIds.iotButtonProgress, View.GONE)
            // A successful "switch" card reuses the idle styling keyed on clickAction, so the
            // button looks as it did before the action. Other card types get a half-transparent
            // teal.
            if (data.exeCode == 200) {//成功的状态
                if (data.cardType == "switch") {
                    if (isActionFalse(button.clickAction)) {
                        setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#009E8C" else "#00B7A2")
                        setIndeterminateTint(ViewIds.iotButtonProgress, "#FFFFFF")
                    } else {
                        setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#1FFFFFFF" else "#0F000000")
                        setIndeterminateTint(ViewIds.iotButtonProgress,  if (isDarkMode) "#FFFFFF" else "#000000")
                    }
                } else {
                    setBackgroundTint(ViewIds.iotButton, if (isDarkMode) "#80009E8C" else "#8000B7A2")
                }
            } else {
                // Every remaining code, including 600 and negative values other than -1, gets the
                // same fixed tint in both modes.
                setBackgroundTint(ViewIds.iotButton, "#8000B7A2")
            }
        }
        // Only positive codes do anything there, so 0 and -1 leave the message record untouched.
        finishMessageIfNeeded(data.exeCode, cardMessage)
    }

    /**
     * Unlike setTitle, an empty subtitle hides its view (GONE) instead of keeping old text. On
     * 2x2, the color is fixed per mode. On 2x4, the supplied color for the current mode is used
     * when non-empty, otherwise white in dark mode and black in light mode.
     */
    fun setSubTitle(subTitle: String?, subTitle2x2: String?, lightColor: String?, darkColor: String?, isDarkMode: Boolean) {
        Logger.info(TAG, "setSubTitle subTitle = $subTitle, isDarkMode = $isDarkMode,is2x2 = $is2x2,subtitle2x2 = $subTitle2x2")
        if (is2x2) {
            if (!TextUtils.isEmpty(subTitle2x2)) {
                setViewVisibility(ViewIds.subTitle2x2, View.VISIBLE)
                setTextViewText(ViewIds.subTitle2x2, subTitle2x2)
            } else {
                setViewVisibility(ViewIds.subTitle2x2, View.GONE)
            }
            setTextColor(ViewIds.subTitle2x2, Color.parseColor(if (isDarkMode) "#80FFFFFF" else "#99000000"))
        } else {
            if (!TextUtils.isEmpty(subTitle)) {
                setViewVisibility(ViewIds.subTitle, View.VISIBLE)
                setTextViewText(ViewIds.subTitle, subTitle)
            } else {
                setViewVisibility(ViewIds.subTitle, View.GONE)
            }
            if (!TextUtils.isEmpty(if (isDarkMode) darkColor else lightColor)) {
                setTextColor(ViewIds.subTitle, Color.parseColor(if (isDarkMode) darkColor else lightColor))
            } else {
                setTextColor(ViewIds.subTitle, Color.parseColor(if (isDarkMode) "#FFFFFF" else "#000000"))
            }
        }
    }

    /**
     * Needs at least two entries in buttonList2x2. Entry 0 supplies only the device icon, and
     * entry 1 supplies the action. Entries that are not a Button are skipped by the safe cast.
     * Both action variants bind click code 2002.
     */
    fun bindIotWidget2x2(iotWidgetData: IOTWidgetData, cardMessage: CardMessage, dynamicColorEnable: Boolean, isDarkMode: Boolean) {
        val widgetData = iotWidgetData.buttonList2x2
        // Example: a list of size 1 returns here, leaving the device icon and both buttons exactly
        // as they were.
        if(widgetData.isNullOrEmpty() || widgetData.size< 2) return
        (widgetData[0] as? Button)?.let { btnModel ->
            cardMessage.getCachedBitmap(if (isDarkMode) btnModel.iconDark else btnModel.icon)?.let {
                setImageViewBitmap(ViewIds.iotDeviceIcon, it)
            }
        }

        (widgetData[1] as? Button)?.let { btnModel ->
            if (JumpType.IOT == btnModel.clickAction?.jumpType) {
                // Only one of iotButton and iotJumpButton is visible at a time, and each branch
                // sets both so a rebind can switch between them.
                setViewVisibility(ViewIds.iotButton, View.VISIBLE)
                setViewVisibility(ViewIds.iotJumpButton, View.GONE)
                setButtonLayout(iotWidgetData, btnModel, cardMessage, dynamicColorEnable, isDarkMode)
                bindClickIntent(ViewIds.iotButton, 2002, dynamicColorEnable)
            } else {
                setViewVisibility(ViewIds.iotButton, View.GONE)
                setViewVisibility(ViewIds.iotJumpButton, View.VISIBLE)
                setImageViewResource(ViewIds.iotJumpButton, DrawableIds.iotJumpIcon)
                bindClickIntent(ViewIds.iotJumpButton, 2002, dynamicColorEnable)
            }
        }
    }

    /**
     * A null list returns at once. Button 0 uses the button1 view ids with click code 2001, and
     * button 1 uses the button2 ids with code 2002. Entries past index 1 are ignored. With a
     * single entry, the button2 views keep their previous state.
     */
    fun bindButtonList(iotWidgetData: IOTWidgetData, cardMessage: CardMessage, dynamicColorEnable: Boolean, isDarkMode: Boolean) {
        val btnList = iotWidgetData.buttonList2x4 ?: return
        if (btnList.isNotEmpty()) {
            val btnModel = btnList[0]
            bindButtonView(
                btnModel,
                cardMessage,
                ViewIds.button1Layout,
                ViewIds.button1IconLayout,
                ViewIds.button1Text,
                ViewIds.button1SubText,
                ViewIds.button1Image,
                ViewIds.button1Progress,
                ViewIds.button1ResultLayout,
                ViewIds.button1ResultIcon,
                ViewIds.button1ResultText,
                dynamicColorEnable,
                isDarkMode,
                iotWidgetData.exeCode
            )
            bindClickIntent(ViewIds.button1Layout, 2001, dynamicColorEnable)
        }
        if (btnList.size > 1) {
            val btnModel = btnList[1]
            bindButtonView(
                btnModel,
                cardMessage,
                ViewIds.button2Layout,
                ViewIds.button2IconLayout,
                ViewIds.button2Text,
                ViewIds.button2SubText,
                ViewIds.button2Image,
                ViewIds.button2Progress,
                ViewIds.button2ResultLayout,
                ViewIds.button2ResultIcon,
                ViewIds.button2ResultText,
                dynamicColorEnable,
                isDarkMode,
                iotWidgetData.exeCode
            )
            bindClickIntent(ViewIds.button2Layout, 2002, dynamicColorEnable)
        }
    }

    /**
     * Styles one 2x4 button. It resolves four per-mode colors, sets the text and tints, shows the
     * icon container, then shows either an image or a subtitle. For IOT jumps it overlays the
     * result state. Inside setIotResultState, layout4x1 acts as the fail view, layout7x1 as the
     * result view, and layout11 as the icon container it hides.
     */
    private fun bindButtonView(
        button: Button,
        message: CardMessage,
        @IdRes backgroundLayout: Int,
        @IdRes layout11: Int,
        @IdRes textView: Int,
        @IdRes textView1: Int,
        @IdRes imageView: Int,
        @IdRes layout4x1: Int,
        @IdRes layout7x1: Int,
        @IdRes imageView2: Int,
        @IdRes textView2: Int,
        dynamicColorEnable: Boolean,
        isDarkMode: Boolean,
        exeCode: Int
    ) {
        // Each color falls back to a fixed default when the button leaves it null, so the
        // emptiness checks below only matter for values the button supplies.
        val bgColor = if (isDarkMode) {
            button.backgroundColorDark ?: "#1AFFFFFF"
        } else {
            button.backgroundColor ?: "#FFFFFF"
        }

        val textColor = if (isDarkMode) {
            button.textColorDark ?: "#E6FFFFFF"
        } else {
            button.textColor ?: "#E6000000"
        }

        val subTextColor = if (isDarkMode) {
            button.subTextColorDark ?: "#E6FFFFFF"
        } else {
            button.subTextColor ?: "#32BAC0"
        }

        val iconBgColor = if (isDarkMode) {
            button.iconColorDark ?: "#9932BAC0"
        } else {
            button.iconColor ?: "#1A32BAC0"
        }

        // The bitmap for the current mode is looked up here but used only when the button has no
        // subText.
        val bitmap = message.getCachedBitmap(
            if (isDarkMode) button.iconDark else button.icon
        )

        //更新文字
        if (!TextUtils.isEmpty(button.text)) {
            setTextViewText(textView, button.text)
        }
        //更新文字颜色
        if (!TextUtils.isEmpty(textColor)) {
            setTextColor(textView, Color.parseColor(textColor))
        }

        //设置背景颜色
        setViewVisibility(backgroundLayout, View.VISIBLE)
        if (!TextUtils.isEmpty(bgColor)) {
            setBackgroundTint(backgroundLayout, bgColor)
        }

        //设置图标背景颜色
        if (!TextUtils.isEmpty(iconBgColor)) {
            setBackgroundTint(layout11, iconBgColor)
        }
        setViewVisibility(layout11, View.VISIBLE)

        // Both result layouts are hidden first, so a rebind starts from the neutral state.
        // setIotResultState may then show one of them again.
        setViewVisibility(layout4x1, View.GONE)
        setViewVisibility(layout7x1, View.GONE)
        // With no subText and a cached bitmap, the image is shown. With a subText, the text is
        // shown and the bitmap is ignored. With neither, the visibility of both views is left
        // unchanged.
        if ((TextUtils.isEmpty(button.subText)) && bitmap != null) {
            setImageViewBitmap(imageView, bitmap)
            setViewVisibility(textView1, View.GONE)
            setViewVisibility(imageView, View.VISIBLE)
        } else if (!TextUtils.isEmpty(button.subText)) {
            //更新文字
            setTextViewText(textView1, button.subText)
            //更新文字颜色
            if (!TextUtils.isEmpty(subTextColor)) {
                setTextColor(textView1, Color.parseColor(subTextColor))
            }
            setViewVisibility(textView1, View.VISIBLE)
            setViewVisibility(imageView, View.GONE)
        }

        // Only IOT jumps show a result overlay. Other jump types keep the plain button, whatever
        // exeCode is.
        if (button.clickAction.jumpType == JumpType.IOT) {
            setIotResultState(
                exeCode,
                message,
                layout4x1,
                textView1,
                dynamicColorEnable,
                imageView2,
                textView2,
                layout7x1,
                layout11
            )
        }
    }

    /**
     * Chooses a bundled icon when the button lacks an icon key for the current mode.
     * setButtonLayout passes isDarkMode as hasResult, so true selects the dark drawables. Code 0,
     * and 200 on a "switch" card, follow the clickAction value. Code 200 on other card types uses
     * the success drawables. Every other code uses the failed drawable, though for -1
     * setButtonLayout hides the icon anyway.
     */
    private fun useLocalIcon(data: IOTWidgetData, button: Button, hasResult: Boolean) {
        Logger.debug(TAG, "useLocalIcon ${data.exeCode}")
        when (data.exeCode) {
            0 -> {
                if (isActionFalse(button.clickAction)) {
                    setImageViewResource(
                        ViewIds.iotButtonIcon,
                        DrawableIds.iotIconActionFalse
                    )
                } else {
                    setImageViewResource(
                        ViewIds.iotButtonIcon,
                        if (hasResult) DrawableIds.iotIconDark else DrawableIds.iotIconLight
                    )
                }
            }
            200 -> {
                if (data.cardType == "switch") {
                    if (isActionFalse(button.clickAction)) {
                        setImageViewResource(
                            ViewIds.iotButtonIcon,
                            DrawableIds.iotIconActionFalse
                        )
                    } else {
                        setImageViewResource(
                            ViewIds.iotButtonIcon,
                            if (hasResult) DrawableIds.iotIconDark else DrawableIds.iotIconLight
                        )
                    }
                } else {
                    setImageViewResource(
                        ViewIds.iotButtonIcon,
                        if (hasResult) DrawableIds.iotIconSuccessDark else DrawableIds.iotIconSuccessLight
                    )
                }
            }
            else -> {
                setImageViewResource(
                    ViewIds.iotButtonIcon,
                    DrawableIds.iotIconFailed
                )
            }
        }
    }



    /**
     * Positive codes other than 200 always return false, so failure results use the bundled failed
     * icon even when the button has its own. Otherwise it is true when the icon key for the
     * current mode is non-empty, because && binds tighter than ||. Example: exeCode 500 gives
     * false, while exeCode 200 in dark mode with iconDark set gives true.
     */
    private fun hasIcon(exeCode: Int, button: Button, isDarkMode: Boolean): Boolean {
        if (exeCode > 0) {//成功或者失败
            if (exeCode != 200) {
                return false
            } else {//成功
                return !TextUtils.isEmpty(button.icon) && !isDarkMode || !TextUtils.isEmpty(button.iconDark) && isDarkMode
            }
        }
        return !TextUtils.isEmpty(button.icon) && !isDarkMode || !TextUtils.isEmpty(button.iconDark) && isDarkMode
    }

    /**
     * Code 0 returns without changes. A negative code shows failView and hides the subtitle. A
     * positive code fills resultView with text and color, tints successView, hides bgView, shows
     * successView, and records the result. The result icon is only replaced when
     * dynamicColorEnable is false.
     */
    private fun setIotResultState(
        iotResults: Int,
        cardMessage: CardMessage,
        failView: Int,
        subTextView: Int,
        dynamicColorEnable: Boolean,
        iconView: Int,
        resultView: Int,
        successView: Int,
        bgView: Int
    ) {
        when {
            0 == iotResults -> return
            0 > iotResults -> {
                setViewVisibility(failView, View.VISIBLE)
                setViewVisibility(subTextView, View.GONE)
            }
            else -> {
                when (iotResults) {
                    // Code 600 and every positive code other than 200 share the same orange
                    // styling and icon. Only the text differs: "超时" for 600 and "失败" otherwise.
                    600 -> {
                        if (!dynamicColorEnable) {
                            setImageViewResource(
                                iconView,
                                DrawableIds.iotResultFailed
                            )
                        }
                        setTextViewText(resultView, "超时")
                        setTextColor(resultView, Color.parseColor("#FF844A"))
                        setBackgroundTint(successView, "#1AFF844A")
                    }
                    200 -> {
                        if (!dynamicColorEnable) {
                            setImageViewResource(
                                iconView,
                                DrawableIds.iotResultSuccess
                            )
                        }
                        setTextViewText(resultView, "成功")
                        setTextColor(resultView, Color.parseColor("#32BAC0"))
                        setBackgroundTint(successView, "#1A32BAC0")
                    }
                    else -> {
                        if (!dynamicColorEnable) {
                            setImageViewResource(
                                iconView,
                                DrawableIds.iotResultFailed
                            )
                        }
                        setTextViewText(resultView, "失败")
                        setTextColor(resultView, Color.parseColor("#FF844A"))
                        setBackgroundTint(successView, "#1AFF844A")
                    }
                }
                // Hiding the icon container lets the result panel take its place. Without this,
                // both would be visible together.
                setViewVisibility(bgView, View.GONE)
                setViewVisibility(successView, View.VISIBLE)
                finishMessageIfNeeded(iotResults, cardMessage)
            }
        }
    }
    /**
     * Called from both button paths. Any code above 0 counts as a finished execution, for example
     * 200, 600 or 500, and raises the message's record priority. Zero and negative codes only log.
     */
    private fun finishMessageIfNeeded(iotResults: Int, cardMessage: CardMessage) {
        val needDelete = iotResults > 0
        Logger.info(TAG, "setMessageFinishIfNeeded iotResults = $iotResults, needDelete = $needDelete")
        if (needDelete) {
            //有执行结果时更新消息记录
            Logger.info(TAG, "update end time ,id : " + cardMessage.defaultName)
            IotReminderHelper.boostRecordPriority(cardMessage)
        }
    }

    /**
     * The comparison is exact and case-sensitive, so only the literal "false" matches.
     * isActionTrue likewise matches only "true". Values matching neither fall into the else
     * branches of the callers.
     */
    private fun isActionFalse(clickAction: ClickAction): Boolean{
        return clickAction.value == "false"
    }
    private fun isActionTrue(clickAction: ClickAction): Boolean{
        return clickAction.value == "true"
    }
}
