/*
 * IOException that carries only a message describing a download error.
 */
package app.download3;

import java.io.IOException;

public class DownloadErrorException extends IOException {
        public DownloadErrorException(String s) {
            super(s);
        }
    }
