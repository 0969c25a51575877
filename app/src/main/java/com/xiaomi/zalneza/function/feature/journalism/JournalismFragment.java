/*
 * Fills in the inherited feature page for the journalism feature: two screenshots in a fixed
 * order, a feature key, and a display name read from resources. Both the tip bubble and the
 * inherited extraContainer are hidden, leaving only the screenshots as content.
 */
package com.xiaomi.zalneza.function.feature.journalism;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;

import java.util.ArrayList;
import java.util.List;

import app.zalneza.util.ResourceUtils;

import res.Drawables;
import res.Strings;

/**
 * Feature page that shows only two fixed screenshots. The tip bubble is always hidden, so
 * onBubbleClick is left empty.
 */
public class JournalismFragment extends AbsFeatureFragment {

    /**
     * Each call creates a new list and adds journalism screenshot 1 before screenshot 2.
     */
    @NonNull
    @Override
    protected List<Drawable> getScreenShots() {
        List<Drawable> screenShots = new ArrayList<>();
        screenShots.add(ResourceUtils.getDrawableById(Drawables.journalism_screenshot_1));
        screenShots.add(ResourceUtils.getDrawableById(Drawables.journalism_screenshot_2));
        return screenShots;
    }

    @UiThread
    @Override
    protected void renderTip(@NonNull TipItemView scenarioTipItemView) {
        // Never shown for this feature, so no bubble click reaches onBubbleClick.
        scenarioTipItemView.setVisibility(View.GONE);
    }

    @Override
    protected void renderExtraView(@NonNull FrameLayout colorExtraContainer) {
        extraContainer.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected String getFeatureKey() {
        // Returned as a literal, so it does not change with locale, unlike the resource-based name
        // from getFeatureType.
        return "journalism";
    }

    @UiThread
    @Override
    protected void onBubbleClick(@NonNull TipItemView scenarioTipItemView) {
    }

    @NonNull
    @Override
    public String getFeatureType() {
        // Looked up through ResourceUtils on each call, so the text follows the current string
        // resources.
        return ResourceUtils.getStringById(Strings.feature_name_journalism);
    }
}
