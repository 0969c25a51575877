/*
 * IOException used as a shared signal with the message "Interrupted". Its single INSTANCE
 * overrides printStackTrace to throw IllegalAccessError instead of printing, and the private
 * constructor blocks other instances.
 */
package app.download3;

import java.io.IOException;

public class InterruptedDownloadException extends IOException {

        public static final InterruptedDownloadException INSTANCE =
                new InterruptedDownloadException() {
                    @Override
                    public void printStackTrace() {
                        throw new IllegalAccessError("Stack is ignored for signal");
                    }
                };

        private InterruptedDownloadException() {
            super("Interrupted");
        }
    }
