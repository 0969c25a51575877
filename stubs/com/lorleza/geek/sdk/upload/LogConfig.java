/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

/**
 * Stand-in for the geek SDK's log settings, which the tree does not hold: whether log lines are
 * written to files (off until BaseMelroTra.setRecordLogSwitch turns it on).
 */
public final class LogConfig {
    private static final LogConfig INSTANCE = new LogConfig();

    public volatile boolean fileLogEnabled;

    public static LogConfig getInstance() {
        return INSTANCE;
    }
}
