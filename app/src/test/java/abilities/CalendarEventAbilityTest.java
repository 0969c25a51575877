package abilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import app.zalneza.util.CtaUtil;
import calendar.monitor.CalendarEventMonitor;
import com.xiaomi.zalneza.ability.ReminderEventResult;
import com.xiaomi.zalneza.access.CoreService;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.ScheduleReminderEvent;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.util.ThreadUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.EngineBinder;

/**
 * The calendar ability on the calendar provider's rows: instances with their reminders and
 * extended properties become schedule events, and once the core service has registered the
 * ability's calendar observer a change of the events reaches the engine service as a schedule
 * event; all only with the permission, the reminder features on and consent.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventAbilityTest {

    /** The calendar provider: instances, extended properties and reminders, counting its queries. */
    public static class CalendarProvider extends ContentProvider {
        public static final List<Object[]> instances = new ArrayList<>();
        static int queries;
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/instances")) {
                for (Object[] row : instances) cursor.addRow(row);
            } else if (uri.getPath().startsWith("/extendedproperties") && args[1].equals("key_birthday_info")) {
                cursor.addRow(new Object[] {1L, args[0], args[1], "{\"name\":\"妈妈\"}"});
            } else if (uri.getPath().startsWith("/reminders")) {
                cursor.addRow(new Object[] {1L, 15, 1});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    public static Object[] instance(long id, String title, long start, int type) {
        return new Object[] {id + 100, id, 1L, title, "", "办公室", start, start + 3_600_000L, "", "", "", 0, "", "",
                "account_name_local", "LOCAL", 0, "", type};
    }

    @Before
    public void calendarCoreServiceAndEngine() {
        CalendarProvider.instances.clear();
        CalendarProvider.queries = 0;
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");
        CalendarEventMonitor.INSTANCE.unregisterReminderObserver();
        ComponentName core = new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(core), core,
                Robolectric.buildService(CoreService.class).create().get().onBind(new Intent()));
        EngineBinder.bindForIntent(app, engineEvents, null);
    }

    @After
    public void observerOff() {
        CalendarEventMonitor.INSTANCE.unregisterReminderObserver();
    }

    private void scheduleOnWithWidgetAndPermission() {
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey("schedule");
        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
        }
    }

    /** A later change than the monitor's last one (it drops changes within 500 ms of it). */
    private void calendarChanged() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);
        idle();
    }

    @Test
    public void rowsBecomeScheduleEventsWithTypeRemindersAndAChangeReachesTheEngine() {
        CtaUtil.agreeCta();
        scheduleOnWithWidgetAndPermission();
        long now = System.currentTimeMillis();
        CalendarProvider.instances.add(instance(7, "生日", now, 39));
        CalendarProvider.instances.add(instance(8, "开会", now, 0));

        ReminderEventResult result = CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 0, 7, true, true);
        idle();

        assertEquals(0, result.getCode());
        List<ScheduleReminderEvent> events = result.getItemList();
        assertEquals(2, events.size());
        ScheduleReminderEvent birthday = events.get(0);
        assertEquals(107L, birthday.getInstanceID());
        assertEquals(7L, birthday.getEventID());
        assertEquals("生日", birthday.getTitle());
        assertEquals("办公室", birthday.getEventLocation());
        assertEquals(7, birthday.getEventType());
        assertEquals("{\"name\":\"妈妈\"}", birthday.getExtendedProperties());
        assertEquals("[{\"method\":1,\"minutes\":15}]", birthday.getReminders());
        assertEquals(0, events.get(1).getEventType());
        assertEquals("", events.get(1).getExtendedProperties());

        // a second query keeps the one observer that the first query registered
        CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 0, 0, false, false);
        idle();
        calendarChanged();

        assertEquals(engineEvents.toString(), 1, engineEvents.size());
        assertTrue(engineEvents.get(0), engineEvents.get(0).contains("\"scheduleEvent\""));
    }

    @Test
    public void theFirstQueryAloneRegistersTheObserver() {
        CtaUtil.agreeCta();
        scheduleOnWithWidgetAndPermission();

        CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 0, 0, false, false);
        idle();

        assertEquals(1, shadowOf(app.getContentResolver())
                .getContentObservers(CalendarContract.Events.CONTENT_URI).size());
    }

    @Test
    public void withoutTheFeaturesOrThePermissionTheProviderIsNotRead() {
        CtaUtil.agreeCta();
        CalendarProvider.instances.add(instance(8, "开会", System.currentTimeMillis(), 0));

        ReminderEventResult featuresOff = CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 0, 7, false, false);
        assertEquals(-1, featuresOff.getCode());

        scheduleOnWithWidgetAndPermission();
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
        ReminderEventResult noPermission = CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 0, 7, false, false);
        assertEquals(-1, noPermission.getCode());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        ReminderEventResult backwards = CalendarEventAbility.INSTANCE.queryCalendarEvents(app, 3, 1, false, false);
        assertEquals(-1, backwards.getCode());

        assertEquals(0, CalendarProvider.queries);
        assertEquals(List.of(), featuresOff.getItemList());
    }

    @Test
    public void withoutConsentACalendarChangeDoesNotReachTheEngine() {
        scheduleOnWithWidgetAndPermission();
        CalendarEventMonitor.INSTANCE.registerReminderObserver();

        calendarChanged();

        assertEquals(List.of(), engineEvents);
    }
}
