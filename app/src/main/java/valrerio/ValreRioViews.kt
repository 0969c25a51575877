/*
 * Fills a widget view in a 2x2 or 2x4 layout with button icons and labels, schedule and reminder
 * state, images and tap actions. Most functions first check whether the schedule reminder event
 * list is null or empty, then switch between paired layouts by visibility. A call changes only the
 * views it names, so any other view keeps whatever an earlier call set. Button icons come from
 * loadAppIcon, which draws an app's icon into a square bitmap sized from the screen; the
 * single-button case also crops it round with toCircleBitmap. updateScheduleStatus compares the
 * current reminder text with one string kept in key-value storage to decide whether that reminder
 * shows as done.
 */
package valrerio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.annotation.IdRes
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ListUtils
import app.config2.TrackKeys
import app.recommend3.DrawableIds
import app.recommend3.ViewIds
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.boarding.ValreRioRemoteView
import app.util.Logger
import kotlin.math.min

/**
 * Icon edge in pixels, taken from the shorter screen side so rotation does not change it.
 */
fun calculateIconSize(context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    val minScreenSize = min(screenWidth, screenHeight).toFloat()

    // Worked example: on a 1080x2400 screen, 1080 / 4 = 270, 270 / 1.7 ≈ 158.8, and truncation to
    // Int gives 158.
    return (minScreenSize / 4.0f / 1.7f).toInt()
}

/**
 * Returns a bitmap for the app that a button launches, and never returns null. Three fixed
 * packages use bundled drawables instead of the installed icon. A null package, or any exception
 * while loading or drawing, gives the default app icon.
 */
fun loadAppIcon(context: Context, pkgName: String?): Bitmap {
    var bitmap: Bitmap
    if ("com.autonavi.minimap" == pkgName){
        bitmap = (context.getDrawable(DrawableIds.autonaviIcon) as BitmapDrawable).bitmap
    } else if (TrackKeys.qqmusicPackage == pkgName) {
        bitmap = (context.getDrawable(DrawableIds.qqmusicIcon) as BitmapDrawable).bitmap
    } else if (TrackKeys.ximalayaPackage == pkgName) {
        bitmap = (context.getDrawable(DrawableIds.ximalayaIcon) as BitmapDrawable).bitmap
    } else if (pkgName != null){
        try {
            val applicationIcon = context.packageManager.getApplicationIcon(pkgName)
            val alphaFlag = applicationIcon.opacity
            // Opaque icons use RGB_565, which has no alpha channel and uses half the memory of
            // ARGB_8888. Any icon with transparency keeps ARGB_8888 so its see-through pixels stay
            // see-through.
            val bitmapConfig = if (alphaFlag != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            // The drawable is scaled into a square of this edge whatever its own size, so every
            // icon built here has the same dimensions.
            val iconSize = calculateIconSize(context)
            bitmap = Bitmap.createBitmap(iconSize, iconSize, bitmapConfig)
            applicationIcon.setBounds(0, 0, iconSize, iconSize)
            val canvas = Canvas(bitmap)
            applicationIcon.draw(canvas)
        } catch (e: Exception) {
            Logger.info("ERROR", "error = $e")
            bitmap = (context.getDrawable(DrawableIds.defaultAppIcon) as BitmapDrawable).bitmap
        }
    } else {
        bitmap = (context.getDrawable(DrawableIds.defaultAppIcon) as BitmapDrawable).bitmap
    }
    return bitmap
}

/**
 * Shared by label buttons and calendar taps. It puts the click text on the intent as an extra
 * under the buttonAltLabel key, then wraps the intent in a broadcast pending intent.
 */
private fun buildClickPendingIntent(intent: Intent, clickContent: String): PendingIntent {
    WidgetClickUtil.putTextExtras(
        intent,
        TrackKeys.buttonAltLabel,
        clickContent
    )
    // The request code is the text's hash. Two tap targets with different text therefore get
    // different request codes, while two with identical text get the same code.
    return WidgetClickUtil.createBroadcastIntent(clickContent.hashCode(), intent)
}

/**
 * A null button only logs and leaves the background without a new tap action. Otherwise the whole
 * android.R.id.background view is bound to the button, under the widget class that matches the
 * size.
 */
internal fun ValreRioRemoteView.setBackgroundButton(is2x2: Boolean, backgroundButton: Button?) {
    if (backgroundButton == null) {
        Logger.info("setBackgroundButtonClick", "backgroundButton == NULL")
        return
    }

    if(is2x2){
        WidgetClickUtil.bindButtonClickDefault(
            AppCaryardsWidget2x2::class.java,
            android.R.id.background,
            this,
            backgroundButton
        )
    }else{
        WidgetClickUtil.bindButtonClickDefault(
            AppCaryardsWidget2x4::class.java,
            android.R.id.background,
            this,
            backgroundButton
        )
    }
}

/**
 * The subtitle is passed to the text view unchecked, so a null subtitle goes through as is. Only
 * the event list affects visibility here.
 */
internal fun ValreRioRemoteView.updateEmptyView(subTitle: String?, scheduleReminderEvents: List<ScheduleReminderEvent>?) {
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) {
        // A null or empty event list shows the empty layout.
        // The subtitle and icon are set either way.
        setViewVisibility(
            ViewIds.emptyLayout,
            View.GONE
        )
    } else {
        setViewVisibility(ViewIds.emptyLayout, View.VISIBLE)
    }
    setTextViewText(ViewIds.emptySubtitleText, subTitle)
    setImageViewResource(
        ViewIds.emptyIcon,
        DrawableIds.emptyStateImage
    )
}


