/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.log;

/**
 * Stand-in for the geek SDK's log line processing, which the tree does not hold: a line is written
 * as it is, and a missing one as "".
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public String process(String line) {
        return line == null ? "" : line;
    }
}
