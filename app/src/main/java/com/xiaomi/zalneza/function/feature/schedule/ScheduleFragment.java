/*
 * Shows which calendar or location prerequisite the "schedule" feature lacks, and offers two extra
 * actions: one for schedule info and one for travel info. renderTip tests calendar read
 * permission, foreground location, the GPS provider and the full location set, in that order. It
 * stops at the first gap and records it in clickActionType, which onBubbleClick and
 * onEditScheduleInfoClick later read to choose a dialog or a permission request. The travel action
 * repeats the location permission checks, then calls checkMiAccountLogin asynchronously and opens
 * a web page only for a valid account. Granting calendar permission, or restarting from a widget
 * with it already granted, notifies CalendarEventAbility; outside the widget path, a grant also
 * starts a full pull on a worker thread.
 */
package com.xiaomi.zalneza.function.feature.schedule;

import app.zalneza.util.LaunchUtils;
import app.feature2.NaviKeyListener;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.check.BackgroundLocationCheck;
import app.check.CalendarLocationCheck;
import app.check.CheckChain;
import app.check.FrontLocationCheck;
import app.check.GpsServiceCheck;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.Utils;

import suggestion.ShortcutFeature;

import app.util.LocationUtils;
import app.util.PermissionUtils;
import com.xiaomi.zalneza.util.ThreadUtil;
import app.util.ToastUtils;

import app.callback.DataCallback;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;

import abilities.CalendarEventAbility;

import app.resources.LayoutRes;
import app.resources.ResourceIdsC;
import app.resources.ResourceIdsD;
import app.resources.ResourceIdsH;

import app.util.Logger;

import app.config2.TrackKeys;

