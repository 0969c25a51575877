package com.xiaomi.zalneza.core.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;

import app.zalneza.util.CtaUtil;
import app.zalneza.util.EventCenter;

import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.util.ThreadUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.EngineBinder;

/**
 * The metro ability: the ride-code screen on top becomes the engine's METRO_CODE app event, only
 * while the metro-code feature is on.
 */
@RunWith(RobolectricTestRunner.class)
public class MetroAbilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void metroCode(boolean on) {
        LocalFeatureDetail metro = new LocalFeatureDetail();
        metro.setKey("metro_code");
        metro.setEnable(on);
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(Collections.singletonList(metro));
    }

    private static void top(String pkg, String cls) {
        EventCenter.getInstance().post(new TopActivityChangeEvent(null, new ComponentName(pkg, cls)));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
        }
    }

    @Test
    public void theRideCodeScreenReachesTheEngineOnlyWithTheSwitchOn() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        EngineBinder.bind(app, engineEvents, null);
        CtaUtil.agreeCta();
        MetroAbility ability = new MetroAbility();
        ability.updateState();
        try {
            metroCode(false);
            top("enfc.metro", "enfc.metro.main.MainActivity");
            assertEquals(engineEvents.toString(), 0, engineEvents.size());

            metroCode(true);
            top("enfc.metro", "enfc.metro.other.Activity");
            assertEquals(engineEvents.toString(), 0, engineEvents.size());
            top("enfc.metro", "enfc.metro.main.MainActivity");
        } finally {
            ability.disable();
        }
        assertEquals(engineEvents.toString(), 1, engineEvents.size());
        assertTrue(engineEvents.get(0), engineEvents.get(0).contains("METRO_CODE"));
    }
}
