/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.util;

/**
 * Stand-in for the geek SDK's status recorder, which the tree does not hold: it writes each start or
 * stop request, with its time, to the SDK log.
 */
public final class StatusRecorder {

    public static void record(String status) {
        SdkLogger.logMessage("scene recognition " + status + " at " + System.currentTimeMillis());
    }
}
