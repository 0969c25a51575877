package app.mlmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.FileDownloader;

/** A model zip served over HTTP is downloaded, checked, unpacked and recorded; a wrong md5 records nothing. */
@RunWith(RobolectricTestRunner.class)
public class MlModelUpdateManagerTest {

    @Test
    public void updateModelDownloadsChecksAndInstalls() throws Exception {
        Context context = ContextUtil.getContext();
        MlModelStore store = new MlModelStore(context, context.getSharedPreferences("ml_models", Context.MODE_PRIVATE));
        MlModelUpdateManager manager = new MlModelUpdateManager(context, store, new FileDownloader(), new SoulmateLocalKVStore());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("model.bin"));
            out.write("weights".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(zip.toByteArray())) {
            md5.append(String.format("%02x", b));
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
            server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
            server.start();

            manager.updateModel("intent", 3, server.url("/intent_3.zip").toString(), md5.toString());
            File installed = new File(store.getVersionedModelFile("intent", 3), "model.bin");
            assertEquals("weights", new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
            assertEquals(3, store.getModelVersion("intent"));

            assertThrows(RuntimeException.class,
                    () -> manager.updateModel("intent", 4, server.url("/intent_4.zip").toString(), "0"));
            assertEquals(3, store.getModelVersion("intent"));
            assertFalse(store.getModelZipFile("intent", 4).exists());
        }
    }
}
