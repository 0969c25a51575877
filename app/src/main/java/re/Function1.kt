/*
 * Contract for a callable taking one argument and returning R.
 */
package re

interface Function1<P1, R> : Function<R> {
    fun invoke(p1: P1): R
}
