package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calremex.AuthenticationUtils;
import app.recommend2.ZalneZaClientProxy;
import app.util.KvUtils;
import app.zalneza.util.DeviceUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The user-portrait API as the program reaches it: the client proxy's travel query goes through the
 * repository from the DI graph, whose service is aimed by the base-URL setting at a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearServerUrl() {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
    }

    private ZalneZaClientProxy proxyAimedAt(MockWebServer server) {
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
        return new ZalneZaClientProxy(context.getDir("soulmate", Context.MODE_PRIVATE).getPath(), false);
    }

    @Test
    public void travelQueryCarriesTheAccountAuthorizationAndItsAnswerIsParsed() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"ok\",\"data\":{\"travelMode\":[\"bus\"],"
                    + "\"workingHours\":32400000,\"offHours\":64800000,\"leavingHomeHours\":30600000,"
                    + "\"workingHoursByBigData\":true,\"offHoursByBigData\":false,\"leavingHomeHoursByBigData\":false}}"));

            String travel = proxyAimedAt(server).getTravelInfo();

            RecordedRequest request = server.takeRequest();
            assertEquals("/userPortrait/api/user/travel/information", request.getPath());
            assertEquals(AuthenticationUtils.getAuthorization(true), request.getHeader("Authorization"));
            assertEquals(DeviceUtils.getCachedDeviceId(context), request.getHeader("did"));
            assertTrue(travel, travel.contains("\"workingHours\":32400000") && travel.contains("\"bus\""));
        }
    }

    @Test
    public void serverErrorAndBadJsonGiveAnEmptyAnswer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
            server.enqueue(new MockResponse().setBody("{\"status\":0,\"data\":{\"travelMode\":"));
            ZalneZaClientProxy proxy = proxyAimedAt(server);

            assertEquals("", proxy.getTravelInfo());
            assertEquals("", proxy.getTravelInfo());
            assertEquals(2, server.getRequestCount());
        }
    }
}
