/*
 * The slot contract: claim a slot for a pool, and release it while returning the continuations to
 * resume.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

internal abstract class Slot2<F> {
    abstract fun tryClaim(owner: F): Boolean

    abstract fun takeResumes(owner: F): Array<Continuation<Unit>?>
}
