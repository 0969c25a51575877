/*
 * Builds the METRO card's home-screen widget views in two sizes from a message record's template
 * data. The factory accepts records whose template type reads METRO in any case and hands each
 * card to a new MetroWidgetBuilder. Each refresh sets the title text, the click targets and a line
 * list. The list comes from the "address" template value, parsed as a JSON object of line-to-color
 * pairs; when it yields nothing usable, the line area is hidden. Taps go through a broadcast
 * PendingIntent carrying the card's text, fence id and first button's action.
 */
package zalneza.widgets.metro;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;
import com.xiaomi.zalneza.widgets.metro_code.entity.BrivaLioLineInfoData;

import zalneza.widgetclick.WidgetClickUtil;

import app.util.CollectionUtils;
import app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.ResourceUtils;

import zalneza.card.CardMessage;

import app.config2.TrackKeys;

import app.recommend3.LayoutIds;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;

import app.util.Logger;

public class MetroWidgetBuilderFactory extends BaseWidgetBuilder {

    @Override
    public boolean matchesRecord(MessageRecord record) {
        // A null record never matches; otherwise the template type's string form is compared with
        // METRO ignoring case, so "metro" and "Metro" both match.
        if (record != null) {
            return "METRO".equalsIgnoreCase(record.getTemplateType().toString());
        }
        return false;
    }

    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage card) {
        // The returned builder is bound to the given card.
        return new MetroWidgetBuilder(card);
    }

    /**
     * view2x2 and view2x4 are inherited fields that must be non-null when a refresh method runs,
     * since both methods dereference them straight away.
     */
    public static class MetroWidgetBuilder extends RemoteViewBuilder {

        @Override
        public void refresh2x2(CardMessage card) {
            MessageRecord record = card.getRecordMessage();
            // The title is set first; the 2x2 variant also hides the subway hint view.
            showSubwayName2x2(card, view2x2);
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.nextMessageButton);

            // true selects the info_2x2 text for the click extras, and the same intent is bound to
            // both the widget root and the content layout so a tap on either area sends it.
            PendingIntent pendingIntent2x2 = buildPendingIntent(card, AppCaryardsWidget2x2.class, true);
            view2x2.setOnClickPendingIntent(ViewIds.widgetRoot2x2, pendingIntent2x2);
            Map<String, String> templateDataMap = record.getTemplateDataMap();
            String lineAddress = templateDataMap.get("address");
            view2x2.setOnClickPendingIntent(ViewIds.contentLayout2x2, pendingIntent2x2);
            List<BrivaLioLineInfoData> lineInfoDataList = getMetroLineInfos(lineAddress);
            Logger.info("ZalneZaEngine_MetroWidgetBuilderFactory", "onUpdateRemoteView2x2 lineInfoDataList.size = " + lineInfoDataList.size());
            // getMetroLineInfos never returns null, so an empty list stands for a missing,
            // unparsable or all-empty address, and in that case the line area is hidden.
            if (!CollectionUtils.isEmpty(lineInfoDataList)) {
                BrivaLioWidgetHelper.showLineInfoView2x2(view2x2, lineInfoDataList);
            } else {
                Logger.info("ZalneZaEngine_MetroWidgetBuilderFactory", "onUpdateRemoteView2x2 address == NULL");
                view2x2.setViewVisibility(ViewIds.lineInfoLayout, View.GONE);
            }
        }

        @Override
        public void refresh2x4(CardMessage card) {
            MessageRecord record = card.getRecordMessage();
            Map<String, String> templateDataMap = record.getTemplateDataMap();
            showSubwayName2x4(card, view2x4);
            // The empty-prompt click targets android.R.id.background, the same id that
            // setBackgroundButton binds at the end of this method when the record has an
            // actionable background button.
            WidgetClickUtil.setEmptyPromptClick(AppCaryardsWidget2x4.class, view2x4, android.R.id.background);
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.nextMessageButton);

            // false selects the plain info text rather than info_2x2.
            PendingIntent pendingIntent2x4 = buildPendingIntent(card, AppCaryardsWidget2x4.class, false);
            view2x4.setOnClickPendingIntent(ViewIds.widgetRoot2x4, pendingIntent2x4);

            String lineAddress = templateDataMap.get("address");
            List<BrivaLioLineInfoData> lineInfoDataList = getMetroLineInfos(lineAddress);
            Logger.info("ZalneZaEngine_MetroWidgetBuilderFactory", "onUpdateRemoteView2x4 lineInfoDataList.size = " + lineInfoDataList.size());
            if (!CollectionUtils.isEmpty(lineInfoDataList)) {
                BrivaLioWidgetHelper.showLineInfoView2x4(view2x4, lineInfoDataList);
            } else {
                // With no line data the 2x4 layout replaces the line area with a visible
                // learn-more prompt instead of leaving blank space.
                Logger.info("ZalneZaEngine_MetroWidgetBuilderFactory", "onUpdateRemoteView2x4 address == NULL");
                view2x4.setViewVisibility(ViewIds.lineInfoLayout, View.GONE);
                view2x4.setViewVisibility(ViewIds.learnMoreLayout, View.VISIBLE);
                view2x4.setViewVisibility(ViewIds.learnMoreLayout, View.VISIBLE);
                view2x4.setTextViewText(ViewIds.learnMoreText, "了解该功能 >");
            }

            // This runs last, so its binding for android.R.id.background is applied after the
            // empty-prompt click set above.
            setBackgroundButton(view2x4, record.getBackgroundButton(), AppCaryardsWidget2x4.class);
        }

        protected MetroWidgetBuilder(CardMessage card) {
            super(card);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            // Both sizes inflate from this app's own package, and the refresh methods expect these
            // layouts to hold every view id they touch.
            return new RemoteViews(context.getPackageName(), LayoutIds.metroWidget2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.metroWidget2x4);
        }

        private PendingIntent buildPendingIntent(CardMessage card, Class<?> cls, boolean small) {
            MessageRecord message = card.getRecordMessage();
            String info = small ? message.getTemplateDataMap().get("info_2x2") : message.getTemplateDataMap().get("info");
            String map = message.getTemplateDataMap().get("fenceId");
            Intent intent = WidgetClickUtil.createIntent(cls);
            intent.setAction("xiaomi.zalneza.action.metro");
            intent.putExtra(TrackKeys.titleName, info);
            String packageName = null;
            String value = null;
            List<Button> buttonsList = message.getButtonsList();
            // Only the first button is read; a null or empty button list leaves packageName and
            // value null rather than failing.
            if (!(buttonsList == null || message.getButtonsList().size() <= 0)) {
                packageName = message.getButtons(0).getClickAction().getPackageName();
                value = message.getButtons(0).getClickAction().getValue();
            }

            intent.putExtra(TrackKeys.packageName, packageName);
            intent.putExtra("intent", value);
            intent.putExtra("fenceId", map);
            WidgetClickUtil.putTypeExtras(intent, TrackKeys.intentKey, value);
            WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, null);
            // clickType is 1 or 2 for the two package names checked below and 0 for any other;
            // calling equals on the literal lets a null package fall through to 0.
            int clickType = 0;
            if ("com.eg.android.AlipayGphone".equals(packageName)) {
                clickType = 1;
            } else if ("com.app.shanghai.metro".equals(packageName)) {
                clickType = 2;
            }
            return WidgetClickUtil.createBroadcastIntent(clickType, intent);
        }


        /**
         * Turns the address template value into line entries. Example: {"1":"#E4002B","3":""}
         * yields one entry with line "1" and color "#E4002B", and key "3" is dropped because its
         * color is empty. The result is always a new list, never null.
         */
        @NonNull
        private List<BrivaLioLineInfoData> getMetroLineInfos(@Nullable String lineAddress) {
            Logger.info("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos lineAddress=" + lineAddress);
            if (TextUtils.isEmpty(lineAddress)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos failed lineAddress is empty");
                return new ArrayList<>();
            }
            // A null parse result gives the same empty list as a missing address.
            JsonObject lineJson = JsonHelper.toJsonObject(lineAddress);
            if (lineJson == null) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos failed lineJson is null");
                return new ArrayList<>();
            }
            Logger.info("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos lineJson=" + lineJson);
            List<BrivaLioLineInfoData> lineInfoDataList = new ArrayList<>();
            // Entries are added in the JSON object's key order, and that is the order in which the
            // line views receive them.
            for (String line : lineJson.keySet()) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                String color = JsonHelper.getString(lineJson, line);
                if (TextUtils.isEmpty(color)) {
                    continue;
                }
                BrivaLioLineInfoData infoData = new BrivaLioLineInfoData();
                infoData.line = line;
                infoData.color = color;
                lineInfoDataList.add(infoData);
                Logger.info("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos add infoData=" + infoData);
            }
            Logger.info("ZalneZaEngine_IWidgetBuilder", "getBrivaLioLineInfos lineInfoDataList size=" + lineInfoDataList.size());
            return lineInfoDataList;
        }

        private void setBackgroundButton(RemoteViews remoteViews, Button backgroundButton, Class<?> cls) {
            // Binds only a button whose jump type is set and is neither NONE nor UNRECOGNIZED; in
            // any other case it just logs and leaves the view's click handling as it was.
            if (!(backgroundButton == null || backgroundButton.getClickAction().getJumpType() == null || backgroundButton.getClickAction().getJumpType() == JumpType.NONE || backgroundButton.getClickAction().getJumpType() == JumpType.UNRECOGNIZED)) {
                WidgetClickUtil.bindButtonClickDefault(cls, android.R.id.background, remoteViews, backgroundButton);
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "backgroundButton == NULL");
            }
        }

        /**
         * Shows the template info text as the title; when info is null or empty, it shows the
         * cityMetroName string resource formatted with the city value instead. It also hides the
         * subway hint, which the 2x4 version does not.
         */
        private void showSubwayName2x2(@NonNull CardMessage card, @NonNull RemoteViews view) {
            MessageRecord record = card.getRecordMessage();
            Map<String, String> templateDataMap = record.getTemplateDataMap();
            String info = templateDataMap.get("info");
            String cityName = templateDataMap.get("city");
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubwayName2x2 info=" + info + ", cityName=" + cityName);
            view.setViewVisibility(ViewIds.subwayHint, View.GONE);
            // Falls back to the city-based name when no info text is given
            if (!TextUtils.isEmpty(info))
                view.setTextViewText(ViewIds.subwayName, info);
            else {
                String subwayName = String.format(ResourceUtils.getStringById(StringIds.cityMetroName), cityName);
                view.setTextViewText(ViewIds.subwayName, subwayName);
            }
        }

        /**
         * Same title rule as showSubwayName2x2, but the subway hint's visibility is left
         * untouched.
         */
        private void showSubwayName2x4(@NonNull CardMessage card, @NonNull RemoteViews view) {
            MessageRecord record = card.getRecordMessage();
            Map<String, String> templateDataMap = record.getTemplateDataMap();
            String info = templateDataMap.get("info");
            String cityName = templateDataMap.get("city");
            Logger.info("ZalneZaEngine_IWidgetBuilder", "showSubwayName2x4 info=" + info + ", cityName=" + cityName);
            // Falls back to the city-based name when no info text is given
            if (!TextUtils.isEmpty(info))
                view.setTextViewText(ViewIds.subwayName, info);
            else {
                String subwayName = String.format(ResourceUtils.getStringById(StringIds.cityMetroName), cityName);
                view.setTextViewText(ViewIds.subwayName, subwayName);
            }
        }
    }
}
