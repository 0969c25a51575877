/*
 * Holds FlowCollector.emit as a plain three-argument function taking the collector, the value and
 * an explicit continuation, so it can be called directly.
 */
package app.flow.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal object EmitFunctionHolder {
    @Suppress("UNCHECKED_CAST")
    val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
