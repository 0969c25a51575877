/*
 * Drives the menstrual feature page: a header with a Mi Health authorization row and an edit
 * action, a tip bubble, and the privacy dialogs that gate them. Authorization is a local flag
 * stored under "menstrualPrivacyDialog", written only after the app-bind privacy dialog is
 * confirmed; updateAppBindView and updateMenstrualBubbleView both read it. Data checks run on a
 * background executor and report through a registered UiDataCallback to HealthMensCallback, which
 * either shows a Mi Health dialog or lets the caller continue. Each confirmed privacy dialog first
 * raises the feature's temporary high score and refreshes the widget, then runs the caller's own
 * action.
 */
package com.xiaomi.zalneza.function.feature.menstrual;

import app.feature2.NaviKeyListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import com.xiaomi.zalneza.access.WidgetServiceProxy;
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.FeatureAppBindView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.AppUtils;

import app.util.AppCommUtils;
import app.util.KvUtils;

import app.callback.DataCallback;
import app.callback.UiDataCallback;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import executor.BackgroundExecutor;

import app.zalneza.util.LaunchUtils;
import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import res.Colors;
import res.Drawables;
import res.Layouts;
import res.Strings;
import res.ViewIds;

import app.util.Logger;

import app.recommend3.HighScoreType;
import app.recommend3.WidgetTempHighScoreUtil;

import app.check.CheckChain;
import app.check.MiAccountCheck;

public class MenstrualFragment extends AbsFeatureFragment {

    /**
     * Set only in renderExtraView. updateAppBindView dereferences it, so the header has to be
     * rendered before renderTip's success path or any dialog confirm runs.
     */
    private FeatureAppBindView appBindView;

    /**
     * Result of the last bubble update, read by onBubbleClick; the "bubble/" values listed in that
     * switch are the only ones it acts on.
     */
    @NonNull
    private String bubbleClickType = "bubble/nothing";

    /**
     * Persists the authorization flag, then refreshes both the bind row and the bubble, so the
     * bubble's third check passes on this render.
     */
    private void handleAppBindDialogConfirm() {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleAppBindDialogConfirm");
        if (getActivity() == null) {
            Logger.error("ZalneZaEngine_MenstrualFragment", "activity is null");
            return;
        }
        // The only place in this code that writes the flag; nothing here clears it.
        KvUtils.putBoolean(ContextUtil.getContext(), "menstrualPrivacyDialog", true);
        updateAppBindView();
        renderTip(tipView);
    }

