/*
 * Drives a recommendation screen made of two parts: a top area with a status bubble, a video
 * behind a cover image and an optional environment switch, and a list of function items grouped
 * under category tabs. onCreate registers the two location-permission launchers, and onViewCreated
 * builds the top area and the list. Repository loads bound to requestScope then fill in the
 * bubble, the video path and functionViewDatas. Tapping the bubble walks an ordered chain of
 * consent, permission and service checks, and a front-location grant leads straight into the
 * background request. Tabs and list scrolling stay in step through the shared
 * recommFuncScrollState flag, which stops each side from driving the other back.
 */
package com.xiaomi.aireco.ui.activity

import android.Manifest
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
import com.xiaomi.aireco.R
import com.xiaomi.aireco.function.experience.UserExperienceActivity
import com.xiaomi.aireco.ui.BackgroundLocationPermissionCallback
import com.xiaomi.aireco.ui.FrontLocationPermissionCallback
import com.xiaomi.aireco.ui.adapter.FunctionViewData
import com.xiaomi.aireco.ui.adapter.RecommFuncAdapter
import com.xiaomi.aireco.ui.view.BubbleTipView
import com.xiaomi.aireco.ui.view.RecommFuncDecoration
import com.xiaomi.aireco.util.SafeLinearLayoutManager

import common.DeviceUtil
import common.LocationPermissionUtil
import app.util.KvUtils
import common.RecyclerScrollHelper
import common.ToastUtil
import common.UiThreadHelper

import callback.CallbackWrapper
import callback.DataCallback
import callback.RequestScope

import com.xiaomi.aireco.util.callback.entity.ErrorResult

import com.xiaomi.aireco.utils.ContextUtil
import helper.CommonUtil
import helper.DialogUtil
import helper.ExperienceDialogHelper
import helper.ExperienceUtil
import app.zalneza.util.ResourceUtils
import helper.ThemeUtil

import experience.ExperienceLauncher

import geekbase.FeatureSwitch

import repository.BubbleRepository
import repository.FuncEntryHandler
import repository.RecommendationRepository

import funcdata.FunctionDataRepository

import app.util.Logger

import tracking.TrackConstants
import tracking.TrackReporter

import trackmodel.TrackEvent

/**
 * Base-class hooks such as hideBubbleTip, getBubbleText, showBubbleText and updateBubbleStyle are
 * answered through bubbleTipView; while that view is null they do nothing or return null.
 */
class NewRecommendationFragment : RecommendationPermissionCheckFragment() {

    private val logTag = "NewRecommendationFragment"
    private lateinit var rootView: View
    private var topAreaContainer: FrameLayout? = null
    private var tabLayout: TabLayout? = null
    private var recommRecyclerView: RecyclerView? = null
    private var funcEntryLayout: RelativeLayout? = null
    private var bubbleTipView: BubbleTipView? = null
    private var recommFuncAdapter: RecommFuncAdapter? = null
    private lateinit var frontLocationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var backgroundPermissionRequest: ActivityResultLauncher<Array<String>>

    // 视频播放
    private var coverImage: ImageView? = null
    private var videoView: VideoView? = null
    private var videoContainer: FrameLayout? = null
    private var playIcon: ImageView? = null
    /**
     * playState takes one of these three values, and only completedState changes what the next tap
     * does: toggleVideoPlayback then reopens the video with resume() before start().
     */
    private val playingState = 0
    private val pausedState = 1
    private val completedState = 2
    /**
     * The initial value matters only in that it is not completedState, so the first tap takes the
     * plain start() branch.
     */
    private var playState = playingState

    // 测试业务
    private var envSwitchButton: ImageView? = null

    private var topCardView: CardView? = null

    /**
     * Every repository callback in this fragment is passed through requestScope.bind, and
     * onDestroy calls release on the same scope.
     */
    private var requestScope = RequestScope()
    /**
     * Cleared by the first tap on the video container, so setupVideo sets the path and listeners
     * exactly once.
     */
    private var isFirstPlay = true
    /**
     * Holds the key from the last successful bubble load; a null key becomes "nothing".
     */
    private var recommendationKey: String = "nothing"
    /**
     * Replaced wholesale on each successful function-data load. Both the tab-to-position and
     * position-to-tab mappings index into this list, so they only line up while its order matches
     * the tabs built from it.
     */
    private var functionViewDatas: List<FunctionViewData> = ArrayList()
    /**
     * One of "none", "tab_click" or "scroll". A tab click sets "tab_click" so the list's scroll
     * callbacks don't reselect tabs, and list scrolling sets "scroll" so the resulting tab
     * selection doesn't scroll the list back. The list going idle resets it to "none".
     */
    private var recommFuncScrollState = "none"

