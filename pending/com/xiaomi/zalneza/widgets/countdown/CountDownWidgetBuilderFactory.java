/*
 * Widget factory for messages whose template type is PICTURE_COUNTDOWN. Its builder fills
 * countdown layouts from the record's template data map. On each update it chooses the light or
 * dark text colour and background according to the system dark mode, then sets the title,
 * subtitle, countdown number and unit. It then wires the background click in fallback order: the
 * record's background button, then the map's "intent" URL, then an empty click. Both sizes also
 * set the next-button image and the next action on R.id.cut.
 */
package com.xiaomi.zalneza.widgets.countdown;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DarkUtils;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.Map;

public class CountDownWidgetBuilderFactory extends IWidgetBuilderFactory {

    /**
     * 处理消息的类型
     * @param messageRecord 消息
     * @return true 处理这类消息
     *         false 不处理这类消息
     */
    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        if (messageRecord != null) {
            // The template type's string form is compared ignoring case, so "picture_countdown"
            // also matches; a null record is declined.
            return "PICTURE_COUNTDOWN".equalsIgnoreCase(messageRecord.getTemplateType().toString());
        }
        return false;
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new CountDownWidgetBuilder(displayMessageRecord);
    }

    public static class CountDownWidgetBuilder extends IWidgetBuilder {
        protected CountDownWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            // The layout is inflated only once per builder, because build2x2 caches the view this
            // returns.
            return new RemoteViews(context.getPackageName(), R.layout.countdown_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.countdown_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            // Dark mode is read at each update, so a theme change appears only when build runs the
            // update again for a new view or a forced update.
            boolean nightMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            Logger.info("倒计时模版", "nightMode：" + nightMode);
            MessageRecord record = displayMessageRecord.getMessageRecord();
            Map<String, String> map = record.getTemplateDataMap();
            // The 2x2 view prefers size-specific keys. If "title_2x2" is absent or empty, "title"
            // is used instead, and that value is set even when it is null.
            String titleText = map.get("title_2x2");
            if (!TextUtils.isEmpty(titleText)) {
                remoteViews2x2.setTextViewText(R.id.title, titleText);
            } else {
                titleText = map.get("title");
                remoteViews2x2.setTextViewText(R.id.title, titleText);
            }

            String subTitleText = map.get("sub_title_2x2");
            if (!TextUtils.isEmpty(subTitleText)) {
                remoteViews2x2.setTextViewText(R.id.sub_title, subTitleText);
            } else {
                subTitleText = map.get("sub_title");
                remoteViews2x2.setTextViewText(R.id.sub_title, subTitleText);
            }

            // These are raw map values: the countdown and unit are shown as given, and the
            // background values are keys for the record's bitmap lookup.
            String unitText = map.get("countdown_unit");
            String countdown = map.get("countdown");
            String bgImg = map.get("bg_img_2x2");
            String bgImgNight = map.get("bg_img_2x2_dark");

            String textColorNight = map.get("text_color_dark");
            String textColor = map.get("text_color");
            // Color.parseColor throws on a missing or malformed colour string, and build2x2 logs
            // and rethrows that exception.
            if (nightMode) {
                remoteViews2x2.setTextColor(R.id.countdown_num, Color.parseColor(textColorNight));
                remoteViews2x2.setTextColor(R.id.countdown_unit, Color.parseColor(textColorNight));
                remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(textColorNight));
                remoteViews2x2.setTextColor(R.id.title, Color.parseColor(textColorNight));
                // The bitmap is looked up by the value stored under "bg_img_2x2_dark", not by the
                // template key itself.
                Bitmap imageNight = displayMessageRecord.getBitmap(bgImgNight);
                remoteViews2x2.setImageViewBitmap(R.id.bg_img,imageNight);
            } else {
                remoteViews2x2.setTextColor(R.id.countdown_num, Color.parseColor(textColor));
                remoteViews2x2.setTextColor(R.id.countdown_unit, Color.parseColor(textColor));
                remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(textColor));
                remoteViews2x2.setTextColor(R.id.title, Color.parseColor(textColor));
                Bitmap image = displayMessageRecord.getBitmap(bgImg);
                remoteViews2x2.setImageViewBitmap(R.id.bg_img,image);
            }

            // The number and unit text are set after the colours and use the map strings without
            // any formatting.
            remoteViews2x2.setTextViewText(R.id.countdown_num, countdown);
            remoteViews2x2.setTextViewText(R.id.countdown_unit, unitText);

            Class<?> widgetClass = AppCaryardsWidget2x2.class;

            Button backgroundButton = record.getBackgroundButton();

            // If no background button click can be set, the "intent" URL is tried next. If that is
            // empty too, setBackgroundEmptyClick is applied as the last fallback.
            if (!WidgetClickUtil.setBackgroundButtonClick(widgetClass, android.R.id.background, remoteViews2x2, backgroundButton)) {
                if (!setBgIntent(AppCaryardsWidget2x4.class, android.R.id.background, remoteViews2x2, displayMessageRecord.getMessageRecord())) {
                    WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x4.class, remoteViews2x2, android.R.id.background);
                }
            }

            // The next-button image style comes from WidgetDataUtil; the next action itself is
            // attached to R.id.cut.
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews2x2,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());

            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            // The 2x4 update follows the same order as the 2x2 one: dark mode, colours and
            // background, texts, then clicks.
            boolean nightMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            Logger.info("倒计时模版", "nightMode：" + nightMode);
            MessageRecord record = displayMessageRecord.getMessageRecord();
            Map<String, String> map = record.getTemplateDataMap();
            // Unlike the 2x2 view, the 2x4 view reads only the generic title and subtitle keys,
            // with no size-specific variants.
            String titleText = map.get("title");
            String subTitleText = map.get("sub_title");
            String unitText = map.get("countdown_unit");
            String countdown = map.get("countdown");

            String bgImg = map.get("bg_img_2x4");
            String bgImgNight = map.get("bg_img_2x4_dark");
            String textColorNight = map.get("text_color_dark");
            String textColor = map.get("text_color");
            // Both branches use the same four views; only the colour key and the background key
            // differ.
            if (nightMode) {
                remoteViews2x4.setTextColor(R.id.countdown_num, Color.parseColor(textColorNight));
                remoteViews2x4.setTextColor(R.id.countdown_unit, Color.parseColor(textColorNight));
                remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(textColorNight));
                remoteViews2x4.setTextColor(R.id.title, Color.parseColor(textColorNight));
                Bitmap imageNight = displayMessageRecord.getBitmap(bgImgNight);
                remoteViews2x4.setImageViewBitmap(R.id.bg_img,imageNight);
            } else {
                remoteViews2x4.setTextColor(R.id.countdown_num, Color.parseColor(textColor));
                remoteViews2x4.setTextColor(R.id.countdown_unit, Color.parseColor(textColor));
                remoteViews2x4.setTextColor(R.id.sub_title, Color.parseColor(textColor));
                remoteViews2x4.setTextColor(R.id.title, Color.parseColor(textColor));
                Bitmap image = displayMessageRecord.getBitmap(bgImg);
                remoteViews2x4.setImageViewBitmap(R.id.bg_img,image);
            }

            remoteViews2x4.setTextViewText(R.id.countdown_num, countdown);
            remoteViews2x4.setTextViewText(R.id.countdown_unit, unitText);
            remoteViews2x4.setTextViewText(R.id.sub_title, subTitleText);

            remoteViews2x4.setTextViewText(R.id.title, titleText);
            if (!TextUtils.isEmpty(titleText)) {
                remoteViews2x4.setTextViewText(R.id.title, titleText);
            }

            Class<?> widgetClass = AppCaryardsWidget2x4.class;

            Button backgroundButton = record.getBackgroundButton();

            // This uses the same three-step click fallback as the 2x2 view: button, then intent
            // URL, then empty click.
            if (!WidgetClickUtil.setBackgroundButtonClick(widgetClass, android.R.id.background, remoteViews2x4, backgroundButton)) {
                if (!setBgIntent(AppCaryardsWidget2x4.class, android.R.id.background, remoteViews2x4, displayMessageRecord.getMessageRecord())) {
                    WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x4.class, remoteViews2x4, android.R.id.background);
                }
            }

            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews2x4,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());

            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);
        }

        /**
         * Reads "intent" from the template map. When it is non-empty, this builds a widget click
         * intent that carries the URL and the card click type, attaches it as the pending intent
         * for resId and returns true. An absent or empty URL returns false, so the caller moves on
         * to its next fallback.
         */
        private boolean setBgIntent(Class<?> widgetClass, int resId, RemoteViews remoteViews, MessageRecord messageRecord) {
            String intentUrl = messageRecord.getTemplateDataMap().get("intent");
            if (!TextUtils.isEmpty(intentUrl)) {
                Intent bgIntent = WidgetClickUtil.newClickIntentOfWidget(widgetClass);
                WidgetClickUtil.setIntentClickIntent(bgIntent, intentUrl);
                WidgetClickUtil.setIntentClickType(bgIntent, OtConstants.VALUE_CLICK_TYPE_CARD, null);
                remoteViews.setOnClickPendingIntent(resId, WidgetClickUtil.getPendingIntent(2000, bgIntent));
                return true;
            }
            return false;
        }
    }
}
