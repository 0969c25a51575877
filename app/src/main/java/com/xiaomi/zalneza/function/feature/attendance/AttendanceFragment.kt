/*
 * Drives the attendance feature page: it adds an entry that opens the attendance web page after an
 * account check, shows a top tip bubble naming the first missing prerequisite, and routes taps on
 * that bubble to the matching dialog or request. renderTip writes the failing check's key into
 * clickActionType, and onBubbleClick reads that same field, so a tap acts on the state from the
 * latest render. Permission-grant callbacks re-render the tip, set a temporary widget score of 75
 * and force the scenario list to reload. Each render also fetches attendance data and stores it
 * locally when the response status is 200.
 */
package com.xiaomi.zalneza.function.feature.attendance

import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import app.callback.DataCallback
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.PrivacyDialogs
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.feature2.AsyncRunner
import app.localdb.AttendanceStore
import app.util.Logger
import app.recommend3.HighScoreType
import app.recommend3.WidgetTempHighScoreUtil
import app.repository.ZalneZaDataRepository
import res.R
import suggestion.ShortcutFeature
import app.util.LocationUtils
import app.util.PermissionUtils
import app.util.ToastUtils

class AttendanceFragment : AbsFeatureFragment() {

    private val logTag = "ZalneZaEngine_AttendanceFragment"
    private var actionView : FeatureActionView? = null
    /**
     * Holds the key of the first failing check from the last renderTip. onBubbleClick matches
     * these exact strings, so the two lists must change together. The initial "nothing" matches no
     * branch, so a tap before any render does nothing.
     */
    private var clickActionType = "nothing";
    /**
     * Appended to ShortcutFeature.getBaseIntentUrl() to form the full intent URI. Both the entry
     * click and onLogin launch it.
     */
    private val attendanceUrl = "/h5/ai-user-info-fe/#/attendance?from=zalneza_attendance#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";

    /**
     * The dialog callback starts the foreground location request. A later grant is handled in
     * onFrontLocationPermissionGranted, which re-renders the bubble.
     */
    private fun showLocationPermissionDialog() {
        PrivacyDialogs.showScenarioDialog(activity, featureKey, null) { _, _ -> requestFrontLocationPermission() }
    }

    private fun showBackgroundLocationDialog() {
        PrivacyDialogs.showScenarioDialog(activity, featureKey, null) { _, _ -> requestBackgroundPermission() }
    }

    /**
     * The dialog callback opens the system location settings. It then shows a centered toast with
     * the same text the bubble uses for the gps_is_not_provider state.
     */
    private fun showGpsSettingsDialog() {
        PrivacyDialogs.showPrivacyDialog(activity, null) { _, _ ->
            PermissionUtils.openLocationSettings(ContextUtil.getContext())
            ToastUtils.showCenterToast(ContextUtil.getContext(), R.string.immersion_function_location_service_dialog_content)
        }
    }
    /**
     * Re-runs renderTip so the bubble moves on to the next missing prerequisite. It also raises
     * the widget score and refreshes the list.
     */
    override fun onFrontLocationPermissionGranted() {
        super.onFrontLocationPermissionGranted()
        refreshTopBubble()
    }
    /**
     * Asks the widget service to refresh its current message, passing null.
     */
    override fun onNotificationPermissionGranted() {
        super.onNotificationPermissionGranted()
        WidgetServiceProxy.refreshCurrentMessage(null)
    }
    /**
     * After the base call, the Scenario_Introduction event type returns early. Every other path
     * here only logs, so any requesting happens in the base implementation.
     */
    override fun triggerRequestPermission(fromWidget: Boolean, autoRequest: Boolean) {
        super.triggerRequestPermission(fromWidget, autoRequest)
        if (TextUtils.equals(extraEventType, "Scenario_Introduction")) {
            Logger.info(logTag, "triggerRequestPermission extraEventType equals EXTRA_EVENT_TYPE_SCENARIO_INTRODUCTION")
            return
        }
        if (!fromWidget) {
            Logger.info(logTag, "triggerRequestPermission fromWidget=false")
        }
    }

