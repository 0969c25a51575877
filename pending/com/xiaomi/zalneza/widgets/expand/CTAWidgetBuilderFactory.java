/*
 * Supplies the widget builder for message records whose isCTA() check passes, and builds cards
 * from the fixed cta_template layouts for the 2x2 and 2x4 widget sizes. The factory's
 * handleMessage decides whether a record belongs here, and createBuilder wraps that record in a
 * CtaWidgetBuilder. Updating a card only wires click targets on the already created remote views;
 * no record content is written into them.
 */
package com.xiaomi.zalneza.widgets.expand;

import android.content.Context;
import android.widget.RemoteViews;

import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

/**
 * 描述：负责融合桌面CTA消息卡片
 */
public class CTAWidgetBuilderFactory extends IWidgetBuilderFactory {

    @Override
    public boolean handleMessage(DisplayMessageRecord displayMessageRecord) {
        return displayMessageRecord.isCTA();
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new CtaWidgetBuilder(displayMessageRecord);
    }

    public static class CtaWidgetBuilder extends IWidgetBuilder {
        protected CtaWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.cta_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.cta_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            // Both clicks are bound against the 2x2 provider class, so the intents target that
            // widget size; the 2x4 method does the same with AppCaryardsWidget2x4.
            WidgetClickUtil.setBackgroundSettingActivity(AppCaryardsWidget2x2.class, remoteViews2x2, android.R.id.background);
            WidgetClickUtil.setButtonSettingActivity(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.play, "立即体验");
            // The incoming record replaces the one given at construction. The click wiring above
            // is passed no record, so it does not depend on which one is stored.
            this.displayMessageRecord = displayMessageRecord;
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            WidgetClickUtil.setBackgroundSettingActivity(AppCaryardsWidget2x4.class, remoteViews2x4, android.R.id.background);
            WidgetClickUtil.setButtonSettingActivity(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.play, "立即体验");
            this.displayMessageRecord = displayMessageRecord;
        }
    }
}
