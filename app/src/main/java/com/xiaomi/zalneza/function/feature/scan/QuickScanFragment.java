/*
 * Tells the user which location prerequisite the "predict" feature lacks and leads them to fix it.
 * renderTip checks foreground location permission, then the GPS provider, then the full location
 * permission set. It stops at the first gap, shows that gap's tip and stores a matching action
 * string in clickActionType. A bubble tap goes through onBubbleClick to handleBubbleClick, which
 * maps the stored string to a scenario dialog, a GPS settings dialog or a no-op, so a tap acts on
 * whatever renderTip last found. getDataList gives the base class the same three checks in the
 * same order.
 */
package com.xiaomi.zalneza.function.feature.scan;

import app.feature2.NaviKeyListener;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.check.BackgroundLocationCheck;
import app.check.CheckChain;
import app.check.FrontLocationCheck;
import app.check.GpsServiceCheck;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;

import app.util.LocationUtils;
import app.util.PermissionUtils;
import app.util.ToastUtils;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;

import app.resources.ResourceIdsC;
import app.resources.ResourceIdsH;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class QuickScanFragment extends AbsFeatureFragment {
    /**
     * renderTip writes this field and handleBubbleClick reads it. It starts as "nothing", so a tap
     * before any render does nothing. It must stay non-null, because switching on a null String
     * throws.
     */
    @NonNull
    private String clickActionType = "nothing";

    private void handleBubbleClick(@NonNull String actionType) {
        Logger.info("QuickScanFragment", "handleBubbleClick clickActionType = " + actionType);
        // 65535 is the largest char and matches no case below, so any string outside the four
        // known ones falls through to default and only logs.
        char actionIndex = 65535;
        switch (actionType) {
            case "lack_of_location_permission":
                actionIndex = 0;
                break;
            case "gps_is_not_provider":
                actionIndex = 1;
                break;
            case "lack_of_background_location_permission":
                actionIndex = 2;
                break;
            case "nothing":
                actionIndex = 3;
                break;
        }
        switch (actionIndex) {
            case 0:
                // Confirming this scenario dialog, built for the "predict" key, requests
                // foreground location permission.
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                    onLocationPermissionDialogClick(dialogInterface, which);
                });
                return;
            case 1:
                // With GPS off, the dialog's click goes to the static handler, which opens the
                // system location settings.
                PrivacyDialogs.showPrivacyDialog(getActivity(), null, QuickScanFragment::onGpsSettingsDialogClick);
                return;
            case 2:
                // This is the same scenario dialog as case 0, but its click requests background
                // location permission.
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null, (dialogInterface, which) -> {
                    onBackgroundPermissionDialogClick(dialogInterface, which);
                });
                return;
            // The "nothing" state and unknown strings share this branch.
            case 3:
            default:
                Logger.info("QuickScanFragment", "handleBubbleClick do nothing");
                return;
        }
    }

    private void onNaviKeyEvent(String reason) {
        Logger.info("QuickScanFragment", "onNaviKeyEvent reason = " + reason);
        // A navigation key event re-runs the feature check for the "predict" key; the reason is
        // only logged.
        this.featureHelper.checkFeature(getFeatureKey());
    }

    /**
     * Being static lets this serve as a method reference with no fragment instance. It ignores the
     * dialog and button index, opens location settings through the application context and shows
     * the GPS tip as a toast.
     */
    private static void onGpsSettingsDialogClick(DialogInterface dialogInterface, int which) {
        PermissionUtils.openLocationSettings(ContextUtil.getContext());
        ToastUtils.showCenterToast(ContextUtil.getContext(), ResourceIdsH.gpsDisabledTip);
    }

    @Override
    @UiThread
    protected void renderTip(@NonNull TipItemView tipItemView) {
        // Order matters, because only the first failing check sets the tip. For example, with
        // foreground permission granted, GPS off and background permission missing, the action is
        // "gps_is_not_provider", and the background tip waits until GPS is on.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            this.clickActionType = "lack_of_location_permission";
            tipItemView.setText(ResourceIdsH.locationPermissionTip);
            Logger.info("QuickScanFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        if (!LocationUtils.isProviderEnabled("gps")) {
            this.clickActionType = "gps_is_not_provider";
            tipItemView.setText(ResourceIdsH.gpsDisabledTip);
            Logger.info("QuickScanFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        // This is reached only after foreground permission and GPS pass, so a failure here points
        // at the rest of the full location set.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            this.clickActionType = "lack_of_background_location_permission";
            tipItemView.setText(ResourceIdsH.backgroundLocationTip);
            Logger.info("QuickScanFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
            return;
        }
        this.clickActionType = "nothing";
        // Gone, the bubble takes no space when nothing is missing.
        tipItemView.setVisibility(View.GONE);
        Logger.info("QuickScanFragment", "showTopBubbleView clickActionType = " + this.clickActionType);
    }

    @Override
    @Nullable
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        // The base listener is created but its return value is dropped; the lambda below replaces
        // it and is never null.
        super.createNaviKeyEventListener(fromWidget);
        return reason -> {
            this.onNaviKeyEvent(reason);
        };
    }

    @Override
    @NonNull
    protected List<CheckChain> getDataList() {
        // Builds a new list on each call, in the same order in which renderTip tests its
        // conditions.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FrontLocationCheck());
        arrayList.add(new GpsServiceCheck());
        arrayList.add(new BackgroundLocationCheck());
        return arrayList;
    }

    @Override
    @NonNull
    protected List<Drawable> getScreenShots() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(ResourceUtils.getDrawableById(ResourceIdsC.quickScanPreview1));
        arrayList.add(ResourceUtils.getDrawableById(ResourceIdsC.quickScanPreview2));
        return arrayList;
    }

    private void onLocationPermissionDialogClick(DialogInterface dialogInterface, int which) {
        requestFrontLocationPermission();
    }

    private void onBackgroundPermissionDialogClick(DialogInterface dialogInterface, int which) {
        requestBackgroundPermission();
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout frameLayout) {
        // Hides the inherited extra container and leaves the passed frameLayout empty, so this
        // feature shows no extra actions.
        this.extraContainer.setVisibility(View.GONE);
    }

    @Override
    @UiThread
    protected void onBubbleClick(@NonNull TipItemView tipItemView) {
        handleBubbleClick(this.clickActionType);
    }

    @Override
    @NonNull
    protected String getFeatureKey() {
        // This key is passed to the scenario dialogs and to checkFeature.
        return "predict";
    }

    @Override
    protected int getMaxCount() {
        return 75;
    }

    @Override
    @NonNull
    public String getFeatureType() {
        // Resolved from string resources on every call, not cached.
        return ResourceUtils.getStringById(ResourceIdsH.quickScanFeatureId);
    }
}
