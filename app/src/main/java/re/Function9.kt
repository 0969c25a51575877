package re

/**
 * Typed over nine parameters and result R; only Function's members apply.
 */
interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
