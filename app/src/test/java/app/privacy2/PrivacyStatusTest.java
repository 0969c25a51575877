package app.privacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusData;
import com.xiaomi.zalneza.function.privacy.entity.PrivacyStatusData;
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DataCallback;
import app.calremex.AuthenticationUtils;
import app.net.ServerUrls;
import app.privacy.PrivacyUtil;
import app.util.KvUtils;
import app.zalneza.util.DeviceUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Privacy status and consent as the privacy manager screen reaches them: PrivacyHelper reads and uploads
 * the status through the DI graph's PrivacyStatusRepository (NlpServiceProvider's PrivacyApi, aimed by
 * the base-URL setting at a MockWebServer); PrivacyUtil agrees and revokes the policy consent.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyStatusTest {
    private static final String PRIVACY_ON = "{\"personalize\":true,\"continuous_talk\":false,\"contact\":true,"
            + "\"voice_wakeup\":true,\"read_screen\":false,\"client_log_upload\":true,\"simulation\":false,"
            + "\"schedule\":true,\"address\":true,\"speech_recognition\":true,\"personalized_ads\":false,"
            + "\"smart_travel\":true,\"period\":false}";

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
        server.close();
    }

    /** Waits for the one answer PrivacyHelper gives on its worker thread. */
    private static final class Answer<T> implements DataCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T data;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onError(@NonNull ErrorResult errorInfo) {
            error = errorInfo.getDebugMsg();
            done.countDown();
        }

        Answer<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private GetPrivacyStatusData readStatus() throws InterruptedException {
        Answer<GetPrivacyStatusData> answer = new Answer<>();
        PrivacyHelper.INSTANCE.fetchPrivacyStatus(answer);
        answer.await();
        assertNull(answer.error);
        return answer.data;
    }

    @Test
    public void statusReadParsesTheServerAnswerAndTheLogUploadRevokeIsUploaded() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":true,"
                + "\"watermark\":5000,\"privacy\":" + PRIVACY_ON + "}}"));
        GetPrivacyStatusData status = readStatus();

        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/voiceassistant/privacy/status?deviceId=" + DeviceUtils.getDeviceId(context), get.getPath());
        assertEquals(AuthenticationUtils.getAuthorization(true), get.getHeader("Authorization"));
        assertEquals(5000L, status.getWatermark());
        assertTrue(status.getPrivacy().getClient_log_upload());
        assertTrue(status.getPrivacy().getPersonalize());

        // The screen's improvement switch turned off: the status goes back with the watermark past the read one.
        PrivacyStatusData privacy = status.getPrivacy();
        privacy.setClient_log_upload(false);
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":true,"
                + "\"watermark\":6001,\"privacy\":" + PRIVACY_ON.replace("\"client_log_upload\":true",
                "\"client_log_upload\":false") + "}}"));
        Answer<UpdatePrivacyStatusData> updated = new Answer<>();
        PrivacyHelper.INSTANCE.updatePrivacyStatus(status.getWatermark() + 1000, privacy, updated);
        updated.await();

        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/voiceassistant/privacy/status", post.getPath());
        assertEquals(AuthenticationUtils.getAuthorization(true), post.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(post.getBody().readUtf8()).getAsJsonObject();
        assertEquals(6000L, body.get("watermark").getAsLong());
        assertEquals(DeviceUtils.getDeviceId(context), body.get("device_id").getAsString());
        assertFalse(body.getAsJsonObject("privacy").get("client_log_upload").getAsBoolean());
        assertTrue(body.getAsJsonObject("privacy").get("personalize").getAsBoolean());
        assertNull(updated.error);
        assertEquals(6001L, updated.data.getWatermark());
        assertFalse(updated.data.getPrivacy().getClient_log_upload());
    }

    @Test
    public void serverRefusalHttpErrorAndBadJsonReachTheCallbackAsErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"message\":\"token expired\",\"data\":null}"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"watermark\":"));

        Answer<GetPrivacyStatusData> refused = new Answer<>();
        PrivacyHelper.INSTANCE.fetchPrivacyStatus(refused);
        assertEquals("token expired", refused.await().error);
        assertNull(refused.data);

        Answer<GetPrivacyStatusData> unavailable = new Answer<>();
        PrivacyHelper.INSTANCE.fetchPrivacyStatus(unavailable);
        assertTrue(unavailable.await().error, unavailable.error.contains("503"));
        assertNull(unavailable.data);

        PrivacyStatusData privacy = new PrivacyStatusData(true, false, true, true, false, false, false, true, true,
                true, false, true, false);
        Answer<UpdatePrivacyStatusData> cutOff = new Answer<>();
        PrivacyHelper.INSTANCE.updatePrivacyStatus(1000L, privacy, cutOff);
        assertNotEquals(null, cutOff.await().error);
        assertNull(cutOff.data);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void consentRevokeClearsTheAgreedVersionAndThenRunsTheFinishAction() throws Exception {
        // Consent first, as the user gives it from the privacy update dialog.
        Answer<Boolean> agreed = new Answer<>();
        PrivacyUtil.INSTANCE.uploadDefaultPrivacyAgree(agreed);
        assertEquals(Boolean.TRUE, agreed.await().data);
        assertEquals(1, KvUtils.getInt3(context, "privacy_result", 0));
        assertNotEquals("", PrivacyUtil.INSTANCE.getPrivacyVersion(context));

        AtomicInteger finished = new AtomicInteger();
        AtomicReference<String> versionAtFinish = new AtomicReference<>();
        CountDownLatch revoked = new CountDownLatch(1);
        PrivacyUtil.INSTANCE.revokePrivacy(3, () -> {
            // The screen clears the app's data here: by then the consent is gone.
            versionAtFinish.set(PrivacyUtil.INSTANCE.getPrivacyVersion(context));
            finished.incrementAndGet();
            revoked.countDown();
        });
        assertTrue(revoked.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(1, finished.get());
        assertEquals("", versionAtFinish.get());
    }
}
