/*
 * Forwards only non-LOADING values to the wrapped collector; each emitted value is cast to
 * Resource, so a value of any other type fails the cast.
 */
package app.auth.signin

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class SignupLoadingFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Resource<*>).status != Status.LOADING) {
            upstream.emit(value)
        }
    }
}
