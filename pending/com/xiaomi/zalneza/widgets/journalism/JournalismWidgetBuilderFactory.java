/*
 * Renders the journalism template of a recommendation message into home-screen widget RemoteViews
 * in two sizes, 2x2 and 2x4. The factory accepts a MessageRecord only when its template type is
 * JOURNALISM, and it wraps the DisplayMessageRecord in a JournalismWidgetBuilder. The builder
 * inflates one layout per size. Each update runs updateRemoteView, which picks the title color and
 * background bitmap for the current mode, wires the background, next-button and cut clicks to the
 * matching widget class, and then fills four ranked rows through setJournalismContent from keys in
 * the template data map.
 */
package com.xiaomi.zalneza.widgets.journalism;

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

import org.json.JSONException;
import org.json.JSONObject;

public class JournalismWidgetBuilderFactory extends IWidgetBuilderFactory {

    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        // A null record is rejected before its template type is read, so matching never
        // dereferences null.
        return messageRecord != null && messageRecord.getTemplateType() == MessageRecord.TEMPLATE_TYPE.JOURNALISM;
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        // Each call returns a new builder bound to the given record; the factory keeps no builder.
        return new JournalismWidgetBuilder(displayMessageRecord);
    }

    /**
     * Keeps the record through the base constructor and reads all content from its template data
     * map at update time. The 2x2 and 2x4 paths share updateRemoteView and differ only in the
     * views and flag they pass.
     */
    public static class JournalismWidgetBuilder extends IWidgetBuilder {

        protected JournalismWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            // The view ids written later (title, bg_img_2x2, cut and the numbered row ids) are
            // looked up in this journalism_2x2 layout.
            return new RemoteViews(context.getPackageName(), R.layout.journalism_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.journalism_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            // Fills the inherited remoteViews2x2 with isTwoXtwo true, which skips the heat texts
            // and binds clicks to the 2x2 widget class.
            updateRemoteView(displayMessageRecord, remoteViews2x2, true);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            updateRemoteView(displayMessageRecord, remoteViews2x4, false);
        }

        private void updateRemoteView(DisplayMessageRecord displayMessageRecord, RemoteViews remoteViews, boolean isTwoXtwo) {
            // Night mode is read and logged before the null checks, so it is logged even when the
            // update returns early.
            boolean isNightMode2 = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            Logger.info("新闻模版", "nightMode：" + isNightMode2);
            // When the record, its MessageRecord or its template data are missing or empty, no
            // view is touched.
            if (displayMessageRecord == null || displayMessageRecord.getMessageRecord() == null ||
                    displayMessageRecord.getMessageRecord().getTemplateDataMap().isEmpty()) {
                return;
            }
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            // A missing title key yields null, and that null is then set as the title text.
            String titleString = messageRecord.getTemplateDataMap().get("title");
            Button backgroundButton = messageRecord.getBackgroundButton();
            if (isTwoXtwo) {
                // Both sizes follow one pattern. Dark mode sets one title color and reads the
                // background under the key with the _dark suffix. Light mode sets the other color
                // and reads the key without the suffix.
                if (isNightMode2) {
                    remoteViews.setTextColor(R.id.title, Color.parseColor("#E6FFFFFF"));
                    remoteViews.setTextViewText(R.id.title, titleString);
                    Bitmap bgImage2x2 = displayMessageRecord.getBitmapByTemplateKey("bg_img_2x2_dark");
                    remoteViews.setImageViewBitmap(R.id.bg_img_2x2, bgImage2x2);
                } else {
                    remoteViews.setTextViewText(R.id.title, titleString );
                    remoteViews.setTextColor(R.id.title, Color.parseColor("#E6000000"));
                    Bitmap bgImage2x2 = displayMessageRecord.getBitmapByTemplateKey("bg_img_2x2");
                    remoteViews.setImageViewBitmap(R.id.bg_img_2x2, bgImage2x2);
                }
                // The background click, next-button image and cut click are all bound with
                // AppCaryardsWidget2x2.class to match this size. The next-button style is read
                // from WidgetDataUtil on every update.
                WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x2.class,
                        android.R.id.background, remoteViews, backgroundButton);
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class, remoteViews, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews, R.id.cut);
            } else {
                if (isNightMode2) {
                    remoteViews.setTextColor(R.id.title, Color.parseColor("#E6FFFFFF"));
                    remoteViews.setTextViewText(R.id.title, titleString);
                    Bitmap bgImage2x4 = displayMessageRecord.getBitmapByTemplateKey("bg_img_2x4_dark");
                    remoteViews.setImageViewBitmap(R.id.bg_img_2x4, bgImage2x4);
                } else {
                    remoteViews.setTextViewText(R.id.title, titleString);
                    remoteViews.setTextColor(R.id.title, Color.parseColor("#E6000000"));
                    // This bitmap is only checked so that a null or recycled background gets
                    // logged. The image actually set comes from geBg2x4Bitmap below, called with
                    // the given log label.
                    Bitmap bgImage2x4 = displayMessageRecord.getBitmapByTemplateKey("bg_img_2x4");
                    if (bgImage2x4 == null) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "bg image is null");
                    } else if (bgImage2x4.isRecycled()) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "bg image is recycled");
                    }
                    Bitmap bitmap2 = geBg2x4Bitmap(displayMessageRecord, "【即将渲染2x4背景】");
                    remoteViews.setImageViewBitmap(R.id.bg_img_2x4, bitmap2);
                }
                // Same click wiring as the 2x2 branch, but bound to AppCaryardsWidget2x4.class.
                WidgetClickUtil.setBackgroundButtonClick(AppCaryardsWidget2x4.class,
                        android.R.id.background, remoteViews, backgroundButton);
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class, remoteViews, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews, R.id.cut);
            }
            // Rows are filled in order 1 to 4. The row method reads the template map without its
            // own null check and relies on the early return above.
            setJournalismContent(displayMessageRecord, remoteViews, 1, isTwoXtwo, isNightMode2);
            setJournalismContent(displayMessageRecord, remoteViews, 2, isTwoXtwo, isNightMode2);
            setJournalismContent(displayMessageRecord, remoteViews, 3, isTwoXtwo, isNightMode2);
            setJournalismContent(displayMessageRecord, remoteViews, 4, isTwoXtwo, isNightMode2);
        }

        /**
         * Fills one ranked row, num 1 to 4, from template keys ending in _num: the rank image, the
         * content text and its color, the heat text in 2x4 only, and a click from the optional
         * journalismClick_num JSON. For num 2 it reads serialNumber_2, isBao_2,
         * journalismContent_2, heatContent_2 and journalismClick_2. The keys text_color,
         * text_color_dark and bao_icon_dark are shared by all rows.
         */
        private void setJournalismContent(DisplayMessageRecord displayMessageRecord, RemoteViews remoteViews, int num, boolean isTwoXtwo, boolean isNightMode2) {
            String serialNumber = "serialNumber_" + num;
            String isBao = "isBao_" + num;
            String journalismContent = "journalismContent_" + num;
            String labelAddress = "labelAddress_" + num;
            String heatContent = "heatContent_" + num;
            String journalismClick = "journalismClick_" + num;
            Map<String, String> templateDataMap = displayMessageRecord.getMessageRecord().getTemplateDataMap();
            // The map value under serialNumber_N, not the key itself, is what gets passed to
            // getBitmap.
            Bitmap bitmap = displayMessageRecord.getBitmap(templateDataMap.get(serialNumber));
            Bitmap baoBitmap = displayMessageRecord.getBitmap(templateDataMap.get("bao_icon_dark"));
            String journalismContentString = templateDataMap.get(journalismContent);
            String isBaoString = templateDataMap.get(isBao);
            String textColor = templateDataMap.get("text_color");
            String textColorDark = templateDataMap.get("text_color_dark");
            displayMessageRecord.getBitmap(templateDataMap.get(labelAddress));
            String heatContentString = templateDataMap.get(heatContent);
            String journalismClickJsonString = templateDataMap.get(journalismClick);
            // tvHeatId and llJournalismId start at 0 because the default branch leaves them unset.
            // tvHeatId also stays 0 in 2x2, where it is never read.
            int tvContentId;
            int tvHeatId = 0;
            int imgNumberId;
            int llJournalismId = 0;
            // The heat text view only exists in the 2x4 layout
            switch (num) {
                case 1:
                    imgNumberId = R.id.img_number_1;
                    tvContentId = R.id.tv_content_1;
                    llJournalismId = R.id.ll_journalism_1;
                    if (!isTwoXtwo) {
                        tvHeatId = R.id.tv_heat_1;
                    }
                    break;
                case 2:
                    imgNumberId = R.id.img_number_2;
                    tvContentId = R.id.tv_content_2;
                    llJournalismId = R.id.ll_journalism_2;
                    if (!isTwoXtwo) {
                        tvHeatId = R.id.tv_heat_2;
                    }
                    break;
                case 3:
                    imgNumberId = R.id.img_number_3;
                    tvContentId = R.id.tv_content_3;
                    llJournalismId = R.id.ll_journalism_3;
                    if (!isTwoXtwo) {
                        tvHeatId = R.id.tv_heat_3;
                    }
                    break;
                case 4:
                    imgNumberId = R.id.img_number_4;
                    tvContentId = R.id.tv_content_4;
                    llJournalismId = R.id.ll_journalism_4;
                    if (!isTwoXtwo) {
                        tvHeatId = R.id.tv_heat_4;
                    }
                    break;
                // updateRemoteView passes only 1 to 4, so these zero ids are not reached from this
                // class.
                default:
                    tvContentId = 0;
                    imgNumberId = 0;
                    break;
            }
            // text_color and text_color_dark must hold strings Color.parseColor accepts, such as
            // #RRGGBB or #AARRGGBB. Any other string makes it throw IllegalArgumentException,
            // which ends this row and skips the later rows.
            if (isNightMode2) {
                remoteViews.setTextColor(tvContentId, Color.parseColor(textColorDark));
            } else {
                remoteViews.setTextColor(tvContentId, Color.parseColor(textColor));
            }

            // A missing isBao_N key counts as not flagged. The dark bao icon replaces the rank
            // image only in night mode.
            if (isNightMode2 && "true".equals(isBaoString)) {
                remoteViews.setImageViewBitmap(imgNumberId, baoBitmap);
            } else {
                remoteViews.setImageViewBitmap(imgNumberId, bitmap);
            }
            remoteViews.setTextViewText(tvContentId, journalismContentString);
            // The heat text gets a fixed color per mode, not a color from the template map.
            if (!isTwoXtwo) {
                remoteViews.setTextViewText(tvHeatId, heatContentString);
                if (isNightMode2) {
                    remoteViews.setTextColor(tvHeatId, Color.parseColor("#80FFFFFF"));
                } else {
                    remoteViews.setTextColor(tvHeatId, Color.parseColor("#80000000"));
                }
            }
            // With no click JSON the method returns, and no click is set for this row's container
            // in this update.
            if (journalismClickJsonString == null || TextUtils.isEmpty(journalismClickJsonString)) {
                return;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(journalismClickJsonString);
                    // optString returns an empty string for an absent key, so JSON without weibo
                    // still produces an intent, with empty values.
                    String weibo = jsonObject.optString("weibo");
                    String weiboWebVersion = jsonObject.optString("weibo_webVersion");
                    Intent intent;
                    // The intent targets the widget class of the current size, the same class used
                    // for the background and next clicks.
                    if (isTwoXtwo) {
                        intent = WidgetClickUtil.newClickIntentOfWidget(AppCaryardsWidget2x2.class);
                    } else {
                        intent = WidgetClickUtil.newClickIntentOfWidget(AppCaryardsWidget2x4.class);
                    }
                    // The weibo value goes into the intent extra and into the operate-type data.
                    // The fixed package string goes into the com.xiaomi.zalneza extra, and the
                    // weibo_webVersion value into intent_select.
                    intent.setAction("xiaomi.zalneza.action.specifies_package_nameurl");
                    intent.putExtra("intent", weibo);
                    WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_CARD, "");
                    WidgetClickUtil.setIntentOperateType(intent, OtConstants.VALUE_OPERATE_TYPE_INTENT, weibo);
                    intent.putExtra("com.xiaomi.zalneza", "com.sina.weibo");
                    intent.putExtra("intent_select", weiboWebVersion);

                    // The whole row container ll_journalism_N takes the click, and num is passed
                    // to getPendingIntent together with the intent.
                    remoteViews.setOnClickPendingIntent(llJournalismId, WidgetClickUtil.getPendingIntent(num, intent));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
