/*
 * IOException for a response code that is not handled; the message names both the code and the
 * current offset, but only the code is stored.
 */
package app.download3;

import java.io.IOException;

public class UnhandledResponseException extends IOException {
        private final int responseCode;

        public UnhandledResponseException(int responseCode, long currentOffset) {
            super("Response code can't handled on internal " + responseCode
                    + " with current offset " + currentOffset);
            this.responseCode = responseCode;
        }
    }
