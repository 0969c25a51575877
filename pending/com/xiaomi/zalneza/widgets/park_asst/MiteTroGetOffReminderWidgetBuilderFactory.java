/*
 * Builds the parked-car get-off reminder widget in the 2x2 and 2x4 sizes and handles taps on its
 * done checkbox. The factory accepts only get-off reminder messages and wraps each one in a
 * private builder. On each update the builder reads the dark-mode setting and the reminder content
 * once, then fills the title, the home-or-company label, the reminder row, the background and the
 * next button into the RemoteViews it inherits. The reminder row has three states: a per-message
 * boolean preference marks a pending done request, non-empty content shows an unchecked box, and
 * empty content shows a cleared message. A done tap sets that preference and refreshes, then calls
 * MiteTroHelper.makeGetOffReminderDone, which clears the preference and refreshes again on either
 * result.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.di.WidgetModuleDIHelper;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DarkUtils;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.UIHelper;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;
import com.xiaomi.zalneza.widgets.park_asst.comm.MiteTroHelper;
import com.xiaomi.zalneza.widgets.park_asst.comm.MiteTroHighRankHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory holds no state of its own: handleMessage decides which records it takes, and
 * createBuilder makes one builder for each display record it is given.
 */
public class MiteTroGetOffReminderWidgetBuilderFactory extends IWidgetBuilderFactory {
    /**
     * getTemplateType is called without a null check, so a null messageRecord throws here instead
     * of returning false.
     */
    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        // The builder factory claims only get-off reminder messages.
        return messageRecord.getTemplateType() == MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER;
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord messageRecord) {
        // A new builder is made on every call, and the record goes to the base-class constructor;
        // nothing is cached between calls.
        return new MiteTroGetOffReminderWidgetBuilder(messageRecord);
    }

    /**
     * The builder's only own field is TAG. The views it fills (remoteViews2x2, remoteViews2x4) and
     * displayMessageRecord are inherited from IWidgetBuilder. The done state that must survive
     * between refreshes is kept in key-value preferences keyed by message id, not in the builder.
     */
    private static class MiteTroGetOffReminderWidgetBuilder extends IWidgetBuilder {
        private static final String TAG = "ZalneZaEngine_IWidgetBuilder";

        protected MiteTroGetOffReminderWidgetBuilder(DisplayMessageRecord data) {
            super(data);
        }

        @Override
        public boolean onHandleCustomIntent(Context context, android.content.Intent intent) {
            // A missing extra gives null, which TextUtils.equals treats as unequal to the done
            // action, so such intents go to the base class.
            String clickAction = intent.getStringExtra("click_action");
            Logger.info(TAG, "onHandleCustomIntent clickAction = " + clickAction);
            // Only the done action is handled here; every other action, including
            // get_off_reminder_content, goes to the base class.
            if (TextUtils.equals(clickAction,
                    "park_asst.click_action.get_off_reminder_done")) {
                // Whatever the done handler returns is passed straight back to the caller.
                return onHandleGetOffReminderDone(intent);
            }
            return super.onHandleCustomIntent(context, intent);
        }

        private boolean onHandleGetOffReminderDone(android.content.Intent intent) {
            // This extra name is the same map key that both done-click listeners fill with the
            // message id.
            String messageId = intent.getStringExtra("park_asst.message_id");
            // Without an id no preference key can be built, so the click is dropped and nothing is
            // refreshed.
            if (TextUtils.isEmpty(messageId)) {
                Logger.error(TAG, "onHandleGetOffReminderDone fail messageId is empty");
                return false;
            }
            // For example, message id "abc" gives the key "Park_asst_get_off_reminder_abc".
            String getOffReminderContentKey = "Park_asst_get_off_reminder_"
                    + messageId;
            // The flag is written before the async done call so the next refresh already shows the
            // struck-through, checked state; the key must match the one built in
            // showGetOffReminderView2x2 and showGetOffReminderView2x4
            // ("Park_asst_get_off_reminder_" plus the message id).
            KvUtils.putBoolean(
                    ContextUtil.getContext(), getOffReminderContentKey, true);
            Logger.info(TAG, "onHandleGetOffReminderDone notifyRefreshCurrent");
            // This first refresh redraws the row from the flag just written, before
            // makeGetOffReminderDone below is started.
            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
            // This extra key is the one put into the click data by
            // setMiteTroGetOffReminderDoneClickListener2x2 and
            // setMiteTroGetOffReminderDoneClickListener2x4, so the two prefixes must stay
            // identical.
            String dataContentMessageKey = "Park_asst_get_off_reminder_data_content_"
                    + messageId;
            // The data content is read from the intent under the per-message key, so a missing
            // extra is passed on as null. The record passed here is the builder's own
            // displayMessageRecord, not one rebuilt from the intent.
            MiteTroHelper.makeGetOffReminderDone(
                    intent.getStringExtra(dataContentMessageKey), displayMessageRecord,
                    new IGetDataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isUseful) {
                            // The isUseful value is not read. Success and error end the same way,
                            // with the flag reset to false and a refresh; only this log line tells
                            // them apart.
                            Logger.info(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess");
                            // Clearing the flag lets the refresh that follows fall through to
                            // the content checks.
                            KvUtils.putBoolean(
                                    ContextUtil.getContext(), getOffReminderContentKey, false);
                            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }

                        // An error clears the flag too, so the item can be tapped again.
                        @Override
                        public void onError(ErrorResult errorResult) {
                            // Without this reset the flag would stay true and every later render
                            // would keep the row in the pending, non-clickable state.
                            KvUtils.putBoolean(
                                    ContextUtil.getContext(), getOffReminderContentKey, false);
                            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }
                    });
            // This returns false even after it has handled the click, the same value as the
            // empty-id failure, so callers cannot tell the two apart.
            return false;
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            // Each size inflates its own layout. Both layouts must define every id the update
            // methods write (title, bg_img, park_asst_get_off_location_tv,
            // park_asst_get_off_reminder_iv, park_asst_get_off_reminder_tv and cut), or those
            // RemoteViews actions fail when they are applied.
            return new RemoteViews(context.getPackageName(),
                    R.layout.park_asst_get_off_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            // Besides the ids used by the 2x2 layout, the 2x4 layout must also define
            // park_asst_get_off_reminder_ll, which showGetOffReminderView2x4 tints.
            return new RemoteViews(context.getPackageName(),
                    R.layout.park_asst_get_off_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord data) {
            // A null record or message record skips the update and leaves the previous views
            // unchanged.
            if (!checkParam(data)) {
                Logger.error(TAG, "onUpdateRemoteView2x2 fail checkParam false");
                return;
            }
            // Renders into the inherited remoteViews2x2 field rather than into a new instance.
            updateRemoteView2x2(data, remoteViews2x2);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord data) {
            if (!checkParam(data)) {
                Logger.error(TAG, "onUpdateRemoteView2x4 fail checkParam false");
                return;
            }
            // This is the 2x4 counterpart and writes into the inherited remoteViews2x4 field.
            updateRemoteView2x4(data, remoteViews2x4);
        }

        private void updateRemoteView2x2(DisplayMessageRecord data, RemoteViews remoteViews) {
            // Dark mode is read once per update so that every part of one render uses the same
            // palette.
            boolean isEnableDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            // The content is fetched once and handed down, so the state check and the displayed
            // text in showGetOffReminderView2x2 are based on the same value.
            String getOffReminderContent = MiteTroHelper.getGetOffReminderContent(data);
            // Each show step writes its own set of view ids, so these calls do not overwrite each
            // other's text or colors.
            showTitle2x2(data, remoteViews, isEnableDarkMode);
            showHomeCompanyLabel2x2(data, remoteViews, isEnableDarkMode);
            showGetOffReminderView2x2(data, remoteViews, getOffReminderContent, isEnableDarkMode);
            showBackground2x2(data, remoteViews, isEnableDarkMode);
            showNextBtn2x2(remoteViews);
        }

        private void showTitle2x2(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            // The title text is fixed in every reminder state; only its color follows dark mode.
            remoteViews.setTextViewText(R.id.title, UIHelper.getString(R.string.park_asst_parked));
            if (isDarkMode) {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
            } else {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
            }
        }

        private void showBackground2x2(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            if (isDarkMode) {
                remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x2_dark);
            } else {
                remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x2);
            }
            // The background click uses request code 5011, separate from the 5009 and 5010 used
            // for the reminder-row clicks.
            WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x2.class,
                    android.R.id.background, remoteViews,
                    data.getMessageRecord().getBackgroundButton(), 5011);
        }

        private void showHomeCompanyLabel2x2(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            // Only the exact string "1" counts as at home; a missing or any other value shows the
            // company label.
            boolean atHome = TextUtils.equals(
                    (String) data.getMessageRecord().getTemplateDataMap().get("at_home"),
                    "1");
            // Example: at_home "1" shows the home string, while "0", "true" or no entry at all
            // shows the company string. A non-String value in the map throws ClassCastException at
            // the cast above.
            if (atHome) {
                Logger.info(TAG, "showHomeCompanyLabel2x2 atHome true");
                remoteViews.setTextViewText(R.id.park_asst_get_off_location_tv,
                        UIHelper.getString(R.string.park_asst_get_off_to_home));
            } else {
                Logger.info(TAG, "showHomeCompanyLabel2x2 atHome false");
                remoteViews.setTextViewText(R.id.park_asst_get_off_location_tv,
                        UIHelper.getString(R.string.park_asst_get_off_to_company));
            }
            // The label uses the white_50 and black_50 colors instead of the title's _90 ones.
            if (isDarkMode) {
                remoteViews.setTextColor(R.id.park_asst_get_off_location_tv,
                        UIHelper.getColor(R.color.white_50));
            } else {
                remoteViews.setTextColor(R.id.park_asst_get_off_location_tv,
                        UIHelper.getColor(R.color.black_50));
            }
        }

        private void showGetOffReminderView2x2(DisplayMessageRecord data, RemoteViews remoteViews,
                String getOffReminderContent, boolean isDarkMode) {
            MessageRecord messageRecord = data.getMessageRecord();
            // This key format must stay the same as in onHandleGetOffReminderDone, so the flag
            // written there is found here.
            String getOffReminderContentKey = "Park_asst_get_off_reminder_"
                    + messageRecord.getMessageId();
            // The default is false, so a message that was never tapped, or whose flag has been
            // reset, reads as not pending.
            boolean isGetOffReminderDoing = KvUtils.getBoolean3(
                    ContextUtil.getContext(), getOffReminderContentKey, false);
            // Empty or null content means there is nothing left to remind about; this is only
            // consulted when the doing flag is false.
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffReminderContent);
            // Worked cases: flag true shows the struck-through, checked row; flag false with
            // content "Take keys" shows that text with an unchecked box; flag false with empty
            // content shows the cleared string.
            Logger.info(TAG, "showGetOffReminderView2x2 isGetOffReminderDoing=" + isGetOffReminderDoing
                    + ", isGetOffReminderDone=" + isGetOffReminderDone);
            // The "doing" flag is tested before the content; if it is set while
            // getOffReminderContent is null, the SpannableString constructor and length() below
            // throw, so this branch relies on the content still being present until the done call
            // clears the flag.
            if (isGetOffReminderDoing) {
                // 下车提醒进行中
                SpannableString spannableString = new SpannableString(getOffReminderContent);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The span covers the whole text, from index 0 to length.
                spannableString.setSpan(strikethroughSpan,
                        0, getOffReminderContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv,
                        spannableString);
                // Each visible branch sets the checkbox image itself, because the same view shows
                // selected_checkbox in one state and unselect_checkbox in the other.
                remoteViews.setImageViewResource(R.id.park_asst_get_off_reminder_iv,
                        R.drawable.selected_checkbox);
                // Visibility is set explicitly here because the cleared-state branch sets this
                // view to GONE.
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.VISIBLE);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_90));
                }
                // Clicks are turned off while the done request is in flight so the same message
                // cannot be marked done twice.
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class,
                        remoteViews, R.id.park_asst_get_off_reminder_iv);
                // Both the checkbox and the text are reset, because in the unchecked state each of
                // them has a click attached.
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class,
                        remoteViews, R.id.park_asst_get_off_reminder_tv);
            } else if (!isGetOffReminderDone) {
                // 下车提醒未完成
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv,
                        getOffReminderContent);
                remoteViews.setImageViewResource(R.id.park_asst_get_off_reminder_iv,
                        R.drawable.unselect_checkbox);
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.VISIBLE);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_90));
                }
                // This passes the builder's own displayMessageRecord, not the data parameter; the
                // two are expected to describe the same message.
                setMiteTroGetOffReminderDoneClickListener2x2(displayMessageRecord, remoteViews);
                // The content click carries no message data; its action is not matched in
                // onHandleCustomIntent and goes to the base class.
                setMiteTroGetOffReminderContentClickListener2x2(remoteViews);
            } else {
                // 下车提醒为空
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv,
                        UIHelper.getString(R.string.park_asst_get_off_reminder_clear));
                // The checkbox is hidden when there is nothing left to confirm.
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.GONE);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_50));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_30));
                }
                // In the cleared state neither view responds to taps, so the click set earlier in
                // the unchecked state is replaced.
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class,
                        remoteViews, R.id.park_asst_get_off_reminder_iv);
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class,
                        remoteViews, R.id.park_asst_get_off_reminder_tv);
                // Reached on every render while the content is empty, not just once, so the
                // high-rank update can repeat on each refresh.
                MiteTroHighRankHelper.updateGetOffReminderDoneMessage(displayMessageRecord);
            }
        }

        private void setMiteTroGetOffReminderDoneClickListener2x2(
                DisplayMessageRecord data, RemoteViews remoteViews) {
            // The click carries the message id plus the data content under a key that contains
            // that id; onHandleGetOffReminderDone reads both back from the intent.
            Map<String, String> data2 = new HashMap<>();
            // If the message id is null or empty, the done handler returns early on this value. A
            // null id would also make the content key below end in "null", because string
            // concatenation turns null into that text.
            data2.put("park_asst.message_id", data.getMessageRecord().getMessageId());
            // The content key includes the message id, so the handler can only find it using the
            // id taken from the same intent.
            data2.put("Park_asst_get_off_reminder_data_content_" + data.getMessageRecord().getMessageId(),
                    MiteTroHelper.getGetOffReminderDataContent(data));
            // Request code 5009 is the done-checkbox click and 5010 the content-text click, and
            // both are shared with the 2x4 layout; 5011 is used for the background.
            MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class,
                    R.id.park_asst_get_off_reminder_iv,
                    "park_asst.click_action.get_off_reminder_done", "", data2,
                    5009);
        }

        private void setMiteTroGetOffReminderContentClickListener2x2(RemoteViews remoteViews) {
            // This overload is given no data map, so this intent carries no message id.
            MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class,
                    R.id.park_asst_get_off_reminder_tv,
                    "park_asst.click_action.get_off_reminder_content", "",
                    5010);
        }

        private void showNextBtn2x2(RemoteViews remoteViews) {
            // The next-button style is read from shared widget data, so it is the same for every
            // message shown.
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            // R.id.cut is the view that receives the next click.
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews, R.id.cut);
        }

        /**
         * Same step order and single dark-mode and content reads as updateRemoteView2x2, using the
         * 2x4 views.
         */
        private void updateRemoteView2x4(DisplayMessageRecord data, RemoteViews remoteViews) {
            boolean isEnableDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            String getOffReminderContent = MiteTroHelper.getGetOffReminderContent(data);
            showTitle2x4(data, remoteViews, isEnableDarkMode);
            showHomeCompanyLabel2x4(data, remoteViews, isEnableDarkMode);
            showGetOffReminderView2x4(data, remoteViews, getOffReminderContent, isEnableDarkMode);
            showBackground2x4(data, remoteViews, isEnableDarkMode);
            showNextBtn2x4(remoteViews);
        }

        private void showTitle2x4(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            // Same title text and colors as the 2x2 layout.
            remoteViews.setTextViewText(R.id.title, UIHelper.getString(R.string.park_asst_parked));
            if (isDarkMode) {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
            } else {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
            }
        }

        private void showBackground2x4(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            if (isDarkMode) {
                remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x4_dark);
            } else {
                // In light mode the 2x4 layout uses a background drawable specific to this
                // reminder, while dark mode uses the generic park-assistant 2x4 dark drawable.
                remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_get_off_reminder_2x4);
            }
            // Uses the same request code 5011 as the 2x2 background click, but with the 2x4 widget
            // class.
            WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x4.class,
                    android.R.id.background, remoteViews,
                    data.getMessageRecord().getBackgroundButton(), 5011);
        }

        private void showHomeCompanyLabel2x4(DisplayMessageRecord data,
                RemoteViews remoteViews, boolean isDarkMode) {
            // Same at_home rule as the 2x2 label: only the exact string "1" counts as home.
            boolean atHome = TextUtils.equals(
                    (String) data.getMessageRecord().getTemplateDataMap().get("at_home"),
                    "1");
            if (atHome) {
                Logger.info(TAG, "showHomeCompanyLabel2x4 atHome true");
                remoteViews.setTextViewText(R.id.park_asst_get_off_location_tv,
                        UIHelper.getString(R.string.park_asst_get_off_to_home));
            } else {
                Logger.info(TAG, "showHomeCompanyLabel2x4 atHome false");
                remoteViews.setTextViewText(R.id.park_asst_get_off_location_tv,
                        UIHelper.getString(R.string.park_asst_get_off_to_company));
            }
            if (isDarkMode) {
                remoteViews.setTextColor(R.id.park_asst_get_off_location_tv,
                        UIHelper.getColor(R.color.white_50));
            } else {
                remoteViews.setTextColor(R.id.park_asst_get_off_location_tv,
                        UIHelper.getColor(R.color.black_50));
            }
        }

        private void showGetOffReminderView2x4(DisplayMessageRecord data, RemoteViews remoteViews,
                String getOffReminderContent, boolean isDarkMode) {
            MessageRecord messageRecord = data.getMessageRecord();
            // Only the 2x4 layout tints the reminder container, and this happens before the state
            // branches so it applies in all three states.
            if (isDarkMode) {
                // The tint is given the color resource id itself, whereas the setTextColor calls
                // resolve their colors through UIHelper.getColor first.
                WidgetClickUtil.setViewBackgroundTint(remoteViews,
                        R.id.park_asst_get_off_reminder_ll, R.color.white_10);
            } else {
                WidgetClickUtil.setViewBackgroundTint(remoteViews,
                        R.id.park_asst_get_off_reminder_ll, R.color.white);
            }
            // Same key format as the 2x2 view and the done handler, so one flag drives both sizes
            // of the same message.
            String getOffReminderContentKey = "Park_asst_get_off_reminder_"
                    + messageRecord.getMessageId();
            boolean isGetOffReminderDoing = KvUtils.getBoolean3(
                    ContextUtil.getContext(), getOffReminderContentKey, false);
            // Empty or null content counts as done, but only when the pending flag is false.
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffReminderContent);
            Logger.info(TAG, "showGetOffReminderView2x4 isGetOffReminderDoing=" + isGetOffReminderDoing
                    + ", isGetOffReminderDone=" + isGetOffReminderDone);
            // This mirrors the 2x2 state logic and has the same reliance on content being present
            // while the flag is set.
            if (isGetOffReminderDoing) {
                // 下车提醒进行中
                SpannableString spannableString = new SpannableString(getOffReminderContent);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan,
                        0, getOffReminderContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Unlike the 2x2 branch, visibility is set before the image; they are separate
                // actions on the same view, so the order does not change the result.
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv, spannableString);
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.park_asst_get_off_reminder_iv,
                        R.drawable.selected_checkbox);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_90));
                }
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class,
                        remoteViews, R.id.park_asst_get_off_reminder_iv);
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class,
                        remoteViews, R.id.park_asst_get_off_reminder_tv);
            } else if (!isGetOffReminderDone) {
                // 下车提醒未完成
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv,
                        getOffReminderContent);
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.park_asst_get_off_reminder_iv,
                        R.drawable.unselect_checkbox);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_90));
                }
                // As in 2x2, the builder's own displayMessageRecord is passed rather than the data
                // parameter.
                setMiteTroGetOffReminderDoneClickListener2x4(displayMessageRecord, remoteViews);
                setMiteTroGetOffReminderContentClickListener2x4(remoteViews);
            } else {
                // 下车提醒为空
                remoteViews.setTextViewText(R.id.park_asst_get_off_reminder_tv,
                        UIHelper.getString(R.string.park_asst_get_off_reminder_clear));
                // The checkbox is hidden in the cleared state, which is why both branches above
                // set it back to VISIBLE.
                remoteViews.setViewVisibility(R.id.park_asst_get_off_reminder_iv, View.GONE);
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.white_50));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_get_off_reminder_tv,
                            UIHelper.getColor(R.color.black_30));
                }
                // Taps are turned off on both views, as in the other non-clickable state.
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class,
                        remoteViews, R.id.park_asst_get_off_reminder_iv);
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class,
                        remoteViews, R.id.park_asst_get_off_reminder_tv);
                // As in 2x2, this runs on every render while the content is empty.
                MiteTroHighRankHelper.updateGetOffReminderDoneMessage(displayMessageRecord);
            }
        }

        private void setMiteTroGetOffReminderDoneClickListener2x4(
                DisplayMessageRecord data, RemoteViews remoteViews) {
            // The map keys are the same as in the 2x2 listener, so one handler,
            // onHandleGetOffReminderDone, serves taps from both sizes.
            Map<String, String> data2 = new HashMap<>();
            data2.put("park_asst.message_id", data.getMessageRecord().getMessageId());
            data2.put("Park_asst_get_off_reminder_data_content_" + data.getMessageRecord().getMessageId(),
                    MiteTroHelper.getGetOffReminderDataContent(data));
            // Request codes 5009 and 5010 match the 2x2 listeners, but the widget class passed is
            // AppCaryardsWidget2x4.
            MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class,
                    R.id.park_asst_get_off_reminder_iv,
                    "park_asst.click_action.get_off_reminder_done", "", data2,
                    5009);
        }

        private void setMiteTroGetOffReminderContentClickListener2x4(RemoteViews remoteViews) {
            // As in 2x2, no data map is attached, so the intent carries only the content action.
            MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class,
                    R.id.park_asst_get_off_reminder_tv,
                    "park_asst.click_action.get_off_reminder_content", "",
                    5010);
        }

        private void showNextBtn2x4(RemoteViews remoteViews) {
            // Same next-button setup as 2x2, but bound to the 2x4 widget class.
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews, R.id.cut);
        }

        /**
         * Guards the update methods, because every show method dereferences
         * data.getMessageRecord() without checking it.
         */
        private boolean checkParam(DisplayMessageRecord data) {
            // A null record ends the update before any view is written.
            if (data == null) {
                Logger.error(TAG, "checkParam record is null");
                return false;
            }
            // A record with no message record is also rejected, because every show method reads
            // fields from it.
            if (data.getMessageRecord() == null) {
                Logger.error(TAG, "checkParam messageRecord is null");
                return false;
            }
            // Passing this check does not cover the template data map or the message id; a null
            // map would still throw in the home-or-company label methods.
            return true;
        }
    }
}
