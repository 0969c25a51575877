package configmodel

/**
 * Retries of a failed download: the delays in ms, one per retry.
 */
class RetryPolicy(private val enabled: Boolean, private val delays: List<Long>) {
    fun isEnabled(): Boolean = enabled

    fun delays(): List<Long> = delays
}
