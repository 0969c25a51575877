package re

/**
 * Typed over seven parameters and result R; only ge.c_2 members apply.
 */
interface u_2<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
