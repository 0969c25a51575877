package com.xiaomi.zalneza.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.SoulmateCacheEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import app.zalneza.util.CtaUtil;

/**
 * The boot receiver starts the core service for the owner user only; the engine service's
 * trigger_event reaches the engine as an event, and its binder's calls reach the controller.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreAndEngineServicesTest {

    private static Intent bootAndNextStart(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheCoreServiceForTheOwnerUserOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = bootAndNextStart(app);
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());

        // a secondary user (uid range of user 10)
        ShadowProcess.setUid(10 * 100000 + 10123);
        assertNull(bootAndNextStart(app));
    }

    /** The engine's events of the type recorded since begin, once there is one (or after 30 s). */
    public static List<SoulmateCacheEvent> awaitRecorded(long begin, int type) throws InterruptedException {
        List<SoulmateCacheEvent> recorded = null;
        for (int i = 0; i < 300 && (recorded == null || recorded.isEmpty()); i++) {
            Thread.sleep(100);
            recorded = AppDatabase.getInstance().getSoulmateCacheEventDao()
                    .queryByPeriod(begin, System.currentTimeMillis(), type);
            // the DAO names its last argument limit: keep only the events of this type
            if (recorded != null) recorded.removeIf(event -> event.getType() != type);
        }
        return recorded;
    }

    @Test
    public void triggerEventTurnsTheJsonEventIntoAnEngineEvent() throws Exception {
        CtaUtil.agreeCta();
        // the widget service is not bound here (a bind Robolectric would answer with a null binder)
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService"));
        long begin = System.currentTimeMillis();
        Intent intent = new Intent().putExtra("action", "trigger_event").putExtra("value", "{\"scheduleEvent\":{}}");
        Robolectric.buildService(ZalneZaEngineService.class, intent).create().startCommand(0, 1);

        int type = EventMessage.EventCase.SCHEDULE_EVENT.getNumber();
        assertFalse(awaitRecorded(begin, type).isEmpty());
    }

    @Test
    public void aTriggerEventWhoseValueIsNotJsonLeavesTheServiceRunning() {
        CtaUtil.agreeCta();
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService"));
        Intent intent = new Intent().putExtra("action", "trigger_event").putExtra("value", "{\"scheduleEvent\":");
        ZalneZaEngineService service = Robolectric.buildService(ZalneZaEngineService.class, intent).create().get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
    }

    @Test
    public void theEngineBinderQueryReachesTheController() {
        CtaUtil.agreeCta();
        IBinder binder = Robolectric.buildService(ZalneZaEngineService.class).create().get().onBind(new Intent());
        String answer = ZalneZaEngineInterface.EngineStub.asInterface(binder).process("no_such_topic");
        // no stored card has this topic: the message service manager's answer
        JsonObject result = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(1, result.get("status").getAsInt());
        assertEquals("topicName not find messageRecord", result.get("msg").getAsString());
    }
}