/**
 * Only the buttons list is read here. With exactly one button, the single circular-icon slot is
 * shown. With exactly two, that slot is hidden and the two labelled slots are filled. Any other
 * count changes no view.
 */
internal fun ValreRioRemoteView.updateButtons2x2(
    buttons: List<Button>?,
    rightButtons: List<Button>?,
    scheduleReminderEvents: List<ScheduleReminderEvent>?
) {
    // A null or empty list returns before any view changes, so the layout keeps its previous
    // button state.
    if (ListUtils.isEmpty(buttons)) {
        return
    }

    Logger.info("----", "button2x2.size = " + (buttons?.size ?: null))
    val buttonSize:Int? = if (buttons != null) buttons.size else null
    // The single-button path makes the single slot visible but does not hide the two labelled
    // slots.
    if (buttonSize != null && buttonSize == 1) {
        setViewVisibility(
            ViewIds.singleButtonLayout,
            View.VISIBLE
        )
        val button0 = buttons!![0]
        setButtonStyleOne(button0,ViewIds.singleButtonIcon)
        setButtonClickIntent(
            AppCaryardsWidget2x2::class.java,
            button0,
            ViewIds.singleButtonClickArea
        )
    } else if (buttonSize != null && buttonSize == 2) {
        // Hiding the single slot lets the first and second labelled buttons show in its place.
        setViewVisibility(
            ViewIds.singleButtonLayout,
            View.GONE
        )
        val button0 = buttons!![0]
        setButtonWithText(button0,ViewIds.firstButtonIcon, ViewIds.firstButtonText)
        setButtonClickIntent(
            AppCaryardsWidget2x2::class.java,
            button0,
            ViewIds.firstButtonClickArea
        )
        val button1 = buttons[1]
        setButtonWithText(button1,ViewIds.secondButtonIcon, ViewIds.secondButtonText)
        setButtonClickIntent(
            AppCaryardsWidget2x2::class.java,
            button1,
            ViewIds.secondButtonClickArea
        )
    }
}



/**
 * Picks one of three button layouts. When events exist, the schedule button layout is used. When
 * there are no right buttons, the wide layout is used. Otherwise the paired layout is shown along
 * with the right layout. rightButtons only decides which layout appears; its items are never
 * bound. In each branch, buttons are bound only when the list holds exactly two.
 */
