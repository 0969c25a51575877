package engine.trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat
import app.zalneza.util.AppContextHolder
import log2.Logger

class NetworkStateTracker : StateTracker<NetworkState>() {
    companion object {
        private const val TAG = "NetworkStateTracker"
    }

    private val connectivityManager =
        AppContextHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Any exception yields an all-false state instead of escaping into the network callback.
     */
    private fun getActiveNetworkState(): NetworkState {
        return try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val isConnected = activeNetworkInfo?.isConnected == true
            val isValidated = isNetworkValidated()
            val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
            NetworkState(isConnected, isValidated, isMetered)
        } catch (e: Exception) {
            Logger.e(TAG, "getActiveNetworkState error", e)
            NetworkState(isConnected = false, isValidated = false, isMetered = false)
        }
    }

    private fun isNetworkValidated(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Null capabilities, for example with no active network, count as not validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    /**
     * Both callbacks re-read the active network and ignore the passed arguments. Identical
     * snapshots are then dropped by setValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.i(TAG, "Network onAvailable")
            setValue(this@NetworkStateTracker.getActiveNetworkState())
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            val capInfo = String.format(
                "Network capabilities changed"
            )
            Logger.i(TAG, "onCapabilitiesChanged $capInfo")
            setValue(this@NetworkStateTracker.getActiveNetworkState())
        }
    }

    override fun startTracking() {
        Logger.i(TAG, "registering network callback")
        // Registered when the first listener is added and unregistered after the last one is
        // removed.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun stopTracking() {
        Logger.i(TAG, "unRegistering network callback")
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


}