    /**
     * The entry tap checks the account asynchronously. The result is stored in actionView.tag, so
     * that onLogin can tell after a later successful login that this tap was blocked.
     */
    override fun renderExtraView(container: FrameLayout) {
        val view = View.inflate(context, R.layout.keyscenarios_attendance_sub,null);
        actionView = view.findViewById(R.id.featureActionView);
        actionView?.setTitle(ResourceUtils.getStringById(R.string.attendance_function_subtitle))
        actionView?.setSubTitle(ResourceUtils.getStringById(R.string.attendance_function_title))
        actionView?.setTrackedClickListener(featureType, featureKey) {
            checkMiAccountLogin(object : DataCallback<Boolean?> {
                override fun onSuccess(o: Boolean?) {
                    // o as Boolean throws if the callback delivers null.
                    val isValidMiAccount = o as Boolean
                    Logger.info(logTag, "click edit isValidMiAccount = $isValidMiAccount")
                    actionView?.tag = isValidMiAccount
                    if (isValidMiAccount) {
                        LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + attendanceUrl)
                    } else {
                        enableListener()
                    }
                }

                override fun onError(err: ErrorResult) {
                    Logger.info(logTag, "click edit err = " + err.getDebugMsg())
                }
            })
        }
        container.addView(view)
    }

    /**
     * Reading this property starts a repository request as a side effect and yields Unit.
     * renderTip reads it only for that effect. A null result or any status other than 200 saves
     * nothing, and errors are only logged.
     */
    private val attendanceData: Unit
        get() {
            ZalneZaDataRepository.create().getAttendanceData()
                .subscribe({ result ->
                    if (result != null) {
                        Logger.debug(logTag, "attendanceData = $result")
                        if (result.status == 200) {
                            Logger.info(logTag, "---------- " + result.data)
                            AttendanceStore.saveAttendance(result.data)
                        }
                    }
                }, { e -> Logger.errorWithThrowable(logTag, "attendanceData error", e) })
        }

    /**
     * The checks run in a fixed priority: account, foreground location, GPS provider, background
     * location (allLocationPermissions), notifications. Only the first failure is shown. Example:
     * the user is signed in with foreground location granted, but GPS is off and background
     * location is missing; this yields gps_is_not_provider. When every check passes, the bubble is
     * hidden. The data fetch runs on every call either way.
     */
    @UiThread
    override fun renderTip(bubbleView: TipItemView) {
        val account = AccountUtil.getExtraXiaomiAccount(ContextUtil.getContext())
        if (account == null) {
            clickActionType = "mi_account_not_login"
            bubbleView.setText(R.string.immersion_label_mi_account_not_login)
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
            bubbleView.visibility = View.VISIBLE
        } else if (!PermissionUtils.hasAllPermissions(*PermissionUtils.foregroundLocationPermissions)) {
            clickActionType = "lack_of_location_permission"
            bubbleView.setText(R.string.immersion_label_lack_of_location_permission)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
        } else if (!LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            clickActionType = "gps_is_not_provider"
            bubbleView.setText(R.string.immersion_function_location_service_dialog_content)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
        } else if (!PermissionUtils.hasAllPermissions(*PermissionUtils.allLocationPermissions)) {
            clickActionType = "lack_of_background_location_permission"
            bubbleView.setText(R.string.immersion_label_lack_of_background_location_permission)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
        } else if (!PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext())) {
            clickActionType = "lack_of_post_notifications"
            bubbleView.setText(R.string.immersion_bubble_lack_post_notifications_permission)
            bubbleView.visibility = View.VISIBLE
            Logger.info(logTag, "showTopBubbleView clickActionType = $clickActionType")
        } else {
            bubbleView.visibility = View.GONE
        }
        attendanceData
    }

    /**
     * Dispatches on the key stored by the last renderTip. The account case calls
     * setListenerEnabled(false) rather than opening a dialog.
     */
    @UiThread
    override fun onBubbleClick(bubbleView: TipItemView) {
        Logger.info(logTag, "clickTopBubbleView type = $clickActionType")
        when (clickActionType) {
            "lack_of_location_permission" -> showLocationPermissionDialog()
            "lack_of_background_location_permission" -> showBackgroundLocationDialog()
            "gps_is_not_provider" -> showGpsSettingsDialog()
            "mi_account_not_login" -> setListenerEnabled(false)
            "lack_of_post_notifications" -> requestNotificationPermission()
            else -> {}
        }
    }

    /**
     * Runs after a foreground location grant. It redraws the tip, sets a temporary high score of
     * 75 for this feature and forces the scenario list to reload.
     */
    private fun refreshTopBubble() {
        renderTip(tipView)
        WidgetTempHighScoreUtil.setTempHighScore(HighScoreType.feature, featureKey, 75);
        ScenarioFeatureUtils.forceRefreshList();
    }

    /**
     * Matches refreshTopBubble except that AsyncRunner.checkGpsPermission runs first with the
     * current activity. It is used after the background location grant.
     */
    private fun refreshAttendanceBubble() {
        AsyncRunner.checkGpsPermission(activity);
        renderTip(tipView)
        WidgetTempHighScoreUtil.setTempHighScore(HighScoreType.feature, featureKey, 75);
        ScenarioFeatureUtils.forceRefreshList();
    }

    /**
     * Fixed key passed to the dialogs, click tracking and the temporary widget score.
     */
    override fun getFeatureKey(): String {
        return "attendance"
    }

    override fun getFeatureType(): String {
        return ResourceUtils.getStringById(R.string.attendance_page_title)
    }
    /**
     * Returns two preview drawables, the 2x2 image first and then the 2x4 image.
     */
    override fun getScreenShots(): List<Drawable> {
        val list = ArrayList<Drawable>()
        val drawable1 = ResourceUtils.getDrawableById(R.drawable.attendance_top_image_2x2)
        list.add(drawable1)
        val drawable2 = ResourceUtils.getDrawableById(R.drawable.attendance_top_image_2x4)
        list.add(drawable2)
        return list
    }

    /**
     * On a successful login, the attendance page opens only when actionView.tag holds false,
     * meaning the entry was tapped while the account check failed. A null tag means no tap yet, so
     * nothing is launched. The list refresh runs on every successful login.
     */
    override fun onLogin(loginResultOk: Boolean) {
        super.onLogin(loginResultOk)
        if (loginResultOk) {
            Logger.info(logTag, "onLogin loginResultOk = true")
            actionView?.tag?.let {
                if (!(it as Boolean)) {
                    LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + attendanceUrl)
                }
            }
            ScenarioFeatureUtils.forceRefreshList()
        }
    }

    /**
     * Refreshes through refreshAttendanceBubble, which adds the GPS check before re-rendering.
     */
    override fun onBackgroundPermissionGranted() {
        super.onBackgroundPermissionGranted()
        refreshAttendanceBubble()
    }
}
