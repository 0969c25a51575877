/*
 * A cancellation signalling that a flow needs no more elements, tagged with the collector that
 * raised it; its stack trace is left empty.
 */
package app.flow.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAbortException(
    val owner: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
