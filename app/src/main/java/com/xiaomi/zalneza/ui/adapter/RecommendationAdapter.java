/*
 * Binds ShortcutFeature items into recommendation rows and routes row clicks. The constructor
 * builds the items from LocalFeatureDetail configs. bindItem fills the two title texts, attaches a
 * click handler and touch feedback, then lets setExtraText choose the secondary line from
 * featureEnabled, the hidden-scene list and the count of ungranted permissions. A click goes
 * through onItemClick: while CTA consent is pending it hands off to the PrivacyCallback, otherwise
 * it tracks the click and opens either the privacy update dialog or FeatureActivity, and the
 * dialog's callback also ends in FeatureActivity.
 */
package com.xiaomi.zalneza.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.zalneza.base.recyclerview.BaseRecyclerViewAdapter;
import com.xiaomi.zalneza.main.databinding.XiaoairecommendationItemBinding;
import com.xiaomi.zalneza.ui.activity.FeatureActivity;

import suggestion.ShortcutFeature;

import app.util.CollectionUtils;
import app.util.KvUtils;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zalneza.util.CtaUtil;

import miuix.animation.Folme;

import app.privacy.PrivacyHiddenSceneManager;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;

import app.privacy2.PrivacyHelper;

import app.config2.TrackEvents;
import app.config2.TrackKeys;

import app.onetrack2.GenericEvent;

import app.util.Logger;

import app.resources.ColorRes2;
import app.resources.ResourceIdsB;
import app.resources.ResourceIdsH;

/**
 * Recommend adapters
 */
public class RecommendationAdapter extends BaseRecyclerViewAdapter<ShortcutFeature> {
    /**
     * Log tag passed to every Logger call in this adapter.
     */
    private static final String BIZ = "ZalneZaEngine_RecommendationAdapter";
    /**
     * Key under which the privacy change log is read through KvUtils.getString3; an empty stored
     * value means no dialog is shown.
     */
    private static final String SHARED_KEY_PRIVACY_UPDATE_CHANGE_LOG = "privacy_update_change_log";

    /**
     * Set once in the constructor; when false, every row shows the disabled text and the
     * hidden-scene and permission checks are skipped.
     */
    private boolean featureEnabled;
    /**
     * May be null; then the CTA branch of onItemClick is skipped and the click proceeds as if no
     * consent were pending.
     */
    private PrivacyCallback listener;

    /**
     * Handles a click on an item: shows the privacy update dialog if needed,
     * otherwise opens the feature page.
     */
    private void onItemClick(FeatureDetail featureDetail,
                             ShortcutFeature shortcutFeature, View v) {
        // CTA consent still pending: let the callback handle it
        if (CtaUtil.isCtaNeeded() && listener != null) {
            // On this path the click is not tracked and no page opens; calling the callback is the
            // only effect.
            listener.onAccepted();
            return;
        }
        // Tracking runs before the privacy check, so a click that leads to the dialog is counted
        // even when the page opens only afterwards.
        logFeatureClick(featureDetail);

        // An empty result means this feature needs no dialog.
        String changeLog = getPrivacyChangeLog(shortcutFeature);
        if (!TextUtils.isEmpty(changeLog)) {
            // context is cast to Activity here, so an adapter built with a non-Activity context
            // throws ClassCastException when a row reaches this branch.
            PrivacyHelper.INSTANCE.showPrivacyUpdateDialog(
                    (Activity) context
                    , changeLog, null, confirm -> onPrivacyConfirmed(featureDetail, confirm));
            Logger.info(BIZ, "privacyControlLog -> " + changeLog);
        } else {
            // No change log applies, so the feature page opens directly.
            startFeatureActivity(featureDetail);
        }
    }

