package tordelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.IMiuiActivityObserver;
import android.content.ComponentName;
import android.content.Intent;

import com.xiaomi.aireco.core.TopActivityMonitor;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.util.KvUtils;

/**
 * The park ability: the camera coming to the top (the top-activity monitor's event) is recorded
 * as the park-assistant's camera time, only while the parking-assistant feature is on.
 */
@RunWith(RobolectricTestRunner.class)
public class TordeLinAbilityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static Intent resumed(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    private static long cameraTime() {
        return KvUtils.getLong3(ContextUtil.getContext(), "park_asst.camera.enter", 0L);
    }

    private static void parkingAssistant(boolean on) {
        LocalFeatureDetail park = new LocalFeatureDetail();
        park.setKey("parking_assistant");
        park.setEnable(on);
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(Collections.singletonList(park));
    }

    @Test
    public void theCameraOnTopIsRecordedOnlyWithTheParkingAssistantOn() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TopActivityMonitor monitor = new TopActivityMonitor();
        monitor.updateState();
        IMiuiActivityObserver observer = ReflectionHelpers.getField(monitor, "observer");
        new TordeLinAbility().updateState();

        parkingAssistant(false);
        observer.activityResumed(resumed("com.android.camera", "com.android.camera.Camera"));
        assertEquals(0L, cameraTime());

        parkingAssistant(true);
        observer.activityResumed(resumed("com.android.camera", "com.android.camera.Settings"));
        observer.activityResumed(resumed("com.other", "com.other.Main"));
        assertEquals(0L, cameraTime());

        long before = System.currentTimeMillis();
        observer.activityResumed(resumed("com.android.camera", "com.android.camera.OneShotCamera"));
        assertTrue(cameraTime() >= before);
    }
}
