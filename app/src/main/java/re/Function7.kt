package re

/**
 * Typed over seven parameters and result R; only Function's members apply.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
