/*
 * Builds the picture-template card for home-screen widgets in 2x2 and 2x4 sizes, and keeps each
 * button's loading state in step with click results. matchesRecord selects records whose template
 * type reads PICTURE. createViewBuilder wraps each card in a PictureRemoteViewBuilder, whose
 * refresh methods fill the title, subtitle, colors, background bitmap, click targets and up to two
 * buttons from the record's template data map. A button click reaches handleCustomIntent with a
 * request code, which writes a PROGRESS entry into the record's JSON "result" extra, persists it
 * and triggers a redraw. updateCurrentWidget2x2 and updateCurrentWidget2x4 read that same extra
 * back, so it is the state shared between click handling and drawing.
 */
package app.lanvino;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.RequestStatus;
import com.xiaomi.zalneza.entity.Result;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.DarkModeUtils;
import com.xiaomi.zalneza.utils.WidgetUtils;
import app.config2.TrackKeys;
import app.di.provider.WidgetManagerProvider;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;
import app.util.CollectionUtils;
import app.util.KvUtils;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 图片模板
 */
public class PictureWidgetBuilder extends BaseWidgetBuilder {

    /**
     * Accepts a record only when its template type, turned to text, equals PICTURE ignoring case
     * and its topic is not the local user-guide topic. A null record yields false before
     * getTemplateType is called, because the && chain stops early.
     */
    @Override
    public boolean matchesRecord(MessageRecord record) {
        return record != null && "PICTURE".equalsIgnoreCase(record.getTemplateType().toString())
                && !"local_new.user.guide_education".equals(record.getTopicName());
    }

