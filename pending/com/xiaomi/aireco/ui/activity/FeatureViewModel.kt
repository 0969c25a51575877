/*
 * Holds the state behind a feature screen: a feature key, the widget it was opened from, and a
 * chain of permission checks supplied by the caller. Creating the model registers a receiver for
 * close-system-dialogs broadcasts. When one arrives with a reason, or when the model is cleared,
 * the chain runs, and on success the feature gets a temporary widget score and the widget
 * refreshes. queryTravelData and checkLogin run asynchronous lookups tracked in one
 * CompositeDisposable and answer through ObjectAction callbacks.
 */
package com.xiaomi.aireco.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast

import androidx.lifecycle.ViewModel

import com.xiaomi.aireco.action.ObjectAction
import com.xiaomi.aireco.entity.TravelInformation
import com.xiaomi.aireco.entity.companyAddressBigData
import com.xiaomi.aireco.entity.companyAddressPredictedData
import com.xiaomi.aireco.entity.homeAddressBigData
import com.xiaomi.aireco.entity.homeAddressPredictedData
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.network.repositories.UserInfoRepository
import app.util.Logger
import com.xiaomi.aireco.ui.chain.PermissionCheckChain
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.aireco.utils.MiAccountLoginUtils
import com.xiaomi.aireco.utils.NetworkUtils
import com.xiaomi.aireco.utils.ScenarioFeatureUtils
import com.xiaomi.aireco.widget.TempHighScoreTargetType
import com.xiaomi.aireco.widget.WidgetEducationalCloseLoopUtil
import com.xiaomi.aireco.widget.WidgetTempHighScoreUtil

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 通用功能
 */
class FeatureViewModel: ViewModel() {
    private var key: String? = null
    private var fromWidget: String? = null
    /**
     * Collects every subscription started here so onCleared can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until addPermissionCheckData runs, and while null the refresh check does nothing.
     */
    private var permissionCheckGroup: PermissionCheckChain? = null
    /**
     * Property initializers run in declaration order, so this exists before init registers it. The
     * lambda ignores the Boolean it is given, so any broadcast with a reason starts the check
     * unless fromWidget is "travel".
     */
    private var navigationKeyClickEventListener = NavigationKeyClickEventListener {
        if (fromWidget != "travel") {
            checkPermissionStateRefreshWidget()     // 到后台时准备刷新widget
        }
    }

    /**
     * Registers on the context from ContextUtil; onCleared unregisters the same receiver instance.
     */
    init {
        registerHomeKeyEventReceiver()
    }

    fun setFeatureKey(key: String?) {
        this.key = key
    }

    fun setFromWidget(fromWidget: String?) {
        this.fromWidget = fromWidget
    }

    /**
     * Each call replaces the previous chain instead of extending it, adding the given checks in
     * argument order.
     */
    fun addPermissionCheckData(vararg permissionCheck: PermissionCheckChain) {
        val builder = PermissionCheckChain.Builder()
        permissionCheck.forEach {
            builder.addPermissionCheck(it)
        }
        permissionCheckGroup = builder.build()
    }

    /**
     * 获取行程数据,回调地址及出行方式是否齐全
     */
    fun queryTravelData(objectAction: ObjectAction<Boolean>, action: ObjectAction<TravelInformation>? = null) {
        // Requests the fields listed in KEY_ALL for this device id; every path, including the
        // error handler, ends by calling objectAction.
        compositeDisposable.add(
            UserInfoRepository.getInstance().getMultiUserInfo(DeviceUtils.getDeviceId(ContextUtil.getContext()), KEY_ALL)
                .map {
                    if (it == null) {
                        ThreadUtil.checkAndRunOnUiThread { objectAction.run(false) }
                        return@map
                    }
                    val cloudData = it.data
                    // The optional action gets the data only when status is 200, but the
                    // completeness check below runs whatever the status.
                    if (action != null) {
                        if (it.status == 200) {
                            action.run(cloudData)
                        }
                    }
                    // These top-level flags count as address data even when the cloud address
                    // fields are null.
                    var hasHomeByBigData = homeAddressBigData
                    var hasCompanyByBigData = companyAddressBigData
                    val hasHomePredicted = homeAddressPredictedData
                    val hasCompanyPredicted = companyAddressPredictedData
                    Logger.debug("ZalneZaEngine_CheckLoginActivity", "queryTravelData = $cloudData")
                    Logger.info("ZalneZaEngine_TravelData", "homeAddressPredictedData = $hasHomePredicted , companyAddressPredictedData = $hasCompanyPredicted , homeAddressBigData = $hasHomeByBigData , companyAddressBigData = $hasCompanyByBigData")
                    //  当命中场景大数据或者预测地址，渲染widget卡片，也能认为拥有地址数据
                    if ((cloudData.family_address != null || hasHomePredicted || hasHomeByBigData)
                        && (cloudData.company_address != null || hasCompanyPredicted || hasCompanyByBigData)
                        && cloudData.trip_information != null
                        && cloudData.trip_information?.travelMode?.isNotEmpty() == true) {
                        // Example: family_address is null but homeAddressPredictedData is true,
                        // company_address is set and travelMode is non-empty, so the result is
                        // true; an empty travelMode gives false.
                        ThreadUtil.checkAndRunOnUiThread { objectAction.run(true) }
                    } else {
                        ThreadUtil.checkAndRunOnUiThread { objectAction.run(false) }
                    }
                }.subscribe({ }, { throwable ->
                    Logger.errorWithThrowable("ZalneZaEngine_CheckLoginActivity", "queryTravelData error", throwable)
                    // Failures, including any exception thrown inside map, report false so the
                    // caller still gets an answer.
                    ThreadUtil.checkAndRunOnUiThread { objectAction.run(false) }
                }))
    }

