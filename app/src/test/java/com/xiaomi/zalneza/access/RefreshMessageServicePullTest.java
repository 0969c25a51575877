package com.xiaomi.zalneza.access;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.SoulmateCacheEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.ai.soulmate.common.util.ZipUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.net.ServerUrls;
import app.recommend3.WidgetTempHighScoreUtil;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The refresh service's event types that pull from the server: each stores its value, the pull
 * reaches the server stand-in (a MockWebServer the base-URL setting points at) and the widget service
 * is asked to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshMessageServicePullTest {
    private static final String PARK_LABEL = "personalInfo.behavior_info.travel.parking_position";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> tasks = new CopyOnWriteArrayList<>();
    private final List<String> refreshes = new CopyOnWriteArrayList<>();
    private volatile String labelAnswer = "{\"code\":0,\"labelInfos\":[]}";
    private MockWebServer server;
    private ServiceController<RefreshMessageService> service;

    /** The widget service as the proxies bind it: records each refresh asked of it. */
    private class WidgetServiceRecorder extends WidgetServiceInterface.WidgetServiceStub {
        @Override public void addWidget(String scene) { refreshes.add("add:" + scene); }
        @Override public void updateWidget(String scene) { refreshes.add("update:" + scene); }
        @Override public void registerCallback(MainProgressProxy callback) { }
    }

    @Before
    public void setUp() throws Exception {
        ComponentName widgetService = new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(widgetService), widgetService, new WidgetServiceRecorder());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                String task = String.valueOf(request.getHeader("task"));
                tasks.add(task);
                String json = "pullServerLabel".equals(task) ? labelAnswer : "{\"code\":0}";
                return new MockResponse().setBody(new Buffer().write(ZipUtils.gzip(json.getBytes(StandardCharsets.UTF_8))));
            }
        });
        server.start();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
        CtaUtil.agreeCta();
        service = Robolectric.buildService(RefreshMessageService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
        server.close();
    }

    private void send(String type, String value) {
        service.withIntent(new Intent().putExtra("event_type", type).putExtra("event_value", value)).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String kv(String key) {
        return KvUtils.getString3(ContextUtil.getContext(), key, "");
    }

    /** Sends the event and waits for its pull to end (a new request id stored) and a refresh. */
    private void sendAndAwaitPull(String type, String value) throws InterruptedException {
        String requestId = kv("request_id");
        tasks.clear();
        refreshes.clear();
        send(type, value);
        await(() -> !kv("request_id").equals(requestId) && !refreshes.isEmpty());
        assertNotEquals(type, requestId, kv("request_id"));
        assertTrue(type + " " + tasks, tasks.contains("pullServerLabel"));
        assertTrue(type, !refreshes.isEmpty());
    }

    @Test
    public void fullPullEventsStoreTheirValueThenPullAndRefresh() throws Exception {
        sendAndAwaitPull("CarDataUpdateEvent", "{\"car\":\"A1\"}");
        assertEquals("{\"car\":\"A1\"}", kv("car_data"));
        sendAndAwaitPull("HomeAddressDataUpdateEvent", "{\"name\":\"home\"}");
        assertEquals("{\"name\":\"home\"}", kv("home_address_data"));
        sendAndAwaitPull("CompanyAddressDataUpdateEvent", "{\"name\":\"work\"}");
        assertEquals("{\"name\":\"work\"}", kv("company_address_data"));
        sendAndAwaitPull("WorkAttendanceEvent", "{\"onWork\":\"09:00\"}");
        assertEquals("{\"onWork\":\"09:00\"}", kv("attendance_info"));
        sendAndAwaitPull("ClearAllTravelDataEvent", null);
        assertEquals("", kv("car_data") + kv("home_address_data") + kv("company_address_data"));

        // the anniversary pull is followed by the anniversary feature's temporary high score
        sendAndAwaitPull("AnniversaryEvent", null);
        await(() -> WidgetTempHighScoreUtil.INSTANCE.getTempHighScore() != null);
        assertEquals("anniversary", WidgetTempHighScoreUtil.INSTANCE.getTempHighScore().getValue());

        for (String type : new String[]{"FullPullEvent", "CountDownDayEvent", "FlagChangeEvent"}) {
            sendAndAwaitPull(type, null);
        }
        // an education event with an empty name pulls too
        sendAndAwaitPull("EducationEvent", "{\"name\":\"\"}");
    }

    @Test
    public void medicineEventsPullIntentionsAndMessages() throws Exception {
        WidgetTempHighScoreUtil.INSTANCE.clearTempHighScore();
        sendAndAwaitPull("MedicineStatusEvent", "{\"isComplete\":\"1\"}");
        sendAndAwaitPull("MedicineEditEvent", "{\"isNew\":true}");
        await(() -> WidgetTempHighScoreUtil.INSTANCE.getTempHighScore() != null);
        assertEquals("new_medicine_feedback_reminder", WidgetTempHighScoreUtil.INSTANCE.getTempHighScore().getValue());
    }

    @Test
    public void miteTroEventStoresTheParkPositionTheLabelServerGivesAndRefreshes() throws Exception {
        String position = "{\"id\":7,\"place\":\"B2-17\",\"timestamp\":1}";
        labelAnswer = "{\"code\":0,\"labelInfos\":[{\"labelName\":\"" + PARK_LABEL + "\",\"labelValue\":"
                + org.json.JSONObject.quote(position) + ",\"statusCode\":0}]}";
        send("MiteTroEvent", null);
        await(() -> !kv("park_asst.park_position").isEmpty() && refreshes.contains("update:null"));
        assertEquals(position, kv("park_asst.park_position"));
        assertTrue(refreshes.toString(), refreshes.contains("update:null"));

        // an empty label value clears it
        labelAnswer = "{\"code\":0,\"labelInfos\":[{\"labelName\":\"" + PARK_LABEL + "\",\"labelValue\":\"\",\"statusCode\":0}]}";
        send("MiteTroEvent", null);
        await(() -> kv("park_asst.park_position").isEmpty());
        assertEquals("", kv("park_asst.park_position"));
    }

    /** Whether the engine took an event of the kind whose stored JSON holds the text (the query's third value is the type). */
    private static boolean engineTook(EventMessage.EventCase kind, String text) {
        List<SoulmateCacheEvent> events = AppDatabase.getInstance().getSoulmateCacheEventDao()
                .queryByPeriod(0, Long.MAX_VALUE, kind.getNumber());
        return events != null && events.stream().anyMatch(e -> e.getEvent().contains(text));
    }

    @Test
    public void workTimeAndNucleicEventsReachTheEngine() throws Exception {
        send("WorkTimeUpdateEvent", "{\"travelMode\":[\"bus\"]}");
        assertEquals("{\"travelMode\":[\"bus\"]}", kv("work_time_travel_mode_data"));
        await(() -> engineTook(EventMessage.EventCase.SCHEDULE_EVENT, "isWorkTimeChanged"));
        assertTrue(engineTook(EventMessage.EventCase.SCHEDULE_EVENT, "isWorkTimeChanged"));

        // NucleicEvent is the key enum's first value, which the stored JSON leaves out: the value tells it
        send("NucleicEvent", "{\"nucleic\":1}");
        await(() -> engineTook(EventMessage.EventCase.COMMON_EVENT, "nucleic"));
        assertTrue(engineTook(EventMessage.EventCase.COMMON_EVENT, "nucleic"));
    }
}
