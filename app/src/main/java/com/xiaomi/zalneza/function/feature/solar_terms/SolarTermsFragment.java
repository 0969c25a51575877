/*
 * Configures the solar-terms feature page on top of the shared feature fragment. It supplies the
 * feature key, the display name, two screenshots and a check list that holds only the account
 * check. The tip bubble is filled asynchronously: renderTip asks checkMiAccountLogin for the
 * account state, and the callback either shows a login prompt or hides the bubble. A
 * navigation-key listener created here reruns featureHelper.checkFeature for this feature's key
 * whenever a key event arrives.
 */
package com.xiaomi.zalneza.function.feature.solar_terms;

import app.feature2.NaviKeyListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.check.MiAccountCheck;
import app.check.CheckChain;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;

import app.callback.DataCallback;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.zalneza.util.ResourceUtils;

import resources.DrawableIds;
import resources.StringIds;

import app.util.Logger;

public class SolarTermsFragment extends AbsFeatureFragment {

	/**
	 * The reason is only logged; the re-check always uses the key from getFeatureKey.
	 */
	private void onNaviKeyEvent(String reason) {
		Logger.info("ZalneZaEngine_SolarTermsFragment", "onNaviKeyEvent reason = " + reason);
		featureHelper.checkFeature(getFeatureKey());
	}

	@UiThread
	private void updateSolarTermsBubbleView(@NonNull TipItemView bubbleView, boolean isValidMiAccount) {
		// A false result keeps the bubble visible with the login tip, and only a valid account
		// hides it.
		if (!isValidMiAccount) {
			Logger.info("ZalneZaEngine_SolarTermsFragment", "updateSolarTermsBubbleView isValidMiAccount = " + false);
			bubbleView.setText(StringIds.mi_account_not_login_tip);
			return;
		}
		bubbleView.setVisibility(View.GONE);
		Logger.info("ZalneZaEngine_SolarTermsFragment", "updateSolarTermsBubbleView bubbleView setVisibility GONE");
	}

	@Override
	@Nullable
	protected NaviKeyListener createNaviKeyEventListener(boolean fromWidget) {
		// The superclass is still called, but the listener handed back is always the lambda below,
		// which routes each key event to onNaviKeyEvent.
		super.createNaviKeyEventListener(fromWidget);
		return realReason -> onNaviKeyEvent(realReason);
	}

	@Override
	@UiThread
	protected void onBubbleClick(@NonNull TipItemView bubbleView) {
		Logger.info("ZalneZaEngine_SolarTermsFragment", "clickBubbleView");
		setListenerEnabled(false);
	}

	@Override
	@NonNull
	protected List<CheckChain> getDataList() {
		// A new list is built on each call.
		List<CheckChain> dataList = new ArrayList<>();
		dataList.add(new MiAccountCheck());
		return dataList;
	}

	@NonNull
	@Override
	protected List<Drawable> getScreenShots() {
		List<Drawable> result = new ArrayList<>();
		result.add(ResourceUtils.getDrawableById(DrawableIds.solar_terms_screenshot_1));
		result.add(ResourceUtils.getDrawableById(DrawableIds.solar_terms_screenshot_2));
		return result;
	}

	@Override
	@UiThread
	protected void renderTip(@NonNull TipItemView bubbleView) {
		checkMiAccountLogin(new DataCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean isValidMiAccount) {
				updateSolarTermsBubbleView(bubbleView, isValidMiAccount);
			}

			@Override
			public void onError(@NonNull ErrorResult errorInfo) {
				// On error the bubble keeps whatever it showed before, and only the failure is
				// logged.
				Logger.error("ZalneZaEngine_SolarTermsFragment", "updateTopBubbleView error = " + errorInfo.getDebugMsg());
			}
		});
	}

	@Override
	protected void renderExtraView(@NonNull FrameLayout extraContainer) {
		this.extraContainer.setVisibility(View.GONE);
	}

	@Override
	@NonNull
	protected String getFeatureKey() {
		return "solar_terms";
	}

	@NonNull
	@Override
	public String getFeatureType() {
		return ResourceUtils.getStringById(StringIds.feature_solar_terms);
	}
}
