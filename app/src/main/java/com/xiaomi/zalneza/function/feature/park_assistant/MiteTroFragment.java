/*
 * Parking assistant feature page: it shows a tip bubble for the first unmet requirement, offers
 * three action rows (parking record, car info, get-off reminder), and pulls data again when
 * Bluetooth access changes or a permission is granted. renderTip starts an asynchronous account
 * check, and its callback runs updateBubbleView, which stores the failed requirement in
 * clickActionType; onBubbleClick later acts on whatever value that last callback left.
 * needHandleBluetoothGranted links a car info click to the later onBluetoothPermissionGranted
 * callback, and latestHasBluetoothPermission lets onResume and navi key events detect a change.
 * Each pull calls ZalneZaController.pullAll on a worker thread. Widget launches go through
 * triggerRequestPermission, which asks for at most one missing requirement per call.
 */
package com.xiaomi.zalneza.function.feature.park_assistant;

import app.zalneza.util.LaunchUtils;
import app.feature2.AsyncRunner;
import app.feature2.NaviKeyListener;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.check.BluetoothPermissionCheck;
import app.check.CheckChain;
import app.check.FrontLocationCheck;
import app.check.BackgroundLocationCheck;
import app.check.CalendarLocationCheck;
import app.check.GpsServiceCheck;
import app.check.MiAccountCheck;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.Utils;

import suggestion.ShortcutFeature;

import app.util.ToastUtils;
import app.util.PermissionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import app.util.LocationUtils;

import app.callback.DataCallback;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;
import app.zalneza.util.ScenarioFeatureUtils;

import app.controller.ZalneZaController;

import abilities.VoiceAssistantAbility;

import app.resources.LayoutRes;
import app.resources.ResourceIdsC;
import app.resources.ResourceIdsD;
import app.resources.ResourceIdsH;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import app.util.Logger;

import app.recommend3.HighScoreType;
import app.recommend3.WidgetTempHighScoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Feature page for the parking assistant. It follows the same bubble pattern as the metro code
 * page, adds Bluetooth and calendar requirements, and offers three action rows.
 */
public class MiteTroFragment extends AbsFeatureFragment {
    /**
     * True only while a Bluetooth request started from the car info row is pending, so that the
     * grant opens that page once. Requests from the widget or the bubble clear it, so those grants
     * open nothing.
     */
    private boolean needHandleBluetoothGranted;
    /**
     * The Bluetooth permission as seen at the last resume or navi key event. It starts false, so
     * the first check with the permission already granted triggers one full pull.
     */
    private boolean latestHasBluetoothPermission;
    /**
     * Holds one of "nothing", "lack_of_bluetooth_permission", "mi_account_not_login",
     * "lack_of_location_permission", "gps_is_not_provider",
     * "lack_of_background_location_permission" or "lack_of_read_calendar". It is set in
     * updateBubbleView and read in onBubbleClick.
     */
    @NonNull
    private String clickActionType = "nothing";

