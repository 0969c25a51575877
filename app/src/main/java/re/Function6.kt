package re

/**
 * Typed over six parameters and result R; only Function's members apply.
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R>
