/*
 * Hosts the home recommendation screen. It reads launch parameters from a URI or from legacy
 * extras, may forward to FeatureActivity, and embeds a RecommendationFragment that shares this
 * activity's result launcher. Startup branches on CtaUtil.isCtaNeeded() and the widget check. One
 * branch launches the consent page through mLauncher with launcherType 1. The other initialises
 * the page directly, together with the privacy-update dialog, the config loads and the app-store
 * upgrade check. Accepting consent runs agreeCTA, which does the same initialisation and registers
 * for push, while upgrade results come back through updateCallback, which refreshes the fragment
 * and may show a rate-limited update dialog.
 */
package com.xiaomi.zalneza.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import zalneza.action.Callback
import app.util.CollectionUtils
import app.util.JsonHelper
import app.util.KvUtils
import app.util.PermissionUtils
import app.util.SyncTrigger
import com.xiaomi.zalneza.util.ThreadUtil
import app.callback.DataCallback
import app.callback.UiDataCallback
import cloud.CloudSdkManager
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.soulmate.entity.ApkUpdateContentConfigData
import com.xiaomi.zalneza.support.push.UserRegId
import com.xiaomi.aireco.utils.ManualAnnotationUtil
import app.zalneza.util.AppStoreUpgradeChecker
import app.zalneza.util.CtaUtil
import app.zalneza.util.LaunchUtils
import app.zalneza.util.MainProcessHelper
import app.zalneza.util.PermissionDialogs
import app.zalneza.util.ScenarioFeatureUtils
import com.xiaomi.zalneza.utils.ComponentUtil as ServiceLauncher
import app.zalneza.util.StateListener
import app.zalneza.util.WidgetUtils
import com.xiaomi.aireco.utils.ContextUtil.getContext
import app.zalneza.util.getMainScope
import app.privacy2.PrivacyHelper
import app.controller.ZalneZaController
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.onetrack2.ButtonClickEvent
import app.onetrack2.EmptyEvent
import app.onetrack2.GenericEvent
import executor.BackgroundExecutor
import app.guide.message.GuideMessageFactory
import app.home.EventReporter
import app.home.HomeHelper
import app.home.HomeOptionsHandler
import app.home.HomePageUriData
import com.xiaomi.aireco.ui.activity.RecommendationFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import app.util.Logger
import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity
import app.privacy.PrivacyHiddenSceneManager
import app.privacy.PrivacyUtil
import app.push.PushRegistrar
import res.R
import app.config2.TrackEvents
import app.config2.TrackKeys
import update.AppUpdateHelper

/**
 * Every lateinit result launcher below is assigned in onCreate, and the fragment and the
 * permission paths use them only after that.
 */
class RecommendationActivity : AppCompatActivity() {

    /**
     * Launch source tags. After the legacy path they hold "" rather than null when the extras are
     * missing. onHomePageExposure checks them with TextUtils.isEmpty, so both cases are treated as
     * absent.
     */
    private var fromExternal: String? = null
    private var fromInternal: String? = null
    /**
     * Cleared to null by handleNewParams when an intent carries no URI, so a later plain intent
     * does not reopen the feature of an earlier one.
     */
    private var jumpFeature: String? = null
    /**
     * Nullable because it comes only from the URI. startFeatureActivity forwards null as false.
     */
    private var requestPermission: Boolean? = null
    /**
     * Created fresh in each onCreate. Every use goes through a safe call, so callers that run
     * before it is set do nothing.
     */
    private var recommendationFragment: RecommendationFragment? = null

    // Which request the next result delivered to mLauncher belongs to
    var launcherType: Int = 0

    /**
     * Shared by the consent page and by the fragment (through registerLauncher). The result
     * handler cannot tell them apart except through launcherType, so each launcher must set that
     * field before launching.
     */
    private lateinit var mLauncher: ActivityResultLauncher<Intent>

