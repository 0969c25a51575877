/*
 * Builds the RemoteViews for news-style (JOURNALISM template) cards in 2x2 and 2x4 widget sizes.
 * matchesRecord picks the records this builder handles, and createViewBuilder wraps a card in a
 * RemoteViewBuilder. refresh2x2 and refresh2x4 both call fillWidget, which reads night mode once,
 * sets the title, background and widget-level clicks, and then calls fillItemViews for slots 1 to
 * 4. Each slot reads its own keys, suffixed with the slot number, from the record's template data
 * map, plus colors and a dark icon shared by all slots.
 */
package app.widget.news;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.DarkModeUtils;
import app.config2.TrackKeys;
import res.IntegerIds;
import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

import app.util.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JournalismWidgetBuilder extends BaseWidgetBuilder {

    /**
     * Each call returns a new builder bound to the given card.
     */
    @Override
    public BaseWidgetBuilder.RemoteViewBuilder createViewBuilder(CardMessage record) {
        return new RemoteViewBuilder(record);
    }

    /**
     * A null record returns false instead of throwing.
     */
    @Override
    public boolean matchesRecord(MessageRecord record) {
        if (record != null) {
            return record.getTemplateType() == MessageRecord.TEMPLATE_TYPE.JOURNALISM;
        }
        return false;
    }


    /**
     * Fills the inherited view2x2 and view2x4 objects, which the base class creates through
     * createView2x2 and createView2x4.
     */
    public static class RemoteViewBuilder extends BaseWidgetBuilder.RemoteViewBuilder {

        /**
         * Fills one news slot. count picks both the keys and the view ids: for count 2 it reads
         * "journalismContent_2", "heatContent_2" and so on, and it writes to ViewIds.text2,
         * image2, subText2 and click2.
         */
        private void fillItemViews(CardMessage cardMessage, RemoteViews remoteViews, int count, boolean isWidget2x2, boolean isNightMode) {
            String serialNumberKey = "serialNumber_" + count;
            String isBaoKey = "isBao_" + count;
            String journalismContentKey = "journalismContent_" + count;
            String labelAddressKey = "labelAddress_" + count;
            String heatContentKey = "heatContent_" + count;
            String journalismClickKey = "journalismClick_" + count;
            // Not null-checked here; fillWidget returns early when this map is empty, so this
            // method is only reached with a non-empty map.
            Map<String, String> templateDataMaps = cardMessage.getRecordMessage().getTemplateDataMap();
            // The map holds an image key, not a bitmap; the bitmap comes from the card's cache
            // under that key.
            Bitmap serialNumberKey_bitmap = cardMessage.getCachedBitmap(templateDataMaps.get(serialNumberKey));
            Bitmap dark_bitmap = cardMessage.getCachedBitmap(templateDataMaps.get("bao_icon_dark"));
            String journalismContent = templateDataMaps.get(journalismContentKey);
            String isBao = templateDataMaps.get(isBaoKey);
            // text_color and text_color_dark are shared by all four slots, unlike the per-slot
            // keys above.
            String textColor = templateDataMaps.get("text_color");
            String textColorDark = templateDataMaps.get("text_color_dark");
            cardMessage.getCachedBitmap(templateDataMaps.get(labelAddressKey));
            String heatContent = templateDataMaps.get(heatContentKey);
            String journalismClick = templateDataMaps.get(journalismClickKey);
            // 按照count的规则来设置组件资源
            int bitmapImage = 0;
            int journalismContentTextView = 0;
            int heatContentTextView = 0;
            int clickWidget = 0;
            switch (count) {
                case 1:
                    bitmapImage = ViewIds.image1;
                    journalismContentTextView = ViewIds.text1;
                    clickWidget = ViewIds.click1;
                    if (!isWidget2x2) {
                        heatContentTextView = ViewIds.subText1;
                    }
                    break;
                case 2:
                    bitmapImage = ViewIds.image2;
                    journalismContentTextView = ViewIds.text2;
                    clickWidget = ViewIds.click2;
                    if (!isWidget2x2) {
                        heatContentTextView = ViewIds.subText2;
                    }
                    break;
                case 3:
                    bitmapImage = ViewIds.image3;
                    journalismContentTextView = ViewIds.text3;
                    clickWidget = ViewIds.click3;
                    if (!isWidget2x2) {
                        heatContentTextView = ViewIds.subText3;
                    }
                    break;
                case 4:
                    bitmapImage = ViewIds.image4;
                    journalismContentTextView = ViewIds.text4;
                    clickWidget = ViewIds.click4;
                    if (!isWidget2x2) {
                        heatContentTextView = ViewIds.subText4;
                    }
                    break;
            }

            // Color.parseColor throws when the color string is null or cannot be parsed, and
            // nothing here catches it, so both color keys must be present and valid.
            if (isNightMode) {
                remoteViews.setTextColor(journalismContentTextView, Color.parseColor(textColorDark));
            } else {
                remoteViews.setTextColor(journalismContentTextView, Color.parseColor(textColor));
            }
            // A missing isBao counts as not flagged. In night mode, items
            // flagged "true" show the shared dark icon in place of their own number image.
            if (isNightMode && "true".equals(isBao)) {
                remoteViews.setImageViewBitmap(bitmapImage, dark_bitmap);
            } else {
                remoteViews.setImageViewBitmap(bitmapImage, serialNumberKey_bitmap);
            }
            remoteViews.setTextViewText(journalismContentTextView, journalismContent);
            // Only the 2x4 layout has the heat sub-line. Its fixed colors have alpha 0x80 (about
            // 50%): white at night, black by day.
            if (!isWidget2x2) {
                remoteViews.setTextViewText(heatContentTextView, heatContent);
                if (isNightMode) {
                    remoteViews.setTextColor(heatContentTextView, Color.parseColor("#80FFFFFF"));
                } else {
                    remoteViews.setTextColor(heatContentTextView, Color.parseColor("#80000000"));
                }
            }
            // A missing or empty click value leaves the slot with no click intent of its own; text
            // and image are still set.
            if (journalismClick != null && !TextUtils.isEmpty(journalismClick)) {
                JSONObject jsonObj;
                try {
                    // The value must be a JSON object. optString gives "" for a missing "weibo" or
                    // "weibo_webVersion" key, so the intent is still built, with empty extras.
                    jsonObj = new JSONObject(journalismClick);
                    String journalismClickBlueString = jsonObj.optString("weibo");
                    String webVersionBlueString = jsonObj.optString("weibo_webVersion");
                    // The broadcast targets the widget provider class for the current size, so the
                    // click is handled by the right widget.
                    Intent intent = WidgetClickUtil.createIntent(isWidget2x2 ? AppCaryardsWidget2x2.class : AppCaryardsWidget2x4.class);
                    intent.setAction("xiaomi.zalneza.action.specifies_package_nameurl");
                    intent.putExtra("intent", journalismClickBlueString);
                    // 添加log
                    WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, "");
                    WidgetClickUtil.putTypeExtras(intent, TrackKeys.intentKey, journalismClickBlueString);
                    // The deep link goes in "intent", the web fallback in "intent_select", and the
                    // target package name sits under its own extra key.
                    intent.putExtra("com.xiaomi.zalneza", "com.sina.weibo");
                    intent.putExtra("intent_select", webVersionBlueString);
                    PendingIntent pendingIntent = WidgetClickUtil.createBroadcastIntent(count, intent);
                    remoteViews.setOnClickPendingIntent(clickWidget, pendingIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Night mode is read once here and passed to all four slots so they always match the title
         * and background.
         */
        private void fillWidget(CardMessage record, @NonNull RemoteViews remoteViews, boolean isWidget2x2) {
            Context context = ContextUtil.getContext();
            boolean isNightMode = DarkModeUtils.isDarkModeEnabled(context);

            // Logs at error level on every refresh, before the null checks, including the dp_file
            // integer resource.
            Logger.error("新闻模版", "nightMode：" + isNightMode
                    + ",dp_file =" + context.getResources().getInteger(IntegerIds.dp_file));
            // A null record, or a record with no template data, returns without touching
            // remoteViews, so whatever was drawn before stays on screen.
            if (record == null) {
                return;
            }
            if (record.getRecord() == null || record.getRecordMessage().getTemplateDataMap().isEmpty()) {
                return;
            }
            MessageRecord messageRecord = record.getRecordMessage();
            String bgTitle = messageRecord.getTemplateDataMap().get("title");
            Button backgroundButton = messageRecord.getBackgroundButton();
            // Each size reads its own background keys, with a "_dark" suffix for night mode:
            // bg_img_2x2(_dark) and bg_img_2x4(_dark).
            if (isWidget2x2) {
                if (isNightMode) {
                    // The title color has alpha 0xE6 (about 90%): white at night, black by day.
                    remoteViews.setTextColor(ViewIds.titleView, Color.parseColor("#E6FFFFFF"));
                    remoteViews.setTextViewText(ViewIds.titleView, bgTitle);
                    Bitmap darkModeBackBitMap = record.getBitmapByTemplateKey("bg_img_2x2_dark");
                    remoteViews.setImageViewBitmap(ViewIds.bgImage2x2, darkModeBackBitMap);
                } else {
                    remoteViews.setTextViewText(ViewIds.titleView, bgTitle);
                    remoteViews.setTextColor(ViewIds.titleView, Color.parseColor("#E6000000"));
                    Bitmap whiteModeBackBitMap = record.getBitmapByTemplateKey("bg_img_2x2");
                    remoteViews.setImageViewBitmap(ViewIds.bgImage2x2, whiteModeBackBitMap);
                }
                // After the background, the whole widget is bound to the record's background
                // button, then the dark-mode image resource and the next-message click, each keyed
                // to the 2x2 provider class.
                WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x2.class, android.R.id.background, remoteViews, backgroundButton);
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, remoteViews, ButtonIconResolver.INSTANCE.getDarkModeFlag());
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, remoteViews, ViewIds.nextMessageClick);
            } else {
                if (isNightMode) {
                    remoteViews.setTextColor(ViewIds.titleView, Color.parseColor("#E6FFFFFF"));
                    remoteViews.setTextViewText(ViewIds.titleView, bgTitle);
                    Bitmap darkModeBackBitMap = record.getBitmapByTemplateKey("bg_img_2x4_dark");
                    remoteViews.setImageViewBitmap(ViewIds.bgImage2x4, darkModeBackBitMap);
                } else {
                    remoteViews.setTextViewText(ViewIds.titleView, bgTitle);
                    remoteViews.setTextColor(ViewIds.titleView, Color.parseColor("#E6000000"));
                    Bitmap whiteModeBackBitMap = record.getBitmapByTemplateKey("bg_img_2x4");
                    // These checks only log: the bitmap actually set comes from
                    // getBackgroundBitmap in the next step, with the tag string passed along to
                    // it.
                    if (whiteModeBackBitMap == null) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "bg image is null");
                    } else if (whiteModeBackBitMap.isRecycled()) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "bg image is recycled");
                    }
                    whiteModeBackBitMap = getBackgroundBitmap(record,"【即将渲染2x4背景】");
                    remoteViews.setImageViewBitmap(ViewIds.bgImage2x4, whiteModeBackBitMap);
                }
                WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x4.class, android.R.id.background, remoteViews, backgroundButton);
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, remoteViews, ButtonIconResolver.INSTANCE.getDarkModeFlag());
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, remoteViews, ViewIds.nextMessageClick);
            }

            // Slots are filled after the widget-level setup and in fixed order 1 to 4. Both sizes
            // fill all four.
            fillItemViews(record, remoteViews, 1, isWidget2x2, isNightMode);
            fillItemViews(record, remoteViews, 2, isWidget2x2, isNightMode);
            fillItemViews(record, remoteViews, 3, isWidget2x2, isNightMode);
            fillItemViews(record, remoteViews, 4, isWidget2x2, isNightMode);

        }

        /**
         * Protected, so instances come from createViewBuilder.
         */
        protected RemoteViewBuilder(CardMessage record) {
            super(record);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.widget_2x2_journalism_view);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.widget_2x4_journalism_view);
        }

        @Override
        public void refresh2x2(CardMessage record) {
            fillWidget(record, view2x2, true);
        }

        @Override
        public void refresh2x4(CardMessage record) {
            fillWidget(record, view2x4, false);
        }
    }
}
