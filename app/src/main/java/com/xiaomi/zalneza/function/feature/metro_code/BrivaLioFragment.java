/*
 * Builds the settings page for the metro code feature and guides the user through the conditions
 * it needs: foreground location, GPS, background location and account login. renderTip checks
 * these in order, shows a tip for the first one that fails, and stores a matching code in
 * bubbleClickType. onBubbleClick later reads that code to choose a dialog, a settings page or no
 * action. After a permission grant, or a widget restart that finds the GPS state changed, the
 * feature gets a temporary high score and the list is forced to refresh. The extra view shows the
 * preferred metro app and opens SwitchMetroSoftwareActivity to change it.
 */
package com.xiaomi.zalneza.function.feature.metro_code;

import app.zalneza.util.LaunchUtils;
import app.feature2.AsyncRunner;
import app.feature2.NaviKeyListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import app.callback.DataCallback;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;
import app.zalneza.util.ScenarioFeatureUtils;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.activity.SwitchMetroSoftwareActivity;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.Utils;

import suggestion.ShortcutFeature;

import app.util.KvUtils;
import app.util.LocationUtils;
import app.util.PermissionUtils;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import app.resources.LayoutRes;
import app.resources.ResourceIdsC;
import app.resources.ResourceIdsD;
import app.resources.ResourceIdsH;

import app.util.Logger;

import app.recommend3.HighScoreType;
import app.recommend3.WidgetTempHighScoreUtil;

import java.util.ArrayList;
import java.util.List;

public class BrivaLioFragment extends AbsFeatureFragment {
    /**
     * Holds the state chosen by the last renderTip run, and onBubbleClick switches on it, so the
     * string codes in both methods must match exactly. It starts as "nothing", so a click before
     * any render only logs.
     */
    @NonNull
    private String bubbleClickType = "nothing";

