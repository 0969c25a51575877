/*
 * Feature page for food shelf life: it hides or fills a login tip bubble depending on whether an
 * extra Xiaomi account exists, adds an edit action, and supplies two preview images. An edit click
 * checks the account through the base class. A valid account opens the web page directly; any
 * other result calls enableListener and leaves false in the action view's tag. After a successful
 * login, onLogin reads that tag and opens the page, then refreshes the scenario list.
 */
package com.xiaomi.zalneza.function.feature.food

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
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

class FoodFragment : AbsFeatureFragment() {
    private val logTag = "ZalneZaEngine_FoodFragment"
    override fun getFeatureType(): String = ResourceUtils.getStringById(R.string.food_page_title)
    override fun getFeatureKey(): String = "food"
    /**
     * Set in renderExtraView; it stays null until then, and every use goes through a safe call.
     */
    private var actionView: FeatureActionView? = null
    /**
     * Combined with ShortcutFeature.getBaseIntentUrl() to form the intent URI. The route carries
     * from=zalneza_food, and the section after "#Intent;" names AiWebActivity and its extras.
     */
    private val webUrl =
        ("/h5/ai-user-info-fe/#/shelflife?from=zalneza_food" +
            "#Intent;scheme=https;launchFlags=0x10000000;" +
            "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;" +
            "S.statusBarTextBlack=true;" +
            "B.nativeLoading=true;" +
            "S.navigationBarColor=%23FFFFFF;" +
            "B.fromActivity=true;" +
            "B.innerApp=true;" +
            "end")

    companion object {
        // Only the success path acts: the Boolean result is recorded on the action view's tag and
        // decides between opening the page and enableListener. Errors are only logged.
        private fun onEditClick(foodFragment: FoodFragment, v: View) {
            foodFragment.checkMiAccountLogin(object : DataCallback<Boolean?> {
                override fun onSuccess(data: Boolean?) {
                    handleAccountValid(data as Boolean)
                }

                override fun onError(e: ErrorResult) {
                    Logger.info(foodFragment.logTag, "click edit err = ${e.debugMsg}")
                }

                fun handleAccountValid(isValidAccount: Boolean) {
                    Logger.info(foodFragment.logTag, "click edit isValidMiAccount = $isValidAccount")
                    // remembered so that onLogin can open the page after a successful login
                    foodFragment.actionView?.tag = isValidAccount
                    // A true result opens the page immediately. A false result calls
                    // enableListener, and the stored false lets onLogin open the page later.
                    if (isValidAccount) {
                        LaunchUtils.startIntentUri(foodFragment.context, ShortcutFeature.getBaseIntentUrl() + foodFragment.webUrl)
                    } else {
                        foodFragment.enableListener()
                    }
                }
            })
        }
    }

    /**
     * If an account is present, the bubble is hidden. Otherwise the login tip text is set, and
     * visibility is left as it was.
     */
    @UiThread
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
     * Inflates the layout without a parent and adds it to the container even if the view id is not
     * found. In that case actionView stays null, and the title and click listener are skipped.
     */
    override fun renderExtraView(container: FrameLayout) {
        val addItemView = View.inflate(context, R.layout.food_action_layout, null)
        actionView = addItemView.findViewById(R.id.food_action_view)
        actionView?.let {
            // The title and subtitle are literal text here rather than resource ids, so they are
            // shown exactly as written.
            it.setTitle("编辑食品保质期信息")
            it.setSubTitle("根据填写的食品和保存方式，自动计算过期时间并主动提醒")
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
        Logger.info(logTag, "clickTopBubbleView")
        setListenerEnabled(false)
    }

    /**
     * Returns the 2x2 preview followed by the 2x4 one.
     */
    override fun getScreenShots(): List<Drawable> {
        val screenShots = mutableListOf<Drawable>()
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.food_top_image_2x2))
        screenShots.add(ResourceUtils.getDrawableById(R.drawable.food_top_image_2x4))
        return screenShots
    }

    override fun onLogin(loginResultOk: Boolean) {
        super.onLogin(loginResultOk)
        if (loginResultOk) {
            Logger.info(logTag, "onLogin loginResultOk = $loginResultOk")
            // The tag is false only after a click whose account check failed; a null tag or true
            // skips the launch.
            if (actionView?.tag?.equals(false) == true) {
                LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + webUrl)
            }
            // Called on every successful login, independent of the launch above.
            ScenarioFeatureUtils.forceRefreshList()
        }
    }
}
