package re

/**
 * Typed over five parameters and result R; only ge.c_2 members apply.
 */
interface s_2<P1, P2, P3, P4, P5, R> : Function<R>