internal fun ValreRioRemoteView.updateButtons2x4(
    buttons: List<Button>?,
    rightButtons: List<Button>?,
    scheduleReminderEvents: List<ScheduleReminderEvent>?
) {
    if (ListUtils.isEmpty(buttons)) {
        return
    }

    // The schedule branch shows the schedule button layout but leaves the wide, paired and right
    // layouts as they were.
    if (scheduleReminderEvents != null && !ListUtils.isEmpty(scheduleReminderEvents)) {
        setViewVisibility(
            ViewIds.scheduleButtonLayout,
            View.VISIBLE
        )
        val buttonSize:Int? = if (buttons != null) buttons.size else null
        // With one or three or more buttons, the schedule layout is still made visible but its
        // slots keep their earlier icons, text and tap actions.
        if (buttonSize != null && buttonSize == 2) {
            val button0 = buttons!![0]
            setButtonWithText(button0,ViewIds.scheduleFirstButtonIcon, ViewIds.scheduleFirstButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button0,
                ViewIds.scheduleFirstButtonClickArea
            )
            val button1 = buttons[1]
            setButtonWithText(button1,ViewIds.scheduleSecondButtonIcon, ViewIds.scheduleSecondButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button1,
                ViewIds.scheduleSecondButtonClickArea
            )
        }
    } else if (ListUtils.isEmpty(rightButtons)) {
        // Hiding the right and paired layouts before showing the wide one means only one of the
        // two arrangements is visible at a time.
        setViewVisibility(
            ViewIds.rightButtonLayout,
            View.GONE
        )
        setViewVisibility(
            ViewIds.pairedButtonLayout,
            View.GONE
        )
        setViewVisibility(
            ViewIds.wideButtonLayout,
            View.VISIBLE
        )
        val buttonSize:Int? = if (buttons != null) buttons.size else null
        if (buttonSize != null && buttonSize == 2) {
            val button0 = buttons!![0]
            setButtonWithText(button0,ViewIds.wideButtonIcon, ViewIds.wideButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button0,
                ViewIds.wideButtonClickArea
            )
            val button1 = buttons[1]
            setButtonWithText(button1,ViewIds.secondaryButtonIcon, ViewIds.secondaryButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button1,
                ViewIds.secondaryButtonClickArea
            )
        }
    } else {
        // This branch is the reverse of the wide branch: the paired and right layouts are shown
        // and the wide layout is hidden. It reuses the same first and second slot ids as the 2x2
        // path.
        setViewVisibility(
            ViewIds.rightButtonLayout,
            View.VISIBLE
        )
        setViewVisibility(
            ViewIds.pairedButtonLayout,
            View.VISIBLE
        )
        setViewVisibility(
            ViewIds.wideButtonLayout,
            View.GONE
        )
        val buttonSize:Int? = if (buttons != null) buttons.size else null
        if (buttonSize != null && buttonSize == 2) {
            val button0 = buttons!![0]
            setButtonWithText(button0,ViewIds.firstButtonIcon, ViewIds.firstButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button0,
                ViewIds.firstButtonClickArea
            )
            val button1 = buttons[1]
            setButtonWithText(button1,ViewIds.secondButtonIcon, ViewIds.secondButtonText)
            setButtonClickIntent(
                AppCaryardsWidget2x4::class.java,
                button1,
                ViewIds.secondButtonClickArea
            )
        }

    }
}


/**
 * Does nothing when the class or the button is null. Otherwise it builds an intent aimed at the
 * widget class, lets WidgetClickUtil copy the button's navigation data onto it, and attaches it to
 * the view id. The button text becomes both the click extra and the source of the request code.
 */
private fun ValreRioRemoteView.setButtonClickIntent(
    clazz: Class<*>?,
    button: Button?,
    @IdRes id: Int
) {
    if (clazz != null) {
        if (button != null) {
            val clickContent = button.text
            val intent = WidgetClickUtil.createIntent(clazz)
            WidgetClickUtil.fillNavigationButtonIntent(intent, button)
            setOnClickPendingIntent(
                id,
                buildClickPendingIntent(intent, clickContent)
            )
        }
    }
}


/**
 * Exactly one of the no-schedule and schedule layouts is visible after this call. A null list
 * counts as empty.
 */
