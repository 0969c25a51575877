package engine.trackers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.EventCenter;
import com.xiaomi.zalneza.access.CoreService;
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent;
import com.xiaomi.zalneza.util.ThreadUtil;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import testsupport.EngineBinder;

/**
 * The core service's pull constraints: a network that becomes usable and unmetered, charging, an
 * unlock and the launcher on top reach the engine service's binder as a pull of that type, only
 * with consent, a widget placed and the day's metered budget left.
 */
@RunWith(RobolectricTestRunner.class)
public class SoulmateConstraintsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> pulls = Collections.synchronizedList(new ArrayList<>());
    private ServiceController<CoreService> core;

    @Before
    public void engineWidgetAndCoreService() throws Exception {
        // The trackers are process-wide: forget the listeners an earlier test class's core service
        // added on its Application (whose receivers Robolectric has dropped), so this one starts them.
        for (StateTracker<?> tracker : Arrays.asList(TrackerRegistry.INSTANCE.getBatteryTracker(),
                TrackerRegistry.INSTANCE.getNetworkTracker(), TrackerRegistry.INSTANCE.getScreenTracker(),
                TrackerRegistry.INSTANCE.getLauncherTracker())) {
            Field listeners = StateTracker.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((Set<?>) listeners.get(tracker)).clear();
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        EngineBinder.bindForIntent(app, null, pulls);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        core = Robolectric.buildService(CoreService.class).create();
    }

    @After
    public void stopCoreService() {
        core.destroy();
    }

    /** The active network: Wi-Fi (unmetered) or mobile (metered), validated or not. */
    private void network(int type, boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        settle(200);
    }

    private void broadcast(String... actions) {
        for (String action : actions) {
            app.sendBroadcast(new Intent(action));
            settle(200);
        }
    }

    /** Runs the main and work loopers for a while, so the trackers' triggers can bind the engine. */
    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    private void expectPulls(String... expected) {
        long end = System.currentTimeMillis() + 5_000;
        while (pulls.size() < expected.length && System.currentTimeMillis() < end) {
            settle(50);
        }
        settle(300);
        assertEquals(Arrays.asList(expected), new ArrayList<>(pulls));
    }

    @Test
    public void networkChargingUnlockAndLauncherReachTheEnginesPull() {
        CtaUtil.agreeCta();
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_WIFI, true);
        expectPulls("NetworkChange");

        broadcast(BatteryManager.ACTION_DISCHARGING, BatteryManager.ACTION_CHARGING);
        expectPulls("NetworkChange", "Charging");

        broadcast(Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT);
        expectPulls("NetworkChange", "Charging", "ScreenOn");

        ComponentName launcher = new ComponentName("com.miui.home", "com.miui.home.launcher.Launcher");
        ComponentName other = new ComponentName("com.android.settings", "com.android.settings.Settings");
        EventCenter.getInstance().post(new TopActivityChangeEvent(launcher, other));
        settle(200);
        EventCenter.getInstance().post(new TopActivityChangeEvent(other, launcher));
        expectPulls("NetworkChange", "Charging", "ScreenOn", "LauncherResume");
    }

    @Test
    public void noConsentMeteredBudgetAndUnmeteredToMeteredPullNothing() {
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_WIFI, true);
        broadcast(BatteryManager.ACTION_DISCHARGING, BatteryManager.ACTION_CHARGING);
        expectPulls();

        CtaUtil.agreeCta();
        // Wi-Fi to a metered mobile network: no trigger.
        network(ConnectivityManager.TYPE_MOBILE, true);
        expectPulls();

        // On the metered network with today's budget spent, charging pulls nothing; with it left, it pulls.
        KvUtils.putLong(app, "last_net_request_day_time", System.currentTimeMillis());
        KvUtils.putLong(app, "current_metered_cost", 2_097_153L);
        broadcast(BatteryManager.ACTION_DISCHARGING, BatteryManager.ACTION_CHARGING);
        expectPulls();
        KvUtils.putLong(app, "current_metered_cost", 2_097_152L);
        broadcast(BatteryManager.ACTION_DISCHARGING, BatteryManager.ACTION_CHARGING);
        expectPulls("Charging");

        // Back from metered to Wi-Fi: a pull.
        network(ConnectivityManager.TYPE_WIFI, true);
        expectPulls("Charging", "NetworkChange");
    }

    @Test
    public void quickSecondChangeLeavesEachListenerItsOwnValues() {
        StateTracker<Boolean> tracker = new StateTracker<Boolean>() {
            @Override public void startTracking() { }
            @Override public void stopTracking() { }
        };
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        tracker.addListener((newValue, oldValue) -> heard.add(oldValue + "->" + newValue));
        Looper work = ThreadUtil.getWorkHandler().getLooper();
        shadowOf(work).pause();
        try {
            tracker.setValue(true);
            tracker.setValue(false);
        } finally {
            shadowOf(work).unPause();
        }
        settle(200);
        assertEquals(Arrays.asList("null->true", "true->false"), new ArrayList<>(heard));
    }
}
