/*
 * Sends each log call to every registered appender when its level is at or above the logger's
 * threshold, which starts at VERBOSE so every level passes by default. Appenders are kept in a
 * copy-on-write list with duplicates ignored, so dispatch can iterate while appenders are added. A
 * call with a replace string goes to append along with the throwable; one without it goes to
 * appendData along with the extra.
 */
package log;

import logappender.LogAppender;

import logextra.LogExtra;

import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

    /**
     * 记录器的tag
     */
    private String tag;

    /**
     * 日志输出等级
     * 默认为{@link LogLevel#VERBOSE}
     */
    private LogLevel logLevel;

    /**
     * 日志输出appender
     */
    private CopyOnWriteArrayList<LogAppender> appenders;

    public Logger(String tag) {
        this.tag = tag;
        this.logLevel = LogLevel.VERBOSE;
        appenders = new CopyOnWriteArrayList<>();
    }

    /**
     * 设置日志等级
     */
    public void setLevel(LogLevel level) {
        this.logLevel = level;
    }

    /**
     * 添加日志输出器 appender
     */
    public void addAppender(LogAppender appender) {
        if (appender == null) {
            throw new IllegalArgumentException("Appender not allowed to be null");
        }
        appenders.addIfAbsent(appender);
    }

    /**
     * 根据日志等级，输出日志
     */
    private void dispatch(LogLevel level, String msg, String replace, Throwable tr, LogExtra extra) {
        // Enum compareTo follows declaration order: with the threshold at WARNING, INFO compares
        // lower and is dropped, while ERROR and FATAL pass.
        if (level.compareTo(logLevel) >= 0) {
            // The time is read once per call, so every appender receives the same timestamp.
            long currentTimeMillis = System.currentTimeMillis();
            for (LogAppender logAppender : appenders) {
                if (replace == null) {
                    logAppender.appendData(tag, msg, currentTimeMillis, level, extra);
                } else {
                    logAppender.append(tag, msg, currentTimeMillis, level, replace, tr);
                }
            }
        }
    }

    public void logWithData(LogLevel level, String msg, LogExtra extra) {
        dispatch(level, msg, null, null, extra);
    }

    /**
     * 打印日志
     */
    public void logMessage(LogLevel level, String msg, String replace, Throwable tr) {
        dispatch(level, msg, replace, tr, null);
    }
}
