/*
 * A shared zero-length array returned when there are no continuations to resume.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

internal object EmptyResumes {
    @JvmField
    val EMPTY_RESUMES: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
