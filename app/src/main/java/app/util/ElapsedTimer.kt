package app.util

/**
 * 封装 System.currentTimeMillis 和 SystemClock.elapsedRealtime 的调用。
 */
object ElapsedTimer {

    /** wall clock 偏移量，始终为 0。 */
    private var wallClockOffset = 0L

    /** elapsed realtime 偏移量，始终为 0。 */
    private var elapsedRealtimeOffset = 0L

    /**
     * @return System.currentTimeMillis() 减去 wall clock 偏移量
     */
    fun nowWallClock(): Long {
        // Wall-clock time can jump when the user or network changes the system time.
        return System.currentTimeMillis() - wallClockOffset
    }

    /**
     * @return SystemClock.elapsedRealtime() 减去 elapsed realtime 偏移量
     */
    fun nowElapsedRealtime(): Long {
        // Counts from boot, including deep sleep, and never goes backwards. Use it for measuring
        // intervals.
        return android.os.SystemClock.elapsedRealtime() - elapsedRealtimeOffset
    }
}
