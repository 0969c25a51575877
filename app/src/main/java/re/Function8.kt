package re

/**
 * Typed over eight parameters and result R; only Function's members apply.
 */
interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