internal fun ValreRioRemoteView.updateScheduleVisibility(scheduleReminderEvents: List<ScheduleReminderEvent>?) {
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) {
        setViewVisibility(
            ViewIds.noScheduleLayout,
            View.GONE
        )
        setViewVisibility(
            ViewIds.scheduleLayout,
            View.VISIBLE
        )
    } else {
        setViewVisibility(
            ViewIds.noScheduleLayout,
            View.VISIBLE
        )
        setViewVisibility(
            ViewIds.scheduleLayout,
            View.GONE
        )
    }
}


/**
 * Toggles the same two layouts by the same rule as updateScheduleVisibility, so calling either one
 * gives the same visibility.
 */
internal fun ValreRioRemoteView.updateReminderVisibility(scheduleReminderEvents: List<ScheduleReminderEvent>?) {
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) {
        setViewVisibility(
            ViewIds.noScheduleLayout,
            View.GONE
        )
        setViewVisibility(
            ViewIds.scheduleLayout,
            View.VISIBLE
        )
    } else {
        setViewVisibility(
            ViewIds.noScheduleLayout,
            View.VISIBLE
        )
        setViewVisibility(
            ViewIds.scheduleLayout,
            View.GONE
        )
    }
}


/**
 * Fills an icon and a short label. A button whose text equals the fixed label gets the bundled
 * navigation drawable; any other button gets its app's icon.
 */
internal fun ValreRioRemoteView.setButtonWithText(button: Button, @IdRes iconId: Int, @IdRes textId: Int) {
    val pkgName = button.clickAction.packageName

    // The icon choice is made by the exact button text, not by the package, so the same app under
    // a different label gets its app icon instead.
    if("导航" == button.text){
        setImageViewResource(iconId, DrawableIds.navigationIcon)
    }else{
        val context = ContextUtil.getContext()
        setImageViewBitmap(iconId, loadAppIcon(context, pkgName))
    }

    var text = button.text
    // Text longer than four characters keeps its first three plus "...". For example, "ABCDEFG"
    // becomes "ABC...", while a four-character text is shown whole. Length counts UTF-16 units.
    if(text.length > 4){
        text = text.substring(0,3) + "..."
    }
    setTextViewText(textId, text)
}


/**
 * Used for the lone 2x2 button. It follows the same fixed-label rule as setButtonWithText but sets
 * no text, and it crops the app icon to a circle.
 */
internal fun ValreRioRemoteView.setButtonStyleOne(button: Button, @IdRes iconId: Int) {
    val pkgName = button.clickAction.packageName

    if("导航" == button.text){
        setImageViewResource(iconId, DrawableIds.navigationIcon)
    }else{
        val context = ContextUtil.getContext()
        val bitmap = loadAppIcon(context, pkgName)

        // If cropping throws, the square icon is shown uncropped, so the slot still gets an image.
        try {
            setImageViewBitmap(iconId, toCircleBitmap(bitmap))
        } catch (e: Exception) {
            Logger.errorWithThrowable("ValreRioRemoteView", "setButtonStyleOne error", e)
            setImageViewBitmap(iconId, bitmap)
        }
    }
}


/**
 * Only the first element of buttons is used, and a null first element binds nothing. The list is
 * non-empty past the early return, so index 0 exists.
 */