    /**
     * The notification launcher is assigned only on API 33 and above. Its single launch in
     * initPage sits behind the same version check, because reading an unassigned lateinit would
     * throw.
     */
    private lateinit var frontLocationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var notificationPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private var updateDialog: AlertDialog? = null
    /**
     * Last update text whose version matched in getApkUpdateContent. It is returned again when
     * parsing throws, so it can still be null.
     */
    private var apkUpdateContent: String? = null
    private var homePageUriData: HomePageUriData? = null
    /**
     * Makes stopUpdateCheck run at most once per instance, whether it is reached from onPause
     * while finishing or from onDestroy.
     */
    private var callbackRemoved = false
    /**
     * Receives the upgrade-check results registered in registerUpdateChecker. Only onStateChanged
     * and onIndexSelected act: both refresh the fragment, and onStateChanged also passes its Int
     * to showUpdateDialog as the version code to match. The other four only log.
     */
    private var updateCallback: StateListener = object : StateListener {
        override fun onStateChanged(i: Int) {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback needUpdateEvent.")
            refreshScenarioData()
            showUpdateDialog(i)
        }

        override fun onIndexSelected(i: Int) {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback noUpdateEvent.")
            refreshScenarioData()
        }

        override fun onStart() {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback failedEvent.")
        }

        override fun onStop() {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback onlyWifiUpdateEvent.")
        }

        override fun onRefresh() {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback obtainLocalAppInfoFailedEvent.")
        }

        override fun onClear() {
            Logger.info("ZalneZaEngine_RecommendationActivity", " callback noNetEvent.")
        }
    }

