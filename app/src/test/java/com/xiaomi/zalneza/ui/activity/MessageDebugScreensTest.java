package com.xiaomi.zalneza.ui.activity;

import static com.xiaomi.aireco.ui.activity.ScreenRows.await;
import static com.xiaomi.aireco.ui.activity.ScreenRows.awaitRows;
import static com.xiaomi.aireco.ui.activity.ScreenRows.row;
import static com.xiaomi.aireco.ui.activity.ScreenRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config2.OneTrackManager;
import app.privacy.PrivacyHiddenSceneManager;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;

/**
 * The two message debug screens: the loader's ranked and filtered cards, and the cards the widget holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDebugScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static LocalMessageRecord record(String id, String feature, String title, int score) {
        long now = System.currentTimeMillis();
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id)
                .setFeature(feature).setTopicName(feature + ".hot").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .putTemplateData("title", title).putTemplateData("text_color", "#000000")
                .putTemplateData("text_color_dark", "#FFFFFF")
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder().setBeginTime(now - 3600_000L)
                        .setEndTime(now + 3600_000L).setDefaultScore(score)).build());
        r.setStatus(LocalMessageRecord.STATUS_PREPARED);
        return r;
    }

    private static void enableFeatures(String... keys) {
        List<LocalFeatureDetail> details = new ArrayList<>();
        for (String key : keys) {
            LocalFeatureDetail detail = new LocalFeatureDetail();
            detail.setKey(key);
            detail.setEnable(true);
            details.add(detail);
        }
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(details);
    }

    /** The card store and feature switches outlive the per-test Application. */
    @Before
    public void emptyStore() {
        OneTrackManager.init(app);
        AppDatabase.getInstance().clearAllTables();
        PrivacyHiddenSceneManager.clearScenes(app);
        CtaUtil.agreeCta();
    }

    @Test
    public void messageListShowsTheShownCardsThenTheFilteredOnesWithTheirReason() throws Exception {
        enableFeatures("news");
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "news", "Rain at 5 pm", 80));
        MessageRecordRepository.Companion.getInstance().insert(record("metro-2", "metro", "Line 4 delayed", 60));
        KvUtils.putString(app, "request_id", "trace-7");

        MessageListTestActivity screen = Robolectric.buildActivity(MessageListTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals(2, awaitRows(list, 2).getItemCount());

        assertEquals("RequestId : trace-7", ((TextView) screen.findViewById(R.id.tv_rid)).getText().toString());
        String shown = text(row(list, 0));
        assertTrue(shown, shown.contains("ID:rain-1") && shown.contains("finalScore="));
        // the switched-off feature's card follows, with the filter that dropped it
        String filtered = text(row(list, 1));
        assertTrue(filtered, filtered.contains("ID:metro-2") && filtered.contains("FILTERED： FeatureEnable:metro"));
    }

    @Test
    public void messageInWidgetListShowsTheCardsTheWidgetHolds() throws Exception {
        ZalneZaFeatureManager.getInstance().handleFeatureDatas(java.util.Collections.singletonList("news"));
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "news", "Rain at 5 pm", 80));
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppCaryardsWidget2x2.class,
                R.layout.cta_template_2x2);
        // the widget's display manager loads the cards and keeps its list in the store the screen reads
        await(() -> {
            String uri = AppWidgetManager.getInstance(app).getAppWidgetOptions(widgetId).getString("miuiEditUri");
            return uri != null && uri.contains("rain-1");
        });

        MessageInWidgetListTestActivity screen =
                Robolectric.buildActivity(MessageInWidgetListTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        awaitRows(list, 1);
        String shown = text(row(list, 0));
        assertTrue(shown, shown.contains("消息ID:rain-1") && shown.contains("TOPIC:news.hot"));
    }
}
