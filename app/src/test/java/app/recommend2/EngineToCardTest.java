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
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.access.ZalneZaEngineProxy;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.displaywidget.WidgetImageDownloader;
import app.net.ServerUrls;
import app.util.KvUtils;
import app.zalneza.loader.MessageLoader;
import app.zalneza.util.CtaUtil;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * From an engine event to the card: a calendar change handed to the engine service's binder runs the
 * controller's init and the engine, the message services make the record of the calendar's countdown,
 * the store keeps it, the display path fetches its icon into the image cache and the loader picks it.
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

    /** The icon's host as a download reaches it: every image URL answers with a small local bitmap. */
    public static class IconHost implements ModelLoaderFactory<GlideUrl, InputStream>,
            ModelLoader<GlideUrl, InputStream>, DataFetcher<InputStream> {
        @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory f) { return this; }
        @Override public void teardown() { }
        @Override public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) {
            return new LoadData<>(url, this);
        }
        @Override public boolean handles(GlideUrl url) { return true; }
        @Override public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            callback.onDataReady(new ByteArrayInputStream(png.toByteArray()));
        }
        @Override public void cleanup() { }
        @Override public void cancel() { }
        @Override public Class<InputStream> getDataClass() { return InputStream.class; }
        @Override public DataSource getDataSource() { return DataSource.REMOTE; }
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void aCalendarChangeBecomesTheStoredCountdownCardTheLoaderShows() throws Exception {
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
        // the display path fetches the card's icon into Glide's cache, where the loader's image check
        // looks; the loader then runs off the main thread, as in the widget's refresh, and picks the card
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new IconHost());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WidgetImageDownloader.INSTANCE.downloadImagesOfMessage("local_countdown_5", cont));
        MessageLoader.LoaderResult best = Executors.newSingleThreadExecutor()
                .submit(() -> new MessageLoader().queryBest(false)).get(20, TimeUnit.SECONDS);
        assertEquals(best.getFiltered().toString(), "local_countdown_5", best.getMessageList().get(0).getId());
    }

    @Test
    public void releaseWhoseAttendanceRequestFailsLeavesNoUnhandledError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
            KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());

            new ZalneZaEngineProxy(context).release();

            assertEquals("/userPortrait/api/work/attendance/info", server.takeRequest().getPath());
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            RxJavaPlugins.reset();
            KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
        }
    }
}
