package com.xiaomi.zalneza.trackers

/**
 * Equality of all three fields decides whether ConstraintTracker treats a new state as a change.
 */
data class NetworkState(
    val isConnected: Boolean,
    // the network actually has internet
    val isValidated: Boolean,
    val isMetered: Boolean,
)
