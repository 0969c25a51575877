package re

/**
 * Zero-argument callable; invoke takes nothing and returns R.
 */
interface a<R : Any?> : ge.c_2<R> {
    fun invoke(): R
}
