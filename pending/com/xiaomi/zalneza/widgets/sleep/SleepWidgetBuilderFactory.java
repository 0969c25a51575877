/*
 * Decides whether a message record uses the SLEEP template and builds a widget builder that fills
 * 2x2 and 2x4 RemoteViews from that record's template data map. Each update reads dark mode once
 * and uses it to choose the dark or light variant of every color, image and button style. The
 * update then branches on whether the topic name contains "sleep_reminder", which selects the
 * playlist request code (22 or 23), the alpha applied to the card or jump background, and whether
 * the title opens intent_url. Both sizes finish by wiring the optional background click and the
 * next button. For the 2x4 main icon, the bitmap is scaled to 160x160 and rounded with Glide on a
 * worker thread while the caller waits.
 */
package com.xiaomi.zalneza.widgets.sleep;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.utils.ColorUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DarkUtils;
import com.xiaomi.zalneza.utils.GlideApp;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Pairs a template check with a builder factory: callers test a record with handleMessage and then
 * call createBuilder for a record that matched.
 */
public class SleepWidgetBuilderFactory extends IWidgetBuilderFactory {
    /**
     * Matches the template type against "SLEEP" ignoring case, so "sleep" and "Sleep" are accepted
     * too; a null record returns false instead of throwing.
     */
    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        if (messageRecord != null) {
            String type = messageRecord.getTemplateType().toString();
            String value = "SLEEP";
            return value.equalsIgnoreCase(type);
        }
        return false;
    }

    /**
     * Creates a new builder on each call, wrapping the given display record; no builders are
     * cached here.
     */
    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new SleepWidgetBuilder(displayMessageRecord);
    }

    /**
     * Writes into the remoteViews2x2 and remoteViews2x4 fields inherited from IWidgetBuilder; each
     * onUpdate method reads its data from the record it is passed.
     */
    public static class SleepWidgetBuilder extends IWidgetBuilder {
        protected SleepWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        /**
         * Inflates the 2x2 sleep layout from this app's own package, so every view id used below
         * must exist in that layout.
         */
        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.sleep_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.sleep_template_2x4);
        }

        /**
         * Fills the 2x2 view in a fixed order: title, background and subtitle, then first-button
         * styling, then topic-specific alpha, colors and clicks, then the shared background and
         * next-button wiring.
         */
        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            boolean isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            Map<String, String> dataMap = messageRecord.getTemplateDataMap();
            String topic = messageRecord.getTopicName();
            // Remains null when the map has no color for the current mode; each use below checks
            // for emptiness before Color.parseColor, which would throw on a missing or malformed
            // value such as "blue" instead of "#RRGGBB".
            String textColor = null;
            remoteViews2x2.setTextViewText(R.id.title, dataMap.get("title"));

            if (isDarkMode) {
                textColor = dataMap.get("text_color_dark");
                remoteViews2x2.setImageViewBitmap(R.id.bg_img_2x2,
                        displayMessageRecord.getBitmap(dataMap.get("bg_img_2x2_dark")));
            } else {
                textColor = dataMap.get("text_color");
                remoteViews2x2.setImageViewBitmap(R.id.bg_img_2x2,
                        displayMessageRecord.getBitmap(dataMap.get("bg_img_2x2")));
            }
            // An empty or missing sub_title leaves whatever text the layout already has, rather
            // than clearing it.
            if (!TextUtils.isEmpty(dataMap.get("sub_title"))) {
                remoteViews2x2.setTextViewText(R.id.sub_title, dataMap.get("sub_title"));
            }
            // Sets the subtitle color at full alpha. The title gets its color later, through
            // setAlphaComponent.
            if (!TextUtils.isEmpty(textColor)) {
                remoteViews2x2.setTextColor(R.id.sub_title, Color.parseColor(textColor));
            }
            // Only the first button is read; any further buttons in the record are ignored by this
            // layout.
            if (messageRecord.getButtonsCount() >= 1) {
                Button button1 = messageRecord.getButtons(0);
                if (isDarkMode) {
                    String button1TextColor = button1.getTextColorDark();
                    String button1Icon = button1.getIconDark();
                    String button1BgColor = button1.getBackgroundColorDark();
                    remoteViews2x2.setTextViewText(R.id.playlist_title, button1.getText());
                    if (!TextUtils.isEmpty(button1TextColor)) {
                        remoteViews2x2.setTextColor(R.id.playlist_title, Color.parseColor(button1TextColor));
                    }
                    if (!TextUtils.isEmpty(button1Icon)) {
                        remoteViews2x2.setImageViewBitmap(R.id.playlist_icon,
                                displayMessageRecord.getBitmap(button1Icon));
                    }
                    if (!TextUtils.isEmpty(button1BgColor)) {
                        // Tints jump_background with the button's background color through
                        // ImageView.setColorFilter. Its alpha is set separately further down.
                        remoteViews2x2.setInt(R.id.jump_background, "setColorFilter",
                                Color.parseColor(button1BgColor));
                    }
                } else {
                    String button1TextColor = button1.getTextColor();
                    String button1Icon = button1.getIcon();
                    String button1BgColor = button1.getBackgroundColor();
                    remoteViews2x2.setTextViewText(R.id.playlist_title, button1.getText());
                    if (!TextUtils.isEmpty(button1TextColor)) {
                        remoteViews2x2.setTextColor(R.id.playlist_title, Color.parseColor(button1TextColor));
                    }
                    if (!TextUtils.isEmpty(button1Icon)) {
                        remoteViews2x2.setImageViewBitmap(R.id.playlist_icon,
                                displayMessageRecord.getBitmap(button1Icon));
                    }
                    if (!TextUtils.isEmpty(button1BgColor)) {
                        remoteViews2x2.setInt(R.id.jump_background, "setColorFilter",
                                Color.parseColor(button1BgColor));
                    }
                }
            }
            // The title color is set only when text_color (or text_color_dark in dark mode) is
            // given.
            if (topic.contains("sleep_reminder")) {
                if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x2.setTextColor(R.id.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                // On the reminder path the playlist click goes on button_one with request code 22.
                // jump_background gets no click of its own here.
                remoteViews2x2.setOnClickPendingIntent(R.id.button_one,
                        playListClick(AppCaryardsWidget2x2.class, dataMap,
                                22));
                // Applies alpha 30 of 255 on the reminder path in both modes, so the tinted
                // background stays faint even in light mode.
                remoteViews2x2.setInt(R.id.jump_background, "setAlpha", 30);
            } else {
                // Outside the reminder path, dark mode keeps the faint alpha of 30 and light mode
                // makes the background fully opaque at 255.
                if (isDarkMode) {
                    remoteViews2x2.setInt(R.id.jump_background, "setAlpha", 30);
                } else {
                    remoteViews2x2.setInt(R.id.jump_background, "setAlpha", 255);
                }
                if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x2.setTextColor(R.id.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                // The first button's text color for the current mode, when given: dark mode uses
                // 0.9 alpha and light mode 0.7.
                if (messageRecord.getButtonsCount() >= 1) {
                    // Runs after the full-alpha playlist_title color was set above. RemoteViews
                    // applies its actions in order, so this translucent color is the one shown.
                    Button button = messageRecord.getButtons(0);
                    if (isDarkMode) {
                        if (!TextUtils.isEmpty(button.getTextColorDark())) {
                            remoteViews2x2.setTextColor(R.id.playlist_title, ColorUtils.setAlphaComponent(Color
                                    .parseColor(button.getTextColorDark()), 0.9f));
                        }
                    } else if (!TextUtils.isEmpty(button.getTextColor())) {
                        remoteViews2x2.setTextColor(R.id.playlist_title, ColorUtils.setAlphaComponent(Color
                                .parseColor(button.getTextColor()), 0.7f));
                    }
                }
                // Unlike the reminder path, the playlist click goes on jump_background itself,
                // with request code 23.
                remoteViews2x2.setOnClickPendingIntent(R.id.jump_background,
                        playListClick(AppCaryardsWidget2x2.class, dataMap,
                                23));
                // Makes the title open intent_url, passing 7 and the card click type; this happens
                // only outside the reminder path.
                WidgetClickUtil.setIntentClick(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.title,
                        dataMap.get("intent_url"), 7,
                        OtConstants.VALUE_CLICK_TYPE_CARD, null);
            }
            // The background click is added only when intent_url is non-empty, so a record without
            // it leaves the background without a click.
            if (!TextUtils.isEmpty(dataMap.get("intent_url"))) {
                WidgetClickUtil.setBackgroundIntentClick(AppCaryardsWidget2x2.class, android.R.id.background,
                        remoteViews2x2, dataMap.get("intent_url"));
            }
            // The next-button style comes from WidgetDataUtil, not from the record, so every
            // template shows the same style.
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews2x2, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);
        }

        /**
         * Picks all mode-dependent keys up front, then fills the texts, icon and background, then
         * branches on the reminder topic for card colors, alpha and clicks.
         */
        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            boolean isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            Map<String, String> dataMap = messageRecord.getTemplateDataMap();
            String topic = messageRecord.getTopicName();
            String textColor = null;
            String cardTextColor = null;
            String cardBackgroundColor = null;
            String cardMainIcon = null;
            String cardBg = null;
            if (isDarkMode) {
                cardTextColor = dataMap.get("card_text_color_dark");
                cardBackgroundColor = dataMap.get("card_background_color_dark");
                cardMainIcon = dataMap.get("main_icon_dark");
                cardBg = dataMap.get("bg_img_2x4_dark");
                textColor = dataMap.get("text_color_dark");
            } else {
                cardTextColor = dataMap.get("card_text_color");
                cardBackgroundColor = dataMap.get("card_background_color");
                cardMainIcon = dataMap.get("main_icon");
                textColor = dataMap.get("text_color");
                cardBg = dataMap.get("bg_img_2x4");
            }
            // third_title and fourth_title are set without an emptiness check, unlike sub_title
            // and air_quality.
            remoteViews2x4.setTextViewText(R.id.title, dataMap.get("title"));
            remoteViews2x4.setTextViewText(R.id.third_title, dataMap.get("third_title"));
            remoteViews2x4.setTextViewText(R.id.fourth_title, dataMap.get("fourth_title"));
            // Crops the icon only when its bitmap resolves, because changeBitmapSize reads the
            // bitmap's width and height.
            if (displayMessageRecord.getBitmap(cardMainIcon) != null) {
                remoteViews2x4.setImageViewBitmap(R.id.main_icon,
                        cropBitmap(ContextUtil.getContext(), displayMessageRecord.getBitmap(cardMainIcon)));
            }
            // Sets the background even when getBitmap returns null for the chosen key.
            remoteViews2x4.setImageViewBitmap(R.id.bg_img_2x4, displayMessageRecord.getBitmap(cardBg));
            if (!TextUtils.isEmpty(cardTextColor)) {
                remoteViews2x4.setTextColor(R.id.third_title, Color.parseColor(cardTextColor));
            }
            if (!TextUtils.isEmpty(dataMap.get("sub_title"))) {
                remoteViews2x4.setTextViewText(R.id.subtitle, dataMap.get("sub_title"));
            }
            if (!TextUtils.isEmpty(textColor)) {
                remoteViews2x4.setTextColor(R.id.subtitle, Color.parseColor(textColor));
            }
            // Air quality text is prefixed with a separator, so "Good" becomes "| Good". It uses
            // the same text color as the subtitle.
            if (!TextUtils.isEmpty(dataMap.get("air_quality"))) {
                if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x4.setTextColor(R.id.quality_text, Color.parseColor(textColor));
                }
                remoteViews2x4.setTextViewText(R.id.quality_text, "| " + dataMap.get("air_quality"));
            }
            // On the reminder path fourth_title gets the card text color at full alpha, and the
            // card background is tinted and kept at alpha 30 in both modes.
            if (topic.contains("sleep_reminder")) {
                if (!TextUtils.isEmpty(cardTextColor)) {
                    remoteViews2x4.setTextColor(R.id.fourth_title, Color.parseColor(cardTextColor));
                }
                if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x4.setTextColor(R.id.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                remoteViews2x4.setInt(R.id.card_background, "setColorFilter", Color.parseColor(cardBackgroundColor));
                remoteViews2x4.setInt(R.id.card_background, "setAlpha", 30);
                // The music card uses request code 22 here and 23 on the other path.
                remoteViews2x4.setOnClickPendingIntent(R.id.music_card,
                        playListClick(AppCaryardsWidget2x4.class, dataMap,
                                22));
            } else {
                // Outside the reminder path the title opens intent_url, and the card's alpha and
                // fourth_title opacity depend on the mode.
                if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x4.setTextColor(R.id.title, ColorUtils.setAlphaComponent(Color.parseColor(textColor), 0.9f));
                }
                WidgetClickUtil.setIntentClick(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.title,
                        dataMap.get("intent_url"), 7,
                        OtConstants.VALUE_CLICK_TYPE_CARD, null);
                remoteViews2x4.setOnClickPendingIntent(R.id.music_card,
                        playListClick(AppCaryardsWidget2x4.class, dataMap,
                                23));
                if (isDarkMode) {
                    remoteViews2x4.setInt(R.id.card_background, "setAlpha", 30);
                    if (!TextUtils.isEmpty(cardTextColor)) {
                        remoteViews2x4.setTextColor(R.id.fourth_title, ColorUtils.setAlphaComponent(Color
                                .parseColor(cardTextColor), 0.9f));
                    }
                } else {
                    remoteViews2x4.setInt(R.id.card_background, "setAlpha", 255);
                    if (!TextUtils.isEmpty(cardTextColor)) {
                        remoteViews2x4.setTextColor(R.id.fourth_title, ColorUtils.setAlphaComponent(Color
                                .parseColor(cardTextColor), 0.7f));
                    }
                }
                // Falls back to the general text color when no card background color is given. For
                // example, a missing card_background_color with text_color "#FFFFFF" tints the
                // card white.
                if (!TextUtils.isEmpty(cardBackgroundColor)) {
                    remoteViews2x4.setInt(R.id.card_background, "setColorFilter", Color.parseColor(cardBackgroundColor));
                } else if (!TextUtils.isEmpty(textColor)) {
                    remoteViews2x4.setInt(R.id.card_background, "setColorFilter", Color.parseColor(textColor));
                }
            }
            // Same optional background click as the 2x2 view, bound to the 2x4 widget class.
            if (!TextUtils.isEmpty(dataMap.get("intent_url"))) {
                WidgetClickUtil.setBackgroundIntentClick(AppCaryardsWidget2x4.class, android.R.id.background,
                        remoteViews2x4, dataMap.get("intent_url"));
            }
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews2x4, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);
        }

        /**
         * Builds the playlist click: a click intent for the given widget class with the music
         * action, tagged with topic/music click values. The operate value is a JSON copy of four
         * music keys, and the same keys are also added as extras. The request code is passed on to
         * WidgetClickUtil.getPendingIntent.
         */
        private PendingIntent playListClick(Class widgetClass, Map<String, String> dataMap, int requestCode) {
            Intent clickIntent = WidgetClickUtil.newClickIntentOfWidget(widgetClass);
            clickIntent.setAction("xiaomi.zalneza.action.music");
            WidgetClickUtil.setIntentClickType(clickIntent, OtConstants.VALUE_CLICK_TYPE_TOPIC,
                    OtConstants.VALUE_CLICK_VALUE_TOPIC_MUSIC);
            WidgetClickUtil.setIntentOperateType(clickIntent, OtConstants.VALUE_OPERATE_TYPE_MUSIC,
                    getOperateValue(dataMap));
            // Missing keys are stored as null extras; each key is copied whether or not it has a
            // value.
            clickIntent.putExtra("music_player_package", dataMap.get("music_player_package"));
            clickIntent.putExtra("song_list", dataMap.get("song_list"));
            clickIntent.putExtra("main_icon_intent", dataMap.get("main_icon_intent"));
            clickIntent.putExtra("instruction", dataMap.get("instruction"));
            return WidgetClickUtil.getPendingIntent(requestCode, clickIntent);
        }

        /**
         * Collects the same four keys as playListClick into a map and serializes it with org.json,
         * so the click's operate value carries the music details as one JSON string.
         */
        private String getOperateValue(Map<String, String> dataMap) {
            Map<String, String> operateMap = new HashMap<>();
            operateMap.put("music_player_package", dataMap.get("music_player_package"));
            operateMap.put("song_list", dataMap.get("song_list"));
            operateMap.put("main_icon_intent", dataMap.get("main_icon_intent"));
            operateMap.put("instruction", dataMap.get("instruction"));
            return new JSONObject(operateMap).toString();
        }

        /**
         * Makes a new single-thread executor on each call, scales the bitmap to 160x160, then
         * rounds its corners with a radius of 20 via Glide and blocks until the result is ready.
         */
        private Bitmap cropBitmap(Context context, Bitmap bitmap) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // 计算收缩后图片的宽高
            Bitmap changeBitmap = changeBitmapSize(bitmap);
            // The Glide request is submitted and waited on inside the executor's thread, because
            // Glide's future get must not be called on the main thread.
            Future<Bitmap> future = executorService.submit(() -> GlideApp.with(context)
                    .asBitmap()
                    .load(changeBitmap)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .submit().get());
            // shutdown lets the task already submitted finish but accepts no new ones, so the
            // thread ends after this single load.
            executorService.shutdown();
            //获取线程返回值对象
            Bitmap result = null;
            try {
                // Blocks the caller until the Glide load finishes. Any failure, including an
                // interruption or a load error wrapped in an ExecutionException, is printed and
                // yields null, which is then set as the icon.
                result = future.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Scales width and height separately to a fixed 160x160 without keeping the aspect ratio.
         * For example, 320x240 gives scales of 0.5 and about 0.667, so the image is squashed into
         * a square.
         */
        public Bitmap changeBitmapSize(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = 160;
            int newHeight = 160;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // Copies the whole source bitmap through the scale matrix with filtering on, so the
            // result is 160x160 while the source bitmap stays as it was.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int newbmpWidth = newBitmap.getWidth();
            int newbmpHeight = newBitmap.getHeight();
            return newBitmap;
        }
    }
}
