/*
 * Tracks whether the device has internet and reports each change to a listener. Construction
 * registers a callback for networks with internet capability. Each available or lost event
 * recomputes connectivity across all known networks and passes the result on. isConnected answers
 * the same question on demand, and shutdown unregisters the callback.
 */
package app.network2

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityMonitor.Listener
) : ConnectivityMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChange(network, isAvailable = true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChange(network, isAvailable = false)
        }
    }

    /**
     * Each instance listens from construction until shutdown unregisters this same callback
     * object, so shutdown must be called once the monitor is no longer used.
     */
    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun isConnected(): Boolean {
        // True as soon as any known network has internet capability
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * A single event is never reported as-is; the listener gets the combined state of every
     * network.
     */
    private fun notifyNetworkChange(
        changedNetwork: Network,
        isAvailable: Boolean
    ) {
        // The changed network counts by the callback's state, the others by their capabilities
        val isConnected = connectivityManager.allNetworks.any { network ->
            if (network == changedNetwork) {
                // The event's own state overrides the capabilities the system still reports for
                // that network. For example, losing Wi-Fi reports false unless another network,
                // such as cellular, still has internet capability.
                isAvailable
            } else {
                connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
        }

        listener.onConnectivityChanged(isConnected)
    }
}