    /**
     * Inflates with no parent, so the TabLayout supplies the layout params. Every new tab starts
     * in the same unselected style that updateUnselectedTab applies, and the selection listener
     * restyles it later.
     */
    private fun createTabView(index: Int, tabName: String): View {
        val inflater = LayoutInflater.from(ContextUtil.getContext())
        val tabView = inflater.inflate(R.layout.item_recomm_tab, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.tab_title)
        tabTitle.text = tabName

        if (ThemeUtil.isDarkMode(ContextUtil.getContext())) {
            tabTitle.setTextColor(ResourceUtils.getColorById(R.color.tab_text_normal_dark))
        } else {
            tabTitle.setTextColor(ResourceUtils.getColorById(R.color.tab_text_normal))
        }
        return tabView
    }

    private fun createTopAreaView(): View {
        // The views looked up below must exist before loadBubbleTip and initVideo run, because
        // both use them. bubbleTipView is force-unwrapped, so this layout has to contain
        // bubble_tip.
        val contentView = View.inflate(context, R.layout.layout_recomm_top_area, null)

        topCardView = contentView.findViewById(R.id.top_card)
        bubbleTipView = contentView.findViewById(R.id.bubble_tip)

        envSwitchButton = contentView.findViewById(R.id.env_switch)
        // The switch is shown only when FeatureSwitch enables it. Its click starts an implicit
        // intent by action name alone, with no explicit component.
        envSwitchButton?.visibility =
            if (FeatureSwitch.isEnvSwitchEnabled()) View.VISIBLE else View.GONE
        envSwitchButton?.setOnClickListener {
            val intent = Intent()
            intent.action = "com.xiaomi.aireco.test.SwitchEnvironmentActivity"
            startActivity(intent)
        }

        loadBubbleTip(bubbleTipView!!)
        initVideo(contentView)
        return contentView
    }

    private fun loadBubbleTip(bubbleTipView: BubbleTipView) {
        // The bubble is restyled and its click handler bound only inside onSuccess, so
        // bindBubbleClick is never reached when the load fails; errors are otherwise ignored.
        BubbleRepository.loadBubble(bubbleTipView, requestScope.bind(object : DataCallback<String?> {
            override fun onSuccess(bubbleKey: String?) {
                updateBubbleStyle()
                bindBubbleClick(bubbleTipView)
                recommendationKey = bubbleKey ?: "nothing"
            }

            override fun onError(error: ErrorResult) {
            }
        }))
    }

