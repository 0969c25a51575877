/*
 * Runs the recommendation home screen. It hosts a NewRecommendationFragment, reads launch
 * parameters from the intent URI or from older intent extras, and holds back most startup work
 * while CommonUtil.isNeedCTA() is true. When consent is still needed and the widget check returns
 * true, launchCTA opens the consent screen through activityLauncher with pendingAction set to 1.
 * An agreeing result then runs agreeCTA, which does the deferred work: permissions, config
 * loading, the update check and push regId saving. Otherwise onCreate goes straight to
 * permissions, the privacy-update dialog, update-content config loading and the update check,
 * whose outcome arrives in regIdListener.
 */
package com.xiaomi.zalneza.ui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.xiaomi.zalneza.access.AccessManager
import com.xiaomi.zalneza.soulmate.entity.ApkUpdateContentConfigData
import com.xiaomi.zalneza.support.push.UserRegId
import app.util.CollectionUtils
import ea.JsonUtil
import ea.LocationPermissionUtil
import ea.LocationTrigger
import app.util.KvUtils
import ea.UiThreadHelper
import fa.CallbackWrapper
import fa.DataCallback
import ga.ApiError
import ha.ExecutorHolder
import ia.ActivityRegistrar
import ia.ApkUpdateListener
import com.xiaomi.aireco.utils.ContextUtil
import ia.AppScopes
import ia.AppUpdateManager
import ia.CacheManager
import ia.CommonUtil
import ia.HomePageTracker
import ia.NotificationSettings
import ia.PrivacyChecker
import ia.WidgetChecker
import ia.WidgetHelper
import kc.UpdateInstaller
import ka.SceneUtil
import ka.ScenarioStateManager
import kotlinx.coroutines.launch
import m5.ResultCallback
import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity
import n7.ExposureReporter
import n7.HomePageUriData
import n7.MenuHandler
import n7.RecommendationRepository
import p6.ScenarioRequest
import p7.PrivacyDialogManager
import p9.SoulmateClient
import j9.ScenarioConfigs
import q8.IdRes
import q8.LayoutRes
import q8.MenuRes
import q8.StringRes
import q8.ThemeRes
import r9.ScenarioManager
import app.util.Logger
import t5.ConfigManager
import t9.TrackConstants
import t9.Tracker
import u9.TrackEvent
import u9.UpdateClickEvent
import u9.UpdateShowEvent
import w5.LocationManager
import w9.RegIdManager
import java.util.Calendar

/**
 * The activity launchers are registered inside onCreate before anything can use them, and the
 * fragment receives activityLauncher so that its results come back through the same pendingAction
 * dispatch.
 */
class NewRecommendationActivity : AppCompatActivity() {
    /**
     * Assigned only by handleNewParams when the intent carries a data URI; startFeatureActivity
     * reads its event type. A later intent without a URI leaves the old value in place.
     */
    private var homePageUriData: HomePageUriData? = null
    /**
     * Filled from the URI, or from the "fromExternal" extra, where a missing extra becomes an
     * empty string; it takes precedence as the exposure source in onHomePageExposure.
     */
    private var fromExternal: String? = null
    /**
     * Filled from the URI or from the "from" extra; onHomePageExposure uses it only when
     * fromExternal is empty.
     */
    private var fromInternal: String? = null
    /**
     * Reset to null when the intent has no URI, so a stale feature is not reopened;
     * checkJumpFeature gates its use.
     */
    private var jumpFeature: String? = null
    /**
     * Nullable; startFeatureActivity forwards null as false.
     */
    private var requestPermission: Boolean? = null
    private var recommendationFragment: NewRecommendationFragment? = null

    /**
     * Tells the activityLauncher callback which flow produced a result: 1 routes to the consent
     * handling set up by launchCTA, 2 refreshes the fragment's permission state, and the callback
     * puts it back to 0 after every result.
     */
    var pendingAction = 0

