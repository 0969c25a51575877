/*
 * Renders a parking-assistant reminder card into home-screen widget RemoteViews at two sizes, 2x2
 * and 2x4, and handles the custom click intents those views send back. The outer builder accepts
 * only records whose template type is PARK_ASST_REMINDER and wraps each card in a nested view
 * builder. Each refresh validates the card, reads one action status string from its record, then
 * binds the title, subtitle, background, buttons and a status-specific action view in a fixed
 * order, and ends by asking a rank helper to update the message rank asynchronously. Click
 * handlers write per-message boolean flags to a key-value store and then request a refresh of the
 * current widget. Both subtitle paths send a location-status tracking event whenever they reach
 * their location branch.
 */
package app.mitetro.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;
import com.xiaomi.zalneza.widgets.park_asst.entity.MiteTroLocationStatus;

import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.DarkModeUtils;
import app.zalneza.util.ResourceUtils;
import app.callback.DataCallback;
import zalneza.card.CardMessage;
import app.config2.TrackEvents;
import app.di.provider.WidgetManagerProvider;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;
import app.onetrack2.OneTrackPageInfoEvent;
import app.util.CollectionUtils;
import app.util.KvUtils;
import app.util.NetworkUtils2;

import com.xiaomi.zalneza.widgets.park_asst.MiteTroStore;
import park.widget.TordeLinExposeRankHelper;
import park.widget.TordeLinHelper;

/**
 * Adapts parking-assistant reminder records to the widget framework by deciding which records it
 * handles and creating a view builder for each card.
 */
