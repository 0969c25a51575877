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