    /**
     * Order matters here. The launch parameters are parsed before the feature jump, and all
     * launchers are registered before the fragment receives mLauncher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onCreate")
        super.onCreate(savedInstanceState)
        // Restored so that a result arriving after the activity was recreated still goes to the
        // CTA or fragment branch of the handler.
        launcherType = savedInstanceState?.getInt("launcher_type", 0) ?: 0
        setContentView(R.layout.activity_main)
        // Must come before jumpFeatureIfNeeded, because checkJumpFeature reads the jumpFeature
        // field that this call fills in.
        handleParams(intent)
        jumpFeatureIfNeeded()

        // registerForActivityResult must be called before the activity reaches STARTED, so all
        // registrations stay in onCreate rather than being deferred to first use.
        frontLocationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            handleLocationPermissionResult(map)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                handleNotificationPermissionResult(map)
            }
        }

        // Must run before fragment.registerLauncher below, which reads mLauncher. Reading it
        // earlier would throw UninitializedPropertyAccessException.
        registerActivityLauncher()

        // replace swaps out whatever is in R.id.container, including a fragment the fragment
        // manager restored after recreation, so only this new instance stays referenced.
        val fragment = RecommendationFragment()
        recommendationFragment = fragment
        fragment.registerLauncher(mLauncher)
        showFragment(fragment)
        // Uses the other WidgetUtils, referenced by full name. When its check returns false, the
        // imported WidgetUtils asks to pin a widget, tagged with the launch source.
        val checkAddWidgets = com.xiaomi.zalneza.utils.WidgetUtils.isCheckAddWidgets(getContext())
        if (!checkAddWidgets) {
            WidgetUtils.requestPinWidget(getContext(), fromExternal)
        }
        val needCTA = CtaUtil.isCtaNeeded()
        Logger.info("ZalneZaEngine_RecommendationActivity", "onCreate needCTA=" + needCTA)
        // The immersion menu stays off while consent is still pending. agreeCTA turns it back on.
        if (needCTA) {
            setImmersionMenuEnabled(false)
        } else {
            setImmersionMenuEnabled(true)
        }
        // The consent page opens only when CTA is needed and the widget check passes. If CTA is
        // needed but the check returns false, the else branch still initialises the page with
        // isFromCTA = false.
        if (needCTA && checkAddWidgets) {
            // On recreation the consent page is not relaunched, since a result from the first
            // launch is still delivered through the restored launcherType.
            if (savedInstanceState == null) {
                launchCtaPage()
            }
        } else {
            // The non-CTA path. registerUpdateChecker and the pull inside initPage both check CTA
            // again themselves, so in the mixed case above they do nothing.
            initPage(false)
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "onCreate showPrivacyUpdateDialogIfNeed fromExternal = $fromExternal"
            )
            showPrivacyUpdateDialog {
                ScenarioFeatureUtils.checkAddWidget(fromExternal)
            }
            asyncLoadApkUpdateContentConfig()
            registerUpdateChecker()
            checkAssistantSupportDirectService()
        }
    }

    private fun registerActivityLauncher() {
        // Dispatches on launcherType, then resets it to 0 for every result, including unknown
        // result codes. A stale type cannot misroute the next launch.
        mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.info("ZalneZaEngine_RecommendationActivity", "resultCode = " + result.resultCode)
            when (launcherType) {
                1 -> { // CTA
                    when (result.resultCode) {
                        1 -> { // agree CTA
                            // The guide record is inserted on a worker thread. agreeCTA runs at
                            // once without waiting for the insert.
                            ThreadUtil.postOnWorkThread {
                                val repository = MessageRecordRepository.getInstance()
                                val entity = LocalMessageRecord(
                                    GuideMessageFactory.createNewUserGuide().build()
                                )
                                entity.status = 100
                                repository.insert(entity)
                            }
                            agreeCTA()
                            val trackEvent = GenericEvent()
                            trackEvent.setFirstValue(TrackKeys.privacyManageLabel)
                            trackEvent.setThirdValue(TrackKeys.buttonLabel)
                            trackEvent.setSecondValue(TrackKeys.agreeLabel)
                            TrackEvents.trackClick(trackEvent)
                        }
                        // Refusal is only tracked and logged. The activity stays open with CTA
                        // still needed, so the next onNewIntent will launch the consent page
                        // again.
                        666 -> { // not agree CTA
                            val trackEvent = GenericEvent()
                            trackEvent.setFirstValue(TrackKeys.privacyManageLabel)
                            trackEvent.setThirdValue(TrackKeys.buttonLabel)
                            trackEvent.setSecondValue(TrackKeys.exitLabel)
                            TrackEvents.trackClick(trackEvent)
                            Logger.info("ZalneZaEngine_RecommendationActivity", "not agree cta")
                        }
                    }
                }
                // Type 2 is never set in this class. It marks launches made through the launcher
                // handed to the fragment, whose bubble state is rechecked on return.
                2 -> {
                    recommendationFragment?.checkBubbleStatus()
                }
            }
            launcherType = 0
        }
    }

    /**
     * Returns true only when the URI names a from-source. A URI without one still sets jumpFeature
     * and requestPermission, and handleParams then falls back to the legacy extras for the two
     * source fields.
     */
    private fun handleNewParams(intent: Intent?): Boolean {
        val uri = intent?.data
        if (uri == null) {
            Logger.warn("ZalneZaEngine_RecommendationActivity", "handleNewParams failed uri is null")
            jumpFeature = null
            return false
        }
        // Kept in a field because startFeatureActivity later reads extraEventType from it.
        homePageUriData = HomePageUriData(uri)
        val uriData = homePageUriData!!
        fromExternal = uriData.fromExternal
        fromInternal = uriData.fromInternal
        jumpFeature = uriData.jumpFeature
        requestPermission = uriData.isRequestPermission
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "handleNewParams success homePageUriData = $uriData"
        )
        return uriData.hasFromSource()
    }

    /**
     * Overwrites both source fields. A missing extra becomes "", so any values set from the URI in
     * handleNewParams are replaced.
     */
    private fun handleOldParams(intent: Intent?) {
        fromExternal = intent?.getStringExtra(
            "fromExternal"
        ) ?: ""
        fromInternal = intent?.getStringExtra("from") ?: ""
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            " fromExternal = $fromExternal, fromInternal = $fromInternal"
        )
    }

    /**
     * Example: a URI that carries a feature but no from-source keeps jumpFeature, while
     * fromExternal and fromInternal come from the extras. An intent with no URI sets jumpFeature
     * to null and uses the extras only.
     */
    private fun handleParams(intent: Intent?) {
        val isHandleNewParams = handleNewParams(intent)
        if (isHandleNewParams) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "handleParams execute handleNewParams"
            )
            return
        }
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "handleParams execute handleOldParams"
        )
        handleOldParams(intent)
    }

    /**
     * Opens FeatureActivity on top of this activity without finishing it, so the home page stays
     * underneath.
     */
    private fun jumpFeatureIfNeeded() {
        val targetFeature = checkJumpFeature()
        if (TextUtils.isEmpty(targetFeature)) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "jumpFeatureIfNeed jumpFeature is empty"
            )
            return
        }
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "jumpFeatureIfNeed success jumpFeature = $targetFeature"
        )
        startFeatureActivity(targetFeature)
    }

    /**
     * Missing values are sent as defaults: extra_event_type as "" and requestPermission as false.
     */
    private fun startFeatureActivity(feature: String) {
        val intent = Intent()
        intent.setClass(this, FeatureActivity::class.java)
        intent.putExtra("feature_type", feature)
        intent.putExtra(TrackKeys.fromKey, TrackKeys.suggestionSettingLabel)
        val extraEventType = homePageUriData?.extraEventType ?: ""
        intent.putExtra("extra_event_type", extraEventType)
        intent.putExtra("requestPermission", requestPermission ?: false)
        startActivity(intent)
    }

    /**
     * Returns "" instead of null in every negative case: CTA pending, no feature, or an empty
     * feature. A feature jump is therefore never made before consent.
     */
    private fun checkJumpFeature(): String {
        val isNeedCTA = CtaUtil.isCtaNeeded()
        if (isNeedCTA) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "checkJumpFeature false needCTA"
            )
            return ""
        }
        val feature = jumpFeature
        if (feature == null) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "checkJumpFeature false jumpFeature is null"
            )
            return ""
        }
        if (TextUtils.isEmpty(feature)) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "checkJumpFeature false jumpFeature is empty"
            )
            return ""
        }
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "checkJumpFeature true jumpFeature = $jumpFeature"
        )
        return feature
    }

    /**
     * A null fragment is ignored. The transaction uses commit, not commitNow, so the fragment
     * attaches asynchronously.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            transaction.commit()
        }
    }

    /**
     * launcherType is set before the launch so that the result handler, and onSaveInstanceState in
     * between, both see type 1.
     */
    fun launchCtaPage() {
        launcherType = 1
        val intent = HomeHelper.createPermissionDeclareIntent(this)
        mLauncher.launch(intent)
    }

    /**
     * Called with false on normal start and with true from agreeCTA. The flag chooses between
     * asking for location permission and asking once for notification permission.
     */
    private fun initPage(isFromCTA: Boolean) {
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "init isFromCTA = $isFromCTA"
        )
        recommendationFragment?.setReadyState(isFromCTA)
        // CTA is checked again inside the coroutine, so the pull and the forced widget refresh
        // happen only once consent is recorded. The forced refresh runs only on the consent path.
        getMainScope().launch {
            if (!CtaUtil.isCtaNeeded()) {
                ZalneZaController.getInstance().pull(SyncTrigger.ScreenOn)
                if (isFromCTA) {
                    WidgetServiceProxy.refreshWidget("force_refresh_list")
                }
            }
        }
        // The core service is started on both paths. agreeCTA starts it again after calling
        // initPage.
        ServiceLauncher.startCoreService(this)
        if (ManualAnnotationUtil.isEnable()) {
            ServiceLauncher.startForegroundMainService(this)
        }
        if (isFromCTA) {
            val hasLocationPermission = PermissionUtils.hasAllPermissions(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "is from CTA locationPermission = $hasLocationPermission"
            )
            // Asks only when fine and coarse location are not both already held.
            // handleLocationPermissionResult handles the answer.
            if (!hasLocationPermission) {
                val otherPermission: String = getContext().getString(R.string.location_permission_reason)
                frontLocationPermissionRequest.launch(arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    otherPermission
                ))
            }
        } else {
            // A one-time prompt: the flag is stored before checking whether notifications are
            // enabled, so the prompt is never shown again, even if this first check found them
            // enabled.
            val requestNotificationPermission = KvUtils.getBoolean3(
                this, "request_notification_permission", false
            )
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "init requestNotificationPermission = $requestNotificationPermission"
            )
            if (!requestNotificationPermission) {
                KvUtils.putBoolean(
                    this, "request_notification_permission", true
                )
                if (!PermissionUtils.isNotificationEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Logger.info("ZalneZaEngine_RecommendationActivity", "onFrontLocationPermissionsRequestResult notificationPermissionRequest")
                        notificationPermissionRequest.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
                    } else {
                        PermissionDialogs.showPermissionDialog(this, PermissionDialogs.getPostNotificationsDialogKey(), null)
                    }
                }
            }
        }
    }

    /**
     * checkAddWidget runs first, whatever the answer, including a null or empty map from a
     * cancelled request.
     */
    private fun handleLocationPermissionResult(permissionsMap: Map<String, Boolean>?) {
        ScenarioFeatureUtils.checkAddWidget(fromExternal)
        permissionsMap ?: return
        if (permissionsMap.isEmpty()) {
            return
        }
        val isCoarseLocationPermissionGranted = permissionsMap["android.permission.ACCESS_COARSE_LOCATION"]
        val isFineLocationPermissionGranted = permissionsMap["android.permission.ACCESS_FINE_LOCATION"]

        // Comparing with Boolean.TRUE treats a missing key (null) as not granted. The full pull
        // runs only when both fine and coarse were granted.
        if (java.lang.Boolean.TRUE == isCoarseLocationPermissionGranted && java.lang.Boolean.TRUE == isFineLocationPermissionGranted) {
            Logger.debug(
                "ZalneZaEngine_RecommendationActivity",
                "onPermissionsRequestResult has permission"
            )
            // Runs on the background executor, not on the main thread.
            BackgroundExecutor.getInstance().executor.execute(Runnable {
                ZalneZaController.getInstance().pullAll()
            })
        }
    }

    /**
     * The exposure report and the bubble style update wait for the fragment's permission request
     * to succeed. Errors are only logged, so no exposure is reported then.
     */
    private fun loadFragmentData(isFromCTA: Boolean) {
        val dataCallback: DataCallback<Boolean> = object : DataCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {
                Logger.info("ZalneZaEngine_RecommendationActivity", "callback onSuccess.")
                onHomePageExposure(isFromCTA)
                recommendationFragment?.updateBubbleStyle()
            }

            override fun onError(err: ErrorResult) {
                Logger.info("ZalneZaEngine_RecommendationActivity", "callback Error.")
            }
        }
        recommendationFragment?.requestPermission(dataCallback)
    }

    /**
     * Like the location handler, this always runs the widget check first. The result itself is
     * only logged.
     */
    private fun handleNotificationPermissionResult(permissionsMap: Map<String, Boolean>?) {
        ScenarioFeatureUtils.checkAddWidget(fromExternal)
        if (permissionsMap.isNullOrEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "onNotificationPermissionsRequestResult permission = " + permissionsMap["android.permission.POST_NOTIFICATIONS"]
            )
        }
    }

    /**
     * Only one source is reported, in this order: fromExternal, then fromInternal, then a mode
     * chosen by isFromCTA. The fragment's bubble text, which may be null, is sent along.
     */
    fun onHomePageExposure(isFromCTA: Boolean) {

        if (!TextUtils.isEmpty(fromExternal)) {
            Logger.info("ZalneZaEngine_RecommendationActivity", "onHomePageExposure fromExternal = $fromExternal")
            fromExternal?.let {
                EventReporter.getInstance().sendEvent(it, this.recommendationFragment?.getBubbleText())
            }
        } else if (!TextUtils.isEmpty(fromInternal)) {
            Logger.info("ZalneZaEngine_RecommendationActivity", "onHomePageExposure fromInternal = $fromInternal")
            fromInternal?.let {
                EventReporter.getInstance().sendEvent(it, this.recommendationFragment?.getBubbleText())
            }
        } else {
            Logger.info("ZalneZaEngine_RecommendationActivity", "onHomePageExposure isFromCTA = $isFromCTA")
            EventReporter.getInstance().sendEventByMode(isFromCTA, this.recommendationFragment?.getBubbleText())
        }
    }

    /**
     * Shows only when getApkUpdateContent returns text for version i, the dialog has not been
     * shown today, and it has been shown fewer than three times for this version.
     */
    private fun showUpdateDialog(i: Int) {
        val updateContent = getApkUpdateContent(i)
        if (TextUtils.isEmpty(updateContent)) {
            Logger.info("ZalneZaEngine_RecommendationActivity", "content is null, not show!")
            return
        }
        val appVersionCode = KvUtils.getInt3(
            getContext(), "key_app_store_apk_version_code", 0
        )
        // A new version code resets the show count. Example: stored code 120 and i = 121 means the
        // count goes to 0 and 121 is stored, so the per-version limit starts again.
        if (i != appVersionCode) {
            KvUtils.putInt(
                getContext(), "key_show_update_dialog_counts", 0
            )
            KvUtils.putInt(
                getContext(), "key_app_store_apk_version_code", i
            )
        }
        // Builds a year/month/day key with a 1-based, unpadded month. It is only compared for
        // equality with the stored key, never parsed.
        val date = Calendar.getInstance()
        val showUpdateDialogCurrentDate =
            date.get(Calendar.YEAR).toString() + "/" + (date.get(Calendar.MONTH) + 1) + "/" + date.get(
                Calendar.DAY_OF_MONTH
            )
        val showUpdateDialogDate = KvUtils.getString3(
            getContext(),
            "key_show_update_dialog_date",
            ""
        )
        if (showUpdateDialogDate == showUpdateDialogCurrentDate) { //每天显示一次
            Logger.info("ZalneZaEngine_RecommendationActivity", " every day only show one time!")
            return
        }
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "showCounts = " + KvUtils.getInt3(
                getContext(),
                "key_show_update_dialog_counts",
                0
            )
        )
        if (KvUtils.getInt3(
                getContext(),
                "key_show_update_dialog_counts",
                0
            ) >= 3
        ) {
            //每个版本最多显示3次
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                " every version only show three times!"
            )
            return
        }
        // Not cancelable, so the user must pick a button. "Later" dismisses the dialog. "Now"
        // starts the update without dismissing it here.
        updateDialog = AlertDialog.Builder(this, R.style.AlertDialog_ZalneZa_Update)
            .setTitle(getString(R.string.update_title))
            .setMessage(updateContent)
            .setCancelable(false)
            .setNegativeButton(
                getString(R.string.action_update_later)
            ) { dialog, _ ->
                dialog.dismiss()
                TrackEvents.trackClick(ButtonClickEvent(TrackKeys.notYetLabel))
            }
            .setPositiveButton(
                getString(R.string.action_update_now)
            ) { _, _ ->
                AppUpdateHelper.startUpdate()
                TrackEvents.trackClick(ButtonClickEvent(TrackKeys.upgradeNowLabel))
            }.show()
        // One exposure is tracked per shown dialog, counted together with the KV writes below.
        TrackEvents.trackExposeEvent(EmptyEvent())
        // The key exists after a version reset, so the default of 1 applies only if nothing was
        // ever stored. Normally the count goes 0, 1, 2, 3, and the check above stops it at 3.
        val showCounts = KvUtils.getInt3(
            getContext(), "key_show_update_dialog_counts", 1
        )
        KvUtils.putInt(
            getContext(),
            "key_show_update_dialog_counts",
            showCounts + 1
        )
        // The date is written only when the dialog was actually shown, so a day blocked by the
        // count does not use up that day's slot.
        KvUtils.putString(
            getContext(),
            "key_show_update_dialog_date",
            showUpdateDialogCurrentDate
        )
    }

    /**
     * The callback gets true at once when there is no change log or no hidden scene. Otherwise
     * PrivacyHelper decides when to call it, and its agree action refreshes the fragment.
     */
    private fun showPrivacyUpdateDialog(h: Callback<Boolean>?) {
        val changeLog = KvUtils.getString3(
            this, "privacy_update_change_log", ""
        )
        if (TextUtils.isEmpty(changeLog)) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "privacy update change log is empty not need show dialog"
            )
            h?.onResult(true)
            return
        }
        val hiddenScenes = PrivacyHiddenSceneManager.getScenes(this)
        if (CollectionUtils.isEmpty(hiddenScenes)) {
            Logger.info(
                "ZalneZaEngine_RecommendationActivity",
                "privacy update hiddenScenes is empty not need show dialog"
            )
            h?.onResult(true)
            return
        }
        PrivacyHelper.showPrivacyUpdateDialog(this, changeLog, h) {
            Logger.info("ZalneZaEngine_RecommendationActivity", "agree action refreshScenarioListData")
            recommendationFragment?.onPermissionFlowComplete()
        }
    }

    /**
     * Clears the upgrade callback and dismisses a showing update dialog before super.onDestroy. A
     * dialog left showing on a destroyed activity leaks its window.
     */
    override fun onDestroy() {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onDestroy")
        stopUpdateCheck()
        updateDialog?.let {
            if (it.isShowing()) {
                updateDialog?.dismiss()
            }
        }
        super.onDestroy()
        // Dialog flags are reset for every destroyed instance, after super.onDestroy.
        PrivacyHelper.resetDialogFlags()
    }

    /**
     * Repeats onCreate's CTA and widget logic for a reused instance. Here the consent page is
     * launched without a saved-state check, and initPage is not called again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val checkAddWidgets = com.xiaomi.zalneza.utils.WidgetUtils.isCheckAddWidgets(getContext())
        Logger.info("ZalneZaEngine_RecommendationActivity", "onNewIntent checkAddWidgets=" + checkAddWidgets)
        // At this point fromExternal still holds the value from the earlier intent, because
        // handleParams runs only in the else branch below.
        if (!checkAddWidgets) {
            WidgetUtils.requestPinWidget(getContext(), fromExternal)
        }
        val needCTA = CtaUtil.isCtaNeeded()
        Logger.info("ZalneZaEngine_RecommendationActivity", "onNewIntent needCTA=" + needCTA)
        if (needCTA) {
            setImmersionMenuEnabled(false)
        } else {
            setImmersionMenuEnabled(true)
        }
        Logger.info("ZalneZaEngine_RecommendationActivity", "onNewIntent needCTA=$needCTA")
        if (needCTA && checkAddWidgets) {
            launchCtaPage()
        } else {
            // New parameters are read only when consent is not being launched, so a feature jump
            // in a new intent is dropped while CTA is pending.
            handleParams(intent)
            jumpFeatureIfNeeded()
            Logger.info("ZalneZaEngine_RecommendationActivity", "onNewIntent showPrivacyUpdateDialogIfNeed")
            showPrivacyUpdateDialog {
                ScenarioFeatureUtils.checkAddWidget(fromExternal)
            }
        }
    }

    /**
     * HomeOptionsHandler gets the first chance at every item. The base class handles only the
     * items it declines.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handleItemSelected = HomeOptionsHandler.handleOptionsItem(this, item)
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "onOptionsItemSelected handleItemSelected = $handleItemSelected"
        )
        return if (handleItemSelected) true else super.onOptionsItemSelected(item)
    }

    /**
     * Clears the upgrade callback as early as onPause when the activity is finishing. The flag
     * makes the later onDestroy call a no-op.
     */
    override fun onPause() {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onPause")
        super.onPause()
        if (isFinishing) {
            stopUpdateCheck()
        }
    }

    /**
     * Each return from the background refreshes the fragment, for example after a permission or
     * settings screen.
     */
    override fun onRestart() {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onRestart")
        super.onRestart()
        recommendationFragment?.onPermissionFlowComplete()
    }

    /**
     * Only logs the stored push registration, which agreeCTA writes as JSON after the server
     * accepts it.
     */
    override fun onResume() {
        super.onResume()
        val regId = KvUtils.getString3(
            getContext(), "mi_push_reg_id", ""
        )
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "onResume mi push regId = $regId"
        )
    }

    /**
     * Pairs with the restore in onCreate so that a pending launcher type survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("launcher_type", launcherType)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_recommendation, menu)
        return true
    }

    /**
     * Entered from the upgrade callback. When the fragment has no bubble text yet, exposure is
     * reported right away instead of waiting for loadFragmentData to succeed.
     */
    private fun refreshScenarioData() {
        loadFragmentData(false)
        recommendationFragment?.refreshRecommendations()
        if (recommendationFragment?.getBubbleText() == null) {
            onHomePageExposure(false)
        }
    }

    /**
     * Consent is recorded before initPage, registerUpdateChecker and the push callback run,
     * because each of them returns early or skips work while CtaUtil.isCtaNeeded() is true.
     */
    private fun agreeCTA() {
        setImmersionMenuEnabled(true)
        PrivacyUtil.agreePrivacy(3)
        CtaUtil.agreeCta()
        MainProcessHelper.updateKeepAliveSetting()
        WidgetServiceProxy.refreshWidget("force_refresh_list")
        initPage(true)
        asyncLoadConfig()
        registerUpdateChecker()
        loadFragmentData(true)
        ServiceLauncher.startCoreService(this)
        // Travel and attendance data are loaded only here, after consent, and are not loaded on
        // the normal start path.
        recommendationFragment?.loadTravelData()
        recommendationFragment?.loadAttendanceData()
        // Saves a new registration on the server. CTA is checked again on every callback because
        // it can fire later, after this method has returned.
        PushRegistrar.registerWithCallback(object : PushRegistrar.RegIdCallback {
            override fun onRegIdChanged(useId: String, regId: String) {
                val needCTA = CtaUtil.isCtaNeeded()
                Logger.info(
                    "ZalneZaEngine_RecommendationActivity",
                    "saveRegId regId = $regId, needCTA = $needCTA"
                )
                if (needCTA) {
                    return
                }
                getMainScope().launch {
                    val response = SoulmateEngine.getInstance().saveRegId2(useId, regId)
                    Logger.info("ZalneZaEngine_RecommendationActivity", "saveRegId response: $response")
                    // The registration is stored locally only on a non-null response with code 0.
                    // Any other outcome is logged and not retried.
                    if (response != null && response.code == 0) {
                        Logger.info(
                            "ZalneZaEngine_RecommendationActivity",
                            "saveRegId success, regId=$regId, $useId"
                        )
                        KvUtils.putString(
                            getContext(),
                            "mi_push_reg_id",
                            JsonHelper.toJson(UserRegId(useId, regId))
                        )
                    }
                }
            }
        })
    }

    /**
     * Success and failure are only logged. The loaded config is not read here; getApkUpdateContent
     * reads its input from KvUtils instead.
     */
    private fun asyncLoadApkUpdateContentConfig() {
        val context = getContext()
        Logger.info(
            "ZalneZaEngine_RecommendationActivity",
            "context = $context"
        )
        CloudSdkManager.getInstance().loadConfig(context, object : DataCallback<String?> {
            override fun onSuccess(result: String?) {
                Logger.info(
                    "ZalneZaEngine_RecommendationActivity",
                    "asyncLoadApkUpdateContentConfig success"
                )
            }

            override fun onError(err: ErrorResult) {
                Logger.warn(
                    "ZalneZaEngine_RecommendationActivity",
                    "asyncLoadApkUpdateContentConfig error=" + err.debugMsg
                )
            }
        }, "zalneza_apk_update_content_config")
    }

    /**
     * Called only from agreeCTA. The callback is wrapped in UiDataCallback, while
     * asyncLoadApkUpdateContentConfig passes its callback unwrapped.
     */
    private fun asyncLoadConfig() {
        CloudSdkManager.getInstance().asyncLoadConfig(this, UiDataCallback(object : DataCallback<String> {
            override fun onSuccess(result: String?) {
                Logger.info("ZalneZaEngine_RecommendationActivity", "asyncLoadConfig success")
            }

            override fun onError(err: ErrorResult) {
                Logger.warn("ZalneZaEngine_RecommendationActivity", "asyncLoadConfig error=" + err.debugMsg)
            }
        }))
    }

    /**
     * A null answer counts as unsupported. When the recommendation page opens, this activity
     * finishes, so the remaining onCreate work ran for a screen that then closes.
     */
    private fun checkAssistantSupportDirectService() {
        HomeHelper.checkDirectServiceSupport(getContext(), object : DataCallback<Boolean> {
            override fun onSuccess(supportDirectService: Boolean?) {
                val supported = supportDirectService ?: false
                Logger.info(
                    "ZalneZaEngine_RecommendationActivity",
                    "checkAssistantSupportDirectService success finalSupport=$supported"
                )
                if (supported) {
                    val success = LaunchUtils.openRecommendationPage(getContext())
                    Logger.info(
                        "ZalneZaEngine_RecommendationActivity",
                        "checkAssistantSupportDirectService openPersonalAssistantSettingPage success=$success"
                    )
                    if (success) {
                        this@RecommendationActivity.finish()
                    }
                }
            }

            override fun onError(err: ErrorResult) {
                Logger.warn(
                    "ZalneZaEngine_RecommendationActivity",
                    "checkAssistantSupportDirectService error=" + err.debugMsg
                )
            }
        })
    }

    /**
     * Returns "" when the stored config is empty, fails to parse, or targets another version. It
     * returns the matching content otherwise, and the previously kept content if parsing throws.
     */
    private fun getApkUpdateContent(i: Int): String? {
        val cloudConfigContent = KvUtils.getString3(
            getContext(), "key_update_content_cloud_config", ""
        )
        try {
            if (TextUtils.isEmpty(cloudConfigContent)) {
                Logger.info(
                    "ZalneZaEngine_RecommendationActivity", " cloudConfigContent is null"
                )
                return ""
            }
            val apkUpdateContentConfigData =
                JsonHelper.fromJson(cloudConfigContent, ApkUpdateContentConfigData::class.java)
            if (apkUpdateContentConfigData == null) {
                Logger.info(
                    "ZalneZaEngine_RecommendationActivity", " apkUpdateContentConfigData is null"
                )
                return ""
            }
            // Example: config apkVersionCode 120 with i = 121 returns "", so showUpdateDialog logs
            // and shows nothing.
            if (apkUpdateContentConfigData.apkVersionCode != i) {
                return ""
            }
            apkUpdateContent = apkUpdateContentConfigData.apkUpdateContent
        } catch (e: Exception) {
            Logger.errorWithThrowable(
                "ZalneZaEngine_RecommendationActivity", " parse Json occur exception : ", e
            )
        }
        return apkUpdateContent
    }

    /**
     * Runs once per instance. After it, updateCallback receives no more upgrade results.
     */
    private fun stopUpdateCheck() {
        if (callbackRemoved) {
            return
        }
        AppStoreUpgradeChecker.clearUpgradeCallback()
        callbackRemoved = true
    }

    /**
     * Skipped until consent. The SDK is initialised with the application context, while the
     * callback is tied to this activity until stopUpdateCheck clears it.
     */
    private fun registerUpdateChecker() {
        if (CtaUtil.isCtaNeeded()) {
            Logger.info("ZalneZaEngine_RecommendationActivity", "need_CTA")
            return
        }
        AppStoreUpgradeChecker.initUpgradeSdk(this.applicationContext)
        AppStoreUpgradeChecker.checkUpgrade(this, updateCallback)
    }

    companion object
}