    private fun bindBubbleClick(bubbleTipView: BubbleTipView) {
        // The branches are checked in order, and each tap handles only the first failing
        // precondition: consent, then front location permission, then location service, then
        // background location permission, then service availability. Whichever branch runs, the
        // tap also reports a BUBBLE_CLICK event carrying the current bubble text.
        bubbleTipView.setOnViewClickListener {
            Logger.info(logTag, "topBubbleView click")
            when {
                CommonUtil.needShowCta() -> {
                    (activity as NewRecommendationActivity).launchCTA()
                }

                !LocationPermissionUtil.hasFrontLocationPermission() -> {
                    showPermissionDialog()
                }

                !LocationPermissionUtil.isLocationServiceEnabled() -> {
                    // The first button has no action. The second opens the system location
                    // settings and shows a toast reminder.
                    DialogUtil.showLocationServiceDialog(context, { _, _ ->
                    }, { _, _ ->
                        LocationPermissionUtil.openLocationSettings(context)
                        context?.let { context -> ToastUtil.show(context, R.string.open_location_tip) }
                    })
                }

                !LocationPermissionUtil.hasBackgroundLocationPermission() -> {
                    showSettingDialog()
                }

                else -> {
                    // checkServiceAvailable reports its answer through granted. When granted,
                    // service authorization is checked next; otherwise the experience dialog is
                    // offered.
                    checkServiceAvailable({ granted ->
                        if (granted) {
                            if (LocationPermissionUtil.isServiceAuthorized(ContextUtil.getContext())) {
                                if (ExperienceUtil.isNewExperience()) {
                                    ExperienceLauncher.launch()
                                } else {
                                    // The flag defaults to true and is written false before the
                                    // launch, so this screen opens at most once while the stored
                                    // flag stays false; later taps in this branch do nothing.
                                    if (KvUtils.getBoolean3(
                                            ContextUtil.getContext(),
                                            "user_experience_bubble_show",
                                            true
                                        )
                                    ) {
                                        KvUtils.putBoolean(
                                            ContextUtil.getContext(),
                                            "user_experience_bubble_show",
                                            false
                                        )
                                        val intent = Intent(
                                            ContextUtil.getContext(),
                                            UserExperienceActivity::class.java
                                        )
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                showAuthorizationGuide()
                            }
                        } else {
                            (activity as? NewRecommendationActivity)?.pendingAction = 2
                            // Only an explicit true from the dialog triggers a reload, and false
                            // or null leave the page as it is. The reload is posted through
                            // UiThreadHelper so it runs on the UI thread.
                            ExperienceDialogHelper.showExperienceDialog(dialogContext()) { agreed ->
                                if (agreed == true) {
                                    UiThreadHelper.runOnUiThread {
                                        reloadAfterPermission()
                                    }
                                }
                            }
                        }
                    }, true)
                }
            }

            val trackEvent = TrackEvent()
            trackEvent.setEventName(TrackConstants.BUBBLE_CLICK)
            trackEvent.setContent(getBubbleText())
            trackEvent.setPageName(TrackConstants.RECOMMENDATION_PAGE)
            TrackReporter.report(trackEvent)
        }
    }

    /**
     * Unlike the bubble's CTA branch, which uses a hard cast, this uses a safe cast, so it does
     * nothing when the host is not a NewRecommendationActivity.
     */
    fun triggerActivityAction() {
        val activity = activity as? NewRecommendationActivity
        activity?.launchCTA()
    }

    private fun reloadAfterPermission() {
        reloadRecommendation()
    }

    /**
     * Called from onCreate because registerForActivityResult has to be called before the fragment
     * is started. Each callback receives refreshPermissionState as one lambda and the matching
     * granted handler as its trailing lambda.
     */
    private fun registerPermissionLaunchers() {
        // 初始化权限请求的 launcher
        frontLocationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FrontLocationPermissionCallback(requireActivity(), { refreshPermissionState() }) {
                // 位置权限授予成功
                onNewFrontLocationPermissionGranted()
            }
        )

        backgroundPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
                BackgroundLocationPermissionCallback(activity, { refreshPermissionState() }) {
                    onNewBackgroundPermissionGranted()
                })
    }

    private fun checkValidity(): Boolean {
        return true
    }

    fun showMenstrualDialog() {
        DialogUtil.showSceneDialog(context,
            "menstrual",
            null,
            { _, _ ->
                onMenstrualPrivacyAgreed()
            })
    }

    /**
     * Stores menstrualPrivacyDialog as true, refreshes permission state, then reloads function
     * data without adding tabs, since tabs already exist from the first load.
     */
    private fun onMenstrualPrivacyAgreed() {
        KvUtils.putBoolean(ContextUtil.getContext(), "menstrualPrivacyDialog", true)
        refreshPermissionState()
        loadFunctionData(false)
    }

    /**
     * Shows the cover and hides the video until the user taps. The tap handler bound here is what
     * later calls setupVideo with this path.
     */
    private fun showPlaceholder(videoPath: String) {
        coverImage?.visibility = View.VISIBLE
        videoView?.visibility = View.GONE
        bindVideoClick(videoPath)
    }

    /**
     * Clears the container first, so calling this again replaces the top area instead of stacking
     * a second copy.
     */
    private fun initTopArea() {
        val topAreaView = rootView.findViewById<FrameLayout>(R.id.top_area)
        topAreaContainer = topAreaView
        topAreaContainer?.removeAllViews()
        val topArea = createTopAreaView()
        topAreaContainer?.addView(topArea)
    }

