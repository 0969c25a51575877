/*
 * Hosts the detail page for one scenario feature and serves as the base that subclasses fill in
 * through getPermission and initUI. onCreate inflates the layout and either forwards the listed
 * feature keys to TempFeatureActivity or reads the intent, which carries either a serialized
 * FeatureDetail or widget extras that are resolved to one, and then builds the view. The flags
 * that getPermission sets drive two parallel chains in a fixed order: calendar, foreground
 * location, background location, GPS, login, then travel or menstrual data. The initCheck chain
 * only sets or hides the top tip, while the clickCheck chain opens dialogs and permission requests
 * whose results re-enter through onRequestPermissionsResult or the calendar monitor callback and
 * then recompute the tip. The add and remove buttons only record a pending enable state, and
 * onPause commits it.
 */
package com.xiaomi.aireco.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.prirafen.rxpermissions.PermissionResult
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail
import com.xiaomi.aireco.ability.CalendarEventAbility
import com.xiaomi.aireco.entity.TravelInformation
import com.xiaomi.aireco.entity.isCompleteTravelData
import com.xiaomi.aireco.entity.saveTravelData
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.main.databinding.ActivityFeatureBinding
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingExposure
import com.xiaomi.aireco.ui.adapter.ScenarioIntroductionListAdapter
import com.xiaomi.aireco.ui.adapter.SpacingItemDecoration
import com.xiaomi.aireco.ui.entity.ScenarioIntroductionData
import com.xiaomi.aireco.ui.statistics.CalendarPermReqDialogMonitor
import com.xiaomi.aireco.ui.statistics.CalendarPermSetDialogMonitor
import com.xiaomi.aireco.ui.statistics.CalendarPermSysDialogMonitor
import app.util.DeviceUtils
import com.xiaomi.aireco.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.util.ToastUtils
import com.xiaomi.aireco.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.AccountUtil
import com.xiaomi.aireco.utils.AppUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.DialogUtils
import com.xiaomi.aireco.utils.LaunchUtils
import com.xiaomi.aireco.utils.MEDICINE_LAW_URI
import app.util.KvUtils
import com.xiaomi.aireco.utils.ScenarioFeatureUtils
import com.xiaomi.aireco.utils.locationPermissionDialog
import com.xiaomi.aireco.utils.Utils
import com.xiaomi.aireco.utils.permission.RxPermissionActivityHelper
import com.xiaomi.aireco.widget.TempHighScoreTargetType
import com.xiaomi.aireco.widget.WidgetTempHighScoreUtil

import miuix.animation.Folme

/**
 * 场景功能详情页基类
 */
abstract class BaseFeatureActivity : CheckLoginActivity() {

    /**
     * The two request codes let onRequestPermissionsResult tell a foreground location result from
     * a background one.
     */
    companion object {
        const val TAG = "ZalneZaEngine_FeatureActivity"
        const val BACKGROUND_PERMISSION_REQUEST_CODE = 1000 //背景定位权限请求码
        const val FRONT_PERMISSION_REQUEST_CODE = 1001 //前台权限请求码
        /**
         * Passed with the spread operator to hasAllPermissions by both calendar checks.
         */
        val calendarPermission = arrayOf(Manifest.permission.READ_CALENDAR)
    }

    /**
     * Assigned first in onCreate, before dispatchPage, so the layout exists even when the page is
     * forwarded and finished.
     */
    lateinit var binding: ActivityFeatureBinding
    /**
     * Assigned only after dispatchPage returns false; initView, onRestart and the GPS checks read
     * it after that point.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Created in onCreate and used only by requestCalendarPermission.
     */
    private var rxPermissionHelper: RxPermissionActivityHelper? = null
    /**
     * Replaced on each calendar request; it wraps the callback that routes the result to
     * handleCalendarPermission.
     */
    private var calendarDialogMonitor: CalendarPermReqDialogMonitor? = null
    /**
     * Set only when calendar access is denied with no rationale to show; onResume reports to it on
     * every resume after that.
     */
    private var calendarPermSysDialogMonitor: CalendarPermSysDialogMonitor? = null

    /**
     * These request flags stay false unless a subclass sets them in getPermission, which initView
     * calls before either check chain reads them.
     */
    var mRequestCalendar = false // 标记日历权限是否需要申请
    var mRequestLocation = false // 标记前台定位权限是否需要申请
    protected var mRequestBackgroundLocation = false // 标记后台定位权限是否需要申请
    protected var mRequestLocationService = false // 标记是否需要打开定位服务开关
    /**
     * Gates the login step in both chains, and also decides whether initCheckPermission starts at
     * login when no calendar or full location request applies.
     */
    protected var mIsNecessary = false
    /**
     * When true, showPrivacyDialog may show the privacy dialog for the menstrual feature before
     * running the click chain.
     */
    protected var isPrivacyDialog = false

