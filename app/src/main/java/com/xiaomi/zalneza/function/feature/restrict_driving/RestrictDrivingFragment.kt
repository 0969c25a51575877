/*
 * Builds the restrict-driving feature page: a tip bubble for the most pressing missing
 * prerequisite (account, GPS or location permission), and an action view that checks the account
 * before opening a travel web page. renderTip sets tipType and onBubbleClick reads it, so a tap
 * acts on whichever tip was rendered last. actionView's tag carries the last account check from
 * onEditClicked to onLogin. After an invalid check, a later successful login opens the same page.
 */
package com.xiaomi.zalneza.function.feature.restrict_driving

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.feature2.AsyncRunner
import app.resources.R
import app.util.PermissionUtils
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import app.util.Logger
import suggestion.ShortcutFeature

class RestrictDrivingFragment : AbsFeatureFragment() {

    private val logTag = "ZalneZaEngine_TrafficControlFragment"

    // 0 none, 1 account, 2 location, 3 GPS, 4 background location
    private var tipType = 0
    /**
     * Null until renderExtraView inflates the layout. Its tag is set only to a Boolean, in
     * onEditClicked, and read in onLogin.
     */
    private var actionView: FeatureActionView? = null
    /**
     * Appended to ShortcutFeature.getBaseIntentUrl() to form the intent URI passed to
     * LaunchUtils.startIntentUri. The part after the fragment uses Intent URI syntax to name the
     * target activity and its extras.
     */
    private val travelUrl = "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;" +
            "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;" +
            "S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;" +
            "B.fromActivity=true;B.innerApp=true;end"

    override fun getFeatureType(): String =
        ResourceUtils.getStringById(R.string.restrict_driving_page_title)

    override fun getFeatureKey(): String = "restrict_driving"

    private fun isGpsEnabled(): Boolean {
        // Any exception, such as the cast failing, counts as GPS off, so renderTip then shows the
        // GPS tip.
        return try {
            val locationManager = ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    override fun renderTip(bubbleView: TipItemView) {
        // Reset on every render, then each failing check overwrites both tipType and the text. The
        // last failing check wins, in this order: foreground location (2), then all location (4),
        // then GPS (3), then account (1). Example: no account and GPS off gives tipType 3 with the
        // GPS text.
        tipType = 0
        if (AccountUtil.getExtraXiaomiAccount(ContextUtil.getContext()) == null) {
            Logger.info(logTag, "updateBubbleView RestrictDrivingTipType.ACCOUNT")
            tipType = 1
            bubbleView.setText(R.string.tip_login_xiaomi_account)
        }
        if (!isGpsEnabled()) {
            Logger.info(logTag, "updateBubbleView RestrictDrivingTipType.GPS")
            tipType = 3
            bubbleView.setText(R.string.tip_open_gps)
        }
        if (!PermissionUtils.hasAllPermissions(*PermissionUtils.allLocationPermissions)) {
            Logger.info(logTag, "updateBubbleView RestrictDrivingTipType.BACKGROUND_LOCATION")
            tipType = 4
            bubbleView.setText(R.string.tip_background_location_permission)
        }
        if (!PermissionUtils.hasAllPermissions(*PermissionUtils.foregroundLocationPermissions)) {
            Logger.info(logTag, "updateBubbleView RestrictDrivingTipType.LOCATION")
            tipType = 2
            bubbleView.setText(R.string.tip_location_permission)
        }
        // Only hides the bubble; this method never makes it visible again.
        if (tipType == 0) {
            Logger.info(logTag, "updateBubbleView AttendanceTipType.UNKNOWN")
            bubbleView.visibility = View.GONE
        } else {
            Logger.info(logTag, "updateBubbleView type = $tipType")
        }
    }

    override fun renderExtraView(container: FrameLayout) {
        // Inflated without a parent, then added to the container by hand. Clicks are tracked under
        // this feature's type and key before onEditClicked runs.
        View.inflate(context, R.layout.layout_feature_action, null).apply {
            actionView = findViewById(R.id.feature_action_view)
            actionView?.apply {
                setTitle(ResourceUtils.getStringById(R.string.restrict_driving_action_title))
                setSubTitle(ResourceUtils.getStringById(R.string.restrict_driving_action_subtitle))
                setTrackedClickListener(getFeatureType(), getFeatureKey()) { onEditClicked(it) }
            }
            container.addView(this)
        }
    }

    override fun onBubbleClick(bubbleView: TipItemView) {
        // Each tipType set by renderTip maps to the request that clears it. Value 0 matches no
        // branch, so a tap then does nothing.
        when (tipType) {
            2 -> {
                requestFrontLocationPermission()
            }
            3 -> {
                AsyncRunner.checkGpsPermission(activity)
            }
            1 -> {
                setListenerEnabled(false)
            }
            4 -> {
                requestBackgroundPermission()
            }
        }
    }

    override fun getScreenShots(): List<Drawable> {
        // Order matters to the caller: the 2x2 image comes first, then the 2x4 image.
        return arrayListOf<Drawable>().apply {
            add(ResourceUtils.getDrawableById(R.drawable.restrict_driving_top_img_2x2))
            add(ResourceUtils.getDrawableById(R.drawable.restrict_driving_top_img_2x4))
        }
    }

    override fun onLogin(isSuccess: Boolean) {
        super.onLogin(isSuccess)
        if (isSuccess) {
            Logger.info(logTag, "onLogin isSuccess = true")
            // The tag is null until the edit action has been clicked, so login alone opens
            // nothing. A stored false means the last check found no valid account, so the travel
            // page opens now.
            actionView?.tag?.let { hasValidAccount ->
                val isValidMiAccount = hasValidAccount as Boolean
                if (!isValidMiAccount) {
                    val intentUrl: String = ShortcutFeature.getBaseIntentUrl()
                    LaunchUtils.startIntentUri(context, intentUrl + travelUrl)
                }
            }
            // Runs on every successful login, whether or not the page was opened.
            ScenarioFeatureUtils.forceRefreshList()
        }
    }

    private fun onEditClicked(view: View) {
        // A valid account opens the travel page at once. Otherwise false is stored on the tag and
        // the listener is enabled, so onLogin can open the page after login. On error, the failure
        // is only logged and the tag keeps its old value.
        checkMiAccountLogin(object : DataCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                val isValidMiAccount: Boolean = data
                Logger.info(logTag, "click edit isValidMiAccount = $isValidMiAccount")
                actionView?.tag = isValidMiAccount
                if (isValidMiAccount) {
                    val intentUrl: String = ShortcutFeature.getBaseIntentUrl()
                    LaunchUtils.startIntentUri(context, intentUrl + travelUrl)
                } else {
                    enableListener()
                }
            }

            override fun onError(errorInfo: ErrorResult) {
                Logger.info(logTag, "click edit isValidMiAccount = ${errorInfo.getDebugMsg()}")
            }
        })
    }
}
