/*
 * Renders travel-scene recommendation messages into 2x2 and 2x4 home-screen widgets. The factory
 * accepts a record whose template type text is TRAVEL_SCENE and wraps it in the nested builder,
 * which inflates a fixed layout per size. Each update reads string values from the record's
 * template data map to fill the title, a jam label, an optional data source and a bus or driving
 * icon. It then draws a bar chart from a JSON array of forecast durations. Last, it wires the
 * background click and the next button to the matching widget provider class.
 */
package com.xiaomi.zalneza.widgets.travel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelSceneWidgetBuilderFactory extends IWidgetBuilderFactory {
    private static final String TAG = "ZalneZaEngine_TravelSceneWidgetBuilder";

    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        if (null != messageRecord) {
            // The comparison ignores case, so a template type whose text is travel_scene also
            // selects this factory.
            return "TRAVEL_SCENE".equalsIgnoreCase(messageRecord.getTemplateType().toString());
        }
        return false;
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new TravelSceneWidgetBuilder(displayMessageRecord);
    }

    /**
     * Writes into the inherited remoteViews2x2 and remoteViews2x4 fields, which the create methods
     * fill with the travel layouts.
     */
    public static class TravelSceneWidgetBuilder extends IWidgetBuilder {

        protected TravelSceneWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.travel_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.travel_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord message) {
            update2x2RemoteView(message);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord message) {
            update2x4RemoteView(message);
        }

        /**
         * Picks one of four 2x2 arrangements: no jam label shows only title_2x2. A label with no
         * title_2x2 key shows only the label. A title that fits 106 dp keeps title and label on
         * one line. A wider title is split, with the label on the second line.
         */
        private void update2x2RemoteView(DisplayMessageRecord message) {
            MessageRecord record = message.getMessageRecord();
            Map<String, String> dataMap = record.getTemplateDataMap();
            String jamLabel = dataMap.get("jam_label");
            if (TextUtils.isEmpty(jamLabel)) {
                remoteViews2x2.setViewVisibility(R.id.labeled, View.GONE);
                remoteViews2x2.setViewVisibility(R.id.next_line_layout, View.GONE);
                WidgetClickUtil.setViewText(remoteViews2x2, dataMap, R.id.title, "title_2x2");
            } else {
                String title = dataMap.get("title_2x2");
                // Only a missing key lands here. An empty title goes on to be measured, has width
                // 0 and takes the one-line branch.
                if (title == null) {
                    remoteViews2x2.setViewVisibility(R.id.next_line_layout, View.GONE);
                    remoteViews2x2.setViewVisibility(R.id.labeled, View.VISIBLE);
                    remoteViews2x2.setTextViewText(R.id.labeled, jamLabel);
                } else {
                    // 16 is a size in dp that getTextWidth converts to pixels, and the 106 dp
                    // limit is converted the same way, so both sides are in pixels.
                    float titleWidth = getTextWidth(title, 16);
                    float maxWidth = dip2px(ContextUtil.getContext(), 106);
                    Logger.info(TAG, "update2x2RemoteView: titleWidth = " + titleWidth + ", maxWidth = " + maxWidth);
                    if (titleWidth > maxWidth) {
                        remoteViews2x2.setViewVisibility(R.id.labeled, View.GONE);
                        remoteViews2x2.setViewVisibility(R.id.next_line_layout, View.VISIBLE);

                        // longest prefix of the title that still fits on the first line
                        int i = 1;
                        int maxCount = 0;
                        // The full title is already known to be wider than maxWidth, so the loop
                        // breaks at some i no greater than the length. Example: if prefixes of 1
                        // to 7 characters fit and 8 do not, maxCount is 7. Characters 0 to 6 go on
                        // the first line and the rest on the next. If a single character is
                        // already too wide, maxCount is 0 and the first line is empty.
                        for (; i <= title.length(); i++) {
                            float width = getTextWidth(title.substring(0, i), 16);
                            Logger.info(TAG,"getTextWidth: width = " + width + ", i = " + i);
                            if (width > maxWidth) {
                                maxCount = i - 1;
                                break;
                            }
                        }
                        Logger.info(TAG, "update2x2RemoteView: maxCount = " + maxCount + ", title length = " + title.length());
                        remoteViews2x2.setTextViewText(R.id.title, title.substring(0, maxCount));
                        remoteViews2x2.setTextViewText(R.id.title_next_line, title.substring(maxCount));
                        remoteViews2x2.setTextViewText(R.id.labeled_next_line, jamLabel);
                    } else {
                        WidgetClickUtil.setViewText(remoteViews2x2, dataMap, R.id.title, "title_2x2");
                        remoteViews2x2.setViewVisibility(R.id.next_line_layout, View.GONE);
                        remoteViews2x2.setViewVisibility(R.id.labeled, View.VISIBLE);
                        remoteViews2x2.setTextViewText(R.id.labeled, jamLabel);
                    }
                }
            }
            // true makes the 2x2 chart leave out the last forecast entry.
            setDurationForecast(remoteViews2x2, dataMap.get("duration_forecast"), true);
            setButtonClick(AppCaryardsWidget2x2.class, remoteViews2x2,
                    record.getBackgroundButton(), android.R.id.background);
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews2x2,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);
        }

        /**
         * A fresh Paint with its default typeface measures the text, and the result is in pixels
         * at the given dp size.
         */
        private float getTextWidth(String text, float size) {
            Paint paint = new Paint();
            paint.setTextSize(dip2px(ContextUtil.getContext(), size));
            return paint.measureText(text);
        }

        private void update2x4RemoteView(DisplayMessageRecord message) {
            MessageRecord record = message.getMessageRecord();
            Map<String, String> dataMap = record.getTemplateDataMap();
            WidgetClickUtil.setViewText(remoteViews2x4, dataMap, R.id.title, "title");
            if (TextUtils.isEmpty(dataMap.get("jam_label"))) {
                remoteViews2x4.setViewVisibility(R.id.labeled, View.GONE);
            } else {
                remoteViews2x4.setViewVisibility(R.id.labeled, View.VISIBLE);
                remoteViews2x4.setTextViewText(R.id.labeled, dataMap.get("jam_label"));
            }
            if (!TextUtils.isEmpty(dataMap.get("data_source"))) {
                remoteViews2x4.setViewVisibility(R.id.data_source, View.VISIBLE);
                remoteViews2x4.setTextViewText(R.id.data_source, dataMap.get("data_source"));
            } else {
                remoteViews2x4.setViewVisibility(R.id.data_source, View.GONE);
            }
            // Only these two driving-reminder topics show the car icon. Every other topic,
            // including a null topic name, shows the bus icon.
            if ("travel.commute.drive_home_before_boarding_reminder_rc04".equals(message.getTopicName())
                    || "travel.commute.drive_work_before_boarding_reminder_rc04".equals(message.getTopicName())) {
                remoteViews2x4.setViewVisibility(R.id.bus_icon, View.GONE);
                remoteViews2x4.setViewVisibility(R.id.driving_icon, View.VISIBLE);
            } else {
                remoteViews2x4.setViewVisibility(R.id.bus_icon, View.VISIBLE);
                remoteViews2x4.setViewVisibility(R.id.driving_icon, View.GONE);
            }
            setDurationForecast(remoteViews2x4, dataMap.get("duration_forecast"), false);
            setButtonClick(AppCaryardsWidget2x4.class, remoteViews2x4,
                    record.getBackgroundButton(), android.R.id.background);
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews2x4,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);
        }

        /**
         * Bars are scaled so the longest duration fills 33 dp on 2x2 or 55 dp on 2x4. Example at
         * density 3: temp is 99 px. Durations 20, 30 and 15 give max 30 and factor 3.3, so the
         * heights are 66, 99 and 49.5 px. The 2x2 widget draws only the first two.
         */
        private void setDurationForecast(RemoteViews remoteViews, String durationForecast, boolean is2x2) {
            Logger.info(TAG, "setDurationForecast durationForecast = " + durationForecast + " is2x2 = " + is2x2);
            if (!TextUtils.isEmpty(durationForecast)) {
                List<DurationForecast> durationForecastList = getDurationForecastList(durationForecast);
                if (durationForecastList.isEmpty()) {
                    return;
                }
                int temp = is2x2 ? dip2px(ContextUtil.getContext(), 33) : dip2px(ContextUtil.getContext(), 55);
                // On 2x2 a one-entry list gives size 0, so no bar or label is set.
                int size = is2x2 ? durationForecastList.size() - 1 : durationForecastList.size();
                int max = getMax(durationForecastList);
                // A maximum of zero or less gives factor 0, which makes every bar zero height and
                // avoids dividing by zero.
                double factor = max > 0 ? div(temp, max, 2) : 0;
                for (int i = 0; i < size; i++) {
                    DurationForecast durationForecastData = durationForecastList.get(i);
                    // Views are found by name, so the layout must declare time, duration and
                    // duration_line ids with the suffix 0, 1 and so on for every index drawn. A
                    // missing name yields id 0.
                    int timeId = ContextUtil.getContext().getResources().getIdentifier("time" + i,
                            "id", ContextUtil.getContext().getPackageName());
                    int durationId = ContextUtil.getContext().getResources().getIdentifier("duration" + i,
                            "id", ContextUtil.getContext().getPackageName());
                    int durationLineId = ContextUtil.getContext().getResources().getIdentifier("duration_line" + i,
                            "id", ContextUtil.getContext().getPackageName());
                    if (i == 0) {
                        // The first entry is always labelled as the current time instead of its
                        // own time value.
                        remoteViews.setTextViewText(timeId, "当前");
                    } else {
                        remoteViews.setTextViewText(timeId, durationForecastData.getTime());
                    }
                    // The duration is shown in minutes, and the same value multiplied by factor
                    // sets the bar height in pixels.
                    remoteViews.setTextViewText(durationId, durationForecastData.getDuration() + "分钟");
                    remoteViews.setViewLayoutHeight(durationLineId,
                            Float.valueOf(factor * durationForecastList.get(i).getDuration() + ""), TypedValue.COMPLEX_UNIT_PX);
                }
            } else {
                Logger.info(TAG, "duration_forecast == NULL");
            }
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel for positive values. Example:
         * 106 dp at density 2.75 is 291.5, plus 0.5 gives 292.
         */
        public static int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * Each array element needs a time string and an integer duration. A parse error ends the
         * loop, and the entries read before it are still returned, so the list may be partial or
         * empty.
         */
        private List<DurationForecast> getDurationForecastList(String durationForecast) {
            if (TextUtils.isEmpty(durationForecast)) {
                Logger.info(TAG, "duration_forecast == NULL");
                return Collections.emptyList();
            }
            List<DurationForecast> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(durationForecast);
                for (int i = 0; i < jsonArray.length(); i++) {
                    DurationForecast durationForecastData = new DurationForecast();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    durationForecastData.setTime(jsonObject.getString("time"));
                    durationForecastData.setDuration(jsonObject.getInt("duration"));
                    list.add(durationForecastData);
                    Logger.info(TAG, "data = " + durationForecastData);
                }
            } catch (JSONException e) {
                Logger.errorWithThrowable(TAG, "getDurationForecastList: error", e);
            }
            return list;
        }

        /**
         * The list must not be empty, because the first element seeds the maximum.
         * setDurationForecast returns early on an empty list before calling this.
         */
        private int getMax(List<DurationForecast> list) {
            int max = list.get(0).getDuration();
            for (DurationForecast item : list) {
                if (item.getDuration() > max) {
                    max = item.getDuration();
                }
            }
            return max;
        }

        /**
         * Going through Double.toString makes BigDecimal use the short decimal form, not the exact
         * binary expansion. The quotient is rounded half-up to scale decimal places, for example
         * 99 / 30 at scale 2 gives 3.3.
         */
        public static double div(double v1, double v2, int scale) {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * If the class, views or button is null, the call is logged and returns, so the view is
         * left with no click handler.
         */
        private void setButtonClick(Class<?> clz, RemoteViews remoteViews, Button button, int id) {
            if (clz == null || remoteViews == null || button == null) {
                Logger.info(TAG, "parsing button intent parameter abnormal!");
                return;
            }
            String feature = button.getText();
            Intent intent = WidgetClickUtil.newClickIntentOfWidget(clz);
            WidgetClickUtil.setIntentButtonType(intent, button);
            remoteViews.setOnClickPendingIntent(id, getButtonPendingIntent(intent, feature));
        }

        /**
         * The click is tagged as a card click with the button text, and that text's hashCode
         * serves as the request code. Buttons with equal text therefore share a request code.
         */
        private PendingIntent getButtonPendingIntent(Intent intent, String feature) {
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_CARD, feature);
            return WidgetClickUtil.getPendingIntent(feature.hashCode(), intent);
        }
    }
}
