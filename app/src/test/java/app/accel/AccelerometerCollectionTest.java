package app.accel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.access.CoreService;
import com.xiaomi.zalneza.access.CoreServiceInterface;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSystemClock;

import app.zalneza.util.CtaUtil;

/**
 * The core service's setEnabled (CoreServiceProxy.newDoAccelCollect) starts the accelerometer
 * collection: readings, at most one a second and only with consent, are written to the day's file
 * in batches of 60; setEnabled(false) stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccelerometerCollectionTest {

    private final Context context = ContextUtil.getContext();
    private final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    private void send(float x, int times) {
        for (int i = 0; i < times; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
            SensorEvent event = SensorEventBuilder.newBuilder(
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, i, 9.8f}).build();
            shadowOf(sensorManager).sendSensorEventToListeners(event);
        }
    }

    private static List<String> collectedLines(File dir) throws Exception {
        if (!dir.exists()) return List.of();
        try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            List<java.nio.file.Path> data = files.filter(p -> p.getFileName().toString().equals("accel_collect_data.txt"))
                    .collect(Collectors.toList());
            return data.isEmpty() ? List.of() : Files.readAllLines(data.get(0));
        }
    }

    @Test
    public void enabledCollectionWritesConsentedReadingsUntilDisabled() throws Exception {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        IBinder binder = Robolectric.buildService(CoreService.class).create().get().onBind(new Intent());
        CoreServiceInterface core = CoreServiceInterface.CoreServiceStub.asInterface(binder);
        File dir = new File(context.getDir("soulmate", Context.MODE_PRIVATE), "accel_data");

        core.setEnabled(true);
        send(-1f, 30);                 // before consent: dropped
        CtaUtil.agreeCta();
        send(1f, 60);                  // one batch

        List<String> lines = List.of();
        for (int i = 0; i < 100 && lines.size() < 60; i++) {
            Thread.sleep(50);
            lines = collectedLines(dir);
        }
        assertEquals(60, lines.size());
        for (String line : lines) {
            String[] parts = line.split(", ");
            assertEquals(4, parts.length);
            assertEquals("1.0", parts[1]);
        }

        core.setEnabled(false);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        send(1f, 60);
        Thread.sleep(300);
        assertEquals(60, collectedLines(dir).size());
    }
}
