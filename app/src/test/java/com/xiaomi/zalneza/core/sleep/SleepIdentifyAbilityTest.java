package com.xiaomi.zalneza.core.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.zalneza.util.CtaUtil;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.util.ThreadUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.EngineBinder;

/**
 * The screen ability through the event router: screen-off and unlock become screen-lock events; the
 * router keeps them all and hands the engine service only the day's first unlock; nothing without
 * consent.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepIdentifyAbilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void engineAndWidget() {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        EngineBinder.bind(app, engineEvents, null);
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
        }
    }

    @Test
    public void screenOffIsKeptAndOnlyTheDaysFirstUnlockReachesTheEngine() {
        CtaUtil.agreeCta();
        long begin = System.currentTimeMillis();
        SleepIdentifyAbility ability = new SleepIdentifyAbility();
        ability.updateState();
        try {
            send(Intent.ACTION_SCREEN_OFF);
            send(Intent.ACTION_USER_PRESENT);
            send(Intent.ACTION_SCREEN_OFF);
            send(Intent.ACTION_USER_PRESENT);
        } finally {
            ability.disable();
        }

        assertEquals(engineEvents.toString(), 1, engineEvents.size());
        assertTrue(engineEvents.get(0), engineEvents.get(0).contains("\"screenLockEvent\"")
                && engineEvents.get(0).contains("UNLOCK"));
        int type = EventMessage.EventCase.SCREEN_LOCK_EVENT.getNumber();
        assertEquals(4, AppDatabase.getInstance().getSoulmateCacheEventDao()
                .queryByPeriod(begin, System.currentTimeMillis(), type).size());
    }

    @Test
    public void withoutConsentTheAbilityStaysOff() {
        long begin = System.currentTimeMillis();
        SleepIdentifyAbility ability = new SleepIdentifyAbility();
        ability.updateState();
        send(Intent.ACTION_SCREEN_OFF);
        send(Intent.ACTION_USER_PRESENT);

        assertEquals(List.of(), engineEvents);
        int type = EventMessage.EventCase.SCREEN_LOCK_EVENT.getNumber();
        assertEquals(0, AppDatabase.getInstance().getSoulmateCacheEventDao()
                .queryByPeriod(begin, System.currentTimeMillis(), type).size());
    }
}