internal fun ValreRioRemoteView.updateButtons(
    is2x2: Boolean,
    buttons: List<Button?>?,
    scheduleReminderEvents: List<ScheduleReminderEvent>?
) {
    if (ListUtils.isEmpty(buttons)) {
        return
    }

    var button: Button? = null
    // When events exist, only the 2x2 size changes views. For 2x4 the function returns with
    // nothing changed.
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) {
        if (is2x2) {
            setViewVisibility(
                            ViewIds.scheduleButtonLayout,
                            View.VISIBLE
                        )
            // Both the secondary button area and the whole card area get the same tap action, so
            // tapping either one opens the same target.
            if (buttons != null) {
                button = buttons[0]
            }

            if (button != null) {
                setButtonIconAndText(button,ViewIds.secondaryButtonIcon, ViewIds.secondaryButtonText)
                setTextViewText(
                                ViewIds.secondaryButtonSubText,
                                button.subText
                            )
                setViewVisibility(
                                ViewIds.secondaryButtonSubText,
                                View.VISIBLE
                            )
                setButtonClickIntent(
                                AppCaryardsWidget2x2::class.java,
                                button,
                                ViewIds.secondaryButtonArea
                            )
                setButtonClickIntent(
                                AppCaryardsWidget2x2::class.java,
                                button,
                                ViewIds.cardClickArea
                            )
            }
        }
    } else {
        // The right layout is shown before the size check, so both sizes get it even if the first
        // button is null.
        setViewVisibility(
            ViewIds.rightButtonLayout,
            View.VISIBLE
        )
        if (is2x2) {
            if (buttons != null) {
                button = buttons[0]
            }

            if (button != null) {
                setButtonIconAndText(button,ViewIds.primaryButtonIcon, ViewIds.primaryButtonText)
                setTextViewText(
                    ViewIds.primaryButtonSubText,
                    button.subText
                )
                setViewVisibility(
                    ViewIds.primaryButtonSubText,
                    View.VISIBLE
                )
                setButtonClickIntent(
                    AppCaryardsWidget2x2::class.java,
                    button,
                    ViewIds.cardClickArea
                )
            }
        } else {
            if (buttons != null) {
                button = buttons[0]
            }
            if (button != null) {
                setButtonIconAndText(button,ViewIds.primaryButtonIcon, ViewIds.primaryButtonText)
                setTextViewText(
                    ViewIds.primaryButtonSubText,
                    button.subText
                )
                setViewVisibility(
                    ViewIds.primaryButtonSubText,
                    View.VISIBLE
                )
                // The 2x4 card uses its own card click area id, so 2x2 and 2x4 taps are bound to
                // different views.
                setButtonClickIntent(
                    AppCaryardsWidget2x4::class.java,
                    button,
                    ViewIds.cardClickArea2x4
                )
            }
        }
    }
}


/**
 * resourceId0 goes to the schedule image when events exist, and resourceId1 to the no-schedule
 * image otherwise. Only one of the two images is visible after the call.
 */
internal fun ValreRioRemoteView.updateScheduleImage(
    scheduleReminderEvents: List<ScheduleReminderEvent>?,
    resourceId0: Int,
    resourceId1: Int
) {
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) {
        setImageViewResource(
            ViewIds.scheduleImage,
            resourceId0
        )
        setViewVisibility(
            ViewIds.scheduleImage,
            View.VISIBLE
        )
        setViewVisibility(
            ViewIds.noScheduleImage,
            View.GONE
        )
    } else {
        setImageViewResource(
            ViewIds.noScheduleImage,
            resourceId1
        )
        setViewVisibility(
            ViewIds.scheduleImage,
            View.GONE
        )
        setViewVisibility(
            ViewIds.noScheduleImage,
            View.VISIBLE
        )
    }
}


/**
 * Unlike setButtonWithText, this applies no fixed-label navigation icon and no truncation. The
 * icon always comes from loadAppIcon and the full text is shown.
 */
internal fun ValreRioRemoteView.setButtonIconAndText(button: Button, @IdRes iconId: Int, @IdRes textId: Int) {
    val pkgName = button.clickAction.packageName
    val context = ContextUtil.getContext()
    setImageViewBitmap(iconId, loadAppIcon(context, pkgName))
    setTextViewText(textId, button.text)
}


/**
 * The broadcast carries a fixed custom action and an empty text under the card-title key. The
 * caller's request code is used as is, rather than being derived from text.
 */
internal fun ValreRioRemoteView.setCheckboxClickIntent(
    clazz: Class<*>,
    @IdRes id: Int,
    requestCode: Int
) {
    val intent = WidgetClickUtil.createIntent(clazz)
    intent.action = "xiaomi.zalneza.action.boarding_reminder_checbox"
    WidgetClickUtil.putTextExtras(
        intent,
        TrackKeys.cardTitleLabel,
        ""
    )
    // Both sizes pass the same request code for their checkbox.
    setOnClickPendingIntent(
        id,
        WidgetClickUtil.createBroadcastIntent(requestCode, intent)
    )
}