    /**
     * Each call returns a new builder bound to the given card, so the view fields it fills belong
     * to that card's builder.
     */
    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage cardMessage) {
        return new PictureRemoteViewBuilder(cardMessage);
    }

    /**
     * Draws into the view2x2 and view2x4 RemoteViews and the cardMessage it inherits from
     * RemoteViewBuilder. The refresh methods rebuild those views, and handleCustomIntent changes
     * them in place before pushing them again, so both paths share the same view objects.
     */
    public static class PictureRemoteViewBuilder extends RemoteViewBuilder {
        protected PictureRemoteViewBuilder(CardMessage cardMessage) {
            super(cardMessage);
        }

        /**
         * Inflates the 2x2 picture layout from the app's own package, and refresh2x2 fills it
         * afterwards.
         */
        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.picture2x2);
        }

        /**
         * Inflates the 2x4 picture layout, which refresh2x4 fills afterwards.
         */
        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.picture2x4);
        }

        @Override
        public void refresh2x2(CardMessage cardMessage) {
            // Dark mode is read once per refresh, so every color, bitmap and alpha choice in this
            // pass comes from the same mode.
            Context appContext = ContextUtil.getContext();
            final boolean isDark = DarkModeUtils.isDarkModeEnabled(appContext);

            MessageRecord messageRecord = cardMessage.getRecordMessage();
            Map<String, String> templateData = messageRecord.getTemplateDataMap();

            /*大模板2x2*/
            String title2x2  = templateData.get("title_2x2");//标题
            String subTitle2x2 = templateData.get("sub_title_2x2");//副标题
            final String textColor = templateData.get("text_color");//字体颜色
            final String titelColor = templateData.get("title_color");//标题字体颜色
            final String subTilteColor = templateData.get("sub_title_color");//副标题字体颜色
            final String textColddark = templateData.get("text_color_dark"); //字体颜色深色模式
            final String titelColorDark = templateData.get("title_color_dark");  //标题字体颜色
            final String subTilteColorDark = templateData.get("sub_title_color_dark"); //副标题字体颜色
            // The "menstrual" feature sends the single-button case to its own layout and sets
            // title and subtitle alpha to 1.0. Other cards keep whatever alpha the views already
            // have.
            final boolean isMenstrual = "menstrual".equals(cardMessage.getRecordMessage().getFeature());
            if (isMenstrual) {
                this.view2x2.setFloat(ViewIds.title, "setAlpha", 1.0f);
                this.view2x2.setFloat(ViewIds.subTitle, "setAlpha", 1.0f);
            }
            //set2x2TitleContent
            if (!TextUtils.isEmpty(title2x2)) {
                this.view2x2.setTextViewText(ViewIds.title, title2x2);
            } else {
                String titleStr = templateData.get("title");
                this.view2x2.setTextViewText(ViewIds.title, titleStr);
            }
            // There are three subtitle cases. With neither title_2x2 nor sub_title_2x2 set, the
            // generic sub_title is shown. With sub_title_2x2 set, it is shown. With only title_2x2
            // set, the subtitle is hidden, so a card that gives title_2x2 "Rain" and no
            // sub_title_2x2 shows a title alone.
            if (TextUtils.isEmpty(title2x2) && TextUtils.isEmpty(subTitle2x2)) {
                String subTitleStr = templateData.get("sub_title");
                this.view2x2.setViewVisibility(ViewIds.subTitle, View.VISIBLE);
                this.view2x2.setTextViewText(ViewIds.subTitle, subTitleStr);
            } else if (!TextUtils.isEmpty(subTitle2x2)) {
                this.view2x2.setViewVisibility(ViewIds.subTitle, View.VISIBLE);
                this.view2x2.setTextViewText(ViewIds.subTitle, subTitle2x2);
            } else {
                this.view2x2.setViewVisibility(ViewIds.subTitle, View.GONE);
            }
            // Each text takes its own color key first and falls back to the shared text_color (or
            // text_color_dark). Color.parseColor throws on an empty or malformed string, so when
            // the specific key is empty the shared key must hold a parseable color. For example,
            // an empty title_color_dark with text_color_dark "#FFFFFF" gives a white title.
            if (isDark) {
                if (!TextUtils.isEmpty(titelColorDark)) {
                    this.view2x2.setTextColor(ViewIds.title, Color.parseColor(titelColorDark));
                } else {
                    this.view2x2.setTextColor(ViewIds.title,Color.parseColor(textColddark));
                }
                if (!TextUtils.isEmpty(subTilteColorDark)) {
                    this.view2x2.setTextColor(ViewIds.subTitle, Color.parseColor(subTilteColorDark));
                } else {
                    this.view2x2.setTextColor(ViewIds.subTitle, Color.parseColor(textColddark));
                }
            } else {
                if (!TextUtils.isEmpty(titelColor)) {
                    this.view2x2.setTextColor(ViewIds.title, Color.parseColor(titelColor));
                } else {
                    this.view2x2.setTextColor(ViewIds.title, Color.parseColor(textColor));
                }
                if (!TextUtils.isEmpty(subTilteColor)) {
                    this.view2x2.setTextColor(ViewIds.subTitle, Color.parseColor(subTilteColor));
                } else {
                    this.view2x2.setTextColor(ViewIds.subTitle, Color.parseColor(textColor));
                }
            }

            // The background bitmap comes from the card's cache, looked up by the template value
            // for the current mode. Nothing is downloaded here.
            if (isDark) {
                //深色模式
                Bitmap bitmp = cardMessage.getCachedBitmap(templateData.get("bg_img_2x2_dark"));
                this.view2x2.setImageViewBitmap(ViewIds.background, bitmp);
            } else {
                Bitmap bitmp = cardMessage.getCachedBitmap(templateData.get("bg_img_2x2"));
                this.view2x2.setImageViewBitmap(ViewIds.background, bitmp);
            }
            // Background clicks are tried in order: the record's background button, then the
            // template "intent" URL, then an empty prompt. Each step runs only when the one before
            // reports it did not bind.
            Button bgbutton = messageRecord.getBackgroundButton();
            if (!WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x2.class, android.R.id.background, this.view2x2, bgbutton)) {
                if (!bindIntentClick(AppCaryardsWidget2x2.class, android.R.id.background, this.view2x2, cardMessage.getRecordMessage())) {
                    WidgetClickUtil.setEmptyPromptClick(AppCaryardsWidget2x2.class, this.view2x2, android.R.id.background);
                }

            }
            // The dark-mode icon and the next-message click are set again on every refresh,
            // because the RemoteViews are rebuilt from the template data each time.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, this.view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, this.view2x2, ViewIds.nextMessage);
            // All three 2x2 spinners start hidden. The stored results applied at the end of this
            // method decide whether any loading state comes back.
            this.view2x2.setViewVisibility(ViewIds.button1Progress, View.GONE);
            this.view2x2.setViewVisibility(ViewIds.leftButtonProgress, View.GONE);
            this.view2x2.setViewVisibility(ViewIds.rightButtonProgress, View.GONE);
            int buttonCount = 0;
            List<Button> buttonsList = null;
            // When either size-specific list has entries, the 2x2 count and list are used, and
            // otherwise the generic button list is used. buttonsList must hold at least
            // buttonCount entries, or get(0) and get(1) below fail.
            if (hasListButtons(messageRecord)) {
                buttonCount = messageRecord.getButtons22Count();
                buttonsList = messageRecord.getButtons22List();
            } else {
                buttonCount = messageRecord.getButtonsCount();
                buttonsList = messageRecord.getButtonsList();
            }
            // The single-button background takes the int alpha 25 in dark mode and 255 otherwise.
            // The two-button backgrounds use the same pair further down.
            if (isDark) {
                this.view2x2.setInt(ViewIds.button1Bg, "setAlpha", 25);
            } else {
                this.view2x2.setInt(ViewIds.button1Bg, "setAlpha", 255);
            }
            // Exactly one button shows either the menstrual layout or the standard single-button
            // layout. The other two layouts are hidden, so only one button area is visible.
            if (buttonCount == 1) {
                Button button = buttonsList.get(0);
                // The menstrual layout tints itself and colors its text from the button's own
                // color strings, picking the dark or light variant. Its click is bound with
                // request code 2001, the same code as the first standard button, so
                // handleCustomIntent treats both as button one.
                if (isMenstrual) {
                    this.view2x2.setViewVisibility(ViewIds.button1Layout, View.GONE);
                    this.view2x2.setViewVisibility(ViewIds.doubleButtonLayout, View.GONE);
                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonLayout, View.VISIBLE);
                    if (isDark) {
                        WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, button.getBackgroundColorDark());
                        this.view2x2.setTextColor(ViewIds.menstrualButtonText, Color.parseColor(button.getTextColorDark()));
                    }else {
                        WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, button.getBackgroundColor());
                        this.view2x2.setTextColor(ViewIds.menstrualButtonText, Color.parseColor(button.getTextColor()));
                    }
                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonText, View.VISIBLE);
                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonProgress, View.GONE);
                    this.view2x2.setTextViewText(ViewIds.menstrualButtonText, button.getText());
                    WidgetClickUtil.bindButtonWithText(AppCaryardsWidget2x2.class, this.view2x2, ViewIds.menstrualButtonLayout, button, 2001);
                } else {
                    this.view2x2.setViewVisibility(ViewIds.button1Layout, View.VISIBLE);
                    this.view2x2.setViewVisibility(ViewIds.doubleButtonLayout, View.GONE);
                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonLayout, View.GONE);
                    WidgetClickUtil.bindButtonView(AppCaryardsWidget2x2.class, this.view2x2, cardMessage, button, ViewIds.button1Layout, ViewIds.button1Bg, ViewIds.button1Content, ViewIds.button1Text, ViewIds.button1Progress, 2001, isDark);
                }
            } else if (buttonCount >= 2) {
                if (isDark) {
                    this.view2x2.setInt(ViewIds.leftButtonBg, "setAlpha", 25);
                    this.view2x2.setInt(ViewIds.rightButtonBg, "setAlpha", 25);
                } else {
                    this.view2x2.setInt(ViewIds.leftButtonBg, "setAlpha", 255);
                    this.view2x2.setInt(ViewIds.rightButtonBg, "setAlpha", 255);
                }

                this.view2x2.setViewVisibility(ViewIds.menstrualButtonLayout, View.GONE);
                this.view2x2.setViewVisibility(ViewIds.button1Layout, View.GONE);
                this.view2x2.setViewVisibility(ViewIds.doubleButtonLayout, View.VISIBLE);

                Button button1 = buttonsList.get(0);
                Button button2 = buttonsList.get(1);
                WidgetClickUtil.bindButtonView(AppCaryardsWidget2x2.class, this.view2x2, cardMessage, button1, ViewIds.leftButtonLayout, ViewIds.leftButtonBg, ViewIds.leftButtonContent, ViewIds.leftButtonText, ViewIds.leftButtonProgress, 2001, isDark);
                WidgetClickUtil.bindButtonView(AppCaryardsWidget2x2.class, this.view2x2, cardMessage, button2, ViewIds.rightButtonLayout, ViewIds.rightButtonBg, ViewIds.rightButtonContent, ViewIds.rightButtonText, ViewIds.rightButtonProgress, 2002, isDark);
            } else {
                this.view2x2.setViewVisibility(ViewIds.menstrualButtonLayout, View.GONE);
                this.view2x2.setViewVisibility(ViewIds.button1Layout, View.GONE);
                this.view2x2.setViewVisibility(ViewIds.doubleButtonLayout, View.GONE);
            }
            // Stored click results are applied after the base drawing, so the state they record
            // overrides the defaults set above.
            updateCurrentWidget2x2(this.view2x2, cardMessage.getRecord());
        }

        /**
         * && binds tighter than ||, so this is true when either size-specific list is non-null and
         * has at least one entry. For example, a null 2x2 list with a 2x4 count of 2 gives true.
         */
        private boolean hasListButtons(MessageRecord messageRecord) {
            return messageRecord.getButtons22List() != null && messageRecord.getButtons22Count() >= 1
                    || messageRecord.getButtons24List() != null && messageRecord.getButtons24Count() >= 1;
        }

        /**
         * Unlike the 2x2 view, the 2x4 view always uses the generic title and sub_title keys, has
         * no menstrual layout, and treats its two buttons as independent slots.
         */
        @Override
        public void refresh2x4(CardMessage cardMessage) {
            Context appContext = ContextUtil.getContext();
            final boolean isDark = DarkModeUtils.isDarkModeEnabled(appContext);
            MessageRecord messageRecord = cardMessage.getRecordMessage();
            Map<String, String> templateData = messageRecord.getTemplateDataMap();
            /*大模板2x4*/
            String title = templateData.get("title");//标题
            String subTitle = templateData.get("sub_title");//副标题
            String im2x4 = templateData.get("bg_img_2x4");//背景图
            String im2x4Dark = templateData.get("bg_img_2x4_dark");//背景图 - 深色模式
            String textColor = templateData.get("text_color");//字体颜色
            String titleColor = templateData.get("title_color");//标题字体颜色
            String subTitleColor = templateData.get("sub_title_color");//副标题字体颜色
            String textColorDrak = templateData.get("text_color_dark"); //字体颜色深色模式
            String titleframColor= templateData.get("title_color_dark");  //标题字体颜色
            String subTitleFramColor = templateData.get("sub_title_color_dark"); //副标题字体颜色
            //set2x4TitleContent
            if (isDark) {
                if (!TextUtils.isEmpty(titleframColor)) {
                    view2x4.setTextColor(ViewIds.title, Color.parseColor(titleframColor));
                } else {
                    view2x4.setTextColor(ViewIds.title, Color.parseColor(textColorDrak));
                }
                if (!TextUtils.isEmpty(subTitleFramColor)) {
                    view2x4.setTextColor(ViewIds.subTitle, Color.parseColor(subTitleFramColor));
                } else {
                    view2x4.setTextColor(ViewIds.subTitle, Color.parseColor(textColorDrak));
                }
            } else {
                if (!TextUtils.isEmpty(titleColor)) {
                    view2x4.setTextColor(ViewIds.title, Color.parseColor(titleColor));
                } else {
                    view2x4.setTextColor(ViewIds.title, Color.parseColor(textColor));
                }
                if (!TextUtils.isEmpty(subTitleColor)) {
                    view2x4.setTextColor(ViewIds.subTitle, Color.parseColor(subTitleColor));
                } else {
                    view2x4.setTextColor(ViewIds.subTitle, Color.parseColor(textColor));
                }
            }
            // Both bitmaps are fetched from the card cache, but only the one matching the current
            // mode is shown.
            Bitmap im = cardMessage.getCachedBitmap(im2x4);
            Bitmap imDark = cardMessage.getCachedBitmap(im2x4Dark);

            view2x4.setTextViewText(ViewIds.title, title);
            view2x4.setTextViewText(ViewIds.subTitle, subTitle);
            if (isDark) {
                //深色模式
                view2x4.setImageViewBitmap(ViewIds.background, imDark);
            } else {
                view2x4.setImageViewBitmap(ViewIds.background, im);
            }
            Button bgbutton = messageRecord.getBackgroundButton();
            if (!WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x4.class, android.R.id.background, this.view2x4, bgbutton)) {
                if (!bindIntentClick(AppCaryardsWidget2x4.class, android.R.id.background, this.view2x4, cardMessage.getRecordMessage())) {
                    WidgetClickUtil.setEmptyPromptClick(AppCaryardsWidget2x4.class, this.view2x4, android.R.id.background);
                }

            }
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, this.view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, this.view2x4, ViewIds.nextMessage);
            // Both 2x4 spinners start hidden before the buttons are bound. updateCurrentWidget2x4
            // may bring them back from the stored results.
            this.view2x4.setViewVisibility(ViewIds.button1Progress, View.GONE);
            this.view2x4.setViewVisibility(ViewIds.button2Progress, View.GONE);

            int buttonCount = 0;
            List<Button> buttonsList = null;
            // When either size-specific list has entries, the 2x4 count and list are used, and
            // otherwise the generic list is used.
            if (hasListButtons(messageRecord)) {
                buttonCount = messageRecord.getButtons24Count();
                buttonsList = messageRecord.getButtons24List();
            } else {
                buttonCount = messageRecord.getButtonsCount();
                buttonsList = messageRecord.getButtonsList();
            }
            // Slot one shows whenever at least one button exists. With none, both slots are
            // hidden, and the second check below hides slot two again.
            if (buttonCount >= 1) {
                if (isDark) {
                    this.view2x4.setInt(ViewIds.button1Bg, "setAlpha", 25);
                } else {
                    this.view2x4.setInt(ViewIds.button1Bg, "setAlpha", 255);
                }


                Button button = buttonsList.get(0);
                this.view2x4.setViewVisibility(ViewIds.button1Layout, View.VISIBLE);
                WidgetClickUtil.bindButtonView(AppCaryardsWidget2x4.class, this.view2x4, cardMessage, button, ViewIds.button1Layout, ViewIds.button1Bg, ViewIds.button1Content, ViewIds.button1Text, ViewIds.button1Progress, 2001, isDark);
            } else {
                this.view2x4.setViewVisibility(ViewIds.button1Layout, View.GONE);
                this.view2x4.setViewVisibility(ViewIds.button2Layout, View.GONE);
            }
            // Slot two is checked on its own. A count of 1 shows slot one and hides slot two, and
            // a count of 2 binds the second button with request code 2002.
            if (buttonCount >= 2) {
                if (isDark) {
                    this.view2x4.setInt(ViewIds.button2Bg, "setAlpha", 25);
                } else {
                    this.view2x4.setInt(ViewIds.button2Bg, "setAlpha", 255);
                }
                Button button2 = buttonsList.get(1);
                this.view2x4.setViewVisibility(ViewIds.button2Layout, View.VISIBLE);
                WidgetClickUtil.bindButtonView(AppCaryardsWidget2x4.class, this.view2x4, cardMessage, button2, ViewIds.button2Layout, ViewIds.button2Bg, ViewIds.button2Content, ViewIds.button2Text, ViewIds.button2Progress, 2002, isDark);
            } else {
                this.view2x4.setViewVisibility(ViewIds.button2Layout, View.GONE);
            }

            // The stored results are applied last, after the buttons are bound.
            updateCurrentWidget2x4(this.view2x4, cardMessage.getRecord());
        }

        /**
         * Returns the 2x4 count whenever either size-specific list has entries, even for the 2x2
         * update. For example, a 2x2 list of 1 and a 2x4 list of 2 give 2.
         */
        private int getButtonCount(MessageRecord messageRecord) {
            return hasListButtons(messageRecord) ? messageRecord.getButtons24Count() : messageRecord.getButtonsCount();
        }
        /**
         * Decides from the click results whether the card is finished. With a 2x4 widget
         * installed, the list size must equal btnCount and every entry must be SUCCESS. Otherwise,
         * with a 2x2 widget installed, only the first entry must be SUCCESS. With neither
         * installed, the answer is always yes. For example, btnCount 2 with [2001 SUCCESS, 2002
         * PROGRESS] gives no under 2x4.
         */
        private void deleteMessageIfNeeded(List<Result> list, int btnCount) {
            boolean needDeleteMessage = false;
            if (WidgetUtils.INSTANCE.isInstallWidget2x4(ContextUtil.getContext())) {
                if (list != null && list.size() == btnCount) {
                    boolean allComplete = true;
                    for (Result result : list) {
                        if (result.getRequestStatus() != RequestStatus.SUCCESS) {
                            allComplete = false;
                            break;
                        }
                    }
                    if (allComplete) {
                        needDeleteMessage = true;
                    }
                }
            } else if (WidgetUtils.INSTANCE.isInstallWidget2x2(ContextUtil.getContext())) {
                if (list != null && !list.isEmpty() && list.get(0).getRequestStatus() == RequestStatus.SUCCESS) {
                    needDeleteMessage = true;
                }
            } else {
                needDeleteMessage = true;
            }
            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "deleteMessageIfNeed results = " + list + ", needDelete = " + needDeleteMessage);
            // When the rule above holds, the card's default name and code 2000 go to logError.
            if (needDeleteMessage) {
                logError(cardMessage.getDefaultName(), 2000);
            }
        }

        /**
         * Binds a click to the template "intent" URL when that value is non-empty and returns
         * true. It returns false so the caller can fall back to the next option.
         */
        private boolean bindIntentClick(Class<?> cls, @IdRes int viewId, RemoteViews remoteViews, MessageRecord messageRecord) {
            String jumpUrl = messageRecord.getTemplateDataMap().get("intent");
            if (!TextUtils.isEmpty(jumpUrl)) {
                Intent intent = WidgetClickUtil.createIntent(cls);
                WidgetClickUtil.setUrlAction(intent, jumpUrl);
                WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, null);
                // Request code 2000 keeps this background broadcast separate from the button codes
                // 2001 and 2002.
                PendingIntent pendingIntent = WidgetClickUtil.createBroadcastIntent(2000, intent);
                remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
                return true;
            }
            return false;
        }

        /**
         * Handles button broadcasts. Any exception inside is caught and logged, and the method
         * then returns false. It returns true only on the menstrual early exit below.
         */
        @Override
        public boolean handleCustomIntent(Context context, Intent intent) {
            try {
                // A message id equal to the login-guide key stores account_login as true. This
                // runs before, and regardless of, the result handling.
                String messageId = intent.getStringExtra(TrackKeys.messageId);
                if (messageId != null && messageId.equals(TrackKeys.userLoginGuide)) {
                    Logger.info("ZalneZaEngine_PictureWidgetBuilder", "setAccountLogin true");
                    KvUtils.putBoolean(ContextUtil.getContext(), "account_login", true);
                }
                // Only intents flagged need_result_return go on to the progress handling.
                boolean needResultReturn = intent.getBooleanExtra("need_result_return", false);
                if (needResultReturn) {
                    Gson gson = new Gson();
                    String loadingResult = cardMessage.getRecord().getExtra("result");
                    java.lang.reflect.Type type = new TypeToken<List<Result>>() {
                    }.getType();
                    // The stored "result" extra is parsed as a JSON list of Result. Gson returns
                    // null for a null string, which is why the null check follows.
                    List<Result> list = gson.fromJson(loadingResult, type);
                    int requestCode = intent.getIntExtra(TrackKeys.requestCode, -1);
                    Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent pictureResult = " + list + ", requestCode = " + requestCode);
                    if (list != null) {
                        // Keeps only the stored results for the button that was pressed, matched
                        // by request code.
                        list = list.stream().filter(result -> matchRequestCode(requestCode, result)).collect(Collectors.toList());
                    }
                    // For a menstrual card, a press whose stored result exists and is not FAILED
                    // returns true before any spinner is shown. For example, stored [2001 SUCCESS]
                    // with a press of 2001 stops here, while [2001 FAILED] goes on.
                    if (list != null && !list.isEmpty() && list.get(0).getRequestStatus() != RequestStatus.FAILED && "menstrual".equals(cardMessage.getRecord().getFeature())) {
                        return true;
                    }
                    MessageRecord messageRecord = cardMessage.getRecordMessage();
                    int btnCount;
                    // The button count here uses the 2x2 list when it is non-empty and otherwise
                    // the generic list. It ignores the 2x4 list.
                    if (!CollectionUtils.isEmpty(messageRecord.getButtons22List())) {
                        btnCount = messageRecord.getButtons22Count();
                    } else {
                        btnCount = messageRecord.getButtonsCount();
                    }
                    // Request code 2001 is button one. On the 2x2 view it shows the spinner in the
                    // menstrual layout, the single button or the left button according to the
                    // count. On the 2x4 view it shows the spinner in slot one.
                    if (requestCode == 2001) {
                        if (this.view2x2 != null) {
                            if (btnCount == 1) {
                                if ("menstrual".equals(messageRecord.getFeature())) {
                                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonProgress, View.VISIBLE);
                                    this.view2x2.setViewVisibility(ViewIds.menstrualButtonText, View.GONE);
                                } else {
                                    this.view2x2.setViewVisibility(ViewIds.button1Progress, View.VISIBLE);
                                    this.view2x2.setViewVisibility(ViewIds.button1Content, View.GONE);
                                }

                            }

                            if (btnCount >= 2) {
                                this.view2x2.setViewVisibility(ViewIds.leftButtonProgress, View.VISIBLE);
                                this.view2x2.setViewVisibility(ViewIds.leftButtonContent, View.GONE);
                            }
                        }
                        if (this.view2x4 != null) {
                            this.view2x4.setViewVisibility(ViewIds.button1Progress, View.VISIBLE);
                            this.view2x4.setViewVisibility(ViewIds.button1Content, View.GONE);
                        }
                        // PROGRESS for this code is saved in the stored results before the redraw,
                        // so the update methods read the new state.
                        updateProgressStatus(requestCode, cardMessage);
                        // If either view was never built, the display manager is asked to refresh
                        // the current card. Otherwise both changed views are pushed directly.
                        if (this.view2x2 == null || this.view2x4 == null) {
                            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        } else {
                            pushUpdate();
                        }
                    } else if (requestCode == 2002) {//刷新按钮2
                        if (this.view2x4 != null) {
                            this.view2x4.setViewVisibility(ViewIds.button2Progress, View.VISIBLE);
                            this.view2x4.setViewVisibility(ViewIds.button2Content, View.GONE);
                        } else {
                            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent remoteViews2x4 is null");
                        }
                        if (this.view2x2 != null && btnCount >= 2) {
                            this.view2x2.setViewVisibility(ViewIds.rightButtonProgress, View.VISIBLE);
                            this.view2x2.setViewVisibility(ViewIds.rightButtonContent, View.GONE);
                        }
                        updateProgressStatus(requestCode, cardMessage);
                        if (this.view2x2 == null || this.view2x4 == null) {
                            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null);
                        } else {
                            pushUpdate();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent error=" + e.getMessage());
            }
            return false;
        }

        /**
         * Matches a stored result to the pressed button by request code. It is used to filter in
         * handleCustomIntent.
         */
        private static boolean matchRequestCode(int requestCode, Result result) {
            return result.getRequestCode() == requestCode;
        }

        /**
         * Keeps every result except the pressed one, so updateProgressStatus can replace that
         * entry.
         */
        private static boolean excludeRequestCode(int requestCode, Result result) {
            return result.getRequestCode() != requestCode;
        }
        /**
         * Replaces the pressed button's entry with a PROGRESS one and persists it. For example,
         * [2001 SUCCESS, 2002 FAILED] with a press of 2001 becomes [2002 FAILED, 2001 PROGRESS
         * ""]. The pressed entry always moves to the end.
         */
        private void updateProgressStatus(int pressRequestCode, CardMessage card) {
            Gson gson = new Gson();
            String loadingResult = card.getRecord().getExtra("result");
            java.lang.reflect.Type type = new TypeToken<List<Result>>() {
            }.getType();
            List<Result> results = gson.fromJson(loadingResult, type);
            // A missing or empty stored list starts as an empty list, so the first press still
            // records one PROGRESS entry.
            if (results == null) {
                results = new ArrayList<>();
            }
            List<Result> updateResults = results.stream().filter(result -> excludeRequestCode(pressRequestCode, result)).collect(Collectors.toList());
            updateResults.add(new Result(pressRequestCode, RequestStatus.PROGRESS, ""));
            String updateData = gson.toJson(updateResults);
            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "updateProgressStatus updateData = " + updateData);
            card.getRecord().putExtra("result", updateData);
            // The whole extra map is written back as a string under the record id, with the
            // record's status unchanged.
            MessageRecordRepository.Companion.getInstance().updateAdditional(card.getRecord().getId(), card.getRecord().getExtra().toString(), card.getRecord().getStatus());
        }
        /**
         * Reapplies the stored click results to the 2x2 view. An empty or missing "result" extra
         * leaves the view as refresh2x2 drew it.
         */
        public void updateCurrentWidget2x2(RemoteViews view2x2, LocalMessageRecord record) {
            String updateData = record.getExtra("result");
            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "updateCurrentWidget2x2 updateData = " + updateData);
            if (TextUtils.isEmpty(updateData)) {
                return;
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<Result>>() {
            }.getType();
            List<Result> results = gson.fromJson(updateData, type);
            // For a menstrual card, only the 2001 entry matters. PROGRESS shows the spinner, and
            // every other status shows the result's 2x2 button text over a fixed tint chosen by
            // mode. The tint goes to the field this.view2x2, while visibility and text go to the
            // parameter, and refresh2x2 passes the field, so the two are the same view there.
            if ("menstrual".equals(record.getMessageRecord().getFeature())) {
                for (Result result : results) {
                    if (result.getRequestCode() == 2001) {
                        RequestStatus requestStatus = result.getRequestStatus();
                        Context appContext = ContextUtil.getContext();
                        final boolean isDark = DarkModeUtils.isDarkModeEnabled(appContext);
                        if (requestStatus == RequestStatus.PROGRESS) {
                            view2x2.setViewVisibility(ViewIds.menstrualButtonText, View.GONE);
                            view2x2.setViewVisibility(ViewIds.menstrualButtonProgress, View.VISIBLE);
                        } else if (requestStatus == RequestStatus.SUCCESS) {
                            if (isDark) {
                                WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, "#66F56286");
                            }else {
                                WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, "#99F56286");
                            }
                            view2x2.setViewVisibility(ViewIds.menstrualButtonProgress, View.GONE);
                            view2x2.setViewVisibility(ViewIds.menstrualButtonText, View.VISIBLE);
                            view2x2.setTextViewText(ViewIds.menstrualButtonText, result.getButtonText2x2());
                        } else {
                            if (isDark) {
                                WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, "#66F56286");
                            }else {
                                WidgetClickUtil.setBackgroundTintFromString(this.view2x2, ViewIds.menstrualButtonLayout, "#99F56286");
                            }
                            view2x2.setViewVisibility(ViewIds.menstrualButtonProgress, View.GONE);
                            view2x2.setViewVisibility(ViewIds.menstrualButtonText, View.VISIBLE);
                            view2x2.setTextViewText(ViewIds.menstrualButtonText, result.getButtonText2x2());
                        }
                        // Runs once for each 2001 entry, using the full result list and the count
                        // from getButtonCount.
                        deleteMessageIfNeeded(results, getButtonCount(record.getMessageRecord()));
                    }
                }
            } else {
                // For other cards, any 2001 or 2002 entry, whatever its status, hides the left or
                // right spinner and shows the content again. A stored PROGRESS therefore does not
                // bring back the spinner here.
                Logger.info("ZalneZaEngine_PictureWidgetBuilder", "update 2x2 process");
                for (Result result : results) {
                    if (result.getRequestCode() == 2001) {
                        view2x2.setViewVisibility(ViewIds.leftButtonProgress, View.GONE);
                        view2x2.setViewVisibility(ViewIds.leftButtonContent, View.VISIBLE);
                    } else if (result.getRequestCode() == 2002) {
                        view2x2.setViewVisibility(ViewIds.rightButtonProgress, View.GONE);
                        view2x2.setViewVisibility(ViewIds.rightButtonContent, View.VISIBLE);
                    }
                }
            }

        }

        /**
         * Reapplies the stored click results to the 2x4 view. An empty extra returns early, as in
         * the 2x2 version.
         */
        public void updateCurrentWidget2x4(RemoteViews view2x4, LocalMessageRecord record) {
            String updateData = record.getExtra("result");
            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "updateCurrentWidget2x4 updateData = " + updateData);
            if (TextUtils.isEmpty(updateData)) {
                return;
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<Result>>() {
            }.getType();
            List<Result> results = gson.fromJson(updateData, type);
            // Menstrual cards send each button's entry to updateButtonVisibility with the result's
            // 2x4 text. Other cards restore slot content for any 2001 or 2002 entry.
            if ("menstrual".equals(record.getMessageRecord().getFeature())) {
                for (Result result : results) {
                    if (result.getRequestCode() == 2001) {
                        updateButtonVisibility(result.getRequestStatus(), view2x4, ViewIds.button1Progress, ViewIds.button1Text, result.getButtonText2x4(), results, getButtonCount(record.getMessageRecord()));
                    } else if (result.getRequestCode() == 2002) {
                        updateButtonVisibility(result.getRequestStatus(), view2x4, ViewIds.button2Progress, ViewIds.button2Text, result.getButtonText2x4(), results, getButtonCount(record.getMessageRecord()));
                    }
                }
            } else {
                for (Result result : results) {
                    if (result.getRequestCode() == 2001) {
                        view2x4.setViewVisibility(ViewIds.button1Progress, View.GONE);
                        view2x4.setViewVisibility(ViewIds.button1Content, View.VISIBLE);
                    } else if (result.getRequestCode() == 2002) {
                        view2x4.setViewVisibility(ViewIds.button2Progress, View.GONE);
                        view2x4.setViewVisibility(ViewIds.button2Content, View.VISIBLE);
                    }
                }
            }

        }

        /**
         * PROGRESS swaps the text for the spinner. SUCCESS and every other status show the given
         * text in the same way. After each call it checks whether the card is finished, so a list
         * of two results runs that check twice.
         */
        private void updateButtonVisibility(RequestStatus requestStatus, RemoteViews view2x4, @IdRes int progressId, @IdRes int buttonTextId, String text, List<Result> results, int btnCount) {
            if (requestStatus == RequestStatus.PROGRESS) {
                view2x4.setViewVisibility(buttonTextId, View.GONE);
                view2x4.setViewVisibility(progressId, View.VISIBLE);
            } else if (requestStatus == RequestStatus.SUCCESS) {
                view2x4.setViewVisibility(progressId, View.GONE);
                view2x4.setViewVisibility(buttonTextId, View.VISIBLE);
                view2x4.setTextViewText(buttonTextId, text);
            } else {
                view2x4.setViewVisibility(progressId, View.GONE);
                view2x4.setViewVisibility(buttonTextId, View.VISIBLE);
                view2x4.setTextViewText(buttonTextId, text);
            }
            deleteMessageIfNeeded(results, btnCount);
        }

    }
}
