package app.download3;

import java.io.IOException;

/**
 * IOException that carries only a message describing a download failure.
 */
public class SimpleDownloadException extends IOException {
    public SimpleDownloadException(String s) {
        super(s);
    }
}
