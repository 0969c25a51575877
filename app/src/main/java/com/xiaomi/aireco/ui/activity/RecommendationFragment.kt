/*
 * Drives the recommendation home screen, which has a top area with a tip bubble and an intro video
 * that loads on demand, and a list of recommended functions with category tabs that follow the
 * scroll position. Views are built in onViewCreated from the root inflated in onCreateView. Bubble
 * text, video path and service list arrive asynchronously through callbacks registered with one
 * RequestManager, which is released in onDestroy. Tapping the bubble runs a fixed chain of checks
 * (CTA, foreground location, location service, background location, privacy) and acts on the first
 * unmet one, using permission launchers registered in onCreate. A tab click scrolls the list to
 * its category header, and scrolling the list selects the matching tab; a shared status string
 * stops each from re-triggering the other.
 */
package com.xiaomi.aireco.ui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.xiaomi.aireco.function.experience.UserExperienceActivity
import com.xiaomi.aireco.ui.BackgroundLocationPermissionCallback
import com.xiaomi.aireco.ui.FrontLocationPermissionCallback
import com.xiaomi.zalneza.ui.adapter.FunctionListData
import com.xiaomi.aireco.ui.adapter.RecommFuncAdapter
import com.xiaomi.zalneza.ui.view.BubbleTipView
import com.xiaomi.zalneza.ui.view.RecommFuncDecoration
import com.xiaomi.zalneza.ui.activity.RecommendationActivity
import com.xiaomi.aireco.util.SafeLinearLayoutManager
import app.callback.DataCallback
import app.callback.RequestManager
import app.callback.UiDataCallback
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.AppStoreUpgradeChecker
import app.zalneza.util.ConsentHelper
import app.zalneza.util.CtaUtil
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.PrivacyDialogs
import app.zalneza.util.ResourceUtils
import app.zalneza.util2.BuildEnvironment
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.onetrack2.GenericEvent
import app.home.EventReporter
import app.home.HomeHelper
import app.home.RecommBubbleManager
import app.util.Logger
import app.recommend.ServiceListLoader
import app.resources.ColorRes2
import app.resources.LayoutRes
import app.resources.ResourceIdsC
import app.resources.ResourceIdsD
import app.resources.ResourceIdsH
import app.config2.TrackKeys
import app.config2.TrackEvents
import upgrade.UpgradeLauncher
import app.util.DeviceUtils
import app.util.KvUtils
import app.util.PermissionUtils
import app.util.RecyclerUtils
import com.xiaomi.zalneza.util.ThreadUtil
import app.util.ToastUtils

/**
 * The overridden hooks below come from RecommendationPermissionCheckFragment.
 */
class RecommendationFragment : RecommendationPermissionCheckFragment() {
    /**
     * Assigned in onCreateView; every lookup in initViews reads it, so views cannot be initialised
     * before onCreateView has returned.
     */
    private lateinit var rootView: View
    private val TAG = "RecommendationFragment"

    // 顶部区域容器
    private var topAreaLayout: FrameLayout? = null
    private var tabLayout: TabLayout? = null
    private var recyclerView: RecyclerView? = null
    private var settingsEntry: RelativeLayout? = null
    private var bubbleTipView: BubbleTipView? = null
    /**
     * Created only in initRecyclerView when an activity is attached; while it is null, loaded data
     * reaches no adapter.
     */
    private var recommFuncAdapter: RecommFuncAdapter? = null

    // 顶部视频
    private var coverImage: ImageView? = null
    private var videoView: VideoView? = null
    private var videoContainer: FrameLayout? = null

    //顶部视频播放按钮
    private var playButton: ImageView? = null

    //视频播放状态
    private var STATE_PLAYING = 0
    private val STATE_PAUSED = 1
    private val STATE_STOPPED = 2
    /**
     * Starts as STATE_PLAYING although nothing plays yet; toggleVideoPlayback only singles out
     * STATE_STOPPED, so the first click still goes through start().
     */
    private var playState = STATE_PLAYING
    /**
     * Cleared on the first click on the video container, which is when the path and the player
     * listeners are attached.
     */
    private var firstPlay = true
    private var testEntryButton: ImageView? = null

    // 缓存 bubbleText
    private var bubbleText = "nothing"

    // 气泡卡片
    private var bubbleCard: CardView? = null

