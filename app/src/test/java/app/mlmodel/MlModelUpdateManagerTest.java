package app.mlmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.ModelManager;
import com.xiaomi.ai.soulmate.common.util.ZipUtils;
import com.xiaomi.zalneza.access.ZalneZaEngineInterface;
import com.xiaomi.zalneza.access.ZalneZaEngineService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calremex.AuthenticationUtils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ExpInfo;
import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils;
import app.di.provider.ZalneZaComponent;
import app.net.ServerUrls;
import app.recommend2.SoulmateEngine;
import app.util.KvUtils;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.Md5Util;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Model updates as the program runs them: the engine's slow learn (a pull through the engine
 * service) names the channel's models, the resource-update server (the base-URL setting) lists
 * their files, each zip is downloaded, md5-checked, unpacked and recorded, and the engine's model
 * lookup then finds the new version.
 */
@RunWith(RobolectricTestRunner.class)
public class MlModelUpdateManagerTest {
    /** One server for the class: ResourceUpdater fixes its host on first use. */
    private static MockWebServer server;
    /** path -> answer; a missing path is a 404. */
    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @NonNull
            @Override
            public MockResponse dispatch(@NonNull RecordedRequest request) {
                String key = request.getPath();
                String task = request.getHeader("task");
                MockResponse answer = answers.get(task != null ? key + "#" + task : key);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        answers.clear();
        downloads();
        KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
        CtaUtil.agreeCta();
    }

    private static byte[] zip(String entry, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) {
        return Md5Util.md5OfStream(new java.io.ByteArrayInputStream(bytes));
    }

    private static String fileEntry(String name, int version, String md5, int filterCode) {
        return "{\"fileName\":\"" + name + "\",\"fileVersion\":" + version + ",\"fileMD5\":\"" + md5
                + "\",\"url\":\"" + server.url("/models/" + name + "_" + version + ".zip") + "\",\"filterCode\":"
                + filterCode + ",\"filterReason\":\"" + (filterCode == 0 ? "" : "filtered") + "\"}";
    }

    /** The file check's answer listing the given entries. */
    private static void listFiles(String... entries) {
        answers.put("/api/appCheckFiles", new MockResponse().setBody(
                "{\"code\":0,\"message\":\"ok\",\"data\":[" + String.join(",", entries) + "]}"));
    }

    private static void serveFile(String name, int version, byte[] bytes) {
        answers.put("/models/" + name + "_" + version + ".zip", new MockResponse().setBody(new Buffer().write(bytes)));
    }

    private static File installed(String name, int version, String entry) {
        return new File(ZalneZaComponent.get().getModelStore().getVersionedModelFile(name, version), entry);
    }

    private static int version(String name) {
        return ZalneZaComponent.get().getModelStore().getModelVersion(name);
    }

    @Test
    public void slowLearnPullListsDownloadsChecksAndInstallsTheChannelModel() throws Exception {
        // the slow-learn config names the channel's model (the dispatcher's answers are gzipped)
        String config = "{\"expInfo\":{\"layerToParams\":{\"rank\":{\"expId\":\"7\",\"modelId\":\"rank_lgbm\"}}}}";
        answers.put("/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy#getSlowLearnConfig",
                new MockResponse().setBody(new Buffer().write(ZipUtils.gzip(config.getBytes(StandardCharsets.UTF_8)))));
        byte[] model = zip("model.txt", "tree=1");
        listFiles(fileEntry("rank_lgbm", 3, md5(model), 0));
        serveFile("rank_lgbm", 3, model);

        // the pull reads the charge state from the system's sticky battery broadcast
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        IBinder binder = Robolectric.buildService(ZalneZaEngineService.class).create().get().onBind(new Intent());
        ZalneZaEngineInterface.EngineStub.asInterface(binder).dismiss("Force");

        RecordedRequest check = server.takeRequest(0, TimeUnit.SECONDS);
        while (check != null && !"/api/appCheckFiles".equals(check.getPath())) {
            check = server.takeRequest(0, TimeUnit.SECONDS);
        }
        assertNotNull(check);
        assertEquals(AuthenticationUtils.getAuthorization(true), check.getHeader("Authorization"));
        assertTrue(check.getBody().readUtf8().contains("\"fileNames\":[\"rank_lgbm\"]"));
        assertEquals(3, version("rank_lgbm"));
        // the engine's model lookup (through its client proxy) finds the unpacked version
        File dir = ModelManager.getModelLocalPath("test", SoulmateEngine.getInstance().getEngine()
                .getSoulmateServerProxy().getClientProxy(), "rank_lgbm");
        assertEquals("tree=1", new String(Files.readAllBytes(new File(dir, "model.txt").toPath()), StandardCharsets.UTF_8));
    }

