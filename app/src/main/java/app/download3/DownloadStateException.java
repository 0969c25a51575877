/*
 * IOException that carries only a message describing a download state problem.
 */
package app.download3;

import java.io.IOException;

public class DownloadStateException extends IOException {
        public DownloadStateException(String s) {
            super(s);
        }
    }
