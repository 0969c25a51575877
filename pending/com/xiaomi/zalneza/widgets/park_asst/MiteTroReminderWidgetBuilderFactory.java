/*
 * Builds the park_asst reminder card for 2x2 and 2x4 home-screen widgets and handles the card's
 * custom tap intents. The factory accepts only messages whose template type is PARK_ASST_REMINDER
 * and wraps each one in a MiteTroWidgetBuilder. For either size, an update first validates the
 * record. It then derives one action-status string from the message and fills in the title,
 * subtitle, background, next button and action area, in that order, before passing the status to
 * MiteTroHighRankHelper. Tap intents carry a click_action extra. Each one that is handled writes a
 * boolean flag through KvUtils, keyed by the message id, then asks the widget display manager to
 * refresh the current widget. Shared state comes from KvUtils and the MiteTroStore singleton, not
 * from fields of this class.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.di.WidgetModuleDIHelper;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import app.util.CollectionUtils;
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
import com.xiaomi.zalneza.widgets.park_asst.comm.MiteTroStore;

public class MiteTroReminderWidgetBuilderFactory extends IWidgetBuilderFactory {

    /**
     * Claims a message only by its template type, so every PARK_ASST_REMINDER record reaches this
     * factory no matter what its template data holds; any other type returns false and is left to
     * other factories.
     */
    @Override
    public boolean handleMessage(MessageRecord message) {
        MessageRecord.TEMPLATE_TYPE type = message.getTemplateType();
        return type == MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER;
    }

    /**
     * Makes a new builder for each display record. The builder keeps that record as
     * displayMessageRecord, and the get-off-reminder callback later uses it.
     */
    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord messageRecord) {
        return new MiteTroWidgetBuilder(messageRecord);
    }

    /**
     * Draws one reminder record into the two widget sizes and reacts to its tap actions. The 2x2
     * and 2x4 paths are parallel, but their subtitle rules differ, and only 2x4 draws a holder
     * image.
     */
    public static class MiteTroWidgetBuilder extends IWidgetBuilder {

        protected MiteTroWidgetBuilder(DisplayMessageRecord messageRecord) {
            super(messageRecord);
        }

        /**
         * Routes a tap by its click_action extra. A missing or empty action and any unknown action
         * both go to the base class, so the default tap handling still applies. Both handled
         * actions return false.
         */
        @Override
        public boolean onHandleCustomIntent(Context context, Intent intent) {
            String clickAction = intent.getStringExtra("click_action");
            Logger.info("ZalneZaEngine_IWidgetBuilder", "onHandleCustomIntent clickAction = " + clickAction);
            if (TextUtils.isEmpty(clickAction)) {
                return super.onHandleCustomIntent(context, intent);
            }
            boolean isLate;
            // The fetch_position action is matched here before the switch, so it returns straight
            // from onHandleFetchPosition.
            if (TextUtils.equals(clickAction, "park_asst.click_action.fetch_position")) {
                return onHandleFetchPosition(intent);
            } else {
                switch (clickAction) {
                    case "park_asst.click_action.get_off_reminder_done":
                        isLate = onHandleGetOffReminderDone(intent);
                        break;
                    case "park_asst.click_action.fetch_position":
                        isLate = onHandleFetchPosition(intent);
                        break;
                    default:
                        isLate = super.onHandleCustomIntent(context, intent);
                        break;
                }
            }
            return isLate;
        }

        /**
         * Marks the get-off reminder as done for one message. The flag is set to true and the
         * widget is refreshed before the helper is called. When the helper reports success or
         * error, the flag is set back to false and the widget is refreshed again. An intent
         * without a message id is logged and ignored, and no flag is written.
         */
        private boolean onHandleGetOffReminderDone(Intent intent) {
            String messageId = intent.getStringExtra("park_asst.message_id");
            if (TextUtils.isEmpty(messageId)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "onHandleGetOffReminderDone fail messageId is empty");
                return false;
            }
            // Both keys are built from the message id. For id "42" the flag key is
            // "Park_asst_get_off_reminder_42" and the content key is
            // "Park_asst_get_off_reminder_data_content_42". This keeps taps on different messages
            // from sharing a flag.
            String getOffReminderKey = "Park_asst_get_off_reminder_" + messageId;
            String getOffReminderContentKey = "Park_asst_get_off_reminder_data_content_"
                    + messageId;
            // The flag goes to true before the refresh is requested, so a refresh triggered here
            // sees the pending state while the helper runs.
            KvUtils.putBoolean(ContextUtil.getContext(), getOffReminderKey, true);
            Logger.info("ZalneZaEngine_IWidgetBuilder", "onHandleGetOffReminderDone notifyRefreshCurrent");
            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
            // The content is read from an intent extra whose name is the per-message key, so the
            // sender must have put it under that exact name. If it is absent, the helper receives
            // null.
            String content = intent.getStringExtra(getOffReminderContentKey);
            // The helper gets both the tapped content and this builder's own display record. On
            // success or error, the callback clears the flag and refreshes.
            MiteTroHelper.makeGetOffReminderDone(content, displayMessageRecord,
                    new IGetDataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            Logger.info("ZalneZaEngine_IWidgetBuilder",
                                    "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess");
                            // The success value passed in is not checked: any onSuccess call
                            // clears the flag.
                            KvUtils.putBoolean(ContextUtil.getContext(), getOffReminderKey,
                                    false);
                            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }

                        // An error clears the pending flag too, so the item can be tapped again.
                        @Override
                        public void onError(ErrorResult errorResult) {
                            KvUtils.putBoolean(ContextUtil.getContext(), getOffReminderKey,
                                    false);
                            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }
                    });
            return false;
        }

        /**
         * Records a fetch-position tap by setting a per-message flag such as
         * "Park_asst_fetch_position_42" to true and then refreshing. This method never sets that
         * flag back to false. An empty message id is logged and skipped.
         */
        private boolean onHandleFetchPosition(Intent intent) {
            String messageId = intent.getStringExtra("park_asst.message_id");
            if (TextUtils.isEmpty(messageId)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "onHandleFetchPosition fail messageId is empty");
                return false;
            }
            String fetchPositionKey = "Park_asst_fetch_position_" + messageId;
            KvUtils.putBoolean(ContextUtil.getContext(), fetchPositionKey, true);
            Logger.info("ZalneZaEngine_IWidgetBuilder", "onHandleFetchPosition notifyRefreshCurrent");
            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
            return false;
        }

        /**
         * Each size inflates its own park_asst layout from this app's package. The update methods
         * below write into the same view ids (title, bg_img, cut and android.R.id.background) in
         * both layouts.
         */
        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.park_asst_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.park_asst_template_2x4);
        }

        /**
         * Fills the 2x2 view that the base class keeps in remoteViews2x2 with this message's data.
         */
        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord message) {
            updateRemoteView2x2(message, remoteViews2x2);
        }

        /**
         * The dark-mode check comes first, and every show step uses it to choose between white_90
         * and black_90 text and between the dark and light drawables. If checkParam fails, nothing
         * is drawn and the rank is not updated. The action status is computed once and shared by
         * the subtitle, action area and rank update.
         */
        private void updateRemoteView2x2(DisplayMessageRecord messageRecord, RemoteViews remoteView) {
            boolean isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());

            if (!checkParam(messageRecord)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x2 fail checkParam false");
                return;
            }

            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord.getMessageRecord());
            showTitle2x2(messageRecord, remoteView, isDarkMode);
            showSubTitle2x2(messageRecord, remoteView, isDarkMode, actionStatus);
            showBackground2x2(messageRecord, remoteView, isDarkMode);
            showNextBtn2x2(remoteView);
            showActionView2x2(messageRecord, remoteView, isDarkMode, actionStatus);
            // The rank update runs last, after all views are set, and gets the same status that
            // chose the action area.
            MiteTroHighRankHelper.updateMessageRank(messageRecord, actionStatus);
        }

        /**
         * The title text comes from the helper's 2x2 variant. Only the colour depends on the
         * theme.
         */
        private void showTitle2x2(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                  boolean isDarkMode) {
            String title = MiteTroReminderWidgetHelper.getTitle2x2(messageRecord);
            remoteView.setTextViewText(R.id.title, title);
            if (isDarkMode) {
                remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
            } else {
                remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
            }
        }

        /**
         * Picks the subtitle through a fixed chain of checks, and the first match wins. If the
         * park has ended or exposure is complete, the subtitle is hidden. It is also hidden when
         * the status is PARK_START and a get-off reminder is still needed, when the status is
         * NO_RECORD_AND_NO_POSITION, and when a record exists. Otherwise a stored location is
         * shown if there is one. Last of all, the failure helper is tried.
         */
        private void showSubTitle2x2(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                     boolean isDarkMode, String actionStatus) {
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 actionStatus = " + actionStatus);
            MessageRecord message = messageRecord.getMessageRecord();
            String messageId = message.getMessageId();
            // Park end is read from the store by message id, and exposure completion is read from
            // the message. Either one alone is enough to hide the subtitle.
            boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageId);
            boolean isExposeCompleted = MiteTroReminderWidgetHelper.isExposeCompleted(message);
            Logger.info("ZalneZaEngine_IWidgetBuilder",
                    "showSubTitle2x2 isParkEnded=" + isParkEnded + ", isExposeCompleted=" + isExposeCompleted);
            if (isParkEnded || isExposeCompleted) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x2(remoteView);
                return;
            }

            // This get-off-reminder check exists only on the 2x2 path. For example, PARK_START
            // with needGetOffReminder true hides the subtitle here, while the 2x4 path would go on
            // to the location checks.
            boolean needGetOffReminder = MiteTroHelper.needGetOffReminder(displayMessageRecord);
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 needGetOffReminder=" + needGetOffReminder);
            if (TextUtils.equals(actionStatus, "PARK_START") && needGetOffReminder) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x2(remoteView);
                return;
            }
            if (TextUtils.equals(actionStatus, "NO_RECORD_AND_NO_POSITION")) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x2(remoteView);
                return;
            }

            // On 2x2, any recorded message hides the subtitle, even when a location is stored. On
            // 2x4 the location is still shown in that case.
            boolean isRecorded = MiteTroReminderWidgetHelper.isRecorded(message);
            if (isRecorded) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 isRecorded true");
                MiteTroReminderWidgetHelper.hideSubTitleView2x2(remoteView);
                return;
            }
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 isRecorded true");
            String location = MiteTroStore.getInstance().getSoulmateLocation();
            if (!TextUtils.isEmpty(location)) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 location not empty");
                // 有地址信息
                MiteTroReminderWidgetHelper.showSubTitleLocation2x2(remoteView, location, isDarkMode);
                return;
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x2 location empty");
            }

            // 获取当前地址失败
            boolean showSubTitleFail2x2 =
                    MiteTroReminderWidgetHelper.showSubTitleFail2x2(messageRecord, remoteView,
                            location, isDarkMode);
            Logger.info("ZalneZaEngine_IWidgetBuilder",
                    "showSubTitle2x2 showSubTitleFail2x2 consumed = " + showSubTitleFail2x2);
            if (!showSubTitleFail2x2) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x2(remoteView);
            }
        }

        /**
         * Sets the theme background and the whole-card tap. Once the status is PARK_END, the card
         * gets no click action. In every other status, the message's background button is bound to
         * the card with the value 5001 passed through.
         */
        private void showBackground2x2(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                       boolean isDarkMode) {
            MessageRecord message = messageRecord.getMessageRecord();
            if (isDarkMode) {
                // bg
                remoteView.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x2_dark);
            } else {
                // bg
                remoteView.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x2);
            }

            // 背景按钮点击事件
            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(message);
            if (TextUtils.equals(actionStatus, "PARK_END")) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showBackground2x2 none click action");
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class,
                        remoteView, android.R.id.background);
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showBackground2x2 set click action");
                WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x2.class,
                        android.R.id.background,
                        remoteView,
                        message.getBackgroundButton(),
                        5001);
            }
        }

        /**
         * The next-button image follows the style type from WidgetDataUtil, and the "next" click
         * is bound to the cut view of the 2x2 widget class.
         */
        private void showNextBtn2x2(RemoteViews remoteView) {
            // 更新next button 图标和点击事件
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteView,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteView, R.id.cut);
        }

        /**
         * Chooses the main action area from the status. The status must not be null, because a
         * Java switch on a null String throws a NullPointerException. Unknown values are logged,
         * and the area is left as it was.
         */
        private void showActionView2x2(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                       boolean isDarkMode, String actionStatus) {
            MessageRecord message = messageRecord.getMessageRecord();
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showActionView2x2 actionStatus = " + actionStatus);
            switch (actionStatus) {
                case "PARK_START":
                    MiteTroReminderWidgetHelper.showStartRecordView2x2(messageRecord, remoteView,
                            isDarkMode);
                    break;
                case "RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showRecordAndPositionView2x2(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "RECORD_AND_NO_POSITION":
                    // In RECORD_AND_NO_POSITION, the voice record is looked up by the message
                    // begin time. Non-empty text selects the voice view. An empty or missing
                    // result falls back to the photo view.
                    String content =
                            MiteTroStore.getInstance().getVoiceRecord(message.getBeginTime());
                    if (!TextUtils.isEmpty(content)) {
                        // 文本
                        MiteTroReminderWidgetHelper.showVoiceRecordAndNoPositionView2x2(
                                messageRecord, content, remoteView, isDarkMode);
                    } else {
                        // 图片
                        MiteTroReminderWidgetHelper.showPhotoRecordAndNoPositionView2x2(messageRecord,
                                remoteView, isDarkMode);
                    }
                    break;
                case "NO_RECORD_AND_NO_POSITION":
                    MiteTroReminderWidgetHelper.showNoRecordAndNoPositionView2x2(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "NO_RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showNoRecordAndPositionView2x2(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "PARK_END":
                    MiteTroReminderWidgetHelper.showParkEndView2x2(remoteView, isDarkMode);
                    break;
                default:
                    Logger.error("ZalneZaEngine_IWidgetBuilder",
                            "showActionView2x2 failed unknown actionStatus = " + actionStatus);
                    break;
            }
        }

        /**
         * Fills the 2x4 view that the base class keeps in remoteViews2x4 with this message's data.
         */
        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord message) {
            updateRemoteView2x4(message, remoteViews2x4);
        }

        /**
         * Follows the 2x2 order and adds the holder image before the next button. A failed
         * checkParam again leaves the view untouched and skips the rank update.
         */
        private void updateRemoteView2x4(DisplayMessageRecord messageRecord, RemoteViews remoteView) {
            boolean isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());

            if (!checkParam(messageRecord)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x4 fail checkParam false");
                return;
            }

            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord.getMessageRecord());
            showTitle2x4(messageRecord, remoteView, isDarkMode);
            showSubTitle2x4(messageRecord, remoteView, isDarkMode, actionStatus);
            showBackground2x4(messageRecord, remoteView, isDarkMode);
            showHolderView2x4(remoteView, isDarkMode);
            showNextBtn2x4(remoteView);
            showActionView2x4(messageRecord, remoteView, isDarkMode, actionStatus);
            MiteTroHighRankHelper.updateMessageRank(messageRecord, actionStatus);
        }

        private void showTitle2x4(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                  boolean isDarkMode) {
            String title = MiteTroReminderWidgetHelper.getTitle2x4(messageRecord);
            remoteView.setTextViewText(R.id.title, title);
            if (isDarkMode) {
                remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
            } else {
                remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
            }
        }

        /**
         * The 2x4 chain differs from 2x2. It has no get-off-reminder check, and a recorded message
         * hides the subtitle only when no location is stored. So a recorded message with a
         * location still shows the location line here.
         */
        private void showSubTitle2x4(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                     boolean isDarkMode, String actionStatus) {
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 actionStatus = " + actionStatus);
            MessageRecord message = messageRecord.getMessageRecord();
            String messageId = message.getMessageId();
            boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageId);
            boolean isExposeCompleted = MiteTroReminderWidgetHelper.isExposeCompleted(message);
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 isParkEnded = " + isParkEnded
                    + ", isExposeCompleted = " + isExposeCompleted);
            if (isParkEnded || isExposeCompleted) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x4(remoteView);
                return;
            }

            if (TextUtils.equals(actionStatus, "NO_RECORD_AND_NO_POSITION")) {
                MiteTroReminderWidgetHelper.hideSubTitleView2x4(remoteView);
                return;
            }

            boolean isRecorded = MiteTroReminderWidgetHelper.isRecorded(message);
            // The location is read once and used for both the recorded check and the display
            // choice. This keeps the two decisions consistent within one render.
            String location = MiteTroStore.getInstance().getSoulmateLocation();
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 isRecorded = " + isRecorded
                    + ", location isEmpty = " + TextUtils.isEmpty(location));
            // For example, with isRecorded true and an empty location the subtitle is hidden. With
            // isRecorded true and a location, the code falls through to the location branch below.
            if (isRecorded && TextUtils.isEmpty(location)) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 isRecorded true and location is empty");
                // 有感知数据，但是却没有地址信息不展示副标题
                MiteTroReminderWidgetHelper.hideSubTitleView2x4(remoteView);
                return;
            }
            if (!TextUtils.isEmpty(location)) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 location not empty");
                // 有地址信息
                MiteTroReminderWidgetHelper.showSubTitleLocation2x4(remoteView, location, isDarkMode);
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubTitle2x4 location empty");
                // 获取当前地址失败
                boolean showSubTitleFail2x4 =
                        MiteTroReminderWidgetHelper.showSubTitleFail2x4(messageRecord, remoteView,
                                location, isDarkMode);
                Logger.info("ZalneZaEngine_IWidgetBuilder",
                        "showSubTitle2x4 showSubTitleFail2x4 consumed = " + showSubTitleFail2x4);
                // As on 2x2, hide the subtitle when the failure helper did not take it, so old
                // subtitle content is never left showing.
                if (!showSubTitleFail2x4) {
                    MiteTroReminderWidgetHelper.hideSubTitleView2x4(remoteView);
                }
            }
        }

        /**
         * The same click rule as 2x2, bound to the 2x4 widget class: PARK_END removes the card
         * tap, and every other status binds the background button with 5001.
         */
        private void showBackground2x4(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                       boolean isDarkMode) {
            MessageRecord message = messageRecord.getMessageRecord();
            if (isDarkMode) {
                // bg
                remoteView.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x4_dark);
            } else {
                // bg
                remoteView.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_2x4);
            }

            // 背景按钮点击事件
            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(message);
            if (TextUtils.equals(actionStatus, "PARK_END")) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showBackground2x4 none click action");
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class,
                        remoteView, android.R.id.background);
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "showBackground2x4 set click action");
                WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x4.class,
                        android.R.id.background,
                        remoteView,
                        message.getBackgroundButton(),
                        5001);
            }
        }

        /**
         * Binds the next-button style and the "next" click to the 2x4 widget class, so taps are
         * routed to the matching widget size.
         */
        private void showNextBtn2x4(RemoteViews remoteView) {
            // 更新next button 图标和点击事件
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteView,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteView, R.id.cut);
        }

        /**
         * The same status-to-view mapping as 2x2, using the 2x4 helper variants. The status must
         * be non-null for the switch.
         */
        private void showActionView2x4(DisplayMessageRecord messageRecord, RemoteViews remoteView,
                                       boolean isDarkMode, String actionStatus) {
            MessageRecord message = messageRecord.getMessageRecord();
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showActionView2x4 actionStatus = " + actionStatus);
            switch (actionStatus) {
                case "PARK_START":
                    MiteTroReminderWidgetHelper.showStartRecordView2x4(messageRecord, remoteView,
                            isDarkMode);
                    break;
                case "RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showRecordAndPositionView2x4(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "RECORD_AND_NO_POSITION":
                    // The voice record is keyed by the message begin time, as on 2x2. Empty
                    // content falls back to the photo view.
                    String content =
                            MiteTroStore.getInstance().getVoiceRecord(message.getBeginTime());
                    if (!TextUtils.isEmpty(content)) {
                        // 文本
                        MiteTroReminderWidgetHelper.showVoiceRecordAndNoPositionView2x4(
                                messageRecord, content, remoteView, isDarkMode);
                    } else {
                        // 图片
                        MiteTroReminderWidgetHelper.showPhotoRecordAndNoPositionView2x4(messageRecord,
                                remoteView, isDarkMode);
                    }
                    break;
                case "NO_RECORD_AND_NO_POSITION":
                    MiteTroReminderWidgetHelper.showNoRecordAndNoPositionView2x4(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "NO_RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showNoRecordAndPositionView2x4(messageRecord,
                            remoteView, isDarkMode);
                    break;
                case "PARK_END":
                    MiteTroReminderWidgetHelper.showParkEndView2x4(remoteView, isDarkMode);
                    break;
                default:
                    Logger.error("ZalneZaEngine_IWidgetBuilder",
                            "showActionView2x4 failed unknown actionStatus = " + actionStatus);
                    break;
            }
        }

        /**
         * Only the 2x4 layout has the holder image. Its drawable follows the theme, and it is set
         * on every update.
         */
        private void showHolderView2x4(RemoteViews remoteView, boolean isDarkMode) {
            if (isDarkMode) {
                remoteView.setImageViewResource(R.id.park_asst_holder_iv,
                        R.drawable.bg_park_asst_hold_2x4_dark);
            } else {
                remoteView.setImageViewResource(R.id.park_asst_holder_iv,
                        R.drawable.bg_park_asst_hold_2x4);
            }
        }

        /**
         * Guards both update paths. It fails on a null display record, a null inner message, or an
         * empty template data map, and it logs which one failed. Callers stop drawing on false, so
         * later steps may assume a message with template data.
         */
        private boolean checkParam(DisplayMessageRecord messageRecord) {
            if (messageRecord == null) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "checkParam record is null");
                return false;
            }
            MessageRecord message = messageRecord.getMessageRecord();
            if (message == null) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "checkParam messageRecord is null");
                return false;
            }
            if (CollectionUtils.isEmpty(message.getTemplateDataMap())) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "checkParam templateDataMap is empty");
                return false;
            }
            return true;
        }
    }
}