    /**
     * The adapter setup and the first data load, which is the only load that adds tabs, run only
     * while the fragment is attached to an activity. The scroll listener is added either way.
     */
    private fun setupRecycler(recommRecyclerView: RecyclerView) {
        activity?.let {
            recommRecyclerView.layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recommFuncAdapter = RecommFuncAdapter(it, this)
            recommRecyclerView.addItemDecoration(RecommFuncDecoration())
            recommRecyclerView.adapter = recommFuncAdapter
            loadFunctionData(true)
        }
        recommRecyclerView.addOnScrollListener(recyclerScrollListener)
    }

    /**
     * The tab listener is attached before any tab exists. TabLayout selects the first tab added to
     * an empty layout, so that tab gets the selected style through this listener, which also sets
     * "tab_click" and scrolls the list to the first header.
     */
    private fun initFunctionViews() {
        Logger.info(logTag, "initFunctionViews")
        tabLayout = rootView.findViewById(R.id.recomm_tab_layout)
        recommRecyclerView = rootView.findViewById(R.id.recomm_func_list)
        funcEntryLayout = rootView.findViewById(R.id.func_entry)
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        recommRecyclerView?.let { setupRecycler(it) }
        funcEntryLayout?.setOnClickListener { FuncEntryHandler.getInstance().onEntryClick() }
    }

    /**
     * The video path arrives asynchronously. Until it does the container has no click handler, and
     * if the load fails none is ever bound. The card scaling below runs at once, independent of
     * the load: 0.8 in both axes on small screens, 1.0 otherwise.
     */
    private fun initVideo(view: View) {
        // 获取预览封面和视频的引用
        coverImage = view.findViewById(R.id.video_cover)
        videoView = view.findViewById(R.id.video_view)
        videoContainer = view.findViewById(R.id.video_container)
        playIcon = view.findViewById(R.id.video_play_icon)

        // 调用 getRecommVideoPath 获取视频路径
        RecommendationRepository.getRecommVideoPath(context, requestScope.bind(CallbackWrapper(object : DataCallback<String?> {
            override fun onSuccess(videoPath: String?) {
                Logger.info(logTag, "getRecommVideoPath success")
                // A null path becomes an empty string, which is still passed on to the click
                // handler.
                showPlaceholder(videoPath ?: "")
            }

            override fun onError(error: ErrorResult) {
                Logger.error(logTag, "getRecommVideoPath failed ${error.getDetail()}")
            }
        })))

        if (DeviceUtil.isSmallScreen()) {
            topCardView?.scaleX = 0.8f
            topCardView?.scaleY = 0.8f
        } else {
            topCardView?.scaleX = 1.0f
            topCardView?.scaleY = 1.0f
        }
    }

