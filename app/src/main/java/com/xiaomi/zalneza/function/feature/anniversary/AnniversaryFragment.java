/*
 * Anniversary feature page built on AbsFeatureFragment: it adds an action view that opens a web
 * page for editing anniversaries, and a tip bubble that reflects account and calendar-permission
 * state. renderTip runs the account check and sets bubbleClickType, which onBubbleClick later
 * reads to disable the listener, request calendar permission, or do nothing. handleEditAnniversary
 * opens the page at once only when the account is valid and both calendar permissions are held.
 * Otherwise it sets needJumpPage and asks for permission, and onCalendarPermissionGranted opens
 * the page after read access is granted. A successful login also opens the page and forces the
 * scenario list to refresh.
 */
package com.xiaomi.zalneza.function.feature.anniversary;

import app.zalneza.util.LaunchUtils;
import app.feature2.NaviKeyListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.check.CheckChain;
import app.check.MiAccountCheck;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.Utils;

import suggestion.ShortcutFeature;

import app.util.PermissionUtils;

import app.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

import app.zalneza.util.ScenarioFeatureUtils;
import app.zalneza.util.ResourceUtils;

import abilities.CalendarEventAbility;

import resources.DrawableIds;
import resources.ViewIds;
import app.resources.LayoutRes;
import resources.StringIds;

import app.util.Logger;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

public class AnniversaryFragment extends AbsFeatureFragment {
    /**
     * Set only when an edit request had to ask for calendar permission first. It is cleared when
     * the page opens after the grant.
     */
    private boolean needJumpPage;
    /**
     * Holds the action for the next bubble click: "nothing", "mi_account_not_login" or
     * "lack_of_read_calendar". It is written by updateBubbleView and by the renderTip error path.
     */
    @NonNull
    private String bubbleClickType = "nothing";

    private void onNaviKeyEvent(String reason) {
        Logger.info("ZalneZaEngine_AnniversaryFragment", "onNaviKeyEvent reason = " + reason);
        // Every navigation-key event re-runs the feature check for this page's key.
        featureHelper.checkFeature(getFeatureKey());
    }

    private void onEditAnniversaryClick(View view) {
        Logger.info("ZalneZaEngine_AnniversaryFragment", "editAnniversaryView onClick");
        handleEditAnniversary();
    }

    @UiThread
    private void updateBubbleView(@NonNull TipItemView tipItemView, boolean isValidMiAccount) {
        // The account is tested first, so a logged-out user sees the login tip even when calendar
        // permission is also missing. Only READ_CALENDAR is tested here, while the edit path also
        // needs WRITE_CALENDAR.
        if (!isValidMiAccount) {
            Logger.info("ZalneZaEngine_AnniversaryFragment", "updateAnniversaryBubbleView isValidMiAccount = false");
            this.bubbleClickType = "mi_account_not_login";
            tipItemView.setText(StringIds.tip_mi_account_not_login);
        } else if (!PermissionUtils.hasAllPermissions("android.permission.READ_CALENDAR")) {
            Logger.info("ZalneZaEngine_AnniversaryFragment", "updateBubbleView READ_CALENDAR false");
            tipItemView.setText(StringIds.tip_lack_of_read_calendar);
            this.bubbleClickType = "lack_of_read_calendar";
        } else {
            // Resetting the type to "nothing" makes any later bubble click a no-op.
            tipItemView.setVisibility(View.GONE);
            this.bubbleClickType = "nothing";
            Logger.info("ZalneZaEngine_AnniversaryFragment", "updateAnniversaryBubbleView bubbleView setVisibility GONE");
        }
    }

