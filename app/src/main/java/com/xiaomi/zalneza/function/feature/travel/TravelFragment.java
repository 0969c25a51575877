/*
 * Drives the travel feature page, whose tip bubble walks the user through the prerequisites for
 * travel data in turn: foreground location permission, GPS, the full location permission set,
 * account login and then complete travel details. renderTip picks the first unmet step and records
 * it in clickActionType, which onBubbleClick reads to decide what a tap does. After every check
 * passes, TravelViewModel is queried, and its three LiveData streams, observed from onCreate,
 * update the bubble text, clickActionType and intentUrl. Permission grants, login and widget
 * restarts push a temporary high score for this feature and force the scenario list to refresh.
 */
package com.xiaomi.zalneza.function.feature.travel;

import app.zalneza.util.LaunchUtils;
import app.feature2.AsyncRunner;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.ai.soulmate.common.model.TravelChangedResult;
import com.xiaomi.zalneza.access.WidgetServiceProxy;
import com.xiaomi.zalneza.entity.TravelInfoWrapper;
import com.xiaomi.zalneza.entity.TravelInformation;
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.ui.view.FeatureActionView;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.utils.Utils;

import suggestion.ShortcutFeature;

import app.util.ToastUtils;
import app.util.PermissionUtils;

import app.callback.DataCallback;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import executor.BackgroundExecutor;

import app.zalneza.util.ScenarioFeatureUtils;
import app.zalneza.util.ListUtils;
import app.zalneza.util.PrivacyDialogs;
import com.xiaomi.zalneza.utils.TimeUtils;
import app.zalneza.util.ResourceUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import app.localdb.TravelDataManager;

import resources.DrawableIds;
import resources.ViewIds;
import app.resources.LayoutRes;
import resources.StringIds;

import app.util.Logger;

import app.recommend3.HighScoreType;
import app.recommend3.WidgetTempHighScoreUtil;

import com.xiaomi.zalneza.storage.MessageEffectExposeCount;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import app.util.LocationUtils;

public class TravelFragment extends AbsFeatureFragment {
	/**
	 * The action for the next bubble tap. It is written by renderTip, the account callback and the
	 * LiveData observers, and it is read in onBubbleClick; the initial "nothing" falls to the
	 * default branch there and only logs.
	 */
	@NonNull
	private String clickActionType = "nothing";
	/**
	 * Set in onCreate; triggerTravelCheck, checkTravelDataComplete and refreshTravelData
	 * dereference it, so they need onCreate to have run.
	 */
	private TravelViewModel viewModel;
	/**
	 * Target of a "travel_infos_user_update" tap, taken from the last accepted change result; if
	 * it is null or empty, the tap does nothing.
	 */
	private String intentUrl;

