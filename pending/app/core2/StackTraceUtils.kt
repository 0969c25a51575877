package app.core2

import app.util.compat.SessionType
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Appends the specified exception to the exceptions that were suppressed
 * in order to deliver this exception.
 *
 * If this exception and the [exception] are the same instance, this method does nothing.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        SessionType.current.addSuppressed(this, exception)
    }
}

/**
 * The text matches what printStackTrace writes, including causes and suppressed exceptions.
 */
public fun Throwable.stackTraceToString(): String {
    val result = StringWriter()
    val printWriter = PrintWriter(result)
    printStackTrace(printWriter)
    // Flush so everything printed reaches the StringWriter before it is read.
    printWriter.flush()
    return result.toString()
}
