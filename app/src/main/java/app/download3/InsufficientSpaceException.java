/*
 * IOException that stores the required and free amounts; the message puts free first, so required
 * 500 and free 100 reads "100 < 500".
 */
package app.download3;

import java.io.IOException;

public class InsufficientSpaceException extends IOException {
        private final long requiredSpace;
        private final long freeSpace;

        public InsufficientSpaceException(long requiredSpace, long freeSpace) {
            super("There is Free space less than Require space: " + freeSpace + " < " + requiredSpace);
            this.requiredSpace = requiredSpace;
            this.freeSpace = freeSpace;
        }

    }
