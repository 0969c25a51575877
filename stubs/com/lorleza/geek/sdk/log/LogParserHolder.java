package com.lorleza.geek.sdk.log;

import com.lorleza.geek.sdk.IParser;

/**
 * Stand-in for the geek SDK's holder of the host's log parser, which the tree does not hold.
 */
public final class LogParserHolder {
    private static final LogParserHolder INSTANCE = new LogParserHolder();

    public volatile IParser parser;

    public static LogParserHolder getInstance() {
        return INSTANCE;
    }
}
