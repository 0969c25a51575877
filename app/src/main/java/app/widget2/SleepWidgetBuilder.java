/*
 * Builds home-screen widget views in 2x2 and 2x4 sizes for message records whose template type is
 * SLEEP. createViewBuilder wraps a CardMessage in SleepWidgetViewBuilder, whose createView methods
 * inflate the layouts and whose refresh methods fill them from the record's template data map and
 * first button. Light or dark keys are chosen from the current dark-mode setting. Topics
 * containing "sleep_reminder" get a fixed translucent style and music click id 22; other topics
 * get alpha that depends on the mode, title click bindings and id 23. The 2x4 main icon is scaled
 * to 160x160 and blurred on a one-shot worker thread while the caller waits.
 */
package app.widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import com.xiaomi.aireco.utils.ColorUtils;
import app.zalneza.util.DarkModeUtils;
import com.xiaomi.zalneza.utils.GlideApp;
import app.config2.TrackKeys;
import app.recommend3.DrawableIds;
import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.bumptech.glide.request.RequestOptions;

import app.util.Logger;

import org.json.JSONObject;

public class SleepWidgetBuilder extends BaseWidgetBuilder {

    @Override
    public boolean matchesRecord(MessageRecord messageRecord) {
        // Compares the template type's string form to "SLEEP", ignoring case; a null record does
        // not match.
        return messageRecord != null && "SLEEP".equalsIgnoreCase(messageRecord.getTemplateType().toString());
    }

    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage msg) {
        return new SleepWidgetViewBuilder(msg);
    }

    public static class SleepWidgetViewBuilder extends RemoteViewBuilder {

        protected SleepWidgetViewBuilder(CardMessage msg) {
            super(msg);
        }

        /**
         * Stretches any bitmap to 160x160 and ignores the aspect ratio: a 320x240 image is scaled
         * by 0.5 horizontally and about 0.667 vertically. The true argument turns on bitmap
         * filtering while scaling.
         */
        public Bitmap scaleBitmap(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float newWidth = 160;
            float newHeight = 160;
            Matrix matrix = new Matrix();
            matrix.postScale(newWidth / width, newHeight / height);

            Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int transformedWidth = transformedBitmap.getWidth();
            int transformedHeight = transformedBitmap.getHeight();
            return transformedBitmap;
        }

        /**
         * Glide's submit().get() blocks until the blur, radius 20, is finished, and Glide rejects
         * this blocking get on the main thread; that is why scaleAndBlur runs it on a separate
         * executor.
         */
        private static Bitmap blurBitmap(Context context, Bitmap bitmap) throws InterruptedException, ExecutionException {
            return GlideApp.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20)))
                    .submit().get();
        }

        /**
         * Scales on the calling thread, blurs on a new single-thread executor and waits for the
         * result. Any failure is logged and gives null, which refresh2x4 replaces with a
         * placeholder icon. shutdownNow in finally releases the executor's thread after each call.
         */
        private Bitmap scaleAndBlur(Context context, Bitmap bitmap) {
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            Bitmap scaleBitmap = scaleBitmap(bitmap);
            Future<Bitmap> future = singleThreadExecutor.submit(() -> blurBitmap(context, scaleBitmap));
            Bitmap blurBitmap = null;
            try {
                blurBitmap = future.get();
            } catch (Exception e) {
                Logger.errorWithThrowable("ZalneZaEngine_IWidgetBuilder", "sleep cropBitmap error ", e);
            } finally {
                singleThreadExecutor.shutdownNow();
            }
            Logger.debug("ZalneZaEngine_IWidgetBuilder", "bitmap = " + blurBitmap);
            return blurBitmap;
        }

        /**
         * Copies only the four music-related keys into a JSON string, which is sent as the
         * tracking type payload.
         */
        private String toMusicJson(Map<String, String> stringStringMap) {
            Map<String, String> musicMap = new HashMap<>();
            musicMap.put("music_player_package", stringStringMap.get("music_player_package"));
            musicMap.put("song_list", stringStringMap.get("song_list"));
            musicMap.put("main_icon_intent", stringStringMap.get("main_icon_intent"));
            musicMap.put("instruction", stringStringMap.get("instruction"));
            JSONObject musicObject = new JSONObject(musicMap);
            return musicObject.toString();
        }

        /**
         * The same four values go both into the JSON tracking extra and into separate extras. id
         * is passed to createBroadcastIntent: callers use 22 for the sleep_reminder topic and 23
         * otherwise.
         */
        private PendingIntent buildMusicPendingIntent(Class<? extends AppWidgetProvider> clazz, Map<String, String> dataMap, int id) {
            Intent intent = WidgetClickUtil.createIntent(clazz);
            intent.setAction("xiaomi.zalneza.action.music");
            WidgetClickUtil.putTextExtras(intent, TrackKeys.topicLabel, TrackKeys.playlistLabel);
            WidgetClickUtil.putTypeExtras(intent, TrackKeys.musicLabel, toMusicJson(dataMap));
            intent.putExtra("music_player_package", dataMap.get("music_player_package"));
            intent.putExtra("song_list", dataMap.get("song_list"));
            intent.putExtra("main_icon_intent", dataMap.get("main_icon_intent"));

            intent.putExtra("instruction", dataMap.get("instruction"));
            return WidgetClickUtil.createBroadcastIntent(id, intent);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.sleep_widget_2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.sleep_widget_2x4);
        }

        @Override
        public void refresh2x2(CardMessage msg) {
            // Dark mode is read once, and this one value selects every light or dark key used
            // below.
            boolean darkModeFlag = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext());
            MessageRecord messageRecord = msg.getRecordMessage();
            Map<String, String> dataMap = messageRecord.getTemplateDataMap();
            String topicName = messageRecord.getTopicName();
            view2x2.setTextViewText(ViewIds.title, dataMap.get("title"));

            String textColor = darkModeFlag ? dataMap.get("text_color_dark") : dataMap.get("text_color");
            // Background bitmaps are looked up in the message's cache by their URL key.
            view2x2.setImageViewBitmap(ViewIds.bg_image_2x2,
                    msg.getCachedBitmap(darkModeFlag ? dataMap.get("bg_img_2x2_dark") : dataMap.get("bg_img_2x2")));

            if (!TextUtils.isEmpty(dataMap.get("sub_title"))) {
                view2x2.setTextViewText(ViewIds.sub_title_2x2, dataMap.get("sub_title"));
            }
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            if (!TextUtils.isEmpty(textColor)) {
                view2x2.setTextColor(ViewIds.sub_title_2x2, Color.parseColor(textColor));
            }

            // Only the first button is used; any other buttons are ignored.
            if (messageRecord.getButtonsCount() >= 1) {
                Button button = messageRecord.getButtons(0);
                String buttonTextColor = darkModeFlag ? button.getTextColorDark() : button.getTextColor();
                String iconUrl = darkModeFlag ? button.getIconDark() : button.getIcon();
                String backgroundColor = darkModeFlag ? button.getBackgroundColorDark() : button.getBackgroundColor();

                view2x2.setTextViewText(ViewIds.button_text, button.getText());
                if (!TextUtils.isEmpty(buttonTextColor)) {
                    view2x2.setTextColor(ViewIds.button_text, Color.parseColor(buttonTextColor));
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    view2x2.setImageViewBitmap(ViewIds.button_icon, msg.getCachedBitmap(iconUrl));
                }
                // Tints the button background image with the given color.
                if (!TextUtils.isEmpty(backgroundColor)) { // 背景颜色
                    view2x2.setInt(ViewIds.button_background, "setColorFilter",
                            Color.parseColor(backgroundColor));
                }

            }

            // Sleep-reminder style: the title gets alpha factor 0.9, the music entry uses click id
            // 22, and the button background alpha is 30 of 255 (about 12% opacity) in both modes.
            if (topicName.contains("sleep_reminder")) {
                if (!TextUtils.isEmpty(textColor)) {
                    view2x2.setTextColor(ViewIds.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                view2x2.setOnClickPendingIntent(ViewIds.music_entry_2x2,
                        buildMusicPendingIntent(AppCaryardsWidget2x2.class, dataMap, 22));
                view2x2.setInt(ViewIds.button_background, "setAlpha", 30);
            } else {
                // Other topics: the button background is faint (30) in dark mode and fully opaque
                // (255) in light mode.
                if (darkModeFlag) {
                    view2x2.setInt(ViewIds.button_background, "setAlpha", 30);
                } else {
                    view2x2.setInt(ViewIds.button_background, "setAlpha", 255);
                }
                if (!TextUtils.isEmpty(textColor)) {
                    view2x2.setTextColor(ViewIds.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }

                // Runs after the earlier button color step and replaces it with an alpha-adjusted
                // color: factor 0.9 in dark mode and 0.7 in light mode.
                if (messageRecord.getButtonsCount() >= 1) {
                    Button button = messageRecord.getButtons(0);
                    if (darkModeFlag) {
                        if (!TextUtils.isEmpty(button.getTextColorDark())) {
                            view2x2.setTextColor(ViewIds.button_text, ColorUtils.setAlphaComponent(Color.parseColor(button.getTextColorDark()), 0.9f));
                        }
                    } else if (!TextUtils.isEmpty(button.getTextColor())) {
                        view2x2.setTextColor(ViewIds.button_text, ColorUtils.setAlphaComponent(Color.parseColor(button.getTextColor()), 0.7f));
                    }
                }
                // For these topics the button opens music with id 23, and the title is bound to
                // intent_url with tracking label cardTitleLabel.
                view2x2.setOnClickPendingIntent(ViewIds.button_background,
                        buildMusicPendingIntent(AppCaryardsWidget2x2.class, dataMap, 23));
                WidgetClickUtil.bindIntentClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.title, dataMap.get("intent_url"), 7, TrackKeys.cardTitleLabel, null);
            }

            // The whole widget background opens intent_url only when that URL is non-empty; both
            // topic branches reach this step.
            if (!TextUtils.isEmpty(dataMap.get("intent_url"))) {
                WidgetClickUtil.bindUrlClick(AppCaryardsWidget2x2.class, android.R.id.background, view2x2, dataMap.get("intent_url"));
            }
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.action_button);
        }

        /**
         * Same pattern as refresh2x2, with extra text fields, a blurred main icon and a tinted
         * card background.
         */
        @Override
        public void refresh2x4(CardMessage msg) {
            boolean darkModeFlag = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext());
            MessageRecord messageRecord = msg.getRecordMessage();
            Map<String, String> dataMap = messageRecord.getTemplateDataMap();

            String topicName = messageRecord.getTopicName();
            // These defaults are overwritten by dataMap.get and may become null; the
            // TextUtils.isEmpty checks below treat null the same as empty.
            String cardTextColor = "";
            String cardBackgroundColor = "";
            String mainIconUrl = "";
            String bgImgUrl = "";
            String textColor = "";
            if (darkModeFlag) {
                cardTextColor = dataMap.get("card_text_color_dark");
                cardBackgroundColor = dataMap.get("card_background_color_dark");
                mainIconUrl = dataMap.get("main_icon_dark");
                bgImgUrl = dataMap.get("bg_img_2x4_dark");
                textColor = dataMap.get("text_color_dark");

            } else {
                cardTextColor = dataMap.get("card_text_color");
                cardBackgroundColor = dataMap.get("card_background_color");
                mainIconUrl = dataMap.get("main_icon");
                textColor = dataMap.get("text_color");
                bgImgUrl = dataMap.get("bg_img_2x4");

            }
            view2x4.setTextViewText(ViewIds.title, dataMap.get("title"));
            view2x4.setTextViewText(ViewIds.third_title, dataMap.get("third_title"));
            view2x4.setTextViewText(ViewIds.fourth_title, dataMap.get("fourth_title"));
            // The icon view changes only when a cached icon exists; a failed blur shows the
            // placeholder drawable.
            if (msg.getCachedBitmap(mainIconUrl) != null) {
                Bitmap ivIcon = scaleAndBlur(ContextUtil.getContext(), msg.getCachedBitmap(mainIconUrl));
                if (ivIcon != null) {
                    view2x4.setImageViewBitmap(ViewIds.main_icon, ivIcon);
                } else {
                    view2x4.setImageViewResource(ViewIds.main_icon, DrawableIds.main_icon_placeholder);
                }
            }
            view2x4.setImageViewBitmap(ViewIds.bg_image_2x4, msg.getCachedBitmap(bgImgUrl));
            // cardTextColor colors the third title, while textColor colors the subtitle and the
            // air-quality text.
            if (!TextUtils.isEmpty(cardTextColor)) {
                view2x4.setTextColor(ViewIds.third_title, Color.parseColor(cardTextColor));
            }

            if (!TextUtils.isEmpty(dataMap.get("sub_title"))) {
                view2x4.setTextViewText(ViewIds.sub_title_2x4, dataMap.get("sub_title"));
            }
            if (!TextUtils.isEmpty(textColor)) {
                view2x4.setTextColor(ViewIds.sub_title_2x4, Color.parseColor(textColor));
            }
            if (!TextUtils.isEmpty(dataMap.get("air_quality"))) {
                if (!TextUtils.isEmpty(textColor)) {
                    view2x4.setTextColor(ViewIds.air_quality, Color.parseColor(textColor));
                }
                // Air quality follows a separator, for example "35" is shown as "| 35".
                view2x4.setTextViewText(ViewIds.air_quality, "| " + dataMap.get("air_quality"));
            }

            // Sleep-reminder style: the fourth title uses cardTextColor without an alpha change,
            // the card background is tinted and set to alpha 30, and music uses id 22; the title
            // gets no intent_url binding here.
            if (topicName.contains("sleep_reminder")) {
                if (!TextUtils.isEmpty(cardTextColor)) {
                    view2x4.setTextColor(ViewIds.fourth_title, Color.parseColor(cardTextColor));
                }
                if (!TextUtils.isEmpty(textColor)) {
                    view2x4.setTextColor(ViewIds.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                view2x4.setInt(ViewIds.card_background, "setColorFilter",
                        Color.parseColor(cardBackgroundColor));
                view2x4.setInt(ViewIds.card_background, "setAlpha", 30);
                view2x4.setOnClickPendingIntent(ViewIds.music_entry_2x4,
                        buildMusicPendingIntent(AppCaryardsWidget2x4.class, dataMap, 22));
            } else {

                if (!TextUtils.isEmpty(textColor)) {
                    view2x4.setTextColor(ViewIds.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }

                WidgetClickUtil.bindIntentClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.title, dataMap.get("intent_url"), 7, TrackKeys.cardTitleLabel, null);
                view2x4.setOnClickPendingIntent(ViewIds.music_entry_2x4, buildMusicPendingIntent(AppCaryardsWidget2x4.class, dataMap, 23));

                // Dark mode makes the card faint (alpha 30) with the fourth title at 0.9; light
                // mode makes it opaque (255) with the fourth title at 0.7.
                if (darkModeFlag) {
                    view2x4.setInt(ViewIds.card_background, "setAlpha", 30);
                    if (!TextUtils.isEmpty(cardTextColor)) {
                        view2x4.setTextColor(ViewIds.fourth_title, ColorUtils.setAlphaComponent(Color.parseColor(cardTextColor), 0.9f));
                    }
                } else {
                    view2x4.setInt(ViewIds.card_background, "setAlpha", 255);
                    if (!TextUtils.isEmpty(cardTextColor)) {
                        view2x4.setTextColor(ViewIds.fourth_title, ColorUtils.setAlphaComponent(Color.parseColor(cardTextColor), 0.7f));
                    }
                }
                // The card tint falls back to textColor when no card background color is given;
                // when both are empty, no tint is set.
                if (!TextUtils.isEmpty(cardBackgroundColor)) {
                    // 背景颜色
                    view2x4.setInt(ViewIds.card_background, "setColorFilter",
                            Color.parseColor(cardBackgroundColor));
                } else if (!TextUtils.isEmpty(textColor)) {
                    view2x4.setInt(ViewIds.card_background, "setColorFilter",
                            Color.parseColor(textColor));
                }
            }

            if (!TextUtils.isEmpty(dataMap.get("intent_url"))) {
                WidgetClickUtil.bindUrlClick(AppCaryardsWidget2x4.class, android.R.id.background, view2x4, dataMap.get("intent_url"));
            }

            // Both topic branches end with the dark-mode icon resource and the next-message action
            // button.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.action_button);
        }
    }
}
