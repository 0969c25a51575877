/*
 * Tracks the default network as a NetworkState of connected, validated and metered flags. While
 * ConstraintTracker has listeners, a default-network callback stays registered. Each callback
 * either rebuilds the state by querying the active network or, on loss, reports all false.
 * setState then passes only real changes on to listeners.
 */
package com.xiaomi.zalneza.trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil

class NetworkStateTracker : ConstraintTracker<NetworkState>() {

    /**
     * Read once at construction, so ContextUtil must already hold a context when this tracker is
     * created.
     */
    private var mConnectivityManager = ContextUtil.getContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * onCapabilitiesChanged and onAvailable rebuild the whole state from the active network rather
     * than from the network argument; onLost reports an all-false state.
     */
    private val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities,
        ) {
            val logMessage = String.format("Network capabilities changed: %s", capabilities)
            Logger.info(TAG, "onCapabilitiesChanged $logMessage")
            // Repeated capability updates that leave the three flags unchanged produce no listener
            // call, since setState ignores an equal value.
            setState(this@NetworkStateTracker.getActiveNetworkState())
        }

        override fun onAvailable(network: Network) {
            Logger.info(TAG, "Network onAvailable")
            setState(this@NetworkStateTracker.getActiveNetworkState())
        }

        override fun onLost(network: Network) {
            Logger.info(TAG, "Network onLost")
            setState(NetworkState(isConnected = false, isValidated = false, isMetered = false))
        }
    }

    override fun startTracking() {
        Logger.info(TAG, "registering network callback")
        // Ties the callbacks to the system default network, and the same callback object must be
        // passed to unregister in stopTracking.
        mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback)
    }

    override fun stopTracking() {
        Logger.info(TAG, "unRegistering network callback")
        mConnectivityManager.unregisterNetworkCallback(mNetworkCallback)
    }

    private fun getActiveNetworkState(): NetworkState {
        val networkInfo = mConnectivityManager.activeNetworkInfo
        // No active network info counts as not connected.
        val isConnected = networkInfo?.isConnected ?: false
        val isValidated = isActiveNetworkValidated()
        val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(mConnectivityManager)
        Logger.info(TAG, "getActiveNetworkState isConnected = $isConnected, isValidated = $isValidated, isMetered = $isMetered")
        return NetworkState(isConnected, isValidated, isMetered)
    }

    private fun isActiveNetworkValidated(): Boolean {
        val activeNetwork = mConnectivityManager.activeNetwork
        val capabilities = mConnectivityManager.getNetworkCapabilities(activeNetwork)
        // A null capabilities result, such as when no network is active, counts as not validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    companion object {
        private const val TAG = "NetworkStateTracker"
    }
}
