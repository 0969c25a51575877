/*
 * Contract for a callable taking two arguments and returning R.
 */
package re

interface Function2<P1 : Any?, P2 : Any?, R : Any?> : Function<R> {
    fun invoke(p1: P1, p2: P2): R

}
