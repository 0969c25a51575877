/*
 * Base class for a feature detail page. Once the view exists it reads the fragment arguments,
 * builds the top tip with a screenshot pager, an extra info area and an instruction entry, and
 * reports a tracking payload. It then hands permission requests and widget-triggered events to
 * overridable hooks. Subclasses supply tip rendering, bubble clicks, the extra view, screenshots
 * and the feature type and key. Permission launchers registered in onCreate call back into
 * renderTip and the granted hooks. A system-dialog-close receiver is registered when the page
 * renders and unregistered in onDestroy, and the tip is re-rendered on resume, refresh, login and
 * permission results.
 */
package com.xiaomi.aireco.function.feature.comm;

import app.feature2.EventTracker;
import app.feature2.FeatureController;
import app.feature2.LoginStateListener;
import app.feature2.NaviKeyListener;
import app.feature2.NaviKeyEventListenerWrapper;
import app.feature2.CtaUtils;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.check.CheckChain;
import app.check.FeatureCheckManager;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PermissionDialogs;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;

import app.callback.DataCallback;
import app.callback.RequestManager;
import app.callback.UiDataCallback;

import app.config2.TrackKeys;

import app.resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

import app.util.PermissionUtils;

import com.xiaomi.aireco.ui.BackgroundLocationPermissionCallback;
import com.xiaomi.aireco.ui.BluetoothPermissionCallback;
import com.xiaomi.aireco.ui.CalendarPermissionCallback;
import com.xiaomi.aireco.ui.FrontLocationPermissionCallback;
import com.xiaomi.aireco.ui.NotificationPermissionCallback;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import app.zalneza.util.LaunchUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import app.util.Logger;

import me.relex.circleindicator.CircleIndicator;

import suggestion.ShortcutFeature;

public abstract class AbsFeatureFragment extends Fragment implements FeatureController {
    private static final String TAG = "ZalneZaEngine_AbsFeatureFragment";
    @NonNull
    protected final FeatureCheckManager featureHelper = new FeatureCheckManager();
    @NonNull
    protected RequestManager requestManager = new RequestManager();
    protected FrameLayout featureContainer;
    protected FrameLayout extraContainer;
    protected FeatureActionView actionView;
    protected TipItemView tipView;
    protected Context context;
    /**
     * Stays false until parseArguments reads the "FromWidget" argument, so the receiver setup and
     * handleExtraEvent read it only after renderPage has parsed the arguments.
     */
    protected boolean fromWidget = false;

    @NonNull
    private final NaviKeyEventReceiver naviKeyEventReceiver = new NaviKeyEventReceiver();
    /**
     * Lets onDestroy skip unregistering when renderPage never ran, for example when arguments were
     * missing. Unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean naviKeyReceiverRegistered = false;

    @Nullable
    private LoginStateListener listener;
    /**
     * Assigned only in registerPermissionLaunchers. notificationLauncher stays null below API 33.
     */
    private ActivityResultLauncher<String[]> calendarLauncher;
    private ActivityResultLauncher<String[]> frontLocationLauncher;
    private ActivityResultLauncher<String[]> backgroundLocationLauncher;
    private ActivityResultLauncher<String[]> bluetoothLauncher;
    private ActivityResultLauncher<String[]> notificationLauncher;

    @Nullable
    private String eventParam;
    @Nullable
    private String eventParamExtra;
    @Nullable
    protected String extraEventType;
    protected boolean requestPermission;

    @Nullable
    protected String widgetMessageId;

    /**
     * Set in onCreateView. Every setup method looks up its container in this view.
     */
    private View rootView;

    /**
     * Snapshot of the widget launch state that onRefresh passes to actualCallOnRestart.
     */
    public static final class RestartParam {
        public boolean fromWidget;
        @Nullable
        public String widgetMessageId;

        @NonNull
        @Override
        public String toString() {
            return "RestartParam{"
                    + "fromWidget=" + fromWidget
                    + ", widgetMessageId='" + widgetMessageId + '\''
                    + '}';
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers must be registered while the fragment is being created.
        // Registering them after it has started throws IllegalStateException.
        registerPermissionLaunchers();
    }

