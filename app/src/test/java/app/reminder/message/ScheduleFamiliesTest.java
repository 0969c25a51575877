package app.reminder.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;

/**
 * The calendar families: a work or location intention with a matching local reminder, a schedule
 * today and a birthday in the phone's calendar, each become their record.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFamiliesTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The calendar provider: instances rows (as CalendarEventAbility projects them) and one extended property. */
    public static class CalendarProvider extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static String extended = "";
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/instances")) {
                for (Object[] row : rows) cursor.addRow(row);
            } else if (uri.getPath().startsWith("/extendedproperties")) {
                cursor.addRow(new Object[] {1L, args[0], args[1], extended});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static Object[] instance(long id, String title, long start, int type) {
        return new Object[] {id, id, 1L, title, "", "", start, start + DAY / 24, "", "", "", 0, "", "",
                "account_name_local", "LOCAL", 0, "", type};
    }

    private static List<String> topics(List<LocalMessageRecord> records) {
        List<String> topics = new ArrayList<>();
        for (LocalMessageRecord record : records) topics.add(record.getTopicName());
        return topics;
    }

    @Before
    public void calendarReadable() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR");
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey("schedule");
        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1,
                new ComponentName(context, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        CalendarProvider.rows.clear();
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");
    }

    @Test
    public void goingToWorkWithReminderGivesToWorkRecord() {
        long now = System.currentTimeMillis();
        CalendarProvider.rows.add(instance(3, "上班带工牌", now, 0));
        IntentionInfo intention = new IntentionInfo();
        intention.setTopicName("life_service.schedule_reminder.to_work_reminder");
        intention.setBeginTime(now);
        intention.setEndTime(now + DAY / 24);

        MessageServiceResult result = new ScheduleReminderMessageService().updateWithIntentions(
                EventMessage.newBuilder().setTraceId("t").build(), Collections.singletonList(intention),
                Collections.emptyList());

        LocalMessageRecord record = result.getNewMessageRecords().get(0);
        assertEquals("life_service.schedule_reminder.to_work_reminder", record.getTopicName());
        assertEquals("快上班啦", record.getMessageRecord().getTemplateDataMap().get("title"));
    }

    @Test
    public void arrivingAtCompanyWithReminderGivesCompanyRecord() {
        CalendarProvider.rows.add(instance(5, "到公司带电脑", System.currentTimeMillis(), 0));
        IntentionInfo intention = new IntentionInfo();
        intention.setTopicName("life_service.schedule_reminder.to_company_reminder");

        MessageServiceResult result = new LocationReminderMessageService().updateWithIntentions(
                EventMessage.newBuilder().setTraceId("t").build(), Collections.singletonList(intention),
                Collections.emptyList());

        LocalMessageRecord record = result.getNewMessageRecords().get(0);
        assertEquals("life_service.schedule_reminder.to_company_reminder", record.getTopicName());
        assertEquals("到公司啦", record.getMessageRecord().getTemplateDataMap().get("title"));
    }

    @Test
    public void birthdayTodayInCalendarGivesBirthdayRecord() {
        CalendarProvider.rows.add(instance(9, "Mum", System.currentTimeMillis(), 7));
        CalendarProvider.extended = "{\"dateType\":0,\"name\":\"妈妈\"}";
        EventMessage event = EventMessage.newBuilder().setTraceId("t")
                .setScheduleEvent(ScheduleEvent.getDefaultInstance()).build();

        MessageServiceResult result = new BirthdayAnniversaryMessageService()
                .updateFromTrigger(Collections.emptyList(), event);

        assertEquals(List.of("emotional_care.birthday_and_anniversary.other_birthday_today"),
                topics(result.getNewMessageRecords()));
    }

    @Test
    public void scheduleTodayInCalendarGivesTodaysScheduleRecord() {
        CalendarProvider.rows.add(instance(11, "开会", System.currentTimeMillis(), 0));
        EventMessage event = EventMessage.newBuilder().setTraceId("t")
                .setScheduleEvent(ScheduleEvent.getDefaultInstance()).build();

        MessageServiceResult result = new CommonReminderMessageService()
                .updateFromTrigger(Collections.emptyList(), event);

        assertEquals("life_service.schedule_reminder.today_schedule_reminder",
                result.getNewMessageRecords().get(0).getTopicName());
    }
}
