/*
 * Configures the takeout feature page, the simplest of these feature pages: it supplies its key,
 * display name and two screenshots, hides both the tip bubble and the extra container, and ignores
 * bubble clicks.
 */
package com.xiaomi.zalneza.function.feature.takeout;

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

import resources.DrawableIds;
import resources.StringIds;

public class TakeoutFragment extends AbsFeatureFragment {

	@NonNull
	@Override
	protected List<Drawable> getScreenShots() {
		// Returns a fresh list on each call, in display order.
		List<Drawable> result = new ArrayList<>();
		result.add(ResourceUtils.getDrawableById(DrawableIds.takeout_screenshot_1));
		result.add(ResourceUtils.getDrawableById(DrawableIds.takeout_screenshot_2));
		return result;
	}

	@Override
	@UiThread
	protected void renderTip(@NonNull TipItemView bubbleView) {
		// The bubble is hidden unconditionally, so the empty onBubbleClick below has no state to
		// act on.
		bubbleView.setVisibility(View.GONE);
	}

	@Override
	protected void renderExtraView(@NonNull FrameLayout extraContainer) {
		this.extraContainer.setVisibility(View.GONE);
	}

	@Override
	@UiThread
	protected void onBubbleClick(@NonNull TipItemView bubbleView) {
		// Do nothing
	}

	@NonNull
	@Override
	protected String getFeatureKey() {
		return "takeout";
	}

	@NonNull
	@Override
	public String getFeatureType() {
		return ResourceUtils.getStringById(StringIds.feature_takeout);
	}
}
