/*
 * Feature page for countdown. It shows a tip bubble based on account login and READ_CALENDAR, adds
 * an edit action, and opens the countdown web page once an account and calendar access are
 * present. Clicking edit checks the account first. If calendar permission is already granted it
 * launches the page; otherwise it sets needJumpPage and requests permission, and
 * onCalendarPermissionGranted performs the deferred launch. The account result is cached on
 * actionView3's tag, which lets onLogin resume the launch after a sign-in that the edit click
 * could not proceed without.
 */
package com.xiaomi.zalneza.function.feature.countdown

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import abilities.CalendarEventAbility
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.resources.R
import app.util.PermissionUtils
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import app.util.Logger
import suggestion.ShortcutFeature

class CountDownFragment : AbsFeatureFragment() {
    private val logTag = "ZalneZaEngine_CountDownFragment"

    /**
     * This is appended to ShortcutFeature.getBaseIntentUrl() on all three launch paths. The part
     * after "#Intent;" follows Android's intent-URI form: scheme, component and typed extras (S.
     * for string, B. for boolean), where %23 is the escaped '#' of the colour value.
     */
    private val countdownUrl = "/h5/ai-user-info-fe/#/countdown#Intent;" +
            "scheme=https;" +
            "launchFlags=0x10000000;" +
            "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;" +
            "S.statusBarTextBlack=true;" +
            "B.nativeLoading=true;" +
            "S.navigationBarColor=%23FFFFFF;" +
            "B.fromActivity=true;" +
            "B.innerApp=true;" +
            "end"
    /**
     * This is set only when edit finds a valid account but missing calendar permission. It is
     * cleared on the next granted callback, so one request opens the page at most once.
     */
    private var needJumpPage = false
    /**
     * Holds "nothing", "mi_account_not_login" or "lack_of_read_calendar". It is written by
     * renderTip and read by onBubbleClick, so a click acts on the most recently rendered tip.
     */
    private var bubbleClickType: String = "nothing"
    private var actionView3: FeatureActionView? = null

    /**
     * 权限申请成功
     */
    override fun onCalendarPermissionGranted() {
        super.onCalendarPermissionGranted()
        val hasPermission = PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR")
        Logger.info(logTag, "onCalendarPermissionGranted hasCalendarPermission=$hasPermission, needJumpPage=$needJumpPage")
        // READ_CALENDAR is rechecked here. If it is still missing, neither the notification nor
        // the pending launch happens, and needJumpPage stays set.
        if (!hasPermission) {
            return
        }
        CalendarEventAbility.notifyPermissionGrant(widgetMessageId ?: "")
        if (!needJumpPage) {
            return
        }
        // The flag is cleared before launching so that a later grant callback does not open the
        // page a second time.
        needJumpPage = false
        LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + countdownUrl)
    }

    @UiThread
    override fun renderTip(bubbleView: TipItemView) {
        val extraXiaomiAccount = AccountUtil.getExtraXiaomiAccount(ContextUtil.getContext())
        // The account check runs first. Without an account the calendar tip is never shown, even
        // when calendar permission is also missing.
        if (extraXiaomiAccount == null) {
            Logger.info(logTag, "showTopBubbleView isValidMiAccount = false")
            bubbleClickType = "mi_account_not_login"
            bubbleView.setText(R.string.tip_mi_account_not_login)
            return
        }
        val hasPermission = PermissionUtils.hasAllPermissions("android.permission.READ_CALENDAR")
        if (!hasPermission) {
            Logger.info(logTag, "showTopBubbleView READ_CALENDAR false")
            bubbleView.setText(R.string.tip_lack_of_read_calendar)
            bubbleClickType = "lack_of_read_calendar"
            return
        }
        // Both conditions are met, so the bubble is hidden and any click falls through to the
        // do-nothing branch.
        bubbleView.visibility = View.GONE
        bubbleClickType = "nothing"
        Logger.info(logTag, "showTopBubbleView bubbleView setVisibility GONE")
    }

    override fun renderExtraView(container: FrameLayout) {
        val root = View.inflate(context, R.layout.fragment_countdown, null)
        actionView3 = root.findViewById(R.id.countdown_action_view)
        actionView3?.run {
            setTitle(ResourceUtils.getStringById(R.string.countdown_action_title))
            setSubTitle(ResourceUtils.getStringById(R.string.countdown_action_subtitle))
            setTrackedClickListener(featureType, featureKey) { onEditClicked(it) }
        }
        container.addView(root)
    }

    @UiThread
    override fun onBubbleClick(bubbleView: TipItemView) {
        Logger.info(logTag, "clickTopBubbleView bubbleClickType=$bubbleClickType")
        when (bubbleClickType) {
            "mi_account_not_login" -> {
                setListenerEnabled(false)
            }

            "lack_of_read_calendar" -> {
                requestAllCalendarPermission()
            }

            else -> {
                Logger.info(logTag, "clickTopBubbleView do nothing")
            }
        }
    }

    override fun getScreenShots(): List<Drawable> {
        val list = ArrayList<Drawable>()
        val sub0 = ResourceUtils.getDrawableById(R.drawable.countdown_top_img_2x2)
        list.add(sub0)
        val sub1 = ResourceUtils.getDrawableById(R.drawable.countdown_top_img_2x4)
        list.add(sub1)
        return list
    }

    override fun onLogin(loginResultOk: Boolean) {
        super.onLogin(loginResultOk)
        if (!loginResultOk) {
            return
        }
        Logger.info(logTag, "onLogin loginResultOk = true")
        // The tag holds the last account result from onEditClicked. Null means edit was never
        // clicked, and true means the account was already valid then. Only false, meaning edit was
        // blocked by a missing account, triggers the launch here.
        val tagValue = actionView3?.tag as Boolean?
        if (tagValue != null && !tagValue) {
            LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + countdownUrl)
        }

        //更新卡片数据
        ScenarioFeatureUtils.forceRefreshList()
    }

    override fun getFeatureKey(): String = "countdown"

    override fun getFeatureType(): String = ResourceUtils.getStringById(R.string.countdown_page_title)

    private fun onEditClicked(view: View) {
        checkMiAccountLogin(object : DataCallback<Boolean> {
            override fun onSuccess(isValidMiAccount: Boolean) {
                Logger.info(logTag, "click edit isValidMiAccount = $isValidMiAccount")
                actionView3?.tag = isValidMiAccount//缓存账号登录成功标记
                if (isValidMiAccount) {
                    // Editing requires both read and write calendar permission, while renderTip
                    // only checks read. A user with read-only access therefore sees no tip but
                    // still goes through the permission request.
                    val hasPermission = PermissionUtils.hasAllPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                    Logger.info(logTag, "click edit hasCalendarPermission=$hasPermission")
                    if (hasPermission) {
                        LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + countdownUrl)
                    } else {
                        needJumpPage = true
                        requestAllCalendarPermission()
                    }
                } else {
                    enableListener()
                }
            }

            override fun onError(err: ErrorResult) {
                // Errors are only logged. The tag, needJumpPage and the page are all left
                // unchanged.
                Logger.info(logTag, "click edit err = ${err.debugMsg}")
            }
        })
    }
}