    /**
     * lateinit: assigned in registerActivityLauncher during onCreate, before launchCTA or the
     * fragment can launch through it.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>
    /**
     * Assigned only on Android 13 and above; initPermissions launches it only under the same
     * version check, otherwise reading the uninitialised lateinit would throw.
     */
    private lateinit var notificationPermissionRequest: ActivityResultLauncher<Array<String>>
    /**
     * Holds the last update dialog so onDestroy can dismiss it if it is still showing.
     */
    private var updateDialog: AlertDialog? = null
    /**
     * Keeps the content parsed by loadApkUpdateContent; on a parse exception that method returns
     * whatever this field already holds.
     */
    private var apkUpdateContent: String? = null
    /**
     * Guard that lets releaseResources call AppUpdateManager.release at most once, because both
     * onPause (when finishing) and onDestroy call it.
     */
    private var cleanedUp = false

    /**
     * Receives the outcome of AppUpdateManager.check started in initCoreServices. Only
     * onNeedUpdate and onNoUpdate change anything; the other callbacks just log.
     */
    private val regIdListener: ApkUpdateListener = object : ApkUpdateListener {
        override fun onNeedUpdate(apkVersionCode: Int) {
            Logger.info(TAG, " callback needUpdateEvent.")
            // The fragment is refreshed before the dialog logic, so content reloads even when
            // showApkUpdateDialog later returns early.
            refreshAfterConfigSync()
            showApkUpdateDialog(apkVersionCode)
        }

        override fun onNoUpdate(versionCode: Int) {
            Logger.info(TAG, " callback noUpdateEvent.")
            refreshAfterConfigSync()
        }

        override fun onFailed() {
            Logger.info(TAG, " callback failedEvent.")
        }

        override fun onOnlyWifiUpdate() {
            Logger.info(TAG, " callback onlyWifiUpdateEvent.")
        }

        override fun onObtainLocalAppInfoFailed() {
            Logger.info(TAG, " callback obtainLocalAppInfoFailedEvent.")
        }

        override fun onNoNet() {
            Logger.info(TAG, " callback noNetEvent.")
        }


    }