import app.controller.ZalneZaController;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends AbsFeatureFragment {
    /**
     * renderTip writes this field; onBubbleClick and onEditScheduleInfoClick read it. Until
     * renderTip runs it stays "nothing", so a bubble tap does nothing and the schedule action
     * opens the calendar search.
     */
    @NonNull
    private String clickActionType = "nothing";

    private void checkMiAccountAndOpenTravelInfo() {
        Logger.info("ZalneZaEngine_ScheduleFragment", "editScheduleTravelInfoView onClick");
        // Foreground permission is asked first, and background permission only once foreground is
        // held; GPS state is not checked on this path.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                onLocationSettingsDialogClick(dialogInterface, which);
            });
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                onBackgroundSettingsDialogClick(dialogInterface, which);
            });
        } else {
            // This is asynchronous: the travel page opens from the callback, not from this method,
            // and each tap issues a new login check.
            checkMiAccountLogin(new DataCallback<Boolean>() { // from class: com.xiaomi.zalneza.function.feature.schedule.ScheduleFragment.1
                @Override
                public void onSuccess(Boolean isValidMiAccount) {
                    Logger.info("ZalneZaEngine_ScheduleFragment", "editScheduleTravelInfoView onClick isValidMiAccount=" + isValidMiAccount);
                    // The Boolean is unboxed here, so a null result would throw
                    // NullPointerException.
                    if (isValidMiAccount.booleanValue()) {
                        String baseIntentUrl = ShortcutFeature.getBaseIntentUrl();
                        // The URI is the base URL plus a travel path, followed by an intent
                        // fragment. The fragment targets AiWebActivity over https with launch flag
                        // 0x10000000 (FLAG_ACTIVITY_NEW_TASK), plus extras for the status bar,
                        // native loading, navigation bar colour (%23 is an encoded '#') and
                        // origin.
                        LaunchUtils.startIntentUri(ScheduleFragment.this.context, baseIntentUrl + "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
                        return;
                    }
                    // For an invalid account no page opens, and enableListener is called instead.
                    ScheduleFragment.this.enableListener();
                }

                @Override
                public void onError(@NonNull ErrorResult errorInfo) {
                    // Errors are only logged; the user gets no page and no message.
                    Logger.error("ZalneZaEngine_ScheduleFragment", "handleParkSpaceRecordClick checkMiAccountLogin error = " + errorInfo.getDebugMsg());
                }
            });
        }
    }

    private void onNaviKeyEvent(String reason) {
        Logger.info("ZalneZaEngine_ScheduleFragment", "onNaviKeyEvent reason = " + reason);
        // Re-runs the check for the "schedule" key; the reason is only logged.
        this.featureHelper.checkFeature(getFeatureKey());
    }

    private void onEditScheduleInfoClick(View view) {
        Logger.info("ZalneZaEngine_ScheduleFragment", "editScheduleInfoView onClick");
        // Acts on the last rendered state. Only the missing-calendar case requests permission, so
        // with calendar granted but location missing, this still opens the calendar search.
        if ("lack_of_read_calendar".equals(this.clickActionType)) {
            requestReadCalendarPermission();
        } else {
            LaunchUtils.startIntentUri(this.context, TrackKeys.calendarSearchIntent);
        }
    }

    /**
     * Being static lets this serve as a method reference. It ignores its arguments, opens location
     * settings through the application context and shows the GPS tip as a toast.
     */
    private static void onGpsSettingsDialogClick(DialogInterface dialogInterface, int which) {
        PermissionUtils.openLocationSettings(ContextUtil.getContext());
        ToastUtils.showCenterToast(ContextUtil.getContext(), ResourceIdsH.gpsDisabledTip);
    }

    @Override
    protected void onCalendarPermissionGranted() {
        super.onCalendarPermissionGranted();
        // The grant is reported with this fragment's stored message id before the fromWidget
        // check, so it happens on both paths.
        CalendarEventAbility.INSTANCE.notifyPermissionGrant(this.widgetMessageId);
        Logger.info("ZalneZaEngine_ScheduleFragment", "onCalendarPermissionRequestResult fromWidget=" + this.fromWidget);
        if (this.fromWidget) {
            return;
        }
        // The full pull runs off the UI thread and is skipped when the page was opened from a
        // widget.
        ThreadUtil.postOnWorkThread(() -> {
            triggerScheduleSync();
        });
    }

    @Override
    @UiThread
    protected void renderTip(@NonNull TipItemView tipItemView) {
        // Calendar comes first, so a missing calendar permission hides every location tip. The
        // rest follow the check list's order: foreground, GPS, then the full set.
        if (!PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR")) {
            this.clickActionType = "lack_of_read_calendar";
            tipItemView.setText(ResourceIdsH.calendarPermissionTip);
            Logger.info("ZalneZaEngine_ScheduleFragment", "showTopBubbleView bubbleClickType = " + this.clickActionType);
            return;
        }
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            this.clickActionType = "lack_of_location_permission";
            tipItemView.setText(ResourceIdsH.locationPermissionTip);
            Logger.info("ZalneZaEngine_ScheduleFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        if (!LocationUtils.isProviderEnabled("gps")) {
            this.clickActionType = "gps_is_not_provider";
            tipItemView.setText(ResourceIdsH.gpsDisabledTip);
            Logger.info("ZalneZaEngine_ScheduleFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            this.clickActionType = "lack_of_background_location_permission";
            tipItemView.setText(ResourceIdsH.backgroundLocationTip);
            Logger.info("ZalneZaEngine_ScheduleFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        this.clickActionType = "nothing";
        // This branch, unlike the others, does not log.
        tipItemView.setVisibility(View.GONE);
    }

    @Override
    protected void actualCallOnRestart(@NonNull AbsFeatureFragment.RestartParam restartParam) {
        super.actualCallOnRestart(restartParam);
        Logger.info("ZalneZaEngine_ScheduleFragment", "actualCallOnRestart enter");
        // Only a widget restart with calendar read granted sends a notification. It uses the id
        // carried in restartParam, not the widgetMessageId field.
        if (!restartParam.fromWidget) {
            Logger.info("ZalneZaEngine_ScheduleFragment", "actualCallOnRestart return fromWidget false");
        } else if (PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR")) {
            CalendarEventAbility.INSTANCE.notifyPermissionGrant(restartParam.widgetMessageId);
        }
    }

    @Override
    @Nullable
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        super.createNaviKeyEventListener(fromWidget);
        return reason -> {
            this.onNaviKeyEvent(reason);
        };
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout frameLayout) {
        // Inflated with a null root, so the layout root's own width and height are dropped, and
        // frameLayout's default params apply when the view is added below.
        View viewInflate = View.inflate(this.context, LayoutRes.scheduleExtraLayout, null);
        FeatureActionView scheduleInfoActionView = (FeatureActionView) viewInflate.findViewById(ResourceIdsD.scheduleInfoAction);
        scheduleInfoActionView.setTitle(ResourceUtils.getStringById(ResourceIdsH.scheduleInfoTitle));
        scheduleInfoActionView.setSubTitle(ResourceUtils.getStringById(ResourceIdsH.scheduleInfoSubtitle));
        // Clicks are tracked with this feature's type and key; the handler reads clickActionType
        // at click time, not at render time.
        scheduleInfoActionView.setTrackedClickListener(getFeatureType(), getFeatureKey(), view -> {
            onEditScheduleInfoClick(view);
        });
        FeatureActionView travelInfoActionView = (FeatureActionView) viewInflate.findViewById(ResourceIdsD.travelInfoAction);
        travelInfoActionView.setTitle(ResourceUtils.getStringById(ResourceIdsH.travelInfoTitle));
        travelInfoActionView.setSubTitle(ResourceUtils.getStringById(ResourceIdsH.travelInfoSubtitle));
        travelInfoActionView.setTrackedClickListener(getFeatureType(), getFeatureKey(), view -> {
            onEditTravelInfoClick(view);
        });
        frameLayout.addView(viewInflate);
    }

    @Override
    @UiThread
    protected void onBubbleClick(@NonNull TipItemView tipItemView) {
        Logger.info("ZalneZaEngine_ScheduleFragment", "clickTopBubbleView bubbleClickType = " + this.clickActionType);
        // 65535, the largest char, matches no case. "nothing" also has no case here, so it and any
        // unknown string reach default and return silently.
        char actionIndex = 65535;
        switch (this.clickActionType) {
            case "lack_of_location_permission":
                actionIndex = 0;
                break;
            case "gps_is_not_provider":
                actionIndex = 1;
                break;
            case "lack_of_read_calendar":
                actionIndex = 2;
                break;
            case "lack_of_background_location_permission":
                actionIndex = 3;
                break;
        }
        switch (actionIndex) {
            case 0:
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                    onLocationPermissionDialogConfirmed(dialogInterface, which);
                });
                return;
            case 1:
                PrivacyDialogs.showPrivacyDialog(getActivity(), null, ScheduleFragment::onGpsSettingsDialogClick);
                return;
            // Calendar permission is requested directly, unlike the location cases, with no
            // scenario dialog first.
            case 2:
                requestReadCalendarPermission();
                return;
            case 3:
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                    onBackgroundPermissionDialogConfirmed(dialogInterface, which);
                });
                return;
            default:
                return;
        }
    }

    @Override
    @NonNull
    protected List<CheckChain> getDataList() {
        // Builds a new list on each call, ordered like renderTip: calendar, foreground location,
        // GPS, background location.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CalendarLocationCheck());
        arrayList.add(new FrontLocationCheck());
        arrayList.add(new GpsServiceCheck());
        arrayList.add(new BackgroundLocationCheck());
        return arrayList;
    }

    @Override
    @NonNull
    protected List<Drawable> getScreenShots() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(ResourceUtils.getDrawableById(ResourceIdsC.schedulePreview1));
        arrayList.add(ResourceUtils.getDrawableById(ResourceIdsC.schedulePreview2));
        return arrayList;
    }

    @Override
    protected void handleExtraEvent() {
        Logger.info("ZalneZaEngine_ScheduleFragment", getFeatureLogPrefix() + "handleExtraEvent extraEventType = " + this.extraEventType);
        // Only widget launches act here; a normal open logs and returns.
        if (!this.fromWidget) {
            Logger.info("ZalneZaEngine_ScheduleFragment", getFeatureLogPrefix() + "handleExtraEvent none fromWidget false");
            return;
        }
        // Replays a bubble tap when the widget asked for permission and calendar read is missing.
        // Because onBubbleClick dispatches on clickActionType, calendar permission is requested
        // only if renderTip has already recorded "lack_of_read_calendar".
        if (this.requestPermission && !PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR")) {
            Logger.info("ZalneZaEngine_ScheduleFragment", getFeatureLogPrefix() + "handleExtraEvent bubble click");
            onBubbleClick(this.tipView);
        }
    }

    private void onEditTravelInfoClick(View view) {
        // Travel info keeps no state of its own; every tap runs the full permission and login
        // flow.
        checkMiAccountAndOpenTravelInfo();
    }

    private void onLocationPermissionDialogConfirmed(DialogInterface dialogInterface, int which) {
        requestFrontLocationPermission();
    }

    private void onBackgroundPermissionDialogConfirmed(DialogInterface dialogInterface, int which) {
        requestBackgroundPermission();
    }

    /**
     * Does the same as onLocationPermissionDialogConfirmed, but is reached from the travel-info
     * path.
     */
    private void onLocationSettingsDialogClick(DialogInterface dialogInterface, int which) {
        requestFrontLocationPermission();
    }

    private void onBackgroundSettingsDialogClick(DialogInterface dialogInterface, int which) {
        requestBackgroundPermission();
    }

    private static void triggerScheduleSync() {
        // Called only from the worker-thread task posted in onCalendarPermissionGranted.
        ZalneZaController.getInstance().pullAll();
    }

    @Override
    @NonNull
    protected String getFeatureKey() {
        // This key is used for the scenario dialogs, tracked clicks and checkFeature.
        return "schedule";
    }

    @Override
    @NonNull
    public String getFeatureType() {
        // Resolved from string resources on every call; the result is also passed to the tracked
        // click listeners.
        return ResourceUtils.getStringById(ResourceIdsH.scheduleFeatureId);
    }
}
