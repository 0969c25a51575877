/*
 * Contract for a callable taking no arguments and returning R.
 */
package re

interface Function0<R : Any?> : Function<R> {
    fun invoke(): R
}
