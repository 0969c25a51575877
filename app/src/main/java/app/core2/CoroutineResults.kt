/*
 * Wraps an exception as an Outcome.Failure, and rethrows the stored exception when given a
 * Failure.
 */
package app.core2

@PublishedApi
internal fun failure(exception: Throwable): Any =
    Outcome.Failure(exception)

@PublishedApi
internal fun throwOnFailure(o: Any?) {
    if (Outcome.isFailure(o)) throw Outcome.exceptionOrNull(o)!!
}
