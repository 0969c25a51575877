/*
 * Builds the home-screen card for the park-assistant get-off reminder in a 2x2 and a 2x4 layout,
 * and handles the tap that marks the reminder done. matchesRecord picks records by template type,
 * and createViewBuilder returns a Builder. Each refresh checks the card, then fills the title, the
 * labels, the reminder row, the background and the action buttons. A tap on the reminder button
 * reaches handleCustomIntent, which sets a per-message flag in the key-value store and refreshes
 * the card so it shows a struck-through, in-progress state. Once the asynchronous completion
 * request succeeds or fails, it clears the flag and refreshes again.
 */
package app.mitetro.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import app.callback.DataCallback;
import zalneza.card.CardMessage;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.DarkModeUtils;
import app.zalneza.util.ResourceUtils;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;
import app.di.provider.WidgetManagerProvider;
import app.recommend3.ColorIds;
import app.recommend3.DrawableIds;
import app.recommend3.LayoutIds;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import app.util.KvUtils;
import zalneza.widgetclick.WidgetClickUtil;

import java.util.HashMap;
import java.util.Map;

import park.widget.TordeLinExposeRankHelper;
import park.widget.TordeLinHelper;

/**
 * 下车提醒桌面小卡片
 */
public class ParkGetOffReminderWidget extends BaseWidgetBuilder {

    /**
     * Matches on the template type alone, so every PARK_ASST_GET_OFF_REMINDER record is rendered
     * here whatever its data holds; a null record is not guarded and would throw.
     */
    @Override
    public boolean matchesRecord(MessageRecord messageRecord) {
        return messageRecord.getTemplateType() == MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER;
    }