    /**
     * Called once, from the first tap. Rendering start hides the icon and cover, preparation shows
     * them, and completion sets completedState and shows them again, so the next tap restarts
     * playback.
     */
    private fun setupVideo(videoPath: String) {
        // 切换到video显示
        videoView?.visibility = View.VISIBLE
        videoView?.setVideoPath(videoPath)
        videoView?.let { video ->
            video.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_RENDERING_START) {
                    // 视频渲染开始
                    playIcon?.visibility = View.GONE
                    coverImage?.visibility = View.GONE
                }
                // Returning true marks every info event as handled, not just rendering start.
                true
            }
            video.setOnPreparedListener {
                // 视频准备好后显示封面和播放图标
                coverImage?.visibility = View.VISIBLE
                playIcon?.visibility = View.VISIBLE
            }
            video.setOnCompletionListener {
                // 视频完成播放，显示预览封面
                playState = completedState
                coverImage?.visibility = View.VISIBLE
                playIcon?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The first tap attaches the path and listeners, then falls through to toggleVideoPlayback,
     * which starts playback because the video is not yet playing.
     */
    private fun bindVideoClick(videoPath: String) {
        videoContainer?.setOnClickListener {
            videoView?.let { video ->
                if (isFirstPlay) {
                    setupVideo(videoPath)
                    isFirstPlay = false
                }
                toggleVideoPlayback(video)
            }
        }
    }

    /**
     * Example: a tap during playback pauses and sets pausedState, and the next tap takes the plain
     * start() branch from the paused position. Once the completion listener has set
     * completedState, the next tap goes through resume() and then start().
     */
    private fun toggleVideoPlayback(video: VideoView) {
        if (video.isPlaying) {
            video.pause()
            playState = pausedState
            // 显示播放图标
            playIcon?.visibility = View.VISIBLE
        } else {
            // After completion, resume() reopens the video and start() restarts playback; any other
            // non-playing state starts from the paused position.
            if (playState == completedState) {
                video.resume()
                video.start()
                playState = playingState
                playIcon?.visibility = View.GONE
            } else {
                video.start()
                playState = playingState
                playIcon?.visibility = View.GONE
            }
        }
    }

    private fun initViews() {
        Logger.info(logTag, "initViews")
        initTopArea()
        initFunctionViews()
    }

    /**
     * Works on the custom view built by createTabView. Every lookup is null-safe, so a tab without
     * a custom view is left unchanged.
     */
    private fun refreshSelectedTab(tab: TabLayout.Tab?) {
        Logger.info(logTag, "refreshSelectedTab")
        val tabView = tab?.customView
        val tabRoot: ViewGroup? = tabView?.findViewById(R.id.tab_root)
        val tv: TextView? = tabView?.findViewById(R.id.tab_title)
        tv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        if (ThemeUtil.isDarkMode(ContextUtil.getContext())) {
            tv?.setTextColor(ResourceUtils.getColorById(R.color.tab_text_selected_dark))
            tabRoot?.setBackgroundResource(R.drawable.tab_selected_bg_dark)
        } else {
            tv?.setTextColor(ResourceUtils.getColorById(R.color.tab_text_selected))
            tabRoot?.setBackgroundResource(R.drawable.tab_selected_bg)
        }
    }

    /**
     * Must run on the UI thread because it adds views to the TabLayout. Only items of type 1
     * become tabs, in list order, so tab i matches the i-th type-1 item. Tabs are appended without
     * clearing the existing ones, which is why only the first load passes addTab as true.
     */
    @UiThread
    private fun addCategoryTabs() {
        val tabDatas = functionViewDatas
            .filter { it.type == 1 }
        val tabCategoryCount = tabDatas.size
        tabLayout?.let {
            for (i in 0 until tabCategoryCount) {
                val mTab = it.newTab()
                val tabName = tabDatas[i].category
                mTab.setCustomView(createTabView(i, tabName))
                it.addTab(mTab)
            }
        }
    }

    /**
     * Reverses refreshSelectedTab: resource 0 clears the background, and the typeface and colour
     * go back to the normal style.
     */
    private fun updateUnselectedTab(tab: TabLayout.Tab?) {
        Logger.info(logTag, "refreshUnSelectedTab")
        val tabView = tab?.customView
        val tabRoot: ViewGroup? = tabView?.findViewById(R.id.tab_root)
        val tv: TextView? = tabView?.findViewById(R.id.tab_title)
        tabRoot?.setBackgroundResource(0)
        tv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (ThemeUtil.isDarkMode(ContextUtil.getContext())) {
            tv?.setTextColor(ResourceUtils.getColorById(R.color.tab_text_normal_dark))
        } else {
            tv?.setTextColor(ResourceUtils.getColorById(R.color.tab_text_normal))
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            Logger.info(logTag, "tabSelectedListener onTabReselected")
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            refreshSelectedTab(tab)
            // A null tab counts as position 0.
            val needTopPosition = tab?.position ?: 0
            Logger.info(logTag, "tabSelectedListener onTabSelected needTopPosition=$needTopPosition, recommFuncScrollState=$recommFuncScrollState")
            // 由列表滚动选中的 tab 不再反向滚动列表
            if (TextUtils.equals(recommFuncScrollState, "scroll")) {
                return
            }
            recommFuncScrollState = "tab_click"
            recommRecyclerView?.let {
                // The tab index is mapped to the adapter position of its category header.
                val headers = functionViewDatas.indices.filter { i -> functionViewDatas[i].type == 1 }
                // Example: for types [1,0,0,1,0], headers is [0,3], so tab 1 brings position 3 to
                // the top. A tab index past the end of headers scrolls to that raw index instead.
                RecyclerScrollHelper.scrollToPositionTop(it, headers.getOrElse(needTopPosition) { needTopPosition })
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            Logger.info(logTag, "tabSelectedListener onTabUnselected")
            updateUnselectedTab(tab)
        }

    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.info(logTag, "onScrollStateChanged")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Idle is the only point where either driver gives up control, so both tab clicks
                // and list scrolls are allowed again from here.
                recommFuncScrollState = "none"
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.info(logTag, "onScrolled recommFuncScrollState=$recommFuncScrollState")
            // While a tab-driven scroll is running, the list must not reselect tabs, or the tab
            // the user picked could be replaced mid-scroll.
            if (TextUtils.equals(recommFuncScrollState, "tab_click")) {
                return
            }
            recommRecyclerView?.let { list ->
                val firstItem = list.getChildLayoutPosition(list.getChildAt(0))
                // lastItem is used only in the log line below.
                val lastItem = list.getChildLayoutPosition(list.getChildAt(list.childCount - 1))
                Logger.info(logTag, "onScrolled firstItem=$firstItem, lastItem=$lastItem")
                // Set before select() so that onTabSelected sees "scroll" and skips scrolling the
                // list back.
                recommFuncScrollState = "scroll"
                // The first visible adapter position is mapped to the tab of its category.
                val tab = tabLayout?.getTabAt(functionViewDatas.take(firstItem + 1).count { it.type == 1 } - 1)
                tab?.select()
                // A pass without a scroll gesture gets no idle callback, so clear it here.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    recommFuncScrollState = "none"
                }
            }
        }
    }

