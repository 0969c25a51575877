/*
 * Publishes a NetworkState snapshot of the default network. A registered default-network callback
 * drives the updates through setValue. getActiveNetworkState builds each snapshot from three
 * separate ConnectivityManager reads. Any exception during those reads is logged and turned into
 * the all-false state, which is the same state a lost network produces.
 */
package engine.trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat
import com.xiaomi.aireco.utils.ContextUtil
import app.util.Logger

class NetworkStateTracker : StateTracker<NetworkState>() {
    companion object {
        private const val TAG = "NetworkStateTracker"
    }

    /**
     * Resolved when the tracker is constructed, so ContextUtil must already return a context when
     * TrackerRegistry is first touched.
     */
    private val connectivityManager =
        ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun getActiveNetworkState(): NetworkState {
        return try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val isConnected = activeNetworkInfo?.isConnected == true
            // Connected comes from the legacy NetworkInfo and validated comes from the active
            // network's capabilities. Because the reads are separate, a snapshot can pair
            // isConnected true with isValidated false, that is, connected but not yet validated.
            val isValidated = isNetworkValidated()
            val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
            NetworkState(isConnected, isValidated, isMetered)
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "getActiveNetworkState error", e)
            NetworkState(isConnected = false, isValidated = false, isMetered = false)
        }
    }

    private fun isNetworkValidated(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // With no active network, or no capabilities for it, the result is false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    /**
     * onAvailable and onCapabilitiesChanged re-read the active network and ignore the passed
     * arguments; onLost reports an all-false state. Identical snapshots are then dropped by
     * setValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.info(TAG, "Network onAvailable")
            setValue(this@NetworkStateTracker.getActiveNetworkState())
        }

        override fun onLost(network: Network) {
            Logger.info(TAG, "Network onLost")
            setValue(NetworkState(isConnected = false, isValidated = false, isMetered = false))
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            val capInfo = String.format(
                "Network capabilities changed"
            )
            Logger.info(TAG, "onCapabilitiesChanged $capInfo")
            setValue(this@NetworkStateTracker.getActiveNetworkState())
        }
    }

    override fun startTracking() {
        Logger.info(TAG, "registering network callback")
        // Called by StateTracker when the first listener is added; callbacks then follow whichever
        // network is the system default.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun stopTracking() {
        Logger.info(TAG, "unRegistering network callback")
        // The base class pairs this with startTracking. Unregistering a callback that was never
        // registered would throw IllegalArgumentException.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


}
