package log;

/**
 * Declaration order sets severity, and Logger compares levels by this order.
 */
public enum LogLevel {

    /**
     * 详情级别
     */
    VERBOSE,

    /**
     * 调试级别
     */
    DEBUG,

    /**
     * 一般信息
     */
    INFO,

    /**
     * 警告信息
     */
    WARNING,

    /**
     * 错误级别
     */
    ERROR,

    /**
     * 致命级别
     */
    FATAL,
}
