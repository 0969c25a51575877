package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import com.xiaomi.ai.soulmate.common.util.ZipUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calremex.AuthenticationUtils;
import app.recommend2.SoulmateEngine;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The engine's server pull as the program makes it: the engine's label pull goes through the client
 * proxy and the dispatcher proxy (NetRequestHelper) to the host the base-URL setting names, and the
 * engine keeps what the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class EnginePullTest {
    private static final String LABEL = "personalInfo.test.engine_pull";
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
        CtaUtil.agreeCta();
    }

    @After
    public void tearDown() throws Exception {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
        server.close();
    }

    /** The dispatcher's answers are gzipped, as the client proxy unzips them. */
    private static MockResponse gzipped(String json) {
        return new MockResponse().setBody(new Buffer().write(ZipUtils.gzip(json.getBytes(StandardCharsets.UTF_8))));
    }

    private static String storedLabel(String name) {
        return SoulmateEngine.getInstance().getEngine().getLocalKvStore().get(name);
    }

    @Test
    public void labelPullReachesTheDispatcherWithItsCredentialsAndTheEngineStoresTheLabel() throws Exception {
        server.enqueue(gzipped("{\"code\":0,\"msg\":\"ok\",\"labelInfos\":[{\"labelName\":\"" + LABEL
                + "\",\"labelValue\":\"v1\",\"statusCode\":0}]}"));

        LabelResponse response = SoulmateEngine.getInstance().pullServiceLabel(Collections.singletonList(LABEL));

        RecordedRequest request = server.takeRequest();
        assertEquals("/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy", request.getPath());
        assertEquals("pullServerLabel", request.getHeader("task"));
        assertEquals(AuthenticationUtils.getAuthorization(false), request.getHeader("Authorization"));
        assertEquals(AuthenticationUtils.getAccessTokenBlock(false), request.getHeader("AccessToken"));
        assertTrue(request.getBody().readUtf8().contains(LABEL));
        assertEquals(0, response.code);
        assertEquals("v1", storedLabel(LABEL));
    }

    @Test
    public void serverErrorAndBadJsonStoreNothing() throws Exception {
        String label = LABEL + "_error";
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(gzipped("{\"code\":0,\"labelInfos\":[{\"labelName\":\"" + label + "\""));

        // a 5xx comes back as its status, not retried
        assertEquals(503, SoulmateEngine.getInstance().pullServiceLabel(Collections.singletonList(label)).code);
        // a body that does not parse is a code 500
        assertEquals(500, SoulmateEngine.getInstance().pullServiceLabel(Collections.singletonList(label)).code);
        assertEquals(2, server.getRequestCount());
        assertNull(storedLabel(label));
    }
}
