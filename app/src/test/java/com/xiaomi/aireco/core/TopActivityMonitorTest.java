package com.xiaomi.aireco.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.IMiuiActivityObserver;
import android.content.ComponentName;
import android.content.Intent;

import app.zalneza.util.EventCenter;

import com.xiaomi.zalneza.core.event.TopActivityChangeEvent;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The top-activity ability: the system's activity observer callbacks become TopActivityChangeEvents
 * (previous, current) on the event bus. The phone's activity task manager, which would call the
 * observer, is not on the host, so the test calls the monitor's registered observer as it would.
 */
@RunWith(RobolectricTestRunner.class)
public class TopActivityMonitorTest {

    private static Intent resumed(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    @Test
    public void resumedActivitiesBecomeChangeEventsAndAStopClearsThePrevious() {
        TopActivityMonitor monitor = new TopActivityMonitor();
        monitor.updateState();
        IMiuiActivityObserver observer = ReflectionHelpers.getField(monitor, "observer");
        TestObserver<TopActivityChangeEvent> events = EventCenter.getInstance()
                .observe(TopActivityChangeEvent.class).test();

        observer.activityResumed(resumed("com.a", "com.a.Main"));
        observer.activityResumed(resumed("com.b", "com.b.Map"));
        observer.activityResumed(resumed("com.b", "com.b.Route"));
        observer.activityStopped(resumed("com.b", "com.b.Map"));
        observer.activityStopped(resumed("com.b", "com.b.Route"));
        observer.activityResumed(resumed("com.c", "com.c.Main"));
        events.dispose();

        events.assertValueCount(4);
        TopActivityChangeEvent first = events.values().get(0);
        assertNull(first.getPrev());
        assertEquals("com.a.Main", first.getCurrent().getClassName());
        TopActivityChangeEvent second = events.values().get(1);
        assertEquals("com.a", second.getPrev().getPackageName());
        assertTrue(second.appChanged());
        TopActivityChangeEvent third = events.values().get(2);
        assertEquals("com.b.Map", third.getPrev().getClassName());
        assertFalse(third.appChanged());
        // the stop of the older activity left the newer one; the stop of the newer one cleared it
        assertNull(events.values().get(3).getPrev());
    }
}
