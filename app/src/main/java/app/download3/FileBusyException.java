/*
 * IOException with a fixed message; the private constructor leaves the shared INSTANCE as the only
 * way to get one.
 */
package app.download3;

import java.io.IOException;

public class FileBusyException extends IOException {
        public static final FileBusyException INSTANCE = new FileBusyException() {};

        private FileBusyException() {
            super("File busy after run");
        }

    }
