/*
 * Drives the IoT feature page: it supplies the check list and the screenshots, and keeps one tip
 * bubble that names the first unmet prerequisite for the feature. renderTip asks asynchronously
 * whether the Mi account is logged in, then updateBubbleView walks the prerequisites in a fixed
 * order and records the outcome in bubbleClickType. onBubbleClick later reads that field to pick
 * an action, so the text shown and the action taken on click come from the same pass. Navi-key
 * events re-run the feature check for the "iot" key.
 */
package com.xiaomi.zalneza.function.feature.iot;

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
import app.check.MiAccountCheck;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;

import app.util.LocationUtils;
import app.util.PermissionUtils;

import app.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import res.Drawables;
import res.Strings;

import app.util.Logger;

public class IotFragment extends AbsFeatureFragment {

    /**
     * Outcome of the last bubble update, read by onBubbleClick. It stays "nothing" until a render
     * finishes, so an early click only logs.
     */
    @NonNull
    private String bubbleClickType = "nothing";

    /**
     * Re-runs the base feature check for this feature's key on every navi-key event; the reason
     * string is only logged.
     */
    private void handleNaviKeyEvent(String result) {
        Logger.debug("IotFragment", "onNaviKeyEvent reason = " + result);
        featureHelper.checkFeature(getFeatureKey());
    }

    /**
     * Checks run in order and stop at the first failure: account, foreground location, the "gps"
     * provider, then all location permissions. For example, with a valid account and foreground
     * permission but GPS off, the bubble shows the GPS text even if background permission is also
     * missing. Only when every check passes is the bubble hidden and the type reset.
     */
    private void updateBubbleView(@NonNull TipItemView bubbleView, boolean isMiAccountValid) {
        if (!isMiAccountValid) {
            Logger.debug("IotFragment", "updateIotBubbleView isValidMiAccount = false");
            bubbleClickType = "mi_account_not_login";
            bubbleView.setText(Strings.bubble_mi_account_not_login);
            return;
        }
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            bubbleClickType = "lack_of_location_permission";
            bubbleView.setText(Strings.bubble_lack_location_permission);
            Logger.debug("IotFragment", "updateIotBubbleView bubbleClickType = " + bubbleClickType);
            return;
        }
        if (!LocationUtils.isProviderEnabled("gps")) {
            bubbleClickType = "gps_is_not_provider";
            bubbleView.setText(Strings.bubble_gps_not_provider);
            Logger.debug("IotFragment", "updateIotBubbleView bubbleClickType = " + bubbleClickType);
            return;
        }
        // Foreground permission has already passed at this point, so failing this broader set
        // means the background part is what is missing.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            bubbleClickType = "lack_of_background_location_permission";
            bubbleView.setText(Strings.bubble_lack_background_location_permission);
            Logger.debug("IotFragment", "updateIotBubbleView bubbleClickType = " + bubbleClickType);
            return;
        }
        bubbleClickType = "nothing";
        bubbleView.setVisibility(View.GONE);
        Logger.debug("IotFragment", "showTopBubbleView bubbleClickType = " + bubbleClickType);
    }

    @Nullable
    @Override
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        // The base result is not returned; every navi-key event goes to handleNaviKeyEvent.
        super.createNaviKeyEventListener(fromWidget);
        return this::handleNaviKeyEvent;
    }

    @UiThread
    @Override
    protected void onBubbleClick(@NonNull TipItemView scenarioTipItemView) {
        Logger.debug("IotFragment", "clickTopBubbleView bubbleClickType = " + bubbleClickType);
        // Each case matches a value written by updateBubbleView or renderTip; any other string
        // falls to the default and only logs.
        switch (bubbleClickType) {
            case "mi_account_not_login":
                enableListener();
                break;
            case "lack_of_location_permission":
                // Confirming this dialog requests the foreground location permission through
                // onBubbleConfirm.
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null,
                        this::onBubbleConfirm);
                break;
            case "lack_of_background_location_permission":
                // Here the dialog's callback is onBubbleCancel, which requests the background
                // permission.
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null,
                        this::onBubbleCancel);
                break;
            case "gps_is_not_provider":
                PermissionUtils.openLocationSettings(ContextUtil.getContext());
                break;
            case "nothing":
            default:
                Logger.debug("IotFragment", "clickTopBubbleView nothing");
                break;
        }
    }

    @NonNull
    @Override
    protected List<CheckChain> getDataList() {
        // A new list is built on each call, in the order foreground location, GPS service,
        // background location, Mi account.
        List<CheckChain> dataList = new ArrayList<>();
        dataList.add(new FrontLocationCheck());
        dataList.add(new GpsServiceCheck());
        dataList.add(new BackgroundLocationCheck());
        dataList.add(new MiAccountCheck());
        return dataList;
    }

    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        List<Drawable> screenShots = new ArrayList<>();
        screenShots.add(ResourceUtils.getDrawableById(Drawables.iot_screenshot_1));
        screenShots.add(ResourceUtils.getDrawableById(Drawables.iot_screenshot_2));
        return screenShots;
    }

    private void onBubbleConfirm(DialogInterface dialog, int which) {
        requestFrontLocationPermission();
    }

    private void onBubbleCancel(DialogInterface dialog, int which) {
        requestBackgroundPermission();
    }

    @UiThread
    @Override
    protected void renderTip(@NonNull TipItemView scenarioTipItemView) {
        // The login state arrives through a callback, so the bubble changes only when
        // checkMiAccountLogin reports back.
        checkMiAccountLogin(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                updateBubbleView(scenarioTipItemView, result);
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // On failure the bubble is hidden and the type reset, so a later click does
                // nothing.
                bubbleClickType = "nothing";
                scenarioTipItemView.setVisibility(View.GONE);
                Logger.error("IotFragment", "showTopBubbleView error = " + errorInfo.getDebugMsg());
            }
        });
    }

    @NonNull
    @Override
    public String getFeatureType() {
        return ResourceUtils.getStringById(Strings.feature_name_iot);
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout colorExtraContainer) {
        // Hides the base class's extraContainer; nothing is added to the container passed in.
        extraContainer.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected String getFeatureKey() {
        // Key passed to the scenario dialog and to featureHelper.checkFeature.
        return "iot";
    }
}