    /**
     * The front grant leads straight into the background request, so a single user flow covers
     * both permission levels.
     */
    private fun onNewFrontLocationPermissionGranted() {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onNewFrontLocationPermissionGranted")
        updateLocationState()
        requestBackgroundLocationPermission()
        refreshAfterPermission()
    }

    /**
     * Unlike the front handler, this also calls the base class's onBackgroundLocationGranted
     * before updating location state and refreshing.
     */
    private fun onNewBackgroundPermissionGranted() {
        Logger.info("ZalneZaEngine_RecommendationActivity", "onNewBackgroundPermissionGranted")
        onBackgroundLocationGranted()
        updateLocationState()
        refreshAfterPermission()
    }

    /**
     * Launches only when front permission is missing. A grant reaches
     * onNewFrontLocationPermissionGranted through the callback registered in
     * registerPermissionLaunchers.
     */
    private fun requestFrontLocationPermission() {
        if (!LocationPermissionUtil.hasFrontLocationPermission()) {
            Logger.debug("ZalneZaEngine_RecommendationActivity", "actualRequestFrontLocationPermission")
            frontLocationPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, ContextUtil.getContext().getString(R.string.request_front_location_permission_reason))
            )
        }
    }

    /**
     * Shows the background_location_tip text before the system request. The whole step is skipped
     * when background permission is already held.
     */
    private fun requestBackgroundLocationPermission() {
        if (!LocationPermissionUtil.hasBackgroundLocationPermission()) {
            Logger.debug("ZalneZaEngine_RecommendationActivity", "actualRequestBackgroundLocationPermission")
            showPermissionTip(R.string.background_location_tip)
            backgroundPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION, ResourceUtils.getStringById(R.string.request_background_location_permission_reason))
            )
        }
    }

    override fun hideBubbleTip() {
        bubbleTipView?.visibility = View.GONE
    }

    private fun loadFunctionData(addTab: Boolean) {
        // A null list keeps the previous data and adapter contents, but tabs are still added from
        // that previous data when addTab is true. Errors are ignored and leave the list as it was.
        FunctionDataRepository.getFunctionViewDatas(requestScope.bind(CallbackWrapper(object : DataCallback<List<FunctionViewData>> {
            override fun onSuccess(dataList: List<FunctionViewData>?) {
                dataList?.let {
                    functionViewDatas = it
                    recommFuncAdapter?.setData(functionViewDatas, true)
                }
                if (addTab) {
                    addCategoryTabs()
                }
            }

            override fun onError(error: ErrorResult) {
            }
        })))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(logTag, "onCreate")
        super.onCreate(savedInstanceState)
        // Launchers are registered here, before any view exists, as registerForActivityResult
        // requires.
        registerPermissionLaunchers()
    }

    /**
     * Preference inflation from the base class is unused; the screen's layout comes from
     * onCreateView.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.info(logTag, "onCreateView")
        // rootView is lateinit and assigned only here. initTopArea and initFunctionViews read it,
        // so they have to run after this, which onViewCreated ensures.
        rootView = inflater.inflate(R.layout.fragment_new_recomm, container, false)
        return rootView
    }

    override fun onDestroy() {
        Logger.info(logTag, "onDestroy")
        super.onDestroy()
        requestScope.release()
    }

    override fun onPause() {
        Logger.info(logTag, "onPause")
        super.onPause()
    }

    override fun onResume() {
        Logger.info(logTag, "onResume")
        super.onResume()
        // Each resume refreshes permission state and reloads function data without adding tabs.
        // The tabs keep the categories from the first load while the adapter receives fresh data.
        refreshOnResume()
        loadFunctionData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.info(logTag, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        if (!checkValidity()) {
            Logger.error(logTag, "checkValidity false not need render page")
            return
        }
        if (arguments != null) {
            // The fromExternal argument is handed to the base class before any views are built.
            setFromExternal(arguments?.getString("fromExternal"))
        }
        initViews()
    }

    override fun getBubbleText(): String? {
        return bubbleTipView?.getBubbleText()
    }

    override fun showBubbleText(resId: Int) {
        bubbleTipView?.setBubbleText(ResourceUtils.getStringById(resId))
    }

    override fun requestLocationPermission(callback: DataCallback<Boolean>) {
        checkLocationPermission(callback)
    }

    /**
     * setRefreshEnabled, registerLauncher and the refresh and reload methods at the end of the
     * class forward to base-class methods without adding logic.
     */
    fun setRefreshEnabled(enable: Boolean) {
        enableRefresh(enable)
    }

    fun registerLauncher(launcher: ActivityResultLauncher<Intent>) {
        setActivityLauncher(launcher)
    }

    fun showLocationDialog() {
        DialogUtil.showLocationServiceDialog(context, { _, _ ->
        }, { _, _ ->
            LocationPermissionUtil.openLocationSettings(context)
            context?.let { context -> ToastUtil.show(context, R.string.open_location_tip) }
        })
    }

    /**
     * Uses the settingPage scene. Only its confirm button acts, requesting background location
     * permission.
     */
    fun showSettingDialog() {
        DialogUtil.showSceneDialog(context, "settingPage", { _, _ ->
        }, { _, _ ->
            requestBackgroundLocationPermission()
        })
    }

    /**
     * Shares the settingPage scene with showSettingDialog, but its confirm button requests front
     * location permission instead of background.
     */
    fun showPermissionDialog() {
        DialogUtil.showSceneDialog(context, "settingPage",
            { _, _ ->
            },
            { _, _ ->
                requestFrontLocationPermission()
            })
    }

    /**
     * The warning style is chosen only when the bubble text exactly equals the bubble_warning_text
     * string. Any other text, including null, gets the normal colour and drawables.
     */
    override fun updateBubbleStyle() {
        val recommendationStateText = ResourceUtils.getStringById(R.string.bubble_warning_text)
        val curStateText = getBubbleText()
        if (recommendationStateText == curStateText) {
            bubbleTipView?.setBubbleTextColor(Color.parseColor("#FFA83F"))
            bubbleTipView?.setBubbleBackground(ResourceUtils.getDrawableById(R.drawable.bubble_bg_warning))
            bubbleTipView?.setBubbleImage(ResourceUtils.getDrawableById(R.drawable.bubble_icon_warning))
        } else {
            bubbleTipView?.setBubbleTextColor(Color.parseColor("#0D84FF"))
            bubbleTipView?.setBubbleBackground(ResourceUtils.getDrawableById(R.drawable.bubble_bg_normal))
            bubbleTipView?.setBubbleImage(ResourceUtils.getDrawableById(R.drawable.bubble_icon_normal))
        }
    }

    fun refreshOnResume() {
        refreshPermissionState()
    }

    fun requestRefresh() {
        requestUpdate()
    }

    fun reloadData() {
        reload()
    }

}
