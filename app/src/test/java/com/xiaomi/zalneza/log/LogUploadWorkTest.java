package com.xiaomi.zalneza.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionHeader;
import com.xiaomi.zalneza.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.calremex.AivsEngine;
import app.net.ServerUrls;
import app.util.KvUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The log upload as the server asks for it: the voice engine hands the server's FetchDeviceLog
 * instruction to the app's handler, which checks the privacy switch on the server, zips the cached
 * logs and, off Wi-Fi, leaves the upload to LogUploadWork, whose run sends the zip.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<RecordedRequest> uploads = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        File logDir = FileUtils.getCacheSubDir(context, "debug_log");
        logDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(logDir, "app.log"))) {
            out.write("a line of the log".getBytes(StandardCharsets.UTF_8));
        }
        server = new MockWebServer();
        server.start();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
        server.close();
    }

    /** The privacy status (with the log-upload switch) and the upload endpoint's answer. */
    private void answer(int privacyCode, MockResponse upload) {
        server.setDispatcher(new Dispatcher() {
            @NonNull
            @Override
            public MockResponse dispatch(@NonNull RecordedRequest request) {
                if (request.getPath().startsWith("/voiceassistant/privacy/status")) {
                    return new MockResponse().setBody("{\"code\":" + privacyCode + ",\"message\":\"m\",\"data\":{\"status\":true,"
                            + "\"watermark\":1,\"privacy\":{\"client_log_upload\":true}}}");
                }
                uploads.add(request);
                return upload;
            }
        });
    }

    private void pushFetchDeviceLog() {
        InstructionHeader header = new InstructionHeader("System", "Instructions").setId("instruction-1");
        Map<String, Object> payload = Collections.singletonMap("instructions", Collections.singletonList(
                Collections.singletonMap("header", Map.of("namespace", "System", "name", "FetchDeviceLog", "id", "i-1"))));
        AivsEngine.getInstance().receiveInstruction(new Instruction<>(header, payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WorkInfo awaitWork() throws Exception {
        for (int i = 0; i < 100; i++) {
            List<WorkInfo> infos = WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWork(LogUploadWork.WORK_NAME_UPLOAD_LOG).get();
            if (!infos.isEmpty()) {
                return infos.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no upload work");
    }

    private File zipFile() {
        return new File(FileUtils.getExternalCacheDirectory(context), "zalneza_log.zip");
    }

    private static String zippedLog(Buffer multipartBody) throws Exception {
        String body = multipartBody.readString(StandardCharsets.ISO_8859_1);
        int start = body.indexOf("PK");
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(
                body.substring(start).getBytes(StandardCharsets.ISO_8859_1)))) {
            ZipEntry entry = zip.getNextEntry();
            assertTrue(entry.getName(), entry.getName().endsWith("app.log"));
            return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void instructionZipsTheLogsAndTheWorkUploadsThem() throws Exception {
        answer(200, new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        pushFetchDeviceLog();

        WorkInfo work = awaitWork();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertTrue(zipFile().exists());
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(work.getId()).get().getState());
        assertEquals(1, uploads.size());
        RecordedRequest upload = uploads.get(0);
        assertEquals("/feedback/oauth/log/upload", upload.getPath());
        assertEquals("a line of the log", zippedLog(upload.getBody()));
        for (int i = 0; i < 50 && zipFile().exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse(zipFile().exists());
    }

    @Test
    public void refusedPrivacyStatusUploadsNothingAndAFailedUploadIsTriedAgain() throws Exception {
        answer(500, new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        pushFetchDeviceLog();
        Thread.sleep(1000);
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork(LogUploadWork.WORK_NAME_UPLOAD_LOG).get().isEmpty());
        assertTrue(uploads.isEmpty());

        // The upload server fails (a 503 without data): the run ends, the zip stays, a new work follows.
        answer(200, new MockResponse().setResponseCode(503).setBody("{\"code\":503}"));
        pushFetchDeviceLog();
        WorkInfo work = awaitWork();
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.getId());
        assertEquals(1, uploads.size());
        assertTrue(zipFile().exists());
        for (int i = 0; i < 100; i++) {
            WorkInfo next = awaitWork();
            if (!next.getId().equals(work.getId())) {
                assertEquals(WorkInfo.State.ENQUEUED, next.getState());
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no retry work");
    }
}
