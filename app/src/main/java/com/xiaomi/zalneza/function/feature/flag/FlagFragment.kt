/*
 * Feature page for the flag entry: it shows a login tip bubble when AccountUtil finds no extra
 * Xiaomi account, adds an edit action, and supplies two preview images. Clicking the action runs
 * an account check; a valid account opens the web page at once, and any other result calls the
 * base class's enableListener. The action view's tag carries the last check result from the click
 * callback to onLogin, which opens the page after a later successful login.
 */
package com.xiaomi.zalneza.function.feature.flag

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import app.callback.DataCallback
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.util.Logger
import resources.R
import suggestion.ShortcutFeature
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils

class FlagFragment : AbsFeatureFragment() {
    private val logTag = "ZalneZaEngine_FlagFragment"
    override fun getFeatureType(): String = ResourceUtils.getStringById(R.string.flag_page_title)
    override fun getFeatureKey(): String = "flag"
    /**
     * Assigned in renderExtraView and null until then; the click callback and onLogin reach it
     * through safe calls, so neither touches it before the view exists.
     */
    private var actionView: FeatureActionView? = null
    /**
     * Path and intent options appended to ShortcutFeature.getBaseIntentUrl(); the text after
     * "#Intent;" names the AiWebActivity component and its string (S.) and boolean (B.) extras,
     * and the whole string goes to LaunchUtils.startIntentUri.
     */
    private val webUrl =
        ("/h5/ai-personal-info-fe/#/flag" +
            "#Intent;scheme=https;launchFlags=0x10000000;" +
            "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;" +
            "S.statusBarTextBlack=true;" +
            "B.nativeLoading=true;" +
            "S.navigationBarColor=%23FFFFFF;" +
            "B.fromActivity=true;" +
            "B.innerApp=true;" +
            "end")

    companion object {

        // The Boolean result of checkMiAccountLogin goes to handleAccountValid; on error only the
        // debug message is logged, so neither the tag nor the page is touched.
        private fun onEditClick(fragment: FlagFragment, v: View) {
            Logger.info(fragment.logTag, "editFlagInfoView onClick")
            fragment.checkMiAccountLogin(object : DataCallback<Boolean?> {
                override fun onSuccess(data: Boolean?) {
                    handleAccountValid(data as Boolean)
                }

                override fun onError(e: ErrorResult) {
                    Logger.info(fragment.logTag, "click edit err = ${e.debugMsg}")
                }

                fun handleAccountValid(isValidAccount: Boolean) {
                    Logger.info(fragment.logTag, "click edit isValidMiAccount = $isValidAccount")
                    // remembered so that onLogin can open the page after a successful login
                    fragment.actionView?.tag = isValidAccount
                    // When the check fails, the tag is now false, so a later successful login
                    // opens the page through onLogin.
                    if (isValidAccount) {
                        LaunchUtils.startIntentUri(fragment.context, ShortcutFeature.getBaseIntentUrl() + fragment.webUrl)
                    } else {
                        fragment.enableListener()
                    }
                }
            })
        }
    }

    /**
     * The bubble is hidden when an account exists; otherwise only its text is set to the login
     * tip.
     */
    override fun renderTip(bubbleView: TipItemView) {
        val appContext = ContextUtil.getContext()
        val account = AccountUtil.getExtraXiaomiAccount(appContext)
        if (account!=null) {
            bubbleView.visibility = View.GONE
        } else {
            Logger.info(logTag, "updateBubbleView AttendanceTipType.ACCOUNT")
            bubbleView.setText(R.string.account_login_tip)
        }
    }

    /**
     * The layout is inflated with no parent and added to the container; the click listener is
     * tracked under this page's feature type and key.
     */
    override fun renderExtraView(container: FrameLayout) {
        val addItemView = View.inflate(context, R.layout.flag_action_layout, null)
        actionView = addItemView.findViewById(R.id.flag_action_view)
        actionView?.let {
            it.setTitle(ResourceUtils.getStringById(R.string.flag_edit_title))
            it.setSubTitle(ResourceUtils.getStringById(R.string.flag_edit_subtitle))
            it.setTrackedClickListener(
                featureType,
                featureKey
            ) { v: View ->
                onEditClick(this, v)
            }
        }
        container.addView(addItemView)
    }

    /**
     * This page's bubble only ever holds the login tip, so a click always calls
     * setListenerEnabled(false).
     */
    override fun onBubbleClick(bubbleView: TipItemView) {
        Logger.info(logTag, "clickTopBubbleView")
        setListenerEnabled(false)
    }

    /**
     * Two previews in fixed order, 2x2 first, then 2x4.
     */
    override fun getScreenShots(): List<Drawable> {
        val screenShots = mutableListOf<Drawable>()
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.flag_top_img_2x2))
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.flag_top_img_2x4))
        return screenShots
    }

    override fun onLogin(loginResultOk: Boolean) {
        super.onLogin(loginResultOk)
        if (loginResultOk) {
            Logger.info(logTag, "onLogin loginResultOk = $loginResultOk")
            // Opens only when the tag is exactly false, meaning the last click found no valid
            // account; a null tag (no click yet) or true does nothing. Example: a click finds no
            // account, so the tag is set to false; the login then succeeds and the page opens.
            if (actionView?.tag?.equals(false) == true) {
                    LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + webUrl)
            }
            // Runs on every successful login, whether or not the page was opened.
            ScenarioFeatureUtils.forceRefreshList()
        }
    }
}
