/*
 * Uses the first connection failure as the cause. Each later failure is attached to it as
 * suppressed and becomes lastException.
 */
package net.soltezo

import java.io.IOException

class RouteException(
    val firstConnectException: IOException,
) : RuntimeException(firstConnectException) {

    var lastException: IOException = firstConnectException
        private set

    fun addException(e: IOException) {
        firstConnectException.addSuppressed(e)
        lastException = e
    }
}
