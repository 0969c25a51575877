package re

/**
 * Typed over six parameters and result R; only ge.c_2 members apply.
 */
interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R>
