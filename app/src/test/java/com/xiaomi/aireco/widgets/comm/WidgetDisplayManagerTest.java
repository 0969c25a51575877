package com.xiaomi.aireco.widgets.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.access.WidgetService;
import com.xiaomi.zalneza.access.WidgetServiceProxy;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.config2.OneTrackManager;
import app.di.provider.WidgetManagerProvider;
import app.privacy.PrivacyHiddenSceneManager;
import app.zalneza.util.CtaUtil;
import zalneza.widgetclick.WidgetClickUtil;

/**
 * A widget placed on the home screen goes through its provider to the display manager, which loads the
 * stored cards and shows the top one; "next" pages to the following one.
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

    /**
     * The card store (AppDatabase.INSTANCE) and the feature switches are process-wide and outlive the
     * Application (and so the DI-held manager) that Robolectric makes per test: other tests' cards
     * would rank above these.
     */
    @Before
    public void emptyStore() {
        Application app = RuntimeEnvironment.getApplication();
        OneTrackManager.init(app);
        AppDatabase.getInstance().clearAllTables();
        PrivacyHiddenSceneManager.clearScenes(app);
        ZalneZaFeatureManager.getInstance().handleFeatureDatas(Collections.singletonList("news"));
    }

    /** Runs the main looper until the 2x2 widget shows the given card (it names itself in the edit link). */
    private static String awaitCard(int widgetId, String messageId) throws InterruptedException {
        // the refresh loads on a background dispatcher and applies the card on the main thread
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        return await(() -> manager.getAppWidgetOptions(widgetId).getString("miuiEditUri"),
                editUri -> editUri.contains(messageId));
    }

    /** Reads the value again until it is there and done, for at most 10 s. */
    private static <T> T await(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value = null;
        while ((value == null || !done.test(value)) && System.currentTimeMillis() < end) {
            // the main looper's clock moves with the wait (a forced refresh keeps the old card for a second)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            value = read.get();
        }
        return value;
    }

    private static int addWidget() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppCaryardsWidget2x2.class,
                R.layout.cta_template_2x2);
    }

    @Test
    public void aWidgetAddedShowsTheTopStoredCard() throws Exception {
        CtaUtil.agreeCta();
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "Rain at 5 pm", 80));

        String editUri = awaitCard(addWidget(), "rain-1");
        assertTrue(editUri, editUri.contains("rain-1") && editUri.endsWith("=2x2"));
        assertEquals("0", WidgetManagerProvider.getWidgetDisplayManager().getCurrentMessageIndex());
    }

    @Test
    public void nextPagesToTheFollowingCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CtaUtil.agreeCta();
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "Rain at 5 pm", 80));
        MessageRecordRepository.Companion.getInstance().insert(record("wind-2", "Wind after dark", 60));
        int widgetId = addWidget();
        // cards in their default window are drawn by weight, so either may come first
        String first = awaitCard(widgetId, "message_id=").contains("rain-1") ? "rain-1" : "wind-2";
        String following = first.equals("rain-1") ? "wind-2" : "rain-1";
        assertEquals("0", WidgetManagerProvider.getWidgetDisplayManager().getCurrentMessageIndex());

        // the "next" button a card binds; its click is an explicit broadcast that the provider receives
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.cta_template_2x2);
        WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, views, R.id.play);
        View root = views.apply(app, new FrameLayout(app));
        root.findViewById(R.id.play).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        new AppCaryardsWidget2x2().onReceive(app, sent.get(sent.size() - 1));

        String editUri = awaitCard(widgetId, following);
        assertTrue(editUri, editUri.contains(following));
        assertEquals("1", WidgetManagerProvider.getWidgetDisplayManager().getCurrentMessageIndex());
    }

    @Test
    public void aContentClickIsStoredWithTheExposureId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CtaUtil.agreeCta();
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "Rain at 5 pm", 80));
        // an exposure gets a new id only more than 3 s after the last one (0 when none was made)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        awaitCard(addWidget(), "rain-1");

        new AppCaryardsWidget2x2().onReceive(app, new Intent("xiaomi.zalneza.action.content"));
        List<WidgetUserAction> actions = await(
                () -> AppDatabase.getInstance().getWidgetUserActionDao().queryAll(0, Long.MAX_VALUE), list -> !list.isEmpty());
        assertEquals(1, actions.size());
        assertFalse(actions.get(0).getExposeId().isEmpty());
    }

    @Test
    public void whileConsentIsNeededTheConsentCardShows() throws Exception {
        MessageRecordRepository.Companion.getInstance().insert(record("rain-1", "Rain at 5 pm", 80));

        String editUri = awaitCard(addWidget(), "=CTA&");
        assertTrue(editUri, editUri.contains("=CTA&"));
    }

    @Test
    public void aRefreshAskedThroughTheWidgetServiceShowsTheNewTopCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CtaUtil.agreeCta();
        int widgetId = addWidget();
        // nothing stored yet: the local default card
        String shown = awaitCard(widgetId, "local_default_0");
        assertTrue(shown, shown.contains("local_default_0"));

        // the service the proxy binds (by its manifest name), created as the system would, with its injected manager
        WidgetService service = Robolectric.setupService(WidgetService.class);
        ComponentName name = new ComponentName(app, WidgetService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(name), name, service.onBind(new Intent()));
        MessageRecordRepository.Companion.getInstance().insert(record("storm-3", "Storm warning", 95));
        WidgetServiceProxy.INSTANCE.refreshWidget("force_refresh_list");

        String editUri = awaitCard(widgetId, "storm-3");
        assertTrue(editUri, editUri.contains("storm-3"));
    }
}
