/*
 * IOException whose fixed message says the task may only download over Wi-Fi.
 */
package app.download3;

import java.io.IOException;

public class WifiOnlyException extends IOException {
        public WifiOnlyException() {
            super("Only allows downloading this task on the wifi network type!");
        }
    }
