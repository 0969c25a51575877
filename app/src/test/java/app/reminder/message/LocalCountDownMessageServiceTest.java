package app.reminder.message;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;

/**
 * The countdown family: a countdown day in the phone's calendar becomes a countdown record.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCountDownMessageServiceTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The calendar provider: a countdown day (type 9) in three days, and a birthday (type 7). */
    public static class CalendarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            long when = System.currentTimeMillis() + 3 * DAY;
            if (uri.getPath().startsWith("/instances")) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[] {42L, "【倒数日】Exam", when, when + DAY, 1, 9});
                cursor.addRow(new Object[] {43L, "Mum", when, when + DAY, 1, 7});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"{\"timeMillis\":" + when + ",\"repeatType\":0}"});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void countdownDayInCalendarGivesCountdownRecord() {
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");
        EventMessage event = EventMessage.newBuilder().setTraceId("t")
                .setScheduleEvent(ScheduleEvent.getDefaultInstance()).build();

        MessageServiceResult result = new LocalCountDownMessageService()
                .updateMessage(Collections.emptyList(), event);

        List<LocalMessageRecord> records = result.getNewMessageRecords();
        assertEquals(1, records.size());
        assertEquals("local_countdown_42", records.get(0).getId());
        assertEquals("local_countdown", records.get(0).getTopicName());
        assertEquals("Exam", records.get(0).getTitle());
    }
}