public class MiteTroWidget extends BaseWidgetBuilder {
    /**
     * Each call returns a new builder for the given card; that card becomes the builder's
     * inherited cardMessage, which the get-off reminder check and the click handlers read.
     */
    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage card) {
        return new MiteTroWidgetBuilder(card);
    }

    /**
     * Matching uses the template type alone and checks no other record field; a null record throws
     * here when getTemplateType is called.
     */
    @Override
    public boolean matchesRecord(MessageRecord record) {
        return record.getTemplateType() == MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER;
    }

    /**
     * Holds no state of its own besides TAG; the card it was built with and the view2x2 and
     * view2x4 targets come from the base class.
     */
    public static class MiteTroWidgetBuilder extends BaseWidgetBuilder.RemoteViewBuilder {

        private static final String TAG = "ZalneZaEngine_IWidgetBuilder";

        protected MiteTroWidgetBuilder(CardMessage card) {
            super(card);
        }

        /**
         * Returns a new, empty RemoteViews for this app's package on each call; the refresh
         * methods fill in its content.
         */
        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), app.recommend3.LayoutIds.miteTro2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), app.recommend3.LayoutIds.miteTro2x4);
        }

        /**
         * Renders the passed card, which may differ from the card the builder was created with,
         * into the inherited 2x2 view.
         */
        @Override
        public void refresh2x2(CardMessage card) {
            updateRemoteView2x2(card, view2x2);
        }

        @Override
        public void refresh2x4(CardMessage card) {
            updateRemoteView2x4(card, view2x4);
        }

        /**
         * Dark mode is read before validation, but if validation fails the method returns without
         * touching views, so whatever the views showed before stays in place. The status is
         * computed once here and passed to the subtitle and action steps, while showBackground2x2
         * computes it again from the same record.
         */
        private void updateRemoteView2x2(@Nullable CardMessage card, @NonNull RemoteViews views) {
            Context context = ContextUtil.getContext();
            boolean isDark = DarkModeUtils.isDarkModeEnabled(context);
            // After this check the card, its record and a non-empty template data map are all
            // present, so the steps below call card.getRecordMessage() without null checks.
            if (!checkParam(card)) {
                Logger.error(TAG, "updateRemoteView2x2 fail checkParam false");
                return;
            }
            MessageRecord messageRecord = card.getRecordMessage();
            // The action view switch recognises six status values and only logs any other value; a
            // null status would throw a NullPointerException when it is switched on in
            // showActionView2x2.
            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord);
            bindTitleView2x2(card, views, isDark);
            showSubTitle2x2(card, views, isDark, actionStatus);
            showBackground2x2(card, views, isDark);
            bindActions2x2(views);
            showActionView2x2(card, views, isDark, actionStatus);
            // Runs after every view has been bound and receives the same status the views were
            // built from.
            TordeLinExposeRankHelper.updateMessageRankAsync(card, actionStatus);
        }

        /**
         * Takes the title text from the helper and picks the dark or light text colour resource
         * according to isDark.
         */
        private void bindTitleView2x2(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark) {
            String title = MiteTroReminderWidgetHelper.getTitle2x2(card);
            views.setTextViewText(app.recommend3.ViewIds.title, title);
            if (isDark) {
                views.setTextColor(app.recommend3.ViewIds.title, ResourceUtils.getColorById(app.recommend3.ColorIds.textDark));
            } else {
                views.setTextColor(app.recommend3.ViewIds.title, ResourceUtils.getColorById(app.recommend3.ColorIds.textLight));
            }
        }

        /**
         * Hides the subtitle at the first test that applies, in this order: parking ended for this
         * message id or exposure completed; status PARK_START while a get-off reminder is needed;
         * status NO_RECORD_AND_NO_POSITION; the record already recorded. Only a card that passes
         * all of these reads the stored location. It then shows that location as text, or shows
         * failure text if the helper takes that case, and otherwise hides the subtitle.
         */
        private void showSubTitle2x2(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark, @NonNull String actionStatus) {
            Logger.info(TAG, "showSubTitle2x2 actionStatus = " + actionStatus);
            MessageRecord record = card.getRecordMessage();
            boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(record.getMessageId());
            boolean isExpose = MiteTroReminderWidgetHelper.isExposeCompleted(record);
            Logger.info(TAG, "showSubTitle2x2 isParkEnded=" + isParkEnded + ", isExposeCompleted=" + isExpose);
            // These early returns come before monitorMiteTroLocation, so a subtitle hidden here
            // sends no tracking event.
            if (isParkEnded || isExpose) {
                MiteTroReminderWidgetHelper.hideSubTitle2x2(views);
                return;
            }
            // The reminder check uses the builder's own card, not the one being rendered
            boolean needGetOffReminder = TordeLinHelper.needGetOffReminder(this.cardMessage);
            Logger.info(TAG, "showSubTitle2x2 needGetOffReminder=" + needGetOffReminder);
            // Only the 2x2 layout has this test. With status PARK_START and a pending get-off
            // reminder the subtitle is hidden, while the 2x4 subtitle for the same card still goes
            // on to the location logic.
            if (TextUtils.equals(actionStatus, "PARK_START") && needGetOffReminder) {
                MiteTroReminderWidgetHelper.hideSubTitle2x2(views);
                return;
            }
            if (TextUtils.equals(actionStatus, "NO_RECORD_AND_NO_POSITION")) {
                MiteTroReminderWidgetHelper.hideSubTitle2x2(views);
                return;
            }
            // In the 2x2 layout a recorded card always hides its subtitle, whatever the location.
            // The 2x4 layout hides it only when the location is also empty.
            boolean isRecorded = MiteTroReminderWidgetHelper.isRecorded(record);
            if (isRecorded) {
                Logger.info(TAG, "showSubTitle2x2 isRecorded true");
                MiteTroReminderWidgetHelper.hideSubTitle2x2(views);
                return;
            }
            Logger.info(TAG, "showSubTitle2x2 isRecorded true");
            String location = MiteTroStore.getInstance().getSoulmateLocation();
            // Called after the location has been read and before it is used, so every render that
            // reaches this point sends exactly one tracking event.
            monitorMiteTroLocation();
            if (!TextUtils.isEmpty(location)) {
                Logger.info(TAG, "showSubTitle2x2 location not empty");
                MiteTroReminderWidgetHelper.showSubTitleText2x2(views, location, isDark);
            } else {
                Logger.info(TAG, "showSubTitle2x2 location empty");
                // The empty location is passed on to the helper, whose return value tells whether
                // it set the subtitle. When it returns false the subtitle is hidden, so this
                // branch never leaves the subtitle in its earlier state.
                boolean consumed = MiteTroReminderWidgetHelper.showSubTitleFail2x2(card, views, location, isDark);
                Logger.info(TAG, "showSubTitle2x2 showSubTitleFail2x2 consumed = " + consumed);
                if (!consumed) {
                    MiteTroReminderWidgetHelper.hideSubTitle2x2(views);
                }
            }
        }

        /**
         * Chooses the background image by theme, then sets the root click from a status recomputed
         * from the record. PARK_END gets an empty click, and every other status binds the record's
         * background button with the code 5001, both scoped to the 2x2 provider class.
         */
        private void showBackground2x2(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark) {
            MessageRecord messageRecord = card.getRecordMessage();
            if (isDark) {
                views.setImageViewResource(app.recommend3.ViewIds.backgroundImage, app.recommend3.DrawableIds.background2x2Dark);
            } else {
                views.setImageViewResource(app.recommend3.ViewIds.backgroundImage, app.recommend3.DrawableIds.background2x2Light);
            }

            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord);
            if (TextUtils.equals(actionStatus, "PARK_END")) {
                Logger.info(TAG, "showBackground2x2 none click action");
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, views, android.R.id.background);
            } else {
                Logger.info(TAG, "showBackground2x2 set click action");
                WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2.class, android.R.id.background, views, messageRecord.getBackgroundButton(), 5001);
            }
        }

        /**
         * Fills the action area according to the status. For RECORD_AND_NO_POSITION the stored
         * voice record is looked up by the record's begin time: non-empty text opens the voice
         * edit view with that text, and empty or missing text shows the recording photo view
         * instead.
         */
        private void showActionView2x2(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark, String actionStatus) {
            MessageRecord record = card.getRecordMessage();
            Logger.info(TAG, "showActionView2x2 actionStatus = " + actionStatus);
            switch (actionStatus) {
                case "PARK_START":
                    MiteTroReminderWidgetHelper.showStartRecordView2x2(card, views, isDark);
                    break;
                case "PARK_END":
                    MiteTroReminderWidgetHelper.setBannerImage2x2(views, isDark);
                    break;
                case "NO_RECORD_AND_NO_POSITION":
                    MiteTroReminderWidgetHelper.showEndParkView2x2(card, views, isDark);
                    break;
                case "NO_RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showFindCarView2x2(card, views, isDark);
                    break;
                case "RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showParkRecordView2x2(card, views, isDark);
                    break;
                case "RECORD_AND_NO_POSITION":
                    String position = MiteTroStore.getInstance().getVoiceRecord(record.getBeginTime());
                    if (!TextUtils.isEmpty(position)) {
                        MiteTroReminderWidgetHelper.showVoiceEditView2x2(card, position, views, isDark);
                    } else {
                        MiteTroReminderWidgetHelper.showRecordingPhotoView2x2(card, views, isDark);
                    }
                    break;
                // An unknown status is only logged, so the action area keeps whatever an earlier
                // refresh put there.
                default:
                    Logger.error(TAG, "showActionView2x2 failed unknown actionStatus = " + actionStatus);
                    break;
            }
        }

        /**
         * Runs the same steps as updateRemoteView2x2 in the same order, with one extra step:
         * showImage2x4 sets the illustration after the background and before the buttons.
         */
        private void updateRemoteView2x4(@Nullable CardMessage card, @NonNull RemoteViews views) {
            Context context = ContextUtil.getContext();
            boolean isDark = DarkModeUtils.isDarkModeEnabled(context);
            if (!checkParam(card)) {
                Logger.error(TAG, "updateRemoteView2x4 fail checkParam false");
                return;
            }
            MessageRecord messageRecord = card.getRecordMessage();
            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord);
            bindTitleView2x4(card, views, isDark);
            showSubTitle2x4(card, views, isDark, actionStatus);
            showBackground2x4(card, views, isDark);
            showImage2x4(views, isDark);
            bindActions2x4(views);
            showActionView2x4(card, views, isDark, actionStatus);
            TordeLinExposeRankHelper.updateMessageRankAsync(card, actionStatus);
        }

        private void bindTitleView2x4(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark) {
            String title = MiteTroReminderWidgetHelper.getTitle2x4(card);
            views.setTextViewText(app.recommend3.ViewIds.title, title);
            if (isDark) {
                views.setTextColor(app.recommend3.ViewIds.title, ResourceUtils.getColorById(app.recommend3.ColorIds.textDark));
            } else {
                views.setTextColor(app.recommend3.ViewIds.title, ResourceUtils.getColorById(app.recommend3.ColorIds.textLight));
            }
        }

        /**
         * Differs from showSubTitle2x2 in three ways: there is no PARK_START get-off reminder
         * test, a recorded card hides its subtitle only when the location is empty, and the
         * tracking event is sent before that decision. Example: a recorded card with a non-empty
         * location shows the location text here but has a hidden subtitle in 2x2.
         */
        private void showSubTitle2x4(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark, @NonNull String actionStatus) {
            Logger.info(TAG, "showSubTitle2x4 actionStatus = " + actionStatus);
            MessageRecord record = card.getRecordMessage();
            boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(record.getMessageId());
            boolean isExposeCompleted = MiteTroReminderWidgetHelper.isExposeCompleted(record);
            Logger.info(TAG, "showSubTitle2x4 isParkEnded = " + isParkEnded + ", isExposeCompleted = " + isExposeCompleted);
            if (isParkEnded || isExposeCompleted) {
                MiteTroReminderWidgetHelper.hideSubTitle2x4(views);
                return;
            }
            if (TextUtils.equals(actionStatus, "NO_RECORD_AND_NO_POSITION")) {
                MiteTroReminderWidgetHelper.hideSubTitle2x4(views);
                return;
            }

            boolean isRecorded = MiteTroReminderWidgetHelper.isRecorded(record);
            String location = MiteTroStore.getInstance().getSoulmateLocation();
            Logger.info(TAG, "showSubTitle2x4 isRecorded = " + isRecorded + ", location isEmpty = " + TextUtils.isEmpty(location));

            // Reached by every card that passes the two early checks, so a tracking event is sent
            // even when the next test hides the subtitle.
            monitorMiteTroLocation();

            // The location was read before the tracking call, and this test uses that earlier
            // value.
            if (isRecorded && TextUtils.isEmpty(location)) {
                Logger.info(TAG, "showSubTitle2x4 isRecorded true and location is empty");
                MiteTroReminderWidgetHelper.hideSubTitle2x4(views);
                return;
            }
            if (!TextUtils.isEmpty(location)) {
                Logger.info(TAG, "showSubTitle2x4 location not empty");
                MiteTroReminderWidgetHelper.showSubTitleText2x4(views, location, isDark);
            } else {
                Logger.info(TAG, "showSubTitle2x4 location empty");
                boolean consumed = MiteTroReminderWidgetHelper.showSubTitleFail2x4(card, views, location, isDark);
                Logger.info(TAG, "showSubTitle2x4 showSubTitleFail2x4 consumed = " + consumed);
                if (!consumed) {
                    MiteTroReminderWidgetHelper.hideSubTitle2x4(views);
                }
            }
        }

        /**
         * Uses the same theme and click logic as showBackground2x2 with the 2x4 drawables and the
         * 2x4 provider class, so clicks are routed to the matching widget size.
         */
        private void showBackground2x4(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark) {
            MessageRecord messageRecord = card.getRecordMessage();
            if (isDark) {
                views.setImageViewResource(app.recommend3.ViewIds.backgroundImage, app.recommend3.DrawableIds.background2x4Dark);
            } else {
                views.setImageViewResource(app.recommend3.ViewIds.backgroundImage, app.recommend3.DrawableIds.background2x4Light);
            }
            String actionStatus = MiteTroReminderWidgetHelper.getActionStatus(messageRecord);
            if (TextUtils.equals(actionStatus, "PARK_END")) {
                Logger.info(TAG, "showBackground2x4 none click action");
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, views, android.R.id.background);
            } else {
                Logger.info(TAG, "showBackground2x4 set click action");
                WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4.class, android.R.id.background, views, messageRecord.getBackgroundButton(), 5001);
            }
        }

        /**
         * Depends only on the theme, not on the card, so the illustration is the same for every
         * status.
         */
        private void showImage2x4(@NonNull RemoteViews views, boolean isDark) {
            if (isDark) {
                views.setImageViewResource(app.recommend3.ViewIds.illustration, app.recommend3.DrawableIds.illustration2x4Dark);
            } else {
                views.setImageViewResource(app.recommend3.ViewIds.illustration, app.recommend3.DrawableIds.illustration2x4Light);
            }
        }

        /**
         * Mirrors showActionView2x2 case for case with the 2x4 helper methods, and also looks up
         * the voice record by the record's begin time.
         */
        private void showActionView2x4(@NonNull CardMessage card, @NonNull RemoteViews views, boolean isDark, String actionStatus) {
            MessageRecord record = card.getRecordMessage();
            Logger.info(TAG, "showActionView2x4 actionStatus = " + actionStatus);
            switch (actionStatus) {
                case "PARK_START":
                    MiteTroReminderWidgetHelper.showStartRecordView2x4(card, views, isDark);
                    break;
                case "PARK_END":
                    MiteTroReminderWidgetHelper.setBannerImage2x4(views, isDark);
                    break;
                case "NO_RECORD_AND_NO_POSITION":
                    MiteTroReminderWidgetHelper.showEndParkView2x4(card, views, isDark);
                    break;
                case "NO_RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showFindCarView2x4(card, views, isDark);
                    break;
                case "RECORD_AND_POSITION":
                    MiteTroReminderWidgetHelper.showParkRecordView2x4(card, views, isDark);
                    break;
                case "RECORD_AND_NO_POSITION":
                    String position = MiteTroStore.getInstance().getVoiceRecord(record.getBeginTime());
                    if (!TextUtils.isEmpty(position)) {
                        MiteTroReminderWidgetHelper.showVoiceEditView2x4(card, position, views, isDark);
                    } else {
                        MiteTroReminderWidgetHelper.showRecordingPhotoView2x4(card, views, isDark);
                    }
                    break;
                default:
                    Logger.error(TAG, "showActionView2x4 failed unknown actionStatus = " + actionStatus);
                    break;
            }
        }

        /**
         * Applies the resolver's dark-mode flag to the widget's button images and wires the next
         * button to the next-message click, both scoped to the 2x2 provider class.
         */
        private void bindActions2x2(@NonNull RemoteViews views) {
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, views, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, views, app.recommend3.ViewIds.nextButton);
        }

        /**
         * The same binding as bindActions2x2, scoped to the 2x4 provider class so the clicks reach
         * the larger widget.
         */
        private void bindActions2x4(@NonNull RemoteViews views) {
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, views, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, views, app.recommend3.ViewIds.nextButton);
        }

        /**
         * Validates the card in three steps and stops at the first failure, logging it and
         * returning false. A record with an empty template data map counts as invalid, so such a
         * record is never rendered.
         */
        private boolean checkParam(@Nullable CardMessage card) {
            if (card == null) {
                Logger.error(TAG, "checkParam record is null");
                return false;
            }
            MessageRecord record = card.getRecordMessage();
            if (record == null) {
                Logger.error(TAG, "checkParam messageRecord is null");
                return false;
            }
            if (CollectionUtils.isMapEmpty(record.getTemplateDataMap())) {
                Logger.error(TAG, "checkParam templateDataMap is empty");
                return false;
            }
            return true;
        }

        /**
         * Builds one tracking event from the store's location-status pair and current internet
         * availability. pageId is "1" when online and "0" when offline, and pageTitle is "success"
         * only when status.status equals "1"; any other outcome is "fail" with a message in
         * pageUrl. Example: a status of "1" while offline gives pageId "0", title "success" and no
         * pageUrl.
         */
        private void monitorMiteTroLocation() {
            OneTrackPageInfoEvent event = new OneTrackPageInfoEvent();
            Pair<MiteTroLocationStatus, String> locationPair = MiteTroStore.getInstance().getLocationStatus();
            MiteTroLocationStatus status = locationPair.first;
            String message = locationPair.second;
            boolean connected = NetworkUtils2.isInternetAvailable(ContextUtil.getContext());

            // With no status object, the failure message comes from the pair's second element and
            // the status fields are never read, so this path cannot dereference null.
            if (locationPair.first == null) {
                event.setPageId(connected ? "1" : "0");
                event.setPageTitle("fail");
                event.setPageUrl(message);
                TrackEvents.trackExecuteEvent(event);
                return;
            }

            // Reached only with a non-null status, so reading status.status and status.message
            // here is safe from null.
            Logger.info(TAG, "monitorMiteTroLocationResult status=" + status.status + ", message=" + status.message);

            // The constant goes first in the equals call, so a null status.status falls to the
            // fail branch instead of throwing.
            if ("1".equals(status.status)) {
                event.setPageId(connected ? "1" : "0");
                event.setPageTitle("success");
            } else {
                event.setPageId(connected ? "1" : "0");
                event.setPageTitle("fail");
                event.setPageUrl(status.message);
            }
            TrackEvents.trackExecuteEvent(event);
        }

        /**
         * Reads the click_action extra and sends a missing or empty action, or any action not
         * listed, to the base class. Each handler here returns false, and that value is returned
         * to the caller.
         */
        @Override
        public boolean handleCustomIntent(Context context, Intent intent) {
            String clickAction = intent.getStringExtra("click_action");
            Logger.info(TAG, "onHandleCustomIntent clickAction = " + clickAction);
            if (TextUtils.isEmpty(clickAction)) {
                return super.handleCustomIntent(context, intent);
            }

            // fetch_position is dispatched before the switch.
            if (TextUtils.equals(clickAction, "park_asst.click_action.fetch_position")) {
                return onHandleFetchPosition(intent);
            }

            // The two get-off reminder actions run identical steps; the _2x2 action only selects
            // the second handler method.
            switch (clickAction) {
                case "park_asst.click_action.get_off_reminder_done":
                    return onHandleGetOffReminderDone(intent);
                case "park_asst.click_action.get_off_reminder_done_2x2":
                    return onHandleGetOffReminderDone2x2(intent);
                case "park_asst.click_action.fetch_position":
                    return onHandleFetchPosition(intent);
                default:
                    return super.handleCustomIntent(context, intent);
            }
        }

        /**
         * The flag for this message is set to true and the widget is refreshed before the async
         * call starts, so the change shows up at once. onSuccess and onError set the flag back to
         * false and refresh again. Every path returns false. For message id "m1" the key is
         * "Park_asst_get_off_reminder_m1".
         */
        private boolean onHandleGetOffReminderDone(@NonNull Intent intent) {
            String messageId = intent.getStringExtra("park_asst.message_id");
            if (TextUtils.isEmpty(messageId)) {
                Logger.error(TAG, "onHandleGetOffReminderDone fail messageId is empty");
                return false;
            }
            String key = "Park_asst_get_off_reminder_" + messageId;
            KvUtils.putBoolean(ContextUtil.getContext(), key, true);
            Logger.info(TAG, "onHandleGetOffReminderDone notifyRefreshCurrent");
            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);

            // The action id comes from an extra whose name ends with the message id and is null
            // when that extra is absent; it is passed to the helper unchanged, together with the
            // builder's own card, not a card taken from the intent.
            String actionId = intent.getStringExtra("Park_asst_get_off_reminder_data_content_" + messageId);
            TordeLinHelper.handleGetOffReminderAsync(actionId, cardMessage, new DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Logger.info(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess");
                    KvUtils.putBoolean(ContextUtil.getContext(), key, false);
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                }

                @Override
                public void onError(@NonNull ErrorResult errorInfo) {
                    Logger.error(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onError");
                    KvUtils.putBoolean(ContextUtil.getContext(), key, false);
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                }
            });
            return false;
        }

        /**
         * Same steps and keys as onHandleGetOffReminderDone: flag set to true, refresh, async
         * call, and the flag is reset to false on success or error. Every path returns false.
         */
        private boolean onHandleGetOffReminderDone2x2(@NonNull Intent intent) {
            String messageId = intent.getStringExtra("park_asst.message_id");
            if (TextUtils.isEmpty(messageId)) {
                Logger.error(TAG, "onHandleGetOffReminderDone fail messageId is empty");
                return false;
            }
            String key = "Park_asst_get_off_reminder_" + messageId;
            KvUtils.putBoolean(ContextUtil.getContext(), key, true);
            Logger.info(TAG, "onHandleGetOffReminderDone notifyRefreshCurrent");
            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);

            // The extra name and the flag key are built the same way as in
            // onHandleGetOffReminderDone, so both handlers read and write the same per-message
            // entries.
            String actionId = intent.getStringExtra("Park_asst_get_off_reminder_data_content_" + messageId);
            TordeLinHelper.handleGetOffReminderAsync(actionId, cardMessage, new DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Logger.info(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess");
                    KvUtils.putBoolean(ContextUtil.getContext(), key, false);
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                }

                @Override
                public void onError(@NonNull ErrorResult errorInfo) {
                    Logger.error(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onError");
                    KvUtils.putBoolean(ContextUtil.getContext(), key, false);
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                }
            });
            return false;
        }

        /**
         * Sets the flag "Park_asst_fetch_position_" plus the message id to true and requests a
         * refresh, so for message id "m7" the key is "Park_asst_fetch_position_m7". Unlike the
         * get-off handlers it starts no async work and does not reset the flag, and it returns
         * false on every path.
         */
        private boolean onHandleFetchPosition(@NonNull Intent intent) {
            String messageId = intent.getStringExtra("park_asst.message_id");
            if (TextUtils.isEmpty(messageId)) {
                Logger.error(TAG, "onHandleFetchPosition fail messageId is empty");
                return false;
            }
            String key = "Park_asst_fetch_position_" + messageId;
            KvUtils.putBoolean(ContextUtil.getContext(), key, true);
            Logger.info(TAG, "onHandleFetchPosition notifyRefreshCurrent");
            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
            return false;
        }
    }
}
