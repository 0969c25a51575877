/*
 * Feature page for medication info: a top bubble shows either a login tip or a
 * notification-permission tip, and clickActionType records which one is showing. onBubbleClick
 * dispatches on clickActionType, so renderTip must run before a click. The edit action checks the
 * account through the base class and either opens the web page or calls enableListener. A false
 * result is kept in the action view's tag so onLogin can open the page after a later successful
 * login. When notification permission is granted, the current widget message is refreshed.
 */
package com.xiaomi.zalneza.function.feature.medicine

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import app.callback.DataCallback
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.util.Logger
import app.util.PermissionUtils
import resources.R
import suggestion.ShortcutFeature
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils

class MedicineFragment : AbsFeatureFragment() {
    private val logTag = "ZalneZaEngine_MedicineFragment"
    override fun getFeatureType(): String = ResourceUtils.getStringById(R.string.medicine_page_title)
    override fun getFeatureKey(): String = "medicine"
    /**
     * Null until renderExtraView runs; the click callback and onLogin reach it only through safe
     * calls.
     */
    private var actionView: FeatureActionView? = null
    /**
     * Appended to ShortcutFeature.getBaseIntentUrl() to build the launch URI for AiWebActivity.
     * The route uses the medicationInfo path with the same from value as the food page.
     */
    private val webUrl =
        ("/h5/ai-user-info-fe/#/medicationInfo?from=zalneza_food" +
            "#Intent;scheme=https;launchFlags=0x10000000;" +
            "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;" +
            "S.statusBarTextBlack=true;" +
            "B.nativeLoading=true;" +
            "S.navigationBarColor=%23FFFFFF;" +
            "B.fromActivity=true;" +
            "B.innerApp=true;" +
            "end")
    /**
     * Holds "nothing" until renderTip sets "mi_account_not_login" or "lack_of_post_notifications".
     * onBubbleClick matches these exact strings, so any change to the values must be made in both
     * places.
     */
    private var clickActionType = "nothing"

    companion object {
        /**
         * Success passes the Boolean result to handleAccountValid; an error is only logged,
         * leaving the tag and the page untouched.
         */
        private fun onEditClick(fragment: MedicineFragment, v: View) {
            fragment.checkMiAccountLogin(object : DataCallback<Boolean?> {
                override fun onSuccess(data: Boolean?) {
                    handleAccountValid(data as Boolean)
                }

                override fun onError(e: ErrorResult) {
                    Logger.info(fragment.logTag, "click edit error = ${e.debugMsg}")
                }

                fun handleAccountValid(isValidAccount: Boolean) {
                    Logger.info(fragment.logTag, "click edit isValidMiAccount = $isValidAccount")
                    // remembered so that onLogin can open the page after a successful login
                    fragment.actionView?.tag = isValidAccount
                    // A valid account opens the page now. Otherwise enableListener is called, and
                    // the false tag lets onLogin open the page after a successful login.
                    if (isValidAccount) {
                        LaunchUtils.startIntentUri(fragment.context, ShortcutFeature.getBaseIntentUrl() + fragment.webUrl)
                    } else {
                        fragment.enableListener()
                    }
                }
            })
        }
    }

    @UiThread
    override fun renderTip(bubbleView: TipItemView) {
        val appContext = ContextUtil.getContext()
        val account = AccountUtil.getExtraXiaomiAccount(appContext)
        if (account == null) {
            clickActionType = "mi_account_not_login"
            bubbleView.setText(R.string.account_login_tip)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
            return
        }
        // This check is reached only when an account exists. With notifications allowed, the
        // bubble is hidden and clickActionType keeps its previous value.
        val isNotificationPermissionAllowed = PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext())
        if (!isNotificationPermissionAllowed) {
            clickActionType = "lack_of_post_notifications"
            bubbleView.setText(R.string.notification_permission_tip)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
        } else {
            bubbleView.visibility = View.GONE
        }
    }

    /**
     * Inflates the layout without a parent and adds it even if the view id is missing, in which
     * case the title, subtitle and listener are skipped.
     */
    override fun renderExtraView(container: FrameLayout) {
        val addItemView = View.inflate(context, R.layout.medicine_action_layout, null)
        actionView = addItemView.findViewById(R.id.medicine_action_view)
        actionView?.let {
            it.setTitle(ResourceUtils.getStringById(R.string.medicine_edit_title))
            it.setSubTitle(ResourceUtils.getStringById(R.string.medicine_edit_subtitle))
            it.setTrackedClickListener(
                featureType,
                featureKey
            ) { v: View ->
                onEditClick(this, v)
            }
        }
        container.addView(addItemView)
    }

    @UiThread
    override fun onBubbleClick(bubbleView: TipItemView) {
        when (clickActionType) {
            "mi_account_not_login" -> {
                setListenerEnabled(false)
            }

            "lack_of_post_notifications" -> {
                requestNotificationPermission()
            }
        }
    }

    /**
     * Two previews in fixed order: 2x2, then 2x4.
     */
    override fun getScreenShots(): List<Drawable> {
        val screenShots = mutableListOf<Drawable>()
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.medicine_top_image_2x2))
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.medicine_top_image_2x4))
        return screenShots
    }

    override fun onLogin(loginResultOk: Boolean) {
        super.onLogin(loginResultOk)
        if (loginResultOk) {
            Logger.info(logTag, "onLogin loginResultOk = $loginResultOk")
            // Launches only when the last edit click stored false. A null tag (never clicked) or
            // true skips the launch, but the list refresh below still runs.
            if (actionView?.tag?.equals(false) == true) {
                LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + webUrl)
            }
            ScenarioFeatureUtils.forceRefreshList()
        }
    }

    /**
     * Calls super first, then refreshCurrentMessage with a null argument.
     */
    override fun onNotificationPermissionGranted() {
        super.onNotificationPermissionGranted()
        WidgetServiceProxy.refreshCurrentMessage(null)
    }
}
