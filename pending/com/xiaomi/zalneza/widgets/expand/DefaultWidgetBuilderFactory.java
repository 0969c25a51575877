/*
 * Provides the fallback widget builder, chosen when a record reports isDefault(). Its builder
 * ignores the record passed at update time and fills the content_template layouts from a locally
 * created default record: title, subtitle and a background drawable, then a background click and a
 * next control. The 2x2 and 2x4 paths run the same steps and differ only in the provider class,
 * the background image view id and the flag passed to getContent_image.
 */
package com.xiaomi.zalneza.widgets.expand;

import android.content.Context;
import android.widget.RemoteViews;

import com.xiaomi.zalneza.module.ContentTemplateData;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

public class DefaultWidgetBuilderFactory extends IWidgetBuilderFactory {

    @Override
    public boolean handleMessage(DisplayMessageRecord displayMessageRecord) {
        return displayMessageRecord.isDefault();
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new DefaultWidgetBuilder(displayMessageRecord);
    }

    public static class DefaultWidgetBuilder extends IWidgetBuilder {

        /**
         * Built once per builder instance from newInstanceOfLocalDefault, so every update of this
         * builder reads the same local default content rather than the record it is handed.
         */
        DisplayMessageRecord defaultMsg = DisplayMessageRecord.newInstanceOfLocalDefault();

        protected DefaultWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);
        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.content_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.content_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            // The displayMessageRecord parameter is unused here; all text and imagery come from
            // defaultMsg.
            ContentTemplateData defaultContentTemplateData = defaultMsg.getLocalDefault();

            // 标题
            remoteViews2x2.setTextViewText(R.id.title, defaultContentTemplateData.getContent());

            // 二级标题
            remoteViews2x2.setTextViewText(R.id.subtitle, defaultContentTemplateData.getSub_content());

            // 背景
            remoteViews2x2.setImageViewResource(R.id.bg_img_2x2, defaultContentTemplateData.getContent_image(true));

            // Click wiring follows the content. The background opens the setting activity, the
            // next control takes the style type read from WidgetDataUtil, and R.id.cut is bound as
            // the next click.
            WidgetClickUtil.setBackgroundSettingActivity(
                    AppCaryardsWidget2x2.class, remoteViews2x2, android.R.id.background);
            WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2.class,
                    remoteViews2x2,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            ContentTemplateData defaultContentTemplateData = defaultMsg.getLocalDefault();

            remoteViews2x4.setTextViewText(R.id.title, defaultContentTemplateData.getContent());
            remoteViews2x4.setTextViewText(R.id.subtitle, defaultContentTemplateData.getSub_content());
            // getContent_image receives false for the 2x4 card and true for the 2x2 card, which
            // picks the drawable for each layout.
            remoteViews2x4.setImageViewResource(R.id.bg_img_2x4, defaultContentTemplateData.getContent_image(false));

            WidgetClickUtil.setBackgroundSettingActivity(
                    AppCaryardsWidget2x4.class, remoteViews2x4, android.R.id.background);
            WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4.class,
                    remoteViews2x4,
                    WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);
        }
    }
}