/**
 * Nothing changes when there are no events. With events, the reminder text and the stored string
 * pick one of three states, and each state ends with a return or the end of the function. The
 * states are: cleared, when the text is empty; done, when the text equals the stored string; and
 * pending, otherwise.
 */
internal fun ValreRioRemoteView.updateScheduleStatus(is2x2: Boolean, scheduleReminderEvents: List<ScheduleReminderEvent>?, scheduleStatusSaveRemind: String?) {
    if (scheduleReminderEvents != null && !scheduleReminderEvents.isEmpty()) { // 显示提醒文案
        // An empty or null reminder also wipes the stored string to "". A later reminder, even one
        // with the same text as before, therefore starts out pending.
        if (scheduleStatusSaveRemind == null || scheduleStatusSaveRemind.length <= 0) { // 清空保存文案
            KvUtils.putString(
                ContextUtil.getContext(),
                "click_boarding_reminder_schedule_status_data",
                ""
            )
            // 更新布局样式
            if (is2x2) {
                setViewVisibility(ViewIds.emptyLayout, View.GONE)
                setViewVisibility(ViewIds.scheduleCheckboxLayout, View.GONE)
                setViewVisibility(ViewIds.scheduleStatusText2x2, View.GONE)
                setViewVisibility(ViewIds.tasksClearedText2x2, View.VISIBLE)
                setTextViewText(ViewIds.tasksClearedText2x2, "恭喜你，任务已清空")
            } else {
                setViewVisibility(ViewIds.scheduleStatusText2x4, View.GONE)
                setViewVisibility(ViewIds.tasksClearedText2x4, View.VISIBLE)
                setViewVisibility(ViewIds.scheduleCheckboxLayout, View.GONE)
                setTextViewText(ViewIds.tasksClearedText2x4, "恭喜你，任务已清空")
            }
            return
        }

        // 获取缓存保存数据
        val scheduleStatusSaveData = KvUtils.getString3(
            ContextUtil.getContext(),
            "click_boarding_reminder_schedule_status_data","")

        // The done state applies when the stored string equals the current text. For example,
        // stored "Meeting 3pm" with current "Meeting 3pm" shows checked and struck through. If the
        // current text becomes "Flight 6pm", it no longer matches and falls through to the pending
        // state.
        if (scheduleStatusSaveData == scheduleStatusSaveRemind) {
            if (is2x2) {
                setCompoundButtonChecked(ViewIds.scheduleCheckbox2x2, true)
                //日程删除
                val spannableString = SpannableString(scheduleStatusSaveRemind)
                // The strike-through covers the whole reminder text. The text is non-empty at this
                // point because empty text returned earlier.
                spannableString.setSpan(StrikethroughSpan(), 0, if (scheduleStatusSaveRemind.length > 0) scheduleStatusSaveRemind.length else 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val statusFinishId = ViewIds.scheduleStatusText2x2
                setViewVisibility(statusFinishId, View.VISIBLE)
                setViewVisibility(ViewIds.tasksClearedText2x2, View.GONE)
                setTextViewText(statusFinishId, spannableString)
                // In the done state, tapping the struck text still opens the calendar. No checkbox
                // tap action is attached in this branch.
                setCalendarClickIntent(AppCaryardsWidget2x2::class.java, statusFinishId, scheduleStatusSaveRemind)
            } else {
                setCompoundButtonChecked(ViewIds.scheduleCheckbox2x4, true)
                //日程删除
                val spannableString = SpannableString(scheduleStatusSaveRemind)
                spannableString.setSpan(StrikethroughSpan(), 0, if (scheduleStatusSaveRemind.length > 0) scheduleStatusSaveRemind.length else 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val statusFinishId = ViewIds.scheduleStatusText2x4
                setViewVisibility(statusFinishId, View.VISIBLE)
                setViewVisibility(ViewIds.tasksClearedText2x4, View.GONE)
                setTextViewText(statusFinishId, spannableString)
                setCalendarClickIntent(AppCaryardsWidget2x4::class.java, statusFinishId, scheduleStatusSaveRemind)
            }
            return
        }

        // 更新提醒组
        if (is2x2) {
            // The pending state shows the reminder and its checkbox layout and hides the cleared
            // message. The checkbox gets the broadcast tap, and the reminder text gets the
            // calendar tap.
            setViewVisibility(ViewIds.emptyLayout, View.GONE)
            val statusNormalId = ViewIds.scheduleStatusText2x2
            setTextViewText(statusNormalId, scheduleStatusSaveRemind)
            setViewVisibility(statusNormalId, View.VISIBLE)
            setViewVisibility(ViewIds.scheduleCheckboxLayout, View.VISIBLE)
            setViewVisibility(ViewIds.tasksClearedText2x2, View.GONE)
            // 查看完成清除提醒组
            setCheckboxClickIntent(AppCaryardsWidget2x2::class.java, ViewIds.scheduleCheckbox2x2, 8001)
            setCalendarClickIntent(AppCaryardsWidget2x2::class.java, statusNormalId, scheduleStatusSaveRemind)
        } else {
            val statusNormalId = ViewIds.scheduleStatusText2x4
            setTextViewText(statusNormalId, scheduleStatusSaveRemind)
            setViewVisibility(statusNormalId, View.VISIBLE)
            setViewVisibility(ViewIds.tasksClearedText2x4, View.GONE)
            setViewVisibility(ViewIds.scheduleCheckboxLayout, View.VISIBLE)
            // 查看完成清除提醒组
            setCheckboxClickIntent(AppCaryardsWidget2x4::class.java, ViewIds.scheduleCheckbox2x4, 8001)
            setCalendarClickIntent(AppCaryardsWidget2x4::class.java, statusNormalId, scheduleStatusSaveRemind)
        }
    }
}


/**
 * Builds an intent for the widget class, marks it with the calendar app package through
 * setAppAction, and attaches it through buildClickPendingIntent. The reminder text therefore sets
 * both the extra and the request code.
 */
internal fun ValreRioRemoteView.setCalendarClickIntent(
    clazz: Class<*>,
    @IdRes id: Int,
    clickContent: String
) {
    val intent = WidgetClickUtil.createIntent(clazz)
    WidgetClickUtil.setAppAction(
        intent,
        "com.android.calendar"
    )
    setOnClickPendingIntent(
        id,
        buildClickPendingIntent(intent, clickContent)
    )
}

/**
 * Returns a bitmap the size of the input with a circle in its top-left corner and transparent
 * pixels elsewhere. A null input gives null.
 */
internal fun toCircleBitmap(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null) {
        return null
    }
    // width ends up as the smaller side, so the circle fits inside both dimensions. For example, a
    // 200x120 input gives a circle 120 across.
    var width = bitmap.width
    val height = bitmap.height
    if (width > height) {
        width = height
    }
    // 创建一个与原图一样大小的bitmap，透明背景
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    // The canvas wraps output, so everything drawn below lands in the returned bitmap. The input
    // bitmap is left unchanged.
    val canvas = Canvas(output)
    // 画圆
    val paint = Paint()
    paint.isAntiAlias = true
    // Square of side width at the origin. Rounding it with radius width/2 turns it into a circle.
    val rect = RectF(0f, 0f, width.toFloat(), width.toFloat())
    // The circle is drawn first because the SRC_IN step below keeps source pixels only where this
    // shape already has alpha.
    canvas.drawRoundRect(rect, (width / 2).toFloat(), (width / 2).toFloat(), paint)
    // SRC_IN:取两层图的交集,显示上层图像, 代表上层圆角矩形内所有区域
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // 把原图画上去
    canvas.drawBitmap(bitmap, null, rect, paint)
    // The whole source is scaled into the square, so a non-square source is stretched before it is
    // cropped.
    return output
}

/**
 * Sets the title text; a null title is passed through unchanged.
 */
internal fun ValreRioRemoteView.setTitleText(title: String?)
{
    setTextViewText(
        ViewIds.titleText,
        title
    )
}

/**
 * Sets the footer text; a null value is passed through unchanged.
 */
internal fun ValreRioRemoteView.setFooterText(info: String?)
{
    setTextViewText(
        ViewIds.footerText,
        info
    )
}
