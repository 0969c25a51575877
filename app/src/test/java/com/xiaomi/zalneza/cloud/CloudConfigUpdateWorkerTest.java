package com.xiaomi.zalneza.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.DataCallback;
import app.calremex.AuthenticationUtils;
import app.net.ServerUrls;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.Md5Util;
import cloud.CloudConfigDataManager;
import cloud.CloudSdkManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The cloud config as the program pulls it: the update worker (and the manager's load by name) asks
 * the config server, aimed at a MockWebServer by the base-URL setting, for the file's version,
 * downloads it, checks its md5 and stores its content.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigUpdateWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void clearServerUrl() {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
    }

    /** Answers the version check with one file (its md5 given, or that of the content) and serves it. */
    private MockWebServer serve(String name, int version, String content, String md5) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @NonNull
            @Override
            public MockResponse dispatch(@NonNull RecordedRequest request) {
                if (request.getPath().equals("/config/checkVersion")) {
                    return new MockResponse().setBody("{\"items\":[{\"code\":0,\"name\":\"" + name + "\",\"url\":\""
                            + server.url("/files/" + name) + "\",\"md5\":\"" + md5 + "\",\"version\":" + version + "}]}");
                }
                return new MockResponse().setBody(content);
            }
        });
        server.start();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
        return server;
    }

    private static String md5(String content) throws Exception {
        return Md5Util.md5OfStream(new Buffer().writeUtf8(content).inputStream());
    }

    private String awaitStored(String key) throws InterruptedException {
        for (int i = 0; i < 100 && KvUtils.getString3(context, key, "").isEmpty(); i++) {
            Thread.sleep(100);
        }
        return KvUtils.getString3(context, key, "");
    }

    private ListenableWorker.Result runWorker() throws Exception {
        return TestListenableWorkerBuilder.from(context, CloudConfigUpdateWorker.class).build().startWork().get();
    }

    @Test
    public void workerPullsAndStoresTheConfigAndSkipsTheDownloadOnceUpToDate() throws Exception {
        CtaUtil.agreeCta();
        String config = "{\"geek_global_switch\":false}";
        try (MockWebServer server = serve("zalneza_cloud_config_android", 3, config, md5(config))) {
            assertEquals(ListenableWorker.Result.success(), runWorker());

            assertEquals(config, awaitStored("key_cloud_config"));
            assertEquals("3", KvUtils.getString3(context, "key_cloud_config_version", ""));
            assertFalse(CloudConfigDataManager.getInstance().isGeekGlobalSwitchOn());
            RecordedRequest check = server.takeRequest();
            assertEquals("POST", check.getMethod());
            assertTrue(check.getBody().readUtf8().contains("\"fileNames\":[\"zalneza_cloud_config_android\"]"));
            assertEquals(AuthenticationUtils.getAuthorization(true), check.getHeader("Authorization"));
            assertEquals("/files/zalneza_cloud_config_android", server.takeRequest().getPath());

            // The same version again: the stored file is handed on without a download.
            KvUtils.removeKey(context, "key_cloud_config");
            assertEquals(ListenableWorker.Result.success(), runWorker());
            assertEquals(config, awaitStored("key_cloud_config"));
            assertEquals("/config/checkVersion", server.takeRequest().getPath());
            assertEquals(3, server.getRequestCount());
        }
    }

    /** Loads a config by name through the manager and returns the error its callback hears, or null. */
    private String loadError(String name) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();
        CloudSdkManager.getInstance().loadConfig(context, new DataCallback<String>() {
            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                error.set(errorInfo.getDebugMsg());
                done.countDown();
            }

            @Override
            public void onSuccess(String s) {
                done.countDown();
            }
        }, name);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return error.get();
    }

    @Test
    public void serverErrorBadJsonAndWrongMd5StoreNothing() throws Exception {
        CtaUtil.agreeCta();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(503));
            server.enqueue(new MockResponse().setBody("{\"items\":[{\"code\":0,\"name\":"));
            KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());

            // A 503 falls through to the download, which has no url.
            assertTrue(loadError("error_config").startsWith("errorCode=-1"));
            // An unreadable answer asks for a retry (none is set up).
            assertTrue(loadError("error_config").startsWith("errorCode=101"));
            assertEquals(2, server.getRequestCount());
        }
        try (MockWebServer ignored = serve("md5_config", 1, "{\"a\":1}", md5("{\"a\":2}"))) {
            assertTrue(loadError("md5_config").startsWith("errorCode=302"));
        }
        assertEquals("", KvUtils.getString3(context, "key_update_content_cloud_config", ""));
    }

    @Test
    public void nothingIsPulledWithoutConsent() throws Exception {
        String config = "{\"geek_global_switch\":false}";
        try (MockWebServer server = serve("zalneza_cloud_config_android", 1, config, md5(config))) {
            assertEquals(ListenableWorker.Result.success(), runWorker());
            assertEquals("need_cta", loadError("zalneza_cloud_config_android"));
            assertEquals(0, server.getRequestCount());
            assertEquals("", KvUtils.getString3(context, "key_cloud_config", ""));
        }
    }
}