    @Override
    protected void onCalendarPermissionGranted() {
        super.onCalendarPermissionGranted();
        // Read access is checked again rather than assumed; if it is still missing, neither the
        // notification nor the page launch happens.
        boolean isPermissionGranted = PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR");
        Logger.info("ZalneZaEngine_AnniversaryFragment", "onCalendarPermissionGranted hasCalendarPermission=" + isPermissionGranted + ", needJumpPage=" + this.needJumpPage);
        if (isPermissionGranted) {
            CalendarEventAbility.INSTANCE.notifyPermissionGrant(this.widgetMessageId);
            if (this.needJumpPage) {
                // Cleared before launching, so a later grant callback does not open the page a
                // second time.
                this.needJumpPage = false;
                LaunchUtils.startIntentUri(this.context, ShortcutFeature.getBaseIntentUrl() + "/h5/ai-personal-info-fe/#/anniversary#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
            }
        }
    }

    @Override
    @UiThread
    protected void onBubbleClick(@NonNull TipItemView tipItemView) {
        Logger.info("ZalneZaEngine_AnniversaryFragment", "clickTopBubbleView bubbleClickType=" + this.bubbleClickType);
        String clickType = this.bubbleClickType;
        // 65535 matches none of the branch values and means "no match". The hash comparison
        // followed by equals works as a string switch: mi_account_not_login gives 0,
        // lack_of_read_calendar gives 1, nothing gives 2.
        char c2 = 65535;
        int hashCode = clickType.hashCode();
        if (hashCode != 876943041) {
            if (hashCode != 930089864) {
                if (hashCode == 2129323981 && clickType.equals("nothing")) {
                    c2 = 2;
                }
            } else if (clickType.equals("mi_account_not_login")) {
                c2 = 0;
            }
        } else if (clickType.equals("lack_of_read_calendar")) {
            c2 = 1;
        }
        // Example: with no login, updateBubbleView set mi_account_not_login, so c2 is 0 and the
        // listener is disabled. Both "nothing" (2) and an unmatched type fall into the logging
        // branch.
        if (c2 == 0) {
            setListenerEnabled(false);
        } else if (c2 != 1) {
            Logger.info("ZalneZaEngine_AnniversaryFragment", "handleBubbleClick do nothing");
        } else {
            requestAllCalendarPermission();
        }
    }

    @Override
    @NonNull
    protected List<CheckChain> getDataList() {
        // The only check this page adds to the chain is the account check.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MiAccountCheck());
        return arrayList;
    }

    @Override
    @Nullable
    protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
        // The base result is discarded. The returned listener sends every event to onNaviKeyEvent.
        super.createNaviKeyEventListener(fromWidget);
        return reason -> onNaviKeyEvent(reason);
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout frameLayout) {
        // Inflated with no parent and added to the given frame at the end. The click listener is
        // the tracked variant, which takes this page's feature type and key.
        View inflate = View.inflate(this.context, LayoutRes.fragment_anniversary, null);
        FeatureActionView featureActionView = (FeatureActionView) inflate.findViewById(ViewIds.anniversary_action_view);
        featureActionView.setTitle(ResourceUtils.getStringById(StringIds.anniversary_action_title));
        featureActionView.setSubTitle(ResourceUtils.getStringById(StringIds.anniversary_action_subtitle));
        featureActionView.setTrackedClickListener(getFeatureType(), getFeatureKey(), view -> onEditAnniversaryClick(view));
        frameLayout.addView(inflate);
    }

    @Override
    @NonNull
    protected List<Drawable> getScreenShots() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(ResourceUtils.getDrawableById(DrawableIds.anniversary_top_img_2x2));
        arrayList.add(ResourceUtils.getDrawableById(DrawableIds.anniversary_top_img_2x4));
        return arrayList;
    }

    @Override
    public void onLogin(boolean isSuccess) {
        super.onLogin(isSuccess);
        Logger.info("ZalneZaEngine_AnniversaryFragment", "onLogin isSuccess = " + isSuccess);
        // A failed login only logs. A successful one opens the edit page without checking calendar
        // permission.
        if (isSuccess) {
            LaunchUtils.startIntentUri(this.context, ShortcutFeature.getBaseIntentUrl() + "/h5/ai-personal-info-fe/#/anniversary#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
            ScenarioFeatureUtils.INSTANCE.forceRefreshList();
        }
    }

    private void handleEditAnniversary() {
        checkMiAccountLogin(new DataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean isValidMiAccount) {
                Logger.info("ZalneZaEngine_AnniversaryFragment", "handleEditAnniversary checkMiAccountLogin success isValidMiAccount = " + isValidMiAccount);
                // A valid account still needs both read and write calendar access before the page
                // opens. An invalid account leads to enableListener instead.
                if (isValidMiAccount.booleanValue()) {
                    boolean hasAllPermissions = PermissionUtils.hasAllPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
                    Logger.info("ZalneZaEngine_AnniversaryFragment", "handleEditAnniversary hasCalendarPermission=" + hasAllPermissions);
                    if (!hasAllPermissions) {
                        // Remembered so that onCalendarPermissionGranted can open the page once
                        // the grant arrives.
                        AnniversaryFragment.this.needJumpPage = true;
                        AnniversaryFragment.this.requestAllCalendarPermission();
                        return;
                    }
                    LaunchUtils.startIntentUri(AnniversaryFragment.this.context, ShortcutFeature.getBaseIntentUrl() + "/h5/ai-personal-info-fe/#/anniversary#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
                    return;
                }
                AnniversaryFragment.this.enableListener();
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // On error the edit click has no visible effect besides this log line.
                Logger.error("ZalneZaEngine_AnniversaryFragment", "handleEditAnniversary checkMiAccountLogin error = " + errorInfo.getDebugMsg());
            }
        });
    }

    @Override
    @UiThread
    protected void renderTip(@NonNull final TipItemView tipItemView) {
        // The bubble state is set only inside this callback, so bubbleClickType keeps its previous
        // value until the account check reports back.
        checkMiAccountLogin(new DataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean isValidMiAccount) {
                AnniversaryFragment.this.updateBubbleView(tipItemView, isValidMiAccount.booleanValue());
            }

            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                // An account check error hides the bubble and resets the type, so a later bubble
                // click does nothing.
                AnniversaryFragment.this.bubbleClickType = "nothing";
                tipItemView.setVisibility(View.GONE);
                Logger.error("ZalneZaEngine_AnniversaryFragment", "showTopBubbleView error = " + errorInfo.getDebugMsg());
            }
        });
    }

    @Override
    @NonNull
    public String getFeatureType() {
        // The page title string doubles as the feature type, which is also passed to the tracked
        // click listener.
        return ResourceUtils.getStringById(StringIds.anniversary_page_title);
    }

    @Override
    @NonNull
    protected String getFeatureKey() {
        // Fixed key used by the feature check and by click tracking.
        return "anniversary";
    }
}