    /**
     * 批量检查权限，全部通过时进行优先级刷新
     */
    private fun checkPermissionStateRefreshWidget() {
        // The second argument is passed as true; only a result equal to true saves completion data
        // for key and raises widget priority.
        permissionCheckGroup?.proceed({
            if (it == true) {
                WidgetEducationalCloseLoopUtil.savePermissionCompleteData(key)
                setPriorityRefreshWidget()
            }
        }, true)
    }

    /**
     * On failure the callback gets false first; the toast appears only when showTips is set and
     * NetworkUtils reports no active network.
     */
    fun checkLogin(objectAction: ObjectAction<Boolean>, showTips: Boolean = false) {
        compositeDisposable.add(MiAccountLoginUtils.checkMiAccountLoginState({
            objectAction.run(it)
        }, {
            objectAction.run(false)
            Logger.errorWithThrowable("ZalneZaEngine_CheckLoginActivity", "checkLogin error", it)
            if (showTips && !NetworkUtils.isActive()) {
                Toast.makeText(ContextUtil.getContext(), R.string.network_request_failure, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    private fun registerHomeKeyEventReceiver() {
        // These broadcasts carry a reason extra, which the receiver compares against the home,
        // recent-apps and gesture strings.
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        ContextUtil.getContext().registerReceiver(navigationKeyClickEventListener, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterHomeKeyEventReceiver() {
        ContextUtil.getContext().unregisterReceiver(navigationKeyClickEventListener)
    }

    private fun setPriorityRefreshWidget() {
        key?.let {
            // Example: key "weather" or "predict" gives 75, and any other key gives 100; a null
            // key skips scoring, but the widget still refreshes.
            val highScore = if (it == "predict" || it == "weather") 75 else 100
            WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, it, highScore)
        }
        ScenarioFeatureUtils.refreshWidget()
    }

    /**
     * Pending queries are disposed and the receiver removed before the final permission check,
     * which runs only when fromWidget was set.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        unregisterHomeKeyEventReceiver()
        if (fromWidget != null) {
            checkPermissionStateRefreshWidget()     // 到后台时准备刷新widget
        }
    }

    /**
     * Forwards true for the home key, recent-apps and gesture reasons and false for any other
     * non-null reason; a null intent or reason forwards nothing.
     */
    class NavigationKeyClickEventListener (private val action: ObjectAction<Boolean>) : BroadcastReceiver() {

        private val SYSTEM_REASON = "reason"
        private val SYSTEM_HOME_KEY = "homekey"
        private val SYSTEM_GESTURE = "fs_gesture"
        private val SYSTEM_RECENTAPPS = "recentapps"

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val action = it.action
                if (action != null && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = it.getStringExtra(SYSTEM_REASON)
                    if (reason != null) {
                        //Home键操作
                        this.action.run((reason == SYSTEM_HOME_KEY || reason == SYSTEM_RECENTAPPS) || reason == SYSTEM_GESTURE)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Comma-separated field list that queryTravelData sends with the device id.
         */
        private const val KEY_ALL = "family_address,company_address,trip_information,car"
    }
}
