package geek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.geek.GeekLocalResidentEventCache;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import geek.GeekSceneCache;
import geekbase.FeatureSwitch;

import testsupport.EngineBinder;

/** Result events from the SDK reach the arrival and leave handlers through GeekResultDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class GeekResultDispatcherTest {
    private final Context context = ContextUtil.getContext();
    private final LocalKvStore kvStore = new SoulmateLocalKVStore();

    private static void work() {
        for (int i = 0; i < 3; i++) {
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The engine service's binder, recording the events handed to it. */
    private List<String> engine() {
        return EngineBinder.bind(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static JSONObject station() throws Exception {
        return new JSONObject("{\"result\":1,\"data\":[{\"poiId\":\"P1\",\"shopName\":\"Xizhimen\","
                + "\"latitude\":\"39.94\",\"longitude\":\"116.35\",\"class\":3,"
                + "\"lineInfoList\":[{\"line\":\"4\",\"color\":\"#008E9C\"}]}]}");
    }

    @Test
    public void subwayArrivalIsHandledAndItsLeaveTakesTheShopOut() throws Exception {
        FeatureSwitch.enable();
        KvUtils.putString(context, "key_feature_switch", new JSONObject().put("metro_code", true).toString());
        List<String> engineEvents = engine();
        CtaUtil.agreeCta();
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1,
                new ComponentName(context, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));

        GeekResultDispatcher.dispatchGeekEvent(102, station(), kvStore);
        work();
        assertEquals(1, engineEvents.size());
        assertTrue(engineEvents.get(0), engineEvents.get(0).contains("SUBWAY_STATION") && engineEvents.get(0).contains("P1"));
        assertEquals("{\"4\":\"#008E9C\"}", KvUtils.getString3(context, "geek_subway_station_line_P1", ""));
        assertEquals("39.94", KvUtils.getString3(context, "geek_location_latitude_P1", ""));
        assertEquals(1L, GeekLocalResidentEventCache.getInstance().getResidentAlreadyDoneCount());

        GeekResultDispatcher.dispatchGeekEvent(103, new JSONObject("{\"result\":1,\"data\":[{\"poiId\":\"P1\"}]}"), kvStore);
        work();
        assertNull("left shop is out of the cache", GeekSceneCache.getInstance().removeScene("P1"));
    }

    @Test
    public void arrivalsStopAtTheDailyResidentMaxAndWhileAFeatureOrTheSwitchIsOff() throws Exception {
        FeatureSwitch.enable();
        KvUtils.putInt(context, "geek_resident_event_max_count", 1);
        KvUtils.putString(context, "key_feature_switch", new JSONObject().put("predict", true).toString());
        GeekResultDispatcher.dispatchGeekEvent(102, station(), kvStore);
        work();
        // gas station handled (feature "predict"), subway not (feature "metro_code" off)
        assertEquals(1L, GeekLocalResidentEventCache.getInstance().getResidentAlreadyDoneCount());
        assertEquals("", KvUtils.getString3(context, "geek_subway_station_line_P1", ""));

        KvUtils.putString(context, "key_feature_switch", new JSONObject().put("metro_code", true).toString());
        GeekResultDispatcher.dispatchGeekEvent(102, station(), kvStore);
        work();
        assertEquals("max of 1 reached", "", KvUtils.getString3(context, "geek_subway_station_line_P1", ""));

        KvUtils.putInt(context, "geek_resident_event_max_count", 10);
        FeatureSwitch.disable();
        GeekResultDispatcher.dispatchGeekEvent(102, station(), kvStore);
        work();
        assertEquals("switch off", "", KvUtils.getString3(context, "geek_subway_station_line_P1", ""));
        FeatureSwitch.enable();
    }
}
