/*
 * IOException that keeps the DownloadError which made a resume fail and puts that error's string
 * form into the message.
 */
package app.download3;

import java.io.IOException;

import app.download2.DownloadError;

public class ResumeFailedException extends IOException {
        private final DownloadError cause;

        public ResumeFailedException(DownloadError cause) {
            super("Resume failed because of " + cause);
            this.cause = cause;
        }
    }