    /** Names the channel's models as the engine's slow learn does (the exp config's layers). */
    private static void channelModels(String... names) {
        StringBuilder layers = new StringBuilder();
        for (String name : names) {
            layers.append(layers.length() == 0 ? "" : ",").append("\"").append(name).append("\":{\"modelId\":\"").append(name).append("\"}");
        }
        KvStoreUtils.updateExpConfig(ExpInfo.fromJson("{\"layerToParams\":{" + layers + "}}"));
    }

    private static int downloads() throws Exception {
        int count = 0;
        for (RecordedRequest r = server.takeRequest(0, TimeUnit.SECONDS); r != null; r = server.takeRequest(0, TimeUnit.SECONDS)) {
            count += r.getPath().startsWith("/models/") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void eachModelFailsAlonePrunesOldVersionsAndRecentOrEqualOnesAreSkipped() throws Exception {
        MlModelStore store = ZalneZaComponent.get().getModelStore();
        MlModelUpdateManager manager = ZalneZaComponent.get().getModelManager();
        channelModels("bad_md5", "server_error", "filtered", "good");
        byte[] model = zip("model.txt", "good");
        serveFile("bad_md5", 1, model);
        answers.put("/models/server_error_1.zip", new MockResponse().setResponseCode(503));
        serveFile("good", 2, model);
        store.saveModelInfo("good", 1, 0);
        store.getVersionedModelFile("good", 1).mkdirs();
        listFiles(fileEntry("bad_md5", 1, "0123", 0), fileEntry("server_error", 1, md5(model), 0),
                fileEntry("filtered", 1, md5(model), 1), fileEntry("good", 2, md5(model), 0));

        manager.updateModels(false, false);

        // a wrong md5 keeps no file; a 5xx leaves nothing; a filtered file is not fetched
        assertEquals(-1, version("bad_md5"));
        assertArrayEquals(new String[0], store.getModelDir("bad_md5").list());
        assertEquals(-1, version("server_error"));
        assertArrayEquals(new String[0], store.getModelDir("server_error").list());
        assertEquals(-1, version("filtered"));
        assertEquals(3, downloads());
        // the good one is installed in spite of the others, and its old version is pruned
        assertEquals(2, version("good"));
        assertTrue(installed("good", 2, "model.txt").exists());
        assertFalse(store.getVersionedModelFile("good", 1).exists());

        // a newer version an hour after the last update waits; the same version is not fetched again
        listFiles(fileEntry("good", 3, md5(model), 0));
        manager.updateModels(true, true);
        listFiles(fileEntry("good", 2, md5(model), 0));
        manager.updateModels(false, false);
        assertEquals(2, version("good"));
        assertEquals(0, downloads());
    }

    @Test
    public void aFailedOrUnreadableFileCheckDownloadsNothingAndPrunesNothing() throws Exception {
        MlModelStore store = ZalneZaComponent.get().getModelStore();
        channelModels("kept");
        store.saveModelInfo("kept", 2, 0);
        store.getVersionedModelFile("kept", 1).mkdirs();
        byte[] model = zip("model.txt", "kept");
        serveFile("kept", 3, model);

        answers.put("/api/appCheckFiles", new MockResponse().setResponseCode(500));
        ZalneZaComponent.get().getModelManager().updateModels(false, false);
        // a cut-off JSON answer
        answers.put("/api/appCheckFiles", new MockResponse().setBody("{\"code\":0,\"data\":[" + fileEntry("kept", 3, md5(model), 0)));
        ZalneZaComponent.get().getModelManager().updateModels(false, false);

        assertEquals(0, downloads());
        assertEquals(2, version("kept"));
        assertTrue(store.getVersionedModelFile("kept", 1).exists());
    }

    @Test
    public void aBadZipWithItsMd5IsRecordedWithAnEmptyFolder() throws Exception {
        MlModelStore store = ZalneZaComponent.get().getModelStore();
        channelModels("broken");
        byte[] notZip = "not a zip".getBytes(StandardCharsets.UTF_8);
        serveFile("broken", 1, notZip);
        listFiles(fileEntry("broken", 1, md5(notZip), 0));

        ZalneZaComponent.get().getModelManager().updateModels(false, false);

        // the unpack logs its error and the install goes on, as the code has it
        assertEquals(1, version("broken"));
        assertArrayEquals(new String[0], store.getVersionedModelFile("broken", 1).list());
        assertTrue(store.getModelZipFile("broken", 1).exists());
    }
}
