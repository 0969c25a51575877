/*
 * Closes a resource after an operation; a failure while closing is attached to the operation's
 * error as suppressed rather than replacing it.
 */
package ioutil

import java.io.Closeable

object IoUtils {

    fun closeWithSuppressed(closeable: Closeable?, e: Throwable?) {
        closeable?.let {
            // With no earlier error, an exception from close reaches the caller.
            if (e == null) {
                it.close()
                return
            }
            try {
                it.close()
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
        }
    }
}
