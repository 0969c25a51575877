package com.xiaomi.aireco.ui.activity;

import static com.xiaomi.aireco.ui.activity.ScreenRows.await;
import static com.xiaomi.aireco.ui.activity.ScreenRows.awaitRows;
import static com.xiaomi.aireco.ui.activity.ScreenRows.row;
import static com.xiaomi.aireco.ui.activity.ScreenRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.DebugInfoCard;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.aireco.main.R;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.SoulmateCacheEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recommend2.SoulmateEngine;
import app.zalneza.util.CtaUtil;

/** The debug screens that read the engine (learning results, local labels, fences) or send it simulated events. */
@RunWith(RobolectricTestRunner.class)
public class EngineDebugScreensTest {

    @Before
    public void emptyStore() {
        AppDatabase.getInstance().clearAllTables();
        CtaUtil.agreeCta();
        // an installed app is signed (the client proxy checks the signature before listing its fences)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
    }

    /** The events of the kind that the engine answered, as it keeps them. */
    private static List<SoulmateCacheEvent> recordedEvents(EventMessage.EventCase kind) {
        // the generated query's third value is the event type
        List<SoulmateCacheEvent> events = AppDatabase.getInstance().getSoulmateCacheEventDao()
                .queryByPeriod(0, Long.MAX_VALUE, kind.getNumber());
        return events == null ? new ArrayList<>() : events;
    }

    @Test
    public void learningResultShowsTheEngineStoredResultOfItsLastLearning() throws Exception {
        // what the engine keeps after a slow learn in debug mode
        SoulmateEngine.getInstance().getEngine().getLocalKvStore().set(
                "SoulmateNativeEngine_learning_result_for_debug_card", "{\"cost\":\"12ms\"}", 60_000L);

        LearningResultTestActivity screen = Robolectric.buildActivity(LearningResultTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.learn_recycler);
        awaitRows(list, 1);
        assertEquals("SoulmateNativeEngine", text(row(list, 0)).trim());
    }

    @Test
    public void nativePerceiveShowsTheEngineLocalLabelCards() throws Exception {
        List<DebugInfoCard> cards = SoulmateEngine.getInstance().getEngine()
                .getLocalLabelDebugCards("test");
        assertTrue(cards.size() > 0);

        NativePerceiveActivity screen = Robolectric.buildActivity(NativePerceiveActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals(cards.size(), awaitRows(list, cards.size()).getItemCount());
        assertEquals(cards.get(0).getTitle(), text(row(list, 0)).trim());
    }

    @Test
    public void nativeEventShowsTheEngineRecentEventCards() throws Exception {
        List<DebugInfoCard> cards = SoulmateEngine.getInstance().getEngine().getRecentEventDebugCards("test");

        NativeEventActivity screen = Robolectric.buildActivity(NativeEventActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals(cards.size(), awaitRows(list, cards.size()).getItemCount());
    }

    @Test
    public void simulateFenceListsTheStoredFencesAndEnterSendsTheEngineAFenceEvent() throws Exception {
        GeoFence fence = GeoFence.newBuilder().setFenceId("home-1").setPoiName("Home").setLocationValue(1)
                .setLatitude(39.9).setLongitude(116.4).setRadiusInMeters(150.7f).build();
        AppDatabase.getInstance().getGeofenceDao().replaceAll(
                new ArrayList<>(Collections.singletonList(LocalGeofence.Companion.fromGeoFence(fence))));

        SimulateFenceTestActivity screen = Robolectric.buildActivity(SimulateFenceTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.fence_recycler);
        awaitRows(list, 1);
        View row = row(list, 0);
        String shown = text(row);
        assertTrue(shown, shown.contains("围栏名称：Home id:home-1") && shown.contains("围栏半径：150m")
                && shown.contains("经:116.400000") && shown.contains("当前位置距围栏中心"));

        row.findViewById(R.id.fence_enter).performClick();
        await(() -> !recordedEvents(EventMessage.EventCase.FENCE_EVENT).isEmpty());
        SoulmateCacheEvent event = recordedEvents(EventMessage.EventCase.FENCE_EVENT).get(0);
        assertTrue(event.getEvent(), event.getEvent().contains("home-1") && event.getEvent().contains("ENTER"));
    }

    @Test
    public void carActionSendsTheEngineACarBluetoothConnect() throws Exception {
        CarActionTestActivity screen = Robolectric.buildActivity(CarActionTestActivity.class).setup().get();
        screen.findViewById(R.id.enter_car_btn).performClick();

        await(() -> !recordedEvents(EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT).isEmpty());
        SoulmateCacheEvent event = recordedEvents(EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT).get(0);
        assertTrue(event.getEvent(), event.getEvent().contains("AUDIO_VIDEO_CAR_AUDIO")
                && event.getEvent().contains("CONNECT") && event.getEvent().contains("SIMULATION_TRIGGER"));
    }
}
