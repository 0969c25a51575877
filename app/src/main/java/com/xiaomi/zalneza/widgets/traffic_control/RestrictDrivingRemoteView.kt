/*
 * Fills the remote views of a widget card, picking one of two layouts at construction from
 * useAltLayout. Each bind method takes light and dark variants of images or color strings and
 * applies only the variant that matches isDarkMode. Callers use one instance and call only the
 * binders they need. Text setters skip empty strings, so earlier text stays in place.
 * bindActionButton uses buildClickIntent to attach a broadcast that carries both intent strings to
 * AppCaryardsWidget2x4.
 */
package com.xiaomi.zalneza.widgets.traffic_control

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.DarkModeUtils
import app.config2.TrackKeys
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.template.BaseRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4

/**
 * 限行main view
 */
class RestrictDrivingRemoteView(context: Context, private val useAltLayout: Boolean) :
    BaseRemoteView(
        context.packageName,
        if (useAltLayout) LayoutIds.restrictDrivingAlt else LayoutIds.restrictDriving
    ) {

    private val appContext = context
    private val TAG = "ZalneZaEngine_RestrictDrivingRemoteView"

    /**
     * Read once when the object is built, and every binder branches on this stored value, so all
     * calls on one instance follow the same mode.
     */
    private val isDarkMode = DarkModeUtils.isDarkModeEnabled(context)

    /**
     * These are the fallback text colors used when the caller passes no color for the current
     * mode. Both go through Color.parseColor.
     */
    private val lightModeColor = "#000000"
    private val darkModeColor = "#FFFFFF"

    fun setImages(
        ivBack: Bitmap?,
        ivBackDark: Bitmap?,
        down: Bitmap?,
        downDark: Bitmap?,
        ivHead: Bitmap?,
        ivHeadDark: Bitmap?,
        ivBrand: Bitmap?,
        ivBrandDark: Bitmap?
    ) {
        // The alt layout shows the back and down images and the other layout shows the head and
        // brand images. The pair that the current layout does not use is ignored.
        if (useAltLayout) {
            var finalIvBack = ivBack
            var finalDown = down

            // In dark mode the dark bitmaps replace the light ones outright. If a dark bitmap is
            // null, the light one is not used instead.
            if (isDarkMode) {
                finalIvBack = ivBackDark
                finalDown = downDark
            }

            // A null bitmap is skipped, so the view keeps whatever image it already holds.
            finalDown?.let { setImageViewBitmap(ViewIds.ivDown, it) }
            finalIvBack?.let { setImageViewBitmap(ViewIds.ivBack, it) }
        } else {
            var finalIvHead = ivHead
            var finalIvBrand = ivBrand

            if (isDarkMode) {
                finalIvHead = ivHeadDark
                finalIvBrand = ivBrandDark
            }

            finalIvHead?.let { setImageViewBitmap(ViewIds.ivHead, it) }
            finalIvBrand?.let { setImageViewBitmap(ViewIds.ivBrand, it) }
        }
    }

    fun buildClickIntent(jdIntent: String, webIntent: String): PendingIntent {
        // Builds an explicit intent aimed at AppCaryardsWidget2x4. The action and the two extras
        // let the receiver read both intent strings back.
        val clickIntent = WidgetClickUtil.createIntent(
            AppCaryardsWidget2x4::class.java
        )
        clickIntent.action = "xiaomi.zalneza.action.restrict_jia_shi_duo"
        clickIntent.putExtra("jd_intent", jdIntent)
        clickIntent.putExtra("web_intent", webIntent)

        // The jd intent string is also used as the tracking type value, and the card title label
        // is set to null.
        WidgetClickUtil.putTypeExtras(
            clickIntent,
            TrackKeys.intentKey,
            jdIntent
        )
        WidgetClickUtil.putTextExtras(clickIntent, TrackKeys.cardTitleLabel, null)

        // The intent is wrapped as a broadcast PendingIntent with request code 2000, and every
        // call uses that same code.
        val clickPendingIntent = WidgetClickUtil.createBroadcastIntent(
            2000, clickIntent
        )

        return clickPendingIntent
    }

    fun bindTitleAndIcon(ivTitle: Bitmap?, ivTitleDark: Bitmap?, tvTitle: String?, tvTitleColor: String?, tvTitleColorDark: String?) {
        // tvTitle
        if (!TextUtils.isEmpty(tvTitle)) {
            setTextViewText(ViewIds.tvTitle, tvTitle)
        }

        // Unlike setImages, this sets the mode's bitmap even when it is null.
        if (isDarkMode) {
            // 暗黑模式下先取暗黑值，再兜底纯白
            val darkColor = tvTitleColorDark ?: darkModeColor
            setImageViewBitmap(ViewIds.ivTitle, ivTitleDark)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // any non-null color passed in must be a valid color string such as "#RRGGBB".
            setTextColor(ViewIds.tvTitle, Color.parseColor(darkColor))
        } else {
            // 亮色模式分支同理
            val lightColor = tvTitleColor ?: lightModeColor
            setImageViewBitmap(ViewIds.ivTitle, ivTitle)
            setTextColor(ViewIds.tvTitle, Color.parseColor(lightColor))
        }
    }

    /**
     * Applies the same text and color rules as bindTitleAndIcon but leaves the icon untouched.
     */
    fun bindTextAndColor(tvTitle: String?, tvTitleColor: String?, tvTitleColorDark: String?) {
        // tvTitle
        if (!TextUtils.isEmpty(tvTitle)) {
            setTextViewText(ViewIds.tvTitle, tvTitle)
        }

        if (isDarkMode) {
            // 暗黑模式下先取暗黑值，再兜底纯白
            val darkColor = tvTitleColorDark ?: darkModeColor
            setTextColor(ViewIds.tvTitle, Color.parseColor(darkColor))
        } else {
            // 亮色模式分支同理
            val lightColor = tvTitleColor ?: lightModeColor
            setTextColor(ViewIds.tvTitle, Color.parseColor(lightColor))
        }
    }

    fun setSplitText(tvTitle: String?, tvTitleColor: String?, tvTitleColorDark: String?) {
        // Null or empty input returns before any view is touched, so tmpList below is never null
        // in practice.
        if (TextUtils.isEmpty(tvTitle)) return

        // Like the other binders, this picks the mode's color with a black or white default.
        val color = if (isDarkMode) {
            tvTitleColorDark ?: darkModeColor
        } else {
            tvTitleColor ?: lightModeColor
        }

        // For example, "Mon/Thu" splits into "Mon" and "Thu" and shows both with the divider,
        // while "Mon" alone uses only the first view. Three or more parts, such as "a/b/c", match
        // neither branch and change nothing.
        val tmpList = tvTitle?.split("/")
        if (tmpList?.size == 1) {
            setTextViewText(ViewIds.tvSplitFirst, tmpList[0])
            setTextColor(ViewIds.tvSplitFirst, Color.parseColor(color))
            // These views are hidden explicitly because an earlier two-part call may have made
            // them visible.
            setViewVisibility(ViewIds.splitDivider, View.GONE)
            setViewVisibility(ViewIds.tvSplitSecond, View.GONE)
        } else if (tmpList?.size == 2) {
            setTextViewText(ViewIds.tvSplitFirst, tmpList[0])
            setTextViewText(ViewIds.tvSplitSecond, tmpList[1])
            setTextColor(ViewIds.tvSplitFirst, Color.parseColor(color))
            setTextColor(ViewIds.tvSplitSecond, Color.parseColor(color))
            setViewVisibility(ViewIds.splitDivider, View.VISIBLE)
            setViewVisibility(ViewIds.tvSplitSecond, View.VISIBLE)
        }
    }

    fun setTextWithColor(tvTitle: String?, tvTitlePlus: String?, tvTitleColor: String?, tvTitleColorDark: String?) {
        // tvTitle
        var title = tvTitle
        // The alt layout takes its headline from tvTitlePlus. If that value is empty, the headline
        // keeps its old text and tvTitle is not used as a fallback.
        if (useAltLayout) {
            title = tvTitlePlus
        }

        if (!TextUtils.isEmpty(title)) {
            setTextViewText(ViewIds.tvHeadline, title)
        }

        if (isDarkMode) {
            // 深色模式
            val color = tvTitleColorDark ?: darkModeColor
            setTextColor(ViewIds.tvHeadline, Color.parseColor(color))
        } else {
            val color = tvTitleColor ?: lightModeColor
            setTextColor(ViewIds.tvHeadline, Color.parseColor(color))
        }
    }

    /**
     * The background tint is applied to the remoteView argument through WidgetClickUtil, while
     * text and colors are set on this instance.
     */
    fun bindContent(
        title: String?, desc: String?, actionButton: List<Button>?,
        tvTitleColor: String?, tvTitleColorDark: String?,
        tvDescColor: String?, tvDescColorDark: String?,
        rootViewColor: String?, rootViewColorDark: String?,
        remoteView: RestrictDrivingRemoteView
    ) {
        // title
        if (!TextUtils.isEmpty(title)) {
            setTextViewText(ViewIds.tvContentTitle, title)
        }
        // desc
        if (!TextUtils.isEmpty(desc)) {
            setTextViewText(ViewIds.tvContentDesc, desc)
        }


        var textColor = tvTitleColor
        var descColor = tvDescColor
        var bgColor = rootViewColor
        // Each value falls back on its own. Title and description fall back to white or black, and
        // the background falls back to "#1AFFFFFF" in dark mode or "#FFFFFF" in light mode.
        if (isDarkMode) {
            // 深色模式
            textColor = if (tvTitleColorDark != null) tvTitleColorDark else darkModeColor
            descColor = if (tvDescColorDark != null) tvDescColorDark else darkModeColor
            bgColor = if (rootViewColorDark != null) rootViewColorDark else "#1AFFFFFF"
        } else {
            textColor = if (tvTitleColor != null) tvTitleColor else lightModeColor
            descColor = if (tvDescColor != null) tvDescColor else lightModeColor
            bgColor = if (rootViewColor != null) rootViewColor else "#FFFFFF"
        }
        WidgetClickUtil.setBackgroundTintFromString(
            remoteView, ViewIds.contentRoot,
            bgColor
        )

        setTextColor(ViewIds.tvContentTitle, Color.parseColor(textColor))
        setTextColor(ViewIds.tvContentDesc, Color.parseColor(descColor))

        // Only the first button is used. A null or empty list leaves the button views as they
        // were.
        if (actionButton != null && actionButton.isNotEmpty()) {
            // 仅处理数组里第一个按钮
            val buttonInfo = actionButton[0]
            val text = buttonInfo.text
            val textColor = buttonInfo.textColor
            val textColorDark = buttonInfo.textColorDark
            val backColor = buttonInfo.backgroundColor
            val backColorDark = buttonInfo.backgroundColorDark

            setTextViewText(ViewIds.tvActionButton, text)

            // The button colors have no default, so the chosen text and background strings must be
            // valid colors or parseColor fails. setColorFilter is called by name with the parsed
            // int to tint the button background image.
            if (isDarkMode) {
                setTextColor(ViewIds.tvActionButton, Color.parseColor(textColorDark))
                setInt(
                    ViewIds.ivActionButtonBg,
                    "setColorFilter",
                    Color.parseColor(backColorDark)
                )
            } else {
                setTextColor(ViewIds.tvActionButton, Color.parseColor(textColor))
                setInt(
                    ViewIds.ivActionButtonBg,
                    "setColorFilter",
                    Color.parseColor(backColor)
                )
            }

        }

    }


    fun bindActionButton(jsIcon: Bitmap?, jsDarkIcon: Bitmap?, jdIntent: String?, webIntent: String?) {
        // All four inputs are required. If either bitmap is null or either intent string is null
        // or empty, the icon is hidden and no click intent is set.
        if (jsIcon != null && jsDarkIcon != null && !jdIntent.isNullOrEmpty() && !webIntent.isNullOrEmpty()) {
            setViewVisibility(ViewIds.ivActionIcon, View.VISIBLE)

            var btnIcon = jsIcon
            if (isDarkMode) btnIcon = jsDarkIcon

            setImageViewBitmap(ViewIds.ivActionIcon, btnIcon)
            // The isNullOrEmpty checks above smart-cast both strings to non-null, which lets them
            // pass straight to buildClickIntent.
            setOnClickPendingIntent(ViewIds.ivActionIcon, buildClickIntent(jdIntent, webIntent))
        } else {
            setViewVisibility(ViewIds.ivActionIcon, View.GONE)
        }
    }

}
