package com.lorleza.geek.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.request.GeekConfigParser;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The scene jobs through BaseMelroTra: init, start/stop, a scene query, a cell arrival and leave. */
@RunWith(RobolectricTestRunner.class)
public class GeekSceneJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<int[]> codes = new ArrayList<>();
    private final List<JSONObject> data = new ArrayList<>();

    private void onEvent(int event, JSONObject json) {
        codes.add(new int[]{event, json == null ? 0 : json.optInt("result")});
        data.add(json);
    }

    private static void idle(int handlerId) {
        shadowOf(HandlerThreadPool.getInstance().getHandler(handlerId).getLooper()).idle();
    }

    private static void idleFor(int handlerId, long millis) {
        shadowOf(HandlerThreadPool.getInstance().getHandler(handlerId).getLooper()).idleFor(Duration.ofMillis(millis));
    }

    private JSONObject last(int event) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i)[0] == event) {
                return data.get(i);
            }
        }
        return null;
    }

    private void init(JSONObject params) throws Exception {
        params.put(BaseMelroTra.INIT_PARAM_CONTEXT, app);
        BaseMelroTra.init(params, this::onEvent);
        idle(0);
        // no location fix: init ends when the 3 s location request gives up
        idleFor(1, 3000);
        assertEquals(BaseGeekCallback.INIT_RESULT_SUCCESS, last(BaseGeekCallback.EVENT_SDK_INIT).getInt("result"));
    }

    @After
    public void release() {
        BaseMelroTra.release();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initThenStartAndStopSceneRecognition() throws Exception {
        BaseMelroTra.init(new JSONObject(), this::onEvent);
        assertEquals(BaseGeekCallback.INIT_RESULT_CONTEXT_NULL, last(BaseGeekCallback.EVENT_SDK_INIT).getInt("result"));

        init(new JSONObject());
        assertTrue(BaseMelroTra.isRunning());
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        BaseMelroTra.startSceneRecognization();
        idle(0);
        assertNotNull("cell listener registered", telephony.getListener());

        BaseMelroTra.stopSceneRecognization();
        idle(0);
        assertFalse(BaseMelroTra.isRunning());
        BaseMelroTra.queryScene(116.4, 39.9, BaseMelroTra.COORDINATE_WGS84, null);
        assertEquals(BaseGeekCallback.QUERY_SCENE_RESULT_REQUIRE_INIT, last(BaseGeekCallback.EVENT_SDK_QUERY_SCENE).getInt("result"));
    }

    @Test
    public void sceneQueryGoesToTheSceneServerAndItsAnswerIsReported() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"data\":[{\"poiId\":\"B0FFG\",\"shopName\":\"Line 4\"}]}"));
            server.start();
            init(new JSONObject().put(BaseMelroTra.INIT_PARAM_SCENE_URL, server.url("/scene").toString()));

            BaseMelroTra.queryScene(116.4, 39.9, BaseMelroTra.COORDINATE_WGS84, new JSONArray().put("1828"));
            idle(3);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("scene query sent", request);
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            assertEquals("/scene", request.getPath());
            assertEquals(116.4, body.getDouble("lng"), 0.0);
            assertEquals(39.9, body.getDouble("lat"), 0.0);
            assertEquals("WGS84", body.getString("coordinate"));
            assertEquals("1828", body.getJSONArray("categoryList").getString(0));
            JSONObject answer = last(BaseGeekCallback.EVENT_SDK_QUERY_SCENE);
            assertEquals(BaseGeekCallback.GET_SCENE_RESULT_SUCCESS, answer.getInt("result"));
            assertEquals("B0FFG", answer.getJSONArray("data").getJSONObject(0).getString("poiId"));

            // a zero coordinate is refused before any request
            BaseMelroTra.queryScene(0.0, 39.9, BaseMelroTra.COORDINATE_WGS84, null);
            assertEquals(BaseGeekCallback.QUERY_SCENE_RESULT_PARAMETER_WRONG, last(BaseGeekCallback.EVENT_SDK_QUERY_SCENE).getInt("result"));
            assertEquals(1, server.getRequestCount());
        }
    }

    @Test
    public void aStationCellIsAnArrivalOnlyAfterItsRecheckAndItsLossALeave() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        init(new JSONObject());
        GeekDao.saveStringPairs(Collections.singletonList(
                new GeekConfigParser.ParsedConfig.StringPair("460-0-678-12345", "station-7")), 0);
        BaseMelroTra.startSceneRecognization();
        idle(0);

        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        CellInfo station = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(678).setCi(12345).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-90).build()).build();
        telephony.setAllCellInfo(Collections.singletonList(station));
        telephony.setCellLocation(new GsmCellLocation());
        assertEquals("startSceneRecognition", last(BaseGeekCallback.EVENT_SDK_EVENT).getString("eventName"));
        assertNull("no arrival before the recheck", last(BaseGeekCallback.EVENT_SDK_RESIDENT_SHOP));

        idleFor(6, 2000);
        JSONObject arrival = last(BaseGeekCallback.EVENT_SDK_RESIDENT_SHOP);
        assertEquals(1, arrival.getInt("result"));
        assertEquals("station-7", arrival.getJSONArray("data").getJSONObject(0).getString("poiId"));

        telephony.setAllCellInfo(Collections.emptyList());
        telephony.setCellLocation(new GsmCellLocation());
        JSONObject leave = last(BaseGeekCallback.EVENT_SDK_LEAVE_SHOP);
        assertEquals("station-7", leave.getJSONArray("data").getJSONObject(0).getString("poiId"));
    }
}