    /**
     * isFromCTA is true only when called from agreeCTA right after consent, and false from
     * onCreate. It starts a foreground location request off the main thread, registers the
     * activity, then either asks for location permissions (after consent) or makes a one-time
     * notification prompt.
     */
    private fun initPermissions(isFromCTA: Boolean) {
        Logger.info(TAG, "init isFromCTA = $isFromCTA")

        // Pull-to-refresh (or whatever setRefreshEnabled controls) is turned on only on the
        // post-consent path.
        recommendationFragment?.setRefreshEnabled(isFromCTA)

        AppScopes.getIoScope().launch {
            // 当前是否不需要完成CTA弹窗安全敬业，则前台定位
            if (!CommonUtil.isNeedCTA()) {
                LocationManager.getInstance().requestLocation(LocationTrigger.ScreenOn)
                if (isFromCTA) {
                    // A forced list refresh is requested only when consent has just been given.
                    AccessManager.requestRefresh("force_refresh_list")
                }
            }
        }
        ActivityRegistrar.register(this)
        // The extra registration happens only when PrivacyChecker reports it enabled.
        if (PrivacyChecker.isEnabled()) {
            ActivityRegistrar.registerExtra(this)
        }
        if (isFromCTA) {
            val locationPermission = LocationPermissionUtil.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            Logger.info(TAG, "is from CTA locationPermission = $locationPermission")
            // The request is made only when the location check fails; the grant outcome is handled
            // in onLocationPermissionsResult.
            if (!locationPermission) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    ContextUtil.getContext().getString(StringRes.LOCATION_PERMISSION_REASON)
                )
                locationPermissionRequest.launch(permissions)
            }
        } else {
            // The flag is stored as true before anything is shown, so the notification prompt or
            // settings screen is offered at most once for this key, even if the user dismisses it.
            val requestNotificationPermission = KvUtils.getBoolean3(
                this,
                "request_notification_permission", false
            )
            Logger.info(
                TAG,
                "init requestNotificationPermission = $requestNotificationPermission"
            )
            if (!requestNotificationPermission) {
                KvUtils.putBoolean(
                    this,
                    "request_notification_permission", true
                )
                if (!LocationPermissionUtil.isNotificationEnabled()) {
                    // Android 13 and above uses the runtime POST_NOTIFICATIONS request; older
                    // versions cannot request it at runtime, so the system notification settings
                    // page for the default channel is opened instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Logger.info(
                            TAG,
                            "onFrontLocationPermissionsRequestResult notificationPermissionRequest"
                        )
                        notificationPermissionRequest.launch(
                            arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    } else {
                        NotificationSettings.openNotificationSettings(
                            this,
                            NotificationSettings.defaultChannelId(),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports home page exposure on every result, including an empty map, which the permissions
     * contract returns when the request is cancelled. Location updates start on the IO executor
     * only when both coarse and fine are granted; for example {coarse=true, fine=false} starts
     * nothing.
     */
    private fun onLocationPermissionsResult(result: Map<String, Boolean>?) {
        HomePageTracker.reportExposure(fromExternal)
        if (result == null || result.isEmpty()) {
            return
        }
        val permissionCoarseLocation = result[Manifest.permission.ACCESS_COARSE_LOCATION]
        val permissionFineLocation = result[Manifest.permission.ACCESS_FINE_LOCATION]
        // Comparing with true handles a missing key (null) as not granted.
        if (true == permissionCoarseLocation && true == permissionFineLocation) {
            Logger.debug(TAG, "onPermissionsRequestResult has permission")
            ExecutorHolder.getInstance().ioExecutor.execute { requestLocationUpdate() }
        }
    }

    /**
     * The ActivityResult API requires this registration before the activity is STARTED, which is
     * why onCreate calls it. The callback branches on pendingAction, not on which intent was
     * launched.
     */
    private fun registerActivityLauncher() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Logger.info(TAG, "resultCode = " + result.resultCode)
            if (pendingAction == 1) {
                // Result code 1 counts as consent: a scenario request is posted to the UI thread
                // instead of being called inline, the deferred startup runs in agreeCTA, and an
                // agree event is tracked.
                if (result.resultCode == 1) { // CTA
                    UiThreadHelper.post(Runnable { submitScenarioRequest() })
                    agreeCTA()
                    val event = TrackEvent()
                    event.setEvent(TrackConstants.CTA_EVENT)
                    event.setPage(TrackConstants.CTA_PAGE)
                    event.setResult(TrackConstants.CTA_AGREE)
                    Tracker.track(event)
                } else if (result.resultCode == 666) {
                    val event = TrackEvent()
                    event.setEvent(TrackConstants.CTA_EVENT)
                    event.setPage(TrackConstants.CTA_PAGE)
                    event.setResult(TrackConstants.CTA_DISAGREE)
                    Tracker.track(event)
                    Logger.info(TAG, "not agree cta")
                }
            } else if (pendingAction == 2) {
                recommendationFragment?.refreshPermissionState()
            }
            // Reset after every result, including unmatched codes, so a stale value cannot
            // misroute the next result.
            pendingAction = 0
        }
    }

    /**
     * Builds a request from the default ScenarioConfigs builder, sets priority 100 and submits it
     * to ScenarioManager.
     */
    private fun submitScenarioRequest() {
        val request = ScenarioRequest(ScenarioConfigs.newRequestBuilder().build())
        request.setPriority(100)
        ScenarioManager.getInstance().submit(request)
    }

    private fun requestLocationUpdate() {
        LocationManager.getInstance().startLocationUpdate()
    }

    /**
     * Does nothing while consent is still needed; otherwise it initialises AppUpdateManager with
     * the application context and starts the check reporting to regIdListener. It is called from
     * onCreate and again from agreeCTA after consent.
     */
    private fun initCoreServices() {
        if (CommonUtil.isNeedCTA()) {
            Logger.info(TAG, "need_CTA")
            return
        }
        val context = getApplicationContext()
        AppUpdateManager.init(context)
        AppUpdateManager.check(this, regIdListener)
    }

    /**
     * Reports exposure like the location handler; the notification grant outcome is only logged.
     */
    private fun onNotificationPermissionsResult(result: Map<String, Boolean>?) {
        HomePageTracker.reportExposure(fromExternal)
        if (result == null || result.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Logger.info(
                TAG, "onNotificationPermissionsRequestResult permission = "
                        + result[Manifest.permission.POST_NOTIFICATIONS]
            )
        }
    }

    /**
     * When the activity is finishing, resources are released here so release does not wait for
     * onDestroy.
     */
    override fun onPause() {
        Logger.info(TAG, "onPause")
        super.onPause()
        if (isFinishing()) {
            releaseResources()
        }
    }

    private fun releaseResources() {
        if (cleanedUp) {
            return
        }
        AppUpdateManager.release()
        cleanedUp = true
    }

    /**
     * The order matters: parameters are parsed before jumpFeatureIfNeed and before the widget
     * helper read fromExternal, and the launchers are registered before the fragment receives
     * activityLauncher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.MAIN)
        handleParams(intent)
        jumpFeatureIfNeed()

        locationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> this.onLocationPermissionsResult(result) }
        // Registered only on Android 13 and above, which matches the guarded launch in
        // initPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionRequest =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    this.onNotificationPermissionsResult(result)
                }
        }
        registerActivityLauncher()

        recommendationFragment = NewRecommendationFragment()
        // The !! holds because the field was assigned on the previous line.
        recommendationFragment!!.registerLauncher(activityLauncher)
        showFragment(recommendationFragment)

        // When checkAddWidgets returns false, addWidgetsIfNeeded is called with the external
        // source; the same boolean later decides whether the consent screen opens.
        val widgetShown = WidgetChecker.checkAddWidgets(ContextUtil.getContext())
        if (!widgetShown) {
            WidgetHelper.addWidgetsIfNeeded(
                ContextUtil.getContext(),
                fromExternal
            )
        }

        val needCTA = CommonUtil.isNeedCTA()
        Logger.info(TAG, "onCreate needCTA=$needCTA")
        // a0 receives the inverse of needCTA in both branches.
        if (needCTA) {
            a0(false)
        } else {
            a0(true)
        }
        // The early return happens only when consent is needed and widgetShown is true. The
        // consent screen opens only on a fresh create (savedInstanceState null), so recreating the
        // activity does not open it twice. If consent is needed but widgetShown is false,
        // execution falls through, and initCoreServices then returns early on its own.
        if (needCTA) {
            if (widgetShown) {
                if (savedInstanceState == null) {
                    launchCTA()
                }
                return
            }
        }
        // 非首次启动或首次启动桌面组件成功
        initPermissions(false)
        Logger.info(TAG, "onCreate showPrivacyUpdateDialogIfNeed fromExternal = $fromExternal")
        // The callback reports exposure either right away, when no dialog is needed, or after
        // PrivacyDialogManager finishes.
        showPrivacyUpdateDialogIfNeed(ResultCallback<Boolean> { result: Boolean? ->
            HomePageTracker.reportExposure(
                fromExternal
            )
        })
        asyncLoadApkUpdateContentConfig()
        initCoreServices()
    }

    /**
     * Replaces whatever is in the container with the given fragment, and ignores null. commit()
     * schedules the transaction rather than running it immediately.
     */
    private fun showFragment(recommendationFragment: Fragment?) {
        if (recommendationFragment != null) {
            val fm = getSupportFragmentManager()
            val transaction = fm.beginTransaction()
            transaction.replace(IdRes.FRAGMENT_CONTAINER, recommendationFragment)
            transaction.commit()
        }
    }

    /**
     * pendingAction must be set before launching so the result callback takes the consent branch.
     */
    fun launchCTA() {
        pendingAction = 1
        activityLauncher.launch(RecommendationRepository.getIntent(this))
    }

    /**
     * releaseResources is guarded, so a release already done in onPause is not repeated. A dialog
     * still showing is dismissed here so its window does not outlive the activity.
     */
    override fun onDestroy() {
        Logger.info(TAG, "onDestroy")

        releaseResources()

        if (updateDialog != null) {
            if (updateDialog!!.isShowing()) {
                updateDialog!!.dismiss()
            }
        }
        super.onDestroy()
        PrivacyDialogManager.release()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(MenuRes.RECOMMENDATION, menu)
        return true
    }

    /**
     * MenuHandler gets the first chance at the item; only unhandled items go to the framework.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val processed = MenuHandler.handleItemSelected(this, item)
        Logger.info(TAG, "onOptionsItemSelected handleItemSelected = $processed")
        if (!processed) {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Logs the regId JSON that agreeCTA's listener stores after a successful save, or an empty
     * string if none is stored.
     */
    override fun onResume() {
        super.onResume()
        Logger.info(
            TAG, "onResume mi push regId = " + KvUtils.getString3(
                ContextUtil.getContext(), "mi_push_reg_id", ""
            )
        )
    }

    /**
     * Repeats onCreate's widget and consent checks for a reused activity. The widget helper runs
     * with fromExternal from the previous intent, because the new intent is parsed afterwards.
     * When consent is needed and widgetShown is true, the consent screen opens and the new
     * intent's parameters are not parsed at all.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val widgetShown = WidgetChecker.checkAddWidgets(ContextUtil.getContext())
        Logger.info(TAG, "onNewIntent checkAddWidgets=$widgetShown")
        if (!widgetShown) {
            WidgetHelper.addWidgetsIfNeeded(
                ContextUtil.getContext(),
                fromExternal
            )
        }

        val needCTA = CommonUtil.isNeedCTA()
        Logger.info(TAG, "onNewIntent needCTA=$needCTA")
        if (needCTA) {
            a0(false)
        } else {
            a0(true)
        }
        Logger.info(TAG, "onNewIntent needCTA=$needCTA")
        if (needCTA && widgetShown) {
            launchCTA()
        } else {
            handleParams(intent)
            jumpFeatureIfNeed()
            Logger.info(TAG, "onNewIntent showPrivacyUpdateDialogIfNeed")
            showPrivacyUpdateDialogIfNeed(ResultCallback<Boolean> { result: Boolean? ->
                HomePageTracker.reportExposure(
                    fromExternal
                )
            })
        }
    }

    /**
     * Shows the update prompt only when all gates pass: content exists for this version, it has
     * not been shown today, and it has been shown fewer than 3 times for this version. Example:
     * stored version 110 and reported 120, so the count is reset to 0 and 120 is stored; if the
     * stored date differs from today, the dialog shows and the count becomes 1.
     */
    private fun showApkUpdateDialog(apkVersionCode: Int) {
        val content = loadApkUpdateContent(apkVersionCode)
        if (TextUtils.isEmpty(content)) {
            Logger.info(TAG, "content is null, not show!")
            return
        }

        val lastApkVersionCode = KvUtils.getInt3(
            ContextUtil.getContext(),
            "key_app_store_apk_version_code", 0
        )
        // A new version code restarts the per-version show counter.
        if (apkVersionCode != lastApkVersionCode) {
            KvUtils.putInt(
                ContextUtil.getContext(), "key_show_update_dialog_counts",
                0
            )
            KvUtils.putInt(
                ContextUtil.getContext(),
                "key_app_store_apk_version_code", apkVersionCode
            )
        }

        val calendarToday = Calendar.getInstance()

        // Builds a year/month/day string with no zero padding; 1 is added to Calendar.MONTH
        // because it is zero-based.
        val curDate =
            calendarToday.get(Calendar.YEAR).toString() + "/" + (calendarToday.get(Calendar.MONTH) + 1) + "/" + calendarToday.get(
                Calendar.DATE
            )

        val showDate = KvUtils.getString3(
            ContextUtil.getContext(),
            "key_show_update_dialog_date", ""
        )

        // Limits the prompt to once per calendar day, compared by this string.
        if (showDate == curDate) {
            Logger.info(TAG, " every day only show one time!")
            return
        }

        val showCounts = KvUtils.getInt3(
            ContextUtil.getContext(),
            "key_show_update_dialog_counts", 0
        )

        Logger.info(TAG, "showCounts = $showCounts")
        // Limits each version code to three prompts.
        if (showCounts >= 3) {
            Logger.info(TAG, " every version only show three times!")
            return
        }

        // Not cancelable, so only the two buttons close it; "later" dismisses and tracks the
        // dismissal, and "now" calls UpdateInstaller.install and tracks the confirmation.
        updateDialog = AlertDialog.Builder(this, ThemeRes.DIALOG)
            .setTitle(getString(StringRes.UPDATE_TITLE))
            .setMessage(content)
            .setCancelable(false)
            .setNegativeButton(
                getString(StringRes.UPDATE_LATER),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    dialog!!.dismiss()
                    Tracker.track(UpdateClickEvent(TrackConstants.UPDATE_DISMISS))
                })
            .setPositiveButton(
                getString(StringRes.UPDATE_NOW),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    UpdateInstaller.install()
                    Tracker.track(UpdateClickEvent(TrackConstants.UPDATE_CONFIRM))
                })
            .show()
        Tracker.trackImmediate(UpdateShowEvent())
        // The stored count is increased and today's date is recorded after showing, which feeds
        // the daily and per-version checks on the next call.
        val storedShowCounts = KvUtils.getInt3(
            ContextUtil.getContext(),
            "key_show_update_dialog_counts", 1
        )
        KvUtils.putInt(
            ContextUtil.getContext(),
            "key_show_update_dialog_counts", storedShowCounts + 1
        )

        KvUtils.putString(
            ContextUtil.getContext(),
            "key_show_update_dialog_date", curDate
        )
    }

    /**
     * Reads the cached cloud config JSON and returns the update text only when its apkVersionCode
     * equals the reported one. It returns "" when the config is empty, parses to null, or is for
     * another version. Example: config version 120 and reported 121 give "", so
     * showApkUpdateDialog skips the dialog.
     */
    private fun loadApkUpdateContent(apkVersionCode: Int): String? {
        val context = ContextUtil.getContext()
        var cloudConfigContent = KvUtils.getString3(
            context, "key_update_content_cloud_config", ""
        )
        try {
            if (TextUtils.isEmpty(cloudConfigContent)) {
                Logger.info(TAG, " cloudConfigContent is null")
                return ""
            } else {
                val apkUpdateContentConfigData =
                    JsonUtil.fromJson(cloudConfigContent, ApkUpdateContentConfigData::class.java)
                if (apkUpdateContentConfigData == null) {
                    Logger.info(TAG, " apkUpdateContentConfigData is null")
                    return ""
                } else {
                    if (apkUpdateContentConfigData.apkVersionCode != apkVersionCode) {
                        return ""
                    }
                    apkUpdateContent = apkUpdateContentConfigData.apkUpdateContent
                }
            }
        } catch (ex: Exception) {
            Logger.errorWithThrowable(TAG, " parse Json occur exception : ", ex)
        }
        return apkUpdateContent
    }

    /**
     * Runs the startup deferred until consent: state reset, cache clear, forced refresh,
     * permissions with isFromCTA true, config loading, the update check and a data sync that
     * reports exposure as coming from the consent flow. It finally registers a regId listener.
     */
    private fun agreeCTA() {
        a0(true)
        ScenarioStateManager.setState(3)
        CommonUtil.resetCtaState()
        CacheManager.clearCache()
        AccessManager.requestRefresh("force_refresh_list")
        initPermissions(true)
        asyncLoadConfig()
        initCoreServices()
        syncDataAndRefresh(true)
        ActivityRegistrar.register(this)
        recommendationFragment?.resetPermissionState()
        recommendationFragment?.checkPermissions()
        // When a push regId arrives, it is sent to the server on the IO scope; only a response
        // with code 0 is saved locally, as JSON of UserRegId under "mi_push_reg_id".
        RegIdManager.addListener(object : RegIdManager.RegIdListener {
            override fun onRegIdReceived(useId: String, regId: String) {
                val needCTA = CommonUtil.isNeedCTA()
                Logger.info(
                    TAG,
                    "saveRegId regId = $regId, needCTA = $needCTA"
                )
                // The regId is dropped if consent is needed again when the callback fires.
                if (needCTA) {
                    return
                }
                AppScopes.getIoScope().launch {
                    val response = SoulmateClient.getInstance().saveRegId(
                            useId, regId
                        )
                    Logger.info(TAG, "saveRegId response: $response")
                    if (response != null && response.code == 0) { //记录注册成功的regId
                        Logger.info(
                            TAG, ("saveRegId success, regId="
                                    + regId) + ", " + useId
                        )
                        KvUtils.putString(
                            ContextUtil.getContext(), "mi_push_reg_id",
                            JsonUtil.toJson(
                                UserRegId(
                                    useId,
                                    regId
                                )
                            )
                        )
                    }
                }
            }
        })
    }


    /**
     * Coming back from the stopped state refreshes the fragment's list.
     */
    override fun onRestart() {
        Logger.info(TAG, "onRestart")
        super.onRestart()
        recommendationFragment?.refreshList()
    }

    /**
     * Requests the "zalneza_apk_update_content_config" key through ConfigManager; both callbacks
     * here only log.
     */
    private fun asyncLoadApkUpdateContentConfig() {
        val context = ContextUtil.getContext()
        Logger.info(TAG, "context = $context")
        ConfigManager.getInstance().fetchConfig(
            context,
            object : DataCallback<String?> {
                override fun onSuccess(result: String?) {
                    Logger.info(
                        TAG,
                        "asyncLoadApkUpdateContentConfig success"
                    )
                }

                override fun onError(error: ApiError) {
                    Logger.warn(
                        TAG,
                        "asyncLoadApkUpdateContentConfig error=" + error.message
                    )
                }
            }, "zalneza_apk_update_content_config"
        )
    }

    /**
     * Loads all configs after consent; the wrapped callback only logs success or the error
     * message.
     */
    private fun asyncLoadConfig() {
        ConfigManager.getInstance().loadAllConfigs(
            this,
            CallbackWrapper<String>(object : DataCallback<String> {
                override fun onSuccess(result: String?) {
                    Logger.info(TAG, "asyncLoadConfig success")
                }

                override fun onError(error: ApiError) {
                    Logger.warn(
                        TAG,
                        "asyncLoadConfig error=" + error.message
                    )
                }
            })
        )
    }

    /**
     * A dialog is shown only when a stored privacy change log exists and SceneUtil returns at
     * least one scene. Otherwise the callback receives true at once, so the caller's exposure
     * report still happens. Agreeing in the dialog refreshes the fragment's list.
     */
    private fun showPrivacyUpdateDialogIfNeed(callback: ResultCallback<Boolean>?) {
        val privacyUpdateChangeLog = KvUtils.getString3(
            this, "privacy_update_change_log", ""
        )
        if (TextUtils.isEmpty(privacyUpdateChangeLog)) {
            Logger.info(
                TAG,
                "privacy update change log is empty not need show dialog"
            )
            if (callback != null) {
                callback.onResult(true)
            }
            return
        }
        val hiddenScenes: MutableList<String?> = SceneUtil.getScenes(this)
        if (CollectionUtils.isEmpty(hiddenScenes)) {
            Logger.info(
                TAG, "privacy update hiddenScenes is empty not need show dialog"
            )
            if(callback!=null){
                callback.onResult(true)
            }
            return
        }
        PrivacyDialogManager.showPrivacyUpdate(
            this, privacyUpdateChangeLog, callback) { agree: Boolean? ->
                Logger.info(TAG, "agree action refreshScenarioListData")
                recommendationFragment?.refreshList()
            }
    }

    /*
     * 处理 uri 中的参数
     */
    private fun handleNewParams(intent: Intent?): Boolean {
        // Returns isValid() of the parsed URI; with no URI it clears jumpFeature and returns
        // false. The fields are assigned even for an invalid URI, and handleOldParams then
        // overwrites only the two source fields.
        val uri = intent?.getData()
        if (uri == null) {
            Logger.warn(TAG, "handleNewParams failed uri is null")
            jumpFeature = null
            return false
        }
        val homePageUriData =
            HomePageUriData(uri)
        this.homePageUriData = homePageUriData
        fromExternal = homePageUriData.getFromExternal()
        fromInternal = homePageUriData.getFromInternal()
        jumpFeature = homePageUriData.getJumpFeature()
        requestPermission = homePageUriData.getRequestPermission()
        Logger.info(
            TAG,
            "handleNewParams success homePageUriData = $homePageUriData"
        )
        return homePageUriData.isValid()
    }

    /*
     * 处理 intent extra 中的参数
     */
    private fun handleOldParams(intent: Intent?) {
        // A missing extra or a null intent yields an empty string, not null.
        fromExternal = intent?.getStringExtra("fromExternal") ?: ""
        fromInternal = intent?.getStringExtra("from") ?: ""
        Logger.info(
            TAG,
            " fromExternal = $fromExternal, fromInternal = $fromInternal"
        )
    }

    private fun handleParams(intent: Intent?) {
        // The URI format wins; the extras are read only when there is no URI or the URI is not
        // valid.
        val hasNewParams = handleNewParams(intent)
        if (hasNewParams) {
            Logger.info(
                TAG,
                "handleParams execute handleNewParams"
            )
        } else {
            Logger.info(
                TAG,
                "handleParams execute handleOldParams"
            )
            handleOldParams(intent)
        }
    }

    /**
     * The !! holds because TextUtils.isEmpty is true for null, which returns early.
     */
    private fun jumpFeatureIfNeed() {
        val jumpFeature = checkJumpFeature()
        if (TextUtils.isEmpty(jumpFeature)) {
            Logger.info(
                TAG,
                "jumpFeatureIfNeed jumpFeature is empty"
            )
            return
        }
        Logger.info(TAG, "jumpFeatureIfNeed success jumpFeature = $jumpFeature")
        startFeatureActivity(jumpFeature!!)
    }

    /**
     * Passes the feature type, the home source, the URI event type ("" when no URI data was
     * parsed) and a requestPermission flag where null counts as false.
     */
    private fun startFeatureActivity(jumpFeature: String) {
        val intent = Intent()
        intent.setClass(this, FeatureActivity::class.java)
        intent.putExtra(
            "feature_type",
            jumpFeature
        )
        intent.putExtra(TrackConstants.SOURCE_KEY, TrackConstants.SOURCE_HOME)
        var eventType = ""
        if (homePageUriData != null) {
            eventType = homePageUriData!!.getEventType() ?: ""
        }
        intent.putExtra("extra_event_type", eventType)
        intent.putExtra(
            "requestPermission",
            requestPermission != null && requestPermission!!
        )
        startActivity(intent)
    }

    /**
     * Returns "" when consent is still needed or when jumpFeature is null or empty, so
     * jumpFeatureIfNeed treats every blocked case the same way.
     */
    private fun checkJumpFeature(): String? {
        //当前是否完成CTA弹窗安全敬业，
        val needCTA = CommonUtil.isNeedCTA()
        if (needCTA) {
            Logger.info(TAG, "checkJumpFeature false needCTA")
            return ""
        }

        //做参数有效性检查
        if (jumpFeature == null) {
            Logger.info(
                TAG,
                "checkJumpFeature false jumpFeature is null"
            )
            return ""
        }
        if (TextUtils.isEmpty(jumpFeature)) {
            Logger.info(
                TAG,
                "checkJumpFeature false jumpFeature is empty"
            )
            return ""
        }
        Logger.info(
            TAG, "checkJumpFeature true jumpFeature = $jumpFeature"
        )
        return jumpFeature
    }

    /**
     * Hands a callback to the fragment's location permission request; on success it reports
     * exposure with the given flag and updates the bubble style, while errors are only logged.
     */
    private fun syncDataAndRefresh(isFromCTA: Boolean) {
        val callback = object : DataCallback<Boolean?> {
            override fun onSuccess(result: Boolean?) {
                Logger.info(TAG, "callback onSuccess.")
                onHomePageExposure(isFromCTA)
                recommendationFragment?.updateBubbleStyle()
            }

            override fun onError(error: ApiError) {
                Logger.info(TAG, "callback Error.")
            }
        }
        recommendationFragment?.requestLocationPermission(callback)
    }

    /**
     * Called from both update-check outcomes that reach a decision. When the fragment has no
     * bubble text, exposure is reported at once with isFromCTA false, in addition to any report
     * from the sync callback.
     */
    private fun refreshAfterConfigSync() {
        syncDataAndRefresh(false)
        recommendationFragment?.reloadContent()
        if (recommendationFragment?.getBubbleText() == null) {
            onHomePageExposure(false)
        }
    }

    /**
     * The source is picked by precedence: a non-empty fromExternal, then a non-empty fromInternal,
     * and otherwise the consent-based report. Example: fromExternal "" and fromInternal "x" lead
     * to reportFromSource("x", bubble text).
     */
    fun onHomePageExposure(isFromCTA: Boolean) {
        if (!TextUtils.isEmpty(fromExternal)) {
            Logger.info(
                TAG,
                "onHomePageExposure fromExternal = $fromExternal"
            )
            if (fromExternal != null) {
                ExposureReporter.getInstance()
                    .reportFromSource(fromExternal!!, recommendationFragment?.getBubbleText())
            }
            return
        }
        if (!TextUtils.isEmpty(fromInternal)) {
            Logger.info(
                TAG,
                "onHomePageExposure fromInternal = $fromInternal"
            )
            if (fromInternal != null) {
                ExposureReporter.getInstance()
                    .reportFromSource(fromInternal!!, recommendationFragment?.getBubbleText())
            }
            return
        }
        Logger.info(TAG, "onHomePageExposure isFromCTA = $isFromCTA")
        ExposureReporter.getInstance()
            .reportCta(isFromCTA, recommendationFragment?.getBubbleText())
    }

    companion object {
        /**
         * Log tag shared by every log call in this activity.
         */
        private const val TAG = "ZalneZaEngine_NewRecommendationActivity"
    }
}