    /**
     * Resolves the installed app's display label through PackageManager. A null or empty package
     * name, or a package that is not installed, returns the same fixed fallback text instead of
     * throwing.
     */
    private String getAppLabel(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "智能选择";
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    .applicationInfo.loadLabel(pm)
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.errorWithThrowable("ZalneZaEngine_BrivaLioFragment", "getAppLabel error ", e);
            return "智能选择";
        }
    }

    @Override
    public void onLogin(boolean loginOk) {
        super.onLogin(loginOk);
        Logger.info("ZalneZaEngine_BrivaLioFragment", "onLogin loginResultOk = " + loginOk);
        // A failed login does nothing here; only a successful one opens the web page and refreshes
        // the list.
        if (loginOk) {
            // The intent URI fragment carries launchFlags 0x10000000, which is
            // Intent.FLAG_ACTIVITY_NEW_TASK. That flag lets the page start from a context that is
            // not an activity.
            String targetUrl = ShortcutFeature.getBaseIntentUrl() +
                "/h5/ai-user-info-fe/#/supportCity#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";
            LaunchUtils.startIntentUri(context, targetUrl);
            ScenarioFeatureUtils.INSTANCE.forceRefreshList();
        }
    }

    @Override
    protected void onBackgroundPermissionGranted() {
        super.onBackgroundPermissionGranted();
        refreshAfterSettingsReturn();
    }

    /**
     * Runs after background location is granted. It adds a GPS permission check on the activity to
     * the same tip, score and list refresh steps that refreshBubbleAndWidget performs.
     */
    private void refreshAfterSettingsReturn() {
        AsyncRunner.checkGpsPermission(getActivity());
        renderTip(tipView);
        // Gives a score of 75, while a widget restart with changed GPS state gives 100.
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 75);
        ScenarioFeatureUtils.INSTANCE.forceRefreshList();
    }

    /**
     * The dialog and button id are ignored; confirming only starts the foreground location
     * request.
     */
    private void onLocationDialogOk(final DialogInterface dialog, int id) {
        requestFrontLocationPermission();
    }

    @Override
    protected void onFrontLocationPermissionGranted() {
        super.onFrontLocationPermissionGranted();
        refreshBubbleAndWidget();
    }

    private void onBackgroundLocationDialogOk(final DialogInterface dialog, int id) {
        requestBackgroundPermission();
    }

    /**
     * Runs after foreground location is granted; the tip is redrawn so it moves on to the next
     * unmet condition.
     */
    private void refreshBubbleAndWidget() {
        renderTip(tipView);
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 75);
        ScenarioFeatureUtils.INSTANCE.forceRefreshList();
    }

    @UiThread
    @Override
    protected void renderTip(@NonNull final TipItemView bubbleView) {
        // The order of checks decides which tip wins, and only the first failure is shown. For
        // example, with foreground location granted, GPS off and background location missing, the
        // GPS tip is shown and a click opens location settings.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
            bubbleClickType = "lack_of_location_permission";
            bubbleView.setText(ResourceIdsH.tip_lack_location_permission);
            Logger.info("ZalneZaEngine_BrivaLioFragment","showTopBubbleView bubbleClickType = "+bubbleClickType);
            return;
        }
        if (!LocationUtils.isProviderEnabled("gps")) {
            bubbleClickType = "gps_is_not_provider";
            bubbleView.setText(ResourceIdsH.tip_gps_not_enabled);
            Logger.info("ZalneZaEngine_BrivaLioFragment","showTopBubbleView bubbleClickType = "+bubbleClickType);
            return;
        }
        // Reaching this check means foreground permissions are already held, so a failure here
        // means only the extra background permission is missing.
        if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
            bubbleClickType = "lack_of_background_location_permission";
            bubbleView.setText(ResourceIdsH.tip_lack_background_location);
            Logger.info("ZalneZaEngine_BrivaLioFragment","showTopBubbleView bubbleClickType = "+bubbleClickType);
            return;
        }
        // The account check is asynchronous. Until its callback runs, bubbleClickType keeps the
        // value it had before this call.
        checkMiAccountLogin(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isValidMiAccount) {
                Logger.info("ZalneZaEngine_BrivaLioFragment","showTopBubbleView checkMiAccountLogin onSuccess isValidMiAccount="+isValidMiAccount);
                if (!isValidMiAccount) {
                    bubbleClickType = "mi_account_not_login";
                    bubbleView.setText(ResourceIdsH.tip_mi_account_not_login);
                } else {
                    bubbleClickType = "nothing";
                    bubbleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // An error in the account check is handled like a valid account: the bubble is
                // hidden and a click does nothing.
                bubbleClickType = "nothing";
                bubbleView.setVisibility(View.GONE);
                Logger.error("ZalneZaEngine_BrivaLioFragment","showTopBubbleView checkMiAccountLogin error="+errorInfo.getDebugMsg());
            }
        });
    }

    @NonNull
    @Override
    protected String getFeatureKey() {
        return "metro_code";
    }

    @NonNull
    @Override
    public String getFeatureType() {
        return ResourceUtils.getStringById(ResourceIdsH.metro_code_name);
    }
    @UiThread
    @Override
    protected void onBubbleClick(@NonNull final TipItemView view) {
        Logger.info("ZalneZaEngine_BrivaLioFragment","clickTopBubbleView bubbleClickType = "+bubbleClickType);
        switch (bubbleClickType){
            case "lack_of_location_permission":{
                PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(),null,(dialog, which) -> {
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
                // For a missing login, the click opens no dialog and only calls
                // setListenerEnabled(false).
                setListenerEnabled(false);
                break;
            }
            case "gps_is_not_provider":{
                // Opens location settings with the application context from ContextUtil, not the
                // fragment's activity.
                PermissionUtils.openLocationSettings(ContextUtil.getContext());
                break;
            }
            default:{
                Logger.info("ZalneZaEngine_BrivaLioFragment","clickTopBubbleView nothing");
                break;
            }
        }
    }
    @NonNull
    @Override
    protected List<CheckChain> getDataList() {
        // The checks are listed in the same order renderTip tests its conditions.
        List<CheckChain> chains = new ArrayList<>();
        chains.add(new FrontLocationCheck());
        chains.add(new GpsServiceCheck());
        chains.add(new BackgroundLocationCheck());
        chains.add(new MiAccountCheck());
        return chains;
    }
    private void onSwitchSoftwareClick(View view) {
        Intent intent = new Intent(context, SwitchMetroSoftwareActivity.class);
        startActivity(intent);
    }
    @Override
    protected void actualCallOnRestart(@NonNull RestartParam restartParam) {
        super.actualCallOnRestart(restartParam);
        // Only restarts that come from the widget compare GPS states; every other restart returns
        // after the base handling.
        if (!restartParam.fromWidget) {
            Logger.info("ZalneZaEngine_BrivaLioFragment", "actualCallOnRestart return fromWidget false");
            return;
        }
        // The stored status defaults to true when the key was never saved. So the first widget
        // restart with GPS off counts as a change: true versus false raises the score.
        final boolean oldGpsStatus = KvUtils.getBoolean3(ContextUtil.getContext(),"gps_switch_status", true);
        final boolean newGpsStatus = LocationUtils.isProviderEnabled("gps");
        Logger.info("ZalneZaEngine_BrivaLioFragment","oldGpsSwitchStatus = " + oldGpsStatus + ", newGpsSwitchStatus = " + newGpsStatus);
        if (oldGpsStatus != newGpsStatus) {
            Logger.info("ZalneZaEngine_BrivaLioFragment", "Set High Score Refresh Widget");
            // Uses the literal "metro_code", which equals getFeatureKey, with a score of 100
            // instead of the 75 used after permission grants.
            WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, "metro_code", 100);
            ScenarioFeatureUtils.INSTANCE.forceRefreshList();
        }
    }
    @Nullable
    @Override
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        super.createNaviKeyEventListener(fromWidget);
        // The base result is discarded. This always returns its own listener, whatever
        // fromWidget is.
        return this::onNaviKeyEvent;
    }
    private void onNaviKeyEvent(final String reason) {
        Logger.info("ZalneZaEngine_BrivaLioFragment","onNaviKeyEvent reason = "+reason);
        // Each key navigation event re-checks the feature under this fragment's key.
        featureHelper.checkFeature(getFeatureKey());
    }

    @Override
    protected void renderExtraView(@NonNull final FrameLayout container) {
        // The page is inflated without a parent and attached at the end with addView.
        final View metroPage = View.inflate(context, LayoutRes.metro_code_page, null);
        // Null when no app was ever chosen, which makes getAppLabel show its fallback text.
        final String app =  KvUtils.getString3(context,"key_often_metro_app", null);
        final FeatureActionView metroApp = metroPage.findViewById(ResourceIdsD.metro_app_action);
        metroApp.setTitle(ResourceUtils.getStringById(ResourceIdsH.metro_app_title));
        metroApp.setRightTextTv(getAppLabel(app));
        // The click is tracked under the feature type and key before the switch activity opens.
        metroApp.setTrackedClickListener(getFeatureType(), getFeatureKey(), this::onSwitchSoftwareClick);
        container.addView(metroPage);
    }
    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        // Returns two screenshots in a fixed order, first then second.
        final List<Drawable> shots =  new ArrayList<>();
        shots.add(ResourceUtils.getDrawableById(ResourceIdsC.metro_code_screenshot_1));
        shots.add(ResourceUtils.getDrawableById(ResourceIdsC.metro_code_screenshot_2));
        return shots;
    }

}
