package geek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.xiaomi.aireco.utils.ContextUtil;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.KvUtils;
import app.zalneza.util.CtaUtil;

/** MelroTraManager: init and start, a scene query answered through the SDK, stop. */
@RunWith(RobolectricTestRunner.class)
public class MelroTraManagerTest {

    private static void idle(int handlerId) {
        shadowOf(HandlerThreadPool.getInstance().getHandler(handlerId).getLooper()).idle();
    }

    @Test
    public void initStartQueryAndStopThroughTheManager() throws Exception {
        Context context = ContextUtil.getContext();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"data\":[{\"poiId\":\"B0FFG\"}]}"));
            server.start();
            CtaUtil.agreeCta();
            KvUtils.putString(context, "key_feature_switch", new JSONObject().put("metro_code", true).toString());
            KvUtils.putString(context, MelroTraManager.KEY_SCENE_URL, server.url("/scene").toString());
            MelroTraManager manager = MelroTraManager.getInstance();

            manager.turnOnSdk();
            shadowOf(Looper.getMainLooper()).idle();
            idle(0);
            // no location fix: init ends when the 3 s location request gives up, then event 101
            shadowOf(HandlerThreadPool.getInstance().getHandler(1).getLooper()).idleFor(Duration.ofSeconds(3));
            shadowOf(Looper.getMainLooper()).idle();
            idle(0);
            assertTrue(BaseMelroTra.isRunning());
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            assertNotNull("scene recognition started", shadowOf(telephony).getListener());

            manager.updateLocation(116.4, 39.9);
            idle(3);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("scene query sent to the setting's server", request);
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            assertEquals(116.4, body.getDouble("lng"), 0.0);
            assertEquals("1828", body.getJSONArray("categoryList").getString(0));

            manager.turnOffSdk();
            idle(0);
            assertFalse(BaseMelroTra.isRunning());
        }
    }
}
