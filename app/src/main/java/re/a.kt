package re

/**
 * Zero-argument callable; invoke takes nothing and returns R.
 */
interface a<R : Any?> : Function<R> {
    fun invoke(): R
}