    /**
     * Path: install check, then a background data check. Only if valid data exists does the
     * privacy dialog appear, and confirming it opens the Mi Health edit page. With no data,
     * HealthMensCallback shows its own dialog and this onSuccess never runs.
     */
    private void handleEditMenstrualClick() {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick");
        Activity activity = getActivity();
        if (activity == null) {
            Logger.error("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick onClick failed activity is null");
            return;
        }
        boolean hasMiHealth = AppCommUtils.isAppInstalled(activity, "com.mi.health");
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick isMiHealthInstalled=" + hasMiHealth);
        if (!hasMiHealth) {
            LaunchUtils.startJumpInstallApp(activity, "com.mi.health");
            return;
        }
        checkHealthMensAsync(activity, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                Logger.debug("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick handleGetHealthMens success");
                showPrivacyDialog(activity, (dialog, which) -> {
                    Logger.debug("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick handleGetHealthMens menstrual confirm click");
                    openHealthMenstrualEdit(activity);
                });
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error("ZalneZaEngine_MenstrualFragment", "handleEditMenstrualClick handleGetHealthMens error=" + errorInfo.getDebugMsg());
            }
        });
    }

    private void highScoreAndRefresh() {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "highScoreAndRefresh");
        // Runs off the UI thread; reportMenstrualFeature is static and touches no view.
        BackgroundExecutor.getInstance().getExecutor().execute(MenstrualFragment::reportMenstrualFeature);
    }

    /**
     * A null list gives false, null entries are skipped, and the first valid period returns true.
     * Example: [null, invalid, valid] returns true at the third entry.
     */
    private boolean hasMensPeriod(@Nullable List<AppUtils.MensPeriod> mensPeriodList) {
        if (mensPeriodList == null) return false;
        for (AppUtils.MensPeriod period : mensPeriodList) {
            if (period != null && AppUtils.isValidPeriod(period)) {
                return true;
            }
        }
        return false;
    }

    private void handleNaviKeyEvent(String result) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "onNaviKeyEvent reason = " + result);
        featureHelper.checkFeature(getFeatureKey());
    }

    private void onAppBindConfirm(DialogInterface dialog, int which) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "menstrual app bind click");
        handleAppBindDialogConfirm();
    }

    /**
     * Three outcomes: if Mi Health is missing, the install page opens; if the flag is already set,
     * the authorize activity in this package opens; otherwise the privacy dialog is shown and its
     * confirm sets the flag.
     */
    private void handleAppBindClick(View v) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "appBindView onClick");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Logger.error("ZalneZaEngine_MenstrualFragment", "appBindView onClick failed activity is null");
            return;
        }
        boolean hasMiHealth = AppCommUtils.isAppInstalled(activity, "com.mi.health");
        Logger.debug("ZalneZaEngine_MenstrualFragment", "appBindView onClick isMiHealthInstalled=" + hasMiHealth);
        if (!hasMiHealth) {
            LaunchUtils.startJumpInstallApp(activity, "com.mi.health");
            return;
        }
        boolean newEnableMenstrualPrivacy = KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false);
        Logger.debug("ZalneZaEngine_MenstrualFragment", "appBindView click newEnableMenstrualPrivacy=" + newEnableMenstrualPrivacy);
        if (newEnableMenstrualPrivacy) {
            Intent intent = new Intent();
            intent.setAction("com.xiaomi.zalneza.ui.activity.HealthAuthorizeMenstrualActivity");
            intent.setPackage(context.getPackageName());
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            showPrivacyDialog(getActivity(), (dialog, which) -> onAppBindConfirm(dialog, which));
        }
    }

    /**
     * Runs on the background executor. The result is true if the latest history period is valid or
     * any predicted record is; for example, an invalid latest period plus one valid prediction
     * gives true. A null callback drops the result.
     */
    private void checkMenstrualState(Context context, DataCallback callback) {
        List<AppUtils.MensPeriod> mensPeriodList = AppUtils.queryPredictRecords(context);
        AppUtils.MensPeriod mensPeriod = AppUtils.getLatestHistoryPeriod(context);
        boolean valid = AppUtils.isValidPeriod(mensPeriod);
        boolean result = valid || hasMensPeriod(mensPeriodList);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private void onNotAuthorizeConfirm(DialogInterface dialog, int which) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "clickTopBubbleView confirm click NOT_AUTHORIZE_XIAOMI_HEALTH");
        handleAppBindDialogConfirm();
    }

    /**
     * Reached from the "menstrual_privacy" extra event. A missing app leads to the install page;
     * otherwise the data check runs and, with no data, HealthMensCallback shows the Mi Health
     * dialog. Success here only logs.
     */
    private void handleExtraPrivacyConfirm(Activity activity, DialogInterface dialog, int which) {
        boolean hasMiHealth = AppCommUtils.isAppInstalled(activity, "com.mi.health");
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleExtraEvent isMiHealthInstalled=" + hasMiHealth);
        if (!hasMiHealth) {
            LaunchUtils.startJumpInstallApp(activity, "com.mi.health");
            return;
        }
        checkHealthMensAsync(activity, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                Logger.debug("ZalneZaEngine_MenstrualFragment", "handleExtraEvent success");
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                Logger.error("ZalneZaEngine_MenstrualFragment", "handleExtraEvent error=" + errorInfo.getDebugMsg());
            }
        });
    }

    /**
     * Sets a temporary high score of 100 for the "menstrual" feature with the default duration,
     * then asks the widget to refresh its current message.
     */
    private static void reportMenstrualFeature() {
        WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, "menstrual", 100);
        WidgetServiceProxy.INSTANCE.refreshCurrentMessage(null);
    }

    /**
     * Order matters: the score and the bind-row refresh happen before the caller's listener. On
     * the bind path the row is drawn with the old flag first, then redrawn by
     * handleAppBindDialogConfirm after it writes the flag.
     */
    private void onPrivacyDialogConfirm(DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "showMenstrualPrivacyDialog menstrual privacy confirm click");
        highScoreAndRefresh();
        updateAppBindView();
        onClickListener.onClick(dialog, which);
    }

    /**
     * Package-visible so OpenHealthEditListener can call it through HealthMensCallback.
     */
    final void openHealthMenstrualEdit(@NonNull Activity activity) {
        try {
            Intent intent = Intent.parseUri("intent://localhost/d?action=lady_days&origin=xiaoai#Intent;scheme=com.mi.health;launchFlags=0x10000000;end",
                    Intent.URI_INTENT_SCHEME);
            // setFlags replaces any flags parsed from the URI with NEW_TASK and CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            Logger.debug("ZalneZaEngine_MenstrualFragment", "openHealthMenstrualEditPage success");
        } catch (Exception e) {
            Logger.error("ZalneZaEngine_MenstrualFragment", "openHealthMenstrualEditPage failed" + ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Reads the flag on every call, so the row follows the latest stored value: authorized text
     * and color with no arrow, or unauthorized text and color with the arrow shown.
     */
    private void updateAppBindView() {
        boolean newEnableMenstrualPrivacy = KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false);
        if (newEnableMenstrualPrivacy) {
            appBindView.setAppStatus(ResourceUtils.getStringById(Strings.health_app_authorized));
            appBindView.setAppStatusTextColor(Colors.health_app_authorized_text);
            appBindView.setArrowVisibility(View.GONE);
        } else {
            appBindView.setAppStatus(ResourceUtils.getStringById(Strings.health_app_unauthorized));
            appBindView.setAppStatusTextColor(Colors.health_app_unauthorized_text);
            appBindView.setArrowVisibility(View.VISIBLE);
        }
    }

    /**
     * A null activity logs and returns without calling onClickListener. Otherwise the scenario
     * dialog's confirm goes through onPrivacyDialogConfirm, which wraps the caller's listener.
     */
    private void showPrivacyDialog(@Nullable Activity activity, @NonNull DialogInterface.OnClickListener onClickListener) {
        if (activity == null) {
            Logger.error("ZalneZaEngine_MenstrualFragment", "showMenstrualPrivacyDialog failed activity is null");
            return;
        }
        PrivacyDialogs.showScenarioDialog(activity, getFeatureKey(), null, (dialog, which) ->
                onPrivacyDialogConfirm(onClickListener, dialog, which));
    }

    @UiThread
    private void updateMenstrualBubbleView(@NonNull TipItemView bubbleView, boolean isMiAccountValid) {
        if (!isMiAccountValid) {
            Logger.debug("ZalneZaEngine_MenstrualFragment", "updateMenstrualBubbleView isValidMiAccount = false");
            bubbleView.setText(Strings.bubble_mi_account_not_login);
            bubbleClickType = "bubble/not_login_xiaomi_account";
            return;
        }
        if (!AppUtils.isAppInstalled(context, "com.mi.health")) {
            bubbleView.setText(Strings.bubble_health_not_installed);
            bubbleClickType = "bubble/not_install_xiaomi_health";
            Logger.debug("ZalneZaEngine_MenstrualFragment", "updateMenstrualBubbleView APP_PKG_NAME_MI_HEALTH isAppInstalled = false");
            return;
        }
        boolean enableMenstrualPrivacy = KvUtils.getBoolean3(context, "menstrualPrivacyDialog", false);
        if (!enableMenstrualPrivacy) {
            bubbleView.setText(Strings.bubble_health_not_authorized);
            bubbleClickType = "bubble/not_authorize_xiaomi_health";
            Logger.debug("ZalneZaEngine_MenstrualFragment", "updateMenstrualBubbleView KEY_MENSTRUAL_PRIVACY_DIALOG = false");
            return;
        }
        boolean isHealthMensUsed = AppUtils.isHealthMensUsed(context);
        if (!isHealthMensUsed) {
            bubbleView.setText(Strings.bubble_mens_data_not_recorded);
            bubbleClickType = "bubble/mens_data_not_recorded";
            Logger.debug("ZalneZaEngine_MenstrualFragment", "updateMenstrualBubbleView isHealthMensUsed = false");
            return;
        }
        bubbleView.setVisibility(View.GONE);
        bubbleClickType = "bubble/nothing";
        Logger.debug("ZalneZaEngine_MenstrualFragment", "updateMenstrualBubbleView bubbleView setVisibility GONE");
    }

    @Nullable
    @Override
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        // The base result is not returned; every navi-key event re-runs the feature check.
        super.createNaviKeyEventListener(fromWidget);
        return this::handleNaviKeyEvent;
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout colorExtraContainer) {
        // Inflated with no parent and added to colorExtraContainer at the end.
        View headerView = View.inflate(context, Layouts.layout_header_menstrual, null);
        appBindView = headerView.findViewById(ViewIds.menstrual_bind_app_view);
        appBindView.setAppName(ResourceUtils.getStringById(Strings.health_app_name));
        appBindView.setAppIcon(ResourceUtils.getDrawableById(Drawables.health_app_icon));
        // First point at which appBindView is non-null, so updateAppBindView can run from here on.
        updateAppBindView();
        appBindView.setOnViewClickListener(this::handleAppBindClick);
        FeatureActionView actionView = headerView.findViewById(ViewIds.menstrual_edit_action_view);
        actionView.setTitle(ResourceUtils.getStringById(Strings.menstrual_edit_title));
        actionView.setSubTitle(ResourceUtils.getStringById(Strings.menstrual_edit_subtitle));
        // The tracked listener receives the feature type and key along with the click handler.
        actionView.setTrackedClickListener(getFeatureType(), getFeatureKey(), this::onEditMenstrualClick);
        colorExtraContainer.addView(headerView);
    }

    @UiThread
    @Override
    protected void onBubbleClick(@NonNull TipItemView scenarioTipItemView) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "clickTopBubbleView clickActionType = " + bubbleClickType);
        // not_login turns the listener off; not_authorize shows the privacy dialog whose confirm
        // writes the flag; the install and data cases open Mi Health pages; anything else only
        // logs.
        switch (bubbleClickType) {
            case "bubble/not_login_xiaomi_account":
                setListenerEnabled(false);
                break;
            case "bubble/not_authorize_xiaomi_health":
                showPrivacyDialog(getActivity(), (dialog, which) -> onNotAuthorizeConfirm(dialog, which));
                break;
            case "bubble/not_install_xiaomi_health":
                LaunchUtils.startJumpInstallApp(ContextUtil.getContext(), "com.mi.health");
                break;
            case "bubble/mens_data_not_recorded":
                LaunchUtils.startHealthLadyDays(ContextUtil.getContext());
                break;
            case "bubble/nothing":
            default:
                Logger.debug("ZalneZaEngine_MenstrualFragment", "clickTopBubbleView  nothing");
                break;
        }
    }

    @NonNull
    @Override
    protected List<CheckChain> getDataList() {
        // Only the account check is listed; app install and authorization are surfaced through the
        // bubble.
        List<CheckChain> dataList = new ArrayList<>();
        dataList.add(new MiAccountCheck());
        return dataList;
    }

    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        List<Drawable> screenShots = new ArrayList<>();
        screenShots.add(ResourceUtils.getDrawableById(Drawables.menstrual_screenshot_1));
        screenShots.add(ResourceUtils.getDrawableById(Drawables.menstrual_screenshot_2));
        return screenShots;
    }

    @Override
    protected void handleExtraEvent() {
        super.handleExtraEvent();
        // Only the "menstrual_privacy" extra event is handled here; any other type gets only the
        // base handling.
        if (TextUtils.equals(extraEventType, "menstrual_privacy")) {
            Activity activity = getActivity();
            if (activity == null) {
                Logger.error("ZalneZaEngine_MenstrualFragment", "handleExtraEvent failed activity is null");
                return;
            }
            showPrivacyDialog(getActivity(), (dialog, which) -> handleExtraPrivacyConfirm(activity, dialog, which));
        }
    }

    private void checkMenstrualAsync(@NonNull Context context, @Nullable DataCallback<Boolean> callback) {
        BackgroundExecutor.getInstance().getExecutor().execute(() -> checkMenstrualState(context, callback));
    }

    private void checkHealthMensAsync(@NonNull Activity activity, @Nullable DataCallback<Void> callback) {
        // The background task reports to the wrapper returned by requestManager.register, not to
        // HealthMensCallback directly; that wrapper holds HealthMensCallback inside a
        // UiDataCallback.
        DataCallback<Boolean> tempCallback = requestManager.register(new UiDataCallback<>(new HealthMensCallback(this, activity, callback)));
        checkMenstrualAsync(activity, tempCallback);
    }

    private void onEditMenstrualClick(View v) {
        handleEditMenstrualClick();
    }

    @UiThread
    @Override
    protected void renderTip(@NonNull TipItemView scenarioTipItemView) {
        // Success updates the bubble and the bind row, since the stored flag can have changed
        // since the header was built.
        checkMiAccountLogin(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                updateMenstrualBubbleView(scenarioTipItemView, result);
                updateAppBindView();
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // On error the bubble and bubbleClickType keep their previous state; only a log is
                // written.
                Logger.error("ZalneZaEngine_MenstrualFragment", "updateTopBubbleView error = " + errorInfo.getDebugMsg());
            }
        });
    }

    @NonNull
    @Override
    protected String getFeatureKey() {
        return "menstrual";
    }

    @NonNull
    @Override
    public String getFeatureType() {
        return ResourceUtils.getStringById(Strings.feature_name_menstrual);
    }
}