    /**
     * Comes from the "FeatureDetail" extra or from ScenarioEnumData by widget feature type; while
     * null, every key-based branch falls to its default.
     */
    protected var mFeatureDetail: FeatureDetail? = null
    protected var mTitle: String? = ""
    private var scenarioListAdapter: ScenarioIntroductionListAdapter? = null
    /**
     * Holds the "feature_type" extra, and is read only when no FeatureDetail extra was given; null
     * selects the non-widget branches in later checks.
     */
    private var fromWidget: String? = null
    private var groupTitle = ""
    /**
     * When true and the widget origin is schedule, calendar access is requested on open and the
     * activity finishes once it is granted.
     */
    private var requestPermission = false
    private var widgetMessageId: String? = null
    private var clickContent: String? = null
    private var clickType: String? = null
    private var extraEventType: String? = null
    /**
     * Holds the enabled state that the background query loaded; it is reset to the committed value
     * in onPause.
     */
    private var bottomButtonInitState: Boolean? = null
    /**
     * Holds the last toggle by the user, or null when nothing is pending. For example, with the
     * initial value true, tapping remove sets this to false, and onPause then disables the feature
     * and stores false as the new initial value.
     */
    private var bottomButtonChangeState: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the page is forwarded, the rest of setup is skipped, so the location manager, the
        // helper and the views are never initialized on this instance.
        if (dispatchPage()) {
            Logger.error(TAG, "needJump new page")
            finish()
            return
        }
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        rxPermissionHelper = RxPermissionActivityHelper(this)
        // initIntentData ends in initView on every path except a widget feature type that has no
        // local FeatureDetail.
        initIntentData()
    }

    //跳转至新的Activity
    private fun dispatchPage(): Boolean {
        // 跳转至新页面的功能列表
        val jumpItems = arrayListOf("solar_terms", "attendance", "countdown" ,"food",
            "dailyCompany", "journalism", "weather", "medicine", "iot", "anniversary" ,
            "menstrual", "parking_assistant", "restrict_driving", "travel", "schedule", "boarding_reminder")
        // Also sets mFeatureDetail as a side effect; initIntentData reads the same extra again.
        val serializableExtra = intent.getSerializableExtra("FeatureDetail")
        mFeatureDetail = serializableExtra as? FeatureDetail
        if (mFeatureDetail != null) {
            // A matching key forwards the page with every extra copied, so the target activity
            // sees the same intent data.
            if (mFeatureDetail?.key in jumpItems) {
                startActivity(Intent(this, TempFeatureActivity::class.java).apply {
                    putExtras(intent)
                })
                return true
            }
        } else {
            // Without a FeatureDetail, the widget "feature_type" extra is matched against the same
            // list.
            val stringExtra = intent.getStringExtra("feature_type")
            stringExtra?.let {
                if (it in jumpItems) {
                    startActivity(Intent(this, TempFeatureActivity::class.java).apply {
                        putExtras(intent)
                    })
                    return true
                }
            }
        }
        // Also returns false when both extras are missing, which leaves this activity to show the
        // page.
        return false
    }

    /**
     * 获取传递的数据
     */
    open fun initIntentData() {
        // There are three paths: a FeatureDetail extra goes straight to initView; no extra and no
        // feature type shows the page with a null detail; a widget feature type is resolved to a
        // local detail first.
        val serializableExtra = intent.getSerializableExtra("FeatureDetail")
        mFeatureDetail = serializableExtra as? FeatureDetail
        if (mFeatureDetail == null) {
            // These widget extras are read only on this branch, so a page opened with a
            // FeatureDetail keeps clickType null and getFrom reports the setting name.
            fromWidget = intent.getStringExtra("feature_type")
            extraEventType = intent.getStringExtra("extra_event_type")
            requestPermission = intent.getBooleanExtra("requestPermission", false)
            widgetMessageId = intent.getStringExtra("widgetMessageId")
            clickType = intent.getStringExtra(OtConstants.KEY_CLICK_TYPE)
            clickContent = intent.getStringExtra(OtConstants.KEY_CLICK_CONTENT)
            // With no widget type, initView runs with a null detail, so the key-based steps take
            // their defaults.
            if (fromWidget == null) {
                initView()
                return
            }
            // If the lookup returns null, the let block below is skipped, and no view setup or
            // permission handling happens.
            mFeatureDetail = fromWidget?.let { ScenarioEnumData.getLocalFeatureDetail(it) }
            mFeatureDetail?.let {
                initView()
                if ("schedule" == fromWidget) {
                    Logger.info(TAG, "fromWidget SCHEDULE")
                    if (requestPermission && !PermissionUtils.hasPermission(Manifest.permission.READ_CALENDAR)) {//是否处于未授权日历权限状态
                        // The "from" value labels the calendar request for the dialog monitors,
                        // using the widget's click data.
                        val from = CalendarPermReqDialogMonitor.getFromByWidget(fromWidget, clickContent, clickType)
                        requestCalendarPermission(from)
                    }
                    // Schedule can do both things: request the permission and scroll to the
                    // introduction.
                    if (TextUtils.equals(extraEventType, "Scenario_Introduction")) {
                        Logger.info(TAG, "fromWidget SCHEDULE Scenario_Introduction")
                        scrollToScenarioIntroductionView()
                    }
                } else {
                    Logger.info(TAG, "fromWidget other = $fromWidget, extraEventType = $extraEventType")
                    // Scenario_Introduction scrolls the page, an absent event type starts the
                    // location click chain, and any other value does nothing.
                    when (extraEventType) {
                        "Scenario_Introduction" -> {
                            scrollToScenarioIntroductionView()
                        }
                        null -> {
                            clickCheckLocationPermission()
                        }
                    }
                }
            }
        } else {
            initView()
        }
    }

    /**
     * Subclasses set the request flags here; initView calls it first so that the tip and click
     * chains see those values.
     */
    abstract fun getPermission()

    /**
     * Runs the shared setup, then the subclass's initUI, and calls initCheckPermission last so the
     * tip reflects the current permissions.
     */
    open fun initView() {
        getPermission()
        viewModel.setFeatureKey(mFeatureDetail?.key)
        binding.fwSwitch.mFeatureDetail = mFeatureDetail
        viewModel.setFromWidget(fromWidget)
        mTitle = mFeatureDetail?.itemTitle
        appCompatActionBar?.title = mTitle
        val context = ContextUtil.getContext()
        // Saves the GPS state at entry; onRestart compares it with the current state for the
        // metro_code widget.
        KvUtils.putBoolean(
            context,
            "gps_switch_status",
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) // 记录进入场景界面GPS开关，用于地铁二维码场景回流计算
        //上报一消息曝光打点
        TrackEvents.trackExposeEvent(
            EntityClassSettingExposure(
                mTitle,
                getFrom()
            )
        )
        //场景icon
        ScenarioEnumData.getTopDrawableId(mFeatureDetail?.key ?: "")?.apply {
            // A value of -1 is skipped, leaving the default header image.
            if (this != -1) binding.ivHeader.setImageResource(this)
        }
        //场景简介
        val scenarioIntroductionData = ScenarioIntroductionData.getScenarioIntroductionData(mFeatureDetail?.key)
        // The adapter is kept so that checkMenstrualData can later push the bubble type into it.
        scenarioListAdapter = ScenarioIntroductionListAdapter(this, scenarioIntroductionData, 1)
        scenarioListAdapter?.setFeatureKey(mFeatureDetail?.key)
        binding.introductionList.layoutManager = LinearLayoutManager(this)
        binding.introductionList.addItemDecoration(SpacingItemDecoration(R.dimen.dp_16))
        binding.introductionList.adapter = scenarioListAdapter
        if ("medicine" == mFeatureDetail?.key) {
            binding.tvExt.visibility = View.VISIBLE
            // The whole label is underlined and opens the base URL joined with MEDICINE_LAW_URI
            // when tapped.
            val extUrl = SpannableString("\u7528\u836f\u63d0\u9192\u670d\u52a1\u7279\u522b\u63d0\u793a")
            extUrl.setSpan(UnderlineSpan(), 0, extUrl.length, 0)
            binding.tvExt.text = extUrl
            binding.tvExt.setOnClickListener {
                Utils.startUriActivity(
                    ContextUtil.getContext(),
                    ScenarioEnumData.getBaseUrl() + MEDICINE_LAW_URI
                )
            }
        } else {
            binding.tvExt.visibility = View.GONE
        }
        // The enable state is queried on a worker thread, and the result is posted back to the
        // root view so the button changes happen on the UI thread; until then, neither button is
        // made visible here.
        ThreadUtil.postOnWorkThread {
            val isFeatureEnable = ZalneZaFeatureManager.getInstance().isFeatureEnable(mFeatureDetail?.key ?: "")
            binding.root.post {
                if (isFeatureEnable) {//要移除，显示移除按钮
                    bottomButtonInitState = true
                    binding.removeWidget.visibility = View.VISIBLE
                } else {//要添加，显示添加按钮
                    bottomButtonInitState = false
                    binding.addWidget.visibility = View.VISIBLE
                }
            }
        }

        // The taps only swap the visible button and record the choice; nothing is saved until
        // onPause.
        binding.addWidget.setOnClickListener {
            bottomButtonChangeState = true
            binding.addWidget.visibility = View.INVISIBLE
            binding.removeWidget.visibility = View.VISIBLE
        }

        binding.removeWidget.setOnClickListener {
            bottomButtonChangeState = false
            binding.addWidget.visibility = View.VISIBLE
            binding.removeWidget.visibility = View.INVISIBLE
        }

        // Adds a touch scale effect to the remove button.
        Folme.useAt(binding.removeWidget).touch().setScale(1f).handleTouchOf(binding.removeWidget)

        //页面差异
        initUI()
        //顶部信息展示
        initCheckPermission()
    }

    /**
     * Maps the click type to a tracking source. Bubble or button clicks give clickContent, which
     * may be null; a card click gives the card constant; anything else, including null, gives the
     * setting name.
     */
    fun getFrom(): String? {
        return if (clickType == OtConstants.VALUE_CLICK_TYPE_BUBBLE || clickType == OtConstants.VALUE_CLICK_TYPE_BUTTON) {
            clickContent
        } else if (clickType == OtConstants.VALUE_CLICK_TYPE_CARD) {
            OtConstants.VALUE_SETTING_TYPE_CARD
        } else {
            OtConstants.VALUE_SETTING_NAME
        }
    }

    /**
     * A subclass hook that runs inside initView after the shared views are set up and before the
     * tip check.
     */
    abstract fun initUI()

    override fun onPause() {
        super.onPause()
        bottomButtonChangeState?.let {
            // A toggle back to the initial state, or a missing key, commits nothing and leaves the
            // pending value in place.
            if (it == bottomButtonInitState || mFeatureDetail?.key == null) {
                return@let
            }
            // The state saved is taken from the remove button's visibility, not from the pending
            // value.
            val buttonState = binding.removeWidget.visibility == View.VISIBLE
            setFeatureEnable(buttonState)
            // After saving, the committed state becomes the new baseline and the pending value is
            // cleared, so a second pause does not save again.
            bottomButtonInitState = bottomButtonChangeState
            bottomButtonChangeState = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The monitor is null until a calendar denial with no rationale; after that, every return
        // to this page reports to it.
        calendarPermSysDialogMonitor?.onDialogClick()
    }

    override fun onLogin(isLogin: Boolean) {
        super.onLogin(isLogin)
        if (isLogin) {
            // After login, the tip is recomputed from the location step, which continues down the
            // chain to login and data checks.
            initCheckLocationPermission()
        }
    }

    /**
     * Counts a pending toggle that onPause has not yet committed, because it reads the button's
     * visibility.
     */
    private fun checkScenarioEnableState(): Boolean = binding.removeWidget.visibility == View.VISIBLE

    /**
     * Wraps the callback in a new monitor tagged with "from"; a successful result goes to
     * handleCalendarPermission, while an error is only logged and the tip is not refreshed.
     */
    open fun requestCalendarPermission(from: String) {
        calendarDialogMonitor = CalendarPermReqDialogMonitor(object : IGetDataCallback<Array<PermissionResult>> {
            override fun onSuccess(result: Array<PermissionResult>) {
                handleCalendarPermission(from, result)
            }

            override fun onError(err: ErrorResult) {
                Logger.error(TAG, "requestCalendarPermission failed: ${err.debugMsg}")
            }
        })
        calendarDialogMonitor?.setFrom(from)
        rxPermissionHelper?.requestPermissions(calendarDialogMonitor, Manifest.permission.READ_CALENDAR, getString(R.string.request_calendar_permission_reason))
    }

    /**
     * Only the first result is examined, and only when it is READ_CALENDAR.
     */
    private fun handleCalendarPermission(from: String, results: Array<PermissionResult>) {
        if (results.isNotEmpty()) {
            Logger.info(
                TAG,
                "READ_CALENDAR = " + results[0].permission + ",grant = " + results[0].granted + ",result = " + results[0].rationale
            )
            if (Manifest.permission.READ_CALENDAR == results[0].permission) {
                if (!results[0].granted) {
                    // A denial with no rationale is handled like "don't ask again": a dialog from
                    // locationPermissionDialog is shown, and the system-dialog monitor is kept for
                    // onResume.
                    if (!shouldShowRequestPermissionRationale(results[0].permission)) {
                        CalendarPermSetDialogMonitor.onDialogExposure(from)
                        calendarPermSysDialogMonitor = CalendarPermSysDialogMonitor(from).apply {
                            locationPermissionDialog(this@BaseFeatureActivity,
                                Manifest.permission.READ_CALENDAR,
                                CalendarPermSetDialogMonitor(from, this))
                        }
                    }
                } else if (fromWidget == null && checkScenarioEnableState()) {
                    ScenarioFeatureUtils.pullWidgetDataAndRefreshWidget()
                } else if ("schedule" == this.fromWidget) {
                    // Passes the widget message id to the calendar ability, and closes the page if
                    // it was opened only to ask for this permission.
                    CalendarEventAbility.notifyPermissionGrant(widgetMessageId)
                    if (requestPermission) {
                        finish()
                    }
                }
            }
        }
        //更新Switch状态
        if (binding.fwSwitch.visibility == View.VISIBLE && ("schedule" == mFeatureDetail?.key)) {
            binding.fwSwitch.setFuncCheck(PermissionUtils.hasPermission(PermissionUtils.SCHEDULE_PERMISSION))
        }
        //检查更新顶部信息
        initCheckPermission()
    }

    /**
     * Needs mRequestLocation and missing foreground access to ask for location. The rationale
     * check is false both before the first request and after a permanent denial, so both of those
     * cases show locationPermissionDialog instead of the system prompt.
     */
    open fun requestFontLocationPermission() {
        if (mRequestLocation && !PermissionUtils.hasAllPermissions(*PermissionUtils.FRONT_LOCATION_PERMISSION)) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) { // 首次请求不显示
                val locationReason =
                    if (DeviceUtils.isCommonLibEnabled()) ContextUtil.getContext().getString(R.string.request_location_permission_reason)
                    else ContextUtil.getContext().getString(R.string.request_location_permission_reason2)
                // The result returns under FRONT_PERMISSION_REQUEST_CODE, where the first two
                // grant entries are read.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        locationReason
                    ),
                    FRONT_PERMISSION_REQUEST_CODE
                )
            } else { // 不再提示
                locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        } else {
            // When foreground access is not needed or already granted, the flow moves straight to
            // the background step.
            backgroundLocationPermission()
        }
    }

    /**
     * 申请后台定位权限
     */
    private fun backgroundLocationPermission() {
        // 判断是否申请后台定位权限
        if (mRequestBackgroundLocation && !PermissionUtils.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // As in the foreground step, the system prompt is used only when a rationale should be
            // shown; otherwise the settings-style dialog opens.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) { // 首次请求不显示
                // Below Android 13 a tip toast is shown first. On 13 and later, GPS must be on; if
                // it is off, the dialog opens and no request is made.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    toast(R.string.permission_tip_text)
                } else {
                    if (!PermissionUtils.checkGPSServiceIsOpen()) {
                        locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        return
                    }
                    toast(R.string.permission_tip_text)
                }
                val backgroundLocationReason =
                    if (DeviceUtils.isCommonLibEnabled()) ContextUtil.getContext().getString(R.string.request_background_location_permission_reason)
                    else ContextUtil.getContext().getString(R.string.request_background_location_permission_reason2)
                // The result returns under BACKGROUND_PERMISSION_REQUEST_CODE.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION, backgroundLocationReason), BACKGROUND_PERMISSION_REQUEST_CODE)
            } else { // 不再提示
                locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            BACKGROUND_PERMISSION_REQUEST_CODE -> {
                // An empty result, such as a cancelled prompt, returns early and skips the tip
                // refresh at the end.
                if (grantResults.isEmpty()) {
                    Logger.error(TAG, "onRequestPermissionsResult failed grantResults empty")
                    return
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 后台权限
                    // Once background access is granted, the click chain continues to the GPS
                    // step.
                    clickCheckGPSLocationPermission()
                    when (fromWidget) {
                        "travel", "metro_code" -> {
                            // Widget entries from travel or metro_code both raise the travel score
                            // to 100 and refresh the widget, while a non-widget entry lets the
                            // overridable check decide.
                            WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, "travel", 100)
                            ScenarioFeatureUtils.refreshWidget()
                        }
                        null -> {
                            checkWhetherNeedRefreshWidget()
                        }
                        else -> {/*do nothing*/}
                    }
                }
            }
            FRONT_PERMISSION_REQUEST_CODE -> {
                // Fewer than two entries cannot cover both requested location permissions, so the
                // result is dropped without refreshing the tip.
                if (grantResults.size < 2) {
                    Logger.error(TAG, "onRequestPermissionsResult failed grantResults size invalid")
                    return
                }
                // The chain continues only when background access is also wanted and both
                // foreground entries are granted; otherwise only the tip is refreshed.
                if (mRequestBackgroundLocation
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    && (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                ) { // 前台权限
                    Logger.info(TAG, "resultCode = hasAllPermissions")
                    backgroundLocationPermission()
                    when (fromWidget) {
                        "travel", "metro_code" -> {
                            WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, "travel", 100)
                            ScenarioFeatureUtils.refreshWidget()
                        }
                        null -> {
                            checkWhetherNeedRefreshWidget()
                        }
                        else -> {/*do nothing*/}
                    }
                }
            }
            else -> {/*do nothing*/}
        }
        //检查更新顶部信息
        initCheckPermission()
    }

    /**
     * Enabling first raises the feature's temporary score to 75, and then both cases send the
     * enable event with the key and title.
     */
    private fun setFeatureEnable(enable: Boolean) {
        if (enable) {
            mFeatureDetail?.key?.let {
                WidgetTempHighScoreUtil.setTempHighScore(TempHighScoreTargetType.feature, it, 75)
            }
        }
        ScenarioFeatureUtils.setFeatureEnableEvent(mFeatureDetail?.key, enable, mFeatureDetail?.itemTitle)
    }

    override fun onRestart() {
        super.onRestart()
        // The tip is recomputed on return, because permissions or GPS may have changed in
        // settings.
        initCheckPermission()
        if (mFeatureDetail != null) {
            when (fromWidget) {
                "schedule" -> {
                    if (PermissionUtils.hasPermission(Manifest.permission.READ_CALENDAR)) {
                        CalendarEventAbility.notifyPermissionGrant(widgetMessageId)
                    }
                }
                "metro_code" -> {
                    // The stored value defaults to true if initView never saved one. For example,
                    // stored true with GPS now off counts as a change and triggers a refresh.
                    val gpsStatus =
                        KvUtils.getBoolean3(ContextUtil.getContext(), "gps_switch_status", true)
                    val newGpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (gpsStatus != newGpsStatus) {
                        WidgetTempHighScoreUtil.setTempHighScore(
                            TempHighScoreTargetType.feature,
                            "metro_code",
                            100
                        )
                        ScenarioFeatureUtils.refreshWidget()
                        Logger.info(TAG, "metro Set High Score Refresh Widget")
                    }
                }
                "travel" -> {
                    val isCompleteTravelData = isCompleteTravelData()
                    val isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val frontLocationPermission = PermissionUtils.hasAllPermissions(*PermissionUtils.FRONT_LOCATION_PERMISSION)
                    val backLocationPermission = PermissionUtils.hasAllPermissions(*PermissionUtils.BACKGROUND_LOCATION_PERMISSION)
                    Logger.info(TAG, "travel onRestart")
                    // Any one of the four conditions is enough to raise the travel score to 100
                    // and refresh.
                    if (isCompleteTravelData || isOpenGps || frontLocationPermission || backLocationPermission) {
                        WidgetTempHighScoreUtil.setTempHighScore(
                            TempHighScoreTargetType.feature, "travel", 100)
                        ScenarioFeatureUtils.refreshWidget()
                        Logger.info(TAG, "travel Set High Score Refresh Widget")
                    }
                }
                else -> {/*do nothing*/}
            }
        }
    }

    /**
     * 检查权限信息更新顶部信息
     */
    open fun initCheckPermission() {
        // Picks the first step of the tip chain. Location starts the chain only when both location
        // flags are set; otherwise login, or finally travel data, is checked.
        if (mRequestCalendar) {
            initCheckCalendarPermission()
        } else if (mRequestLocation && mRequestBackgroundLocation) {
            initCheckLocationPermission()
        } else if (mIsNecessary) {
            initCheckLogin()
        } else {
            initCheckTravelData()
        }
    }

    /**
     * Each step either shows its own tip text and stops, or hands off to the next step. For
     * example, with calendar and foreground location granted but background location missing, the
     * tip shows the background location text.
     */
    open fun initCheckCalendarPermission() {
        if (mRequestCalendar) {
            if (PermissionUtils.hasAllPermissions(*calendarPermission)) {
                initCheckLocationPermission()// 1.再查定位权限
            } else {
                binding.tipItem.setText(R.string.tip_item_view_calendar)
            }
        } else {
            initCheckTravelData()// 1.查询是否补充信息
        }
    }

    /**
     * When foreground location is not requested, the chain jumps to the travel data check and
     * skips the later location and login steps.
     */
    open fun initCheckLocationPermission() {
        if (mRequestLocation) {
            if (PermissionUtils.hasAllPermissions(*PermissionUtils.FRONT_LOCATION_PERMISSION)) {// 2.再查前台定位权限
                initCheckBackgroundLocationPermission()// 1.再查后台定位权限
            } else {
                binding.tipItem.setText(R.string.tip_item_view_location_permission_hint)
            }
        } else {
            initCheckTravelData()// 1.查询是否补充信息
        }
    }

    /**
     * Background location is checked only after foreground location has passed.
     */
    open fun initCheckBackgroundLocationPermission() {
        if (mRequestBackgroundLocation) {
            if (PermissionUtils.hasAllPermissions(*PermissionUtils.BACKGROUND_LOCATION_PERMISSION)) { // 2.再查后台定位权限
                initCheckGPSLocationPermission()// 1.再查GPS，如果不需要打开，完成流程
            } else {
                binding.tipItem.setText(R.string.tip_item_view_background_location)
            }
        } else {
            initCheckTravelData()// 1.查询是否补充信息
        }
    }

    /**
     * The GPS step is the only one that hands off to login; a non-GPS feature ends in the travel
     * data check.
     */
    open fun initCheckGPSLocationPermission() {
        if (mRequestLocationService) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {// 2.再查GPS，如果不需要打开，完成流程
                initCheckLogin()// 1.再查登录
            } else {
                binding.tipItem.setText(R.string.tip_item_view_location)
            }
        } else {
            initCheckTravelData()// 1.查询是否补充信息
        }
    }

    /**
     * The viewModel reports the login state through a callback; a null value changes nothing.
     */
    open fun initCheckLogin() {
        if (mIsNecessary) {
            viewModel.checkLogin({ isLogin: Boolean? ->
                if (isLogin == true) {
                    // When logged in, travel and menstrual run their data checks, and any other
                    // feature hides the tip.
                    when (mFeatureDetail?.key) {
                        "travel" -> {
                            checkTravelData()
                        }
                        "menstrual" -> {
                            checkMenstrualData()
                        }
                        else -> {
                            binding.tipItem.visibility = View.GONE
                        }
                    }
                } else if (isLogin == false) {
                    // Menstrual runs its own check even when logged out, because that check tests
                    // the account first and sets a matching tip type.
                    if ((TextUtils.equals(mFeatureDetail?.key, "menstrual"))) {// 处理生理周期逻辑（账号和平台授权）
                        checkMenstrualData()
                    } else {
                        binding.tipItem.setText(R.string.no_login_mi_account_hint)
                    }
                }
            })
        } else {// 1.查询是否补充信息
            initCheckTravelData()
        }
    }

    // 处理生理周期逻辑（账号和平台授权）
    private fun checkMenstrualData() = ThreadUtil.checkAndRunOnUiThread {
        // The checks run on the UI thread in a fixed order: account, privacy consent flag, package
        // installed, data recorded. The first one that fails sets the tip text and type and stops.
        // The type is later read by clickCheckMenstrual to choose an action.
        if (!AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
            Logger.info(TAG, "checkMenstrualData validMiAccount false")
            binding.tipItem.setText(R.string.no_login_mi_account_hint)
            binding.tipItem.type = "bubble/not_login_xiaomi_account"
            return@checkAndRunOnUiThread
        }
        // From this check onward, each failure also passes its type to the introduction adapter;
        // the account failure above does not.
        if (!KvUtils.getBoolean3(this, "menstrualPrivacyDialog", false)) {
            Logger.info(TAG, "checkMenstrualData FeatureConstants.KEY_MENSTRUAL_PRIVACY_DIALOG false")
            binding.tipItem.setText(R.string.feature_menstrual_bubble_authorize_xiaomi_health)
            binding.tipItem.type = "bubble/not_authorize_xiaomi_health"
            scenarioListAdapter?.setFeatureBubbleType("bubble/not_authorize_xiaomi_health")
            return@checkAndRunOnUiThread
        }
        if (!AppUtils.isAppInstalled(this, "com.mi.health")) {
            Logger.info(TAG, "checkMenstrualData isAppInstalled false")
            binding.tipItem.setText(R.string.feature_menstrual_bubble_install_xiaomi_health)
            binding.tipItem.type = "bubble/not_install_xiaomi_health"
            scenarioListAdapter?.setFeatureBubbleType("bubble/not_install_xiaomi_health")
            return@checkAndRunOnUiThread
        }
        if (!AppUtils.isHealthMensUsed(this)) {
            Logger.info(TAG, "checkMenstrualData isHealthMensUsed false")
            binding.tipItem.setText(R.string.feature_menstrual_bubble_mens_data_not_recorded)
            binding.tipItem.type = "bubble/mens_data_not_recorded"
            scenarioListAdapter?.setFeatureBubbleType("bubble/mens_data_not_recorded")
            return@checkAndRunOnUiThread
        }
        Logger.info(TAG, "checkMenstrualData tipItem.visibility = View.GONE")
        // The tip is hidden only when all four checks pass.
        binding.tipItem.visibility = View.GONE
    }

    /**
     * 查询是否补充信息
     */
    open fun initCheckTravelData() {
        // The last step of the tip chain: travel queries its data, and every other feature hides
        // the tip.
        if ("travel" == mFeatureDetail?.key) {
            checkTravelData()
        } else {
            binding.tipItem.visibility = View.GONE
        }
    }

    /**
     * 隐私协议流程
     */
    open fun showPrivacyDialog() {
        // The dialog is shown only for menstrual with no tip type set; its callback runs the click
        // chain and syncs the switch to the stored consent flag. Every other case runs the click
        // chain directly.
        if (isPrivacyDialog) {
            // 生理周期且顶部无提示类型时，先弹隐私协议弹框
            if (
                ("menstrual" == mFeatureDetail?.key) &&
                TextUtils.isEmpty(binding.tipItem.type)
            ) {
                DialogUtils.showPrivacyDialog(this, mFeatureDetail?.key, null) { _, _ ->
                    clickCheckPermission()
                    if (binding.fwSwitch.visibility == View.VISIBLE) {
                        binding.fwSwitch.setFuncCheck(getButtonOpenState())
                    }
                }
            } else {
                clickCheckPermission()
            }
        } else {
            clickCheckPermission()
        }
    }

    /**
     * 检查权限
     */
    open fun clickCheckPermission() {
        // Uses the same start selection as initCheckPermission but has no travel fallback, so with
        // no flags set a click does nothing.
        if (mRequestCalendar) {
            clickCheckCalendarPermission()
        } else if (mRequestLocation && mRequestBackgroundLocation) {
            clickCheckLocationPermission()
        } else if (mIsNecessary) {
            clickCheckLogin()
        }
    }

    open fun clickCheckCalendarPermission() {
        if (mRequestCalendar) {
            if (PermissionUtils.hasAllPermissions(*calendarPermission)) {
                clickCheckLocationPermission()// 1.再查定位权限
            } else {
                // Tags the request with the page title and the current tip text for the dialog
                // monitors.
                val from = CalendarPermReqDialogMonitor.getFromByPage(mTitle, binding.tipItem.text.toString())
                requestCalendarPermission(from)
            }
        }
    }

    open fun clickCheckLocationPermission() {
        if (mRequestLocation) {
            if (PermissionUtils.hasAllPermissions(*PermissionUtils.FRONT_LOCATION_PERMISSION)) {// 2.再查前台定位权限
                clickCheckBackgroundLocationPermission()// 1.再查后台定位权限
            } else {
                // Of the two listeners passed to the privacy dialog, only the second does
                // anything: it starts the foreground location request.
                DialogUtils.showPrivacyDialog(this, mFeatureDetail?.key, { _, _ -> }, { _, _ ->
                    requestFontLocationPermission()
                })
            }
        }
    }

    open fun clickCheckBackgroundLocationPermission() {
        if (mRequestBackgroundLocation) {
            if (PermissionUtils.hasAllPermissions(*PermissionUtils.BACKGROUND_LOCATION_PERMISSION)) { // 2.再查后台定位权限
                clickCheckGPSLocationPermission()// 1.再查GPS，如果不需要打开，完成流程
            } else {
                // The same pattern applies here: only the second listener acts, and it starts the
                // background request.
                DialogUtils.showPrivacyDialog(this, mFeatureDetail?.key, { _, _ -> }, { _, _ ->
                    backgroundLocationPermission()
                })
            }
        }
    }

    open fun clickCheckGPSLocationPermission() {
        if (mRequestLocationService) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {// 2.再查GPS，如果不需要打开，完成流程
                clickCheckLogin()// 1.再查登录
            } else {
                // The second listener opens the GPS settings page and shows a centered hint; the
                // tip is refreshed later in onRestart.
                DialogUtils.showGPSDialog(this, { _, _ -> }, { _, _ ->
                    PermissionUtils.startGPSSettingPage(this)
                    ToastUtils.showCenterToast(this, R.string.tip_item_view_location)
                })
            }
        }
    }

    open fun clickCheckLogin() {
        if (mIsNecessary) {
            // When logged in, menstrual acts on the current tip type and every other feature hides
            // the tip; when logged out, login is started, and a null value does nothing.
            viewModel.checkLogin({ isLogin: Boolean? ->
                if (isLogin == true) {
                    when (mFeatureDetail?.key) {
                        "menstrual" -> {
                            clickCheckMenstrual()
                        }
                        else -> {
                            binding.tipItem.visibility = View.GONE
                        }
                    }
                } else if (isLogin == false) {
                    startMiLogin()
                }
            }, true)
        }
    }

    // 处理生理周期逻辑（账号和平台授权）
    private fun clickCheckMenstrual() {
        // A null type means no menstrual tip was set, so nothing is done.
        val type = binding.tipItem.type ?: return
        when (type) {
            "bubble/not_authorize_xiaomi_health" -> handleMenstrualNotAuthorizeXiaomiHealth()
            "bubble/not_install_xiaomi_health" -> handleMenstrualNotInstallXiaomiHealth()
            "bubble/mens_data_not_recorded" -> handleMenstrualDataNotRecord()
            else -> {
                // Any other type, including the not-logged-in type from checkMenstrualData, is
                // only logged.
                Logger.error(TAG, "current tag = " + type + " is not support")
            }
        }
    }

    private fun handleMenstrualNotAuthorizeXiaomiHealth() {
        // Opens the privacy manager page with a source tag for the detail bubble.
        LaunchUtils.openPrivacyManagerPage(this, "menstrual_detail_bubble")
    }

    private fun handleMenstrualNotInstallXiaomiHealth() {
        // Opens the install page for the same package that checkMenstrualData looks for.
        LaunchUtils.openAppInstallPage(this, "com.mi.health")
    }

    /**
     * Opens the health app's period detail page when no data has been recorded.
     */
    private fun handleMenstrualDataNotRecord() {
        LaunchUtils.openMiHealthMensDetailPage(this)
    }

    /**
     * 检查是否需要刷新卡片
     */
    open fun checkWhetherNeedRefreshWidget() {
        // An overridable hook that is reached after a location grant on a page not opened from a
        // widget.
        ScenarioFeatureUtils.checkIsNeedRefreshWidget()
    }

    /**
     * 获取按钮状态
     */
    open fun getButtonOpenState(): Boolean = if (mFeatureDetail?.key == "menstrual") {
        // The switch reflects the stored menstrual privacy consent; every other feature reports
        // false.
        KvUtils.getBoolean3(this, "menstrualPrivacyDialog", false)// 生理周期隐私协议状态
    } else {
        false
    }

    /**
     * Receives the completeness result through the first callback and wraps the view changes so
     * they run on the UI thread whatever thread calls back. The second callback saves the travel
     * information it is given.
     */
    private fun checkTravelData() {
        viewModel.queryTravelData({ hunchHasComplete: Boolean ->
            if (hunchHasComplete) {// 已经存在，不显示
                ThreadUtil.checkAndRunOnUiThread {
                    binding.tipItem.visibility = View.GONE
                }
            } else {// 不存在，显示补充item
                ThreadUtil.checkAndRunOnUiThread {
                    binding.tipItem.setText(R.string.travel_data_hint)
                }
            }
        }) { information: TravelInformation ->
            saveTravelData(information)
        }
    }

    /**
     * 用Toast显示信息
     * @param id 信息字符串资源ID
     */
    fun toast(@StringRes id: Int) {
        // Resolves the resource and shows it as a long toast.
        Toast.makeText(this, getString(id), Toast.LENGTH_LONG).show()
    }

    /**
     * Posted to line6 so the position is read after layout. The action bar height is captured
     * before the bar is collapsed. For example, line6 at screen y 1200 with a 150 px tip and a 300
     * px bar scrolls to 1050. No scroll happens when there is no action bar.
     */
    private fun scrollToScenarioIntroductionView() {
        binding.line6.post(Runnable {
            val mActionBarHeight = appCompatActionBar?.height
            val mBaseInfoViewHeight = binding.tipItem.height
            appCompatActionBar?.setExpandState(0)
            val location = IntArray(2)
            binding.line6.getLocationOnScreen(location)
            mActionBarHeight?.let {
                binding.nestedScrollView.smoothScrollTo(0, location[1] + mBaseInfoViewHeight - mActionBarHeight)
            }
        })
    }
}
