/*
 * Hosts a single feature fragment chosen by a feature type carried in the launching intent.
 * onCreate first runs checkParamValid, which takes the type from a serialized FeatureDetail's key
 * or, failing that, from plain extras, and packs all parameters into a bundle.
 * handleFeatureFragment then builds the fragment, gives it that bundle as arguments and swaps it
 * into the container. The fragment is kept as hostDependency so that login, permission-result and
 * restart callbacks are forwarded to it. The activity in turn serves the fragment's requests for
 * login and scrolling, and finishes itself if either step fails.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail
import com.xiaomi.aireco.function.feature.comm.FeatureFragmentBuilder
import com.xiaomi.aireco.function.feature.comm.IFragmentDependency
import com.xiaomi.aireco.function.feature.comm.IHostDependency
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.aireco.ui.view.TipItemView

class TempFeatureActivity : CheckLoginActivity(), IFragmentDependency {
    private val TAG: String = "ZalneZaEngine_TempFeatureActivity"
    /**
     * Filled by checkParamValid and then handed to the fragment as its arguments, so it must be
     * complete before handleFeatureFragment runs.
     */
    private val bundle = Bundle()
    private var hostDependency: IHostDependency? = null
    private var nestedScrollView: NestedScrollView? = null
    /**
     * Stays empty until checkParamValid sets it, and an empty value marks the launch as invalid.
     */
    private var featureType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature2)
        nestedScrollView = findViewById(R.id.nestedScrollView)

        // Must run before handleFeatureFragment because it sets featureType and the bundle that
        // step consumes.
        if (!checkParamValid()) {
            Logger.error(TAG, "checkParamValid false")
            finish()
            return
        }

        if (!handleFeatureFragment(featureType)) {
            Logger.error(TAG, "handleFeatureFragment failed finish current page")
            finish()
        }
    }

    private fun checkParamValid(): Boolean {
        // as? yields null both when the extra is missing and when it is not a FeatureDetail, and
        // either case falls through to the plain extras.
        val featureDetail = intent.getSerializableExtra("FeatureDetail") as? FeatureDetail
        var extraEventType: String? = null
        var requestPermission = false
        var widgetMessageId: String? = null
        var clickType: String? = null
        var clickContent: String? = null
        var fromWidget = false

        // On the FeatureDetail path no other extras are read, so they keep their defaults and
        // fromWidget stays false.
        if (featureDetail == null) {
            Logger.info(TAG, "checkParamValid featureDetail = null")
            featureType = intent.getStringExtra("feature_type") ?: ""
            extraEventType = intent.getStringExtra("extra_event_type")
            requestPermission = intent.getBooleanExtra("requestPermission", false)
            widgetMessageId = intent.getStringExtra("widgetMessageId")
            clickType = intent.getStringExtra(OtConstants.KEY_CLICK_TYPE)
            clickContent = intent.getStringExtra(OtConstants.KEY_CLICK_CONTENT)
            // fromWidget is true exactly when a non-empty feature_type extra was supplied.
            fromWidget = !TextUtils.isEmpty(featureType)
        } else {
            Logger.info(TAG, "checkParamValid featureDetail != null")
            val key = featureDetail.key
            featureType = key ?: ""
        }

        Logger.info(
            TAG, "checkParamValid params, " +
                "\nfeatureType = $featureType, " +
                "\nextraEventType = $extraEventType, " +
                "\nrequestPermission = $requestPermission, " +
                "\nwidgetMessageId = $widgetMessageId, " +
                "\nclickType = $clickType, " +
                "\nclickContent = $clickContent, " +
                "\nfromWidget = $fromWidget"
        )

        bundle.putString("feature_type", featureType)
        // Null strings are stored as "", so the fragment always finds non-null values under these
        // keys.
        bundle.putString("extra_event_type", extraEventType ?: "")
        bundle.putBoolean("requestPermission", requestPermission)
        bundle.putString("widgetMessageId", widgetMessageId ?: "")
        bundle.putString(OtConstants.KEY_CLICK_TYPE, clickType ?: "")
        bundle.putString(OtConstants.KEY_CLICK_CONTENT, clickContent ?: "")
        bundle.putBoolean("FromWidget", fromWidget)

        // A FeatureDetail whose key is null gives "" here, so the method returns false and the
        // activity finishes.
        return !TextUtils.isEmpty(featureType)
    }

    private fun handleFeatureFragment(featureType: String): Boolean {
        // Returns null for a type the builder does not know, which makes onCreate finish the page.
        val featureFragment = FeatureFragmentBuilder.getInstance().build(featureType)
        if (featureFragment == null) {
            Logger.error(TAG, "unknown feature type = $featureType")
            return false
        }

        appCompatActionBar?.title = featureFragment.pageTitle
        // Kept so the later callbacks reach the fragment. If building failed it stays null, and
        // those forwards do nothing.
        this.hostDependency = featureFragment
        featureFragment.arguments = bundle
        featureFragment.setFragmentDependency(this)
        replaceFragment(featureFragment as Fragment)

        return true
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace leaves only this fragment in the container, and commit applies the change
        // asynchronously.
        fragmentTransaction.replace(R.id.feature_container_fl, fragment)
        fragmentTransaction.commit()
    }

    override fun onLogin(result: Boolean) {
        super.onLogin(result)
        hostDependency?.onLogin(result)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        hostDependency?.onPermissionsRequestResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        hostDependency?.onRestart()
    }

    override fun startMiAccount() {
        startMiLogin()
    }

    override fun scrollToInstructionArea(instructionLine: View, topBubbleView: TipItemView) {
        // Posted so the views have been laid out and their heights and screen positions are
        // measured.
        instructionLine.post {
            val topBarHeight =
                appCompatActionBar?.height

            val dstItemViewHeight = topBubbleView.height
            // Collapses the action bar before the instruction line's screen position is read.
            appCompatActionBar?.setExpandState(0)

            val location = IntArray(2)
            instructionLine.getLocationOnScreen(location)

            // The scroll target is the line's screen y plus the bubble height minus the bar
            // height, so y 1200, bubble 150 and bar 200 scroll to 1150. Without an action bar no
            // scroll happens.
            if (topBarHeight != null) {
                nestedScrollView?.smoothScrollTo(
                    0,
                    location[1] + dstItemViewHeight - topBarHeight
                )
            }
        }
    }
}
