package sensorevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.lorleza.geek.sdk.event.EventType;
import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;
import com.xiaomi.zalneza.utils.TimeUtils;

import app.util.KvUtils;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import geek2.GeekResultDispatcher;
import geekbase.FeatureSwitch;
import melrotra.events.MelroTraEventHandlerManager;
import sdk.eventcache.EventCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's event 120 (a sensor or scan use) dispatched to its sensorevent handler, and the daily quota. */
@RunWith(RobolectricTestRunner.class)
public class SdkEventQuotaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventCache cache = EventCache.getInstance();

    private static void sdkEvent(EventType type) {
        // the SDK's event 120 data, read as GeekResultDispatcher reads it
        GeekSdkEventData data = new Gson().fromJson(type.toJson().toString(), GeekSdkEventData.class);
        MelroTraEventHandlerManager.INSTANCE.dispatchSdkEvent(data);
    }

    @Before
    public void switchOn() {
        FeatureSwitch.enable();
    }

    @Test
    public void scanEventIsCountedForTodayByItsHandler() {
        GeekResultDispatcher.dispatchGeekEvent(120, EventType.SCAN_WIFI.toJson(),
                new SoulmateLocalKVStore());

        assertEquals(1L, cache.getScanWifiDoneCount());
        assertEquals(TimeUtils.getCurrDate("MM-dd"), cache.getScanWifiDoneDate());
        assertTrue(FeatureSwitch.isEnabled());
    }

    @Test
    public void usesUnderTheDailyLimitPassAndTheUseAtTheLimitTurnsTheSwitchOff() {
        KvUtils.putInt(context, "geek_scanBluetooth_max_count", 2);

        sdkEvent(EventType.SCAN_BLUETOOTH);
        sdkEvent(EventType.SCAN_BLUETOOTH);
        assertTrue(FeatureSwitch.isEnabled());
        assertEquals(2L, cache.getScanBluetoothDoneCount());

        sdkEvent(EventType.SCAN_BLUETOOTH);
        assertFalse(FeatureSwitch.isEnabled());
        assertEquals(2L, cache.getScanBluetoothDoneCount());
    }

    @Test
    public void aNewDayStartsTheCountAgainEvenAfterTheLimitWasReached() {
        String today = TimeUtils.getCurrDate("MM-dd");
        cache.setScanBluetoothDoneDate(today.equals("01-01") ? "01-02" : "01-01");
        cache.setScanBluetoothDoneCount(5);
        KvUtils.putInt(context, "geek_scanBluetooth_max_count", 5);
        FeatureSwitch.disable();

        sdkEvent(EventType.SCAN_BLUETOOTH);

        assertTrue(FeatureSwitch.isEnabled());
        assertEquals(today, cache.getScanBluetoothDoneDate());
        assertEquals(1L, cache.getScanBluetoothDoneCount());
    }
}
