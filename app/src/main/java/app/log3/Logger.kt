package app.log3

/**
 * Messages are nullable; each implementation decides what a null message does.
 */
interface Logger {

    /**
     * Logs a debug message.
     */
    fun debug(tag: String, message: String?)

    /**
     * Logs an error message.
     */
    fun error(tag: String, message: String?)

    /**
     * Logs an info message.
     */
    fun info(tag: String, message: String?)
}