    /**
     * Builds the listener through getNaviKeyEventListener, which also configures featureHelper,
     * then listens for ACTION_CLOSE_SYSTEM_DIALOGS on the shared context. Because the receiver is
     * not tied to the fragment, onDestroy must unregister it.
     */
    private void registerNaviKeyReceiver() {
        naviKeyEventReceiver.setNaviKeyEventListener(getNaviKeyEventListener(fromWidget));
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        ContextUtil.getContext().registerReceiver(naviKeyEventReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED);
        naviKeyReceiverRegistered = true;
    }

    /**
     * Each callback gets a refresh action that re-renders the tip plus a second action that
     * reaches an overridable hook.
     */
    private void registerPermissionLaunchers() {
        calendarLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new CalendarPermissionCallback(this.getActivity(),
                        this::onCalendarPermissionRefresh,
                        this::onCalendarPermissionGranted));
        frontLocationLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new FrontLocationPermissionCallback(this.getActivity(),
                        this::onCalendarTipRefresh,
                        this::onFrontLocationDenied));
        backgroundLocationLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new BackgroundLocationPermissionCallback(this.getActivity(),
                        this::onBackgroundLocationTipRefresh,
                        this::onBackgroundLocationDenied));
        bluetoothLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new BluetoothPermissionCallback(this.getActivity(),
                        this::onBluetoothPermissionRefresh,
                        this::onBluetoothPermissionGranted));
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so that launcher is
        // registered only there and used only under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new NotificationPermissionCallback(this.getActivity(),
                            this::onNotificationTipRefresh,
                            this::onNotificationDenied));
        }
    }

    /**
     * Returns Unit because these callbacks take Kotlin function types that return Unit.
     */
    private Unit onCalendarTipRefresh() {
        renderTip(tipView);
        return Unit.INSTANCE;
    }

    /**
     * The request array includes a display name resolved from resources. Results go to
     * CalendarPermissionCallback, which may invoke onCalendarPermissionRefresh or
     * onCalendarPermissionGranted.
     */
    protected void requestAllCalendarPermission() {
        Logger.info(TAG, "requestAllCalendarPermission");
        calendarLauncher.launch(new String[]{
                READ_CALENDAR,
                WRITE_CALENDAR,
                ResourceUtils.getStringById(StringRes.calendar_permission_name)});
    }

    /**
     * Read-only variant that shares the calendar launcher and its callback.
     */
    protected void requestReadCalendarPermission() {
        Logger.info(TAG, "requestReadCalendarPermission");
        calendarLauncher.launch(new String[]{
                READ_CALENDAR,
                ResourceUtils.getStringById(StringRes.calendar_permission_name)});
    }

    protected void requestFrontLocationPermission() {
        Logger.debug(TAG, "onFrontLocationPermissionGranted");
        frontLocationLauncher.launch(new String[]{
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION,
                ResourceUtils.getStringById(StringRes.front_location_permission_name)
        });
    }

    protected void requestBackgroundPermission() {
        Logger.debug(TAG, "backgroundPermissionRequest");
        backgroundLocationLauncher.launch(new String[]{ACCESS_BACKGROUND_LOCATION, ResourceUtils
                .getStringById(StringRes.background_location_permission_name)});
    }

    protected void requestBluetoothPermission() {
        bluetoothLauncher.launch(new String[]{BLUETOOTH_CONNECT});
    }

    /**
     * On API 33 and above it requests the permission only when it is not yet granted. Below that
     * there is no runtime permission, so when notifications are disabled a dialog is shown
     * instead.
     */
    protected void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasPermission =
                    PermissionUtils.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
            if (!hasPermission) {
                notificationLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            }
        } else {
            boolean notificationsEnabled =
                    PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext());
            if (!notificationsEnabled) {
                PermissionDialogs.showPermissionDialog(getActivity(),
                        PermissionDialogs.getPostNotificationsDialogKey(), null);
            }
        }
    }

    /**
     * Passed as the second action to FrontLocationPermissionCallback and forwards to the
     * onFrontLocationPermissionGranted hook.
     */
    private Unit onFrontLocationDenied() {
        onFrontLocationPermissionGranted();
        return Unit.INSTANCE;
    }

    /**
     * Second action for BackgroundLocationPermissionCallback, forwarding to
     * onBackgroundPermissionGranted.
     */
    private Unit onBackgroundLocationDenied() {
        onBackgroundPermissionGranted();
        return Unit.INSTANCE;
    }

    private Unit onBackgroundLocationTipRefresh() {
        renderTip(tipView);
        return Unit.INSTANCE;
    }

    private Unit onNotificationTipRefresh() {
        renderTip(tipView);
        return Unit.INSTANCE;
    }

    /**
     * Second action for NotificationPermissionCallback, forwarding to
     * onNotificationPermissionGranted.
     */
    private Unit onNotificationDenied() {
        onNotificationPermissionGranted();
        return Unit.INSTANCE;
    }

    /**
     * The Bluetooth callback takes plain void methods, so this one needs no Unit return.
     */
    private void onBluetoothPermissionRefresh() {
        renderTip(tipView);
    }

    @CallSuper
    protected void onBluetoothPermissionGranted() {
        Logger.info(TAG, "onBluetoothPermissionGranted");
    }

    /**
     * Ignores the clicked view and passes the stored tipView to onBubbleClick.
     */
    private void onTipClick(View v) {
        onBubbleClick(tipView);
    }

    /**
     * 渲染诱导弱化样式.
     */
    @UiThread
    protected abstract void renderTip(@NonNull TipItemView tipView);

    /**
     * Called when the tip is tapped, and by handleExtraEvent for a widget launch that has no extra
     * event type.
     */
    @UiThread
    protected abstract void onBubbleClick(@NonNull TipItemView tipView);

    /**
     * The feature container must be built first because it creates tipView, which getTipText reads
     * for the payload and handleExtraEvent may pass to onBubbleClick. The receiver is registered
     * last.
     */
    private void renderPage() {
        setupFeatureContainer();
        EventTracker.getInstance().reportPayload(getFeatureType(), getTipText(), getWidgetMessageType());
        setupExtraContainer();
        setupActionView();
        handleExtraEvent();
        triggerRequestPermission(fromWidget, requestPermission);
        registerNaviKeyReceiver();
    }

    /**
     * Returns null when there is no tip view, and the literal text "null" when the tip text is
     * empty.
     */
    private String getTipText() {
        if (tipView == null) {
            return null;
        }
        return TextUtils.isEmpty(tipView.getText()) ? "null" : tipView.getText().toString();
    }

    /**
     * Maps the click type to a tracking label. For example, bubbleAltLabel with no extra content
     * gives "", cardTitleLabel gives cardLabel, and an empty or unknown type gives
     * suggestionSettingLabel.
     */
    @NonNull
    private String getWidgetMessageType() {
        if (TextUtils.isEmpty(eventParam)) {
            return TrackKeys.suggestionSettingLabel;
        }
        if (TextUtils.equals(eventParam, TrackKeys.bubbleAltLabel) || TextUtils.equals(eventParam, TrackKeys.buttonAltLabel)) {
            return TextUtils.isEmpty(eventParamExtra) ? "" : eventParamExtra;
        }
        if (TextUtils.equals(eventParam, TrackKeys.cardTitleLabel)) {
            return TrackKeys.cardLabel;
        }
        return TrackKeys.suggestionSettingLabel;
    }

    /**
     * 触发权限申请.
     */
    @CallSuper
    protected void triggerRequestPermission(boolean fromWidget, boolean requestPermission) {
        Logger.info(TAG, getFeatureLogPrefix() + "triggerRequestPermission fromWidget=" + fromWidget + ", requestPermission=" + requestPermission);
    }


    /**
     * Inflates a fresh holder on every call, renders into its inner frame and replaces the
     * container's contents. Repeated calls from onResume therefore do not stack views.
     */
    private void setupExtraContainer() {
        extraContainer = rootView.findViewById(ViewIds.feature_extra_info_container);
        View extraViewHolder = View.inflate(context, LayoutRes.feature_extra_info_holder, null);
        FrameLayout extraFrameLayout = extraViewHolder.findViewById(ViewIds.feature_extra_info);
        extraFrameLayout.removeAllViews();
        renderExtraView(extraFrameLayout);
        extraContainer.removeAllViews();
        extraContainer.addView(extraViewHolder);
    }

    /**
     * 加载额外view
     */
    protected abstract void renderExtraView(@NonNull FrameLayout extraContainerView);

    /**
     * Clicks are tracked with the feature type and key before onInstructionClick runs.
     */
    private void setupActionView() {
        actionView = rootView.findViewById(ViewIds.feature_instruction_view);
        actionView.setTitle(ResourceUtils.getStringById(StringRes.feature_instruction_title));
        actionView.setTrackedClickListener(getFeatureType(), getFeatureKey(), this::onInstructionClick);
    }

    private void onInstructionClick(View v) {
        Logger.info(TAG, "featureInstructionView onClick");
        // Appends the feature key as the type parameter to a fixed path and intent suffix, then
        // prefixes the shared base URL before launching.
        String url = "/h5/ai-user-info-fe/#/sceneIntro?type=" + getFeatureKey()
                + "#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";
        LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + url);
    }

    private void setupFeatureContainer() {
        featureContainer = rootView.findViewById(ViewIds.feature_main_container);
        // Cleared first so that a repeated render does not duplicate the top view.
        featureContainer.removeAllViews();
        View topView = createTopView();
        featureContainer.addView(topView);
    }

    @NonNull
    private View createTopView() {
        View top = View.inflate(context, LayoutRes.feature_top_view, null);
        // tipView is assigned here. renderTip runs before the top view is attached to the
        // container.
        tipView = top.findViewById(ViewIds.feature_tip_view);
        tipView.setOnClickListener(this::onTipClick);
        renderTip(this.tipView);

        ViewPager viewPager = top.findViewById(ViewIds.feature_screen_shot_vp);
        List<Drawable> screenShots = getScreenShots();
        TopScreenShotPagerAdapter pagerAdapter = new TopScreenShotPagerAdapter(getContext(), screenShots);
        viewPager.setAdapter(pagerAdapter);
        CircleIndicator indicator = top.findViewById(ViewIds.indicator);
        indicator.setViewPager(viewPager);
        // The indicator shows only with two or more screenshots. For example, one screenshot gives
        // GONE and three give VISIBLE.
        indicator.setVisibility(screenShots.size() > 1 ? View.VISIBLE : View.GONE);
        return top;
    }

    @NonNull
    protected abstract List<Drawable> getScreenShots();

    private void onCalendarPermissionRefresh() {
        renderTip(this.tipView);
    }

    @CallSuper
    protected void onFrontLocationPermissionGranted() {
        Logger.info(TAG, "onFrontLocationPermissionGranted");
    }

    protected void onBackgroundPermissionGranted() {
        Logger.debug(TAG, "onBackgroundPermissionGranted");
    }

    protected void onNotificationPermissionGranted() {
        Logger.debug(TAG, "onNotificationPermissionGranted");
    }

    @CallSuper
    protected void onCalendarPermissionGranted() {
        Logger.info(TAG, "onCalendarPermissionGranted fromWidget=" + fromWidget);
    }

    @CallSuper
    protected void actualCallOnRestart(@NonNull RestartParam restartParam) {
        Logger.info(TAG, getFeatureLogPrefix() + "actualCallOnRestart param = " + restartParam);
    }

    @NonNull
    public abstract String getFeatureType();

    @NonNull
    protected abstract String getFeatureKey();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(LayoutRes.fragment_feature, container, false);
        // Uses the context from ContextUtil rather than the hosting activity, for every inflation
        // and launch that follows.
        context = ContextUtil.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 参数校验 参数不合法，则不process
        if (!parseArguments()) {
            Logger.error(TAG, "checkValidity false not need render page");
            return;
        }
        renderPage();
    }

    /**
     * @param callback 返回是否已小米登录
     */
    protected void checkMiAccountLogin(@Nullable DataCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        UiDataCallback<Boolean> uiLoginCallback = new UiDataCallback<>(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isValidMiAccount) {
                // startTime is captured outside the callback, so costTime covers the full round
                // trip of the query.
                long costTime = System.currentTimeMillis() - startTime;
                Logger.info(TAG, getFeatureLogPrefix() + "checkMiAccountLogin success, isValidMiAccount = " + isValidMiAccount + ", costTime = " + costTime);
                if (callback != null) {
                    callback.onSuccess(isValidMiAccount);
                }
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error(TAG, getFeatureLogPrefix() + "checkMiAccountLogin failed, error = " + errorInfo.getDebugMsg());
                if (callback != null) {
                    // 失败兜底
                    callback.onSuccess(false);
                }
            }
        });
        CtaUtils.getInstance().queryFeatureEnabled(
                requestManager.register(uiLoginCallback));
    }

    @NonNull
    protected String getFeatureLogPrefix() {
        return "featureKey[" + getFeatureKey() + "] ";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, getFeatureLogPrefix() + "onDestroy");
        // Releases pending callbacks, unregisters the receiver if needed, checks the feature key
        // and then clears privacy dialogs.
        requestManager.release();
        unregisterNaviKeyReceiver();
        featureHelper.checkFeature(getFeatureKey());
        PrivacyDialogs.clearDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, getFeatureLogPrefix() + "onPause");
    }

    private void unregisterNaviKeyReceiver() {
        if (!naviKeyReceiverRegistered) {
            return;
        }
        // The flag is reset before unregistering, so a second call returns early.
        naviKeyReceiverRegistered = false;
        ContextUtil.getContext().unregisterReceiver(naviKeyEventReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, getFeatureLogPrefix() + "onResume");
        // Re-renders the tip every time the page comes back to the foreground. The feature key
        // "metro_code" also rebuilds its extra view.
        renderTip(tipView);
        if ("metro_code".equals(getFeatureKey())) {
            // 乘车码需要重新加载额外view
            setupExtraContainer();
        }
    }

    /**
     * 解析入参
     */
    private boolean parseArguments() {
        // Returns false only when there is no bundle. Missing strings read as null and missing
        // booleans as false.
        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.error(TAG, "arguments is null");
            return false;
        }
        extraEventType = bundle.getString("extra_event_type");
        requestPermission = bundle.getBoolean("requestPermission");
        widgetMessageId = bundle.getString("widgetMessageId");
        eventParam = bundle.getString(TrackKeys.clickType);
        eventParamExtra = bundle.getString(TrackKeys.clickContent);
        fromWidget = bundle.getBoolean("FromWidget", false);
        return true;
    }

    /**
     * 处理额外的事件
     */
    protected void handleExtraEvent() {
        Logger.info(TAG, getFeatureLogPrefix() + "handleExtraEvent extraEventType = " + extraEventType);
        if (!fromWidget) {
            Logger.info(TAG, getFeatureLogPrefix() + "handleExtraEvent none fromWidget false");
            return;
        }
        if (TextUtils.isEmpty(extraEventType)) {
            Logger.info(TAG, getFeatureLogPrefix() + "handleExtraEvent bubble click");
            onBubbleClick(tipView);
        }
    }

    @Override
    public void onRefresh() {
        Logger.info(TAG, getFeatureLogPrefix() + "onRestart");
        renderTip(tipView);
        RestartParam restartParam = new RestartParam();
        restartParam.fromWidget = this.fromWidget;
        restartParam.widgetMessageId = this.widgetMessageId;
        actualCallOnRestart(restartParam);
    }

    @CallSuper
    @Override
    public void onLogin(boolean loginResultOk) {
        Logger.info(TAG, getFeatureLogPrefix() + "onLogin loginResultOk = " + loginResultOk);
        renderTip(tipView);
    }

    /**
     * The listener is optional. Both notifying methods do nothing while it is null.
     */
    public void setCallback(@Nullable LoginStateListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListenerEnabled(true).
     */
    protected void enableListener() {
        if (this.listener != null) {
            this.listener.onLoginResult(true);
        }
    }

    protected void setListenerEnabled(boolean enabled) {
        if (this.listener != null) {
            this.listener.onLoginResult(enabled);
        }
    }

    @CallSuper
    @Nullable
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        featureHelper.setHighScore(getMaxCount());
        final List<CheckChain> dataList = getDataList();
        featureHelper.buildChain(dataList);
        return null;
    }

    @NonNull
    private NaviKeyListener getNaviKeyEventListener(boolean fromWidget) {
        Logger.info(TAG, getFeatureLogPrefix() + "getNaviKeyEventListener fromWidget = " + fromWidget);
        // Whatever createNaviKeyEventListener returns is wrapped, including null when it is not
        // overridden.
        return new NaviKeyEventListenerWrapper(createNaviKeyEventListener(fromWidget));
    }

    @NonNull
    protected List<CheckChain> getDataList() {
        return new ArrayList<>();
    }

    /**
     * Passed to featureHelper.setHighScore when the navigation listener is created.
     */
    protected int getMaxCount() {
        return 100;
    }
}
