package com.lorleza.geek.sdk.util;

/**
 * Stand-in for the geek SDK's status recorder, which the tree does not hold: it remembers the last
 * start or stop request and when it came, and writes it to the SDK log.
 */
public final class StatusRecorder {
    public static volatile String lastStatus;
    public static volatile long lastTime;

    public static void record(String status) {
        lastStatus = status;
        lastTime = System.currentTimeMillis();
        SdkLogger.logMessage("scene recognition " + status + " at " + lastTime);
    }
}
