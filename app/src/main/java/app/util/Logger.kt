/*
 * Sends every log call to one injectable LogPrinter, so all output and formatting come from
 * whatever printer setPrinter installs. Until a printer is set, each call does nothing because of
 * the safe call on printer. isLoggable also answers false in that state, and once a printer exists
 * it defers to android.util.Log for the tag and level.
 */
package app.util

import android.util.Log

/**
 * Logger：统一的分级日志工具。
 * 通过 setPrinter 注入具体日志打印实现，未注入时不输出任何日志。
 */
object Logger {

    interface LogPrinter {
        fun info(tag: String, message: String?)
        fun debug(tag: String, message: String?)
        fun warn(tag: String, message: String?)
        fun error(tag: String, message: String?)
        fun infoWithThrowable(tag: String, message: String?, throwable: Throwable?)
        fun warnWithThrowable(tag: String, message: String?, throwable: Throwable?)
        fun errorWithThrowable(tag: String, message: String?, throwable: Throwable?)
    }

    /**
     * This stays null until setPrinter runs, and a later setPrinter call replaces the earlier
     * printer.
     */
    private var printer: LogPrinter? = null

    private var defaultTag = "LOG"

    /**
     * 注入具体的日志打印实现。
     */
    fun setPrinter(p: LogPrinter) {
        printer = p
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        printer?.info(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String?) {
        printer?.debug(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        printer?.warn(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        printer?.error(tag, message)
    }

    /**
     * The throwable variants pass the message and the throwable through unchanged, and either one
     * may be null.
     */
    @JvmStatic
    fun infoWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        printer?.infoWithThrowable(tag, message, throwable)
    }

    @JvmStatic
    fun warnWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        printer?.warnWithThrowable(tag, message, throwable)
    }

    @JvmStatic
    fun errorWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        printer?.errorWithThrowable(tag, message, throwable)
    }

    /**
     * Whether a line of this level (android.util.Log priority) under this tag is printed.
     */
    @JvmStatic
    fun isLoggable(tag: String, level: Int): Boolean = printer != null && Log.isLoggable(tag, level)
}
