package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.config2.OneTrackManager;
import app.privacy.PrivacyHiddenSceneManager;
import app.widgets.schedule.ScheduleReminderWidgetBuilderFactory;
import app.zalneza.util.CtaUtil;
import zalneza.card.CardMessage;

/** The schedule-reminder card, rendered through the registry from a record made for it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderWidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage reminder(String events) {
        return CardMessage.ofRecord(reminderRecord(events, LocalMessageRecord.STATUS_FORMATTED));
    }

    private static LocalMessageRecord reminderRecord(String events, int status) {
        MessageRecord.Builder m = MessageRecord.newBuilder().setMessageId("sched-1").setFeature("schedule")
                .setTopicName("life_service.schedule_reminder.today_schedule_reminder")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER).putTemplateData("title_2x2", "Today");
        if (events != null) {
            m.putTemplateData("dataContent", events);
        }
        // a high score in force now ranks the card above cards with only a default score
        long now = System.currentTimeMillis();
        m.addMessageRecordPeriods(MessageRecordPeriod.newBuilder().setBeginTime(now - 3600_000L)
                .setEndTime(now + 3600_000L).setHighScore(90).setDefaultScore(90));
        LocalMessageRecord r = new LocalMessageRecord(m.build());
        r.setStatus(status);
        return r;
    }

    private static String event(long id, String title, long start) {
        return "{\"instanceID\":" + id + ",\"calID\":1,\"eventID\":" + id + ",\"title\":\"" + title + "\",\"start\":"
                + start + ",\"end\":" + (start + 3600_000L) + ",\"allDay\":0,\"rRule\":\"\",\"accountName\":\"a@example.com\","
                + "\"accountType\":\"com.example\",\"description\":\"\",\"eventLocation\":\"\"}";
    }

    private View render2x2(CardMessage card) {
        RemoteViews views = WidgetFactory.INSTANCE.createWidget(card).updateRemoteView2x2(context, card, true);
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void theRemindersOfTheDayRenderAndNoEventsShowTheEmptyState() {
        long soon = System.currentTimeMillis() + 3600_000L;
        CardMessage card = reminder("[" + event(11, "Dentist", soon) + "," + event(12, "Team call", soon + 7200_000L) + "]");
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof ScheduleReminderWidgetBuilderFactory);

        View root = render2x2(card);
        assertEquals("Today", text(root, R.id.tip_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.event_list).getVisibility());
        assertEquals("Dentist", text(root, R.id.event_title_1));
        assertEquals("Team call", text(root, R.id.event_title_2));

        // a record without its event list
        View empty = render2x2(reminder(null));
        assertEquals(View.GONE, empty.findViewById(R.id.event_list).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_layout).getVisibility());
    }

    /** Runs the main looper until the 2x2 widget shows the given card (it names itself in the edit link). */
    private static boolean awaitShown(AppWidgetManager manager, int widgetId, String messageId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        String editUri = "";
        while (!editUri.contains(messageId) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            editUri = String.valueOf(manager.getAppWidgetOptions(widgetId).getString("miuiEditUri"));
        }
        return editUri.contains(messageId);
    }

    @Test
    public void theShownScheduleCardsNextTapShowsTheFollowingCard() throws Exception {
        OneTrackManager.init(context);
        AppDatabase.getInstance().clearAllTables();
        PrivacyHiddenSceneManager.clearScenes(context);
        ZalneZaFeatureManager.getInstance().handleFeatureDatas(Arrays.asList("schedule", "news"));
        CtaUtil.agreeCta();
        long soon = System.currentTimeMillis() + 3600_000L;
        LocalMessageRecord schedule = reminderRecord("[" + event(11, "Dentist", soon) + "]", LocalMessageRecord.STATUS_PREPARED);
        MessageRecordRepository.Companion.getInstance().insert(schedule);
        long now = System.currentTimeMillis();
        LocalMessageRecord news = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("news-2")
                .setFeature("news").setTopicName("news.hot.journalism").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .putTemplateData("title", "Rain at 5 pm").putTemplateData("text_color", "#000000")
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder().setBeginTime(now - 3600_000L)
                        .setEndTime(now + 3600_000L).setDefaultScore(60)).build());
        news.setStatus(LocalMessageRecord.STATUS_PREPARED);
        MessageRecordRepository.Companion.getInstance().insert(news);

        // the widget on the home screen shows the schedule card
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(AppCaryardsWidget2x2.class, R.layout.cta_template_2x2);
        assertTrue(awaitShown(manager, widgetId, "sched-1"));

        // its next button, drawn as the display manager's preparer draws it, sends the broadcast the provider receives
        render2x2(CardMessage.ofRecord(schedule)).findViewById(R.id.nextMessageButton).performClick();
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        new AppCaryardsWidget2x2().onReceive(context, sent.get(sent.size() - 1));
        assertTrue(awaitShown(manager, widgetId, "news-2"));
    }
}