    /**
     * Called only from onBackgroundPermissionGranted. renderTip redraws the bubble through a new
     * asynchronous account check, and the temporary widget score of 75 for this feature key is set
     * before forceRefreshList runs.
     */
    private void refreshParkingAfterSettings() {
        AsyncRunner.checkGpsPermission(getActivity());
        renderTip(tipView);
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 75);
        ScenarioFeatureUtils.INSTANCE.forceRefreshList();
    }

    /**
     * Adapts the click listener signature used in renderExtraView; the view argument is ignored
     * and the work happens in handleParkSpaceRecordClick.
     */
    private void onParkSpaceRecordClick(@NonNull final View view) {
        handleParkSpaceRecordClick();
    }

    /**
     * Same adapter pattern for the car info row; the Bluetooth check happens in
     * handleManageCarInfoClick.
     */
    private void onManageCarInfoClick(@NonNull final View view) {
        handleManageCarInfoClick();
    }

    /**
     * Same adapter pattern for the get-off reminder row, which depends only on calendar
     * permission.
     */
    private void onGetOffReminderClick(@NonNull final View view) {
        handleGetOffReminderRecordClick();
    }

    private void handleGetOffReminderRecordClick() {
        Logger.info("ZalneZaEngine_MiteTroFragment", "handleGetOffReminderRecordClick");
        // Without calendar permission this only requests it. onCalendarPermissionGranted does not
        // start the voice service, so the user must click again after granting.
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.info("ZalneZaEngine_MiteTroFragment", "handleGetOffReminderRecordClick READ_CALENDAR false");
            requestReadCalendarPermission();
        } else {
            Logger.info("ZalneZaEngine_MiteTroFragment", "handleGetOffReminderRecordClick READ_CALENDAR true");
            // This row checks neither the account nor location, only READ_CALENDAR, before
            // starting the voice service through the VoiceAssistantAbility singleton.
            VoiceAssistantAbility.getInstance().startForegroundVoiceService();
        }
    }

    private void handleManageCarInfoClick() {
        Logger.info("ZalneZaEngine_MiteTroFragment", "handleManageCarInfoClick");
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT)) {
            Logger.info("ZalneZaEngine_MiteTroFragment", "handleManageCarInfoClick BLUETOOTH_CONNECT false");
            // Set before the request so the flag is already true when onBluetoothPermissionGranted
            // runs. If the user denies, it stays true until a grant consumes it or the bubble or
            // widget path clears it.
            needHandleBluetoothGranted = true;
            requestBluetoothPermission();
        } else {
            Logger.info("ZalneZaEngine_MiteTroFragment", "handleManageCarInfoClick BLUETOOTH_CONNECT true");
            // With Bluetooth already granted the page opens at once and the flag is left
            // unchanged.
            startManageCarInfoPage();
        }
    }

    private void handleParkSpaceRecordClick() {
        Logger.info("ZalneZaEngine_MiteTroFragment", "handleParkSpaceRecordClick");
        // The account check is asynchronous. On error nothing opens and no listener is enabled.
        checkMiAccountLogin(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isValidMiAccount) {
                Logger.info("ZalneZaEngine_MiteTroFragment","handleParkSpaceRecordClick checkMiAccountLogin success isValidMiAccount="+isValidMiAccount);
                if (isValidMiAccount) {
                    // A valid account opens the record page directly.
                    startRecordParkSpacePage();
                } else {
                    // For an invalid account, enableListener is called instead; if a login then
                    // succeeds, onLogin opens the same record page, so both paths end on that
                    // page.
                    enableListener();
                }
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // Only logs: the user sees no page and gets no feedback from this click.
                Logger.error("ZalneZaEngine_MiteTroFragment","handleParkSpaceRecordClick checkMiAccountLogin error = "+errorInfo.getDebugMsg());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the Bluetooth permission on every resume, so a change made in system settings
        // causes a pull.
        pullMessageAndRefreshIfNeed();
    }

    private void onNaviKeyEvent(final String reason) {
        Logger.info("ZalneZaEngine_MiteTroFragment","onNaviKeyEvent reason = "+reason);
        featureHelper.checkFeature(getFeatureKey());
        // Runs the same Bluetooth recheck on a navi key event.
        pullMessageAndRefreshIfNeed();
    }

    @Override
    public void onLogin(boolean loginOk) {
        super.onLogin(loginOk);
        // Any successful login opens the parking record page, whichever row or bubble led to the
        // login.
        if (loginOk) {
            startRecordParkSpacePage();
        }
    }

    @Override
    protected void onBackgroundPermissionGranted() {
        super.onBackgroundPermissionGranted();
        // Runs after the base handling, so the GPS recheck, bubble redraw and widget score all
        // follow the grant.
        refreshParkingAfterSettings();
    }

    @Override
    protected void onBluetoothPermissionGranted() {
        super.onBluetoothPermissionGranted();
        Logger.info("ZalneZaEngine_MiteTroFragment","onBluetoothPermissionGranted needHandleBluetoothGranted="+needHandleBluetoothGranted);
        // The flag is cleared after opening the page, so a later grant from another path does not
        // reopen it.
        if (needHandleBluetoothGranted) {
            startManageCarInfoPage();
            // Cleared only after startManageCarInfoPage has been called, so the page opens once
            // per car info request.
            needHandleBluetoothGranted = false;
        }
        // The full pull runs on a worker thread after every Bluetooth grant, whether or not the
        // flag was set.
        ThreadUtil.postOnWorkThread(() -> {
            // latestHasBluetoothPermission is not updated here, so if it was false, the next
            // pullMessageAndRefreshIfNeed still sees false to true and posts another pull.
            onBluetoothGrantedRefresh();
        });
    }

    /**
     * Static, like onCalendarGrantedRefresh and onBluetoothPermissionChanged, so the lambdas that
     * call these helpers capture no fragment instance while they wait on the worker thread.
     */
    private static void onBluetoothGrantedRefresh() {
        ZalneZaController.getInstance().pullAll();
    }

    @Override
    protected void onCalendarPermissionGranted() {
        super.onCalendarPermissionGranted();
        Logger.info("ZalneZaEngine_MiteTroFragment","onCalendarPermissionGranted fromWidget="+fromWidget);
        // fromWidget is inherited state. A calendar grant pulls data only when the page was not
        // opened from the widget.
        if (!fromWidget) {
            ThreadUtil.postOnWorkThread(() -> {
                // No renderTip call follows here, so the calendar tip in the bubble is not redrawn
                // by this method.
                onCalendarGrantedRefresh();
            });
        }
    }

    private static void onCalendarGrantedRefresh() {
        ZalneZaController.getInstance().pullAll();
    }

    private void pullMessageAndRefreshIfNeed() {
        // The check and the field update run on the calling thread; only the pullAll call is
        // posted to the worker thread.
        final boolean hasBluetoothPermission = PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Logger.info("ZalneZaEngine_MiteTroFragment","pullMessageAndRefreshIfNeed hasBluetoothPermission="+hasBluetoothPermission+", latestHasBluetoothPermission="+latestHasBluetoothPermission);
        // The comparison runs before the stored value is updated, so a pull fires once per change
        // in either direction. For example, false then true after granting in settings pulls; the
        // next resume, still true, does not.
        if (latestHasBluetoothPermission != hasBluetoothPermission) {
            ThreadUtil.postOnWorkThread(() -> {
                onBluetoothPermissionChanged();
            });
        }
        // Updated even when no pull was posted, so repeated calls with the same state stay quiet.
        latestHasBluetoothPermission = hasBluetoothPermission;
    }

    private static void onBluetoothPermissionChanged() {
        ZalneZaController.getInstance().pullAll();
    }

    /**
     * The parameter fromWidget shadows the inherited field of the same name that
     * onCalendarPermissionGranted reads. Nothing happens beyond the base call unless both flags
     * are true. The order here is Bluetooth, foreground location, GPS, background location,
     * calendar; the account is never checked, and when everything is present nothing is requested.
     */
    @Override
    protected void triggerRequestPermission(boolean fromWidget, boolean requestPermission) {
        super.triggerRequestPermission(fromWidget, requestPermission);
        if (!fromWidget) {
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission fromWidget=false");
            return;
        }
        if (!requestPermission) {
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission requestPermission=false");
            return;
        }
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT)) {
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission BLUETOOTH_CONNECT false");
            // Cleared so that a grant from this path pulls data without opening the car info page.
            needHandleBluetoothGranted = false;
            // Bluetooth is requested directly with no explanatory dialog, as is calendar
            // permission below.
            requestBluetoothPermission();
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            // The foreground location request waits behind the scenario dialog;
            // onLocationRequestDone requests it when the dialog invokes the callback.
            PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialog, which) -> {
                onLocationRequestDone(dialog, which);
            });
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission FRONT_LOCATION_PERMISSION false");
        } else if (! LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS cannot be granted as a permission, so this dialog's callback opens system
            // location settings and shows the GPS-not-enabled toast.
            PrivacyDialogs.showPrivacyDialog(getActivity(), null, MiteTroFragment::onGpsSettingsDialogOk);
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission LocationManager.GPS_PROVIDER false");
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            // Background location is requested only after foreground location and GPS are both
            // satisfied, because the earlier branches stop the chain.
            PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialog, which) -> {
               onBackgroundLocationRequestDone(dialog, which);
            });
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission BACKGROUND_LOCATION_PERMISSION false");
        } else if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            // Last link: reached only when Bluetooth, both location checks and GPS all pass.
            requestReadCalendarPermission();
            Logger.info("ZalneZaEngine_MiteTroFragment","triggerRequestPermission READ_CALENDAR false");
        }
    }

    @Nullable
    @Override
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        super.createNaviKeyEventListener(fromWidget);
        // The base return value is ignored; the listener returned is always onNaviKeyEvent,
        // whatever fromWidget is.
        return this::onNaviKeyEvent;
    }

    /**
     * Has the same body as onGpsSettingsDialogOk: opens location settings and shows the
     * GPS-not-enabled toast.
     */
    static private void onBluetoothSettingsDialogOk(DialogInterface dialog, int which) {
        PermissionUtils.openLocationSettings(ContextUtil.getContext());
        ToastUtils.showCenterToast(ContextUtil.getContext(), ResourceIdsH.tip_gps_not_enabled);
    }
    /**
     * Used by the GPS branch of triggerRequestPermission; dialog and which are not inspected.
     */
    static private void onGpsSettingsDialogOk(DialogInterface dialog, int which) {
        PermissionUtils.openLocationSettings(ContextUtil.getContext());
        ToastUtils.showCenterToast(ContextUtil.getContext(), ResourceIdsH.tip_gps_not_enabled);
    }

    private void onLocationDialogOk(DialogInterface dialog, int which) {
        // Bubble path callback. The which argument is not inspected, so whenever the dialog
        // invokes this callback, foreground location is requested.
        requestFrontLocationPermission();
    }
    private void onBackgroundLocationDialogOk(DialogInterface dialog, int which) {
        // Bubble path callback for background location, with the same unchecked which argument.
        requestBackgroundPermission();
    }

    private void onBackgroundLocationRequestDone(DialogInterface dialog, int id) {
        // Same body as onBackgroundLocationDialogOk; this one serves the widget path in
        // triggerRequestPermission.
        requestBackgroundPermission();
    }

    private void onLocationRequestDone(DialogInterface dialog, int id) {
        // Same body as onLocationDialogOk; this one serves the widget path in
        // triggerRequestPermission.
        requestFrontLocationPermission();
    }
    @Override
    protected void renderExtraView(@NonNull final FrameLayout tordeLinContainer) {
        // Each call inflates a fresh page and adds it to the container without removing earlier
        // children.
        final View tordeLinPage = View.inflate(context, LayoutRes.park_assistant_page, null);
        final FeatureActionView parkSpaceRecord = tordeLinPage.findViewById(ResourceIdsD.park_space_record_action);
        parkSpaceRecord.setTitle(ResourceUtils.getStringById(ResourceIdsH.park_space_record_title));
        parkSpaceRecord.setSubTitle(ResourceUtils.getStringById(ResourceIdsH.park_space_record_subtitle));
        // Tracked listeners are tagged with the feature type and key; clicking goes to the account
        // check in handleParkSpaceRecordClick.
        parkSpaceRecord.setTrackedClickListener(getFeatureType(), getFeatureKey(), this::onParkSpaceRecordClick);
        final FeatureActionView manageCarInfo = tordeLinPage.findViewById(ResourceIdsD.manage_car_info_action);
        manageCarInfo.setTitle(ResourceUtils.getStringById(ResourceIdsH.manage_car_info_title));
        manageCarInfo.setSubTitle(ResourceUtils.getStringById(ResourceIdsH.manage_car_info_subtitle));
        // Clicking goes to the Bluetooth check, which may defer opening the page until the grant
        // arrives.
        manageCarInfo.setTrackedClickListener(getFeatureType(), getFeatureKey(),  this::onManageCarInfoClick);
        final FeatureActionView getOffReminderRecord = tordeLinPage.findViewById(ResourceIdsD.get_off_reminder_action);
        getOffReminderRecord.setTitle(ResourceUtils.getStringById(ResourceIdsH.get_off_reminder_title));
        getOffReminderRecord.setSubTitle(ResourceUtils.getStringById(ResourceIdsH.get_off_reminder_subtitle));
        // Clicking goes to the calendar check, which requests the permission or starts the voice
        // service.
        getOffReminderRecord.setTrackedClickListener(getFeatureType(), getFeatureKey(), this::onGetOffReminderClick);
        tordeLinContainer.addView(tordeLinPage);
    }

    @Override
    @UiThread
    protected void renderTip(@NonNull final TipItemView bubbleView) {
        // The account check runs first, but updateBubbleView still gives Bluetooth priority over
        // the account result.
        checkMiAccountLogin(new DataCallback<Boolean>() {
            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // On error updateBubbleView never runs, so the bubble is hidden and a click does
                // nothing even when Bluetooth or location is missing.
                bubbleView.setVisibility(View.GONE);
                clickActionType = "nothing";
                Logger.error("ZalneZaEngine_MiteTroFragment","showTopBubbleView error = "+errorInfo.getDebugMsg());
            }
            @Override
            public void onSuccess(final Boolean isValidMiAccount) {
                // A success callback always reaches updateBubbleView, where the account result is
                // weighed against the local permission checks.
                updateBubbleView(bubbleView, isValidMiAccount);
            }
        });
    }
    @UiThread
    private void updateBubbleView(@NonNull final TipItemView bubbleView, final boolean isValidMiAccount) {
        // Priority order: Bluetooth, account, foreground location, GPS provider, background
        // location, calendar. Only the first failure sets the text and the click type; when all
        // pass, the bubble is hidden.
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT)) {
            // Example: with Bluetooth missing and the account invalid, only the Bluetooth tip
            // shows; tapping it requests Bluetooth, and the account tip can appear only on a later
            // render.
            clickActionType = "lack_of_bluetooth_permission";
            bubbleView.setText(ResourceIdsH.tip_lack_bluetooth_permission);
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView clickActionType = "+clickActionType);
        }else if (!isValidMiAccount) {
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView isValidMiAccount = false");
            bubbleView.setText(ResourceIdsH.tip_mi_account_not_login);
            clickActionType = "mi_account_not_login";
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            clickActionType = "lack_of_location_permission";
            bubbleView.setText(ResourceIdsH.tip_lack_location_permission);
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView clickActionType = "+clickActionType);
        } else if (! LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            clickActionType = "gps_is_not_provider";
            bubbleView.setText(ResourceIdsH.tip_gps_not_enabled);
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView clickActionType = "+clickActionType);
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            clickActionType = "lack_of_background_location_permission";
            bubbleView.setText(ResourceIdsH.tip_lack_background_location);
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView clickActionType = "+clickActionType);
        } else if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView READ_CALENDAR false");
            bubbleView.setText(ResourceIdsH.tip_lack_read_calendar);
            clickActionType = "lack_of_read_calendar";
        } else {
            // Reached only when all six checks pass, including the account result passed in.
            bubbleView.setVisibility(View.GONE);
            clickActionType = "nothing";
            Logger.info("ZalneZaEngine_MiteTroFragment","updateBubbleView bubbleView setVisibility GONE");
        }
    }

    @UiThread
    @Override
    protected void onBubbleClick(@NonNull final TipItemView view) {
        Logger.info("ZalneZaEngine_MiteTroFragment","clickTopBubbleView clickActionType = "+clickActionType);
        switch (clickActionType){
            case "lack_of_bluetooth_permission":{
                // Cleared so that a grant started from the bubble does not open the car info page.
                needHandleBluetoothGranted = false;
                // The grant then runs onBluetoothPermissionGranted, which posts a pull but opens
                // no page because the flag is false.
                requestBluetoothPermission();
                break;
            }
            case "lack_of_location_permission":{
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(),null,(dialog, which) -> {
                   // This class has no onFrontLocationPermissionGranted override, so nothing in it
                   // redraws the bubble after this grant.
                   onLocationDialogOk(dialog,  which);
                });
                break;
            }
            case "lack_of_background_location_permission":{
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(),null,(dialog, which) -> {
                   onBackgroundLocationDialogOk(dialog,  which);
                });
                break;
            }
            case "mi_account_not_login":{
                // When a login started from here succeeds, onLogin opens the record page.
                setListenerEnabled(false);
                break;
            }
            case "gps_is_not_provider":{
                // onBluetoothSettingsDialogOk opens location settings and shows the GPS toast, so
                // this case behaves like the GPS branch of triggerRequestPermission.
                PrivacyDialogs.showPrivacyDialog(getActivity(), null, MiteTroFragment::onBluetoothSettingsDialogOk);
                break;
            }
            case "lack_of_read_calendar":{
                // After a grant, onCalendarPermissionGranted pulls data unless fromWidget is set.
                requestReadCalendarPermission();
                break;
            }
            default:{
                // Reached for "nothing", which covers a hidden bubble and the account-check error
                // path.
                Logger.info("ZalneZaEngine_MiteTroFragment","handleBubbleClick do nothing");
                break;
            }
        }
    }

    /**
     * The order matches triggerRequestPermission. The account check comes last here, while the
     * bubble checks it second.
     */
    @NonNull
    @Override
    protected List<CheckChain> getDataList() {
        // A new list is built on each call, so changes a caller makes to it do not carry into
        // later calls.
        List<CheckChain> chains = new ArrayList<>();
        chains.add(new BluetoothPermissionCheck());
        chains.add(new FrontLocationCheck());
        chains.add(new GpsServiceCheck());
        chains.add(new BackgroundLocationCheck());
        chains.add(new CalendarLocationCheck());
        chains.add(new MiAccountCheck());
        return chains;
    }

    private void startManageCarInfoPage() {
        Logger.info("ZalneZaEngine_MiteTroFragment", "startManageCarInfoPage");
        // The Intent URI uses Android's "#Intent;...;end" syntax: S. entries are string extras, B.
        // entries are boolean extras, and launchFlags=0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
        // Only the hash route differs from the record page URI.
        String targetUrl = ShortcutFeature.getBaseIntentUrl() +
            "/h5/ai-user-info-fe/#/bluetooth#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";
        LaunchUtils.startIntentUri(context, targetUrl);
    }

    private void startRecordParkSpacePage() {
        Logger.info("ZalneZaEngine_MiteTroFragment", "startRecordParkSpacePage");
        // Same Intent URI as the car info page except for the route, which opens the parking
        // assistant page with modal=edit and an empty value.
        String targetUrl = ShortcutFeature.getBaseIntentUrl() +
            "/h5/ai-user-info-fe/#/parkingAssistant?modal=edit&value=#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";
        LaunchUtils.startIntentUri(context, targetUrl);

    }

    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        // A fresh list of two drawables is returned on each call.
        final List<Drawable> shots =  new ArrayList<>();
        shots.add(ResourceUtils.getDrawableById(ResourceIdsC.park_assistant_screenshot_1));
        shots.add(ResourceUtils.getDrawableById(ResourceIdsC.park_assistant_screenshot_2));
        return shots;
    }

    @NonNull
    @Override
    protected String getFeatureKey() {
        // Used as the key for widget temporary scores, scenario dialogs, checkFeature and tracked
        // clicks, so changing it affects all of them.
        return "parking_assistant";
    }
    @NonNull
    @Override
    public String getFeatureType() {
        // Localised name, also passed as the type to each tracked click listener in
        // renderExtraView.
        return ResourceUtils.getStringById(ResourceIdsH.park_assistant_name);
    }
}
