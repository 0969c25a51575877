package re

/**
 * Typed over eleven parameters and result R; only ge.c_2 members apply.
 */
interface c_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R>
