package app.zalneza.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lombok.SneakyThrows;

/**
 * File helpers of the app. Written from its callers; members come in with the callers that use them.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * The whole file as UTF-8 text. A read failure is thrown as the IOException itself, undeclared.
     */
    @SneakyThrows(IOException.class)
    public static String readFileText(File file) {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Closes the stream, ignoring a null one and any IOException on close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the stream is being given up
        }
    }
}
