package com.xiaomi.aireco.widgets.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.config2.OneTrackManager;
import app.di.provider.WidgetManagerProvider;
import app.zalneza.util.CtaUtil;

/**
 * A widget placed on the home screen goes through its provider to the display manager, which loads the
 * stored cards and shows the top one.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetDisplayManagerTest {

    private static LocalMessageRecord record(String id, String title, int score) {
        long now = System.currentTimeMillis();
        MessageRecordPeriod period = MessageRecordPeriod.newBuilder().setBeginTime(now - 3600_000L)
                .setEndTime(now + 3600_000L).setDefaultScore(score).build();
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id)
                .setFeature("news").setTopicName("news.hot.journalism").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .putTemplateData("title", title).putTemplateData("text_color", "#000000")
                .putTemplateData("text_color_dark", "#FFFFFF")
                .addMessageRecordPeriods(period).build());
        r.setStatus(LocalMessageRecord.STATUS_PREPARED);
        return r;
    }

    @Test
    public void aWidgetAddedShowsTheTopStoredCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneTrackManager.init(app);
        CtaUtil.agreeCta();
        ZalneZaFeatureManager.getInstance().handleFeatureDatas(Collections.singletonList("news"));
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "Rain at 5 pm", 80));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(AppCaryardsWidget2x2.class, R.layout.cta_template_2x2);

        // the refresh loads on a background dispatcher and applies the card on the main thread; the card
        // pushed to each placed widget names itself in the widget's edit link
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        long end = System.currentTimeMillis() + 10_000;
        while (manager.getAppWidgetOptions(widgetId).getString("miuiEditUri") == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String editUri = manager.getAppWidgetOptions(widgetId).getString("miuiEditUri");
        assertTrue(editUri, editUri.contains("rain-1") && editUri.endsWith("=2x2"));
        assertEquals("0", WidgetManagerProvider.getWidgetDisplayManager().getCurrentMessageIndex());
    }
}
