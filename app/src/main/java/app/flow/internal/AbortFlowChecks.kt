/*
 * Rethrows an abort exception unless it belongs to the given collector, so an owner only swallows
 * its own aborts.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal object AbortFlowChecks {
    fun checkOwnership(exception: FlowAbortException, owner: FlowCollector<*>) {
        if (exception.owner !== owner) {
            throw exception
        }
    }
}
