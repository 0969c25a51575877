/*
 * Takes levelled, tagged log records and supplies per-tag error policies.
 */
package app.log2;

public interface LogSink {

    ErrorPolicy getPolicy(String tag);

    ErrorPolicy getFallbackPolicy(String tag);

    void log(LogLevel level, String tag, int methodLine, String message, String timestamp);

}
