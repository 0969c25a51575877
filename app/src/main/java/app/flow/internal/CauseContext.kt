/*
 * A coroutine context that carries a cause Throwable and delegates all other context behavior.
 */
package app.flow.internal

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CauseContext(
    @JvmField
    val cause: Throwable,
    private val delegate: CoroutineContext
) : CoroutineContext by delegate
