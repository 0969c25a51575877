package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaomi.zalneza.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.lang.StringEscapeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.jsbridge.JsBridgeProxy;
import executor.BackgroundExecutor;

import testsupport.PageWebView;

/**
 * The page calls the xiaoai_calendar module through the bridge ({@code engine(action, data,
 * [error, success])}); the answer comes back as the script the view evaluates, read here from
 * rows of a calendar provider registered under the calendar authority.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJsModuleTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String SUCCESS = "page&&page.onResult&&page.onResult(\"";

    /** The calendar: an anniversary (type 8), a birthday (7) and a countdown (9), three days ahead. */
    public static class CalendarProvider extends ContentProvider {
        static boolean empty;
        static final List<Uri> deleted = Collections.synchronizedList(new ArrayList<>());
        static final long WHEN = System.currentTimeMillis() + 3 * DAY;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (empty) {
                return cursor;
            }
            if (uri.getPath().startsWith("/instances")) {
                cursor.addRow(new Object[] {11L, "Wedding", WHEN, WHEN + DAY, 1, 8});
                cursor.addRow(new Object[] {12L, "Mum's birthday", WHEN, WHEN + DAY, 1, 7});
                cursor.addRow(new Object[] {13L, "【倒数日】Exam", WHEN, WHEN + DAY, 1, 9});
            } else if ("key_anniversary_info".equals(args[1])) {
                cursor.addRow(new Object[] {"{\"dateType\":0,\"timeMillis\":" + WHEN + ",\"content\":\"Wedding day\"}"});
            } else if ("key_birthday_info".equals(args[1])) {
                cursor.addRow(new Object[] {"{\"dateType\":0,\"userYear\":true,\"firstBirthMillis\":" + WHEN + ",\"name\":\"Mum\"}"});
            } else if ("key_countdown_info".equals(args[1])) {
                cursor.addRow(new Object[] {"{\"timeMillis\":" + WHEN + ",\"content\":\"Exam\"}"});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { deleted.add(uri); return 1; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Activity activity;
    private PageWebView webView;

    @Before
    public void setUp() {
        CalendarProvider.empty = false;
        CalendarProvider.deleted.clear();
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        webView = PageWebView.attachedTo(activity);
        webView.addModule(new CalendarJsModule());
    }

    @After
    public void waitForBackgroundWork() throws InterruptedException {
        // The delete also starts a pull on the background executor; let it end inside this test.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) BackgroundExecutor.getInstance().getExecutor();
        for (int i = 0; i < 3000 && executor.getActiveCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    /** Calls the action as the page does and waits for the first script sent back. */
    private String call(String action, String data) throws InterruptedException {
        webView.scripts.clear();
        JsBridgeProxy.ProxyModule wrapper =
                (JsBridgeProxy.ProxyModule) shadowOf(webView).getJavascriptInterface("xiaoai_calendar");
        wrapper.engine(action, data, new String[]{"page.onError", "page.onResult"});
        for (int i = 0; i < 1000 && webView.scripts.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return webView.scripts.get(0);
    }

    private static String result(String script) {
        assertTrue(script, script.startsWith(SUCCESS) && script.endsWith("\")"));
        return StringEscapeUtils.unescapeJava(script.substring(SUCCESS.length(), script.length() - 2));
    }

    @Test
    public void anniversariesAndCountdownsAnswerThroughTheSuccessCallback() throws Exception {
        JsonArray anniversaries = JsonParser.parseString(result(call("getAnniversaryData", ""))).getAsJsonArray();
        assertEquals(2, anniversaries.size());
        JsonObject anniversary = anniversaries.get(0).getAsJsonObject();
        assertEquals(11L, anniversary.get("id").getAsLong());
        assertEquals("CUSTOMDAY", anniversary.get("anniversaryType").getAsString());
        assertEquals("Wedding day", anniversary.get("theme").getAsString());
        assertEquals(3, anniversary.get("daysAway").getAsInt());
        JsonObject birthday = anniversaries.get(1).getAsJsonObject();
        assertEquals(12L, birthday.get("id").getAsLong());
        assertEquals("BIRTHDAY", birthday.get("anniversaryType").getAsString());
        assertEquals("Mum", birthday.get("nickName").getAsString());

        JsonArray countdowns = JsonParser.parseString(result(call("getCountDownData", ""))).getAsJsonArray();
        assertEquals(1, countdowns.size());
        JsonObject countdown = countdowns.get(0).getAsJsonObject();
        assertEquals(13L, countdown.get("id").getAsLong());
        assertEquals("Exam", countdown.get("name").getAsString());
        assertEquals(TimeUtils.dateToString(new Date(CalendarProvider.WHEN), "yyyyMMdd"),
                countdown.get("countdownDate").getAsString());
        assertEquals(3, countdown.get("daysAway").getAsInt());
    }

    @Test
    public void emptyCalendarAnswersEmptyLists() throws Exception {
        CalendarProvider.empty = true;
        assertEquals("[]", result(call("getAnniversaryData", "")));
        assertEquals("[]", result(call("getCountDownData", "")));
    }

    @Test
    public void withoutCalendarPermissionEachActionAnswersItsErrorCode() throws Exception {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_CALENDAR);
        assertTrue(call("getAnniversaryData", "").startsWith("page&&page.onError&&page.onError(-100,"));
        assertTrue(call("getCountDownData", "").startsWith("page&&page.onError&&page.onError(-100,"));
        assertTrue(call("deleteCalendarEvent", "{\"eventId\":[11]}").startsWith("page&&page.onError&&page.onError(-101,"));
        assertTrue(CalendarProvider.deleted.isEmpty());
    }

    @Test
    public void deleteRemovesThePositiveEventIdsAndRefusesAnEmptyList() throws Exception {
        assertEquals("{\"result\":\"ok\"}", result(call("deleteCalendarEvent", "{\"eventId\":[11,0,13]}")));
        assertEquals(2, CalendarProvider.deleted.size());
        assertEquals("content://com.android.calendar/events/11", CalendarProvider.deleted.get(0).toString());
        assertEquals("content://com.android.calendar/events/13", CalendarProvider.deleted.get(1).toString());

        assertTrue(call("deleteCalendarEvent", "{\"eventId\":[]}").startsWith("page&&page.onError&&page.onError(-102,"));
    }
}
