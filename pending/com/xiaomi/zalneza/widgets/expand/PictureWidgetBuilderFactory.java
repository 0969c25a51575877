/*
 * Builds and refreshes a picture-template widget in two sizes, 2x2 and 2x4. The factory accepts
 * PICTURE-type message records and wraps each one in a PictureWidgetBuilder. The builder fills
 * text, colors, background bitmap, background click, next button and up to two action buttons from
 * the record's template data map. A button click reaches onHandleCustomIntent, which shows a
 * spinner, stores a PROGRESS entry in the local record's JSON "result" extra on a worker thread,
 * and triggers a refresh. Each update then replays that extra through updateCurrentWidget2x2 or
 * updateCurrentWidget2x4. For the "menstrual" feature, this replay can also delete the message
 * once its buttons succeed.
 */
package com.xiaomi.zalneza.widgets.expand;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.di.WidgetModuleDIHelper;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.entity.RequestStatus;
import com.xiaomi.zalneza.entity.Result;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DarkUtils;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.utils.WidgetUtils;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * {@link AppCaryardsWidget2x2} - 图片模板
 */
public class PictureWidgetBuilderFactory extends IWidgetBuilderFactory {

    /**
     * Accepts a record only when its template type matches PICTURE ignoring case and its topic is
     * not "local_new.user.guide_education". The null check comes first, so a null record returns
     * false before getTemplateType is called.
     */
    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        return messageRecord != null
                && "PICTURE".equalsIgnoreCase(messageRecord.getTemplateType().toString())
                && !"local_new.user.guide_education".equals(messageRecord.getTopicName());
    }

    /**
     * Returns a new builder bound to the given record on each call; nothing is cached here.
     */
    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new PictureWidgetBuilder(displayMessageRecord);
    }

    /**
     * 图片模板
     */
    public static class PictureWidgetBuilder extends IWidgetBuilder {

        /**
         * Button count chosen by the most recent onUpdateRemoteView2x2 call. onHandleCustomIntent
         * reads it to pick the spinner row: count 1 uses the single btn1 row, and 2 or more uses
         * the btn_style pair. It stays 0 until the first 2x2 update, and while it is 0 a click
         * shows no 2x2 spinner.
         */
        private int buttonCount2x2 = 0;
        protected PictureWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        /**
         * Inflates the empty 2x2 picture layout from this app's package; onUpdateRemoteView2x2
         * fills it in later.
         */
        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.picturl_template_2x2);
        }

        /**
         * Inflates the empty 2x4 picture layout; onUpdateRemoteView2x4 fills it in later.
         */
        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.picturl_template_2x4);
        }

        /**
         * Fills the 2x2 view in this order: text, colors, background image, background click, next
         * button, action buttons. It finishes with updateCurrentWidget2x2, so stored click results
         * are applied after, and take precedence over, the defaults set here.
         */
        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {

            Context context = ContextUtil.getContext();
            boolean isDarkMode = DarkUtils.isEnableDarkMode(context);

            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();

            Map<String, String> map = messageRecord.getTemplateDataMap();
            String title2x2 = map.get("title_2x2");
            String subTitle2x2 = map.get("sub_title_2x2");

            String textColor = map.get("text_color");
            String titleColor = map.get("title_color");
            String subTitleColor = map.get("sub_title_color");

            String textColorDark = map.get("text_color_dark");
            String titleColorDark = map.get("title_color_dark");
            String subTitleColorDark = map.get("sub_title_color_dark");

            // Prefers the 2x2-specific "title_2x2" and falls back to the generic "title", so a
            // record without a 2x2 title still shows text.
            if (!TextUtils.isEmpty(title2x2)) {
                remoteViews2x2.setTextViewText(R.id.title, title2x2);
            } else {
                String title = map.get("title");
                remoteViews2x2.setTextViewText(R.id.title, title);
            }

            // There are three subtitle cases. If neither 2x2 key is set, the generic "sub_title"
            // is shown. If "sub_title_2x2" is set, it is shown. If only "title_2x2" is set, the
            // subtitle is hidden. Example: title_2x2 "A" with sub_title_2x2 empty gives GONE.
            if (TextUtils.isEmpty(title2x2) && TextUtils.isEmpty(subTitle2x2)) {
                String subTitle = map.get("sub_title");
                remoteViews2x2.setViewVisibility(R.id.sub_title, View.VISIBLE);
                remoteViews2x2.setTextViewText(R.id.sub_title, subTitle);
            } else if (!TextUtils.isEmpty(subTitle2x2)) {
                remoteViews2x2.setViewVisibility(R.id.sub_title, View.VISIBLE);
                remoteViews2x2.setTextViewText(R.id.sub_title, subTitle2x2);
            } else {
                remoteViews2x2.setViewVisibility(R.id.sub_title, View.GONE);
            }

            // For each mode, a color key specific to the element wins, and the shared text color
            // of that mode is the fallback. Example: in dark mode with title_color_dark empty, the
            // title takes text_color_dark. Color.parseColor expects forms such as #RRGGBB,
            // #AARRGGBB or a named color.
            if (isDarkMode) {
                if (!TextUtils.isEmpty(titleColorDark)) {
                    remoteViews2x2.setTextColor(R.id.title, Color.parseColor(titleColorDark));
                } else {
                    remoteViews2x2.setTextColor(R.id.title, Color.parseColor(textColorDark));
                }
                if (!TextUtils.isEmpty(subTitleColorDark)) {
                    remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(subTitleColorDark));
                } else {
                    remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(textColorDark));
                }

            } else {
                if (!TextUtils.isEmpty(titleColor)) {
                    remoteViews2x2.setTextColor(R.id.title, Color.parseColor(titleColor));
                } else {
                    remoteViews2x2.setTextColor(R.id.title, Color.parseColor(textColor));
                }

                if (!TextUtils.isEmpty(subTitleColor)) {
                    remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(subTitleColor));
                } else {
                    remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(textColor));
                }
            }


            // The map value is a key into the record's bitmaps, not image data; getBitmap resolves
            // it. Only the bitmap for the current mode is looked up.
            if (isDarkMode) {
                String imageKey = map.get("bg_img_2x2_dark");
                Bitmap bitmap = displayMessageRecord.getBitmap(imageKey);
                remoteViews2x2.setImageViewBitmap(R.id.bg_img, bitmap);
            } else {
                String imageKey1 = map.get("bg_img_2x2");
                Bitmap bitmap = displayMessageRecord.getBitmap(imageKey1);
                remoteViews2x2.setImageViewBitmap(R.id.bg_img, bitmap);
            }

            // Background click handlers are tried in priority order: the record's background
            // button, then an "intent" from template data via setBgIntent, then an empty click.
            // Each later option runs only when the earlier ones returned false.
            boolean flag = false;

            Button background = messageRecord.getBackgroundButton();
            if (WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x2.class, android.R.id.background, remoteViews2x2, background)) {
                flag = true;
            }

            if (!flag) {
                if (setBgIntent(AppCaryardsWidget2x2.class, android.R.id.background, remoteViews2x2, displayMessageRecord.getMessageRecord())) {
                    flag = true;
                }
            }
            if (!flag) {
                WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x2.class, remoteViews2x2, android.R.id.background);
            }

            // The next-button image style comes from shared widget data, and R.id.cut receives the
            // next click.
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews2x2, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            // next事件
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);

            // All 2x2 spinners start hidden. updateCurrentWidget2x2 at the end can show
            // btn1_progress again from stored results.
            remoteViews2x2.setViewVisibility(R.id.btn1_progress, View.GONE);
            remoteViews2x2.setViewVisibility(R.id.btn1_style_progress, View.GONE);
            remoteViews2x2.setViewVisibility(R.id.btn2_style_progress, View.GONE);

            int buttonsCount;
            List<Button> buttonsList;
            // When either size-specific list has a button (see isUseButtons), the 2x2 list is used
            // even if it is empty. Example: buttons24 has 2 and buttons22 has 0 gives buttonsCount
            // 0, so the 2x2 widget shows no buttons.
            if (isUseButtons(messageRecord)) {
                buttonsCount = messageRecord.getButtons22Count();
                buttonsList = messageRecord.getButtons22List();
            } else {
                buttonsCount = messageRecord.getButtonsCount();
                buttonsList = messageRecord.getButtonsList();
            }

            // Kept so a later click on this builder knows which 2x2 row holds the button.
            buttonCount2x2 = buttonsCount;

            // Button background alpha is 0x19 (25 of 255) in dark mode and 0xff (opaque) in light
            // mode. The two-button branch repeats this for its own backgrounds.
            if (isDarkMode) {
                remoteViews2x2.setInt(R.id.btn1_bg, "setAlpha", 0x19);
            } else {
                remoteViews2x2.setInt(R.id.btn1_bg, "setAlpha", 0xff);
            }

            // One button uses btn1_area with request code 2001. Two or more use the btn_style pair
            // with codes 2001 and 2002, and buttons after the second are ignored. These codes are
            // the ones updateCurrentWidget2x2 and onHandleCustomIntent match on.
            if (buttonsCount == 1) {
                Button button = buttonsList.get(0);
                remoteViews2x2.setViewVisibility(R.id.btn1_area, View.VISIBLE);
                remoteViews2x2.setViewVisibility(R.id.btn_style, View.GONE);

                WidgetClickUtil.setButtonStyleAndClick(AppCaryardsWidget2x2.class, remoteViews2x2, displayMessageRecord, button,
                        R.id.btn1_area, R.id.btn1_bg, R.id.btn1_icon, R.id.btn1_text, R.id.btn1_progress, 2001, isDarkMode);

            } else if (buttonsCount >= 2) {

                if (isDarkMode) {
                    remoteViews2x2.setInt(R.id.btn1_style_bg, "setAlpha", 0x19);
                    remoteViews2x2.setInt(R.id.btn2_style_bg, "setAlpha", 0x19);
                } else {
                    remoteViews2x2.setInt(R.id.btn1_style_bg, "setAlpha", 0xff);
                    remoteViews2x2.setInt(R.id.btn2_style_bg, "setAlpha", 0xff);
                }

                remoteViews2x2.setViewVisibility(R.id.btn1_area, View.GONE);
                remoteViews2x2.setViewVisibility(R.id.btn_style, View.VISIBLE);
                Button button1 = buttonsList.get(0);
                Button button2 = buttonsList.get(1);

                WidgetClickUtil.setButtonStyleAndClick(AppCaryardsWidget2x2.class, remoteViews2x2, displayMessageRecord, button1,
                        R.id.btn1_style, R.id.btn1_style_bg,R.id.btn1_style_icon, R.id.btn1_style_text, R.id.btn1_style_progress, 2001, isDarkMode);
                WidgetClickUtil.setButtonStyleAndClick(AppCaryardsWidget2x2.class, remoteViews2x2, displayMessageRecord, button2,
                         R.id.btn2_style, R.id.btn2_style_bg,R.id.btn2_style_icon, R.id.btn2_style_text,R.id.btn2_style_progress, 2002, isDarkMode);
            } else {
                // 无按钮
                remoteViews2x2.setViewVisibility(R.id.btn1_area, View.GONE);
                remoteViews2x2.setViewVisibility(R.id.btn_style, View.GONE);
            }

            // Applies stored click results last, so a spinner or a success text from an earlier
            // click survives this rebuild.
            updateCurrentWidget2x2(remoteViews2x2, displayMessageRecord.getLocalMessageRecord());
        }

        /**
         * Unlike the 2x2 path, this uses only the generic title and sub_title and never hides the
         * subtitle. Both bitmaps are looked up, but only the one for the current mode is set.
         */
        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            Context context = ContextUtil.getContext();
            boolean isDarkMode = DarkUtils.isEnableDarkMode(context);
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();

            Map<String, String> map = messageRecord.getTemplateDataMap();
            String title = map.get("title");
            String subTitle = map.get("sub_title");
            String imageKey = map.get("bg_img_2x4");
            String imageKeyDark = map.get("bg_img_2x4_dark");

            String textColor = map.get("text_color");
            String titleColor = map.get("title_color");
            String subTitleColor = map.get("sub_title_color");

            String textColorDark = map.get("text_color_dark");
            String titleColorDark = map.get("title_color_dark");
            String subTitleColorDark = map.get("sub_title_color_dark");

            // Same color rule as the 2x2 path: the key specific to the element first, then the
            // shared text color of the current mode.
            if (isDarkMode) {
                if (!TextUtils.isEmpty(titleColorDark)) {
                    remoteViews2x4.setTextColor(R.id.title, Color.parseColor(titleColorDark));
                } else {
                    remoteViews2x4.setTextColor(R.id.title, Color.parseColor(textColorDark));
                }
                if (!TextUtils.isEmpty(subTitleColorDark)) {
                    remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(subTitleColorDark));
                } else {
                    remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(textColorDark));
                }

            } else {
                if (!TextUtils.isEmpty(titleColor)) {
                    remoteViews2x4.setTextColor(R.id.title, Color.parseColor(titleColor));
                } else {
                    remoteViews2x4.setTextColor(R.id.title, Color.parseColor(textColor));
                }

                if (!TextUtils.isEmpty(subTitleColor)) {
                    remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(subTitleColor));
                } else {
                    remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(textColor));
                }
            }

            Bitmap bitmap = displayMessageRecord.getBitmap(imageKey);
            Bitmap darkBitmap = displayMessageRecord.getBitmap(imageKeyDark);

            remoteViews2x4.setTextViewText(R.id.title, title);
            remoteViews2x4.setTextViewText(R.id.sub_title, subTitle);
            if (isDarkMode) {
                remoteViews2x4.setImageViewBitmap(R.id.bg_img, darkBitmap);
            } else {
                remoteViews2x4.setImageViewBitmap(R.id.bg_img, bitmap);
            }

            // Same background-click priority as the 2x2 path, applied to the 2x4 widget class.
            boolean flag = false;

            Button background = messageRecord.getBackgroundButton();
            if (WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x4.class, android.R.id.background, remoteViews2x4, background)) {
                flag = true;
            }

            if (!flag) {
                if (setBgIntent(AppCaryardsWidget2x4.class, android.R.id.background, remoteViews2x4, displayMessageRecord.getMessageRecord())) {
                    flag = true;
                }
            }
            if (!flag) {
                WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x4.class, remoteViews2x4, android.R.id.background);
            }

            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews2x4, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            // next事件
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);

            // Both spinners are hidden here; updateCurrentWidget2x4 may show them again from
            // stored results.
            remoteViews2x4.setViewVisibility(R.id.btn1_progress, View.GONE);
            remoteViews2x4.setViewVisibility(R.id.btn2_progress, View.GONE);

            int buttonsCount;
            List<Button> buttonsList;
            // Uses the 2x4 list under the same rule as the 2x2 path. getMaxButtonCount repeats
            // this selection, so its count matches what this view shows.
            if (isUseButtons(messageRecord)) {
                buttonsCount = messageRecord.getButtons24Count();
                buttonsList = messageRecord.getButtons24List();
            } else {
                buttonsCount = messageRecord.getButtonsCount();
                buttonsList = messageRecord.getButtonsList();
            }

            // The two checks run independently. Count 0 hides both areas, count 1 shows only btn1
            // (code 2001), and count 2 or more also shows btn2 (code 2002).
            if (buttonsCount >= 1) {
                if (isDarkMode) {
                    remoteViews2x4.setInt(R.id.btn1_bg, "setAlpha", 0x19);
                } else {
                    remoteViews2x4.setInt(R.id.btn1_bg, "setAlpha", 0xff);
                }

                Button button = buttonsList.get(0);
                remoteViews2x4.setViewVisibility(R.id.btn1_area, View.VISIBLE);

                WidgetClickUtil.setButtonStyleAndClick(AppCaryardsWidget2x4.class, remoteViews2x4, displayMessageRecord, button,
                        R.id.btn1_area, R.id.btn1_bg, R.id.btn1_icon, R.id.btn1_text, R.id.btn1_progress, 2001, isDarkMode);
            } else {
                remoteViews2x4.setViewVisibility(R.id.btn1_area, View.GONE);
                remoteViews2x4.setViewVisibility(R.id.btn2_area, View.GONE);
            }

            // Second slot, used only when at least two buttons exist. Otherwise btn2_area is
            // hidden, even if the branch above already hid it.
            if (buttonsCount >= 2) {
                if (isDarkMode) {
                    remoteViews2x4.setInt(R.id.btn2_bg, "setAlpha", 0x19);
                } else {
                    remoteViews2x4.setInt(R.id.btn2_bg, "setAlpha", 0xff);
                }

                Button button = buttonsList.get(1);
                remoteViews2x4.setViewVisibility(R.id.btn2_area, View.VISIBLE);

                WidgetClickUtil.setButtonStyleAndClick(AppCaryardsWidget2x4.class, remoteViews2x4, displayMessageRecord, button,
                        R.id.btn2_area, R.id.btn2_bg, R.id.btn2_icon, R.id.btn2_text, R.id.btn2_progress, 2002, isDarkMode);
            } else {
                remoteViews2x4.setViewVisibility(R.id.btn2_area, View.GONE);
            }

            // Replays stored click results after the defaults above, as the 2x2 path does.
            updateCurrentWidget2x4(remoteViews2x4, displayMessageRecord.getLocalMessageRecord());
        }

        /**
         * Reads the JSON "result" extra, a list of Result with request code, status and button
         * text, and returns early when it is missing or empty. For the "menstrual" feature, only
         * the 2001 entry is applied through setButtonStatus on the btn1 ids. For other features,
         * each 2001 or 2002 entry hides the matching spinner on the style row and shows its icon.
         */
        public void updateCurrentWidget2x2(RemoteViews remoteViews, LocalMessageRecord localMessageRecord) {
            String resultStr = localMessageRecord.getExtra("result");
            Logger.info("ZalneZaEngine_PictureWidgetBuilder","updateCurrentWidget2x2 updateData = " + resultStr);

            if (TextUtils.isEmpty(resultStr)) {
                return;
            }

            // The TypeToken supplies the generic List<Result> type, which Gson cannot infer from a
            // plain class literal.
            List<Result> resultList = new Gson().fromJson(resultStr, new TypeToken<List<Result>>() {}.getType());

            if ("menstrual".equals(localMessageRecord.getMessageRecord().getFeature())) {

                for (Result result : resultList) {
                    if (result.getRequestCode() == 2001){
                        // The max count passed on is the 2x4 button count, so the deletion check
                        // uses the 2x4 rule even when this call comes from the 2x2 path.
                        setButtonStatus(result.getRequestStatus(), remoteViews, R.id.btn1_progress, R.id.btn1_text, result.getButtonText(),
                                resultList, getMaxButtonCount(localMessageRecord.getMessageRecord()));
                    }
                }
            } else {
                Logger.info("ZalneZaEngine_PictureWidgetBuilder", "update 2x2 process");
                for (Result result : resultList) {
                    if (result.getRequestCode() == 2001){
                        remoteViews.setViewVisibility(R.id.btn1_style_progress, View.GONE);
                        remoteViews.setViewVisibility(R.id.btn1_style_icon, View.VISIBLE);
                    } else if (result.getRequestCode() == 2002) {
                        remoteViews.setViewVisibility(R.id.btn2_style_progress, View.GONE);
                        remoteViews.setViewVisibility(R.id.btn2_style_icon, View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Same flow as updateCurrentWidget2x2. Here the "menstrual" branch handles both 2001 and
         * 2002, updating the btn1 or btn2 spinner and text.
         */
        public void updateCurrentWidget2x4(RemoteViews remoteViews, LocalMessageRecord localMessageRecord) {
            String resultStr = localMessageRecord.getExtra("result");
            Logger.info("ZalneZaEngine_PictureWidgetBuilder","updateCurrentWidget2x4 updateData = " + resultStr);

            if (TextUtils.isEmpty(resultStr)) {
                return;
            }

            List<Result> resultList = new Gson().fromJson(resultStr, new TypeToken<List<Result>>() {}.getType());
            if ("menstrual".equals(localMessageRecord.getMessageRecord().getFeature())) {
                for (Result result : resultList) {
                    if (result.getRequestCode() == 2001){
                        setButtonStatus(result.getRequestStatus(), remoteViews, R.id.btn1_progress, R.id.btn1_text, result.getButtonText(),
                                resultList, getMaxButtonCount(localMessageRecord.getMessageRecord()));
                    } else if (result.getRequestCode() == 2002) {
                        setButtonStatus(result.getRequestStatus(), remoteViews, R.id.btn2_progress, R.id.btn2_text, result.getButtonText(),
                                resultList, getMaxButtonCount(localMessageRecord.getMessageRecord()));
                    }
                }

            } else {
                // For other features, a stored entry only restores the icon in place of the
                // spinner, whatever its status.
                for (Result result : resultList) {
                    if (result.getRequestCode() == 2001){
                        remoteViews.setViewVisibility(R.id.btn1_progress, View.GONE);
                        remoteViews.setViewVisibility(R.id.btn1_icon, View.VISIBLE);
                    } else if (result.getRequestCode() == 2002) {
                        remoteViews.setViewVisibility(R.id.btn2_progress, View.GONE);
                        remoteViews.setViewVisibility(R.id.btn2_icon, View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Returns the number of results that must exist before deleteMessageIfNeed can delete
         * under the 2x4 rule. It is the 2x4 list count when isUseButtons holds, else the generic
         * count.
         */
        private int getMaxButtonCount(MessageRecord messageRecord) {
            if (isUseButtons(messageRecord)) {
                return messageRecord.getButtons24Count();
            } else {
                return messageRecord.getButtonsCount();
            }
        }


        /**
         * PROGRESS shows the spinner. SUCCESS hides it and replaces the button text with the
         * result's text. Any other status hides the spinner and leaves the text unchanged. Every
         * call ends with a deletion check over the whole list, so a list with two applied entries
         * is checked twice with the same input.
         */
        private void setButtonStatus(RequestStatus requestStatus, RemoteViews remoteViews, int progressId, int textId, String buttonText, List<Result> resultList, int maxButtonCount) {
            if (requestStatus == RequestStatus.PROGRESS) {
                remoteViews.setViewVisibility(progressId, View.VISIBLE);

            }  else if (requestStatus == RequestStatus.SUCCESS) {
                remoteViews.setViewVisibility(progressId, View.GONE);
                remoteViews.setTextViewText(textId, buttonText);
            } else {
                remoteViews.setViewVisibility(progressId, View.GONE);
            }

            deleteMessageIfNeed(resultList, maxButtonCount);
        }

        /**
         * The first matching case decides. With a 2x4 widget installed, the message is deleted
         * only when the result count equals maxButtonCount and every result is SUCCESS. Example:
         * max 2 with [2001 SUCCESS, 2002 PROGRESS] keeps it, and both SUCCESS deletes it. With
         * only a 2x2 installed, the first entry alone decides. With neither installed, the message
         * is deleted.
         */
        private void deleteMessageIfNeed(List<Result> results, int maxButtonCount) {
            boolean needDelete = false;
            if (WidgetUtils.INSTANCE.isInstallWidget2x4(ContextUtil.getContext())) {
                if (results != null && results.size() == maxButtonCount ) {
                    needDelete = true;
                    for (Result result : results) {
                        if (result.getRequestStatus() != RequestStatus.SUCCESS) {
                            needDelete = false;
                            break;
                        }
                    }
                }
            } else if (WidgetUtils.INSTANCE.isInstallWidget2x2(ContextUtil.getContext())) {
                if (results != null && !results.isEmpty() && results.get(0).getRequestStatus() == RequestStatus.SUCCESS) {
                    needDelete = true;
                }
            } else {
                needDelete = true;
            }

            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "deleteMessageIfNeed results = " + results + ", needDelete = " + needDelete);
            if (needDelete) {
                // Deletes using this builder's record id and request code 2000.
                deleteMessage(displayMessageRecord.getId(), 2000);
            }
        }

        /**
         * When the message id equals the login message id, it stores the "account_login" flag
         * first, whatever happens next. Without "need_result_return" set, it returns false and
         * changes nothing else.
         */
        @Override
        public boolean onHandleCustomIntent(Context context, Intent intent) {
            String messageId = intent.getStringExtra(OtConstants.KEY_MESSAGE_ID);
            if(messageId!=null && messageId.equals(OtConstants.LOGIN_MESSAGE_ID)){
                Logger.info("ZalneZaEngine_PictureWidgetBuilder", "setAccountLogin true");
                KvUtils.putBoolean(ContextUtil.getContext(),"account_login", true);
            }

            if(!intent.getBooleanExtra("need_result_return", false)){
                return false;
            }

            String resultStr = displayMessageRecord.getLocalMessageRecord().getExtra("result");

            // Gson returns null for a null string, so a missing extra leaves pictureResult null,
            // and the checks below allow for that. The list is then narrowed to entries for the
            // clicked request code.
            List<Result> pictureResult = new Gson().fromJson(resultStr, new TypeToken<List<Result>>() {}.getType());
            int requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, -1);

            Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent pictureResult = " + pictureResult + ", requestCode = " + requestCode);

            if (pictureResult != null) {
                pictureResult = pictureResult.stream().filter(result -> result.getRequestCode() == requestCode).collect(Collectors.toList());
            }

            // For the "menstrual" feature, the click is consumed with true and nothing changes
            // when its button already has a PROGRESS or SUCCESS entry. Only a FAILED entry, or no
            // entry, lets the request start again.
            if (pictureResult != null && !pictureResult.isEmpty() && pictureResult.get(0).getRequestStatus() != RequestStatus.FAILED
                    && "menstrual".equals(displayMessageRecord.getLocalMessageRecord().getFeature())) {
                return true;
            }

            // For code 2001, shows the spinner on whichever 2x2 row the last update used and on
            // the 2x4 btn1, then stores PROGRESS. If either view is missing, the display manager
            // is asked to refresh the current widget; otherwise both prepared views are pushed.
            if (requestCode == 2001) {
                if (remoteViews2x2 != null) {
                    if (buttonCount2x2 == 1) {
                        remoteViews2x2.setViewVisibility(R.id.btn1_progress, View.VISIBLE);
                        remoteViews2x2.setViewVisibility(R.id.btn1_icon, View.GONE);

                    }
                    if (buttonCount2x2 >= 2) {
                        remoteViews2x2.setViewVisibility(R.id.btn1_style_progress, View.VISIBLE);
                        remoteViews2x2.setViewVisibility(R.id.btn1_style_icon, View.GONE);
                    }

                } else {
                    Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent remoteViews2x2 is null");
                }

                if (remoteViews2x4 != null) {
                    remoteViews2x4.setViewVisibility(R.id.btn1_progress, View.VISIBLE);
                    remoteViews2x4.setViewVisibility(R.id.btn1_icon, View.GONE);
                } else {
                    Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent remoteViews2x4 is null");
                }

                updateProgressStatus(requestCode, displayMessageRecord);

                if (remoteViews2x2 == null || remoteViews2x4 == null) {
                    WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                } else {
                    update2x2And2x4();
                }

            } else if (requestCode == 2002) {
                if (remoteViews2x4 != null) {
                    remoteViews2x4.setViewVisibility(R.id.btn2_progress, View.VISIBLE);
                    remoteViews2x4.setViewVisibility(R.id.btn2_icon, View.GONE);
                } else {
                    Logger.info("ZalneZaEngine_PictureWidgetBuilder", "onHandleCustomIntent remoteViews2x4 is null");
                }

                if (remoteViews2x2 != null) {
                    if (buttonCount2x2 >= 2) {
                        remoteViews2x2.setViewVisibility(R.id.btn2_style_progress, View.VISIBLE);
                        remoteViews2x2.setViewVisibility(R.id.btn2_style_icon, View.GONE);
                    }
                }

                updateProgressStatus(requestCode, displayMessageRecord);

                if (remoteViews2x2 == null || remoteViews2x4 == null) {
                    WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null);
                } else {
                    update2x2And2x4();
                }
            }
            // Handled clicks and unknown codes both return false; only the "menstrual" early exit
            // above returns true.
            return false;
        }

        /**
         * Queued on a worker thread. It drops any entry with this request code, then appends a
         * PROGRESS entry with empty text. Example: [2001 SUCCESS, 2002 FAILED] after a click on
         * 2002 becomes [2001 SUCCESS, 2002 PROGRESS]. Re-added codes move to the end, which
         * changes the first entry that the 2x2-only deletion rule checks.
         */
        private void updateProgressStatus(int requestCode, DisplayMessageRecord displayMessageRecord) {
            ThreadUtil.postOnWorkThread(() ->
            {
                String resultStr = displayMessageRecord.getLocalMessageRecord().getExtra("result");
                List<Result> data = new Gson().fromJson(resultStr, new TypeToken<List<Result>>() {}.getType());
                if(data == null) {
                    data = new ArrayList<>();
                }

                List<Result> newData = data.stream().filter(result -> result.getRequestCode() != requestCode).collect(Collectors.toList());
                newData.add(new Result(requestCode, RequestStatus.PROGRESS, ""));
                String updateData = new Gson().toJson(newData);
                Logger.info("ZalneZaEngine_PictureWidgetBuilder","updateProgressStatus updateData = " + updateData);
                // Updates the in-memory extra first. The repository then receives the whole extra
                // as a string together with the record's current status, so the stored record
                // matches what later refreshes read.
                displayMessageRecord.getLocalMessageRecord().putExtra("result", updateData);
                MessageRecordRepository.Companion.getInstance().updateAdditional(displayMessageRecord.getLocalMessageRecord().getId(),
                        displayMessageRecord.getLocalMessageRecord().getExtra().toString(), displayMessageRecord.getLocalMessageRecord().getStatus());

            });
        }

        /**
         * Because && binds tighter than ||, this is true when either the 2x2 list or the 2x4 list
         * is non-null and has at least one button.
         */
        private boolean isUseButtons(MessageRecord messageRecord) {
            if (messageRecord.getButtons22List() != null && messageRecord.getButtons22Count() >= 1
                    || messageRecord.getButtons24List() != null && messageRecord.getButtons24Count() >= 1){
                return true;
            } else {
                return false;
            }
        }

        /**
         * When template data holds an "intent" string, it builds a click intent for the widget
         * class that carries the string and the card click type. It wraps this in a PendingIntent
         * with request code 2000, binds it to the view and returns true. A missing or empty string
         * returns false, so the caller falls back to the empty click.
         */
        private boolean setBgIntent(Class<?> widgetClass, int id, RemoteViews remoteViews, MessageRecord messageRecord) {
            // 模板数据中带有intent时，点击背景拉起该intent
            Map<String, String> map = messageRecord.getTemplateDataMap();
            String intentString = map.get("intent");

            if (!TextUtils.isEmpty(intentString)) {
                Intent clickIntent = WidgetClickUtil.newClickIntentOfWidget(widgetClass);
                WidgetClickUtil.setIntentClickIntent(clickIntent, intentString);
                WidgetClickUtil.setIntentClickType(clickIntent, OtConstants.VALUE_CLICK_TYPE_CARD, null);
                PendingIntent pendingIntent = WidgetClickUtil.getPendingIntent(2000, clickIntent);
                remoteViews.setOnClickPendingIntent(id, pendingIntent);
                return true;
            }
            return false;
        }
    }

}