	/**
	 * Differs from refreshOnFeatureResume only by first calling AsyncRunner.checkGpsPermission;
	 * both re-render the bubble and then set a temporary score of 75 before forcing the list
	 * refresh.
	 */
	private void refreshOnFeatureShow() {
		AsyncRunner.checkGpsPermission(getActivity());
		renderTip(tipView);
		WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 75);
		ScenarioFeatureUtils.INSTANCE.forceRefreshList();
	}

	private void refreshOnFeatureResume() {
		renderTip(tipView);
		WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 75);
		ScenarioFeatureUtils.INSTANCE.forceRefreshList();
	}

	@Override
	protected void onFrontLocationPermissionGranted() {
		super.onFrontLocationPermissionGranted();
		refreshOnFeatureResume();
	}

	@Override
	@UiThread
	protected void renderTip(@NonNull TipItemView bubbleView) {
		// The checks stop at the first failure, so only one prompt shows at a time. For example,
		// with foreground permission granted but GPS off, the type becomes "gps_is_not_provider"
		// and the full permission set is not checked yet.
		if (!PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions)) {
			clickActionType = "lack_of_location_permission";
			bubbleView.setText(StringIds.lack_of_location_permission_tip);
			Logger.info("TravelFragment", "showTopBubbleView clickActionType = " + clickActionType);
		} else if (!LocationUtils.isProviderEnabled("gps")) {
			clickActionType = "gps_is_not_provider";
			bubbleView.setText(StringIds.gps_not_provider_tip);
			Logger.info("TravelFragment", "showTopBubbleView clickActionType = " + clickActionType);
		} else if (!PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions)) {
			clickActionType = "lack_of_background_location_permission";
			bubbleView.setText(StringIds.lack_of_background_location_permission_tip);
			Logger.info("TravelFragment", "showTopBubbleView clickActionType = " + clickActionType);
		} else {
			// All location requirements are met, so the bubble's next state now depends on the
			// asynchronous account check.
			checkMiAccountAndShow(bubbleView);
		}
	}

	/**
	 * A valid account starts the travel data query, and the observers update the bubble later. An
	 * invalid account shows the login tip, while an error hides the bubble and resets the type to
	 * "nothing".
	 */
	private void checkMiAccountAndShow(@NonNull TipItemView bubbleView) {
		checkMiAccountLogin(new DataCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean isValidMiAccount) {
				Logger.info("TravelFragment", "checkMiAccount isValidMiAccount = " + isValidMiAccount);
				if (isValidMiAccount) {
					triggerTravelCheck(bubbleView);
				} else {
					bubbleView.setText(StringIds.mi_account_not_login_tip);
					clickActionType = "mi_account_not_login";
				}
			}

			@Override
			public void onError(@NonNull ErrorResult errorInfo) {
				bubbleView.setVisibility(View.GONE);
				clickActionType = "nothing";
				Logger.error("TravelFragment", "checkMiAccount error = " + errorInfo.getDebugMsg());
			}
		});
	}

	private void triggerTravelCheck(@NonNull TipItemView bubbleView) {
		// The query result reaches the page only through the observers registered in onCreate,
		// which write to tipView.
		viewModel.queryTravelData();
	}

	@Override
	protected void actualCallOnRestart(@NonNull RestartParam restartParam) {
		super.actualCallOnRestart(restartParam);
		// Only restarts coming from the widget go on to the score update.
		if (!restartParam.fromWidget) {
			Logger.info("TravelFragment", "actualCallOnRestart return fromWidget false");
			return;
		}
		boolean isTravelData = TravelDataManager.INSTANCE.isCompleteTravelData();
		boolean isGpsProvider = LocationUtils.isProviderEnabled("gps");
		boolean isLocation = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
		boolean isLocationBackground = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
		Logger.info("TravelFragment", "actualCallOnRestart isTravelData = " + isTravelData + ", isGpsProvider = " + isGpsProvider
				+ ", isLocation = " + isLocation + ", isLocationBackground = " + isLocationBackground);
		// Any one of the four conditions is enough for the score of 100. For example, complete
		// travel data with GPS off still triggers it, and nothing happens only when all four are
		// false.
		if (isTravelData || isGpsProvider || isLocation || isLocationBackground) {
			Logger.info("TravelFragment", "Set High Score Refresh Widget");
			WidgetTempHighScoreUtil.setTempHighScoreWithDefaultTime(HighScoreType.feature, getFeatureKey(), 100);
			ScenarioFeatureUtils.INSTANCE.forceRefreshList();
		}
	}

	@Override
	protected void renderExtraView(@NonNull FrameLayout extraContainer) {
		// Inflated without a parent and added at the end; each call adds another edit row to the
		// container.
		View editTravelInfosContainer = View.inflate(context, LayoutRes.edit_travel_infos_layout, null);
		FeatureActionView editTravelInfosView = editTravelInfosContainer.findViewById(ViewIds.edit_travel_infos_view);
		editTravelInfosView.setTitle(ResourceUtils.getStringById(StringIds.edit_travel_infos_title));
		editTravelInfosView.setSubTitle(ResourceUtils.getStringById(StringIds.edit_travel_infos_subtitle));
		editTravelInfosView.setTrackedClickListener(getFeatureType(),
				getFeatureKey(),view -> onEditInfosClick(view));
		extraContainer.addView(editTravelInfosContainer);
	}

	private void onEditInfosClick(View view) {
		Logger.info("TravelFragment", "editTravelInfosView onClick");
		openEditTravelInfos();
	}

	@Override
	@UiThread
	protected void onBubbleClick(@NonNull TipItemView bubbleView) {
		Logger.info("TravelFragment", "clickTopBubbleView clickActionType = " + clickActionType);
		// Both permission types open the same scenario dialog and differ only in which permission
		// request its button starts; the GPS type opens the privacy dialog, whose button leads to
		// location settings.
		switch (clickActionType) {
			case "travel_infos_not_complete":
				// The same web page opens here, from the edit row when the account is valid, and
				// after a successful login.
				LaunchUtils.startIntentUri(context,ShortcutFeature.getBaseIntentUrl()
						+ "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
				break;
			case "travel_infos_user_update":
				if (!TextUtils.isEmpty(intentUrl)) {
					LaunchUtils.startIntentUri(context,intentUrl);
				}
				break;
			case "lack_of_location_permission":
				PrivacyDialogs.showScenarioDialog(getActivity(),
						getFeatureKey(), null, (dialog, which) -> onLocationDialogClick(dialog, which));
				break;
			case "lack_of_background_location_permission":
				PrivacyDialogs.showScenarioDialog(getActivity(), getFeatureKey(), null,
						(dialog, which) -> onTravelDialogClick(dialog, which));
				break;
			case "gps_is_not_provider":
				PrivacyDialogs.showPrivacyDialog(getActivity(), null,
						(dialog, which) -> onGpsSettingDialogClick(dialog, which));
				break;
			case "mi_account_not_login":
				setListenerEnabled(false);
				break;
			default:
				Logger.info("TravelFragment", "handleBubbleClick do nothing");
				break;
		}
	}

	private void onLocationDialogClick(DialogInterface dialog, int which) {
		requestFrontLocationPermission();
	}

	private void onTravelDialogClick(DialogInterface dialog, int which) {
		requestBackgroundPermission();
	}

	/**
	 * Static because it uses only the context from ContextUtil; it opens location settings and
	 * shows the GPS tip as a toast.
	 */
	private static void onGpsSettingDialogClick(DialogInterface dialog, int which) {
		PermissionUtils.openLocationSettings(ContextUtil.getContext());
		ToastUtils.showCenterToast(ContextUtil.getContext(), StringIds.gps_not_provider_tip);
	}

	@NonNull
	@Override
	protected List<Drawable> getScreenShots() {
		List<Drawable> result = new ArrayList<>();
		result.add(ResourceUtils.getDrawableById(DrawableIds.travel_screenshot_1));
		result.add(ResourceUtils.getDrawableById(DrawableIds.travel_screenshot_2));
		result.add(ResourceUtils.getDrawableById(DrawableIds.travel_screenshot_3));
		return result;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Observers use the fragment as lifecycle owner, so they deliver only while it is at least
		// started and are removed when it is destroyed.
		viewModel = new ViewModelProvider(this).get(TravelViewModel.class);
		viewModel.getChangedResultData().observe(this, result -> onTravelChanged(result));
		viewModel.getTravelInfoData().observe(this, result -> onTravelInfoChanged(result));
		viewModel.getStatusData().observe(this, integer -> onTravelDataStatus(integer));
	}

	private void onTravelChanged(TravelChangedResult result) {
		Logger.info("TravelFragment", "update UI ");
		// A null result, a non-zero code, missing data or empty text each leave the bubble, type
		// and URL unchanged.
		if (result == null) {
			Logger.info("TravelFragment", "err result = null");
			return;
		}
		if (result.getCode() != 0) {
			Logger.info("TravelFragment", "err msg = " + result.getMsg());
			return;
		}
		TravelChangedResult.TravelChangedInfo travelChangedInfo = result.getData();
		Logger.info("TravelFragment", "data = " + travelChangedInfo);
		if (travelChangedInfo == null || TextUtils.isEmpty(travelChangedInfo.getText())) {
			return;
		}
		// Type, text and URL are set together, so a later tap opens the URL that matches the shown
		// text.
		clickActionType = "travel_infos_user_update";
		tipView.setText(travelChangedInfo.getText());
		intentUrl = travelChangedInfo.getIntentUrl();
	}

	private void onTravelInfoChanged(TravelInfoWrapper travelInfoWrapper) {
		boolean hasTravelData = checkTravelDataComplete(travelInfoWrapper);
		Logger.info("TravelFragment", "checkTravelData hasTravelData = " + hasTravelData);
		// Complete data hides the bubble, clears the fill-in guide off the main thread and
		// requests fresh data; incomplete data shows the fill-in tip, whose tap opens the edit
		// page.
		if (hasTravelData) {
			tipView.setVisibility(View.GONE);
			clickActionType = "nothing";
			BackgroundExecutor.getInstance().getExecutor().execute(() -> updateTravelData());
			refreshTravelData();
		} else {
			tipView.setText(StringIds.travel_infos_not_complete_tip);
			clickActionType = "travel_infos_not_complete";
		}
	}
	
	private void onTravelDataStatus(Integer status) {
		Logger.info("TravelFragment", "integer = " + status);
		// Any status other than 200, such as 500, hides the bubble; a 200 leaves it to the other
		// observers.
		if (status != HttpURLConnection.HTTP_OK) {
			tipView.setVisibility(View.GONE);
			Logger.info("TravelFragment", "updateTravelDataError = " + status);
		}
	}

	/**
	 * This method first saves the wrapper through the view model as a side effect. Each of the
	 * three required parts (home, company, travel mode) then passes if the stored information has
	 * it or one of the view model's fallbacks is true.
	 */
	private boolean checkTravelDataComplete(TravelInfoWrapper travelInfoWrapper) {
		Logger.info("TravelFragment", "saveTravelData");
		TravelInformation travelInformation = travelInfoWrapper.getTravelInformation();
		viewModel.saveTravelDataViewModel(travelInfoWrapper);
		boolean homeAddressBigData = viewModel.isTravelRemindOpen();
		boolean companyAddressBigData = viewModel.isTravelOpen();
		boolean hasTravelMode = viewModel.isAnyValid(travelInfoWrapper.getTravelMode());
		boolean predictedTravelCompanyAddress = viewModel.isAllValid(travelInfoWrapper.getTravelMode());
		boolean predictedTravelHomeAddress = viewModel.hasAllKeys(travelInfoWrapper.getTravelMode());
		Logger.debug("TravelFragment", "checkTravelData travelData = " + travelInformation);
		Logger.info("TravelFragment", "homeAddressBigData = " + homeAddressBigData
				+ ",\ncompanyAddressBigData = " + companyAddressBigData
				+ ",predictedTravelCompanyAddress = " + predictedTravelCompanyAddress
				+ ",predictedTravelHomeAddress = " + predictedTravelHomeAddress);
		// Worked case: a null family address with isTravelRemindOpen true, a company address
		// present, and a null trip mode with isAnyValid true gives true for all three groups, so
		// the result is true. Removing the company address while isTravelOpen and isAllValid are
		// both false makes it false.
		return ((travelInformation != null && travelInformation.getFamily_address() != null) || homeAddressBigData
				|| predictedTravelHomeAddress)
				&& ((travelInformation != null && travelInformation.getCompany_address() != null) || companyAddressBigData || predictedTravelCompanyAddress)
				&& ((travelInformation != null && travelInformation.getTrip_information() != null
				&& travelInformation.getTrip_information().getTravelMode() != null) || hasTravelMode);
	}

	/**
	 * Used by the edit row: a valid account opens the edit page directly, an invalid one calls
	 * enableListener, and an error is only logged.
	 */
	private void openEditTravelInfos() {
		checkMiAccountLogin(new DataCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean isValidMiAccount) {
				Logger.info("TravelFragment", "handleEditTravelInfos checkMiAccountLogin success isValidMiAccount = " + isValidMiAccount);
				if (isValidMiAccount) {
					LaunchUtils.startIntentUri(context,ShortcutFeature.getBaseIntentUrl()
							+ "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
				} else {
					enableListener();
				}
			}

			@Override
			public void onError(@NonNull ErrorResult errorInfo) {
				Logger.error("TravelFragment", "handleEditTravelInfos checkMiAccountLogin error = " + errorInfo.getDebugMsg());
			}
		});
	}

	private void refreshTravelData() {
		viewModel.requestData();
	}

	/**
	 * Runs on the background executor and filters today's exposure counts down to the
	 * "user_info_fill" message. When none remain, markFinishImmediately is called, and the widget
	 * refreshes only if it reports at least one record. For example, three exposures of other
	 * messages filter to an empty list, and a return of 2 triggers the refresh, while a return of
	 * 0 only logs.
	 */
	private static void updateTravelData() {
		try {
			Long todayStart = TimeUtils.getBeginOfDate(System.currentTimeMillis());
			List<MessageEffectExposeCount> effectExposeCountList = AppDatabase.getInstance().getMessageUserActionDao().queryAllEffectExposeCountFrom(todayStart);
			List<MessageEffectExposeCount> exposeCount = effectExposeCountList.stream()
					.filter(item -> isUserInfoFillGuide(item)).collect(Collectors.toList());
			if (ListUtils.isEmpty(exposeCount)) {
				int deleteNum = MessageRecordRepository.Companion.getInstance().markFinishImmediately("user_info_fill");
				if (deleteNum > 0) {
					WidgetServiceProxy.INSTANCE.refreshWidget("force_refresh_list");
				}
				Logger.info("TravelFragment", "travelInfoComplete delete guide num = " + deleteNum);
			} else {
				Logger.info("TravelFragment", "exposeCount is not null");
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("TravelFragment", "updateTravelData error ", e);
		}
	}

	@Override
	public void onLogin(boolean isSuccess) {
		super.onLogin(isSuccess);
		Logger.info("TravelFragment", "onLogin loginResultOk = " + isSuccess);
		// A successful login opens the travel edit page and refreshes the scenario list; a failed
		// one only logs.
		if (isSuccess) {
			LaunchUtils.startIntentUri(context,ShortcutFeature.getBaseIntentUrl()
					+ "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end");
			ScenarioFeatureUtils.INSTANCE.forceRefreshList();
		}
	}

	@Override
	protected void onBackgroundPermissionGranted() {
		super.onBackgroundPermissionGranted();
		refreshOnFeatureShow();
	}

	private static boolean isUserInfoFillGuide(MessageEffectExposeCount messageEffectExposeCount) {
		// The constant is compared first, so a null message id gives false.
		return "user_info_fill".equals(messageEffectExposeCount.getMessageId());
	}

	@NonNull
	@Override
	protected String getFeatureKey() {
		return "travel";
	}

	@NonNull
	@Override
	public String getFeatureType() {
		return ResourceUtils.getStringById(StringIds.feature_travel);
	}
}
