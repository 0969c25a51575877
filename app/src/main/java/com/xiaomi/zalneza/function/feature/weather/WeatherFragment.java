/*
 * Weather feature page built on a shared feature-fragment base: it supplies the feature key,
 * title, count cap, screenshots and an ordered list of location checks. renderTip finds the first
 * unmet location requirement and shows its text on the tip. The order is foreground permission,
 * then GPS provider, then the full location permission set. It stores a matching code in
 * clickActionType, or hides the tip when all are met. A later bubble click reads that code and
 * opens the matching dialog, whose confirm action requests a permission or opens the location
 * settings.
 */
package com.xiaomi.zalneza.function.feature.weather;

import app.check.BackgroundLocationCheck;
import app.check.CheckChain;
import app.check.FrontLocationCheck;
import app.check.GpsServiceCheck;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;
import app.feature2.NaviKeyListener;
import app.resources.ResourceIdsC;
import app.resources.ResourceIdsH;
import app.util.LocationUtils;
import app.util.PermissionUtils;
import app.util.ToastUtils;
import app.util.Logger;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: WeatherFragment
 * Description: Weather feature page; prompts for the location access it needs.
 */
public class WeatherFragment extends AbsFeatureFragment {
    /**
     * Handed unchanged to the base class through getMaxCount.
     */
    private static final int MAX_COUNT = 75;
    private static final String TAG = "ZalneZaEngine_WeatherFragment";

    /**
     * Code of the unmet requirement found by the last renderTip, read on bubble click; it starts
     * as nothing, so a click before any render does nothing.
     */
    @NonNull
    private String clickActionType = "nothing";

    @NonNull
    @Override
    protected String getFeatureKey() {
        return "weather";
    }

    @Override
    protected int getMaxCount() {
        return MAX_COUNT;
    }

    @NonNull
    @Override
    public String getFeatureType() {
        return ResourceUtils.getStringById(ResourceIdsH.weatherFeatureTitle);
    }

    @Override
    protected void renderTip(@NonNull TipItemView tipItemView) {
        // Only the first failing check sets the tip, so a user missing foreground permission is
        // not asked about GPS until that is granted.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            clickActionType = "lack_of_location_permission";
            tipItemView.setText(ResourceIdsH.tipLackLocationPermission);
            Logger.info(TAG, "showTopBubbleView clickActionType = " + clickActionType);
        } else if (!LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            clickActionType = "gps_is_not_provider";
            tipItemView.setText(ResourceIdsH.tipGpsNotEnabled);
            Logger.info(TAG, "showTopBubbleView clickActionType = " + clickActionType);
        } else if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            // Reached only with foreground permission granted and GPS on, but with some permission
            // in allLocationPermissions still missing.
            clickActionType = "lack_of_background_location_permission";
            tipItemView.setText(ResourceIdsH.tipLackBackgroundLocationPermission);
            Logger.info(TAG, "showTopBubbleView clickActionType = " + clickActionType);
        } else {
            clickActionType = "nothing";
            // Setting nothing here makes any later click fall into the default branch.
            tipItemView.setVisibility(View.GONE);
            Logger.info(TAG, "showTopBubbleView clickActionType = " + clickActionType);
        }
    }

    @Override
    protected void onBubbleClick(@NonNull TipItemView tipItemView) {
        // Uses the code stored by the last render rather than checking again, so a change since
        // then is not seen until renderTip runs.
        handleBubbleClick(clickActionType);
    }

    private void handleBubbleClick(@NonNull String type) {
        Logger.info(TAG, "handleBubbleClick clickActionType = " + type);
        // Case strings must match the ones renderTip writes exactly; any other value, nothing
        // included, only logs.
        switch (type) {
            case "gps_is_not_provider":
                PrivacyDialogs.showPrivacyDialog(getActivity(), null, (dialog, which) -> onGpsSettingsConfirm(dialog, which));
                break;
            case "lack_of_location_permission":
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null,
                        (dialog, which) -> onLocationPermissionConfirm(dialog, which));
                break;
            case "lack_of_background_location_permission":
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null,
                        (dialog, which) -> onBackgroundPermissionConfirm(dialog, which));
                break;
            default:
                Logger.info(TAG, "handleBubbleClick do nothing");
                break;
        }
    }

    @Nullable
    @Override
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        // The returned lambda forwards each key event reason to onNaviKeyEvent, in place of
        // whatever the base call returns.
        super.createNaviKeyEventListener(fromWidget);
        return keyEventReason -> onNaviKeyEvent(keyEventReason);
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout container) {
        // The base class's extraContainer is hidden and nothing is added to the given container.
        extraContainer.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected List<CheckChain> getDataList() {
        // Same order as the checks in renderTip: foreground location, then GPS service, then
        // background location; a new list is built on each call.
        List<CheckChain> dataList = new ArrayList<>();
        dataList.add(new FrontLocationCheck());
        dataList.add(new GpsServiceCheck());
        dataList.add(new BackgroundLocationCheck());
        return dataList;
    }

    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        List<Drawable> list = new ArrayList<>();
        list.add(ResourceUtils.getDrawableById(ResourceIdsC.weatherScreenshotFirst));
        list.add(ResourceUtils.getDrawableById(ResourceIdsC.weatherScreenshotSecond));
        return list;
    }

    private void onLocationPermissionConfirm(DialogInterface dialog, int which) {
        requestFrontLocationPermission();
    }

    private void onBackgroundPermissionConfirm(DialogInterface dialog, int which) {
        requestBackgroundPermission();
    }

    /**
     * Static since it needs no fragment state, only the application context; it opens the location
     * settings, then shows the GPS-off text as a centered toast.
     */
    private static void onGpsSettingsConfirm(DialogInterface dialog, int which) {
        PermissionUtils.openLocationSettings(ContextUtil.getContext());
        ToastUtils.showCenterToast(ContextUtil.getContext(), ResourceIdsH.tipGpsNotEnabled);
    }

    private void onNaviKeyEvent(String keyEventReason) {
        Logger.info(TAG, "onNaviKeyEvent reason = " + keyEventReason);
        // Each navigation key event triggers a feature check under the weather key.
        featureHelper.checkFeature(getFeatureKey());
    }
}
