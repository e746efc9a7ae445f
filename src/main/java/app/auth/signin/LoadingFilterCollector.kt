/*
 * Wraps a collector and passes every non-loading resource on to it, so downstream code only sees
 * settled results.
 */
package app.auth.signin

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class LoadingFilterCollector<T>(
    private val upstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        if (value.status != Status.LOADING) {
            upstream.emit(value)
        }
    }
}