    /**
     * Sends one click event that puts the feature's item title and key in the second and fourth
     * slots, with fixed labels in the other two.
     */
    private void logFeatureClick(@NonNull FeatureDetail featureDetail) {
        GenericEvent event = new GenericEvent();
        event.setFirstValue(TrackKeys.suggestionSettingLabel);
        event.setSecondValue(featureDetail.getItemTitle());
        event.setThirdValue(TrackKeys.settingTypeLabel);
        event.setFourthValue(featureDetail.getKey());
        TrackEvents.trackClick(event);
    }

    /**
     * detect whether a privacy update dialog should show
     *
     * @param shortcutFeature the shortcut feature
     * @return changeLog if need to show, else empty string
     */
    @NonNull
    private String getPrivacyChangeLog(@NonNull ShortcutFeature shortcutFeature) {
        // show the dialog only if there is a change log and the feature is among the hidden scenes
        String changeLog = KvUtils.getString3(context, SHARED_KEY_PRIVACY_UPDATE_CHANGE_LOG, "");
        List<String> hiddenFeatures = PrivacyHiddenSceneManager.getScenes(context);
        // Both a stored change log and a non-empty hidden-scene list are required; if either is
        // missing, the dialog never shows, whatever the feature key.
        if (TextUtils.isEmpty(changeLog) || CollectionUtils.isEmpty(hiddenFeatures)) {
            Logger.info(BIZ, "needShowPrivacyUpdateDialog false, changeLog = " + changeLog + ", hiddenScenes = " + hiddenFeatures);
            return "";
        }
        Logger.info(BIZ, "needShowPrivacyUpdateDialog success: hiddenFeatures = " + hiddenFeatures);
        // Example: with hidden scenes [a, b], a feature keyed b gets the change log and one keyed
        // c gets an empty string.
        if (hiddenFeatures.contains(shortcutFeature.getKey())) {
            Logger.info(BIZ, "needShowPrivacyUpdateDialog true, contain " + shortcutFeature.getKey());
            return changeLog;
        } else {
            Logger.info(BIZ, "needShowPrivacyUpdateDialog false, not contain " + shortcutFeature.getKey());
            return "";
        }
    }

    /**
     * Callback of the privacy update dialog; it continues to the feature page through
     * startFeatureActivity.
     */
    private void onPrivacyConfirmed(FeatureDetail featureDetail, Boolean confirm) {
        startFeatureActivity(featureDetail);
    }

    private void startFeatureActivity(@NonNull FeatureDetail featureDetail) {
        Intent intent = new Intent();
        intent.setClass(context, FeatureActivity.class);
        // The whole FeatureDetail travels under the extra key FeatureDetail, and the tracking
        // source extra is set to an empty string.
        intent.putExtra("FeatureDetail", featureDetail);
        intent.putExtra(TrackKeys.fromKey, "");
        context.startActivity(intent);
    }

    /**
     * Returns true when PermissionUtils reports the permission as not granted; setExtraText counts
     * permissions with this test.
     */
    private static boolean isNotEmpty(String s) {
        return !PermissionUtils.isPermissionGranted(s);
    }

    private void setExtraText(@NonNull TextView extraTextView, @NonNull ShortcutFeature shortcutFeature) {
        Logger.info(BIZ, "featureEnable = " + featureEnabled + "key = " + shortcutFeature.getKey());
        // The disabled state takes precedence over every other case: the line always shows, in the
        // large size, with the fixed disabled message.
        if (!featureEnabled) {
            Logger.debug(BIZ, "setExtraText featureKey = " + shortcutFeature.getKey()
                    + " failed featureEnable false");
            extraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    extraTextView.getResources().getDimensionPixelSize(ResourceIdsB.sizeLarge));
            extraTextView.setVisibility(View.VISIBLE);
            extraTextView.setText(context.getString(ResourceIdsH.featureDisabledText));
            return;
        }

        Logger.debug(BIZ, "setExtraText featureKey = " + shortcutFeature.getKey()
                + ", " + "hiddenFeatures = " + PrivacyHiddenSceneManager.joinScenes(
                PrivacyHiddenSceneManager.getScenes(context)));

