package re

/**
 * Typed over eight parameters and result R; only ge.c_2 members apply.
 */
interface v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
