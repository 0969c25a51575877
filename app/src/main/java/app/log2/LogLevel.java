package app.log2;

/**
 * Log level, ordered from lowest to highest.
 */
public enum LogLevel {

    /**
     * Declaration order is the ordering; reordering constants changes ordinal comparisons.
     */
    LevelDebug,

    LevelInfo,

    LevelWarning,

    LevelError,

    LevelNone,
}
