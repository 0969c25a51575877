/*
 * Renders TRAVEL_SCENE records into the 2x2 and 2x4 widget layouts. The outer builder claims
 * records by template type and gives each card a TravelSceneViewBuilder. Its refresh methods read
 * the record's template data map: titles, jam label, data source, and a JSON duration forecast
 * drawn as bars scaled to the largest duration. The 2x2 refresh splits its title into a heading
 * and a subtitle with a highlighted span. Both refreshes then wire the background button, the icon
 * image and the refresh button through WidgetClickUtil.
 */
package com.xiaomi.zalneza.widgets.travel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;

import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.ResourceUtils;

import app.config2.TrackKeys;

import app.recommend3.ColorIds;
import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.Logger;

/**
 * 出行场景(TRAVEL_SCENE)对应的widget builder
 */
public class TravelSceneBuilder extends BaseWidgetBuilder {

    @Override
    public boolean matchesRecord(MessageRecord record) {
        if (record != null) {
            // Compared case-insensitively on the template type's string form, so any value that
            // prints as TRAVEL_SCENE matches.
            String templateType = record.getTemplateType().toString();
            if ("TRAVEL_SCENE".equalsIgnoreCase(templateType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage cardMessage) {
        // A new view builder per card; its views are created on its first update.
        return new TravelSceneViewBuilder(cardMessage);
    }

    public static class TravelSceneViewBuilder extends RemoteViewBuilder {
        /**
         * Hides the base TAG, so only logs written in this class use this name.
         */
        private static final String TAG = "ZalneZaEngine_TravelSceneWidgetBuilder";

        /**
         * Stores the title as the card title label extra and passes the title's hash code to
         * createBroadcastIntent; the title must be non-null for hashCode.
         */
        private PendingIntent createPendingIntent(Intent serviceIntent, String title) {
            WidgetClickUtil.putTextExtras(serviceIntent, TrackKeys.cardTitleLabel, title);
            return WidgetClickUtil.createBroadcastIntent(title.hashCode(), serviceIntent);
        }

        /**
         * Parses a JSON array of objects with a string time and an int duration. Null or empty
         * input gives an immutable empty list. On bad JSON the error is logged and the entries
         * parsed so far are kept: for [{"time":"08:00","duration":25},{"time":"08:30"}] the second
         * getInt throws and one entry is returned.
         */
        private List<DurationForecast> parseDurationForecast(String durationForecast) {
            if (TextUtils.isEmpty(durationForecast)) {
                Logger.info(TAG, "duration_forecast == NULL");
                return Collections.emptyList();
            }

            ArrayList<DurationForecast> forecastList = new ArrayList<>();
            try {
                JSONArray durationForecastArray = new JSONArray(durationForecast);
                for (int i = 0; i < durationForecastArray.length(); i++) {
                    DurationForecast data = new DurationForecast();
                    JSONObject jsonObject = durationForecastArray.getJSONObject(i);
                    data.setTime(jsonObject.getString("time"));
                    data.setDuration(jsonObject.getInt("duration"));
                    forecastList.add(data);
                    Logger.info(TAG, "data = " + data);
                }
            } catch (JSONException e) {
                Logger.errorWithThrowable(TAG, "getDurationForecastList: error", e);
            }
            return forecastList;
        }

        /**
         * Needs a non-empty list because it starts from element 0; setDurationForecast checks this
         * first. Starting from the list rather than from zero keeps the true maximum even when
         * every duration is negative.
         */
        private int maxDuration(List<DurationForecast> durationForecastList) {
            int max = durationForecastList.get(0).getDuration();
            for (DurationForecast forecast : durationForecastList) {
                if (forecast.getDuration() > max) {
                    max = forecast.getDuration();
                }
            }
            return max;
        }

        /**
         * Goes through Double.toString so the BigDecimal holds the short decimal form rather than
         * the exact binary value, then rounds half up to scale places. Example: divideScaled(165,
         * 30, 2) gives 5.5. A zero divisor throws ArithmeticException, which the caller avoids by
         * dividing only when the maximum is above zero.
         */
        public static double divideScaled(double first, double second, int scale) {
            BigDecimal b1 = new BigDecimal(Double.toString(first));
            BigDecimal b2 = new BigDecimal(Double.toString(second));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * Tests each single character against the pattern, which for one character matches only an
         * ASCII digit 0 to 9. Returns the first such index, or 0 when there is none or the text is
         * empty. Example: "road 25km" gives 5.
         */
        private int findDigitIndex(String text) {
            String lineDigitalReg = "[0-9].*";
            for (int index = 0; index < text.length(); index++) {
                if (Pattern.matches(lineDigitalReg, text.substring(index, index + 1))) {
                    return index;
                }
            }

            return 0;
        }

        /**
         * Skips with a log if any argument is null; otherwise it builds an intent for the given
         * widget class, fills it from the button and binds it as the click action of resId.
         */
        private void setButtonClickIntent(Class<?> className, RemoteViews views, Button btn, @IdRes int resId) {
            if (className == null || views == null || btn == null) {
                Logger.info(TAG, "parsing button intent parameter abnormal!");
                return;
            }
            String title = btn.getText();
            Intent serviceIntent = WidgetClickUtil.createIntent(className);
            WidgetClickUtil.fillButtonIntent(serviceIntent, btn);
            views.setOnClickPendingIntent(resId, createPendingIntent(serviceIntent, title));
        }

        /**
         * Draws forecast slots, finding the views for slot n by the resource names time0,
         * duration0, duration_line0 and so on. The 2x2 layout shows one slot fewer than the list
         * holds, with a 48 dp full bar; the 2x4 shows all slots, with 55 dp. Slot 0 shows a fixed
         * label instead of its time, and each duration gets a fixed unit suffix. Example at
         * density 3 on 2x4: the bar is 165 px, a maximum of 30 gives 5.5 px per unit, and a
         * duration of 20 gets a 110 px bar.
         */
        private void setDurationForecast(RemoteViews contentView, String durationForecast, boolean b2x2) {
            Logger.info(TAG, "setDurationForecast durationForecast = " + durationForecast + " is2x2 = " + b2x2);
            int barLenDp;
            if (!TextUtils.isEmpty(durationForecast)) {
                List<DurationForecast> durationForecastList = parseDurationForecast(durationForecast);
                if (durationForecastList.isEmpty()) {
                    return;
                }
                int placeCount;
                if (b2x2) {
                    // One slot fewer for 2x2, so a single-entry list draws nothing there.
                    placeCount = durationForecastList.size() - 1;
                    barLenDp = 48;
                } else {
                    placeCount = durationForecastList.size();
                    barLenDp = 55;
                }
                int maxDuration = maxDuration(durationForecastList);
                double unitLength = 0.0;
                // unitLength stays 0 when no duration is positive, so every bar gets height 0 and
                // the division by zero is avoided.
                if (maxDuration > 0) {
                    unitLength = divideScaled(dpToPx(ContextUtil.getContext(), barLenDp), maxDuration, 2);
                }
                for (int count = 0; count < placeCount; count++) {
                    DurationForecast data = durationForecastList.get(count);
                    // getIdentifier returns 0 when the package has no id of that name.
                    @IdRes int timeId = ContextUtil.getContext().getResources().getIdentifier("time" + count, "id", ContextUtil.getContext().getPackageName());
                    @IdRes int durationId = ContextUtil.getContext().getResources().getIdentifier("duration" + count, "id", ContextUtil.getContext().getPackageName());
                    @IdRes int lineId = ContextUtil.getContext().getResources().getIdentifier("duration_line" + count, "id", ContextUtil.getContext().getPackageName());
                    if (count == 0) {
                        contentView.setTextViewText(timeId, "\u5f53\u524d");
                    } else {
                        contentView.setTextViewText(timeId, data.getTime());
                    }
                    contentView.setTextViewText(durationId, data.getDuration() + "\u5206\u949f");
                    // Height in pixels is duration times unitLength; the double is turned into a
                    // Float by parsing its string form.
                    contentView.setViewLayoutHeight(lineId, Float.valueOf("" + durationForecastList.get(count).getDuration() * unitLength), TypedValue.COMPLEX_UNIT_PX);
                }
            } else {
                Logger.info(TAG, "duration_forecast == NULL");
            }
        }

        /**
         * Adds 0.5 before truncating, which rounds to the nearest pixel for non-negative values:
         * 55 dp at density 2.75 is 151.25, plus 0.5 is 151.75, giving 151.
         */
        public static int dpToPx(Context context, float dp) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            // Built in this app's package from the fixed travel 2x2 layout; the base update method
            // calls it only while view2x2 is null.
            return new RemoteViews(context.getPackageName(), LayoutIds.travelScene2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.travelScene2x4);
        }

        /**
         * Protected; instances come from createViewBuilder.
         */
        protected TravelSceneViewBuilder(CardMessage cardMessage) {
            super(cardMessage);
        }

        /**
         * A null title_2x2 hides both the jam label and the title container and leaves the title
         * to setTextFromMap. Otherwise the title is split into a heading and a subtitle, and the
         * jam label is shown in the title row only when non-empty. The forecast and the click
         * targets are set in both cases.
         */
        @Override
        public void refresh2x2(CardMessage cardMessage) {
            MessageRecord recordMessage = cardMessage.getRecordMessage();
            Map<String, String> dataMap = recordMessage.getTemplateDataMap();

            String jamLabelText = dataMap.get("jam_label");
            String title2x2 = dataMap.get("title_2x2");
            if (title2x2 == null) {
                view2x2.setViewVisibility(ViewIds.jamLabel, View.GONE);
                view2x2.setViewVisibility(ViewIds.titleContainer, View.GONE);
                WidgetClickUtil.setTextFromMap(view2x2, dataMap, ViewIds.title, "title_2x2");
            } else {
                view2x2.setViewVisibility(ViewIds.jamLabel, View.GONE);
                view2x2.setViewVisibility(ViewIds.titleContainer, View.VISIBLE);
                // Which split is used depends on whether the title contains a fixed two-character
                // marker.
                if (title2x2.contains("\u56de\u5bb6")) {
                    // 前两个字作为标题，其余部分从第一个数字起高亮
                    view2x2.setTextViewText(ViewIds.title, title2x2.substring(0, 2));
                    // Both substring calls stay in range, since containing the two-character
                    // marker means the title is at least two characters long.
                    String subTitle = title2x2.substring(2);
                    SpannableString spStr = new SpannableString(subTitle);
                    // The highlight runs from the first digit up to, but not including, the last
                    // two characters. No highlight is set if that end falls before the start.
                    int highlightStart = findDigitIndex(subTitle);
                    // Example: subTitle "road 25km" has length 9 and its first digit at index 5,
                    // so characters 5 and 6, "25", are highlighted. With no digit, the span starts
                    // at 0.
                    if (highlightStart <= subTitle.length() - 2) {
                        spStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(ColorIds.highlight)), highlightStart, subTitle.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    view2x2.setTextViewText(ViewIds.subTitle, spStr);
                } else {
                    // 前三个字作为标题，其余部分从第一个数字起高亮
                    int titleEnd = Math.min(3, title2x2.length());
                    // Capping at the length keeps a short title from throwing: "AB" becomes the
                    // heading, the subtitle is empty, findDigitIndex gives 0, and 0 <= -2 fails,
                    // so no span is set.
                    view2x2.setTextViewText(ViewIds.title, title2x2.substring(0, titleEnd));
                    String subTitle = title2x2.substring(titleEnd);
                    SpannableString spStr = new SpannableString(subTitle);
                    int highlightStart = findDigitIndex(subTitle);
                    if (highlightStart <= subTitle.length() - 2) {
                        spStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(ColorIds.highlight)), highlightStart, subTitle.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    view2x2.setTextViewText(ViewIds.subTitle, spStr);
                }

                // In 2x2 the jam label text appears in the title row; the separate jamLabel view
                // stays hidden in both branches.
                if (TextUtils.isEmpty(jamLabelText)) {
                    view2x2.setViewVisibility(ViewIds.titleJamLabel, View.GONE);
                } else {
                    view2x2.setViewVisibility(ViewIds.titleJamLabel, View.VISIBLE);
                    view2x2.setTextViewText(ViewIds.titleJamLabel, jamLabelText);
                }
            }
            // Runs in 2x2 mode whatever the title branch was.
            setDurationForecast(view2x2, dataMap.get("duration_forecast"), true);

            // 设置背景button
            setButtonClickIntent(AppCaryardsWidget2x2.class, view2x2, recordMessage.getBackgroundButton(), android.R.id.background);
            //icon 按钮
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            // 刷新
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.refreshButton);
        }

        /**
         * Fills the wide layout: the title from the map, the jam label and data source shown only
         * when non-empty, and one of two content panels chosen by category. It then draws the
         * forecast with every entry and sets the same click wiring as 2x2.
         */
        @Override
        public void refresh2x4(CardMessage cardMessage) {
            MessageRecord recordMessage = cardMessage.getRecordMessage();
            Map<String, String> dataMap = recordMessage.getTemplateDataMap();

            // title
            WidgetClickUtil.setTextFromMap(view2x4, dataMap, ViewIds.title, "title");
            // jamLabel
            if (TextUtils.isEmpty(dataMap.get("jam_label"))) {
                view2x4.setViewVisibility(ViewIds.jamLabel, View.GONE);
            } else {
                view2x4.setViewVisibility(ViewIds.jamLabel, View.VISIBLE);
                view2x4.setTextViewText(ViewIds.jamLabel, dataMap.get("jam_label"));
            }

            if (!TextUtils.isEmpty(dataMap.get("data_source"))) {
                view2x4.setViewVisibility(ViewIds.dataSource, View.VISIBLE);
                view2x4.setTextViewText(ViewIds.dataSource, dataMap.get("data_source"));
            } else {
                view2x4.setViewVisibility(ViewIds.dataSource, View.GONE);
            }

            // Only the two boarding-reminder categories swap the normal panel for the other one.
            // Each branch sets both panels, and the jam label and data source are also set both
            // ways, because the same RemoteViews object is reused from card to card and would
            // otherwise keep the previous card's visibility.
            if ("travel.commute.drive_home_before_boarding_reminder_rc04".equals(cardMessage.getCategory()) || "travel.commute.drive_work_before_boarding_reminder_rc04".equals(cardMessage.getCategory())) {
                view2x4.setViewVisibility(ViewIds.normalContent, View.GONE);
                view2x4.setViewVisibility(ViewIds.valreRioContent, View.VISIBLE);
            } else {
                view2x4.setViewVisibility(ViewIds.normalContent, View.VISIBLE);
                view2x4.setViewVisibility(ViewIds.valreRioContent, View.GONE);
            }


            // duration forecast
            setDurationForecast(view2x4, dataMap.get("duration_forecast"), false);
            // 背景button
            setButtonClickIntent(AppCaryardsWidget2x4.class, view2x4, recordMessage.getBackgroundButton(), android.R.id.background);

            //icon 按钮
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            // 刷新
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.refreshButton);
        }
    }
}
