/*
 * Runs requests on a shared thread pool, after an optional connectivity check that fails fast
 * through the callback with null. The check runs only when a connectivity manager is available.
 * Each accepted request is handed to a RequestTask, which gets this executor, the command and the
 * callback.
 */
package app.io

import android.net.Network
import android.net.NetworkCapabilities
import app.lifecycle.ActivityLifecycleTracker
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class NetworkExecutor: RequestExecutor {

    /**
     * No core threads and a SynchronousQueue, so nothing is queued: each submit needs an idle
     * thread or starts a new one, up to 32, and idle threads end after 60 seconds.
     */
    private val executor = ThreadPoolExecutor(
        0, 32,
        60L, TimeUnit.SECONDS,
        SynchronousQueue()
    )

    override fun execute(command: SensorRegistry, callback: ResultCallback) {
        val connectivityManager = ActivityLifecycleTracker.connectivityManager
        // without an active network that offers internet access the request fails right away
        if(connectivityManager != null) {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                callback.onResult(null)
                return
            }

            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                callback.onResult(null)
                return
            }
        }

        // A submit made while all 32 threads are busy is rejected with an exception, which ends up
        // here and reports null to the callback.
        try {
            executor.submit(RequestTask(this, command, callback))
        }
        catch (e: Exception) {
            e.localizedMessage ?: e.message
            val logger = ServiceRegistry.Holder.INSTANCE.logger
            callback.onResult(null)
        }
    }
}
