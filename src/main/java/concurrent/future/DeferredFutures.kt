/*
 * Exposes a deferred as a future: asListenableFuture builds a SignatureUtil resolver tagged
 * "Deferred.asListenableFuture" and passes it to CallbackToFutureAdapter to create the future.
 */
package concurrent.future

import Kf.T_2
import androidx.concurrent.futures.CallbackToFutureAdapter as b_2
import futures.SignatureUtil

object DeferredFutures {
    /**
     * Converts a deferred into a future tagged "Deferred.asListenableFuture".
     */
    @JvmStatic
    fun asListenableFuture(
        deferred: T_2,
    ): b_2.d_2 {
        val resolver = SignatureUtil(deferred, 3, "Deferred.asListenableFuture")
        val future = b_2.a(resolver)
        return future
    }
}
