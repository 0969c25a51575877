package app.recommend2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.access.ZalneZaEngineProxy;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalneza.loader.MessageLoader;
import app.zalneza.util.CtaUtil;
import zalneza.card.CardMessage;

/**
 * From an engine event to the card: a calendar change handed to the engine service's binder runs the
 * controller's init and the engine, the message services make the record of the calendar's countdown,
 * the store keeps it and the loader takes it up.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineToCardTest {
    static final long DAY = 24 * 3600_000L;
    static final long EXAM = System.currentTimeMillis() + 3 * DAY;

    /** The phone's calendar: one countdown event (type 9) three days ahead with its extended property. */
    public static class CalendarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Map<String, Object> row = new HashMap<>();
            if (uri.getPath().startsWith("/instances")) {
                row.put("event_id", 5L);
                row.put("title", "Exam");
                row.put("begin", EXAM);
                row.put("end", EXAM + 3600_000L);
                row.put("allDay", 0);
                row.put("hasExtendedProperties", 9);
            } else if (uri.getPath().startsWith("/extendedproperties")) {
                row.put("value", "{\"content\":\"Exam\",\"timeMillis\":" + EXAM + "}");
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aCalendarChangeBecomesTheStoredCountdownCardTheLoaderShows() {
        Context context = RuntimeEnvironment.getApplication();
        CtaUtil.agreeCta();
        LocalFeatureDetail countdown = new LocalFeatureDetail();
        countdown.setKey("countdown");
        countdown.setEnable(true);
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(Collections.singletonList(countdown));
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1,
                new ComponentName(context, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");

        new ZalneZaEngineProxy(context).dispatchEvent("{\"traceId\":\"ev1\",\"scheduleEvent\":{}}", 0);

        LocalMessageRecord stored = MessageRecordRepository.Companion.getInstance().queryById("local_countdown_5");
        assertEquals("Exam", stored.getMessageRecord().getTemplateDataMap().get("title"));
        // the loader takes the stored card up and holds it back only because its icon is not yet
        // in the image cache (the display path downloads it from its *.example host, which no test reaches)
        List<String> verdicts = new ArrayList<>();
        for (kotlin.Pair<CardMessage, String> p : new MessageLoader().queryBest(false).getFiltered()) {
            verdicts.add(p.getFirst().getId() + " " + p.getSecond().split(",")[0]);
        }
        assertTrue(verdicts.toString(), verdicts.contains("local_countdown_5 NoImage:id=local_countdown_5"));
    }
}