    //权限申请launch
    private lateinit var frontLocationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var backgroundPermissionRequest: ActivityResultLauncher<Array<String>>

    // 请求回调管理
    private val requestManager = RequestManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        // Has to run here rather than on click, because registerForActivityResult throws once the
        // fragment has reached STARTED.
        registerPermissionLaunchers()
    }

    // 核心生命周期管理
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Logger.info(TAG, "onCreateView")
        rootView = inflater.inflate(LayoutRes.fragment_recomm, container, false)
        return rootView
    }

    override fun onDestroy() {
        Logger.info(TAG, "onDestroy")
        super.onDestroy()
        // 清理 Manager
        requestManager.release();
    }

    override fun onPause() {
        Logger.info(TAG, "onPause")
        super.onPause()
    }

    override fun onResume() {
        Logger.info(TAG, "onResume")
        super.onResume()
        // Both calls run on every resume, including the first one after onViewCreated; the list
        // reload passes false, so no category tabs are appended again.
        refreshRecommendations()
        loadRecommendations(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.info(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // 检查页面有效性
        if (!checkValidity()) {
            Logger.error(TAG, "checkValidity false not need render page")
            return
        }

        arguments?.apply {
            // The fromExternal argument, which may be null, is handed to the base class before any
            // view is built.
            setCachedText(getString("fromExternal"))
        }

        initViews()
    }

    private fun checkValidity(): Boolean {
        return true
    }

    // region 抽象方法实现
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

    }

    override fun showStatusMessage(textResId: Int) {
        bubbleTipView?.setBubbleText(ResourceUtils.getStringById(textResId))
    }

    override fun onNoBubbleAction() {
        bubbleTipView?.visibility = View.GONE
    }

    // region 初始化方法
    private fun initViews() {
        Logger.info(TAG, "initViews")

        initTopArea()

        initFunctionViews()
    }

    private fun initTopArea() {
        topAreaLayout = rootView.findViewById(ResourceIdsD.top_area_container)
        // Removes any earlier top view, so a repeated call leaves exactly one child.
        topAreaLayout?.removeAllViews()
        topAreaLayout?.addView(createTopAreaView())
    }

    private fun createTopAreaView(): View {
        val topView = View.inflate(context, LayoutRes.layout_top_area, null)

        // 视图初始化
        bubbleCard = topView.findViewById(ResourceIdsD.bubble_card)
        bubbleTipView = topView.findViewById(ResourceIdsD.bubble_tip_view)

        testEntryButton = topView.findViewById(ResourceIdsD.test_entry_button)
        // Shown only on test devices; the click sends an implicit intent restricted to this app's
        // own package.
        testEntryButton?.visibility = if (BuildEnvironment.isTestDevice()) View.VISIBLE else View.GONE
        testEntryButton?.setOnClickListener { view ->
            val intent = Intent()
            intent.action = "com.xiaomi.aireco.test.SwitchEnvironmentActivity"
            intent.setPackage(view.context.packageName)
            startActivity(intent)
        }

        // The top layout must contain the bubble view, or the !! throws. The bubble request starts
        // before initVideoViews, and the card scaling is applied whether or not the text has
        // arrived.
        loadBubbleText(bubbleTipView!!)

        initVideoViews(topView)

        return topView
    }

    private fun loadBubbleText(view: BubbleTipView) {
        val callback = object : DataCallback<String> {
            override fun onSuccess(result: String?) {
                // Style and click handling are applied only after a successful load; on error the
                // bubble gets no click listener and bubbleText keeps its previous value.
                updateBubbleStyle()
                setBubbleClickListener(view)
                bubbleText = result?: "nothing"
            }

            override fun onError(error: ErrorResult) {
            }
        }

        RecommBubbleManager.refreshBubbleTip(view, requestManager.register(UiDataCallback(callback)))
    }

    private fun setBubbleClickListener(view: BubbleTipView) {
        // The checks run in a fixed order and only the first unmet one acts. For example, if
        // foreground location is granted but the location service is off, the dialog opens whose
        // positive button leads to location settings.
        view.setOnViewClickListener {
            Logger.info(TAG, "topBubbleView click")
            if (CtaUtil.isCtaNeeded()) {
                (activity as RecommendationActivity).launchCtaPage()
            } else if (PermissionUtils.hasForegroundLocationPermissions()) {
                if (PermissionUtils.isLocationEnabled()) {
                    if (PermissionUtils.hasAllLocationPermissions()) {
                        checkPrivacyPermissions({ granted -> onPrivacyPermissionsChecked(granted) }, true)
                    } else {
                        showSettingsDialog()
                    }
                } else {
                    PrivacyDialogs.showPrivacyDialog(
                        context,
                        { _: DialogInterface?, _: Int -> },
                        { _: DialogInterface?, _: Int ->
                            PermissionUtils.openLocationSettings(context)
                            context?.let { ToastUtils.showCenterToast(it, ResourceIdsH.toast_open_location_service) }
                        }
                    )
                }
            } else {
                showLocationSettingsDialog()
            }
            // 上报气泡点击事件
            val event = GenericEvent()
            event.setThirdValue(TrackKeys.bubbleLabel)
            event.setSecondValue(getBubbleText())
            event.setFirstValue(TrackKeys.suggestionHomeLabel)
            TrackEvents.trackClick(event)
        }
    }

    private fun onPrivacyPermissionsChecked(granted: Boolean) {
        if (granted) {
            if (PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext())) {
                // An upgrade takes priority over the experience page. The key defaults to true, so
                // the page opens on the first qualifying click, and the flag is written false
                // before the page starts. If neither case applies, nothing happens.
                if (AppStoreUpgradeChecker.shouldUpgrade()) {
                    UpgradeLauncher.launch()
                } else if (KvUtils.getBoolean3(ContextUtil.getContext(), "user_experience_bubble_show", true)) {
                    // 体验引导只展示一次
                    KvUtils.putBoolean(ContextUtil.getContext(), "user_experience_bubble_show", false)
                    startActivity(Intent(ContextUtil.getContext(), UserExperienceActivity::class.java))
                }
            } else {
                // When notifications are off, the base-class permission requests run instead of
                // the upgrade or the guide.
                requestRequiredPermissions()
            }
        } else {
            (activity as? RecommendationActivity)?.launcherType = 2
            // Comparing with true also rejects a null answer; agreement is posted to the UI thread
            // before onConsentAgreed runs.
            ConsentHelper.requestPermission(permissionHost()) { agreed ->
                if (agreed == true) {
                    ThreadUtil.runOnUiThread { onConsentAgreed() }
                }
            }
        }
    }

    private fun initFunctionViews() {
        Logger.info(TAG, "initFunctionViews")

        tabLayout = rootView.findViewById(ResourceIdsD.function_tab_layout)
        recyclerView = rootView.findViewById(ResourceIdsD.function_recycler_view)
        settingsEntry = rootView.findViewById(ResourceIdsD.settings_entry)

        // Attached before any tab exists; TabLayout auto-selects the first tab added later, and
        // that selection hits the tabInitialed guard.
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        recyclerView?.let {
            initRecyclerView(it)
        }

        settingsEntry?.setOnClickListener {
            // Only notifies EventReporter; this class performs no navigation here.
            EventReporter.getInstance().notifyHomeEntry()
        }
    }

    private fun initVideoViews(topView: View) {
        coverImage = topView.findViewById(ResourceIdsD.cover_image)
        videoView = topView.findViewById(ResourceIdsD.video_view)
        videoContainer = topView.findViewById(ResourceIdsD.video_container)
        playButton = topView.findViewById(ResourceIdsD.play_button)

        val callback = object : DataCallback<String> {
            override fun onSuccess(videoPath: String?) {
                Logger.info(TAG, "getRecommVideoPath success")
                // A null path becomes an empty string; the VideoView does not receive the path
                // until the first click.
                showRecommVideo(videoPath ?: "")
            }

            override fun onError(error: ErrorResult) {
                Logger.error(TAG, "getRecommVideoPath failed ${error.debugMsg}")
            }
        }

        // 获取推荐视频路径
        HomeHelper.getRecommVideoPath(context, requestManager.register(UiDataCallback(callback)))

        // 设备特定缩放调整
        if (DeviceUtils.isCetusDevice()) {
            // Cetus devices show the bubble card at 80% size, and other devices reset it to full
            // size, so the scale is set explicitly in both cases.
            bubbleCard?.scaleX = 0.8f
            bubbleCard?.scaleY = 0.8f
        } else {
            bubbleCard?.scaleX = 1f
            bubbleCard?.scaleY = 1f
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        val fragmentActivity = activity
        // Without an attached activity, no layout manager, adapter or first load is set up, yet
        // the scroll listener is still added.
        if (fragmentActivity != null) {
            recyclerView.layoutManager =
                SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recommFuncAdapter = RecommFuncAdapter(fragmentActivity, this@RecommendationFragment)
            recyclerView.addItemDecoration(RecommFuncDecoration())
            recyclerView.adapter = recommFuncAdapter

            // This is the only load that passes true, so tabs are built once per view creation,
            // from this first result.
            loadRecommendations(true)
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    // endregion

    // region 权限相关
    private fun registerPermissionLaunchers() {
        // Both launchers request several permissions at once. Each callback gets two lambdas: one
        // rechecks the bubble status, the other runs the matching granted handler below.
        // requireActivity throws if the fragment is not attached.
        frontLocationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FrontLocationPermissionCallback(
                requireActivity(),
                { checkBubbleStatus() },
                { onNewFrontLocationPermissionGranted() }
            )
        )
        backgroundPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            BackgroundLocationPermissionCallback(
                activity,
                { checkBubbleStatus() },
                { onNewBackgroundPermissionGranted() }
            )
        )
    }

    fun showBackgroundDialog() {
        // The same dialog as the location-off branch of the bubble click: the positive button
        // opens location settings and shows a centred toast, and the negative button does nothing.
        PrivacyDialogs.showPrivacyDialog(
            context,
            { _: DialogInterface?, _: Int -> },
            { _: DialogInterface?, _: Int ->
                PermissionUtils.openLocationSettings(context)
                context?.let { ToastUtils.showCenterToast(it, ResourceIdsH.toast_open_location_service) }
            }
        )
    }

    fun showLocationSettingsDialog() {
        // Its positive button leads to the foreground request; showSettingsDialog uses the same
        // "settingPage" scenario for the background request.
        PrivacyDialogs.showScenarioDialog(
            context,
            "settingPage",
            { _: DialogInterface?, _: Int -> },
            { _: DialogInterface?, _: Int ->
                requestFrontLocationPermission()
            }
        )
    }

    fun showSettingsDialog() {
        PrivacyDialogs.showScenarioDialog(
            context,
            "settingPage",
            { _: DialogInterface?, _: Int -> },
            { _: DialogInterface?, _: Int ->
                requestBackgroundLocationPermission()
            }

        )
    }

    fun retryPendingAction() {
        // Delegates to the base-class Bluetooth connect request; nothing else is retried here.
        requestBluetoothConnectPermission();
    }

    private fun requestFrontLocationPermission() {
        // Guarded, so the system prompt is not launched while foreground location is held; the
        // result goes to the callback passed to frontLocationPermissionRequest.
        if (!PermissionUtils.hasForegroundLocationPermissions()) {
            Logger.debug(TAG, "actualRequestFrontLocationPermission")
            val permissionArray = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                ContextUtil.getContext().getString(ResourceIdsH.front_location_permission_reason)
            )

            frontLocationPermissionRequest.launch(permissionArray)
        }
    }

    private fun requestBackgroundLocationPermission() {
        // Tests all location permissions, so it returns early once background location is granted;
        // the tip toast appears just before the system prompt.
        if (!PermissionUtils.hasAllLocationPermissions()) {
            Logger.debug(TAG, "actualRequestBackgroundLocationPermission")
            showToast(ResourceIdsH.background_location_tip)
            val permissionArray = arrayOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ResourceUtils.getStringById(ResourceIdsH.request_background_location_permission_reason)
            )
            backgroundPermissionRequest.launch(permissionArray)
        }
    }

    fun showMenstrualDialog() {
        // No negative action is given; only agreement stores the flag.
        PrivacyDialogs.showScenarioDialog(
            context,
            "menstrual",
            null,
            { _: DialogInterface?, _: Int -> onMenstrualPrivacyAgreed() }
        )
    }

    private fun onMenstrualPrivacyAgreed() {
        // Stored first, then the bubble status is rechecked and the list is reloaded without
        // adding tabs.
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "menstrualPrivacyDialog", true
        )
        checkBubbleStatus()
        loadRecommendations(false)
    }

    private fun loadRecommendations(notifySetTabs: Boolean) {
        val callback = object : DataCallback<List<FunctionListData>> {
            override fun onSuccess(data: List<FunctionListData>?) {
                // A null list leaves functionViewDatas and the adapter unchanged; requested tabs
                // are still built from whatever list is already held.
                data?.let {
                    // 1. 更新实例变量 functionViewDatas
                    this@RecommendationFragment.functionViewDatas = it
                    // 2. 刷新 Adapter
                    recommFuncAdapter?.setData(it, true)
                }

                // 3. 如果需要更新 Tab，添加分类 Tab
                if (notifySetTabs) {
                    // Runs after functionViewDatas has been replaced, because addCategoryTabs and
                    // both index mappings read that field.
                    addCategoryTabs()
                }
            }

            // Errors are ignored, and the previous list and tabs remain.
            override fun onError(error: ErrorResult) {
            }
        }

        // 注册回调并加载服务数据
        ServiceListLoader.loadServiceData(requestManager.register(UiDataCallback(callback)))
    }
    private fun refreshSelectedTab(tab: TabLayout.Tab?) {
        Logger.info(TAG, "refreshSelectedTab")
        // Works on the tab's custom view; for a tab without one, every null-safe lookup makes this
        // a no-op.
        val selectedItem = tab?.customView
        val containerLayout = selectedItem?.findViewById<ViewGroup>(ResourceIdsD.tab_container)
        val textView = selectedItem?.findViewById<TextView>(ResourceIdsD.tab_title)
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            textView?.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_selected_text_dark))
            containerLayout?.setBackgroundResource(ResourceIdsC.tab_selected_bg_dark)
        } else {
            textView?.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_selected_text))
            containerLayout?.setBackgroundResource(ResourceIdsC.tab_selected_bg)
        }
    }

    @UiThread
    private fun addCategoryTabs() {
        // Entries with layout type 1 act as category headers. For example, types [1,0,0,1,0] give
        // two tabs, titled from entries 0 and 3.
        val titles = ArrayList<FunctionListData>()
        for (result in functionViewDatas) {
            if (result.getLayoutType() == 1) {
                titles.add(result)
            }
        }
        val size = titles.size
        // Tabs are appended to whatever the TabLayout already holds, without clearing it first.
        tabLayout?.let {
            for (i in 0 until size) {
                val itemTab: TabLayout.Tab = it.newTab()
                val title: String = titles.get(i).getTitle()
                // 创建分类 Tab 的 View，并设置给 Tab
                itemTab.setCustomView(createCategoryTabView(i, title))
                it.addTab(itemTab)
            }
        }
    }
