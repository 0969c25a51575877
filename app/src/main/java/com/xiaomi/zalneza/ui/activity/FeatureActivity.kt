/*
 * Opens a screen that hosts one feature fragment chosen by a type string. onCreate inflates the
 * layout, then checkParamValid reads the type and tracking extras from the launch intent into the
 * shared arguments bundle. handleFeatureFragment then builds a fragment for that type, hands it
 * the bundle and swaps it into the container. The fragment is kept as controller so login changes
 * and returns to the screen reach it. If the type is empty or has no fragment, the activity
 * finishes.
 */
package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.ActionBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import app.feature2.FeatureController
import app.feature2.FeatureFragmentFactory
import app.feature2.LoginStateListener
import app.util.Logger
import app.resources.LayoutRes
import resources.ViewIds
import app.config2.TrackKeys

class FeatureActivity : CheckLoginActivity(), LoginStateListener {
    private val tag = "ZalneZaEngine_" + FeatureActivity::class.java.simpleName
    private val arguments = Bundle()
    private var scrollView: NestedScrollView? = null
    private var controller: FeatureController? = null
    private var featureType: String = ""

    /**
     * Fills arguments and featureType from the intent and returns true only when featureType is
     * non-empty. A serialized FeatureDetail takes precedence, and then only its key is used, so
     * the bundle gets empty strings and false for everything else. Without it, fromWidget is true
     * when feature_type is non-empty. For example, an absent feature_type gives "", fromWidget
     * false and a false return.
     */
    private fun checkParamValid(): Boolean {
        var extraEventType: String? = null
        var requestPermission = false
        var widgetMessageId: String? = null
        var clickType: String? = null
        var clickContent: String? = null
        var fromWidget = false

        val featureDetail = intent.getSerializableExtra("FeatureDetail") as? FeatureDetail
        if (featureDetail == null) {
            Logger.info(tag, "checkParamValid featureDetail = null")
            featureType = intent.getStringExtra("feature_type") ?: ""
            extraEventType = intent.getStringExtra("extra_event_type")
            requestPermission =
                    intent.getBooleanExtra("requestPermission", false)

            widgetMessageId = intent.getStringExtra("widgetMessageId")
            clickType = intent.getStringExtra(TrackKeys.clickType)
            clickContent = intent.getStringExtra(TrackKeys.clickContent)

            fromWidget = !TextUtils.isEmpty(featureType)
        } else {
            Logger.info(tag, "checkParamValid featureDetail != null")
            featureType = featureDetail.key ?: ""
        }
        Logger.info(
            tag,
            "checkParamValid params, \n" + "featureType = " + featureType + ", \n" + "extraEventType = " + extraEventType + ", \n" + "requestPermission = " + requestPermission + ", \n" + "widgetMessageId = " + widgetMessageId + ", \n" + "clickType = " + clickType + ", \n" + "clickContent = " + clickContent + ", \n" + "fromWidget = " + fromWidget

        )
        arguments.putString("feature_type", featureType)
        // Null extras are stored as empty strings, so fragments reading the bundle find a string
        // for each of these keys.
        arguments.putString("extra_event_type", if (extraEventType != null) extraEventType else "")
        arguments.putBoolean("requestPermission", requestPermission)
        arguments.putString("widgetMessageId", if (widgetMessageId != null) widgetMessageId else "")
        arguments.putString(TrackKeys.clickType, if (clickType != null) clickType else "")
        arguments.putString(TrackKeys.clickContent, if (clickContent != null) clickContent else "")
        arguments.putBoolean(Companion.FROM_WIDGET, fromWidget)
        return !TextUtils.isEmpty(featureType)
    }

    /**
     * Returns false when the factory has no fragment for the type. Otherwise the title comes from
     * the fragment's featureType, and the fragment becomes the controller with this activity as
     * its callback.
     */
    private fun handleFeatureFragment(featureType: String): Boolean {
        val fragment: AbsFeatureFragment? =
            FeatureFragmentFactory.getInstance().createFragment(featureType)
        if (fragment == null) {
            Logger.error(tag, "unknown feature type = $featureType")
            return false
        }
        var actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(fragment.featureType)
        }
        controller = fragment
        // The bundle is attached before the replace, so the fragment can read it once it is added.
        fragment.arguments = arguments
        fragment.setCallback(this)
        replaceFragment(fragment)
        return true
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(ViewIds.feature_container, fragment)
        transaction.commit()
    }

    /**
     * Forwards the login state to the hosted fragment after the base activity handles it. Before a
     * fragment exists, only the base call runs.
     */
    override fun onLogin(isLogined: Boolean) {
        super.onLogin(isLogined)
        controller?.onLogin(isLogined)
    }

    /**
     * Passes a login result from the fragment callback on to the base activity's checkLogin.
     */
    override fun onLoginResult(isLogined: Boolean) {
        checkLogin(isLogined)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_feature)
        scrollView = findViewById<NestedScrollView>(ViewIds.scroll_view)
        // The early return after finish keeps a fragment from being created for invalid input.
        if (!checkParamValid()) {
            Logger.error(tag, "checkParamValid false")
            finish()
            return
        }
        if (!handleFeatureFragment(featureType)) {
            Logger.error(tag, "handleFeatureFragment failed finish current page")
            finish()
        }
    }

    /**
     * Asks the fragment to refresh each time the activity comes back from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        controller?.onRefresh()
    }

    companion object {
        private const val FROM_WIDGET = "FromWidget"
    }
}
