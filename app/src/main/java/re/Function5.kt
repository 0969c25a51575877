package re

/**
 * Typed over five parameters and result R; only Function's members apply.
 */
interface Function5<P1, P2, P3, P4, P5, R> : Function<R>
