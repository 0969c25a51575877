/*
 * Builds the 2x2 and 2x4 home-screen widget views for messages whose template type is METRO.
 * handleMessage decides whether this factory applies, and createBuilder wraps the record in a
 * MetroWidgetBuilder. The builder's create methods inflate the layouts, and its update methods
 * fill in the station text and wire the click handlers. The update methods write into the
 * inherited remoteViews2x2 and remoteViews2x4 fields rather than into the views the create methods
 * return, so those fields must already hold the views being shown. Each update also calls
 * buildClickIntent, which stores the first button's jump intent and package name in key-value
 * storage, so the most recent update overwrites the saved pair.
 */
package com.xiaomi.zalneza.widgets.metro_code;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.Map;

/**
 * Selects METRO messages and returns a new MetroWidgetBuilder for each createBuilder call.
 */
public class MetroWidgetBuilderFactory extends IWidgetBuilderFactory {
    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        // A null record is rejected, and the type name is compared ignoring case, so "metro" also
        // matches.
        if (messageRecord != null) {
            String pageType = messageRecord.getTemplateType().toString();
            return "METRO".equalsIgnoreCase(pageType);
        }

        return false;
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new MetroWidgetBuilder(displayMessageRecord);
    }

    public static class MetroWidgetBuilder extends IWidgetBuilder {

        /**
         * Holds the record through the superclass, but each update method reads the record passed
         * to it.
         */
        protected MetroWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.button_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.button_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            MessageRecord message = displayMessageRecord.getMessageRecord();

            // If the key is absent this is null, and that null is shown whenever the default text
            // is not used.
            String info_2x2 = message.getTemplateDataMap().get("info_2x2");

            boolean isShowDefault = isShowDefault(displayMessageRecord, message);

            remoteViews2x2.setTextViewText(R.id.subwayName,
                    !isShowDefault ? info_2x2: "感知常用站点");
            // An empty background click is set first; setBackgroundButtonClick runs at the end, so
            // any handler it attaches to the same background id is applied later.
            WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x2.class,
                    remoteViews2x2, android.R.id.background);

            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class,
                    remoteViews2x2,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());

            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class,
                    remoteViews2x2, R.id.cut);
            // Passing true makes the click title come from info_2x2, which matches the text shown
            // in the 2x2 view.
            PendingIntent pendingIntent2x2 = buildClickIntent(displayMessageRecord,
                    AppCaryardsWidget2x2.class, true);
            remoteViews2x2.setOnClickPendingIntent(R.id.JumpCode, pendingIntent2x2);

            Button backgroundButton = message.getBackgroundButton();
            setBackgroundButtonClick(remoteViews2x2, backgroundButton, AppCaryardsWidget2x2.class);
        }

        /**
         * Only messages whose id contains "metro_code_enter" can show the default text, and only
         * when they are not highlight-ranked at the current time. For example, an id
         * "x_metro_code_enter" that is not highlighted now gives true, while any other id gives
         * false whatever its ranking.
         */
        private boolean isShowDefault(DisplayMessageRecord displayMessageRecord,
                                      MessageRecord message) {
            boolean isShowDefault = false;
            if(message.getMessageId().contains("metro_code_enter")) {
                boolean isHighlightRank = displayMessageRecord.isHighlightRank(System.currentTimeMillis());
                isShowDefault = !isHighlightRank;
            }
            return isShowDefault;
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            MessageRecord message = displayMessageRecord.getMessageRecord();
            Map<String, String> extMap = message.getTemplateDataMap();
            boolean isShowDefault = isShowDefault(displayMessageRecord, message);
            // The 2x4 view uses the "info" key, while the 2x2 view uses "info_2x2".
            String info = extMap.get("info");
            remoteViews2x4.setTextViewText(R.id.subwayName,
                    !isShowDefault ? info: "智能感知常用站点");
            WidgetClickUtil.setBackgroundEmptyClick(AppCaryardsWidget2x4.class,
                    remoteViews2x4, android.R.id.background);

            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class,
                    remoteViews2x4,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());

            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class,
                    remoteViews2x4, R.id.cut);

            PendingIntent pendingIntent2x4 = buildClickIntent(displayMessageRecord,
                    AppCaryardsWidget2x4.class, false);
            remoteViews2x4.setOnClickPendingIntent(R.id.JumpCode, pendingIntent2x4);

            String address = extMap.get("address");
            // The address block is shown only with a non-empty address and outside default mode;
            // otherwise the function button takes its place.
            if (!TextUtils.isEmpty(address) && !isShowDefault) {
                remoteViews2x4.setViewVisibility(R.id.address, View.VISIBLE);
                remoteViews2x4.setViewVisibility(R.id.fun_btn, View.GONE);
                if(address != null) {
                    // up to three address parts go into views address0..address2
                    String[] lists = address.split("/");
                    // For "A/B/C/D" the split gives four parts and only A, B and C are shown. For
                    // "A" only address0 is set, and address1 and address2 are left as they were.
                    for (int i = 0; i < Math.min(3, lists.length); i++) {
                        @SuppressLint("DiscouragedApi")
                        int id = ContextUtil.getContext().getResources()
                                .getIdentifier("address" + i, "id", ContextUtil.getContext().getPackageName());
                        remoteViews2x4.setTextViewText(id, lists[i]);
                        remoteViews2x4.setViewVisibility(id, View.VISIBLE);
                    }
                }
            } else {
                // This branch is reached both for an empty address and in default mode, and it
                // sets a fixed label on the function button.
                Logger.info("ZalneZaEngine_IWidgetBuilder", "address == NULL");
                remoteViews2x4.setViewVisibility(R.id.address, View.GONE);
                remoteViews2x4.setViewVisibility(R.id.fun_btn, View.VISIBLE);
                remoteViews2x4.setViewVisibility(R.id.fun_btn, View.VISIBLE);
                remoteViews2x4.setTextViewText(R.id.fun_btn_text, "了解该功能 >");
            }
            Button backgroundButton = message.getBackgroundButton();
            setBackgroundButtonClick(remoteViews2x4, backgroundButton, AppCaryardsWidget2x4.class);
        }

        /**
         * Builds the card-click intent carrying the title, the target package, the jump intent and
         * the fenceId, tagged with the metro action.
         */
        private PendingIntent buildClickIntent(DisplayMessageRecord displayMessageRecord,
                                               Class<?> clazz, boolean isInfoFrom2x2) {
            MessageRecord message = displayMessageRecord.getMessageRecord();
            String info;
            if(isInfoFrom2x2) {
                info = message.getTemplateDataMap().get("info_2x2");
            } else {
                info = message.getTemplateDataMap().get("info");
            }
            String fenceId = message.getTemplateDataMap().get("fenceId");
            Intent clickIntent = WidgetClickUtil
                    .newClickIntentOfWidget(clazz);
            clickIntent.setAction("xiaomi.zalneza.action.metro");
            clickIntent.putExtra(OtConstants.KEY_TITLE_NAME, info);


            String packageName = null;
            String intent = null;
            // Only the first button's click action is used. With no buttons, the package name and
            // intent stay null and are still put as extras.
            if (message.getButtonsList() != null && message.getButtonsList().size() > 0) {
                packageName = message.getButtons(0).getClickAction().getPackageName();
                intent = message.getButtons(0).getClickAction().getValue();
            }
            clickIntent.putExtra(OtConstants.KEY_PACKAGE_NAME, packageName);
            clickIntent.putExtra("intent", intent);
            clickIntent.putExtra("fenceId", fenceId);
            // Records an intent-type operation with the jump intent string, and marks the click as
            // a card click.
            WidgetClickUtil.setIntentOperateType(clickIntent, OtConstants.VALUE_OPERATE_TYPE_INTENT, intent);
            WidgetClickUtil.setIntentClickType(clickIntent, OtConstants.VALUE_CLICK_TYPE_CARD, null);

            // Both update methods call this, so the stored values belong to whichever size was
            // updated last.
            KvUtils.putString(ContextUtil.getContext(), "metro_jump_intent", intent);
            KvUtils.putString(ContextUtil.getContext(), "metro_package_name", packageName);


            // request code of the pending intent depends on the target app
            int appId = 0;
            // Two specific package names map to 1 and 2, and every other package, including null,
            // maps to 0, which keeps the pending intents for different targets distinct.
            if ("com.eg.android.AlipayGphone".equals(packageName)) {
                appId = 1;
            } else if ("com.app.shanghai.metro".equals(packageName)) {
                appId = 2;
            }

            return WidgetClickUtil.getPendingIntent(appId, clickIntent);
        }

        private void setBackgroundButtonClick(RemoteViews remoteViews,
                                              Button backgroundButton, Class<?> clazz) {
            // No handler is attached for a null button or for a jump type that is null, NONE or
            // UNRECOGNIZED; in those cases the empty background click set earlier stays in place.
            if (backgroundButton == null
                    || backgroundButton.getClickAction().getJumpType() == null
                    || backgroundButton.getClickAction().getJumpType() == JumpType.NONE
                    || backgroundButton.getClickAction().getJumpType() == JumpType.UNRECOGNIZED
            ) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "backgroundButton == NULL");
            } else {
                WidgetClickUtil.setBackgroundButtonClick(clazz, android.R.id.background,
                        remoteViews, backgroundButton);
            }
        }
    }
}
