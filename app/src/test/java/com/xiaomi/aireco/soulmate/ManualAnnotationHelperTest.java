package com.xiaomi.aireco.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.aireco.utils.ManualAnnotationUtil;
import com.xiaomi.zalneza.access.CoreAndEngineServicesTest;
import com.xiaomi.zalneza.access.ZalneZaEngineService;
import com.xiaomi.zalneza.ui.activity.UnVisibleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalneza.util.CtaUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ManualAnnotationHelperTest {
    public static class HostService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void placeButtonsShowOnlyInManualAnnotationModeAndSendTheirEvent() throws Exception {
        Service service = Robolectric.setupService(HostService.class);
        ManualAnnotationUtil.INSTANCE.setEnable(false);
        refresh(service);
        assertNull(shadowOf(service).getLastForegroundNotification());

        ManualAnnotationUtil.INSTANCE.setEnable(true);
        refresh(service);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(4, notification.actions.length);
        Intent arriveAtCompany = shadowOf(notification.actions[2].actionIntent).getSavedIntent();
        assertEquals("trigger_event", arriveAtCompany.getStringExtra("action"));
        EventMessage.Builder event = EventMessage.newBuilder();
        ProtoUtils.getJsonFormatParser().merge(arriveAtCompany.getStringExtra("value"), event);
        assertEquals(EventMessage.EventSource.ANNOTATION_DATA, event.getEventSource());
        assertEquals(LocationChangeEvent.ActionType.ENTER, event.getLocationChangeEvent().getActionType());
        assertEquals(LocationChangeEvent.Location.COMPANY, event.getLocationChangeEvent().getLocation());
    }

    @Test
    public void aPlaceButtonsClickReachesTheEngineAsItsEvent() throws Exception {
        CtaUtil.agreeCta();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(
                new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService"));
        ManualAnnotationUtil.INSTANCE.setEnable(true);
        Service service = Robolectric.setupService(HostService.class);
        refresh(service);
        Intent click = shadowOf(shadowOf(service).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent();
        assertEquals(UnVisibleActivity.class.getName(), app.getPackageManager().resolveActivity(click, 0).activityInfo.name);

        long begin = System.currentTimeMillis();
        Robolectric.buildActivity(UnVisibleActivity.class, click).create();
        Intent toEngine = shadowOf(app).getNextStartedService();
        assertEquals(ZalneZaEngineService.class.getName(), toEngine.getComponent().getClassName());
        assertEquals("trigger_event", toEngine.getStringExtra("action"));
        Robolectric.buildService(ZalneZaEngineService.class, toEngine).create().startCommand(0, 1);

        int type = EventMessage.EventCase.LOCATION_CHANGE_EVENT.getNumber();
        assertFalse(CoreAndEngineServicesTest.awaitRecorded(begin, type).isEmpty());
    }

    /** The helper switches to the main thread: run it from another one while the main looper runs. */
    private static void refresh(Service service) throws InterruptedException {
        Thread worker = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> ManualAnnotationHelper.INSTANCE.refreshManualAnnotation(service, continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