    /**
     * Each call returns a fresh Builder for the given card.
     */
    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage card) {
        return new Builder(card);
    }

    /**
     * Renders one reminder card into both widget sizes and reacts to its taps. The in-progress
     * state is not kept in a field but in the key-value store, under KEY_GET_OFF_REMINDER plus the
     * message id, so both sizes of the same message read one shared flag.
     */
    private static class Builder extends RemoteViewBuilder {

        private static final String TAG = "ZalneZaEngine_IWidgetBuilder";
        /**
         * Name of the intent extra that says which element was tapped; handleCustomIntent compares
         * its value with the CLICK_ constants below.
         */
        private static final String KEY_CLICK_ACTION = "click_action";
        /**
         * Extra name for the message id; the click binders write it and handleGetOffDone reads it
         * back, so both sides must use this exact key.
         */
        private static final String KEY_MESSAGE_ID = "park_asst.message_id";
        /**
         * Prefix of the per-message in-progress flag; for message id 42 the key is
         * Park_asst_get_off_reminder_42.
         */
        private static final String KEY_GET_OFF_REMINDER = "Park_asst_get_off_reminder_";
        /**
         * Prefix of the extra that carries the reminder's data content, also suffixed with the
         * message id, for example Park_asst_get_off_reminder_data_content_42 for message 42.
         */
        private static final String KEY_GET_OFF_REMINDER_DATA_CONTENT = "Park_asst_get_off_reminder_data_content_";
        /**
         * Action bound to the reminder button; it is the only action this class handles itself.
         */
        private static final String CLICK_GET_OFF_REMINDER_DONE = "park_asst.click_action.get_off_reminder_done";
        /**
         * Action bound to a tap on the reminder text; handleCustomIntent does not match it, so it
         * goes to the superclass handler.
         */
        private static final String CLICK_GET_OFF_REMINDER_CONTENT = "park_asst.click_action.get_off_reminder_content";
        /**
         * The three request codes differ per tapped element (button, text, background); both sizes
         * reuse the same codes but bind them to different widget provider classes.
         */
        private static final int CLICK_REQUEST_CODE_GET_OFF_REMINDER = 5009;
        private static final int CLICK_REQUEST_CODE_GET_OFF_REMINDER_CONTENT = 5010;
        private static final int CLICK_REQUEST_CODE_BACKGROUND = 5011;

        protected Builder(CardMessage card) {
            super(card);
        }

        /**
         * Only inflates the empty 2x2 layout; its content is filled by refresh2x2.
         */
        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.getOffReminder2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.getOffReminder2x4);
        }

        /**
         * Logs and returns without touching the view when the card or its record is missing; after
         * this guard the helpers call getRecordMessage() without null checks.
         */
        @Override
        public void refresh2x2(CardMessage card) {
            if (!checkRecord(card)) {
                Logger.error(TAG, "onUpdateRemoteView2x2 fail checkParam false");
                return;
            }

            updateRemoteView2x2(card, view2x2);
        }

        /**
         * Same guard as refresh2x2, then fills the 2x4 view.
         */
        @Override
        public void refresh2x4(CardMessage card) {
            if (!checkRecord(card)) {
                Logger.error(TAG, "onUpdateRemoteView2x4 fail checkParam false");
                return;
            }

            updateRemoteView2x4(card, view2x4);
        }

        /**
         * Returns true only when both the card and its MessageRecord are present; the template
         * data map and the message id are not checked here.
         */
        private boolean checkRecord(@Nullable CardMessage card) {
            if (card == null) {
                Logger.error(TAG, "checkParam record is null");
                return false;
            }

            if (card.getRecordMessage() == null) {
                Logger.error(TAG, "checkParam messageRecord is null");
                return false;
            }
            
            return true;
        }

        /**
         * Dark mode and the reminder text are resolved once and shared by every helper. The order
         * is title, icon, reminder row, background, then action buttons. An empty getOffName from
         * buildGetOffReminderContent is treated as a finished reminder.
         */
        private void updateRemoteView2x2(@NonNull CardMessage card,
                                         @NonNull RemoteViews views) {

            // Dark mode here is a boolean from DarkModeUtils, while setupWidgetActions2x2 reads a
            // separate integer flag from ButtonIconResolver.
            boolean isDarkMode = DarkModeUtils.isDarkModeEnabled(
                    ContextUtil.getContext());
            String getOffName = TordeLinHelper.buildGetOffReminderContent(card);
            updateHomeCompanyLabel2x2(card, views, isDarkMode);
            showIcon(views, isDarkMode);
            showGetOffReminderView2x2(card, views, getOffName, isDarkMode);

            updateBackground2x2(card, views, isDarkMode);
            setupWidgetActions2x2(views);
        }

        /**
         * In the 2x4 layout the title is the plain reminder label, and home or company goes into
         * its own label view instead of prefixing the title. No icon is set for this size.
         */
        private void updateRemoteView2x4(@NonNull CardMessage card,
                                         @NonNull RemoteViews views) {

            boolean isDarkMode = DarkModeUtils.isDarkModeEnabled(
                    ContextUtil.getContext());
            String getOffName = TordeLinHelper.buildGetOffReminderContent(card);
            showDefaultLabel2x2(card, views, isDarkMode);
            showHomeCompanyLabel2x4(card, views, isDarkMode);
            showGetOffReminderView2x4(card, views, getOffName, isDarkMode);

            updateBackground2x4(card, views, isDarkMode);
            setupWidgetActions2x4(views);
        }

        /**
         * Sets the same park icon in both modes; isDarkMode does not change the drawable.
         */
        private void showIcon(@NonNull RemoteViews views, boolean isDarkMode) {
            views.setImageViewResource(ViewIds.icon,
                    DrawableIds.parkIcon);
        }

        /**
         * The title becomes the home or company string followed by the reminder label. at_home
         * equal to "1" picks home; any other value, including a missing key that yields null,
         * picks company.
         */
        private void updateHomeCompanyLabel2x2(@NonNull CardMessage card,
                                               @NonNull RemoteViews views,
                                               boolean isDarkMode) {
            String atHome = card.getRecordMessage().getTemplateDataMap().get("at_home");
            String reminderLabel = ResourceUtils.getStringById(StringIds.getOffReminder);

            if (TextUtils.equals(atHome, "1")) {
                Logger.info(TAG, "showHomeCompanyLabel2x2 atHome true");
                reminderLabel = ResourceUtils.getStringById(StringIds.home) + reminderLabel;
            } else {
                Logger.info(TAG, "showHomeCompanyLabel2x2 atHome false");
                reminderLabel = ResourceUtils.getStringById(StringIds.company) + reminderLabel;
            }

            views.setTextViewText(ViewIds.title, reminderLabel);

            // 根据暗模式调整颜色
            if (isDarkMode) {
                views.setTextColor(ViewIds.title,
                        ResourceUtils.getColorById(ColorIds.textDark));
            } else {
                views.setTextColor(ViewIds.title,
                        ResourceUtils.getColorById(ColorIds.textLight));
            }
        }

        /**
         * Called from updateRemoteView2x4: it sets the title to the bare reminder label, with the
         * same dark and light colours as the 2x2 title.
         */
        private void showDefaultLabel2x2(@NonNull CardMessage card,
                                         @NonNull RemoteViews views,
                                         boolean isDarkMode) {
            String reminderLabel = ResourceUtils.getStringById(StringIds.getOffReminder);
            views.setTextViewText(ViewIds.title, reminderLabel);
            if (isDarkMode) {
                views.setTextColor(ViewIds.title,
                        ResourceUtils.getColorById(ColorIds.textDark));
            } else {
                views.setTextColor(ViewIds.title,
                        ResourceUtils.getColorById(ColorIds.textLight));
            }
        }

        /**
         * Same at_home rule as the 2x2 title, but only home or company is written, into
         * homeCompanyLabel, with the secondary-dark or label-light text colour.
         */
        private void showHomeCompanyLabel2x4(@NonNull CardMessage card,
                                             @NonNull RemoteViews views,
                                             boolean isDarkMode) {
            String atHome = card.getRecordMessage().getTemplateDataMap().get("at_home");
            if (TextUtils.equals(atHome, "1")) {
                Logger.info(TAG, "showHomeCompanyLabel2x4 atHome true");
                views.setTextViewText(ViewIds.homeCompanyLabel,
                        ResourceUtils.getStringById(StringIds.home));
            } else {
                Logger.info(TAG, "showHomeCompanyLabel2x4 atHome false");
                views.setTextViewText(ViewIds.homeCompanyLabel,
                        ResourceUtils.getStringById(StringIds.company));
            }

            // 根据暗模式调整颜色
            if (isDarkMode) {
                views.setTextColor(ViewIds.homeCompanyLabel,
                        ResourceUtils.getColorById(ColorIds.secondaryTextDark));
            } else {
                views.setTextColor(ViewIds.homeCompanyLabel,
                        ResourceUtils.getColorById(ColorIds.labelTextLight));
            }
        }

        /**
         * Picks the 2x2 background drawable for the mode, then binds a tap on the whole widget
         * background to the record's background button using CLICK_REQUEST_CODE_BACKGROUND.
         */
        private void updateBackground2x2(@NonNull CardMessage card,
                                         @NonNull RemoteViews views,
                                         boolean isDarkMode) {
            if (isDarkMode) {
                views.setImageViewResource(ViewIds.backgroundImage,
                        DrawableIds.background2x2Dark);
            } else {
                views.setImageViewResource(ViewIds.backgroundImage,
                        DrawableIds.background2x2Light);
            }

            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2.class,
                    android.R.id.background,
                    views,
                    card.getRecordMessage().getBackgroundButton(),
                    CLICK_REQUEST_CODE_BACKGROUND
            );
        }

        /**
         * Same as updateBackground2x2, with the 2x4 drawables and the 2x4 provider class.
         */
        private void updateBackground2x4(@NonNull CardMessage card,
                                         @NonNull RemoteViews views,
                                         boolean isDarkMode) {
            if (isDarkMode) {
                views.setImageViewResource(ViewIds.backgroundImage,
                        DrawableIds.background2x4Dark);
            } else {
                views.setImageViewResource(ViewIds.backgroundImage,
                        DrawableIds.background2x4Light);
            }

            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4.class,
                    android.R.id.background,
                    views,
                    card.getRecordMessage().getBackgroundButton(),
                    CLICK_REQUEST_CODE_BACKGROUND
            );
        }

        /**
         * Chooses one of three states from two inputs. If the stored flag (false when never set)
         * says a done request is running, the text is struck through, the button shows the
         * progress image, and both views get empty click bindings. Otherwise a non-empty
         * getOffName shows the text with the action image and live clicks. An empty getOffName
         * shows the empty-reminder string, hides the button and reports the message as consumed.
         * The flag is checked first, so struck-through text still shows while a request runs, even
         * if the content is empty.
         */
        private void showGetOffReminderView2x2(@NonNull CardMessage card,
                                               @NonNull RemoteViews views,
                                               @NonNull String getOffName,
                                               boolean isDarkMode) {

            // handleGetOffDone builds this same string when it sets the flag, so a change to the
            // prefix or id must be made on both sides.
            String doneKey = KEY_GET_OFF_REMINDER + card.getRecordMessage().getMessageId();
            boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(),
                    doneKey, false);
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffName);
            Logger.info(TAG, "showGetOffReminderView2x2" +
                    " isGetOffReminderDoing=" + isGetOffReminderDoing +
                    ", isGetOffReminderDone=" + isGetOffReminderDone
            );

            if (isGetOffReminderDoing) {
                // 正在处理的提醒，显示删除线
                SpannableString spannableString = new SpannableString(getOffName);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The span runs from 0 to the full length; for an empty getOffName that is the
                // range 0 to 0.
                spannableString.setSpan(strikethroughSpan, 0, getOffName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                views.setTextViewText(ViewIds.getOffContent, spannableString);

                // 将按钮显示为进度样式
                views.setImageViewResource(ViewIds.getOffButton,
                        DrawableIds.getOffProgress);
                views.setViewVisibility(ViewIds.getOffButton, View.VISIBLE);

                // 根据暗模式调整文字颜色
                if (isDarkMode) {
                    views.setTextColor(ViewIds.getOffContent,
                            ResourceUtils.getColorById(ColorIds.textDark));
                } else {
                    views.setTextColor(ViewIds.getOffContent,
                            ResourceUtils.getColorById(ColorIds.textLight));
                }

                // 按钮和文案不响应点击，设置为空
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, views, ViewIds.getOffButton);
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, views, ViewIds.getOffContent);
            } else {
                // No request is running and there is reminder text: this is the only branch that
                // binds the button and text taps.
                if (!isGetOffReminderDone) {
                    views.setTextViewText(ViewIds.getOffContent, getOffName);

                    // 将按钮显示为操作样式
                    views.setImageViewResource(ViewIds.getOffButton,
                            DrawableIds.getOffAction);
                    views.setViewVisibility(ViewIds.getOffButton, View.VISIBLE);

                    // 根据暗模式调整文字颜色
                    if (isDarkMode) {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.textDark));
                    } else {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.textLight));
                    }
                    // 绑定按钮和文案的点击事件
                    bindGetOffClick2x2(this.cardMessage, views);
                    bindContentClick2x2(views);
                } else {
                    // Reached when getOffName is empty and no request is running. Every refresh
                    // that lands here calls updateGetOffDoneMessageAsync again; this class keeps
                    // no record that the report was already sent.
                    views.setTextViewText(ViewIds.getOffContent, ResourceUtils.getStringById(StringIds.getOffReminderEmpty));

                    // 隐藏按钮
                    views.setViewVisibility(ViewIds.getOffButton, View.GONE);

                    if (isDarkMode) {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.secondaryTextDark));
                    } else {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.hintTextLight));
                    }

                    // 按钮和文案不响应点击，设置为空
                    WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, views, ViewIds.getOffButton);
                    WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, views, ViewIds.getOffContent);
                    // 上报消息消费
                    TordeLinExposeRankHelper.updateGetOffDoneMessageAsync(this.cardMessage);
                }
            }
        }

        /**
         * Same three-state logic as the 2x2 version, with the 2x4 provider class and click
         * bindings. It also tints the getOffItem row background for the mode before the state is
         * applied.
         */
        private void showGetOffReminderView2x4(@NonNull CardMessage card,
                                               @NonNull RemoteViews views,
                                               @NonNull String getOffName,
                                               boolean isDarkMode) {
            MessageRecord record = card.getRecordMessage();

            // 设置内容区背景色
            if (isDarkMode) {
                WidgetClickUtil.setBackgroundTintRes(views, ViewIds.getOffItem,
                        ColorIds.itemBackgroundDark);
            } else {
                WidgetClickUtil.setBackgroundTintRes(views, ViewIds.getOffItem,
                        ColorIds.itemBackgroundLight);
            }

            // Same flag key as the 2x2 view, so both sizes of one message always show the same
            // state.
            String doneKey = KEY_GET_OFF_REMINDER + record.getMessageId();
            boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(),
                    doneKey, false);
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffName);
            Logger.info(TAG, "showGetOffReminderView2x4" +
                    " isGetOffReminderDoing=" + isGetOffReminderDoing +
                    ", isGetOffReminderDone=" + isGetOffReminderDone
            );

            if (isGetOffReminderDoing) {
                // 正在处理的提醒，显示删除线
                SpannableString spannableString = new SpannableString(getOffName);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, getOffName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                views.setTextViewText(ViewIds.getOffContent, spannableString);

                // 将按钮显示为进度样式
                views.setViewVisibility(ViewIds.getOffButton, View.VISIBLE);
                views.setImageViewResource(ViewIds.getOffButton,
                        DrawableIds.getOffProgress);
                
                // 根据暗模式调整文字颜色
                if (isDarkMode) {
                    views.setTextColor(ViewIds.getOffContent,
                            ResourceUtils.getColorById(ColorIds.textDark));
                } else {
                    views.setTextColor(ViewIds.getOffContent,
                            ResourceUtils.getColorById(ColorIds.textLight));
                }

                // 按钮和文案不响应点击，设置为空
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, views, ViewIds.getOffButton);
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, views, ViewIds.getOffContent);
            } else {
                // Text present and no request running: binds the 2x4 button and text taps, as the
                // 2x2 branch does.
                if (!isGetOffReminderDone) {
                    views.setTextViewText(ViewIds.getOffContent, getOffName);

                    // 将按钮显示为操作样式
                    views.setViewVisibility(ViewIds.getOffButton, View.VISIBLE);
                    views.setImageViewResource(ViewIds.getOffButton,
                            DrawableIds.getOffAction);

                    // 根据暗模式调整文字颜色
                    if (isDarkMode) {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.textDark));
                    } else {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.textLight));
                    }
                    // 绑定按钮和文案的点击事件
                    bindGetOffClick2x4(this.cardMessage, views);
                    bindContentClick2x4(views);
                } else {
                    views.setTextViewText(ViewIds.getOffContent, ResourceUtils.getStringById(StringIds.getOffReminderEmpty));

                    // 隐藏按钮
                    views.setViewVisibility(ViewIds.getOffButton, View.GONE);

                    if (isDarkMode) {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.secondaryTextDark));
                    } else {
                        views.setTextColor(ViewIds.getOffContent,
                                ResourceUtils.getColorById(ColorIds.hintTextLight));
                    }

                    // 按钮和文案不响应点击，设置为空
                    WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, views, ViewIds.getOffButton);
                    WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, views, ViewIds.getOffContent);
                    // 上报消息消费
                    TordeLinExposeRankHelper.updateGetOffDoneMessageAsync(this.cardMessage);
                }
            }
        }

        /**
         * Puts the message id and the data content into the click params. The data content key
         * itself contains the message id, so handleGetOffDone can read it back only after it has
         * read the id from KEY_MESSAGE_ID.
         */
        private void bindGetOffClick2x2(@NonNull CardMessage card, @NonNull RemoteViews views) {
            Map<String, String> params = new HashMap<>();
            params.put(KEY_MESSAGE_ID, card.getRecordMessage().getMessageId());
            String dataContentKey = KEY_GET_OFF_REMINDER_DATA_CONTENT + card.getRecordMessage().getMessageId();
            params.put(dataContentKey, TordeLinHelper.getDataContent(card));
            // Uses the CLICK_GET_OFF_REMINDER_DONE action, which handleCustomIntent routes to
            // handleGetOffDone.
            TordeLinHelper.bindClickIntent(views,
                    AppCaryardsWidget2x2.class,
                    ViewIds.getOffButton,
                    CLICK_GET_OFF_REMINDER_DONE,
                    "", params, CLICK_REQUEST_CODE_GET_OFF_REMINDER);
        }

        /**
         * Same params and action as bindGetOffClick2x2, bound to the 2x4 provider class.
         */
        private void bindGetOffClick2x4(@NonNull CardMessage card, @NonNull RemoteViews views) {
            Map<String, String> params = new HashMap<>();
            params.put(KEY_MESSAGE_ID, card.getRecordMessage().getMessageId());
            String dataContentKey = KEY_GET_OFF_REMINDER_DATA_CONTENT + card.getRecordMessage().getMessageId();
            params.put(dataContentKey, TordeLinHelper.getDataContent(card));
            TordeLinHelper.bindClickIntent(views,
                    AppCaryardsWidget2x4.class,
                    ViewIds.getOffButton,
                    CLICK_GET_OFF_REMINDER_DONE,
                    "", params, CLICK_REQUEST_CODE_GET_OFF_REMINDER);
        }

        /**
         * Binds the text tap with the content action and no params; handling that action is left
         * to the superclass.
         */
        private void bindContentClick2x2(@NonNull RemoteViews views) {
            TordeLinHelper.bindClickIntentSimple(views,
                    AppCaryardsWidget2x2.class,
                    ViewIds.getOffContent,
                    CLICK_GET_OFF_REMINDER_CONTENT,
                    "",
                    CLICK_REQUEST_CODE_GET_OFF_REMINDER_CONTENT);
        }

        /**
         * 2x4 counterpart of bindContentClick2x2, with the same action and request code.
         */
        private void bindContentClick2x4(@NonNull RemoteViews views) {
            TordeLinHelper.bindClickIntentSimple(views,
                    AppCaryardsWidget2x4.class,
                    ViewIds.getOffContent,
                    CLICK_GET_OFF_REMINDER_CONTENT,
                    "",
                    CLICK_REQUEST_CODE_GET_OFF_REMINDER_CONTENT);
        }

        /**
         * Passes ButtonIconResolver's integer dark-mode flag to WidgetClickUtil for the action
         * images, then binds the next-message button to the 2x2 provider.
         */
        private void setupWidgetActions2x2(@NonNull RemoteViews views) {
            int isDarkMode = ButtonIconResolver.INSTANCE.getDarkModeFlag();
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, views, isDarkMode);
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, views,
                    ViewIds.nextMessage);
        }

        /**
         * 2x4 counterpart of setupWidgetActions2x2.
         */
        private void setupWidgetActions2x4(@NonNull RemoteViews views) {
            int isDarkMode = ButtonIconResolver.INSTANCE.getDarkModeFlag();
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, views,
                    isDarkMode);
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, views,
                    ViewIds.nextMessage);
        }

        /**
         * Only CLICK_GET_OFF_REMINDER_DONE is handled here: handleGetOffDone is started and false
         * is returned without calling the superclass. Any other action, including the content tap
         * and a missing action extra (null), is passed to super.
         */
        @Override
        public boolean handleCustomIntent(Context context, Intent intent) {
            String clickAction = intent.getStringExtra(KEY_CLICK_ACTION);

            Logger.info(TAG, "onHandleCustomIntent clickAction = " + clickAction);

            if (TextUtils.equals(clickAction, CLICK_GET_OFF_REMINDER_DONE)) {
                // 下车提醒完成处理
                handleGetOffDone(intent);
                return false;
            }
            
            return super.handleCustomIntent(context, intent);
        }

        /**
         * The order of steps matters. First it sets the in-progress flag and refreshes, so the
         * refreshed card reads the flag and shows the struck-through state with no bound clicks.
         * Next it starts the asynchronous completion with the data content. In either callback it
         * clears the flag and refreshes again. An empty or missing message id stops it before any
         * flag is set, and it returns false on every path.
         */
        private boolean handleGetOffDone(@NonNull Intent intent) {
            String messageId = intent.getStringExtra(KEY_MESSAGE_ID);

            if (TextUtils.isEmpty(messageId)) {
                Logger.error(TAG, "onHandleGetOffReminderDone fail messageId is empty");
                return false;
            }

            // 设置正在处理标记
            String doneKey = KEY_GET_OFF_REMINDER + messageId;

            // The key must match the one read by showGetOffReminderView2x2/2x4; setting it before
            // the refresh is what switches the card to its progress state.
            KvUtils.putBoolean(ContextUtil.getContext(), doneKey, true);
            Logger.info(TAG, "onHandleGetOffReminderDone notifyRefreshCurrent");
            // 通知UI刷新显示当前card
            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);

            // 请求完成下车提醒，成功后清除处理标记并刷新
            String dataContent = KEY_GET_OFF_REMINDER_DATA_CONTENT + messageId;
            // The data content comes from the extra named with the same message id that the click
            // binders used; if that extra is absent, getStringExtra returns null and null is
            // passed on.
            TordeLinHelper.handleGetOffReminderAsync(intent.getStringExtra(dataContent),
                    cardMessage,
                    new DataCallback<Boolean>() {
                        // The Boolean result is not examined, so false is handled like true: the
                        // flag is cleared and the card is redrawn from whatever
                        // buildGetOffReminderContent now returns.
                        @Override
                        public void onSuccess(Boolean result) {
                            Logger.info(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess");

                            KvUtils.putBoolean(ContextUtil.getContext(), doneKey, false);
                            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }

                        // Failure also clears the flag and refreshes, so a card that still has
                        // reminder text returns to its clickable action state; nothing here
                        // retries the request.
                        @Override
                        public void onError(@NonNull ErrorResult error) {
                            Logger.error(TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onError");
                            KvUtils.putBoolean(ContextUtil.getContext(), doneKey, false);
                            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        }
                    });
            return false;
        }
    }
}
