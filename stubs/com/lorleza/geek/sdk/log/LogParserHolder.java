/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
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
