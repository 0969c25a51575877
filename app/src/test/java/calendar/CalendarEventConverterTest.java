package calendar;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarEventReader;
import calendar.event.AnniversaryEvent;
import calendar.event.BaseEvent2;
import calendar.event.BirthdayEvent;

/**
 * An anniversary in the phone's calendar, read as an AnniversaryEvent, becomes the anniversary JSON
 * the web calendar module hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventConverterTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The calendar provider: a solar anniversary (type 8) in three days. */
    public static class CalendarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            long when = System.currentTimeMillis() + 3 * DAY;
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/instances")) {
                cursor.addRow(new Object[] {7L, "Wedding", when, when + DAY, 1, 8});
            } else {
                cursor.addRow(new Object[] {"{\"dateType\":0,\"timeMillis\":" + when + ",\"content\":\"Wedding day\"}"});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void calendarAnniversaryGivesAnniversaryJson() {
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");

        List<BaseEvent2> events = CalendarEventReader.loadAnniversaryEvents(
                RuntimeEnvironment.getApplication(), Calendar.getInstance(), 7);
        JsonObject json = CalendarEventConverter.toAnniversaryJson((AnniversaryEvent) events.get(0));

        assertEquals(7L, json.get("id").getAsLong());
        assertEquals("CUSTOMDAY", json.get("anniversaryType").getAsString());
        assertEquals("Wedding day", json.get("theme").getAsString());
        assertEquals(3, json.get("daysAway").getAsInt());
    }

    @Test
    public void lunarBirthdayWithoutYearGivesAPaddedDate() throws Exception {
        // 10 February 2024 is the first day of the first lunar month
        Calendar newYear = Calendar.getInstance();
        newYear.set(2024, Calendar.FEBRUARY, 10, 12, 0, 0);
        BirthdayEvent birthday = new BirthdayEvent();
        BirthdayEvent.fillBirthdayFields(birthday, new JSONObject()
                .put("dateType", 1).put("userYear", false).put("firstBirthMillis", newYear.getTimeInMillis()));

        JsonObject json = CalendarEventConverter.toBirthdayJson(birthday);

        assertEquals("00000101", json.get("anniversaryDate").getAsString());
    }
}
