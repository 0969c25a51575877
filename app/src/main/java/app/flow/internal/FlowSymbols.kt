/*
 * Distinct marker objects for null values, uninitialized state and completion; the suppression
 * lets this file use the library's internal Symbol class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.internal.Symbol

internal object FlowSymbols {
    @JvmField
    val NULL: Symbol = Symbol("NULL")

    @JvmField
    val UNINITIALIZED: Symbol = Symbol("UNINITIALIZED")

    @JvmField
    val DONE: Symbol = Symbol("DONE")
}