        // Hidden scenes take precedence over permissions: a hidden feature shows the hidden text
        // in the large size, and its permissions are not counted.
        if (PrivacyHiddenSceneManager.isHiddenScene(context, shortcutFeature.getKey())) {
            Logger.debug(BIZ, "setExtraText hiddenFeatures contain featureKey = "
                    + shortcutFeature.getKey());
            extraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    extraTextView.getResources()
                            .getDimensionPixelSize(ResourceIdsB.sizeLarge)
            );
            extraTextView.setVisibility(View.VISIBLE);
            extraTextView.setText(context.getString(ResourceIdsH.hiddenFeatureText));
        } else {
            Logger.debug(BIZ, "setExtraText hiddenFeatures not contain featureKey = "
                    + shortcutFeature.getKey());
            extraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    extraTextView.getResources()
                            .getDimensionPixelSize(ResourceIdsB.sizeMedium)
            );
            // Counts the ungranted permissions. Example: for permissions [A, B, C] where only B is
            // granted, the count is 2.
            long nonAuthorizedPermissions =
                    Arrays.stream(shortcutFeature.getPermissions())
                            .filter(RecommendationAdapter::isNotEmpty).count();
            // With zero ungranted permissions the line is hidden, but its text is still set below,
            // to the format filled with 0.
            extraTextView.setVisibility(nonAuthorizedPermissions == 0 ? View.GONE : View.VISIBLE);
            Logger.debug(BIZ, "setExtraText setVisibility " + (nonAuthorizedPermissions == 0));
            // The count is passed as a string, so 2 becomes "2" before it fills the format.
            extraTextView.setText(String.format(
                    context.getString(ResourceIdsH.permissionCountFormat), nonAuthorizedPermissions + ""));
        }
    }

    @Override
    protected ViewBinding createBinding(
            int type, LayoutInflater inflater, ViewGroup parent) {
        // Every view type uses this one row layout; the type argument is ignored.
        return XiaoairecommendationItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(ViewBinding binding, ShortcutFeature shortcutFeature) {
        // Bindings of any other type are left untouched.
        if (binding instanceof XiaoairecommendationItemBinding) {
            XiaoairecommendationItemBinding itemBinding = (XiaoairecommendationItemBinding) binding;
            FeatureDetail featureDetail = shortcutFeature.getDetail();
            // The tertiary view shows the item title and the primary view shows the subtitle.
            itemBinding.tertiaryText.setText(featureDetail.getItemTitle());
            itemBinding.primaryText.setText(featureDetail.getItemSubTitle());
            // The listener is set again on each bind, so a recycled row always acts on the data of
            // its current item.
            itemBinding.getRoot().setOnClickListener(v -> onItemClick(featureDetail, shortcutFeature, v));
            // Adds touch feedback through a background tint, with scale 1 so the row keeps its
            // size when pressed.
            Folme.useAt(itemBinding.getRoot())
                    .touch()
                    .setBackgroundColor(context.getResources().getColor(ColorRes2.touchBackground, null))
                    .setScale(1f)
                    .handleTouchOf(itemBinding.getRoot());

            // Runs last on every bind, so the size, visibility and text of the secondary line are
            // recomputed for recycled rows.
            setExtraText(itemBinding.secondaryText, shortcutFeature);
        }
    }

    /**
     * Implemented by the host and called in place of normal click handling while CTA consent is
     * still needed.
     */
    public interface PrivacyCallback {
        void onAccepted();
    }
    /**
     * Constructor.
     * @param context ctx
     * @param featureEnabled featureEnabled
     */
    public RecommendationAdapter(Context context, boolean featureEnabled,
                                 @NonNull ArrayList<LocalFeatureDetail> configs,
                                 PrivacyCallback listener) {
        // The configs go through ShortcutFeature.fromConfigs before the items are handed to the
        // base adapter.
        super(context, ShortcutFeature.fromConfigs(configs));
        this.featureEnabled = featureEnabled;
        this.listener = listener;
    }
}