// endregion

    // region 事件处理方法

    private fun refreshUnSelectedTab(tab: TabLayout.Tab?) {
        Logger.info(TAG, "refreshUnSelectedTab")
        val unSelectedItem = tab?.customView
        val containerLayout = unSelectedItem?.findViewById<ViewGroup>(ResourceIdsD.tab_container)
        // Resource 0 removes the selected background that refreshSelectedTab set.
        containerLayout?.setBackgroundResource(0)
        val textView = unSelectedItem?.findViewById<TextView>(ResourceIdsD.tab_title)
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            textView?.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_unselected_text_dark))
        } else {
            textView?.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_unselected_text))
        }
    }

    private fun onNewFrontLocationPermissionGranted() {
        Logger.info(TAG, "onNewFrontLocationPermissionGranted")
        onPermissionFlowComplete()
        // A foreground grant leads straight into the background request, which returns early if
        // that permission is already held.
        requestBackgroundLocationPermission()
        reportPermissionState()
    }

    private fun onNewBackgroundPermissionGranted() {
        Logger.info(TAG, "onNewBackgroundPermissionGranted")
        // Travel data loads only once background location is granted, before the flow completes.
        loadTravelData()
        onPermissionFlowComplete()
        reportPermissionState()
    }

    private fun createCategoryTabView(position: Int, name: String): View {
        // Inflated with no parent, so the root's layout attributes are not applied; the title
        // starts in the unselected colour until refreshSelectedTab restyles it.
        val itemTabView =
            LayoutInflater.from(ContextUtil.getContext()).inflate(LayoutRes.item_category_tab, null)

        val itemTabTitle = itemTabView.findViewById<TextView>(ResourceIdsD.tab_title)
        itemTabTitle.text = name
        if (DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
            itemTabTitle.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_unselected_text_dark))
        } else {
            itemTabTitle.setTextColor(ResourceUtils.getColorById(ColorRes2.tab_unselected_text))
        }
        return itemTabView
    }

    fun updateBubbleStyle() {
        // Compares the bubble's current text with the keyword resource; only an exact match gets
        // the highlight colour, background and image. On load it runs before bubbleText is
        // updated, so it relies on the view's text.
        val bubbleKeyword = ResourceUtils.getStringById(ResourceIdsH.bubble_keyword)
        if (bubbleKeyword == getBubbleText()) {
            bubbleTipView?.setBubbleTextColor(Color.parseColor("#FFA83F"))
            bubbleTipView?.setBubbleBackground(ResourceUtils.getDrawableById(ResourceIdsC.bubble_bg_highlight))
            bubbleTipView?.setBubbleImage(ResourceUtils.getDrawableById(ResourceIdsC.bubble_image_highlight))
        } else {
            bubbleTipView?.setBubbleTextColor(Color.parseColor("#0D84FF"))
            bubbleTipView?.setBubbleBackground(ResourceUtils.getDrawableById(ResourceIdsC.bubble_bg_default))
            bubbleTipView?.setBubbleImage(ResourceUtils.getDrawableById(ResourceIdsC.bubble_image_default))
        }
    }
    // endregion

    fun dispatchActivityAction() {
        (activity as? RecommendationActivity)?.launchCtaPage()
    }

    fun requestPermission(callback: DataCallback<Boolean>) {
        // Only stores the callback in the base class; no permission request is made here.
        setResultCallback(callback)
    }

    fun setReadyState(ready: Boolean) {
        setCachedResult(ready)
    }

    fun registerLauncher(launcher: ActivityResultLauncher<Intent>) {
        setLauncher(launcher)
    }

    fun reloadPage() {
        // Only requests calendar read permission through the base class.
        requestReadCalendarPermission()
    }

    fun refreshRecommendations() {
        // Only rechecks the bubble; the list reload on resume is a separate call.
        checkBubbleStatus()
    }

    /**
     * Null until the top area has been built.
     */
    fun getBubbleText(): String? = bubbleTipView?.getBubbleText()

    private fun showRecommVideo(videoPath: String) {
        // 显示封面图，隐藏视频
        coverImage?.visibility = View.VISIBLE
        videoView?.visibility = View.GONE
        setVideoClickListener(videoPath)
    }

    private fun setVideoClickListener(videoPath: String) {
        // The listener sits on the container, so clicks land even while the VideoView is GONE.
        videoContainer?.setOnClickListener { view ->
            videoView?.let {
                //首次创建view，需要设置url
                if (firstPlay) {
                    setupVideo(videoPath)
                    firstPlay = false
                }
                toggleVideoPlayback(it)
            }
        }
    }

    private fun toggleVideoPlayback(videoView: VideoView) {
        if (videoView.isPlaying) {
            // Pausing shows the play button again so the user can resume.
            videoView.pause()
            playState = STATE_PAUSED
            playButton?.visibility = View.VISIBLE
        } else {
            // After completion the state is stopped: resume() reopens the video and start() plays
            // it; paused or initial states use start().
            if (playState != STATE_STOPPED) {
                videoView.start()
                playState = STATE_PLAYING
                playButton?.visibility = View.GONE
            } else {
                videoView.resume()
                videoView.start()
                playState = STATE_PLAYING
                playButton?.visibility = View.GONE
            }
        }
    }

    private fun setupVideo(videoPath: String) {
        videoView?.visibility = View.VISIBLE
        videoView?.setVideoPath(videoPath)
        // Returning true marks each info event as handled; the first rendered frame hides the
        // cover and the play button.
        videoView?.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                playButton?.visibility = View.GONE
                coverImage?.visibility = View.GONE
            }
            return@setOnInfoListener true;
        }
        // On prepare, the cover and play button are shown and stay until the rendering-start
        // event.
        videoView?.setOnPreparedListener { mp ->
            // 视频已经准备好，但还没有开始播放
            coverImage?.visibility = View.VISIBLE
            playButton?.visibility = View.VISIBLE
        }
        videoView?.setOnCompletionListener { mp ->
            playState = STATE_STOPPED
            coverImage?.visibility = View.VISIBLE
            // 视频播放完成时，显示开始按钮
            playButton?.visibility = View.VISIBLE
        }
    }
    // endregion

    // Tab 选中监听
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            refreshSelectedTab(tab)
            // A null tab falls back to position 0; the tab index is mapped to the adapter position
            // of its category header before smoothScrollTo.
            val g = tab?.position ?: 0
            Logger.info(
                TAG,
                "tabSelectedListener onTabSelected needTopPosition=$g, recommFuncScrollStatus=$recommFuncScrollStatus, tabInitialed=$tabInitialed"
            )
            // The first selection comes from TabLayout auto-selecting the first tab as it is
            // added, not from the user, so it only marks initialisation as done.
            if (!tabInitialed) {
                // 默认选中第一个时，不需要滚动到顶部
                tabInitialed = true
                return
            }
            // A selection made by onScrolled is not turned back into a scroll that would fight the
            // user's gesture.
            if (TextUtils.equals(recommFuncScrollStatus, "scroll")) {
                return
            }
            // Marks the coming smooth scroll as tab-driven, so onScrolled leaves the tabs alone
            // until the list is idle. For example, tab 1 over types [1,0,0,1,0] scrolls to
            // position 3.
            recommFuncScrollStatus = "tab_click"
            recyclerView?.let {
                RecyclerUtils.smoothScrollTo(it, tabIndexToPosition(g))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            Logger.info(TAG, "tabSelectedListener onTabUnselected")
            refreshUnSelectedTab(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            Logger.info(TAG, "tabSelectedListener onTabReselected")
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.info(TAG, "onScrollStateChanged")
                // Idle ends both a user scroll and a tab-driven smooth scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recommFuncScrollStatus = "none"
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Logger.info(TAG, "onScrolled recommFuncScrollStatus=$recommFuncScrollStatus")
                // While a tab click is moving the list, the clicked tab stays selected.
                if (TextUtils.equals(recommFuncScrollStatus, "tab_click")) {
                    return
                }
                this@RecommendationFragment.recyclerView?.let {
                    // The layout position of the first attached child decides the tab; lastItem is
                    // only logged.
                    val firstItem = it.getChildLayoutPosition(it.getChildAt(0))
                    val lastItem = it.getChildLayoutPosition(it.getChildAt(it.childCount - 1))
                    Logger.info(TAG, "onScrolled firstItem=$firstItem, lastItem=$lastItem")
                    // Set before select(), so the onTabSelected it triggers returns without
                    // scrolling.
                    recommFuncScrollStatus = "scroll"
                    // The adapter position of the first visible child is mapped to the tab of its
                    // category; getTabAt returns null when no tab has that index, and nothing is
                    // selected.
                    tabLayout?.getTabAt(positionToTabIndex(firstItem))?.select()
                    // A pass without a scroll gesture gets no idle callback, so clear it here.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        recommFuncScrollStatus = "none"
                    }
                }
            }
        }

    /**
     * Returns the adapter index of the header with index tabIndex among the headers. For types
     * [1,0,0,1,0], tab 0 gives 0 and tab 1 gives 3; with fewer headers than that, the tab index
     * itself is returned.
     */
    private fun tabIndexToPosition(tabIndex: Int): Int {
        var count = -1
        for (i in functionViewDatas.indices) {
            if (functionViewDatas[i].getLayoutType() == 1) {
                count++
                if (count == tabIndex) return i
            }
        }
        return tabIndex
    }

    private fun positionToTabIndex(position: Int): Int {
        var count = -1
        // Counts headers from the start through position, clamped to the last entry, then
        // subtracts one. For types [1,0,0,1,0], position 2 gives 0 and position 4 gives 1; an
        // empty list gives -1.
        for (i in 0..minOf(position, functionViewDatas.size - 1)) {
            if (functionViewDatas[i].getLayoutType() == 1) count++
        }
        return count
    }

    /**
     * Replaced on each successful load; addCategoryTabs and both index mappings read it.
     */
    private var functionViewDatas: List<FunctionListData> = ArrayList<FunctionListData>()
    private var tabInitialed = false
    /**
     * Holds "none", "scroll" or "tab_click" to tell the tab and scroll listeners which side
     * started the current movement.
     */
    private var recommFuncScrollStatus = "none"
}
