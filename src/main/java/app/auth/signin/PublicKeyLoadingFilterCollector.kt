/*
 * Wraps a FlowCollector and drops each value whose Resource status is LOADING, forwarding the
 * rest; values must be Resource instances for the cast to succeed.
 */
package app.auth.signin

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class PublicKeyLoadingFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Resource<*>).status != Status.LOADING) {
            upstream.emit(value)
        }
    }
}
