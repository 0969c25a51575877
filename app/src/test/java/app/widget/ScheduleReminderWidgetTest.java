package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widgets.schedule.ScheduleReminderWidgetBuilderFactory;
import zalneza.card.CardMessage;

/** The schedule-reminder card, rendered through the registry from a record made for it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderWidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage reminder(String events) {
        MessageRecord.Builder m = MessageRecord.newBuilder().setMessageId("sched-1").setFeature("schedule")
                .setTopicName("life_service.schedule_reminder.today_schedule_reminder")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER).putTemplateData("title_2x2", "Today");
        if (events != null) {
            m.putTemplateData("dataContent", events);
        }
        LocalMessageRecord r = new LocalMessageRecord(m.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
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
}
