package com.xiaomi.zalneza.widgets.schedule;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.entity.ScheduleReminderEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.zalneza.util.ScheduleExt;

/**
 * The events a schedule card still shows: ticked-off and finished ones leave, finished local
 * reminders stay, and on the today card past events come before later ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderWidgetHelperTest {
    private static final long HOUR = 60 * 60 * 1000L;

    private static ScheduleReminderEvent event(long id, String title, long start, String account, String type) {
        return new ScheduleReminderEvent(id, 1L, id, title, "", "", start, start + HOUR, "", "", "", 0,
                "", "", account, type, 0, "", 0, "", "", false, false, false);
    }

    @Test
    public void checkedAndFinishedEventsLeaveTheCard() {
        long now = System.currentTimeMillis();
        ScheduleReminderEvent later = event(1, "Meeting", now + 2 * HOUR, "work", "com.google");
        ScheduleReminderEvent ticked = event(2, "Call", now + 3 * HOUR, "work", "com.google");
        ScheduleReminderEvent finished = event(3, "Lunch", now - 3 * HOUR, "work", "com.google");
        ScheduleReminderEvent localPast = event(4, "Pills", now - 2 * HOUR, "account_name_local", "LOCAL");
        ScheduleExt.setCalendarEventChecked("2", "1", String.valueOf(ticked.getStart()));
        LocalMessageRecord record = new LocalMessageRecord(MessageRecord.newBuilder()
                .setMessageId("calendar_today_reminder")
                .setTopicName("life_service.schedule_reminder.today_schedule_reminder")
                .putTemplateData("dataContent", new Gson().toJson(Arrays.asList(later, ticked, finished, localPast)))
                .build());

        List<ScheduleReminderEvent> shown = ScheduleReminderWidgetHelper.INSTANCE.getEventItems(record);

        assertEquals(2, shown.size());
        assertEquals(Arrays.asList("Pills", "Meeting"), Arrays.asList(shown.get(0).getTitle(), shown.get(1).getTitle()));
    }
}
