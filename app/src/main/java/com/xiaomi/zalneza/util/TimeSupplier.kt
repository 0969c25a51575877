/*
 * Returns wall-clock and boot-relative time minus stored offsets; both offsets start at zero,
 * matching the system clocks.
 */
package com.xiaomi.zalneza.util

import android.os.SystemClock

object TimeSupplier {

    private var currentTimeMillisDiff = 0L
    private var elapsedRealtimeDiff = 0L

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis() - currentTimeMillisDiff
    }

    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime() - elapsedRealtimeDiff
    }
}
