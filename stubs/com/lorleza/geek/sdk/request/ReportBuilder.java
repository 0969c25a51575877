/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.request;

/**
 * Stand-in for the geek SDK's report keys, which the tree does not hold. Their text is not in the
 * tree, so they are empty, like ObfuscatedStrings' emptied entries.
 */
public final class ReportBuilder {
    public static final String REPORT_KEY = "";
    public static final String REPORT_TAG = "";
    public static final String dataKey = "";
    public static final String timeKey = "";
}
