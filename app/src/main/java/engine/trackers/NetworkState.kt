/*
 * Value type of NetworkStateTracker; data class equality lets setValue drop repeated snapshots.
 */
package engine.trackers

data class NetworkState(val isConnected: Boolean, val isValidated: Boolean, val isMetered: Boolean)
